/*
 * Drives one page of a read-aloud exercise: it shows a sentence in English and Chinese, covers
 * chosen words with images, plays the reference audio, records the learner reading the sentence
 * and shows the returned scores. The host activity, cast to OralEvent, supplies the shared Player
 * and tracks which page is current and which page started playback. Each page animates its icons
 * only when those indices match its own position. Recording goes through OralManager with
 * oralCallback, whose methods update isSpeaking and isDisableOral, save the sentence and redraw
 * through updateStatus. toRecord refuses a new attempt once three results have been counted.
 */
package com.quaviza.activity.articles.oral;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.Player;
import com.quaroria.kmedia.PlayerListener;
import com.quaviza.activity.articles.oral.entity.OralProgramDaoManager;
import com.quaviza.activity.articles.oral.entity.ProgramOralSentence;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.BaseWord;
import com.quaviza.entity.WordEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.FilePathManager;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.oral.utils.OralCallback;
import com.quaviza.oral.utils.OralManager;
import com.quaviza.oral.utils.OralScore;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.utils.DensityUtil;
import com.evbedor.lib.widget.AnimationImageView;
import com.quaviza.widget.RoundProgressBar;
import com.evbedor.lib.widget.SineWave;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apmem.tools.layouts.FlowLayout;

public class ProgramOralFragment extends BaseFragment implements ExtractWordTextView.OnClickWordListener {
    /**
     * Animated play icon for the reference audio (R.id.iv_play); aImgUser is the replay icon for
     * the learner's own recording.
     */
    AnimationImageView aImgSystem;
    AnimationImageView aImgUser;
    private LocalPlayerListener localPlayerListener;
    private Player player;
    /**
     * True when the page is opened only to view the question; recording is then refused and the
     * record button is drawn at half alpha.
     */
    private boolean isDisplay;
    private ProgramOralSentence oralNewSentence;
    /**
     * Page index of this fragment, compared with the activity's current and playing page indices
     * and used as the recording's file name.
     */
    private int position;
    /**
     * Chooses which regex hides words in displayWords: 0 uses filling_one, 1 uses filling_two, and
     * any other value hides every word.
     */
    private int trainType;
    private ColorStateList colorGreen;
    private ColorStateList colorRed;
    protected View rootView;
    OralEvent oralEvent;
    /**
     * Bottom margin under each word view, in pixels, read from R.dimen.dp5 in bindViews;
     * textSpaceDp is the horizontal gap between words.
     */
    int dp4;
    int textSpaceDp;
    /**
     * Tells the player listener which icon to animate: true after playSystem, false after play
     * replays the learner's recording.
     */
    boolean isSystemPlay = true;
    /**
     * True while a recording runs; it blocks the reference playback and makes the next record tap
     * stop the recording instead of starting one.
     */
    boolean isSpeaking = false;
    /**
     * Set by startRecord and cleared by every oralCallback method, so record taps made before the
     * recorder answers are ignored.
     */
    boolean isDisableOral = false;
    OralCallback oralCallback = new OralCallback() {
        @Override
        public void onStart() {
            // Clears the tap guard so the next record tap can stop this recording.
            isDisableOral = false;
            isSpeaking = true;
            oralEvent.speechStart();
            setSpeeching(true);
        }

        @Override
        public String getOralPath() {
            // Recordings for this page go in the per-user, per-category, per-news directory; play
            // later reads <position>.mp3 from the same directory.
            return getParentPath();
        }

        @Override
        public void onVolume(int volume) {
            // One volume value drives both the round meter and the sine wave.
            mVolumeProgress.setProgress(volume);
            mSineWave.setValue(volume);
        }

        @Override
        public void onResult(ArrayList<WordEntity> resultEntities, OralScore oralScore, double duration) {
            isDisableOral = false;
            isSpeaking = false;
            // Scores are written onto the sentence, the attempt is counted and the sentence is
            // saved before the activity is told, so speechEnd receives the updated count.
            oralNewSentence.fluency = oralScore.fluency;
            oralNewSentence.integrity = oralScore.integrity;
            oralNewSentence.pronunciation = oralScore.pronunciation;
            oralNewSentence.result = resultEntities;
            oralNewSentence.score = oralScore.point;
            oralNewSentence.speechReplyCount1++;

            OralProgramDaoManager.getInstance().saveSentencePreviews(oralNewSentence);
            oralEvent.speechEnd(oralNewSentence.score, oralNewSentence.speechReplyCount1);
            setSpeeching(false);
            updateStatus();
        }

        @Override
        public void onError(String error) {
            // Resets state only; the attempt counter is not incremented, so a failed recording
            // does not use up one of the three attempts.
            isDisableOral = false;
            isSpeaking = false;
            updateStatus();
            setSpeeching(false);
            showToast(error);
        }
    };

    /**
     * Arguments go through a Bundle so onCreate can read them again if the system re-creates the
     * fragment; the sentence is stored as a Parcelable.
     */
    public static ProgramOralFragment getInstance(int position, int trainType, ProgramOralSentence oralNewSentence, boolean isDisplay) {
        ProgramOralFragment fragment = new ProgramOralFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("trainType", trainType);
        bundle.putBoolean("isDisplay", isDisplay);
        bundle.putParcelable("oralNewSentence", oralNewSentence);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes the icons on becoming visible, since the player may have started or stopped
        // while another page was showing.
        if (isVisibleToUser) {
            updateAnimationImgStatus();
        }
    }

    public void updateAnimationImgStatus() {
        // Does nothing unless this page is the current page and its views and the player exist.
        if (oralEvent != null
                && this.position == oralEvent.getCurPageIndex()
                && aImgUser != null
                && aImgSystem != null && player != null) {
            player.removeListener(null);
            // Re-registers this page's listener so it receives player state changes again.
            player.addListener(localPlayerListener);
            // An icon animates only when the player is playing and this page started the playback;
            // a sound started from another page leaves this page's icon stopped.
            if (player.isPlaying() && this.position == oralEvent.getCurPlayPageIndex()) {
                if (isSystemPlay) {
                    aImgSystem.start();
                } else {
                    aImgUser.start();
                }
            } else {
                if (isSystemPlay) {
                    aImgSystem.stop();
                    aImgSystem.getVisibility();
                } else {
                    aImgUser.stop();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must implement OralEvent or this cast throws ClassCastException; a
        // null activity leaves oralEvent null and skips the player setup below.
        oralEvent = (OralEvent) getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            trainType = bundle.getInt("trainType");
            isDisplay = bundle.getBoolean("isDisplay");
            oralNewSentence = bundle.getParcelable("oralNewSentence");
        }
        if (oralEvent != null) {
            player = oralEvent.getPlayer();
            // Added once here and removed in onDestroy, so the listener stays registered while the
            // view is torn down and rebuilt.
            localPlayerListener = new LocalPlayerListener();
            player.addListener(localPlayerListener);
        }

        if (getActivity() != null) {
            // Tints for the score badge: green for 70 or more, red below.
            colorGreen = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_green);
            colorRed = ContextCompat.getColorStateList(getActivity(), R.color.skin_text_red);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.removeListener(localPlayerListener);
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused, so initData and the asynchronous word
        // split run only once; views are re-bound and updateStatus runs on every call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_program_oral, container, false);
            bindViews(rootView);
            initData();
        } else {
            bindViews(rootView);
        }
        initView();
        return rootView;
    }

    private void initData() {
        // Plain text first; updateStatus replaces it with colored, bold text once a score exists.
        mWordsEn.setText(oralNewSentence.en);
        mWordsEn.setOnClickWordListener(this);
        mWordsChinese.setText(oralNewSentence.cn);
        // The sentence is split into words asynchronously, and displayWords builds the cloze
        // layout when the list arrives.
        StringUtils.getSplitWordsInclude(oralNewSentence.en, new SimpleSubscriber<List<BaseWord>>() {
            @Override
            public void onNext(List<BaseWord> words) {
                displayWords(words);
            }
        });
    }


    private void bindRemark(ProgramOralSentence sentence, boolean mIsScored) {
        if (mRemarkLayout == null || mRemarkContent == null) return;
        // Shows the sentence's analysis text when there is one and hides the remark area when it
        // is null or empty.
        String demo = sentence == null ? null : sentence.analyse;
        if (TextUtils.isEmpty(demo)) {
            mRemarkLayout.setVisibility(View.GONE);
            return;
        }
        mRemarkLayout.setVisibility(View.VISIBLE);
        mRemarkContent.setText(demo);
    }

    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String s, ExtractWordTextView ewe) {
        if (getActivity() == null) return;
        // The dialog is created once and reused for every clicked word.
        if (extractWordDialog == null) {
            extractWordDialog = new ExtractWordDialog(getActivity()).builder();
        }
        if (!TextUtils.isEmpty(s)) {
            extractWordDialog.show(s);
            // Clears the word's highlight when the dialog closes.
            extractWordDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
        } else {
            // An empty word closes the dialog and takes focus away from the text view.
            extractWordDialog.dismiss();
            ewe.setFocusable(false);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    AppCompatImageView mRecord;
    TextView mRecordDesc;
    FlowLayout mWordsLayout;

    private void displayWords(List<BaseWord> words) {
        // Keeps the current layout when the split returns nothing.
        if (words == null || words.isEmpty())
            return;
        mWordsLayout.removeAllViews();
        View view;
        int size = words.size();
        Pattern fixedText;
        switch (trainType) {
            case 0:
                fixedText = Pattern.compile(oralNewSentence.filling_one);
                break;
            case 1:
                fixedText = Pattern.compile(oralNewSentence.filling_two);
                break;
            default:
                //全文
                fixedText = Pattern.compile("[\\s\\S]*");
                break;
        }
        // find() matches anywhere inside the word, so with filling_one set to "apple" both
        // "apple," and "pineapple" become cover images; an empty pattern string skips the test and
        // leaves every word as text.
        for (int i = 0; i < size; i++) {
            String en = words.get(i).en;
            if (!TextUtils.isEmpty(fixedText.pattern()) && fixedText.matcher(en).find()) {
                view = getImageView(words.get(i).en);
            } else {
                view = getEditText(words.get(i).en, i);
            }
            mWordsLayout.addView(view);
        }
    }

    private View getImageView(String en) {
        // Measures the word at the same 18 dp size that getEditText uses, so the cover takes the
        // space the text would; the height is the ceiling of the font's bottom minus top.
        TextPaint tp = new TextPaint();
        tp.setTextSize(DensityUtil.dip2px(getContext(), 18));
        float width = tp.measureText(en);
        Paint.FontMetrics fm = tp.getFontMetrics();
        double height = Math.ceil((fm.bottom - fm.top));
        ImageView img = new ImageView(getActivity());
        img.setScaleType(ImageView.ScaleType.MATRIX);
        img.setImageResource(R.drawable.word_cover);
        img.setPadding(0, 0, 0, 0);
        img.setTag(en);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Half the word gap on each side gives the same total spacing as the single right margin
        // on a text view.
        params.setMargins(textSpaceDp / 2, 0, textSpaceDp / 2, dp4);
        params.width = (int) width;
        params.height = (int) height;
        img.setLayoutParams(params);
        return img;
    }

    private TextView getEditText(String en, int i) {
        TextView textView = (TextView) View.inflate(getActivity(), R.layout.item_tv_word, null);
        // The word's index in the split list serves as its view id.
        textView.setId(i);
        textView.setText(en);
        textView.setPadding(0, 0, 0, 0);
        textView.setBackgroundColor(Color.TRANSPARENT);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, textSpaceDp, dp4);
        textView.setLayoutParams(params);
        return textView;
    }

    /**
     * Dispatches clicks by view id; bindViews registers it on the play icon, the record button and
     * the score badge.
     */
    public void onClick(View source) {
        int i = source.getId();
        if (i == R.id.iv_next) {
            oralEvent.nextPager();
        } else if (i == R.id.iv_play) {
            // Reference audio cannot play while a recording runs.
            if (isSpeaking) {
                showToast("请跟读完再收听");
                return;
            }
            playSystem();

        } else if (i == R.id.record) {
            if (isDisplay) {
                showToast("查看题目不能跟读");
                return;
            }
            toRecord();

        } else if (i == R.id.score) {
            //回放
            aImgUser.setVisibility(View.VISIBLE);
            // Tapping the score replays the learner's own recording for this page, stored as
            // <position>.mp3 under the page directory.
            play(getSoundPath(this.position));
        }
    }

    private void initView() {
        updateStatus();
    }

    TextView mScore;
    LinearLayout mResultLayoutDesc;
    private void updateStatus() {
        // Rebuilds the page from the sentence's stored results; the page counts as scored only
        // when no recording runs and the result list is non-empty.
        int score = oralNewSentence.score;
        ArrayList<WordEntity> mWordCopter = oralNewSentence.result;
        int speechReplyCount1 = oralNewSentence.speechReplyCount1;
        boolean mIsScored = !isSpeaking && mWordCopter != null && mWordCopter.size() > 0;
        // Alpha is reset first so that only the branches below can fade the record button.
        mRecord.setAlpha(1f);
        if (mIsScored) {
            // At 70 or more, the reference icon shows once at least one attempt is counted; below
            // 70 it always shows, and any count other than 1 or 2, such as after the third
            // attempt, also fades the record button.
            if (score >= 70) {
                if (speechReplyCount1 < 1) {
                    aImgSystem.setVisibility(View.GONE);
                } else {
                    aImgSystem.setVisibility(View.VISIBLE);
                }
            } else {
                if (speechReplyCount1 == 1) {
                    aImgSystem.setVisibility(View.VISIBLE);
                } else if (speechReplyCount1 == 2) {
                    aImgSystem.setVisibility(View.VISIBLE);
                } else {
                    aImgSystem.setVisibility(View.VISIBLE);
                    mRecord.setAlpha(0.5f);
                }
            }

            mScore.setVisibility(View.VISIBLE);
            mScore.setText(String.format(Locale.CHINA, "%d", score));
            if (score >= 70) {
                ViewCompat.setBackgroundTintList(mScore, colorGreen);
            } else {
                ViewCompat.setBackgroundTintList(mScore, colorRed);
            }

            mResultLayoutDesc.setVisibility(View.VISIBLE);
            // The detail scores are cast to int, so 85.7 shows as 85.
            mTvFluency.setText(MessageFormat.format("流畅度：{0}", (int) oralNewSentence.fluency));
            mTvIntegrity.setText(MessageFormat.format("完整度：{0}", (int) oralNewSentence.integrity));
            mTvPronunciation.setText(MessageFormat.format("准确度：{0}", (int) oralNewSentence.pronunciation));

            mWordsEn.setVisibility(View.VISIBLE);
            // Colors each word by its result and then bolds the whole sentence; the scored
            // sentence replaces the word layout.
            SpannableString spannableString = SpannableUtils.setTextForeground(oralNewSentence.en, mWordCopter);

            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mWordsEn.setText(spannableString);
            mWordsLayout.setVisibility(View.GONE);
        } else {
            aImgSystem.setVisibility(View.GONE);
            mScore.setVisibility(View.GONE);

            mWordsEn.setVisibility(View.GONE);
            mWordsLayout.setVisibility(View.VISIBLE);
            mResultLayoutDesc.setVisibility(View.GONE);
        }
        // Always hidden here; setSpeeching shows it again when a recording starts.
        mSineWave.setVisibility(View.GONE);
        bindRemark(oralNewSentence, mIsScored);
        if (isDisplay) {
            mRecord.setAlpha(0.5f);
        }
    }

    private void playSystem() {
        isSystemPlay = true;
        // Plays only the sentence's A-B segment when both bounds are positive; otherwise the whole
        // file at voice_url plays.
        if (oralNewSentence.start > 0 && oralNewSentence.end > 0) {
            player.setAB(oralNewSentence.start, oralNewSentence.end).play(Uri.parse(oralNewSentence.voice_url));
        } else {
            player.play(Uri.parse(oralNewSentence.voice_url));
        }
        // Marks this page as the one that started playback, which updateAnimationImgStatus checks
        // before animating.
        oralEvent.setCurPlayPageIndex(position);
    }

    private void play(String soundPath) {
        isSystemPlay = false;
        player.play(Uri.parse(soundPath));
        oralEvent.setCurPlayPageIndex(position);
    }

    private void toRecord() {
        // speechReplyCount1 grows only in onResult, so a fourth attempt is refused here.
        if (oralNewSentence.speechReplyCount1 >= 3) {
            showToast("只能录音3次哦");
            return;
        }
        // pause the app-wide player if it is currently playing
        if (app.player.getPlayState() == 2)
            app.player.pause();
        // The recording is scored against the English sentence.
        startRecord(oralNewSentence.en);
    }

    SineWave mSineWave;
    RoundProgressBar mVolumeProgress;

    private void setSpeeching(boolean speechinged) {
        // While recording, the sine wave shows, the icons, score and remark hide, and the word
        // layout returns; afterwards the wave stops and the volume meter drops to zero.
        this.isSpeaking = speechinged;
        // The flag is set even when detached, but the views are touched only while an activity
        // exists.
        if (getActivity() == null) return;
        if (speechinged) {
            mRecordDesc.setText("点击话筒 完成录音");
            mSineWave.setVisibility(View.VISIBLE);
            mSineWave.startAni();
            aImgSystem.setVisibility(View.GONE);
            aImgUser.setVisibility(View.GONE);

            mScore.setVisibility(View.GONE);
            mResultLayoutDesc.setVisibility(View.GONE);

            bindRemark(oralNewSentence, false);
            mWordsEn.setVisibility(View.GONE);
            mWordsLayout.setVisibility(View.VISIBLE);

        } else {
            mSineWave.stopAni();
            mSineWave.setVisibility(View.GONE);
            mRecordDesc.setText("点击话筒 开始录音");
            mVolumeProgress.setProgress(0);
        }
    }

    /**
     * Builds <program dir>/<userId>/<category_id>/<news_id>/<position>.mp3; for example, position
     * 3 gives a path ending in /3.mp3.
     */
    private String getSoundPath(int position) {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/%d.mp3",
                FilePathManager.getInstance().getOralProgramPath(),
                JVolleyUtils.getInstance().userId,
                oralNewSentence.category_id, oralNewSentence.news_id,
                position);
    }

    private String getParentPath() {
        return String.format(Locale.getDefault(), "%s/%s/%s/%s/",
                FilePathManager.getInstance().getOralProgramPath(),
                JVolleyUtils.getInstance().userId,
                oralNewSentence.category_id, oralNewSentence.news_id);
    }

    /**
     * Works as a toggle: a null or empty sentence stops any recording, a tap during a recording
     * stops it, and otherwise a new recording starts.
     */
    public void startRecord(String en) {
        if (getActivity() == null)
            return;
        if (TextUtils.isEmpty(en)) {
            OralManager.getInstance().stopRecord();
            isSpeaking = false;
            return;
        }

        // For example, the first tap sets the guard and starts a recording, and later taps are
        // ignored until onStart clears the guard. The next tap sets the guard again and stops the
        // recording, and onResult or onError then clears it.
        if (!isDisableOral) {
            isDisableOral = true;
            if (this.isSpeaking) {
                OralManager.getInstance().stopRecord();
                isSpeaking = false;
                return;
            }
            LogUtil.e("评测前的数据:" + en);
            // Progress, scores and errors come back through oralCallback.
            OralManager.getInstance().startRecord(en, this.position, oralCallback);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any running recording when the page leaves the foreground.
        startRecord(null);
    }

    LinearLayout mRemarkLayout;
    LinearLayout mContent;
    TextView mRemarkContent;
    TextView mTvFluency, mTvPronunciation, mTvIntegrity;
    ExtractWordTextView mWordsEn;
    TextView mWordsChinese;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Mirrors the shared player's state onto this page's two icons, but only while this page is
     * the current one.
     */
    private class LocalPlayerListener extends PlayerListener {

        @Override
        public void onStateChanged(int playbackState) {
            if (ProgramOralFragment.this.position == oralEvent.getCurPageIndex()
                    && aImgUser != null
                    && aImgSystem != null) {
                switch (playbackState) {
                    case IPlayer.STATE_READY:
                    case IPlayer.STATE_ENDED:
                        // READY and ENDED both check isPlaying: if playing, the icon for the
                        // current source starts and the other stops; if not, the icon stops and
                        // the learner's icon is hidden.
                        if (player.isPlaying()) {
                            if (isSystemPlay) {
                                aImgUser.stop();
                                aImgUser.setVisibility(View.GONE);

                                aImgSystem.start();
                            } else {
                                aImgSystem.stop();
                                aImgUser.setVisibility(View.VISIBLE);
                                aImgUser.start();

                            }
                        } else {
                            if (isSystemPlay) {
                                aImgSystem.stop();
                            } else {
                                aImgUser.stop();
                                aImgUser.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public void onABProgress(long play, long duration, int aBplayState) {
            if (ProgramOralFragment.this.position == oralEvent.getCurPageIndex()
                    && aImgUser != null
                    && aImgSystem != null) {
                if (aBplayState == IPlayer.AB_STATE_START) {
                    if (isSystemPlay) {
                        aImgUser.stop();
                        aImgUser.setVisibility(View.GONE);

                        aImgSystem.start();
                    } else {
                        aImgSystem.stop();
                        aImgUser.start();
                        aImgUser.setVisibility(View.VISIBLE);
                    }
                } else if (aBplayState == IPlayer.AB_STATE_END) {
                    if (isSystemPlay) {
                        aImgSystem.stop();
                    } else {
                        aImgUser.stop();
                        aImgUser.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

    private void bindViews(View view) {
        mWordsLayout = view.findViewById(R.id.words_layout);
        mWordsEn = view.findViewById(R.id.words_en);
        mWordsChinese = view.findViewById(R.id.words_chinese);
        mRemarkLayout = view.findViewById(R.id.remark_layout);
        mRemarkContent = view.findViewById(R.id.tv_remark_content);
        mScore = view.findViewById(R.id.score);
        aImgUser = view.findViewById(R.id.replay_icon);
        mContent = view.findViewById(R.id.content);
        mSineWave = view.findViewById(R.id.sine_wave);
        mRecord = view.findViewById(R.id.record);
        mVolumeProgress = view.findViewById(R.id.volume_progress);
        aImgSystem = view.findViewById(R.id.iv_play);
        mRecordDesc = view.findViewById(R.id.record_desc);
        mTvFluency = view.findViewById(R.id.tv_fluency);
        mTvPronunciation = view.findViewById(R.id.tv_pronunciation);
        mTvIntegrity = view.findViewById(R.id.tv_integrity);
        mResultLayoutDesc = view.findViewById(R.id.result_layout_desc);


        // The word gap and bottom margin are read in pixels here, before displayWords or
        // getImageView use them.
        textSpaceDp = getResources().getDimensionPixelSize(R.dimen.dp6);
        dp4 = getResources().getDimensionPixelSize(R.dimen.dp5);


        aImgSystem.setOnClickListener(this::onClick);
        mRecord.setOnClickListener(this::onClick);
        mScore.setOnClickListener(this::onClick);
    }
}
