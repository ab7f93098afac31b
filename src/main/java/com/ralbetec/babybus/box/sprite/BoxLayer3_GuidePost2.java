/*
 * Guidepost for the second box page, whose bo creates it with the id raised by five.
 */
package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.box.BoxLayer3;
import com.ralbetec.babybus.box.bo.BoxLayer3Bo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * The second page's guidepost: its next station is the first page.
 */
public class BoxLayer3_GuidePost2 extends BoxLayer3_GuidePost {

	public BoxLayer3_GuidePost2(BoxLayer3Bo bo, Texture2D texture, WYRect rect, int id) {
		super(bo, texture, rect, id);
	}

	@Override
	public void go2Next() {
		// A new scene with a fresh BoxLayer3 replaces the running one, so the first page is built
		// anew instead of being restored.
		Scene scene = Scene.make();
		scene.addChild(new BoxLayer3());
		Director.getInstance().replaceScene(scene);
	}
}
