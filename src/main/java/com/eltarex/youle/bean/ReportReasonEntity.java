/*
 * Holds a name and a type given at construction, plus a checked flag that starts false and can be
 * changed later.
 */
package com.eltarex.youle.bean;

public class ReportReasonEntity{
	
	private String reasonname;
	private String type;
	private boolean checked;
	
	/**
	 * The only constructor needs both values; there is no no-argument form.
	 */
	public ReportReasonEntity(String reasonname,String type){
		this.reasonname=reasonname;
		this.type=type;
	}
	
	public String getReasonname() {
		return reasonname;
	}

	public String getType() {
		return type;
	}
	
	
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setReasonname(String reasonname) {
		this.reasonname = reasonname;
	}

	public void setType(String type) {
		this.type = type;
	}
	
 
}
