package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.sprite.BoxLayer3_GuidePost;
import com.ralbetec.babybus.box.sprite.BoxLayer3_GuidePost2;
import com.wiyun.engine.types.WYRect;

/**
 * 盒子第二页的bo: page 1's, with its own background and the second id set (plus 5).
 */
public class BoxLayer32Bo extends BoxLayer3Bo {

	public BoxLayer32Bo(SYLayer layer) {
		super(layer);
	}

	public void addBoxLayer32Bg() {
		addSprite(Textures.box_bg2, "bg");
	}

	@Override
	BoxLayer3_GuidePost makeGuidepost(WYRect rect, int id) {
		return new BoxLayer3_GuidePost2(this, Textures.box_guidepost, rect, id + 5);
	}
}
