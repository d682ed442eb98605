/*
 * Builds a personal page where eight text links open other activities or switch MainActivity's
 * tab, and a three-column grid lists collected programs that can be reordered by drag. Three
 * helpers share the grid's list. ProgramCollectLoader clears and refills it from
 * ProgramCollectDbAdapter on an io thread each time the fragment resumes, and ProgramGridRefresher
 * then redraws the grid and its count text on the main thread. ProgramOrderSaver copies the list
 * on pause and writes an index for each entry back on an io thread. A guide pointing at the grid
 * is tried once, on the first run, using a flag kept in SPUtil.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.MainActivity;
import com.quaviza.activity.GuideProgramCollectActivity;
import com.quaviza.activity.MemorizingWordStatisticsActivity;
import com.quaviza.activity.MineCollectActivity;
import com.quaviza.activity.MineDownloadActivity;
import com.quaviza.activity.MyClassListActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.SettingRecodingActivity;
import com.quaviza.activity.WordCategoryActivity;
import com.quaviza.adapter.ProgramCollectGridAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.utils.SPUtil;
import com.quaviza.widget.drawsort.OnStartDragListener;
import com.quaviza.widget.drawsort.SimpleItemTouchHelperCallback;
import com.velviria.R;

import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Grid of collected programs, three per row, reorderable by drag. onResume reloads the list from
 * the database and onPause writes its order back.
 */
public class MyselfFragment extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener,OnStartDragListener {
    /**
     * Filled by MyselfFragment$$ViewInjector from onCreateView and set back to null in
     * onDestroyView, so these fields are usable only while the fragment's view exists.
     */
    @InjectView(R.id.download)
    TextView mDownload;
    @InjectView(R.id.connect)
    TextView mConnect;
    @InjectView(R.id.history)
    TextView mHistory;
    @InjectView(R.id.study_tab)
    TextView mStudyTab;
    @InjectView(R.id.my_posts)
    TextView mMyPosts;
    @InjectView(R.id.word_category)
    TextView mWordCategory;
    @InjectView(R.id.program_count)
    TextView mProgramCount;
    @InjectView(R.id.more_program)
    TextView mMoreProgram;
    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    
    /**
     * Assigned in onActivityCreated. onResume and onPause reach the grid's list through it, so
     * they rely on onActivityCreated having run first.
     */
    ProgramCollectGridAdapter adapter;
    /**
     * Moves cells once a drag starts; onStartDrag hands it the view holder to drag.
     */
    private ItemTouchHelper itemTouchHelper;


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_myself2, container,false);
        // Binds the @InjectView fields. They stay null until this runs, and onActivityCreated uses
        // them right away.
        ButterKnife.inject(this, view);
		return view;
	}

	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        bindClickListeners();

        LinkedList<ProgramCollect> programCollectList = new LinkedList<>();
        adapter = new ProgramCollectGridAdapter(programCollectList, mRecyclerView);
        // Gives the adapter the count view, so setTitleCountDesc can update its text when
        // ProgramGridRefresher calls it after each reload.
        adapter.setTitleCountView(mProgramCount);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new GridLayoutManager(MyselfFragment.this.getActivity(), 3));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The flag defaults to true and is stored as false right after the guide is scheduled. The
        // guide is therefore tried on only one run, even when CollectGuideShower then finds too
        // few cells to show it.
        boolean show=SPUtil.get("show_program_guide", true);
        if(show){
            showProgramGuide();
            SPUtil.put("show_program_guide",false);
        }
	}

    private void showProgramGuide() {
        // The 500 ms delay gives the grid time to lay out its cells before CollectGuideShower reads
        // the second child. With fewer than two cells no guide appears.
        new Handler().postDelayed(new CollectGuideShower(this), 500);
    }


    /**
     * Reloads on every resume, so the grid shows what the database holds at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshProgramCollect();
    }

    /**
     * All eight links share this fragment as their listener, and onClick tells them apart by
     * comparing the clicked view with each field.
     */
    private void bindClickListeners() {
        mDownload.setOnClickListener(this);
        mConnect.setOnClickListener(this);
        mHistory.setOnClickListener(this);
        mStudyTab.setOnClickListener(this);
        mMyPosts.setOnClickListener(this);
        mWordCategory.setOnClickListener(this);
        mMoreProgram.setOnClickListener(this);
        mProgramCount.setOnClickListener(this);
    }

	@Override
	public void onDestroyView() {
		super.onDestroyView();
        ButterKnife.reset(this);
	}

	/**
	 * mMoreProgram and mProgramCount both switch MainActivity to its radio_menu tab, which
	 * requires the host activity to be a MainActivity. A view matching no field does nothing.
	 */
	@Override
	public void onClick(View v) {
		if (v == mHistory) {//学习记录
			launchActivity(SettingRecodingActivity.class);
		}else if(v==mWordCategory){//课外单词
            launchActivity(WordCategoryActivity.class);
        }else if(v==mStudyTab){//学习进度
            launchActivity(MemorizingWordStatisticsActivity.class);
        } else if (v == mMyPosts) {
            MyClassListActivity.launch(context);
        } else if (v == mConnect) {
            launchActivity(MineCollectActivity.class);
		} else if (v == mMoreProgram) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.checkById(R.id.radio_menu);
		}else if (v == mProgramCount) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.checkById(R.id.radio_menu);
        } else if (v == mDownload) {
            launchActivity(MineDownloadActivity.class);
        }
	}

	/**
	 * Starts the given activity from the host. When the fragment is no longer attached,
	 * getActivity returns null and the click is dropped.
	 */
	public void launchActivity(Class<? extends Activity> class1) {
		FragmentActivity context = getActivity();
		if (context != null) {
			Intent intent = new Intent(context, class1);
			context.startActivity(intent);
		}
	}

	public void launchActivity(Class<? extends Activity> class1, Bundle bundle) {
		FragmentActivity context = getActivity();
		if (context != null) {
			Intent intent = new Intent(context, class1);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        saveProgramOrder();
    }

    /**
     * The ProgramOrderSaver constructor runs here on the calling thread, so its snapshot is taken
     * during onPause. subscribeOn moves only its call method to an io thread.
     */
    private void saveProgramOrder() {
        Observable.create(new ProgramOrderSaver(this)).subscribeOn(Schedulers.io()).subscribe();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An entry with an empty catid switches MainActivity to radio_menu, and any other entry
        // opens ProgramDetailActivity for its catid. position must be a valid index into the
        // adapter's list.
        LinkedList<ProgramCollect> programCollects =adapter.getData();
        if(TextUtils.isEmpty(programCollects.get(position).catid)){//加图标
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.checkById(R.id.radio_menu);
        }else{
            ProgramDetailActivity.launch(context, programCollects.get(position).catid, 0, true, 0, 1, 0);
        }

    }

    private void refreshProgramCollect() {
        // The query and list rebuild run on io. ProgramGridRefresher then notifies the adapter on the
        // main thread.
        Observable.create(new ProgramCollectLoader(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgramGridRefresher(this));

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Example: with getItemCount() at 4, positions 0 to 2 start a drag and position 3 does
        // not.
        int position = viewHolder.getAdapterPosition();
        // the last cell is the add placeholder and cannot be dragged
        if(position!=adapter.getItemCount()-1){
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Runs on the main thread through the Handler posted by showProgramGuide. It holds the
     * fragment so it can read the grid and the host activity.
     */
    static class CollectGuideShower implements Runnable {
        final MyselfFragment fragment;

        CollectGuideShower(MyselfFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            // Any failure is printed and swallowed. A missing second cell, where getChildAt
            // returns null, or a view already released by ButterKnife.reset simply means no guide
            // is shown.
            try {
                // point the guide at the cover of the second grid cell
                View view = this.fragment.mRecyclerView.getChildAt(1).findViewById(R.id.bookImageView);
                GuideProgramCollectActivity.showGuide(this.fragment.getActivity(), view, "");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    static class ProgramOrderSaver implements Observable.OnSubscribe<Object> {
        final MyselfFragment fragment;
        // Copied on the thread that creates this object, before a reload on resume can clear the list.
        private final LinkedList<ProgramCollect> snapshot;

        ProgramOrderSaver(MyselfFragment fragment) {
            this.fragment = fragment;
            // new LinkedList copies only references, so the index values set in call also change
            // the objects the grid itself holds.
            this.snapshot = new LinkedList<ProgramCollect>(fragment.adapter.getData());
        }

        @Override
        public void call(Subscriber<? super Object> subscriber) {
            ProgramCollectDbAdapter programCollectDbAdapter = ProgramCollectDbAdapter.getInstance();
            // Example: a snapshot of A, B and an entry with an empty catid gives the empty entry
            // nothing, B index 0 and A index 1, so the first cell gets the highest index.
            int i = snapshot.size() - 1;
            int count = 0;
            // sort index counts up from the end of the list; items without a catid are skipped
            for (; i >= 0; --i) {
                ProgramCollect programCollect = snapshot.get(i);
                if (programCollect != null && !TextUtils.isEmpty(programCollect.catid)) {
                    programCollect.index = count;
                    programCollectDbAdapter.saveProgramCollect(programCollect);
                    ++count;
                }
            }

        }
    }

    /**
     * Runs on the main thread after the loader emits. It redraws every cell and refreshes the
     * count text, printing and swallowing any exception.
     */
    static class ProgramGridRefresher implements Action1<Integer> {
        final MyselfFragment fragment;

        ProgramGridRefresher(MyselfFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(Integer size) {
            try {
                this.fragment.adapter.notifyDataSetChanged();
                this.fragment.adapter.setTitleCountDesc();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Runs on an io thread. It refills, in place, the list the adapter returns from getData, so
     * the adapter sees the new entries once ProgramGridRefresher notifies it.
     */
    static class ProgramCollectLoader implements Observable.OnSubscribe<Integer> {
        final MyselfFragment fragment;

        ProgramCollectLoader(MyselfFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void call(Subscriber<? super Integer> subscriber) {
            LinkedList<ProgramCollect> programCollects = this.fragment.adapter.getData();
            List<ProgramCollect> storedCollects = ProgramCollectDbAdapter.getInstance().getAllProgramCollect();
            // The query runs before clear, so the list stays full during the database read. A null
            // or empty result leaves the list empty.
            programCollects.clear();
            if (storedCollects != null && storedCollects.size() > 0) {
                programCollects.addAll(storedCollects);
            }

            // Emits the refilled size, for example 5 after five stored entries, then completes.
            subscriber.onNext(programCollects.size());
            subscriber.onCompleted();
        }
    }
}
