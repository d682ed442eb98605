/*
 * Shows the outcome of one finished lesson. It reads the lesson bean and an optional finish text
 * from the Intent, loads the stored exam result for that lesson's catid and yid, and shows the
 * pass layout at 60 points or more, otherwise the fail layout, both with the score and formatted
 * used time. Replay clears the stored exam and progress and reopens the detail screen, while next
 * asks the running list screen to open the following lesson. The share buttons send a share built
 * from the lesson title.
 */
package com.quaviza.phonetic;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.quaviza.activity.BaseActivity;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.ShareManager;
import com.quaviza.phonetic.entity.PhoneticExamDbManager;
import com.quaviza.phonetic.entity.PhoneticExamResult;
import com.quaviza.phonetic.entity.SoundmarkEntity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.MessageFormat;

public class PhoneticResultActivity extends BaseActivity {


    AppCompatImageView mResultIcon;
    TextView mResultText;
    TextView mPhoneticTip;
    View mTipLayout;
    RelativeLayout mTopBackground;
    LinearLayout mSuccessLayout;
    AppCompatTextView mReplay2;
    TextView mNextBtn;

    /**
     * Parcelable lesson passed in by launch; its catid and yid select the stored result, and its
     * title feeds the share text.
     */
    private SoundmarkEntity.ChildBean childBean;

    public static void launch(Context context, SoundmarkEntity.ChildBean childBean, String finishContent) {
        Intent intent = new Intent(context, PhoneticResultActivity.class);
        intent.putExtra("childBean", childBean);
        intent.putExtra("finishContent", finishContent);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_phonetic_result);
        mResultIcon = findViewById(R.id.result_icon);
        mResultText = findViewById(R.id.result_text);
        mPhoneticTip = findViewById(R.id.phonetic_tip);
        mTipLayout = findViewById(R.id.tip_layout);
        mTopBackground = findViewById(R.id.top_background);
        mSuccessLayout = findViewById(R.id.success_layout);
        mReplay2 = findViewById(R.id.replay2);
        mNextBtn = findViewById(R.id.next_btn);
        findViewById(R.id.share_weixin_circle).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_weixin).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_qq).setOnClickListener(this::onShareClicked);
        findViewById(R.id.share_sina).setOnClickListener(this::onShareClicked);
        findViewById(R.id.back_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.replay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.next_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.replay2).setOnClickListener(this::onViewClicked);
        childBean = getIntent().getParcelableExtra("childBean");
        String finishContent = getIntent().getStringExtra("finishContent");
        // The upload's response is delivered on the main thread, which onCreate still holds. So
        // the getResult read below always runs before deleteResult can delete the result, and
        // moving that read into a later callback could lose this ordering.
        PhoneticCommitResult.startSync();
        // onCreate uses this result without a null check, so a result for this catid and yid must
        // already be saved before this screen is launched.
        PhoneticExamResult phoneticExamResult = PhoneticExamDbManager.getInstance().getResult(childBean.catid, childBean.yid);
        // The tip area is shown only for a non-empty finish text; null or empty hides it.
        if (!TextUtils.isEmpty(finishContent)) {
            mTipLayout.setVisibility(View.VISIBLE);
            mPhoneticTip.setVisibility(View.VISIBLE);
            mPhoneticTip.setText(finishContent);
        } else {
            mTipLayout.setVisibility(View.GONE);
            mPhoneticTip.setVisibility(View.GONE);
        }
        // 60 is the pass mark: 60 points shows the success layout, while 59 shows the failure
        // layout with the second replay button.
        if (phoneticExamResult.point >= 60) {
            mSuccessLayout.setVisibility(View.VISIBLE);
            mReplay2.setVisibility(View.GONE);
            mTopBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.orange_neutral));
            mResultIcon.setImageResource(R.drawable.img_reeult_succeed);
            mResultText.setText(MessageFormat.format("恭喜闯关成功\n总计 {0} 分，耗时 {1}", phoneticExamResult.point, TimeUtils.getFormatMS(phoneticExamResult.used_time)));
            // Looks up the list screen through AppManager. If none is found, the next button keeps
            // its layout text; otherwise it reads 下一关 while a later lesson ordinal exists, and 返回
            // when it does not.
            PhoneticHomeListActivity activity = AppManager.getActivity(PhoneticHomeListActivity.class);
            if (activity != null) {
                if (activity.isNextSound(childBean)) {
                    mNextBtn.setText("下一关");
                } else {
                    mNextBtn.setText("返回");
                }
            }

        } else {
            mSuccessLayout.setVisibility(View.GONE);
            mReplay2.setVisibility(View.VISIBLE);
            mTopBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_neutral));
            mResultIcon.setImageResource(R.drawable.img_reeult_shibai);
            mResultText.setText(MessageFormat.format("闯关失败\n总计 {0} 分，耗时 {1}", phoneticExamResult.point, TimeUtils.getFormatMS(phoneticExamResult.used_time)));
        }
    }

    public void onShareClicked(View view) {
        SHARE_MEDIA shareMedia;
        switch (view.getId()) {
            case R.id.share_weixin_circle:
                shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.share_weixin:
                shareMedia = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.share_qq:
                shareMedia = SHARE_MEDIA.QQ;
                break;
            case R.id.share_sina:
                shareMedia = SHARE_MEDIA.SINA;
                break;
            // Any other view id shares nothing.
            default:
                return;
        }
        // Every '|' in the title becomes 和 in the shared text; the escape is needed because a bare
        // '|' is regex alternation.
        ShareManager.shareSingle(this, shareMedia, AppShareEntity.getPhoneticShare(childBean.title.replaceAll("\\|", "和")), 2);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.replay:
            case R.id.replay2: {
                // Replay wipes the stored exam for this lesson and the saved position, time and
                // score for its yid, so nothing of the earlier attempt remains for this user.
                PhoneticExamDbManager.getInstance().clearExam(childBean.catid, childBean.yid);
                PhoneticConfig.getInstance().clearConfig(childBean.yid);
                PhoneticDetailActivity.launch(getThis(), childBean);
                finish();
                break;
            }
            case R.id.next_btn: {
                // nextSound opens the next lesson or shows the VIP dialog, and this screen
                // finishes in either case; when the list screen is not found, the click does
                // nothing and the screen stays open.
                PhoneticHomeListActivity activity = AppManager.getActivity(PhoneticHomeListActivity.class);
                if (activity != null) {
                    boolean haveNext = activity.nextSound(childBean);
                    if (haveNext) {
                        finish();
                    } else {
                        finish();
                    }
                }
            }
            break;
        }
    }
}
