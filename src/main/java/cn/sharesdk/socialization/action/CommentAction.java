/*
 * Describes a comment event; it adds nothing to the base action except the type COMMENT, which the
 * base map stores under "type".
 */
package cn.sharesdk.socialization.action;

import cn.sharesdk.framework.Service;

/** 操作行为的一般性描述类，表示一条评论操作 */
@SuppressWarnings("rawtypes")
public class CommentAction extends SocialAction {
	private final String typeName = "COMMENT";

	/**
	 * 一般性描述类的构造方法
	 * 
	 * @param service
	 *            Service接收事件描述的回调类
	 */
	public CommentAction(Service service) {
		super(service);
	}

	protected String getType() {
		return typeName;
	}
}
