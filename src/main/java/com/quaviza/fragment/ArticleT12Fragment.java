/*
 * Shows an article's content in a list whose adapter depends on a mode string. In "生词" mode it
 * fetches the article's key words from the server, filtered by a difficulty stored in preferences,
 * and lets the user open a word or batch-add checked words to the new-word book. "阅读" and "中文" use
 * ArticleReadAdapter, and any other mode uses ArticleT12Adapter. The article, id and mode are set
 * through newInstance before the lifecycle runs, and onActivityCreated installs the adapter;
 * updateArticle re-runs that step. The fetched words list is shared with BatchClickListener and
 * ItemClickListener, which call back into toggleBatchMode. Scroll offsets are tracked per row and
 * reported to a host activity that implements OnHideListener.
 */
package com.quaviza.fragment;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.net.NetStatus;
import com.quaviza.adapter.ArticleReadAdapter;
import com.quaviza.adapter.ArticleT12Adapter;
import com.quaviza.adapter.ArticleWordAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ADContentKetWord;
import com.quaviza.entity.ArticleDetailsT12;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import java.util.ArrayList;

public class ArticleT12Fragment extends BaseListFragment implements AbsListView.OnScrollListener {

    /**
     * Compared against literal strings in onActivityCreated and onResume to choose the adapter and
     * the word-loading behaviour.
     */
    private String mode;
    private String articleId;
    /**
     * Last value read from the "word_difficulty_new" preference; it is sent as searchtype, and
     * onResume compares it with the stored value to detect a change.
     */
    private String difficulty;
    private ArticleDetailsT12 article;
    /**
     * Created lazily by ItemClickListener on the first tap and then reused.
     */
    ExtractWordDialog extractWordDialog;
    TextView markedTextView;//标记文本
    View noNetworkView;
    View loadingView;
    /**
     * Key words from the last successful fetch, or null before one arrives; ItemClickListener
     * indexes it by list position, so its order must match the rows of ArticleWordAdapter.
     */
    ArrayList<ADContentKetWord> words;
    private ImageView selectButton;
    /**
     * Both listeners keep a reference to this fragment and read its package-visible fields.
     */
    private View.OnClickListener batchClickListener = new BatchClickListener(this);
    private AdapterView.OnItemClickListener itemClickListener = new ItemClickListener(this);

    /**
     * Fields are assigned directly on the new instance; mode is fixed here because updateArticle
     * changes only the article and id.
     */
    public static ArticleT12Fragment newInstance(ArticleDetailsT12 article, String mode, String articleId) {
        ArticleT12Fragment fragment = new ArticleT12Fragment();
        fragment.article = article;
        fragment.articleId = articleId;
        fragment.mode = mode;
        return fragment;
    }

    /**
     * Rebuilds the list for the new content by calling onActivityCreated again with a null state,
     * which also repeats the superclass call.
     */
    public void updateArticle(ArticleDetailsT12 article, String articleId) {
        this.article = article;
        this.articleId = articleId;
        onActivityCreated(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is applied only when there is content to show.
        if (this.article != null && this.article.content != null) {
            setContentView(R.layout.ad_con_t1_2_list_fragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set here because onViewCreated looks up its child views through it.
        return this.rootView = inflater.inflate(R.layout.ad_con_t1_2_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // List padding is cleared unless the host implements OnHideListener, which is the host
        // that receives scroll offsets from onScroll.
        if ((activity != null) && (!(activity instanceof OnHideListener))) {
            this.mListView.setPadding(0, 0, 0, 0);
        }
        markedTextView = (TextView) rootView.findViewById(R.id.tv_marked);
        selectButton = (ImageView) rootView.findViewById(R.id.rivb_one);
        noNetworkView = rootView.findViewById(R.id.no_network);
        // The loading indicator's id comes from the vitamio library's resources, not from the
        // app's R.
        loadingView = rootView.findViewById(io.vov.vitamio.R.id.pb_loading);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (this.article != null && this.article.content != null) {
            // Built in every case but installed only in the fallback branch.
            ArticleT12Adapter adapter = new ArticleT12Adapter(getActivity(), this.article.content, this.mode);
            // In word mode no adapter is set here; loadKeyWords installs ArticleWordAdapter once
            // words arrive.
            if ("生词".equals(this.mode)) {
                this.mListView.setOnItemClickListener(itemClickListener);
                selectButton.setVisibility(View.VISIBLE);
                selectButton.setOnClickListener(batchClickListener);
                // Read before loadKeyWords so the first request uses the current setting.
                difficulty = SPUtil.get("word_difficulty_new", "");
                loadKeyWords();
            } else if ("阅读".equals(this.mode)) {
                this.mListView.setAdapter(new ArticleReadAdapter(getActivity(), this.article.content));
                this.mListView.setDividerHeight(0);
            } else if ("中文".equals(this.mode)) {
                this.mListView.setAdapter(new ArticleReadAdapter(getActivity(), this.article.content, "中文"));
                this.mListView.setDividerHeight(0);
            } else {
                markedTextView.setVisibility(View.GONE);
                setListAdapter(adapter);
                this.mListView.setDividerHeight(0);
            }
            // Scroll tracking is registered in every mode that has content.
            this.mListView.setOnScrollListener(this);
        }
    }

    @Override
    public void onResume() {
        // Reloads only when the stored difficulty changed since the last read. For example, if
        // difficulty is "a" and the preference now holds "b", the field becomes "b" and the words
        // are refetched. If the field was empty, the value is only read and no fetch happens.
        super.onResume();
        if ("生词".equals(mode)) {
            if (TextUtils.isEmpty(difficulty)) {
                difficulty = SPUtil.get("word_difficulty_new", "");
            } else {
                final String newValue = SPUtil.get("word_difficulty_new", "");
                if (!difficulty.equals(newValue)) {
                    difficulty = newValue;
                    loadKeyWords();
                }
            }
        }
    }

    /**
     * When offline, shows the no-network view and hides the list without sending a request or
     * touching the loading view. Otherwise it shows the loading view and posts the article id and
     * difficulty; onFinish hides the loading view again.
     */
    public void loadKeyWords() {
        if (!NetStatus.hasNet(this.context)) {
            noNetworkView.setVisibility(View.VISIBLE);
            this.mListView.setVisibility(View.GONE);
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        JsonObject params = new JsonObject();
        params.addProperty("id", articleId);
        params.addProperty("searchtype", difficulty);
        JVolleyUtils.getInstance().send("word_getnewswordlist", params, new RequestCallBack<ArrayList<ADContentKetWord>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<ADContentKetWord>> responseInfo) {
                try {
                    // If reading the result throws, the exception is printed and words keeps its
                    // previous value.
                    words = responseInfo.result;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A non-empty result either refreshes an existing ArticleWordAdapter in place or
                // installs a new one and reveals the list. A null or empty result hides the list
                // and shows a message in markedTextView.
                if (words != null && words.size() > 0) {
                    final ListAdapter adapter = mListView.getAdapter();
                    if (adapter != null && adapter instanceof ArticleWordAdapter) {
                        ((ArticleWordAdapter) adapter).setDataNotify(words);
                    } else {
                        ArticleWordAdapter wordAdapter = new ArticleWordAdapter(context, words);
                        noNetworkView.setVisibility(View.GONE);
                        markedTextView.setVisibility(View.GONE);
                        setListAdapter(wordAdapter);
                        mListView.setVisibility(View.VISIBLE);
                    }
                } else {
                    markedTextView.setVisibility(View.VISIBLE);
                    noNetworkView.setVisibility(View.GONE);
                    mListView.setVisibility(View.GONE);
                    markedTextView.setText("本文没有重点单词~");
                }
            }

            @Override
            public void onFinish(boolean isReadCache) {
                // Hides the loading view on completion; the cache flag is not used.
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called by BatchClickListener, which checks first that words is non-empty. Leaving edit mode
     * saves every checked word not already in the database, clears its check and counts it. The
     * count includes words already saved: with 3 checked and 1 already present, 2 are added and
     * the toast reports 3. Entering edit mode only sets the flag. Both paths redraw the rows so
     * the checkboxes appear or disappear.
     */
    void toggleBatchMode(ArticleWordAdapter adapter) {
        if (adapter.isEditMode) {
            int wordNum = 0;
            NewWordDbAdapter newWordDbAdapter = NewWordDbAdapter.getInstance();
            for (ADContentKetWord word : words) {
                if (word.isCheck) {
                    if (!newWordDbAdapter.wordExist(word.word)) {
                        NewWordEntity entity = new NewWordEntity();
                        entity.word = word.word;
                        entity.spell = word.spell;
                        entity.meaning = word.mean;
                        entity.setUpdateTime();
                        entity.setFirstChar();
                        NewWordSyncUtils.getInstance().addWord(entity);
                    }
                    // Cleared so the next batch starts with nothing selected.
                    word.isCheck = false;
                    wordNum++;
                }
            }
            // The toast appears only when at least one word was checked.
            if (wordNum != 0) {
                ToastUtils.showTips(R.drawable.tips_smile, "亲,\n您选的" + wordNum + "个生词\n已经批量添加到生词本喽!");
            }
            adapter.isEditMode = false;
            adapter.notifyDataSetChanged();
        } else {
            adapter.isEditMode = true;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Last measured height and top of the list row at one adapter position.
     */
    class ItemRecover {
        int height = 0;
        int top = 0;
    }

    /**
     * True only while the user is dragging; onScroll pushes padding changes to the activity only
     * in that state.
     */
    private boolean scrolling = false;
    /**
     * Offset computed by the previous onScroll, used both for the next delta and for
     * reCalculateTop.
     */
    private int scrollOffset = 0;
    /**
     * Keyed by adapter position; an entry exists only for rows that have been the first visible
     * row at some point.
     */
    private SparseArray<ItemRecover> itemRecords = new SparseArray<ItemRecover>(0);
    private int firstVisibleItem = 0;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // When dragging ends (fling or idle), the activity recalculates its top from the latest
        // offset and whether that offset is negative.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            scrolling = true;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).reCalculateTop(scrollOffset, scrollOffset < 0);
            }
            scrolling = false;
        }
    }

    // Total height of the recorded items above the first visible one, minus the first item's top
    private int getScrollOffset() {
        // Example: rows 0 and 1 recorded heights of 100 and 120, and row 2 is first with top -30,
        // so offset = 220 + 30 = 250. Rows never recorded add nothing.
        int offset = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            ItemRecover recover = itemRecords.get(i);
            if (recover != null) {
                offset += recover.height;
            }
        }
        // An unrecorded first row counts as top 0.
        ItemRecover recover = itemRecords.get(firstVisibleItem);
        recover = recover == null ? new ItemRecover() : recover;
        offset -= recover.top;
        return offset;
    }

    @Override
    public void onScroll(AbsListView view, int first, int n, int total) {
        firstVisibleItem = first;
        // Child 0 is the first visible row; its top is zero or negative when it is partly scrolled
        // off.
        View child = view.getChildAt(0);
        if (child != null) {
            ItemRecover recover = itemRecords.get(first);
            recover = recover == null ? new ItemRecover() : recover;
            recover.height = child.getHeight();
            recover.top = child.getTop();
            // The entry is updated in place when present; append adds it otherwise.
            itemRecords.append(first, recover);
        }

        int offset = getScrollOffset();
        // While dragging, the activity gets the change since the last call: going from 250 to 270
        // sends setPaddingTop(-20).
        if (scrolling) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).setPaddingTop(scrollOffset - offset);
            }
        }
        scrollOffset = offset;
    }
}
