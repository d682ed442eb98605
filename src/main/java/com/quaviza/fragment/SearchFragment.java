/*
 * Drives a search screen with a text box, a grid of hot terms, a grid of past searches and a
 * results area; the two grids are read from local databases. Loading runs through one Observable
 * that emits the hot list and then the history list, and MSubscriber uses the shared flag
 * mHotLoaded to route them to the two grids on the main thread. Typing a keyword and pressing the
 * search button or the keyboard's search action saves it to history and calls goSearch, while
 * tapping a grid entry calls goSearch directly. goSearch hides the grids, posts the keyword to the
 * server and hands the returned lists to one reused SearchResultFragment shown in the results
 * container.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.SearchHistoryDbAdapter;
import com.quaviza.db.SearchHotDbAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.SearchArticleDetails;
import com.quaviza.entity.SearchProgramMenu;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchFragment extends BaseFragment implements TextView.OnEditorActionListener {
    /**
     * Backs the history grid (m_searchHistory); adapter2 below backs the hot grid (m_searchHot).
     */
    private HistoryGridAdapter adapter1;
    private HistoryGridAdapter adapter2;
    private View m_clear_edit;
    private EditText m_searchEdit;

    private GridView m_searchHistory;
    private GridView m_searchHot;
    private TextView m_search;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_search, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapters must exist before initData runs in onActivityCreated, because
        // MSubscriber writes to them.
        initView(view);
    }
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both grids are reloaded each time the activity is created, and focus goes to the text
        // box so typing can begin at once.
        initData();
        m_searchEdit.requestFocus();
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Dropping focus while hidden and taking it back when shown keeps the text box focused
        // only while the screen is visible.
        if(hidden){
            m_searchEdit.clearFocus();
        }
        else{
            m_searchEdit.requestFocus();
        }
    }
    private void initData() {
        // Reset so that on a reload the first list emitted again goes to the hot grid.
        mHotLoaded = false;
        // Emits the hot list first and the history list second, and MSubscriber relies on this
        // order. The database reads run on a computation thread and delivery moves to the main
        // thread, where the views are touched.
        Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
            @Override
            public void call(Subscriber<? super ArrayList<String>> subscriber) {
                ArrayList<String> history = SearchHotDbAdapter.getInstance(getActivity()).getAllSearchHistory();
                subscriber.onNext(history);
                history = SearchHistoryDbAdapter.getInstance(getActivity()).getAllSearchHistory();
                subscriber.onNext(history);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MSubscriber());
    }
    private View mHistoryNoData;
    private View mHotNoData;
    private boolean mHotLoaded;
    /**
     * A size above zero shows the grid and hides its placeholder; a size of zero does the reverse,
     * so an empty grid leaves only the placeholder visible.
     */
    private void setNoData(View showDataLayout, View noDataLayout, int size) {
        if ( size==0) {
            showDataLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            showDataLayout.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }
    /**
     * Routes each list by whether the hot list has been delivered yet. The first list fills the hot
     * grid and later lists go to the history grid.
     */
    class MSubscriber extends Subscriber<ArrayList<String>>{

        @Override
        public void onStart() {
            // onStart is called when subscribe runs, here on the main thread, so the spinner shows
            // before any database read finishes.
            m_loading.setVisibility(View.VISIBLE);
        }

        @Override
        public void onCompleted() {
            m_loading.setVisibility(View.GONE);
        }

        @Override
        public void onError(Throwable e) {
            // On failure only the spinner is hidden, and the grids keep whatever they showed
            // before.
            m_loading.setVisibility(View.GONE);
        }

        @Override
        public void onNext(ArrayList<String> strings) {
            // The first list goes to the hot grid even when it is empty.
            if(!mHotLoaded){
                mHotLoaded = true;
                adapter2.notifyDataSetChanged(strings);
                setNoData(m_searchHot,mHotNoData,adapter2.getCount());
                ll_search_hot.setVisibility(View.VISIBLE);
            }
            else{
                // The history list, or the empty list sent after a delete, replaces the history
                // grid's data, and the section is made visible.
                adapter1.notifyDataSetChanged(strings);
                setNoData(m_searchHistory,mHistoryNoData,adapter1.getCount());
                ll_search_be.setVisibility(View.VISIBLE);
            }
        }

    }
    private View m_loading;
    private LinearLayout m_search_layout;
    private View ll_search_hot;
    private View ll_search_be;
    /**
     * Looks up all views, gives each grid an adapter with no data and wires the listeners. It must
     * run before initData and goSearch, which use these fields.
     */
    private void initView(View view) {
        m_loading = view.findViewById(R.id.loading);
        mHistoryNoData = view.findViewById(R.id.history_no_data);
        ll_search_be = view.findViewById(R.id.ll_search_be);
        ll_search_hot = view.findViewById(R.id.ll_search_hot);

        m_searchEdit = (EditText) view.findViewById(R.id.search_et_input);//输入框
        m_clear_edit = view.findViewById(R.id.clear_edit);
        m_search = (TextView) view.findViewById(R.id.search_bt_cancel);//搜索框的搜索按键
        View  m_delete = view.findViewById(R.id.tv_clear);//删除数据库中的搜索记录
        m_searchHistory = (GridView) view.findViewById(R.id.searchHistory);//搜索历史
        m_searchHot = (GridView) view.findViewById(R.id.searchHot);//热门搜索
        mHotNoData = view.findViewById(R.id.hot_no_data);
        //获取搜索结果界面的根节点
        m_search_layout = (LinearLayout) view.findViewById(R.id.search_layout);

        // The fragment itself handles the keyboard's action key, in onEditorAction.
        m_searchEdit.setOnEditorActionListener(this);

        // Both adapters start with no data. MSubscriber uses mHotLoaded to tell the
        // first list from later ones.
        adapter1 = new HistoryGridAdapter(getActivity(), null);
        m_searchHistory.setAdapter(adapter1);
        adapter2 = new HistoryGridAdapter(getActivity(), null);
        m_searchHot.setAdapter(adapter2);
        // Tapping a history or hot term searches it at once without writing it to history again.
        m_searchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goSearch(adapter1.getItem(position));
            }
        });
        m_searchHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goSearch(adapter2.getItem(position));
            }
        });
        m_searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button label is set to the same text in both branches. Only the clear button
                // changes: it is shown when there is text and hidden when the box is empty.
                if(TextUtils.isEmpty(s)){
                    m_search.setText("搜索");
                    m_clear_edit.setVisibility(View.INVISIBLE);
                }else {
                    m_search.setText("搜索");
                    m_clear_edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        m_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String value=m_searchEdit.getText().toString();
                // An empty box shows a toast and sends nothing. Otherwise the keyword is stored
                // before the search, and the history grid is not reloaded here.
                if(TextUtils.isEmpty(value)){
                    showToast("您还没有输入关键字");
                    return;
                }
                SearchHistoryDbAdapter.getInstance(getActivity()).saveSearchHistory(value);
                goSearch(value);

            }
        });
        m_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears stored history off the main thread, then sends an empty list through
                // MSubscriber. Because the hot list was already delivered, that list replaces the
                // history grid and shows its placeholder.
                Observable.create(new Observable.OnSubscribe<ArrayList<String>>() {
                    @Override
                    public void call(Subscriber<? super ArrayList<String>> subscriber) {
                        SearchHistoryDbAdapter.getInstance(getActivity()).deleteAllSearchHistory();
                        ArrayList<String> values = new ArrayList<String>();
                        subscriber.onNext(values);
                        subscriber.onCompleted();
                    }
                }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MSubscriber());
            }
        });

        m_clear_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires onTextChanged above, which hides this clear button
                // again.
                m_searchEdit.setText("");
            }
        });



    }
    private void closeInput(){
        // Hides the soft keyboard attached to the text box's window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(m_searchEdit.getWindowToken(), 0);
    }
    /**
     * Starts a search: closes the keyboard, shows the spinner, and hides the results area and both
     * grid sections until a response arrives.
     */
    private void goSearch(String value) {
        closeInput();
        m_loading.setVisibility(View.VISIBLE);
        m_search_layout.setVisibility(View.GONE);
        ll_search_be.setVisibility(View.GONE);
        ll_search_hot.setVisibility(View.GONE);
        // The request body carries the keyword under KeyWord plus fixed searchtype and flag values
        // of 2 and 1.
        JsonObject obj = new JsonObject();
        obj.addProperty("KeyWord",value);
        obj.addProperty("searchtype",2);
        obj.addProperty("flag",1);
        JVolleyUtils.getInstance().send("v9_news_search",obj, new RequestCallBack<SearchData>() {
            @Override
            public void onSuccess(ResponseInfo<SearchData> response) {
                // The response may arrive after the user has left; with no activity, or one that
                // is finishing, nothing is touched.
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                handlerResult(response.result.categorylist,response.result.classlist);

            }

            @Override
            public void onFailure(UltimateError error) {
                if(getActivity()==null||getActivity().isFinishing()){
                    return;
                }
                // On failure both lists are null, so the result fragment is still shown, with no
                // data passed to it.
                handlerResult(null,null);
            }
        });
    }
    public class SearchData{
        @SerializedName("categorylist")
        public ArrayList<SearchProgramMenu> categorylist;
        @SerializedName("classlist")
        public ArrayList<ProgramMenu> classlist;
        @SerializedName("articlelist")
        public ArrayList<SearchArticleDetails> articlelist;
    }
    /**
     * One result fragment is kept for the life of this fragment and reused by every search.
     */
    SearchResultFragment f_result = new SearchResultFragment();
    private void handlerResult(ArrayList<SearchProgramMenu> categorylist, ArrayList<ProgramMenu> classlist) {
        try {
        m_loading.setVisibility(View.GONE);

        FragmentManager m = getChildFragmentManager();
        FragmentTransaction t = m.beginTransaction();
        // Data is set before the transaction. On the first search f_result has no view yet and
        // keeps the lists for later; on later searches it pushes them to its pager.
        f_result.setData(categorylist,classlist);
        t.replace(R.id.search_layout, f_result);
        // Allowing state loss stops the commit from throwing when the network callback arrives
        // after the activity has saved its state, though such a commit may be lost on restore.
        t.commitAllowingStateLoss();
        m_search_layout.setVisibility(View.VISIBLE);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed. True is returned even for an empty keyword, so the
        // key does nothing else, and every other action returns false for default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = m_searchEdit.getText().toString();
            if (TextUtils.isEmpty(keyword))
                showToast("请输入搜索关键字");
            else {
                SearchHistoryDbAdapter.getInstance(getActivity()).saveSearchHistory(keyword);
                goSearch(keyword);
            }
            return true;
        }
        return false;
    }
    /**
     * Grid adapter for plain strings, used by both the hot and history grids; each cell shows one
     * string and a divider.
     */
    public class HistoryGridAdapter extends MyBaseAdapter<String> {

        public HistoryGridAdapter(Context context, ArrayList<String> mData) {
            super(context, mData);

        }
        /**
         * Left empty, because getView calls the private two-argument bindView below instead.
         */
        @Override
        protected void bindView(View v, String item, int position) {

        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates item_text only when no recycled view is passed in; recycled cells are
            // rebound in place.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(
                        getLayoutId(), parent, false);
            }
            bindView(convertView, position);
            return convertView;
        }

        private void bindView(View v, int position) {
            TextView tv_title = (TextView) MyBaseAdapter.ViewHolder.get(v,R.id.tv_p_title);
            View divider = MyBaseAdapter.ViewHolder.get(v,R.id.divider);

            // Hides the divider on every third cell: positions 2, 5 and 8 give (position+1)%3 ==
            // 0, while positions 0, 1, 3 and 4 keep it.
            if((position+1)%3==0){
                divider.setVisibility(View.GONE);
            }
            else{
                divider.setVisibility(View.VISIBLE);
            }
            tv_title.setText(getItem(position));

        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text;
        }
    }
}
