/*
 * Two String values returned inside UserBehaviorResponse, with plain accessors.
 */
package com.eltarex.youle.bean;

public class ShareEntity {
	/**
	 * isCollect is text, not a boolean, so checks on it compare strings.
	 */
	private String isCollect;
	private String transmitUrl;

	public String getIsCollect() {
		return isCollect;
	}

	public String getTransmitUrl() {
		return transmitUrl;
	}

	public void setIsCollect(String isCollect) {
		this.isCollect = isCollect;
	}

	public void setTransmitUrl(String transmitUrl) {
		this.transmitUrl = transmitUrl;
	}
}
