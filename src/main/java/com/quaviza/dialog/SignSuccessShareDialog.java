/*
 * Builds and shows a full-height share dialog for a check-in result, holding a two-page ViewPager:
 * a front card with avatar, nickname, date, cover image and highlighted stats, and a back card
 * with a summary sentence. build() must run before show(): it inflates the layout, sizes the
 * window, fills both cards, and wires the clicks and a bus subscription. The page the pager last
 * reported is kept in sign. A share button click reports the share to the server, then shares
 * either a bitmap rendered from the front card (page 0) or a link entity, and closes the dialog.
 * The right title button and bus messages switch pages.
 */
package com.quaviza.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaviza.activity.video.sign.StudySignEntity;
import com.quaviza.adapter.SharePageAdapter;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.ShareManager;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.BitmapUtils;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Locale;

public class SignSuccessShareDialog implements View.OnClickListener {
    View view;
    ViewHolder mViewHolder;
    Activity mContext;
    Dialog dialog;
    LayoutInflater mInflater;
    FrontCardViewHolder mFrontCardViewHolder;
    BackCardViewHolder mBackCardViewHolder;
    LayoutInflater mLayoutInflater;
    StudySignEntity studySignEntity;
    CardView frontCard;
    CardView backCard;
    /**
     * Rendered once from the front card by getSharePicBitmap and reused by every later image
     * share; it is never cleared.
     */
    Bitmap mBitmap;
    AnimatorSet mLeftInSet;
    AnimatorSet mRightOutSet;
    /**
     * Index from the last onPageScrolled callback. 0 selects image sharing in onClick; any other
     * value selects link sharing.
     */
    int sign = 0;   //   0 - 1 (图片分享，链接分享）

    /**
     * Only stores references; mLayoutInflater and mInflater come from the same context, and
     * nothing is inflated until build().
     */
    public SignSuccessShareDialog(Activity context, StudySignEntity studySignEntity) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.studySignEntity = studySignEntity;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Repeat calls reuse view and mViewHolder but create a new Dialog each time, so the view is
     * first detached from its old parent; setContentView would throw on a view that still has a
     * parent.
     */
    public SignSuccessShareDialog build() {
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.dialog_sign_success_share, null);
        }
        if (mViewHolder == null) {
            mViewHolder = new ViewHolder(view);
        }
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is set to the screen height in pixels instead of MATCH_PARENT, and the width
        // fills the screen.
        lp.height = mContext.getResources().getDisplayMetrics().heightPixels;
        window.setAttributes(lp);
        // 一定要去除这个黑色的padding值
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The minimum decor width makes the window span the full display width even if the dialog
        // theme would narrow it.
        window.getDecorView().setMinimumWidth(mContext.getResources().getDisplayMetrics().widthPixels);

        // initViewPager fills the cards through initCardData, which needs the mViewHolder created
        // above. Listeners and the bus subscription are attached only after the views exist.
        initViewPager();
        initData();
        initLisenter();
        receiveSign();
        return this;
    }

    /**
     * Handles only Integer messages on the share_hua_viewpager bus. The front card id asks for
     * index 0 and the back card id for index 1, but setIndexOfViewPager inverts its argument, so a
     * message carrying a card's id moves the pager to the other card.
     */
    private void receiveSign() {
        RxStation.bus("share_hua_viewpager").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object object) {
                if (object instanceof Integer) {
                    switch ((int) object) {
                        case R.id.cv:
                            setIndexOfViewPager(0);
                            break;
                        case R.id.cv_back:
                            setIndexOfViewPager(1);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Pager width is 258/360 of the screen width. For example, a 1080-pixel-wide screen gives 1080
     * * 258 / 360 = 774.
     */
    private void initViewPager() {
        android.view.ViewGroup.LayoutParams layoutParams = mViewHolder.mViewPager.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels * 258 / 360;
        // The multiplication runs first, so the height keeps the 258:463 ratio. For example, 774 *
        // 463 / 258 gives 1389. A width of 550 gives 987.
        layoutParams.height = layoutParams.width * 463 / 258;
        mViewHolder.mViewPager.setLayoutParams(layoutParams);
        // Cards and their holders are created once and kept across build calls, so a rebuild
        // refills the same views.
        if (frontCard == null) {
            frontCard = (CardView) mInflater.inflate(R.layout.cardview_front_sign, null);
        }
        if (backCard == null) {
            backCard = (CardView) mInflater.inflate(R.layout.cardview_back_sign, null);
        }
        if (mFrontCardViewHolder == null) {
            mFrontCardViewHolder = new FrontCardViewHolder(frontCard);
        }
        if (mBackCardViewHolder == null) {
            mBackCardViewHolder = new BackCardViewHolder(backCard);
        }
        initCardData(mFrontCardViewHolder, mBackCardViewHolder);
        SharePageAdapter sharePageAdapter = new SharePageAdapter(mContext);
        mViewHolder.mViewPager.setAdapter(sharePageAdapter);
        // Page order matters: index 0 is the front card that is rendered for image sharing, and
        // index 1 is the back card.
        ArrayList cardViewList = new ArrayList<>();
        cardViewList.add(frontCard);
        cardViewList.add(backCard);

        sharePageAdapter.bindData(true, cardViewList);
        mViewHolder.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                sign = position;
                if (position == 0) {
                    mViewHolder.tvRight.setText("链接分享");
                } else {
                    mViewHolder.tvRight.setText("图片分享");
                }
            }
        });
    }

    /**
     * Sets up the title bar (hides the back arrow, shows the text buttons on both sides) and fills
     * both cards from studySignEntity plus the stored user name and avatar. The parameters are
     * used only to size ivBg; all text goes through the fields mFrontCardViewHolder and
     * mBackCardViewHolder.
     */
    private void initCardData(FrontCardViewHolder frontCardViewHolder, BackCardViewHolder backCardViewHolder) {
        if (mViewHolder != null) {
            mViewHolder.titleContent.setText("分享成就");
            mViewHolder.titleContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            mViewHolder.titleGoback.setVisibility(View.GONE);
            mViewHolder.tv_left.setVisibility(View.VISIBLE);
            mViewHolder.tv_left.setBackgroundResource(R.drawable.ic_cancel);
            mViewHolder.tvRight.setVisibility(View.VISIBLE);
            mViewHolder.tvRight.setText("链接分享");
            mViewHolder.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        }
        android.view.ViewGroup.LayoutParams layoutParams = frontCardViewHolder.ivBg.getLayoutParams();
        // The image width is 200/238 of the pager width, with integer division applied step by
        // step. A 1080-pixel screen gives 774, then 774 * 200 / 238 = 650, and the height is 650 *
        // 114 / 200 = 370.
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels * 258 / 360 * 200 / 238;
        layoutParams.height = layoutParams.width * 114 / 200;
        frontCardViewHolder.ivBg.setLayoutParams(layoutParams);
        Images.getInstance().displayHeader(SPUtil.get("set_user_middle", ""), mFrontCardViewHolder.rivMine); // 头像
        Images.getInstance().display(studySignEntity.thumb, mFrontCardViewHolder.ivBg);
        mFrontCardViewHolder.tvNickame.setText(SPUtil.get("set_user_name", "")); // 昵称
        // The millisecond time from JVolleyUtils is divided down to seconds before the formatter
        // gets it.
        mFrontCardViewHolder.tvTime.setText(TimeUtils.getChineseFormatTime(JVolleyUtils.getInstance().currentTimeMillis() / 1000L));
        mFrontCardViewHolder.tvPicDes.setText(String.format("图片选自：%s", studySignEntity.topicname));
        mBackCardViewHolder.tv_content.setText(String.format("坚持就是胜利，我已经完成可可英语%d个训练课程，连续打卡%d天，最高分%d分的好成绩，你也来试试。",
                studySignEntity.listenNum, studySignEntity.continueDay, studySignEntity.maxPoint));

        // Only the total-days figure uses the large blue style. Each of the three stat lines uses
        // the smaller black style, with a newline between the number and its caption.
        setFocusText(true, mFrontCardViewHolder.tvDayTime, String.format(Locale.getDefault(), "%d天", studySignEntity.totalDay));
        setFocusText(false, mFrontCardViewHolder.continuousCount, String.format(Locale.getDefault(), "%d天\n最长连续打卡", studySignEntity.maxContinue));
        setFocusText(false, mFrontCardViewHolder.totalCount, String.format(Locale.getDefault(), "%d课\n累积完成课程", studySignEntity.listenNum));
        setFocusText(false, mFrontCardViewHolder.highestScore, String.format(Locale.getDefault(), "%d分\n课程最高分", studySignEntity.maxPoint));
    }

    private void initData() {

    }

    private void initLisenter() {
        mViewHolder.share_qq.setOnClickListener(this);
        mViewHolder.share_sina.setOnClickListener(this);
        mViewHolder.share_weixin.setOnClickListener(this);
        mViewHolder.share_weixin_circle.setOnClickListener(this);
        mViewHolder.tvRight.setOnClickListener(this);
        mViewHolder.tv_left.setOnClickListener(this);
    }

    /**
     * 设置聚焦（吸引眼球）
     */
    private void setFocusText(boolean isTop, TextView textView, CharSequence charSequence) {
        // Sizes are converted from dp to pixels here, so SpannableUtils.setNumberColor receives
        // pixel values. Colors are opaque ARGB: 0xff0088ff blue for the top figure and 0xff000000
        // black otherwise.
        int textSize, textColor;
        if (isTop) {
            textSize = DensityUtil.dip2px(mContext, 41);
            textColor = 0xff0088ff;
        } else {
            textSize = DensityUtil.dip2px(mContext, 17);
            textColor = 0xff000000;

        }
        textView.setText(SpannableUtils.setNumberColor(textColor, textSize, charSequence));
    }

    /**
     * The dialog is shown only if build() created it and the activity is not finishing. The
     * entrance animations run either way and read mViewHolder, so build() must have run before
     * this call.
     */
    public void show() {
        if (dialog != null) {
            if (!mContext.isFinishing()) {
                dialog.show();
            }
        }
        // Delays of 0, 50, 100 and 150 stagger the four share buttons in the order listed.
        AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin_circle, 0);
        AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin, 50);
        AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_sina, 100);
        AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_qq, 150);
    }

    /**
     * Moves to the page other than the given one: 0 goes to 1, and any other value, including 1,
     * goes to 0, with smooth scrolling.
     */
    private void setIndexOfViewPager(int index) {
        if (mViewHolder == null) {
            return;
        }
        index = index == 0 ? 1 : 0;
        mViewHolder.mViewPager.setCurrentItem(index, true);
    }

    public void dis() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * share_media starts as WEIXIN_CIRCLE so it always has a value. Only the four share buttons
     * reach the share branch below, and each has set its own target in the switch. The close
     * button only dismisses, and the right button flips pages based on sign.
     */
    @Override
    public void onClick(View view) {
        SHARE_MEDIA share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        switch (view.getId()) {
            case R.id.share_qq:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                share_media = SHARE_MEDIA.SINA;
                break;
            case R.id.share_weixin:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_weixin_circle:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case cn.smssdk.gui.R.id.tv_left:
                dis();
                break;
            case cn.smssdk.gui.R.id.tv_right:
                setIndexOfViewPager(sign);
                break;
        }
        if ((view.getId() == R.id.share_qq) || (view.getId() == R.id.share_sina) || view.getId() == R.id.share_weixin || view.getId() == R.id.share_weixin_circle) {
            // The count request is sent first, and neither sharing nor dismissal waits for its
            // reply.
            requestShareCount();
            if (sign == 0) {//图片
                // The bitmap is rendered only if none is cached, so later shares reuse the first
                // rendering.
                getSharePicBitmap();
                ShareManager.shareSingleImage(mContext, share_media, mBitmap, 1);
            } else { //链接
                ShareManager.shareSingle(mContext, share_media, AppShareEntity.getVideoSignShare(studySignEntity.continueDay, studySignEntity.continueDay, studySignEntity.listenNum, studySignEntity.maxPoint), 1);
            }
            dis();
        }
    }

    /**
     * Renders the front card's rl_bitmap region once into mBitmap. Nothing happens before build()
     * has created the holders.
     */
    private void getSharePicBitmap() {
        if (mViewHolder == null) {
            return;
        }
        if (mBitmap == null) {
            mBitmap = BitmapUtils.getLargeBitmapByView(mFrontCardViewHolder.rl_bitmap);
        }
    }

    /**
     * Camera distance is the density times 16000, for example 48000 at density 3. Both views get
     * the same value so they share one perspective.
     */
    private void setCameraDistance(View front_ly, View back_ly) {
        float scale = mContext.getResources().getDisplayMetrics().density * 16000;
        front_ly.setCameraDistance(scale);
        back_ly.setCameraDistance(scale);
    }

    /**
     * Sends the entity's video and topic ids under the listen_video_setlistensharecount action;
     * the success callback does nothing.
     */
    private void requestShareCount() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("videoid", studySignEntity.videoid);
        jsonObject.addProperty("topicid", studySignEntity.topicid);
        JVolleyUtils.getInstance().send("listen_video_setlistensharecount", jsonObject, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
                return;
            }
        });
    }

    /**
     * The field initializers read the outer view, not the constructor argument, so a holder is
     * valid only when it is created after view is set, as build() does.
     */
    class ViewHolder {
        RelativeLayout share_weixin_circle = view.findViewById(R.id.share_weixin_circle);
        RelativeLayout share_weixin = view.findViewById(R.id.share_weixin);
        RelativeLayout share_sina = view.findViewById(R.id.share_sina);
        RelativeLayout share_qq = view.findViewById(R.id.share_qq);
        AppCompatImageView titleGoback = view.findViewById(R.id.title_goback);
        TextView titleContent = view.findViewById(R.id.title_content);
        TextView tvRight = view.findViewById(cn.smssdk.gui.R.id.tv_right);
        TextView tv_left = view.findViewById(cn.smssdk.gui.R.id.tv_left);
        ViewPager mViewPager = view.findViewById(R.id.viewPager);

        public ViewHolder(View v) {

        }
    }

    /**
     * rl_bitmap is the region rendered into the shared image; the other views receive the avatar,
     * texts and cover from initCardData.
     */
    class FrontCardViewHolder {

        StudySignEntity studySignEntity;
        RoundedImageView rivMine;
        TextView tvNickame;
        TextView tvTime;
        TextView tvDayTime;
        RoundedImageView ivBg;
        TextView tvPicDes;
        TextView continuousCount; //最长连续打卡
        TextView totalCount; //累积完成课程
        TextView highestScore; //课程最高分
        RelativeLayout rlContent;
        RelativeLayout rl_bitmap;
        CardView cv;

        Bitmap mBitmap;


        public FrontCardViewHolder(View v) {
            rivMine = v.findViewById(R.id.riv_mine);
            tvNickame = v.findViewById(R.id.tv_nick_name);
            tvTime = v.findViewById(R.id.tv_time);
            tvDayTime = v.findViewById(R.id.tv_day_time);
            ivBg = v.findViewById(R.id.iv_bg);
            tvPicDes = v.findViewById(R.id.tv_pic_des);
            continuousCount = v.findViewById(R.id.continuousCount);
            totalCount = v.findViewById(R.id.totalCount);
            highestScore = v.findViewById(R.id.highestScore);

            cv = v.findViewById(R.id.cv);
            rl_bitmap = v.findViewById(R.id.rl_bitmap);
            rlContent = v.findViewById(R.id.rl_content);

        }
    }


    /**
     * Only tv_content is filled, with the summary sentence built in initCardData.
     */
    class BackCardViewHolder {

        CardView cv_back;
        TextView tv_content;
        RelativeLayout rl_back;

        public BackCardViewHolder(View v) {
            cv_back = v.findViewById(R.id.cv_back);
            tv_content = v.findViewById(R.id.tv_content);
            rl_back = v.findViewById(R.id.rl_back);
        }
    }
}
