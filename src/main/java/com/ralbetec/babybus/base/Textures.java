/*
 * Loads the picture and sound assets for each screen of the game into shared static Texture2D
 * fields and preloads sound effects through AudioManager. Each public static loader fills the
 * group of fields for one screen: the start animation, the welcome layer, the game layer and the
 * settings panel. Screens read these static fields directly, so a field stays null until its
 * loader has run, and running a loader again replaces the textures it assigned. Sounds are
 * preloaded either by asset path or by R.raw resource id, depending on the loader.
 */
package com.ralbetec.babybus.base;

import com.ralbetec.babybus.base.util.LanguageUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxTextures;
import com.ralbetec.babybus.farm.xiaomitv.R;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;

/**
 * Extending BoxTextures lets the box_babybus_1 to box_babybus_41 fields assigned in loadBabybus be
 * used as inherited static fields, alongside the fields declared here.
 */
public class Textures extends BoxTextures {

	/**
	 * Loads the 41 numbered start-animation frames and their sounds. It must run before anything
	 * displays those frames.
	 */
	public static void loadBabybus() {
		// Const.PIX is held at "800_480" only while the JPG frames below load, and is then set
		// back further down. The order matters: any read of Const.PIX between these two
		// assignments sees the fixed value rather than the base-size one. If a load throws, the
		// reset never runs and Const.PIX keeps "800_480".
		Const.PIX="800_480";
		// Frame N comes from box/start/N.jpg and goes into box_babybus_N, for N from 1 to 41.
		// Adding a frame means adding both a file and a matching inherited field.
		box_babybus_1=Texture2DUtil.makeJPG("box/start/1.jpg");
		box_babybus_2=Texture2DUtil.makeJPG("box/start/2.jpg");
		box_babybus_3=Texture2DUtil.makeJPG("box/start/3.jpg");
		box_babybus_4=Texture2DUtil.makeJPG("box/start/4.jpg");
		box_babybus_5=Texture2DUtil.makeJPG("box/start/5.jpg");
		box_babybus_6=Texture2DUtil.makeJPG("box/start/6.jpg");
		box_babybus_7=Texture2DUtil.makeJPG("box/start/7.jpg");
		box_babybus_8=Texture2DUtil.makeJPG("box/start/8.jpg");
		box_babybus_9=Texture2DUtil.makeJPG("box/start/9.jpg");
		box_babybus_10=Texture2DUtil.makeJPG("box/start/10.jpg");
		box_babybus_11=Texture2DUtil.makeJPG("box/start/11.jpg");
		box_babybus_12=Texture2DUtil.makeJPG("box/start/12.jpg");
		box_babybus_13=Texture2DUtil.makeJPG("box/start/13.jpg");
		box_babybus_14=Texture2DUtil.makeJPG("box/start/14.jpg");
		box_babybus_15=Texture2DUtil.makeJPG("box/start/15.jpg");
		box_babybus_16=Texture2DUtil.makeJPG("box/start/16.jpg");
		box_babybus_17=Texture2DUtil.makeJPG("box/start/17.jpg");
		box_babybus_18=Texture2DUtil.makeJPG("box/start/18.jpg");
		box_babybus_19=Texture2DUtil.makeJPG("box/start/19.jpg");
		box_babybus_20=Texture2DUtil.makeJPG("box/start/20.jpg");
		box_babybus_21=Texture2DUtil.makeJPG("box/start/21.jpg");
		box_babybus_22=Texture2DUtil.makeJPG("box/start/22.jpg");
		box_babybus_23=Texture2DUtil.makeJPG("box/start/23.jpg");
		box_babybus_24=Texture2DUtil.makeJPG("box/start/24.jpg");
		box_babybus_25=Texture2DUtil.makeJPG("box/start/25.jpg");
		box_babybus_26=Texture2DUtil.makeJPG("box/start/26.jpg");
		box_babybus_27=Texture2DUtil.makeJPG("box/start/27.jpg");
		box_babybus_28=Texture2DUtil.makeJPG("box/start/28.jpg");
		box_babybus_29=Texture2DUtil.makeJPG("box/start/29.jpg");
		box_babybus_30=Texture2DUtil.makeJPG("box/start/30.jpg");
		box_babybus_31=Texture2DUtil.makeJPG("box/start/31.jpg");
		box_babybus_32=Texture2DUtil.makeJPG("box/start/32.jpg");
		box_babybus_33=Texture2DUtil.makeJPG("box/start/33.jpg");
		box_babybus_34=Texture2DUtil.makeJPG("box/start/34.jpg");
		box_babybus_35=Texture2DUtil.makeJPG("box/start/35.jpg");
		box_babybus_36=Texture2DUtil.makeJPG("box/start/36.jpg");
		box_babybus_37=Texture2DUtil.makeJPG("box/start/37.jpg");
		box_babybus_38=Texture2DUtil.makeJPG("box/start/38.jpg");
		box_babybus_39=Texture2DUtil.makeJPG("box/start/39.jpg");
		box_babybus_40=Texture2DUtil.makeJPG("box/start/40.jpg");
		box_babybus_41=Texture2DUtil.makeJPG("box/start/41.jpg");
		// Rebuilds the base-size value from Const.BASE_WIDTH and BASE_HEIGHT joined by an
		// underscore. For example, 1280 and 720 give "1280_720".
		Const.PIX=Const.BASE_WIDTH+"_"+Const.BASE_HEIGHT;
		// Only the voiced jingle has a Chinese variant. It comes from the raw-zh folder when
		// LanguageUtil.isChinese() is true and from raw otherwise, under the same file name.
		if (LanguageUtil.isChinese()) {
			AudioManager.preloadEffect("box_music/raw-zh/box_babybus.ogg");
		} else {
			AudioManager.preloadEffect("box_music/raw/box_babybus.ogg");
		}
		
		// The two jump sounds have no language variant, so they always load from the raw folder.
		AudioManager.preloadEffect("box_music/raw/box_jump1.ogg");
		AudioManager.preloadEffect("box_music/raw/box_jump2.ogg");
	}

	/**
	 * The frame textures are split across loaders: frame1 to frame4 are assigned in loadGameLayer
	 * and frame5 and frame6 in loadWelcomeLayer. Each one is usable only after its own loader has
	 * run.
	 */
	public static Texture2D frame1;
	public static Texture2D frame2;
	public static Texture2D frame3;
	public static Texture2D frame4;
	public static Texture2D frame5;
	public static Texture2D frame6;
	
	/**
	 * help is filled by loadWelcomeLayer, while bar, thumb and returnBtn are filled by
	 * loadSetting.
	 */
	public static Texture2D help;
	public static Texture2D bar;
	public static Texture2D thumb;
	public static Texture2D returnBtn;
	
	/**
	 * Although it belongs to the settings images, setting is loaded by loadWelcomeLayer and not by
	 * loadSetting.
	 */
	public static Texture2D setting;
	
	/**
	 * These textures make up the welcome screen and are all assigned in loadWelcomeLayer.
	 */
	public static Texture2D welcomeBg;
	public static Texture2D kiki;
	public static Texture2D maomaochong;
	public static Texture2D title;
	public static Texture2D title1;
	public static Texture2D title2;
	public static Texture2D water1;
	public static Texture2D water2;
	public static Texture2D start;
	public static Texture2D hand;

	
	
	/**
	 * Fills the welcome-screen fields together with setting, frame5, frame6 and help, then
	 * preloads the kiki sound by resource id. Each call creates new textures and overwrites the
	 * earlier references.
	 */
	public static void loadWelcomeLayer() {
		
		setting = Texture2DUtil.makePNG("setting/setting.png");
		
		welcomeBg = Texture2DUtil.makePNG("welcome/bg.png");
		frame5 = Texture2DUtil.makePNG("welcome/frame5.png");
		frame6 = Texture2DUtil.makePNG("welcome/frame6.png");
		help = Texture2DUtil.makePNG("welcome/help.png");
		// The two-argument makePNG pairs an image with a .plist of the same base name. kiki and
		// maomaochong are built this way, and the other welcome images use a single file.
		kiki = Texture2DUtil.makePNG("welcome/kiki.png", "welcome/kiki.plist");
		maomaochong = Texture2DUtil.makePNG("welcome/maomaochong.png", "welcome/maomaochong.plist");
		title = Texture2DUtil.makePNG("welcome/title.png");
		title1 = Texture2DUtil.makePNG("welcome/title1.png");
		title2 = Texture2DUtil.makePNG("welcome/title2.png");
		water1 = Texture2DUtil.makePNG("welcome/water1.png");
		water2 = Texture2DUtil.makePNG("welcome/water2.png");
		start = Texture2DUtil.makePNG("welcome/start.png");
		hand = Texture2DUtil.makePNG("welcome/hand.png");
		// Unlike loadBabybus, this preload takes a generated R.raw resource id rather than an
		// asset path string.
		AudioManager.preloadEffect(R.raw.kiki);
		
	}
	
	/**
	 * These fields cover the main game scene, the per-level backgrounds, the characters, the crops
	 * and pests, and the level-complete screen. All of them are filled by loadGameLayer.
	 */
	public static Texture2D gameBg;
	public static Texture2D land;
	public static Texture2D grass1;
	public static Texture2D grass2;
	public static Texture2D grass3;
	public static Texture2D grass4;
	public static Texture2D guide;
	public static Texture2D hole;
	public static Texture2D number1;
	public static Texture2D number2;
	public static Texture2D items;
	
	public static Texture2D action1;
	public static Texture2D action2;
	public static Texture2D action3;
	public static Texture2D action4;
	public static Texture2D action5;
	public static Texture2D action6;
	
	public static Texture2D sun;
	public static Texture2D btn;
	public static Texture2D bg2;
	public static Texture2D bg3;
	public static Texture2D panda;
	public static Texture2D panda_think;
	public static Texture2D panda_cry;
	public static Texture2D worm_happy;
	public static Texture2D zz;
	public static Texture2D bg4;
	
	public static Texture2D pesticide;
	public static Texture2D pumpkin;
	public static Texture2D chili;
	public static Texture2D corn;
	public static Texture2D radish;
	public static Texture2D eggplant;
	public static Texture2D vegetable;
	public static Texture2D bug1;
	public static Texture2D bug2;
	public static Texture2D bug3;
	public static Texture2D fire;
	
	/**
	 * Although they belong to the pass screen, the pass_ textures are also assigned in
	 * loadGameLayer, so they are ready as soon as the game layer is loaded.
	 */
	public static Texture2D pass_bg;
	public static Texture2D pass_action1;
	public static Texture2D pass_action2;
	public static Texture2D pass_action3;
	public static Texture2D pass_action4;
	public static Texture2D pass_action5;
	public static Texture2D pass_action6;
	public static Texture2D pass_sun;
	public static Texture2D pass_items;
	
    public static Texture2D stars;
    
    /**
     * effect and background are assigned only by loadSetting.
     */
    public static Texture2D effect;
    public static Texture2D background;
	
	/**
	 * Loads every texture and sound effect that gameplay and the pass screen need in one call.
	 * Nothing here depends on Const.PIX being changed the way loadBabybus changes it.
	 */
	public static void loadGameLayer() {
		
		//背景
		gameBg = Texture2DUtil.makePNG("game/bg.png");
		land = Texture2DUtil.makePNG("game/land.png");
		grass1 = Texture2DUtil.makePNG("game/grass1.png");
		grass2 = Texture2DUtil.makePNG("game/grass2.png");
		grass3 = Texture2DUtil.makePNG("game/grass3.png");
		grass4 = Texture2DUtil.makePNG("game/grass4.png");
		guide = Texture2DUtil.makePNG("game/guide.png");
		
		hole = Texture2DUtil.makePNG("game/hole.png");
		
		//道具
		number1 = Texture2DUtil.makePNG("game/number1.png", "game/number1.plist");
		number2 = Texture2DUtil.makePNG("game/number2.png", "game/number2.plist");
		items = Texture2DUtil.makePNG("game/items.png", "game/items.plist");
		
		action1 = Texture2DUtil.makePNG("game/action1.png", "game/action1.plist");
		action2 = Texture2DUtil.makePNG("game/action2.png", "game/action2.plist");
		action3 = Texture2DUtil.makePNG("game/action3.png", "game/action3.plist");
		action4 = Texture2DUtil.makePNG("game/action4.png", "game/action4.plist");
		action5 = Texture2DUtil.makePNG("game/action5.png", "game/action5.plist");
		action6 = Texture2DUtil.makePNG("game/action6.png", "game/action6.plist");
		
		sun = Texture2DUtil.makePNG("game/sun.png", "game/sun.plist");
		btn = Texture2DUtil.makePNG("game/btn.png", "game/btn.plist");
		
		chili = Texture2DUtil.makePNG("game/chili.png", "game/chili.plist");
		corn = Texture2DUtil.makePNG("game/corn.png", "game/corn.plist");
		eggplant = Texture2DUtil.makePNG("game/eggplant.png", "game/eggplant.plist");
		pumpkin = Texture2DUtil.makePNG("game/pumpkin.png", "game/pumpkin.plist");
		radish = Texture2DUtil.makePNG("game/radish.png", "game/radish.plist");
		
		vegetable = Texture2DUtil.makePNG("game/vegetable.png", "game/vegetable.plist");
		
		bug1 = Texture2DUtil.makePNG("game/bug1.png", "game/bug1.plist");
		bug2 = Texture2DUtil.makePNG("game/bug2.png", "game/bug2.plist");
		bug3 = Texture2DUtil.makePNG("game/bug3.png", "game/bug3.plist");
		
		pesticide = Texture2DUtil.makePNG("game/pesticide.png", "game/pesticide.plist");
		
		// frame1 to frame4 are assigned here rather than in loadWelcomeLayer with frame5 and
		// frame6.
		frame1 = Texture2DUtil.makePNG("game/frame1.png");
		frame2 = Texture2DUtil.makePNG("game/frame2.png");
		frame3 = Texture2DUtil.makePNG("game/frame3.png");
		frame4 = Texture2DUtil.makePNG("game/frame4.png");
		
		bg2 = Texture2DUtil.makePNG("game/bg2.png");
		panda = Texture2DUtil.makePNG("game/panda.png", "game/panda.plist");
		panda_think = Texture2DUtil.makePNG("game/panda_think.png", "game/panda_think.plist");
		
		
		bg3 = Texture2DUtil.makePNG("game/bg3.png");
	    zz = Texture2DUtil.makePNG("game/zz.png", "game/zz.plist");
		bg4 = Texture2DUtil.makePNG("game/bg4.png");
		worm_happy = Texture2DUtil.makePNG("game/worm_happy.png", "game/worm_happy.plist");
		panda_cry = Texture2DUtil.makePNG("game/panda_cry.png", "game/panda_cry.plist");
		
		// The pass screen assets come from the pass folder, not from the game folder.
		pass_bg = Texture2DUtil.makePNG("pass/pass_bg.png");
		pass_items = Texture2DUtil.makePNG("pass/pass_items.png", "pass/pass_items.plist");
		btn = Texture2DUtil.makePNG("game/btn.png", "game/btn.plist");
		pass_action2 = Texture2DUtil.makePNG("pass/pass_action2.png", "pass/pass_action2.plist");
		pass_action3 = Texture2DUtil.makePNG("pass/pass_action3.png", "pass/pass_action3.plist");
		pass_action4 = Texture2DUtil.makePNG("pass/pass_action4.png", "pass/pass_action4.plist");
		pass_action5 = Texture2DUtil.makePNG("pass/pass_action5.png", "pass/pass_action5.plist");
		
		pass_action1 = Texture2DUtil.makePNG("pass/pass_action1.png", "pass/pass_action1.plist");
		pass_sun = Texture2DUtil.makePNG("pass/pass_sun.png", "pass/pass_sun.plist");
		
		pass_action6 = Texture2DUtil.makePNG("pass/pass_action6.png", "pass/pass_action6.plist");
		
		// Gameplay sound effects are preloaded by resource id. The sounds go through AudioManager
		// rather than into fields, so they are not reachable through this class.
		AudioManager.preloadEffect(R.raw.daoju_fly);
		AudioManager.preloadEffect(R.raw.earth_in);
		AudioManager.preloadEffect(R.raw.grass_in);
		AudioManager.preloadEffect(R.raw.question_in);
		AudioManager.preloadEffect(R.raw.answer_right);
		AudioManager.preloadEffect(R.raw.answer_wrong);
		AudioManager.preloadEffect(R.raw.worm_laugh_1);
		AudioManager.preloadEffect(R.raw.worm_laugh_2);
		AudioManager.preloadEffect(R.raw.worm_laugh_3);
		AudioManager.preloadEffect(R.raw.panda_in);
		AudioManager.preloadEffect(R.raw.panda_out);
		AudioManager.preloadEffect(R.raw.worm_killer);
		AudioManager.preloadEffect(R.raw.worm_die_1);
		AudioManager.preloadEffect(R.raw.worm_die_2);
		AudioManager.preloadEffect(R.raw.worm_die_3);
		AudioManager.preloadEffect(R.raw.worm_eat);
		AudioManager.preloadEffect(R.raw.panda_hello);
		AudioManager.preloadEffect(R.raw.game_lose);
		AudioManager.preloadEffect(R.raw.level_up);
		AudioManager.preloadEffect(R.raw.panda_cry);
		AudioManager.preloadEffect(R.raw.ware_flip);
		AudioManager.preloadEffect(R.raw.basket_to_frame);
		AudioManager.preloadEffect(R.raw.frame_to_warehouse);
		AudioManager.preloadEffect(R.raw.number_right);
		AudioManager.preloadEffect(R.raw.panda_ao);
		AudioManager.preloadEffect(R.raw.panda_think);
		AudioManager.preloadEffect(R.raw.question_flip);
		AudioManager.preloadEffect(R.raw.number_click);
		AudioManager.preloadEffect(R.raw.ware_bright);
		
		// There is one preloaded sound for each level from 1 to 8, and one for pass.
		AudioManager.preloadEffect(R.raw.level1);
		AudioManager.preloadEffect(R.raw.level2);
		AudioManager.preloadEffect(R.raw.level3);
		AudioManager.preloadEffect(R.raw.level4);
		AudioManager.preloadEffect(R.raw.level5);
		AudioManager.preloadEffect(R.raw.level6);
		AudioManager.preloadEffect(R.raw.level7);
		AudioManager.preloadEffect(R.raw.level8);
		
		AudioManager.preloadEffect(R.raw.pass);
		
	}
	
	/**
	 * Fills the settings-panel fields: the return button, the effect and background images, and
	 * the slider bar and thumb. It does not load setting itself, which comes from
	 * loadWelcomeLayer.
	 */
	public static void loadSetting() {
		returnBtn = Texture2DUtil.makePNG("setting/returnBtn.png");
		effect = Texture2DUtil.makePNG("setting/effect.png");
		background = Texture2DUtil.makePNG("setting/background.png");
		bar = Texture2DUtil.makePNG("setting/bar.png");
		thumb = Texture2DUtil.makePNG("setting/thumb.png");
	}
}
