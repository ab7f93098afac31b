package com.wiyun.engine.nodes;

/**
 * Stand-in for the game engine's scene, which no registry serves: the root of what the Director runs.
 */
public class Scene extends Node {

	public static Scene make() {
		return new Scene();
	}
}
