package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.wiyun.engine.nodes.Director;

import java.util.ArrayList;
import java.util.List;

/**
 * The box's database 2: one row for each app, with its package, name and type (KNOW, GAME, MUSIC
 * or OTHER).
 */
public class DataBaseBo {
	static SQLiteDatabase db2;

	public static String getLanguage() {
		return LanguageUtil.getLanguage();
	}

	public static void openOrCreateDatabase2() {
		db2 = Director.getInstance().getContext().openOrCreateDatabase("box2.db", Context.MODE_PRIVATE, null);
		db2.execSQL("CREATE TABLE IF NOT EXISTS app (package TEXT PRIMARY KEY, name TEXT, type INTEGER)");
	}

	public static void closeDatabase2() {
		db2.close();
	}

	/**
	 * @return the type of the package, OTHER when it is not listed
	 */
	public static int getAppType2(String packageName) {
		Cursor c = db2.rawQuery("SELECT type FROM app WHERE package = ?", new String[] { packageName });
		try {
			return c.moveToFirst() ? c.getInt(0) : BoxConst.OTHER;
		} finally {
			c.close();
		}
	}

	/**
	 * @return the packages of the apps of the type
	 */
	public static List<String> getApps2(int type) {
		List<String> apps = new ArrayList<String>();
		Cursor c = db2.rawQuery("SELECT package FROM app WHERE type = ?", new String[] { String.valueOf(type) });
		while (c.moveToNext()) {
			apps.add(c.getString(0));
		}
		c.close();
		return apps;
	}
}
