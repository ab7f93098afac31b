/*
 * Stores longs and strings as key-value pairs in a private file, and each write is committed
 * before the setter returns.
 */
package com.ralbetec.babybus.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wiyun.engine.nodes.Director;

/**
 * One preferences file. The methods without a context use the Director's.
 */
public class SharedPreUtil {

	static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("babybus", Context.MODE_PRIVATE);
	}

	public static long getValueLong(Context context, String key) {
		// A missing key reads as 0, the same as a stored 0.
		return getPreferences(context).getLong(key, 0);
	}

	public static void setValue(Context context, String key, long value) {
		getPreferences(context).edit().putLong(key, value).commit();
	}

	public static String getValue(String key) {
		// A missing key gives null.
		return getValue(key, null);
	}

	public static String getValue(String key, String defValue) {
		return getPreferences(Director.getInstance().getContext()).getString(key, defValue);
	}

	public static void setValue(String key, String value) {
		// commit writes on the calling thread and returns only when the write is done.
		getPreferences(Director.getInstance().getContext()).edit().putString(key, value).commit();
	}
}
