/*
 * Request body for the detail of one content item, named by contentId.
 */
package com.eltarex.youle.bean;

public class DataDetailCriteria {
	private String contentId;
	private UuidEntity uuid;

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public void setUuid(UuidEntity uuid) {
		this.uuid = uuid;
	}
}
