/*
 * Request body for a comments query. It holds only strings set one by one: commentId and contentId
 * name what to load, and dataTime carries the paging value.
 */
package com.eltarex.youle.bean;

public class CommentsCriteria {
	private String commentId;
	private String contentId;
	private String ctime;
	private String dataTime;
	private String queryUserId;
	private String userid;

	public void setCommentId(String commentId) {
		this.commentId = commentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public void setQueryUserId(String queryUserId) {
		this.queryUserId = queryUserId;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
