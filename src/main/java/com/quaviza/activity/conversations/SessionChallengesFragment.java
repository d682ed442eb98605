/*
 * Shows one sentence of a conversation as a row of covered word tiles that the learner can tap
 * open one at a time. Once a result exists or the hint is on, it switches to a styled text readout
 * with a score badge. Content comes in through newInstance's arguments and is read in onCreate.
 * onCreateView binds the views and starts splitting the English text into words, and
 * onActivityCreated fills the translation, pixel sizes and first display. setResult reads the
 * isTip and isSpeeching flags to pick the tile layout or the text view, and setIsTip and
 * setIsSpeeching change those flags from outside and refresh the display.
 */
package com.quaviza.activity.conversations;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.Content;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.AnimationUtilsJK;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.List;

public class SessionChallengesFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener, View.OnClickListener {

    ExtractWordEditText mWordsEn;
    ImageView mIcHelp;
    FlowLayout mWordsLayout;
    TextView mWordsChinese;
    TextView mScore;
    private Content content;
    private ExtractWordDialog extractWordDialog;
    /**
     * True while the hint bulb is on; setResult then shows the full sentence even before a result
     * exists.
     */
    private boolean isTip = false;

    /**
     * The Content is stored under the key "content", and onCreate reads it back with the same key,
     * so both places must change together.
     */
    public static SessionChallengesFragment newInstance(Content content) {
        SessionChallengesFragment fragment = new SessionChallengesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getParcelable("content");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated tree is kept across calls, but views are looked up and listeners set again
        // on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_session_challenges, container, false);
        }
        mWordsEn = (ExtractWordEditText) findViewById(R.id.words_en);
        mIcHelp = (ImageView) findViewById(R.id.ic_help);
        mWordsLayout = (FlowLayout) findViewById(R.id.words_layout);
        mWordsChinese = (TextView) findViewById(R.id.words_chinese);
        mScore = (TextView) findViewById(R.id.score);

        mWordsEn.setOnClickWordListener(this);
        mIcHelp.setOnClickListener(this);

        initData();

        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is true only when the English text has fewer than 180 characters.
        content.setIs_join(content.en.length() < 180);
        mWordsChinese.setText(content.cn);
        // dp3 and dp4 hold 3 and 4 dp in pixels; every tile uses twice dp3 as its right margin and
        // dp4 as its bottom margin.
        dp3 = DensityUtil.dip2px(this, 3);
        dp4 = DensityUtil.dip2px(this, 4);
        courseEnSp = DensityUtil.dip2px(this, 16);
        setResult();
    }

    private void initData() {
        // The split words arrive through the subscriber's onNext, which rebuilds the tile row.
        StringUtils.getSplitWordsInclude(content.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> baseWords) {
                displayWords(baseWords);
            }
        });
    }

    private void displayWords(List<BaseWord> baseWords) {
        // A null or empty list leaves the current tiles untouched.
        if (baseWords == null || baseWords.isEmpty()) return;
        // Old tiles are cleared first, so a rebuild, such as at speech start, covers every word
        // again.
        mWordsLayout.removeAllViews();
        // The difficulty setting defaults to 0 when unset, and only level 0 gets visible hint
        // words.
        int course_repeat_diff = SPUtil.get("course_repeat_diff", 0);
        final int size = baseWords.size();
        // For example, 8 words show indices 0 and 1; 13 words show 0, 1, 11 and 12; 21 words show
        // 0 to 2 and 18 to 20; 6 or fewer show none.
        for (int i = 0; i < size; i++) {
            // On the easiest level some words at the start and end stay visible as hints
            View view = course_repeat_diff == 0
                    && ((size > 6 && i < 2) || (size >= 13 && i >= size - 2) || (size >= 21 && (i < 3 || i >= size - 3)))
                    ? getEditText(baseWords.get(i).en, i)
                    : getImageView(baseWords.get(i).en);

            mWordsLayout.addView(view);
        }
    }

    private View getImageView(final String en) {
        final TextPaint tp = new TextPaint();
        // The word is measured at the same 21 dp size that getEditText uses, so the cover is sized
        // to the word it hides.
        tp.setTextSize(DensityUtil.dip2px(context, 21));

        float enWidth = tp.measureText(en);// 得到总体长度
        final Paint.FontMetrics fm = tp.getFontMetrics();
        double enHeight = Math.ceil(fm.bottom - fm.top);// 获得字符串文本的高度
        final ImageView view = new ImageView(getActivity());
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setImageResource(R.drawable.word_cover);
        view.setPadding(0, 0, 0, 0);
        // The word is kept in the tag because the cover image holds no text; the click handler
        // reads it back from there.
        view.setTag(en);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        layoutParams.width = (int) (enWidth);
        layoutParams.height = (int) (enHeight);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(v -> {
            try {
                // Tapping replaces the cover with a text tile at the same index, so word order is
                // kept.
                int i = mWordsLayout.indexOfChild(v);
                mWordsLayout.removeViewAt(i);
                String tag = (String) v.getTag();
                mWordsLayout.addView(getEditText(tag, i), i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return view;
    }

    private TextView getEditText(String en, int i) {
        TextView view = (TextView) View.inflate(context, R.layout.item_tv_word, null);
        // The id is the tile's index in the row at the time it is created.
        view.setId(i);
        view.setText(en);
        view.setPadding(0, 0, 0, 0);
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        view.setLayoutParams(layoutParams);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Tapping a revealed word swaps it back to a cover built from its text, in the
                    // same place.
                    int i = mWordsLayout.indexOfChild(v);
                    mWordsLayout.removeViewAt(i);
                    String en = ((TextView) v).getText().toString();
                    mWordsLayout.addView(getImageView(en), i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return view;
    }

    private void setScoreText() {
        // The badge is only filled when a result exists; with the hint on and no result, the
        // sentence shows without a score.
        if (content == null || content.result == null) {
            return;
        }
        // Bands are below 60 orange with Bad, 60 to 79 green with Good, and 80 and up green with
        // Great; for example, 75 gives "75分 Good!".
        if (content.score1 < 60) {
            mScore.setBackgroundResource(R.drawable.round_background_orange);
            mScore.setText(MessageFormat.format("{0}分 Bad!", content.score1));
        } else if (content.score1 < 80) {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(content.score1 + "分 Good!");
        } else {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(content.score1 + "分 Great!");
        }
        // The pop-in animation runs only when the badge is GONE, so a refresh while it already
        // shows does not replay it.
        if (mScore.getVisibility() == View.GONE) {
            AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, mScore, 0);
        }
    }

    public void setResult() {
        if (content == null) return;
        // Because && binds tighter, this reads as (no result and hint off) or speaking. During
        // speech the tiles always show; otherwise the text shows once a result exists or the hint
        // is on.
        if (content.getResult() == null && !isTip || isSpeeching) {
            mWordsLayout.setVisibility(View.VISIBLE);
            mWordsEn.setVisibility(View.GONE);
            mScore.setVisibility(View.GONE);
        } else {
            // The sentence text is styled from the result by SpannableUtils before it is shown.
            mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.getResult()));
            mWordsLayout.setVisibility(View.GONE);
            mWordsEn.setVisibility(View.VISIBLE);
            setScoreText();
        }
    }

    private boolean isSpeeching;

    @Override
    public void onClickWord(final String s, ExtractWordEditText ewe, float x, float y) {
        // The dialog is built on the first word tap and reused afterwards.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        // An empty word closes the dialog instead; both paths end with the text view focused and
        // then made non-focusable.
        if (!"".equals(s)) {
            extractWordDialog.show(s);
            // The dismiss listener is set again on each show, replacing the previous one.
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

    int dp3;
    int dp4;

    int courseEnSp;

    @Override
    public void onClick(View v) {
        // Only the help icon registers this listener, so any click here toggles the hint.
        setIsTip(!isTip);
    }

    public void setIsTip(boolean isTip) {
        this.isTip = isTip;
        setResult();
        // An orange bulb marks the hint as on, and a blue bulb marks it as off.
        if (isTip) {
            mIcHelp.setImageResource(R.drawable.ic_bulb_orange);
        } else {
            mIcHelp.setImageResource(R.drawable.ic_bulb_blue);
        }
    }

    public void setIsSpeeching(boolean isSpeeching) {
        this.isSpeeching = isSpeeching;
        // Starting speech splits the sentence again, so the tiles come back fully covered while
        // setResult forces the tile view; stopping only refreshes the display.
        if (isSpeeching) {
            initData();
        }
        setResult();
    }
}
