/*
 * Holds one news item as its builder fills it in. The id is a Long and every other field is a
 * String, with plain getters and setters and no checks. Any field may therefore be null, and
 * numeric values such as the counts arrive as text. Callers read fields one at a time; nothing
 * here ties fields together or validates them.
 */
package com.dormetro.news.bean;

import android.support.v4.os.ParcelableCompat;

/**
 * Holder filled by NewsListBuilder. A field stays null when its key is missing or JSON null.
 */
public class NewsList extends ParcelableCompat {
	/**
	 * A Long, not a long, so that a missing id stays null instead of reading as 0.
	 */
	private Long id;
	/**
	 * Kept as text; nothing here parses it, so its format is whatever was set.
	 */
	private String create_time;
	private String link;
	private String src_id;
	private String ptime;
	private String picture;
	private String photosetID;
	private String source;
	private String tag;
	/**
	 * NewsListTest reads this to check row order: titles L1 to L7 after one page has been added.
	 */
	private String title;
	private String type_number;
	private String comment_status;
	private String type_name;
	private String news_class;
	private String city;
	private String province;
	private String max_picture;
	/**
	 * This and the next two counts are text as received. Parse them before doing arithmetic and
	 * expect null.
	 */
	private String favor_num;
	private String reply_num;
	private String trans_num;
	
	/**
	 * May return null. Unboxing the result straight into a long throws NullPointerException.
	 */
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getSrc_id() {
		return src_id;
	}
	public void setSrc_id(String src_id) {
		this.src_id = src_id;
	}
	public String getPtime() {
		return ptime;
	}
	public void setPtime(String ptime) {
		this.ptime = ptime;
	}
	public String getPicture() {
		return picture;
	}
	public void setPicture(String picture) {
		this.picture = picture;
	}
	public String getPhotosetID() {
		return photosetID;
	}
	public void setPhotosetID(String photosetID) {
		this.photosetID = photosetID;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getTag() {
		return tag;
	}
	public void setTag(String tag) {
		this.tag = tag;
	}
	/**
	 * Null when the key was missing, so a row that shows it should allow for that.
	 */
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getType_number() {
		return type_number;
	}
	public void setType_number(String type_number) {
		this.type_number = type_number;
	}
	public String getComment_status() {
		return comment_status;
	}
	public void setComment_status(String comment_status) {
		this.comment_status = comment_status;
	}
	public String getType_name() {
		return type_name;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public String getNews_class() {
		return news_class;
	}
	public void setNews_class(String news_class) {
		this.news_class = news_class;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getMax_picture() {
		return max_picture;
	}
	public void setMax_picture(String max_picture) {
		this.max_picture = max_picture;
	}
	public String getFavor_num() {
		return favor_num;
	}
	public void setFavor_num(String favor_num) {
		this.favor_num = favor_num;
	}
	public String getReply_num() {
		return reply_num;
	}
	public void setReply_num(String reply_num) {
		this.reply_num = reply_num;
	}
	public String getTrans_num() {
		return trans_num;
	}
	public void setTrans_num(String trans_num) {
		this.trans_num = trans_num;
	}
}
