/*
 * Base class for the social event types: it holds the fields common to comment, like and share
 * reports and flattens them into the map the service event sends. Subclasses supply the type
 * string and may edit the map after calling toMap here. When the platform id maps to a known
 * platform name, the map also gains that id, the user's id on the platform and a packed profile
 * string read from the platform's stored data.
 */
package cn.sharesdk.socialization.action;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.Service;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.socialization.component.DebugConfig;

import java.util.HashMap;

import m.framework.utils.Data;

/** 操作行为的一般性描述类，对概念Action的ServiceEvent层面的描述 */
@SuppressWarnings("rawtypes")
public abstract class SocialAction extends Service.ServiceEvent {
	private String title;
	private String topicId;
	/**
	 * Protected so ShareAction can pass it to share filtering; an id with no platform name leaves
	 * every sns field out of the map.
	 */
	protected int platformId;
	private String commentId;
	private boolean rubbish;
	private Object content;

	/**
	 * 一般性描述类的构造方法
	 * 
	 * @param service
	 *            Service接收事件描述的回调类
	 */
	public SocialAction(Service service) {
		super(service);
	}

	protected abstract String getType();

	/** 设置平台ID */
	public void setPlatformId(int platformId) {
		this.platformId = platformId;
	}

	/** 设置正文 */
	public void setContent(Object content) {
		this.content = content;
	}

	/** 设置话题ID */
	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	/** 设置是否是垃圾话题 */
	public void setRubbish(boolean rubbish) {
		this.rubbish = rubbish;
	}

	/** 设置评论ID */
	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	/** 设置标题 */
	public void setTitle(String title) {
		this.title = title;
	}

	protected HashMap toMap() {
		HashMap<String, Object> data = super.toMap();
		data.put("type", getType());
		data.put("topicid", topicId);
		data.put("title", title);

		String snsplat = ShareSDK.platformIdToName(platformId);
		if (!TextUtils.isEmpty(snsplat)) { // 平台明确
			data.put("snsplat", platformId);
			Platform platform = ShareSDK.getPlatform(service.getContext(),
					snsplat);

			String snsuid;
			// For Tencent Weibo the stored "name" entry stands in for the user id instead of
			// getUserId.
			if ("TencentWeibo".equals(platform.getName())) {
				snsuid = platform.getDb().get("name");
			}
			else {
				snsuid = platform.getDb().getUserId();
			}

			if (!TextUtils.isEmpty(snsuid)) {
				data.put("snsuid", snsuid);

			}

			String snsUserData = getUserData(platform);
			// Stored even when null, which happens if packing the profile threw.
			data.put("snsUserData", snsUserData);

		}

		if (!TextUtils.isEmpty(commentId)) {
			data.put("commentid", commentId);
		}

		if (content!=null) {
			data.put("content", content);
		}

		// Always written as 1 or 0 here; LikeAction and ShareAction remove it again.
		data.put("rubbish", rubbish ? 1 : 0);
		return data;
	}

	/**
	 * Returns null instead of passing on any failure while reading or encoding, printing the trace
	 * only in debug mode.
	 */
	protected final String getUserData(Platform platform) {
		PlatformDb db = platform.getDb();
		String userData = null;
		try {
			userData = joinUserData(db, new String[] { "nickname", "icon",
					"gender", "snsUserUrl", "resume", "secretType", "secret",
					"birthday", "followerCount", "favouriteCount",
					"shareCount", "snsregat", "snsUserLevel",
					"educationJSONArrayStr", "workJSONArrayStr" });
		}
		catch (Throwable t) {
			if(DebugConfig.enabled){
				t.printStackTrace();
			}
		}

		return userData;
	}

	private String joinUserData(PlatformDb db, String[] keys)
			throws Throwable {
		int i = 0;
		StringBuilder ud = new StringBuilder();
		StringBuilder sb = new StringBuilder();
		for (String key : keys) {
			// A separator precedes every key but the first, even for empty fields, so each value
			// keeps its slot: nickname "Tom", empty icon, gender "m" start "Tom||m|".
			if (i++ > 0) {
				sb.append('|');
				ud.append('|');
			}

			String field = db.get(key);
			if (!TextUtils.isEmpty(field)) {
				// the secret is masked in the debug output
				ud.append("secret".equals(key) ? "***" : field);
				// Only the URL-encoded UTF-8 form is returned; ud is merely the debug copy, with
				// the secret masked.
				sb.append(Data.urlEncode(field, "utf-8"));
			}
		}

		if(DebugConfig.enabled){
			System.out.println("======UserData: " + ud.toString());
		}
		

		return sb.toString();
	}

}
