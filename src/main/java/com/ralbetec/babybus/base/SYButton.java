/*
 * Builds engine buttons from a texture region and a tap selector, either positioned in one call or
 * with all four state images swapped at once.
 */
package com.ralbetec.babybus.base;

import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.TargetSelector;

public class SYButton extends Button {

	public SYButton(Texture2D texture, WYRect rect, TargetSelector selector) {
		super(Sprite.make(texture, rect), selector);
	}

	public static SYButton make(Texture2D texture, WYRect rect, TargetSelector selector, float x, float y) {
		SYButton btn = new SYButton(texture, rect, selector);
		btn.setPosition(x, y);
		return btn;
	}

	/**
	 * Each state becomes a new sprite made from its texture alone, so the rect given to the
	 * constructor is not applied to these states.
	 */
	public void setTexture(Texture2D normal, Texture2D selected, Texture2D disabled, Texture2D focused) {
		setNormalState(Sprite.make(normal));
		setSelectedState(Sprite.make(selected));
		setDisabledState(Sprite.make(disabled));
		setFocusedState(Sprite.make(focused));
	}
}
