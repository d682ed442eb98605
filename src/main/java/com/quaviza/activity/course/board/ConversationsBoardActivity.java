/*
 * Screen with a back button that hosts a ConversationRankingFragment for the article id passed in
 * through launch(). The fragment is placed in the container on every onCreate.
 */
package com.quaviza.activity.course.board;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.conversations.ConversationRankingFragment;
import com.velviria.R;

public class ConversationsBoardActivity extends BaseActivity {

    public static void launch(Context context, String articleId) {
        Intent intent = new Intent(context, ConversationsBoardActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversations_board);
        findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Returns null if the activity was started without launch().
        String articleId = getIntent().getStringExtra("articleId");
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        beginTransaction.replace(R.id.container, ConversationRankingFragment.newInstance(articleId, 5));
        // commitAllowingStateLoss commits even after the activity state has been saved, instead of
        // throwing.
        beginTransaction.commitAllowingStateLoss();
    }
}
