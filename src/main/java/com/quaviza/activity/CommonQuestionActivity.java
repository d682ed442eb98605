package com.quaviza.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.quaviza.adapter.MyBaseAdapter;
import com.velviria.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

/**
 * Loads a JSON list of questions once on create and shows them numbered.
 */
public class CommonQuestionActivity extends BaseActivity
{
	private ListView listView;
	QuestionAdapter adapter;
	/**
	 * The adapter is built on this list, so results are added into it and then
	 * notifyDataSetChanged is called.
	 */
	ArrayList<QuestionEntity> questions = new ArrayList<QuestionEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_question);
		((TextView) findViewById(R.id.title_content)).setText("常见问题");
		findViewById(R.id.title_goback).setOnClickListener(new CommonQuestionActivity$BackClickListener(this));
		listView = (ListView) findViewById(R.id.listView);
		adapter = new QuestionAdapter(this, questions);
		listView.setAdapter(adapter);
		loadQuestions();
	}

	private void loadQuestions(){

		// The dialog is closed in both the success and the failure callback.
		showProgressDialog();
		com.lidroid.xutils.HttpUtils httpUtils = new HttpUtils();
		httpUtils.send(HttpRequest.HttpMethod.GET,
				"http://mob.example/app/new/question_android.json",
				new CommonQuestionActivity$QuestionResponseCallback(this));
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
			// Numbering starts at 1: the int sum is taken before string concatenation, so position
			// 2 shows "3.".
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
}
