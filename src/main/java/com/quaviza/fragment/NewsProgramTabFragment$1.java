package com.quaviza.fragment;

import android.content.Intent;
import android.view.View;

import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;

/**
 * Play icon: opens the player for the current track, or shows a toast when nothing is playing.
 */
class NewsProgramTabFragment$1 implements View.OnClickListener {
    final NewsProgramTabFragment fragment;

    NewsProgramTabFragment$1(NewsProgramTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // play state 2 means audio is playing
        if (this.fragment.app.player.getPlayState() != 2) {
            this.fragment.playAnimation.stop();
            this.fragment.showTips(R.drawable.player_dictation, "当前没有音频播放呦\n快戳头条来个吧");
        } else {
            Intent intent = ArticleManager.getIntentEnterAD(this.fragment.context, this.fragment.app.player.getCurMusic());
            if (intent == null) {
                // Fallback when no article intent exists for the current track: open the radio
                // player in replay mode.
                intent = new Intent(this.fragment.getActivity(), RadioPlayActivity.class);
                intent.putExtra("isRePlay", true);
            }

            // setFlags replaces any flags the intent already carried, including ones set by
            // getPlayIntent.
            intent.setFlags(67108864);
            this.fragment.startActivity(intent);
        }

    }
}
