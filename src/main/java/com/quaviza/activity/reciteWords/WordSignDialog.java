/*
 * A bottom-anchored, non-cancelable dialog that shows a shareable card of today's study
 * statistics. The statistics come from the SignStatistical passed to the constructor. onCreate
 * sizes the card from the screen width and wires four share targets and a cancel button.
 * refreshView fills the card with the user's name and avatar, the date, a QR code and a background
 * image. Each share button screenshots the card through getShareBitmap at click time and then
 * dismisses the dialog. Only the WeChat Moments share records a timestamp, and refreshView reads
 * it to hide the sign tip once such a share happened today.
 */
package com.quaviza.activity.reciteWords;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaviza.BaseApplication;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.StatisticalType;
import com.quaviza.fragment.SignStatisticalFragment;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ShareManager;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.QRCodeUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.SignDialogBinding;
import com.evbedor.lib.utils.Images;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.apache.commons.lang.time.FastDateFormat;

public class WordSignDialog extends Dialog {
    private SignDialogBinding binding;
    /**
     * Statistics the card shows: total days, today's seconds, today's level count, and the share
     * config whose bgimg is the card background.
     */
    private final SignStatisticalFragment.SignStatistical signData;

    public WordSignDialog(Context context, SignStatisticalFragment.SignStatistical data) {
        super(context);
        this.signData = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero decor padding plus the match-parent width and bottom gravity below make the dialog
        // span the full screen width at the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable());
        // With cancel disabled, the dialog closes only through the cancel button or a share
        // button.
        setCancelable(false);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.sign_dialog, null, false);
        setContentView(binding.getRoot());
        ViewGroup.LayoutParams layoutParams = binding.shareContent.getLayoutParams();
        // The card is 258/360 of the screen width with a 258:463 aspect. For example, a 1080 px
        // screen gives a width of 1080*258/360 = 774 and a height of 774*463/258 = 1389.
        layoutParams.width = getContext().getResources().getDisplayMetrics().widthPixels * 258 / 360;
        layoutParams.height = layoutParams.width * 463 / 258;
        binding.shareContent.setLayoutParams(layoutParams);
        binding.wechatMoments.setOnClickListener(v -> {
            ShareManager.shareSingleImage(AppManager.getAppManager().currentActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, getShareBitmap(), StatisticalType.Word.methodType + 3);
            // The time is stored in seconds so refreshView can compare it against today's midnight
            // in seconds.
            SPUtil.put("recite_word_sign_share_wechat_moments_last_time_new", System.currentTimeMillis() / 1000);
            dismiss();
        });
        binding.wechat.setOnClickListener(v -> {
            ShareManager.shareSingleImage(AppManager.getAppManager().currentActivity(), SHARE_MEDIA.WEIXIN, getShareBitmap(), StatisticalType.Word.methodType + 3);
            dismiss();
        });
        binding.qq.setOnClickListener(v -> {
            ShareManager.shareSingleImage(AppManager.getAppManager().currentActivity(), SHARE_MEDIA.QQ, getShareBitmap(), StatisticalType.Word.methodType + 3);
            dismiss();
        });
        binding.webo.setOnClickListener(v -> {
            ShareManager.shareSingleImage(AppManager.getAppManager().currentActivity(), SHARE_MEDIA.SINA, getShareBitmap(), StatisticalType.Word.methodType + 3);
            dismiss();
        });
        binding.cancel.setOnClickListener(v -> dismiss());
        refreshView();
    }

    private Bitmap getShareBitmap() {
        // The screenshot is taken when it is called, so it captures whatever the card currently
        // shows, including the background once it has loaded.
        return BitmapUtils.screenshot(binding.shareContent);
    }

    /**
     * 刷新UI
     */
    private void refreshView() {
        binding.sumDay.setText(signData.topData + "");
        Images.getInstance().displayHeader(BaseApplication.getInstance().userIcon, binding.userImg);
        // Seconds are rounded up to whole minutes. For example, 61 s gives (61+59)/60 = 2 min,
        // while 0 s gives 0 min.
        binding.sumTime.setText((signData.mTodaySeconds + 59) / 60 + "min");
        binding.sumUnit.setText(signData.mTodayLevelCount + "");
        // The word count is derived as 15 per level, so 3 levels show 45.
        binding.sumWord.setText(signData.mTodayLevelCount * 15 + "");
        FastDateFormat format = FastDateFormat.getInstance("yyyy-MM-dd");
        binding.time.setText(format.format(System.currentTimeMillis()));
        binding.userName.setText(BaseApplication.getInstance().userName);
        binding.ivQrCode.setImageBitmap(QRCodeUtils.createQRCodeBitmap(AppShareEntity.getEntity().url));
        // Both callbacks return false, which in Glide leaves the default handling in place.
        // Failures fall back to the word_share_bg drawable.
        Images.getInstance().displayOrDefaultResource(signData.mShareConfig.bgimg, binding.shareBg, R.drawable.word_share_bg, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        });
        long last = SPUtil.get("recite_word_sign_share_wechat_moments_last_time_new", 0L);
        // cha is the number of seconds between today's midnight and the last Moments share. For
        // example, a share one hour after midnight gives 3600.
        long cha = last - (int) (DateTools.getTodayZero() / 1000);
        // The tip is hidden only when a share was recorded and falls within today's 24*60*60 =
        // 86400 seconds. The default of 0 means no share was ever recorded.
        if (last != 0 && cha >= 0 && cha < 24 * 60 * 60) {
            binding.signTip.setVisibility(View.INVISIBLE);
        }
    }

}
