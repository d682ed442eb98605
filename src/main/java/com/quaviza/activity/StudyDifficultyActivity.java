/*
 * Lets the user pick a study difficulty level from a list the server supplies, with the level
 * saved in StudyLevelConfig pre-checked. Pressing Next sends the choice to the server, stores it
 * locally, requests the article list for that level and, on a non-empty reply, saves it and opens
 * the main activity. The checked row lives in selectPosition, which is shared by the adapter's
 * binding, the row click listener and the Next handler. The isFromSetting extra decides whether
 * the back arrow is shown, whether the extra program-data request is sent and whether the back key
 * asks for confirmation first.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.constant.StudyLevelConfig;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.StudyDifficultyEntity;
import com.quaviza.entity.Surplus;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.velviria.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class StudyDifficultyActivity extends BaseActivity implements View.OnClickListener {

    ImageView mTitleGoback;
    TextView mTitleContent;
    TextView mRefresh;
    ListView mListView;
    TextView mNext;
    private StudyAdapter adapter;
    /**
     * Index into the adapter's data of the checked row; -1 means none, which makes Next show a
     * toast instead of saving. It is set from the server list match in onSuccess or from a row
     * tap.
     */
    private int selectPosition = -1;

    /**
     * Defaults to the settings entry, so the back arrow is shown and the back key closes the
     * screen without a prompt.
     */
    public static void launch(Context context) {
        launch(context, true);
    }

    /**
     * onCreate reads this extra with a default of false, so an intent without it runs the
     * first-run flow.
     */
    public static void launch(Context context, boolean formSetting) {
        Intent intent = new Intent(context, StudyDifficultyActivity.class);
        intent.putExtra("isFromSetting", formSetting);
        context.startActivity(intent);
    }

    private boolean isFromSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        setContentView(R.layout.activity_study_difficulty);
        mTitleGoback = findViewById(R.id.title_goback);
        mTitleContent = findViewById(R.id.title_content);
        mRefresh = findViewById(R.id.refresh);
        mListView = findViewById(R.id.listView);
        mNext = findViewById(R.id.next);
        // Read before the request starts so onSuccess can match the stored level against the
        // returned rows.
        studyLevel = StudyLevelConfig.getInstance().getLevel();
        // The adapter starts with null data; onFinish treats null the same as an empty list.
        adapter = new StudyAdapter(this, null);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(itemClickListener);
        mTitleContent.setText("选择学习难度");
        // In the first-run flow the arrow is hidden, so the back key with its confirmation dialog
        // is the only way out besides Next.
        if (!isFromSetting) {
            mTitleGoback.setVisibility(View.GONE);
        } else {
            mTitleGoback.setOnClickListener(this);
        }
        mNext.setOnClickListener(this);
        mRefresh.setOnClickListener(this);
        getStudyDifficulty();
    }

    /**
     * Level read from StudyLevelConfig when the screen opens; -1 is treated as no saved level, so
     * no row is pre-checked.
     */
    private Integer studyLevel;

    private void getStudyDifficulty() {
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getstudylevel", new RequestCallBack<ArrayList<StudyDifficultyEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<StudyDifficultyEntity>> responseInfo) {
                closeProgressDialog();
                // The loop keeps the last matching index: for returned levels [1, 2, 3] and a
                // stored level of 2, selectPosition becomes 1. With no match it keeps its previous
                // value.
                if (responseInfo.result != null && studyLevel != -1) {
                    for (int i = 0; i < responseInfo.result.size(); i++) {
                        if (responseInfo.result.get(i).level == studyLevel) {
                            selectPosition = i;
                        }
                    }
                }
                // The result goes to the adapter even when it is null, which clears the list.
                adapter.notifyDataSetChanged(responseInfo.result);

            }

            @Override
            public void onFinish(boolean b) {
                closeProgressDialog();
                super.onFinish(b);
                // Runs after success or failure. It shows the refresh button whenever the adapter
                // holds no rows, so a failed or empty load can be retried through onClick.
                if (adapter.getData() == null || adapter.getData().size() == 0) {
                    mRefresh.setVisibility(View.VISIBLE);
                } else {
                    mRefresh.setVisibility(View.GONE);
                }
            }
        });
    }

    class StudyAdapter extends MyBaseAdapter<StudyDifficultyEntity> {

        public StudyAdapter(Context context, ArrayList<StudyDifficultyEntity> mData) {
            super(context, mData);
        }


        @Override
        protected void bindView(View convertView, StudyDifficultyEntity item, int position) {
            TextView mTitle = ViewHolder.get(convertView, R.id.title);
            TextView mDesc = ViewHolder.get(convertView, R.id.desc);
            ImageView mIsChecked = ViewHolder.get(convertView, R.id.is_checked);
            mTitle.setText(item.name);
            mDesc.setText(item.description);
            // The check mark follows the row position, not the level value. INVISIBLE keeps the
            // icon's space, so row text does not shift when the selection moves.
            if (selectPosition == position) {
                mIsChecked.setVisibility(View.VISIBLE);
            } else {
                mIsChecked.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_study;
        }
    }

    private void loadProgramData(int level) {
        // Locale.US keeps the level formatted as ASCII digits whatever the device locale is; for
        // example, level 3 fills %d as 3.
        String format = String.format(Locale.US, "http://mob.example/app/new/menutag/%d.json", level);
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(format)
                .get()
                .build();

        // Fire-and-forget request; the response is ignored
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the response releases its connection even though the body is never read.
                response.close();

            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Redrawing the whole list makes bindView move the check mark to the tapped row.
            selectPosition = position;
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onClick(View v) {
        if (v == mNext) {
            if (selectPosition == -1) {
                showToast("请选择学习难度等级");
                return;
            }
            // The local save must come before getLatestArticles, because that method reads the
            // level back from StudyLevelConfig rather than taking it as an argument. The server
            // save does not wait for a reply.
            StudyDifficultyEntity data = adapter.getData().get(selectPosition);
            saveToServer(data.name, data.level);
            StudyLevelConfig.getInstance().putStudyLevel(data.level, data.name);
            // Only the first-run flow sends the extra program-data request.
            if (!isFromSetting) {
                loadProgramData(data.level);
            }

            getLatestArticles();
        } else if (v == mRefresh) {
            getStudyDifficulty();
        } else if (v == mTitleGoback){
            finish();
        }
    }

    private void saveToServer(String name, int level) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("level", level);
        JVolleyUtils.getInstance().send("v9_news_setuserstudylevel", json, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }

            @Override
            public void onFailure(UltimateError uError) {
            }
        });
    }

    private void getLatestArticles() {
        JsonObject json = new JsonObject();
        json.addProperty("level", StudyLevelConfig.getInstance().getLevel());
        json.addProperty("flag", 1);
        showProgressDialog();
        JVolleyUtils.getInstance().send("v9_news_getstudycatidlist", json, new RequestCallBack<Surplus>() {
            @Override
            public void onSuccess(ResponseInfo<Surplus> responseInfo) {
                // The choice is treated as done only when the list is non-empty: then the list is
                // stored, the main activity opens on the radio_menu tab and this screen closes.
                // Otherwise a toast is shown and the user stays here.
                if (responseInfo.result != null && responseInfo.result.list != null && responseInfo.result.list.size() > 0) {
                    LatestArticlesDbAdapter.getInstance(context).saveList(responseInfo.result.list);
                    Intent intent = new Intent(StudyDifficultyActivity.this, AppManager.MAIN_ACTIVITY);
                    intent.putExtra("index_Extra", R.id.radio_menu);
                    startActivity(intent);
                    finish(false);
                } else {
                    showToast("设置等级失败，请重试");
                }
            }

            @Override
            public void onFinish(boolean b) {
                // Closes the dialog for both outcomes, because onSuccess does not close it.
                closeProgressDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opened from settings, the key behaves as usual. Otherwise a confirmation dialog appears
        // and returning true consumes the key, so the screen closes only through the dialog's
        // positive button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (isFromSetting) {
                return super.onKeyDown(keyCode, event);
            }
            SkinDialogManager.getAlertDialog(this)
                    .setTitle("确定要离开吗?")
                    .setMessage("难度选择是为了更加优质的为您提供所需要的内容")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定离开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
