/*
 * Sets up the GL view and the Director, then runs every texture loader before any scene is built,
 * because the layers read static texture fields. The share bo checks for updates and then adds its
 * banner to the box layer, and the sound button is placed near the top right of the base size.
 */
package com.ralbetec.babybus.farm.xiaomitv;

import android.app.Activity;
import android.os.Bundle;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.Textures;
import com.ralbetec.babybus.base.sprite.SoundBtn;
import com.ralbetec.babybus.box.BoxLayer3;
import com.ralbetec.babybus.share.ShareNoAdBo;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.opengl.WYGLSurfaceView;

/**
 * 启动: loads the textures and shows the app box, with the share banner and the sound button.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WYGLSurfaceView view = new WYGLSurfaceView(this);
		setContentView(view);
		// Attaching first gives the Director the context that the asset and preference helpers
		// read.
		Director.getInstance().attachInView(view);

		Textures.loadBabybus();
		Textures.loadBox();
		Textures.loadWelcomeLayer();
		Textures.loadGameLayer();
		Textures.loadSetting();
		new ShareNoAdBo().checkUpdate();

		Scene scene = Scene.make();
		BoxLayer3 layer = new BoxLayer3();
		scene.addChild(layer);
		new ShareNoAdBo().addView(layer);
		// 0.95 and 0.9 of the 1280 by 720 base give x 1216 and y 648.
		layer.addChild(SoundBtn.make(Const.BASE_WIDTH * 0.95f, Const.BASE_HEIGHT * 0.9f));
		// Starts the Director with this first scene.
		Director.getInstance().runWithScene(scene);
	}
}
