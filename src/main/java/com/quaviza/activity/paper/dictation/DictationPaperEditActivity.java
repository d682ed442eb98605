/*
 * Lets the user edit dictation text passed in through the intent and submit it for grading against
 * the sentences marked as checked in t34. commit validates the text (10 to 500 words, at least one
 * Latin letter), joins the checked sentences' English as the original, and posts a single log
 * entry. A non-empty result triggers a bus message and opens the result screen with the first
 * result; the progress dialog is closed in onFinish.
 */
package com.quaviza.activity.paper.dictation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.entity.BookWord;
import com.quaviza.activity.paper.dictation.entity.DictationPaperCheckResultEntity;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.SentenceUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityDictationPaperEditBinding;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DictationPaperEditActivity extends BaseActivity {


    public static void launch(Context context, String content ,Channel channel, ArticleDetailsT34 t34) {
        Intent intent = new Intent(context, DictationPaperEditActivity.class);
        intent.putExtra("content", content);
        // The cast selects the Parcelable overload of putExtra, matching getParcelableExtra in
        // onCreate.
        intent.putExtra("channel", (Parcelable) channel);
        intent.putExtra("t34", t34);
        context.startActivity(intent);
    }

    private ArticleDetailsT34 t34;
    private Channel channel;
    private String content;
    private ActivityDictationPaperEditBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityDictationPaperEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        content= getIntent().getStringExtra("content");
        channel= getIntent().getParcelableExtra("channel");
        t34= getIntent().getParcelableExtra("t34");
        // Loads the font from app assets on every create and applies it to the editor.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "font/merriweather-regular.ttf");
        binding.contentView.setTypeface(typeface);
        binding.contentView.setText(content);
        binding.ivBack.setOnClickListener(this::onViewClicked);
        binding.commit.setOnClickListener(this::onViewClicked);
        binding.tvOK.setOnClickListener(this::onViewClicked);
        // Focus goes to the editor as soon as the screen opens.
        binding.contentView.requestFocus();
    }


    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.commit) {
            commit();
        } else if (id == R.id.ivBack) {
            finish();
        }else if (id == R.id.tvOK) {
            // The OK button only hides the keyboard and drops focus; it doesn't submit.
            SystemUtils.hideSoftKeyBoard(this,binding.contentView);
            binding.contentView.clearFocus();
        }
    }

    /**
     * Uses find, so one ASCII letter anywhere is enough: "你好a" gives true, "你好" gives false.
     */
    public boolean containsLetter(String pczz){
        Pattern p= Pattern.compile("[a-zA-Z]");
        Matcher m=p.matcher(pczz);

        return m.find();
    }

    private void commit() {
        Editable editable = binding.contentView.getText();
        if (editable == null) return;
        String content = editable.toString();
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空");
            return;
        }
        // With this pattern a run like "don't" or "3.5" matches as one token; the list size is
        // used as the word count for the limits below.
        List<BookWord> wordList = SentenceUtils.getSplitWords(content,"[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]?");
        if (wordList.size() < 10) {
            ToastUtils.showLongToast("最少输入10个单词");
            return;
        }
        if (wordList.size() > 500) {
            ToastUtils.showLongToast("最多支持500个单词");
            return;
        }
        if(!containsLetter(content)){
            ToastUtils.showLongToast("本系统不支持纯中文批改");
            return;
        }
        StringBuilder originStrB = new StringBuilder();
        int sentenceCount = 0;
        int wordsCount = 0;
        // Only sentences with isCheck set contribute, and their English is appended with no
        // separator. Example: two checked sentences of 5 and 7 words give sent_count 2 and
        // words_count 12.
        for (Content c : t34.contents) {
            if (c.isCheck) {
                originStrB.append(c.en);
                sentenceCount += 1;
                wordsCount += SentenceUtils.getSplitWords(c.en,"[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]?").size();
            }
        }

        JsonObject request = new JsonObject();
        JsonObject buluckFieldName = new JsonObject();
        JsonArray jsonObjectList = new JsonArray();
        request.addProperty("news_id", channel.news_id);
        request.addProperty("catid", channel.catid);
        request.addProperty("sent_count", sentenceCount);
        request.addProperty("words_count", wordsCount);
        //exam_type 2  脱稿显示 原文为空
        //   3  带稿显示原文做对比
        request.addProperty("exam_type", DictationConfigManager.Instance.INSTANCE.getSentenceCount() == -1/*-1  带稿*/?3:2);
        // file_code is the current time in milliseconds from JVolleyUtils.
        request.addProperty("file_code",JVolleyUtils.getInstance().currentTimeMillis());
        JsonArray originContentJArray = new JsonArray();
        JsonObject originContentJObj = new JsonObject();
        originContentJObj.addProperty("original", originStrB.toString());
        originContentJObj.addProperty("final", content);
        originContentJArray.add(originContentJObj);
        request.add("test_result", originContentJArray);
        jsonObjectList.add(request);
        // The payload has the shape {"logs":[request]} with exactly one entry.
        buluckFieldName.add("logs", jsonObjectList);
        showProgressDialog();
        JVolleyUtils.getInstance().send("text_read_setarticlepaperwritelog", buluckFieldName, new RequestCallBack<List<DictationPaperCheckResultEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<List<DictationPaperCheckResultEntity>> info) {
                /**
                 * 如果提交得到的结果为空 给提示成绩获取失败 稍后重试
                 */
                if (info.result == null || info.result.isEmpty()) {
                    showToast("成绩获取失败，请稍后重试");
                    return;
                }
                // Tells subscribers on this bus key that a graded submission went through.
                RxStation.bus("dictation_remain_free_count").send("dictation_remain_free_count");
                // Only the first entry of the result list is shown.
                DictationPaperResultActivity.Companion.launch(getThis(),channel,t34,info.result.get(0));
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        });
    }
}
