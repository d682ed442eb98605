/*
 * Shows the result of one finished article and folds it into today's reading record. Launch passes
 * the seconds, the word count and an already-read flag as extras, and onCreate reads them and
 * fills in the single and total figures. It then saves the updated record through
 * ReadInfoDbAdapter unless the article was already read. The sign button opens the reading
 * statistics only once today's article count reaches the required number.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quaviza.db.ReadInfoDbAdapter;
import com.quaviza.entity.ReadInfo;
import com.quaviza.entity.StatisticalType;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

public class ReadResultActivity extends BaseActivity
        implements View.OnClickListener {
    TextView mTopDesc;
    TextView mWordSingleCount;
    TextView mTimeSingle;
    TextView mWordTotalCount;
    TextView mSign;
    TextView mRead;

    private int seconds;
    private int wordCount;
    //阅读过
    private boolean isRead;

    private ReadInfo todayInfo;
    private ReadInfoDbAdapter readInfoDbAdapter;

    public static void launch(Context context, int seconds, int wordCount, boolean isRead) {
        Intent intent = new Intent(context, ReadResultActivity.class);
        intent.putExtra("seconds", seconds);
        intent.putExtra("wordCount", wordCount);
        intent.putExtra("isRead", isRead);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_read_result);
        mTopDesc = (TextView) findViewById(R.id.topDesc);
        mWordSingleCount = (TextView) findViewById(R.id.wordSingleCount);
        mTimeSingle = (TextView) findViewById(R.id.timeSingle);
        mWordTotalCount = (TextView) findViewById(R.id.wordTotalCount);
        mSign = (TextView) findViewById(R.id.sign);
        mRead = (TextView) findViewById(R.id.read);

        // The adapter and the extras must be ready before initViewData, which reads both.
        readInfoDbAdapter = ReadInfoDbAdapter.getInstance(this);
        initBundle();
        initViewData();
        mSign.setOnClickListener(this);
        mRead.setOnClickListener(this);

    }

    private void initBundle() {
        seconds = getIntent().getIntExtra("seconds", 0);
        wordCount = getIntent().getIntExtra("wordCount", 0);
        isRead = getIntent().getBooleanExtra("isRead", false);
    }

    private void setTopDescCount(int count) {
        // An already-read article always gets the not-counted message; otherwise count is inserted
        // into the read_count_desc string.
        if (isRead) {
            mTopDesc.setText("本篇文章您已经阅读过，将不计入打卡");
        } else {
            mTopDesc.setText(getResources().getString(R.string.read_count_desc, count));
        }
    }

    private void initViewData() {
        mWordSingleCount.setText("" + wordCount);
        mTimeSingle.setText(secondsToString(seconds));
        // With no record for today, a new one starts at one article. With a record, the total
        // shown adds this article's words in both cases, but the record's counts, words and
        // seconds grow only for an unread article; for example, 2 articles and 800 words plus an
        // unread 300-word article become 3 and 1100.
        todayInfo = readInfoDbAdapter.findTodayInfo();
        if (todayInfo == null) {
            setTopDescCount(1);
            mWordTotalCount.setText("" + wordCount);
            todayInfo = new ReadInfo();
            todayInfo.articleCount = 1;
            todayInfo.wordCount = wordCount;
            todayInfo.seconds = seconds;
        } else {
            setTopDescCount(todayInfo.articleCount + 1);
            mWordTotalCount.setText("" + (todayInfo.wordCount + wordCount));
            if (!isRead) {
                todayInfo.articleCount++;
                todayInfo.wordCount += wordCount;
                todayInfo.seconds += seconds;
                mWordTotalCount.setText("" + todayInfo.wordCount);
            }
        }

        // An already-read article never writes to the database, even when today's record was only
        // just created in memory.
        if(!isRead)
            readInfoDbAdapter.saveTodayInfo(todayInfo);
    }


    /**
     * 45 gives "45秒", and 125 gives 2 minutes and 5 seconds, "2分5秒".
     */
    private String secondsToString(int seconds) {
        if (seconds < 60) {
            return seconds + "秒";
        } else {
            return seconds / 60 + "分" + seconds % 60 + "秒";
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSign) {
            // The required count comes from settings and defaults to 2; with today's record at 1
            // article the toast asks for 2, and at 2 or more the sign statistics open.
            int articleCount = SPUtil.get("study_task_article_read", 2);
            if (todayInfo == null || todayInfo.articleCount < articleCount) {
                showToast("亲，您需要阅读完" + articleCount + "篇文章，才能打卡");
            } else {
                SignStatisticalActivity.launch(this, StatisticalType.Read);
            }
        } else if (v == mRead) {
            finish();
        }
    }
}
