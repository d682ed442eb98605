/*
 * Shows the about screen: it fills in the version label, the version text and a support phone
 * line, then sends every tap on its rows through one onClick method that branches on view id.
 * Depending on the row, a tap closes the screen, opens another settings screen, asks UpdateAgent
 * for an update, or opens a web page. A long press on the logo opens LogzooActivity, and a long
 * press on the version label shows the channel from AppMarket as a toast. Each tap on the logo
 * shifts a seven-slot timestamp window, and getCount can walk back through that window to find
 * taps that came in quick succession.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.BaseWebActivity;
import com.quaviza.activity.LogzooActivity;
import com.quaviza.manager.AppMarket;
import com.quaviza.manager.UpdateAgent;
import com.velviria.R;
import com.velviria.databinding.ActivityAboutBinding;

import java.text.MessageFormat;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Last seven logo-tap times in uptime milliseconds, oldest at index 0 and newest at index 6.
     * Until seven taps have happened, the leading slots still hold 0.
     */
    long[] mHits = new long[7];

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // The binding inflates its own view tree and replaces the layout set on the line above, so
        // every view used below belongs to the binding's root.
        ActivityAboutBinding binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleLayout.titleContent.setText("关于我们");
        // The version is literal text with a tab between label and value, giving "当前版本\tV4.9.84".
        binding.version.setText(String.format("当前版本\tV%s", "4.9.84"));
        binding.tvVersion.setText("4.9.84");
        binding.telephone.setText(MessageFormat.format("Tel: {0}", getString(R.string.kefu_phone)));

        // These eight views share this activity as their click listener, and onClick tells them
        // apart by view id.
        binding.titleLayout.titleGoback.setOnClickListener(this);
        binding.itemFollowUs.setOnClickListener(this);
        binding.itemQuestion.setOnClickListener(this);
        binding.ivLogo.setOnClickListener(this);
        binding.itemUpdate.setOnClickListener(this);
        binding.itemPolicy.setOnClickListener(this);
        binding.itemAgreement.setOnClickListener(this);
        binding.webHome.setOnClickListener(this);

        binding.ivLogo.setOnLongClickListener(view -> {
            startActivity(new Intent(getThis(), LogzooActivity.class));
            // Returning false leaves the long press unconsumed, so releasing the finger can still
            // deliver a normal click, and that click records a logo tap in onClick.
            return false;
        });

        binding.version.setOnLongClickListener(view -> {
            showToast(AppMarket.getChannel(this));
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.title_goback) {
            finish();
        } else if (id == R.id.item_follow_us) {
            FollowUsActivity.launch(this);
        } else if (id == R.id.item_question) {
            CommonQuestionActivity.launch(this);
        } else if (id == R.id.iv_logo) {
            // 记录最近几次点击时间
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            // uptimeMillis is unaffected by changes to the wall clock, so the gaps between stored
            // taps stay comparable.
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
        } else if (id == R.id.item_update) {
            UpdateAgent.update(UpdateAgent.ABOUT_US);
        } else if (id == R.id.item_policy) {
            BaseWebActivity.launch(context, "https://m.app.example/about/agreement.html");
        } else if (id == R.id.item_agreement) {
            BaseWebActivity.launch(context, "https://m.app.example/about/secret.html");
        } else if (id == R.id.web_home) {
            BaseWebActivity.launch(this, "http://app.example");
        }
    }

    // 统计间隔不超过1500ms的连续点击
    private int getCount(int i) {
        // Walks back from index i while each earlier tap is less than 1500 ms before the next one,
        // and returns the index where the chain breaks. Example with
        // {0,0,0,10000,20000,20800,21500}: getCount(6) passes because 20800 > 20000, passes at 5
        // because 20000 > 19300, then stops at 4 because 10000 > 18500 fails, so it returns 4. An
        // i outside 1..6 is returned unchanged.
        if (i > 0 && i < mHits.length) {
            if (mHits[i - 1] > mHits[i] - 1500) {
                return getCount(i - 1);
            }
        }
        return i;
    }
}
