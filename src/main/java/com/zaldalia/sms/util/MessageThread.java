/*
 * Sends a batch of short messages one by one as GET requests to the "sms.url" property, with the
 * mobile number and the URL-encoded text in the query.
 */
package com.zaldalia.sms.util;

import com.zaldalia.sms.ServiceManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class MessageThread implements Runnable {

	private ShortMessage[] messages;

	public MessageThread(ShortMessage[] messages) {
		this.messages = messages;
	}

	public void run() {
		for (int i = 0; i < messages.length; i++) {
			ShortMessage sm = messages[i];
			try {
				URL url = new URL(Common.getProperty("sms.url") + "?to=" + URLEncoder.encode(sm.getMobile(), "UTF-8")
						+ "&text=" + URLEncoder.encode(sm.getContent(), "UTF-8"));
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// getResponseCode is what actually issues the request; a failure is logged and the
				// loop moves on to the next message.
				ServiceManager.logger.info("sms to " + sm.getMobile() + ": " + conn.getResponseCode());
			} catch (Exception ex) {
				ServiceManager.logger.error("sms to " + sm.getMobile() + " failed", ex);
			}
		}
	}
}
