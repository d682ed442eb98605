/*
 * Shows one dialogue sentence as a word challenge. The English text is split into words through
 * StringUtils.getSplitWordsInclude, and each word goes into a FlowLayout either as a word-sized
 * mask image or as plain text; tapping a word swaps it between the two forms in place. setResult
 * chooses whether that layout or the whole sentence (mWordsEn) is visible. It decides from the
 * content's result and from the isTip and isSpeeching flags, which callers change through setIsTip
 * and setIsSpeeching. Tapping a word in the whole sentence opens one shared ExtractWordDialog.
 */
package com.quaviza.activity.conversations;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.velviria.R;

import java.util.List;

public class ConversionChallengesFragment extends BaseFragment implements ExtractWordEditText.OnClickWordListener {

    ExtractWordEditText mWordsEn;
    FlowLayout mWordsLayout;
    TextView mWordsChinese;
    TextView tvRole;

    /**
     * Created on the first word tap and reused for every later tap.
     */
    private ExtractWordDialog extractWordDialog;
    private Content content;

    /**
     * Stores the content as a Parcelable under "content", the same key onCreate reads back.
     * Passing it as an argument lets the fragment get it back after the system recreates it.
     */
    public static ConversionChallengesFragment newInstance(Content content) {
        ConversionChallengesFragment fragment = new ConversionChallengesFragment();
        Bundle args = new Bundle();
        args.putParcelable("content", content);
        fragment.setArguments(args);
        return fragment;
    }

    public ConversionChallengesFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getParcelable("content");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // rootView is inflated only once, but the lookups, listener and initData below run on
        // every call. The fields therefore point at the current tree, and the word layout is
        // rebuilt each time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_conversation_challenges, container, false);
        }
        mWordsEn = (ExtractWordEditText) findViewById(R.id.words_en);
        mWordsLayout = (FlowLayout) findViewById(R.id.words_layout);
        mWordsChinese = (TextView) findViewById(R.id.words_chinese);
        tvRole = (TextView) findViewById(R.id.tvRole);
        mWordsEn.setOnClickWordListener(this);
        initData();
        tvRole.setVisibility(View.VISIBLE);
        return rootView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // is_join is true only for English text shorter than 180 characters: 179 gives true, 180
        // gives false.
        content.setIs_join(content.en.length() < 180);
        mWordsChinese.setText(content.cn);
        // dp3 and dp4 set the right and bottom margins of every word view built by getImageView
        // and getEditText.
        dp3 = DensityUtil.dip2px(this, 3);
        dp4 = DensityUtil.dip2px(this, 4);
        courseEnSp = DensityUtil.dip2px(this, 16);
        setResult();
    }

    int dp3;
    int dp4;
    int courseEnSp;

    /**
     * With no content or empty English text nothing is rebuilt, and the flow layout keeps its
     * current children.
     */
    private void initData() {
        if (content != null && !TextUtils.isEmpty(content.en)) {
            StringUtils.getSplitWordsInclude(content.en, new SimpleSubscriber<List<BaseWord>>() {
                @Override
                public void onNext(List<BaseWord> baseWords) {
                    displayWords(baseWords);
                }
            });
        }
    }

    private void displayWords(List<BaseWord> baseWords) {
        if (baseWords == null || baseWords.isEmpty()) {
            return;
        }
        // Clearing first means a rebuild triggered by setIsSpeeching replaces the words instead of
        // appending a second copy.
        mWordsLayout.removeAllViews();
        // Words can appear as text only while the stored course_repeat_diff is 0, its default; any
        // other value masks every word.
        int courseRepeatDiff = SPUtil.get("course_repeat_diff", 0);
        int count = baseWords.size();
        for (int i = 0; i < count; i++) {
            View v;
            boolean is_hide = courseRepeatDiff == 0;
            // Picks which positions stay readable. With 6 words or fewer, none do; with 7 words,
            // indices 0 and 1; with 13, indices 0, 1, 11 and 12; with 21, indices 0, 1, 2, 18, 19
            // and 20.
            boolean is_match = (count > 6 && (i < 2)) || (count >= 13 && (i >= count - 2))
                    || (count >= 21 && (i < 3 || i >= count - 3));
            if (is_hide && is_match) {
                v = getEditText(baseWords.get(i).en, i);
            } else {
                v = getImageView(baseWords.get(i).en);
            }
            mWordsLayout.addView(v);
        }
    }


    /**
     * Measures the word at a 21dp text size and sizes the mask to that width and to the font's
     * top-to-bottom height, so the mask fills the space the text would take. The word is kept in
     * the tag so a tap can restore it.
     */
    private View getImageView(String str) {
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.dip2px(context, 21));
        float width = textPaint.measureText(str);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int height = (int) Math.ceil(fm.bottom - fm.top);
        ImageView imageView = new ImageView(getActivity());
        // With MATRIX and the default identity matrix, the drawable is drawn unscaled from the
        // top-left and clipped to the word-sized bounds.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageResource(R.drawable.svg_mask);
        imageView.setPadding(0, 0, 0, 0);
        imageView.setTag(str);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        layoutParams.width = (int) width;
        layoutParams.height = height;
        imageView.setLayoutParams(layoutParams);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The new view goes back in at the same index, so the word order stays the
                    // same after the swap.
                    int index = mWordsLayout.indexOfChild(view);
                    mWordsLayout.removeViewAt(index);
                    String tag = (String) view.getTag();
                    mWordsLayout.addView(getEditText(tag, index), index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return imageView;

    }

    /**
     * Builds the readable form of a word from item_tv_word at 21dp, the same size getImageView
     * measures with. The position passed in becomes the view id, and tapping the view turns it
     * back into a mask, reading the word from its text.
     */
    private TextView getEditText(String str, int id) {
        TextView textView = (TextView) View.inflate(context, R.layout.item_tv_word, null);
        textView.setId(id);
        textView.setText(str);
        textView.setPadding(0, 0, 0, 0);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    int index = mWordsLayout.indexOfChild(view);
                    mWordsLayout.removeViewAt(index);
                    String tag = ((TextView) view).getText().toString();
                    mWordsLayout.addView(getImageView(tag), index);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return textView;
    }

    /**
     * Even numbers get the first label with a blue background, and odd numbers get the second with
     * orange: 0 and 2 give role A, 3 gives role B. Nothing happens before the view exists.
     */
    public void setTvRole(int num) {
        if (tvRole == null) return;
        tvRole.setText(num % 2 == 0 ? "角色A" : "角色B");
        tvRole.setBackgroundResource(num % 2 == 0 ? R.drawable.bg_rb_blue_r10 : R.drawable.bg_rb_orange_r10);
    }

    public void setResult() {
        if (content == null) {
            return;
        }
        // The whole sentence shows when there is a result or a tip is requested, but never while
        // speeching. For example, with no result, isTip true and isSpeeching false, the sentence
        // shows; with isSpeeching true, the word layout shows.
        if ((content.getResult() != null || isTip) && !isSpeeching) {
            // The text comes from SpannableUtils, built from the English sentence and the result.
            mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.getResult()));
            mWordsLayout.setVisibility(View.GONE);
            mWordsEn.setVisibility(View.VISIBLE);
        } else {
            mWordsLayout.setVisibility(View.VISIBLE);
            mWordsEn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickWord(String mEn, ExtractWordEditText mEt, float x, float y) {
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }

        if (!"".equals(mEn)) {
            extractWordDialog.show(mEn);
            extractWordDialog.setOnDismissListener(di -> {
                mWordsEn.requestFocus();
                mWordsEn.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            mEt.requestFocus();
            mEt.setFocusable(false);
        }
    }


    /**
     * Writing this field directly does not refresh the views; setIsTip does.
     */
    public boolean isTip = false;

    public void setIsTip(boolean isTip) {
        this.isTip = isTip;
        setResult();
    }

    private boolean isSpeeching;

    /**
     * Turning speeching on rebuilds the word layout, so masks are laid out again by the rules in
     * displayWords. setResult then shows the layout instead of the sentence.
     */
    public void setIsSpeeching(boolean isSpeeching) {
        this.isSpeeching = isSpeeching;
        if (isSpeeching) {
            initData();
        }
        setResult();
    }
}
