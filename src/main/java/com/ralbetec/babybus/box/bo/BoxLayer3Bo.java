/*
 * Builds the first box page on a given layer. Each add method places a sprite or button at the x
 * and y read for its key from the "box" position data. Buttons call back into this bo by method
 * name through a TargetSelector that passes one float. The app list for a type comes from database
 * 2, and its indexes drive the icon buttons, their not-installed marks and the info panel. Install
 * state is checked with the package manager, and missing apps are downloaded on a background
 * thread to the SD card.
 */
package com.ralbetec.babybus.box.bo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.base.util.PostionUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.box.sprite.BoxLayer3_GuidePost;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 盒子第一页的bo. Sprites are placed from the "box" entries of position.xml.
 */
public class BoxLayer3Bo extends BoxBo {
	/**
	 * The single info panel on the layer carries this tag, and closeAppInfo finds it by the tag.
	 */
	public int appinfo_tag = 100;
	public BoxLayer3_GuidePost nextstation;

	SYLayer layer;
	SYSprite about;
	/**
	 * apps and icons share indexes: icon i was made for apps.get(i), and showNotInstallIcon and
	 * the icon selectors depend on that.
	 */
	List<String> apps = new ArrayList<String>();
	List<SYButton> icons = new ArrayList<SYButton>();

	public BoxLayer3Bo(SYLayer layer) {
		this.layer = layer;
	}

	public void addBoxLayer3Bg() {
		addSprite(Textures.box_bg, "bg");
	}

	public void addGoImage() {
		addSprite(Textures.box_go, "go");
	}

	public void addCar() {
		addSprite(Textures.box_car, "car");
	}

	public void addPandaAndBird() {
		addSprite(Textures.box_panda, "panda");
		addSprite(Textures.box_bird, "bird");
	}

	public void addShareBtn() {
		addButton(Textures.box_share, "share", "share");
	}

	public void share(float time) {
		ShareNoAdBo.share();
	}

	public void addGuidepost(int appType) {
		// The type's post uses the frame named after the type number, e.g. type 2 reads "2.png",
		// and the guidepost plist must already be loaded.
		place(makeGuidepost(SYZwoptexManager.getFrameRect("box/guidepost.plist", appType + ".png"), appType), "guidepost");
		nextstation = place(makeGuidepost(SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"), NEXT), "next");
	}

	/**
	 * Subclasses override this factory to supply their own post class and id.
	 */
	BoxLayer3_GuidePost makeGuidepost(WYRect rect, int id) {
		return new BoxLayer3_GuidePost(this, Textures.box_guidepost, rect, id);
	}

	/**
	 * One icon for each app of the type in database 2, which must be open.
	 */
	public void addAppScrollerLayer(int appType) {
		Layer scroller = place(Layer.make(), "scroller");
		apps = DataBaseBo.getApps2(appType);
		for (int i = 0; i < apps.size(); i++) {
			SYButton icon = SYButton.make(Textures.box_icon, null,
					new TargetSelector(this, "showAppInfo(float,int)", new Object[] { 0f, i }),
					i * Textures.box_icon.getWidth() * 1.2f, 0);
			icons.add(icon);
			scroller.addChild(icon);
		}
	}

	public void showNotInstallIcon() {
		for (int i = 0; i < icons.size(); i++) {
			if (!isInstalled(apps.get(i))) {
				SYSprite mark = new SYSprite(Textures.box_notinstall);
				mark.setPosition(icons.get(i).getWidth(), icons.get(i).getHeight());
				icons.get(i).addChild(mark);
			}
		}
	}

	/**
	 * The app's panel, tagged appinfo_tag: its button opens the app or downloads it, a tap on the
	 * panel elsewhere closes it.
	 */
	public void showAppInfo(float time, int index) {
		// Closing first keeps at most one panel on the layer.
		closeAppInfo(0);
		SYButton panel = SYButton.make(Textures.box_appinfo, null,
				new TargetSelector(this, "closeAppInfo(float)", new Object[] { 0f }),
				getPos("appinfo", "x"), getPos("appinfo", "y"));
		// Install state is read when the panel opens, so the button matches the device at that
		// moment.
		Texture2D texture = isInstalled(apps.get(index)) ? Textures.box_open : Textures.box_download;
		panel.addChild(SYButton.make(texture, null,
				new TargetSelector(this, "openOrDownload(float,int)", new Object[] { 0f, index }),
				panel.getWidth() / 2, panel.getHeight() / 4));
		layer.addChild(panel, 50, appinfo_tag);
	}

	public void closeAppInfo(float time) {
		Node panel = layer.getChild(appinfo_tag);
		// When no panel is shown the lookup gives null and nothing happens.
		if (panel != null) layer.removeChild(panel, true);
	}

	public void openOrDownload(float time, int index) {
		String packageName = apps.get(index);
		if (isInstalled(packageName)) {
			getContext().startActivity(getContext().getPackageManager().getLaunchIntentForPackage(packageName));
		} else {
			// A missing app uses the same background download as downloadAll, passed as a one-item
			// list.
			downloadApks(Collections.singletonList(packageName));
		}
	}

	public void addAboutBtn(int id) {
		about = addSprite(Textures.box_aboutinfo, "aboutinfo");
		about.setVisible(false);
		addButton(Textures.box_about, "about", "about").setTag(id);
	}

	public void about(float time) {
		about.setVisible(!about.isVisible());
	}

	public void addDownloadAllBtn() {
		addButton(Textures.box_downloadall, "downloadall", "downloadAll");
	}

	public void downloadAll(float time) {
		downloadApks(apps);
	}

	/**
	 * Downloads in the background the apk of each package that is not installed.
	 */
	void downloadApks(final List<String> packageNames) {
		new Thread() {
			public void run() {
				for (String packageName : packageNames) {
					// Install state is checked again per package when the thread runs.
					if (isInstalled(packageName)) continue;
					File file = SDCardUtil.createFile2SDCard(SDCARD_APK_PATH, packageName + ".apk");
					// The apk is saved as SDCARD_APK_PATH plus package.apk and fetched from
					// HOST_APK plus the same name, and the copy overwrites an existing file.
					if (file != null) NetUtil.downloadFile(HOST_APK + packageName + ".apk", file);
				}
			}
		}.start();
	}

	public void addbabyMall() {
		addButton(Textures.box_mall, "mall", "babyMall");
	}

	public void babyMall(float time) {
		getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HOST_PRE + "mall/")));
	}

	boolean isInstalled(String packageName) {
		try {
			getContext().getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	Context getContext() {
		return Director.getInstance().getContext();
	}

	float getPos(String key, String obj) {
		return PostionUtil.sprite_pos("box", key, obj);
	}

	/**
	 * Adds the node to the layer at the position of the key.
	 */
	<T extends Node> T place(T node, String key) {
		// A key with no position entry gives 0, as the tests show.
		node.setPosition(getPos(key, "x"), getPos(key, "y"));
		layer.addChild(node);
		return node;
	}

	SYSprite addSprite(Texture2D texture, String key) {
		return place(new SYSprite(texture), key);
	}

	SYButton addButton(Texture2D texture, String key, String method) {
		// The selector calls method(float) on this bo with 0f, so each method named here must take
		// one float, e.g. "share" calls share(float).
		return place(new SYButton(texture, null, new TargetSelector(this, method + "(float)", new Object[] { 0f })), key);
	}
}
