/*
 * Tests the box pages against a seeded app table and a stubbed package manager. Each test builds
 * the same state in start, then drives the pages as a user would: touch builds a screen event from
 * scene coordinates, and swipe and tap send such events through the activity's view. page and find
 * read the result back from the running scene. Downloads and the mall link go to a local
 * BoxServer, reached through the JVM proxy properties.
 */
package com.ralbetec.babybus.box;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.ViewGroup;

import appbox.BoxServer;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.box.bo.BoxLayer3Bo;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.sprite.BoxLayer3_GuidePost2;
import com.ralbetec.babybus.farm.xiaomitv.MainActivity;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	MainActivity activity;

	/**
	 * Two apps of type OTHER, the type of this app, which is not listed; com.a is installed.
	 */
	@Before
	public void start() {
		activity = Robolectric.setupActivity(MainActivity.class);
		// Opening and closing through DataBaseBo first makes sure box2.db and its app table exist
		// before the raw inserts below.
		DataBaseBo.openOrCreateDatabase2();
		DataBaseBo.closeDatabase2();
		SQLiteDatabase db = activity.openOrCreateDatabase("box2.db", 0, null);
		for (Object[] row : new Object[][] { { "com.a", "A", BoxConst.OTHER }, { "com.b", "B", BoxConst.OTHER },
				{ "com.c", "C", BoxConst.KNOW } }) {
			// Rows are (package, name, type) in column order; com.c has type KNOW, and each page
			// expects exactly two icons, so it must be left out.
			db.execSQL("INSERT INTO app VALUES (?, ?, ?)", row);
		}
		db.close();
		PackageInfo info = new PackageInfo();
		info.packageName = "com.a";
		// Only com.a is known to the shadow package manager, so com.b counts as not installed.
		shadowOf(activity.getPackageManager()).installPackage(info);
	}

	@Test
	public void eachPageShowsTheAppsOfItsTypeAndMarksTheOnesNotInstalled() {
		for (SYLayer page : new SYLayer[] { new BoxLayer3(), new BoxLayer32() }) {
			// The test takes index 0 as com.a, which is installed, and index 1 as com.b, which is
			// not.
			List<Node> icons = find(page, Textures.box_icon);
			assertEquals(2, icons.size());
			assertEquals(0, find(icons.get(0), Textures.box_notinstall).size());
			assertEquals(1, find(icons.get(1), Textures.box_notinstall).size());
			// assertSame requires the very rect object the frame manager hands out for frame
			// 5.png, not an equal copy.
			assertSame(SYZwoptexManager.getFrameRect("box/guidepost.plist", "5.png"),
					((Sprite) find(page, Textures.box_guidepost).get(0)).getTextureRect());
		}
		BoxLayer32 page2 = new BoxLayer32();
		assertEquals(1, find(page2, Textures.box_bg2).size());
		assertTrue(page2.bo.nextstation instanceof BoxLayer3_GuidePost2);
		assertEquals(BoxConst.NEXT2, page2.bo.nextstation.id);
	}

	@Test
	public void swipeOrNextStationTapTurnsThePageUnlessAnAppIsShown() {
		// The stub agents keep events in static lists that outlive each test, so they are cleared
		// before counting.
		MobclickAgent.events.clear();
		TCAgent.events.clear();
		swipe();
		assertTrue(page() instanceof BoxLayer32);
		tap(((BoxLayer32) page()).bo.nextstation);
		assertTrue(page() instanceof BoxLayer3);
		// Two flips, the swipe and the tap, give two events in each agent.
		assertEquals(Arrays.asList("box_nextstation_flip_time", "box_nextstation_flip_time"), MobclickAgent.events);
		assertEquals(Arrays.asList("Flip_NextStation", "Flip_NextStation"), TCAgent.events);
		// Tapping an icon opens its app info, and while that is shown the swipe must leave the
		// page as it is.
		tap(find(page(), Textures.box_icon).get(0));
		swipe();
		assertTrue(page() instanceof BoxLayer3);
	}

	@Test
	public void buttonsShareShowAboutDownloadAndOpenTheMall() throws Exception {
		// Port 0 lets the server take any free port.
		BoxServer server = new BoxServer(folder.getRoot(), 0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
		try {
			FileUtils.write(new File(folder.getRoot(), "en.appbox.example/app/com.b.apk"), "apk B", "UTF-8");
			swipe();
			// Two swipes go from page 3 to 32 and back to 3.
			swipe();
			BoxLayer3Bo bo = ((BoxLayer3) page()).bo;
			tap(find(page(), Textures.box_mall).get(0));
			Intent mall = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, mall.getAction());
			assertEquals(BoxConst.HOST_PRE + "mall/", mall.getDataString());

			tap(find(page(), Textures.box_about).get(0));
			assertTrue(find(page(), Textures.box_aboutinfo).get(0).isVisible());
			tap(find(page(), Textures.box_about).get(0));
			assertFalse(find(page(), Textures.box_aboutinfo).get(0).isVisible());

			File apkB = new File(BoxConst.SDCARD_APK_PATH + "com.b.apk");
			// Download-all fetches only apps that are not installed: com.b's apk arrives, and
			// com.a's is never written.
			tap(find(page(), Textures.box_downloadall).get(0));
			waitFor(apkB, "apk B");
			assertFalse(new File(BoxConst.SDCARD_APK_PATH + "com.a.apk").exists());

			tap(find(page(), Textures.box_icon).get(0));
			assertEquals(1, find(page().getChild(bo.appinfo_tag), Textures.box_open).size());
			tap(page().getChild(bo.appinfo_tag));
			assertNull(page().getChild(bo.appinfo_tag));
			// Deleting the apk first makes the next waitFor prove a fresh download from the
			// panel's button.
			apkB.delete();
			tap(find(page(), Textures.box_icon).get(1));
			tap(find(page().getChild(bo.appinfo_tag), Textures.box_download).get(0));
			waitFor(apkB, "apk B");

			tap(find(page(), Textures.box_share).get(0));
			assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
		} finally {
			System.clearProperty("http.proxyHost");
			server.stop();
		}
	}

	/**
	 * Polls every 50 ms for at most 100 rounds, about 5 seconds, because the file is written after
	 * the tap returns. The final assert then fails with the file's actual content.
	 */
	static void waitFor(File file, String content) throws Exception {
		for (int i = 0; i < 100 && !(file.exists() && FileUtils.readFileToString(file, "UTF-8").equals(content)); i++) {
			Thread.sleep(50);
		}
		assertEquals(content, FileUtils.readFileToString(file, "UTF-8"));
	}

	static Node page() {
		return Director.getInstance().getRunningScene().getChildren().get(0);
	}

	void touch(int action, float x, float y) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// x and y are in GL space, with the origin at the bottom left. convertToGL flips y against
		// the screen height, which turns it into a screen y for the event: on a screen 800 high, y
		// 300 becomes 500.
		content.getChildAt(0).dispatchTouchEvent(
				MotionEvent.obtain(0, 0, action, x, Director.getInstance().convertToGL(x, y).y, 0));
	}

	void swipe() {
		// A 200 px drag to the right at one height.
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		touch(MotionEvent.ACTION_MOVE, 300, 300);
		touch(MotionEvent.ACTION_UP, 300, 300);
	}

	void tap(Node node) {
		// Aims a third of the way into the node from its bottom-left corner, converted through its
		// parents to scene space; a DOWN then UP there clicks a button.
		WYPoint p = node.convertToWorldSpace(node.getWidth() / 3, node.getHeight() / 3);
		touch(MotionEvent.ACTION_DOWN, p.x, p.y);
		touch(MotionEvent.ACTION_UP, p.x, p.y);
	}

	/**
	 * The node and its descendants that show the texture.
	 */
	static List<Node> find(Node node, Texture2D texture) {
		List<Node> found = new ArrayList<Node>();
		// A button is matched by the sprite of its normal state, but it is the button itself that
		// gets collected.
		Node shown = node instanceof Button ? ((Button) node).getNormalState() : node;
		if (shown instanceof Sprite && ((Sprite) shown).getTexture() == texture) found.add(node);
		// Depth first, each node before its children, so results follow child order.
		for (Node child : node.getChildren()) found.addAll(find(child, texture));
		return found;
	}
}
