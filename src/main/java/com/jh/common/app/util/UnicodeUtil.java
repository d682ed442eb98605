/*
 * Converts text to and from a backslash-escaped form. toUnicode escapes backslashes, a leading or
 * optional space, the characters ! # : =, and tab, newline, form feed and carriage return. It
 * writes other characters below space or above '~' as a backslash, 'u' and four uppercase hex
 * digits built with toHex. fromUnicode reverses this. Its String overload hands the array overload
 * a fresh 1024-char scratch buffer, which that overload replaces when it is too small.
 */
package com.jh.common.app.util;

public class UnicodeUtil {
    /**
     * Indexed by a nibble value 0-15; the letters are uppercase, so encoded output always uses
     * A-F.
     */
    private static final char[] hexDigit = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * 将ASCII码 转换成 汉字
     */

    public static String fromUnicode(String str) {
        // Decodes the whole string from offset 0; a null argument throws NullPointerException at
        // toCharArray. The 1024 chars are only a starting buffer, and the array overload allocates
        // a larger one for longer strings.
        return fromUnicode(str.toCharArray(), 0, str.length(), new char[1024]);
    }

    private static char toHex(int nibble) {
        // Masks to the low four bits first, so any int maps into the table; e.g. 0x4E2D gives 'D'.
        return hexDigit[(nibble & 0xF)];
    }

    /**
     * 将 汉字转换成 ASCII码
     */

    public static String toUnicode(String theString, boolean escapeSpace) {
        int len = theString.length();
        // One input char can produce up to six output chars, so doubling is only an initial
        // capacity and the StringBuffer grows as needed. If len*2 overflows to a negative number,
        // the capacity is clamped to Integer.MAX_VALUE.
        int bufLen = len * 2;
        if (bufLen < 0) {
            bufLen = Integer.MAX_VALUE;
        }
        StringBuffer outBuffer = new StringBuffer(bufLen);

        for (int x = 0; x < len; x++) {
            char aChar = theString.charAt(x);
            // Fast path for '>' through '~' (62 to 126). None of these need escaping except
            // backslash, which is doubled so the decoder reads it back as one backslash. Lower
            // printable characters fall through to the switch so that ! # : = and space can be
            // escaped.
            if ((aChar > 61) && (aChar < 127)) {
                if (aChar == '\\') {
                    outBuffer.append("\\\\");
                } else
                    outBuffer.append(aChar);
                continue;
            }
            switch (aChar) {
                case ' ':
                    // A space is escaped only at the start of the string or when escapeSpace is
                    // set; e.g. "a b" with escapeSpace false stays "a b".
                    if ((x == 0) || (escapeSpace)) {
                        outBuffer.append('\\');
                    }
                    outBuffer.append(' ');

                    break;

                case '!':
                case '#':
                case ':':
                case '=':
                    outBuffer.append('\\').append(aChar);
                    break;

                case '\t':
                    outBuffer.append("\\t");
                    break;

                case '\n':
                    outBuffer.append("\\n");
                    break;

                case '\f':
                    outBuffer.append("\\f");
                    break;

                case '\r':
                    outBuffer.append("\\r");
                    break;

                default:
                    // Remaining control characters and everything above '~' become a backslash,
                    // 'u' and four hex digits. The char literals '\f', '\b' and '\004' are just
                    // the shift counts 12, 8 and 4. E.g. code point 0x4E2D gives the nibbles 4, E,
                    // 2, D in that order.
                    if ((aChar < ' ') || (aChar > '~')) {
                        outBuffer.append("\\u");
                        outBuffer.append(toHex(aChar >> '\f' & 0xF));
                        outBuffer.append(toHex(aChar >> '\b' & 0xF));
                        outBuffer.append(toHex(aChar >> '\004' & 0xF));
                        outBuffer.append(toHex(aChar & 0xF));
                    } else {
                        outBuffer.append(aChar);
                    }
            }
        }
        return outBuffer.toString();
    }

    /**
     * Decodes len chars of in, starting at off, into convtBuf and returns them as a new String.
     * Each output char consumes at least one input char, so a buffer of len chars always suffices.
     * A shorter buffer is replaced with a 2*len array (clamped to Integer.MAX_VALUE on overflow),
     * and the caller's array is then left untouched.
     */
    public static String fromUnicode(char[] in, int off, int len, char[] convtBuf) {
        if (convtBuf.length < len) {
            int newLen = len * 2;
            if (newLen < 0) {
                newLen = Integer.MAX_VALUE;
            }
            convtBuf = new char[newLen];
        }
        int end = off + len;
        int aChar = 0;
        int outLen = 0;
        int outOffset = off;
        // Each step handles one of three cases: a backslash-u escape decoded from four hex digits,
        // any other backslash escape, or a plain char copied as is.
        while (outOffset < end) {
            aChar = in[(outOffset++)];
            if (aChar == 92) {
                aChar = in[(outOffset++)];
                if (aChar == 117) {
                    int value = 0;
                    // Accumulates four hex digits, upper or lower case, most significant first;
                    // for 4E2D the value goes 0x4, 0x4E, 0x4E2, 0x4E2D. Any other character throws
                    // IllegalArgumentException.
                    for (int i = 0; i < 4; ++i) {
                        aChar = in[(outOffset++)];
                        character:
                        switch (aChar) {
                            case 48:
                            case 49:
                            case 50:
                            case 51:
                            case 52:
                            case 53:
                            case 54:
                            case 55:
                            case 56:
                            case 57:
                                value = (value << 4) + aChar - 48;
                                break;
                            default:
                                switch (aChar) {
                                    case 65:
                                    case 66:
                                    case 67:
                                    case 68:
                                    case 69:
                                    case 70:
                                        value = (value << 4) + 10 + aChar - 65;
                                        break;
                                    default:
                                        switch (aChar) {
                                            case 97:
                                            case 98:
                                            case 99:
                                            case 100:
                                            case 101:
                                            case 102:
                                                value = (value << 4) + 10 + aChar - 97;
                                                // The labelled break leaves the outer switch. The
                                                // unlabelled breaks above also end the digit,
                                                // because nothing follows their switches.
                                                break character;
                                            default:
                                                throw new IllegalArgumentException(
                                                        "Malformed \\uxxxx encoding.");
                                        }
                                }
                        }
                    }

                    convtBuf[(outLen++)] = ((char) value);
                } else {
                    // t, r, n and f map to tab (9), CR (13), LF (10) and form feed (12). Any other
                    // escaped char, such as a second backslash or ':', is kept literally, which
                    // undoes the backslash prefix toUnicode adds.
                    if (aChar == 116)
                        aChar = 9;
                    else if (aChar == 114)
                        aChar = 13;
                    else if (aChar == 110)
                        aChar = 10;
                    else if (aChar == 102) {
                        aChar = 12;
                    }
                    convtBuf[(outLen++)] = ((char) aChar);
                }
            } else {
                convtBuf[(outLen++)] = ((char) aChar);
            }
        }
        return new String(convtBuf, 0, outLen);
    }
}
