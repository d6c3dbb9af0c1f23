/*
 * Adds one UploadHeadEntity under data to whatever BaseRetData carries.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class UploadHeadResponse extends BaseRetData{
	private UploadHeadEntity data;

	public UploadHeadEntity getData() {
		return data;
	}

	public void setData(UploadHeadEntity data) {
		this.data = data;
	}
 
}
