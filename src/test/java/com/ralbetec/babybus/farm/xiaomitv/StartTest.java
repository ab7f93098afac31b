/*
 * Checks that starting the activity puts a BoxLayer3 first in the running scene, with a button
 * showing Textures.btn as its last child.
 */
package com.ralbetec.babybus.farm.xiaomitv;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.box.BoxLayer3;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startShowsTheBoxWithItsSoundButton() {
		Robolectric.setupActivity(MainActivity.class);
		Node box = Director.getInstance().getRunningScene().getChildren().get(0);
		assertTrue(box instanceof BoxLayer3);
		// The sound button is taken to be the last child, so any later-added child would make this
		// cast or texture check fail.
		Node sound = box.getChildren().get(box.getChildren().size() - 1);
		assertSame(Textures.btn, ((Sprite) ((SYButton) sound).getNormalState()).getTexture());
	}
}
