/*
 * Drives the album and camera plugins under Robolectric, from AlbumBo and CameraBo through the
 * camera library's screens. What reaches Lua is read from out as lines of the form "[Lua] function
 * N <- value". Before each test two cameras are registered: back as id 0 and front as id 1.
 * openCamera starts CameraActivity with ok callback 3 and fail callback 4, seeds the shadow
 * camera's sizes and fires the preview surface callbacks. click idles the main looper after each
 * press so posted work has run before the asserts.
 */
package com.jalnoren.bbmodule.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.SurfaceHolder;
import android.view.View;

import com.jalnoren.bbmodule.plugin.camera.PluginCamera;
import com.jalnoren.bbmodule.system.jni.PlatformSystem;
import com.jalnoren.bbmodule.system.jni.constant.ConstPlugin;
import com.jalnoren.bbmodule.system.jni.plugin.manage.AlbumBo;
import com.jalnoren.bbmodule.system.jni.plugin.manage.CameraBo;
import com.library.sinyee.babybus.camerademo.CameraActivity;
import com.library.sinyee.babybus.camerademo.PhotoAlbumCheckActivity;
import com.library.sinyee.babybus.camerademo.PhotoCheckActivity;
import com.library.sinyee.babybus.camerademo.R;
import com.library.sinyee.babybus.camerademo.animate.RepeatAnimation;
import com.library.sinyee.babybus.camerademo.base.Const;
import com.library.sinyee.babybus.camerademo.util.CameraUtil;
import com.library.sinyee.babybus.camerademo.util.SharedPreUtil;
import com.tv.jalnoren.song2.GameTest;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

public class AlbumCameraTest extends GameTest {

    /**
     * Two frame images as a JSON array; the photo test expects the camera screen's animation to
     * have exactly two frames.
     */
    private static final String FRAMES = "[\"assets/frame/frame_top.png\",\"assets/frame/frame_left.png\"]";

    private static void addCamera(int id, int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * setCameraNull drops any camera an earlier test left open, and clearCameraInfo empties the
     * shadow list, so each test starts with the same two cameras.
     */
    @Before
    public void cameras() {
        CameraUtil.setCameraNull();
        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        addCamera(1, Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    /** Opens the camera screen from Lua and fires the preview surface's creation. */
    private CameraActivity openCamera() {
        // 3 is the Lua function that gets the photo path on success, and 4 is the one called on
        // back, as the tests below expect.
        CameraBo.openCamera(FRAMES, 3, 4);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // Sizes are added after the activity is set up but before any surface exists. The photo
        // test expects the 720x480 preview and a 320-wide picture to be chosen from these lists.
        Camera.Parameters parameters = CameraUtil.getCameraInstance().getParameters();
        shadowOf(parameters).initSupportedPreviewSizes();
        shadowOf(parameters).addSupportedPreviewSize(640, 480);
        shadowOf(parameters).addSupportedPreviewSize(720, 480);
        parameters.set("picture-size-values", "1280x960,320x240");
        CameraUtil.getCameraInstance().setParameters(parameters);
        // The fake holder creates no surface by itself, so each registered callback is told of one
        // by hand; the isPreviewing check relies on this.
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((android.view.SurfaceView) camera
                .findViewById(R.id.sycameralibrary_my_camera_view)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        return camera;
    }

    /** Runs the main looper until the activity starts the given screen (its work runs on a thread). */
    private Intent waitForStart(Activity activity, Class<?> screen) throws InterruptedException {
        // This runs at most 500 rounds of 10 ms, about 5 seconds. Each round runs the main
        // looper's queue so a start posted from another thread is seen, and the first started
        // screen must be the expected one.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                assertEquals(screen.getName(), next.getComponent().getClassName());
                return next;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("nothing started " + screen.getSimpleName());
    }

    private void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void albumPickCallsOkWithThePathOrFail() {
        // 5 is the success callback and 6 the failure one.
        AlbumBo.openAlbum(5, 6);
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        // An image row is inserted into the shadow MediaStore so the returned content Uri has a
        // path to resolve; the expected path ends under Pictures and carries the display name cat.
        ContentValues image = new ContentValues();
        image.put(MediaStore.Images.Media.DISPLAY_NAME, "cat.jpg");
        image.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri picked = main.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        String said = out.take();
        assertTrue(said, said.matches("(?s).*\\[Lua\\] function 5 <- /\\S*/Pictures/cat\\S*\\.jpg\n.*"));

        AlbumBo.openAlbum(5, 6);
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // A content Uri with no row behind it gives the failure callback 6 the value {}.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/404")));
        assertTrue(out.take().contains("[Lua] function 6 <- {}"));
    }

    @Test
    public void photoIsTakenFramedCheckedAndSaved() throws Exception {
        CameraActivity camera = openCamera();
        View animate = camera.findViewById(R.id.sycameralibrary_imageview_animate);
        assertTrue(((android.widget.ImageView) animate).getDrawable() instanceof RepeatAnimation);
        assertEquals(2, ((RepeatAnimation) ((android.widget.ImageView) animate).getDrawable()).getNumberOfFrames());
        Camera.Size preview = CameraUtil.getCameraInstance().getParameters().getPreviewSize();
        assertEquals(720, preview.width);
        assertEquals(480, preview.height);
        assertTrue(shadowOf(CameraUtil.getCameraInstance()).isPreviewing());
        assertEquals(320, CameraUtil.getCameraInstance().getParameters().getPictureSize().width);

        // The device is kept so its autofocus callback can be fired by hand with success right
        // after the shutter button is clicked.
        Camera device = CameraUtil.getCameraInstance();
        click(camera, R.id.sycameralibrary_btn_take_picture);
        shadowOf(device).invokeAutoFocusCallback(true, device);
        Intent check = waitForStart(camera, PhotoCheckActivity.class);
        String photo = Const.photographPath;
        // The taken photo is written inside the app's files directory and is not empty.
        assertTrue(photo.startsWith(camera.getFilesDir().getPath()));
        assertTrue(new File(photo).length() > 0);

        PhotoCheckActivity checkScreen = Robolectric.buildActivity(PhotoCheckActivity.class, check).setup().get();
        click(checkScreen, R.id.sycameralibrary_btn_check_ok);
        // Confirming on the check screen goes through an alert dialog, whose positive button
        // accepts the photo.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(out.take().contains("[Lua] function 3 <- " + photo));
        // A copy with the same file name appears on external storage from background work, so its
        // length is polled for up to about 5 seconds.
        File copy = new File(Environment.getExternalStorageDirectory(), "ExampleKids/" + new File(photo).getName());
        for (int i = 0; i < 500 && copy.length() == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(copy.length() > 0);
        assertTrue(checkScreen.isFinishing());
    }

    @Test
    public void backCallsFailWithAnEmptyPath() {
        CameraActivity camera = openCamera();
        click(camera, R.id.sycameralibrary_btn_back);
        // The value after the arrow is empty, so the line ends right there.
        assertTrue(out.take().contains("[Lua] function 4 <- \n"));
        assertTrue(camera.isFinishing());
    }

    @Test
    public void switchSwapsTwoCamerasAndOneCameraDisablesIt() {
        CameraActivity camera = openCamera();
        int facing = CameraUtil.getCurrentCameraFacing();
        click(camera, R.id.sycameralibrary_btn_switch_camera);
        // After a switch the facing differs, and the new facing is stored in the library's
        // preferences under the key aaa.
        assertNotEquals(facing, CameraUtil.getCurrentCameraFacing());
        assertEquals(CameraUtil.getCurrentCameraFacing(), camera
                .getSharedPreferences(SharedPreUtil.PREFERENCES_NAME, Context.MODE_PRIVATE).getInt("aaa", -1));

        ShadowCamera.clearCameraInfo();
        addCamera(0, Camera.CameraInfo.CAMERA_FACING_BACK);
        // The held camera is dropped so the next openCamera sees only the single back camera; then
        // the switch button must be disabled with its disabled background.
        CameraUtil.setCameraNull();
        camera = openCamera();
        View button = camera.findViewById(R.id.sycameralibrary_btn_switch_camera);
        assertFalse(button.isEnabled());
        assertEquals(R.drawable.sycameralibrary_changeit_disable, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    @Test
    public void albumInsideTheCameraChecksThePickedPhoto() throws Exception {
        File picked = new File(Environment.getExternalStorageDirectory(), "picked.png");
        writePicture(picked, 64, 48);

        CameraActivity camera = openCamera();
        click(camera, R.id.sycameralibrary_btn_open_album);
        Intent pick = shadowOf(camera).getNextStartedActivityForResult().intent;
        // A file: Uri is returned, and its path is expected back unchanged as
        // Const.photographPath.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent albumCheck = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoAlbumCheckActivity.class.getName(), albumCheck.getComponent().getClassName());
        assertEquals(picked.getPath(), Const.photographPath);

        PhotoAlbumCheckActivity album = Robolectric.buildActivity(PhotoAlbumCheckActivity.class, albumCheck).setup()
                .get();
        assertNotNull(((android.widget.ImageView) album.findViewById(R.id.sycameralibrary_imageview_album_photo))
                .getDrawable());
        // Taking the album photo starts the check screen from another thread; Const.photographPath
        // then points at a non-empty file.
        click(album, R.id.sycameralibrary_btn_album_take_picture);
        waitForStart(album, PhotoCheckActivity.class);
        assertTrue(new File(Const.photographPath).length() > 0);

        // A fresh album screen is built from the same intent to test its back button, which
        // returns to CameraActivity.
        album = Robolectric.buildActivity(PhotoAlbumCheckActivity.class, albumCheck).setup().get();
        click(album, R.id.sycameralibrary_btn_album_back);
        assertEquals(CameraActivity.class.getName(),
                shadowOf(album).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w1024dp-h768dp-land-mdpi")
    public void onA4To3ScreenEachScreenGivesItsCentreTheWholeWidth() throws Exception {
        CameraActivity camera = openCamera();
        // On a 1024x768 mdpi landscape screen, a 4:3 shape, the centre of each screen spans all
        // 1024 pixels and the left frame gets none.
        assertEquals(1024, camera.findViewById(R.id.sycameralibrary_activity_camera_center).getLayoutParams().width);
        assertEquals(0, camera.findViewById(R.id.sycameralibrary_activity_camera_frame_left).getLayoutParams().width);
        // PhotoCheckActivity is built without an intent and shows Const.photographPath, so a
        // picture is written there first.
        Const.photographPath = writePicture(new File(main.getFilesDir(), "photo.png"), 64, 48).getPath();
        Activity check = Robolectric.buildActivity(PhotoCheckActivity.class).setup().get();
        assertEquals(1024, check.findViewById(R.id.sycameralibrary_activity_photocheck_center).getLayoutParams().width);
        Activity album = Robolectric.buildActivity(PhotoAlbumCheckActivity.class).setup().get();
        assertEquals(1024,
                album.findViewById(R.id.sycameralibrary_activity_album_photocheck_center).getLayoutParams().width);
    }

    @Test
    public void hasCameraAnswersFromTheDevice() {
        PluginCamera plugin = (PluginCamera) PlatformSystem.plugins.get(ConstPlugin.NAME_CAMERA);
        // hasCamera follows the package manager's camera feature flag in both directions.
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        assertTrue(plugin.hasCamera());
        shadowOf(main.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        assertFalse(plugin.hasCamera());
    }
}
