/*
 * Pairs a LoginEntity, held under user rather than data, with whatever BaseRetData carries.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class LoginResponse extends BaseRetData{
	private LoginEntity user;

	public LoginEntity getUser() {
		return user;
	}

	public void setUser(LoginEntity user) {
		this.user = user;
	}
 
}
