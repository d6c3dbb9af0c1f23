/*
 * Mutable request holder of four String fields with plain accessors. It has imie, phoneNumber and
 * userid like UuidEntity, but carries them flat next to ctime instead of nested.
 */
package com.eltarex.youle.bean;

public class VerificationCodeCriteria {
	private String ctime;
	private String imie;
	private String phoneNumber;
	private String userid;

	public String getCtime() {
		return ctime;
	}

	public String getImie() {
		return imie;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getUserid() {
		return userid;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setImie(String imie) {
		this.imie = imie;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
