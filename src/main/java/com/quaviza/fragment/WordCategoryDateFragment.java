/*
 * Lists the dates from NewWordDbAdapter.getWordCategoryDateDesc in a ListView. The `dates` list is
 * shared by the click handler and DateAdapter, and onResume refills it and notifies the adapter,
 * so both always read the same contents. A tap passes the day's updateTime and its showDate as
 * text to WordListActivity.launch in date-category mode.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.activity.WordListActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.WordCategoryDate;
import com.velviria.databinding.FragmentWordCategoryDateBinding;
import com.velviria.databinding.ItemWordCategoryDateBinding;

import java.util.ArrayList;

/**
 * "日期分类" page of the new-word book: the days words were saved on (newest first) with their word
 * counts; a day opens its words in WordListActivity.
 */
public class WordCategoryDateFragment extends BaseFragment {
    private FragmentWordCategoryDateBinding binding;
    /**
     * Filled only in onResume; the adapter and the click handler index into it directly by list
     * position.
     */
    private final ArrayList<WordCategoryDate> dates = new ArrayList<>();
    /**
     * The adapter is created with the fragment, so it lives across view recreation and is attached
     * again to each new list view.
     */
    private final DateAdapter adapter = new DateAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordCategoryDateBinding.inflate(inflater, container, false);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // There are no header rows, so the row position is the index into dates.
            WordCategoryDate date = dates.get(position);
            WordListActivity.launch(getActivity(), WordListActivity.ENTER_TYPE_DATE_CATEGORY, date.updateTime, String.valueOf(date.showDate));
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every return, since words may have been added, moved or synced meanwhile.
        dates.clear();
        // The order is the database's, newest date first.
        dates.addAll(NewWordDbAdapter.getInstance().getWordCategoryDateDesc());
        adapter.notifyDataSetChanged();
    }

    private class DateAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return dates.size();
        }

        @Override
        public Object getItem(int position) {
            return dates.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            ItemWordCategoryDateBinding item = convertView == null
                    ? ItemWordCategoryDateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemWordCategoryDateBinding.bind(convertView);
            WordCategoryDate date = dates.get(position);
            item.dateName.setText(date.showDate);
            // The count is followed by its unit suffix.
            item.wordNum.setText(date.wordNum + "词");
            return item.getRoot();
        }
    }
}
