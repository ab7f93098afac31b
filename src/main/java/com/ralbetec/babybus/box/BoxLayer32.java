/*
 * Builds the second variant of the app box scene through BoxLayer32Bo. The about button gets
 * KNOW2, and the next-station move uses BoxLayer3_GuidePost2 with NEXT2. The same swipe-or-tap
 * logic applies: touch start stores x, motion past the threshold sets isMoving, and touch end
 * advances.
 */
package com.ralbetec.babybus.box;

import android.view.MotionEvent;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.ralbetec.babybus.box.bo.BoxLayer32Bo;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.box.bo.IoBo;
import com.ralbetec.babybus.box.sprite.BoxLayer3_GuidePost2;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.sound.AudioManager;
import com.wiyun.engine.types.WYPoint;

public class BoxLayer32 extends SYLayer implements BoxConst{
	BoxLayer32Bo bo = new BoxLayer32Bo(this);
	
	float touchx = 0;
	boolean isMoving = false;

	public BoxLayer32() {
		AudioManager.playBackgroundMusic("box_music/raw/box_bg.ogg",false,-1);
		bo.addBoxLayer32Bg();
		bo.addShareBtn();
		bo.addGoImage();
		bo.addCar();
		bo.addPandaAndBird();
		// The database is open only for the app type lookup and the three steps that use it, and
		// is closed before the remaining buttons are added.
		DataBaseBo.openOrCreateDatabase2();
		int appType = DataBaseBo.getAppType2(IoBo.PACKAGE_NAME);
		bo.addGuidepost(appType);
		bo.addAppScrollerLayer(appType);
		bo.showNotInstallIcon();
		DataBaseBo.closeDatabase2();
		bo.addAboutBtn(KNOW2);
		bo.addDownloadAllBtn();
		bo.addbabyMall();
		setTouchEnabled(true);
	}

	@Override
	public boolean wyTouchesBegan(MotionEvent event) {
		isMoving = false;
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		touchx = p.x;
		return false;
	}
	
	@Override
	public boolean wyTouchesMoved(MotionEvent event) {		
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());
		// The threshold is a twentieth of Const.BASE_WIDTH and is measured along x only, so
		// vertical motion never counts.
		if(Math.abs(p.x-touchx) > Const.BASE_WIDTH/20) isMoving = true;
		return false;
	}

	@Override
	public boolean wyTouchesEnded(MotionEvent event) {
		
		WYPoint p = Director.getInstance().convertToGL(event.getX(), event.getY());

		// While an app info child is present a swipe does nothing, and only a hit on
		// bo.nextstation plays the click and advances.
		if(isMoving&&this.getChild(bo.appinfo_tag)==null) {
			slide2Next();
		}else if(bo.nextstation.hitTest(p.x, p.y)) {
			AudioManager.playEffect("box_music/raw/box_click.ogg");	
			slide2Next();
		}
		
		return false;
	}
	
	/**
	 * Records two analytics events, then calls go2Next on a new guidepost sprite built with the
	 * NEXT2 code.
	 */
	public void slide2Next() {
		MobclickAgent.onEvent(Director.getInstance().getContext(), "box_nextstation_flip_time");
		TCAgent.onEvent(Director.getInstance().getContext(), "Flip_NextStation");
		BoxLayer3_GuidePost2 other = new BoxLayer3_GuidePost2(bo, Textures.box_guidepost,
				SYZwoptexManager.getFrameRect("box/guidepost.plist", "next.png"),NEXT2);
		other.go2Next();
	}
}
