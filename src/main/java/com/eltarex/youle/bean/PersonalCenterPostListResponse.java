package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

/**
 * Response listing posts for the personal centre; data may be null.
 */
public class PersonalCenterPostListResponse extends BaseRetData{
	private List<PersonalCenterPostListEntity> data;

	public List<PersonalCenterPostListEntity> getData() {
		return data;
	}

	public void setData(List<PersonalCenterPostListEntity> data) {
		this.data = data;
	}
 
}
