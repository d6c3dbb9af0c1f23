package com.eltarex.youle.bean;

/**
 * Gender choice with a selection flag, like ReportReasonEntity.
 */
public class GenderEntity {
	private String name;
	/**
	 * Starts false; the constructor sets only the name.
	 */
	private boolean checked;

	public GenderEntity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
