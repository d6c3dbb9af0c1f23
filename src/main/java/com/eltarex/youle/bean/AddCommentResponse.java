package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

import java.util.List;

/**
 * Reply to a new comment: the whole refreshed comment list.
 */
public class AddCommentResponse extends BaseRetData {
	private List<CommentsEntity> data;

	/**
	 * Stays null unless the reply sets data, so check before iterating.
	 */
	public List<CommentsEntity> getData() {
		return data;
	}
}
