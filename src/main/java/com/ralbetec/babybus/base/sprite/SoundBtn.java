/*
 * Builds a sound toggle button and flips the mute state when it is pressed. The static factories
 * create a fresh SoundBtn that keeps its button, and the button's selector calls soundToggle on
 * that same instance with a time of 0 and the chosen mode, so the texture swap and volume change
 * land on the right button. Mute state is one static flag shared by every button, so a new button
 * picks its starting frame from whatever the last toggle left.
 */
package com.ralbetec.babybus.base.sprite;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 音量开关按钮
 */
public class SoundBtn {
	
	// 音量开关按钮功能缺省状态下是音乐效果一并关闭
	public static int BACKGROUND_SOUND_OFF = 0;
	/**
	 * Mode codes compared in soundToggle; with any other value only the texture and the flag
	 * change, and no volume is touched.
	 */
	public static int EFFECT_SOUND_OFF = 1;
	public static int ALL_SOUND_OFF = 2;
	
	SYButton soundBtn;
	
	public static boolean isMute = false;
	
	int soundOffType = ALL_SOUND_OFF;
	
	public static SYButton make(float x, float y) {
		return new SoundBtn().makeBtn(x, y, ALL_SOUND_OFF);
	}
	
	public static SYButton make(float x, float y, int soundOffType) {
		return new SoundBtn().makeBtn(x, y, soundOffType);
	}
	
	private SYButton makeBtn(float x, float y, int soundOffType) {

		// Muted state shows frame 9.png and unmuted shows 8.png, both taken from the same sprite
		// sheet.
		if (isMute) {
			soundBtn = SYButton.make(Textures.btn, 
					 				SYZwoptexManager.getFrameRect("game/btn.plist", "9.png"),
					 				new TargetSelector(this, "soundToggle(float,int)", 
							 		new Object[] { 0f,soundOffType }),
							 		x,y);
		} else {
			soundBtn = SYButton.make(Textures.btn, 
					 				SYZwoptexManager.getFrameRect("game/btn.plist", "8.png"),
					 				new TargetSelector(this, "soundToggle(float,int)", 
							 		new Object[] { 0f,soundOffType }),
							 		x,y);
		}			
		return soundBtn;
	}
	/**
	 * 改变声音状态
	 * @param time
	 * @param soundOffType
	 */
	public void soundToggle(float time,int soundOffType) {	
                
		Texture2D sound_on =Texture2D.make(Const.PIX+"/base/sound_on.png");
		Texture2D sound_off=Texture2D.make(Const.PIX+"/base/sound_off.png");
				
		// The flag flips before the volume calls; ALL_SOUND_OFF sets both channels to 1 or 0,
		// while the other two modes set one channel each.
		if (isMute) {
			isMute = false;			
			soundBtn.setTexture(sound_on, sound_on, sound_on, sound_on);
			if (soundOffType==ALL_SOUND_OFF) {
				AudioManager.setBackgroundVolume(1f);
				AudioManager.setEffectVolume(1f);				
			} else if (soundOffType==BACKGROUND_SOUND_OFF) {
				AudioManager.setBackgroundVolume(1f);
			} else if (soundOffType==EFFECT_SOUND_OFF) {
				AudioManager.setEffectVolume(1f);
			}
			
		} else {
			isMute = true;
			soundBtn.setTexture(sound_off, sound_off, sound_off, sound_off);
			if (soundOffType==ALL_SOUND_OFF) {
				AudioManager.setBackgroundVolume(0f);
				AudioManager.setEffectVolume(0f);				
			} else if (soundOffType==BACKGROUND_SOUND_OFF) {
				AudioManager.setBackgroundVolume(0f);
			} else if (soundOffType==EFFECT_SOUND_OFF) {
				AudioManager.setEffectVolume(0f);
			}			
		}
	}
}
