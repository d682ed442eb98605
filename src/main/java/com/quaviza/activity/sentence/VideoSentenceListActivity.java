/*
 * Lists saved video sentences either for one category (type 0, with a sort button) or for one date
 * (type 1), reading them from a Room LiveData that stays observed until onDestroy. Each row can be
 * taken out of the collection, moved to another category, or opened in SentenceDetailActivity;
 * each of these writes runs on a computation thread, posts a SentenceUpdate event, and then edits
 * the adapter on the main thread only if the row at that position still matches. The export button
 * turns the shown rows into PdfSentence objects for the PDF preview screen.
 */
package com.quaviza.activity.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.pdf.PdfSentenceExportPreviewAct;
import com.quaviza.activity.sentence.adapter.VideoSentenceAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.arch.entity.VideoSentence;
import com.quaviza.dialog.MoveSentenceDialog;
import com.quaviza.entity.PdfSentence;
import com.quaviza.entity.SentenceCategory;
import com.quaviza.entity.WordCategoryByDate;
import com.quaviza.message.SentenceUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class VideoSentenceListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemChildClickListener {
    public static final String EXTRA_CATEGORY = "extra_category";
    public static final String EXTRA_TYPE = "extra_type";
    /**
     * Holds the same string as EXTRA_CATEGORY, so a date and a category share one key; EXTRA_TYPE
     * decides which one is read.
     */
    public static final String EXTRA_DATE = "extra_category";
    public static List<WordCategoryByDate> list;

    TextView mTitleContent;
    ImageView mMenuSort;
    /**
     * onCreate flips this once through updateMenuIcon, so the icon first shown is sentence_asc.
     */
    int currentSortDrawId = R.drawable.sentence_desc;
    RecyclerView mRecyclerView;
    TextView tvExport;

    /**
     * Type 0: a parcelable category, shown with the sort button.
     */
    public static void launch(Context mContext, SentenceCategory item) {
        Intent intent = new Intent(mContext, VideoSentenceListActivity.class);
        intent.putExtra(EXTRA_CATEGORY, item);
        intent.putExtra(EXTRA_TYPE, 0);
        mContext.startActivity(intent);
    }

    /**
     * Type 1: a date string, shown without the sort button.
     */
    public static void launch(Context mContext, String date) {
        Intent intent = new Intent(mContext, VideoSentenceListActivity.class);
        intent.putExtra(EXTRA_CATEGORY, date);
        intent.putExtra(EXTRA_TYPE, 1);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_video_sentence_list);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        mMenuSort = (ImageView) findViewById(R.id.menu_sort);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        tvExport = (TextView) findViewById(R.id.tvExport);
        findViewById(R.id.menu_sort).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        videoSentenceAdapter = new VideoSentenceAdapter();
        videoSentenceAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(videoSentenceAdapter);
        mRecyclerView.addItemDecoration(ItemDecorationUtils.getCommFull1Divider(this, true));
        tvExport.setOnClickListener(v -> {
            // export at most the first 100 sentences
            ArrayList<VideoSentence> group = videoSentenceAdapter.getData().size() > 100 ? new ArrayList<VideoSentence>(videoSentenceAdapter.getData().subList(0, 100)) : videoSentenceAdapter.getData();
            ArrayList<PdfSentence> pdfSentences = new ArrayList<>();
            for (VideoSentence videoSentence : group) {
                // Each entry gets the English text, the Chinese text and a source line built from
                // the topic name.
                pdfSentences.add(new PdfSentence(videoSentence.en, videoSentence.cn, "—— 摘自《" + videoSentence.getShowTopicName() + "》"));
            }
            // The screen title, either the category name or the date, becomes the export title.
            PdfSentenceExportPreviewAct.Companion.launch(this, mTitleContent.getText().toString(), pdfSentences);
        });
        updateMenuIcon();
        getData();
    }

    private VideoSentenceAdapter videoSentenceAdapter;
    private LiveData<List<VideoSentence>> sentenceLiveData;
    /**
     * Every list the database query emits is handed to bindData, so database writes made from this
     * screen come back through here.
     */
    private final Observer<List<VideoSentence>> sentenceObserver = new Observer<List<VideoSentence>>() {
        @Override
        public void onChanged(List<VideoSentence> group) {
            videoSentenceAdapter.bindData(true, group);
        }
    };

    private void getData() {
        // A missing type extra defaults to 1 and takes the date branch.
        if (getIntent().getIntExtra(EXTRA_TYPE, 1) == 0) {
            mMenuSort.setVisibility(View.VISIBLE);
            SentenceCategory item = getIntent().getParcelableExtra(EXTRA_CATEGORY);
            mTitleContent.setText(item.catname);
            sentenceLiveData = DatabaseCreator.getInstance().getDatabase().sentenceDao().loadSentenceByCid(item.cid);
            // observeForever is not tied to the activity's lifecycle, which is why onDestroy
            // removes the observer.
            sentenceLiveData.observeForever(sentenceObserver);
        } else {
            mMenuSort.setVisibility(View.GONE);
            String date = getIntent().getStringExtra(EXTRA_CATEGORY);
            mTitleContent.setText(date);
            // The same DAO method name, called here with the date string.
            sentenceLiveData = DatabaseCreator.getInstance().getDatabase().sentenceDao().loadSentenceByCid(date);
            sentenceLiveData.observeForever(sentenceObserver);
        }
    }

    @Override
    protected void onDestroy() {
        if (sentenceLiveData != null) {
            // Without this the LiveData would keep the observer, and with it the activity, after
            // destroy.
            sentenceLiveData.removeObserver(sentenceObserver);
        }
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_sort:
                // Only the adapter's current order is reversed; no new query is run.
                videoSentenceAdapter.reverse();
                updateMenuIcon();
                break;
            default:
                break;
        }
    }

    private void updateMenuIcon() {
        // Toggles between the two drawables on every call.
        if (currentSortDrawId == R.drawable.sentence_desc) {
            currentSortDrawId = R.drawable.sentence_asc;
        } else {
            currentSortDrawId = R.drawable.sentence_desc;
        }
        mMenuSort.setImageResource(currentSortDrawId);
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.btnDelete:
                // The item is changed and saved on a computation thread, then removed from the
                // list at the same position on the main thread unless a rebind has already dropped it.
                Observable.just(position).map(new Func1<Integer, Integer>() {
                    @Override
                    public Integer call(Integer position) {
                        // The row is looked up by the position captured at tap time.
                        VideoSentence item = videoSentenceAdapter.getItem(position);
                        // status 2 takes the sentence out of the collection
                        item.status = 2;
                        DatabaseCreator.getInstance().getDatabase().sentenceDao().update(item);
                        EventBus.getDefault().post(new SentenceUpdate(true, false));
                        return position;
                    }
                }).subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SimpleSubscriber<Integer>() {
                            @Override
                            public void onNext(Integer integer) {
                                // If a list of 5 loses its last row at position 4 and a rebind has
                                // already left 4 items, 4 < 4 fails and nothing is removed; the
                                // status check likewise skips a different sentence that has moved
                                // into that position.
                                if (integer.intValue() < videoSentenceAdapter.getItemCount() && videoSentenceAdapter.getItem(integer.intValue()).status == 2)
                                    videoSentenceAdapter.removeItem(integer.intValue());
                            }
                        });
                break;
            case R.id.btnUpdate:
                showMoveSentenceDialog(position);
                break;
            case R.id.content:
                // Opens the detail screen for the row's sentence.
                SentenceDetailActivity.launch(VideoSentenceListActivity.this, videoSentenceAdapter.getItem(position));
                break;
        }
    }

    /**
     * Position of the row chosen for moving, shared by the dialog and moveSentenceCategory; -1
     * means none has been chosen.
     */
    public int updatePosition = -1;

    private void showMoveSentenceDialog(int position) {
        updatePosition = position;
        Observable.create(new Observable.OnSubscribe<List<SentenceCategory>>() {
            @Override
            public void call(Subscriber<? super List<SentenceCategory>> subscriber) {
                // The category query runs off the main thread and is given the row's current cid.
                List<SentenceCategory> list = DatabaseCreator.getInstance().getDatabase().categoryDao().loadAllCategory(videoSentenceAdapter.getItem(updatePosition).cid);
                subscriber.onNext(list);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<List<SentenceCategory>>() {
                    @Override
                    public void onNext(List<SentenceCategory> sentenceCategories) {
                        // A null or empty category list shows a toast instead of the dialog.
                        if (sentenceCategories == null || sentenceCategories.size() == 0) {
                            showToast("你还没有创建分类，去创建一个分类吧");
                            return;
                        }
                        MoveSentenceDialog moveSentenceDialog = new MoveSentenceDialog(VideoSentenceListActivity.this, sentenceCategories);
                        // The confirm callback passes the chosen category's cid on to the move.
                        moveSentenceDialog.setOnConfirmListener(category -> moveSentenceCategory(category.cid));
                        moveSentenceDialog.show();
                    }
                });
    }

    private void moveSentenceCategory(int categoryID) {
        Observable.just(categoryID).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer categoryID) {
                // With no chosen row, or a position past the end, nothing is written and the
                // position comes back unchanged.
                if (updatePosition == -1 || updatePosition >= videoSentenceAdapter.getItemCount()) {
                    return updatePosition;
                }
                VideoSentence item = videoSentenceAdapter.getItem(updatePosition);
                // The new cid is set on the adapter's item and saved, then an event is posted.
                item.cid = categoryID;
                DatabaseCreator.getInstance().getDatabase().sentenceDao().update(item);
                EventBus.getDefault().post(new SentenceUpdate(true, false));
                return updatePosition;
            }
        }).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer position) {
                        // With updatePosition 2 and categoryID 7, row 2 is removed only if it
                        // still has cid 7; if a rebind has already put a different sentence there,
                        // the list is left as it is.
                        if (position.intValue() == -1 || position.intValue() >= videoSentenceAdapter.getItemCount()
                                || videoSentenceAdapter.getItem(position.intValue()).cid != categoryID) {
                            return;
                        }
                        videoSentenceAdapter.removeItem(position.intValue());
                    }
                });
    }
}
