/*
 * Shows the result of the latest spelling test for one book unit and lets the user pick misspelled
 * words to save as new words. onCreate loads the last record, fills errorList and errorCount
 * through getErrorCount, then binds the score, the counts and a grid of the wrong words. Grid taps
 * toggle each entry's isChecked flag, and addError later reads those flags to choose which words
 * to save. The restart and next buttons do not navigate here; they post a value on the shared
 * event bus instead.
 */
package com.quaviza.book.study;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dao.book.WordInfo;
import com.dao.book.WordSpellRecord;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.daomanager.BookDaoManager;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityWordSpellResultBinding;

import java.util.ArrayList;
import java.util.Locale;

public class WordSpellResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private WordAdapter adapter;

    /**
     * The book and unit ids travel as int extras, and onCreate reads them back with a default of
     * 0.
     */
    public static void launch(Context context, int bookId, int unitId) {
        Intent intent = new Intent(context, WordSpellResultActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("unitId", unitId);
        context.startActivity(intent);
    }

    private ActivityWordSpellResultBinding binding;
    private int errorCount;
    private WordSpellRecord lastSpellRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordSpellResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        int bookId = getIntent().getIntExtra("bookId", 0);
        int unitId = getIntent().getIntExtra("unitId", 0);
        // If no record exists, setup stops here, so no text, adapter, visibility switch or click
        // listener is attached.
        lastSpellRecord = BookDaoManager.getInstance().getLastSpellRecord(bookId, unitId);
        if (lastSpellRecord == null) {
            return;
        }
        getErrorCount();
        SpannableString correctRate = SpannableUtils.setNumberColor(0xFFFFD300, String.format(Locale.getDefault(), "%d分", lastSpellRecord.getScore()));
        binding.correctRate.setText(correctRate);
        // The number of correct words is the word total minus the wrong ones. For example, 20
        // words with 3 wrong shows 17.
        SpannableString leftInfo = SpannableUtils.setNumberColor(0xFFFFD300, String.format(Locale.getDefault(), "%d个", (lastSpellRecord.getWords() == null ? 0 : lastSpellRecord.getWords().size()) - errorCount));
        binding.leftInfo.setText(leftInfo);
        // userTime is treated as seconds and scaled to milliseconds for the formatter. For
        // example, 75 becomes 75000.
        String useTime = DateTools.getStrTime_hms(Long.valueOf(lastSpellRecord.getUserTime().intValue() * 1000L));
        binding.rightInfo.setText(useTime);
        binding.errorNum.setText("听写错" + errorCount + "词");
        // The grid shows only the wrong words, so grid positions follow the order of errorList.
        adapter = new WordAdapter(this, errorList);
        binding.gridView.setAdapter(adapter);
        binding.gridView.setOnItemClickListener(this);
        // Only one of the two panels is shown: the correct panel when nothing was wrong, otherwise
        // the error panel.
        if (errorCount == 0) {
            binding.llError.setVisibility(View.GONE);
            binding.llRight.setVisibility(View.VISIBLE);
        } else {
            binding.llError.setVisibility(View.VISIBLE);
            binding.llRight.setVisibility(View.GONE);
        }
        binding.titleGoback.setOnClickListener(this::onClick);
        binding.addWord.setOnClickListener(this::onClick);
        binding.restartLevel.setOnClickListener(this::onClick);
        binding.nextLevel.setOnClickListener(this::onClick);
    }

    ArrayList<BackWordEntity> errorList = new ArrayList<>();

    /**
     * Walks the record's words and appends each one whose isRight is false, incrementing
     * errorCount for each. An empty or null word list leaves both untouched.
     */
    public void getErrorCount() {
        errorList.clear();
        if (lastSpellRecord.getWords() == null || lastSpellRecord.getWords().size() == 0) {
            return;
        }
        for (WordInfo word : lastSpellRecord.getWords()) {
            BackWordEntity back = BackWordEntity.fromGreenWord(word);
            if (!word.getIsRight()) {
                errorCount++;
                errorList.add(back);
            }
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.add_word:
                addError();
                break;
            case R.id.restart_level:
                // Posts 1 for restart and 2 for next on the "Book_word_notice" bus. The activity
                // stays open in both cases.
                RxStation.bus("Book_word_notice").send(1);
                break;
            case R.id.next_level:
                RxStation.bus("Book_word_notice").send(2);
                break;
        }
    }

    /**
     * Saves every checked wrong word through NewWordSyncUtils. A different toast appears when
     * there are no wrong words, when none is checked, or when at least one was added.
     */
    private void addError() {
        if (errorList.size() != 0) {
            int count = 0;
            for (BackWordEntity back : errorList) {
                if (back.isChecked) {
                    count++;
                    NewWordSyncUtils.getInstance().addWord(back.toNewWord());
                }
            }
            if (count > 0) {
                showToast("已添加到生词本");
            } else {
                showToast("没有勾选单词");
            }
        } else {
            showToast("没有错误单词");
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Flips the selection on the same list entry the adapter draws, then redraws so the
        // checkbox matches.
        errorList.get(position).isChecked = !errorList.get(position).isChecked;
        adapter.notifyDataSetChanged();
    }

    private class WordAdapter extends MyBaseAdapter<BackWordEntity> {

        WordAdapter(Context mContext, ArrayList<BackWordEntity> mData) {
            super(mContext, mData);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_book_spell_result;
        }

        @Override
        protected void bindView(View convertView, BackWordEntity item, int position) {
            // The checkbox shows the user's selection (isChecked), not whether the word was
            // spelled right.
            CheckBox isRight = ViewHolder.get(convertView, R.id.isRight);
            TextView word = ViewHolder.get(convertView, R.id.word);
            word.setText(item.word);
            isRight.setChecked(item.isChecked);
        }
    }
}
