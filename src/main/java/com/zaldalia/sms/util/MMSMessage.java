/*
 * Carries one MMS request to MMSSendManager. Its lists are parallel by index: names[i] names a
 * part, contents[i] is that part's byte array, and lengths[i] is an Integer count of how many of
 * those bytes to send.
 */
package com.zaldalia.sms.util;

import java.util.List;

public class MMSMessage {

	private String[] destNumbers;
	private String subject;
	private List names;
	private List contents;
	private List lengths;

	public MMSMessage(String[] destNumbers, String subject, List names, List contents, List lengths) {
		this.destNumbers = destNumbers;
		this.subject = subject;
		this.names = names;
		this.contents = contents;
		this.lengths = lengths;
	}

	public String[] getDestNumbers() {
		return destNumbers;
	}

	public String getSubject() {
		return subject;
	}

	public List getNames() {
		return names;
	}

	public List getContents() {
		return contents;
	}

	public List getLengths() {
		return lengths;
	}
}
