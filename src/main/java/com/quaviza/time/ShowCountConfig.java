/*
 * Decides whether a show should be suppressed, separately for type 0 and for other types, each
 * with its own config keys. For each type a private preferences file keeps a last show time and a
 * record of show times. putLastTime stores the current time and appends it to the record.
 * isNotShow suppresses when the configured interval has not passed. Otherwise it prunes the record
 * to entries after today's start and suppresses once their count reaches the configured limit.
 * Entries stay apart only because isNotShow rewrites each kept one followed by '|', while
 * putLastTime appends the new time directly.
 */
package com.quaviza.time;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.quaviza.BaseApplication;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.http.InitConfig;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.LogUtil;

import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;

public class ShowCountConfig {
    public static final int TYPE_INIT=0;
    /**
     * isNotShow and logE only test for 0, so any value other than TYPE_INIT uses the popup keys.
     */
    public static final int TYPE_POP=1;
 //  上次显示时间
    private static final String KEY_last_show_time = "KEY_last_show_time";

    private static final String KEY_show_recode = "KEY_show_recode";

    private final SharedPreferences preferences;

    private static class Inner {
        /**
         * The holder class loads on the first getInstance call, so the single instance is created
         * then.
         */
        private static final ShowCountConfig INSTANCE = new ShowCountConfig();
    }

    private ShowCountConfig() {
        preferences = BaseApplication.getInstance().getSharedPreferences(this.getClass().getName(), Context.MODE_PRIVATE);
    }

    public static ShowCountConfig getInstance() {
        return ShowCountConfig.Inner.INSTANCE;
    }
    private static String getKey(String pre, int type){
      // Example: getKey(KEY_show_recode, 1) gives "KEY_show_recode_1", so each type has its own
      // entries.
      return   String.format(Locale.getDefault(),"%s_%d",pre, type);
    }

    /**
     * 保存时间
     */
    public void putLastTime( int type) {
        SharedPreferences.Editor editor = preferences.edit();
        long currentTimeMillis = JVolleyUtils.getInstance().currentTimeMillis();
        logE(type,"现在保存时间",FastDateFormat.getInstance("HH:mm:ss").format(currentTimeMillis));
        editor.putLong(getKey(KEY_last_show_time, type), currentTimeMillis);
        String showRecode = preferences.getString(getKey(KEY_show_recode, type), "");
        editor.putString(getKey(KEY_show_recode, type), showRecode + currentTimeMillis);
        editor.apply();
    }



    /**
     * 是否不显示
     */
    public boolean isNotShow( int type) {
        // With no stored time this is 0, so the elapsed time is the whole current time value.
        long lastShowTime = preferences.getLong(getKey(KEY_last_show_time,type), 0);
        int intervalMinutes = BigJsonConfig.getInstance().getInt(type==0?InitConfig.KEY_openAdvInterval:InitConfig.KEY_popupInterval);
        logE(type,"设置间隔时间",intervalMinutes+"分钟");
        logE(type,"最后显示时间",FastDateFormat.getInstance("HH:mm:ss").format(lastShowTime));
        logE(type,"当前显示时间",FastDateFormat.getInstance("HH:mm:ss").format(JVolleyUtils.getInstance().currentTimeMillis()));
        // Example: an interval of 30 and a show 10 minutes ago give 600000 < 1800000, so the show
        // is suppressed.
        if (JVolleyUtils.getInstance().currentTimeMillis() - lastShowTime < intervalMinutes * 60 * 1000) {
            logE(type,"当前不该显示","不应显示");
            return true;
        }
        String showRecode = preferences.getString(getKey(KEY_show_recode, type), "");
        logE(type,"今日显示记录",showRecode);
        long timeOfDayStart = DateTools.getTodayZero();
        // An empty record skips the daily count, so only the interval can suppress.
        if (!TextUtils.isEmpty(showRecode)) {
            StringBuilder stringBuilder = new StringBuilder();
            int showNum = 0;
            try {
                // The separator is escaped because split takes a regex; empty pieces are skipped.
                for (String showTime : showRecode.split("\\|")) {

                    if (!TextUtils.isEmpty(showTime) && timeOfDayStart < Long.parseLong(showTime)) {
                        stringBuilder.append(showTime).append("|");
                        showNum++;
                    }
                }
            } catch (Exception e) {
                // Any unparsable entry clears the whole record and suppresses this call.
                preferences.edit().remove(getKey(KEY_show_recode, type)).apply();
                return true;
            }

            // The pruned record, each entry ending in '|', replaces the stored one.
            preferences.edit().putString(getKey(KEY_show_recode, type), stringBuilder.toString()).apply();
            String key=type==0? InitConfig.KEY_openAdvNum: InitConfig.KEY_popupNum;
            int advShowNum = BigJsonConfig.getInstance().getInt(key);
            logE(type,"今日显示次数",showNum+"次");
            logE(type,"最大设置次数",advShowNum+"次");
            // Showing stops once the count reaches the limit.
            if (showNum >= advShowNum) {
                logE(type,"当前不该显示","不应显示");
                return true;
            }
        }
        return false;
    }
    public static void logE(int type,String key,Object value){
        LogUtil.e("t423",(type==0?"开屏":"弹窗")+"_" + key + " == " + value);
    }
}
