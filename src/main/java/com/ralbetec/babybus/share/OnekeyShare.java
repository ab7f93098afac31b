/*
 * Collects the share's fields through setters in any order, and show then builds one ACTION_SEND
 * intent from them, posts a notification and starts the share activity.
 */
package com.ralbetec.babybus.share;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * 一键分享: hands what was set to the system's share sheet as an ACTION_SEND intent.
 */
public class OnekeyShare {
	/**
	 * Used as both the small icon and the notification id, so a later share with the same icon
	 * replaces the earlier notification.
	 */
	int notificationIcon;
	String notificationTitle;
	String title;
	String titleUrl;
	String text;
	String url;
	String imagePath;
	String imageUrl;
	/**
	 * When true, the intent is started directly with no chooser.
	 */
	boolean silent;
	OneKeyShareCallback callback;

	public void setNotification(int icon, String title) {
		notificationIcon = icon;
		notificationTitle = title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleUrl(String titleUrl) {
		this.titleUrl = titleUrl;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public void setCallback(OneKeyShareCallback callback) {
		this.callback = callback;
	}

	/**
	 * Posts the notification and opens the chooser, or sends without it when silent; then tells
	 * the callback that the share was handed on.
	 */
	public void show(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, title);
		// Text and URL are joined by one space, e.g. "Hi" and "u" give "Hi u".
		intent.putExtra(Intent.EXTRA_TEXT, text + " " + url);
		// titleUrl and imageUrl are sent as plain extras under those names.
		intent.putExtra("titleUrl", titleUrl);
		intent.putExtra("imageUrl", imageUrl);
		// An image is attached only when the path names an existing file, otherwise the share is
		// plain text.
		if (imagePath != null && new File(imagePath).isFile()) {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
		} else {
			intent.setType("text/plain");
		}
		NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The notification shows notificationTitle as its title and the share title as its text.
		nm.notify(notificationIcon, new Notification.Builder(context).setSmallIcon(notificationIcon)
				.setContentTitle(notificationTitle).setContentText(title).build());
		context.startActivity(silent ? intent : Intent.createChooser(intent, title));
		// The callback runs right after the activity is started, before the user finishes or
		// cancels the share.
		if (callback != null) callback.onComplete();
	}
}
