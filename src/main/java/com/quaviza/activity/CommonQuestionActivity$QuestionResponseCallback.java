package com.quaviza.activity;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quaviza.utils.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;
import java.util.ArrayList;

class CommonQuestionActivity$QuestionResponseCallback extends RequestCallBack<String> {
	final CommonQuestionActivity activity;

	CommonQuestionActivity$QuestionResponseCallback(CommonQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		activity.closeProgressDialog();
		// On failure the list stays empty and only a log line is written.
		LogUtil.e("失败,错误码:" + error.getExceptionCode());
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		activity.closeProgressDialog();
		Gson gson = new Gson();
		Type tokenQuestion = new CommonQuestionActivity$QuestionListTypeToken().getType();
		// Malformed JSON makes fromJson throw. A null or empty result leaves the list as it was.
		ArrayList<CommonQuestionActivity.QuestionEntity> questionList;
		try {
			questionList = gson.fromJson(responseInfo.result, tokenQuestion);
		} catch (JsonParseException e) {
			LogUtil.e("解析失败:" + e.getMessage());
			return;
		}
		if (questionList != null && questionList.size()>0){
			activity.questions.addAll(questionList);
			activity.adapter.notifyDataSetChanged();
		}
	}
}
