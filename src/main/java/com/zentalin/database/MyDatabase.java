/*
 * Creates and seeds an SQLite database on first open and serves the app's read-only lookups.
 * SQLiteOpenHelper calls onCreate once, when the file does not yet exist, to build both tables and
 * insert the static arrays. Every getter then goes through query, which reads all rows of a cursor
 * into maps from column name to string value.
 */
package com.zentalin.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's SQLite database: categories, and questions with their category and answer. Every
 * query gives one map per row, keyed by column name.
 */
public class MyDatabase extends SQLiteOpenHelper {
	/**
	 * Order matters: on the empty table these inserts get cat_id 1, 2 and 3, which the first
	 * column of QUESTIONS relies on.
	 */
	private static final String[] CATEGORIES = { "Java", "SQL", "Android" };
	// cat_id, question, answer
	private static final String[][] QUESTIONS = {
			{ "1", "What is the JVM?",
					"The Java Virtual Machine: it runs compiled bytecode on any system." },
			{ "1", "What does the final keyword do?",
					"A final variable is assigned once; a final method cannot be overridden." },
			{ "2", "What is a primary key?",
					"A column whose value identifies exactly one row of a table." },
			{ "2", "What does a JOIN do?",
					"It combines the rows of two tables that match on a condition." },
			{ "3", "What is an Activity?",
					"One screen of an app, with its own window and lifecycle." },
			{ "3", "What is an Intent?",
					"A message that asks the system to start a component." } };

	public MyDatabase(Context context) {
		// Seed rows are written only in onCreate, so a file that already exists keeps its old
		// content unless this version number rises and onUpgrade handles it.
		super(context, "programmersguide.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE categories (cat_id INTEGER PRIMARY KEY, cat_name TEXT)");
		db.execSQL("CREATE TABLE questions (que_id INTEGER PRIMARY KEY, cat_id INTEGER, question TEXT, answer TEXT)");
		for (String name : CATEGORIES) {
			db.execSQL("INSERT INTO categories (cat_name) VALUES (?)", new Object[] { name });
		}
		for (String[] row : QUESTIONS) {
			// The row's cat_id is bound as text, such as "1"; the column's INTEGER affinity stores
			// it as the number 1.
			db.execSQL("INSERT INTO questions (cat_id, question, answer) VALUES (?, ?, ?)", row);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public ArrayList<HashMap<String, String>> get_All_Categories() {
		return query("SELECT cat_id, cat_name FROM categories ORDER BY cat_id");
	}

	public ArrayList<HashMap<String, String>> get_Questions(String cat_id) {
		return query("SELECT que_id, question FROM questions WHERE cat_id = ? ORDER BY que_id", cat_id);
	}

	public ArrayList<HashMap<String, String>> get_Answers(String que_id) {
		// A que_id with no row gives an empty list, never null.
		return query("SELECT question, answer FROM questions WHERE que_id = ?", que_id);
	}

	private ArrayList<HashMap<String, String>> query(String sql, String... args) {
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		Cursor cursor = getReadableDatabase().rawQuery(sql, args);
		while (cursor.moveToNext()) {
			HashMap<String, String> row = new HashMap<String, String>();
			for (int i = 0; i < cursor.getColumnCount(); i++) {
				// Every value comes back as text, so ids reach callers as strings such as "2".
				row.put(cursor.getColumnName(i), cursor.getString(i));
			}
			rows.add(row);
		}
		cursor.close();
		return rows;
	}
}
