/*
 * Shows one tab of an article detail screen as a list, choosing among three modes by tabType: a
 * word list loaded from the server, a teaching list, or the article's content sentences. For the
 * content tab, showAnswerMode and resolveChecked run a selection round in which the user marks
 * sentences. The result goes to the host ArticleDetailsT3T4Activity, whose selectedPositions list
 * and playService both methods share. Scroll callbacks record each first-visible row's size,
 * rebuild a pixel offset from those sizes, and forward the change to a host activity implementing
 * OnHideListener. In the word tab, the add button toggles an edit mode and then saves the checked
 * words to the local word book.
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
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jh.net.NetStatus;
import com.quaviza.activity.ArticleDetailsT3T4Activity;
import com.quaviza.adapter.ArticleT34Adapter;
import com.quaviza.adapter.ArticleWordAdapter;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.adapter.TeachAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ADContentKetWord;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.EWListView;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;

public class ArticleT34Fragment extends BaseListFragment implements
        View.OnClickListener, AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {
    /**
     * Built in onCreate only when articleDetails carries contents, and null otherwise;
     * showAnswerMode checks for null before doing anything.
     */
    private ArticleT34Adapter contentAdapter;
    private ArticleDetailsT34 articleDetails;
    private String tabType;
    private String articleId;
    TextView markedText;
    View noNetworkView;
    private View addView, nextView;
    /**
     * Latest list from loadWords, null until the first successful response; onClick and
     * handleWordAction read checked state from here.
     */
    ArrayList<ADContentKetWord> words;
    /**
     * True only from a touch-scroll start until the next scroll-state change, so only
     * finger-driven scrolling moves the header in onScroll; flings are settled in
     * onScrollStateChanged.
     */
    private boolean isScrolling = false;
    /**
     * Offset computed in the previous onScroll call, used to derive the change reported on each
     * callback.
     */
    private int lastScrollOffset = 0;
    /**
     * Difficulty preference value last sent with the word request; onResume compares it with the
     * stored one to decide whether to reload.
     */
    private String searchType;
    private ExtractWordDialog extractWordDialog;
    /**
     * Keyed by adapter position; each entry holds the height and top of that row as last seen at
     * the top of the list.
     */
    private SparseArray<ItemRecover> itemRecovers = new SparseArray<ItemRecover>(
            0);
    private int firstVisibleItem = 0;
    ArticleDetailsT3T4Activity activity;

    /**
     * top is negative when the row is partly scrolled above the list edge.
     */
    class ItemRecover {
        int height = 0;
        int top = 0;
    }

    /**
     * The values are stored straight into fields that onCreate and onActivityCreated read, so the
     * fragment has to be created through this factory.
     */
    public static ArticleT34Fragment newInstance(ArticleDetailsT34 details,
                                                 String tabType, String articleId) {
        ArticleT34Fragment f = new ArticleT34Fragment();
        f.articleDetails = details;
        f.articleId = articleId;
        f.tabType = tabType;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is ArticleDetailsT3T4Activity; showAnswerMode and
        // resolveChecked use its viewPager, playService and selectedPositions.
        activity = (ArticleDetailsT3T4Activity) getActivity();
        if (articleDetails != null && articleDetails.contents != null) {
            contentAdapter = new ArticleT34Adapter(getActivity(),
                    articleDetails.contents, tabType);
            setContentView(R.layout.ad_con_t3_4_list_fragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return rootView = inflater.inflate(R.layout.ad_con_t3_4_list_fragment,
                container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        markedText = (TextView) v.findViewById(R.id.tv_marked);
        noNetworkView = v.findViewById(R.id.no_network);
        addView = v.findViewById(R.id.iv_add);
        nextView = v.findViewById(R.id.iv_next);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The word tab wires item clicks and the add button and starts loading. The teaching tab
        // shows articleDetails.teaches without dividers. Any other value shows the content
        // sentences and hides the marked text.
        if ("生词".equals(tabType)) {
            ((EWListView) mListView).interceptTouch = false;
            mListView.setOnItemClickListener(this);
            addView.setVisibility(View.VISIBLE);
            loadWords();
            addView.setOnClickListener(this);
        } else if ("讲解".equals(tabType)) {
            ((EWListView) mListView).interceptTouch = false;
            TeachAdapter adapter = new TeachAdapter(context,
                    articleDetails.teaches);
            mListView.setDividerHeight(0);
            this.setListAdapter(adapter);
            addView.setVisibility(View.GONE);
        } else {
            markedText.setVisibility(View.GONE);
            this.setListAdapter(contentAdapter);
            addView.setVisibility(View.GONE);
        }
        // Scroll tracking is attached in every tab.
        mListView.setOnScrollListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if ("生词".equals(tabType)) {
            ((EWListView) mListView).interceptTouch = false;
            // The first resume only records the preference; later resumes reload when the stored
            // difficulty differs from the one last sent. The first loadWords call, from
            // onActivityCreated, runs before this while searchType is still unset.
            if (TextUtils.isEmpty(searchType)) {
                searchType = SPUtil.get("word_difficulty_new", "");
            } else {
                String curSearchType = SPUtil.get("word_difficulty_new", "");
                if (!searchType.equals(curSearchType)) {
                    searchType = curSearchType;
                    // 如果搜索类型改变了，需要重新加载网络
                    loadWords();
                }
            }
        }
    }

    public void loadWords() {
        // Without a connection no request is sent, and the no-network view replaces the list until
        // a later call succeeds.
        if (!NetStatus.hasNet(context)) {
            noNetworkView.setVisibility(View.VISIBLE);
            mListView.setVisibility(View.GONE);
        } else {
            JsonObject o = new JsonObject();
            o.addProperty("id", articleId);
            o.addProperty("searchtype", searchType);
            JVolleyUtils.getInstance().send("word_getnewswordlist", o,
                    new RequestCallBack<ArrayList<ADContentKetWord>>() {
                        @Override
                        public void onSuccess(
                                ResponseInfo<ArrayList<ADContentKetWord>> responseInfo) {
                            try {
                                // If reading the result throws, words keeps its previous value.
                                words = responseInfo.result;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // A null or empty result shows the empty-state text in place of the
                            // list.
                            if (words == null || words.size() <= 0) {
                                markedText.setVisibility(View.VISIBLE);
                                noNetworkView.setVisibility(View.GONE);
                                mListView.setVisibility(View.GONE);
                                markedText.setText("本文没有重点单词~");
                            } else {
                                ListAdapter wordAdapter = mListView
                                        .getAdapter();
                                // An existing ArticleWordAdapter is refreshed in place, so edit
                                // mode is kept; otherwise a new adapter is installed and the list
                                // made visible.
                                if (wordAdapter != null
                                        && wordAdapter instanceof ArticleWordAdapter) {
                                    ((ArticleWordAdapter) wordAdapter)
                                            .setDataNotify(words);
                                } else {
                                    ArticleWordAdapter newAdapter = new ArticleWordAdapter(
                                            context, words);
                                    noNetworkView.setVisibility(View.GONE);
                                    markedText.setVisibility(View.GONE);
                                    setListAdapter(newAdapter);
                                    mListView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only finger-driven scrolling sets the flag. Idle and fling both end it and ask the host
        // to settle the header, passing lastScrollOffset and whether it is negative.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            isScrolling = true;
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).reCalculateTop(lastScrollOffset,
                        lastScrollOffset < 0);
            }
            isScrolling = false;
        }
    }

    /**
     * Estimates how far the list has scrolled in pixels: the recorded heights of all rows above
     * the first visible one, minus that row's top. Example: rows 0 and 1 recorded at 100 and 120
     * px, with row 2 first visible at top -30, give 220 - (-30) = 250. Rows never seen at the top
     * count as 0.
     */
    private int getScrollOffset() {
        int offset = 0;
        for (int i = 0; i < firstVisibleItem; i++) {
            ItemRecover recover = itemRecovers.get(i);
            if (recover != null) {
                offset += recover.height;
            }
        }
        ItemRecover recover = itemRecovers.get(firstVisibleItem);
        return offset - (recover == null ? new ItemRecover() : recover).top;
    }

    /**
     * The first call enters selection mode: playback pauses, the content adapter becomes
     * selectable, and two buttons appear. The next view calls resolveChecked(true) and the add
     * view calls resolveChecked(false). A second call while still selectable ends the round as
     * resolveChecked(true).
     */
    public void showAnswerMode() {
        if (contentAdapter == null)
            return;
        // Moves the host pager to pos with smooth scrolling before the mode changes.
        activity.viewPager.setCurrentItem(
               pos, true);
        if (!contentAdapter.selectable) {
            activity.playService.pause();
            contentAdapter.selectable = true;
            contentAdapter.notifyDataSetChanged();
            nextView.setVisibility(View.VISIBLE);
            nextView.setBackgroundResource(R.drawable.rivb_wrong_selector);
            nextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveChecked(true);
                }
            });

            addView.setVisibility(View.VISIBLE);
            addView.setBackgroundResource(R.drawable.rivb_right_selector);
            // Replaces any listener set earlier on addView, including this fragment's own onClick.
            addView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveChecked(false);
                }
            });
        } else {
            resolveChecked(true);
        }
    }

    /**
     * With isWrong, the host goes to cycle mode 0, every selected sentence is unchecked and the
     * selection is cleared. Otherwise, if anything is selected, the host goes to cycle mode 1, the
     * positions are sorted ascending and playback seeks to the lowest one; selections 7, 2, 5 seek
     * to 2.
     */
    public void resolveChecked(boolean isWrong) {
        if (isWrong) {
            activity.setSentenceCycleMode(0, true);
            if (activity.selectedPositions != null
                    && activity.selectedPositions.size() > 0) {
                for (Integer index : activity.selectedPositions) {
                    articleDetails.contents.get(index).isCheck = false;
                }
                activity.selectedPositions.clear();
            }

        } else {
            if (activity.selectedPositions != null
                    && activity.selectedPositions.size() > 0) {
                activity.setSentenceCycleMode(1, true);
                Collections.sort(activity.selectedPositions);
                activity.seekToSentence(
                        activity.selectedPositions.get(0));
            }

        }
        // Only the isWrong=false path can reach here with selections, because the other path
        // empties the list.
        if (activity.selectedPositions != null
                && activity.selectedPositions.size() > 0) {
            activity.playService.setSCchecked(
                    activity.selectedPositions);
        }

        // Both paths leave selection mode and hide the two buttons, so a new round needs another
        // showAnswerMode call.
        contentAdapter.selectable = false;
        contentAdapter.notifyDataSetChanged();
        nextView.setVisibility(View.GONE);
        addView.setVisibility(View.GONE);
        // Playback restarts only when the service reports state 3.
        if (3 == activity.playService.getPlayState()) {
            activity.playService.rePlay();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Records the current top row's size on every callback, so getScrollOffset can sum the
        // heights of rows that have scrolled past.
        this.firstVisibleItem = firstVisibleItem;
        View firstView = view.getChildAt(0);
        if (null != firstView) {
            ItemRecover itemRecover = itemRecovers.get(firstVisibleItem);
            if (itemRecover == null)
                itemRecover = new ItemRecover();
            itemRecover.height = firstView.getHeight();
            itemRecover.top = firstView.getTop();
            itemRecovers.append(firstVisibleItem, itemRecover);
        }
        int scrollOffset = getScrollOffset();
        // During a touch scroll the host receives the change since the last callback; moving from
        // 250 to 270 sends -20.
        if (isScrolling) {
            FragmentActivity activity = getActivity();
            if (activity != null && activity instanceof OnHideListener) {
                ((OnHideListener) activity).setPaddingTop(lastScrollOffset
                        - scrollOffset);
            }
        }
        // Updated even when not scrolling, so the next change is measured from the current
        // position.
        lastScrollOffset = scrollOffset;
    }

    @Override
    public void onClick(View v) {
        if (v == addView) {// 点击加词
            // Shows a tip when no words have been loaded yet.
            if (words == null || words.size() == 0) {
                ToastUtils.showTips(R.drawable.tips_cry,
                        "当前文章暂时\n没有要添加的生词");
                return;
            }
            ListAdapter wordAdapter = mListView
                    .getAdapter();
            // The adapter check makes this a no-op in tabs that show other adapters.
            if (wordAdapter != null && wordAdapter instanceof ArticleWordAdapter) {
                handleWordAction((ArticleWordAdapter) wordAdapter);
            }
        }
    }

    /**
     * Toggles edit mode. Leaving edit mode saves each checked word not already in the local
     * database through NewWordSyncUtils, unchecks it and counts it. Words already stored are
     * counted but not added again, so 3 checked with 1 already saved adds 2 and the tip reports 3.
     * No tip appears when nothing was checked.
     */
    private void handleWordAction(ArticleWordAdapter wordAdapter) {
        if (wordAdapter.isEditMode) {
            NewWordDbAdapter db = NewWordDbAdapter.getInstance();
            int count = 0;
            for (ADContentKetWord k : words) {
                if (k.isCheck) {
                    if (!db.wordExist(k.word)) {
                        NewWordEntity entity = new NewWordEntity();
                        entity.word = k.word;
                        entity.spell = k.spell;
                        entity.meaning = k.mean;
                        entity.setUpdateTime();
                        entity.setFirstChar();
                        NewWordSyncUtils.getInstance().addWord(entity);
                    }
                    k.isCheck = false;
                    count++;
                }
            }
            if (count != 0) {
                ToastUtils.showTips(
                        R.drawable.tips_smile,
                        "亲,\n您选的"
                                + count
                                + "个生词\n已经批量添加到生词本喽!");
            }
            wordAdapter.isEditMode = false;
            wordAdapter.notifyDataSetChanged();
        } else {
            wordAdapter.isEditMode = true;
            wordAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        ListAdapter wordAdapter = mListView
                .getAdapter();
        if (wordAdapter != null && wordAdapter instanceof ArticleWordAdapter) {
            // Indexes words by click position, so the list must map to words one to one with no
            // header rows.
            ADContentKetWord data = words.get(position);
            if (((ArticleWordAdapter) wordAdapter).isEditMode) {
                try {
                    // The checkbox is toggled from code and its new state is copied into the word,
                    // which handleWordAction later reads. A missing or wrong view is only logged.
                    CheckBox cb = (CheckBox) MyBaseAdapter.ViewHolder.get(view, R.id.checkBox);
                    cb.setChecked(!cb.isChecked());
                    data.isCheck = cb.isChecked();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The dialog is built once and reused for later clicks.
                if (extractWordDialog == null) {
                    extractWordDialog = new ExtractWordDialog(context)
                            .builder();
                }
                // An empty or null word opens the dialog with an empty string.
                if (!TextUtils.isEmpty(data.word)) {
                    extractWordDialog.show(data.word);
                } else {
                    extractWordDialog.show("");
                }
            }
        }
    }

}
