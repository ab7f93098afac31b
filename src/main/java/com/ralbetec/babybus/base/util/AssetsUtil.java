/*
 * Opens files in the app's assets through the Director's context and turns a missing asset into
 * null instead of an exception.
 */
package com.ralbetec.babybus.base.util;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtil {

	/**
	 * @return the asset's stream, or null when it is missing
	 */
	public static InputStream openAssetPostion(String path) {
		try {
			return Director.getInstance().getContext().getAssets().open(path);
		} catch (IOException e) {
			return null;
		}
	}

	public static boolean isAssetExistent(String path) {
		InputStream is = openAssetPostion(path);
		if (is == null) return false;
		try {
			// The stream is closed at once because only its opening matters, and a failed close
			// still counts as existent.
			is.close();
		} catch (IOException e) {
		}
		return true;
	}
}
