package com.wiyun.engine.types;

/**
 * Stand-in for the game engine's point type, which no registry serves.
 */
public class WYPoint {
	public float x;
	public float y;

	public static WYPoint make(float x, float y) {
		WYPoint p = new WYPoint();
		p.x = x;
		p.y = y;
		return p;
	}
}
