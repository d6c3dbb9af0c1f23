/*
 * Reply carrying the ad frequency setting, which arrives as a string inside data.
 */
package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

public class ADFreqResponse extends BaseRetData {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		private String ad_frequency;

		public String getAd_frequency() {
			return ad_frequency;
		}
	}
}
