package com.eltarex.youle.bean;

/**
 * Post row in the personal centre; every field, sizes and counts included, is a string.
 */
public class PersonalCenterPostListEntity {
	private String authorIcon;
	private String authorId;
	private String commentCnt;
	/**
	 * Spelled "contenId" with no t, unlike contentId in the other beans; the getter and setter
	 * follow that spelling.
	 */
	private String contenId;
	private String contentType;
	private String greatCnt;
	/**
	 * Height and width are strings, so parse both before computing an aspect ratio.
	 */
	private String height;
	private String img;
	private String label;
	private String nickName;
	private String playCnt;
	/**
	 * playTime and ptime are separate fields and neither has a type beyond string.
	 */
	private String playTime;
	private String ptime;
	private String title;
	private String transmitCnt;
	private String unlikeCnt;
	private String url;
	private String width;

	public String getAuthorIcon() {
		return authorIcon;
	}

	public String getAuthorId() {
		return authorId;
	}

	public String getCommentCnt() {
		return commentCnt;
	}

	public String getContenId() {
		return contenId;
	}

	public String getContentType() {
		return contentType;
	}

	public String getGreatCnt() {
		return greatCnt;
	}

	public String getHeight() {
		return height;
	}

	public String getImg() {
		return img;
	}

	public String getLabel() {
		return label;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPlayCnt() {
		return playCnt;
	}

	public String getPlayTime() {
		return playTime;
	}

	public String getPtime() {
		return ptime;
	}

	public String getTitle() {
		return title;
	}

	public String getTransmitCnt() {
		return transmitCnt;
	}

	public String getUnlikeCnt() {
		return unlikeCnt;
	}

	public String getUrl() {
		return url;
	}

	public String getWidth() {
		return width;
	}

	public void setAuthorIcon(String authorIcon) {
		this.authorIcon = authorIcon;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public void setCommentCnt(String commentCnt) {
		this.commentCnt = commentCnt;
	}

	public void setContenId(String contenId) {
		this.contenId = contenId;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setGreatCnt(String greatCnt) {
		this.greatCnt = greatCnt;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPlayCnt(String playCnt) {
		this.playCnt = playCnt;
	}

	public void setPlayTime(String playTime) {
		this.playTime = playTime;
	}

	public void setPtime(String ptime) {
		this.ptime = ptime;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTransmitCnt(String transmitCnt) {
		this.transmitCnt = transmitCnt;
	}

	public void setUnlikeCnt(String unlikeCnt) {
		this.unlikeCnt = unlikeCnt;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWidth(String width) {
		this.width = width;
	}
}
