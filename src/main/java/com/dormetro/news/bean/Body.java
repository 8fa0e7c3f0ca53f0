/*
 * Holds seven string values (title, content, link, image, news id, source and creation time), each
 * with a plain getter and setter. BodyBuilder creates it and fills it from a JSON object. It
 * extends ParcelableCompat and adds no other behaviour.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

public class Body extends ParcelableCompat{
	/**
	 * Every field starts null and stays null unless its setter runs. BodyBuilder calls a setter
	 * only for JSON keys that are present and not null.
	 */
	private String info_title;
	private String info_content;
	private String info_link;
	private String info_img;
	private String news_id;
	private String info_source;
	private String create_time;
	
	public String getInfo_title() {
		return info_title;
	}
	public void setInfo_title(String info_title) {
		this.info_title = info_title;
	}
	public String getInfo_content() {
		return info_content;
	}
	public void setInfo_content(String info_content) {
		this.info_content = info_content;
	}
	public String getInfo_link() {
		return info_link;
	}
	public void setInfo_link(String info_link) {
		this.info_link = info_link;
	}
	public String getInfo_img() {
		return info_img;
	}
	public void setInfo_img(String info_img) {
		this.info_img = info_img;
	}
	public String getNews_id() {
		return news_id;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	public String getInfo_source() {
		return info_source;
	}
	public void setInfo_source(String info_source) {
		this.info_source = info_source;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
}
