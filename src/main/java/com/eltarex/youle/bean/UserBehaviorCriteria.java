/*
 * Mutable request holder of five String fields with plain accessors. It stores whatever it is
 * given without checks, so unset fields stay null.
 */
package com.eltarex.youle.bean;

public class UserBehaviorCriteria {
	private String action;
	private String contentId;
	/**
	 * contentType is a String here, as in PersonalCenterCommentListEntity, so values can pass
	 * between the two without conversion.
	 */
	private String contentType;
	private String ctime;
	private String userid;

	public String getAction() {
		return action;
	}

	public String getContentId() {
		return contentId;
	}

	public String getContentType() {
		return contentType;
	}

	public String getCtime() {
		return ctime;
	}

	public String getUserid() {
		return userid;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
