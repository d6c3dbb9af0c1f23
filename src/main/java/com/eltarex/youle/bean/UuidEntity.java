/*
 * Serializable holder of four String values, nested inside both LoginCriteria and
 * UnBindAccountCriteria, with plain accessors and no checks.
 */
package com.eltarex.youle.bean;

import java.io.Serializable;

public class UuidEntity implements Serializable {
	private String imie;
	/**
	 * isLogin is a String rather than a boolean, so its state is compared as text.
	 */
	private String isLogin;
	private String phoneNumber;
	private String userid;

	public String getImie() {
		return imie;
	}

	public String getIsLogin() {
		return isLogin;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getUserid() {
		return userid;
	}

	public void setImie(String imie) {
		this.imie = imie;
	}

	public void setIsLogin(String isLogin) {
		this.isLogin = isLogin;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
