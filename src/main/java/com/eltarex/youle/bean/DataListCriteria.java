/*
 * Request body for a feed page filtered by menu and label. dataTime and freshType hold the paging
 * values, and uuid goes as a nested object.
 */
package com.eltarex.youle.bean;

public class DataListCriteria {
	private String ctime;
	private String dataTime;
	private String freshType;
	private String label;
	private String menu;
	private UuidEntity uuid;

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setDataTime(String dataTime) {
		this.dataTime = dataTime;
	}

	public void setFreshType(String freshType) {
		this.freshType = freshType;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	public void setUuid(UuidEntity uuid) {
		this.uuid = uuid;
	}
}
