/*
 * Debug screen that shows the stored user id, a few build fields and the live log kept by the
 * Logzoo singleton. Buttons start capture or send or copy log data through Logzoo. The activity is
 * Logzoo's update listener only while resumed, and new lines are appended to the text view and
 * scrolled into view.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaviza.utils.Logzoo;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

public class LogzooActivity extends Activity implements Logzoo.OnLogUpdateListener {
    private TextView statusTv;
    private TextView logTV;
    private ScrollView logContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logcat);

        statusTv = findViewById(R.id.status_tv);
        // The stored user id and five build fields, joined with the separator "~@~".
        String userInfo = SPUtil.get("set_user_id", "uid") + "~@~" + android.os.Build.DISPLAY + "~@~" + android.os.Build.BRAND + "~@~" + android.os.Build.MODEL + "~@~" + android.os.Build.MANUFACTURER + "~@~" + android.os.Build.PRODUCT;
        statusTv.setText(userInfo);
        logTV = findViewById(R.id.tv_log);
        logContainer = findViewById(R.id.sv_log_container);
        // Starts with the log Logzoo has already collected; later lines come through onLogUpdate.
        logTV.setText(Logzoo.i().dogSB.toString());
    }

    public void onClick(View view) {
        // Dispatches on the view id; ids not listed here do nothing.
        switch (view.getId()) {
            case R.id.bt_logcat_start:
                Logzoo.i().start();
                break;
            case R.id.bt_logcat_send:
                Logzoo.i().sendCat(this);
                break;
            case R.id.bt_logdog_copy:
                Logzoo.i().copyDog(this);
                break;
            case R.id.bt_throwable_send:
                Logzoo.i().sendThrowable(this);
                break;
            case R.id.bt_logyak_send:
                Logzoo.i().sendYak(this);
                break;
        }
    }

    @Override
    public void onLogUpdate(final String log) {
        // post runs the append on the view's UI thread, so the callback may be called from any
        // thread.
        logTV.post(new Runnable() {
            @Override
            public void run() {
                logTV.append(log);
                // Scrolls to the bottom after each append so the newest line stays visible.
                logContainer.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logzoo.i().setOnLogUpdateListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the listener so no updates reach the screen while it is paused.
        Logzoo.i().setOnLogUpdateListener(null);
    }
}
