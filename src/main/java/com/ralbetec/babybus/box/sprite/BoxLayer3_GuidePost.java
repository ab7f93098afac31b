package com.ralbetec.babybus.box.sprite;

import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.box.BoxLayer32;
import com.ralbetec.babybus.box.bo.BoxLayer3Bo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * 路牌: the guidepost of an app type, or of the next station (id NEXT).
 */
public class BoxLayer3_GuidePost extends SYSprite {
	public int id;

	public BoxLayer3_GuidePost(BoxLayer3Bo bo, Texture2D texture, WYRect rect, int id) {
		super(texture, rect);
		this.id = id;
	}

	/**
	 * Turns to the box's second page.
	 */
	public void go2Next() {
		Scene scene = Scene.make();
		scene.addChild(new BoxLayer32());
		Director.getInstance().replaceScene(scene);
	}
}
