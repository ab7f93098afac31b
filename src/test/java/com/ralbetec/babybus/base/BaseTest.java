/*
 * Robolectric tests that attach the Director to a test activity before each case, then check the
 * texture loaders, the language fallback for art paths, position data and the sound button. Tests
 * that change global state, such as the locale, the PostionUtil roots or SoundBtn.isMute, put it
 * back in finally blocks or at the end.
 */
package com.ralbetec.babybus.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralbetec.babybus.base.sprite.SoundBtn;
import com.ralbetec.babybus.base.util.PostionUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.farm.xiaomitv.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.WYGLSurfaceView;
import com.wiyun.engine.sound.AudioManager;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class BaseTest {

	@Before
	public void attach() {
		// Every test needs the Director attached, because the asset and preference helpers read
		// its context.
		Director.getInstance().attachInView(new WYGLSurfaceView(Robolectric.setupActivity(Activity.class)));
	}

	@Test
	public void loadsFillTheirFieldsPlistsAndSounds() {
		// Clearing the fields first shows that these loaders set them, not an earlier test.
		Textures.box_babybus_41 = Textures.kiki = Textures.btn = Textures.thumb = null;
		Textures.loadBabybus();
		Textures.loadWelcomeLayer();
		Textures.loadGameLayer();
		Textures.loadSetting();
		// The jpg comes from 800_480 while PIX reads 1280_720 afterwards, so the loaders restore
		// PIX.
		assertEquals("800_480/box/start/41.jpg", Textures.box_babybus_41.getPath());
		assertEquals("1280_720", Const.PIX);
		assertEquals(256, Textures.kiki.getWidth(), 0);
		assertEquals(40, Textures.thumb.getHeight(), 0);
		// x 100 for frame 9.png shows the game button plist was registered.
		assertEquals(100, SYZwoptexManager.getFrameRect("game/btn.plist", "9.png").x, 0);
		// The preload set mixes asset paths and raw resource ids, so both kinds are checked
		// together.
		assertTrue(AudioManager.preloaded.containsAll(Arrays.asList("box_music/raw/box_babybus.ogg",
				"box_music/raw/box_jump2.ogg", R.raw.kiki, R.raw.level8, R.raw.pass)));
	}

	@Test
	public void reconfigPathTriesTheLanguageThenZhThenTheBase() {
		try {
			Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
			assertEquals("1280_720_zh/welcome/title.png", Texture2DUtil.reconfigPath("welcome/title.png"));
			Locale.setDefault(Locale.TRADITIONAL_CHINESE);
			// Traditional Chinese maps to "zht", which has no title.png here, so the lookup falls
			// back to zh.
			assertEquals("1280_720_zh/welcome/title.png", Texture2DUtil.reconfigPath("welcome/title.png"));
			// title1.png has no zh copy, so it comes from the base folder.
			assertEquals("1280_720/welcome/title1.png", Texture2DUtil.reconfigPath("welcome/title1.png"));
			Locale.setDefault(Locale.FRANCE);
			assertEquals("1280_720/welcome/title.png", Texture2DUtil.reconfigPath("welcome/title.png"));
			// A file found nowhere still gets the base path, and a "not Found" line is logged
			// under the LogUtil tag.
			assertEquals("1280_720/none.png", Texture2DUtil.reconfigPath("none.png"));
			List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("babybus");
			assertEquals("1280_720/none.png not Found", logs.get(logs.size() - 1).msg);
		} finally {
			// The locale is global, so it is reset even when an assertion fails.
			Locale.setDefault(Locale.US);
		}
	}

	@Test
	public void positionsReadTheLanguageFileFirst() throws Exception {
		assertEquals(1180, PostionUtil.sprite_pos("box", "next", "x"), 0);
		Element root = PostionUtil.root;
		Element rootLang = PostionUtil.root_lang;
		try {
			PostionUtil.root = parse("<p><box><bg><x>1</x><y>2</y><move><a>3</a><b>5</b><a>4</a></move></bg></box></p>");
			PostionUtil.root_lang = parse("<p><box><bg><x>9</x></bg></box></p>");
			// The group matches regardless of case, and the language root's x 9 wins over the base
			// root's 1.
			assertEquals(9, PostionUtil.sprite_pos("Box", "bg", "x"), 0);
			// The language root has no y, so the base root's 2 is used.
			assertEquals(2, PostionUtil.sprite_pos("box", "bg", "y"), 0);
			assertEquals(0, PostionUtil.sprite_pos("box", "car", "x"), 0);
			// Action values keep document order, duplicates included: a, b, a give 3, 5, 4.
			assertEquals(Arrays.asList(3f, 5f, 4f), PostionUtil.sprite_action("box", "bg", "move"));
			// An absent action gives null, not an empty list.
			assertNull(PostionUtil.sprite_action("box", "bg", "jump"));
		} finally {
			PostionUtil.root = root;
			PostionUtil.root_lang = rootLang;
		}
	}

	static Element parse(String xml) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getDocumentElement();
	}

	@Test
	public void soundButtonTogglesEachKindBothWays() {
		Textures.loadGameLayer();
		int[] kinds = { SoundBtn.ALL_SOUND_OFF, SoundBtn.BACKGROUND_SOUND_OFF, SoundBtn.EFFECT_SOUND_OFF };
		// Rows follow kinds as {background, effect}: all-off zeroes both, background-off zeroes
		// only the background, and effect-off zeroes only effects, while the other stays at 0.5.
		float[][] muted = { { 0, 0 }, { 0, .5f }, { .5f, 0 } };
		float[][] unmuted = { { 1, 1 }, { 1, .5f }, { .5f, 1 } };
		for (int i = 0; i < kinds.length; i++) {
			// isMute is static and shared, so each kind starts unmuted.
			SoundBtn.isMute = false;
			SYButton btn = SoundBtn.make(0, 0, kinds[i]);
			// assertSame shows the button uses the very rect object the manager holds for 8.png.
			assertSame(SYZwoptexManager.getFrameRect("game/btn.plist", "8.png"), ((Sprite) btn.getNormalState()).getTextureRect());
			setVolumes(.5f);
			btn.click();
			assertTrue(SoundBtn.isMute);
			assertVolumes(muted[i]);
			assertEquals("1280_720/base/sound_off.png", ((Sprite) btn.getNormalState()).getTexture().getPath());
			setVolumes(.5f);
			btn.click();
			assertFalse(SoundBtn.isMute);
			assertVolumes(unmuted[i]);
			assertEquals("1280_720/base/sound_on.png", ((Sprite) btn.getNormalState()).getTexture().getPath());
		}
		// A button made while muted shows 9.png, and the flag is cleared afterwards for later
		// tests.
		SoundBtn.isMute = true;
		assertSame(SYZwoptexManager.getFrameRect("game/btn.plist", "9.png"),
				((Sprite) SoundBtn.make(0, 0).getNormalState()).getTextureRect());
		SoundBtn.isMute = false;
	}

	static void setVolumes(float volume) {
		AudioManager.setBackgroundVolume(volume);
		AudioManager.setEffectVolume(volume);
	}

	static void assertVolumes(float[] volumes) {
		assertEquals(volumes[0], AudioManager.getBackgroundVolume(), 0);
		assertEquals(volumes[1], AudioManager.getEffectVolume(), 0);
	}
}
