/*
 * Shows one sentence of a dubbing exercise as a page: position/total, English text with word
 * lookup, the Chinese translation and, when the sentence is scored, its total and part scores. The
 * host drives the page through updateView, updateSentenceSubtitle and clearSubtitleStyle, which
 * need the views from onCreateView and the colours loaded in onActivityCreated. The slow-record
 * and hide-translation switches are shared across pages through EventBus. A change posts a
 * RecordSlowMsg or a HideCnMsg, and each registered SentenceFragment, the sender included, applies
 * it in its subscriber. The subscription runs from onCreateView to onDestroyView.
 */
package com.quaviza.dubbing;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.BaseApplication;
import com.quaviza.activity.video.entity.VideoSentence;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.Content;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.evbedor.lib.widget.ExtractWordTextView;
import com.evbedor.lib.widget.ToggleButton;

import java.text.MessageFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SentenceFragment extends BaseFragment implements ExtractWordTextView.OnClickWordListener {
    TextView mPagerIndex;
    ImageView mHideCnIcon;
    ToggleButton mToggleSlow;
    TextView mSlowRecordTv;
    ExtractWordTextView mTextEn;
    TextView mTextCn;
    TextView mScore;
    TextView mIntegrity;
    TextView mFluency;
    TextView mPronunciation;
    LinearLayout mScoreDescLayout;
    LinearLayout mScoreLayout;

    private int position;
    private int total;
    private VideoSentence videoSentence;
    private int textColorRed;
    private int textColorGreen;
    private boolean isMyOnClick = false;
    private ExtractWordDialog extractWordDialog;
    private int textColor1;

    /**
     * videoSentence is passed as a Parcelable argument and read back in onCreate;
     * onActivityCreated dereferences it, so it must not be null.
     */
    public static SentenceFragment getInstance(int position,int total, VideoSentence videoSentence) {
        SentenceFragment fragment = new SentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("total", total);
        bundle.putParcelable("videoSentence", videoSentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            total = bundle.getInt("total");
            videoSentence = bundle.getParcelable("videoSentence");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_sentence_page, container, false);
        mPagerIndex = view.findViewById(R.id.pager_index);
        mHideCnIcon = view.findViewById(R.id.hide_cn_icon);
        mToggleSlow = view.findViewById(R.id.toggle_slow);
        mSlowRecordTv = view.findViewById(R.id.slow_record_tv);
        mTextEn = view.findViewById(R.id.text_en);
        mTextCn = view.findViewById(R.id.text_cn);
        mScore = view.findViewById(R.id.score);
        mIntegrity = view.findViewById(R.id.integrity);
        mFluency = view.findViewById(R.id.fluency);
        mPronunciation = view.findViewById(R.id.pronunciation);
        mScoreDescLayout = view.findViewById(R.id.score_desc_layout);
        mScoreLayout = view.findViewById(R.id.score_layout);
        // The icon only posts a HideCnMsg; the actual show/hide happens in onHideCnEvent on every
        // page.
        mHideCnIcon.setOnClickListener(this::onViewClicked);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTextEn.setOnClickWordListener(this);
        // Status 0 from a touch on this page marks the next RecordSlowMsg as this fragment's own,
        // so onSlowRecordEvent skips reapplying it here.
        mToggleSlow.setTouchStatusListener(status -> {
            if (status != 0) {
                return;
            }
            mToggleSlow.setAnimate(true);
            isMyOnClick = true;
        });
        // A toggle change updates the label colour here and broadcasts the new state so the other
        // pages follow.
        mToggleSlow.setOnToggleChanged((toggleButton, needSlow) -> {
            updateSlowTvColor(needSlow);
            EventBus.getDefault().post(new RecordSlowMsg(needSlow));
        });
        mTextCn.setText(videoSentence.cn);
        // Shown one-based, e.g. position 0 of 12 reads 1/12.
        mPagerIndex.setText(MessageFormat.format("{0}/{1}", position + 1, total));
        // Colours are loaded before updateView because setScore and updateSentenceSubtitle paint
        // with them; read any earlier, they would still be 0.
        textColorRed = BaseApplication.getThemeColor(R.color.skin_text_red);
        textColorGreen = BaseApplication.getThemeColor(R.color.green_article);
        textColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);

        updateView();
    }

    private void updateSlowTvColor(boolean needSlow) {
        if (needSlow) {
            mSlowRecordTv.setTextColor(getResources().getColor(R.color.skin_text_blue));
        } else {
            mSlowRecordTv.setTextColor(Color.parseColor("#5E676E"));
        }
    }

    public void clearSubtitleStyle() {
        // Resets to the plain English text, dropping any highlight spans from
        // updateSentenceSubtitle.
        mTextEn.setText(videoSentence.en);
    }

    public void updateSentenceSubtitle(long now) {
        // A sentence with detail keeps its coloured text from updateView and gets no progress
        // highlight.
        if (videoSentence.detail != null && !videoSentence.detail.isEmpty()) {
            return;
        }
        // Find the last subtitle already reached and highlight the text up to its end
        int len = 0;
        if (videoSentence.subtitles != null && !videoSentence.subtitles.isEmpty()) {
            // Example: subtitles at s=0 (startIndex 0, length 5) and s=1200 (startIndex 6, length
            // 4) with now=1500 give len 10, so characters 0–9 turn green and the rest use
            // textColor1.
            for (int i = videoSentence.subtitles.size() - 1; i >= 0; i--) {
                Content.Subtitles subtitles = videoSentence.subtitles.get(i);
                if (now >= subtitles.s) {
                    len = subtitles.startIndex + subtitles.length;
                    break;
                }
            }
        }
        // Before the first subtitle starts, len stays 0 and the text is left as it is.
        if (len > 0) {
            SpannableString spannableString = new SpannableString(videoSentence.en);
            spannableString.setSpan(new ForegroundColorSpan(textColorGreen), 0, len, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(textColor1), len, videoSentence.en.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            mTextEn.setText(spannableString);
        }
    }

    public void updateView() {
        // isOval selects the scored layout, with English coloured from detail, the total point and
        // three part scores; otherwise plain text shows with both score rows hidden.
        if (videoSentence.isOval()) {
            mTextEn.setText(SpannableUtils.setTextForeground(videoSentence.en, videoSentence.detail));
            mScoreLayout.setVisibility(View.VISIBLE);
            mScoreDescLayout.setVisibility(View.VISIBLE);
            mScore.setText(String.valueOf(videoSentence.point));

            setScore(videoSentence.fluency, mFluency);
            setScore(videoSentence.integrity, mIntegrity);
            setScore(videoSentence.accuracy, mPronunciation);
        } else {
            mTextEn.setText(videoSentence.en);
            mScoreLayout.setVisibility(View.GONE);
            mScoreDescLayout.setVisibility(View.GONE);
        }
    }

    private void setScore(int value, TextView textView) {
        if (textView == null) {
            return;
        }
        textView.setText(String.valueOf(value));
        // Thresholds: 80 and above is green, 60 to 79 is textColor1, below 60 is red; e.g. 75
        // takes textColor1.
        if (value >= 80) {
            textView.setTextColor(textColorGreen);
        } else if (value >= 60) {
            textView.setTextColor(textColor1);
        } else {
            textView.setTextColor(textColorRed);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    public void updateCnVisibility(int visibility) {
        // mTextCn is null until onCreateView, so earlier calls are ignored.
        if (mTextCn != null) {
            mTextCn.setVisibility(visibility);
            if (visibility == View.VISIBLE) {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_false);
            } else {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_true);
            }
        }
    }

    public void updateRecordSlowStatus(boolean needSlow) {
        if (mToggleSlow != null) {
            // Acts only when the state differs, so setting the same value again neither re-toggles
            // nor recolours.
            if (mToggleSlow.toggleOn != needSlow) {
                if (needSlow) {
                    mToggleSlow.setToggleOn(false);
                } else {
                    mToggleSlow.setToggleOff(false);

                }
                updateSlowTvColor(needSlow);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSlowRecordEvent(RecordSlowMsg recordSlowMsg) {
        if (mToggleSlow != null && recordSlowMsg != null) {
            // The page whose touch started the change clears its flag and keeps its own state;
            // every other page copies needSlow to its toggle and label.
            if (isMyOnClick) {
                isMyOnClick = false;
            } else {
                if (recordSlowMsg.needSlow) {
                    mToggleSlow.setToggleOn(false);
                } else {
                    mToggleSlow.setToggleOff(false);
                }
                updateSlowTvColor(recordSlowMsg.needSlow);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideCnEvent(HideCnMsg hideCnMsg) {
        // mHideCnIcon is set in the same onCreateView as mTextCn, so this null check covers both.
        if (mTextCn != null && hideCnMsg != null) {
            if (hideCnMsg.visibility == View.VISIBLE) {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_false);
            } else {
                mHideCnIcon.setImageResource(R.drawable.hide_cn_true);
            }
            mTextCn.setVisibility(hideCnMsg.visibility);
        }
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.hide_cn_icon) {
            int visibility = mTextCn.getVisibility();

            // Requests the opposite of the current visibility: VISIBLE becomes GONE, while
            // INVISIBLE or GONE becomes VISIBLE.
            EventBus.getDefault().post(new HideCnMsg(visibility == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
    }


    @Override
    public void onClickWord(String word, ExtractWordTextView extractWordTextView) {
        if (getActivity() == null) {
            return;
        }
        // The dialog is built on the first lookup and reused for later words.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }
        // An empty word closes the dialog and clears the selection; a real word opens it, and
        // closing it clears the selection too.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> mTextEn.dismissSelected());
        } else {
            extractWordDialog.dismiss();
            mTextEn.dismissSelected();
        }
    }

    /**
     * Carries the visibility requested for the translation on every page.
     */
    public class HideCnMsg {
        public int visibility;

        public HideCnMsg(int visibility) {
            this.visibility = visibility;
        }
    }

    /**
     * Carries the slow-record state that keeps every page's toggle in step.
     */
    public class RecordSlowMsg {
        public boolean needSlow;

        public RecordSlowMsg(boolean needSlow) {
            this.needSlow = needSlow;
        }
    }
}
