/*
 * Holds one headline entry's id, title, links, image source and type, each with a getter and
 * setter. HeadlineBulider fills it from a JSON object.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

public class Headline extends ParcelableCompat {
	/**
	 * This is a Long rather than a long, so a missing head_id stays null instead of reading as 0.
	 */
	private Long head_id;
	private String head_title;
	private String head_link;
	private String head_url;
	private String head_imgsrc;
	private String head_type;
	/**
	 * Kept apart from head_link and head_url; each is filled from its own JSON key.
	 */
	private String link;
	
	public Long getHead_id() {
		return head_id;
	}
	public void setHead_id(Long head_id) {
		this.head_id = head_id;
	}
	public String getHead_title() {
		return head_title;
	}
	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}
	public String getHead_link() {
		return head_link;
	}
	public void setHead_link(String head_link) {
		this.head_link = head_link;
	}
	public String getHead_url() {
		return head_url;
	}
	public void setHead_url(String head_url) {
		this.head_url = head_url;
	}
	public String getHead_imgsrc() {
		return head_imgsrc;
	}
	public void setHead_imgsrc(String head_imgsrc) {
		this.head_imgsrc = head_imgsrc;
	}
	public String getHead_type() {
		return head_type;
	}
	public void setHead_type(String head_type) {
		this.head_type = head_type;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
}
