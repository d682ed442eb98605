package com.quaroria.kmedia.assist;

import android.view.Window;
import android.view.WindowManager;

/**
 * Screen brightness of one window.
 */
public class BrightnessHelper {

    /**
     * @param value       the brightness 0..1, or the change to add when isIncrement is true
     * @param isIncrement whether value is added to the window's current brightness
     * @return the brightness now set, 0.01..1
     */
    public static float setBrightness(Window window, float value, boolean isIncrement) {
        if (window == null) return 0f;
        WindowManager.LayoutParams lp = window.getAttributes();
        float current = lp.screenBrightness;
        if (current < 0) current = 0.5f;
        float brightness = isIncrement ? current + value : value;
        brightness = Math.max(0.01f, Math.min(1f, brightness));
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
        return brightness;
    }
}
