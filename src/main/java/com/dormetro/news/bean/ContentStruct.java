/*
 * Holds an ordering index and a text string. For example, toString renders index 3 and "abc" as
 * "index = 3, string = abc".
 */
package com.dormetro.news.bean;

/**
 * Content struct.
 * 主要作用是正文显示时，用到的数据的.
 */
public class ContentStruct {
	/**
	 * 用于判断相对应的index的顺序.
	 */
	public int index = 0;
	/**
	 * 用于填充信息内容输出string.
	 */
	public String daString = "";
	
	@Override
	public String toString() {
		return "index = " + index + ", string = " + daString;
	}

}
