/*
 * Records the share as done, then removes the banner layer when its parent layer is set.
 */
package com.ralbetec.babybus.share;

/**
 * 分享完成后去掉广告条
 */
public class OneKeyShareCallback {

	public void onComplete() {
		ShareNoAdBo.setSharedOver();
		if (ShareNoAdBo.layer != null) {
			ShareNoAdBo.layer.removeChild(ShareNoAdBo.mLayer, true);
		}
	}
}
