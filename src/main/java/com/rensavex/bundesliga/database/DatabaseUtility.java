/*
 * Stores API answers in an SQLite table keyed by the request key, so each key holds at most one
 * answer. Every call opens the database through a new helper and closes it before returning.
 * insertApi adds a new key, updateResuft_Api replaces the answer of an existing key, and read
 * serves both lookups.
 */
package com.rensavex.bundesliga.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.rensavex.bundesliga.objects.APIObj;

/**
 * The offline cache: one row per API request key (URL plus ids) with its last answer.
 */
public class DatabaseUtility {
	private static final String DB_NAME = "bundesliga.db";
	private static final String TABLE_API = "api";
	private static final String COLUMN_API = "api";
	private static final String COLUMN_RESULT = "result";

	private static class Helper extends SQLiteOpenHelper {

		private Helper(Context context) {
			super(context, DB_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// The primary key makes a second insert of the same key fail, so an existing key must
			// be changed through updateResuft_Api.
			db.execSQL("CREATE TABLE " + TABLE_API + " (" + COLUMN_API
					+ " TEXT PRIMARY KEY, " + COLUMN_RESULT + " TEXT)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public boolean checkExistsApi(Context context, String api) {
		// True whenever a row for the key exists, even one whose result is null.
		return read(context, COLUMN_API + " = ?", api) != null;
	}

	public boolean insertApi(Context context, APIObj api) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_API, api.getmApi());
		values.put(COLUMN_RESULT, api.getmResult());
		SQLiteDatabase db = new Helper(context).getWritableDatabase();
		try {
			// SQLiteDatabase.insert returns -1 on failure, for example when the key is already
			// stored.
			return db.insert(TABLE_API, null, values) != -1;
		} finally {
			db.close();
		}
	}

	public static boolean updateResuft_Api(Context context, String result, String api) {
		ContentValues values = new ContentValues();
		values.put(COLUMN_RESULT, result);
		SQLiteDatabase db = new Helper(context).getWritableDatabase();
		try {
			// Returns false when no row has this key; it never inserts one.
			return db.update(TABLE_API, values, COLUMN_API + " = ?", new String[] { api }) > 0;
		} finally {
			db.close();
		}
	}

	/**
	 * The cached answer for the key, or null when none has been stored.
	 */
	public static APIObj getResuftFromApi(Context context, String api) {
		// Unlike checkExistsApi, this lookup treats a row whose result is null as absent.
		return read(context, COLUMN_API + " = ? AND " + COLUMN_RESULT + " IS NOT NULL", api);
	}

	private static APIObj read(Context context, String where, String api) {
		SQLiteDatabase db = new Helper(context).getWritableDatabase();
		Cursor c = db.query(TABLE_API, new String[] { COLUMN_RESULT }, where,
				new String[] { api }, null, null, null);
		try {
			// Only the first matching row is read; the primary key allows no second one.
			return c.moveToFirst() ? new APIObj(api, c.getString(0)) : null;
		} finally {
			c.close();
			db.close();
		}
	}
}
