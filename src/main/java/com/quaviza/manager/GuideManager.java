/*
 * Opens GuideIndexActivity to show a guide that points at one view of the current screen. The
 * view's centre, in screen coordinates, goes as a JSON array string in the "ArrayPoints" extra.
 * The message goes as a one-element array in "describes". The longer overload also passes a
 * picture resource id and a display type. The switch to that activity has no animation.
 */
package com.quaviza.manager;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quaviza.activity.GuideIndexActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideManager {
    /**
     * 显示在控件左上角
     */
    public final static int SHOW_TOP_LEFT = 1;
    /**
     * 显示在控件右上角
     */
    public final static int SHOW_TOP_RIGHT = 2;

    public static void showGuide(Activity activity, View showControl, String msg) {
        Intent intent = new Intent(activity, GuideIndexActivity.class);
        intent.putExtra("ArrayPoints", guidePoints(showControl));
        String[] str = {msg};
        intent.putExtra("describes", str);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * @param activity    当前页面
     * @param showControl 显示的控件
     * @param msg         msg
     * @param picId       引导图片
     * @param type        显示类型
     */
    public static void showGuide(Activity activity, View showControl, String msg, final int picId, final int type) {
        Intent intent = new Intent(activity, GuideIndexActivity.class);
        intent.putExtra("ArrayPoints", guidePoints(showControl));
        String[] str = {msg};
        intent.putExtra("describes", str);

        intent.putExtra("picId", picId);
        intent.putExtra("type", type);

        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    private static String guidePoints(View... controls) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < controls.length; i++) {
            array.put(viewPoint(controls[i], 0, 0));
        }

        return array.toString();
    }

    private static JSONObject viewPoint(View view, int dx, int dy) {
        JSONObject object = new JSONObject();

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        try {
            // The centre is the screen position plus half the size, using integer division: a view
            // at (100, 200) sized 81 by 40 gives x 140 and y 220. Before layout the size is 0, so
            // the point is the view's top-left corner.
            object.put("x", location[0] + view.getWidth() / 2 + dx);
            object.put("y", location[1] + view.getHeight() / 2 + dy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
