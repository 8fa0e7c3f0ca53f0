package com.dormetro.news.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens news.db, which holds the version table and the news type table.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "news.db";
	/**
	 * Raising this makes onUpgrade drop both tables and recreate them empty, so every stored row
	 * is lost.
	 */
	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	/**
	 * Called when the database is created for the first time. This is where the
	 * creation of tables and the initial population of the tables should happen.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// 创建版本表和新闻类型表
		db.execSQL("CREATE TABLE IF NOT EXISTS " + VersionColumn.TABLE_NAME + "(_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ VersionColumn.VER_ID + " TEXT, "
				+ VersionColumn.VER_NAME + " TEXT, "
				+ VersionColumn.VER_TIME + " TEXT,"
				+ VersionColumn.VER_VALUE + " TEXT)");

		// Every column is TEXT. Ids are read back with getLong, so SQLite converts the stored text
		// to a number.
		db.execSQL("CREATE TABLE IF NOT EXISTS " + NewsTypeColumn.TABLE_NAME + "(_ID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ NewsTypeColumn.TYPE_ID + " TEXT, "
				+ NewsTypeColumn.TYPE_NAME + " TEXT, "
				+ NewsTypeColumn.TYPE_LINK + " TEXT,"
				+ NewsTypeColumn.TYPE_NUMBER + " TEXT,"
				+ NewsTypeColumn.TYPE_DEFAULT + " TEXT,"
				+ NewsTypeColumn.TYPE_COMMENT + " TEXT)");
	}

	/**
	 * Called when the database needs to be upgraded. The implementation should
	 * use this method to drop tables, add tables, or do anything else it needs
	 * to upgrade to the new schema version.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The drops have no IF EXISTS, so both tables must exist when an upgrade runs.
		String tableVersion = "drop table " + VersionColumn.TABLE_NAME;
		String tableNews = "drop table " + NewsTypeColumn.TABLE_NAME;
		db.execSQL(tableVersion);
		db.execSQL(tableNews);

		onCreate(db);
	}
}
