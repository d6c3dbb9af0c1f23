/*
 * Carries a list of PersonalCenterCommentListEntity rows under data, alongside whatever
 * BaseRetData holds; data stays null until set.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class PersonalCenterCommentListResponse extends BaseRetData{
	private List<PersonalCenterCommentListEntity> data;

	public List<PersonalCenterCommentListEntity> getData() {
		return data;
	}

	public void setData(List<PersonalCenterCommentListEntity> data) {
		this.data = data;
	}
 
}
