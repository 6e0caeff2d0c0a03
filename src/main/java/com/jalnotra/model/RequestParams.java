package com.jalnotra.model;

/**
 * @ClassName: RequestParams
 * @Description: 广告请求所需参数
 * 
 */
public final class RequestParams {
	private int adMode = 0;
	private int apiVersion = 1;//api
	private int timeout = 1;//time out
	private int requestType = 0;
	private String appId = null;
	private String adSize = null;
	private int sdkVersion=0;
	private String appName = null;
	private String uuid = null;
	private String requestTime = null;
	private String resolution = null;
	private String mac = null;
	private int screenType = -1;
	private String language = null;
	private String locale = null;

	private int platform= 0;
	private String osVersion = null;

	private int orientation= 0;
	private String netType = null;
	private String ipAddress= null;
	private String carrier = null;

	private String userAgent= null;

	private int retryCount= 0;

	public final String getMac() {
		return mac;
	}
	/**
	 * 
	 * @Title: setCarrier
	 * @Description: 设置运营商标记
	 * @param carrier
	 *            运营商标记
	 * @throws
	 */
	public final void setCarrier(String carrier){
		this.carrier = carrier;
	}
	/**
	 * 
	 * @Title: getCarrier
	 * @Description: 获得运营商标记
	 * @throws
	 */
	public final String getCarrier(){
		return carrier;
	}
	/**
	 * 
	 * @Title: setOsVersion
	 * @Description: 设置操作系统版本号
	 * @throws
	 */
	public final void setOsVersion(String osVersion){
		this.osVersion = osVersion;
	}
	/**
	 * 
	 * @Title: getOsVersion
	 * @Description: 获取操作系统版本号
	 * @throws
	 */
	public final String getOsVersion(){
		return osVersion;
	}

	/**
	 * 
	 * @Title: setUuid
	 * @Description: 设置唯一识别码
	 * @param uuid 唯一识别码
	 * @throws
	 */
	public final void setUuid(String uuid){
		this.uuid = uuid;
	}


	/**
	 * 
	 * @Title: getAdSize
	 * @Description: 获取广告尺寸
	 * @return String 广告尺寸
	 * @throws
	 */
	public final String getAdSize(){
		return adSize;
	}

	/**
	 * 
	 * @Title: setAdMode
	 * @Description: 将API版本号设为3（参数未使用）
	 * @throws
	 */
	public final void setAdMode(int adMode) {
		this.apiVersion = 3;
	}
	/**
	 * 
	 * @Title: getAdMode
	 * @Description: 获取API版本号
	 * @return apiVersion API版本号
	 * @throws
	 */
	public final int getAdMode() {
		return apiVersion;
	}

	/**
	 * 
	 * @Title: setRequestType
	 * @Description: 设置请求类型
	 * @throws
	 */
	public final void setRequestType(int requestType) {
		this.requestType = requestType;
	}
	/**
	 * 
	 * @Title: getRequestType
	 * @Description: 获取请求类型
	 * @return requestType 请求类型
	 * @throws
	 */
	public final int getRequestType() {
		return requestType;
	}

	public final void setScreenType(int screenType) {
		this.screenType = screenType;
	}

	public final int getScreenType() {
		return screenType;
	}

	public final void setOrientation(int orientation){
		this.orientation = orientation;
	}
	/**
	 * 
	 * @Title: getOrientation
	 * @Description: 获取屏幕方向
	 * @return int 屏幕方向
	 * @throws
	 */
	public final int getOrientation(){
		return orientation;
	}

	/**
	 * 
	 * @Title: setRetryCount
	 * @Description: 将请求广告重试次数重置为0（参数未使用）
	 * @param retryCount 请求广告重试次数
	 * @throws
	 */
	public final void setRetryCount(int retryCount){
		this.retryCount = 0;
	}
	/**
	 * 
	 * @Title: getRetryCount
	 * @Description: 获取请求广告重试次数
	 * @return int 请求广告重试次数
	 * @throws
	 */
	public final int getRetryCount(){
		return retryCount;
	}

	/**
	 * 
	 * @Title: setPlatform
	 * @Description: 设置Android环境
	 * @param platform
	 *            Android版本号
	 * @throws
	 */
	public final void setPlatform(int platform) {
		this.platform = platform;
	}
	/**
	 * 
	 * @Title: getPlatform
	 * @Description: 获取Android版本号
	 * @return int Android版本号
	 * @throws
	 */
	public final int getPlatform() {
		return platform;
	}

	/**
	 * 
	 * @Title: setSdkVersion
	 * @Description: 设置SDK版本号
	 * @param sdkVersion
	 *            SDK版本号
	 * @throws
	 */
	public final void setSdkVersion(int sdkVersion){
		this.sdkVersion = sdkVersion;
	}
	/**
	 * 
	 * @Title: getSdkVersion
	 * @Description: 获取SDK版本号
	 * @return int SDK版本号
	 * @throws
	 */
	public final int getSdkVersion(){
		return sdkVersion;
	}

	/**
	 * 
	 * @Title: setAdModeFlag
	 * @Description: 设置广告展示模式标识
	 * @param adMode
	 *            广告展示模式标识
	 * @throws
	 */
	public final void setAdModeFlag(int adMode) {
		this.adMode = adMode;
	}
	/**
	 * 
	 * @Title: getAdModeFlag
	 * @Description: 获取广告展示模式标识
	 * @return adMode 广告展示模式标识
	 * @throws
	 */
	public final int getAdModeFlag() {
		return adMode;
	}

	/**
	 * 
	 * @Title: setTimeout
	 * @Description: 设置请求超时时间
	 * @param timeout
	 *            请求超时时间
	 * @throws
	 */
	public final void setTimeout(int timeout){
		this.timeout = timeout;
	}
	/**
	 * 
	 * @Title: getTimeout
	 * @Description: 获取请求超时时间
	 * @return int 请求超时时间
	 * @throws
	 */
	public final int getTimeout(){
		return timeout;
	}

	/**
	 * 
	 * @Title: setUserAgent
	 * @Description: 设置请求UA
	 * @param userAgent
	 *            请求UA
	 * @throws
	 */
	public final void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}
	/**
	 * 
	 * @Title: setLanguage
	 * @Description: 设置语言
	 * @param language
	 *            语言
	 * @throws
	 */
	public final void setLanguage(String language) {
		this.language = language;
	}
	/**
	 * 
	 * @Title: setAdSize
	 * @Description: 设置广告尺寸
	 * @param adSize
	 *            广告尺寸
	 * @throws
	 */
	public final void setAdSize(String adSize) {
		this.adSize = adSize;
	}
	/**
	 * 
	 * @Title: getUserAgent
	 * @Description: 获取请求UA
	 * @return userAgent 请求UA
	 * @throws
	 */
	public final String getUserAgent() {
		return userAgent;
	}

	/**
	 * 
	 * @Title: setNetType
	 * @Description: 设置网络类型
	 * @param netType
	 *            网络类型
	 * @throws
	 */
	public final void setNetType(String netType) {
		this.netType = netType;
	}
	/**
	 * 
	 * @Title: getLanguage
	 * @Description: 获取语言
	 * @return language 语言
	 * @throws
	 */
	public final String getLanguage() {
		return language;
	}
	/**
	 * 
	 * @Title: setIpAddress
	 * @Description: 设置IP地址
	 * @param ipAddress
	 *            IP地址
	 * @throws
	 */
	public final void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}
	/**
	 * 
	 * @Title: getNetType
	 * @Description: 获取网络类型
	 * @return netType 网络类型
	 * @throws
	 */
	public final String getNetType() {
		return netType;
	}
	/**
	 * 
	 * @Title: setLocale
	 * @Description: 设置国家和地区
	 * @param locale
	 *            国家和地区
	 * @throws
	 */
	public final void setLocale(String locale) {
		this.locale = locale;
	}
	/**
	 * 
	 * @Title: getIpAddress
	 * @Description: 获取IP地址
	 * @return ipAddress IP地址
	 * @throws
	 */
	public final String getIpAddress() {
		return ipAddress;
	}
	/**
	 * 
	 * @Title: setResolution
	 * @Description: 设置分辨率
	 * @param resolution
	 *            分辨率
	 * @throws
	 */
	public final void setResolution(String resolution) {
		this.resolution = resolution;
	}
	/**
	 * 
	 * @Title: getLocale
	 * @Description: 获取国家和地区
	 * @return locale 国家和地区
	 * @throws
	 */
	public final String getLocale() {
		return locale;
	}

	/**
	 * 
	 * @Title: setRequestTime
	 * @Description: 设置请求时间
	 * @param requestTime
	 *            请求时间
	 * @throws
	 */
	public final void setRequestTime(String requestTime) {
		this.requestTime = requestTime;
	}
	/**
	 * 
	 * @Title: getResolution
	 * @Description: 获取分辨率
	 * @return resolution 分辨率
	 * @throws
	 */
	public final String getResolution() {
		return resolution;
	}

	/**
	 * 
	 * @Title: setMac
	 * @Description: 设置物理地址
	 * @param mac
	 *            物理地址
	 * @throws
	 */
	public final void setMac(String mac) {
		this.mac = mac;
	}
	/**
	 * 
	 * @Title: getAppId
	 * @Description: 获取应用Id
	 * @return appId 应用Id
	 * @throws
	 */
	public final String getAppId() {
		return appId;
	}

	/**
	 * 
	 * @Title: getAppName
	 * @Description: 获取应用名称
	 * @return appName 应用名称
	 * @throws
	 */
	public final String getAppName() {
		return appName;
	}
	/**
	 * 
	 * @Title: getTime
	 * @Description: 获取请求时间
	 * @return requestTime 请求时间
	 * @throws
	 */
	public final String getTime() {
		return requestTime;
	}
	/**
	 * 
	 * @Title: getUuid
	 * @Description: 获取唯一id
	 * @return String 唯一id
	 * @throws
	 */
	public final String getUuid() {
		return uuid;
	}

	/**
	 * 
	 * @Title: setAppId
	 * @Description: 设置应用Id
	 * @param appId
	 *            应用Id
	 * @throws
	 */
	public final void setAppId(String appId) {
		this.appId = new String(appId);
	}
	/**
	 * 
	 * @Title: setAppName
	 * @Description: 设置应用名称
	 * @param appName
	 *            应用名称
	 * @throws
	 */
	public final void setAppName(String appName) {
		this.appName = appName;
	}
}
