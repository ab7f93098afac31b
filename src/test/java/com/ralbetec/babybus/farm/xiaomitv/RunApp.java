/*
 * Builds the start screen once and prints one line per node, indented two spaces per depth level,
 * with class, tag, sprite texture path, position and visibility.
 */
package com.ralbetec.babybus.farm.xiaomitv;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Node;
import com.wiyun.engine.nodes.Sprite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the screen holds: mvn test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() {
		Robolectric.setupActivity(MainActivity.class);
		print(Director.getInstance().getRunningScene(), "");
	}

	static void print(Node node, String indent) {
		// A button is printed with its normal-state sprite's texture, since the button itself is
		// not a Sprite.
		Node shown = node instanceof Button ? ((Button) node).getNormalState() : node;
		String texture = shown instanceof Sprite ? " " + ((Sprite) shown).getTexture().getPath() : "";
		System.out.println(indent + node.getClass().getSimpleName() + " tag=" + node.getTag() + texture + " at ("
				+ node.getPositionX() + "," + node.getPositionY() + ")" + (node.isVisible() ? " visible" : " hidden"));
		for (Node child : node.getChildren()) print(child, indent + "  ");
	}
}
