/*
 * Lists article search results that are passed in through setDetails before the view is created,
 * and hides the list when there are none. On each resume, a background thread converts the details
 * into Channel objects and publishes them through the volatile channels field. An item tap reads
 * that list, loads it into the player as a playlist and opens the tapped article. A tap before the
 * thread has finished finds channels null and does nothing.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.quaviza.adapter.SearchArticleAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.SearchArticleDetails;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;

import java.util.ArrayList;

public class SearchArticleFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Must be set before onCreateView, because the adapter and the list visibility are decided
     * there.
     */
    ArrayList<SearchArticleDetails> details;
    public void setDetails(ArrayList<SearchArticleDetails> details) {
        this.details = details;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.search_result_lv);
        SearchArticleAdapter adapter = new SearchArticleAdapter(getActivity(), details);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // A null or empty result hides the list completely.
        if (details == null || details.size() == 0) {
            listView.setVisibility(View.GONE);
        }else {
            listView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Volatile so the main thread sees the list written by the worker thread. The list is assigned
     * whole and never modified after it is published.
     */
    volatile ArrayList<Channel> channels;
    @Override
    public void onResume() {
        super.onResume();
        // A new thread starts on every resume and rebuilds the whole list off the main thread.
        new Thread(){
            @Override
            public void run() {
                ArrayList<Channel> list = new ArrayList<>();

                if (details != null) {
                    for (SearchArticleDetails detail:details) {
                        Channel channel = detail.toChannel();
                        list.add(channel);
                    }
                }
                // One assignment publishes the completed list, so readers never see it half built.
                channels = list;

            }
        }.start();
    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read once into a local so that every later step uses the same list, even if a new one is
        // published meanwhile.
        ArrayList<Channel> current = channels;
        if (current != null) {
            try {
                // Positions match because the channels are built in the same order as details; a
                // position out of range is caught below.
                Channel channel = current.get(position);
                //拼接连续播放列表
                ArrayList<Channel> playlist = ArticleManager.toMusicList(current);
                app.player.refreshMusicList(playlist);
                ArticleManager.enterAD(getActivity(),channel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
