/*
 * Shows one user's posts through a single user-type WeiboFragment inside a locked pager. The page
 * also has a back button and a title built from the user name.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.fragment.WeiboFragment;
import com.quaviza.widget.Scroll_ViewPager;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class UserWeiboActivity extends BaseActivity implements View.OnClickListener {


    RelativeLayout title;
    ImageView titlegoback;
    TextView titlecontent;
    Scroll_ViewPager vppager;

    SimpleBaseFragmentAdapter fragmentAdapter;

    private static final String USER_ID = "userId";
    private static final String USER_NAME = "userName";

    /**
     * Does nothing for a null context or a non-positive id. The id travels as a long extra and
     * must be read back with getLongExtra; a null name is stored as the text "null" by the
     * concatenation.
     */
    public static void launch(Context context, long userId, String userName) {
        if (context == null || userId <= 0) return;
        Intent intent = new Intent(context, UserWeiboActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(USER_NAME, userName + "");
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_weibo);
        initView();
    }

    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        titlecontent = (TextView) findViewById(R.id.title_content);
        // The user name is followed by a fixed suffix, and a missing extra shows as "null".
        titlecontent.setText("" + getIntent().getStringExtra(USER_NAME) + "的动态");
        title = (RelativeLayout) findViewById(R.id.title);
        vppager = (Scroll_ViewPager) findViewById(R.id.vp_pager);
        vppager.setLocked(true);
        fragmentAdapter = new SimpleBaseFragmentAdapter(getSupportFragmentManager());
        vppager.setAdapter(fragmentAdapter);
        // The adapter gets a one-element list: the user-type WeiboFragment for the id from the
        // intent, with 0 as the default.
        List fragments = new ArrayList<>();
        fragments.add(WeiboFragment.getFragment(WeiboFragment.Type.user, getIntent().getLongExtra(USER_ID, 0)));
        fragmentAdapter.bindData(true, fragments);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
        }
    }


}
