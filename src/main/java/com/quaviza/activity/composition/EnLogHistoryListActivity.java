/*
 * Shows the server's writing-log history as a paged list grouped under one header per calendar
 * day, with an edit mode for selecting and deleting entries. onCreate binds the views and
 * listeners and loads the first page; pull-to-refresh reloads from page 1 and load-more asks for
 * the next page. Each response is folded into DateCategory groups keyed by a yyyy-MM-dd string,
 * and a sequence counter drops replies to superseded requests. Deleting sends the ids of selected
 * entries to the server, and only on success removes their pictures from storage and the matching
 * rows from the adapter.
 */
package com.quaviza.activity.composition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.adapter.EnLogHistoryListAdapter;
import com.quaviza.activity.composition.entity.DateCategory;
import com.quaviza.activity.composition.entity.DeleteEvent;
import com.quaviza.activity.composition.entity.EnHistory;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.alioss.PictureUpload;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.ali.OSSProvider;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.news.utils.JsonFactory;

import java.util.ArrayList;

import org.apache.commons.lang.time.FastDateFormat;

import rx.Subscription;

/**
 * Implements the checkbox listener so the bottom select-all checkbox can drive selection across
 * the whole list.
 */
public class EnLogHistoryListActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    RecyclerView mRecyclerView;
    RecyclerRefreshLayout mSrLayout;
    TextView mRight;
    TextView mDateTitle;
    CheckBox mCheckBox;
    View mBottomLayout;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, EnLogHistoryListActivity.class));
    }

    /**
     * Turns false when a page comes back null or empty, which stops onLoadMore from advancing
     * pageIndex any further.
     */
    private boolean isLoadData = true;
    /**
     * One-based page number sent as PageIndex; getData resets it to 1 on every refresh.
     */
    private int pageIndex = 1;
    private EnLogHistoryListAdapter photoHistoryListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        setContentView(R.layout.activity_math_photo_history);
        mRecyclerView = findViewById(R.id.recycler_view);
        mSrLayout = findViewById(R.id.sr_layout);
        mRight = findViewById(R.id.right);
        mDateTitle = findViewById(R.id.date_title);
        mCheckBox = findViewById(R.id.checkbox);
        mBottomLayout = findViewById(R.id.bottom_layout);
        findViewById(R.id.delete).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right).setOnClickListener(this::onViewClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        // The checkbox listener is registered before the adapter exists, which is why
        // onCheckedChanged checks for a null adapter.
        mCheckBox.setOnCheckedChangeListener(this);
        photoHistoryListAdapter = new EnLogHistoryListAdapter();
        mRecyclerView.setAdapter(photoHistoryListAdapter);
        mSrLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                if (isLoadData) {
                    pageIndex++;
                    getData(false);
                }
            }
        });
        // Keeps the date title above the list in step with the day group at the top of the
        // viewport while scrolling.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int firstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    if (firstVisibleItem >= 0) {
                        DateCategory item = photoHistoryListAdapter.getItem(firstVisibleItem);
                        // getItem can return null for a position with no group, so the title keeps
                        // its last text.
                        if (item != null) {
                            mDateTitle.setText(item.dateFormat);
                        }
                    }

                }
            }
        });
        getData(true);
    }

    private Subscription subscription;
    /**
     * Incremented once per getData call; each callback compares its captured id with it to ignore
     * stale replies.
     */
    private int requestSeq;

    private void getData(final boolean isRefresh) {
        // Without the refresh layout there is nothing to stop the spinner on, so no request is
        // made.
        if (mSrLayout == null) {
            return;
        }
        if (isRefresh) {
            pageIndex = 1;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("PageIndex", pageIndex);
        obj.addProperty("PageSize", 20);
        obj.addProperty("version_flag", 1);
        // Example: a load-more request gets id 5, then a refresh gets id 6; when page 5's reply
        // arrives 5 != 6 and it is dropped, though onFinish still stops the spinner.
        final int requestId = ++requestSeq;
        JVolleyUtils.getInstance().send("text_read_getwriteloglist", obj, new RequestCallBack<ArrayList<EnHistory>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<EnHistory>> responseInfo) {
                if (requestId != requestSeq) {
                    return;
                }
                ArrayList<EnHistory> list = responseInfo.result;
                isLoadData = list != null && list.size() > 0;
                if (isLoadData) {
                    FastDateFormat simpleDateFormat = FastDateFormat.getInstance("yyyy-MM-dd");
                    ArrayList<DateCategory> dataList;
                    if (isRefresh) {
                        dataList = new ArrayList<>();
                    } else {
                        // A copy of the rows already shown, so a new page appends to them and can
                        // extend the last day group.
                        dataList = new ArrayList<>(photoHistoryListAdapter.dataList);
                    }
                    // Group entries under consecutive day headers
                    for (EnHistory readingEntity : list) {
                        // dateline is in seconds and is multiplied by 1000 because the formatter
                        // takes milliseconds.
                        String date = simpleDateFormat.format(readingEntity.dateline * 1000L);
                        DateCategory category;
                        if (dataList.size() == 0) {
                            category = new DateCategory();
                            category.dateFormat = date;
                            dataList.add(category);
                        } else {
                            // Only the last group is compared, so grouping relies on entries
                            // arriving ordered by day; days A, A, B, A would yield three headers.
                            category = dataList.get(dataList.size() - 1);
                            if (!category.dateFormat.equals(date)) {
                                category = new DateCategory();
                                category.dateFormat = date;
                                dataList.add(category);
                            }
                        }
                        // Month and day are cut from fixed positions of the yyyy-MM-dd string:
                        // characters 5–6 and 8–9.
                        category.month = category.dateFormat.substring(5, 7);
                        category.day = category.dateFormat.substring(8, 10);
                        if (category.list == null) {
                            category.list = new ArrayList<>();
                        }
                        category.list.add(readingEntity);
                    }
                    if (isRefresh) {
                        // dataList is non-empty here because list had at least one entry.
                        mDateTitle.setText(dataList.get(0).dateFormat);
                    }
                    // The whole combined list is bound each time, both on refresh and on
                    // load-more.
                    photoHistoryListAdapter.bindData(true, dataList);

                    int count = list.size();
                    // With a page size of 20, a page of 15 entries leaves the footer in the
                    // loading state, while a page of 8 marks the end.
                    if (count > 10) {
                        photoHistoryListAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOADING, true);
                    } else {
                        photoHistoryListAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                    }
                } else {
                    // An empty refresh clears the list; an empty load-more keeps the rows already
                    // shown and only marks the end.
                    if (isRefresh) {
                        photoHistoryListAdapter.bindData(true, new ArrayList<>());
                    }
                    photoHistoryListAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Runs for success and for failure alike, so the refresh indicator always stops.
                mSrLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Per-day removal instructions built when delete is tapped and handed to the adapter once the
     * server confirms the deletion.
     */
    private ArrayList<DeleteEvent> deleteList;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                // deleteList and stringPaths are emptied before each pass, so a new tap never
                // reuses an earlier selection.
                ArrayList<DateCategory> dateList = photoHistoryListAdapter.getData();
                ArrayList<String> ids = new ArrayList<>();
                if (deleteList == null) {
                    deleteList = new ArrayList<>();
                } else {
                    deleteList.clear();
                }
                if (stringPaths == null) {
                    stringPaths = new ArrayList<>();
                } else {
                    stringPaths.clear();
                }
                // One DeleteEvent is added per day group, including groups with nothing selected;
                // childPositions holds indexes within that group's list, e.g. selecting 3 of 3
                // entries gives type 2, and 1 of 3 gives type 1.
                for (int i = 0; i < dateList.size(); i++) {
                    ArrayList<EnHistory> list = dateList.get(i).list;
                    DeleteEvent event = new DeleteEvent();
                    event.position = i;
                    event.childPositions = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        EnHistory item = list.get(j);
                        if (item.isSelect) {
                            ids.add(item.id);
                            event.childPositions.add(j);
                            stringPaths.add(item.resPic);
                        }
                    }
                    // 2: whole day removed, 1: only some entries removed
                    event.type = event.childPositions.size() == list.size() ? 2 : 1;
                    deleteList.add(event);
                }
                JsonObject params = new JsonObject();
                // The selected ids go to the server as a JSON array under log_ids.
                params.add("log_ids", JsonFactory.toJsonTree(ids));
                JVolleyUtils.getInstance().send("text_read_delwritechecklog", params, new RequestCallBack<JsonElement>() {

                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // The positions in deleteList were recorded when delete was tapped, so
                        // they apply only if the adapter's data has not changed before this reply
                        // arrives.
                        showToast("删除成功");
                        deletePic();
                        photoHistoryListAdapter.deleteList(deleteList);
                        photoHistoryListAdapter.setEdit(false);
                        mRight.setText("编辑");
                        mBottomLayout.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.right:
                // Edit mode cannot be entered while the list is empty.
                if (photoHistoryListAdapter.getCount() == 0) {
                    return;
                }
                // Toggles edit mode, switching the right-hand label between its edit and cancel
                // texts and showing or hiding the bottom delete bar to match.
                if (photoHistoryListAdapter.isEdit) {
                    photoHistoryListAdapter.setEdit(false);
                    mRight.setText("编辑");
                    mBottomLayout.setVisibility(View.GONE);
                } else {
                    photoHistoryListAdapter.setEdit(true);
                    mRight.setText("取消");
                    mBottomLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    /**
     * The resPic of each selected entry, collected in the same loop as the ids and deleted from
     * storage after the server confirms.
     */
    private ArrayList<String> stringPaths;

    private void deletePic() {
        // Nothing was selected, so there is no storage call.
        if (stringPaths == null || stringPaths.isEmpty()) {
            return;
        }
        BaseApplication instance = BaseApplication.getInstance();

        // Uses the application instance rather than this activity as the context for the upload
        // helper.
        PictureUpload pictureUpload = PictureUpload.getInstance(instance, OSSProvider.getInstance(3), 3);
        pictureUpload.deleteFile(stringPaths, "kekeupload");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (photoHistoryListAdapter == null) {
            return;
        }
        // Passes the checkbox state on to the adapter's selectAll.
        photoHistoryListAdapter.selectAll(isChecked);
    }
}
