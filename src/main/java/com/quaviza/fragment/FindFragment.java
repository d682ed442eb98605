/*
 * Shows a menu of setting rows and opens the screen for the tapped row: study history, dictionary
 * settings or translation. ButterKnife binds the rows in onCreateView before listeners are
 * attached and unbinds them in onDestroyView.
 */
package com.quaviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.activity.SettingDict;
import com.quaviza.activity.StudyHistoryActivity;
import com.quaviza.activity.TranslateActivity;
import com.quaviza.widget.SettingItemView;
import com.velviria.R;

public class FindFragment extends BaseFragment implements View.OnClickListener {

    @InjectView(R.id.group_ll)
    SettingItemView mGroupLl;
    @InjectView(R.id.history_ll)
    SettingItemView mHistoryLl;
    @InjectView(R.id.search)
    SettingItemView mSearch;
    @InjectView(R.id.translation)
    SettingItemView mTranslation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_find, container, false);

        // Must run before bindClickListeners, which uses the injected fields.
        ButterKnife.inject(this, contentView);

        bindClickListeners();

        return contentView;
    }

    private void bindClickListeners() {
        mGroupLl.setOnClickListener(this);
        mHistoryLl.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mTranslation.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onClick(View v) {
        // The group row has a listener but no branch here, so its intent gets no component and
        // nothing is started.
        Intent intent = new Intent();
        if (v == mHistoryLl) {
            intent.setClass(getActivity(), StudyHistoryActivity.class);
        } else if (v == mSearch) {
            intent.setClass(getActivity(), SettingDict.class);
        } else if (v == mTranslation) {
            intent.setClass(getActivity(), TranslateActivity.class);
        }
        // The component check is what skips startActivity for clicks that matched no branch.
        if (intent.getComponent() != null) {
            startActivity(intent);
        }
    }
}
