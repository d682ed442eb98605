package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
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
import com.quaviza.utils.NetworkUtils;
import com.velviria.R;

/**
 * Dictionary screen that searches online when connected and otherwise falls back to the offline
 * word database.
 */
public class SettingDict extends BaseActivity implements View.OnClickListener {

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
        offlineDbHelper = new WordOfflineDbHelper(this);
        ((TextView) findViewById(R.id.title_content)).setText("词典");
        findViewById(R.id.title_goback).setOnClickListener(new SettingDict$1(this));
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
        clearButton.setOnClickListener(new SettingDict$2(this));

        findEdit.setOnEditorActionListener(new SettingDict$3(this));

        findEdit.addTextChangedListener(new SettingDict$4(this));
    }

    @Override
    public void onClick(View v) {
        if(v==searchButton){
            performSearch();
        }
    }

    /**
     * The emptiness check runs on the untrimmed text. Only the word that is searched gets trimmed.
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
        if (NetworkUtils.getNetworkType(this) == 0) {
            // The offline lookup needs the database to be available. A missing database and an
            // unknown word both show the same no-network toast.
            if (offlineDbHelper.isDatabaseFilePresent()) {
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
            // The progress dialog is closed by onFinish or onFailure in SettingDict$5.
            showProgressDialog();
            JsonObject param = new JsonObject();
            param.addProperty("word",word);
            // Sends the "word_searchword" action with a single "word" property.
            JVolleyUtils.getInstance().send("word_searchword", param, new SettingDict$5(this));
        }
    }

    /**
     * A null entity means nothing was found or the request failed. Otherwise a new
     * WordDetailFragment is put into the content container, which is then made visible.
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

}
