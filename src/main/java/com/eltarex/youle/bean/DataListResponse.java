/*
 * Reply with a list of feed posts. setData is its only setter, so the client can swap in another
 * list.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class DataListResponse extends BaseRetData{
	private List<DataListEntity> data;

	public List<DataListEntity> getData() {
		return data;
	}

	public void setData(List<DataListEntity> data) {
		this.data = data;
	}
 
}
