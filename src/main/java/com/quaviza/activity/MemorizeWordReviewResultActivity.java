/*
 * Shows the result of a word review round as a sorted list of words with their error counts, and
 * reports the round to the server. launch packs the word list, vocabulary id and level into the
 * intent, and onCreate reads them back under the same keys. onCreate then binds the views through
 * ButterKnife, fills the list through ErrorAdapter and posts the review log. The next-level button
 * closes this screen and also the review list screen when AppManager still holds it.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.BackWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 单词快记·复习结果
 */
public class MemorizeWordReviewResultActivity extends BaseActivity
		implements View.OnClickListener {
	@InjectView(R.id.listView)
	ListView mListView;
	@InjectView(R.id.next_level)
	Button mNextLevel;
	private int studyProgress;//当前级别
	private String vocabId;

	/**
	 * The extra keys must match those read in onCreate, and the entries must be Parcelable to
	 * travel in the intent.
	 */
	public static void launch(Context context, ArrayList<BackWordEntity> wordList,
							  String vocabId, int studyProgress) {
		Intent intent = new Intent(context, MemorizeWordReviewResultActivity.class);
		intent.putParcelableArrayListExtra("resultList", wordList);
		intent.putExtra("vocabId", vocabId);
		intent.putExtra("studyProgress", studyProgress);
		context.startActivity(intent);
	}

	/**
	 * Its constructor sorts the given list in place, so rows follow BackWordEntity's own ordering
	 * and the passed list itself is reordered.
	 */
	public class ErrorAdapter extends MyBaseAdapter<BackWordEntity> {

		public ErrorAdapter(@NonNull Context context, ArrayList<BackWordEntity> wordBeanArrayList) {
			super(context, wordBeanArrayList);
			Collections.sort(wordBeanArrayList);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.item_new_word_error;
		}

		@Override
		protected void bindView(View view, BackWordEntity backWordEntity, int pos) {
			TextView word = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.word);
			TextView errorNum = (TextView) MyBaseAdapter.ViewHolder.get(view, R.id.error_num);
			word.setText(backWordEntity.word);
			// A zero count shows "全对" with the right icon; a count of 3 shows "答错3次" with the
			// error icon.
			if (backWordEntity.error_num == 0) {
				errorNum.setText("全对");
				errorNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spell_right, 0);
			} else {
				errorNum.setText(MessageFormat.format("答错{0}次", backWordEntity.error_num));
				errorNum.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.spell_error, 0);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memorize_word_review_result);
		ButterKnife.inject(this);

		vocabId = getIntent().getStringExtra("vocabId");
		// Falls back to level 0 when the extra is absent.
		studyProgress = getIntent().getIntExtra("studyProgress", 0);
		ArrayList<BackWordEntity> resultList = getIntent().getParcelableArrayListExtra("resultList");
		mListView.setAdapter(new ErrorAdapter(this, resultList));
		mNextLevel.setOnClickListener(this);
		// Runs only on the first onCreate, so a recreated activity does not post the log again.
		if (savedInstanceState == null) {
			submitReviewLog();
		}
	}

	/**
	 * 提交日志：单词复习
	 */
	private void submitReviewLog() {
		JsonObject requestBody = new JsonObject();
		JsonArray loglist = new JsonArray();
		JsonObject item = new JsonObject();
		// Each log holds one item for the current level; word_num is always sent as 15.
		item.addProperty("coid", studyProgress); // 当前级别
		item.addProperty("word_num", 15); // 每级单词数量
		item.addProperty("cid", vocabId); // 词库id
		// Milliseconds are cut to whole seconds, so 1700000000123 becomes 1700000000.
		item.addProperty("update_time", System.currentTimeMillis() / 1000); // 时间戳
		loglist.add(item);
		requestBody.add("loglist", loglist);
		// The success callback is empty, so the server's reply has no effect on this screen.
		JVolleyUtils.getInstance().send("word_addrecitewordslog", requestBody, new RequestCallBack<JsonElement>() {
			@Override
			public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only the next-level button is handled; other clicks do nothing.
		if (v == mNextLevel) {
			MemorizeWordReviewListActivity mWordReviewListActivity = AppManager
					.getActivity(MemorizeWordReviewListActivity.class);
			// getActivity gives null when the review list screen is no longer tracked, and in that
			// case only this screen is finished.
			if (mWordReviewListActivity != null) {
				mWordReviewListActivity.finish();
			}
			finish();
		}
	}
}
