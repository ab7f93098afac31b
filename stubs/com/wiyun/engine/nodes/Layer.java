package com.wiyun.engine.nodes;

import android.view.MotionEvent;

/**
 * Stand-in for the game engine's layer, which no registry serves. When touch is enabled, the
 * Director hands it touches through the three hooks; a hook that returns true ends the touch there.
 */
public class Layer extends Node {
	boolean touchEnabled;

	public static Layer make() {
		return new Layer();
	}

	public void setTouchEnabled(boolean enabled) {
		touchEnabled = enabled;
	}

	public boolean wyTouchesBegan(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesMoved(MotionEvent event) {
		return false;
	}

	public boolean wyTouchesEnded(MotionEvent event) {
		return false;
	}
}
