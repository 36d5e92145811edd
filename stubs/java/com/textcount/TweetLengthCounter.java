// Stand-in for a tweet length counter: counts text as Twitter does, code points with each link as a 23-character t.co link.
package com.textcount;

import java.text.Normalizer;
import java.util.regex.Pattern;

public class TweetLengthCounter {
	static final Pattern LINK = Pattern.compile("(https?://|www\\.)\\S+", Pattern.CASE_INSENSITIVE);
	static final String SHORT_LINK = "https://t.co/0123456789";

	/** The text as it will be posted, links shortened, as code points: its length is the tweet's length. */
	public int[] count(String text) {
		String normalized = Normalizer.normalize(text, Normalizer.Form.NFC);
		return LINK.matcher(normalized).replaceAll(SHORT_LINK).codePoints().toArray();
	}
}
