/*
 * Shows a paged list of collected sentences and lets the user open, move, delete, select or export
 * them to a PDF preview. The sentences either come from the server for one category or come
 * straight from a list passed in the launching intent. loadData reads the intent and calls sort,
 * which flips the date order, resets to page 1 and calls getSentenceByCategory. The scroll
 * listener then asks for further pages while hasMore is true and no request is in flight. Edit
 * mode shows the adapter's checkboxes so move and delete act on checked items, while single rows
 * use their own buttons; the category list needed by the move dialog is fetched once in onCreate.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.pdf.PdfSentenceExportPreviewAct;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.activity.sentence.VoiceSentenceDetailActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.MoveSentenceDialog;
import com.quaviza.entity.PdfSentence;
import com.quaviza.entity.SentenceCategory;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.message.SentenceUpdate;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.velviria.databinding.ActivitySentenceListBinding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SentenceCollectListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    /**
     * Opens the server-backed category mode: the type extra 0 equals TYPE_CATEGORY, and loadData
     * casts the category extra back to a SentenceCategory.
     */
    public static void launch(Context context, SentenceCategory item) {
        Intent intent = new Intent(context, SentenceCollectListActivity.class);
        intent.putExtra(EXTRA_CATEGORY, item);
        intent.putExtra(EXTRA_TYPE, 0);
        context.startActivity(intent);
    }

    /**
     * Set only in category mode; while it stays null, getSentenceByCategory shows the intent list
     * instead of calling the server.
     */
    private SentenceCategory sentenceCategory;
    private String extra;
    /**
     * Either TYPE_CATEGORY or TYPE_NORMAL as read in loadData; it decides how the intent is
     * parsed, whether rows show a collect date and how a delete refreshes the list.
     */
    private int type;
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_DATE = "extra_category";
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Updated after each page from the reply size: a reply of 20 keeps paging on, while a reply of
     * 13 stops further requests.
     */
    private boolean hasMore = true;
    /**
     * Set before a page request and cleared in onFinish, so repeated bottom-of-list scroll events
     * fire no overlapping requests for the next page.
     */
    private boolean isLoading;
    private final RecyclerView.OnScrollListener scrollChangeListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The page number is advanced before the request because the request reads pageIndex
            // when building its parameters.
            if (DesignViewUtils.isSlideToBottom(recyclerView) && hasMore && !isLoading) {
                pageIndex++;
                getSentenceByCategory();
            }
        }
    };
    private SentenceListAdapter sentenceListAdapter;
    private ArrayList<SentenceCategory> sentenceCategories;
    private ActivitySentenceListBinding binding;
    /**
     * Flipped by every sort call before loading, so the first load from loadData runs with it true
     * and sends Sort 1.
     */
    private boolean isSortDateDesc;

    /**
     * Delivered on the main thread, so the adapter can be changed here directly; events arrive
     * between the register in onCreate and the unregister in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuyEvent(SentenceEntity sentenceEntity) {
        SentenceEntity entity = null;
        // Matches by sentence_id, so the posted object need not be the same instance as the row;
        // if several rows share the id, only the last one found is removed.
        for (SentenceEntity s : sentenceListAdapter.dataList) {
            if (s.sentence_id == sentenceEntity.sentence_id) {
                entity = s;
            }
        }
        if (entity != null) {
            sentenceListAdapter.removeItem(entity);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivitySentenceListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);

        binding.backBtn.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.tvExport.setOnClickListener(this);

        binding.ivEdit.setOnClickListener(this);
        binding.ivOrder.setOnClickListener(this);

        binding.move.setOnClickListener(this);
        binding.delete.setOnClickListener(this);
        binding.checkAll.setOnCheckedChangeListener(this);

        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        sentenceListAdapter = new SentenceListAdapter();
        binding.listView.setAdapter(sentenceListAdapter);
        binding.listView.addOnScrollListener(scrollChangeListener);
        binding.listView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(this, true));

        // Row taps, the move button and the delete button all arrive here; the clicked item is
        // wrapped in a one-element list so the dialogs share the path used for multi-select.
        sentenceListAdapter.setOnItemChildClickListener((adapter, holder, view, position) -> {
            if (position == RecyclerView.NO_POSITION) {
                isSortDateDesc = !isSortDateDesc;
                sort();
            }
            SentenceEntity item = sentenceListAdapter.getItem(position);
            ArrayList<SentenceEntity> list = new ArrayList<>();
            list.add(item);
            if (item != null) {
                int i = view.getId();
                if (i == R.id.item) {
                    VoiceSentenceDetailActivity.launch(this, item);
                } else if (i == R.id.btnUpdate) {
                    showMoveSentenceDialog(list);
                } else if (i == R.id.btnDelete) {
                    showDeleteDialog(list);
                }
            }
        });

        // The category list is requested alongside the first page; until it arrives,
        // showMoveSentenceDialog treats it as missing.
        getSentenceCategory();
        loadData();
    }

    /**
     * Requests with flag 2 and stores the reply, replacing a null result with an empty list so
     * later checks only need isEmpty.
     */
    private void getSentenceCategory() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("flag", 2);
        JVolleyUtils.getInstance().send("sentence_getcategorylist", jsonObject, new RequestCallBack<ArrayList<SentenceCategory>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<SentenceCategory>> responseInfo) {
                if (responseInfo.result == null) {
                    responseInfo.result = new ArrayList<>();
                }
                sentenceCategories = responseInfo.result;
            }
        });

    }

    private int pageIndex = 1;

    /**
     * In list mode it rebinds the intent list with no request. Otherwise it asks for 20 items of
     * the category at pageIndex in the current sort order, and the reply's size decides hasMore.
     * Page 1 is bound with a true flag, later pages with false.
     */
    private void getSentenceByCategory() {
        if (sentenceCategory == null) {
            sentenceListAdapter.bindData(true, list);
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", sentenceCategory.cid);
        jsonObject.addProperty("PageIndex", pageIndex);
        jsonObject.addProperty("PageSize", 20);
        jsonObject.addProperty("Sort", isSortDateDesc ? 1 : 0);
        jsonObject.addProperty("version_flag", 1);
        isLoading = true;
        JVolleyUtils.getInstance().send("sentence_getsentencecellectlist", jsonObject, new RequestCallBack<ArrayList<SentenceEntity>>() {
            @Override
            public void onFinish(boolean success) {
                isLoading = false;
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<SentenceEntity>> responseInfo) {
                if (responseInfo.result != null) {
                    hasMore = responseInfo.result.size() == 20;
                    sentenceListAdapter.bindData(pageIndex == 1, responseInfo.result);
                }
                // Checks all data held by the adapter, not just this page, so the empty view shows
                // only when nothing at all is loaded.
                if (sentenceListAdapter.dataList.isEmpty()) {
                    binding.noData.setVisibility(View.VISIBLE);
                } else {
                    binding.noData.setVisibility(View.GONE);
                }
                // Every successful load leaves edit mode: the edit bar hides, the tip and export
                // return and the checkboxes vanish.
                binding.llEdit.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvExport.setVisibility(View.VISIBLE);
                sentenceListAdapter.setEditMode(0);
            }
        });
    }

    /**
     * Sentences given by the launcher in list mode; deleteSentence edits this list in place so
     * that rebinding reflects the removal.
     */
    private ArrayList<SentenceEntity> list;

    private void loadData() {
        // Defaults to TYPE_NORMAL when the extra is absent.
        type = getIntent().getIntExtra(EXTRA_TYPE, TYPE_NORMAL);
        if (type == TYPE_CATEGORY) {
            sentenceCategory = (SentenceCategory) getIntent().getParcelableExtra(EXTRA_CATEGORY);
            extra = sentenceCategory.cid + "";
            binding.title.setText(sentenceCategory.catname);
        } else {
            extra = getIntent().getStringExtra(EXTRA_CATEGORY);
            list = getIntent().getParcelableArrayListExtra("list");
            binding.title.setText(extra);
        }
        // sort both flips the order and loads page 1, so here it serves as the initial load.
        sort();

    }

    /**
     * Each call reverses the date order and restarts at page 1, so the order button toggles
     * between the two directions.
     */
    private void sort() {
        isSortDateDesc = !isSortDateDesc;
        pageIndex = 1;
        getSentenceByCategory();
    }

    private static final int TYPE_CATEGORY = 0;
    private static final int TYPE_NORMAL = 1;

    /**
     * Opens list mode: the type extra 1 equals TYPE_NORMAL, the category extra carries a plain
     * title string and the sentences travel under "list".
     */
    public static void launch(Context context, String extra, ArrayList<SentenceEntity> sentenceEntities) {
        Intent intent = new Intent(context, SentenceCollectListActivity.class);
        intent.putExtra(EXTRA_CATEGORY, extra);
        intent.putExtra(EXTRA_TYPE, 1);
        intent.putExtra("list", sentenceEntities);
        context.startActivity(intent);
    }

    /**
     * Binds item_collect_sentence rows; editMode 1 shows each row's checkbox and any other value
     * hides it.
     */
    public class SentenceListAdapter extends BaseArrayRecyclerAdapter<SentenceEntity> {
        private int editMode;

        @Override
        public int bindView(int viewtype) {
            return R.layout.item_collect_sentence;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, SentenceEntity items, int position) {
            if (items == null) {
                return;
            }
            TextView tv_english = (TextView) holder.obtainView(R.id.tv_english);
            TextView tv_chinese = (TextView) holder.obtainView(R.id.tv_chinese);
            TextView tvDate = (TextView) holder.obtainView(R.id.tvDate);
            TextView tvTitle = (TextView) holder.obtainView(R.id.tvTitle);
            ImageView checkBox = (ImageView) holder.obtainView(R.id.checkbox);
            holder.bindChildClick(R.id.item);
            holder.bindChildClick(R.id.btnDelete);
            holder.bindChildClick(R.id.btnUpdate);
            // The collect time shows only in category mode; list mode clears the field so a
            // recycled row keeps no old date.
            if (type == TYPE_CATEGORY) {
                tvDate.setText(items.collect_time);
            } else {
                tvDate.setText(null);
            }
            // The five-character prefix sits at index 0, so the span starts at index 4. For
            // catname "ABC" the title has length 10, and indices 4 to 10 colour the name together
            // with both brackets.
            String title = "--摘自《" + items.catname + "》";
            SpannableString spannableString = new SpannableString(title);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(SentenceCollectListActivity.this.context, R.color.blue_neutral)),
                    title.indexOf("--摘自《") + 4, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);

            tv_english.setText(items.en);
            tv_chinese.setText(items.cn);
            checkBox.setImageResource(items.isChecked ? R.drawable.svg_chose_check : R.drawable.svg_chose_un_check);
            checkBox.setVisibility(editMode == 1 ? View.VISIBLE : View.GONE);
            // Toggles the selection on the entity itself, which move and delete later filter on,
            // then rebinds that row to swap the icon.
            checkBox.setOnClickListener(v -> {
                items.isChecked = !items.isChecked;
                notifyItemChanged(position);
            });
        }

        /**
         * Rebinds every row, since each row's checkbox visibility depends on the mode.
         */
        public void setEditMode(int editMode) {
            this.editMode = editMode;
            notifyDataSetChanged();
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_btn) {
            finish();
        } else if (i == R.id.ivEdit) {
            // The edit bar's visibility doubles as the edit-mode flag.
            if (binding.llEdit.getVisibility() == View.GONE) {
                binding.llEdit.setVisibility(View.VISIBLE);
                binding.tvTip.setVisibility(View.GONE);
                binding.tvExport.setVisibility(View.GONE);
                sentenceListAdapter.setEditMode(1);
            } else {
                binding.llEdit.setVisibility(View.GONE);
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvExport.setVisibility(View.VISIBLE);
                sentenceListAdapter.setEditMode(0);
            }
        } else if (i == R.id.ivOrder) {
            sort();
        } else if (i == R.id.tvExport) {
            List<SentenceEntity> orignList;
            // Export takes at most the first 100 loaded items; with 150 loaded, indices 0 to 99 go
            // to the preview.
            if (sentenceListAdapter.getData().size() > 100) {
                orignList = sentenceListAdapter.getData().subList(0, 100);
            } else {
                orignList = sentenceListAdapter.getData();
            }
            ArrayList<PdfSentence> list = new ArrayList<>();
            for (SentenceEntity entity : orignList) {
                list.add(new PdfSentence(entity.en, entity.cn, "—— 摘自《" + entity.catname + "》"));
            }
            PdfSentenceExportPreviewAct.Companion.launch(this, binding.title.getText().toString(), list);
        } else if (i == R.id.move) {
            // Move and delete act on every item whose isChecked is set, either by its checkbox or
            // by select-all.
            showMoveSentenceDialog(sentenceListAdapter.dataList.stream().filter(sentence -> sentence.isChecked).collect(Collectors.toList()));
        } else if (i == R.id.delete) {
            showDeleteDialog(sentenceListAdapter.dataList.stream().filter(sentence -> sentence.isChecked).collect(Collectors.toList()));
        }
    }

    private void showDeleteDialog(List<SentenceEntity> list) {
        // The message switches to the plural wording when more than one sentence is passed.
        new AlertDialog(this).builder().setMsg(list.size() > 1 ? "确认删除所选句子？" : "确认删除本句？").setPositiveButton("删除", v -> deleteSentence(list)).setNegativeButton("取消", null).show();
    }

    /**
     * Sends the ids as sids. On success, list mode drops the items from its local list and
     * rebinds, while category mode reloads from page 1; then a SentenceUpdate is posted for other
     * screens.
     */
    private void deleteSentence(List<SentenceEntity> list) {
        List<?> sentenceIds = list.stream().map(sentenceEntity -> sentenceEntity.sentence_id).collect(Collectors.toList());
        JsonObject params = new JsonObject();
        params.add("sids", JsonFactory.toJsonTree(sentenceIds));
        JVolleyUtils.getInstance().send("sentence_delsentencecellect", params, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {
                if (type == TYPE_NORMAL) {
                    SentenceCollectListActivity.this.list.removeAll(list);
                    sentenceListAdapter.bindData(true, SentenceCollectListActivity.this.list);
                    if (SentenceCollectListActivity.this.list.isEmpty()) {
                        binding.noData.setVisibility(View.VISIBLE);
                    } else {
                        binding.noData.setVisibility(View.GONE);
                    }
                } else {
                    pageIndex = 1;
                    getSentenceByCategory();
                }
                ToastUtils.showShortToast("删除成功");
                EventBus.getDefault().post(new SentenceUpdate(true, false));
            }
        });

        // The local star records are cleared as soon as the request is sent, without waiting for
        // the server's reply.
        for (SentenceEntity entity : list) {
            SentenceStarDbManager.getInstance().unStarSentence(entity.article_id + "", entity.sentence_id + "");
        }
    }

    private void showMoveSentenceDialog(List<SentenceEntity> list) {
        // Needs the categories from getSentenceCategory; a null or empty list yields a toast
        // instead of the dialog.
        if (sentenceCategories == null || sentenceCategories.isEmpty()) {
            showToast("你还没有创建分类，去创建一个分类吧");
            return;
        }
        MoveSentenceDialog dialog = new MoveSentenceDialog(this, sentenceCategories);
        dialog.setOnConfirmListener(target -> moveSentenceCategory(list, target.cid + ""));
        dialog.show();
    }

    /**
     * target is the chosen category's cid as a string. On success page 1 is reloaded and a
     * SentenceUpdate is posted, while the local star rows are moved right after the request is
     * sent.
     */
    private void moveSentenceCategory(List<SentenceEntity> list, String target) {
        JsonObject params = new JsonObject();
        params.addProperty("new_cid", target);
        params.add("sids", JsonFactory.toJsonTree(list.stream().map(sentenceEntity -> sentenceEntity.sentence_id).collect(Collectors.toList())));
        JVolleyUtils.getInstance().send("sentence_updatesentencecate", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                pageIndex = 1;
                getSentenceByCategory();
                EventBus.getDefault().post(new SentenceUpdate(true, false));
            }
        });
        for (SentenceEntity entity : list) {
            SentenceStarDbManager.getInstance().updateSentenceCategory(entity.article_id + "", entity.sentence_id + "", target);
        }
    }

    /**
     * Select-all sets every non-null item's flag to the box state and rebinds all rows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (SentenceEntity entity : sentenceListAdapter.getData()) {
            if (entity == null) {
                continue;
            }
            entity.isChecked = isChecked;
        }
        sentenceListAdapter.notifyDataSetChanged();
    }
}
