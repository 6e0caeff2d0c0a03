/*
 * Carries the fields of one ad as a serializable, mutable bean that callers fill through setters
 * and read back through getters. Every string field starts null and every int field starts 0, so a
 * field that was never set reads back as null or 0. Subtitle, price, coupon and rating appear in
 * the accessor set but have no backing field, so their getters return null whatever was passed in.
 */
package com.jalnotra.model;

import java.io.Serializable;

/**
 * Final, so the class cannot be subclassed; no serialVersionUID is declared, so Java derives one
 * from the class shape and adding or removing fields can stop older serialized instances from
 * being read.
 */
public final class AdData implements Serializable{
	private String clickUrl = null;
	private String adText = null;
	private String displayUrl = null;
	private String imageUrl = null;
	private String videoUrl = null;
	private String adTitle = null;
	private String adInfo = null;
	private int adType = 0;
	private String linkUrl = null;
	private String adCode = null;
	private String adSource = null;
	private String adCategory =null;
	private String adFormat =null;
	private String landingUrl =null;
	private String adId =null;
	/**
	 * Stays 0 until setAdWidth runs; the setter stores any int, including negatives, without
	 * checking.
	 */
	private int adWidth = 0;
	private String adHtml =null;

	private int adHeight = 0;

	private String adBrand =null;
	private String adDesc =null;
	private String adButton =null;
	private String adTag =null;
	private String adExt =null;

	public final String getAdTag() {
		return adTag;
	}

	public final void setAdTag(String adTag) {
		this.adTag = adTag;
	}

	public final String getAdExt() {
		return adExt;
	}

	public final void setAdWidth(int adWidth) {
		this.adWidth = adWidth;
	}

	public final void setAdExt(String adExt) {
		this.adExt = adExt;
	}

	public final String getAdHtml() {
		return adHtml;
	}

	public final void setAdHeight(int adHeight) {
		this.adHeight = adHeight;
	}

	public final void setAdSubtitle(String adSubtitle) {
		// 不保存该值
	}

	public final int getAdWidth() {
		return adWidth;
	}

	public final String getAdBrand() {
		return adBrand;
	}

	public final String getAdButton() {
		return adButton;
	}
	public final void setAdHtml(String adHtml) {
		this.adHtml = adHtml;
	}

	/**
	 * No field or getter exists for a category code, so this argument is dropped entirely.
	 */
	public final void setAdCategoryCode(int categoryCode) {
		// 不保存该值
	}

	public final int getAdHeight() {
		return adHeight;
	}

	public final String getAdDesc() {
		return adDesc;
	}

	public final void setAdBrand(String adBrand) {
		this.adBrand = adBrand;
	}

	public final void setAdButton(String adButton) {
		this.adButton = adButton;
	}

	public final void setAdDesc(String adDesc) {
		this.adDesc = adDesc;
	}
	/**
	 * Always null, because setAdSubtitle discards its argument.
	 */
	public final String getAdSubtitle() {
		return null;
	}

	public final String getAdText() {
		return adText;
	}
	public final void setAdPrice(String adPrice) {
		// 不保存该值
	}

	/**
	 * There is no setter or field for a coupon, so this always returns null.
	 */
	public final String getAdCoupon() {
		return null;
	}

	public final int getAdType() {
		return adType;
	}
	public final String getAdId() {
		return adId;
	}

	/**
	 * Always null: setAdPrice drops its argument, so a price set earlier is not returned here.
	 */
	public final String getAdPrice() {
		return null;
	}

	public final String getClickUrl() {
		return clickUrl;
	}
	public final void setAdId(String adId) {
		this.adId = adId;
	}

	/**
	 * Rating has no backing field, so callers must handle a null result.
	 */
	public final String getAdRating() {
		return null;
	}

	public final String getDisplayUrl() {
		return displayUrl;
	}
	public final void setClickUrl(String clickUrl) {
		this.clickUrl = clickUrl;
	}

	public final String getImageUrl() {
		return imageUrl;
	}
	public final void setDisplayUrl(String displayUrl) {
		this.displayUrl = displayUrl;
	}

	public final String getVideoUrl() {
		return videoUrl;
	}

	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public final String getAdTitle() {
		return adTitle;
	}

	public final void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public final String getAdInfo() {
		return adInfo;
	}
	public final void setAdTitle(String adTitle) {
		this.adTitle = adTitle;
	}

	public final String getLinkUrl() {
		return linkUrl;
	}
	public final void setAdInfo(String adInfo) {
		this.adInfo = adInfo;
	}
	public final void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	public final void setLandingUrl(String landingUrl) {
		this.landingUrl = landingUrl;
	}
	public final void setAdText(String adText) {
		this.adText = adText;
	}
	public final void setAdType(int adType) {
		this.adType = adType;
	}
	public final String getLandingUrl() {
		return landingUrl;
	}
}
