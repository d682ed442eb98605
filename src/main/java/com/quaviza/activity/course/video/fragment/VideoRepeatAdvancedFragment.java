/*
 * Shows one sentence of a video course for advanced repeat practice, where the learner reads the
 * sentence aloud and gets a score. The English sentence is split into words and placed in a flow
 * layout, with most words hidden behind cover images. Tapping a word swaps it between its text and
 * its cover. Recording goes through OralManager, whose callback updates the shared isSpeaking and
 * isDisableOral flags. Once a result exists, the score, the coloured sentence and the controls for
 * playing back the recording replace the word layout. A broadcast receiver keeps the play-back
 * progress ring in step with the player.
 */
package com.quaviza.activity.course.video.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.WordEntity;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.AnimationUtilsJK;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.quaviza.widget.RoundProgressBar;
import com.quaviza.widget.flowlayout.FlowLayout;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoRepeatAdvancedFragment extends VideoCourseBaseFragment
        implements ExtractWordEditText.OnClickWordListener {

    /**
     * Views are bound in bindViews, which onCreateView calls only the first time, when rootView is
     * still null.
     */
    TextView mWordsChinese;
    TextView mPagePosition;
    TextView mScore;

    /**
     * 提示状态  逐词提示
     */
    ImageView mIcHelp;
    FlowLayout mWordsLayout;

    RoundProgressBar mRecord;
    RoundProgressBar mRepeatPlay;
    TextView mRepeatPlayText;

    /**
     * 显示录音结果  下一句
     */
    TextView mNext;

    /**
     * 展示录音结果
     */
    ExtractWordEditText mWordsEn;

    /**
     * Pixel sizes read from dimension resources in bindViews; dp3 * 2 is the right margin and dp4
     * the bottom margin of each word tile.
     */
    int dp3, dp4, courseEnSp;

    /**
     * When true, setResult shows the evaluated sentence even if there is no result yet; the help
     * icon toggles it.
     */
    private boolean isTip = false;

    private ExtractWordDialog extractWordDialog;

    private NiftyDialogBuilder noticeBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated rootView is kept and returned again on later calls, so views and word tiles
        // are built only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_video_repeat_advanced, container, false);
            bindViews(rootView);
            mWordsEn.setOnClickWordListener(this);
            initData();
        }
        // The receiver is registered on each onCreateView call and unregistered in onDestroyView.
        try {
            if (getActivity() != null) {
                getActivity().registerReceiver(musicPlayBroadcast, SimplePlayStateReceiver.getDefaultFilter());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (musicPlayBroadcast != null) {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(musicPlayBroadcast);
            }
        }
    }

    private BroadcastReceiver musicPlayBroadcast = new SimplePlayStateReceiver() {
        @Override
        public void onPlayIdStateChange(int playerState, String mId, Context activity, Intent intent) {
            super.onPlayIdStateChange(playerState, mId, activity, intent);
            // Events whose id equals this article's id return early; all other events update the
            // play-back progress ring.
            if (TextUtils.equals(mId, String.valueOf(articleId))) return;
            setRepeatProgress(playerState, intent);
        }
    };

    /**
     * Player states 2 select the ring, while 6 and 3 deselect it; other states leave selection
     * unchanged.
     */
    private void setRepeatProgress(int playerState, Intent intent) {
        switch (playerState) {
            case 2:
                mRepeatPlay.setSelected(true);
                break;
            case 6:
                mRepeatPlay.setSelected(false);
                break;
            case 3:
                mRepeatPlay.setSelected(false);
                break;
        }

        if (intent == null) return;
        // The duration defaults to 1 and the position to 0 when the extras are missing. A position
        // outside 0..duration is reset: with duration 5000 and position 6000, progress becomes 0
        // and the ring is deselected.
        int duration = intent.getIntExtra("duration", 1);
        int position = intent.getIntExtra("position", 0);
        mRepeatPlay.setMax(duration);
        if (position < 0 || position > duration) {
            position = 0;
            mRepeatPlay.setSelected(false);
        }
        mRepeatPlay.setProgress(position);
    }

    /**
     * Splits content.en into words asynchronously, and the word layout is rebuilt when the
     * subscriber receives the list.
     */
    private void initData() {
        StringUtils.getSplitWordsInclude(content.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> baseWords) {
                displayWords(baseWords);
            }
        });
    }

    private void displayWords(List<BaseWord> baseWords) {
        // A null or empty list leaves the current tiles in place.
        if (baseWords == null || baseWords.isEmpty()) return;

        mWordsLayout.removeAllViews();

        //视频课程专有的复读难易度
        int repeat_diff = SPUtil.get("course_repeat_diff", 0);
        View textView;
        int count = baseWords.size();
        for (int i = 0; i < count; i++) {
            // && binds tighter than ||. For more than 6 words, the first two are shown. From 13
            // words, the last two are also shown. From 21 words, the first three and last three
            // are shown. For 13 words, indexes 0, 1, 11 and 12 start as text and 2 to 10 start
            // covered; with 6 or fewer words, all start covered.
            boolean isWord = count > 6 && i < 2 || count >= 13 && i >= count - 2
                    || count >= 21 && (i < 3 || i >= count - 3);
            textView = (repeat_diff != 0) || !isWord
                    ? getImageView(baseWords.get(i).en)
                    : getEditText(baseWords.get(i).en, i);
            mWordsLayout.addView(textView);
        }
    }

    private TextView getEditText(String word, int i) {
        //创建一个TextView
        TextView textView = (TextView) View.inflate(context, R.layout.item_tv_word, null);
        // The id is the tile's index in the layout and is only used to tell tiles apart.
        textView.setId(i);
        //设置文本
        textView.setText(word);
        //设置边距
        textView.setPadding(0, 0, 0, 0);
        //设置文本背景色1
        textView.setBackgroundColor(Color.TRANSPARENT);
        //设置文字大小
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);
        //设置FlowLayout的LayoutParams，主要是宽高设置
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        textView.setLayoutParams(layoutParams);

        // Tapping a text tile puts a cover in its place at the same index, so the word order is
        // kept.
        textView.setOnClickListener(v -> {
            try {
                int indexOfChild = mWordsLayout.indexOfChild(v);
                mWordsLayout.removeViewAt(indexOfChild);
                String word1 = ((TextView) v).getText().toString();
                mWordsLayout.addView(getImageView(word1), indexOfChild);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return textView;
    }

    private View getImageView(String en) {
        // Measures the word at the same 21dp size the text tile uses, so the cover takes about the
        // space of the text. The height comes from the font's top-to-bottom extent, rounded up.
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(DensityUtil.dip2px(context, 21));
        float width = textPaint.measureText(en);
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        double high = Math.ceil(fontMetrics.bottom - fontMetrics.top);

        //创建一个ImageView
        ImageView imageView = new ImageView(getActivity());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageResource(R.drawable.word_cover);
        //设置边距
        imageView.setPadding(0, 0, 0, 0);
        // The tag holds the hidden word so that a tap can rebuild the text tile.
        imageView.setTag(en);

        //设置FlowLayout的LayoutParams，主要是宽高设置
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, dp3 * 2, dp4);
        layoutParams.width = (int) width;
        layoutParams.height = (int) high;
        imageView.setLayoutParams(layoutParams);

        // Tapping a cover swaps in a text tile at the same index, and the new tile's id becomes
        // that index.
        imageView.setOnClickListener(v -> {
            try {
                int indexOfChild = mWordsLayout.indexOfChild(v);
                mWordsLayout.removeViewAt(indexOfChild);
                String word = (String) v.getTag();
                mWordsLayout.addView(getEditText(word, indexOfChild), indexOfChild);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        return imageView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A stored result colours the sentence by word and shows the score; otherwise the plain
        // sentence is set.
        if (content.result != null && !content.result.isEmpty()) {
            mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.result));
            setScoreText();
        } else
            mWordsEn.setText(content.en);
        // Sentences shorter than 180 characters are flagged as joinable.
        content.setIs_join(content.en.length() < 180);
        mWordsChinese.setText(content.cn);
        setResult();
        // The page number is one-based: pagePosition 0 out of 12 shows "1/12".
        mPagePosition.setText(String.format(Locale.getDefault(), "%d/%d", (pagePosition + 1), (totalSize)));
        checkSpeechResult();
    }

    private void setScoreText() {
        if (content == null || content.result == null) return;
        // Bands: below 60 is orange "Bad!", 60 to 79 is green "Good!", and 80 or more is green
        // "Great!". A score of 75 shows "75分 Good!".
        if (content.score1 < 60) {
            mScore.setBackgroundResource(R.drawable.round_background_orange);
            mScore.setText(String.format(Locale.getDefault(), "%d分 Bad!", content.score1));
        } else if (content.score1 < 80) {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(MessageFormat.format("{0}分 Good!", content.score1));
        } else {
            mScore.setBackgroundResource(R.drawable.round_background_green);
            mScore.setText(MessageFormat.format("{0}分 Great!", content.score1));
        }
        // The grow animation runs only when the score is still invisible, so it plays on first
        // reveal and not on each update.
        if (mScore.getVisibility() == View.INVISIBLE)
            AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, mScore, 0);
    }

    @Override
    public int calculateCorrectNum() {
        return 0;
    }

    public void setResult() {
        // While recording, or when there is no result and tips are off, the covered word layout is
        // shown and the score hidden.
        if ((content.getResult() == null && !isTip) || isSpeaking) {
            mWordsLayout.setVisibility(View.VISIBLE);
            mWordsEn.setVisibility(View.GONE);
            mScore.setVisibility(View.INVISIBLE);
            return;
        }
        //显示评测结果
        mWordsEn.setText(SpannableUtils.setTextForeground(content.en, content.getResult()));
        mWordsLayout.setVisibility(View.GONE);
        mWordsEn.setVisibility(View.VISIBLE);
        setScoreText();
    }

    @Override
    public void onClickWord(String word, final ExtractWordEditText ewe, float x, float y) {
        // The dialog is built once and reused for every tapped word.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(context).builder();
        }
        // An empty word closes the dialog. Otherwise the word is shown, and on dismiss focus goes
        // back to the sentence while it is made non-focusable.
        if (!"".equals(word)) {
            extractWordDialog.show(word);
            extractWordDialog.setOnDismissListener(dialog -> {
                mWordsEn.requestFocus();
                mWordsEn.setFocusable(false);
            });
        } else {
            extractWordDialog.dismiss();
            ewe.requestFocus();
            ewe.setFocusable(false);
        }
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.re_play:
                // Playing the sentence is refused while a recording is running.
                if (isSpeaking) {
                    showToast("请跟读完再收听");
                    return;
                }
                replay();
                break;
            case R.id.ic_notice:
                showNotice();
                break;
            case R.id.ic_help:
                setIsTip(!isTip);
                break;
            case R.id.record:
                toRecord();
                break;
            case R.id.repeat_play:

                // Plays the learner's own recording for this page if the file exists on disk.
                String path = getSoundPath(pagePosition);
                File file = new File(path);
                if (!file.exists()) {
                    showTipsDefault("没有录音文件");
                    return;
                }
                app.player.playByUriIndie(file.getAbsolutePath());
                break;
            case R.id.next:
                // Moves to the next sentence through the course event callback.
                courseEvent.onNext();
                break;
        }
    }

    private void bindViews(View rootView) {
        mWordsEn = (ExtractWordEditText) rootView.findViewById(R.id.words_en);
        mWordsChinese = (TextView) rootView.findViewById(R.id.words_chinese);
        mPagePosition = (TextView) rootView.findViewById(R.id.pagePosition);
        mScore = (TextView) rootView.findViewById(R.id.score);
        mIcHelp = (ImageView) rootView.findViewById(R.id.ic_help);
        mWordsLayout = (FlowLayout) rootView.findViewById(R.id.words_layout);
        mRecord = (RoundProgressBar) rootView.findViewById(R.id.record);
        mRepeatPlay = (RoundProgressBar) rootView.findViewById(R.id.repeat_play);
        mRepeatPlayText = rootView.findViewById(R.id.repeat_play_text);
        mNext = (TextView) rootView.findViewById(R.id.next);

        dp3 = getResources().getDimensionPixelSize(R.dimen.dp2_8);
        dp4 = getResources().getDimensionPixelSize(R.dimen.dp3_8);
        courseEnSp = getResources().getDimensionPixelSize(R.dimen.course_en);

        // Every clickable control goes to onClick, which switches on the view id.
        rootView.findViewById(R.id.re_play).setOnClickListener(this::onClick);
        rootView.findViewById(R.id.ic_notice).setOnClickListener(this::onClick);
        mRecord.setOnClickListener(this::onClick);
        mRepeatPlay.setOnClickListener(this::onClick);
        mNext.setOnClickListener(this::onClick);
        mIcHelp.setOnClickListener(this::onClick);
    }

    /**
     * Toggling the tip shows or hides the evaluated sentence through setResult, and switches the
     * bulb icon between orange (on) and blue (off).
     */
    public void setIsTip(boolean b) {
        isTip = b;
        setResult();
        if (b) {
            mIcHelp.setImageResource(R.drawable.ic_bulb_orange);
        } else {
            mIcHelp.setImageResource(R.drawable.ic_bulb_blue);
        }
    }

    public void setIsSpeeching(boolean speeching) {
        isSpeaking = speeching;
        // Starting a recording rebuilds the word tiles, so any words the learner uncovered are
        // covered again.
        if (speeching)
            initData();
        setResult();
    }

    /**
     * Sets the flag, refreshes the layout, and changes the record button background; progress
     * returns to 0 when recording stops.
     */
    private void setSpeeching(boolean isSpeeching) {
        isSpeaking = isSpeeching;
        setIsSpeeching(isSpeeching);
        mRecord.setBackgroundResource(isSpeeching ? R.drawable.repeat_status : R.drawable.playing_status);
        if (!isSpeeching)
            mRecord.setProgress(0);
    }

    /**
     * Shared with the recorder callback: true from onStart until onResult or onError.
     */
    boolean isSpeaking = false;

    private void toRecord() {
        // Pauses the player when its state is 2 before the recording starts.
        if(app.player.getPlayState() == 2)
            app.player.pause();
        startRecord( content.en);
    }

    /**
     * The play-back ring, its label and the next button appear only when this page has a recording
     * file and an evaluation result.
     */
    private void checkSpeechResult() {
        String path = getSoundPath(pagePosition);
        File file = new File(path);
        if (file.exists() && content != null && content.getResult() != null) {
            mRepeatPlay.setVisibility(View.VISIBLE);
            mRepeatPlayText.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
        } else {
            mRepeatPlay.setVisibility(View.GONE);
            mRepeatPlayText.setVisibility(View.GONE);
            mNext.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds base/userId/articleId/position.mp3, so page 0 maps to ".../0.mp3" in this user's
     * folder for the article.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getVideoRepeatAdvancedPath(),
                userId,
                articleId,
                position);
    }

    /**
     * The same folder without a file name, passed to the recorder through getOralPath.
     */
    private String getSoundParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/",
                FilePathManager.getInstance().getVideoRepeatAdvancedPath(),
                userId,
                articleId);
    }

    private void showNotice() {
        // The dialog is created and styled on the first call, with full opacity and no dimming
        // behind it; later calls show the same builder again.
        if (noticeBuilder == null) {
            noticeBuilder = NiftyDialogBuilder.getInstance(context);
            View view = View.inflate(context, R.layout.dialog_course_guide_repeat, null);
            Window window = noticeBuilder.getWindow();
            if (window == null) return;
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1f; // 设置透明度
            params.dimAmount = 0f; // 设置黑暗度
            window.setAttributes(params);

            noticeBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(view, context)
                    .show();
        } else
            noticeBuilder.show();
    }

    /**
     * Blocks a second start request while one is waiting for the recorder; cleared in onStart,
     * onResult and onError.
     */
    boolean isDisableOral = false;

    public void startRecord(String sentence) {
        // An empty sentence stops any recording and clears the speaking flag instead of starting.
        if (TextUtils.isEmpty(sentence)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        if (isDisableOral) return;
        isDisableOral = true;
        // A tap while recording stops the recording rather than starting a new one.
        if (isSpeaking) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }
        LogUtil.e("评测前的数据:" + sentence);
        OralManager.getInstance().startRecord(sentence, pagePosition, oralCallback);
    }

    /**
     * Recorder events drive all recording state: onStart marks speaking, onVolume moves the record
     * ring, and result or error clears both flags and restores the button.
     */
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            isDisableOral = false;
            isSpeaking = true;
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            return getSoundParentPath();
        }

        @Override
        public void onVolume(int volume) {
            mRecord.setProgress(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double mSessionDuration) {
            isDisableOral = false;
            isSpeaking = false;
            // An empty word list keeps the earlier result and score, though the toast and UI
            // refresh still happen.
            if (resultEntities.size() > 0) {
                content.setResult(resultEntities);
                content.setScore1(oralScore.point);
            }
            showToast("打分成功");
            mRecord.setProgress(0);
            setSpeeching(false);
            setResult();
            // Re-checked so the play-back controls appear once both the file and the result exist.
            checkSpeechResult();
        }

        @Override
        public void onError(String errorMsg) {
            // On failure the result is left unchanged and the recorder's message is shown to the
            // learner.
            isDisableOral = false;
            isSpeaking = false;
            showToast(errorMsg);
            setSpeeching(false);
        }
    };

}
