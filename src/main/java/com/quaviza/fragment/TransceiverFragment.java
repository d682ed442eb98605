/*
 * Shows a swipe-to-refresh list of radio entries with a header of category buttons. Each button
 * opens TransceiverActivity with a type code and title. Tapping a row copies the whole list into
 * Global.radioPlayList and opens RadioPlayActivity at that row. Whether an entry is marked as
 * collected comes from a per-user local database. checkCollect reads it on a background thread
 * after every load and resume, and collectClick writes to it when the user toggles the mark, then
 * posts the item on EventBus. Both lock on the entry object while reading or changing isCollect.
 */
package com.quaviza.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.activity.TransceiverActivity;
import com.quaviza.adapter.TransceiverAdapter;
import com.quaviza.constant.Global;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TransceiverFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener {
    private ListView m_listView;
    private TransceiverAdapter adapter;
    private ArrayList<TransceiverEntity> mData = new ArrayList<>();
    private SwipeRefreshLayout swipeLayout;
    private DbUtils dbUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_transceiver, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Each userId gets its own database file, so collected entries are kept apart per user.
        dbUtils = DbUtils.create(getActivity(), "TRANSCEIVER_" + userId);

        if (getView() == null)
            return;

        // The layout's root view is itself the SwipeRefreshLayout.
        swipeLayout = (SwipeRefreshLayout) getView();
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                R.color.holo_blue_bright, R.color.holo_red_light);
        // The header and adapter are set up once per list view, so the header is not added twice
        // if this runs again on the same list view.
        ListView listView = (ListView) getView().findViewById(
                R.id.transceiver_listView);
        if (m_listView != listView) {
            m_listView = listView;
            m_listView.addHeaderView(getHeaderView());
            // The adapter is created only once and keeps a reference to mData, so a new list view
            // reuses the same adapter.
            if (adapter == null)
                adapter = new TransceiverAdapter(getActivity(), mData, collectClick);
            m_listView.setAdapter(adapter);
        }
        m_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // position 0 is the header view
                if (position == 0)
                    return;
                Intent intent = new Intent(getActivity(), RadioPlayActivity.class);
                // The global play list is cleared and refilled with the current entries, so the
                // player gets this list and the index (position - 1) into it.
                if (Global.radioPlayList == null)
                    Global.radioPlayList = new ArrayList<>();
                Global.radioPlayList.clear();
                Global.radioPlayList.addAll(mData);
                intent.putExtra("position", position - 1);
                startActivity(intent);
            }
        });
        loadData();

    }

    public void checkCollect(ArrayList<TransceiverEntity> mData) {
        // Each entry's isCollect becomes true only if a row with the same id exists in the local
        // database. If a lookup throws, the error is printed and that entry's flag is left as it
        // was. The map runs on the computation scheduler, and its single null result reaches
        // onNext on the main thread. There the list is refreshed only while the fragment is still
        // attached to an activity.
        Observable.just(mData)
                .map(new Func1<ArrayList<TransceiverEntity>, Object>() {
                    @Override
                    public Object call(ArrayList<TransceiverEntity> transceiverEntities) {
                        for (TransceiverEntity item : transceiverEntities) {
                            TransceiverEntity value = null;
                            try {
                                // Locking on the entry keeps this read-and-set from interleaving
                                // with a toggle in collectClick on the same object.
                                synchronized (item) {
                                    value = dbUtils.findById(TransceiverEntity.class, item.getId());
                                    item.isCollect = value != null;
                                }
                            } catch (DbException e) {
                                e.printStackTrace();
                            }

                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (getActivity() != null)
                            adapter.notifyDataSetChanged();//刷新
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The collect flags are re-read from the database on every resume, but only when there is
        // already data to check.
        if (mData != null && mData.size() > 0) {
            checkCollect(mData);
        }
    }

    private void loadData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 0);
        // Requests the radio list with type 0, using the CACHE_ON_LOAD_LOCAL_NET cache mode. The
        // refresh spinner is shown on start and hidden on finish, whether or not the request
        // succeeded.
        JVolleyUtils.getInstance().send("v9_news_getradiolist", jsonObject,
                new RequestCallBack<ArrayList<TransceiverEntity>>() {
                    @Override
                    public void onStart() {
                        if (!swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(true);
                    }

                    @Override
                    public void onFinish(boolean isSuccess) {
                        if (swipeLayout.isRefreshing())
                            swipeLayout.setRefreshing(false);
                    }

                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<TransceiverEntity>> responseInfo) {
                        // checkCollect returns at once, and its flags are filled in later on a
                        // background thread. The adapter gets the new list now, and checkCollect
                        // refreshes it a second time once the flags are set.
                        checkCollect(responseInfo.result);
                        adapter.notifyDataSetChanged(responseInfo.result);
                    }
                }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    public void onClick(View v) {
        // An id that matches no case opens the activity with type 0 and the news title. The news
        // button itself sends type 1, and the collect button sends type -1.
        int type = 0;
        String title = "新闻";
        switch (v.getId()) {
            case R.id.radio_news:
                type = 1;
                break;
            case R.id.radio_music:
                type = 2;
                title = "音乐";
                break;
            case R.id.radio_sports:
                type = 3;
                title = "体育";
                break;
            case R.id.radio_multiple:
                type = 4;
                title = "综合";
                break;
            case R.id.radio_collect:
                type = -1;
                title = "收藏";
                break;
        }

        Intent intent = new Intent(getActivity(), TransceiverActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        startActivity(intent);

    }

    private View getHeaderView() {
        View view = View.inflate(getActivity(),
                R.layout.transceiver_header, null);
        // All five header buttons share onClick, which picks the type and title from the view id.
        view.findViewById(R.id.radio_news).setOnClickListener(TransceiverFragment.this::onClick);
        view.findViewById(R.id.radio_music).setOnClickListener(TransceiverFragment.this::onClick);
        view.findViewById(R.id.radio_sports).setOnClickListener(TransceiverFragment.this::onClick);
        view.findViewById(R.id.radio_multiple).setOnClickListener(TransceiverFragment.this::onClick);
        view.findViewById(R.id.radio_collect).setOnClickListener(TransceiverFragment.this::onClick);
        return view;
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private View.OnClickListener collectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object obj = v.getTag();
            // The icon view must carry its TransceiverEntity as its tag; any other tag, or none,
            // is ignored. The flag is flipped first, and then the icon, database row and toast
            // follow the new state: save or update when collected, delete by id otherwise.
            if (obj == null || !(obj instanceof TransceiverEntity)) return;
            TransceiverEntity item = (TransceiverEntity) obj;
            synchronized (item) {
                item.isCollect = !item.isCollect;
                if (item.isCollect) {
                    ((ImageView) v).setImageResource(R.drawable.collect_yes);
                    try {
                        dbUtils.saveOrUpdate(item);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showTipsDefault("收藏成功");
                } else {
                    ((ImageView) v).setImageResource(R.drawable.collect_no);
                    try {
                        dbUtils.deleteById(TransceiverEntity.class, item.getId());
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showTipsDefault("已取消收藏");
                }
            }
            // The changed item is posted in both directions, after the lock is released.
            EventBus.getDefault().post(item);//通知取消或者收藏
        }
    };
}
