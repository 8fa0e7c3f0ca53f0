/*
 * Reads and writes rows of the NEWSTYPE table, whose schema DBHelper.onCreate builds from these
 * same column constants, so renaming one changes both sides. Each method opens the database
 * through its own DBHelper, does one insert, one full read or one full delete, and closes it
 * before returning, so no connection is held between calls.
 */
package com.dormetro.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormetro.news.bean.NewsType;

import java.util.ArrayList;

public class NewsTypeColumn {

	// 表格名称
	public static final String TABLE_NAME = "NEWSTYPE";
	/**
	 * Column names for each NewsType field; TYPEID is read back as a long.
	 */
	public static final String TYPE_ID = "TYPEID";
	public static final String TYPE_NAME = "TYPENAME";
	public static final String TYPE_LINK = "TYPELINK";
	public static final String TYPE_NUMBER = "TYPENUMBER";
	public static final String TYPE_DEFAULT = "TYPEDEFAULT";
	public static final String TYPE_COMMENT = "COMMENT";

	// 数据库帮助类
	private DBHelper dbHelper;

	public NewsTypeColumn(Context context) {
		dbHelper = new DBHelper(context);
	}

	/**
	 * Copies every NewsType field into one new row and returns the new row id, or -1 when SQLite's
	 * insert fails.
	 */
	public long insertType(NewsType nt) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(TYPE_ID, nt.getType_id());
		values.put(TYPE_NAME, nt.getType_name());
		values.put(TYPE_LINK, nt.getType_link());
		values.put(TYPE_NUMBER, nt.getType_number());
		values.put(TYPE_DEFAULT, nt.getType_default());
		values.put(TYPE_COMMENT, nt.getComment_status());
		long insertId = db.insert(TABLE_NAME, null, values);
		db.close();
		return insertId;
	}

	/**
	 * 查找所有的记录
	 */
	public ArrayList<NewsType> getType() {
		ArrayList<NewsType> types = new ArrayList<NewsType>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		// The query has no selection or ordering, so every row comes back in SQLite's order, and
		// an empty table yields an empty list.
		while (cursor.moveToNext()) {
			// 获取各项信息的数值
			Long type_id = cursor.getLong(cursor.getColumnIndex(TYPE_ID));
			String type_name = cursor.getString(cursor.getColumnIndex(TYPE_NAME));
			String type_link = cursor.getString(cursor.getColumnIndex(TYPE_LINK));
			String type_number = cursor.getString(cursor.getColumnIndex(TYPE_NUMBER));
			String type_default = cursor.getString(cursor.getColumnIndex(TYPE_DEFAULT));
			String comment_status = cursor.getString(cursor.getColumnIndex(TYPE_COMMENT));
			NewsType nt = new NewsType();
			nt.setType_id(type_id);
			nt.setType_name(type_name);
			nt.setType_link(type_link);
			nt.setType_number(type_number);
			nt.setType_default(type_default);
			nt.setComment_status(comment_status);
			types.add(nt);
		}
		cursor.close();
		db.close();
		return types;
	}

	/**
	 * 从数据库中删除所有新闻类型记录, returning how many rows were removed.
	 */
	public int deleteTypeFromDatabase() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result = db.delete(TABLE_NAME, null, null);
		db.close();
		return result;
	}
}
