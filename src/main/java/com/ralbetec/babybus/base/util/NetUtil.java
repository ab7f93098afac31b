/*
 * Offers two plain HTTP helpers: a GET that returns the body as UTF-8 text, and a download that
 * copies a URL into a file.
 */
package com.ralbetec.babybus.base.util;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.http.client.ClientProtocolException;

public class NetUtil {

	/**
	 * @return the body of the reply
	 * @throws ClientProtocolException when the reply is not 200
	 */
	public static String sendGetRequest(String url) throws ClientProtocolException, IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Any status other than 200 becomes an exception whose message holds the URL and the
			// code.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ClientProtocolException(url + ": " + conn.getResponseCode());
			}
			return IOUtils.toString(conn.getInputStream(), "UTF-8");
		} finally {
			// Disconnects on success and on the thrown error alike.
			conn.disconnect();
		}
	}

	public static void downloadFile(String url, File file) {
		try {
			FileUtils.copyURLToFile(new URL(url), file);
		} catch (IOException e) {
			// Errors are printed and swallowed, so the caller gets no signal that the download
			// failed.
			e.printStackTrace();
		}
	}
}
