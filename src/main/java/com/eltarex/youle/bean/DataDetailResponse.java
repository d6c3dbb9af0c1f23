/*
 * Reply with one feed post, of the same type as the list rows.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class DataDetailResponse extends BaseRetData {
	private DataListEntity data;

	public DataListEntity getData() {
		return data;
	}
}
