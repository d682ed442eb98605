/*
 * Base for word-memorizing pages. The night flag, the WordEvent host and the word come from the
 * host activity and arguments; any failure falls back to an empty BackWordEntity. The host's
 * bottom title is set from the word's current type.
 */
package com.quaviza.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.reciteWords.WordEvent;
import com.quaviza.entity.AbsWord;
import com.quaviza.entity.BackWordEntity;

public class MemorizingWordBaseFragment extends BaseFragment {
    public static final String WORD_ENTITY = "WORD_ENTITY";

    protected AbsWord wordEntity;
    protected boolean isNight = false;
    protected WordEvent event;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cast failure leaves later fields unset; the fallback replaces only wordEntity, so
        // event can stay null and the catch in onActivityCreated absorbs that.
        try {
            isNight = ((BaseActivity) getActivity()).isNight;
            event = (WordEvent) getActivity();
            wordEntity = getArguments().getParcelable(WORD_ENTITY);
        } catch (Exception e) {
            wordEntity = new BackWordEntity();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            event.setBottomTitle(wordEntity.getCurrentType());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWordEntity(AbsWord wordEntity) {
        this.wordEntity = wordEntity;
    }
}
