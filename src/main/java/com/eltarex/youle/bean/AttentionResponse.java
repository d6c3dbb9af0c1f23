package com.eltarex.youle.bean;

import com.eltarex.youle.net.BaseRetData;

/**
 * Reply to every follow action; data.attention is "1" while following.
 */
public class AttentionResponse extends BaseRetData {
	private Data data;

	public Data getData() {
		return data;
	}

	public static class Data {
		/**
		 * Compared as the string "1", not parsed as a number.
		 */
		private String attention;

		public String getAttention() {
			return attention;
		}
	}
}
