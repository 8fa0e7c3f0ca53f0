/*
 * Reads and writes the VERSION table that DBHelper.onCreate creates from these constants; each
 * call opens the database, does one insert, full read or full delete, and closes it.
 */
package com.dormetro.news.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dormetro.news.bean.Version;

import java.util.ArrayList;

public class VersionColumn {

	// 表格名称
	public static final String TABLE_NAME = "VERSION";
	public static final String VER_ID = "VERID";
	public static final String VER_NAME = "VERNAME";
	public static final String VER_TIME = "VERTIME";
	public static final String VER_VALUE = "VERVAULE";

	// 数据库帮助类
	private DBHelper dbHelper;

	public VersionColumn(Context context) {
		dbHelper = new DBHelper(context);
	}

	/**
	 * Stores id, name, time and value as one new row and returns its row id, or -1 when the insert
	 * fails.
	 */
	public long insertVersion(Version ver) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put(VER_ID, ver.getId());
		values.put(VER_NAME, ver.getName());
		values.put(VER_TIME, ver.getTime());
		values.put(VER_VALUE, ver.getValue());
		long insertId = db.insert(TABLE_NAME, null, values);
		db.close();
		return insertId;
	}

	/**
	 * 查找所有的记录
	 */
	public ArrayList<Version> getVer() {
		ArrayList<Version> ver = new ArrayList<Version>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, null);
		// No selection or ordering, so all rows return in SQLite's order; an empty table yields an
		// empty list, and VERID is read back as a long.
		while (cursor.moveToNext()) {
			// 获取各项信息的数值
			Long ver_id = cursor.getLong(cursor.getColumnIndex(VER_ID));
			String ver_name = cursor.getString(cursor.getColumnIndex(VER_NAME));
			String ver_time = cursor.getString(cursor.getColumnIndex(VER_TIME));
			String ver_value = cursor.getString(cursor.getColumnIndex(VER_VALUE));

			Version version = new Version();
			version.setId(ver_id);
			version.setName(ver_name);
			version.setTime(ver_time);
			version.setValue(ver_value);
			ver.add(version);
		}
		cursor.close();
		db.close();
		return ver;
	}

	/**
	 * 从数据库中删除所有版本记录
	 */
	public int deleteVerFromDatabase() {

		SQLiteDatabase db = dbHelper.getWritableDatabase();
		int result;

		// Returns the number of rows removed, zero when the table was already empty.
		result = db.delete(TABLE_NAME, null, null);

		db.close();
		return result;
	}
}
