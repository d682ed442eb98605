package android.media;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the AMR encoder library the app ships in package android.media (not served by any registry):
 * pcm2Amr turns a file of 8 kHz 16-bit mono PCM into an AMR-NB file ("#!AMR\n" + frames), using the
 * platform's AMR-NB encoder stream (android.media.AmrInputStream).
 */
public final class AmrEncoder {
    private AmrEncoder() {
    }

    public static void pcm2Amr(String pcmPath, String amrPath) throws IOException {
        try (InputStream pcm = new FileInputStream(pcmPath);
             AmrInputStream amr = new AmrInputStream(pcm);
             OutputStream out = new FileOutputStream(amrPath)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] buffer = new byte[1024];
            for (int n; (n = amr.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
