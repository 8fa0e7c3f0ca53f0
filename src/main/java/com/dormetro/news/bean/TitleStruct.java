/*
 * Wraps one title string. The constructor replaces the empty default, and toString returns the
 * string unchanged.
 */
package com.dormetro.news.bean;

/**
 * Title struct.
 * 主要作用是正文显示时，用到的数据的.
 */
public class TitleStruct {
	/**
	 * 用于填充信息内容输出string.
	 */
	public String daString = "";
	
	public TitleStruct(String title) {
		this.daString = title;
	}
	
	@Override
	public String toString() {
		return daString;
	}
	

}
