/*
 * Computes MD5 digests as lowercase hex strings.
 */
package com.rallabex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Util {
	
	public static String md5(String s) {
		String ret = "";
		MessageDigest m;
		try {
			m = MessageDigest.getInstance("MD5");
			// The string is encoded with the platform default charset, so non-ASCII input can hash
			// differently across charsets.
			m.update(s.getBytes());
			byte[] mds = m.digest();
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < mds.length; ++i) {
				String c = Integer.toHexString(mds[i] & 0xFF);
				// Each byte is padded to two hex digits, e.g. 0x0A gives "0a", so a digest yields
				// 32 characters.
				while (c.length() < 2) {
					c = "0" + c;
				}
				hex.append(c);
			}
			ret = hex.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return ret;
	}

}
