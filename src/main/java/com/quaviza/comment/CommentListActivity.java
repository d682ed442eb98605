/*
 * Hosts a comment list for one record inside a fragment and offers a button to write a new
 * comment. The record id, type flag and title arrive as intent extras. initData passes the record
 * id and type flag to CommentListFragment and shows the title. The fragment reports back through
 * ActivityCallBack to show or hide the add-comment button.
 */
package com.quaviza.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.comment.fragment.CommentListFragment;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityCourseCommentNewBinding;

public class CommentListActivity extends BaseActivity implements CommentListFragment.ActivityCallBack {
    public static void launch(Context context, int recordID, int flag, String title) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("recordId", recordID);
        intent.putExtra("typeFlag", flag);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    private ActivityCourseCommentNewBinding binding;
    int recordId, typeFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the layout is set so the status bar uses dark icons on a light
        // background.
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCourseCommentNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(this::onViewClick);
        binding.tvAddComment.setOnClickListener(this::onViewClick);
        initData();
    }

    private void initData() {
        // Missing extras fall back to 0, and that value is passed on to both the fragment and the
        // send screen.
        recordId = getIntent().getIntExtra("recordId", 0);
        typeFlag = getIntent().getIntExtra("typeFlag", 0);
        String title = getIntent().getStringExtra("title");
        binding.tvTitle.setText(title);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        CommentListFragment fragment = CommentListFragment.newInstance(recordId, typeFlag);
        // replace, rather than add, leaves only this fragment in the container each time initData
        // runs.
        transaction.replace(R.id.container, fragment);
        transaction.commit();

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.tv_add_comment:
                // The send screen opens only when the login check returns true; otherwise nothing
                // further happens here.
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    SendCommentsActivity.launch(this, recordId, typeFlag);
                }
                break;
        }
    }

    @Override
    public void setBottomViewVisibility(int isVisible) {
        // The fragment supplies a View visibility constant, which is applied to the button as it
        // is.
        binding.tvAddComment.setVisibility(isVisible);
    }
}
