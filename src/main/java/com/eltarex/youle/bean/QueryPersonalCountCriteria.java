/*
 * Request body for a user's personal counts, with type passed as a string.
 */
package com.eltarex.youle.bean;

public class QueryPersonalCountCriteria {
	private String ctime;
	private String type;
	private String userid;

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
