package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.LanguageUtil;

/**
 * 常量
 */
public class Const {
	public static final int BASE_WIDTH = 1280;
	public static final int BASE_HEIGHT = 720;
	/**
	 * The art folder in assets, "width_height". Textures sets it for a while to load art of
	 * another size.
	 */
	public static String PIX = BASE_WIDTH + "_" + BASE_HEIGHT;
	public static final String LANGUAGE = LanguageUtil.getLanguage();
}
