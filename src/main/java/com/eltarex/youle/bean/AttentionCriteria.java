/*
 * Request body for a follow action by userid on attentionId; action and ctime are passed through
 * as strings.
 */
package com.eltarex.youle.bean;

public class AttentionCriteria {
	private String action;
	private String attentionId;
	private String ctime;
	private String userid;

	public void setAction(String action) {
		this.action = action;
	}

	public void setAttentionId(String attentionId) {
		this.attentionId = attentionId;
	}

	public void setCtime(String ctime) {
		this.ctime = ctime;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}
}
