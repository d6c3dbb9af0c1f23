/*
 * Reply holding one list of follow or fan rows; data stays null if the reply has no list.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class AttentionandFansListResponse extends BaseRetData {
	private List<AttentionAndFansEntity> data;

	public List<AttentionAndFansEntity> getData() {
		return data;
	}
}
