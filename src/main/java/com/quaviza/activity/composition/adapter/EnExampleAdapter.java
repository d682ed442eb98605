/*
 * Shows the example passages of a composition as rows of tappable text and scaled images, with an
 * optional last row holding the analysis and comment. When analyze is non-empty, getItemCount adds
 * one position past the data, getItemViewType marks it BOTTOM_TYPE and bindView gives it its own
 * layout. onBindHolder tests the same condition first and returns after filling that row. Tapping
 * a word in a text row calls onClickWord, which shows or hides one shared word dialog.
 */
package com.quaviza.activity.composition.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaviza.activity.composition.entity.CompositionDetailEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.ExtractWordTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EnExampleAdapter extends BaseArrayRecyclerAdapter<CompositionDetailEntity.QuestionBean> implements ExtractWordTextView.OnClickWordListener {

    private static final int BOTTOM_TYPE = 10;
    private ExtractWordDialog extractWordDialog;
    /**
     * Analysis text for the extra bottom row; an empty value turns that row off in every method.
     */
    private final String analyze;
    /**
     * Width each image is stretched to: screen width minus 24dp, e.g. 1080 px minus 72 px at
     * density 3 gives 1008.
     */
    private final int imageWight;
    private Context context;
    private Pattern pattern;
    private final String comment;

    public EnExampleAdapter(Context context) {
        this(context, "", "");
    }

    public EnExampleAdapter(Context context, String analyze, String comment) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        this.imageWight = outMetrics.widthPixels - DensityUtil.dip2px(context, 24);
        this.context = context;
        this.analyze = analyze;
        this.comment = comment;
        // Matches a fixed heading phrase followed by one of ten listed characters; each match is
        // underlined in the analysis text.
        pattern = Pattern.compile("高分句型[一\u4E8C\u4E09\u56DB\u4E94\u516D\u4E03\u516B\u4E5D\u5341]");
    }

    @Override
    public void onBindHolder(ViewHolder holder, CompositionDetailEntity.QuestionBean question, int position) {
        // The position equal to the base count is the extra row added by getItemCount, so it is
        // tested before question is used.
        if (position == super.getItemCount() && !TextUtils.isEmpty(analyze)) {
            TextView s = (TextView) holder.obtainView(R.id.analyze);
            TextView c = (TextView) holder.obtainView(R.id.comment);
            // Each line break becomes "\n\r" so the "\r" after it can carry a spacing image
            // without covering visible text. For example, "ab\ncd" becomes "ab\n\rcd" with a break
            // recorded at index 2.
            String html = analyze.replace("\n", "\n\r");
            int index = html.indexOf("\n\r");
            List<Integer> indexList = new ArrayList<>();
            if (index != -1) {
                indexList.add(index);
            }
            while (index != -1) {
                // Searching from index + 2 skips the pair just found, so each break is recorded
                // once.
                index = html.indexOf("\n\r", index + 2);
                if (index != -1) {
                    indexList.add(index);
                }
            }
            float height = s.getLineHeight();
            SpannableString spannable = new SpannableString(html);
            Drawable drawableSpace = ContextCompat.getDrawable(context, R.drawable.paragraph_space);//段落间距为10dp
            // The image is one pixel wide and about a line tall plus 10dp, so it adds vertical
            // space between paragraphs but no width.
            drawableSpace.setBounds(0, 0, 1, (int) (height / 1.2 + 10 * context.getResources().getDisplayMetrics().density));
            for (int ix : indexList) {
                // The span covers only the "\r" at ix + 1, e.g. positions 3 to 4 in "ab\n\rcd".
                spannable.setSpan(
                        new ImageSpan(drawableSpace), ix + 1,
                        ix + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            Matcher matcher = pattern.matcher(html);
            while (matcher.find()) {
                spannable.setSpan(new UnderlineSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            s.setText(spannable);
            c.setText(comment);

            return;
        }
        ExtractWordTextView tv = (ExtractWordTextView) holder.obtainView(R.id.cn);
        ImageView img = (ImageView) holder.obtainView(cn.smssdk.R.id.image);
        // Rows without text hide the text view; because holders are reused, the other branch sets
        // VISIBLE again explicitly.
        if (TextUtils.isEmpty(question.cn)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // Gravity code 1 gives centered bold text, 2 end-aligned text and any other value
            // start-aligned text. Bold is set in every branch so a reused holder never keeps an
            // earlier style.
            if (question.gravity == 1) {
                tv.setGravity(Gravity.CENTER);
                tv.getPaint().setFakeBoldText(true);
            } else if (question.gravity == 2) {
                tv.setGravity(Gravity.END);
                tv.getPaint().setFakeBoldText(false);
            } else {
                tv.setGravity(Gravity.START);
                tv.getPaint().setFakeBoldText(false);
            }
            tv.setText(SpannableUtils.getExamHtmlText(question.cn));
            tv.setOnClickWordListener(this);
        }

        if (question.img == null) {
            img.setVisibility(View.GONE);
        } else {
            img.setVisibility(View.VISIBLE);
            Images.getInstance().display(question.img.url, img);
            if (imageWight != 0) {
                try {
                    // Keeps the source aspect ratio: a 500 by 250 image at width 1008 gets height
                    // 504.
                    double imgH = imageWight / (double) question.img.width * (double) question.img.height;
                    // A height of zero leaves the existing layout params untouched.
                    if (imgH != 0) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) img.getLayoutParams();
                        lp.height = (int) imgH;
                        lp.width = imageWight;
                        img.setLayoutParams(lp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView v) {
        if (v.getContext() == null) return;
        // The dialog is built on the first tap and reused for every later one.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(v.getContext()).builder();
        }
        if (!TextUtils.isEmpty(word)) {
            extractWordDialog.show(word);
            // Dismissing the dialog clears the selected word in the tapped view.
            extractWordDialog.setOnDismissListener(dialog -> v.dismissSelected());
        } else {
            // An empty word closes any open dialog and drops the view's focus.
            extractWordDialog.dismiss();
            v.setFocusable(false);
        }
    }

    @Override
    public int getItemCount() {
        if (!TextUtils.isEmpty(analyze)) {
            // The extra position holds the analysis row.
            return super.getCount() + 1;
        }
        return super.getCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == super.getItemCount() && !TextUtils.isEmpty(analyze)) {
            return BOTTOM_TYPE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewType) {
        if (viewType == BOTTOM_TYPE) {
            return R.layout.item_en_example_bottom;
        } else {
            return R.layout.item_en_example;
        }
    }
}
