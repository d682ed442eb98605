/*
 * Shows a ranking hub screen whose back button closes it and whose three entries each open a
 * separate ranking activity; launch starts it from any caller's Context.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quaviza.activity.reciteWords.MemorizingWordRankActivity;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.databinding.ActivityAllRankingBinding;

public class AllRankingActivity extends BaseActivity {

    private ActivityAllRankingBinding binding;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, AllRankingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated and set as content first, so the views wired below exist when
        // their listeners are attached.
        binding = ActivityAllRankingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtil.StatusBarLightMode(this);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.rankSign.setOnClickListener(v -> SignActivity.launch(this));
        binding.rankStudy.setOnClickListener(v -> SignSortActivity.launch(this));
        binding.rankWord.setOnClickListener(v -> MemorizingWordRankActivity.launch(this));
    }
}
