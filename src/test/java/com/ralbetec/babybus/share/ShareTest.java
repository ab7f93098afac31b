/*
 * Tests ShareNoAdBo, which fetches a share config and an ad image over HTTP, keeps them in
 * preferences and on the card, shows a share banner and sends the share. Each test gets a fresh
 * BoxServer on a temporary folder, reached through the JVM proxy properties. serve and serveConfig
 * put the answers in place before the code under test runs, and results that arrive after a call
 * returns are awaited with waitUntil.
 */
package com.ralbetec.babybus.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import appbox.BoxServer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.util.SharedPreUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.farm.xiaomitv.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.WYGLSurfaceView;

import java.io.File;
import java.util.concurrent.Callable;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Preference key holding the time of the last config fetch, which the 8-hour check compares
	 * against.
	 */
	static final String KEY = "shareNoAd_lastUpdateTime_en";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Activity activity;
	BoxServer server;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.setupActivity(Activity.class);
		// Gives the Director a view, so Director.getContext() has a context to return.
		Director.getInstance().attachInView(new WYGLSurfaceView(activity));
		server = new BoxServer(folder.getRoot(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		server.stop();
	}

	void serve(String path, byte[] body) throws Exception {
		FileUtils.writeByteArrayToFile(new File(folder.getRoot(), "en.appbox.example/" + path), body);
	}

	void serveConfig(String json) throws Exception {
		// Single quotes let the JSON be written without escapes; they become double quotes before
		// serving.
		serve("api/checkNoAd.php", json.replace('\'', '"').getBytes("UTF-8"));
	}

	static void waitUntil(Callable<Boolean> done) throws Exception {
		// About 5 seconds of 50 ms polls, then one last assert, so a timeout fails the test.
		for (int i = 0; i < 100 && !done.call(); i++) Thread.sleep(50);
		assertTrue(done.call());
	}

	byte[] png() throws Exception {
		// A real image from the assets, used as the served ad and to compare sizes.
		return IOUtils.toByteArray(activity.getAssets().open("noad/en/default.png"));
	}

	@Test
	public void addShareNoAdStoresTheConfigAndFetchesTheImageInsideTheFolder() throws Exception {
		// Removing any earlier copy makes the length check below prove this fetch.
		new File(BoxConst.SDCARD_IMG_PATH + "ad/a.png").delete();
		serveConfig("{'open':'1','title':'T','ad_img':'ad/a.png','content':'C'}");
		serve("ad/a.png", png());
		new ShareNoAdBo().addShareNoAd();
		assertTrue(ShareNoAdBo.isOpen());
		assertEquals("T", ShareNoAdBo.getShareTitle());
		assertEquals("C", ShareNoAdBo.getShareContent());
		assertEquals(BoxConst.HOST_PRE + "ad/a.png", ShareNoAdBo.getShareImageUrl());
		assertEquals(png().length, new File(BoxConst.SDCARD_IMG_PATH + "ad/a.png").length());

		// A config with open 0 changes nothing: the stored state stays open, with title T.
		serveConfig("{'open':'0','title':'U','ad_img':'ad/b.png'}");
		new ShareNoAdBo().addShareNoAd();
		assertTrue(ShareNoAdBo.isOpen());
		assertEquals("T", ShareNoAdBo.getShareTitle());

		// An image path climbing out with .. is refused: the stored name stays ad/a.png, and no
		// file lands outside the image folder.
		serveConfig("{'open':'1','title':'T','ad_img':'../out.png','content':'C'}");
		serve("out.png", png());
		new ShareNoAdBo().addShareNoAd();
		assertEquals("ad/a.png", ShareNoAdBo.getShareImageName());
		assertFalse(new File(BoxConst.SDCARD_IMG_PATH + "../out.png").exists());
	}

	@Test
	public void checkUpdateCopiesTheDefaultImageAndFetchesOnceIn8Hours() throws Exception {
		File defaultImg = new File(BoxConst.SDCARD_IMG_PATH + "img/noad/en/default.png");
		defaultImg.delete();
		serveConfig("{'open':'1','title':'T','ad_img':'ad/c.png','content':'C'}");
		// The default image is copied before checkUpdate returns, but the config arrives later,
		// hence waitUntil.
		new ShareNoAdBo().checkUpdate();
		assertEquals(png().length, defaultImg.length());
		long first = SharedPreUtil.getValueLong(activity, KEY);
		assertTrue(first > 0);
		waitUntil(() -> "T".equals(ShareNoAdBo.getShareTitle()));

		// Overwriting the copy shows that a second call within 8 hours neither copies again nor
		// stores a new time.
		FileUtils.write(defaultImg, "kept", "UTF-8");
		serveConfig("{'open':'1','title':'U','ad_img':'ad/c.png','content':'C'}");
		new ShareNoAdBo().checkUpdate();
		assertEquals(first, SharedPreUtil.getValueLong(activity, KEY));
		assertEquals("kept", FileUtils.readFileToString(defaultImg, "UTF-8"));

		// Moves the stored time back 8 hours plus 1 ms (8*60*60*1000 = 28,800,000 ms), so the gap
		// is just over 8 hours and a fetch runs.
		SharedPreUtil.setValue(activity, KEY, first - 8 * 60 * 60 * 1000 - 1);
		new ShareNoAdBo().checkUpdate();
		waitUntil(() -> "U".equals(ShareNoAdBo.getShareTitle()));
		assertTrue(SharedPreUtil.getValueLong(activity, KEY) >= first);
	}

	@Test
	public void bannerShowsWhileOpenAndNotSharedAndLeavesOnShare() {
		SYLayer layer = new SYLayer();
		new ShareNoAdBo().addView(layer);
		// share_open_en is not yet set, so nothing is added.
		assertEquals(0, layer.getChildren().size());
		SharedPreUtil.setValue("share_open_en", "1");
		new ShareNoAdBo().addView(layer);
		assertSame(ShareNoAdBo.mLayer, layer.getChildren().get(0));
		assertTrue(ShareNoAdBo.isAdShowed());

		ShareNoAdButton btn = null;
		for (Node node : ShareNoAdBo.mLayer.getChildren()) {
			// Keeps the last ShareNoAdButton among the banner's children.
			if (node instanceof ShareNoAdButton) btn = (ShareNoAdButton) node;
		}
		// One click shows the tip, starts a chooser, marks the share as done and removes the
		// banner; after that, addView adds nothing.
		btn.click();
		assertTrue(btn.tip.isVisible());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		assertTrue(ShareNoAdBo.isSharedOver());
		assertFalse(ShareNoAdBo.isAdShowed());
		assertEquals(0, layer.getChildren().size());
		new ShareNoAdBo().addView(layer);
		assertEquals(0, layer.getChildren().size());
	}

	@Test
	public void shareSendsTheDownloadedImageOnlyWhenWhole() throws Exception {
		File img = new File(BoxConst.SDCARD_IMG_PATH + "ad/share.png");
		FileUtils.writeByteArrayToFile(img, png());
		serve("ad/share.png", png());
		// Names the image to share, relative to SDCARD_IMG_PATH.
		SharedPreUtil.setValue("share_img_en", "ad/share.png");
		ShareNoAdBo.share();
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(img), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(activity.getString(R.string.share_content)));
		assertEquals(1, shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).size());

		// A file shorter than the served one counts as unfinished: share falls back to the default
		// image and fetches again until the lengths match.
		FileUtils.write(img, "half", "UTF-8");
		ShareNoAdBo.share();
		send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Uri.fromFile(new File(BoxConst.SDCARD_IMG_PATH + "img/noad/en/default.png")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
		waitUntil(() -> img.length() == png().length);
	}
}
