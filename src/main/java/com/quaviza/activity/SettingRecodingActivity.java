/*
 * Lists up to 100 Channel rows read from the history database ordered by savaTime, lets the user
 * enter an edit mode to check rows and delete them, and can start a shuffled playback of the
 * records. mData is one list object shared with the adapter, so initData refills it in place and
 * refreshes the title count. Edit mode is tracked by two things together: the visibility of the
 * bottom bar and the adapter's edit status. currentSelectNum counts checked rows, and a tap that
 * brings it to zero leaves edit mode. Deletion builds the checked id list off the main thread,
 * then on the main thread tells the server sync helper, removes the rows locally and reloads.
 */
package com.quaviza.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.adapter.ArticleCollectListAdapter;
import com.quaviza.db.XUtilsTemp;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SettingRecodingActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    LinearLayout mLlDate;
    LinearLayout mBottomBtn;
    CheckBox mSelectCheckBox;
    RelativeLayout mPwSelectAll;
    TextView mPwDelete;
    private ArticleCollectListAdapter adapter;
    /**
     * The adapter holds this same instance, so it must be changed with clear/addAll and never
     * reassigned, or the list view would keep showing the old list.
     */
    ArrayList<Channel> mData = new ArrayList<Channel>();
    /**
     * Checked-row count during edit mode: item taps add or subtract one, select-all sets it to
     * mData.size() or 0, and enterEdit resets it to 0.
     */
    private int currentSelectNum;

    private TextView mTitleContent;
    private DbUtils dbUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_history);
        // Must be assigned before initData runs at the end of onCreate, because every query and
        // delete goes through it.
        dbUtils = XUtilsTemp.getHistoryDb(this);
        findViewById(R.id.goback).setOnClickListener(this);
        findViewById(R.id.delete_menu).setOnClickListener(this);
        findViewById(R.id.random_play).setOnClickListener(this);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        ListView listView = (ListView) findViewById(R.id.listView);
        mLlDate = (LinearLayout) findViewById(R.id.ll_date);
        mBottomBtn = (LinearLayout) findViewById(R.id.bottom_btn);
        mSelectCheckBox = (CheckBox) findViewById(R.id.select_checkBox);
        mPwSelectAll = (RelativeLayout) findViewById(R.id.pw_select_all);
        mPwDelete = (TextView) findViewById(R.id.pw_delete);
        mPwDelete.setOnClickListener(this);
        mPwSelectAll.setOnClickListener(this);

        adapter = new ArticleCollectListAdapter(this, mData);
        // Set before the adapter is attached, so the first draw already uses the history-record
        // mode.
        adapter.isRecoding = true;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        initData();
    }

    private void initData() {
        try {
            // The limit caps the list at 100 rows; anything older than that is never loaded into
            // this screen.
            List<Channel> query = dbUtils.findAll(Selector.from(Channel.class).orderBy("savaTime", true).limit(100));
            // An empty result or a query exception hides the date header. An empty result also
            // empties mData and the title count; an exception leaves them untouched.
            if (query != null && query.size() > 0) {
                mLlDate.setVisibility(View.VISIBLE);
                mData.clear();
                mData.addAll(query);
                int size = mData.size();
                mTitleContent.setText(String.format(Locale.getDefault(), "播放记录(%d)", Integer.valueOf(size)));
            } else {
                mLlDate.setVisibility(View.GONE);
                mData.clear();
                mTitleContent.setText(String.format(Locale.getDefault(), "播放记录(%d)", Integer.valueOf(0)));
            }
        } catch (Exception e) {
            mLlDate.setVisibility(View.GONE);
        }

        // Runs on all three outcomes, including the exception path, so the view always re-reads
        // mData after a load attempt.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete_menu:
                if (mData == null || mData.size() == 0) {
                    showToast("没有浏览记录");
                    return;
                }
                // Bottom bar visibility serves as the edit-mode flag, so tapping the menu toggles
                // between entering and leaving edit mode.
                if (mBottomBtn.getVisibility() == View.VISIBLE) {
                    cancelEdit();
                } else {
                    enterEdit();
                }
                break;
            case R.id.pw_delete:
                // deleteChecked only schedules work, so cancelEdit hides the bar right away,
                // before any row is removed; the list is reloaded later from inside the delete
                // callback.
                deleteChecked();
                cancelEdit();
                break;
            case R.id.pw_select_all:
                // The box is flipped first and then copied to every row, so one tap selects all
                // and the next clears all; clearing also leaves edit mode.
                mSelectCheckBox.setChecked(!mSelectCheckBox.isChecked());

                for (int i = 0; i < mData.size(); i++) {
                    mData.get(i).isChecked = mSelectCheckBox.isChecked();
                }
                if (mSelectCheckBox.isChecked()) {
                    currentSelectNum = mData.size();
                    adapter.notifyDataSetChanged();
                } else {
                    currentSelectNum = 0;
                    cancelEdit();
                }
                break;
            case R.id.goback:
                finish();
                break;
            case R.id.random_play:
                shuffle();
                break;
        }
    }


    private void deleteChecked() {

        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Joins the ids of checked rows with '|' and trims the final separator, e.g.
                // checked ids 12 and 34 give "12|34"; with nothing checked an empty string is
                // emitted.
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mData.size(); i++) {
                    if (mData.get(i).isChecked) {
                        builder.append(mData.get(i).news_id);
                        builder.append("|");
                    }
                }
                if (builder.length() > 0) {
                    builder.deleteCharAt(builder.length() - 1);
                }
                subscriber.onNext(builder.toString());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String ids) {
                // The server helper gets the '|' separated form, while the local delete below uses
                // a comma list.
                UserSyncServerUtils.delHistory(ids);
                try {
                    // Turns "12|34" into "12,34", giving the clause news_id in (12,34); any
                    // failure of the local delete is caught and printed.
                    String s1 = ids.replaceAll("\\|", ",");
                    LogUtil.e("s1 == " + s1);
                    WhereBuilder b = WhereBuilder.b().expr("news_id in (" + s1 + ")");
                    dbUtils.delete(Channel.class, b);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reload runs even if the local delete threw, so the list and title count always
                // reflect what is now in the database.
                initData();
                showToast("清除记录成功");
            }
        });

    }

    private void enterEdit() {
        // Starting edit mode resets the count and the select-all box, but leaves each row's
        // isChecked value as it was.
        currentSelectNum = 0;
        mBottomBtn.setVisibility(View.VISIBLE);
        mSelectCheckBox.setChecked(false);
        adapter.changeEditStatus(true);
    }

    private void cancelEdit() {
        // Only acts while the bar is visible, so calling it when not in edit mode does nothing.
        if (mBottomBtn.getVisibility() == View.VISIBLE) {
            mBottomBtn.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.changeEditStatus(false);
            }
        }
    }

    //随机播放
    private void shuffle() {
        if (mData != null && mData.size() != 0) {
            // Collects rows whose type is 2, 3 or 4; since the size check follows the add, the
            // loop stops once 31 matches are held.
            ArrayList<Channel> temp = new ArrayList<>();
            for (Channel channel : mData) {
                if (channel.type == 4 || channel.type == 2 || channel.type == 3) {
                    temp.add(channel);
                }
                if (temp.size() > 30) {
                    break;
                }
            }
            if (temp.isEmpty()) {
                showToast("没有文章");
                return;
            }
            Collections.shuffle(temp);
            // The player queue is replaced with the shuffled list, and its first entry is opened.
            app.player.getMediaQueue().update(temp);
            ArticleManager.enterAD(this, temp.get(0));
        } else {
            showToast("没有文章");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData directly, so the list must have no header rows in front of
        // the data.
        Channel channel = mData.get(position);
        if (channel == null) {
            showToast("channel == null , 请检查");
            return;
        }
        // In edit mode a tap toggles the row's checkbox in the view and copies its state onto the
        // Channel, adjusting the count up or down.
        if (adapter.getEditStatus()) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            checkBox.setChecked(!checkBox.isChecked());
            channel.isChecked = checkBox.isChecked();
            if (channel.isChecked) {
                currentSelectNum++;
            } else {
                currentSelectNum--;
            }

            // When the last checked row is unchecked, the count reaches 0 and edit mode is left.
            if (currentSelectNum <= 0) {
                cancelEdit();
            }
        } else {
            // Outside edit mode the whole list, in stored order, becomes the play queue before the
            // tapped item is opened.
            app.player.getMediaQueue().update(mData);

            ArticleManager.enterAD(this, channel, null, 0);
        }
    }

}
