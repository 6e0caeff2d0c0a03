/*
 * Sends Umeng analytics and opens Umeng's feedback screen for the host activity. Duration events
 * are bracketed by MobclickAgent begin and end calls that share an eventID. Custom events arrive
 * as a JSON string and are flattened into a string map before sending.
 */
package com.jalnoren.bbmodule.plugin.umeng;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.MessageUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟插件：事件统计与用户反馈
 */
public class PluginUmeng extends Plugin {

	public PluginUmeng() {
		super();
	}

	public PluginUmeng(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {

	}

	@Override
	public void unload() {

	}

	/** 开始统计事件的持续时间 */
	public void trackBeginUMeng(String eventID) {
		// The end call must later use the same eventID, or the duration is never closed.
		MobclickAgent.onEventBegin(activity, eventID);
	}

	/** 结束统计事件的持续时间 */
	public void trackEndUMeng(String eventID) {
		MobclickAgent.onEventEnd(activity, eventID);
	}

	/**
	 * 发送自定义事件
	 *
	 * @param map lua传来的事件参数(json)
	 */
	public void sendEventUMeng(String eventID, String map) {
		try {
			// Malformed JSON throws JSONException here, and no event is sent.
			JSONObject json = new JSONObject(map);
			HashMap<String, String> params = new HashMap<String, String>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				// getString turns every value into text, so {"level":3} sends "3" and a nested
				// object is sent as its JSON text.
				params.put(key, json.getString(key));
			}
			MobclickAgent.onEvent(activity, eventID, params);
		} catch (JSONException e) {
			// Prints the failure and reports the eventID and raw JSON through MessageUtil.error.
			e.printStackTrace();
			// 异常情况监控
			Map<String, String> message = new HashMap<String, String>();
			message.put("eventID", eventID);
			message.put("map", map);
			MessageUtil.error(getClass().getSimpleName(), "sendEventUMeng", message);
		}
	}

	/** 打开用户反馈界面 */
	public void openFeedBack() {
		// A new FeedbackAgent is created for each call.
		new FeedbackAgent(activity).startFeedbackActivity();
	}
}
