package com.eltarex.youle.bean;

/**
 * Wrapper around a request body.
 */
public class Criteria {
	/**
	 * Any request bean goes here; its type is not checked.
	 */
	private Object data;

	public void setData(Object data) {
		this.data = data;
	}
}
