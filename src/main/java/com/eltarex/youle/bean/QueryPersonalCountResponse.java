/*
 * Adds one QueryPersonalCountEntity under data to whatever BaseRetData carries; data stays null
 * until set.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class QueryPersonalCountResponse extends BaseRetData{
	private QueryPersonalCountEntity data;

	public QueryPersonalCountEntity getData() {
		return data;
	}

	public void setData(QueryPersonalCountEntity data) {
		this.data = data;
	}
 
}
