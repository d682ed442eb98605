// Stand-in for Decoder.BASE64Encoder (a copy of sun.misc.BASE64Encoder shipped as a jar, in no
// registry); hands on to java.util.Base64.
package Decoder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 text in lines of at most 76 characters, split by "\n".
 */
public class BASE64Encoder {
    private static final Base64.Encoder ENCODER = Base64.getMimeEncoder(76, new byte[]{'\n'});

    public String encode(byte[] data) {
        return new String(ENCODER.encode(data), StandardCharsets.US_ASCII);
    }
}
