package com.ralbetec.babybus.base.util;

import java.util.Arrays;
import java.util.Locale;

public class LanguageUtil {

	/**
	 * "zh" for simplified Chinese, "zht" for traditional (Taiwan, Hong Kong, Macao), else the
	 * locale's language code.
	 */
	public static String getLanguage() {
		Locale locale = Locale.getDefault();
		if ("zh".equals(locale.getLanguage())) {
			return Arrays.asList("TW", "HK", "MO").contains(locale.getCountry()) ? "zht" : "zh";
		}
		return locale.getLanguage();
	}

	public static boolean isChinese() {
		return getLanguage().startsWith("zh");
	}
}
