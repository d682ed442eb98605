/*
 * Shows a list of frequently asked questions fetched from a remote JSON file. onCreate sets the
 * title and back button, attaches QuestionAdapter to the shared mData list, then calls initData.
 * initData sends a GET request through xUtils HttpUtils behind a progress dialog. On success, Gson
 * parses an array of question and answer objects into mData and the adapter is notified. A failed
 * request only closes the dialog and logs the error code, leaving the list empty.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.BaseActivity;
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

public class CommonQuestionActivity extends BaseActivity {
	/**
	 * The activity owns this list and passes it to the adapter by reference, so appending here and
	 * calling notifyDataSetChanged is enough to refresh the view.
	 */
	private ArrayList<QuestionEntity> mData=new ArrayList<QuestionEntity>();
	private QuestionAdapter adapter;
	
	public static void launch(Context context)
	{
		context.startActivity(new Intent(context,CommonQuestionActivity.class));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_question);
		TextView tv=(TextView)findViewById(R.id.title_content);
		tv.setText("常见问题");
		findViewById(R.id.title_goback).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		ListView lv=(ListView)findViewById(R.id.listView);
		// The adapter is attached before loading starts, so the response can fill it in place.
		lv.setAdapter(adapter=new QuestionAdapter(this, mData));
		initData();
	}
	private void initData()
	{
		showProgressDialog();
		HttpUtils hu=new HttpUtils();
		hu.send(HttpRequest.HttpMethod.GET, "http://mob.app-host.example/app/new/question_android.json", new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				closeProgressDialog();
				LogUtil.e("失败,错误码:"+error.getExceptionCode());
			}

			@Override
			public void onSuccess(ResponseInfo<String> data) {
				closeProgressDialog();
				Gson gson=new Gson();
			    Type t=new TypeToken<ArrayList<QuestionEntity>>(){}.getType();
			    ArrayList<QuestionEntity> qes=gson.fromJson(data.result, t);
			    // A null or empty parse result leaves the list unchanged.
			    if(qes!=null&&qes.size()>0)
			    {
			    	mData.addAll(qes);
			    	adapter.notifyDataSetChanged();
			    }
			}
		});
	}
	private class QuestionAdapter extends MyBaseAdapter<QuestionEntity>
	{

		public QuestionAdapter(Context c,ArrayList<QuestionEntity> data) {
			super(c,data);
		}

		@Override
		protected void bindView(View view, QuestionEntity item,int position) {
			TextView tvQuestion=(TextView)ViewHolder.get(view, R.id.tv_question);
			TextView tvAnswer=(TextView)ViewHolder.get(view, R.id.tv_answer);
			// Numbering is 1-based from the adapter position; for position 0 the int sum 0+1 is
			// taken before the string join, giving "1." followed by the question.
			tvQuestion.setText(position+1+"."+item.question);
			tvAnswer.setText(item.answer);
		}

		@Override
		protected int getLayoutId() {
			return R.layout.item_common_question;
		}
		
	}
	/**
	 * Gson maps the JSON keys question and answer onto these fields, and each element of the
	 * response array becomes one row.
	 */
	private class QuestionEntity
	{
		@SerializedName("question")
		@Expose
		public String question;
		@SerializedName("answer")
		@Expose
		public String answer;
	}
	
}
