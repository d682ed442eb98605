// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Views the app adds to the title bar of the verification page, with their click listener.
 */
public class CustomUIRegister {
    private static final List<View> TITLE_BAR_VIEWS = new ArrayList<>();
    private static CustomViewClickListener titleBarListener;

    private CustomUIRegister() {
    }

    public static void addTitleBarCustomizedUi(List<View> views, CustomViewClickListener listener) {
        TITLE_BAR_VIEWS.clear();
        if (views != null) TITLE_BAR_VIEWS.addAll(views);
        titleBarListener = listener;
        for (View view : TITLE_BAR_VIEWS) {
            view.setOnClickListener(listener == null ? null : listener::onClick);
        }
    }

    public static List<View> getTitleBarViews() {
        return TITLE_BAR_VIEWS;
    }

    public static CustomViewClickListener getTitleBarListener() {
        return titleBarListener;
    }
}
