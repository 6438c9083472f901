/*
 * Holds the service configuration, loaded once from the classpath resource /sms.properties.
 * validateUser checks a password against the "user.<name>" entry, and xml2ShortMessage parses an
 * SMS request document into ShortMessage objects that carry the result of that check.
 */
package com.zaldalia.sms.util;

import com.zaldalia.sms.ServiceManager;

import java.io.StringReader;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Common {

	private static Properties props = new Properties();

	static {
		try {
			props.load(Common.class.getResourceAsStream("/sms.properties"));
		} catch (Exception ex) {
			// A missing or unreadable resource is only logged, which leaves props empty so every
			// getProperty returns null.
			ServiceManager.logger.fatal(ex);
		}
	}

	public static String getProperty(String key) {
		return props.getProperty(key);
	}

	public static boolean validateUser(String username, String password) {
		// An unknown user has no entry, so equals(null) fails and the result is false, just as it
		// is for a null password.
		return password != null && password.equals(props.getProperty("user." + username));
	}

	public static ShortMessage[] xml2ShortMessage(String xml) {
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml))).getDocumentElement();
			String username = root.getAttribute("username");
			// Checked once per document, so every message gets the same flag; a missing attribute
			// reads as an empty string.
			boolean authed = validateUser(username, root.getAttribute("password"));
			NodeList list = root.getElementsByTagName("message");
			if (list.getLength() == 0) {
				return null;
			}
			ShortMessage[] sm = new ShortMessage[list.getLength()];
			for (int i = 0; i < sm.length; i++) {
				Element e = (Element) list.item(i);
				sm[i] = new ShortMessage(username, e.getAttribute("mobile"), e.getTextContent(), authed);
			}
			return sm;
		} catch (Exception ex) {
			return null;
		}
	}

	public static void printReceive(String title, ShortMessage[] sm) {
		for (int i = 0; i < sm.length; i++) {
			ServiceManager.logger.info(title + " user=" + sm[i].getUsername() + " mobile=" + sm[i].getMobile()
					+ " content=" + sm[i].getContent());
		}
	}
}
