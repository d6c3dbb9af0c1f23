/*
 * Same shape as PersonalCenterListCriteria, except that authorId takes the place of queryUserId.
 * It has five String fields, plain accessors and no checks.
 */
package com.eltarex.youle.bean;

public class PersonalCenterPostListCriteria {
	private String authorId;
	private String ctime;
	/**
	 * ctime and dataTime are both Strings, so any time format or ordering is whatever the caller
	 * writes into them.
	 */
	private String dataTime;
	private String type;
	private String userid;

	public String getAuthorId() {
		return authorId;
	}

	public String getCtime() {
		return ctime;
	}

	public String getDataTime() {
		return dataTime;
	}

	public String getType() {
		return type;
	}

	public String getUserid() {
		return userid;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
