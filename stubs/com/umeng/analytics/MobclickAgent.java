package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for an analytics SDK that no registry here serves: it keeps and logs the events it is
 * given and sends nothing.
 */
public class MobclickAgent {
	public static final List<String> events = new ArrayList<String>();

	public static void onEvent(Context context, String id) {
		events.add(id);
		Log.i("MobclickAgent", id);
	}
}
