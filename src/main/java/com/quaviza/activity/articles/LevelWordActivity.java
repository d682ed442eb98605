/*
 * Shows the word list for one id and lets the user play, select or open each word, with the same
 * flow as ArticleWordActivity. onCreate reads the id from the Intent, sets up the adapter and its
 * two click paths, and loads the words from the server, filtered by the stored difficulty. The
 * adapter's edit mode decides whether a row tap toggles a checkbox or opens the word's detail
 * page.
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

public class LevelWordActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Extra key written by launch and read in onCreate; the two must match, or the id arrives as
     * null.
     */
    private static final String KEY_article_id = "article_id";
    private ExtractWordDialog adExtractWordPop;
    private ActivityArticleWordBinding binding;
    /**
     * Position of the last played row; -1 until the first word is played.
     */
    private int currentPlayPosition = -1;
    private RecyclerWordAdapter recyclerWordAdapter;

    /**
     * Opens this screen; the id is sent unchanged as the "id" parameter of the word-list request.
     */
    public static void launch(Context context, String article_id) {
        Intent intent = new Intent(context, LevelWordActivity.class);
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
        // A child-view tap refreshes the row that was playing before, records the new position,
        // and then plays the tapped word.
        recyclerWordAdapter.setOnItemChildClickListener((adapter, holder, view, position) -> {
            if (adapter instanceof RecyclerWordAdapter) {
                if (currentPlayPosition != -1) {
                    // Payload 2 asks the adapter to rebind only the earlier playing row; this is
                    // skipped while currentPlayPosition is still -1.
                    adapter.notifyItemChanged(currentPlayPosition, 2);
                }
                currentPlayPosition = position;
                String word = ((NewWordEntity) adapter.getItem(position)).word;
                PlayWordManager.play(word);
            }
        });

        JsonObject params = new JsonObject();
        params.addProperty("id", article_id);
        // The stored difficulty setting filters the returned words; if none is saved, an empty
        // searchtype is sent.
        params.addProperty("searchtype", SPUtil.get("word_difficulty_new", ""));
        JVolleyUtils.getInstance().send("word_getnewswordlist", params, new RequestCallBack<ArrayList<NewWordEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<NewWordEntity>> info) {
                // Only a non-null, non-empty result is bound to the adapter. Otherwise the list
                // stays empty and the no-data text is shown.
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
        // Edit mode turns a row tap into a selection toggle; outside it the tap opens the word's
        // detail page.
        if (((RecyclerWordAdapter) adapter).isEditMode) {
            try {
                // The checkbox is flipped and its new state is stored in item.isCheck for later
                // rebinding; if finding or casting the view throws, the error is printed and the
                // item stays as it was.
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
