/*
 * One comment as Gson reads it, plus a client-side add flag. Counts stay strings as the server
 * sends them, and getItemType picks the row layout from the reply count.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class CommentsEntity implements MultiItemEntity, Serializable {
	/**
	 * Client-only: the viewer's own like has already been added to greatCnt.
	 */
	private boolean add;
	private String cid;
	/**
	 * Reply count.
	 */
	private String cnt;
	private String comment;
	private String commentTime;
	private String greatCnt;
	private String imgUrl;
	private String isGreat;
	private String nickName;
	private String userid;

	public boolean isAdd() {
		return add;
	}

	public String getCid() {
		return cid;
	}

	public String getCnt() {
		return cnt;
	}

	public String getComment() {
		return comment;
	}

	public String getCommentTime() {
		return commentTime;
	}

	public String getGreatCnt() {
		return greatCnt;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIsGreat() {
		return isGreat;
	}

	public String getNickName() {
		return nickName;
	}

	public String getUserid() {
		return userid;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}

	public void setCnt(String cnt) {
		this.cnt = cnt;
	}

	public void setGreatCnt(String greatCnt) {
		this.greatCnt = greatCnt;
	}

	public void setIsGreat(String isGreat) {
		this.isGreat = isGreat;
	}

	/**
	 * 1 = head style with the reply count (a comment that has replies), 2 = normal.
	 */
	@Override
	public int getItemType() {
		// Example: cnt "3" gives 1, while null, "" or "0" give 2. A non-numeric value such as
		// "abc" also gives 1, because only those three cases map to 2.
		return cnt == null || cnt.length() == 0 || "0".equals(cnt) ? 2 : 1;
	}
}
