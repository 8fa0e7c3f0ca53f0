/*
 * Holds type_id, type_name, type_link, type_number, type_default and comment_status, with a getter
 * and setter for each. NewsTypeBuilder fills it from a JSON object.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

public class NewsType extends ParcelableCompat {
	/**
	 * This is a Long, so an absent type_id stays null. The other fields are strings, type_number
	 * included, which NewsTypeBuilder reads with getString.
	 */
	private Long type_id;
	private String type_name;
	private String type_link;
	private String type_number;
	private String type_default;
	private String comment_status;
	
	public Long getType_id() {
		return type_id;
	}
	public void setType_id(Long type_id) {
		this.type_id = type_id;
	}
	public String getType_name() {
		return type_name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public String getType_link() {
		return type_link;
	}
	public void setType_link(String type_link) {
		this.type_link = type_link;
	}
	public String getType_number() {
		return type_number;
	}
	public void setType_number(String type_number) {
		this.type_number = type_number;
	}
	public String getType_default() {
		return type_default;
	}
	public void setType_default(String type_default) {
		this.type_default = type_default;
	}
	public String getComment_status() {
		return comment_status;
	}
	public void setComment_status(String comment_status) {
		this.comment_status = comment_status;
	}
}
