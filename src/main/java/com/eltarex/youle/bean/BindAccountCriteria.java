/*
 * Request body for an account-binding call. Each setter stores one field, including the nested
 * uuid, and fields that are never set stay null.
 */
package com.eltarex.youle.bean;

public class BindAccountCriteria {
	private String code;
	private String ctime;
	private String img;
	private String loginId;
	private String nickName;
	private String type;
	private String userid;
	/**
	 * Nested object, sent as a JSON object rather than a string.
	 */
	private UuidEntity uuid;

	public void setCode(String code) {
		this.code = code;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public void setUuid(UuidEntity uuid) {
		this.uuid = uuid;
	}
}
