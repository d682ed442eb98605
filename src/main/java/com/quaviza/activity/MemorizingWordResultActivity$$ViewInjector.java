/*
 * Binds the result screen's seven widgets to the activity's fields and later clears them. inject
 * handles one id at a time: the finder locates the view in the source, which Butter Knife rejects
 * if the id is missing, then casts it to the field's declared type. reset sets those same seven
 * fields back to null so the activity no longer holds the views after unbinding.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizingWordResultActivity$$ViewInjector<T extends MemorizingWordResultActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each find-then-cast pair uses the same id twice; the quoted text only names the field in
        // Butter Knife's error message when the lookup or cast fails.
        view = finder.findRequiredView(source, R.id.challenge_money, "field 'mChallengeMoney'");
        target.mChallengeMoney = finder.castView(view, R.id.challenge_money, "field 'mChallengeMoney'");
        view = finder.findRequiredView(source, R.id.challenge_time, "field 'mChallengeTime'");
        target.mChallengeTime = finder.castView(view, R.id.challenge_time, "field 'mChallengeTime'");
        view = finder.findRequiredView(source, R.id.error_num, "field 'mErrorNum'");
        target.mErrorNum = finder.castView(view, R.id.error_num, "field 'mErrorNum'");
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.add_word, "field 'mAddWord'");
        target.mAddWord = finder.castView(view, R.id.add_word, "field 'mAddWord'");
        view = finder.findRequiredView(source, R.id.restart_level, "field 'mRestartLevel'");
        target.mRestartLevel = finder.castView(view, R.id.restart_level, "field 'mRestartLevel'");
        view = finder.findRequiredView(source, R.id.next_level, "field 'mNextLevel'");
        target.mNextLevel = finder.castView(view, R.id.next_level, "field 'mNextLevel'");
    }

    /**
     * Must clear exactly the fields inject assigned; a field added to one method and not the other
     * would keep a stale view reference.
     */
    @Override
    public void reset(T target) {
        target.mChallengeMoney = null;
        target.mChallengeTime = null;
        target.mErrorNum = null;
        target.mListView = null;
        target.mAddWord = null;
        target.mRestartLevel = null;
        target.mNextLevel = null;
    }
}
