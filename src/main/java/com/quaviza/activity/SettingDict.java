/*
 * Dictionary lookup screen. The typed word is searched from the search button or the keyboard
 * action. With no network it is looked up in the offline word database, otherwise a
 * "word_searchword" request is sent through JVolleyUtils. Any result is shown by putting a
 * WordDetailFragment into the content container. A clear button beside the input is shown only
 * while there is text, and each listener is a static nested class holding the activity.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.db.WordOfflineDbHelper;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.fragment.WordDetailFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.NetworkUtils;
import com.velviria.R;

public class SettingDict extends BaseActivity implements View.OnClickListener {

    /**
     * Opens the dictionary screen from any context.
     */
    public static void start(Context context){
        Intent intent=new Intent(context, SettingDict.class);
        context.startActivity(intent);
    }

    private View contentView;
    private WordOfflineDbHelper offlineDbHelper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dict);
        // The offline helper is created before any search so searchWord can use it when there is
        // no network.
        offlineDbHelper = new WordOfflineDbHelper(this);
        ((TextView) findViewById(R.id.title_content)).setText("词典");
        findViewById(R.id.title_goback).setOnClickListener(new BackClickListener(this));
        initViews();
    }

    ImageButton searchButton;
    EditText findEdit;

    View clearButton;

    public void initViews(){

        searchButton = (ImageButton) findViewById(R.id.dict_ib_search);
        searchButton.setOnClickListener(this);

        contentView = findViewById(R.id.content);

        findEdit = (EditText) findViewById(R.id.find_edit);

        clearButton = findViewById(R.id.clear_edit);
        clearButton.setOnClickListener(new ClearClickListener(this));

        findEdit.setOnEditorActionListener(new SearchActionListener(this));

        findEdit.addTextChangedListener(new ClearButtonWatcher(this));
    }

    @Override
    public void onClick(View v) {
        if(v==searchButton){
            performSearch();
        }
    }

    /**
     * Emptiness is checked before trimming, so whitespace-only input gets past the check and is
     * searched as an empty string. For example, "  " becomes "".
     */
    final void performSearch(){
        String word = findEdit.getText().toString();
        if(TextUtils.isEmpty(word)){
            showToast("请输入要搜索的单词");
        }else{
            searchWord(word.trim());
        }
    }

    private void searchWord(String word) {
        // 0: no network connection, fall back to the offline dictionary
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NET_TYPE_NO) {
            // Both a missing offline database and a word absent from it show the same no-network
            // toast.
            if (offlineDbHelper.isDatabaseFilePresent()) {
                // The offline result fills only the word field of the search entity.
                WordSearchEntity wordSearchEntity=new WordSearchEntity();
                NewWordEntity newWordEntity = offlineDbHelper.queryWord(word);
                if (newWordEntity == null) {
                    showToast("无网络连接");
                } else {
                    wordSearchEntity.word=newWordEntity;
                    showSearchResult(wordSearchEntity);
                }
            } else {
                showToast("无网络连接");
            }
        } else {
            // The progress dialog is closed by onFinish or onFailure in SearchCallback.
            showProgressDialog();
            JsonObject param = new JsonObject();
            param.addProperty("word",word);
            JVolleyUtils.getInstance().send("word_searchword", param, new SearchCallback(this));
        }
    }

    /**
     * A null result shows a "no result" toast. Otherwise the fragment in R.id.content is replaced
     * and the container is made visible.
     */
    void showSearchResult(WordSearchEntity searchEntity) {
        if (searchEntity == null) {
            showToast("很抱歉,没有查询到结果");
        } else {
            FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, WordDetailFragment.newInstance(searchEntity));
            transaction.commit();
            contentView.setVisibility(View.VISIBLE);
        }
    }

    static class BackClickListener implements View.OnClickListener {
        final SettingDict dict;

        BackClickListener(SettingDict dict) {
            this.dict = dict;
        }

        final public void onClick(android.view.View view) {
            dict.finish();
        }
    }

    static class ClearClickListener implements View.OnClickListener {
        final SettingDict dict;

        ClearClickListener(SettingDict dict) {
            this.dict = dict;
        }

        /**
         * Emptying the text also hides this button through ClearButtonWatcher.
         */
        final public void onClick(android.view.View view) {
            // Emptying the text also hides this button, through ClearButtonWatcher.
            dict.findEdit.setText("");
        }
    }

    static class SearchActionListener implements TextView.OnEditorActionListener {
        final SettingDict dict;

        SearchActionListener(SettingDict dict) {
            this.dict = dict;
        }

        /**
         * Any editor action triggers a search, whatever its actionId, and returning true consumes
         * the event.
         */
        final public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            dict.performSearch();
            return true;
        }
    }

    static class ClearButtonWatcher implements TextWatcher {
        final SettingDict dict;

        ClearButtonWatcher(SettingDict dict) {
            this.dict = dict;
        }

        /**
         * Keeps the clear button visible only while the input holds text.
         */
        final public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
            if (TextUtils.isEmpty(s))
                dict.clearButton.setVisibility(View.INVISIBLE);
            else dict.clearButton.setVisibility(View.VISIBLE);
        }

        public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {

        }

        public void afterTextChanged(Editable s) {

        }
    }

    static class SearchCallback extends RequestCallBack<WordSearchEntity> {
        final SettingDict dict;

        SearchCallback(SettingDict dict) {
            super();
            this.dict = dict;
        }

        final public void onSuccess(ResponseInfo<WordSearchEntity> responseInfo) {
            // A null result here also shows the "no result" toast through showSearchResult.
            dict.showSearchResult(responseInfo.result);
        }

        /**
         * A failed request is reported as "no result" and closes the progress dialog opened by
         * searchWord.
         */
        final public void onFailure(UltimateError error) {
            dict.showSearchResult(null);
            dict.closeProgressDialog();
        }

        /**
         * Closes the progress dialog once the request finishes.
         */
        final public void onFinish(boolean loaded) {
            dict.closeProgressDialog();
        }
    }
}
