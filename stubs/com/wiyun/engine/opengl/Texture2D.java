package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game engine's texture, which no registry serves. It draws nothing: loading reads
 * the asset image's pixel size, and a missing asset throws.
 */
public class Texture2D {
	String path;
	int width;
	int height;
	boolean antiAlias = true;
	boolean autoRelease;

	public static Texture2D make(String path) {
		Texture2D t = new Texture2D();
		t.path = path;
		return t;
	}

	public void loadTexture() {
		try (InputStream is = Director.getInstance().getContext().getAssets().open(path)) {
			BitmapFactory.Options o = new BitmapFactory.Options();
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(is, null, o);
			width = o.outWidth;
			height = o.outHeight;
		} catch (IOException e) {
			throw new RuntimeException("texture not found: " + path, e);
		}
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
	}

	public void autoRelease() {
		autoRelease = true;
	}

	public String getPath() {
		return path;
	}

	public float getWidth() {
		if (width == 0) loadTexture();
		return width;
	}

	public float getHeight() {
		if (height == 0) loadTexture();
		return height;
	}
}
