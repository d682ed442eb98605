/*
 * Lists the favorite radio stations kept in a per-user local database and lets the user play them
 * or unfavorite them. The database and adapter are created in onActivityCreated. onResume reloads
 * rows into mData and registers with EventBus, and onPause unregisters, so any event posted while
 * resumed triggers a reload. A row tap copies mData into the shared Global.radioPlayList and opens
 * RadioPlayActivity at that index.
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

import com.quaviza.activity.RadioPlayActivity;
import com.quaviza.adapter.TransceiverAdapter;
import com.quaviza.constant.Global;
import com.quaviza.entity.TransceiverEntity;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioCollectFragment extends BaseScrollFragment {

    private ListView mListView;
    private View mNoArticle;
    /**
     * Filled in place by getLocalData. This same list object is passed to the adapter and copied
     * into the global play list.
     */
    private ArrayList<TransceiverEntity> mData = new ArrayList<>();
    private TransceiverAdapter adapter;
    /**
     * Set in onActivityCreated. collectClick and getLocalData need it set first.
     */
    private DbUtils dbUtils;
    /**
     * Toggles one station's favorite state and writes it to the local database at once. On removal
     * the icon and toast change even if the write throws. The row stays listed until the next reload.
     */
    private View.OnClickListener collectClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object object = v.getTag();
            // Tags that are null or not a station are ignored.
            if (object == null || !(object instanceof TransceiverEntity))
                return;

            TransceiverEntity trans = (TransceiverEntity) object;
            trans.isCollect = !trans.isCollect;
            if (trans.isCollect) {
                try {
                    dbUtils.saveOrUpdate(trans);
                    ((ImageView) v).setImageResource(R.drawable.collect_yes);
                    ToastUtils.showTipsDefault("收藏成功");
                } catch (DbException e) {
                    e.printStackTrace();
                    // A failed save reverts the flag and leaves the icon unchanged, with no toast.
                    trans.isCollect = false;
                }
            } else {
                ((ImageView) v).setImageResource(R.drawable.collect_no);
                try {
                    dbUtils.deleteById(TransceiverEntity.class, trans.getId());
                } catch (DbException e) {
                    e.printStackTrace();
                }
                ToastUtils.showTipsDefault("已取消收藏");
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_audio_collect, container, false);
        mListView = (ListView) view.findViewById(R.id.listView);
        mNoArticle = view.findViewById(R.id.no_article);

        mListView.setOnScrollListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The database name includes the user id, so each account gets its own favorites store.
        dbUtils = DbUtils.create(context, "TRANSCEIVER_" + userId);
        adapter = new TransceiverAdapter(getActivity(), mData, collectClick);
        mListView.setAdapter(adapter);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(getActivity(),
                        RadioPlayActivity.class);
                // The global list is created lazily, then cleared and refilled so that position
                // indexes the same order shown here.
                if (Global.radioPlayList == null) {
                    Global.radioPlayList = new ArrayList<>();
                }
                Global.radioPlayList.clear();
                Global.radioPlayList.addAll(mData);

                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getLocalData();
        // Registered here and unregistered in onPause, so the subscription lasts only while the
        // fragment is resumed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        getLocalData();
    }

    private void getLocalData() {
        try {
            List<TransceiverEntity> list = dbUtils
                    .findAll(TransceiverEntity.class);
            // A null or empty result clears the list and shows the empty notice. A database error
            // leaves the list as it was.
            if (list != null && list.size() > 0) {
                mData.clear();
                mData.addAll(list);
                mNoArticle.setVisibility(View.GONE);
            } else {
                mData.clear();
                mNoArticle.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

}
