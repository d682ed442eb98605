/*
 * Binds search results, each a ProgramDetailItem, into the same item_program_recycler layout as
 * the program list, fetching child views through the base holder on each bind. The caller sets
 * keyWords to highlight matches in titles and calls setCatType to control play-state marking. Both
 * are read at bind time, so a change shows once rows are rebound. There is no edit mode, billing
 * label, word count, read-history coloring or star binding here, and the click_num view shows hit
 * counts.
 */
package com.quaviza.activity.boutique.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.VipNoAdsDialog;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class ProgramSearchAdapter extends BaseArrayRecyclerAdapter<ProgramDetailItem> {
    /**
     * Set to the playing row's position during bind and reset to -1 when nothing plays. Binding
     * any other row leaves it unchanged.
     */
    public int currentPlayPosition = -1;
    private final Boolean isHidePic;
    /**
     * Defaults to 0, so play marking stays on until setCatType passes 5 or more.
     */
    private int catType;
    private final LocalPlayerBinding player;
    private final int blueColor;
    /**
     * Null or empty turns title highlighting off.
     */
    public String keyWords;

    public ProgramSearchAdapter() {
        super();
        isHidePic = SPUtil.get("setting_hide_picture", Boolean.valueOf(false));
        player = BaseApplication.getInstance().player;
        blueColor = BaseApplication.getThemeColor(R.color.title_background);
    }

    public void setCatType(int catType) {
        this.catType = catType;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_program_recycler;
    }


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, ProgramDetailItem programDetailItem, int position) {
        // Views are looked up by id through the base holder on every bind. Because rows are
        // reused, each view's visibility is set on every path below.
        CheckBox mCheckBox = (CheckBox) holder.obtainView(R.id.checkBox);
        AudioStateImageView mIvPlay = (AudioStateImageView) holder.obtainView(R.id.iv_play);
        View mLeftLayout = holder.obtainView(R.id.left_layout);
        View mFree = holder.obtainView(R.id.free);
        ImageView mImage = (ImageView) holder.obtainView(R.id.image);
        TextView mCostTv = (TextView) holder.obtainView(R.id.cost_tv);
        TextView mTitle = (TextView) holder.obtainView(R.id.title);
        TextView mTime = (TextView) holder.obtainView(R.id.time);
        TextView mClickNum = (TextView) holder.obtainView(R.id.click_num);
        TextView mMp3TimeLen = (TextView) holder.obtainView(R.id.mp3_time_len);
        TextView mIsOffline = (TextView) holder.obtainView(R.id.isOffline);
        TextView tvSize = (TextView) holder.obtainView(R.id.size);
        ImageView ivCloseAd = (ImageView) holder.obtainView(R.id.iv_close_ad);

        boolean isShowThumb = false;
        mIvPlay.isRegistBroadcast = false;
        ivCloseAd.setVisibility(View.GONE);
        ivCloseAd.setOnClickListener(v -> {
            VipNoAdsDialog dialog = new VipNoAdsDialog(v.getContext());
            dialog.show();
        });
        // 标题的图片
        if (!TextUtils.isEmpty(programDetailItem.thumb) && !isHidePic) {
            isShowThumb = true;
        }
        // 设置显示的值
        if (!TextUtils.isEmpty(keyWords)) {
            // SpannableUtils.keywordsHighlight marks the matches of keyWords inside the title.
            mTitle.setText(SpannableUtils.keywordsHighlight(programDetailItem.title, keyWords));
        } else {
            mTitle.setText(programDetailItem.title);
        }
        mTime.setText(programDetailItem.updatetime);
        // Size is shown whatever the mode, e.g. "12" becomes "12M"; an empty or "0" size hides it.
        if (!TextUtils.isEmpty(programDetailItem.mp3size) && !"0".equals(programDetailItem.mp3size)) {
            tvSize.setText(String.format("%sM", programDetailItem.mp3size));
            tvSize.setVisibility(View.VISIBLE);
        } else {
            tvSize.setVisibility(View.GONE);
        }
        // 计费逻辑

        mFree.setVisibility(View.GONE);
        mTitle.setLines(1);
        mTitle.setMaxLines(2);



        if (isShowThumb) {
            mImage.getLayoutParams().width = Utils.dp2px(80);
            mImage.setVisibility(View.VISIBLE);
            Images.getInstance().display(programDetailItem.thumb, mImage);
        } else {
            mImage.getLayoutParams().width = 1;
            mImage.setVisibility(View.INVISIBLE);


        }


        //人数
        if (TextUtils.isEmpty(programDetailItem.hits) || "0".equals(programDetailItem.hits)) {
            mClickNum.setVisibility(View.GONE);
        } else {
            mClickNum.setText(programDetailItem.hits);
            mClickNum.setVisibility(View.VISIBLE);
        }
        //时长
        if (!TextUtils.isEmpty(programDetailItem.mp3len) && !"0".equals(programDetailItem.mp3len)) {
            mMp3TimeLen.setText(programDetailItem.mp3len);
            mMp3TimeLen.setVisibility(View.VISIBLE);
        } else {
            mMp3TimeLen.setVisibility(View.GONE);
        }


        // The checkbox is always hidden here, but isCheck is still applied.
        mCheckBox.setVisibility(View.GONE);
        mCheckBox.setChecked(programDetailItem.isCheck);
        if (catType < 5) {
            String musicId = player.getCurMusicId();
            // Only play state 2 with a nonempty current id marks the matching row with its
            // indicator and the blue title. Every other row here gets the primary text color. With
            // catType 5 or above, neither the indicator nor the title color is set.
            if (!TextUtils.isEmpty(musicId) && player.getPlayState() == 2) {
                if (programDetailItem.id.equals(musicId) && player.getPlayState() == 2) {
                    mIvPlay.setVisibility(View.VISIBLE);
                    currentPlayPosition = position;
                    mTitle.setTextColor(blueColor);
                } else {
                    mIvPlay.setVisibility(View.GONE);
                    mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                }
            } else {
                currentPlayPosition = -1;
                mIvPlay.setVisibility(View.GONE);
                mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            }
        }

    }
}
