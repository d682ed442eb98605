package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviza.activity.WordCategoryDetailActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.WordCategoryDate;
import com.quaviza.utils.NewWordSyncUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentWordCategoryDateBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Second page of the word-book categories ("日期分类"): one row per day words were added, newest
 * first, with the number of words; a row opens that day's words.
 */
public class WordCategoryDateFragment extends BaseFragment {
    private FragmentWordCategoryDateBinding binding;
    private DateAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordCategoryDateBinding.inflate(inflater, container, false);
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new DateAdapter(requireContext(), new ArrayList<>());
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            WordCategoryDate item = adapter.getItem(position);
            if (item != null) {
                WordCategoryDetailActivity.launch(getActivity(), WordCategoryDetailActivity.TYPE_GROUP, item.updateTime, String.valueOf(item.showDate));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) updateData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewWordSyncUtils.SyncWordEntity entity) {
        if (binding == null || entity.sync_status != NewWordSyncUtils.SyncWordEntity.SYNC_SUCCESS) return;
        updateData();
    }

    private void updateData() {
        adapter.notifyDataSetChanged(NewWordDbAdapter.getInstance().getWordCategoryDateDesc());
    }

    private static class DateAdapter extends MyBaseAdapter<WordCategoryDate> {

        DateAdapter(Context context, ArrayList<WordCategoryDate> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_category_date;
        }

        @Override
        protected void bindView(View convertView, WordCategoryDate item, int position) {
            TextView dateName = ViewHolder.get(convertView, R.id.date_name);
            TextView wordNum = ViewHolder.get(convertView, R.id.word_num);
            dateName.setText(item.showDate);
            wordNum.setText(String.format(Locale.getDefault(), "单词：%d", item.wordNum));
        }
    }
}
