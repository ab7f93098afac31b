package com.wiyun.engine.types;

/**
 * Stand-in for the game engine's rectangle type, which no registry serves: a frame in a texture.
 */
public class WYRect {
	public float x;
	public float y;
	public float width;
	public float height;

	public static WYRect make(float x, float y, float width, float height) {
		WYRect r = new WYRect();
		r.x = x;
		r.y = y;
		r.width = width;
		r.height = height;
		return r;
	}
}
