/*
 * Holds the box screen's textures as static fields that scenes read directly. loadBox fills the
 * seventeen named fields from PNGs under box/ and preloads the click sound. It must run before any
 * code reads those fields, which stay null until then.
 */
package com.ralbetec.babybus.box;

import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * Static holder for the app box's textures. box_babybus_1 to box_babybus_41 are filled by
 * Textures.loadBabybus, the others by loadBox.
 */
public class BoxTextures {

	/**
	 * loadBox does not set these 41 fields, so reading them before the other loader has run gives
	 * null.
	 */
	public static Texture2D box_babybus_1;
	public static Texture2D box_babybus_2;
	public static Texture2D box_babybus_3;
	public static Texture2D box_babybus_4;
	public static Texture2D box_babybus_5;
	public static Texture2D box_babybus_6;
	public static Texture2D box_babybus_7;
	public static Texture2D box_babybus_8;
	public static Texture2D box_babybus_9;
	public static Texture2D box_babybus_10;
	public static Texture2D box_babybus_11;
	public static Texture2D box_babybus_12;
	public static Texture2D box_babybus_13;
	public static Texture2D box_babybus_14;
	public static Texture2D box_babybus_15;
	public static Texture2D box_babybus_16;
	public static Texture2D box_babybus_17;
	public static Texture2D box_babybus_18;
	public static Texture2D box_babybus_19;
	public static Texture2D box_babybus_20;
	public static Texture2D box_babybus_21;
	public static Texture2D box_babybus_22;
	public static Texture2D box_babybus_23;
	public static Texture2D box_babybus_24;
	public static Texture2D box_babybus_25;
	public static Texture2D box_babybus_26;
	public static Texture2D box_babybus_27;
	public static Texture2D box_babybus_28;
	public static Texture2D box_babybus_29;
	public static Texture2D box_babybus_30;
	public static Texture2D box_babybus_31;
	public static Texture2D box_babybus_32;
	public static Texture2D box_babybus_33;
	public static Texture2D box_babybus_34;
	public static Texture2D box_babybus_35;
	public static Texture2D box_babybus_36;
	public static Texture2D box_babybus_37;
	public static Texture2D box_babybus_38;
	public static Texture2D box_babybus_39;
	public static Texture2D box_babybus_40;
	public static Texture2D box_babybus_41;

	/**
	 * bg and bg2 load from box/bg.png and box/bg2.png, and the rest follow the same box/name.png
	 * pattern, except guidepost, which also loads a frame plist.
	 */
	public static Texture2D box_bg;
	public static Texture2D box_bg2;
	public static Texture2D box_go;
	public static Texture2D box_car;
	public static Texture2D box_panda;
	public static Texture2D box_bird;
	public static Texture2D box_share;
	public static Texture2D box_guidepost;
	public static Texture2D box_icon;
	public static Texture2D box_notinstall;
	public static Texture2D box_appinfo;
	public static Texture2D box_open;
	public static Texture2D box_download;
	public static Texture2D box_about;
	public static Texture2D box_aboutinfo;
	public static Texture2D box_downloadall;
	public static Texture2D box_mall;

	/**
	 * Reloads on every call: each field gets a new texture, and nothing checks for an earlier
	 * load.
	 */
	public static void loadBox() {
		box_bg = Texture2DUtil.makePNG("box/bg.png");
		box_bg2 = Texture2DUtil.makePNG("box/bg2.png");
		box_go = Texture2DUtil.makePNG("box/go.png");
		box_car = Texture2DUtil.makePNG("box/car.png");
		box_panda = Texture2DUtil.makePNG("box/panda.png");
		box_bird = Texture2DUtil.makePNG("box/bird.png");
		box_share = Texture2DUtil.makePNG("box/share.png");
		// One frame for each app type, named after it ("2.png" is KNOW), and "next.png".
		box_guidepost = Texture2DUtil.makePNG("box/guidepost.png", "box/guidepost.plist");
		box_icon = Texture2DUtil.makePNG("box/icon.png");
		box_notinstall = Texture2DUtil.makePNG("box/notinstall.png");
		box_appinfo = Texture2DUtil.makePNG("box/appinfo.png");
		box_open = Texture2DUtil.makePNG("box/open.png");
		box_download = Texture2DUtil.makePNG("box/download.png");
		box_about = Texture2DUtil.makePNG("box/about.png");
		box_aboutinfo = Texture2DUtil.makePNG("box/aboutinfo.png");
		box_downloadall = Texture2DUtil.makePNG("box/downloadall.png");
		box_mall = Texture2DUtil.makePNG("box/mall.png");
		// Loads the click sound by its asset path together with the textures, so it is ready when
		// the first button is pressed.
		AudioManager.preloadEffect("box_music/raw/box_click.ogg");
	}
}
