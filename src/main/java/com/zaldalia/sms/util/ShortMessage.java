/*
 * Read-only value for one parsed message: the sender's username, the target mobile, the text, and
 * whether the sender's credentials passed validateUser when the document was parsed.
 */
package com.zaldalia.sms.util;

public class ShortMessage {

	private String username;
	private String mobile;
	private String content;
	private boolean authed;

	public ShortMessage(String username, String mobile, String content, boolean authed) {
		this.username = username;
		this.mobile = mobile;
		this.content = content;
		this.authed = authed;
	}

	public String getUsername() {
		return username;
	}

	public String getMobile() {
		return mobile;
	}

	public String getContent() {
		return content;
	}

	public boolean isAuthed() {
		return authed;
	}
}
