/*
 * Binds a mixed list of program entries and recommendation ads into rows of the
 * item_program_recycler layout, with a footer row supplied by the base adapter. A full bind
 * (onBindDefaultViewHolder) fills every view of a row. A bind with a non-empty payload list
 * refreshes only the checkbox and play indicator, so callers can update play state or edit mode
 * without reloading images. Both paths read the shared player and write currentPlayPosition. The
 * full bind then uses that field to decide which titles get read-history coloring. setEditMode
 * rebinds every row when the mode actually changes.
 */
package com.quaviza.activity.boutique.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.dialog.VipNoAdsDialog;
import com.quaviza.entity.IKekeAd;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.RecommendPic;
import com.quaviza.manager.PlayCostManage;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.quaviza.widget.audio.AudioStateImageView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProgramRecyclerAdapter extends OSCBaseRecyclerAdapter<IKekeAd> {
    /**
     * Position of the row last bound as the playing one, or -1. It is written during binding, so
     * it reflects the rows bound most recently, not a scan of the whole list. Binding a
     * non-playing row while something plays leaves it unchanged.
     */
    public int currentPlayPosition = -1;
    private boolean isEditMode = false;
    private PlayCostManage playCostManage;
    /**
     * When 0, ad rows show no banner image; any other value shows it.
     */
    private int isPicture;
    private boolean showStars;
    /**
     * Read once from the hide-picture setting at construction, so a later change to that setting
     * only affects adapters created afterwards.
     */
    private final Boolean isHidePic;
    /**
     * Play indicators and playing-title colors are only updated when this is below 5.
     */
    private int catType;
    private final ReadDbAdapter readDbAdapter;
    private final LocalPlayerBinding player;
    /**
     * Theme color given to the title of the playing row.
     */
    private final int blueColor;

    /**
     * ONLY_FOOTER tells the base adapter to end the list with a footer row. isPic, catType and
     * showStars fix how ad images, play marking and star ratings behave for this adapter's
     * lifetime.
     */
    public ProgramRecyclerAdapter(Context context, PlayCostManage playCostManage, int isPic, int catType, boolean showStars) {
        super(context, ONLY_FOOTER);
        this.playCostManage = playCostManage;
        this.isPicture = isPic;
        this.showStars = showStars;
        this.catType = catType;
        isHidePic = SPUtil.get("setting_hide_picture", Boolean.valueOf(false));
        readDbAdapter = ReadDbAdapter.getInstance();
        player = BaseApplication.getInstance().player;
        blueColor = BaseApplication.getThemeColor(R.color.title_background);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    /**
     * Rebinds all rows only on an actual change, so repeated calls with the same value do nothing.
     */
    public void setEditMode(boolean editMode) {
        if (isEditMode != editMode) {
            isEditMode = editMode;
            notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // Program rows and ad rows share this one layout and differ only in which child views the
        // bind shows.
        return new ProgramHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_recycler, parent, false));
    }

    /**
     * The payload contents are never inspected: any non-empty list means refresh only the checkbox
     * and play animation. An empty list, or a row whose item is not a program, falls back to the
     * full bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        if (holder instanceof ProgramHolder) {
            IKekeAd item = getItem(position);
            if (!(item instanceof ProgramDetailItem)) {
                onBindViewHolder(holder, position);
                return;
            }
            ProgramDetailItem programDetailItem = (ProgramDetailItem) item;
            ProgramHolder programHolder = (ProgramHolder) holder;
            programHolder.mIvPlay.isRegistBroadcast = false;
            if (isEditMode) {
                programHolder.mCheckBox.setVisibility(View.VISIBLE);
                programHolder.mIvPlay.setVisibility(View.GONE);
                // In edit mode a program whose app status is SUCCESS is shown checked and
                // disabled, so it cannot be toggled. Every other program mirrors its isCheck flag.
                if (programDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                    programHolder.mCheckBox.setChecked(true);
                    programHolder.mCheckBox.setEnabled(false);
                } else {
                    programHolder.mCheckBox.setEnabled(true);
                    programHolder.mCheckBox.setChecked(programDetailItem.isCheck);
                }
            } else {
                programHolder.mCheckBox.setVisibility(View.GONE);
                // isCheck is applied even while the box is hidden, so it is already correct when
                // edit mode turns back on.
                programHolder.mCheckBox.setChecked(programDetailItem.isCheck);
                if (catType < 5) {
                    String musicId = player.getCurMusicId();
                    // With a known track id and play state 2, the row whose id matches starts its
                    // animation and other rows stop theirs. Any other state stops the animation on
                    // this row and resets currentPlayPosition to -1.
                    if (!TextUtils.isEmpty(musicId) && player.getPlayState() == 2) {
                        if (programDetailItem.id.equals(musicId) && player.getPlayState() == 2) {
                            programHolder.mIvPlay.setVisibility(View.VISIBLE);
                            programHolder.mIvPlay.start();
                            currentPlayPosition = position;
                        } else {
                            programHolder.mIvPlay.setVisibility(View.GONE);
                            programHolder.mIvPlay.stop();
                        }
                    } else {
                        currentPlayPosition = -1;
                        programHolder.mIvPlay.setVisibility(View.GONE);
                        programHolder.mIvPlay.stop();
                    }
                }
            }
        }

    }

    /**
     * The close-ad button is reset first because holders are reused between program and ad rows.
     * The row is then filled as either a ProgramDetailItem or a RecommendPic; any other item type
     * gets only that reset.
     */
    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, IKekeAd obj, int position) {
        if (holder instanceof ProgramHolder) {
            final ProgramHolder programHolder = (ProgramHolder) holder;
            boolean isShowThumb = false;
            programHolder.mIvPlay.isRegistBroadcast = false;
            programHolder.ivCloseAd.setVisibility(View.GONE);
            // The listener is attached on every bind, but the button is made visible only for ad
            // rows.
            programHolder.ivCloseAd.setOnClickListener(v -> {
                VipNoAdsDialog dialog = new VipNoAdsDialog(mContext);
                dialog.show();
            });
            if (obj instanceof ProgramDetailItem) {
                ProgramDetailItem programDetailItem = (ProgramDetailItem) obj;
                // 标题的图片
                if (!TextUtils.isEmpty(programDetailItem.thumb) && !isHidePic) {
                    // The thumbnail is shown only when the item has one and the hide-picture
                    // setting is off.
                    isShowThumb = true;
                }
                // 设置显示的值
                programHolder.mTitle.setText(programDetailItem.title);
                programHolder.mTime.setText(programDetailItem.updatetime);
                // Only in edit mode, a nonzero size such as "12" replaces the update time with
                // "12M". Outside edit mode, or with an empty or "0" size, the update time is shown
                // instead.
                if (!TextUtils.isEmpty(programDetailItem.mp3size) && !"0".equals(programDetailItem.mp3size) && isEditMode()) {
                    programHolder.tvSize.setText(String.format("%sM", programDetailItem.mp3size));
                    programHolder.tvSize.setVisibility(View.VISIBLE);
                    programHolder.mTime.setVisibility(View.GONE);
                } else {
                    programHolder.tvSize.setVisibility(View.GONE);
                    programHolder.mTime.setVisibility(View.VISIBLE);
                }
                // 计费逻辑
                if (-1 == programDetailItem.playcost || playCostManage.getPlayCost() == -1 || playCostManage.getPlayCost() == 0
                ) {
                    programHolder.mFree.setVisibility(View.GONE);
                    if (isShowThumb) {
                        programHolder.mTitle.setLines(2);
                    } else {
                        programHolder.mTitle.setLines(1);
                        programHolder.mTitle.setMaxLines(2);
                    }
                } else {
                    // Paid items (playcost above 0) are laid out like the no-charge case above. A
                    // playcost of 0 shows the free label and always uses the one-to-two-line
                    // title, even with a thumbnail. Other negative values change neither the label
                    // nor the line count.
                    if (programDetailItem.playcost > 0) {
                        programHolder.mFree.setVisibility(View.GONE);
                        if (isShowThumb) {
                            programHolder.mTitle.setLines(2);
                        } else {
                            programHolder.mTitle.setLines(1);
                            programHolder.mTitle.setMaxLines(2);
                        }
                    } else if (programDetailItem.playcost == 0) {
                        programHolder.mFree.setVisibility(View.VISIBLE);
                        programHolder.mTitle.setLines(1);
                        programHolder.mTitle.setMaxLines(2);
                    }
                }

                if (isShowThumb) {
                    // A shown image is 80dp wide. A hidden one is collapsed to a width of 1 pixel
                    // and kept INVISIBLE rather than GONE.
                    programHolder.mImage.getLayoutParams().width = Utils.dp2px(80);
                    programHolder.mImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(programDetailItem.thumb, programHolder.mImage);
                } else {
                    programHolder.mImage.getLayoutParams().width = 1;
                    programHolder.mImage.setVisibility(View.INVISIBLE);
                }


                //学习层次
                if (TextUtils.isEmpty(programDetailItem.level_title)) {
                    programHolder.mClickNum.setVisibility(View.GONE);
                } else {
                    programHolder.mClickNum.setText(programDetailItem.level_title);
                    programHolder.mClickNum.setVisibility(View.VISIBLE);
                }
                //时长
                if (!TextUtils.isEmpty(programDetailItem.mp3len) && !"0".equals(programDetailItem.mp3len)) {
                    programHolder.mMp3TimeLen.setText(programDetailItem.mp3len);
                    programHolder.mMp3TimeLen.setVisibility(View.VISIBLE);
                } else {
                    programHolder.mMp3TimeLen.setVisibility(View.GONE);
                }
                //词数
                if (programDetailItem.word_num == 0) {
                    programHolder.tvWordNum.setVisibility(View.GONE);
                } else {
                    programHolder.tvWordNum.setText(programDetailItem.word_num + "词");
                    programHolder.tvWordNum.setVisibility(View.VISIBLE);
                }

                //评星
                ProgramStarBinder.bind(programHolder.itemView, showStars ? programDetailItem.avg_point : -1);

                // Edit mode uses the same checkbox rules as the payload path and hides the play
                // indicator.
                if (isEditMode) {
                    programHolder.mIvPlay.setVisibility(View.GONE);
                    programHolder.mCheckBox.setVisibility(View.VISIBLE);
                    if (programDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        programHolder.mCheckBox.setChecked(true);
                        programHolder.mCheckBox.setEnabled(false);
                    } else {
                        programHolder.mCheckBox.setEnabled(true);
                        programHolder.mCheckBox.setChecked(programDetailItem.isCheck);
                    }
                } else {
                    programHolder.mCheckBox.setVisibility(View.GONE);
                    programHolder.mCheckBox.setChecked(programDetailItem.isCheck);
                    if (catType < 5) {
                        String musicId = player.getCurMusicId();
                        // Unlike the payload path, this only toggles indicator visibility and
                        // title color; it never starts or stops the animation.
                        if (!TextUtils.isEmpty(musicId) && player.getPlayState() == 2) {
                            if (programDetailItem.id.equals(musicId) && player.getPlayState() == 2) {
                                programHolder.mIvPlay.setVisibility(View.VISIBLE);
                                currentPlayPosition = position;
                                programHolder.mTitle.setTextColor(blueColor);
                            } else {
                                programHolder.mIvPlay.setVisibility(View.GONE);
                                programHolder.mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                            }
                        } else {
                            currentPlayPosition = -1;
                            programHolder.mIvPlay.setVisibility(View.GONE);
                        }
                    }
                }
                // Any row not recorded as playing is colored from read history: the secondary
                // color if its id exists in the read database, otherwise the primary color. This
                // replaces the color set just above for non-playing rows, and it also applies in
                // edit mode and for catType 5 or above.
                if (currentPlayPosition != position) {
                    if (readDbAdapter.exit(programDetailItem.id)) {
                        programHolder.mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_2));
                    } else {
                        programHolder.mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                    }
                }
                // A SUCCESS app status shows the offline marker.
                if (programDetailItem.getAppStatus() == ProgramDetailItem.SUCCESS) {
                    programHolder.mIsOffline.setVisibility(View.VISIBLE);
                } else {
                    programHolder.mIsOffline.setVisibility(View.GONE);
                }
            } else if (obj instanceof RecommendPic) {
                // Ads show their brand in the time slot, or the literal "广告" when no brand is set.
                programHolder.mTitle.setText(((RecommendPic) obj).title);
                if (TextUtils.isEmpty(((RecommendPic) obj).brand)) {
                    programHolder.mTime.setText("广告");
                } else {
                    programHolder.mTime.setText(((RecommendPic) obj).brand);
                }
                // 图片模式下才显示广告图片
                if (isPicture == 0) {
                    programHolder.mImage.getLayoutParams().width = 1;
                    programHolder.mImage.setVisibility(View.INVISIBLE);
                } else {
                    programHolder.mImage.getLayoutParams().width = Utils.dp2px(80);
                    programHolder.mImage.setVisibility(View.VISIBLE);
                    Images.getInstance().display(((RecommendPic) obj).banner, programHolder.mImage);
                }
                // Every program-only view is hidden explicitly, because this holder may last have
                // shown a program.
                programHolder.ivCloseAd.setVisibility(View.VISIBLE);
                programHolder.mCheckBox.setVisibility(View.GONE);
                programHolder.mClickNum.setVisibility(View.GONE);
                programHolder.mMp3TimeLen.setVisibility(View.GONE);
                programHolder.tvWordNum.setVisibility(View.GONE);
                programHolder.tvSize.setVisibility(View.GONE);
                programHolder.mFree.setVisibility(View.GONE);
                programHolder.mIsOffline.setVisibility(View.GONE);
                programHolder.mIvPlay.setVisibility(View.GONE);
                programHolder.mTime.setVisibility(View.VISIBLE);
                programHolder.mTitle.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
                // Ads never show a star rating.
                ProgramStarBinder.bind(programHolder.itemView, -1);
            }
        }
    }


    /**
     * Looks up each child view once when the holder is created, so binds read fields instead of
     * searching the view tree.
     */
    public static class ProgramHolder extends RecyclerView.ViewHolder {

        public CheckBox mCheckBox;//选择框
        /**
         * 是否正播放
         */
        public AudioStateImageView mIvPlay;
        public View mLeftLayout;
        /**
         * (计费)免费
         */
        public View mFree;
        /**
         * 图片
         */
        public RoundedImageView mImage;
        /**
         * 付费下载字样
         */
        public TextView mCostTv;
        /**
         * 标题
         */
        public TextView mTitle;
        /**
         * Shows the update time for programs and the brand for ads.
         */
        public TextView mTime;
        /**
         * Holds the level title in this adapter; ProgramSearchAdapter fills the same view with hit
         * counts.
         */
        public TextView mClickNum;
        /**
         * 播放时间
         */
        public TextView mMp3TimeLen;
        /**
         * 词数
         */
        public TextView tvWordNum;
        /**
         * 是否离线
         */
        public TextView mIsOffline;
        /**
         * Download size such as "12M", shown only in edit mode.
         */
        public TextView tvSize;
        /**
         * Visible only on ad rows; tapping it opens the VIP no-ads dialog.
         */
        public ImageView ivCloseAd;

        ProgramHolder(View view) {
            super(view);
            mCheckBox = view.findViewById(R.id.checkBox);
            mIvPlay = view.findViewById(R.id.iv_play);
            mLeftLayout = view.findViewById(R.id.left_layout);
            mFree = view.findViewById(R.id.free);
            mImage = view.findViewById(R.id.image);
            mCostTv = view.findViewById(R.id.cost_tv);
            mTitle = view.findViewById(R.id.title);
            mTime = view.findViewById(R.id.time);
            mClickNum = view.findViewById(R.id.click_num);
            mMp3TimeLen = view.findViewById(R.id.mp3_time_len);
            tvWordNum = view.findViewById(R.id.tvWordNum);
            mIsOffline = view.findViewById(R.id.isOffline);
            tvSize = view.findViewById(R.id.size);
            ivCloseAd = view.findViewById(R.id.iv_close_ad);
        }
    }
}
