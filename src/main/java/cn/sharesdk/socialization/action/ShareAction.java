/*
 * Describes a share event of type SHARE whose content and share id come from filtering the
 * platform's share parameters plus user fields. setShareParams reads platformId when it is called,
 * so set the platform first for it to take part in filtering.
 */
package cn.sharesdk.socialization.action;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Service;

import java.util.HashMap;

/**
 * 操作行为的一般性描述类
 * <p>
 * <b>社交SDK的分享操作类</b>
 */
@SuppressWarnings("rawtypes")
public class ShareAction extends SocialAction {
	private final String typeName = "SHARE";
	private String shareId;

	/**
	 * 一般性描述类的构造方法
	 * 
	 * @param service
	 *            Service接收事件描述的回调类
	 */
	public ShareAction(Service service) {
		super(service);
	}

	protected String getType() {
		return typeName;
	}

	/**
	 * 设置社会化分享参数
	 * 
	 * @param params
	 *            平台的分享信息
	 * @param userData
	 *            用户自定义的字段
	 */
	public void setShareParams(Platform.ShareParams params, HashMap userData) {
		HashMap<String, Object> finalParamsHashMap = filterShareContent(platformId,params, userData);
		// The filtered map supplies both values; the id is later reported under "shareId" only
		// when non-empty.
		this.shareId =  String.valueOf(finalParamsHashMap.get("shareID"));
		setContent(finalParamsHashMap.get("shareContent"));
	}
	
	protected HashMap toMap() {
		HashMap data = super.toMap();
		if (!TextUtils.isEmpty(shareId)) {
			data.put("shareId", shareId);
		}
		// As with likes, the share map drops the rubbish flag the base map always adds.
		data.remove("rubbish");
		return data;
	}
}
