/*
 * Adds one ShareEntity under data to whatever BaseRetData carries.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class UserBehaviorResponse extends BaseRetData{
	private ShareEntity data;

	public ShareEntity getData() {
		return data;
	}

	public void setData(ShareEntity data) {
		this.data = data;
	}
 
}
