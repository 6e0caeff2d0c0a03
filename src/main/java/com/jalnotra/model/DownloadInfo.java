package com.jalnotra.model;

import java.io.File;
import java.io.Serializable;

public final class DownloadInfo implements Serializable {
	private String downUrl = null;
	private File apkFile = null;
	private File tempFile = null;

	/**
	 * 
	 * @Title: setDownUrl
	 * @Description: 设置下载链接
	 * @param downUrl 下载链接
	 * @throws
	 */
	public final void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}
	/**
	 * 
	 * @Title: getDownUrl
	 * @Description: 获取下载链接
	 * @return String 下载链接
	 * @throws
	 */
	public final String getDownUrl() {
		return downUrl;
	}

	/**
	 * 
	 * @Title: getApkFile
	 * @Description: 获取APK文件
	 * @return File APK文件
	 * @throws
	 */
	public final File getApkFile() {
		return apkFile;
	}

	/**
	 * 
	 * @Title: setApkFile
	 * @Description: 设置APK文件
	 * @param apkFile APK文件
	 * @throws
	 */
	public final void setApkFile(File apkFile) {
		this.apkFile = apkFile;
	}

	/**
	 * 
	 * @Title: getTempFile
	 * @Description: 获取临时文件
	 * @return File 临时文件
	 * @throws
	 */
	public final File getTempFile() {
		return tempFile;
	}
	/**
	 * 
	 * @Title: setTempFile
	 * @Description: 设置临时文件
	 * @param tempFile 临时文件
	 * @throws
	 */
	public final void setTempFile(File tempFile) {
		this.tempFile = tempFile;
	}
}
