/*
 * Shows the words of one unit of a downloaded course book and lets the user switch units, hear
 * words, open word details and start spelling tests. onCreate reads the book and unit from the
 * intent, opens the book's local database by its output name, fills the list and builds a row of
 * unit buttons whose view ids are unit ids; checking one swaps unitEntity and reloads the list.
 * Events on the "Book_word_notice" bus restart spelling for the current unit (value 1) or move to
 * the next unit and start a check there (value 2). Spell records not yet uploaded are sent when
 * more than a day has passed since the last successful upload.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dao.book.WordInfo;
import com.dao.book.WordSpellRecord;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.book.play.DbWordPlay;
import com.quaviza.book.study.WordSpellActivity;
import com.quaviza.book.study.WordSpellResultActivity;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.observa.RxStation;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityBookWordListBinding;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BookWordListActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private BookDaoManager bookDaoManager;
    private WordListAdapter wordListAdapter;
    private UnitEntity unitEntity;
    private CourseBook courseBook;
    private DbWordPlay dbWordPlay;
    private ActivityBookWordListBinding binding;
    private Subscription receive;

    /**
     * The intent keys match those read in onCreate; courseBook is typed Parcelable here but
     * onCreate assigns it to a CourseBook field, so a CourseBook must be passed.
     */
    public static void launch(Context context, Parcelable courseBook, UnitEntity unitEntity) {
        Intent intent = new Intent(context, BookWordListActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("unitEntity", unitEntity);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityBookWordListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        try {
            // Pauses the shared player so other audio stops while this list is open; any exception
            // is only printed.
            BaseApplication.getInstance().player.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }

        courseBook = getIntent().getParcelableExtra("courseBook");
        unitEntity = getIntent().getParcelableExtra("unitEntity");

        // The subscription is kept so onDestroy can end it; the handler reads courseBook,
        // unitEntity and wordListAdapter when an event arrives, so it acts on whichever unit is
        // selected at that moment.
        receive = RxStation.bus("Book_word_notice").ofType(Integer.class).subscribe(new RxStation.BuSubscriber<Integer>() {
            @Override
            public void onReceive(Integer aLong) {
                if (aLong == 1) {
                    AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
                    WordSpellActivity.launch(BookWordListActivity.this, courseBook.course_id, unitEntity.id, wordListAdapter.getData());
                } else if (aLong == 2) {
                    // Unit buttons use the unit id as their view id, so this finds the current
                    // unit's button and its position in the bar.
                    RadioButton ob = (RadioButton) binding.topLayout.findViewById(unitEntity.id);
                    int i = binding.topLayout.indexOfChild(ob);
                    if (i < binding.topLayout.getChildCount() - 1) {
                        RadioButton child = (RadioButton) binding.topLayout.getChildAt(i + 1);
                        // Checking the next button fires onCheckedChanged, which replaces
                        // unitEntity and reloads the adapter, so the check launched below gets the
                        // next unit's id and words.
                        child.setChecked(true);
                        AppManager.getAppManager().finishActivity(WordSpellResultActivity.class);
                        WordSpellActivity.launchCheck(BookWordListActivity.this, courseBook.course_id, unitEntity.id, wordListAdapter.getData());
                    } else {
                        // On the last unit there is no next button, so only a toast is shown and
                        // nothing is launched.
                        showToast("本课文单词已经听写完啦！");
                    }
                }
            }
        });

        binding.titleContent.setText(unitEntity.title);
        bookDaoManager = BookDaoManager.i(courseBook.getOutName());
        dbWordPlay = DbWordPlay.getInstance(courseBook.getOutName());
        // Without a database manager the method stops here, leaving the list, unit bar and click
        // listeners unset.
        if (bookDaoManager == null)
            return;
        wordListAdapter = new WordListAdapter(this, null);
        binding.listView.setAdapter(wordListAdapter);
        getData();
        getUnitList();
        // Attached after getUnitList so that adding the pre-checked current-unit button does not
        // trigger a reload.
        binding.topLayout.setOnCheckedChangeListener(this);
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows hold BackWordEntity items; tapping one opens that word's detail page.
                BackWordEntity item = (BackWordEntity) wordListAdapter.getItem(position);
                WordDetailActivity.launch(getThis(), item.word);
            }
        });
        syncWordSpellRecord();
        binding.titleContent.setOnClickListener(this::onClick);
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.wordPlay.setOnClickListener(this::onClick);
        binding.wordTest.setOnClickListener(this::onClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receive != null && !receive.isUnsubscribed()) {
            receive.unsubscribe();
        }
    }

    /**
     * Uploads unsynced spell records when more than 24 hours (86400 seconds) have passed since the
     * stored timestamp, which holds seconds since the epoch and defaults to 0, so the first call
     * always qualifies. Only onSuccess writes a new timestamp and marks the records synced; on
     * failure nothing is stored, so the next onCreate tries again. Example: last = 1000 and now =
     * 90000 give 89000 > 86400, so the upload runs.
     */
    private void syncWordSpellRecord() {
        int last = (int) com.quaviza.utils.SPUtil.get("sync_book_work_spell" + userId, 0);
        int now = (int) (System.currentTimeMillis() / 1000);
        if (now - last > 24 * 3600) {
            JsonArray jsonList = getJsonList(com.quaviza.daomanager.BookDaoManager.getInstance().getUnSyncSpellRecord());
            // A null or empty array means there is nothing to send, so no request is made and the
            // timestamp stays as it was.
            if (jsonList != null && jsonList.size() != 0) {
                JsonObject jo = new JsonObject();
                jo.add("log_list", jsonList);
                JVolleyUtils.getInstance().send("text_read_synwordlog", jo, new RequestCallBack<Object>() {
                    @Override
                    public void onSuccess(ResponseInfo<Object> objectResponseInfo) {
                        com.quaviza.utils.SPUtil.put("sync_book_work_spell" + JVolleyUtils.getInstance().userId, (int) (System.currentTimeMillis() / 1000));
                        com.quaviza.daomanager.BookDaoManager.getInstance().updateRecordSyncStatus();
                    }

                    @Override
                    public void onFailure(UltimateError e) {

                    }
                });

            }
        }

    }

    /**
     * Turns each record into one JSON object with used_time, book_id, unit_id, time and point,
     * plus test_result as an array of {word, is_right} where is_right is 1 or 0. Returns null for
     * a null or empty list so the caller can skip the request.
     */
    private JsonArray getJsonList(List<WordSpellRecord> unSyncSpellRecord) {
        if (unSyncSpellRecord == null || unSyncSpellRecord.isEmpty())
            return null;
        JsonArray res = new JsonArray();
        for (WordSpellRecord record : unSyncSpellRecord) {
            JsonObject jsonElement = new JsonObject();
            jsonElement.addProperty("used_time", record.getUserTime());
            jsonElement.addProperty("book_id", record.getBookId());
            jsonElement.addProperty("unit_id", record.getUnitId());
            jsonElement.addProperty("time", record.getTime());
            jsonElement.addProperty("point", record.getScore());
            if (record.getWords() == null || record.getWords().size() == 0) {
                // Gson stores a null element as JSON null, so records without words still send the
                // test_result key.
                jsonElement.add("test_result", null);
            } else {
                JsonArray jsonWord = new JsonArray();
                for (WordInfo info : record.getWords()) {
                    JsonObject word = new JsonObject();
                    word.addProperty("word", info.getWord());
                    word.addProperty("is_right", info.getIsRight() ? 1 : 0);
                    jsonWord.add(word);
                }
                jsonElement.add("test_result", jsonWord);
            }
            res.add(jsonElement);
        }
        return res;
    }

    /**
     * Reads the words of the current unitEntity from the book database and hands them to the
     * adapter; it runs again whenever the selected unit changes.
     */
    private void getData() {
        ArrayList<BackWordEntity> unitNewWord = bookDaoManager.findWordByUnitId(unitEntity.id);
        wordListAdapter.notifyDataSetChanged(unitNewWord);
    }

    /**
     * Builds one tab-like radio button per top-level unit: the radio circle is removed, text color
     * and background come from selectors, and 10 dp of horizontal padding is added. Each button
     * carries its unit as the tag and the unit id as the view id, which onCheckedChanged and the
     * bus handler rely on. The current unit's button starts checked.
     */
    private void getUnitList() {
        ArrayList<UnitEntity> arrayList = bookDaoManager.findTopUnitList();
        RadioButton radioButton;
        int space = DensityUtil.dpToPx(getResources(), 10);
        ColorStateList stateList = getResources().getColorStateList(R.color.top_unit_color);
        for (UnitEntity unit : arrayList) {
            radioButton = new RadioButton(this);
            radioButton.setButtonDrawable(null);
            radioButton.setText(unit.title);
            radioButton.setTextColor(stateList);
            radioButton.setPadding(space, 0, space, 0);
            radioButton.setBackgroundResource(R.drawable.top_unit_background);
            radioButton.setId(unit.id);
            radioButton.setTag(unit);
            if (unit.id == unitEntity.id) {
                radioButton.setChecked(true);
            }
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            binding.topLayout.addView(radioButton);
        }
    }


    /**
     * Shared click handler for the title, back, play and test views, chosen by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_content:
                // Tapping the title shows or hides the unit bar.
                if (binding.topLayout.getVisibility() == View.GONE) {
                    binding.topLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.topLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.word_play:
                // Passes the words currently shown, which are those of the selected unit.
                WordStudyActivity.launch(this, wordListAdapter.getData());
                break;
            case R.id.word_test:
                WordSpellActivity.launchCheck(this, courseBook.course_id, unitEntity.id, wordListAdapter.getData());
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            unitEntity = (UnitEntity) ((RadioButton) group.findViewById(checkedId)).getTag();
            binding.titleContent.setText(unitEntity.title);
            getData();
            group.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds BackWordEntity rows with item_new_word_book; one listener serves every play icon, and
     * the row's word is carried in the icon's tag.
     */
    public class WordListAdapter extends MyBaseAdapter<BackWordEntity> implements View.OnClickListener {

        WordListAdapter(Context c, ArrayList<BackWordEntity> data) {
            super(c, data);
        }

        @Override
        protected void bindView(View view, BackWordEntity item, int position) {
            TextView title = (TextView) ViewHolder.get(view, R.id.title);
            TextView word = (TextView) ViewHolder.get(view, R.id.word);
            TextView spell = (TextView) ViewHolder.get(view, R.id.spell);
            TextView desc = (TextView) ViewHolder.get(view, R.id.desc);
            ImageView play = (ImageView) ViewHolder.get(view, R.id.play);
            // The row layout's title view is not used in this list and stays hidden.
            title.setVisibility(View.GONE);
            word.setText(item.word);
            spell.setText(item.getDefaultSpell());
            desc.setText(item.meaning);
            // The tag is read back in onClick to know which word to play.
            play.setTag(item.word);
            play.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                String word = (String) v.getTag();
                dbWordPlay.playWord(word);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_new_word_book;
        }
    }
}
