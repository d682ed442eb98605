/*
 * Wraps a caller's click listener so that each tap is first forwarded to it and then logged as an
 * analytics event chosen by the tapped view's id. The static dialogStatistical maps menu and
 * dialog item ids to their own event keys in the same way. release drops the wrapped listener;
 * this wrapper stays attached to the views.
 */
package com.quaviza.activity.articles.utils;

import android.view.View;

import com.quaviza.TempEvent;
import com.velviria.R;

public class StatisticalUtils implements View.OnClickListener{
    private View.OnClickListener onClickListener;

    public StatisticalUtils(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Registers this wrapper, not the wrapped listener, so logging runs on every tap; null views
     * are ignored.
     */
    public void setOnClickListener(View view) {
        if (view == null){
            return;
        }
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null){
            onClickListener.onClick(v);
        }

        int id = v.getId();
        goStatistical(id);
    }

    /**
     * Ids not listed here log nothing.
     */
    private void goStatistical(int id) {
        if (id == R.id.btn_listen) {//练听写
            TempEvent.e("content1");
        } else if (id == R.id.btn_suduku) {//练数独
            TempEvent.e("content2");
        } else if (id == R.id.btn_write) {//练打字
            TempEvent.e("content3");
        } else if (id == R.id.btn_repeat) {//练跟读
            TempEvent.e("content4");
        } else if (id == R.id.btn_word) {//查询
            TempEvent.e("content5");
        } else if (id == R.id.btn_rate) {//练语调
            TempEvent.e("content6");
        }
    }

    /**
     * Static, so menu code can log an item id without creating a wrapper.
     */
    public static void dialogStatistical(int id) {
        if (id == R.id.article_album){ //专辑
            TempEvent.e("article1");
        } else if (id == R.id.article_collection){ //收藏
            TempEvent.e("article2");
        } else if (id == R.id.article_comments){//评论
            TempEvent.e("article3");
        } else if (id == R.id.article_share){ //分享
            TempEvent.e("article4");
        }else if (id == R.id.article_download){//下载
            TempEvent.e("article5");
        } else if (id == R.id.content_word_add){//加入单词本
            TempEvent.e("article6");
        }else if (id == R.id.content_loop_sentence){//单句循环
            TempEvent.e("article7");
        }else if (id == R.id.content_loop_article){//文章循环
            TempEvent.e("article8");
        }else if (id == R.id.content_close){//定时关闭
            TempEvent.e("article9");
        }else if (id == R.id.content_setting){//字号设置
            TempEvent.e("article10");
        }else if (id == R.id.content_report_error){//报错
            TempEvent.e("article11");
        }
    }

    /**
     * After this call, taps are still logged but no longer forwarded.
     */
    public void release() {
        onClickListener = null;
    }
}
