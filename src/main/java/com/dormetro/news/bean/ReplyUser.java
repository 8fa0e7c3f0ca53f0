/*
 * Holds one reply record as its builder fills it in. Three ids are Long and the text, username and
 * avatar are String. Each has a plain setter, and any may be null.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

/**
 * Holder filled by ReplyUserBuilder. A field stays null when its key is missing or JSON null.
 */
public class ReplyUser extends ParcelableCompat {
	private Long reply_id;
	/**
	 * Unlike Reply, this carries news_id but has no reply_floor.
	 */
	private Long news_id;
	private Long user_id;
	private String reply_info;
	private String username;
	private String avatar;
	
	public Long getReply_id() {
		return reply_id;
	}
	public void setReply_id(Long reply_id) {
		this.reply_id = reply_id;
	}
	public Long getNews_id() {
		return news_id;
	}
	public void setNews_id(Long news_id) {
		this.news_id = news_id;
	}
	public Long getUser_id() {
		return user_id;
	}
	public void setUser_id(Long user_id) {
		this.user_id = user_id;
	}
	public String getReply_info() {
		return reply_info;
	}
	public void setReply_info(String reply_info) {
		this.reply_info = reply_info;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getAvatar() {
		return avatar;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
