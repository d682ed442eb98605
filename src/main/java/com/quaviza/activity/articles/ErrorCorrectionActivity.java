/*
 * Collects an error report for an article and sends it as a single request built from a URL. The
 * user picks a report type with radio buttons and can type a reason; the stored user name and the
 * article's id and url are added. After sending, the screen shows a success tip and closes at
 * once. While the form is open, the soft keyboard's height is animated into the scroll view's
 * bottom padding. A scroll listener hides the keyboard, but not while that padding animation is
 * running.
 */
package com.quaviza.activity.articles;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.quaviza.activity.BaseActivity;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityErrorCorrectionBinding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;

import java.util.Locale;

/**
 * 纠正错误页面
 */
public class ErrorCorrectionActivity extends BaseActivity {
    private static final String KEY_article_id = "article_id";
    private static final String KEY_url = "url";
    private ActivityErrorCorrectionBinding binding;
    /**
     * True only while a padding animation runs; the scroll listener reads it, so the scrolling the
     * animation causes does not close the keyboard it is making room for.
     */
    private boolean isAnimationStart = false;
    private String articleId;
    private String url;

    /**
     * Both extras are read back in onCreate into articleId and url, which are later put into the
     * report.
     */
    public static void launch(Context context, String article_id, String url) {
        Intent intent = new Intent(context, ErrorCorrectionActivity.class);
        intent.putExtra(KEY_article_id, article_id);
        intent.putExtra(KEY_url, url);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        Intent intent = getIntent();
        articleId = intent.getStringExtra(KEY_article_id);
        url = intent.getStringExtra(KEY_url);
        binding = ActivityErrorCorrectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> {
            finish();
        });

        binding.commit.setOnClickListener(v -> {
            // An empty reason is replaced by a fixed placeholder text, so the reason field of the
            // report is never blank.
            CharSequence reason = binding.editText.getText();
            if (TextUtils.isEmpty(reason)) {
                reason = "用户未填写";
            }
            String username = SPUtil.get("set_user_name", "可粉");

            // Each radio button maps to its report type 1 to 4. Any other id, including -1 when
            // nothing is checked, falls through to type 5.
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            int type;
            if (checkedRadioButtonId == R.id.radio_1) {
                type = 1;
            } else if (checkedRadioButtonId == R.id.radio_2) {
                type = 2;
            } else if (checkedRadioButtonId == R.id.radio_3) {
                type = 3;
            } else if (checkedRadioButtonId == R.id.radio_4) {
                type = 4;
            } else {
                type = 5;
            }
            String url = "http://api.example/comment/correct.php?newsid=%s&url=%s&userid=%s&username=%s&reason=%s&type=%d";
            // Locale.CHINA fixes how %d is formatted. The article url, user name and reason are
            // URI-encoded because they may hold spaces or reserved characters; articleId and
            // userId are inserted as they are. For example, with radio_2 checked and an empty box,
            // type is 2 and reason is the encoded placeholder.
            url = String.format(Locale.CHINA, url, articleId, Uri.encode(this.url), userId, Uri.encode(username), Uri.encode(reason.toString()), type);
            HttpRequestUtil.goUrl(url);
            // The tip and finish follow goUrl directly, without checking the outcome of the
            // request.
            showTipsDefault("提交成功！");
            finish();
        });

        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

            // The keyboard is hidden on user scrolls only when RU.isClickAllowed(1000L) returns
            // true and no padding animation is running.
            if (RU.isClickAllowed(1000L) && !isAnimationStart) {
                SystemUtils.hideSoftKeyBoard(getThis());
            }
        });
        // Keyboard open and close events drive the two padding animations below, passing the
        // keyboard height in pixels when it opens.
        new SoftKeyboardStateHelper(binding.getRoot()).addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                translationTop(binding.scrollView, keyboardHeightInPx);
            }

            @Override
            public void onSoftKeyboardClosed() {
                translationBottom(binding.scrollView);
            }
        });

    }

    //随键盘高度增加底部内边距
    public void translationTop(final View layout, float distance) {
        // Animates from the current bottom padding, not from zero, so a keyboard event that
        // arrives mid-animation continues from wherever the padding stopped. For example, 0 to an
        // 800 px keyboard over 300 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(layout.getPaddingBottom(), distance);
        valueAnimator.addUpdateListener(animation -> {
            float padding = (float) animation.getAnimatedValue();
            // Each frame sets the padding and scrolls by that frame's padding value, which pushes
            // the content up as the gap grows.
            binding.scrollView.setPadding(0, 0, 0, (int) padding);
            binding.scrollView.scrollBy(0, (int) padding);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimationStart = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    //键盘收起时恢复底部内边距
    public void translationBottom(final View layout) {
        // Animates the bottom padding from its current value back to 0 when the keyboard closes,
        // using the same per-frame padding and scroll update as translationTop.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(layout.getPaddingBottom(), 0);
        valueAnimator.addUpdateListener(animation -> {
            float padding = (float) animation.getAnimatedValue();
            binding.scrollView.setPadding(0, 0, 0, (int) padding);
            binding.scrollView.scrollBy(0, (int) padding);
        });
        // Raises isAnimationStart for the 300 ms run and clears it on end or cancel, so
        // scroll-based keyboard hiding resumes afterwards.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimationStart = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isAnimationStart = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }
}
