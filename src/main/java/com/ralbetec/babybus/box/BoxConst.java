/*
 * Holds constants shared by the app box screens through the classes that implement this interface:
 * category codes, update intervals, server address prefixes and storage folders. The
 * language-based strings call DataBaseBo.getLanguage and SDCardUtil.getSDPATH once, when the
 * interface is first initialized, so later changes to either are not reflected.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.box.bo.DataBaseBo;

import java.util.Locale;

/**
 * 精灵盒子常量
 */
public interface BoxConst {
	
	/**
	 * Taken from the default locale once, at initialization.
	 */
	public static final String language = Locale.getDefault().getLanguage();
	public static final String country = Locale.getDefault().getCountry();

	/**
	 * The second set is the first shifted by 5, so KNOW2 is 7 and NEXT2 is 11; BoxLayer32 passes
	 * these where BoxLayer3 passes the originals.
	 */
	public static final int KNOW=2;
	public static final int GAME=3;
	public static final int MUSIC=4;
	public static final int OTHER=5;
	public static final int NEXT=6;
	public static final int KNOW2=KNOW+5;
	public static final int GAME2=GAME+5;
	public static final int MUSIC2=MUSIC+5;
	public static final int OTHER2=OTHER+5;
	public static final int NEXT2=NEXT+5;
	
	/**
	 * Values are in milliseconds: 1000*60*60*24 is 86,400,000 (one day), the ad interval is
	 * 28,800,000 (8 hours) and the single-game interval is 259,200,000 (3 days). Each product fits
	 * in an int before it is widened to long.
	 */
	public static final long CHECK_START_ANIMATE_INTEVAL=1000*60*60*24;// 后台开始动画必须间隔的时间(60*60*24)单位：毫秒
	public static final long CHECK_UPDATE_INTEVAL       =1000*60*60*24;// 更新检查间隔时间
	public static final long CHECK_AD_UPDATE_INTEVAL    =1000*60*60*8; // 广告数据更新间隔
	public static final long CHECK_SINGLE_UPDATE_INTEVAL=1000*60*60*24*3; // 独立小游戏检查更新间隔

	public static final String HOST_PRE="http://"+DataBaseBo.getLanguage()+".appbox.example/";      // api接口服务器
	public static final String HOST=HOST_PRE+"api/";                                       // api接口服务器
	public static final String HOST_IMG=HOST_PRE+"img/"+DataBaseBo.getLanguage()+"/";      // 透传字段资源服务器
	public static final String HOST_AD=HOST_PRE+"img/ad/";                                 // 广告资源服务器
	public static final String HOST_IMG_1280=HOST_PRE+"img/1280_768/"+DataBaseBo.getLanguage()+"/"; // 1280_768图片资源服务器
	public static final String HOST_APK=HOST_PRE+"app/";                                   // apk资源服务器
	
	public static final String SDCARD_IMG_PATH = SDCardUtil.getSDPATH()+"/com.ralbetec.babybus/"+DataBaseBo.getLanguage()+"/";  // 图片资源存储路径
	public static final String SDCARD_IMG_1280_PATH = SDCardUtil.getSDPATH()+"/com.ralbetec.babybus/1280_768/"+DataBaseBo.getLanguage()+"/";  // 图片资源存储路径
	public static final String SDCARD_APK_PATH = SDCardUtil.getSDPATH()+"/com.ralbetec.babybus/apk/";  // apk资源存储路径
	public static final String SDCARD_ROOT_PATH = SDCardUtil.getSDPATH()+"/com.ralbetec.babybus/";     // 根目录
}
