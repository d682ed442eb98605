/*
 * Shows one page of vocabulary words as a list grouped under header rows, either by update date or
 * by first letter, and lets the user play, flip, check, delete, move or re-level words. setWords
 * copies the incoming list, and sortAndGroup sorts it, records each header label by index in
 * dateHeaders or letterHeaders and inserts a null entry there, so the adapter draws a header
 * wherever words holds null. Commands arrive through update from an Observable and are filtered by
 * the page position given to newInstance; they switch flip mode, sort order, select mode or
 * select-all, or start a delete or a move. Delete and move do their database work on a new thread,
 * then rebuild the list on the UI thread, report to the host activity through ListEvent and start
 * a sync.
 */
package com.quaviza.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.quaviza.activity.WordCategoryDetailActivity;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.animation.ViewAnimation;
import com.quaviza.comparetor.SortDate;
import com.quaviza.comparetor.SortWord;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.WordCategoryNameDb;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.observa.NewWordObservable;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.StringMatcher;
import com.quaviza.widget.IndexableListView;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class NewWordFragment extends BaseFragment implements Observer{

    /**
     * Backing list for the adapter; a null entry is a header row whose label sits under the same
     * index in letterHeaders or dateHeaders. sortAndGroup and deleteSelected refill it in place,
     * so the adapter keeps reading the same list object.
     */
    ArrayList<NewWordEntity> words = new ArrayList<NewWordEntity>();
    WordListAdapter adapter;
    IndexableListView listView;
    TextView titleView;
    /**
     * The host activity, cast in onCreate; it is also told about deleted, moved and re-levelled
     * words.
     */
    ListEvent listener;
    /**
     * Flip-card mode: getView shows the front/back card section of each word row instead of the
     * full row.
     */
    boolean showingBack = false;
    public boolean sortByDate = false;
    boolean selectMode = false;
    /**
     * Number of checked word rows, kept in step by item clicks and select-all and reset after a
     * delete or move; delete and move do not start while it is zero.
     */
    int checkedCount = 0;

    /**
     * Header labels keyed by list index: the uppercase first letter in letter order, the update
     * time in date order.
     */
    HashMap<Integer, String> letterHeaders = new HashMap<Integer, String>();
    HashMap<Integer, String> dateHeaders = new HashMap<Integer, String>();

    private WordCategoryNameDb categoryDb;
    private View emptyView;
    /**
     * Page index from the arguments; update ignores notifications aimed at another page.
     */
    private int position;
    private NewWordDbAdapter wordDb;
    /**
     * Handles the delayed message flipCard posts after showing a card's back: what is the row
     * position and obj the row view.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            final int first = listView.getFirstVisiblePosition();
            final int end = listView.getLastVisiblePosition();
            // If the row has scrolled out of view the message is dropped, because ListView may
            // have reused that view for another row; e.g. first=3, end=9, what=12 is ignored.
            if (msg.what > end || msg.what < first) return true;

            View visibleView = (View) msg.obj;
            // With isClick false, flipCard only acts when the word is still showing its back, and
            // then turns it to the front.
            flipCard(visibleView, msg.what, false);

            return true;
        }
    });

    /**
     * Callbacks into the host: onWordUpdated for each deleted or moved word with its level,
     * onWordsDeleted after delete or move has rebuilt the list, onLevelChanged after a long-press
     * level change is saved.
     */
    public interface ListEvent {
        void onWordUpdated(NewWordEntity word, int level);

        void onWordsDeleted();

        void onLevelChanged();
    }

    /**
     * Caches a row's child views in a SparseArray stored as the row's tag, keyed by view id, so
     * findViewById runs once per id for each reused row; the row tag must not be used for anything
     * else.
     */
    private static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D findView(View mainView, final int vid) {
            SparseArray<View> holder = (SparseArray<View>) mainView.getTag();
            if (holder == null) {
                holder = new SparseArray<View>();
                mainView.setTag(holder);
            }
            View v = holder.get(vid);
            if (v == null) {
                v = mainView.findViewById(vid);
                holder.put(vid, v);
            }

            return (D) v;
        }
    }

    /**
     * Renders header and word rows from words, plays a word when its play icon is tapped, and
     * supplies A to Z sections for the fast-scroll index bar.
     */
    public class WordListAdapter extends BaseAdapter implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, SectionIndexer {

        private final LayoutInflater inflater;
        /**
         * 20dp in pixels, used as the right padding of word rows in letter order, where fast
         * scroll is on.
         */
        private final int paddingPx;
        private String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        WordListAdapter() {
            inflater = LayoutInflater.from(getActivity());
            paddingPx = DensityUtil.dip2px(getActivity(), 20.0F);
        }

        @Override
        public void notifyDataSetChanged() {
            // Keeps the empty placeholder in step with words on every refresh.
            updateEmptyView();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return words == null ? 0 : words.size();
        }

        /**
         * A header row yields its letter in lowercase and a word row its word. Any exception falls
         * back to "a"; e.g. in date order a header's index has no entry in letterHeaders, so
         * toLowerCase throws on null and the result is "a".
         */
        public String getWord(int position) {
            String tmp = "a";
            try {
                tmp = words.get(position) == null ? letterHeaders.get(position).toLowerCase() : words.get(position).word;
            } catch (Exception e) {
            }
            return tmp;
        }

        @Override
        public Object getItem(int position) {
            return getWord(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Views are reused, so each branch sets the visibility of title, top and bottom itself;
         * header rows return early with only the title shown.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = inflater.inflate(R.layout.item_new_word_super, viewGroup, false);
            }

            TextView title = ViewHolder.findView(view, R.id.title);
            View top = ViewHolder.findView(view, R.id.show_all);
            View bottom = ViewHolder.findView(view, R.id.show_word);
            TextView word = ViewHolder.findView(view, R.id.word);
            TextView spell = ViewHolder.findView(view, R.id.spell);
            TextView desc = ViewHolder.findView(view, R.id.desc);
            ImageView play = ViewHolder.findView(view, R.id.play);
            CheckBox checkBox = ViewHolder.findView(view, R.id.checkBox);
            TextView front = ViewHolder.findView(view, R.id.front);
            TextView back = ViewHolder.findView(view, R.id.back);

            if (sortByDate) {//sort by date
                if (dateHeaders.containsKey(position)) {
                    top.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(dateHeaders.get(position));
                    return view;
                } else {
                    // Date order gives word rows no padding, letter order gives them paddingPx on
                    // the right.
                    top.setPadding(0, 0, 0, 0);
                }
            } else {//sort by letter
                if (letterHeaders.containsKey(position)) {
                    top.setVisibility(View.GONE);
                    bottom.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(letterHeaders.get(position));
                    return view;
                } else {
                    top.setPadding(0, 0, paddingPx, 0);
                }
            }

            NewWordEntity entity = words.get(position);
            title.setVisibility(View.GONE);
            if (showingBack) {
                top.setVisibility(View.GONE);
                bottom.setVisibility(View.VISIBLE);
                front.clearAnimation();
                back.clearAnimation();
                // Redrawing in flip mode clears running animations and resets the word to its
                // front, so a card whose back was showing comes back front side up.
                entity.isBack = false;
                front.setText(entity.word);
                back.setText(entity.meaning);
            } else {
                bottom.setVisibility(View.GONE);
                top.setVisibility(View.VISIBLE);
            }

            word.setText(entity.word);
            spell.setText(entity.spell);
            desc.setText(entity.meaning);
            // The checkbox is driven from entity.isChecked, so checks survive scrolling and view
            // reuse.
            if (selectMode) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(entity.isChecked);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The word is stored as the icon's tag so the shared onClick knows which word to play.
            play.setTag(entity.word);
            play.setOnClickListener(this);
            return view;
        }

        @Override
        public void onClick(View view) {
            try {
                String word = (String) view.getTag();
                PlayWordManager.play(word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Walks from the given section down toward 0 and returns the first row whose first
         * character matches that section's letter; section 0 is matched against the digits 0 to 9
         * instead. E.g. for section 2 with no matching row it tries section 1, then the digits,
         * and returns 0 if nothing matches.
         */
        @Override
        public int getPositionForSection(int section) {
            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        // For numeric section
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(getWord(j).charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (StringMatcher.match(String.valueOf(getWord(j).charAt(0)), String.valueOf(alphabet.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int i) {
            // Always reports section 0.
            return 0;
        }

        @Override
        public Object[] getSections() {
            // One section per letter of alphabet, 26 in all.
            String[] sections = new String[alphabet.length()];
            for (int i = 0; i < alphabet.length(); i++)
                sections[i] = String.valueOf(alphabet.charAt(i));
            return sections;
        }

        /**
         * Sets the level of the NewWordEntity stored as the radio group's tag to the checked id.
         */
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            NewWordEntity item = (NewWordEntity) radioGroup.getTag();
            item.level = i;
        }
    }

    /**
     * Sort mode and page position go into the arguments so onCreate can read them back, also after
     * the fragment is recreated.
     */
    public static NewWordFragment newInstance(boolean sortByDate, int position) {
        NewWordFragment fragment = new NewWordFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSortDate", sortByDate);
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement ListEvent, or this cast throws.
        listener = (ListEvent) getActivity();
        categoryDb = WordCategoryNameDb.getInstance(getActivity());
        wordDb = NewWordDbAdapter.getInstance();
        sortByDate = getArguments().getBoolean("isSortDate");
        position = getArguments().getInt("position");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_word, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listView = (IndexableListView) view.findViewById(R.id.listView);
        titleView = (TextView) view.findViewById(R.id.title);
        emptyView = view.findViewById(R.id.no_data);

        // The fast-scroll index is only for letter order; sortAndGroup applies this again when the
        // order changes.
        listView.setFastScrollEnabled(!sortByDate);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // words may already hold entries from setWords by the time the adapter is attached.
        updateEmptyView();
        adapter = new WordListAdapter();
        listView.setAdapter(adapter);

        //如果sortByDate，修改导航栏日期headera
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int first, int visibleItemCount, int totalItemCount) {
                // Guards against a first visible index beyond the list.
                if (words == null || words.size() <= first) return;

                if (sortByDate) {
                    // The sticky title shows the group of the first visible row: the word's update
                    // time or first letter, or the header's own label when that row is a header.
                    NewWordEntity word = words.get(first);
                    if (word != null) {
                        titleView.setText(word.updatetime);
                    } else {
                        titleView.setText(dateHeaders.get(first));
                    }
                } else {
                    NewWordEntity word = words.get(first);
                    if (word != null) {
                        titleView.setText(word.firstChar.toUpperCase());
                    } else {
                        titleView.setText(letterHeaders.get(first));
                    }
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Header rows are null, so taps on them do nothing.
                NewWordEntity entity = words.get(pos);
                if (entity == null) return;

                // Flip mode wins over select mode, and only with neither does a tap open the
                // word's detail screen.
                if (showingBack) {
                    flipCard(view, pos, true);
                } else if (selectMode) {
                    entity.isChecked = !entity.isChecked;
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkBox);
                    if (checkBox != null) {
                        checkBox.setChecked(entity.isChecked);
                    }

                    if (entity.isChecked) {
                        checkedCount++;
                    } else {
                        checkedCount--;
                    }
                } else {
                    WordDetailActivity.launch(getActivity(), entity.word);
                }
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // A long press on a word opens the level dialog and returns true to consume the
                // event; on a header it returns false.
                final NewWordEntity entity = words.get(pos);
                if (entity == null) return false;

                showLevelDialog(entity);

                return true;
            }
        });
    }

    /**
     * Only levels 1, 3 and 5 are handled: the dialog lists the other two levels, and for any other
     * level no dialog is shown.
     */
    private void showLevelDialog(final NewWordEntity entity) {
        String level=null;
        String level2=null;
        switch (entity.level) {
            case 1:
                level="设置为模糊";
                level2="设置为掌握";
                break;
            case 3:
                level="设置为陌生";
                level2="设置为掌握";
                break;
            case 5:
                level="设置为陌生";
                level2="设置为模糊";
                break;
            default:return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{level, level2}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Item 0 picks the lower of the other two levels and item 1 the higher;
                        // e.g. from level 3, i=0 gives 1 and i=1 gives 5.
                        int level=0;
                        switch (entity.level) {
                            case 1:
                                level = i==0?3:5;
                                break;
                            case 3:
                                level = i==0?1:5;
                                break;
                            case 5:
                                level = i==0?1:3;
                                break;
                            default:return;
                        }
                        entity.level = level;
                        // Resets created_time to the current time in seconds, refreshes the update
                        // time and marks the word SYNC_STATUS_INSERT before saving it; the list
                        // here is not re-sorted, the listener is told instead.
                        entity.created_time = System.currentTimeMillis() / 1000;
                        entity.setUpdateTime();
                        entity.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                        NewWordDbAdapter.getInstance().saveNewWord(entity);
                        if (listener != null) {
                            listener.onLevelChanged();
                        }

                    }
                }).setCancelable(true).show();
    }

    /**
     * Needs emptyView, which is set in onViewCreated, so it must not run before the view exists.
     */
    private void updateEmptyView() {
        if (words == null || words.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * A word showing its back flips to the front with animation flags 2 and 3; a tap on a front
     * flips it with 0 and 1; a delayed auto-flip on a front does nothing. Header rows do nothing
     * either.
     */
    public void flipCard(View visibleView, int position, boolean isClick) {
        final NewWordEntity entity = words.get(position);
        if (entity != null) {
            int frontMode, backMode;

            if (entity.isBack) {
                frontMode = 2;
                backMode = 3;
            } else if (isClick) {
                frontMode = 0;
                backMode = 1;
            } else {
                return;
            }

            ViewAnimation startAnim = new ViewAnimation();
            startAnim.flag = frontMode;
            // setFillAfter keeps each view in its end state once the animation finishes.
            startAnim.setFillAfter(true);
            ViewAnimation endAnim = new ViewAnimation();
            endAnim.flag = backMode;
            endAnim.setFillAfter(true);

            View back = visibleView.findViewById(R.id.back);
            View front = visibleView.findViewById(R.id.front);
            front.startAnimation(startAnim);
            back.startAnimation(endAnim);
            // The state is toggled after both animations start, so the branch below sees the new
            // side.
            entity.isBack = !entity.isBack;

            // flip the card back automatically after 4 seconds
            if (entity.isBack) {
                Message message = handler.obtainMessage();
                message.obj = visibleView;
                message.what = position;
                handler.sendMessageDelayed(message, 4000);
            } else {
                // When a tap turns the card back early, the pending auto-flip for this position is
                // cancelled; messages are keyed by what = position.
                handler.removeMessages(position);
            }
        }
    }

    @Override
    public void update(Observable observable, Object o) {
        // Types: 1 flip mode, 2 sort order, 3 select mode, 4 delete, 5 move, 6 select all. Nothing
        // is done while the list is empty.
        if (o == null || !(o instanceof NewWordObservable.NotifyEntity))
            return;
        if (words == null || words.size() == 0) return;

        final NewWordObservable.NotifyEntity entity = (NewWordObservable.NotifyEntity) o;
        // A currentPosition of -1 reaches every page.
        if (entity.currentPosition != -1 && entity.currentPosition != position) return;

        switch (entity.notifyType) {
            case 1:
                showingBack = (Boolean) entity.data;
                break;
            case 2:
                sortByDate = (Boolean) entity.data;
                // Header nulls are stripped first, since sortAndGroup inserts a fresh set for the
                // new order.
                ArrayList<NewWordEntity> ls = new ArrayList<NewWordEntity>();
                for (NewWordEntity w : words) {
                    if (w != null) {
                        ls.add(w);
                    }
                }
                sortAndGroup(ls);
                break;
            case 3:
                selectMode = (Boolean) entity.data;
                if (selectMode) {
                    // Entering select mode leaves flip mode and sets the host's hidden field to
                    // false, so the host must be a WordCategoryDetailActivity.
                    showingBack = false;
                    ((WordCategoryDetailActivity) getActivity()).hidden = false;
                }
                break;
            case 4:
                // Delete and move return here without refreshing the list.
                if (checkedCount == 0) {
                    showToast((CharSequence) "你还没有选择单词");
                    return;
                }
                showDeleteConfirm();
                break;
            case 5:
                if (checkedCount == 0) {
                    showToast((CharSequence) "你还没有选择单词");
                    return;
                }
                showMoveDialog();
                break;
            case 6:
                boolean isCheck = (Boolean) entity.data;
                setAllChecked(isCheck);
                int count;
                if (sortByDate) {
                    count = dateHeaders.size();
                } else {
                    count = letterHeaders.size();
                }
                // Header placeholders are not words, so they are subtracted; e.g. 10 entries with
                // 3 headers gives 7 checked.
                checkedCount = isCheck ? words.size() - count : 0;
                break;
            default:
                break;
        }
        // Every type that does not return early refreshes the list, which also updates the empty
        // view.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks for confirmation; Delete shows a progress dialog and runs deleteSelected on a new
     * thread, Cancel just closes.
     */
    private void showDeleteConfirm() {
        new com.quaviza.dialog.AlertDialog(getActivity()).builder().setMessage((CharSequence) "警告！删除操作会将你在服务器上的生词全部删除")
                .setPositiveButton("删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showProgressDialog();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                deleteSelected();
                            }
                        }).start();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    /**
     * Runs on a worker thread. Checked words are deleted, and the rest become the new list. words
     * is cleared on the UI thread, so if the activity is finishing it keeps its entries.
     */
    final void deleteSelected() {
        final ArrayList<NewWordEntity> list = new ArrayList<NewWordEntity>();
        for (int i = 0; i < words.size(); i++) {
            NewWordEntity w = words.get(i);
            if (w == null) continue;
            if (w.isChecked) {
                // Each checked word is deleted from the database and reported with its level;
                // unchecked words are kept, and header nulls are dropped.
                wordDb.deleteWord(w.word);
                listener.onWordUpdated(w, w.level);
            } else {
                list.add(w);
            }
        }

        final FragmentActivity activity = getActivity();
        if (null != activity && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On the UI thread: close the progress dialog, leave select mode, reset the
                    // count and rebuild from the remaining words; with none left words stays empty
                    // and the empty view appears.
                    closeProgressDialog();

                    WordCategoryDetailActivity detailActivity = (WordCategoryDetailActivity) activity;
                    selectMode = false;
                    checkedCount = 0;
                    words.clear();
                    detailActivity.toggleEditMode(-1);

                    if (list.size() > 0) {
                        sortAndGroup(list);
                    }
                    listener.onWordsDeleted();
                    adapter.notifyDataSetChanged();
                    // Starts a sync of the changed words once the list is rebuilt.
                    NewWordSyncUtils.getInstance().syncWord(0);
                }
            });
        }

    }

    /**
     * Shared by the category list and the Cancel button; Cancel arrives with a negative which
     * (DialogInterface.BUTTON_NEGATIVE), so only a tap on a category starts a move, and the dialog
     * is dismissed either way.
     */
    private DialogInterface.OnClickListener categoryClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which >= 0) {
                final NewWordCategory category = categories.get(which);
                showProgressDialog();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        moveSelectedToCategory(category.id);
                    }
                }).start();
            }
            dialog.dismiss();
        }
    };
    /**
     * Loaded by showMoveDialog and indexed by the which value of a tapped item.
     */
    ArrayList<NewWordCategory> categories;

    /**
     * Shows a toast when there are no categories; otherwise a single-choice list with the first
     * entry preselected, which does not itself start a move.
     */
    private void showMoveDialog() {
        categories = categoryDb.getAllCategory();
        if (null == categories || categories.size() == 0) {
            showToast((CharSequence) "你还没有创建分类，去创建一个分类吧");
        } else {
            ArrayAdapter<NewWordCategory> adapter = new ArrayAdapter<NewWordCategory>(getActivity(),
                    R.layout.simple_list_item_1, categories);
            new AlertDialog.Builder(getActivity()).setTitle("移动生词到分类")
                    .setSingleChoiceItems(adapter, 0, categoryClickListener)
                    .setNegativeButton("取消", categoryClickListener).show();
        }
    }

    /**
     * Runs on a worker thread. Checked words from another category get the new cid,
     * SYNC_STATUS_INSERT and a fresh created_time and are saved and reported; unchecked words and
     * words already in the target stay in the list.
     */
    private void moveSelectedToCategory(int categoryId) {
        final ArrayList<NewWordEntity> list = new ArrayList<NewWordEntity>();

        // One timestamp in seconds, shared by every word moved in this pass.
        final long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < words.size(); i++) {
            NewWordEntity w = words.get(i);

            if (w != null) {
                if (w.isChecked == false || w.cid == categoryId) {
                    list.add(w);
                } else {
                    w.cid = categoryId;
                    w.syncStatus = NewWordEntity.SYNC_STATUS_INSERT;
                    w.created_time = now;

                    wordDb.saveNewWord(w);
                    listener.onWordUpdated(w, w.level);
                }
            }
        }

        final FragmentActivity activity = getActivity();
        if (null != activity && !activity.isFinishing()
                ) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    closeProgressDialog();

                    WordCategoryDetailActivity detailActivity = (WordCategoryDetailActivity) activity;
                    selectMode = false;
                    // Checked words already in the target category stay checked in the list.
                    checkedCount = 0;
                    // E.g. 3 words checked, one already in the target: 2 are moved and the count
                    // ends at 1.
                    for (NewWordEntity w : list) {
                        if (w.isChecked) checkedCount++;
                    }
                    words.clear();
                    detailActivity.toggleEditMode(-1);

                    if (list.size() > 0) {
                        sortAndGroup(list);
                    }
                    // onWordsDeleted is used here too, because moved words leave this page's list.
                    listener.onWordsDeleted();
                    adapter.notifyDataSetChanged();
                    NewWordSyncUtils.getInstance().syncWord(0);
                }
            });
        }
    }

    /**
     * Header placeholders are skipped.
     */
    private void setAllChecked(boolean isCheck) {
        for (NewWordEntity w : words) {
            if (w != null) {
                w.isChecked = isCheck;
            }
        }
    }

    /**
     * ArrayList.clone is shallow, so sorting and inserting headers leave the caller's list alone
     * while the word objects stay shared.
     */
    public void setWords(ArrayList<NewWordEntity> words) {
        ArrayList<NewWordEntity> p = (ArrayList<NewWordEntity>) words
                .clone();
        if (p != null) {
            sortAndGroup(p);
        }
    }

    // Sorts the words and inserts a null placeholder at each group header position
    private void sortAndGroup(ArrayList<NewWordEntity> list) {
        // Both header maps are cleared, but only the one for the current order is refilled.
        dateHeaders.clear();
        letterHeaders.clear();

        if (sortByDate) {
            Collections.sort(list, new SortDate());
            for (int i = 0; i < list.size(); i++) {
                NewWordEntity e = list.get(i);
                if (e == null) {
                    // null entries already in the input are removed rather than grouped.
                    list.remove(i);
                } else if (!dateHeaders.containsValue(e.updatetime)) {
                    dateHeaders.put(i, e.updatetime);
                    list.add(i, null);
                }
            }
        } else {
            Collections.sort(list, new SortWord());
            for (int i = 0; i < list.size(); i++) {
                NewWordEntity e = list.get(i);
                if (e == null) {
                    list.remove(i);
                } else if (!letterHeaders.containsValue(e.firstChar.toUpperCase())) {
                    letterHeaders.put(i, e.firstChar.toUpperCase());
                    list.add(i, null);
                }
            }
        }
        // Copied into words in place, so the adapter keeps its reference to the same list.
        words.clear();
        words.addAll(list);

        if (listView != null) {
            // The index bar is resized with the list's current size so it matches the new order.
            listView.setFastScrollEnabled(!sortByDate);
            listView.resizeIndexBar(listView.getWidth(), listView.getHeight(), listView.getWidth(), listView.getHeight());
        }
    }

}
