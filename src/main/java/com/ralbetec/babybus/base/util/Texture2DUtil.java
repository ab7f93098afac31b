/*
 * Creates engine textures from asset paths chosen by language, falling back to the resolution
 * folder. Every factory resolves the name through reconfigPath first. The PNG and JPG variants do
 * the same work, the AntiAlias ones turn anti-aliasing off before loading, and the plist ones also
 * register the sprite sheet's frames against the loaded texture.
 */
package com.ralbetec.babybus.base.util;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.baseex.SYZwoptexManager;
import com.wiyun.engine.opengl.Texture2D;

/**
 * 纹理管理
 */
public class Texture2DUtil {
	public static Texture2D makePNG(String img){
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.loadTexture();
		return texture;
	}
	public static Texture2D makePNG_AntiAlias(String img){
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.setAntiAlias(false);
		texture.loadTexture();
		return texture;
	}
	public static Texture2D makePNG(String img,String plist){		
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.loadTexture();
		SYZwoptexManager.addZwoptex(plist, Texture2DUtil.reconfigPath(plist), false, texture);
		return texture;
	}
	
	public static Texture2D makeJPG(String img){
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.loadTexture();
		return texture;
	}
	public static Texture2D makeJPG_AntiAlias(String img){
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.setAntiAlias(false);
		texture.loadTexture();
		return texture;
	}
	public static Texture2D makeJPG(String img,String plist){
		String path=Texture2DUtil.reconfigPath(img);
		Texture2D texture=Texture2D.make(path);
		texture.loadTexture();
		SYZwoptexManager.addZwoptex(plist, Texture2DUtil.reconfigPath(plist), false, texture);
		return texture;
	}
	
	/**
	 * Overwritten by each reconfigPath call and holds the last resolved path.
	 */
	static String path = "";
	public static String reconfigPath(String img){
		path = Const.PIX+"_"+LanguageUtil.getLanguage()+"/"+img;
		// Order tried: PIX_lang/img, then for zht PIX_zh/img, then PIX/img. For a.png with
		// language fr, a missing PIX_fr/a.png goes straight to PIX/a.png. If the final choice is
		// also absent it is logged but still returned.
		if(!AssetsUtil.isAssetExistent(path)){
			if("zht".equals(LanguageUtil.getLanguage())) {
				path = Const.PIX + "_zh/"+img;
				if(!AssetsUtil.isAssetExistent(path)){
					path = Const.PIX +"/"+img;
				}
			}else{
				path = Const.PIX +"/"+img;
			}
			if(!AssetsUtil.isAssetExistent(path)){
                LogUtil.showLog(path + " not Found");   
			}
		}
            return path;

	}
	
	/**
	 * 临时纹理 在移除精灵时直接释放
	 * @param img
	 * @return
	 */
	public static Texture2D makePNG_Temp(String img){
		// Not loaded here, unlike the other factories; autoRelease leaves its release to the
		// engine.
		Texture2D texture=Texture2D.make(Texture2DUtil.reconfigPath(img));
		texture.autoRelease();
		return texture;
	}
	
}
