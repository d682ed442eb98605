/*
 * Lists the recommended programs of one category, fetched by its id, and opens a program's home
 * screen when a row is tapped. The category id travels in the fragment arguments, is read in
 * onCreate, and is sent by initData once the list and adapter are set up in onActivityCreated. The
 * fragment also tracks the list's scrolling. onScroll works out how far the list has moved from
 * recorded row heights, and while the user drags it passes each change in that offset to the host
 * activity as a padding update. When dragging stops, onScrollStateChanged hands the activity the
 * final offset.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;

public class ProgramTuijianFragment extends BaseScrollFragment implements AdapterView.OnItemClickListener {

    ListView mListView;
    private ProgramMenuAdapter programMenuAdapter;
    private String catId;

    /**
     * Keeping the id in the arguments lets onCreate read it again when the system recreates the
     * fragment.
     */
    public static ProgramTuijianFragment getInstance(String catid) {
        ProgramTuijianFragment programTuijianFragment = new ProgramTuijianFragment();
        Bundle args = new Bundle();
        args.putString("catId", catid);
        programTuijianFragment.setArguments(args);
        return programTuijianFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            catId = bundle.getString("catId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_program_tuijian, container, false);
        mListView = (ListView) view.findViewById(R.id.listView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts with no data; rows appear once the request succeeds.
        programMenuAdapter = new ProgramMenuAdapter(getContext(), null);
        mListView.setAdapter(programMenuAdapter);
        mListView.setOnItemClickListener(this);
        // The fragment itself receives the scroll callbacks, driving onScroll and
        // onScrollStateChanged below.
        mListView.setOnScrollListener(this);
        initData(catId);
    }

    private void initData(String catid) {
        String apiname = "v9_news_getrecommendclasslist";
        showProgressDialog();
        JsonObject object = new JsonObject();
        object.addProperty("catid", catid);
        // The request body carries the category id plus flag 1.
        object.addProperty("flag", 1);
        JVolleyUtils.getInstance().send(apiname, object, new RequestCallBack<ArrayList<ProgramMenu>>() {
            @Override
            public void onFinish(boolean fromSuccess) {
                closeProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ProgramMenu>> responseInfo) {

                // Exceptions raised while binding the result are printed rather than thrown.
                try {
                    programMenuAdapter.notifyDataSetChanged(responseInfo.result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                closeProgressDialog();
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            ProgramMenu programMenu = programMenuAdapter.getItem(i);
            // The numeric catid becomes a string by concatenation, and the book flag is true only
            // when is_book equals "0". A failure such as an out-of-range row is printed and the
            // tap is ignored.
            ProgramHomeActivity.launch(context, programMenu.catid + "", programMenu.type, "0".equals(programMenu.is_book), programMenu.skip_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * True only from the start of a touch drag until the next other scroll state. It gates the
     * padding updates in onScroll.
     */
    private boolean scrollFlag = false;
    /**
     * Scroll offset computed on the previous onScroll call, in pixels.
     */
    private int lastOffsetY = 0;

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

        // While dragging, onScroll pushes padding deltas. Idle and fling instead report the last
        // offset once through reCalculateTop, with the flag set when that offset is negative.
        if (i == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            scrollFlag = true;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                OnHideListener hideListener = (OnHideListener) activity;
                hideListener.reCalculateTop(lastOffsetY, lastOffsetY < 0);
            }
            scrollFlag = false;
        }
    }

    /**
     * Last measured height and top of a row, recorded while that row was the first visible one.
     */
    class ItemRecover {
        int height = 0;
        int top = 0;
    }

    /**
     * Keyed by adapter position. Only rows that have been first visible get an entry, and a later
     * measurement replaces the earlier one.
     */
    private SparseArray<ItemRecover> recordSp = new SparseArray<>(0);
    private int mCurrentFirstVisibleItem = 0;

    /**
     * Sums the recorded heights of all rows above the first visible one and subtracts that row's
     * top, which is zero or negative. For example, rows 0 and 1 recorded at 200 and 150 px, with
     * row 2 first visible at top -40, give 350 + 40 = 390. Rows never recorded, for example ones
     * skipped by a fast fling, add nothing.
     */
    private int getScrollY() {
        int height = 0;
        for (int i = 0; i < mCurrentFirstVisibleItem; i++) {
            ItemRecover itemRecover = recordSp.get(i);
            if (itemRecover != null) height += itemRecover.height;
        }
        ItemRecover itemRecover = recordSp.get(mCurrentFirstVisibleItem);
        if (itemRecover == null) itemRecover = new ItemRecover();
        return height - itemRecover.top;
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        mCurrentFirstVisibleItem = firstVisibleItem;
        // Child 0 is the first visible row. It is null when the list has no rows, and then nothing
        // is recorded.
        View firstVisibleItemView = absListView.getChildAt(0);
        if (firstVisibleItemView != null) {
            ItemRecover itemRecover = recordSp.get(firstVisibleItem);
            if (itemRecover == null) {
                itemRecover = new ItemRecover();
            }
            itemRecover.height = firstVisibleItemView.getHeight();
            itemRecover.top = firstVisibleItemView.getTop();
            recordSp.append(firstVisibleItem, itemRecover);
        }
        int scrollY = getScrollY();
        // Sends the change since the last call. Going from 390 to 420 sends -30, and scrolling
        // back sends positive values.
        if (scrollFlag) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).setPaddingTop(lastOffsetY - scrollY);
            }
        }
        // Updated on every call, dragging or not, so the next delta and the idle report start from
        // the current position.
        lastOffsetY = scrollY;
    }

    class ProgramMenuAdapter extends MyBaseAdapter<ProgramMenu> {

        public ProgramMenuAdapter(Context context, ArrayList<ProgramMenu> data) {
            super(context, data);
        }

        @Override
        protected void bindView(View v, ProgramMenu item, int position) {
            ImageView image = ((ImageView) ViewHolder.get(v, R.id.image));
            TextView title = ((TextView) ViewHolder.get(v, R.id.title));
            TextView guanzhu = ((TextView) ViewHolder.get(v, R.id.guanzhu));
            TextView num = ((TextView) ViewHolder.get(v, R.id.num));
            TextView updatetime = ((TextView) ViewHolder.get(v, R.id.updatetime));
            TextView cos_tv = ((TextView) ViewHolder.get(v, R.id.cost_tv));
            Images.getInstance().display(item.videothumb, image);
            title.setText(item.catname);
            guanzhu.setText(item.guanzhu);
            num.setText(String.format("%s集", item.num));
            updatetime.setText(String.format("更新时间:%s", item.updatetime));
            // A positive playcost shows the price, -1 shows "已购", and any other value (zero or
            // another negative) shows "免费".
            if (item.playcost > 0) {
                cos_tv.setText("￥" + item.price);
            } else if (-1 == item.playcost) {
                cos_tv.setText("已购");
            } else {
                cos_tv.setText("免费");
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_wei_class_menu;
        }
    }
}
