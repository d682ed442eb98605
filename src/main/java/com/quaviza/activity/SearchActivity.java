/*
 * Shows a search screen with two word grids, one of stored search history and one of hot terms,
 * and runs a keyword search whose results go into a fragment. On create, a worker thread reads
 * both lists from their database adapters and posts them to two main-thread handlers, which store
 * the list, fill its grid, or show its empty view. A grid tap, the cancel/search button or the
 * keyboard search action all end in search(), which hides the lists and sends the request. Typed
 * keywords are saved to history first; grid taps are not. historyList and hotList are written by
 * the handlers and read by the grid click listeners.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentTransaction;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.SearchHistoryDbAdapter;
import com.quaviza.db.SearchHotDbAdapter;
import com.quaviza.entity.ProgramMenu;
import com.quaviza.entity.SearchArticleDetails;
import com.quaviza.entity.SearchProgramMenu;
import com.quaviza.fragment.SearchResultFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.velviria.R;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    EditText searchInput;
    Button cancelButton;
    View clearButton;
    GridView historyGrid;
    View historyContainer;
    private LinearLayout searchLayout;
    HistoryGridAdapter historyAdapter;
    HistoryGridAdapter hotAdapter;
    View loadingView;
    View emptyView;
    GridView hotGrid;
    View hotEmptyView;
    View hotContainer;
    /**
     * Message codes shared by both handlers: MSG_HAS_DATA carries an ArrayList<String> in obj,
     * MSG_EMPTY carries nothing.
     */
    public static final int MSG_HAS_DATA = 5;
    public static final int MSG_EMPTY = 6;
    /**
     * Created with the activity, so it delivers on the main thread; worker threads post to it
     * instead of touching views themselves.
     */
    Handler historyHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Whichever list arrives first hides the spinner shown in onCreate.
            loadingView.setVisibility(View.GONE);
            historyContainer.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case MSG_HAS_DATA:
                    @SuppressWarnings("unchecked")
                    ArrayList<String> list = (ArrayList<String>) msg.obj;
                    historyGrid.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The list is stored before the adapter gets it, so a click position maps to
                    // the same string the cell shows.
                    historyList = list;
                    historyAdapter.setDataNotify(historyList);
                    break;
                case MSG_EMPTY:
                    historyGrid.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    break;
            }
            // Returning true marks the message as handled by this callback.
            return true;
        }
    });
    /**
     * Same flow as historyHandler, but for the hot-terms grid and its own empty view.
     */
    Handler hotHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            loadingView.setVisibility(View.GONE);
            hotContainer.setVisibility(View.VISIBLE);
            switch (msg.what) {
                case MSG_HAS_DATA:
                    @SuppressWarnings("unchecked")
                    ArrayList<String> list = (ArrayList<String>) msg.obj;
                    hotGrid.setVisibility(View.VISIBLE);
                    hotEmptyView.setVisibility(View.GONE);
                    hotList = list;
                    hotAdapter.setDataNotify(hotList);
                    break;
                case MSG_EMPTY:
                    hotGrid.setVisibility(View.GONE);
                    hotEmptyView.setVisibility(View.VISIBLE);
                    break;
            }
            return true;
        }
    });
    /**
     * Null until a handler receives MSG_HAS_DATA; the click listeners index into these by grid
     * position.
     */
    ArrayList<String> historyList = null;
    ArrayList<String> hotList = null;

    /**
     * Grid adapter used for both the history and hot grids; each cell is a single text item.
     */
    public class HistoryGridAdapter extends MyBaseAdapter<String> {

        public HistoryGridAdapter(Context c, ArrayList<String> data) {
            super(c, data);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled view is given, then binds the reused or new cell.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(getLayoutId(),
                        parent, false);
            bindView(convertView, position);
            return convertView;
        }

        /**
         * Both branches set the divider because recycled cells keep the visibility from their last
         * position; position 5 hides it, position 6 shows it again.
         */
        private void bindView(final View convertView, int position) {
            TextView title = ViewHolder.get(convertView, R.id.tv_p_title);
            View divider = ViewHolder.get(convertView, R.id.divider);
            // no divider after the last cell of each row of three
            if ((position + 1) % 3 == 0)
                divider.setVisibility(View.GONE);
            else
                divider.setVisibility(View.VISIBLE);
            final String item = getItem(position);
            title.setText(item);
        }

        /**
         * Left empty because getView binds through the private two-argument overload.
         */
        @Override
        protected void bindView(View convertView, String item, int position) {
        }

    }

    /**
     * Gson target for the search response; the JSON keys are "articlelist", "categorylist" and
     * "classlist".
     */
    public class SearchData {
        @SerializedName("articlelist")
        public ArrayList<SearchArticleDetails> articles;
        @SerializedName("categorylist")
        public ArrayList<SearchProgramMenu> categories;
        @SerializedName("classlist")
        public ArrayList<ProgramMenu> classes;
    }

    /**
     * A single fragment instance is reused for every search and handed new data each time.
     */
    SearchResultFragment resultFragment = new SearchResultFragment();
    /**
     * Builds a plain intent with no extras, so the screen always opens on the history and hot
     * lists.
     */
    public static void start(Context context) {
        final Intent intent = new Intent(context, SearchActivity.class);
        
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
        // Stays visible until the first handler message arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadSearchData();
    }

    private void loadSearchData() {
        // Database reads run off the main thread; results come back only through the handlers.
        new Thread() {
            public void run() {
                final ArrayList<String> alist = SearchHistoryDbAdapter.getInstance(
                        getApplicationContext()).getAllSearchHistory();
                // A null or empty list both count as empty.
                if (alist != null && alist.size() > 0) {
                    Message m = historyHandler.obtainMessage();
                    m.what = MSG_HAS_DATA;
                    m.obj = alist;
                    historyHandler.sendMessage(m);
                } else
                    historyHandler.sendEmptyMessage(MSG_EMPTY);
                // Read after history on the same thread, so the hot grid may appear slightly later
                // than the history grid.
                final ArrayList<String> arrayList = SearchHotDbAdapter.getInstance(
                        getApplicationContext()).getAllSearchHistory();

                if (arrayList != null && arrayList.size() > 0) {
                    Message m = hotHandler.obtainMessage();
                    m.what = MSG_HAS_DATA;
                    m.obj = arrayList;
                    hotHandler.sendMessage(m);
                } else
                    hotHandler.sendEmptyMessage(MSG_EMPTY);
            }
        }.start();
    }

    private void initViews() {
        loadingView = findViewById(R.id.loading);
        emptyView = findViewById(R.id.tv_nodata);
        historyContainer = findViewById(R.id.ll_search_be);
        hotContainer = findViewById(R.id.ll_search_hot);
        searchInput = (EditText) findViewById(R.id.search_et_input);
        clearButton = findViewById(R.id.clear_edit);
        cancelButton = (Button) findViewById(R.id.search_bt_cancel);
        View clearHistory = findViewById(R.id.tv_clear);
        historyGrid = (GridView) findViewById(R.id.searchHistory);
        hotGrid = (GridView) findViewById(R.id.searchHot);
        hotEmptyView = findViewById(R.id.tv_nodata_hot);
        searchLayout = (LinearLayout) findViewById(R.id.search_layout);
        searchInput.setOnEditorActionListener(this);
        // historyList and hotList are still null here; the handlers supply the data later.
        historyAdapter = new HistoryGridAdapter(this, historyList);
        historyGrid.setAdapter(historyAdapter);
        hotAdapter = new HistoryGridAdapter(this, hotList);
        hotGrid.setAdapter(hotAdapter);
        historyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                search(historyList.get(position));
            }
        });
        hotGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                search(hotList.get(position));
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The button doubles as cancel and search: with an empty field it closes the
                // screen, otherwise it searches.
                if (TextUtils.isEmpty(s)) {
                    cancelButton.setText("取消");
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    cancelButton.setText("搜索");
                    clearButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String keyword = searchInput.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    finish();
                } else {
                    // Saving happens only for typed keywords, not for grid taps.
                    SearchHistoryDbAdapter.getInstance(getApplicationContext()).saveSearchHistory(keyword);
                    search(keyword);
                }
            }
        });
        clearHistory.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletion runs off the main thread, then MSG_EMPTY hides the grid and shows the
                // empty view; historyList itself is left unchanged.
                new Thread() {
                    public void run() {
                        SearchHistoryDbAdapter.getInstance(getApplicationContext())
                                .deleteAllSearchHistory();
                        historyHandler.sendEmptyMessage(MSG_EMPTY);
                    }
                }.start();
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Setting empty text triggers onTextChanged, which hides this button and relabels
                // the other as cancel.
                searchInput.setText("");
            }
        });
    }

    private void hideKeyboard() {
        final InputMethodManager mgr = (InputMethodManager) getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
    }

    /**
     * Hides the keyboard and the lists, shows the spinner, then sends a JSON body; for keyword
     * "tea" it is {"KeyWord":"tea","PageIndex":1,"PageSize":50,"searchtype":2}.
     */
    private void search(String keyword) {
        hideKeyboard();
        loadingView.setVisibility(View.VISIBLE);
        searchLayout.setVisibility(View.GONE);
        historyContainer.setVisibility(View.GONE);
        hotContainer.setVisibility(View.GONE);
        JsonObject o = new JsonObject();
        o.addProperty("KeyWord", keyword);
        o.addProperty("PageIndex", 1);
        o.addProperty("PageSize", 50);
        o.addProperty("searchtype", 2);
        JVolleyUtils.getInstance().send("v9_news_search", o,
                new RequestCallBack<SearchData>() {
                    @Override
                    public void onSuccess(ResponseInfo<SearchData> responseInfo) {
                        // The callback may arrive after the screen is closing, so results are
                        // dropped then.
                        if (!isFinishing()) {
                            showResults(responseInfo.result.categories,
                                    responseInfo.result.classes);
                        }
                    }

                    @Override
                    public void onFailure(UltimateError error) {
                        // On failure the fragment is still shown, with null categories and
                        // classes.
                        if (!isFinishing())
                            showResults(null, null);
                    }
                });
    }

    /**
     * Puts the fragment into search_layout and shows that layout again; articles from the response
     * are not passed on.
     */
    final void showResults(ArrayList<SearchProgramMenu> categories,
                           ArrayList<ProgramMenu> classes) {
        try {
            loadingView.setVisibility(View.GONE);
            FragmentTransaction trans = getSupportFragmentManager()
                    .beginTransaction();
            resultFragment.setData(categories, classes);
            trans.replace(R.id.search_layout, resultFragment);
            // commitAllowingStateLoss lets the swap go through even if the response arrives after
            // the activity state was saved.
            trans.commitAllowingStateLoss();
            searchLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String keyword = searchInput.getText().toString();
            if (TextUtils.isEmpty(keyword))
                showToast("请输入搜索关键字");
            else {
                SearchHistoryDbAdapter.getInstance(getApplicationContext()).saveSearchHistory(keyword);
                search(keyword);
            }
            handled = true;
        }
        return handled;
    }

}
