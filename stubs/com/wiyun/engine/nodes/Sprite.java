package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/**
 * Stand-in for the game engine's sprite, which no registry serves: a texture, or a frame of it.
 */
public class Sprite extends Node {
	Texture2D texture;
	WYRect rect;

	protected Sprite(Texture2D texture, WYRect rect) {
		this.texture = texture;
		this.rect = rect;
	}

	public static Sprite make(Texture2D texture) {
		return new Sprite(texture, null);
	}

	public static Sprite make(Texture2D texture, WYRect rect) {
		return new Sprite(texture, rect);
	}

	public Texture2D getTexture() {
		return texture;
	}

	public void setTexture(Texture2D texture) {
		this.texture = texture;
		this.rect = null;
	}

	public WYRect getTextureRect() {
		return rect;
	}

	@Override
	public float getWidth() {
		return rect != null ? rect.width : texture.getWidth();
	}

	@Override
	public float getHeight() {
		return rect != null ? rect.height : texture.getHeight();
	}
}
