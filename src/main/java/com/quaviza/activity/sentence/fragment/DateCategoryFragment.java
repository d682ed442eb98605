/*
 * Shows sentence categories grouped by date and opens a sentence list when a row is tapped.
 * getDateList picks the data source from the host activity's categoryFlag: flag 1 reads every date
 * category from the local database on a background thread and replaces the list, while any other
 * value pages through a network request. Pull-to-refresh, IRefresh and a successful SentenceUpdate
 * event all reset pageIndex to 1 before reloading, and load-more advances it.
 */
package com.quaviza.activity.sentence.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.activity.SentenceCollectListActivity;
import com.quaviza.activity.sentence.IRefresh;
import com.quaviza.activity.sentence.SentenceHomeActivity;
import com.quaviza.activity.sentence.VideoSentenceListActivity;
import com.quaviza.activity.sentence.adapter.DateCategoryAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.entity.WordCategoryByDate;
import com.quaviza.entity.WordCategoryDate;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.message.SentenceUpdate;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DateCategoryFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener, IRefresh {
    private RecyclerView mRecyclerView;
    private DateCategoryAdapter dateCategoryAdapter;
    private RecyclerRefreshLayout refreshLayout;
    /**
     * One-based page number sent as PageIndex; page 1 means the result replaces the list instead
     * of being appended.
     */
    private int pageIndex = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_date_category, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        refreshLayout = view.findViewById(R.id.sr_layout);
        // Paired with the unregister in onDestroyView so each view lifetime subscribes exactly
        // once; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SentenceUpdate entity) {
        if (entity.isSuccess) {
            if (entity.isShowToast) {
                showToast("同步成功");
            }
            // Reset before reloading so the network result replaces the list rather than being
            // appended.
            pageIndex = 1;
            getDateList();
        } else {
            if (entity.isShowToast) {
                showToast("同步失败");
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after onViewCreated has looked up mRecyclerView and refreshLayout, which
        // this method needs.
        dateCategoryAdapter = new DateCategoryAdapter();
        mRecyclerView.setAdapter(dateCategoryAdapter);
        dateCategoryAdapter.setOnItemClickListener(this);
        refreshLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                pageIndex = 1;
                getDateList();
            }

            @Override
            public void onLoadMore() {
                pageIndex++;
                getDateList();
            }
        });
        // Initial load; pageIndex is still 1 at this point.
        getDateList();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Returns 0 when the activity is absent or finishing, or when the cast fails because the host
     * is not a SentenceHomeActivity, so such cases fall through to the network branch.
     */
    public int getCategoryFlag() {
        int type = 0;
        try {
            if (getActivity() != null && !getActivity().isFinishing()) {
                type = ((SentenceHomeActivity) getActivity()).categoryFlag;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return type;
    }

    private void getDateList() {
        if (getCategoryFlag() == 1) {
            // The database branch ignores pageIndex and always fetches the whole list in one
            // query.
            Observable.create((Observable.OnSubscribe<List<WordCategoryDate>>) subscriber -> {
                List<WordCategoryDate> list = DatabaseCreator.getInstance().getDatabase().getSentenceCategoryDateDesc();
                subscriber.onNext(list);
                subscriber.onCompleted();
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<WordCategoryDate>>() {
                        @Override
                        public void onStart() {
                            showProgressDialog();
                        }

                        @Override
                        public void onCompleted() {
                            closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            closeProgressDialog();
                        }

                        @Override
                        public void onNext(List<WordCategoryDate> val) {
                            // Always true here, so every database load replaces the previous
                            // contents.
                            dateCategoryAdapter.bindData(true, val);
                        }
                    });
        } else {
            showProgressDialog();
            JsonObject param = new JsonObject();
            param.addProperty("PageIndex", pageIndex);
            param.addProperty("version_flag", 1);
            // The progress dialog shown above is closed in onFinish, which runs for both
            // successful and failed requests.
            JVolleyUtils.getInstance().send("sentence_getdatesentencecellectlist", param,
                    new RequestCallBack<List<WordCategoryByDate>>() {
                        @Override
                        public void onSuccess(ResponseInfo<List<WordCategoryByDate>> responseInfo) {
                            // A null result leaves the adapter unchanged.
                            if (responseInfo.result != null) {
                                List<WordCategoryDate> list = new ArrayList<>();
                                for (WordCategoryByDate item : responseInfo.result) {
                                    // day fills both the first two constructor fields and num the
                                    // count; the item's own list is carried over so a click can
                                    // pass it on without another request.
                                    WordCategoryDate date = new WordCategoryDate(item.day, item.day, item.num);
                                    date.list = item.list;
                                    list.add(date);
                                }
                                // Page 1 replaces the list and later pages append, so refreshing
                                // and then loading more builds one continuous list.
                                dateCategoryAdapter.bindData(pageIndex == 1, list);
                            }
                        }

                        @Override
                        public void onFinish(boolean isSuccess) {
                            super.onFinish(isSuccess);
                            // A failed load-more steps back so the same page is asked again.
                            if (!isSuccess && pageIndex > 1) pageIndex--;
                            closeProgressDialog();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int pos) {
        // The flag is read at click time, so the target screen follows the host's current mode.
        int type = getCategoryFlag();
        WordCategoryDate wordCategoryDate = dateCategoryAdapter.getItem(pos);
        if (type == 1) {
            // Video mode passes only the date; the other mode also passes the sentences already
            // fetched for that day.
            VideoSentenceListActivity.launch(getActivity(), wordCategoryDate.updateTime);
        } else {
            SentenceCollectListActivity.launch(getActivity(), wordCategoryDate.updateTime, wordCategoryDate.list);
        }
    }

    /**
     * IRefresh reload goes back to page 1, so the result replaces the list.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        getDateList();
    }
}
