/*
 * Mutable user record with fifteen String fields and plain accessors, and no checks or defaults.
 * It shares all eleven field names of LoginEntity and adds attention, collectCnt, commnetCont and
 * contentCnt. It implements Serializable and every field is a String, so an instance can be
 * written with Java serialization, for example as an Android Intent extra.
 */
package com.eltarex.youle.bean;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
	/**
	 * attention and attentionCnt are separate Strings, set independently, and nothing keeps them
	 * consistent with each other.
	 */
	private String attention;
	private String attentionCnt;
	private String bindQQ;
	private String bindWeixin;
	private String city;
	private String collectCnt;
	/**
	 * The field and its accessors are all spelled commnetCont. Renaming any of them changes the
	 * bean property name that reflection-based tools see.
	 */
	private String commnetCont;
	private String contentCnt;
	private String fansCnt;
	/**
	 * Values that look numeric stay text here; Integer.parseInt on them throws
	 * NumberFormatException for null or non-digit content.
	 */
	private String greatCnt;
	private String img;
	private String nickName;
	private String phoneNumber;
	private String sex;
	private String userid;

	public String getAttention() {
		return attention;
	}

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

	public String getCollectCnt() {
		return collectCnt;
	}

	public String getCommnetCont() {
		return commnetCont;
	}

	public String getContentCnt() {
		return contentCnt;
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

	public void setAttention(String attention) {
		this.attention = attention;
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

	public void setCollectCnt(String collectCnt) {
		this.collectCnt = collectCnt;
	}

	public void setCommnetCont(String commnetCont) {
		this.commnetCont = commnetCont;
	}

	public void setContentCnt(String contentCnt) {
		this.contentCnt = contentCnt;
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
