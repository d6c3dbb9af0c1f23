/*
 * One row of a follow or fan list, read by Gson and shown by a multi-type adapter.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class AttentionAndFansEntity implements MultiItemEntity {
	private String attention;
	/**
	 * Paging cursor for the next page.
	 */
	private String dataTime;
	private String img;
	private String nickName;
	private String userid;

	public String getAttention() {
		return attention;
	}

	public String getDataTime() {
		return dataTime;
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

	@Override
	public int getItemType() {
		// Every row reports type 1, so all entries share one layout.
		return 1;
	}
}
