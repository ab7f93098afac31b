package com.ralbetec.babybus.base.util;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Files on the SD card. A dir ends with "/", and a name may hold sub folders.
 */
public class SDCardUtil {

	public static String getSDPATH() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public static boolean checkFileExist(String dir, String name) {
		return new File(dir + name).exists();
	}

	public static boolean checkFileExistAndNotEmpty(String dir, String name) {
		return new File(dir + name).length() > 0;
	}

	/**
	 * Makes the folders and the file.
	 * @return the file, or null when it cannot be made
	 */
	public static File createFile2SDCard(String dir, String name) {
		File file = new File(dir + name);
		file.getParentFile().mkdirs();
		try {
			file.createNewFile();
			return file;
		} catch (IOException e) {
			return null;
		}
	}

	public static boolean deleteFile4SDCard(String dir, String name) {
		return new File(dir + name).delete();
	}
}
