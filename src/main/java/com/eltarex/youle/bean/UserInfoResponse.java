/*
 * Reply with the user's info under the key user, not data.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class UserInfoResponse extends BaseRetData {
	private UserInfoEntity user;

	public UserInfoEntity getUser() {
		return user;
	}
}
