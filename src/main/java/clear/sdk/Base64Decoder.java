/*
 * Decodes Base64 text into a String, yielding an empty string for null or empty input.
 */
package clear.sdk;

import android.text.TextUtils;
import android.util.Base64;

public final class Base64Decoder {

	public static String decodeBase64(String s) {
		String d = "";
		if (!TextUtils.isEmpty(s)) {
			d = new String(Base64.decode(s,Base64.DEFAULT));
		}
		return d;
	}
}
