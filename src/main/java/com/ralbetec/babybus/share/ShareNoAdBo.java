/*
 * Runs a server-driven offer that removes ads once the user shares the app, with its settings kept
 * per app language. checkUpdate starts addShareNoAd on a background thread at most once per update
 * interval. addShareNoAd stores the on/off flag, title, content and image name in preferences
 * keyed by language, and downloads the image. The static getters read those keys back, falling
 * back to empty strings or bundled resources. addView shows the offer only while the flag is "1"
 * and no share is recorded, and share builds the share dialog from the stored values.
 */
package com.ralbetec.babybus.share;

import android.content.Context;

import com.ralbetec.babybus.base.Const;
import com.ralbetec.babybus.base.SYLayer;
import com.ralbetec.babybus.base.SYSprite;
import com.ralbetec.babybus.base.util.ImgUtil;
import com.ralbetec.babybus.base.util.NetUtil;
import com.ralbetec.babybus.base.util.SDCardUtil;
import com.ralbetec.babybus.base.util.SharedPreUtil;
import com.ralbetec.babybus.base.util.Texture2DUtil;
import com.ralbetec.babybus.box.BoxConst;
import com.ralbetec.babybus.box.bo.BoxBo;
import com.ralbetec.babybus.box.bo.DataBaseBo;
import com.ralbetec.babybus.farm.xiaomitv.R;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.opengl.Texture2D;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.http.client.ClientProtocolException;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * shareAD的bo
 * 
 */
public class ShareNoAdBo extends BoxBo{

	/**
	 * Scene that last received the offer through addView; it is static, so each call replaces it.
	 */
	public static SYLayer layer;

	/**
	 * Overlay created by addView that holds the offer sprites, the button and the hidden tip.
	 */
	public static Layer mLayer;

	/**
	 * 每次向layer中添加ShareAd时调用
	 * 
	 * @param layer
	 */
	public void addView(SYLayer layer) {

		// Nothing is added when the server flag is off or a share is already recorded, so scenes
		// built after setSharedOver show no offer.
		if (isOpen() && !isSharedOver()) {

			ShareNoAdBo.layer = layer;

			mLayer = Layer.make();
			mLayer.setZOrder(100);
			layer.addChild(mLayer);

			SYSprite del_ads_1 = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"));
			Texture2D[] del_ads_t_li = new Texture2D[]{Texture2DUtil.makePNG("box/sharenoad/del_ads_t_1.png"),
					Texture2DUtil.makePNG("box/sharenoad/del_ads_t_2.png")};
			del_ads_1.playAnimate(0.5f, del_ads_t_li,true);
			del_ads_1.setAnchorX(0f);
			del_ads_1.setPosition(Const.BASE_WIDTH * 0.025f, Const.BASE_HEIGHT*0.1f);
			del_ads_1.setScale(1.2f);
			del_ads_1.setZOrder(10);
			mLayer.addChild(del_ads_1);

			ShareNoAdButton btn = new ShareNoAdButton();
			btn.setAnchorX(0f);
			btn.setScale(1.4f);
			// The button is left-anchored just after the animated sprite, overlapping it by 3% of
			// the base width on the same row.
			btn.setPosition(del_ads_1.getPositionX()+del_ads_1.getWidth()-Const.BASE_WIDTH*0.03f, del_ads_1.getPositionY());
			mLayer.addChild(btn);

			SYSprite tip = new SYSprite(Texture2DUtil.makePNG("box/sharenoad/hold_delay.png"));
			tip.setAnchorX(0);
			tip.setScale(1.2f);
			tip.setPosition(btn.getPositionX()+btn.getWidth()+Const.BASE_WIDTH*0.02f,del_ads_1.getPositionY());
			// The tip starts hidden; the button gets a reference to it at the end of this block.
			tip.setVisible(false);
			mLayer.addChild(tip);

			btn.tip = tip;
		}

	}

	/**
	 * 每隔8小时从服务器更新一次分享配置
	 */
	public void checkUpdate() {

		copyShareImg();

		Context act = Director.getInstance().getContext();
		long lastUpdateTime = SharedPreUtil.getValueLong(act, "shareNoAd_lastUpdateTime_" + DataBaseBo.getLanguage());
		// The timestamp is saved before the fetch runs, so a failed fetch still waits out the full
		// interval. The key is per language.
		if (lastUpdateTime == 0 || CHECK_AD_UPDATE_INTEVAL + lastUpdateTime < System.currentTimeMillis()) {// 更新
			SharedPreUtil.setValue(act, "shareNoAd_lastUpdateTime_" + DataBaseBo.getLanguage(),
							System.currentTimeMillis());
			new Thread() {
				public void run() {
					addShareNoAd();
				}
			}.start();
		}
	}
	
	/**
	 * 获取服务器广告检测
	 * 
	 * @return String
	 */
	public String getServerData() {
		// Stays empty when the request throws, which addShareNoAd treats as no data.
		String returnLs = "";
		try {
			returnLs = NetUtil.sendGetRequest(HOST
					+ "checkNoAd.php?lang=" + DataBaseBo.getLanguage() + "&key="
					+ Director.getInstance().getContext().getPackageName());
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return returnLs;
	}
	
	public static void copyShareImg(){
		Context context = Director.getInstance().getContext();
		// The bundled default image for the current language is copied to the SD card only when
		// that copy is missing or empty; share falls back to it.
		if(!SDCardUtil.checkFileExistAndNotEmpty(SDCARD_IMG_PATH, "img/noad/"+DataBaseBo.getLanguage()+"/default.png")){
			SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH + "img/noad/"+ DataBaseBo.getLanguage()+"/", "default.png");
			InputStream is = null;
			OutputStream os = null;
			try {
				is = context.getAssets().open("noad/"+DataBaseBo.getLanguage()+"/default.png");
				os = new FileOutputStream(SDCARD_IMG_PATH +"img/noad/"+ DataBaseBo.getLanguage()+"/default.png");
				IOUtils.copy(is, os);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// Both streams are closed even when opening or copying fails, and closeQuietly
				// ignores null streams.
				IOUtils.closeQuietly(is);
				IOUtils.closeQuietly(os);
			}
		}
	}
	
	
	public void addShareNoAd() {
		String serverData = getServerData();
		if (StringUtils.isNotEmpty(serverData)) {
			try {
				// getString throws when any of the four keys is missing, and all four are read
				// before anything is stored, so an incomplete response changes no preference.
				JSONObject json = new JSONObject(serverData);
				String open = json.getString("open");
				String title = json.getString("title");
				String ad_img = json.getString("ad_img");
				String content = json.getString("content");
				String localImgName = SharedPreUtil.getValue("share_img_" + DataBaseBo.getLanguage());
				SharedPreUtil.setValue("share_open_" + DataBaseBo.getLanguage(), open);
				SharedPreUtil.setValue("share_title_" + DataBaseBo.getLanguage(), title);
				SharedPreUtil.setValue("share_content_" + DataBaseBo.getLanguage(), content);
				// The image is replaced only when its name changed and it resolves inside the
				// image directory. An unchanged name skips the download even if the file was
				// deleted, which share later handles.
				if ((StringUtils.isEmpty(localImgName) || !ad_img.equals(localImgName))
						&& isInsideImgDir(ad_img)) {// 有更新
					SharedPreUtil.setValue("share_img_" + DataBaseBo.getLanguage(), ad_img);
					File imgFile = new File(SDCARD_IMG_PATH + ad_img);
					// An existing file with the same name is reused instead of being downloaded
					// again.
					if(!imgFile.exists()){
						File tempFile = SDCardUtil.createFile2SDCard(SDCARD_IMG_PATH, ad_img);
						if (tempFile != null) {
							NetUtil.downloadFile(HOST_PRE + ad_img, tempFile);
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}
	
	/**
	 * Canonical paths resolve ".." and links, and a trailing separator is added so that a sibling
	 * directory sharing the prefix does not pass. With a base of /a/img, the name "../x.png"
	 * resolves to /a/x.png and is rejected. An empty name resolves to /a/img itself and also
	 * fails, because it lacks the separator.
	 */
	private static boolean isInsideImgDir(String name) {
		try {
			String base = new File(SDCARD_IMG_PATH).getCanonicalPath();
			String target = new File(SDCARD_IMG_PATH + name).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	public static String getShareContent(){
		String content = SharedPreUtil.getValue("share_content_" + DataBaseBo.getLanguage());
		// A null or empty value falls back to the bundled share_content string.
		if(content == null || !StringUtils.isNotEmpty(content)){
			content = Director.getInstance().getContext().getString(R.string.share_content);
		}
		return content;
	}
	
	public static String getShareImage(){
		String img_path = SharedPreUtil.getValue("share_img_" + DataBaseBo.getLanguage());
		if(img_path != null && StringUtils.isNotEmpty(img_path)){
			return SDCARD_IMG_PATH+img_path;
		}else{
			return "";
		}
	}

	public static String getShareImageName(){
		String img_path = SharedPreUtil.getValue("share_img_" + DataBaseBo.getLanguage());
		if(img_path == null || !StringUtils.isNotEmpty(img_path)){
			img_path="";
		}
		return img_path;
	}
	
	
	public static String getShareImageUrl(){
		String img_path = SharedPreUtil.getValue("share_img_" + DataBaseBo.getLanguage());
		if(img_path != null && StringUtils.isNotEmpty(img_path)){
			return HOST_PRE+img_path;
		}else{
			return "";
		}
	}

	
	/**
	 * Only the exact stored value "1" counts as open; a missing key reads as "" and gives false.
	 */
	public static boolean isOpen(){
		boolean flag = false;
		String open = SharedPreUtil.getValue("share_open_" + DataBaseBo.getLanguage(), "");
		if(open != null && open.equals("1")){//服务器开关打开
			flag = true;
		}else if(open != null && open.equals("")){
		}

		return flag;
	}


	public static String getShareTitle() {
		String shareTitle = SharedPreUtil.getValue("share_title_" + DataBaseBo.getLanguage());
		if(shareTitle == null || !StringUtils.isNotEmpty(shareTitle)){
			shareTitle = "";
		}
		return shareTitle;
	}

	/**
	 * 是否需要展ad
	 * @return	true:显示，false:不显示
	 */
	public static boolean isAdShowed() {
		// Returns false only when the offer is open and the share is done; every other combination
		// keeps ads showing.
		boolean flag = false;
		if(isOpen() && isSharedOver()){
			System.out.println("noad");
			flag = false;
		}else{
			flag = true;
		}
		return flag;
	}

	/**
	 * The key has no language suffix, so one share removes ads in every language.
	 */
	public static void setSharedOver() {
		if(!isSharedOver()){
			SharedPreUtil.setValue("share_ad", "ok");
		}
	}
	
	public static boolean isSharedOver(){
		String shareAdOver = SharedPreUtil.getValue("share_ad");
		if(shareAdOver != null && shareAdOver.equals("ok")){
			return true;
		}else{
			return false;
		}
	}

	public static void share() {
		
		copyShareImg();

		final String imgFileName = getShareImageName();
		String imgFile = BoxConst.SDCARD_IMG_PATH + getShareImageName();
		boolean isExist = false;
		if (SDCardUtil.checkFileExist(
				BoxConst.SDCARD_IMG_PATH, imgFileName) && ImgUtil.isCompleteImg(imgFile, imgFileName.substring(imgFileName.lastIndexOf(".")+1))) {
			isExist = true;
		}

		// A missing or incomplete image is deleted and fetched again on a background thread. This
		// call does not wait for it, so it shares the default image and a later call can use the
		// download. An empty stored name fails isInsideImgDir, so nothing is deleted or fetched.
		if (!isExist && isInsideImgDir(imgFileName)) {// 不存在，删除，下载
			SDCardUtil.deleteFile4SDCard(BoxConst.SDCARD_IMG_PATH ,imgFileName);
			
			new Thread() {

				@Override
				public void run() {
					File tempFile = SDCardUtil.createFile2SDCard(BoxConst.SDCARD_IMG_PATH, imgFileName);
					if (tempFile != null) {
						NetUtil.downloadFile(ShareNoAdBo.getShareImageUrl(), tempFile);
					}
				}
				
			}.start();
		}

		Context context = Director.getInstance().getContext();
		OnekeyShare oks = new OnekeyShare();
		// 分享时Notification的图标和文字
		oks.setNotification(R.drawable.icon, context.getString(R.string.app_name));
		// title标题
		oks.setTitle(getShareTitle());
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://share.example/share.html");
		// text是分享文本
		oks.setText(getShareContent());
		// url是分享的链接
		oks.setUrl("http://share.example/share.html");
		// 图片完整时用下载的分享图，否则用默认图
		if(isExist && StringUtils.isNotEmpty(getShareImage())){
			oks.setImagePath(getShareImage());
			oks.setImageUrl(getShareImageUrl());
		}else{
			oks.setImagePath(SDCARD_IMG_PATH+"img/noad/"+DataBaseBo.getLanguage()+"/default.png");
		}

		oks.setSilent(false);
		oks.setCallback(new OneKeyShareCallback());

		oks.show(context);
	}
}
