package com.ralbetec.babybus.base.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;

public class ImgUtil {
	// A png ends with its IEND chunk and that chunk's CRC, a jpg with FF D9.
	static final byte[] PNG_END = {0x49, 0x45, 0x4E, 0x44, (byte) 0xAE, 0x42, 0x60, (byte) 0x82};
	static final byte[] JPG_END = {(byte) 0xFF, (byte) 0xD9};

	/**
	 * @param ext png, jpg or jpeg
	 * @return true when the file ends the way a whole image of that type ends
	 */
	public static boolean isCompleteImg(String path, String ext) {
		byte[] end = "png".equalsIgnoreCase(ext) ? PNG_END
				: "jpg".equalsIgnoreCase(ext) || "jpeg".equalsIgnoreCase(ext) ? JPG_END : null;
		File file = new File(path);
		if (end == null || !file.isFile() || file.length() < end.length) return false;
		byte[] tail = new byte[end.length];
		try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
			raf.seek(file.length() - end.length);
			raf.readFully(tail);
		} catch (IOException e) {
			return false;
		}
		return Arrays.equals(tail, end);
	}
}
