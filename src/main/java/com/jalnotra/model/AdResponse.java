package com.jalnotra.model;

import java.io.Serializable;

/**
 * 
 * @ClassName: AdResponse
 * @Description: 广告请求返回数据
 * 
 */
public final class AdResponse implements Serializable {
	private String adId = "";

	private String adContent = "";

	private String adUrl = "";

	private String adImage = "";

	private int errorCode;
	
	private String msg = "";
	
	private int result = 0;

	private String token = null;

	private int status = 0;
	
	private int pageCount = 0;
	
	private int totalCount = 0;
	/**
	 * 
	 * @Title: setToken
	 * @Description: 设置客户端唯一标识
	 * @param token 客户端唯一标识
	 * @throws
	 */
	public final void setToken(String token){
		this.token = token;
	}
	/**
	 * 
	 * @Title: getToken
	 * @Description: 获取客户端唯一标识
	 * @ return token 客户端唯一标识
	 * @throws
	 */
	public final String getToken(){
		return token;
	}
	/**
	 * 
	 * @Title: setNoticeText
	 * @Description: 弹屏活动通知，不保存该值
	 * @param noticeText 弹屏活动通知
	 * @throws
	 */
	public final void setNoticeText(String noticeText) {
	}
	/**
	 * 
	 * @Title: getAdContent
	 * @Description: 获取广告内容
	 * @ return adContent 广告内容
	 * @throws
	 */
	public final String getAdContent() {
		return adContent;
	}
	/**
	 * 
	 * @Title: setAdContent
	 * @Description: 设置广告内容
	 * @param adContent 广告内容
	 * @throws
	 */
	public final void setAdContent(String adContent) {
		this.adContent = adContent;
	}
	/**
	 * 
	 * @Title: getAdUrl
	 * @Description: 获取广告地址
	 * @ return adUrl 广告地址
	 * @throws
	 */
	public final String getAdUrl() {
		return adUrl;
	}
	/**
	 * 
	 * @Title: setAdUrl
	 * @Description: 设置广告地址
	 * @param adUrl 广告地址
	 * @throws
	 */
	public final void setAdUrl(String adUrl) {
		this.adUrl = adUrl;
	}
	/**
	 * 
	 * @Title: getMessage
	 * @Description: 获取广告返回消息
	 * @ return message 广告返回消息
	 * @throws
	 */
	public final String getMessage() {
		return msg;
	}
	/**
	 * 
	 * @Title: setWarningText
	 * @Description: 广告返回警告，不保存该值
	 * @param warningText 警告返回消息
	 * @throws
	 */
	public final void setWarningText(String warningText) {
	}
	/**
	 * 
	 * @Title: setMessage
	 * @Description: 设置广告消息
	 * @param message 广告消息
	 * @throws
	 */
	public final void setMessage(String message) {
		this.msg = message;
	}
	/**
	 * 
	 * @Title: setStatus
	 * @Description: 设置广告消息状态
	 * @param status 广告消息状态
	 * @throws
	 */
	public final void setStatus(int status) {
		this.status = status;
	}
	/**
	 * 
	 * @Title: getStatus
	 * @Description: 获取广告消息状态
	 * @return status 广告消息状态
	 * @throws
	 */
	public final int getStatus() {
		return status;
	}
	/**
	 * 
	 * @Title: getResult
	 * @Description: 获取结果
	 * @return result 结果
	 * @throws
	 */
	public final int getResult() {
		return result;
	}
	public final String getAdId() {
		return adId;
	}
	public final void setAdId(String adId) {
		this.adId = adId;
	}
	public final String getAdImage() {
		return adImage;
	}
	public final void setAdImage(String adImage) {
		this.adImage = adImage;
	}
	public final void setRetryFlag(int i) {
		// 不保存该值
	}
	public final void setTotalCount(final int totalCount) {
		this.totalCount = totalCount;
	}
	public final int getTotalCount() {
		return this.totalCount;
	}
	public final void setCacheFlag(int j) {
		// 不保存该值
	}
	public final void setPageCount(final int pageCount) {
		this.pageCount = pageCount;
	}
	public final int getPageCount() {
		return pageCount;
	}
	public final void setErrorCode(int code) {
		this.errorCode = code;
	}
	public final int getErrorCode() {
		return this.errorCode;
	}
	public final void setResult(int result) {
		this.result = result;
	}
}
