/*
 * One user row of the good list. setAttention lets the client change the follow state in place.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodListEntity implements MultiItemEntity {
	private String attention;
	private String img;
	private String nickName;
	private String userid;

	public String getAttention() {
		return attention;
	}

	public String getImg() {
		return img;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUserid() {
		return userid;
	}

	public void setAttention(String attention) {
		this.attention = attention;
	}

	@Override
	public int getItemType() {
		// Every row reports type 0.
		return 0;
	}
}
