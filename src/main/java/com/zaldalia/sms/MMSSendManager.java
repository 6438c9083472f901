/*
 * Queues MMS messages and posts each one to the gateway address in the "mms.url" property, on one
 * worker thread. The static addMMS enqueues without blocking. run drains the queue, and send turns
 * each message into a single multipart POST whose query carries the comma-joined recipients and
 * the subject. The queue is static, so every instance and caller share it.
 */
package com.zaldalia.sms;

import com.zaldalia.sms.util.Common;
import com.zaldalia.sms.util.MMSMessage;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MMSSendManager implements Runnable {

	private static final String BOUNDARY = "----MMSBoundary";

	private static BlockingQueue queue = new LinkedBlockingQueue();

	public static void addMMS(MMSMessage mms) {
		queue.add(mms);
	}

	public void run() {
		while (true) {
			try {
				// take blocks until a message arrives; an interrupt ends this worker for good, and
				// any messages still queued are never sent.
				send((MMSMessage) queue.take());
			} catch (InterruptedException ex) {
				ServiceManager.logger.fatal(ex);
				return;
			}
		}
	}

	private void send(MMSMessage mms) {
		String to = "";
		for (int i = 0; i < mms.getDestNumbers().length; i++) {
			to += (i > 0 ? "," : "") + mms.getDestNumbers()[i];
		}
		try {
			URL url = new URL(Common.getProperty("mms.url") + "?to=" + URLEncoder.encode(to, "UTF-8")
					+ "&subject=" + URLEncoder.encode(mms.getSubject(), "UTF-8"));
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
			OutputStream out = conn.getOutputStream();
			for (int i = 0; i < mms.getNames().size(); i++) {
				out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + mms.getNames().get(i)
						+ "\"\r\n\r\n").getBytes("UTF-8"));
				// Only the first lengths[i] bytes are written, so "hello world" with a length of 5
				// gives the part body "hello".
				out.write((byte[]) mms.getContents().get(i), 0, ((Integer) mms.getLengths().get(i)).intValue());
				out.write("\r\n".getBytes("UTF-8"));
			}
			out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
			out.close();
			ServiceManager.logger.info("mms to " + to + ": " + conn.getResponseCode());
		} catch (Exception ex) {
			ServiceManager.logger.error("mms to " + to + " failed", ex);
		}
	}
}
