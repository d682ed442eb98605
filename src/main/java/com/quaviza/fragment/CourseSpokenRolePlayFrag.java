package com.quaviza.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.adapter.SpokenSessionAdapter;
import com.quaviza.entity.ArticleSentenceEntity;
import com.quaviza.entity.ArticleSessionEntity;
import com.quaviza.entity.WordEntity;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CourseSpokenRolePlayFrag extends BaseFragment implements View.OnClickListener {

    private static final String KEY_SESSION = "sessionEntity";
    private View rootView;
    private Activity context;
    private SpokenSessionAdapter adapter;
    private CheckedTextView fabChange;
    private List<ArticleSentenceEntity> sentenceEntities;
    /**
     * The user plays B by default, and resetRole returns to B.
     */
    private ROLE role = ROLE.B;
    private int scoreA;
    private int scoreB;
    private static final int PASS_LIMIT_SCORE = 60;

    /**
     * 自己所扮演的角色
     */
    public static enum ROLE {
        A, B
    }

    public static CourseSpokenRolePlayFrag newInstance(ArticleSessionEntity sessionEntity) {
        CourseSpokenRolePlayFrag fragment = new CourseSpokenRolePlayFrag();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_SESSION, sessionEntity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        if (rootView == null) {
            rootView = View.inflate(context, R.layout.fragment_spoken_roleplay, null);
        }
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        initView();
        return rootView;
    }

    public ROLE getROLE() {
        return role;
    }

    public void toggleRole() {
        if (role == ROLE.A) {
            role = ROLE.B;
        } else {
            role = ROLE.A;
        }
    }

    public void resetRole() {
        role = ROLE.B;
    }

    public void refreshUI(ROLE role) {
        int index = 0;
        // The mapping is the opposite of the list order: role A selects row 1 and role B selects
        // row 0, while sentence A sits at 0 and B at 1.
        switch (role) {
            case A:
                index = 1;
                break;
            case B:
                index = 0;
                break;
        }
        adapter.setSelectedSingle(index);
    }

    /**
     * 记录评测结果
     */
    public void setEvalValue(ROLE role, Result result, String armSrc) {
        // A null result is ignored and the earlier score for that role is kept.
        if (result == null) return;
        // Role A writes to sentence 0 and role B to sentence 1. Both must have been loaded,
        // otherwise get throws.
        switch (role) {
            case A:
                scoreA = result.total_score;
                sentenceEntities.get(0).setScore2(scoreA);
                sentenceEntities.get(0).setArmSrc(armSrc);
                sentenceEntities.get(0).setResult(caculateCorate(result, sentenceEntities.get(0).getEn()));
                break;
            case B:
                scoreB = result.total_score;
                sentenceEntities.get(1).setArmSrc(armSrc);
                sentenceEntities.get(1).setScore2(scoreB);
                sentenceEntities.get(1).setResult(caculateCorate(result, sentenceEntities.get(1).getEn()));
                break;
        }
    }

    /**
     * 计算每个单词的正确率
     */
    private List<WordEntity> caculateCorate(Result result, String content) {
        List<WordEntity> scoreArr = new ArrayList<>();
        // An empty result yields an empty list.
        if (result.sentences.size() == 0) return scoreArr;
        Pattern pattern = Pattern.compile("\\b([0-9a-zA-Z'’-]+)\\b");
        Matcher mather = pattern.matcher(content);
        Sentence tmpSentence = result.sentences.get(0);
        int length = tmpSentence.words.size();
        // The matcher only limits the count to the sentence's tokens; the word text and score come
        // from the evaluation.
        for (int i = 0; i < length; i++) {
            Word word = tmpSentence.words.get(i);
            if (!mather.find()) break;
            WordEntity scoreEntity = new WordEntity(word.content, word.total_score, true);
            scoreArr.add(scoreEntity);
        }
        return scoreArr;
    }

    /**
     * 判断是否闯关通过
     */
    public boolean checkIsPass() {
        // Integer division applies: (59 + 60) / 2 = 59 fails and (60 + 61) / 2 = 60 passes. Scores
        // are 0 until recorded and resetRole does not clear them.
        return (scoreA + scoreB) / 2 >= PASS_LIMIT_SCORE;
    }

    private void initView() {
        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SpokenSessionAdapter(SpokenSessionAdapter.DISP_TYPE.EN);
        recyclerview.setAdapter(adapter);
        sentenceEntities = new ArrayList<>();
        // On any failure here the list stays empty or partial and is still bound to the adapter.
        try {
            ArticleSessionEntity sessionEntity = (ArticleSessionEntity) getArguments().getSerializable(KEY_SESSION);
            sentenceEntities.add(sessionEntity.getSentenceA());
            sentenceEntities.add(sessionEntity.getSentenceB());
        } catch (Exception e) {
        }
        adapter.bindData(true, sentenceEntities);
        fabChange = rootView.findViewById(R.id.fab_change);
        fabChange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_change:
                fabChange.toggle();
                // When checked, rows show Chinese and the label reads "中"; otherwise they show
                // English.
                adapter.setDispType(fabChange.isChecked() ? SpokenSessionAdapter.DISP_TYPE.CH : SpokenSessionAdapter.DISP_TYPE.EN);
                fabChange.setText(fabChange.isChecked() ? "中" : "英");
                break;

        }
    }

}
