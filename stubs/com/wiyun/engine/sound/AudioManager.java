package com.wiyun.engine.sound;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the game engine's audio, which no registry serves. It plays nothing: it keeps the
 * preloaded effects (asset paths and raw ids), the effects played, the background music and both
 * volumes.
 */
public class AudioManager {
	public static final Set<Object> preloaded = new HashSet<Object>();
	public static final List<String> played = new ArrayList<String>();
	public static String backgroundMusic;
	static float backgroundVolume = 1f;
	static float effectVolume = 1f;

	public static void preloadEffect(String path) {
		preloaded.add(path);
	}

	public static void preloadEffect(int resId) {
		preloaded.add(resId);
	}

	public static void playEffect(String path) {
		played.add(path);
	}

	public static void playBackgroundMusic(String path, boolean isRaw, int loops) {
		backgroundMusic = path;
	}

	public static void setBackgroundVolume(float volume) {
		backgroundVolume = volume;
	}

	public static float getBackgroundVolume() {
		return backgroundVolume;
	}

	public static void setEffectVolume(float volume) {
		effectVolume = volume;
	}

	public static float getEffectVolume() {
		return effectVolume;
	}
}
