/*
 * Shows the saved new words as a grouped list with header rows, sorted either by date or by first
 * letter, with a letter sidebar in letter mode. On each resume a background thread reads and sorts
 * all words from NewWordDbAdapter. The handler on the UI thread then inserts a null entry as the
 * header row of each group, records the header positions and refreshes both adapters. Toggling the
 * sort order re-sorts the words already shown on another thread and goes through the same handler.
 * Edit mode adds checkboxes for select-all and delete, and the show button cycles which of word
 * and meaning are visible.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.comparetor.SortDate;
import com.quaviza.comparetor.SortWord;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class NewWordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * true groups by updatetime, false by firstChar; the value is persisted under KEY_SOFT_DATE
     * and read by the adapter, both threads and the handler.
     */
    boolean softByDate;
    WordListAdapter wordListAdapter;
    SimpleAdapter letterAdapter;
    /**
     * When true, item clicks toggle a word's selection instead of opening its detail screen.
     */
    boolean editMode = false;
    @InjectView(R.id.title_goback)
    ImageView mGoback;
    @InjectView(R.id.rl_nodata)
    View mRlNoData;
    @InjectView(R.id.menu_edit)
    ImageView mMenuEdit;
    @InjectView(R.id.menu_concer)
    TextView mMenuCancer;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.tv_showOrHide)
    TextView mTvShowOrHide;
    @InjectView(R.id.tv_wordReview)
    TextView mTvWordReview;
    @InjectView(R.id.tv_sort)
    TextView mTvSort;
    @InjectView(R.id.word_first)
    ListView mWordFirst;
    @InjectView(R.id.selectAll)
    CheckBox mSelectAll;
    @InjectView(R.id.delete)
    TextView mDelete;
    @InjectView(R.id.ll_common)
    View mLlCommon;
    @InjectView(R.id.rl_edit)
    View mRlEdit;
    /**
     * Display modes cycle ALL, MEANING, WORD, ALL. The MSG codes reuse the values 1 and 2, but
     * they are only compared with msg.what, never with showMode.
     */
    private static final int MODE_SHOW_ALL = 1, MODE_SHOW_MEANING = 2, MODE_SHOW_WORD = 3, MSG_DATA_LOADED = 1, MSG_NO_DATA = 2;
    private static final String KEY_SOFT_DATE = "isSoftDate";
    private int showMode = MODE_SHOW_ALL;

    public static void start2(Context context) {
        Intent intent = new Intent(context, NewWordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_word);
        ButterKnife.inject(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up database changes made while another screen was on
        // top.
        reloadData();
    }


    private void reloadData() {
        // The current field value is the default, so until something is saved it stays false and
        // letter order is used.
        softByDate = SPUtil.get(KEY_SOFT_DATE, softByDate);
        if (softByDate) {// 日期排序
            mTvSort.setText("字母排序");
            mWordFirst.setVisibility(View.GONE);
        } else {// 字母排序
            mTvSort.setText("日期排序");
            mWordFirst.setVisibility(View.VISIBLE);
        }
        // The handler closes this dialog when the thread's result message arrives.
        showProgressDialog();
        new GetDataForDb().start();
    }

    private void initViews() {
        mGoback.setOnClickListener(this);
        mMenuEdit.setOnClickListener(this);
        mTvShowOrHide.setOnClickListener(this);
        mTvWordReview.setOnClickListener(this);
        mTvSort.setOnClickListener(this);
        mMenuCancer.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        wordListAdapter = new WordListAdapter();
        mListView.setAdapter(wordListAdapter);

        mSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Header rows are null entries in wordEntities, so only real words get marked.
                for (NewWordEntity child : wordEntities) {
                    if (child != null) {
                        child.isChecked = isChecked;
                    }
                }
                wordListAdapter.notifyDataSetChanged();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes wordEntities including its header rows, so clicking a header
                // finds null and does nothing.
                NewWordEntity child = wordEntities.get(position);
                if (child != null) {
                    if (editMode) {
                        child.isChecked = !child.isChecked;
                        // Only this row's checkbox is updated in place; the list is not redrawn.
                        CheckBox check = ViewHolder.findView(view, R.id.checkBox);
                        check.setChecked(child.isChecked);
                    } else {
                        Intent intent = new Intent(NewWordActivity.this, WordDetailActivity.class);
                        intent.putExtra("word", child.word);
                        startActivity(intent);
                    }
                }
            }
        });
        letterAdapter = new SimpleAdapter();
        mWordFirst.setAdapter(letterAdapter);
        mWordFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // letterPositions holds the wordEntities index of each letter header, in sidebar
                // order, so tapping the second letter scrolls the list to that letter's header
                // row.
                int pos = letterPositions.get(position);
                mListView.setSelection(pos);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == mGoback) {
            finish();
        } else if (v == mMenuEdit) {
            editMode = true;
            mMenuEdit.setVisibility(View.GONE);
            mMenuCancer.setVisibility(View.VISIBLE);
            mLlCommon.setVisibility(View.GONE);
            mRlEdit.setVisibility(View.VISIBLE);
        } else if (v == mMenuCancer) {
            editMode = false;
            mMenuEdit.setVisibility(View.VISIBLE);
            mMenuCancer.setVisibility(View.GONE);
            mLlCommon.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.GONE);
        } else if (v == mTvShowOrHide) {// 显示或隐藏
            // Each press advances one mode: ALL becomes MEANING (word hidden), MEANING becomes
            // WORD (meaning hidden), and WORD returns to ALL; the label names the mode now in
            // effect.
            switch (showMode) {
                case MODE_SHOW_ALL:
                    showMode = MODE_SHOW_MEANING;
                    mTvShowOrHide.setText("显示释义");
                    break;
                case MODE_SHOW_MEANING:
                    showMode = MODE_SHOW_WORD;
                    mTvShowOrHide.setText("显示单词");
                    break;
                case MODE_SHOW_WORD:
                    showMode = MODE_SHOW_ALL;
                    mTvShowOrHide.setText("显示全部");
                    break;
            }
            wordListAdapter.notifyDataSetChanged();
        } else if (v == mTvWordReview) {
            // The list is passed as it stands, header null entries included.
            WordStudyActivity.launch(this, wordEntities);
        } else if (v == mTvSort) {// 排序
            // The new order is saved before SoftThread starts. SoftThread re-sorts the entries
            // already loaded without reading the database, and the handler then rebuilds the
            // headers and the sidebar's visibility.
            softByDate = !softByDate;
            SPUtil.put(KEY_SOFT_DATE, softByDate);
            new SoftThread().start();
            if (softByDate) {
                mTvSort.setText("字母排序");
            } else {
                mTvSort.setText("日期排序");
            }
        } else if (v == mDelete) {
            // Each checked word is deleted by its word text on the UI thread. Afterwards edit mode
            // is left and reloadData reads the remaining words back.
            NewWordDbAdapter mDbHelper = NewWordDbAdapter.getInstance();
            for (NewWordEntity child : wordEntities) {
                if (child != null) {
                    if (child.isChecked) {
                        mDbHelper.deleteWord(child.word);
                    }
                }
            }
            editMode = false;
            mMenuEdit.setVisibility(View.VISIBLE);
            mMenuCancer.setVisibility(View.GONE);
            mLlCommon.setVisibility(View.VISIBLE);
            mRlEdit.setVisibility(View.GONE);
            reloadData();
        }
    }

    /**
     * Adapter data: words in display order, with a null at every header row.
     */
    ArrayList<NewWordEntity> wordEntities = new ArrayList<>();
    /**
     * Indexes of the letter header rows in wordEntities, filled only in letter mode.
     */
    ArrayList<Integer> letterPositions = new ArrayList<>();
    /**
     * Both maps go from a header row's index to its label, the date or the first letter.
     */
    HashMap<Integer, String> dateHeaders = new HashMap<>(), letterHeaders = new HashMap<>();

    /**
     * Turns header positions into title rows and real entries into word rows, and plays a word
     * when its play icon is pressed.
     */
    public class WordListAdapter extends BaseAdapter implements View.OnClickListener {
        private final LayoutInflater mInflater;

        WordListAdapter() {
            mInflater = LayoutInflater.from(NewWordActivity.this);
        }

        @Override
        public int getCount() {
            return wordEntities.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view keeps whatever a previous row set, so header rows and word rows each
            // set title and content visibility explicitly.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_new_word, parent, false);
            }
            TextView title = ViewHolder.findView(convertView, R.id.title);
            View content = ViewHolder.findView(convertView, R.id.content);
            TextView word = ViewHolder.findView(convertView, R.id.word);
            TextView spell = ViewHolder.findView(convertView, R.id.spell);
            TextView desc = ViewHolder.findView(convertView, R.id.desc);
            ImageView play = ViewHolder.findView(convertView, R.id.play);
            CheckBox checkBox = ViewHolder.findView(convertView, R.id.checkBox);
            View divider = ViewHolder.findView(convertView, R.id.divider);
            // A header row returns early showing only its label. A word row directly before a
            // header hides its divider, so the last row of each group has no line under it.
            if (softByDate) {// 按日期
                if (dateHeaders.containsKey(position)) {// 头
                    content.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(dateHeaders.get(position));
                    return convertView;
                } else if (dateHeaders.containsKey(position + 1)) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            } else {
                if (letterHeaders.containsKey(position)) {// 头
                    content.setVisibility(View.GONE);
                    title.setVisibility(View.VISIBLE);
                    title.setText(letterHeaders.get(position));
                    return convertView;
                } else if (letterHeaders.containsKey(position + 1)) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
            }
            content.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            NewWordEntity entity = wordEntities.get(position);
            word.setText(entity.word);
            spell.setText(entity.spell);
            desc.setText(entity.meaning);
            if (editMode) {
                checkBox.setVisibility(View.VISIBLE);
            } else {
                checkBox.setVisibility(View.GONE);
            }
            // The state comes from the entity, so a recycled row never shows another word's check.
            checkBox.setChecked(entity.isChecked);
            // INVISIBLE rather than GONE keeps the row's layout the same while the word or the
            // meaning is hidden.
            switch (showMode) {
                case MODE_SHOW_ALL:
                    word.setVisibility(View.VISIBLE);
                    desc.setVisibility(View.VISIBLE);
                    break;
                case MODE_SHOW_MEANING:
                    word.setVisibility(View.INVISIBLE);
                    desc.setVisibility(View.VISIBLE);
                    break;
                case MODE_SHOW_WORD:
                    word.setVisibility(View.VISIBLE);
                    desc.setVisibility(View.INVISIBLE);
                    break;
            }
            // The word travels in the play icon's tag. onClick reads it back, and any exception
            // from the cast or the player is only printed.
            play.setTag(entity.word);
            play.setOnClickListener(this);
            return convertView;
        }

        @Override
        public void onClick(View v) {
            try {
                String word = (String) v.getTag();
                PlayWordManager.play(word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Feeds the letter sidebar with one row per letter header, in list order.
     */
    public class SimpleAdapter extends BaseAdapter {
        private int textColor;

        public SimpleAdapter() {
            // Read once, when the adapter is built: theme 1, the default, gives opaque black text
            // and any other value a light gray.
            textColor = SPUtil.get("theme", 1) == 1 ? 0xFF000000 : 0xFFA6A6A6;
        }

        @Override
        public int getCount() {
            return letterPositions.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.word_text, parent, false);
            }
            TextView tv_word = ViewHolder.findView(convertView, R.id.tv_word);
            tv_word.setGravity(Gravity.CENTER);
            tv_word.setTextColor(textColor);
            // Sidebar position leads to a header index and from there to a label. The label is
            // upper-cased with the English locale so the result does not depend on the device
            // language.
            tv_word.setText(letterHeaders.get(letterPositions.get(position)).toUpperCase(Locale.ENGLISH));
            return convertView;
        }
    }

    /**
     * Reads the database off the UI thread and hands the sorted list to the handler; it never
     * touches wordEntities.
     */
    public class GetDataForDb extends Thread {
        @Override
        public void run() {
            List<NewWordEntity> list = NewWordDbAdapter.getInstance().getAllNewWord();
            // A null or empty result shows the no-data view and clears wordEntities and the header
            // maps.
            if (list != null && list.size() != 0) {
                // Sorting uses softByDate as it stands when the thread runs.
                if (softByDate) {
                    Collections.sort(list, new SortDate());
                } else {
                    Collections.sort(list, new SortWord());
                }
                // The message is bound to this handler, so sendMessage delivers it on the thread
                // that owns the handler.
                Message message = handler.obtainMessage();
                message.obj = list;
                message.what = MSG_DATA_LOADED;
                handler.sendMessage(message);
            } else {
                handler.sendEmptyMessage(MSG_NO_DATA);
            }
        }
    }

    public class SoftThread extends Thread {
        /**
         * The copy is taken when the thread object is built on the UI thread, so run never reads
         * wordEntities while the handler may be changing it.
         */
        private final ArrayList<NewWordEntity> snapshot = new ArrayList<>(wordEntities);

        @Override
        public void run() {
            ArrayList<NewWordEntity> list = new ArrayList<>();
            // Old header nulls are dropped so the handler can insert fresh ones for the new
            // grouping.
            for (int i = 0; i < snapshot.size(); i++) {
                NewWordEntity child = snapshot.get(i);
                if (child != null) {
                    list.add(child);
                }
            }
            if (softByDate) {
                Collections.sort(list, new SortDate());
            } else {
                Collections.sort(list, new SortWord());
            }
            Message message = handler.obtainMessage();
            message.obj = list;
            message.what = MSG_DATA_LOADED;
            handler.sendMessage(message);
        }
    }


    /**
     * Created without a Looper argument while the activity is built, so it runs on that thread,
     * and all list state is changed there.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // A result that arrives after finish() is dropped, so the views of a closing screen
            // are not touched.
            if (isFinishing()) {
                return true;
            }
            closeProgressDialog();
            switch (msg.what) {
                case MSG_DATA_LOADED:
                    mRlNoData.setVisibility(View.GONE);
                    List<NewWordEntity> list = (List<NewWordEntity>) msg.obj;
                    if (softByDate) {
                        Collections.sort(list, new SortDate());
                    } else {
                        Collections.sort(list, new SortWord());
                    }
                    // The header data is rebuilt from scratch because indexes from the previous
                    // list no longer match.
                    dateHeaders.clear();
                    letterHeaders.clear();
                    letterPositions.clear();
                    // A null entry is inserted before each group as its header row
                    if (softByDate) {
                        // Because the list is sorted, equal labels sit together and containsValue
                        // only flags the first row of each group. After the insert, the next step
                        // meets the same entity again and skips it.
                        for (int i = 0; i < list.size(); i++) {
                            NewWordEntity entity = list.get(i);
                            if (entity != null) {
                                if (!dateHeaders.containsValue(entity.updatetime)) {
                                    dateHeaders.put(i, entity.updatetime);
                                    list.add(i, null);
                                }
                            } else {
                                // Null entries already in the incoming list are removed rather
                                // than shown.
                                list.remove(i);
                            }
                        }
                    } else {
                        // Example with the sorted words apple, ant, bee. At i=0 'a' is new: header
                        // 0 is stored and a null inserted, giving null, apple, ant, bee. At i=1
                        // and i=2 'a' is already known. At i=3 bee adds header 3 and another null.
                        // The list ends with 5 rows and letterPositions 0 and 3.
                        for (int i = 0; i < list.size(); i++) {
                            NewWordEntity entity = list.get(i);
                            if (entity != null) {
                                if (!letterHeaders.containsValue(entity.firstChar)) {
                                    letterHeaders.put(i, entity.firstChar);
                                    list.add(i, null);
                                    letterPositions.add(i);
                                }
                            } else {
                                list.remove(i);
                            }
                        }
                    }
                    // wordEntities is replaced only here, on the UI thread, once the list is
                    // complete, and the adapter is notified in the same step.
                    wordEntities.clear();
                    wordEntities.addAll(list);
                    wordListAdapter.notifyDataSetChanged();
                    // Sidebar visibility follows the order that was just used for grouping.
                    if (softByDate) {
                        mWordFirst.setVisibility(View.GONE);
                    } else {
                        mWordFirst.setVisibility(View.VISIBLE);
                        letterAdapter.notifyDataSetChanged();
                    }
                    break;
                case MSG_NO_DATA:
                    // An empty or missing result clears all list state, so no stale rows or
                    // letters remain.
                    mRlNoData.setVisibility(View.VISIBLE);
                    wordEntities.clear();
                    dateHeaders.clear();
                    letterHeaders.clear();
                    letterPositions.clear();
                    wordListAdapter.notifyDataSetChanged();
                    letterAdapter.notifyDataSetChanged();
                    break;
            }
            return true;
        }
    });

    /** Caches looked-up child views in the item view's tag. */
    static class ViewHolder {

        private ViewHolder() {
        }

        /**
         * The item view's tag must be unused or already hold this SparseArray, otherwise the cast
         * fails. A null from findViewById is stored too, so a later call looks the id up again.
         */
        public static <D extends View> D findView(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (D) childView;
        }
    }

}
