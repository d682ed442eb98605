/*
 * Shows the word books of one category id. getData fetches that category's groups, turns each
 * group name into a tab in CategoryAdapter, and keeps each group's books in allDatas. VocabAdapter
 * then shows the books of the selected tab in a grid of square cells. The last chosen tab name and
 * book title are read from and written to shared preferences, so the previous choice is
 * highlighted on return. Picking an ordinary book stores it as the user's current book, sets its
 * level, opens the memorizing home screen and closes the host activity.
 */
package com.quaviza.activity.reciteWords;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.book.MyBookCollectActivity;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.WordContent;
import com.quaviza.entity.WordList;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.osc.media.Util;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.FragmentGroupCategoryBinding;
import com.velviria.databinding.ItemListVocabBinding;
import com.velviria.databinding.SelectWordCategoryItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SelectWordsFragment extends BaseFragment {
    private FragmentGroupCategoryBinding binding;
    /**
     * 所有数据,Map<分类,书籍>
     */
    private Map<CategoryBean, List<WordContent>> allDatas = new HashMap<>();
    /**
     * Tab order as shown; the "全部" tab is inserted at index 0 when there is more than one group.
     */
    private List<CategoryBean> categories = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    private VocabAdapter vocabAdapter;
    private int catid;
    /**
     * Tab name and book title from the last pick, or "" when nothing has been saved.
     */
    private String select_cat;
    private String select_book;
    /**
     * These keys hold one value shared by every category page, so a tab name saved on one page is
     * also matched on the others.
     */
    private String SELECT_CAT_KEY = "select_cat_key";
    private String SELECT_BOOK_KEY = "select_book_key";

    private static final String KEY_CAT_ID = "key_cat_id";

    /**
     * catid is kept in the arguments bundle, which the framework restores when it recreates the
     * fragment.
     */
    public static SelectWordsFragment getFragment(int catid) {
        SelectWordsFragment fragment = new SelectWordsFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_CAT_ID, catid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_group_category, container, false);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        catid = getArguments().getInt(KEY_CAT_ID);
        // The handler of this request uses both adapters, so they must be assigned below before
        // the response is handled.
        getData();

        categoryAdapter = new CategoryAdapter();
        binding.categoryRv.setAdapter(categoryAdapter);

        vocabAdapter = new VocabAdapter();
        //设置均分布局
        binding.gridRv.addItemDecoration(new GrideItemDecorationAverage(
                Util.dipTopx(12), Util.dipTopx(12)));
        binding.gridRv.setAdapter(vocabAdapter);
    }

    private void getData() {
        select_cat = SPUtil.get(SELECT_CAT_KEY, "");
        select_book = SPUtil.get(SELECT_BOOK_KEY, "");

        JsonObject data = new JsonObject();
        data.addProperty("catid", catid);
        JVolleyUtils.getInstance().send("word_getworddblist", data, new RequestCallBack<ArrayList<WordList>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<WordList>> responseInfo) {
                // A null or empty response leaves both lists empty.
                if(responseInfo == null || responseInfo.result == null || responseInfo.result.size() == 0) return;
                VocabDbAdapter vocabDbAdapter = VocabDbAdapter.getInstance();
                List<WordContent> allContent = new ArrayList<>();
                CategoryBean selected = null;
                for (WordList wordList : responseInfo.result) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.catName = wordList.catname;
                    // The group whose name equals the saved tab becomes the selection; if no group
                    // matches, the selection falls back below.
                    if (categoryBean.catName.equals(select_cat)) {
                        categoryBean.isSelect = true;
                        selected = categoryBean;
                    }
                    // Keys compare by catName only, so two groups with the same name share one
                    // entry: the later group's books replace the earlier's, yet both still appear
                    // as tabs.
                    allDatas.put(categoryBean, wordList.content);
                    categories.add(categoryBean);

                    for (WordContent wordContent : wordList.content) {
                        // The match is by title across all groups, so a book with the same title
                        // in another group is marked as well.
                        if (wordContent.title.equals(select_book)) wordContent.isSelect = 1;
                        //cid为1、2的书籍不加入“全部”，也不存库
                        if ("1".equals(wordContent.cid) || "2".equals(wordContent.cid)) continue;
                        allContent.add(wordContent);
                        vocabDbAdapter.saveItem(wordContent);
                    }
                }

                // With a single group there is no "全部" tab. For example, groups A, B, C give the
                // tabs [全部, A, B, C], and "全部" lists their books except cid 1 and 2.
                if (categories.size() > 1) {
                    CategoryBean categoryBean = new CategoryBean();
                    categoryBean.catName = "全部";
                    categories.add(0, categoryBean);
                    allDatas.put(categoryBean, allContent);
                }

                // No saved tab matched, so the first tab is selected: "全部" when it exists,
                // otherwise the only group.
                if (selected == null) {
                    selected = categories.get(0);
                    selected.isSelect = true;
                }

                categoryAdapter.updateDatas(categories);
                // selected is always a key of allDatas, since every tab was put there above.
                vocabAdapter.updateDatas(allDatas.get(selected));
            }
        });
    }

    private class VocabAdapter extends RecyclerView.Adapter<VocabAdapter.ViewHolder> {
        private List<WordContent> datas = new ArrayList<>();

        /**
         * Copies the books into the adapter's own list and redraws the whole grid.
         */
        public void updateDatas(List<WordContent> newDatas) {
            datas.clear();
            datas.addAll(newDatas);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemListVocabBinding itemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_list_vocab, parent, false);
            //修正高度，使条目为正方形
            itemBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    // Runs after the item is laid out, when getWidth returns the real column
                    // width; before layout it would be 0.
                    ViewGroup.LayoutParams layoutParams = itemBinding.getRoot().getLayoutParams();
                    layoutParams.height = itemBinding.getRoot().getWidth();
                    itemBinding.getRoot().setLayoutParams(layoutParams);
                }
            });
            return new ViewHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private ItemListVocabBinding binding;

            public ViewHolder(ItemListVocabBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(int position) {
                WordContent bean = datas.get(position);
                // isSelect is 1 only for books whose title matched the saved title.
                binding.selectIcon.setVisibility(bean.isSelect == 1 ? View.VISIBLE : View.INVISIBLE);
                binding.itemContainer.setSelected(bean.isSelect == 1);
                binding.title.setText(bean.title);
                binding.count.setText(String.format("单词量：%d", bean.count));
                binding.getRoot().setOnClickListener(view -> {
                    // Books with type 1 ignore taps.
                    if (bean.type == 1) return;
                    // cid 1 and cid 2 open MyBookCollectActivity, the second with an extra string
                    // argument, and are never stored as the current book.
                    if ("1".equals(bean.cid)) {
                        MyBookCollectActivity.launch(getActivity());
                        return;
                    }
                    if ("2".equals(bean.cid)) {
                        MyBookCollectActivity.launch(getActivity(), "com.evbedor.xueba");
                        return;
                    }
                    // The book id is stored under a key that includes the user id; the tab name
                    // comes from CategoryAdapter's current row, which is the tab the grid is
                    // showing.
                    SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, bean.cid);
                    SPUtil.put(SELECT_CAT_KEY, categoryAdapter.getCurrentItem().catName);
                    SPUtil.put(SELECT_BOOK_KEY, bean.title);
                    StudyLevelConfig.getInstance().setVocabularyBookLevel(bean.level);

                    MemorizingWordHomeActivity.launch(getContext());
                    // The host activity is closed after launching home, so back does not return to
                    // this picker.
                    getActivity().finish();
                });
            }
        }
    }

    /**
     * 分类数据
     */
    class CategoryBean {
        String catName = "";
        boolean isSelect = false;

        /**
         * Equality and hash use only catName, so flipping isSelect on a key does not change its
         * hash, and allDatas lookups still find it after tab clicks.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            CategoryBean that = (CategoryBean) obj;
            return catName.equals(that.catName);
        }

        @Override
        public int hashCode() {
            return Objects.hash(catName);
        }
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
        private List<CategoryBean> datas = new ArrayList<>();
        /**
         * Starts at 0 and keeps its previous value when updateDatas finds no selected row.
         */
        private int curIndex = 0;

        /**
         * curIndex follows the selected row when data is set and when a row is clicked.
         */
        public CategoryBean getCurrentItem() {
            return datas.get(curIndex);
        }

        public void updateDatas(List<CategoryBean> newDatas) {
            datas.clear();
            datas.addAll(newDatas);
            // If several rows are flagged, the last one wins.
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).isSelect) curIndex = i;
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SelectWordCategoryItemBinding viewBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.select_word_category_item, parent, false);
            return new ViewHolder(viewBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private SelectWordCategoryItemBinding binding;

            public ViewHolder(SelectWordCategoryItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            public void bindData(int position) {
                CategoryBean bean = datas.get(position);
                binding.catname.setText(bean.catName);
                binding.catname.setSelected(bean.isSelect);
                if (bean.isSelect) {
                    binding.catname.setTextColor(getResources().getColor(R.color.blue_neutral));
                } else {
                    binding.catname.setTextColor(getResources().getColor(R.color.skin_text_color_1));
                }
                // Clears every flag, marks this row, redraws the tabs and swaps the grid to this
                // tab's books; the captured position stays valid because notifyDataSetChanged
                // rebinds every row.
                binding.getRoot().setOnClickListener(view -> {
                    curIndex = position;
                    for (CategoryBean categoryBean : datas) {
                        categoryBean.isSelect = false;
                    }
                    bean.isSelect = true;
                    notifyDataSetChanged();
                    vocabAdapter.updateDatas(allDatas.get(bean));
                });
            }
        }
    }
}
