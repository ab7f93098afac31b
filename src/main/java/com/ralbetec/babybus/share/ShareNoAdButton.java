/*
 * Share button with its own PNG that shows its tip and shares when tapped.
 */
package com.ralbetec.babybus.share;

import com.ralbetec.babybus.base.SYButton;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.wiyun.engine.utils.TargetSelector;

/**
 * 分享去广告按钮: a tap shows the tip and shares.
 */
public class ShareNoAdButton extends SYButton {
	public SYSprite tip;

	public ShareNoAdButton() {
		super(Texture2DUtil.makePNG("box/sharenoad/share_btn.png"), null, null);
		// The selector targets this button, which cannot be passed to super before it exists.
		setSelector(new TargetSelector(this, "share(float)", new Object[] { 0f }));
	}

	public void share(float time) {
		// The owner must set tip before the first tap.
		tip.setVisible(true);
		ShareNoAdBo.share();
	}
}
