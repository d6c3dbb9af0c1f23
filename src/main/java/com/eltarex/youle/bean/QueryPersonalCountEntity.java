/*
 * Holds four String values returned inside QueryPersonalCountResponse, with plain accessors and no
 * parsing.
 */
package com.eltarex.youle.bean;

public class QueryPersonalCountEntity {
	private String contentCnt;
	/**
	 * count, contentCnt and fansCnt are text, so numeric use needs parsing, which fails on null or
	 * non-digit values.
	 */
	private String count;
	private String fansCnt;
	private String type;

	public String getContentCnt() {
		return contentCnt;
	}

	public String getCount() {
		return count;
	}

	public String getFansCnt() {
		return fansCnt;
	}

	public String getType() {
		return type;
	}

	public void setContentCnt(String contentCnt) {
		this.contentCnt = contentCnt;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setFansCnt(String fansCnt) {
		this.fansCnt = fansCnt;
	}

	public void setType(String type) {
		this.type = type;
	}
}
