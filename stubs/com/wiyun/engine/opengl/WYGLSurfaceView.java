package com.wiyun.engine.opengl;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.wiyun.engine.nodes.Director;

/**
 * Stand-in for the game engine's surface view, which no registry serves: a plain view that draws
 * nothing and hands its touches to the Director.
 */
public class WYGLSurfaceView extends View {

	public WYGLSurfaceView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Director.getInstance().onTouch(event);
		return true;
	}
}
