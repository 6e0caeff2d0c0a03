package com.library.sinyee.babybus.camerademo.base;

/**
 * 相机库的常量
 */
public class Const {
	/** 当前照片的完整路径(拍照、相册选取或截屏保存后的图片) */
	public static String photographPath;
}
