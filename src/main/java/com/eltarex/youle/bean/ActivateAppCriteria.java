package com.eltarex.youle.bean;

/**
 * Request body for app activation; Gson sends each field under its own name ("GPS", "imie").
 */
public class ActivateAppCriteria {
	private String GPS;
	private String brand;
	private String channel;
	/**
	 * Field names are the wire keys, so renaming imie or GPS changes the request body.
	 */
	private String imie;
	private String system;
	/**
	 * Fields left unset stay null, and Gson leaves them out by default.
	 */
	private String userid;

	public void setGPS(String GPS) {
		this.GPS = GPS;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setImie(String imie) {
		this.imie = imie;
	}

	public void setSystem(String system) {
		this.system = system;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
