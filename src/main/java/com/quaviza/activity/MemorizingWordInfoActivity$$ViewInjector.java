/*
 * Binds each view field of MemorizingWordInfoActivity to its layout view by resource id, and
 * clears those fields again. inject runs during the activity's ButterKnife.inject call, before the
 * activity reads any of these fields. reset nulls the same nine fields so the views can be
 * released.
 */
package com.quaviza.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velviria.R;

public class MemorizingWordInfoActivity$$ViewInjector<T extends com.quaviza.activity.MemorizingWordInfoActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required. findRequiredView fails with the quoted field description if the id
     * is absent, and castView checks the view against the field's type. A change to any of these
     * ids or widget kinds in the layout therefore fails here, at inject time.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.mWord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.word, "field 'mWord'"), R.id.word, "field 'mWord'");
        target.mSpell = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.spell, "field 'mSpell'"), R.id.spell, "field 'mSpell'");
        target.mWordPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.word_play, "field 'mWordPlay'"), R.id.word_play, "field 'mWordPlay'");
        target.mDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.desc, "field 'mDesc'"), R.id.desc, "field 'mDesc'");
        // There is no cast here because the field is declared as a plain View. The activity only
        // shows or hides it as the whole root row.
        target.mWordRootLl = (View) finder.findRequiredView(source, R.id.word_root_ll, "field 'mWordRootLl'");
        target.mWordRoot = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.word_root, "field 'mWordRoot'"), R.id.word_root, "field 'mWordRoot'");
        target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.listView, "field 'mListView'"), R.id.listView, "field 'mListView'");
        target.mContinueOn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.continue_on, "field 'mContinueOn'"), R.id.continue_on, "field 'mContinueOn'");
        target.mWordAdd = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.word_add, "field 'mWordAdd'"), R.id.word_add, "field 'mWordAdd'");
    }

    /**
     * Clears exactly the fields set in inject, in the same order.
     */
    @Override public void reset(T target) {
        target.mWord = null;
        target.mSpell = null;
        target.mWordPlay = null;
        target.mDesc = null;
        target.mWordRootLl = null;
        target.mWordRoot = null;
        target.mListView = null;
        target.mContinueOn = null;
        target.mWordAdd = null;
    }
}
