/*
 * Mutable comment row that works both in the adapter library's multi-type lists and with Java
 * serialization. It has twelve fields with plain accessors, and only getItemType adds behaviour.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class PersonalCenterCommentListEntity implements MultiItemEntity,Serializable{
	private String cid;
	private String cnt;
	private String comment;
	private String commentTime;
	private String contentId;
	private String contentType;
	/**
	 * Unlike the other Cnt fields in these beans, greatCnt is an int, so it defaults to 0 rather
	 * than null and needs no parsing.
	 */
	private int greatCnt;
	private String imgUrl;
	/**
	 * isGreat is a String, not a boolean, so checks on it compare text.
	 */
	private String isGreat;
	private String nickName;
	private String title;
	private String userid;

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

	public String getContentId() {
		return contentId;
	}

	public String getContentType() {
		return contentType;
	}

	public int getGreatCnt() {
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

	public String getTitle() {
		return title;
	}

	public String getUserid() {
		return userid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public void setCnt(String cnt) {
		this.cnt = cnt;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setGreatCnt(int greatCnt) {
		this.greatCnt = greatCnt;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIsGreat(String isGreat) {
		this.isGreat = isGreat;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	/**
	 * Returns 0 for every instance, so a multi-type adapter treats each comment as the same view
	 * type whatever its contentType holds.
	 */
	@Override
	public int getItemType() {
		return 0;
	}
}
