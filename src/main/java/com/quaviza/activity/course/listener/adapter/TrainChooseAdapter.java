/*
 * Renders the options of one multiple-choice question in a RecyclerView. Options show either as
 * lettered text rows or, for types 21 and 14, as lettered pictures sized from the given width. The
 * question type is fixed at construction and picks the layout, the view size and the set of
 * background drawables. Until setCurrentSelectPosition is called, every option shows its letter on
 * a plain background. After that, onBindHolder and bindPictureView mark the correct option green
 * and a wrongly picked option red, both using isRight to compare each position with the first
 * character of answer.
 */
package com.quaviza.activity.course.listener.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrainChooseAdapter extends BaseArrayRecyclerAdapter<String> {
    private int type;
    private String answer;
    /**
     * Index of the option the user picked; -1 means nothing is picked yet, so no right or wrong
     * marks are drawn.
     */
    private int currentSelectPosition = -1;
    private final int colorGreen;
    private final int colorRed;
    private final float strokeWidth;
    private final Drawable drawableWhite, drawableGreen, drawableRed;
    private final RequestOptions options;
    private int itemWidth, itemHeight;

    public TrainChooseAdapter(int type, String answer, int itemWidth) {
        this.type = type;
        this.answer = answer;
        this.itemWidth = itemWidth;
        // Pictures keep a 5:4 width-to-height ratio using integer division, e.g. width 300 gives
        // height 240.
        this.itemHeight = itemWidth * 4 / 5;
        options = new RequestOptions().dontAnimate();
        colorGreen = ContextCompat.getColor(BaseApplication.getInstance(), R.color.skin_text_green);
        colorRed = ContextCompat.getColor(BaseApplication.getInstance(), R.color.red);
        // Types 22 and 27 use the inner-rounded drawable set and every other type uses the
        // outer-rounded set; the drawables are fetched once and shared by all rows.
        if (type == 22 || type == 27) {
            drawableGreen = BaseApplication.getThemeDrawable(R.drawable.skin_green_stroke_inner_round_8);
            drawableRed = BaseApplication.getThemeDrawable(R.drawable.skin_red_stroke_inner_round_8);
            drawableWhite = BaseApplication.getThemeDrawable(R.drawable.skin_background_inner_8);
        } else {
            drawableGreen = BaseApplication.getThemeDrawable(R.drawable.skin_green_stroke_outer_round_8);
            drawableRed = BaseApplication.getThemeDrawable(R.drawable.skin_red_stroke_outer_round_8);
            drawableWhite = BaseApplication.getThemeDrawable(R.drawable.skin_background_out_8);
        }
        // Border width for picture options: 2dp converted to pixels for the device density.
        strokeWidth = DensityUtil.dip2px(BaseApplication.getInstance(), 2);
    }

    public void setCurrentSelectPosition(int currentSelectPosition) {
        this.currentSelectPosition = currentSelectPosition;
        // Rebinds every row, not just the old and new choice, because the correct option also
        // turns green once any choice is made. The non-null payload string asks RecyclerView to
        // rebind the existing holders.
        notifyItemRangeChanged(0, getCount(), "dd");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        // Picture layouts get their size here, once per holder, so recycled holders keep it and
        // binding never has to set it.
        if (type == 21 || type == 14) {
            View wordPic = viewHolder.obtainView(R.id.word_pic);
            ViewGroup.LayoutParams params = wordPic.getLayoutParams();
            params.height = itemHeight;
            params.width = itemWidth;
            wordPic.requestLayout();
        }
        return viewHolder;
    }

    @Override
    public int bindView(int viewtype) {
        if (type == 21 || type == 14) {
            return R.layout.item_recite_option_pic_exam;
        }
        return R.layout.item_training_choose;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String str, int position) {
        if (type == 21 || type == 14) {
            bindPictureView(holder, str, position);
            return;
        }
        TextView word = holder.obtainView(R.id.item_index);
        TextView desc = holder.obtainView(R.id.item_desc);
        ImageView rightImg = holder.obtainView(R.id.isRight);
        LinearLayout root_layout = holder.obtainView(R.id.root_layout);
        // Letters follow position through char codes: 65 is 'A', so position 2 shows "C.".
        word.setText(String.format("%s.", (char) (position + 65)));
        desc.setText(getDesc(str));
        boolean isRight = isRight(position);
        // Once any option is picked, the correct one is marked even if the user picked another.
        // E.g. with answer "C" and pick 1, row 2 turns green, row 1 turns red and the rest stay
        // plain.
        if (currentSelectPosition != -1 && isRight) {//回答正确
            word.setVisibility(View.GONE);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(R.drawable.ic_hearing_working_right);
            ViewCompat.setBackground(root_layout, drawableGreen);
        } else if (currentSelectPosition == position && !isRight) {//回答错误
            word.setVisibility(View.GONE);
            rightImg.setVisibility(View.VISIBLE);
            rightImg.setImageResource(R.drawable.ic_hearing_working_error);
            ViewCompat.setBackground(root_layout, drawableRed);
        } else {
            // The default branch restores letter, icon and background because holders are recycled
            // and may still carry marks from an earlier bind.
            word.setVisibility(View.VISIBLE);
            rightImg.setVisibility(View.GONE);
            ViewCompat.setBackground(root_layout, drawableWhite);
        }
    }

    private void bindPictureView(ViewHolder holder, String str, int position) {
        RoundedImageView picView = holder.obtainView(R.id.word_pic);
        ImageView rightImg = holder.obtainView(R.id.isRight);
        TextView word = holder.obtainView(R.id.position);
        word.setText(String.format("%s", (char) (position + 65)));
        boolean isRight = isRight(position);
        if (currentSelectPosition != -1 && isRight) {//回答正确
            rightImg.setVisibility(View.VISIBLE);
            word.setVisibility(View.GONE);
            picView.setBorderColor(colorGreen);
            picView.setBorderWidth(strokeWidth);
            rightImg.setImageResource(R.drawable.ic_hearing_working_right);
        } else if (currentSelectPosition == position && !isRight) {//回答错误
            rightImg.setVisibility(View.VISIBLE);
            word.setVisibility(View.GONE);
            picView.setBorderColor(colorRed);
            picView.setBorderWidth(strokeWidth);
            rightImg.setImageResource(R.drawable.ic_hearing_working_error);
        } else {
            // A zero border width removes any colored outline that a recycled holder kept from a
            // previous bind.
            picView.setBorderWidth(0f);
            rightImg.setVisibility(View.GONE);
            word.setVisibility(View.VISIBLE);
        }
        // The option string is the image source; dontAnimate keeps Glide from running a transition
        // on every rebind.
        Glide.with(BaseApplication.getInstance()).load(str).apply(options).into(picView);
    }

    private String getDesc(String desc) {
        if (TextUtils.isEmpty(desc)) {
            return "";
        }
        // "T" and "F" map to the Chinese words for "matches" and "does not match"; other text
        // shows as is, and null or empty text shows nothing.
        if ("T".equals(desc)) {
            return "相符";
        } else if ("F".equals(desc)) {
            return "不相符";
        }
        return desc;
    }

    public boolean isRight(int position) {
        // Only the first character of answer counts, compared as a char code with the option
        // letter: answer "B" is right only at position 1.
        return answer.charAt(0) == position + 65;
    }
}
