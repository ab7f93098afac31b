/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.ralbetec.babybus.base.util;

import android.util.Log;

public class LogUtil {

	public static void showLog(String msg) {
		Log.d("babybus", msg);
	}
}
