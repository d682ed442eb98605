/*
 * Connects ten view fields of a WordPlayStudyFragment to views under a given root and attaches no
 * listeners. unbind nulls each field; a second call throws IllegalStateException because target is
 * already null.
 */
package com.quaviza.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velviria.R;

public class WordPlayStudyFragment_ViewBinding implements Unbinder {
    private WordPlayStudyFragment target;

    /**
     * Each typed lookup throws if its id is missing under source or the view has a different
     * class, so the root must contain all ten ids.
     */
    public WordPlayStudyFragment_ViewBinding(WordPlayStudyFragment target, View source) {
        this.target = target;

        target.mWordAdd = Utils.findRequiredViewAsType(source, R.id.word_add, "field 'mWordAdd'", ImageView.class);
        target.mWordContent = Utils.findRequiredViewAsType(source, R.id.word_content, "field 'mWordContent'", TextView.class);
        target.mSpell = Utils.findRequiredViewAsType(source, R.id.spell, "field 'mSpell'", TextView.class);
        target.mWordPlay = Utils.findRequiredViewAsType(source, R.id.word_play, "field 'mWordPlay'", ImageView.class);
        target.mTvCover = Utils.findRequiredViewAsType(source, R.id.tv_cover, "field 'mTvCover'", TextView.class);
        // This id is taken from another package's R class, not the app's, so the layout must use
        // that package's content id.
        target.mContent = Utils.findRequiredViewAsType(source, com.youdao.sdk.R.id.content, "field 'mContent'", LinearLayout.class);
        target.mDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
        target.mListview = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListview'", ListView.class);
        // findRequiredView has no type argument, so this field gets a plain View of any class
        // without a cast check.
        target.mRlNodata = Utils.findRequiredView(source, R.id.rl_nodata, "field 'mRlNodata'");
        target.mStudy = Utils.findRequiredViewAsType(source, R.id.study, "field 'mStudy'", Button.class);
    }

    @Override
    public void unbind() {
        // target is nulled here so that a repeated call fails on the check above.
        WordPlayStudyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With no listeners to detach, unbind only clears the fragment's references to its views.
        target.mWordAdd = null;
        target.mWordContent = null;
        target.mSpell = null;
        target.mWordPlay = null;
        target.mTvCover = null;
        target.mContent = null;
        target.mDesc = null;
        target.mListview = null;
        target.mRlNodata = null;
        target.mStudy = null;
    }
}
