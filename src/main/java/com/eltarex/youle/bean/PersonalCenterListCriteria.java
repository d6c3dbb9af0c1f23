/*
 * Mutable request holder with five String fields and plain accessors. Nothing is checked or
 * defaulted, so unset fields stay null.
 */
package com.eltarex.youle.bean;

public class PersonalCenterListCriteria {
	private String ctime;
	private String dataTime;
	/**
	 * queryUserId sits beside userid, so two separate user ids can be sent;
	 * PersonalCenterPostListCriteria has authorId in this slot instead.
	 */
	private String queryUserId;
	private String type;
	private String userid;

	public String getCtime() {
		return ctime;
	}

	public String getDataTime() {
		return dataTime;
	}

	public String getQueryUserId() {
		return queryUserId;
	}

	public String getType() {
		return type;
	}

	public String getUserid() {
		return userid;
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

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
