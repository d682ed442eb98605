/*
 * Drives a bottom input panel that publishes either typed text or a recorded voice clip, and the
 * clip can optionally be scored by a speech evaluator. The host opens the panel with show or
 * showVoice. The publish button hands an InputDataEntity to the registered publish listener and
 * then clears the panel. Recording, playback and evaluation share one handler, whose
 * self-rescheduling one-second messages drive the counter labels. They also share one record file
 * name, mRecordTime, from which the record path, its length and the delete target are all derived.
 * Evaluation must be enabled through setIsEval before recording; evaluator callbacks then end the
 * take and pass the score and per-word colours to a SimpleEvaluatorListener.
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

public class KeyBoardFragment extends BaseFragment implements KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener, BaseAudioView, EvaluatorListener {
    /**
     * Runs on the main thread, so tick messages can touch the views directly. Each message carries
     * elapsed seconds in arg1 and posts its successor with arg1 + 1 one second later. Only
     * removeCallbacksAndMessages(null) stops a chain, and that call cancels the other kind of tick
     * too.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_RECORD: {
                    // Record limit: a chain started at 0 reaches 60 after about sixty seconds.
                    // Unchecking cb_record then fires onCheckedChanged, whose stop path stops the
                    // recorder and evaluator, checks the publish button and clears pending ticks.
                    if (msg.arg1 >= 60) {
                        if (mSoundUtil != null)
                            mSoundUtil.stopRecord();
                        cb_record.setText("点击录音");
                        cb_record.setVisibility(View.GONE);
                        cb_play.setVisibility(View.VISIBLE);
                        iv_voice_del.setVisibility(View.VISIBLE);
                        cb_record.setChecked(false);
                    } else {
                        // Shows elapsed seconds against the 60-second limit, for example 12/60.
                        cb_record.setText(msg.arg1 + "/60\n录音中...");
                        Message message = Message.obtain();
                        message.arg1 = msg.arg1 + 1;
                        message.what = WHAT_RECORD;
                        handler.sendMessageDelayed(message, 1000);
                    }
                    break;
                }
                case WHAT_PLAY: {
                    // Elapsed playback seconds over the clip length. getRecordTime is divided by
                    // 1000, so a 12500 ms clip shows as 12. There is no upper bound; the chain
                    // runs until pause clears the handler.
                    cb_play.setText(msg.arg1 + "/" + getRecordTime() / 1000 + "\n试听中...");
                    Message message = Message.obtain();
                    message.arg1 = msg.arg1 + 1;
                    message.what = WHAT_PLAY;
                    handler.sendMessageDelayed(message, 1000);
                }
            }
        }
    };
    /**
     * Cached so that a visibility set before the view exists is applied to cb_voice in initView.
     */
    private int cbVisibility;
    private KeyboardListenRelativeLayout rootView;
    private Activity context;
    private EmojiEditText et_content;
    private CheckBox cb_voice;
    private CheckedTextView bt_publish;
    private PraiseCheckLayout open_voice_layout;
    private View ll_voice;
    private CheckBox cb_record;
    private CheckBox cb_play;
    private TextView tv_eval_score;
    private ImageView iv_voice_del;
    private OnKeyboardListener onKeyboardListener;
    private OnPulishListener onPulishListener;
    SoundUtil mSoundUtil;
    /**
     * When true, a new take goes through the speech evaluator instead of direct recording, unless
     * the text is too long.
     */
    boolean isEval;
    SpeechEvaluator mSpeechEvaluator;
    String evalText;
    /**
     * File name of the current or last take. Every path helper resolves it through
     * SoundUtil.getFilePath, so starting a new take retargets playback, publish and delete.
     */
    String mRecordTime;
    /**
     * Raw evaluator audio path, set in setParams. Null means the last take was recorded without
     * evaluation, and the stop path then keeps the score view hidden.
     */
    String pcm_path;
    private String url;
    public static final int WHAT_RECORD = 11;
    public static final int WHAT_PLAY = 12;
    /**
     * Total score of the last evaluation. setIsEval resets it, and it is sent along with a voice
     * entry.
     */
    int score;
    private SimpleEvaluatorListener simpleEvaluatorListener;

    public void setOnKeyboardListener(OnKeyboardListener onKeyboardListener) {
        this.onKeyboardListener = onKeyboardListener;
    }

    public void setOnPulishListener(OnPulishListener onPulishListener) {
        this.onPulishListener = onPulishListener;
    }

    /**
     * Stores the path that getAudioPath reports to the audio player; play sets it to the current
     * take.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getAudioPath() {
        return url;
    }

    /**
     * Starts the playback tick. arg1 keeps its default of 0, so the label counts up from 0.
     */
    @Override
    public void onStart(MediaPlayer mp) {
        Message message = Message.obtain();
        message.what = WHAT_PLAY;
        message.obj = 0;
        handler.sendMessage(message);
    }

    @Override
    public void onException(MediaPlayer mp, Exception e) {
        // Unchecking cb_play runs pause through onCheckedChanged, which resets the label and
        // cancels the tick. onCompletion and onError below take the same route.
        cb_play.setChecked(false);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        cb_play.setChecked(false);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        cb_play.setChecked(false);
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepareAsync(MediaPlayer mp) {
    }

    public interface OnPulishListener {
        void onPublish(InputDataEntity dataEntity);
    }

    public interface OnKeyboardListener extends KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener {
    }

    /**
     * Performs the same teardown as closeKeyBoard and also hides the panel. It resets the record
     * controls, deletes the take's file, clears the text and hides the soft keyboard. It then
     * stops recording or evaluation and cancels all ticks. It does nothing before onCreateView has
     * run.
     */
    public void close() {
        if (rootView != null) {
            resetRecodeState();
            deleteRecord();
            if (rootView.getVisibility() == View.VISIBLE)
                rootView.setVisibility(View.GONE);
            et_content.setText("");
            SystemUtils.hideSoftKeyBoard(context, et_content);
            if (mSoundUtil != null)
                mSoundUtil.stopRecord();
            if (isEval)
                mSpeechEvaluator.stopEvaluating();
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Clears input and recording state but leaves the panel visible; actionPublish calls this
     * after every publish.
     */
    public void closeKeyBoard() {
        if (rootView != null) {
            resetRecodeState();
            deleteRecord();
            et_content.setText("");
            SystemUtils.hideSoftKeyBoard(context, et_content);
            if (mSoundUtil != null)
                mSoundUtil.stopRecord();
            if (isEval)
                mSpeechEvaluator.stopEvaluating();
            if (handler != null)
                handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Opens the panel in its current mode with an empty field and the given hint. The soft
     * keyboard stays hidden until the user taps the field.
     */
    public void show(CharSequence hintData) {
        if (rootView != null && et_content != null) {
            rootView.setVisibility(View.VISIBLE);
            et_content.clearFocus();
            et_content.setText("");
            et_content.setHint(hintData);
            SystemUtils.hideSoftKeyBoard(context, et_content);
        }
    }

    /**
     * Checking cb_voice runs the rb_voice branch, which opens the voice panel only if the box
     * changed. The panel is then collapsed again, so the user lands in voice mode with the
     * recording controls hidden.
     */
    public void showVoice() {
        if (rootView != null && et_content != null) {
            rootView.setVisibility(View.VISIBLE);
            et_content.clearFocus();
            et_content.setText("");
            SystemUtils.hideSoftKeyBoard(context, et_content);
            cb_voice.setChecked(true);
            open_voice_layout.setChecked(false);
            ll_voice.setVisibility(open_voice_layout.isChecked() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns early before the view exists. VOICE opens the recording panel with the keyboard
     * hidden, TEXT focuses the field and raises the keyboard, and any other type only leaves voice
     * mode. Setting cb_voice fires onCheckedChanged only when its state actually changes.
     */
    public void show(InputDataEntity.INPUTTYPE inputtype, CharSequence hintData) {
        if (rootView == null)
            return;
        if (rootView.getVisibility() != View.VISIBLE)
            rootView.setVisibility(View.VISIBLE);
        et_content.setHint(hintData);
        switch (inputtype) {
            case VOICE: {
                cb_voice.setChecked(true);
                et_content.clearFocus();
                SystemUtils.hideSoftKeyBoard(context, et_content);
                open_voice_layout.setChecked(true);
                ll_voice.setVisibility(View.VISIBLE);
                break;
            }
            case TEXT: {
                cb_voice.setChecked(false);
                et_content.requestFocus();
                SystemUtils.showSoftKeyBoard(context, et_content);
                break;
            }
            default:
                cb_voice.setChecked(false);
                break;
        }
    }

    /**
     * Must be called before an evaluated take. The evaluator is created on the first call and
     * reused afterwards, and each call resets the score so an earlier one is not published.
     */
    public void setIsEval(boolean isEval, String evalText) {
        this.isEval = isEval;
        this.evalText = evalText;
        this.score = 0;
        if (mSpeechEvaluator == null)
            mSpeechEvaluator = SpeechEvaluator.createEvaluator(context, null);
    }

    /**
     * Can be called before onCreateView; the value is cached and reapplied in initView.
     */
    public void setVoiceVisibility(int visibility) {
        if (cb_voice != null)
            cb_voice.setVisibility(visibility);
        this.cbVisibility = visibility;
    }

    /**
     * The inflated root is kept across view recreation, so the controls keep their state. Views
     * are looked up again and listeners reattached on every call.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            context = getActivity();
            rootView = (KeyboardListenRelativeLayout) View.inflate(getActivity(), R.layout.fragment_keyboard, null);

        }
        rootView.setOnKeyboardStateChangedListener(this);
        initView();
        return rootView;
    }

    private void initView() {
        if (rootView == null)
            return;
        et_content = (EmojiEditText) rootView.findViewById(R.id.et_content);
        cb_voice = (CheckBox) rootView.findViewById(R.id.rb_voice);
        cb_voice.setOnCheckedChangeListener(this);
        cb_voice.setVisibility(cbVisibility);
        bt_publish = (CheckedTextView) rootView.findViewById(R.id.bt_publish);
        bt_publish.setOnClickListener(this);
        open_voice_layout = (PraiseCheckLayout) rootView.findViewById(R.id.open_voice_layout);
        open_voice_layout.setOnClickListener(this);
        ll_voice = rootView.findViewById(cn.smssdk.gui.R.id.ll_voice);
        cb_record = (CheckBox) rootView.findViewById(R.id.cb_record);
        cb_record.setOnCheckedChangeListener(this);
        cb_play = (CheckBox) rootView.findViewById(R.id.cb_play);
        cb_play.setOnCheckedChangeListener(this);
        tv_eval_score = (TextView) rootView.findViewById(R.id.tv_eval_score);
        iv_voice_del = (ImageView) rootView.findViewById(R.id.iv_voice_del);
        // Discards a take. It hides playback and score and unchecks publish, so actionPublish
        // falls back to text, then deletes the file.
        iv_voice_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb_play.setChecked(false);
                bt_publish.setChecked(false);
                tv_eval_score.setVisibility(View.GONE);
                iv_voice_del.setVisibility(View.GONE);
                deleteRecord();
            }
        });
        mSoundUtil = SoundUtil.getInstance();
    }

    /**
     * Returns null when there is no SoundUtil or no file exists yet for mRecordTime, for example
     * before the first take or after a delete. That null is passed on to the voice entry and to
     * play.
     */
    private String getRecordPath() {
        if (mSoundUtil == null)
            return null;
        String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
        if (new File(path).exists())
            return path;
        return null;
    }

    /**
     * Restores the before-recording layout without touching the file.
     */
    private void resetRecodeState() {
        cb_record.setVisibility(View.VISIBLE);
        iv_voice_del.setVisibility(View.GONE);
        cb_play.setVisibility(View.GONE);
        tv_eval_score.setVisibility(View.GONE);
    }

    /**
     * Voice is published only when voice mode is on and publish is checked, which happens when a
     * take stops. Otherwise the text field is sent, even in voice mode with no finished take.
     * Length is sent in whole seconds, so 7800 ms becomes 7. Without a listener the panel is only
     * cleared.
     */
    private void actionPublish() {
        if (onPulishListener == null) {
            closeKeyBoard();
            return;
        }
        if (cb_voice.isChecked() && bt_publish.isChecked())
            onPulishListener.onPublish(new InputDataEntity(InputDataEntity.INPUTTYPE.VOICE, getRecordPath(), getRecordTime() / 1000, score));
        else
            onPulishListener.onPublish(new InputDataEntity(InputDataEntity.INPUTTYPE.TEXT, et_content.getText()));
        closeKeyBoard();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_publish:
                actionPublish();
                break;
            case R.id.open_voice_layout:
                // Toggles the recording panel. cb_voice is forced on, which runs the rb_voice
                // branch only if it was off.
                open_voice_layout.setChecked(!open_voice_layout.isChecked());
                cb_voice.setChecked(true);
                ll_voice.setVisibility(open_voice_layout.isChecked() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rb_voice: {
                // In voice mode, publish stays unchecked until a take exists. In text mode,
                // publish is checked so the text is sent.
                bt_publish.setChecked(!isChecked);
                open_voice_layout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                open_voice_layout.setChecked(isChecked);
                if (isChecked) {
                    ll_voice.setVisibility(View.VISIBLE);
                    SystemUtils.hideSoftKeyBoard(context, et_content);
                } else {
                    ll_voice.setVisibility(View.GONE);
                    et_content.requestFocus();
                    SystemUtils.showSoftKeyBoard(context, et_content);
                }

                break;
            }
            // Also reached when the player callbacks uncheck cb_play at the end of playback or on
            // an error.
            case R.id.cb_play: {
                if (isChecked)
                    play();
                else
                    pause();
                break;
            }
            case R.id.cb_record: {
                // Stop path, reached by the user, by the 60-second tick, or by the final evaluator
                // result. The score view becomes visible only for an evaluated take, when pcm_path
                // is set. Otherwise it is INVISIBLE and keeps its layout space.
                if (!isChecked) {
                    bt_publish.setChecked(true);
                    if (mSoundUtil != null)
                        mSoundUtil.stopRecord();
                    if (isEval)
                        mSpeechEvaluator.stopEvaluating();
                    cb_record.setText("点击录音");
                    if (handler != null)
                        handler.removeCallbacksAndMessages(null);
                    cb_record.setVisibility(View.GONE);
                    tv_eval_score.setVisibility(isEval && pcm_path != null ? View.VISIBLE : View.INVISIBLE);
                    cb_play.setVisibility(View.VISIBLE);
                    cb_play.setText("0/" + getRecordTime() / 1000);
                    iv_voice_del.setVisibility(View.VISIBLE);
                } else {
                    // Start path: hides the previous take's controls before recording again.
                    bt_publish.setChecked(false);
                    cb_play.setVisibility(View.GONE);
                    iv_voice_del.setVisibility(View.GONE);
                    tv_eval_score.setVisibility(View.GONE);
                    //录音
                    if (isEval) {
                        //评测
                        if (!isNetworkAvailable()) {
                            showToast("网络不可用");
                            // The listener is detached while unchecking, so the stop path does not
                            // run and show playback controls for a take that never began.
                            cb_record.setOnCheckedChangeListener(null);
                            cb_record.setChecked(false);
                            cb_record.setOnCheckedChangeListener(this);
                            return;
                        }
                        mRecordTime = mSoundUtil.getRecordFileName();
                        // The concatenation turns a null evalText into the text null instead of
                        // throwing. Periods and question marks become spaces, so "Is it?" becomes
                        // "Is it ". The length check uses this edited text.
                        String text = "" + evalText;
                        text = text.replaceAll("\\.", " ");
                        text = text.replaceAll("\\?", " ");
                        // Texts of 180 characters or more fall back to plain recording. pcm_path
                        // is cleared so the stop path hides the score.
                        if (text.length() < 180) {
                            // setParams has to run first because it derives pcm_path from the new
                            // mRecordTime. For evaluated takes, onBeginOfSpeech starts the tick,
                            // not this branch.
                            setParams();
                            mSpeechEvaluator.startEvaluating(text, null, this);
                        } else {
                            ToastUtils.showShortToast("很抱歉，当前句子过长，不支持评测");
                            pcm_path = null;
                            if (mSoundUtil != null) {
                                mRecordTime = mSoundUtil.getRecordFileName();
                                mSoundUtil.startRecord(context, mRecordTime);
                                // cb_record is already checked here, so this does not fire
                                // onCheckedChanged again.
                                cb_record.setChecked(true);
                                cb_record.setText("录音中...");
                                Message message = Message.obtain();
                                message.what = WHAT_RECORD;
                                message.arg1 = 0;
                                handler.sendMessage(message);
                            }
                        }
                    } else {
                        if (mSoundUtil != null) {
                            mRecordTime = mSoundUtil.getRecordFileName();
                            mSoundUtil.startRecord(context, mRecordTime);
                            cb_record.setChecked(true);
                            cb_record.setText("录音中...");
                            Message message = Message.obtain();
                            message.what = WHAT_RECORD;
                            message.arg1 = 0;
                            handler.sendMessage(message);
                        }
                    }


                }
            }
        }
    }

    private void setParams() {
        // 设置评测语言
        mSpeechEvaluator.setParameter("language", "en_us");
        // 设置需要评测的类型
        mSpeechEvaluator.setParameter("category", "read_sentence");
        // 设置评测题目的编码格式
        mSpeechEvaluator.setParameter("text_encoding", "utf-8");
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mSpeechEvaluator.setParameter("vad_bos", "5000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入，
        mSpeechEvaluator.setParameter("vad_eos", "1800");
        mSpeechEvaluator.setParameter("speech_timeout", "-1");
        mSpeechEvaluator.setParameter("result_level", "complete");
        mSpeechEvaluator.setParameter("sample_rate", "8000");

        // 评测录音以pcm格式保存，评测结束后再转为amr
        pcm_path = mSoundUtil.getFilePath(context, mRecordTime).toString() + ".pcm";
        // pcm_path is the AMR path with .pcm appended, so the conversion in onResult writes
        // exactly the file that playback, publish and delete read.
        mSpeechEvaluator.setParameter("ise_audio_path", pcm_path);
    }

    /**
     * When the layout reports state -2, any playback is paused and recording stopped before the
     * state goes to the host listener.
     */
    @Override
    public void onKeyboardStateChanged(int state) {
        if (state == -2) {
            SoundUtil.pauseAudio();
            mSoundUtil.stopRecord();
        }
        if (onKeyboardListener != null)
            onKeyboardListener.onKeyboardStateChanged(state);
    }

    /**
     * Length of the current take as reported by SoundUtil. Callers treat it as milliseconds and
     * divide by 1000. It returns 0 when there is no SoundUtil.
     */
    private int getRecordTime() {
        if (null == mSoundUtil)
            return 0;
        String path = mSoundUtil.getFilePath(context, mRecordTime).toString();
        return mSoundUtil.getRecordTime(path);
    }

    /**
     * Points getAudioPath at the current take, then starts playback through SoundUtil with this
     * fragment as the callback target; onStart begins the tick.
     */
    private void play() {
        setUrl(getRecordPath());
        SoundUtil.playAudio(this);
    }

    private void pause() {
        SoundUtil.pauseAudio();
        cb_play.setText("0:" + getRecordTime() / 1000);
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Resets the controls and removes the AMR file for mRecordTime. Any exception, including one
     * from a missing SoundUtil, is ignored, so the teardown in close carries on.
     */
    private void deleteRecord() {
        cb_record.setVisibility(View.VISIBLE);
        cb_play.setVisibility(View.GONE);
        iv_voice_del.setVisibility(View.GONE);
        tv_eval_score.setVisibility(View.GONE);
        cb_record.setText("点击录音");
        try {
            String amr_path = mSoundUtil.getFilePath(context, mRecordTime).toString();
            File amrFile = new File(amr_path);
            if (amrFile.exists())
                amrFile.delete();
        } catch (Exception e) {
        }
    }

    /**
     * Same path as getRecordPath, but returned whether or not the file exists, because it is the
     * target of the conversion.
     */
    private String getSavePath() {
        return mSoundUtil.getFilePath(context, mRecordTime).toString();
    }

    @Override
    public void onVolumeChanged(int i, byte[] bytes) {
        if (simpleEvaluatorListener != null)
            simpleEvaluatorListener.onVolumeChanged(i);
    }

    /**
     * For evaluated takes the evaluator starts the counter, not the record button, so counting
     * begins when audio capture does.
     */
    @Override
    public void onBeginOfSpeech() {
        //录音开始
        Message message = Message.obtain();
        message.what = WHAT_RECORD;
        message.arg1 = 0;
        handler.sendMessage(message);
        if (simpleEvaluatorListener != null)
            simpleEvaluatorListener.onBeginOfSpeech();
    }

    @Override
    public void onEndOfSpeech() {
        //结束录音
        LogUtils.d("---->end");
        if (simpleEvaluatorListener != null)
            simpleEvaluatorListener.onEndOfSpeech();
    }

    /**
     * Only the final result, with b true, is handled. Unchecking cb_record first runs the stop
     * path, which stops the evaluator and cancels the tick.
     */
    @Override
    public void onResult(EvaluatorResult evaluatorResult, boolean b) {
        //得到结果
        if (b) {
            String resultString = evaluatorResult.getResultString();
            cb_record.setChecked(false);
            String xml = "" + resultString;
            // A null parse leaves the score and the score view unchanged, and the evaluator
            // listener is not called.
            Result resultObj = new XmlResultParser().parse(xml);
            if (null != resultObj) {
                score = resultObj.total_score;
                tv_eval_score.setText("" + score);
                tv_eval_score.setTextColor(Color.WHITE);
                // Scores above 60 get the green badge; exactly 60 gets orange.
                tv_eval_score.setBackgroundResource(score > 60 ? R.drawable.bg_round_green : R.drawable.bg_round_orange);
                // The conversion runs off the main thread. onPostExecute runs back on it, so it
                // can update the play label with the new file's length. A failure is only logged.
                new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        String wavFileName = pcm_path;
                        String amrFileName = getSavePath();
                        try {
                            AmrEncoder.pcm2Amr(wavFileName, amrFileName);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        cb_play.setText("0:" + getRecordTime() / 1000);
                        ArrayList<WordResultEntity> resultEntityArrayList = new ArrayList<WordResultEntity>();
                        if (0 != resultObj.sentences.size()) {
                            Pattern pattern = Pattern.compile("\\b([0-9a-zA-Z'’-]+)\\b");
                            Matcher matcher = pattern.matcher(evalText);
                            ArrayList<Sentence> sentences = resultObj.sentences;
                            Sentence sentence = sentences.get(0);
                            for (int i = 0; i < sentence.words.size(); i++) {
                                Word word = sentence.words.get(i);
                                if (matcher.find()) {
                                    WordResultEntity resultEntity = new WordResultEntity();
                                    resultEntity.startIndex = matcher.start();
                                    resultEntity.endIndex = matcher.end();
                                    if (word.total_score < 30) {
                                        resultEntity.color = 0xffff0000;
                                    } else if (word.total_score <= 70) {
                                        continue;
                                    } else {
                                        resultEntity.color = 0xff008f01;
                                    }
                                    resultEntityArrayList.add(resultEntity);
                                } else {
                                    break;
                                }
                            }
                            // Not called when the result has no sentences.
                            if (simpleEvaluatorListener != null)
                                simpleEvaluatorListener.onResult(score, resultEntityArrayList);
                        }
                    }
                }.execute();
            }
        }
    }

    /**
     * cb_record is unchecked with its listener detached, so the stop path does not run. The
     * controls are reset by hand to the before-recording layout, then the evaluator listener is
     * told.
     */
    @Override
    public void onError(SpeechError speechError) {
        //评测错误
        showToast("评测出错啦");
        handler.removeCallbacksAndMessages(null);
        cb_record.setOnCheckedChangeListener(null);
        cb_record.setChecked(false);
        cb_record.setOnCheckedChangeListener(this);
        cb_record.setText("点击录音");
        cb_record.setVisibility(View.VISIBLE);
        cb_play.setVisibility(View.GONE);
        iv_voice_del.setVisibility(View.GONE);
        if (simpleEvaluatorListener != null)
            simpleEvaluatorListener.onError(speechError);
    }

    @Override
    public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        if (simpleEvaluatorListener != null)
            simpleEvaluatorListener.onEvent(eventType, arg1, arg2, obj);
    }

    /**
     * Adapter for hosts that need only some evaluator callbacks. onResult gets the total score and
     * the coloured word ranges, and the other callbacks default to doing nothing.
     */
    public abstract static class SimpleEvaluatorListener {
        public abstract void onResult(int score, ArrayList<WordResultEntity> wordResultEntities);

        public void onError(SpeechError speechError) {
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        public void onVolumeChanged(int volume) {
        }

        public void onBeginOfSpeech() {
        }

        public void onEndOfSpeech() {
        }
    }

    public void setSimpleEvaluatorListener(SimpleEvaluatorListener simpleEvaluatorListener) {
        this.simpleEvaluatorListener = simpleEvaluatorListener;
    }
}
