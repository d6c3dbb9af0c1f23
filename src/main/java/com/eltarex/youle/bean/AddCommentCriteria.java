/*
 * Request body for posting a comment on a content item or, with pcid set, a reply. Each setter
 * fills one field, and Gson sends the fields under their own names.
 */
package com.eltarex.youle.bean;

public class AddCommentCriteria {
	private String comment;
	private String contentId;
	private String ctime;
	/**
	 * Parent comment id, set only for replies.
	 */
	private String pcid;
	private String userid;

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setPcid(String pcid) {
		this.pcid = pcid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
