/*
 * Section item for the adapter library's sectioned lists: either it wraps one Video, or it acts as
 * a header that also carries an isMore flag.
 */
package com.eltarex.youle.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<Video> {
	private boolean isMore;
	public MySection(Video video) {
		super(video);
	}

	public MySection(boolean isHeader, String header,boolean isMore) {
		super(isHeader, header);
		this.isMore = isMore;
	}
	
	public boolean isMore() {
		return isMore;
	}

	public void setMore(boolean isMore) {
		this.isMore = isMore;
	}
	
}
