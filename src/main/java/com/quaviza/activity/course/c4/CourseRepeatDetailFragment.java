/*
 * Shows one course sentence: the English text in a tappable word view, its Chinese translation
 * and, once a result exists, highlighted text with a score badge. newInstance stores the Content
 * in the arguments, onCreate reads it back, and onActivityCreated renders it into views that
 * onCreateView has already bound. setResult lets the owner re-render after new scoring. Tapping a
 * word opens a reused ExtractWordDialog, and tapping off any word closes it.
 */
package com.quaviza.activity.course.c4;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;

import java.text.MessageFormat;

public class CourseRepeatDetailFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener {

    private Content content;
    ExtractWordEditText mWordsEn;

    TextView mWordsChinese;

    TextView mScore;

    public static CourseRepeatDetailFragment newInstance(Content content) {
        CourseRepeatDetailFragment fragment = new CourseRepeatDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key must match the one used in newInstance; a fragment created without those
        // arguments fails here.
        content = getArguments().getParcelable("content");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An existing rootView is returned as is, so inflation, view binding and listener wiring
        // run only once per fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_course_repeat_detail, container, false);
            mWordsEn = rootView.findViewById(R.id.words_en);
            mWordsChinese = rootView.findViewById(R.id.words_chinese);
            mScore = rootView.findViewById(R.id.score);
           mWordsEn.setOnClickWordListener(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null or empty result means the sentence is not yet scored, so plain text is shown and
        // the score badge is left untouched.
        if (content.result == null || content.result.isEmpty()) {
            mWordsEn.setText(content.en);
        } else {
            mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.result));
            setScoreText();
        }
        // The flag is true only for English text shorter than 180 characters: 179 gives true, 180
        // gives false.
        content.setIs_join(content.en.length() < 180);
        mWordsChinese.setText(content.cn);
    }

    private void setScoreText() {
        if (content == null)
            return;
        // Thresholds on score1: 59 shows orange Bad, 60 to 79 shows green Good, and 80 or more
        // shows green Great.
        if (content.score1 < 60) {//bad
            mScore.setBackgroundResource(R.drawable.round_background_orange);
            mScore.setText(MessageFormat.format("{0}分 Bad!", content.score1));
        } else if (content.score1 < 80) {//good
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(MessageFormat.format("{0}分 Good!", content.score1));
        } else {//great
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(MessageFormat.format("{0}分 Great!", content.score1));
        }
        AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, mScore, 0);
    }
    /**
     * Reads the result through getResult() and needs the views bound, so it must be called after
     * onCreateView.
     */
    public void setResult() {
        mWordsEn.setText(SpannableUtils.setTextForeground(content.en,content.getResult()));
        setScoreText();
    }
    private ExtractWordDialog extractWordDialog;
    @Override
    public void onClickWord(String word, ExtractWordEditText ewe, float downX, float downY) {
        // Created lazily on the first tap and reused for every later tap.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }

        // An empty word means the tap missed every word, so the dialog is closed instead.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
            // On dismiss the English view takes focus and then loses focusability.
            extractWordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mWordsEn.requestFocus();
                    mWordsEn.setFocusable(false);

                }
            });
        } else {
            extractWordDialog.dismiss();

            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }
}
