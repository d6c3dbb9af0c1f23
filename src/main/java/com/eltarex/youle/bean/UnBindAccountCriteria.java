/*
 * Mutable request holder with three String fields and a nested UuidEntity, all with plain
 * accessors.
 */
package com.eltarex.youle.bean;

public class UnBindAccountCriteria {
	private String ctime;
	/**
	 * loginId is a String here, while LoginCriteria types a field of the same name as Object.
	 */
	private String loginId;
	private String type;
	private UuidEntity uuid;

	public String getCtime() {
		return ctime;
	}

	public String getLoginId() {
		return loginId;
	}

	public String getType() {
		return type;
	}

	public UuidEntity getUuid() {
		return uuid;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUuid(UuidEntity uuid) {
		this.uuid = uuid;
	}
}
