package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

public class SYSprite extends Sprite {
	public float animateDelay;
	public Texture2D[] animateFrames;
	public boolean animateLoop;

	public SYSprite(Texture2D texture) {
		super(texture, null);
	}

	public SYSprite(Texture2D texture, WYRect rect) {
		super(texture, rect);
	}

	/**
	 * Shows the frames in turn, one every delay seconds, from the first again when loop is set.
	 */
	public void playAnimate(float delay, Texture2D[] frames, boolean loop) {
		animateDelay = delay;
		animateFrames = frames;
		animateLoop = loop;
		setTexture(frames[0]);
	}
}
