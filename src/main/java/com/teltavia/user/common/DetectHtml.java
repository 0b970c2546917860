package com.teltavia.user.common;

import java.util.regex.Pattern;

/**
 * Tells an HTML page (such as a server error page) apart from the JSON the services answer with.
 */
public class DetectHtml {

	// A tag or a declaration (<html>, </body>, <!DOCTYPE html>) at the start of the text.
	private static final Pattern HTML_START = Pattern.compile("<(!|/?[a-zA-Z])[^>]*>");

	/**
	 * True when the text, leading spaces aside, starts with markup. JSON never does, even when a
	 * string inside it holds a tag.
	 */
	public static boolean isHtml(String strText) {
		if (strText == null) {
			return false;
		}
		return HTML_START.matcher(strText.trim()).lookingAt();
	}
}
