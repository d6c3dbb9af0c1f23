package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class DataListResponse extends BaseRetData {
	private List<DataListEntity> data;

	public List<DataListEntity> getData() {
		return data;
	}
}
