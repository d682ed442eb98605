/*
 * Builds a bottom input panel where the user publishes either typed text or a recorded voice clip,
 * which can be scored by a SpeechEvaluator against a reference sentence. The view tree is inflated
 * once and cached. The voice toggle, record checkbox and play checkbox drive the panel through
 * onCheckedChanged. When prepare was called with evaluate true, recording goes through the
 * evaluator, which writes PCM to pcmPath; otherwise it goes straight through SoundUtil. onResult
 * converts that PCM into the record file on a background thread, then reports the score and
 * coloured word ranges to a SimpleEvaluatorListener. One Handler runs both the record and playback
 * second counters, and every stop or reset path clears its queue.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.media.AmrEncoder;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.entity.InputDataEntity;
import com.quaviza.entity.WordResultEntity;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.PraiseCheckLayout;
import com.quaviza.widget.audio.BaseAudioView;
import com.velviria.R;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is its own click, checked-change, evaluator and keyboard-state listener, and it is
 * the BaseAudioView handed to SoundUtil.play, so the playback callbacks below arrive here.
 */
public class KeyBoradFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, EvaluatorListener, KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener, BaseAudioView {

    private EmojiEditText inputEditText;
    private CheckBox voiceRadio;
    private PraiseCheckLayout voiceSwitchLayout;
    private View voiceLayout;
    /**
     * Receives every keyboard state change after this fragment has handled it in
     * onKeyboardStateChanged.
     */
    private OnKeyboardListener keyboardListener;
    private OnPulishListener publishListener;
    private KeyboardListenRelativeLayout rootLayout;
    private Activity activity;


    /**
     * Message codes for the shared handler; arg1 carries the elapsed second count for both codes.
     */
    public final static int RECORD_TIMER_MSG = 11;
    public final static int PLAYBACK_TIMER_MSG = 12;

    /**
     * Created lazily in prepare and reused for every later evaluation; it stays null until prepare
     * runs.
     */
    SpeechEvaluator evaluator;//语音评测
    /**
     * Set only by prepare; it decides whether a recording goes through the evaluator or plain
     * SoundUtil, and whether the score is shown afterwards.
     */
    boolean evaluating;
    SimpleEvaluatorListener evaluatorListener;
    /**
     * Reference text for evaluation, also scanned word by word in onResult to turn word scores
     * into character ranges.
     */
    String sentence;
    public void setOnKeyboardListener(OnKeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }

    public void setOnPublishListener(OnPulishListener publishListener) {
        this.publishListener = publishListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated layout is kept across onCreateView calls, so initViews and listener wiring
        // run only once and view state survives re-creation of the fragment view.
        if (rootLayout == null) {
            activity = getActivity();
            rootLayout = (KeyboardListenRelativeLayout) View.inflate(getActivity(), R.layout.fragment_keyboard, null);
            rootLayout.setOnKeyboardStateChangedListener(this);
            initViews();
        }
        return rootLayout;
    }

    private void initViews() {
        if (rootLayout != null) {
            inputEditText = (EmojiEditText) rootLayout.findViewById(R.id.et_content);
            voiceRadio = (CheckBox) rootLayout.findViewById(R.id.rb_voice);
            voiceRadio.setOnCheckedChangeListener(this);
            publishButton= (CheckedTextView) rootLayout.findViewById(R.id.bt_publish);
            publishButton.setOnClickListener(this);
            voiceSwitchLayout = (PraiseCheckLayout) rootLayout.findViewById(R.id.open_voice_layout);
            voiceSwitchLayout.setOnClickListener(this);
            voiceLayout = rootLayout.findViewById(R.id.ll_voice);
            recordCheckBox = (CheckBox) rootLayout.findViewById(R.id.cb_record);
            recordCheckBox.setOnCheckedChangeListener(this);
            playCheckBox = (CheckBox) rootLayout.findViewById(R.id.cb_play);
            playCheckBox.setOnCheckedChangeListener(this);
            scoreText = (TextView) rootLayout.findViewById(R.id.tv_eval_score);
            deleteVoiceView = (ImageView) rootLayout.findViewById(R.id.iv_voice_del);
            // Deleting the clip unchecks play, which stops playback through onCheckedChanged if it
            // was playing, disables publishing and removes the recorded file.
            deleteVoiceView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playCheckBox.setChecked(false);
                    publishButton.setChecked(false);
                    scoreText.setVisibility(View.GONE);
                    deleteVoiceView.setVisibility(View.GONE);
                    resetRecording();
                }
            });
            // soundUtil is only assigned here, so methods that guard on null behave as no-ops
            // before the views exist.
            soundUtil = SoundUtil.getInstance();
        }
    }

    @Override
    public void onPrepareAsync(MediaPlayer player) {

    }

    @Override
    public void onStart(MediaPlayer mp) {
        // The handler reads arg1, which Message.obtain leaves at 0, so the playback counter starts
        // at zero; obj is not read by the handler.
        Message m = Message.obtain();
        m.what = PLAYBACK_TIMER_MSG;
        m.obj = (Integer) 0;
        handler.sendMessage(m);
    }

    ImageView deleteVoiceView;
    TextView scoreText;

    @Override
    public void onException(MediaPlayer player, Exception e) {
        // Unchecking play runs the cb_play branch of onCheckedChanged, which stops playback,
        // resets the label and clears the handler queue.
        playCheckBox.setChecked(false);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer player) {
        playCheckBox.setChecked(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playCheckBox.setChecked(false);
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    SoundUtil soundUtil;
    private String audioPath;
    CheckBox recordCheckBox;
    CheckBox playCheckBox;

    /**
     * Set from getExistingRecordPath just before SoundUtil.play(this), so it can be null when no
     * record file exists.
     */
    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    @Override
    public String getAudioPath() {
        return audioPath;
    }

    /**
     * Resolves the current record file from recordFileName and returns its path only if the file
     * exists; otherwise, and when soundUtil is null, it returns null.
     */
    private String getExistingRecordPath() {
        String path = null;
        if (soundUtil != null) {
            String filePath = soundUtil.getRecordFile(activity, recordFileName).toString();
            File file = new File(filePath);
            if (file.exists()) {
                path = filePath;
            }
        }
        return path;
    }

    /**
     * Without a listener the input is simply cleared. With one, a voice entry is sent only when
     * voice mode is on and the publish button is checked, which the stop-recording branch does;
     * otherwise the text is sent.
     */
    private void publish() {
        if (publishListener == null) {
            resetInput();
        } else {
            if (voiceRadio.isChecked() && publishButton.isChecked()) {
                // The duration is divided by 1000 with integer division, so 4500 becomes 4; score
                // is 0 unless an evaluation finished since the last prepare.
                publishListener.onPublish(new InputDataEntity(InputDataEntity.INPUTTYPE.VOICE, getExistingRecordPath(), getRecordDuration() / 1000, score));
            } else {
                publishListener.onPublish(new InputDataEntity(InputDataEntity.INPUTTYPE.TEXT, inputEditText.getText()));
            }
            resetInput();
        }
    }

    CheckedTextView publishButton;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_publish:
                publish();
                break;
            case R.id.open_voice_layout:
                // Flips the voice panel switch; setting voiceRadio true only fires
                // onCheckedChanged if it was unchecked before.
                voiceSwitchLayout.setChecked(!voiceSwitchLayout.isChecked());
                voiceRadio.setChecked(true);
                if (voiceSwitchLayout.isChecked()) {
                    voiceLayout.setVisibility(View.VISIBLE);
                } else {
                    voiceLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_voice:
                // In voice mode the publish button stays unchecked until a recording is finished;
                // switching back to text makes it publishable at once.
                publishButton.setChecked(!isChecked);
                voiceSwitchLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                voiceSwitchLayout.setChecked(isChecked);
                if (isChecked) {
                    voiceLayout.setVisibility(View.VISIBLE);
                    SystemUtils.hideSoftInput(activity, inputEditText);
                } else {
                    voiceLayout.setVisibility(View.GONE);
                    inputEditText.requestFocus();
                    SystemUtils.showSoftInput(activity, inputEditText);
                }
                break;
            case R.id.cb_record:
                if (isChecked) {
                    publishButton.setChecked(false);
                    playCheckBox.setVisibility(View.GONE);
                    deleteVoiceView.setVisibility(View.GONE);
                    scoreText.setVisibility(View.GONE);
                    if (evaluating) {
                        if (isNetworkAvailable()) {
                            recordFileName = soundUtil.newRecordFileName();
                            // Periods and question marks become spaces before evaluation, so "Is
                            // it ok?" is sent as "Is it ok ".
                            String tempSentence = "" + sentence;
                            tempSentence = tempSentence.replaceAll("\\.", " ");
                            tempSentence = tempSentence.replaceAll("\\?", " ");
                            // 句子过长时只录音，不评测
                            if (tempSentence.length() >= 180) {
                                ToastUtils.showShortToast("很抱歉，当前句子过长，不支持评测");
                                // Too-long sentences fall back to a plain recording with the same
                                // counter as the non-evaluating branch, then return before the
                                // evaluator is touched.
                                if (soundUtil != null) {
                                    recordFileName = soundUtil.newRecordFileName();
                                    soundUtil.startRecord(activity, recordFileName);
                                    // The box is already checked here, so this does not fire the
                                    // listener again.
                                    recordCheckBox.setChecked(true);
                                    recordCheckBox.setText("录音中...");

                                    // Starts the once-per-second record counter at 0; the handler
                                    // stops the recording itself at 60.
                                    Message m = Message.obtain();
                                    m.arg1 = 0;
                                    m.what = RECORD_TIMER_MSG;
                                    handler.sendMessage(m);
                                }
                                return;
                            }
                            // Must run after recordFileName is assigned, because pcmPath is
                            // derived from it.
                            setEvaluatorParams();
                            // The evaluator records by itself; the counter is started later in
                            // onBeginOfSpeech rather than here.
                            evaluator.startEvaluating(tempSentence, null, this);
                        } else {
                            showToast("网络不可用");
                            // The listener is detached while unchecking so the stop branch does
                            // not run and show a play button for a recording that never started.
                            recordCheckBox.setOnCheckedChangeListener(null);
                            recordCheckBox.setChecked(false);
                            recordCheckBox.setOnCheckedChangeListener(this);
                        }
                    } else {
                        if (soundUtil != null) {
                            recordFileName = soundUtil.newRecordFileName();
                            soundUtil.startRecord(activity, recordFileName);
                            recordCheckBox.setChecked(true);
                            recordCheckBox.setText("录音中...");

                            Message m = Message.obtain();
                            m.arg1 = 0;
                            m.what = RECORD_TIMER_MSG;
                            handler.sendMessage(m);
                        }
                    }


                } else {
                    // Stopping enables publishing, stops both the recorder and any evaluation, and
                    // cancels all pending counter messages before switching to the play controls.
                    publishButton.setChecked(true);
                    if (soundUtil != null) {
                        soundUtil.stopRecord();
                    }
                    if (evaluating) {
                        evaluator.stopEvaluating();
                    }
                    recordCheckBox.setText("点击录音");
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    recordCheckBox.setVisibility(View.GONE);
                    // The score area is shown only for evaluations; INVISIBLE otherwise keeps its
                    // space in the layout.
                    scoreText.setVisibility(evaluating ? View.VISIBLE : View.INVISIBLE);
                    playCheckBox.setVisibility(View.VISIBLE);
                    // Label shows elapsed over total seconds, for example "0/4" for a 4-second
                    // clip.
                    playCheckBox.setText("0/" + getRecordDuration() / 1000);
                    deleteVoiceView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cb_play:
                if (isChecked) {
                    startPlayback();
                } else {
                    stopPlayback();
                }
                break;
        }
    }

    /**
     * All evaluator parameters are passed as strings.
     */
    private void setEvaluatorParams() {
        evaluator.setParameter("language", "en_us");

        // 设置评测题型
        evaluator.setParameter("category", "read_sentence");

        // 设置结果编码格式
        evaluator.setParameter("text_encoding", "utf-8");

        evaluator.setParameter("vad_bos", "5000");
        evaluator.setParameter("vad_eos", "1800");
        evaluator.setParameter("speech_timeout", "-1");

        // 设置结果等级
        evaluator.setParameter("result_level", "complete");

        // 语音采样率
        evaluator.setParameter("sample_rate", "8000");

        // 评测录音的保存路径
        pcmPath = soundUtil.getRecordFile(activity, recordFileName).toString() + ".pcm";
        // The evaluator saves its audio beside the record file with ".pcm" appended, so a record
        // path P gives P.pcm; onResult later encodes P.pcm into P.
        evaluator.setParameter("ise_audio_path", pcmPath);
    }

    /**
     * Replaced with a fresh name on each new recording; playback, publishing, duration and
     * deletion all resolve the file from it.
     */
    String recordFileName;

    @Override
    public void onKeyboardStateChanged(int state) {

        switch (state) {
            // For state -2 any playback and recording are stopped; every state, this one included,
            // is then forwarded to keyboardListener.
            case -2:
                SoundUtil.stopPlay();
                soundUtil.stopRecord();
                break;
        }
        if (keyboardListener != null) {
            keyboardListener.onKeyboardStateChanged(state);
        }
    }

    /**
     * Reads the duration from the current record file on each call, including every playback tick;
     * it returns 0 when soundUtil is null.
     */
    final int getRecordDuration() {
        int duration = 0;
        if (soundUtil != null) {
            String path = soundUtil.getRecordFile(activity, recordFileName).toString();
            duration = soundUtil.getDuration(path);
        }
        return duration;
    }

    /**
     * The path is refreshed before each play so playback always uses the latest recording.
     */
    private void startPlayback() {
        setAudioPath(getExistingRecordPath());
        SoundUtil.play(this);
    }

    private void stopPlayback() {
        SoundUtil.stopPlay();
        // Resets the label to zero over total seconds and cancels the playback counter, which has
        // no upper bound of its own.
        playCheckBox.setText("0:" + getRecordDuration() / 1000);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Same clean-up as resetInput, plus hiding the whole panel.
     */
    public void reset() {
        if (rootLayout != null) {
            resetRecordViews();
            resetRecording();
            if (rootLayout.getVisibility() == View.VISIBLE) {
                rootLayout.setVisibility(View.GONE);
            }
            inputEditText.setText("");
            SystemUtils.hideSoftInput(activity, inputEditText);
            if (soundUtil != null) {
                soundUtil.stopRecord();
            }
            if (evaluating) {
                evaluator.stopEvaluating();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * Clears text and any recording, stops the recorder and evaluator and cancels timers, but
     * leaves the panel visible; publish calls it after every send.
     */
    public void resetInput() {
        if (rootLayout != null) {
            resetRecordViews();
            resetRecording();
            inputEditText.setText("");
            SystemUtils.hideSoftInput(activity, inputEditText);
            if (soundUtil != null) {
                soundUtil.stopRecord();
            }
            if (evaluating) {
                evaluator.stopEvaluating();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }

    }

    /**
     * Returns the voice controls to their idle layout without touching files.
     */
    private void resetRecordViews() {
        recordCheckBox.setVisibility(View.VISIBLE);
        deleteVoiceView.setVisibility(View.GONE);
        playCheckBox.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
    }

    /**
     * Besides restoring the idle controls, deletes the current record file, so a discarded or
     * published clip is not reused.
     */
    final void resetRecording() {
        recordCheckBox.setVisibility(View.VISIBLE);
        playCheckBox.setVisibility(View.GONE);

        deleteVoiceView.setVisibility(View.GONE);
        scoreText.setVisibility(View.GONE);
        recordCheckBox.setText("点击录音");
        try {
            // Any exception while locating the file is ignored.
            String path = soundUtil.getRecordFile(activity, recordFileName).toString();
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Shows the panel with empty text and a new hint, keeping the keyboard hidden until the user
     * taps the field.
     */
    public void showInputWithHint(CharSequence hint) {

        if (rootLayout != null && inputEditText != null) {
            rootLayout.setVisibility(View.VISIBLE);
            inputEditText.clearFocus();
            inputEditText.setText("");
            inputEditText.setHint(hint);
            SystemUtils.hideSoftInput(activity, inputEditText);
        }
    }

    public void showDefaultInput() {
        if (rootLayout != null && inputEditText != null) {
            rootLayout.setVisibility(View.VISIBLE);
            inputEditText.clearFocus();
            inputEditText.setText("");
            SystemUtils.hideSoftInput(activity, inputEditText);
            // Checking voiceRadio can itself check the switch through onCheckedChanged, so the
            // switch is unchecked afterwards and the voice panel ends up hidden.
            voiceRadio.setChecked(true);
            voiceSwitchLayout.setChecked(false);
            voiceLayout.setVisibility(voiceSwitchLayout.isChecked() ? View.VISIBLE : View.GONE);
        }

    }

    /**
     * VOICE opens the voice panel and hides the keyboard; TEXT focuses the field and shows the
     * keyboard; the default case only leaves voice mode.
     */
    public void setInputType(InputDataEntity.INPUTTYPE inputType, CharSequence hint) {
        if (rootLayout != null) {
            if (rootLayout.getVisibility() != View.VISIBLE) {
                rootLayout.setVisibility(View.VISIBLE);
            }
            inputEditText.setHint(hint);
            switch (inputType) {
                case VOICE:
                    voiceRadio.setChecked(true);
                    inputEditText.clearFocus();
                    SystemUtils.hideSoftInput(activity, inputEditText);
                    voiceSwitchLayout.setChecked(true);
                    voiceLayout.setVisibility(View.VISIBLE);
                    break;
                case TEXT:
                    voiceRadio.setChecked(false);
                    inputEditText.requestFocus();
                    SystemUtils.showSoftInput(activity, inputEditText);
                    break;
                default:
                    voiceRadio.setChecked(false);
                    break;
            }
        }

    }

    /**
     * Must be called before recording with evaluation, since the evaluator is created here; each
     * call clears the previous score.
     */
    public void prepare(boolean evaluate, String sentence) {
        evaluating = evaluate;
        this.sentence = sentence;
        score = 0;
        if (evaluator == null) {
            evaluator = SpeechEvaluator.createEvaluator(activity, null);
        }
    }

    @Override
    public void onVolumeChanged(int i) {
        if (evaluatorListener != null) {
            evaluatorListener.onVolumeChanged2(i);
        }


    }

    /**
     * The record counter starts when the evaluator reports speech, so time waiting for speech is
     * not counted.
     */
    @Override
    public void onBeginOfSpeech() {
        Message m = Message.obtain();
        m.arg1 = 0;
        m.what = RECORD_TIMER_MSG;
        handler.sendMessage(m);
        if (evaluatorListener != null) {
            evaluatorListener.onBeginOfSpeech2();
        }

    }

    @Override
    public void onEndOfSpeech() {
        LogUtils.d("---->end");

        if (evaluatorListener != null) {
            evaluatorListener.onEndOfSpeech2();
        }
    }


    /**
     * One handler serves both counters. Each tick re-posts itself one second later, and
     * removeCallbacksAndMessages(null) in the stop, reset and error paths ends both counters.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RECORD_TIMER_MSG:
                    // Counts 0 through 59 on the label; the message with arg1 60 stops the
                    // recording, so a clip runs about sixty seconds.
                    if (msg.arg1 < 60) {
                        recordCheckBox.setText(msg.arg1 + "/60\n录音中...");
                        Message m = Message.obtain();
                        m.arg1 = msg.arg1 + 1;
                        m.what = RECORD_TIMER_MSG;
                        handler.sendMessageDelayed(m, 1000);
                    } else {
                        // 录音满 60 秒自动结束
                        if (soundUtil != null) {
                            soundUtil.stopRecord();
                        }
                        recordCheckBox.setText("点击录音");
                        recordCheckBox.setVisibility(View.GONE);
                        playCheckBox.setVisibility(View.VISIBLE);
                        deleteVoiceView.setVisibility(View.VISIBLE);
                        // Unchecking runs the stop branch of onCheckedChanged, which also stops
                        // any evaluation, enables publishing and clears the queue.
                        recordCheckBox.setChecked(false);
                    }
                    break;
                case PLAYBACK_TIMER_MSG:
                    // Total seconds are re-read from the file on every tick, for example "3/4"
                    // three seconds into a 4-second clip.
                    playCheckBox.setText(msg.arg1 + "/" + getRecordDuration() / 1000
                            + "\n试听中...");
                    Message m1 = Message.obtain();
                    m1.arg1 = msg.arg1 + 1;
                    m1.what = PLAYBACK_TIMER_MSG;
                    handler.sendMessageDelayed(m1, 1000);

                    break;
            }
        }
    };
    /**
     * Total score from the last finished evaluation; it is published with voice entries and reset
     * by prepare.
     */
    int score;

    final String getRecordPath() {
        return soundUtil.getRecordFile(activity, recordFileName).toString();
    }

    String pcmPath;

    /**
     * Only the final result is handled. Unchecking the record box runs the stop branch before the
     * score is parsed and shown.
     */
    @Override
    public void onResult(EvaluatorResult result, boolean isLast) {
        if (isLast) {

            String str = result.getResultString();
            recordCheckBox.setChecked(false);

            str = "" + str;

            XmlResultParser resultParser = new XmlResultParser();
            final com.quaviza.utils.xml.Result result1 = resultParser.parse(str);
            if (result1 != null) {
                score = result1.total_score;
                scoreText.setText(score + "");
                scoreText.setTextColor(Color.WHITE);
                // A score of exactly 60 still gets the orange background; only scores above 60 get
                // green.
                scoreText.setBackgroundResource(score > 60 ? R.drawable.bg_round_green : R.drawable.bg_round_orange);
                // The PCM-to-record-file encoding runs off the main thread; onPostExecute runs on
                // the main thread, so the label and listener call there are safe for views.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        String src = pcmPath;
                        String target = getRecordPath();
                        try {
                            AmrEncoder.pcm2Amr(pcmPath, target);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        // The duration is read only after encoding so it reflects the newly
                        // written record file.
                        playCheckBox.setText("0:" + getRecordDuration() / 1000);
                        ArrayList<WordResultEntity> list = new ArrayList<>();
                        if (result1.sentences.size() != 0) {
                            // 按单词得分标出读得差（红）和读得好（绿）的位置
                            Pattern p = Pattern.compile("\\b([0-9a-zA-Z'’-]+)\\b");
                            // Matches run over the original sentence field, not the cleaned text,
                            // and the i-th match is paired with the i-th scored word; for "It's
                            // ok." the ranges are 0 to 4 and 5 to 7.
                            Matcher m = p.matcher(sentence);
                            // This local shadows the sentence field; the matcher above was already
                            // bound to the field's text.
                            Sentence sentence = result1.sentences.get(0);
                            for (int i = 0; i < sentence.words.size(); i++) {
                                Word word = sentence.words.get(i);
                                // find() runs before the score check, so a skipped mid-range word
                                // still consumes its match; running out of matches ends the loop.
                                if (m.find()) {
                                    WordResultEntity entity = new WordResultEntity();
                                    entity.startIndex = m.start();
                                    entity.endIndex = m.end();
                                    // Words scoring from 30 to 70 inclusive produce no entry.
                                    if (word.total_score < 30) {
                                        entity.color = 0xffff0000;
                                    } else if (word.total_score > 70) {
                                        entity.color = 0xff008f01;
                                    } else {
                                        continue;
                                    }
                                    list.add(entity);
                                } else {
                                    break;
                                }
                            }
                            // Called only when the result has at least one sentence, and only with
                            // the first sentence's words.
                            if (evaluatorListener != null) {
                                evaluatorListener.onResult2(score, list);
                            }
                        }

                    }
                }.execute();
            }
        }

    }

    @Override
    public void onError(SpeechError speechError) {
        // Cancels the counter and unchecks the record box with its listener detached, so the stop
        // branch does not enable publishing for a failed evaluation.
        showToast("评测出错啦");
        handler.removeCallbacksAndMessages(null);
        recordCheckBox.setOnCheckedChangeListener(null);
        recordCheckBox.setChecked(false);
        recordCheckBox.setOnCheckedChangeListener(this);
        recordCheckBox.setText("点击录音");
        recordCheckBox.setVisibility(View.VISIBLE);
        playCheckBox.setVisibility(View.GONE);
        deleteVoiceView.setVisibility(View.GONE);
        if (evaluatorListener != null) {
            evaluatorListener.onError2(speechError);
        }
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        if (evaluatorListener != null) {
            evaluatorListener.onEvent2(eventType, arg1, arg2, obj);
        }
    }

    public void setEvaluatorListener(SimpleEvaluatorListener evaluatorListener) {
        this.evaluatorListener = evaluatorListener;
    }


    /**
     * Only onResult2 must be overridden; the other callbacks default to doing nothing.
     */
    public static abstract class SimpleEvaluatorListener {


        public void onVolumeChanged2(int i) {

        }


        public void onBeginOfSpeech2() {

        }


        public void onEndOfSpeech2() {

        }


        /**
         * Each entry holds a start and end character index into the sentence given to prepare,
         * plus a colour.
         */
        public abstract void onResult2(int score, ArrayList<WordResultEntity> results);


        public void onError2(SpeechError speechError) {

        }


        public void onEvent2(int eventType, int arg1, int arg2, Bundle obj) {

        }
    }

    public interface OnPulishListener {
        void onPublish(InputDataEntity dataEntity);
    }

    /**
     * Adds no methods; keyboard states reach it through onKeyboardStateChanged after this fragment
     * has acted on them.
     */
    public interface OnKeyboardListener extends KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
    }
}
