/*
 * Wraps a list of GoodListEntity under data, on top of whatever BaseRetData carries; it stays null
 * until set.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class GoodListResponse extends BaseRetData{
	private List<GoodListEntity> data;

	public List<GoodListEntity> getData() {
		return data;
	}

	public void setData(List<GoodListEntity> data) {
		this.data = data;
	}
 
}
