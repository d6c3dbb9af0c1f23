/*
 * A feed post as Gson reads it from the list and detail replies, covering content, author, counts
 * and the viewer's flags, mostly as strings. Ad rows reuse the class with adEntity set. The
 * setters let the client change flags and counts in place after an action, and getItemType maps
 * the content type to a row layout.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.io.Serializable;

/**
 * Feed post; getItemType() gives the row types MultipleItemQuickAdapter registers.
 */
public class DataListEntity implements MultiItemEntity, Serializable {
	/**
	 * Client-only: the viewer's own like or unlike has already been added to its count.
	 */
	private boolean add;
	/**
	 * Client-only: set on ad rows; transient, so neither Gson nor serialisation touches it.
	 */
	private transient NativeExpressADView adEntity;
	private String authorIcon;
	private String authorId;
	private String commentCnt;
	/**
	 * Spelled contenId. Gson matches the JSON key to this field name, so renaming the field would
	 * leave the value unset.
	 */
	private String contenId;
	private String contentType;
	private String funnyText;
	private String greatCnt;
	/**
	 * width and height are ints read straight from the JSON; missing values stay 0.
	 */
	private int height;
	private String img;
	private String isAttention;
	private String isGreat;
	private String label;
	private String nickName;
	private String playCnt;
	private String playTime;
	private String ptime;
	private String title;
	private String transmitCnt;
	private String unlike;
	private String unlikeCnt;
	private String url;
	private int width;

	public boolean isAdd() {
		return add;
	}

	public NativeExpressADView getAdEntity() {
		return adEntity;
	}

	public String getFunnyText() {
		return funnyText;
	}

	public String getIsAttention() {
		return isAttention;
	}

	public String getIsGreat() {
		return isGreat;
	}

	public String getUnlike() {
		return unlike;
	}

	public void setAdd(boolean add) {
		this.add = add;
	}

	public void setAdEntity(NativeExpressADView adEntity) {
		this.adEntity = adEntity;
	}

	public void setIsAttention(String isAttention) {
		this.isAttention = isAttention;
	}

	public void setIsGreat(String isGreat) {
		this.isGreat = isGreat;
	}

	public void setUnlike(String unlike) {
		this.unlike = unlike;
	}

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

	public int getHeight() {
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

	public int getWidth() {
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

	public void setHeight(int height) {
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

	public void setWidth(int width) {
		this.width = width;
	}

	/**
	 * 7 ad, 4 video, 5 GIF, 2 picture, 6 text; 0 for any other type.
	 */
	@Override
	public int getItemType() {
		// Checked first, so an ad row wins over any content type it might also carry.
		if (adEntity != null) {
			return 7;
		}
		// The key is spelled "vedio"; a value of "video" matches nothing here and gives 0.
		if ("vedio".equals(contentType)) {
			return 4;
		}
		if ("image".equals(contentType)) {
			// The GIF test is a case-insensitive check of the last four characters: "a/b.GIF"
			// gives 5 and "a/b.jpg" gives 2. A url shorter than four characters makes the start
			// offset negative, so regionMatches returns false and the row is a picture. A null url
			// also gives 2.
			return url != null && url.regionMatches(true, url.length() - 4, ".gif", 0, 4) ? 5 : 2;
		}
		if ("funnyText".equals(contentType)) {
			return 6;
		}
		// A null contentType also ends here, because equals is called on the constants.
		return 0;
	}
}
