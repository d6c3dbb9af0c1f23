/*
 * Mutable holder for the user record carried inside LoginResponse: eleven String fields with plain
 * getters and setters and no checks, so unset fields read as null.
 */
package com.eltarex.youle.bean;

public class LoginEntity {
	/**
	 * Every value here is a String, including the ones named with Cnt. A caller doing arithmetic
	 * must parse it, and Integer.parseInt throws NumberFormatException on null or non-digit text.
	 */
	private String attentionCnt;
	/**
	 * bindQQ and bindWeixin are kept as Strings rather than booleans, so callers compare text
	 * values, not true/false.
	 */
	private String bindQQ;
	private String bindWeixin;
	private String city;
	private String fansCnt;
	private String greatCnt;
	private String img;
	private String nickName;
	private String phoneNumber;
	private String sex;
	/**
	 * userid is spelled with a lowercase i, the same as in UserInfoEntity and the criteria
	 * classes.
	 */
	private String userid;

	public String getAttentionCnt() {
		return attentionCnt;
	}

	public String getBindQQ() {
		return bindQQ;
	}

	public String getBindWeixin() {
		return bindWeixin;
	}

	public String getCity() {
		return city;
	}

	public String getFansCnt() {
		return fansCnt;
	}

	public String getGreatCnt() {
		return greatCnt;
	}

	public String getImg() {
		return img;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getSex() {
		return sex;
	}

	public String getUserid() {
		return userid;
	}

	public void setAttentionCnt(String attentionCnt) {
		this.attentionCnt = attentionCnt;
	}

	public void setBindQQ(String bindQQ) {
		this.bindQQ = bindQQ;
	}

	public void setBindWeixin(String bindWeixin) {
		this.bindWeixin = bindWeixin;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setFansCnt(String fansCnt) {
		this.fansCnt = fansCnt;
	}

	public void setGreatCnt(String greatCnt) {
		this.greatCnt = greatCnt;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
 
}
