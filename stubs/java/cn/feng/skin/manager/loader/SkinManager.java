// Stand-in for Android-Skin-Loader (cn.feng.skin), which no registry serves.
package cn.feng.skin.manager.loader;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Hands out resources of the current skin. No external skin package is loaded on this build, so
 * the current skin is the app's own resources. The context is the one given to init, else the
 * running Application.
 */
public class SkinManager {
    private static final SkinManager INSTANCE = new SkinManager();
    private Context context;

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(context(), resId);
    }

    public int getColor(int resId) {
        return ContextCompat.getColor(context(), resId);
    }

    private Context context() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("SkinManager.init(Context) was not called", e);
            }
            if (context == null) throw new IllegalStateException("SkinManager.init(Context) was not called");
        }
        return context;
    }
}
