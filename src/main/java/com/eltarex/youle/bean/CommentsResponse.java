/*
 * Reply with a list of comments.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

public class CommentsResponse extends BaseRetData {
	private List<CommentsEntity> data;

	public List<CommentsEntity> getData() {
		return data;
	}
}
