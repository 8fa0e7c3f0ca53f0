package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

/**
 * Holder filled by VersionsBuilder. A field stays null when its key is missing or JSON null.
 */
public class Version extends ParcelableCompat {
	private Long id;
	private String name;
	private String time;
	private String value;
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
