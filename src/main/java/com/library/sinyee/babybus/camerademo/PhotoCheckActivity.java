/*
 * Shows the photo just taken on a full-screen, always-on screen and lets the user go back to the
 * camera or confirm keeping it. onCreate sets the window flags and content, then adjustUILayout
 * centres a 960:640 area between two side frames. onResume decodes the image at
 * Const.photographPath into the ImageView. Confirming copies the image to external storage on a
 * worker thread, posts its path to a Handler shared through a static field, and closes this
 * screen.
 */
package com.library.sinyee.babybus.camerademo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.sinyee.babybus.camerademo.base.Const;
import com.library.sinyee.babybus.camerademo.util.BitmapUtil;
import com.library.sinyee.babybus.camerademo.util.SDCardUtil;

import org.apache.commons.lang.StringUtils;

//继承Activity
public class PhotoCheckActivity extends Activity {
    /**
     * Static, so it is shared by every instance and must be set through setHandler before the user
     * confirms; while null, confirming only saves and finishes.
     */
    private static Handler handler=null;
    public  static float BASE_WIDTH=960;
    public  static float BASE_HEIGHT=640;
    private static Activity  jumpActivity;
    private RelativeLayout rlayoutFrameLeft, rlayoutFrameRight, rlayoutCenter;
    private float glvWidth = 0, glvHeight = 0;
    private ImageView imageViewCheckedPhoto;

    public static void setHandler(Handler h){
    	handler=h;
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window mWindow = getWindow();
        // The no-title request comes before setContentView, because Android rejects window
        // features requested after content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //全屏设置
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mWindow.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); // 设置常亮
		setContentView(R.layout.sycameralibrary_activity_photocheck);
		adjustUILayout();
        imageViewCheckedPhoto = (ImageView)findViewById(R.id.sycameralibrary_imageview_checked_photo);
        
    }

    public void adjustUILayout(){
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Fits the 960x640 design area inside the screen. Example: 1920x1080 gives wScale 2.0 and
        // hScale 1.6875, so the area is 1620x1080 and each side frame is (1920-1620)/2 = 150 px
        // wide. On 1280x1024 the else branch runs: the area is the full 1280 wide and the side
        // frames are 0.
        float wScale = screenWidth/BASE_WIDTH;
        float hScale = screenHeight/BASE_HEIGHT;
        if(wScale > hScale){
            glvHeight = screenHeight;
            glvWidth = BASE_WIDTH * hScale;
        } else {
            glvWidth = screenWidth;
            glvHeight = BASE_HEIGHT * wScale;
        }
        rlayoutFrameLeft = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_photocheck_frame_left);
        // The float width is truncated to int, so an odd leftover can leave one pixel unfilled.
        // These params assume the frames sit in a LinearLayout.
        LinearLayout.LayoutParams frameLeftPara = new LinearLayout.LayoutParams((int)((screenWidth - glvWidth)/2), screenHeight);
        rlayoutFrameLeft.setLayoutParams(frameLeftPara);

        rlayoutFrameRight = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_photocheck_frame_right);
        LinearLayout.LayoutParams frameRightPara = new LinearLayout.LayoutParams((int)((screenWidth - glvWidth)/2), screenHeight);
        rlayoutFrameRight.setLayoutParams(frameRightPara);

        rlayoutCenter = (RelativeLayout)findViewById(R.id.sycameralibrary_activity_photocheck_center);
        // The centre panel uses the full screen height rather than glvHeight; glvHeight is
        // computed but not applied here.
        LinearLayout.LayoutParams centerPara = new LinearLayout.LayoutParams((int)glvWidth, screenHeight);
        rlayoutCenter.setLayoutParams(centerPara);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(getIntent() != null) {
            // Decodes the file again on every resume, so returning to this screen shows the
            // current file at that path.
            Bitmap bmp = BitmapUtil.getBitmapFromData(Const.photographPath, 1.0f);
            imageViewCheckedPhoto.setImageBitmap(bmp);
        }
    }

    /**
     * Dispatches on the view id; clicks from any other id are ignored.
     */
    public void btnOnClickListener(View v) {
        if(v.getId() == R.id.sycameralibrary_btn_check_back){
            checkBack();
        }else if(v.getId() == R.id.sycameralibrary_btn_check_ok){
            checkOk();
        }
    }

    /**
     * Back starts a fresh CameraActivity and finishes this one, the same as the back button in
     * checkBack.
     */
    public void onBackPressed(){
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
        finish();
    }


    public void checkBack() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
        finish();
    }

    public void checkOk() {
            Dialog dialog;

        // The positive button saves and reports the photo; the negative button does nothing beyond
        // closing the dialog.
        AlertDialog builder = new AlertDialog.Builder(this)
            .setMessage(getString(R.string.sycameralibrary_save_this_photo))

            .setPositiveButton(getString(R.string.sycameralibrary_btn_ok),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {

                            Bitmap bmp = BitmapUtil.getBitmapFromData(Const.photographPath, 1.0f);
                            // The file name is the last "/"-separated token of the path, e.g.
                            // "/x/y/img.jpg" gives "img.jpg". StringUtils.split drops empty
                            // tokens, so a trailing slash does not produce an empty name.
                            final String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ExampleKids/";
                            String[] s = StringUtils.split(Const.photographPath,"/");
                            final String fileName = s[s.length-1];
                            // The bitmap is decoded on the UI thread, and only the write runs on
                            // this thread. The message below and finish() do not wait for the
                            // write to end.
                            Thread thread = new Thread(new Runnable() {

                                @Override
                                public void run() {
                                	SDCardUtil.savePic(bmp, dir, fileName, true);
                                }
                            });
                            thread.start();
                        if(handler!=null){
                            Bundle bundle=new Bundle();
                            // The message carries the original capture path under "imagePath", not
                            // the path of the copy in ExampleKids.
                            bundle.putCharSequence("imagePath",Const.photographPath);
                            Message msg=new Message();
                            msg.setData(bundle);
                            handler.sendMessageDelayed(msg,0);
                        }
                        // Closes the screen without starting CameraActivity, unlike the back
                        // paths.
                        finish();

                    }
                }
            )
            .setNegativeButton(getString(R.string.sycameralibrary_btn_cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {


                    }
                }
            )
            .create();
        dialog = builder;
        dialog.show();
    }
    /**记录的之前的activity**/
    public static void setJumpActivity(Activity activity){
        jumpActivity=activity;
    }
}
