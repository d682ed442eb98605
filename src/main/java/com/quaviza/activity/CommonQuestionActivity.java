/*
 * Shows a list of questions and answers fetched once as JSON. onCreate binds an adapter over the
 * questions list and starts a GET with xUtils HttpUtils under a progress dialog. The callback
 * closes the dialog on both outcomes, parses the body with Gson into question entities, appends
 * them to the list and notifies the adapter. A failed request or a parse error is only logged,
 * leaving the list empty.
 */
package com.quaviza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.utils.LogUtil;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class CommonQuestionActivity extends BaseActivity
{
	private ListView listView;
	QuestionAdapter adapter;
	/**
	 * The adapter is built over this list, and the response callback appends to it.
	 */
	ArrayList<QuestionEntity> questions = new ArrayList<QuestionEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_question);
		((TextView) findViewById(R.id.title_content)).setText("常见问题");
		findViewById(R.id.title_goback).setOnClickListener(new BackClickListener(this));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new QuestionAdapter(this, questions);
		listView.setAdapter(adapter);
		loadQuestions();
	}

	private void loadQuestions(){

		showProgressDialog();
		com.lidroid.xutils.HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://mob.example/app/new/question_android.json",
				new QuestionResponseCallback(this));
	}

	class QuestionAdapter extends MyBaseAdapter<QuestionEntity>
	{

		public QuestionAdapter(Context context, ArrayList<QuestionEntity> list)
		{
			super(context, list);
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.item_common_question;
		}

		@Override
		protected void bindView(View convertView, QuestionEntity data, int position)
		{
			TextView tv_question = (TextView) ViewHolder.get(convertView, R.id.tv_question);
			TextView tv_answer = (TextView) ViewHolder.get(convertView, R.id.tv_answer);
			// position + 1 is added before the string join, so position 0 shows "1." followed by
			// the question.
			tv_question.setText(position + 1 + "." + data.question);
			tv_answer.setText(data.answer);
		}
	}

	class QuestionEntity
	{
		@SerializedName("question")
		@Expose
		public String question;
		@SerializedName("answer")
		@Expose
		public String answer;
	}

	static class BackClickListener implements View.OnClickListener {
		final CommonQuestionActivity activity;

		BackClickListener(CommonQuestionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onClick(View view) {
			activity.finish();
		}
	}

	/**
	 * The subclass captures the generic type ArrayList<QuestionEntity> so Gson can build the list.
	 */
	static class QuestionListTypeToken extends TypeToken<ArrayList<CommonQuestionActivity.QuestionEntity>> {
	}

	static class QuestionResponseCallback extends RequestCallBack<String> {
		final CommonQuestionActivity activity;

		QuestionResponseCallback(CommonQuestionActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onFailure(HttpException error, String msg) {
			activity.closeProgressDialog();
			// Only the error code is logged; the user sees the dialog close over an empty list.
			LogUtil.e("失败,错误码:" + error.getExceptionCode());
		}

		@Override
		public void onSuccess(ResponseInfo<String> responseInfo) {
			activity.closeProgressDialog();
			Gson gson = new Gson();
			Type tokenQuestion = new QuestionListTypeToken().getType();
			ArrayList<CommonQuestionActivity.QuestionEntity> questionList;
			try {
				// Only JsonParseException is caught; Gson returns null for an empty body, which
				// the size check below handles.
				questionList = gson.fromJson(responseInfo.result, tokenQuestion);
			} catch (JsonParseException e) {
				LogUtil.e("解析失败:" + e.getMessage());
				return;
			}
			// A null or empty result leaves the adapter untouched.
			if (questionList != null && questionList.size()>0){
				activity.questions.addAll(questionList);
				activity.adapter.notifyDataSetChanged();
			}
		}
	}
}
