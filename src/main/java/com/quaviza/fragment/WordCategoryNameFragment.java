package com.quaviza.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.quaviza.activity.WordCategoryDetailActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.WordCategoryNameDb;
import com.quaviza.dialog.EditDialog;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.FragmentWordCategoryNameBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Locale;

/**
 * First page of the word-book categories ("自建分类"): the user's own categories with their word
 * counts. A row opens its words; swiping a row offers rename and delete; "add" creates a category.
 * The list reloads after every successful word sync.
 */
public class WordCategoryNameFragment extends BaseFragment {
    private FragmentWordCategoryNameBinding binding;
    private CategoryAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWordCategoryNameBinding.inflate(inflater, container, false);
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
        adapter = new CategoryAdapter(requireContext(), new ArrayList<>());
        binding.listView.setAdapter(adapter);
        setListViewMenu();
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            NewWordCategory item = adapter.getItem(position);
            if (item != null) {
                WordCategoryDetailActivity.launch(getActivity(), WordCategoryDetailActivity.TYPE_CATEGORY, String.valueOf(item.id), item.catname);
            }
        });
        binding.addCategory.setOnClickListener(v -> showAddCategoryDialog());
        updateData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Words may have moved between categories on the detail screen.
        if (adapter != null) updateData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewWordSyncUtils.SyncWordEntity entity) {
        if (binding == null || entity.sync_status != NewWordSyncUtils.SyncWordEntity.SYNC_SUCCESS) return;
        updateData();
    }

    /** Reloads the categories of the signed-in user and counts their words. */
    private void updateData() {
        ArrayList<NewWordCategory> cats = WordCategoryNameDb.getInstance(context).getAllCategory();
        if (cats == null) cats = new ArrayList<>();
        NewWordDbAdapter.getInstance().setWordCount(cats);
        adapter.notifyDataSetChanged(cats);
        String last = SPUtil.get("word_sync_time_last", "");
        binding.lastSync.setText(TextUtils.isEmpty(last) ? "" : String.format("最后同步时间：%s", last));
    }

    private void setListViewMenu() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem editItem = new SwipeMenuItem(getActivity());
            editItem.setIcon(R.drawable.svg_ic_menu_edit);
            editItem.setWidth((int) (50 * metrics.density));
            menu.addMenuItem(editItem);
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setIcon(R.drawable.svg_ic_menu_delete);
            deleteItem.setWidth((int) (50 * metrics.density));
            menu.addMenuItem(deleteItem);
        };
        binding.listView.setMenuCreator(creator);
        // 0 = rename, 1 = delete, in the order the creator adds them.
        binding.listView.setOnMenuItemClickListener((position, menu, index) -> {
            NewWordCategory item = adapter.getItem(position);
            if (item == null) return true;
            if (index == 0) {
                showRenameDialog(item);
            } else {
                showDeleteDialog(item);
            }
            return true;
        });
    }

    private void showAddCategoryDialog() {
        final EditDialog dialog = new EditDialog(requireContext()).builder();
        dialog.setTitle("创建单词分类").setNegativeButton("取消", null).setPositiveButton("确定", v -> {
            String name = dialog.getEditText().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入分类名称");
                return;
            }
            // A new category takes the next id after the highest one (0 is the default category).
            int nextId = 1;
            for (NewWordCategory cat : adapter.getData()) {
                nextId = Math.max(nextId, cat.id + 1);
            }
            NewWordCategory category = new NewWordCategory();
            category.id = nextId;
            category.catname = name;
            WordCategoryNameDb.getInstance(context).addCategory(category);
            updateData();
        }).show();
    }

    private void showRenameDialog(final NewWordCategory item) {
        final EditDialog dialog = new EditDialog(requireContext()).builder();
        dialog.setTitle("修改分类名称").setEditText(item.catname).setNegativeButton("取消", null).setPositiveButton("确定", v -> {
            String name = dialog.getEditText().trim();
            if (TextUtils.isEmpty(name)) {
                showToast("请输入分类名称");
                return;
            }
            WordCategoryNameDb.getInstance(context).changeCategoryName(item.id, name);
            updateData();
        }).show();
    }

    /**
     * The default category (id 0) stays. Deleting another one either moves its words to the
     * default category or deletes them with it.
     */
    private void showDeleteDialog(final NewWordCategory item) {
        if (item.id == 0) {
            showTipsDefault("该类别不支持删除");
            return;
        }
        String[] items = {"保留单词到默认分类", "删除所有单词"};
        new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setItems(items, (dialog, which) -> {
            dialog.dismiss();
            if (which == 0) {
                NewWordDbAdapter.getInstance().changeWordCategoryByCatId(item.id, 0);
            } else {
                NewWordDbAdapter.getInstance().deleteWordByCatId(item.id);
            }
            WordCategoryNameDb.getInstance(context).deleteCategory(item.catname);
            updateData();
        }).setNegativeButton("取消", null).show();
    }

    private static class CategoryAdapter extends MyBaseAdapter<NewWordCategory> {

        CategoryAdapter(Context context, ArrayList<NewWordCategory> data) {
            super(context, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word_category_name;
        }

        @Override
        protected void bindView(View convertView, NewWordCategory item, int position) {
            TextView name = ViewHolder.get(convertView, R.id.category_name);
            TextView wordNum = ViewHolder.get(convertView, R.id.word_num);
            View pic = ViewHolder.get(convertView, R.id.category_pic);
            View rotation = ViewHolder.get(convertView, R.id.rotation_text);
            pic.setVisibility(View.GONE);
            rotation.setVisibility(View.GONE);
            name.setText(item.catname);
            wordNum.setText(String.format(Locale.getDefault(), "单词：%d", item.wordNum));
        }
    }
}
