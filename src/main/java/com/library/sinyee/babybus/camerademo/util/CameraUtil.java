/*
 * Manages the single Camera object shared across the camera library, held with its id in static
 * fields. getCameraInstance opens it lazily; openBackCamera and openFrontCamera reopen it by
 * facing. It also picks a preview size close to a target area.
 */
package com.library.sinyee.babybus.camerademo.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import java.util.List;

/**
 * 摄像头工具：整个相机库共用一个打开的摄像头
 */
public class CameraUtil {

	private static Camera camera;
	/**
	 * Id of the camera the methods below act on; it starts at 0 and changes only in openCamera.
	 */
	private static int cameraId = 0;

	/** 设备是否有摄像头 */
	public static boolean checkCameraHardware(Context context) {
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	/** 取得摄像头，未打开时打开当前的摄像头，失败时为null */
	public static Camera getCameraInstance() {
		if (camera == null) {
			try {
				// If opening throws, camera stays null and the next call tries again.
				camera = Camera.open(cameraId);
			} catch (Exception e) {
				System.err.println("[CameraUtil]getCameraInstance() fail!");
				e.printStackTrace();
			}
		}
		return camera;
	}

	public static boolean isCameraNull() {
		return camera == null;
	}

	public static void setCameraNull() {
		// Only drops the reference; no code here calls release on the camera.
		camera = null;
	}

	/** 当前摄像头的朝向(Camera.CameraInfo.CAMERA_FACING_BACK/FRONT) */
	public static int getCurrentCameraFacing() {
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(cameraId, info);
		return info.facing;
	}

	public static void openBackCamera() {
		openCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	public static void openFrontCamera() {
		openCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	/** 是否有多个摄像头 */
	public static boolean canSwitchCamera() {
		// True only with two or more cameras.
		return Camera.getNumberOfCameras() > 1;
	}

	public static int getCameraId() {
		return cameraId;
	}

	/**
	 * 取得与预览区宽高比最接近、高度最接近的预览尺寸
	 */
	public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
		final double ASPECT_TOLERANCE = 0.1;
		if (sizes == null) {
			return null;
		}
		// Example: target 1280x720 gives ratio 1.778. For sizes 1920x1080, 1280x720 and 640x480,
		// the 640x480 size (1.333) is outside the 0.1 tolerance, and 1280x720 wins with a height
		// difference of 0.
		double targetRatio = (double) width / height;
		Camera.Size optimalSize = null;
		double minDiff = Double.MAX_VALUE;
		for (Camera.Size size : sizes) {
			double ratio = (double) size.width / size.height;
			if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE && Math.abs(size.height - height) < minDiff) {
				optimalSize = size;
				minDiff = Math.abs(size.height - height);
			}
		}
		// If no size is within the ratio tolerance, the fallback picks the size with the closest
		// height regardless of ratio; an empty list returns null.
		if (optimalSize == null) {
			for (Camera.Size size : sizes) {
				if (Math.abs(size.height - height) < minDiff) {
					optimalSize = size;
					minDiff = Math.abs(size.height - height);
				}
			}
		}
		return optimalSize;
	}

	private static void openCamera(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			// Opens the first camera with the requested facing and replaces the stored reference.
			// Open errors are not caught here, and when no camera matches, both fields stay
			// unchanged.
			if (info.facing == facing) {
				cameraId = i;
				camera = Camera.open(i);
				return;
			}
		}
	}
}
