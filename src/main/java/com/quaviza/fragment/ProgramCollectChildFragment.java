/*
 * Shows collected programs in a three-column grid that can be reordered by drag, using a bare
 * RecyclerView as the whole view. onActivityCreated wires the adapter to an empty list. Each
 * onResume refills that list from ProgramCollectDbAdapter on the main thread and appends an empty
 * entry as the add cell. onPause starts a SaveData thread, when the list is non-empty, that writes
 * every entry's position back as its index.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaviza.adapter.ProgramCollectGridAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.widget.drawsort.OnStartDragListener;
import com.quaviza.widget.drawsort.SimpleItemTouchHelperCallback;

import java.util.LinkedList;
import java.util.List;

public class ProgramCollectChildFragment extends BaseScrollFragment implements OnStartDragListener {

    private RecyclerView recyclerView;
    private ProgramCollectGridAdapter adapter;
    private ItemTouchHelper itemTouchHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static ProgramCollectChildFragment newInstance(int position) {
        return new ProgramCollectChildFragment();
    }

    /**
     * Creates the grid in code with the container's context, so container must be non-null here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new RecyclerView(container.getContext());
    }

    /**
     * Keeps the view for onActivityCreated, which runs after this and needs the grid.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        LinkedList<ProgramCollect> programCollectList = new LinkedList<>();
        adapter = new ProgramCollectGridAdapter(programCollectList, recyclerView);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(ProgramCollectChildFragment.this.getActivity(), 3));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void onResume() {
        super.onResume();
        loadProgramCollect();
    }

    @Override
    public void onPause() {
        super.onPause();
        LinkedList<ProgramCollect> programCollectList = adapter.getData();
        // After any onResume the list holds at least the appended empty entry, so this check
        // passes whenever a load has run.
        if(programCollectList!=null&&programCollectList.size()>0){
            new SaveData().start();
        }
    }

    /**
     * An inner class, so its field initializer reads this fragment's adapter when the thread
     * object is built in onPause.
     */
    class SaveData extends Thread {
        // Copied on the thread that creates this SaveData, before the grid's list can change again.
        private final LinkedList<ProgramCollect> snapshot = new LinkedList<>(adapter.getData());

        @Override
        public void run() {
            // Reads a copy of the list the grid shows. Example: A, B, C, each with a catid, get C=0,
            // B=1, A=2.
            LinkedList<ProgramCollect> programCollectList =snapshot;
            ProgramCollectDbAdapter programCollectDbAdapter = ProgramCollectDbAdapter.getInstance();
            // sort index counts up from the end of the list; items without a catid are skipped
            for (int i = programCollectList.size()-1, count=0; i >=0; i--){
                // The empty entry appended by loadProgramCollect has no catid and is skipped here,
                // so this loop never saves it or gives it an index.
                if(TextUtils.isEmpty(programCollectList.get(i).catid)) continue;
                programCollectList.get(i).index = count;
                programCollectDbAdapter.saveProgramCollect(programCollectList.get(i));
                count++;
            }
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Every cell can start a drag here, the empty add cell included.
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * Runs on the calling thread, which is the main thread when reached from onResume. Example:
     * three stored entries leave four items, the last one empty. A failed query is printed and
     * leaves only the empty entry.
     */
    private void loadProgramCollect() {
        LinkedList<ProgramCollect> programCollects =adapter.getData();
        programCollects.clear();
        try {
            List<ProgramCollect> temp =ProgramCollectDbAdapter.getInstance().getAllProgramCollect();
            programCollects.clear();
            if(temp!=null&&temp.size()>0) {
                programCollects.addAll(temp);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        // empty entry serves as the add placeholder at the end of the grid
        programCollects.add(new ProgramCollect());
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
