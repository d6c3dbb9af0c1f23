/*
 * Request body for the good list of a content item. contentId and contentType name the item, and
 * type and userid go along as strings.
 */
package com.eltarex.youle.bean;

public class GoodListCriteria {
	private String contentId;
	private String contentType;
	private String ctime;
	private String type;
	private String userid;

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
