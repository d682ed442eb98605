package com.quaviza.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iflytek.cloud.EvaluatorListener;
import com.iflytek.cloud.EvaluatorResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechEvaluator;
import com.quaviza.activity.SpeechGameActivity;
import com.quaviza.activity.SpeechResultActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.WordResultEntity;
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
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class SpeechStudyFragment extends BaseFragment implements View.OnClickListener {
    public static final String ARTICLE_ID_ARG = "articleId";
    public static final String IDS_ARG = "ids";
    ArrayList<Content> contents = new ArrayList<>();
    String articleId;
    SharedPreferences prefs;
    MusicPlayBroadcast musicPlayReceiver;
    private ListView listView;
    int currentIndex = 0;
    SpeechAdapter adapter;
    RoundProgressBar currentProgressBar;
    private int textMode;
    String storageDir;
    String[] scores; //评测得分
    String[] money; //悬赏
    private SeekListener seekReceiver;
    MediaRecorder recorder;
    RoundProgressBar soundProgressBar;
    SpeechEvaluator speechEvaluator;
    private RoundProgressBar totalProgressBar;
    ArrayList<WordResultEntity>[] wordResults;
    View soundLayout;
    private View startButton;
    ArrayList<Integer> timestamps = new ArrayList<>();
    private View loadingView;
    private Map<Integer, Integer> scoreStates; //句子的得分状态 1 及格  2 优秀
    private Map<Integer, Integer> attemptCounts; //句子的尝试次数
    int totalScore;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            ArticleDetailsT34 o = (ArticleDetailsT34) msg.obj;
            if (timestamps == null || timestamps.size() <= 0) {
                for (Content content : o.contents) {
                    timestamps.add(ArticleManager.TimeStr(content.time));
                }
            }

            contents.clear();
            contents.addAll(o.contents);

            totalScore = prefs.getInt(userId + articleId + "t", 0);
            String color = prefs.getString(userId + articleId + "color", "");

            try {
                if (TextUtils.isEmpty(color)) {
                    wordResults = new ArrayList[contents.size()];
                } else {
                    Type genericType = new TypeToken<ArrayList<WordResultEntity>[]>() {
                    }.getType();
                    wordResults = new Gson().fromJson(color, genericType);
                }
            } catch (Exception e) {
                wordResults = new ArrayList[contents.size()];
            }

            String score = prefs.getString(userId + articleId + "score", "");
            if (TextUtils.isEmpty(score)) {
                scores = new String[contents.size()];
            } else {
                scores = score.split("\\|");
            }

            String money1 = prefs.getString(userId + articleId + "money", "");
            if (TextUtils.isEmpty(money1)) {
                money = new String[contents.size()];
            } else {
                money = money1.split("\\|");
            }

            adapter.notifyDataSetChanged();
            boolean showGuide = SPUtil.get("speech_is_guide", false);
            if (showGuide) {
                app.serviceManager.sPara(currentIndex);
                playSection(currentIndex);
            } else {
                showGuide();
                SPUtil.put("speech_is_guide", true);
            }
            return true;
        }


    });

    final void showGuide() {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.drawable.speech_guide);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        final PopupWindow window = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setFocusable(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                playSection(currentIndex);
            }
        });
        window.showAtLocation(listView, Gravity.CENTER, 0, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_speech, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        prefs = getActivity().getSharedPreferences("speechScore", Context.MODE_PRIVATE);
        storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();

        speechEvaluator = SpeechEvaluator.createEvaluator(getActivity(), null);

        if (!TextUtils.isEmpty(articleId)) {
            ArticleManager.initArticleDetails(context, articleId, handler, ArticleDetailsT34.class);
        }
    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.listView);
        totalProgressBar = (RoundProgressBar) view.findViewById(R.id.total_progress);
        startButton = view.findViewById(R.id.btn_start);
        loadingView = view.findViewById(R.id.loading_view);
        totalProgressBar.setOnClickListener(this);
        startButton.setOnClickListener(this);
        adapter = new SpeechAdapter(getActivity(), contents);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (currentIndex == position) return;

                if (!soundProgressBar.isEnabled()) {
                    showToast("请等待当前评测结束");
                    return;
                }

                currentIndex = position;
                app.serviceManager.sPara(position);
                playSection(currentIndex);
                currentProgressBar.setBackgroundResource(R.drawable.play);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            articleId = getArguments().getString(ARTICLE_ID_ARG);
            ArrayList<Integer> ts = getArguments().getIntegerArrayList(IDS_ARG);
            if (ts != null && ts.size() > 0) {
                timestamps.addAll(ts);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == totalProgressBar) {
            if (app.serviceManager.getPlayState() == 2) {
                app.serviceManager.pause();
            } else if (app.serviceManager.getPlayState() == 3) {
                if (articleId.equals(app.serviceManager.getCurMusicId())) {
                    app.serviceManager.rePlay();
                } else {
                    app.serviceManager.playById(articleId);
                }
            } else {
                app.serviceManager.playById(articleId);
            }

        } else if (view == startButton) {
            SpeechGameActivity.start(getActivity(), articleId, timestamps);
        }
    }

    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!articleId.equals(intent.getStringExtra("id"))) {
                return;
            }

            switch (intent.getIntExtra("PLAY_STATE_NAME", -1)) {
                case 2:

                    loadingView.setVisibility(View.GONE);
                    totalProgressBar.setBackgroundResource(R.drawable.gray_play);
                    if (currentProgressBar != null) {
                        currentProgressBar.setBackgroundResource(R.drawable.play);
                    }

                    break;
                case 3:

                    totalProgressBar.setBackgroundResource(R.drawable.gray_pause);
                    if (currentProgressBar != null) {
                        currentProgressBar.setBackgroundResource(R.drawable.paush);
                    }
                    break;
                case 1:
                case 21:
                    loadingView.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    class SpeechAdapter extends MyBaseAdapter<Content> {

        public SpeechAdapter(Context context, ArrayList<Content> list) {
            super(context, list);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_speech;
        }

        @Override
        protected void bindView(View convertView, Content content, int position) {

            TextView en = ViewHolder.get(convertView, R.id.tv_en);
            TextView cn = ViewHolder.get(convertView, R.id.tv_cn);
            TextView totalScore = ViewHolder.get(convertView, R.id.tv_total_score);
            TextView monText = ViewHolder.get(convertView, R.id.tv_money);
            View menu = ViewHolder.get(convertView, R.id.menu);
            RelativeLayout player = ViewHolder.get(convertView, R.id.iv_play);
            RoundProgressBar progressBar = ViewHolder.get(convertView, R.id.r_progress);
            RelativeLayout soundLayout = ViewHolder.get(convertView, R.id.iv_sound);
            RoundProgressBar soundProgress = ViewHolder.get(convertView, R.id.r_sound_progress);
            soundProgress.setMax(100);
            ImageView iv_playback = ViewHolder.get(convertView, R.id.iv_playback);
            ImageView iv_move = ViewHolder.get(convertView, R.id.iv_move);

            ArrayList<WordResultEntity> colorWords = wordResults[position];
            if (colorWords != null && colorWords.size() > 0) {
                en.setText(SpannableUtils.setTextForeground(content.en, colorWords));
            } else {
                en.setText(content.en);
            }

            if (scores[position] != null && !scores[position].equals("0")) {
                totalScore.setText(scores[position]);
                totalScore.setVisibility(View.VISIBLE);
            } else {
                totalScore.setText("");
                totalScore.setVisibility(View.GONE);
            }

            if (money[position] != null) {
                if ("0".equals(money[position])) {
                    monText.setVisibility(View.GONE);
                } else {
                    monText.setVisibility(View.VISIBLE);
                    monText.setText(money[position]);
                }
            } else {
                monText.setVisibility(View.VISIBLE);
                monText.setText("2");
            }
            cn.setText(content.cn);
            if (currentIndex == position) {
                currentProgressBar = progressBar;
                SpeechStudyFragment.this.soundProgressBar = soundProgress;
                SpeechStudyFragment.this.soundLayout = soundLayout;
                menu.setVisibility(View.VISIBLE);
            } else {
                menu.setVisibility(View.GONE);
            }
            menu.setTag(content);

            player.setOnClickListener(playListener);
            soundLayout.setOnClickListener(playListener);
            iv_playback.setOnClickListener(playListener);
            iv_move.setOnClickListener(playListener);
            switch (textMode) {
                case R.id.tv_speech_en:
                    en.setVisibility(View.VISIBLE);
                    cn.setVisibility(View.GONE);
                    break;
                case R.id.tv_speech_cn:
                    en.setVisibility(View.GONE);
                    cn.setVisibility(View.VISIBLE);
                    break;
                default:
                    en.setVisibility(View.VISIBLE);
                    cn.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    public void startRecording() {
        isRecording = true;
        showToast("离线状态下开启录音，再次按下评测按钮结束录音");
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC); //设置音频的来源（麦克风）
        if (Build.VERSION.SDK_INT >= 10) {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        } else {
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        }
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB); //设置音频的格式
        recorder.setOutputFile(getSoundPath());
        File dirs = new File(getSoundPath());
        if (!dirs.exists()) {
            LogUtil.log("dirs exits " + dirs.getParentFile().mkdirs());
        } else {
            dirs.delete();
        }

        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            isRecording = false;
            recorder.release();
            recorder = null;
            speechEvaluator.stopEvaluating();
            soundLayout.setOnClickListener(playListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            showToast("录音出了一点小问题");
        }
    }

    public void stopRecording() {
        showToast("结束录音");
        isRecording = false;
        if (recorder != null) {
            try {
                recorder.stop();//停止录音
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            recorder.release();//释放音频录制资源
            recorder = null;
        }
    }

    View.OnClickListener stopListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            speechEvaluator.stopEvaluating();
            soundLayout.setOnClickListener(playListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            if (isRecording) {
                stopRecording();
            }
        }
    };

    View.OnClickListener playListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewGroup parent = (ViewGroup) v.getParent();
            Content content = (Content) parent.getTag();

            if (content == null) return;

            switch (v.getId()) {
                case R.id.iv_play:

                    if (speechEvaluator.isEvaluating()) {
                        return;
                    }

                    if (app.serviceManager.getPlayState() == 2) {
                        currentProgressBar.setBackgroundResource(R.drawable.paush);
                        app.serviceManager.pause();
                    } else {
                        currentProgressBar.setBackgroundResource(R.drawable.play);
                        playSection(currentIndex);
                    }
                    break;
                case R.id.iv_sound:
                    if (speechEvaluator == null) {
                        return;
                    }
                    if (app.serviceManager.getPlayState() == 2) {
                        currentProgressBar.setBackgroundResource(R.drawable.paush);
                        app.serviceManager.pause();
                    }
                    soundProgressBar.setBackgroundResource(R.drawable.sound);
                    soundProgressBar.setEnabled(false);
                    soundLayout.setOnClickListener(stopListener);

                    if (NetworkUtils.getNetworkType(getActivity()) == NetworkUtils.NET_TYPE_NO) {
                        startRecording();
                        return;
                    }
                    String evatext = content.en.replaceAll("\\.", " ").replaceAll("\\?", " ");
                    if (evatext.length() >= 180) {
                        showToast("很抱歉，当前句子过长，不支持评测");
                        soundProgressBar.setBackgroundResource(R.drawable.sound_no);
                        soundProgressBar.setEnabled(true);
                        soundLayout.setOnClickListener(playListener);
                        return;
                    }
                    setEvaluatorParams();
                    speechEvaluator.startEvaluating(evatext, null, evaluatorListener);
                    break;
                case R.id.iv_playback:
                    final String path = getSoundPath();
                    File file = new File(path);
                    if (!file.exists()) {
                        showToast("没有录音文件");
                        return;
                    }
                    app.serviceManager.playByUriIndie(file.getAbsolutePath());

                    break;
                case R.id.iv_move:
                    String filePath = getResultPath();
                    String toString = FileUtils.readFile(filePath);
                    if (TextUtils.isEmpty(toString)) {
                        showToast("没有解析结果");
                        return;
                    }
                    Result result = new XmlResultParser().parse(toString);
                    if (result != null) {
                        Intent intent = new Intent(getActivity(), SpeechResultActivity.class);
                        intent.putExtra("stringExtra", result.toString());
                        startActivity(intent);
                        return;
                    } else {
                        showToast("结析结果为空");
                        return;
                    }
            }
        }
    };

    boolean isRecording;

    EvaluatorListener evaluatorListener = new EvaluatorListener() {
        @Override
        public void onResult(EvaluatorResult evaluatorResult, boolean isLast) {
            Log.d(TAG, "evaluator result :" + isLast);
            if (isLast) {
                StringBuilder builder = new StringBuilder();
                builder.append(evaluatorResult.getResultString());
                if (!TextUtils.isEmpty(builder)) {
                    showToast(builder.toString());
                }
                soundLayout.setOnClickListener(playListener);
                soundProgressBar.setEnabled(true);
                soundProgressBar.setBackgroundResource(R.drawable.sound_no);
                soundProgressBar.setProgress(0);
                String str = builder.toString();
                Result result = new XmlResultParser().parse(str);
                if (result == null) {
                    return;
                }
                applyResult(result);
                FileUtils.whiteFileToSD(getResultPath(), str);
                saveRecordingAsWav();
                showToast("评测结束");
            }
        }

        @Override
        public void onError(SpeechError speechError) {
            soundLayout.setOnClickListener(playListener);
            soundProgressBar.setEnabled(true);
            soundProgressBar.setBackgroundResource(R.drawable.sound_no);
            soundProgressBar.setProgress(0);
            if (speechError != null) {
                showToast(speechError.getErrorDescription() + ",错误码:" + speechError.getErrorCode());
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
        public void onVolumeChanged(int volume) {
            soundProgressBar.setProgress(volume * 2);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle bundle) {

        }

    };

    final void setEvaluatorParams() {
        speechEvaluator.setParameter("language", "en_us");
        speechEvaluator.setParameter("category", "read_sentence");
        speechEvaluator.setParameter("text_encoding", "utf-8");
        speechEvaluator.setParameter("vad_bos", "5000");
        speechEvaluator.setParameter("vad_eos", "1800");
        speechEvaluator.setParameter("speech_timeout", "-1");
        speechEvaluator.setParameter("result_level", "complete");
        speechEvaluator.setParameter("ise_audio_path", storageDir + "/.keke/temp/" + userId + articleId + ".pcm");
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(seekReceiver);
        getActivity().unregisterReceiver(musicPlayReceiver);
        if (isRecording) {
            stopRecording();
        }
        if (scores != null && scores.length > 0) {
            new SaveThread().start();
        }
        if (scoreStates.size() > 0) {
            new Save2ServerThread().start();
        }
    }

    private class SaveThread extends Thread {
        @Override
        public void run() {
            StringBuilder builder = new StringBuilder();
            for (String score : scores) {
                if (score == null) {
                    score = "0";
                }
                builder.append(score + "|");
            }
            builder.deleteCharAt(builder.length() - 1);
            prefs.edit().putString(userId + articleId + "score", builder.toString()).apply();

            StringBuilder builderM = new StringBuilder();
            for (String m : money) {
                if (TextUtils.isEmpty(m)) {
                    m = "2";
                }
                builderM.append(m + "|");
            }
            builderM.deleteCharAt(builderM.length() - 1);
            prefs.edit().putString(userId + articleId + "money", builderM.toString()).apply();
            try {
                String json = new Gson().toJson(wordResults);
                prefs.edit().putString(userId + articleId + "color", json).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }

            DbUtils dbUtils = DbUtils.create(getActivity(), "SPEECH_HISTORY_" + userId);
            try {
                Channel channel = dbUtils.findById(Channel.class, articleId);
                if (channel == null) {
                    Log.e("TAG", "channel is null");
                } else {
                    channel.totalMoney = totalScore + "/" + contents.size() * 2;
                    dbUtils.saveOrUpdate(channel);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    private void applyResult(Result result) {
        scores[currentIndex] = result.total_score + "";

        if ("1".equals(money[currentIndex])) {
            //1 表示上次为 及格  则只增加一个积分
            if (Integer.valueOf(scores[currentIndex]) >= 60) {
                totalScore += 1;
                money[currentIndex] = "0";
                if (scoreStates.containsKey(currentIndex)) {
                    if (scoreStates.get(currentIndex) == 1) {
                        scoreStates.put(currentIndex, 2);
                    }
                } else {
                    scoreStates.put(currentIndex, 1);
                }
            }
            Integer integer = attemptCounts.get(currentIndex);
            if (integer == null) {
                integer = 0;
            }
            attemptCounts.put(currentIndex, integer + 1);
        } else if ("0".equals(money[currentIndex])) {

        } else {
            if (Integer.valueOf(scores[currentIndex]) >= 80) {
                totalScore += 2;
                money[currentIndex] = "0";
                scoreStates.put(currentIndex, 2);
            } else if (Integer.valueOf(scores[currentIndex]) >= 60) {
                totalScore += 1;
                money[currentIndex] = "1";
                scoreStates.put(currentIndex, 1);
            }
            Integer integer = attemptCounts.get(currentIndex);
            if (integer == null) {
                integer = 0;
            }
            attemptCounts.put(currentIndex, integer + 1);
        }
        prefs.edit().putInt(userId + articleId + "t", totalScore).apply();

        if (result.sentences.size() == 0) return;
        Pattern pattern = Pattern.compile("\\b([0-9a-zA-Z'’-]+)\\b");
        Matcher matcher = pattern.matcher(contents.get(currentIndex).en);
        Sentence sentence = result.sentences.get(0);
        wordResults[currentIndex] = new ArrayList<>();
        for (int i = 0; i < sentence.words.size(); i++) {
            Word word = sentence.words.get(i);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                WordResultEntity r = new WordResultEntity();
                r.startIndex = start;
                r.endIndex = end;
                if (word.total_score < 30) {
                    r.color = Color.RED;
                } else if (word.total_score <= 70) {
                    continue;
                } else {
                    r.color = 0xff008f01;
                }
                wordResults[currentIndex].add(r);
            } else {
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    final void saveRecordingAsWav() {
        //把评测录下的 pcm 转成 wav 保存
        new Thread() {
            @Override
            public void run() {
                String pcmPath = storageDir + "/.keke/temp/" + userId + articleId + ".pcm";
                String wavPath = getSoundPath();
                try {
                    PcmUtils.convertAudioFiles(pcmPath, wavPath);
                } catch (Exception e) {
                    return;
                }
            }
        }.start();
    }

    final String getResultPath() {
        return storageDir + "/.keke/speechResult/" + userId + "/" + articleId + "/" + currentIndex + ".txt";
    }

    final String getSoundPath() {
        return storageDir + "/.keke/sound/" + userId + "/" + articleId + "/" + currentIndex + ".wav";
    }

    private class SeekListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    int duration = intent.getIntExtra("duration", 1);
                    int position = intent.getIntExtra("position", 0);
                    updateTotalProgress(position, duration);
                    scrollToPlayingParagraph();
                    int max = 0;
                    if (currentIndex == timestamps.size() - 1) {
                        max = duration - timestamps.get(currentIndex);
                    } else {
                        max = timestamps.get(currentIndex + 1) - timestamps.get(currentIndex);
                    }
                    int percent1 = position - timestamps.get(currentIndex);

                    if (currentProgressBar != null) {
                        currentProgressBar.setMax(max);
                        percent1 = percent1 < 0 || percent1 > max ? 0 : percent1;
                        currentProgressBar.setProgress(percent1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void updateTotalProgress(int _p, int _d) {
        if (_d != 0) {
            try {
                totalProgressBar.setMax(100);
                totalProgressBar.setProgress((int) (100 * _p / _d));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void playSection(int index) {
        if (index < 0) {
            index = 0;
        }
        if (index > timestamps.size() - 1) {
            index = timestamps.size() - 1;
        }
        int start = timestamps.get(index);
        int end = index == timestamps.size() - 1 ? app.serviceManager.duration() : timestamps.get(index + 1);
        try {
            app.serviceManager.playBySectionById(articleId, start, end, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void scrollToPlayingParagraph() {
        int curPara = app.serviceManager.gPara();
        if (curPara != currentIndex) {
            listView.setSmoothScrollbarEnabled(true);
            listView.smoothScrollToPosition(curPara);
            ListAdapter adapter = listView.getAdapter();
            if (adapter != null && adapter instanceof SpeechAdapter) {
                currentIndex = curPara;
                ((SpeechAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    private int findSectionIndex(Map<Integer, Integer> map, int time) {
        int index = -1;
        Set<Integer> integers = map.keySet();

        for (Integer key : integers) {
            if (map.get(key) >= time) {
                index = key - 1 == -1 ? 0 : key - 1;
                break;
            }
        }
        return index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (speechEvaluator != null) {
            speechEvaluator.cancel();
            speechEvaluator.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        seekReceiver = new SeekListener();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quaviza.media.voice.progress.broadcast");
        getActivity().registerReceiver(seekReceiver, filter);

        musicPlayReceiver = new MusicPlayBroadcast();
        IntentFilter filter3 = new IntentFilter();
        filter3.addAction("com.quaviza.media.voice.broadcast");
        getActivity().registerReceiver(musicPlayReceiver, filter3);

        scoreStates = new HashMap<>();
        attemptCounts = new HashMap<>();
    }

    private class Save2ServerThread extends Thread {
        private final Map<Integer, Integer> scoreStates = new HashMap<>(SpeechStudyFragment.this.scoreStates);
        private final Map<Integer, Integer> attemptCounts = new HashMap<>(SpeechStudyFragment.this.attemptCounts);

        @Override
        public void run() {
            super.run();

            Set<Integer> sections = scoreStates.keySet();
            //格式 1|2|3
            StringBuilder juzi = new StringBuilder();
            //格式 1|2|1
            StringBuilder score = new StringBuilder();
            //尝试次数 2|8|9
            StringBuilder number = new StringBuilder();
            for (Integer s : sections) {
                int ss = scoreStates.get(s);
                juzi.append(s + "|");
                score.append(ss + "|");
                number.append(attemptCounts.get(s) + "|");
            }
            juzi.deleteCharAt(juzi.length() - 1);
            score.deleteCharAt(score.length() - 1);
            number.deleteCharAt(number.length() - 1);

            try {
                HttpClient httpclient = new DefaultHttpClient();
                // 请求超时
                httpclient.getParams().setParameter(
                        CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
                String url = "http://mobtxt.example/ting/kouyu_save.json";
                HttpPost httppost = new HttpPost(url);
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("userid", userId));
                params.add(new BasicNameValuePair("newsid", articleId));
                params.add(new BasicNameValuePair("juzi", juzi.toString()));
                params.add(new BasicNameValuePair("score", score.toString()));
                params.add(new BasicNameValuePair("number", number.toString()));
                params.add(new BasicNameValuePair("terminal", "2"));
                httppost.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
                httppost.setHeader("User-Agent", "android");

                HttpResponse resp = httpclient.execute(httppost);
                if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    String entity = EntityUtils.toString(resp.getEntity(),
                            HTTP.UTF_8);
                    Log.e("TAG", "RESULT ------------" + entity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
