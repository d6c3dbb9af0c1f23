/*
 * Mutable request holder of four String fields with plain accessors; no check or default is
 * applied.
 */
package com.eltarex.youle.bean;

public class UploadHeadCriteria {
	private String ctime;
	/**
	 * headImg is a String, so any image data has to be put into text form before it is set.
	 */
	private String headImg;
	private String type;
	private String userid;

	public String getCtime() {
		return ctime;
	}

	public String getHeadImg() {
		return headImg;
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

	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
