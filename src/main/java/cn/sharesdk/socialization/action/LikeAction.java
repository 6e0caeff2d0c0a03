/*
 * Describes a like event of type LIKE, sending the base action's map without its "rubbish" entry.
 */
package cn.sharesdk.socialization.action;

import cn.sharesdk.framework.Service;

import java.util.HashMap;

/** 操作行为的一般性描述类，对概念Action的ServiceEvent层面的描述 */
@SuppressWarnings("rawtypes")
public class LikeAction extends SocialAction {
	private final String typeName = "LIKE";

	public LikeAction(Service service) {
		super(service);
	}

	protected String getType() {
		return typeName;
	}

	protected HashMap toMap() {
		HashMap data = super.toMap();
		// The base map always adds rubbish as 1 or 0, so for likes setRubbish has no effect on
		// what is sent.
		data.remove("rubbish");
		return data;
	}
}
