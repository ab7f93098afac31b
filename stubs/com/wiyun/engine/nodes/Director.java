package com.wiyun.engine.nodes;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.types.WYPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game engine's director, which no registry serves. It keeps the view it is
 * attached to and the running scene, and hands the view's touches to the scene: a touch that ends on
 * a button clicks the topmost one, and touch-enabled layers get the three touch hooks.
 */
public class Director {
	static final Director instance = new Director();
	View view;
	Scene runningScene;

	public static Director getInstance() {
		return instance;
	}

	public void attachInView(View view) {
		this.view = view;
	}

	public Context getContext() {
		return view.getContext();
	}

	public WYPoint convertToGL(float x, float y) {
		return WYPoint.make(x, getContext().getResources().getDisplayMetrics().heightPixels - y);
	}

	public void runWithScene(Scene scene) {
		runningScene = scene;
	}

	public void replaceScene(Scene scene) {
		runningScene = scene;
	}

	public Scene getRunningScene() {
		return runningScene;
	}

	public void onTouch(MotionEvent event) {
		if (runningScene == null) return;
		WYPoint p = convertToGL(event.getX(), event.getY());
		List<Node> nodes = new ArrayList<Node>();
		runningScene.collectVisible(nodes);
		for (int i = nodes.size() - 1; i >= 0; i--) {
			Node node = nodes.get(i);
			if (node instanceof Button && event.getAction() == MotionEvent.ACTION_UP && node.hitTest(p.x, p.y)) {
				((Button) node).click();
				return;
			}
			if (node instanceof Layer && ((Layer) node).touchEnabled) {
				Layer layer = (Layer) node;
				boolean handled = false;
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					handled = layer.wyTouchesBegan(event);
					break;
				case MotionEvent.ACTION_MOVE:
					handled = layer.wyTouchesMoved(event);
					break;
				case MotionEvent.ACTION_UP:
					handled = layer.wyTouchesEnded(event);
					break;
				}
				if (handled) return;
			}
		}
	}
}
