/*
 * Lets the user pick a word difficulty level from a grid and stores the choice. The level list is
 * first restored from a JSON cache in SPUtil. It is then refreshed from the server, or read from
 * the word_difficulty asset if the request fails. currentId holds the selected grid position, and
 * the grid's click listener, the adapter and the save paths all share it. A save reports the
 * chosen id to the server with a GET request that has no callback, then stores the id, type and
 * word. The isSetting flag from the Intent switches between the settings flow (back saves and
 * closes) and the first-run flow (back asks for confirmation, Next opens the main activity).
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.news.utils.JsonFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 设置单词难度页面
 */
public class WordDifficultyActivity extends BaseActivity {

    /**
     * The grid adapter is built on this list. Every change is made in place and then followed by
     * notifyDataSetChanged.
     */
    private ArrayList<WordDifficultyEntity> listData = new ArrayList<>();
    private StudyAdapter adapter;
    private boolean isSetting;
    /**
     * The grid position of the selected level, or -1 when nothing is selected yet.
     */
    private int currentId = -1;

    /**
     * With no flag the screen opens in first-run mode.
     */
    public static void launch(Context context) {
        launch(context, false);
    }

    public static void launch(Context context, boolean isSetting) {
        Intent intent = new Intent(context, WordDifficultyActivity.class);
        intent.putExtra("isSetting", isSetting);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_difficulty);

        GridView mGridView = findViewById(R.id.gridView);
        adapter = new StudyAdapter(this, listData);
        mGridView.setAdapter(adapter);

        mGridView.setOnItemClickListener(itemClickListener);

        ((TextView) findViewById(R.id.title_content)).setText("选择单词难度");
        isSetting = getIntent().getBooleanExtra("isSetting", false);
        // In first-run mode the back arrow is hidden. In settings mode it saves any selection and
        // then closes.
        if (!isSetting)
            findViewById(R.id.title_goback).setVisibility(View.GONE);
        else findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isSetting && currentId != -1 && listData.size() > 0) {
                    WordDifficultyEntity entity = listData.get(currentId);
                    // The request passes a null callback, so its result is never checked. The
                    // userid comes from set_user_id and the tag is the entity's id.
                    String path = String.format("http://mobtxt.learnapp.example/uc/menutag.json?userid=%s&tag=%s", (String) SPUtil.get("set_user_id", ""), entity.mId + "");
                    new HttpUtils().send(HttpRequest.HttpMethod.GET, path, null);
                    SPUtil.put("word_difficulty_id", entity.mId);
                    SPUtil.put("word_difficulty_new", entity.mType);
                    SPUtil.put("word_difficulty_desc", entity.mWord);
                }
                finish();
            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Nothing is saved or sent until a level has been selected.
                if (currentId == -1) {
                    showToast("请您选择单词难度等级");
                    return;// 没选择就不让进
                }
                WordDifficultyEntity entity = listData.get(currentId);
                String path = String.format("http://mobtxt.learnapp.example/uc/menutag.json?userid=%s&tag=%s", (String) SPUtil.get("set_user_id", ""), entity.mId + "");
                new HttpUtils().send(HttpRequest.HttpMethod.GET, path, null);
                SPUtil.put("word_difficulty_id", entity.mId);
                SPUtil.put("word_difficulty_new", entity.mType);
                SPUtil.put("word_difficulty_desc", entity.mWord);
                // In settings mode Next just closes. In first-run mode it opens the main activity
                // in place of this screen.
                if (isSetting) {
                    finish();
                } else {
                    Intent intent = new Intent(WordDifficultyActivity.this, AppManager.MAIN_ACTIVITY);
                    startActivity(intent);
                    finish(false);
                }
            }
        });

        // Restoring from the cache fills the grid before the network request returns. A bad cache
        // is caught and ignored.
        String difficultyEntity = SPUtil.get("word_difficulty_entity", "");
        if (!TextUtils.isEmpty(difficultyEntity)) {
            ArrayList<WordDifficultyEntity> entities = null;
            try {
                entities = JsonFactory.fromJson(difficultyEntity, new TypeToken<ArrayList<WordDifficultyEntity>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (entities != null && entities.size() > 0) {
                listData.addAll(entities);
                int id = SPUtil.get("word_difficulty_id", -1);
                // Stored ids map to 1-based positions. For example, id 3 with five entries gives
                // currentId 2, while id 6 with five entries leaves the selection at -1.
                if (id != -1 && id <= entities.size()) {
                    currentId = id - 1;
                }
                adapter.notifyDataSetChanged();
            }
        }
        // The cached string is passed along, so the response can be compared with it.
        initData(difficultyEntity);
    }

    private void initData(final String data) {
        showProgressDialog();
        HttpUtils httpUtil = new HttpUtils();

        String path = "http://mob2014.learnapp.example/app/new/newword.json";

        httpUtil.send(HttpRequest.HttpMethod.GET, path,

                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        closeProgressDialog();
                        // A response equal to the cached JSON is not parsed again, which leaves
                        // the current list and selection as they are.
                        if (TextUtils.isEmpty(data) || !data.equals(responseInfo.result))
                            parserData(responseInfo.result);
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        closeProgressDialog();
                        // On failure null is passed, which makes parserData fall back to the
                        // bundled asset.
                        parserData(null);
                    }
                });
    }

    /**
     * An empty or null json is replaced with the contents of the word_difficulty asset, and the
     * asset stream is closed in finally. Parse errors are caught, so an unusable source ends in
     * the server error toast. Only a non-empty parsed list replaces listData and is written back
     * as the cache, and this includes content that came from the asset.
     */
    private void parserData(String json) {
        if (TextUtils.isEmpty(json)) {
            try {
                InputStream open = getAssets().open("word_difficulty");
                try {
                    json = inputStream2String(open);
                } finally {
                    open.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        ArrayList<WordDifficultyEntity> list = null;
        try {
            list = JsonFactory.fromJson(json, new TypeToken<ArrayList<WordDifficultyEntity>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (list != null && list.size() > 0) {
            listData.clear();
            listData.addAll(list);
            SPUtil.put("word_difficulty_entity", json);
            int id = SPUtil.get("word_difficulty_id", -1);
            // Same 1-based mapping as in onCreate, bounded by the new list.
            if (id != -1 && id <= list.size()) {
                currentId = id - 1;
            } else if (currentId >= list.size()) {
                currentId = -1;
            }
            adapter.notifyDataSetChanged();
        } else {
            showToast("服务器异常，请稍后再设置");
        }
    }

    /**
     * Copies the stream one byte at a time and decodes the bytes with the platform default
     * charset.
     */
    public static String inputStream2String(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int i = -1;
        while ((i = is.read()) != -1) {
            baos.write(i);
        }
        return baos.toString();
    }

    /**
     * Gson maps the JSON keys id, word and type onto these fields. On save, mType goes to
     * word_difficulty_new and mWord to word_difficulty_desc.
     */
    class WordDifficultyEntity {
        private static final String FIELD_ID = "id";
        private static final String FIELD_WORD = "word";
        private static final String FIELD_TYPE = "type";
        @SerializedName(FIELD_ID)
        public int mId;
        @SerializedName(FIELD_WORD)
        public String mWord;
        @SerializedName(FIELD_TYPE)
        public String mType;
    }

    /**
     * A tap only records the position and redraws, and the adapter turns currentId into the
     * highlight.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            currentId = position;
            adapter.notifyDataSetChanged();
        }
    };

    private class StudyAdapter extends MyBaseAdapter<WordDifficultyEntity> {

        /**
         * Both theme colors are resolved once, when the adapter is created.
         */
        private final int innerColor = BaseApplication.getThemeColor(R.color.skin_background_inner);
        private final int selectColor = BaseApplication.getThemeColor(R.color.skin_background_select);

        StudyAdapter(Context context,
                     ArrayList<WordDifficultyEntity> mData) {
            super(context, mData);
        }

        @Override
        protected void bindView(View v, WordDifficultyEntity item, int position) {
            TextView textView = ViewHolder.get(v, R.id.title);
            ImageView imagView = ViewHolder.get(v, R.id.ischeck);
            textView.setText(item.mWord);
            // Only the selected row gets selectColor and a visible check mark. INVISIBLE keeps the
            // mark's space on the other rows, so the layout does not shift.
            if (currentId == position) {
                v.setBackgroundColor(selectColor);
                imagView.setVisibility(View.VISIBLE);
            } else {
                v.setBackgroundColor(innerColor);
                imagView.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_word;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In settings mode back saves any selection and then passes the key to the default
        // handling. In first-run mode it is consumed and a confirmation dialog is shown, and
        // leaving that way saves nothing.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isSetting) {
                if (isSetting && currentId != -1 && listData.size() > 0) {
                    WordDifficultyEntity entity = listData.get(currentId);
                    String path = String.format("http://mobtxt.learnapp.example/uc/menutag.json?userid=%s&tag=%s", (String) SPUtil.get("set_user_id", ""), entity.mId + "");
                    new HttpUtils().send(HttpRequest.HttpMethod.GET, path, null);
                    SPUtil.put("word_difficulty_id", entity.mId);
                    SPUtil.put("word_difficulty_new", entity.mType);
                    SPUtil.put("word_difficulty_desc", entity.mWord);
                }
            } else {
                SkinDialogManager.getAlertDialog(this).setTitle("确定要离开吗?").setMessage("难度选择是为了更加优质的为您提供所需要的内容").setNegativeButton("取消", null).setPositiveButton("确定离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        WordDifficultyActivity.this.finish();
                    }
                }).show();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
