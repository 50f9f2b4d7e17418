/*
 * SQLite helper for the "NorneVo" database with two tables. bookmarks holds one row per case
 * number, and refine holds flat rows, each with a parent, subparent and child category plus local
 * and English names. The refine table is read as a three-level tree: get_parents lists distinct
 * parents, get_subparents the subparents under a parent id, and get_child the children under a
 * subparent id. Query methods that return a cursor move it to the first row and leave closing it
 * to the caller; insert and clear methods close the database after writing.
 */
package com.nornevo.values;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Database extends SQLiteOpenHelper {

	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "NorneVo";
	/**
	 * Runs after the superclass constructor, so building a Database opens the file at once and, on
	 * first install, calls onCreate.
	 */
	private SQLiteDatabase writableDatabase = this.getWritableDatabase();
	static int flag = 0;
	String name_array[], number_array[], emails[], statustoshow[];
	private static int DB_VERSION = 1;
	int count, noOfItems1;

	public Database(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// case_number is the primary key, so a second insert of the same number is rejected.
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(case_number TEXT PRIMARY KEY)");
		db.execSQL("CREATE TABLE IF NOT EXISTS refine(parent_id TEXT ,parent_name TEXT,parent_name_english TEXT,subparent_id TEXT,subparent_name TEXT,subparent_name_english TEXT,Child_id TEXT,Child_name TEXT,Child_name_english TEXT)");

	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops both tables, discarding bookmarks and refine rows, before
		// recreating them.
		db.execSQL("DROP TABLE IF EXISTS bookmarks");
		db.execSQL("DROP TABLE IF EXISTS refine");

		onCreate(db);

	}

	public void insert_bookmarks(String no) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();

		values.put("case_number", no);
		// SQLiteDatabase.insert returns -1 instead of throwing when the key already exists; the
		// result is ignored here.
		db.insert("bookmarks", null, values);
		db.close();
	}

	public Cursor get_bookmarks() {
		String selectQuery = "SELECT * FROM bookmarks";

		Cursor cur = this.getReadableDatabase().rawQuery(selectQuery, null);
		// Positioned on the first row so callers can read it at once; on an empty result
		// moveToFirst returns false and there is no row to read.
		cur.moveToFirst();
		return cur;
	}

	public boolean isavailable_bookmark(String casenumber) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db
				.rawQuery("SELECT * FROM bookmarks  WHERE case_number=?",
						new String[] { String.valueOf(casenumber) });
		// Only the count is needed, so the cursor is closed before returning.
		boolean available = c.getCount() > 0;
		c.close();
		return available;
	}

	public void delete(String casenumber) {
		SQLiteDatabase db = this.getReadableDatabase();
		String Query = "DELETE FROM bookmarks WHERE case_number=?";
		db.execSQL(Query, new Object[] { String.valueOf(casenumber) });

	}

	/**
	 * Each call adds one flat row; a parent or subparent repeated across rows is what lets the
	 * DISTINCT queries rebuild the tree.
	 */
	public void insert_refine(String parent_id, String parent_name, String parent_name_english,
			String subparent_id, String subparent_name, String subparent_name_english,
			String child_id, String child_name, String child_name_english) {

		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("parent_id", parent_id);
		values.put("parent_name", parent_name);
		values.put("parent_name_english", parent_name_english);

		values.put("subparent_id", subparent_id);
		values.put("subparent_name", subparent_name);
		values.put("subparent_name_english", subparent_name_english);

		values.put("Child_id", child_id);
		values.put("Child_name", child_name);
		values.put("Child_name_english", child_name_english);
		db.insert("refine", null, values);
		db.close();
	}

	public Cursor get_parents() {
		// DISTINCT collapses repeated parent columns to one row per distinct id and name
		// combination.
		String selectQuery = "SELECT  DISTINCT parent_id,parent_name,parent_name_english FROM refine";

		Cursor cur = this.getReadableDatabase().rawQuery(selectQuery, null);
		cur.moveToFirst();
		return cur;
	}

	public Cursor get_subparents(String parent_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  DISTINCT subparent_id,subparent_name,subparent_name_english FROM refine WHERE parent_id=?";

		Cursor cur = db.rawQuery(selectQuery, new String[] { String.valueOf(parent_id) });
		cur.moveToFirst();
		return cur;
	}
	/**
	 * Deletes every refine row but keeps the table and all bookmarks.
	 */
	public void clearTable(){
		SQLiteDatabase db = this.getWritableDatabase();

		db.delete( "refine", null, null );
		db.close();
	}
	public Cursor get_child(String subparent_id) {
		SQLiteDatabase db = this.getReadableDatabase();
		String selectQuery = "SELECT  DISTINCT Child_id,Child_name,Child_name_english FROM refine WHERE subparent_id=?";

		Cursor cur = db.rawQuery(selectQuery, new String[] { String.valueOf(subparent_id) });
		cur.moveToFirst();
		return cur;
	}

	/**
	 * True once any refine row exists.
	 */
	public boolean isavailable_refine() {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor c = db
				.rawQuery("SELECT * FROM refine", null);
		boolean available = c.getCount() > 0;
		c.close();
		return available;
	}

}
