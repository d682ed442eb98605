/*
 * Loads the vocabulary libraries from "word_getwordlibrarys" and flattens them into one list of
 * heading rows and word-list rows. Each word list is also saved through VocabDbAdapter, and the
 * user then picks one. Picking a non-heading row stores its cid under a key tied to the current
 * user and closes the page; the back button also closes it. VocabAdapter draws headings and word
 * lists from the same row layout by toggling views.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.VocabDbAdapter;
import com.quaviza.entity.WordContent;
import com.quaviza.entity.WordList;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Locale;

public class VocabListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ArrayList<WordContent> mData;
    private VocabAdapter vocabAdapter;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VocabListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vocab);
        mData = new ArrayList<>();
        ListView listView = (ListView) findViewById(R.id.listView);
        findViewById(R.id.title_goback).setOnClickListener(this);
        vocabAdapter = new VocabAdapter(this, mData);
        listView.setAdapter(vocabAdapter);
        listView.setOnItemClickListener(this);
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        // The request sends no parameters. The progress dialog opened here is closed in onFinish
        // whatever the outcome.
        JVolleyUtils.getInstance().send("word_getwordlibrarys", null, new RequestCallBack<ArrayList<WordList>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<WordList>> responseInfo) {
                // A null or empty reply leaves the list unchanged.
                if (responseInfo == null || responseInfo.result == null || responseInfo.result.size() == 0) return;
                VocabDbAdapter vocabDbAdapter = VocabDbAdapter.getInstance();
                for (WordList wordList : responseInfo.result) {
                    // Each library adds a type 1 heading row carrying catname, followed by its
                    // entries. Headings and entries therefore share one list and one index space.
                    WordContent itemTitle = new WordContent();
                    itemTitle.title = wordList.catname;
                    itemTitle.type = 1;
                    mData.add(itemTitle);
                    for (WordContent wordContent : wordList.content) {
                        // Integer division: a count of 30 gives 41 / 15 = 2, a count of 4 gives 1,
                        // and a count of 3 or less gives 0.
                        wordContent.passcount = (wordContent.count + 11) / 15;
                        mData.add(wordContent);
                        vocabDbAdapter.saveItem(wordContent);
                    }
                }
                // Refreshed once, after every library has been added.
                vocabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WordContent item = vocabAdapter.getItem(position);
        // Heading rows and missing items cannot be selected.
        if (item == null || item.type == 1) return;
        // The chosen cid is stored under the current user id, so each account keeps its own
        // choice.
        SPUtil.put("vocab_id_" + JVolleyUtils.getInstance().userId, item.cid);
        finish();
    }

    private class VocabAdapter extends MyBaseAdapter<WordContent> {

        /**
         * Format text read once from resources; it takes passcount and then count.
         */
        private final String vocabDescStencil;

        public VocabAdapter(Context context, ArrayList<WordContent> mData) {
            super(context, mData);
            vocabDescStencil = context.getResources().getString(R.string.vocal_desc);
        }

        @Override
        protected void bindView(View convertView, WordContent item, int position) {
            TextView divider = (TextView) ViewHolder.get(convertView, R.id.divider);
            View itemContent = ViewHolder.get(convertView, R.id.item_content);
            TextView title = (TextView) ViewHolder.get(convertView, R.id.item_title);
            TextView desc = (TextView) ViewHolder.get(convertView, R.id.item_desc);
            // Type 1 shows only the divider text, and type 2 shows only the title and description.
            // Any other type leaves the views as the recycled row had them.
            if (item.type == 1) {
                divider.setVisibility(View.VISIBLE);
                divider.setText(item.title);
                itemContent.setVisibility(View.GONE);
            } else if (item.type == 2) {
                itemContent.setVisibility(View.VISIBLE);
                divider.setVisibility(View.GONE);
                title.setText(item.title);
                desc.setText(String.format(Locale.CHINA, vocabDescStencil, item.passcount, item.count));
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_list_vocab_old;
        }
    }
}
