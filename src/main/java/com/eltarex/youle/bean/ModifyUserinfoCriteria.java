/*
 * Request body for changing the user's nickname and sex; fields that are never set stay null.
 */
package com.eltarex.youle.bean;

public class ModifyUserinfoCriteria {
	private String ctime;
	private String nickName;
	private String sex;
	private String userid;

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
