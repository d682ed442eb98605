package com.quaviza.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.WordResultEntity;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.quaviza.widget.TagGroup;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseSpokenChallenageFrag extends LazyBaseFragment {

    private static final String KEY_SENTENCE = "sentence";
    private View rootView;
    TextView sentenceChinese;
    TextView sentenceSpecimen;
    TextView sentenceEval;
    TextView tvEvalScore;
    TagGroup wordsLayout;
    ArticleSentenceEntity entity;
    LinearLayout evalLayout;
    List<String> randomShortSentences;

    public static CourseSpokenChallenageFrag newInstance(ArticleSentenceEntity entity) {
        CourseSpokenChallenageFrag fragment = new CourseSpokenChallenageFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SENTENCE, entity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void refreshView(Result result) {
        if (entity == null) return;
        List<WordResultEntity> list = new ArrayList<>();
        // Regex matches are walked in step with the scored words: the i-th score colours the i-th
        // match. The loop stops at whichever runs out first.
        Pattern pattern = Pattern.compile("\\b([0-9a-zA-Z'’-]+)\\b");
        String content = entity.getEn();
        Matcher mather = pattern.matcher(content);
        // Expects the result to hold at least one sentence; only the first sentence is used.
        Sentence tmpSentence = result.sentences.get(0);
        int length = tmpSentence.words.size();
        for (int i = 0; i < length; i++) {
            Word word = tmpSentence.words.get(i);
            if (!mather.find()) break;
            int start = mather.start();
            int end = mather.end();
            int color;
            // For example, scores 20, 50 and 80 give red, no colour and green. Scores from 30 to
            // 70 are skipped, but their match is still consumed, so later words stay aligned.
            if (word.total_score < 30) {
                // 红色字体表示非常糟糕
                color = Color.RED;
            } else if (word.total_score > 70) {
                // 绿色字体表示非常好
                color = 0xff008f01;
            } else {
                continue;
            }
            // This local shadows the entity field for the rest of the loop body.
            WordResultEntity entity = new WordResultEntity();
            entity.startIndex = start;
            entity.endIndex = end;
            entity.color = color;
            list.add(entity);
        }
        SpannableString spannableString = SpannableUtils.setTextForeground(content, list);
        evalLayout.setVisibility(View.VISIBLE);
        wordsLayout.setVisibility(View.GONE);
        entity.setScore1(result.total_score);
        // The badge is hidden for a score of 0 or less. A score above 60 shows green and 60 or
        // below shows orange.
        tvEvalScore.setVisibility(result.total_score > 0 ? View.VISIBLE : View.GONE);
        tvEvalScore.setText(result.total_score + "");
        tvEvalScore.setTextColor(Color.WHITE);
        tvEvalScore.setBackgroundResource(result.total_score > 60 ? R.drawable.bg_round_green : R.drawable.bg_round_orange);
        sentenceEval.setText(spannableString);
    }

    public void resetView() {
        // A null layout means the view has not been created yet, so the reset does nothing.
        // Otherwise the same phrases are shuffled into a new order.
        if (evalLayout == null) return;
        evalLayout.setVisibility(View.GONE);
        wordsLayout.setVisibility(View.VISIBLE);
        Collections.shuffle(randomShortSentences);
        wordsLayout.setTags(randomShortSentences);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentActivity context = getActivity();
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.frag_course_spoken_challenage, null);
        }
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        initView();
        processData();
        return rootView;
    }

    private void initView() {
        sentenceChinese = rootView.findViewById(R.id.sentence_chinese);
        wordsLayout = rootView.findViewById(R.id.words_layout);
        sentenceSpecimen = rootView.findViewById(R.id.sentence_specimen);
        sentenceEval = rootView.findViewById(R.id.sentence_eval);
        tvEvalScore = rootView.findViewById(R.id.tv_eval_score);
        evalLayout = rootView.findViewById(R.id.eval_layout);
        entity = (ArticleSentenceEntity) getArguments().getSerializable(KEY_SENTENCE);

        sentenceChinese.setText(entity.getCn() + "");
        sentenceSpecimen.setText(entity.getEn() + "");
        evalLayout.setVisibility(View.GONE);
    }

    private void processData() {
        evalLayout.setVisibility(View.GONE);
        wordsLayout.setVisibility(View.VISIBLE);
        String[] words = StringUtils.getWordsList(entity.getEn());
        // With no words, the tags are left as they were.
        if (words == null) return;
        LinkedList<String> list = new LinkedList<>(Arrays.asList(words));
        randomShortSentences = new ArrayList<>();
        // 将单词随机分成 2~3 个一组的短语
        while (!list.isEmpty()) {
            // nextInt(2) gives 0 or 1, so each phrase takes 2 or 3 words. Each phrase starts with
            // a space.
            int size = new Random().nextInt(2) + 2;
            String tmp = "";
            if (list.size() > size) {
                for (int j = 0; j < size; j++) {
                    tmp += " " + list.poll();
                }
                randomShortSentences.add(tmp);
            } else {
                int remaining = list.size();
                for (int j = 0; j < remaining; j++) {
                    tmp += " " + list.poll();
                }
                randomShortSentences.add(tmp);
            }
        }
        // Shuffled so that the phrases no longer appear in sentence order.
        Collections.shuffle(randomShortSentences);
        wordsLayout.setTags(randomShortSentences);
    }

}
