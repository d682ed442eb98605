// Stand-in for Vitamio (io.vov.vitamio), which no registry serves; plays through the platform player.
package io.vov.vitamio;

import android.app.Activity;

/**
 * Vitamio checks for its native decoders here; this stand-in plays through the platform's
 * MediaPlayer, which is always there.
 */
public class LibsChecker {
    private LibsChecker() {
    }

    public static boolean checkVitamioLibs(Activity activity) {
        return true;
    }
}
