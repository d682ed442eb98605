/*
 * Runs a read-aloud practice screen: an article's sentences are listed, the selected one is played
 * from the shared player between two time points, and the learner's reading is scored by a cloud
 * speech evaluator or, without network, only recorded to a local file. Article data arrives
 * through the handler, which also restores per-sentence scores, remaining coins and word colours
 * from SharedPreferences keyed by user id plus article id. currentIndex is the shared selection
 * that the adapter, click listeners, playback, progress receiver and file paths all read. An
 * evaluation result flows through handleResult, which updates scores, coins and colours, and its
 * XML is saved to a per-sentence file. onPause saves all of this locally on a background thread
 * and, if coins were earned this session, posts them to a server.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordResultEntity;
import com.quaviza.http.NetUtil;
import com.quaviza.manager.ArticleManager;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.NetworkUtils;
import com.quaviza.utils.PcmUtils;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.XmlResultParser;
import com.quaviza.utils.xml.Result;
import com.quaviza.utils.xml.Sentence;
import com.quaviza.utils.xml.Word;
import com.quaviza.widget.RoundProgressBar;
import com.velviria.R;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechActivity extends MediaBaseActivity implements View.OnClickListener {
    /**
     * Optional extra holding sentence start times; when present and non-empty, it is used instead
     * of the times carried by the article content.
     */
    public static final String IDS_EXTRA = "ids";
    public static final String ARTICLE_ID_EXTRA = "articleId";
    /**
     * First-run guide overlay; while it is visible, back only hides it, and tapping it starts
     * playback of the current sentence.
     */
    @ViewInject(R.id.image_guide)
    View iv_guide;

    @ViewInject(R.id.title_goback)
    private ImageView backButton;
    @ViewInject(R.id.title_content)
    TextView titleView;
    @ViewInject(R.id.menu_right)
    private ImageView menuButton;
    @ViewInject(R.id.listView)
    private ListView listView;

    SpeechAdapter adapter;
    //维护所有句子
    ArrayList<Content> contents = new ArrayList<>();
    View modeView;
    String articleId;
    //计算金币数
    int coins;
    /**
     * Per-sentence lists of coloured character ranges in the English text, filled by handleResult
     * and restored from the "color" preference as Gson JSON; a null slot means the sentence is
     * shown uncoloured.
     */
    ArrayList<WordResultEntity>[] wordResults;
    /**
     * Id of the menu view picked as display mode; bindView matches it against the English-only and
     * Chinese-only ids and shows both texts for anything else, including the initial zero.
     */
    int modeId;
    SpeechEvaluator evaluator;
    SharedPreferences prefs;

    /**
     * Point at the widgets of the row for currentIndex and are reassigned each time the adapter
     * binds that row; soundProgressBar being disabled marks an evaluation or recording in
     * progress.
     */
    RoundProgressBar playProgressBar, soundProgressBar;
    View soundLayout;

    /**
     * External storage root under which the temp PCM, per-sentence recordings and result XML files
     * are kept.
     */
    String storageDir;
    private SeekListener seekListener;
    /**
     * Coins earned per sentence index during this session (1 or 2), uploaded on pause; recreated
     * empty on every resume.
     */
    private Map<Integer, Integer> scores;
    /**
     * Count of scored attempts per sentence index during this session, uploaded together with
     * scores.
     */
    private Map<Integer, Integer> attempts;

    /**
     * 根据 id集合 跳转至跟读评测页面
     * @param idsList 句子开始时间集合
     */
    public static void start3(Context context, String articleId, ArrayList<Integer> idsList) {
        // A null list leaves the extra out, so onCreate falls back to the sentence times taken
        // from the article.
        Intent intent = new Intent(context, SpeechActivity.class);
        intent.putExtra(SpeechActivity.ARTICLE_ID_EXTRA, articleId);
        if (idsList != null)
            intent.putExtra(SpeechActivity.IDS_EXTRA, idsList);
        context.startActivity(intent);
    }

    /**
     * Playback of the current sentence is deferred until the user taps the guide away.
     */
    void showGuide() {
        iv_guide.setVisibility(View.VISIBLE);
        iv_guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_guide.setVisibility(View.GONE);
                playSection(currentIndex);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech);
        // Holds coins, scores, coin states and word colours, each under the key userId + articleId
        // + a suffix ("t", "score", "money", "color").
        prefs = getSharedPreferences("speechScore", MODE_PRIVATE);
        storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
        ViewUtils.inject(this);
        // One evaluator serves every sentence on this screen and is cancelled and destroyed in
        // onDestroy.
        evaluator = SpeechEvaluator.createEvaluator(this, null);
        initViews();
        articleId = getIntent().getStringExtra(ARTICLE_ID_EXTRA);
        ArrayList<Integer> intExtra = getIntent().getIntegerArrayListExtra(IDS_EXTRA);
        // Times passed by the caller take precedence; the handler builds timePoints from the
        // content only when this leaves the list empty.
        if (intExtra != null && intExtra.size() > 0) {
            timePoints.addAll(intExtra);
        }
        if (!TextUtils.isEmpty(articleId)) {
            // handler casts message.obj to ArticleDetailsT34, so that is what this call must
            // deliver; without an article id nothing is loaded and the list stays empty.
            ArticleManager.initArticleDetails(context, articleId, handler, ArticleDetailsT34.class);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver registered here is unregistered in onPause, keeping the pair balanced
        // across every resume and pause.
        seekListener = new SeekListener();
        IntentFilter intentFilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
        registerReceiver(seekListener, intentFilter);
        // The session maps start empty on each resume, so the upload started in onPause covers
        // only coins earned since the last resume.
        scores = new HashMap<>();
        attempts = new HashMap<>();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (evaluator != null) {
            evaluator.cancel();
            evaluator.destroy();
        }
        try {
            // Passes -1 for all three section arguments of the shared player on exit; any
            // exception is only printed.
            app.player.playBySection(-1, -1, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取解析后的数据，在此处进行处理
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Runs when article details arrive; restores the saved arrays before
            // notifyDataSetChanged because bindView indexes wordResults, scoreTexts and coinTexts
            // by row position.
            ArticleDetailsT34 articleDetails = (ArticleDetailsT34) message.obj;
            if (timePoints == null || timePoints.size() <= 0) {
                // Times are converted with ArticleManager.TimeStr and are then used both as
                // playback bounds and against the position in the progress broadcast.
                for (Content p : articleDetails.contents) {
                    timePoints.add(ArticleManager.TimeStr(p.time));
                }
            }
            contents.clear();
            contents.addAll(articleDetails.contents);
            //读取保存的金币数
            coins = prefs.getInt(userId + articleId + "t", 0);
            // Each sentence can award at most two coins, so the maximum is twice the sentence
            // count; e.g. 12 sentences show "coins/24".
            titleView.setText("跟读评测(金币" + coins + "/" + contents.size() * 2 + ")");
            //颜色标记情况
            String colorJson = prefs.getString(userId + articleId + "color", "");
            try {
                if (TextUtils.isEmpty(colorJson)) {
                    // Without saved colours an array of nulls is created, one slot per sentence; a
                    // parse failure falls back to the same.
                    wordResults = new ArrayList[contents.size()];
                } else {
                    // The TypeToken keeps the generic element type so Gson rebuilds
                    // ArrayList<WordResultEntity> slots, the reverse of toJson in saveResults.
                    Type type = new TypeToken<ArrayList<WordResultEntity>[]>() {
                    }.getType();
                    Gson gson =new Gson();
                    wordResults = gson.fromJson(colorJson, type);
                }
            } catch (Exception e) {
                wordResults = new ArrayList[contents.size()];
            }
            colorJson = prefs.getString(userId + articleId + "score", "");
            if (TextUtils.isEmpty(colorJson)) {
                // Saved scores and coin states are pipe-joined strings written by saveResults;
                // e.g. "85|0|62" splits into three entries.
                scoreTexts = new String[contents.size()];
            } else {
                scoreTexts = colorJson.split("\\|");
            }
            String colorJson2 = prefs.getString(userId + articleId + "money", "");
            if (TextUtils.isEmpty(colorJson2)) {
                // Fresh coin slots are null, which bindView shows as 2 available coins and
                // handleResult treats like "2".
                coinTexts = new String[contents.size()];
            } else {
                coinTexts = colorJson2.split("\\|");
            }
            adapter.notifyDataSetChanged();

            // Once the guide has been seen, the current sentence plays at once; otherwise the
            // guide is shown and the flag stored so it appears only on the first visit.
            if (SPUtil.get("speech_is_guide", false)) {
                playSection(currentIndex);
            } else {
                try {
                    showGuide();
                    SPUtil.put("speech_is_guide", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    });

    List<Integer> timePoints = new ArrayList<>();

    //显示模式（中英/中文/英文）
    private View.OnClickListener modeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tapping the already highlighted mode does nothing; the new mode id takes effect when
            // the adapter rebinds its rows.
            if (modeView != null && modeView != view) {
                modeView.setBackgroundResource(R.drawable.redio_checked_no);
                modeId = view.getId();
                modeView = view;
                modeView.setBackgroundResource(R.drawable.redio_checked);
                adapter.notifyDataSetChanged();
            }
        }
    };
    private View.OnClickListener speedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // speedView tracks the highlighted speed option, which is 1.0 when the menu is built;
            // tapping it again does nothing.
            if (view != speedView) {
                speedView.setBackgroundResource(R.drawable.redio_checked_no);
                switch (view.getId()) {
                    case R.id.tv_speech_0_5:
                        app.player.setPlaybackSpeed(0.5f);
                        break;
                    case R.id.tv_speech_0_8:
                        app.player.setPlaybackSpeed(0.8f);
                        break;
                    case R.id.tv_speech_1_0:
                        app.player.setPlaybackSpeed(1.0f);
                        break;
                    case R.id.tv_speech_1_5:
                        app.player.setPlaybackSpeed(1.5f);
                        break;
                }
                speedView = view;
                speedView.setBackgroundResource(R.drawable.redio_checked);
            }
        }
    };

    int currentIndex = 0;

    //停止录音并评测
    View.OnClickListener stopClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Ends the current attempt: the evaluator is told to stop, the sound layout gets its
            // normal listener back and the button is re-enabled, which also allows switching
            // sentences again; an offline recording is stopped as well.
            evaluator.stopEvaluating();
            soundLayout.setOnClickListener(itemClickListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            if (recording) {
                stopRecording();
            }
        }
    };
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ViewGroup parent = (ViewGroup) view.getParent();

            // The buttons sit inside the row's menu view, whose tag bindView sets to that row's
            // Content; without a tag the click is dropped.
            Content tag = (Content) parent.getTag();
            if (tag == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_play:
                    // Play and pause toggling is ignored while the evaluator is running.
                    if (evaluator.isEvaluating()) return;
                    // 2 表示正在播放
                    if (app.player.getPlayState() == 2) {
                        playProgressBar.setBackgroundResource(R.drawable.paush);
                        app.player.pause();
                    } else {
                        playProgressBar.setBackgroundResource(R.drawable.play);
                        playSection(currentIndex);
                    }
                    break;
                case R.id.iv_sound:
                    //开始录音评测
                    if (evaluator != null) {
                        // Any playing section is paused before the attempt starts.
                        if (app.player.getPlayState() == 2) {
                            playProgressBar.setBackgroundResource(R.drawable.paush);
                            app.player.pause();
                        }
                        // From here until a result, an error or a stop tap, the button shows the
                        // recording icon, is disabled, and its layout routes taps to
                        // stopClickListener.
                        soundProgressBar.setBackgroundResource(R.drawable.sound);
                        soundProgressBar.setEnabled(false);
                        soundLayout.setOnClickListener(stopClickListener);
                        int netWorkState = NetworkUtils.getNetworkType(SpeechActivity.this);
                        //无网络时仅录音
                        if (netWorkState == NetworkUtils.NET_TYPE_NO) {
                            //录音保存到本地
                            startRecording();
                        } else {
                            // Periods and question marks become spaces before evaluation; e.g. "Is
                            // it? Yes." becomes "Is it  Yes ". Text of 180 characters or more is
                            // rejected and the button state restored.
                            String txt = tag.en.replaceAll("\\.", " ").replaceAll("\\?", " ");
                            if (txt.length() >= 180) {
                                showTip("很抱歉，当前句子过长，不支持评测");
                                soundProgressBar.setBackgroundResource(R.drawable.sound_no);
                                soundProgressBar.setEnabled(true);
                                soundLayout.setOnClickListener(itemClickListener);
                                return;
                            }
                            //开启云端评测
                            configureEvaluator();
                            // Parameters are set again before every start so they are in place for
                            // this call.
                            evaluator.startEvaluating(txt, null, evaluatorListener);
                        }
                    }
                    break;
                case R.id.iv_playback:
                    //回放录音
                    String soundPath = soundPath();
                    // Plays the current sentence's recording, produced either by MediaRecorder
                    // offline or by converting the evaluator's PCM after an online result.
                    File file = new File(soundPath);
                    if (!file.exists()) {
                        showTip("没有录音文件");
                        return;
                    }
                    app.player.playByUriIndie(file.getAbsolutePath());
                    break;
                case R.id.iv_move:
                {
                    // Reads the XML saved for the current sentence after an online evaluation and
                    // opens the detail screen with the parsed result's string form.
                    String xml = FileUtils.readFile(resultPath());
                    if (TextUtils.isEmpty(xml)) {
                        showToast("没有解析结果");
                        return;
                    }
                    Result resultEntity = new XmlResultParser().parse(xml);
                    if (resultEntity != null) {
                        Intent intent = new Intent(SpeechActivity.this, SpeechResultActivity.class);
                        intent.putExtra("stringExtra", resultEntity.toString());
                        startActivity(intent);
                        return;
                    }
                    showTip("结析结果为空");
                }
                break;
            }
        }
    };
    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult result, boolean isLast) {
            // Only the final callback is handled; its result string is treated as the complete
            // XML.
            Log.d(TAG, "evaluator result :" + isLast);

            if (isLast) {
                StringBuilder buf = new StringBuilder();
                buf.append(result.getResultString());
                if (!TextUtils.isEmpty(buf)) {
                    showTip(buf.toString());
                }
                // The idle button state is restored before parsing, so the user can try again even
                // when parsing yields null.
                soundLayout.setOnClickListener(itemClickListener);
                soundProgressBar.setEnabled(true);
                soundProgressBar.setBackgroundResource(R.drawable.sound_no);
                soundProgressBar.setProgress(0);
                //解析数据
                String xml = buf.toString();
                // Scoring, saving the XML and converting audio happen only when parsing returns a
                // result.
                Result resultEntity = new XmlResultParser().parse(xml);
                if (resultEntity != null) {
                    //解析分数并存储
                    handleResult(resultEntity);
                    //在线状态下保存结果
                    FileUtils.whiteFileToSD(resultPath(), xml);
                    //将pcm文件转换为wav文件
                    convertPcm();
                    showTip("评测结束");
                }
            }
        }

        @Override
        public void onError(SpeechError error) {
            // Same reset as after a final result, so another attempt or a sentence change is
            // possible.
            soundLayout.setOnClickListener(itemClickListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            if (error != null) {
                showTip(error.getErrorDescription() + ",错误码:" + error.getErrorCode());
            } else {
                Log.d(TAG, "evaluator over");
            }
        }

        @Override
        public void onBeginOfSpeech() {
            Log.d(TAG, "evaluator begin");
        }

        @Override
        public void onEndOfSpeech() {
        }

        @Override
        public void onVolumeChanged(int i) {
            // Volume is doubled against the maximum of 100 set in bindView; e.g. a level of 15
            // shows as 30.
            soundProgressBar.setProgress(i * 2);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {
        }
    };

    /**
     * Non-null only between startRecording and stopRecording; recording mirrors this for the stop
     * listener and onPause.
     */
    MediaRecorder recorder;

    boolean recording;
    private Toast toast;

    /**
     * 开始录音
     */
    public void startRecording() {
        // Offline fallback: records the microphone as AMR-NB straight to the current sentence's
        // soundPath, with no scoring.
        recording = true;
        showTipsDefault("离线状态下开启录音，再次按下评测按钮结束录音");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);

        if (Build.VERSION.SDK_INT >= 10) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        } else {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        }

        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(soundPath());
        // A missing file gets its parent directories created; an existing one is deleted so the
        // new take replaces it.
        File file = new File(soundPath());
        if (!file.exists()) {
            boolean mkdirs = file.getParentFile().mkdirs();
            LogUtil.log("dirs exits " + mkdirs);
        } else {
            file.delete();
        }
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            recording = false;
            recorder.release();
            recorder = null;
            evaluator.stopEvaluating();
            soundLayout.setOnClickListener(itemClickListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            showTip("录音出了一点小问题");
        }
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        showTip("结束录音");
        recording = false;
        if (recorder != null) {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured;
                // it is printed and the recorder is still released.
                recorder.stop();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();
            recorder = null;
        }
    }

    private void initViews() {
        // The adapter shares the contents list, so the handler's clear and addAll followed by
        // notifyDataSetChanged is enough to refresh rows.
        adapter = new SpeechAdapter(this, contents);
        listView.setAdapter(adapter);
        backButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Switching is refused while the sound button is disabled, i.e. during an attempt;
                // otherwise the new sentence plays and the rebind moves the button menu to it.
                if (currentIndex != i) {
                    if (!soundProgressBar.isEnabled()) {
                        showToast("请等待当前评测结束");
                        return;
                    }
                    currentIndex = i;
                    playSection(currentIndex);
                    playProgressBar.setBackgroundResource(R.drawable.play);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    //弹出菜单
    PopupWindow menuPopup;
    View speedView;

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == menuButton) {
            showMenu();
        }
    }

    private void showMenu() {
        if (isFinishing())
            return;
        // The popup is built once and reused, so speed and mode highlights persist between
        // openings.
        if (menuPopup == null) {
            View v = View.inflate(this, R.layout.speech_menu, null);
            setupMenu(v);
            menuPopup = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Full-screen translucent backdrop; a tap on the root view dismisses it through the
            // listener set in setupMenu.
            menuPopup.setBackgroundDrawable(new ColorDrawable(0x77000000));
            menuPopup.setOutsideTouchable(false);
        }
        menuPopup.showAsDropDown(menuButton, 0, 0);
    }

    private void setupMenu(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuPopup.dismiss();
            }
        });
        view.findViewById(R.id.tv_speech_0_5).setOnClickListener(speedClickListener);
        view.findViewById(R.id.tv_speech_0_8).setOnClickListener(speedClickListener);
        // Initial highlights are normal speed and the both-languages mode.
        speedView = view.findViewById(R.id.tv_speech_1_0);
        speedView.setOnClickListener(speedClickListener);
        view.findViewById(R.id.tv_speech_1_5).setOnClickListener(speedClickListener);
        modeView = view.findViewById(R.id.tv_speech_all);
        modeView.setOnClickListener(modeClickListener);
        view.findViewById(R.id.tv_speech_cn).setOnClickListener(modeClickListener);
        view.findViewById(R.id.tv_speech_en).setOnClickListener(modeClickListener);
    }

    /**
     * Configures English sentence reading with complete results; the audio path depends only on
     * user and article, so each attempt overwrites one temp PCM file that convertPcm later
     * converts into the sentence's soundPath.
     */
    final void configureEvaluator() {
        // 设置待评测语言
        evaluator.setParameter("language", "en_us");
        // 设置评测题型
        evaluator.setParameter("category", "read_sentence");
        // 字符编码格式
        evaluator.setParameter("text_encoding", "utf-8");
        // 录音结束判断 vad_bos vad_eos
        evaluator.setParameter("vad_bos", "5000");
        evaluator.setParameter("vad_eos", "1800");
        // 语音输入超时时间
        evaluator.setParameter("speech_timeout", "-1");
        // 设置结果等级
        evaluator.setParameter("result_level", "complete");
        // 设置音频保存路径
        evaluator.setParameter("ise_audio_path", storageDir + "/.keke/temp/" + userId + articleId + ".pcm");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the registration in onResume.
        unregisterReceiver(seekListener);
        if (recording) {
            stopRecording();
        }
        // The local save runs on a background thread and reads the same arrays the UI uses.
        new Thread() {
            @Override
            public void run() {
                try {
                    saveResults();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        // Uploads only when coins were earned since the last resume; the thread snapshots both
        // maps when it is constructed here.
        if (scores.size() > 0) {
            Save2ServerThread save2ServerThread = new Save2ServerThread();
            save2ServerThread.start();

        }
    }

    //保存结果
    final void saveResults() {
        // Nothing is saved before article data has sized the arrays, which start empty.
        if (scoreTexts == null || scoreTexts.length <= 0 || coinTexts == null || coinTexts.length == 0) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Unscored sentences are stored as "0", which bindView hides; e.g. [85, null, 62] becomes
        // "85|0|62".
        for (String s : scoreTexts) {
            if (s == null) {
                s = "0";
            }
            builder.append(s);
            builder.append("|");
        }
        builder.deleteCharAt(builder.length() - 1);
        prefs.edit().putString(userId + articleId + "score", builder.toString()).apply();

        builder = new StringBuilder();
        // Empty coin slots are stored as "2", meaning both coins are still available.
        for (String s : coinTexts) {
            if (TextUtils.isEmpty(s)) {
                s = "2";
            }
            builder.append(s);
            builder.append("|");
        }
        builder.deleteCharAt(builder.length() - 1);
        prefs.edit().putString(userId + articleId + "money", builder.toString()).apply();

        try {
            Gson gson = new Gson();
            String json = gson.toJson(wordResults);
            prefs.edit().putString(userId + articleId + "color", json).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each user has a separate history database; the article's Channel row gets the
        // "coins/max" text, and a missing row is only logged.
        DbUtils db = DbUtils.create(this, "SPEECH_HISTORY_" + userId);
        try {
            Channel channel = db.findById(Channel.class, articleId);
            if (channel == null) {
                Log.e("TAG", "channel is null");
            } else {
                channel.totalMoney = coins + "/" + (contents.size() * 2);
                db.saveOrUpdate(channel);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        if (iv_guide.getVisibility() == View.GONE) {
            super.onBackPressed();
        } else {
            iv_guide.setVisibility(View.GONE);
        }
    }

    /**
     * Parallel per-sentence arrays indexed like contents: scoreTexts holds the last total score,
     * coinTexts the coins still available ("2" or null, "1", "0").
     */
    String[] scoreTexts = new String[]{};//评分
    String[] coinTexts = new String[]{};//金币

    /**
     * Applies a scored attempt to the current sentence. A first score of 80 or more pays 2 coins;
     * 60 to 79 pays 1 and leaves one; from the one-coin state any later 60+ pays the last. E.g. 65
     * then 85: +1 (state "1", session score 1), then +1 (state "0", session score 2). In state "0"
     * only the score text changes. Word colours are rebuilt afterwards.
     */
    private void handleResult(Result result) {
        scoreTexts[currentIndex] = "" + result.total_score;
        if ("1".equals(coinTexts[currentIndex])) {
            if (Integer.valueOf(scoreTexts[currentIndex]) >= 60) {
                coins++;
                coinTexts[currentIndex] = "0";
                //处理是否需要保存
                if (scores.containsKey(currentIndex)) {
                    //之前已经获取金币
                    int i = scores.get(currentIndex);
                    if (i == 1) {
                        //更新为2
                        scores.put(currentIndex, 2);
                    }
                } else {
                    //之前未获取金币
                    scores.put(currentIndex, 1);
                }
            }
            //计算尝试次数
            Integer integer = attempts.get(currentIndex);
            if (integer == null) {
                integer = 0;
            }
            attempts.put(currentIndex, ++integer);
        } else if (!"0".equals(coinTexts[currentIndex])) {
            // Covers null and "2", i.e. no coin earned yet for this sentence.
            if (Integer.valueOf(scoreTexts[currentIndex]) >= 80) {
                coins += 2;
                coinTexts[currentIndex] = "0";
                scores.put(currentIndex, 2);
            } else if (Integer.valueOf(scoreTexts[currentIndex]) >= 60) {
                coins += 1;
                coinTexts[currentIndex] = "1";
                scores.put(currentIndex, 1);
            }
            //计算尝试次数
            Integer integer = attempts.get(currentIndex);
            if (integer == null) {
                integer = 0;
            }
            attempts.put(currentIndex, ++integer);
        }
        titleView.setText("跟读评测(金币" + coins + "/" + (contents.size() * 2) + ")");
        // The coin total is saved immediately, unlike the arrays, which wait for onPause.
        prefs.edit().putInt(userId + articleId + "t", coins).apply();
        if (result.sentences.size() == 0) {
            return;
        }
        //按单词得分标记颜色
        Matcher matcher = Pattern.compile("\\b([0-9a-zA-Z'\u2019-]+)\\b").matcher(contents.get(currentIndex).en);

        // Words of the first evaluated sentence are paired in order with regex tokens of the
        // English text; each pair's character range is coloured, and pairing stops when the text
        // runs out of tokens.
        Sentence sentence = result.sentences.get(0);
        wordResults[currentIndex] = new ArrayList<>();
        for (int j = 0; j < sentence.words.size(); j++) {
            Word word = sentence.words.get(j);
            if (matcher.find()) {
                WordResultEntity entity = new WordResultEntity();
                entity.startIndex = matcher.start();
                entity.endIndex = matcher.end();
                if (word.total_score < 30) {
                    entity.color = 0xffff0000;
                } else if (word.total_score > 70) {
                    entity.color = 0xff008f01;
                } else {
                    continue;
                }
                wordResults[currentIndex].add(entity);
            } else {
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    final void convertPcm() {
        // Converts the evaluator's temp PCM into the current sentence's soundPath on a background
        // thread; any failure is swallowed.
        new Thread() {
            public void run() {
                String from = storageDir + "/.keke/temp/" + userId + articleId + ".pcm";
                String to = soundPath();
                try {
                    PcmUtils.convertAudioFiles(from, to);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Binds each sentence row and hands the selected row's progress bars and sound layout to the
     * activity fields the listeners use.
     */
    class SpeechAdapter extends MyBaseAdapter<Content> {
        public SpeechAdapter(Context context, ArrayList<Content> items) {
            super(context, items);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_speech;
        }

        @Override
        protected void bindView(View view, Content item, int position) {
            TextView tv_en = ViewHolder.get(view, R.id.tv_en);
            TextView tv_cn = ViewHolder.get(view, R.id.tv_cn);
            TextView tv_total_score = ViewHolder.get(view, R.id.tv_total_score);
            TextView tv_money = ViewHolder.get(view, R.id.tv_money);

            final View menu = ViewHolder.get(view, R.id.menu);
            RelativeLayout iv_play = ViewHolder.get(view, R.id.iv_play);
            final RoundProgressBar r_progress = ViewHolder.get(view, R.id.r_progress);
            RelativeLayout iv_sound = ViewHolder.get(view, R.id.iv_sound);
            final RoundProgressBar r_sound_progress = ViewHolder.get(view, R.id.r_sound_progress);
            r_sound_progress.setMax(100);
            ImageView iv_playback = ViewHolder.get(view, R.id.iv_playback);
            ImageView iv_move = ViewHolder.get(view, R.id.iv_move);

            // Indexed by position, so these arrays must have a slot for every row.
            ArrayList<WordResultEntity> wordResultEntities = wordResults[position];
            if (wordResultEntities != null && wordResultEntities.size() > 0) {
                tv_en.setText(SpannableUtils.setTextForeground(item.en, wordResultEntities));
            } else {
                tv_en.setText(item.en);
            }
            // A null or "0" score hides the score label.
            if (scoreTexts[position] == null || scoreTexts[position].equals("0")) {
                tv_total_score.setText("");
                tv_total_score.setVisibility(View.GONE);
            } else {
                tv_total_score.setText(scoreTexts[position]);
                tv_total_score.setVisibility(View.VISIBLE);
            }
            // The coins still available are shown; null is shown as 2 and "0" hides the label.
            if (coinTexts[position] != null) {
                if ("0".equals(coinTexts[position])) {
                    tv_money.setVisibility(View.GONE);
                } else {
                    tv_money.setVisibility(View.VISIBLE);
                    tv_money.setText(coinTexts[position]);
                }
            } else {
                tv_money.setVisibility(View.VISIBLE);
                tv_money.setText("2");
            }
            tv_cn.setText(item.cn);
            // Only the selected row shows its button menu and becomes the target of the activity's
            // widget fields.
            if (currentIndex == position) {
                //当前选中item的事件处理
                playProgressBar = r_progress;
                soundProgressBar = r_sound_progress;
                soundLayout = iv_sound;
                menu.setVisibility(View.VISIBLE);
            } else {
                menu.setVisibility(View.GONE);
            }
            // Read by itemClickListener through each button's parent.
            menu.setTag(item);
            iv_play.setOnClickListener(itemClickListener);
            iv_sound.setOnClickListener(itemClickListener);
            iv_playback.setOnClickListener(itemClickListener);
            iv_move.setOnClickListener(itemClickListener);
            // English-only and Chinese-only hide the other text; any other mode id shows both.
            switch (modeId) {
                case R.id.tv_speech_en:
                    tv_en.setVisibility(View.VISIBLE);
                    tv_cn.setVisibility(View.GONE);
                    break;
                case R.id.tv_speech_cn:
                    tv_en.setVisibility(View.GONE);
                    tv_cn.setVisibility(View.VISIBLE);
                    break;
                default:
                    tv_en.setVisibility(View.VISIBLE);
                    tv_cn.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * One XML result file per user, article and sentence index; e.g. index 3 maps to
     * .../speechResult/<userId>/<articleId>/3.txt.
     */
    final String resultPath() {
        return String.format(Locale.getDefault(), "%s/.keke/speechResult/%s/%s/%d.txt", storageDir, userId, articleId, currentIndex);
    }

    //生成文件路径,wav
    final String soundPath() {
        // Per-sentence recording path shared by offline recording, PCM conversion and playback.
        return storageDir + "/.keke/sound/" + userId + "/" + articleId + "/" + currentIndex + ".wav";
    }

    /**
     * One Toast is reused, so a new tip replaces the shown text; empty text shows nothing.
     */
    private void showTip(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    /**
     * Clamps the index into the time list, then plays from its start to the next start, or to the
     * player duration for the last sentence; e.g. times [0, 3500, 7200] play 3500 to 7200 for
     * index 1 and 7200 to the end for index 2.
     */
    private void playSection(int currentIndex) {
        if (currentIndex < 0) currentIndex = 0;
        if (currentIndex > timePoints.size() - 1) currentIndex = timePoints.size() - 1;
        int begin = timePoints.get(currentIndex);
        int end;
        if (currentIndex == timePoints.size() - 1) {
            end = app.player.duration();
        } else {
            end = timePoints.get(currentIndex + 1);
        }
        app.player.playBySectionById(articleId, begin, end, 1);
    }

    /**
     * Maps the player's progress broadcast onto the current sentence's play bar.
     */
    private class SeekListener extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    int duration = intent.getIntExtra("duration", 1);
                    long position = intent.getIntExtra("position", 0);

                    int max;
                    if (currentIndex != timePoints.size() - 1) {

                        // The bar maximum is the segment length and progress is position minus
                        // segment start; e.g. segment 3500 to 7200 at position 4000 gives max
                        // 3700, progress 500. Positions outside the segment reset the bar to 0
                        // with the pause icon.
                        max = timePoints.get(currentIndex + 1) - timePoints.get(currentIndex);
                    } else {
                        max = duration - timePoints.get(currentIndex);
                    }
                    int progress = (int) (position - timePoints.get(currentIndex));
                    if (playProgressBar != null) {
                        playProgressBar.setMax(max);
                        if (progress < 0 || progress > max) {
                            playProgressBar.setBackgroundResource(R.drawable.paush);
                            progress = 0;
                        }
                        playProgressBar.setProgress(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Uploads this session's coins and attempts per sentence as POST form fields.
     */
    private class Save2ServerThread extends Thread {
        /**
         * Copied on the constructing thread, so later changes, or the new maps made in onResume,
         * do not affect the upload.
         */
        private final Map<Integer, Integer> scoreMap = new HashMap<>(scores);
        private final Map<Integer, Integer> attemptMap = new HashMap<>(attempts);

        @Override
        public void run() {
            super.run();
            Set<Integer> integers = scoreMap.keySet();
            StringBuilder jsstr = new StringBuilder();
            StringBuilder scstr = new StringBuilder();
            StringBuilder tmstr = new StringBuilder();
            // The three pipe-joined lists follow one key order, so entries line up by position;
            // e.g. scores {2:1, 5:2} with attempts {2:3, 5:1} could give "2|5", "1|2", "3|1".
            for (Integer p : integers) {
                int score = scoreMap.get(p);
                jsstr.append(p);
                jsstr.append("|");

                scstr.append(score);
                scstr.append("|");

                tmstr.append(attemptMap.get(p));
                tmstr.append("|");
            }
            // Removes trailing separators; the map is non-empty because onPause starts this only
            // when scores has entries.
            jsstr.deleteCharAt(jsstr.length() - 1);
            scstr.deleteCharAt(scstr.length() - 1);
            tmstr.deleteCharAt(tmstr.length() - 1);
            String url = "http://mobtxt.example/ting/kouyu_save.json";
            try {
                RequestParams paramsBody = new RequestParams();
                paramsBody.addBodyParameter("userid", userId);
                paramsBody.addBodyParameter("newsid", articleId);
                paramsBody.addBodyParameter("juzi", jsstr.toString());
                paramsBody.addBodyParameter("score", scstr.toString());
                paramsBody.addBodyParameter("number", tmstr.toString());
                paramsBody.addBodyParameter("terminal", "2");
                paramsBody.addHeader("User-Agent", "android");
                // Synchronous request on this background thread; failures are only printed.
                NetUtil.getInstance().httpUtils.sendSync(HttpRequest.HttpMethod.POST, url, paramsBody);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
