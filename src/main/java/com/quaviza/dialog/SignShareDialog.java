/*
 * Builds a bottom-anchored share dialog whose ViewPager holds two cards: a sign-in summary card
 * and a back card. Both are filled from a StudySignEntity and from the user name and avatar kept
 * in SPUtil. Callers construct it, call build() to inflate or reuse the views, size the pager,
 * fill the cards, wire the click listeners and subscribe to the bus, then call show(), and later
 * dis(). A share_type of 1 picks the newer front layout, which has switchable background images;
 * any other value uses the older layout and keeps page flipping through RxStation. Tapping a share
 * button sends a share-count request, then shares either a snapshot of the front card or a text
 * share entity, and closes the dialog.
 */
package com.quaviza.dialog;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the single click listener for the four share buttons and the fl_sign frame, telling them
 * apart by view id in onClick.
 */
public class SignShareDialog implements View.OnClickListener{
    View view;
    ViewHolder mViewHolder;
    Activity mContext;
    Dialog dialog;
    LayoutInflater mLayoutInflater;
    FrontCardViewHolder mFrontCardViewHolder;
    FrontCardViewHolderNew mFrontCardViewHolderNew;
    BackCardViewHolder mBackCardViewHolder;
    CardView frontCard;
    CardView backCard;
    AnimatorSet mLeftInSet;
    AnimatorSet mRightOutSet;
    LayoutInflater mInflater;
    /**
     * Snapshot of the front card's rl_bitmap taken on the first image share; it is set back to
     * null when the background image changes so the next share captures it again.
     */
    Bitmap mBitmap;
    StudySignEntity studySignEntity;
    /**
     * Last page position reported by onPageScrolled; onClick treats 0 as "front card showing" and
     * shares an image, and any other value as the back card, sharing text.
     */
    int sign = 0;
    /**
     * Only stores the context and entity and prepares the inflaters; no views exist until build()
     * runs.
     */
    public SignShareDialog(Activity context, StudySignEntity studySignEntity){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.studySignEntity = studySignEntity;
        mInflater = LayoutInflater.from(mContext);
    }
    public SignShareDialog build(){
        // The content view, its holder and the cards are kept across build() calls, but a new
        // Dialog is made on every call.
        if(view == null){
            view = mLayoutInflater.inflate(R.layout.dialog_sign_share, null);
        }
        if(mViewHolder==null){
            mViewHolder = new ViewHolder(view);
        }
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        // A view can have only one parent, and after an earlier build() the content view may still
        // sit in the previous Dialog's window, so setContentView would fail without detaching it
        // first.
        if(view.getParent() != null){
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.umeng_socialize_dialog_anim_fade);
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);

        // The order matters: initViewPager creates and fills the card holders, and initLisenter
        // and receiveSign both depend on mViewHolder, which was created just above.
        initViewPager();
        initLisenter();
        receiveSign();
        return this;
    }

    /**
     * With share_type 1 no subscription is made. Otherwise Integer messages on the
     * "share_hua_viewpager" bus that carry R.id.cv or R.id.cv_back flip the pager, and any other
     * message is ignored.
     */
    private void receiveSign() {
        if(studySignEntity.share_type == 1){
            return;
        }
        RxStation.bus("share_hua_viewpager").receive(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                if(o instanceof Integer){
                    switch ((Integer) o){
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
     * 点击某张卡片时切换到另一张卡片
     */
    private void setIndexOfViewPager(int index){
        if(mViewHolder == null){
            return;
        }
        // Maps index 0 to page 1 and every other index to page 0, then scrolls there with
        // animation.
        int item = index == 0 ? 1 : 0;
        mViewHolder.mViewPager.setCurrentItem(item, true);
    }

    private void initViewPager() {
        ViewGroup.LayoutParams params = mViewHolder.mViewPager.getLayoutParams();
        if(studySignEntity.share_type == 1){
            // For share_type 1 the pager is the screen width less 20 dp, at a 375:667 ratio. If 20
            // dp is 60 px on a 1080 px screen, width is 1020 and height is 1020/375*667 = 1814.24,
            // which the cast truncates to 1814.
            params.width = ScreenUtils.getScreenWidth(mContext)-Utils.dp2px(20);
            params.height = (int) (((double)params.width/375.0d)*667.0d);
        }else{
            params.width = mContext.getResources().getDisplayMetrics().widthPixels*258/360;
            // This is integer arithmetic, multiplying before dividing. On a 1080 px screen, width =
            // 1080*258/360 = 774 and height = 774*463/258 = 1389.
            params.height = params.width*463/258;
        }
        mViewHolder.mViewPager.setLayoutParams(params);
        // Cards are inflated only once. The front layout is chosen by share_type at first
        // inflation and kept for later build() calls.
        if(frontCard == null){
            if(studySignEntity.share_type == 1){
                frontCard = (CardView) mInflater.inflate(R.layout.cardview_front_sign_new, null);
            }else{
                frontCard = (CardView) mInflater.inflate(R.layout.cardview_front_sign, null);
            }
        }
        if(backCard == null){
            backCard = (CardView) mInflater.inflate(R.layout.cardview_back_sign, null);
        }

        // Only one of the two front holders is created, so initCardData receives null for the
        // other and skips its branch.
        if(studySignEntity.share_type == 1){
            if(mFrontCardViewHolderNew == null){
                mFrontCardViewHolderNew = new FrontCardViewHolderNew(frontCard);
            }
        }else{
            if(mFrontCardViewHolder == null){
                mFrontCardViewHolder = new FrontCardViewHolder(frontCard);
            }
        }
        if(mBackCardViewHolder==null){
            mBackCardViewHolder = new BackCardViewHolder(backCard);
        }
        initCardData(mFrontCardViewHolder, mBackCardViewHolder,mFrontCardViewHolderNew);

        // Each call installs a new adapter with the front card at index 0 and the back card at
        // index 1; onClick relies on index 0 meaning the front card.
        SharePageAdapter adapter = new SharePageAdapter(mContext);
        mViewHolder.mViewPager.setAdapter(adapter);
        List<View> views = new ArrayList<>();
        views.add(frontCard);
        views.add(backCard);
        adapter.bindData(true, views);
        // onPageScrolled reports the page at the left edge, so while the user drags between the
        // cards sign stays 0 until the back card is fully in place.
        mViewHolder.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                sign = position;
            }

            @Override
            public void onPageSelected(int position) {

            }
        });
    }

    private void setCameraDistance(View front_ly, View back_ly) {
        float scale = mContext.getResources().getDisplayMetrics().density*16000;
        front_ly.setCameraDistance(scale);
        back_ly.setCameraDistance(scale);
    }

    /**
     * Fills whichever front holder is non-null. The back card's text is set only inside the
     * older-layout branch.
     */
    private void initCardData(FrontCardViewHolder front, BackCardViewHolder back, FrontCardViewHolderNew new_front) {
        if (front != null){
            ViewGroup.LayoutParams params = front.ivBg.getLayoutParams();
            // Integer arithmetic runs left to right. On a 1080 px screen, 1080*258/360 = 774, then
            // 774*200/238 = 650, and the height is 650*114/200 = 370.
            params.width = mContext.getResources().getDisplayMetrics().widthPixels*258/360*200/238;
            params.height = params.width*114/200;
            front.ivBg.setLayoutParams(params);
            // The avatar URL and nickname come from SPUtil under "set_user_middle" and
            // "set_user_name", with an empty default; the cast below expects the stored name to be
            // a CharSequence.
            Images.getInstance()
                    .displayHeader(SPUtil.get("set_user_middle", "")
                                ,mFrontCardViewHolder.rivMine);
            Images.getInstance().display(studySignEntity.thumb, mFrontCardViewHolder.ivBg);
            mFrontCardViewHolder.tvNickame.setText((CharSequence) SPUtil.get("set_user_name", ""));
            // The date here is taken from JVolleyUtils' currentTimeMillis in seconds, while the
            // newer layout uses System.currentTimeMillis.
            mFrontCardViewHolder.tvTime.setText(TimeUtils.getChineseFormatTime(JVolleyUtils.getInstance().currentTimeMillis()/1000));
            mFrontCardViewHolder.tvPicDes.setText(String.format("图片选自：%s", studySignEntity.topicname));
            mBackCardViewHolder.tv_content.setText(String.format("坚持就是胜利，我已经完成可可英语%d个训练课程，连续打卡%d天，最高分%d分的好成绩，你也来试试。"
                    , studySignEntity.listenNum
                    , studySignEntity.continueDay
                    , studySignEntity.maxPoint));
            // The first call styles the total-day count at 41 dp in blue, and the three stats
            // below use 17 dp in black; SpannableUtils.setNumberColor applies the color and size
            // to the text.
            setFocusText(true, mFrontCardViewHolder.tvDayTime, String.format(Locale.getDefault(), "%d天", studySignEntity.totalDay));
            setFocusText(false, mFrontCardViewHolder.continuousCount, String.format(Locale.getDefault(), "%d天\n最长连续打卡",studySignEntity.maxContinue));
            setFocusText(false, mFrontCardViewHolder.totalCount, String.format(Locale.getDefault(), "%d课\n累积完成课程", studySignEntity.listenNum));
            setFocusText(false, mFrontCardViewHolder.highestScore, String.format(Locale.getDefault(), "%d分\n课程最高分", studySignEntity.maxPoint));
        }
        if(new_front != null){
            Images.getInstance()
                    .displayHeader(SPUtil.get("set_user_middle", "")
                            ,mFrontCardViewHolderNew.rivMine);
            mFrontCardViewHolderNew.userName.setText((CharSequence) SPUtil.get("set_user_name", ""));
            mFrontCardViewHolderNew.tvDate.setText(TimeUtils.formatYearMonthDay(System.currentTimeMillis() / 1000));
            mFrontCardViewHolderNew.signTimeCount.setText(""+studySignEntity.totalDay);
            // Converts seconds to whole minutes rounding up: 61 s gives (61+59)/60 = 2, 60 s gives
            // 1, and 0 stays 0.
            mFrontCardViewHolderNew.dayTime.setText(""+(studySignEntity.today_time+59)/60);
            mFrontCardViewHolderNew.monthTime.setText(""+(studySignEntity.month_time+59)/60);
            mFrontCardViewHolderNew.continuousCount.setText(""+studySignEntity.maxContinue);
            // The background starts at the first image again on every build().
            curImageIndex = 0;
            // The change-background listener is installed only when the image list is non-empty,
            // so the modulo below never divides by zero.
            if(studySignEntity.share_image!=null && studySignEntity.share_image.size()!=0){
                Images.getInstance().display(studySignEntity.share_image.get(curImageIndex), mFrontCardViewHolderNew.bg);
                mFrontCardViewHolderNew.changeBg.setOnClickListener(v->{
                    curImageIndex++;
                    // Wraps around the list: with 3 images, index 2 becomes 3 % 3 = 0.
                    curImageIndex = curImageIndex%studySignEntity.share_image.size();
                    mBitmap = null;
                    Images.getInstance().display(studySignEntity.share_image.get(curImageIndex), mFrontCardViewHolderNew.bg);
                });
            }
        }
    }

    /**
     * The first flag selects the large highlighted style; the size is converted from dp to px
     * before it is passed on.
     */
    private void setFocusText(boolean first, TextView tv, CharSequence time) {
        int size = 0;
        int color = 0;
        if(first){
            size = DensityUtil.dip2px(mContext, 41);
            color = 0xff0088ff;
        }else{
            size = DensityUtil.dip2px(mContext, 17);
            color = 0xff000000;
        }
        tv.setText(SpannableUtils.setNumberColor(color,size, time));
    }
    /**
     * Index into studySignEntity.share_image of the background shown on the newer front card.
     */
    private int curImageIndex =0;

    /**
     * All five clickable views are routed to this class's onClick.
     */
    private void initLisenter(){
        mViewHolder.share_qq.setOnClickListener(this);
        mViewHolder.share_sina.setOnClickListener(this);
        mViewHolder.share_weixin.setOnClickListener(this);
        mViewHolder.share_weixin_circle.setOnClickListener(this);
        mViewHolder.fl_sign.setOnClickListener(this);
    }
    /**
     * Does nothing until build() has created the dialog. After showing, the share buttons animate
     * in staggered at 0, 50, 100 and 150 ms, from moments to QQ.
     */
    public void show(){
        if(dialog!=null){
            dialog.show();
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin_circle, 0);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_weixin, 50);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_sina, 100);
            AnimationUtilsJK.setDelayEnterTranslate(mViewHolder.share_qq, 150);
        }
    }
    public void dis(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // mContext is declared as Activity, so this check passes whenever it is non-null.
        if(mContext instanceof Activity){
            // Defaults to WEIXIN_CIRCLE. The fl_sign case only dismisses, and the id check below
            // keeps it from sharing.
            SHARE_MEDIA divicece = SHARE_MEDIA.WEIXIN_CIRCLE;
            switch (v.getId()){
                case R.id.share_weixin_circle:    //微信朋友圈
                    divicece = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.share_weixin:        //微信好友
                    divicece = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.share_sina:            //新浪微博
                    divicece = SHARE_MEDIA.SINA;
                    break;
                case R.id.share_qq:             //QQ
                    divicece = SHARE_MEDIA.QQ;
                    break;
                case R.id.fl_sign:
                    dis();
                    break;
            }
            // Only the four share buttons get here: the share count is reported first without
            // waiting for a reply, then the share is started.
            if(v.getId()==R.id.share_qq || v.getId()==R.id.share_sina || v.getId()==R.id.share_weixin || v.getId()==R.id.share_weixin_circle){

                requestShareCount();

                // On the front card the card view is captured (or the cached capture reused) and
                // shared as an image; otherwise an AppShareEntity built from the sign stats is
                // shared.
                if(sign==0){
                    getSharePicBitmap();
                    ShareManager.shareSingleImage((Activity)mContext,
                            divicece
                            , mBitmap, 1);
                }else{
                    ShareManager.shareSingle((Activity)mContext,
                            divicece
                            , AppShareEntity.getVideoSignShare(studySignEntity.continueDay,
                            studySignEntity.continueDay,
                            studySignEntity.listenNum,
                            studySignEntity.maxPoint), 1);
                }
                // The dialog is closed right after the share call, whichever branch ran.
                dis();
            }
        }
    }

    /**
     * Posts the video and topic ids to "listen_video_setlistensharecount"; the success callback is
     * empty, so the response is ignored.
     */
    private void requestShareCount() {
        JsonObject jsb = new JsonObject();
        jsb.addProperty("videoid",studySignEntity.videoid);
        jsb.addProperty("topicid",studySignEntity.topicid);
        JVolleyUtils.getInstance().send("listen_video_setlistensharecount", jsb, new RequestCallBack<Object>() {  //分享统计
            @Override
            public void onSuccess(ResponseInfo<Object> responseInfo) {}
        });
    }

    private void getSharePicBitmap() {
        // Captures from the holder that matches share_type; if neither holder exists, mBitmap is
        // left as it was.
        if(mFrontCardViewHolder!=null || mFrontCardViewHolderNew!=null){
            // Once captured, the bitmap is reused on later shares until the background changes.
            if(mBitmap == null){
                if(studySignEntity.share_type==1){
                    mBitmap = BitmapUtils.getLargeBitmapByView(mFrontCardViewHolderNew.rl_bitmap);
                }else{
                    mBitmap = BitmapUtils.getLargeBitmapByView(mFrontCardViewHolder.rl_bitmap);
                }
            }
        }
    }

    /**
     * 签到卡片
     */
    static class FrontCardViewHolder{
        /**
         * Fields are bound to views of cardview_front_sign, the front layout used when share_type
         * is not 1.
         */
        RoundedImageView rivMine;//我的头像
        TextView tvNickame;//我的昵称
        TextView tvTime;//当前日期
        TextView tvDayTime;//累计打卡天数
        RoundedImageView ivBg;//背景
        TextView tvPicDes;//图片简介
        TextView continuousCount;//最长连续打卡
        TextView totalCount;//累积完成课程
        TextView highestScore;//课程最高分
        CardView cv;//卡片容器
        RelativeLayout rlContent;
        StudySignEntity studySignEntity;
        Bitmap mBitmap;
        RelativeLayout rl_bitmap;
        /**
         * Looks up each view by id in the inflated card. rl_bitmap is the region that
         * getSharePicBitmap snapshots for image shares.
         */
        public FrontCardViewHolder(View view){
            rivMine = (RoundedImageView) view.findViewById(R.id.riv_mine);
            tvNickame = (TextView) view.findViewById(R.id.tv_nick_name);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvDayTime = (TextView) view.findViewById(R.id.tv_day_time);
            ivBg = (RoundedImageView) view.findViewById(R.id.iv_bg);
            tvPicDes = (TextView) view.findViewById(R.id.tv_pic_des);
            continuousCount = (TextView) view.findViewById(R.id.continuousCount);
            totalCount = (TextView) view.findViewById(R.id.totalCount);
            highestScore = (TextView) view.findViewById(R.id.highestScore);
            cv = (CardView) view.findViewById(R.id.cv);
            rl_bitmap = (RelativeLayout) view.findViewById(R.id.rl_bitmap);
            rlContent = (RelativeLayout) view.findViewById(R.id.rl_content);
        }
    }

    /**
     * Views of cardview_front_sign_new for share_type 1. Here rl_bitmap is a ConstraintLayout, and
     * changeBg cycles through the share images.
     */
    static class FrontCardViewHolderNew{
        ConstraintLayout rl_bitmap;
        TextView changeBg;
        TextView userName; //名字
        TextView tvDate; //当前日期
        TextView signTimeCount;//打卡次数
        TextView dayTime;//每日打卡时间
        TextView monthTime;//每月打卡时间
        TextView continuousCount; //最高连续打卡
        ImageView bg;//背景
        RoundedImageView rivMine;//我的头像

        public FrontCardViewHolderNew(View view) {
            rl_bitmap = (ConstraintLayout) view.findViewById(R.id.rl_bitmap);
            changeBg = (TextView) view.findViewById(R.id.changeBg);
            userName = (TextView) view.findViewById(R.id.user_name);
            tvDate = (TextView) view.findViewById(R.id.tvDate);
            signTimeCount = (TextView) view.findViewById(R.id.sign_time_count);
            dayTime = (TextView) view.findViewById(R.id.day_time);
            monthTime = (TextView) view.findViewById(R.id.month_time);
            continuousCount = (TextView) view.findViewById(R.id.continuous_count);
            bg = (ImageView) view.findViewById(R.id.bg);
            rivMine = (RoundedImageView) view.findViewById(R.id.riv_mine);
        }
    }

    /**
     * 祝福语卡片
     */
    class BackCardViewHolder{
        CardView cv_back;
        TextView tv_content;
        RelativeLayout rl_back;
        /**
         * Binds the back card's views. tv_content receives the formatted stats sentence in
         * initCardData.
         */
        public BackCardViewHolder(View view){
            cv_back = (CardView) view.findViewById(R.id.cv_back);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            rl_back = (RelativeLayout) view.findViewById(R.id.rl_back);
        }
    }

    /**
     * Holds the dialog_sign_share views: four share buttons, the fl_sign frame that closes the
     * dialog, and the ViewPager that build() sizes and fills.
     */
    class ViewHolder{
        RelativeLayout share_weixin_circle;
        RelativeLayout share_weixin;
        RelativeLayout share_sina;
        RelativeLayout share_qq;
        FrameLayout fl_sign;
        ViewPager mViewPager;

        public ViewHolder(View view){
            share_weixin_circle = (RelativeLayout) view.findViewById(R.id.share_weixin_circle);
            share_weixin = (RelativeLayout) view.findViewById(R.id.share_weixin);
            share_sina = (RelativeLayout) view.findViewById(R.id.share_sina);
            share_qq = (RelativeLayout) view.findViewById(R.id.share_qq);
            fl_sign = (FrameLayout) view.findViewById(R.id.fl_sign);
            mViewPager = (ViewPager) view.findViewById(R.id.viewPager);
        }
    }
}
