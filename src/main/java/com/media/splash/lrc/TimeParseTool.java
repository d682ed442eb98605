/*
 * Formats milliseconds as a zero-padded minutes:seconds string.
 */
package com.media.splash.lrc;

public class TimeParseTool {

	public static String MsecParseTime(int Mesc) {
		String str = null;
		// Here m holds seconds and s minutes: 125000 gives 05 and 02, so 02:05.
		String m = String.valueOf(Mesc / 1000 % 60);
		String s = String.valueOf(Mesc / 1000 / 60);
		m = m.length() == 1 ? ("0" + m) : m;
		s = s.length() == 1 ? ("0" + s) : s;
		str = s + ":" + m;
		return str;
	}

	public String TimeParseMesc(String Time) {
		return Time;
	}
}
