/*
 * Plain mutable holder for login request values, with nine fields whose getters and setters only
 * read or store the reference. Nothing is checked or defaulted, so any field left unset stays
 * null.
 */
package com.eltarex.youle.bean;

public class LoginCriteria {
	private String channel;
	private String code;
	private String ctime;
	private String img;
	/**
	 * Typed as Object, so any value can be stored; getLoginId returns that same reference, and
	 * callers must cast it to whatever type was set.
	 */
	private Object loginId;
	private String loginType;
	private String nickName;
	private String phoneNumber;
	/**
	 * The nested UuidEntity is stored by reference, so later changes to that object show up
	 * through getUuid.
	 */
	private UuidEntity uuid;

	public String getChannel() {
		return channel;
	}

	public String getCode() {
		return code;
	}

	public String getCtime() {
		return ctime;
	}

	public String getImg() {
		return img;
	}

	public Object getLoginId() {
		return loginId;
	}

	public String getLoginType() {
		return loginType;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public UuidEntity getUuid() {
		return uuid;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLoginId(Object loginId) {
		this.loginId = loginId;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUuid(UuidEntity uuid) {
		this.uuid = uuid;
	}
}
