/*
 * Sends TalkingData analytics for the host activity. Duration tracking passes the same activity
 * and eventID to TCAgent's page start and page end calls. Custom events arrive as a JSON string
 * and are turned into a parameter map.
 */
package com.jalnoren.bbmodule.plugin.talkingdata;

import android.app.Activity;

import com.jalnoren.bbmodule.plugin.base.Plugin;
import com.jalnoren.bbmodule.utils.MessageUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * TalkingData插件：事件统计
 */
public class PluginTalkingData extends Plugin {

	public PluginTalkingData() {
		super();
	}

	public PluginTalkingData(Activity activity) {
		super(activity);
	}

	@Override
	public void load() {

	}

	@Override
	public void unload() {

	}

	/** 开始统计事件的持续时间 */
	public void trackBeginTD(String eventID) {
		// The begin call and its end call must use the same eventID.
		TCAgent.onPageStart(activity, eventID);
	}

	/** 结束统计事件的持续时间 */
	public void trackEndTD(String eventID) {
		TCAgent.onPageEnd(activity, eventID);
	}

	/**
	 * 发送自定义事件
	 *
	 * @param map lua传来的事件参数(json)
	 */
	public void sendEventTD(String eventID, String map) {
		try {
			// A malformed JSON string throws JSONException here, so no event is sent.
			JSONObject json = new JSONObject(map);
			Map<String, Object> params = new HashMap<String, Object>();
			for (Iterator<String> keys = json.keys(); keys.hasNext();) {
				String key = keys.next();
				// json.get keeps each value's JSON type, so {"level":3} puts an Integer 3 in the
				// map, not the string "3".
				params.put(key, json.get(key));
			}
			TCAgent.onEvent(activity, eventID, "", params);
		} catch (JSONException e) {
			// The failure is printed and reported through MessageUtil.error together with the
			// eventID and the raw JSON, so bad input can be traced.
			e.printStackTrace();
			// 异常情况监控
			Map<String, String> message = new HashMap<String, String>();
			message.put("eventID", eventID);
			message.put("map", map);
			MessageUtil.error(getClass().getSimpleName(), "sendEventTD", message);
		}
	}
}
