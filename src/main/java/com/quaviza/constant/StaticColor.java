/*
 * Caches theme colour values per colour id for the current display mode, as a lazily created
 * singleton. getColor checks DarkModeManager on every call and empties the cache when the mode
 * differs from the one last seen, then fills misses from BaseApplication.getThemeColor. Because -1
 * marks a miss, a colour whose value is -1 (opaque white) is never served from the cache and is
 * fetched again on each call.
 */
package com.quaviza.constant;

import android.util.SparseIntArray;

import com.quaviza.BaseApplication;
import com.quaviza.ui.theme.DarkModeManager;

public class StaticColor {
    private boolean externalSkin;
    private SparseIntArray sparseIntArray = new SparseIntArray();

    private StaticColor() {
    }

    private static class SingletonHolder {
        private static final StaticColor INSTANCE = new StaticColor();
    }

    public static StaticColor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private void putColor(int colorId, int color) {
        sparseIntArray.put(colorId, color);
    }

    public int getColor(int colorId) {
        boolean externalSkin = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
        if (externalSkin != this.externalSkin) {
            //外部皮肤状态改变的时候重新获取颜色，防止切换皮肤后由于颜色缓存问题还是使用的旧颜色
            sparseIntArray.clear();
            this.externalSkin = externalSkin;
        }
        int color = sparseIntArray.get(colorId, -1);
        if (color == -1) {
            //如果缓存里没有这个颜色，则重新获取
            color = BaseApplication.getThemeColor(colorId);
            putColor(colorId, color);
        }
        return color;
    }
}
