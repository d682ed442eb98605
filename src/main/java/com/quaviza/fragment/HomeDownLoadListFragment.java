/*
 * Lists the finished downloads of every category. onCreateView inflates the binding,
 * onActivityCreated attaches the adapter over channels and sets the click handlers, and onResume
 * reads the database on an io thread and refills both lists on the main thread. items and channels
 * are parallel: channels[i] is items[i].toChannel(), so one list position indexes both, and
 * onItemClieck relies on that.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.activity.DownloadSuccessListActivity;
import com.quaviza.adapter.ArticleCollectListAdapter;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.manager.ArticleManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SPUtil;
import com.velviria.databinding.HomeOfflinePagerBinding;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已下载文章: the articles downloaded successfully, newest first, read again on each resume. A tap
 * opens the article as the download list does; the info row opens that list to sort and delete.
 */
public class HomeDownLoadListFragment extends BaseFragment {
    private HomeOfflinePagerBinding binding;
    /**
     * Kept in the same order as channels; onItemClieck reads playcost from here.
     */
    private final ArrayList<ProgramDetailItem> items = new ArrayList<>();
    private final ArrayList<Channel> channels = new ArrayList<>();
    private ArticleCollectListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HomeOfflinePagerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter holds the channels list itself, so refilling that list and notifying redraws
        // the rows.
        adapter = new ArticleCollectListAdapter(context, channels);
        binding.offlineList.setAdapter(adapter);
        binding.offlineList.setOnItemClickListener((parent, view, position, id) -> onItemClieck(position));
        binding.tvInfo.setOnClickListener(v -> onViewClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so downloads added or removed elsewhere show up on return. The
        // query runs on the io scheduler and the result arrives on the main thread, where the
        // views can be touched.
        Observable
                .create((Observable.OnSubscribe<ArrayList<ProgramDetailItem>>) subscriber -> {
                    // "-1": the finished downloads of every category
                    subscriber.onNext(DownloadDbAdapter.getInstance(context).getAllDownloadSuccessInfoByCaId("-1", DownloadSuccessListActivity.DEFAULT_SORT));
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleSubscriber<ArrayList<ProgramDetailItem>>() {
                    @Override
                    public void onNext(ArrayList<ProgramDetailItem> result) {
                        // Both lists are replaced wholesale rather than merged, which keeps them
                        // index-aligned; an empty result shows the no-download image.
                        items.clear();
                        items.addAll(result);
                        channels.clear();
                        for (ProgramDetailItem item : items) {
                            channels.add(item.toChannel());
                        }
                        adapter.notifyDataSetChanged();
                        binding.ivNoDownload.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }

    /**
     * Opens the tapped article as DownloadSuccessListActivity does for category "-1": a paid one
     * only when its course was bought or the user has 畅学.
     */
    void onItemClieck(int position) {
        Channel entry = channels.get(position);
        // A nonzero playcost marks a paid article. The bought list is a single stored string
        // tested with contains for the catid; it defaults to "", meaning nothing bought. Only an
        // unbought course combined with is_changxue 0 blocks the article with a toast.
        if (items.get(position).playcost != 0) {
            String boughtCourseList = SPUtil.get("bought_courses" + app.userID, "");
            if (!boughtCourseList.contains(entry.catid) && app.is_changxue == 0) {
                showToast("请开通畅学会员");
                return;
            }
        }
        // Types 5 and 6 open through the download record and the category's dir type. Every other
        // type first loads the whole channels list into the player queue, in list order, and then
        // opens.
        if (entry.type == 5 || entry.type == 6) {
            ArticleManager.updateDownloadByChannel(entry);
            ArticleManager.enterAD(getActivity(), entry, null, DirTypeDb.getInstance().getDirTypeByCatId(entry.catid));
        } else {
            app.player.getMediaQueue().update(channels);
            ArticleManager.enterAD(getActivity(), entry);
        }
    }

    /** The info row: the full download list, with its sort and delete. */
    void onViewClick() {
        // Uses the same "-1" category that onResume queries, so the activity shows the same set of
        // downloads.
        DownloadSuccessListActivity.launch(context, "-1", "已下载文章");
    }
}
