/*
 * Shows the words of one article as a list and lets the user play, select or open each word.
 * onCreate reads the article id from the launching Intent and builds the adapter. It then asks the
 * server for that article's word list, filtered by the stored difficulty. Taps on a row's child
 * view play the word and track which row is playing. Row taps either toggle the row's checkbox in
 * edit mode or open the word's detail page.
 */
package com.quaviza.activity.articles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.articles.adapter.RecyclerWordAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityArticleWordBinding;

import java.util.ArrayList;

public class ArticleWordActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Extra key shared by launch, which writes the article id, and onCreate, which reads it back;
     * both must use the same key.
     */
    private static final String KEY_article_id = "article_id";
    private ActivityArticleWordBinding binding;
    private ExtractWordDialog adExtractWordPop;
    /**
     * Adapter position of the row whose word was played last; -1 means nothing has been played on
     * this screen yet.
     */
    private int currentPlayPosition = -1;
    private RecyclerWordAdapter recyclerWordAdapter;

    /**
     * Starts this screen for one article; a null article_id is passed through and sent to the
     * server as the request's id.
     */
    public static void launch(Context context, String article_id) {
        Intent intent = new Intent(context, ArticleWordActivity.class);
        intent.putExtra(KEY_article_id, article_id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        String article_id = intent.getStringExtra(KEY_article_id);
        binding = ActivityArticleWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> {
            finish();
        });
        recyclerWordAdapter = new RecyclerWordAdapter();
        binding.recyclerView.setAdapter(recyclerWordAdapter);
        recyclerWordAdapter.setOnItemClickListener(this);
        // Child-view taps play the tapped word aloud and move the playing marker to that row.
        recyclerWordAdapter.setOnItemChildClickListener((adapter, holder, view, position) -> {
            if (adapter instanceof RecyclerWordAdapter) {
                // The previously playing row is refreshed with payload 2 before the marker moves,
                // so the adapter can rebind just that row; on the first tap there is none, so this
                // step is skipped.
                if (currentPlayPosition != -1) {
                    adapter.notifyItemChanged(currentPlayPosition, 2);
                }
                // Stored before playback starts, so the next tap knows which row to refresh;
                // tapping the same row twice refreshes it and keeps the same index.
                currentPlayPosition = position;
                String word = ((NewWordEntity) adapter.getItem(position)).word;
                PlayWordManager.play(word);
            }
        });

        JsonObject params = new JsonObject();
        params.addProperty("id", article_id);
        // The difficulty saved in preferences narrows the list; with nothing saved an empty string
        // is sent.
        params.addProperty("searchtype", SPUtil.get("word_difficulty_new", ""));
        JVolleyUtils.getInstance().send("word_getnewswordlist", params, new RequestCallBack<ArrayList<NewWordEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<NewWordEntity>> info) {
                // A null or empty result keeps the list unbound and shows the no-data text
                // instead.
                if (null != info.result && info.result.size() > 0) {
                    recyclerWordAdapter.bindData(true, info.result);
                    binding.noDataDesc.setVisibility(View.GONE);
                } else {
                    binding.noDataDesc.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        NewWordEntity item = recyclerWordAdapter.getItem(position);
        // In edit mode a tap selects rather than navigates, so the detail page opens only outside
        // edit mode.
        if (((RecyclerWordAdapter) adapter).isEditMode) {
            try {
                // The row's checkbox is flipped and its new state copied into item.isCheck, so the
                // selection survives rebinding; any exception while finding or casting the view is
                // printed and the tap leaves the item unchanged.
                CheckBox checkBox = (CheckBox) holder.obtainView(R.id.checkBox);
                checkBox.setChecked(!checkBox.isChecked());
                item.isCheck = checkBox.isChecked();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            WordDetailActivity.launch(getThis(), item.word);
        }
    }
}
