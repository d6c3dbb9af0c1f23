/*
 * Mutable record with a retweet flag and four String fields; toString renders all five on one
 * line.
 */
package com.eltarex.youle.bean;

public class Status {
	/**
	 * Bean introspection sees this as the property retweet, because the accessors are named
	 * isRetweet and setRetweet.
	 */
	private boolean isRetweet;
	private String text;
	private String userName;
	private String userAvatar;
	private String createdAt;

	public String getCreatedAt() {
		return createdAt;
	}

	public String getText() {
		return text;
	}

	public String getUserAvatar() {
		return userAvatar;
	}

	public String getUserName() {
		return userName;
	}

	public boolean isRetweet() {
		return isRetweet;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setRetweet(boolean isRetweet) {
		this.isRetweet = isRetweet;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUserAvatar(String userAvatar) {
		this.userAvatar = userAvatar;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String toString() {
		// A null field prints as 'null' inside quotes. For example, isRetweet false, text hi and
		// everything else null gives Status{isRetweet=false, text='hi', userName='null', …}.
		return "Status{" +
				"isRetweet=" + isRetweet +
				", text='" + text + '\'' +
				", userName='" + userName + '\'' +
				", userAvatar='" + userAvatar + '\'' +
				", createdAt='" + createdAt + '\'' +
				'}';
	}
}
