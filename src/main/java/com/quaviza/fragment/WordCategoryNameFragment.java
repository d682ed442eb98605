/*
 * Shows a ListView whose row 0 is a fixed all-words entry and whose rows 1 to n are the categories
 * from WordCategoryNameDb, so every position is one above its index in `categories`. load reads
 * the categories, has NewWordDbAdapter.setWordCount fill their counts, shows the last sync time
 * from SPUtil and notifies the adapter. It runs on each resume and after a category is added.
 * addCategory takes a name from an EditDialog, gives it an id one above the highest existing id,
 * stores it and reloads.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.activity.WordListActivity;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.WordCategoryNameDb;
import com.quaviza.dialog.EditDialog;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.utils.SPUtil;
import com.velviria.databinding.FragmentWordCategoryNameBinding;
import com.velviria.databinding.ItemWordCategoryNameBinding;

import java.util.ArrayList;

/**
 * "自建分类" page of the new-word book: "all words" and the user's own categories with their word
 * counts, the time of the last sync, and adding a category; a row opens its words in WordListActivity.
 */
public class WordCategoryNameFragment extends BaseFragment {
    private FragmentWordCategoryNameBinding binding;
    /**
     * Holds only the user's categories, without the all-words row.
     */
    private final ArrayList<NewWordCategory> categories = new ArrayList<>();
    private final CategoryAdapter adapter = new CategoryAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWordCategoryNameBinding.inflate(inflater, container, false);
        binding.listView.setAdapter(adapter);
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 has no category, so it opens all words with an empty id.
            if (position == 0) {
                WordListActivity.launch(getActivity(), WordListActivity.ENTER_TYPE_ALL_CATEGORY, "", "生词本");
            } else {
                // The header row shifts positions by one: position 3 is categories[2].
                NewWordCategory category = categories.get(position - 1);
                WordListActivity.launch(getActivity(), WordListActivity.ENTER_TYPE_NAME_CATEGORY, String.valueOf(category.id), category.catname);
            }
        });
        binding.addCategory.setOnClickListener(v -> addCategory());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        categories.clear();
        // A null result leaves the list empty, so only the all-words row shows.
        ArrayList<NewWordCategory> all = WordCategoryNameDb.getInstance(context).getAllCategory();
        if (all != null) {
            // The whole list goes through setWordCount before it is copied in; getView later reads
            // each category's wordNum.
            NewWordDbAdapter.getInstance().setWordCount(all);
            categories.addAll(all);
        }
        // An empty or missing value shows the not-yet-synced text.
        String last = SPUtil.get("word_sync_time_last", "");
        binding.lastSync.setText(TextUtils.isEmpty(last) ? "尚未同步" : "上次同步：" + last);
        adapter.notifyDataSetChanged();
    }

    /** A new category gets the next free id after the user's existing ones. */
    private void addCategory() {
        EditDialog dialog = new EditDialog(context).builder().setTitle("新建分类").setEditHint("请输入分类名称");
        dialog.setPositiveButton("确定", v -> {
            // Trimming makes a name of only spaces count as empty.
            String name = dialog.getEditText().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("分类名称不能为空");
                return;
            }
            NewWordCategory category = new NewWordCategory();
            // The new id is the highest id so far plus one: ids 1, 4 and 2 give 5.
            for (NewWordCategory c : categories) {
                category.id = Math.max(category.id, c.id);
            }
            category.id++;
            category.catname = name;
            WordCategoryNameDb.getInstance(context).addCategory(category);
            // Reloading makes the new row appear with its word count.
            load();
        }).setNegativeButton("取消", null).show();
    }

    private class CategoryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra row for the all-words header.
            return categories.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // Row 0 has no category object, so it returns null.
            return position == 0 ? null : categories.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemWordCategoryNameBinding item = convertView == null
                    ? ItemWordCategoryNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                    : ItemWordCategoryNameBinding.bind(convertView);
            if (position == 0) {
                item.categoryName.setText("全部单词");
                // This total comes from NewWordDbAdapter.getWordCount, not from adding up the
                // category counts.
                item.wordNum.setText(NewWordDbAdapter.getInstance().getWordCount() + "词");
            } else {
                NewWordCategory category = categories.get(position - 1);
                item.categoryName.setText(category.catname);
                item.wordNum.setText(category.wordNum + "词");
            }
            // The picture's letter: the first character of the name.
            CharSequence name = item.categoryName.getText();
            // An empty name gives an empty letter, since subSequence(0, 1) would be out of range.
            item.rotationText.setText(name.length() > 0 ? name.subSequence(0, 1) : "");
            return item.getRoot();
        }
    }
}
