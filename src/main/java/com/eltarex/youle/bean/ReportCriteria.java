/*
 * Request body for a report on a content item. Each field is set through its own setter and sent
 * as a string, with description holding free text.
 */
package com.eltarex.youle.bean;

public class ReportCriteria {
	/**
	 * Capital "ID", unlike contentId elsewhere; the JSON key follows it.
	 */
	private String contentID;
	private String ctime;
	private String description;
	private String type;
	private String userid;

	public void setContentID(String contentID) {
		this.contentID = contentID;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
