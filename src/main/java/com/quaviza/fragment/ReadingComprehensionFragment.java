/*
 * Shows one reading or listening comprehension topic: a sliding panel holds the article text above
 * a pager with one child page per question, and listening types (2 and 12) add an audio header
 * with play button and seek bar. onActivityCreated wires the views from the fragment arguments,
 * then fetches the topic through ExaminationBaseActivity.getQuestions; the callback stores the
 * entity, notifies the host activity, and processData fills the article and pages. Audio state
 * comes back through two broadcast receivers registered in onResume and removed in onPause, each
 * ignoring events whose player URI differs from the url field. Playback of a topic not saved
 * locally first offers a download, tracked in a progress dialog.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ExaminationBaseActivity;
import com.quaviza.adapter.SimpleBaseFragmentAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.entity.TopicQuestionEntity;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.DownloadExaminationManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;
import com.velviria.databinding.FragmentReadingcomprehensionBinding;
import com.velviria.databinding.ViewDialogNoTitleBinding;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReadingComprehensionFragment extends AbRefreshFragment implements View.OnClickListener, AbRefreshFragment.OnFragmentViewInflateListener {
    /**
     * Loaded topic; stays null until the request succeeds, so handlers that read it check for null
     * first or rely on a surrounding catch.
     */
    TopicQuestionEntity entity;
    ExaminationBaseActivity.MODE mode;
    /**
     * Starts as the argument value and is replaced by entity.topicid once data arrives; also keys
     * the local MP3 file lookup in onClick.
     */
    int topicid;

    /**
     * Audio source currently tied to this page, either a local file path or entity.voice; both
     * receivers compare it with the player's current URI to drop events meant for other pages.
     */
    String url;
    private ProgressDialog dialog;
    /**
     * Set once the user dismisses the download prompt with the OK button, after which taps on play
     * stream entity.voice without asking again.
     */
    private boolean ignoreUnDownload;
    MusicPlayBroadcast musicplaybroadcast;
    SeekBroadcast seekbroadcast;
    /**
     * Created lazily and reused by getIndicator for every progress label.
     */
    ForegroundColorSpan colorSpan;
    OnFragmentDataChangeListener onFragmentDataChangeListener;
    private FragmentReadingcomprehensionBinding binding;

    private static final String KEY_TOPICID_ID = "topicid";
    private static final String KEY_MODE = "mode";
    private static final String KEY_TYPE = "type";
    private static final String KEY_COLUMNID = "columnid";
    /**
     * Child page index to that page's RecyclerView, filled by onFragmentViewInflate; read to tell
     * the sliding panel which view scrolls.
     */
    final SparseArray<RecyclerView> childRecyclerArray = new SparseArray<>();


    /**
     * Packs mode, type, topic id and column id into the arguments, which initView, getData and
     * processData read back later.
     */
    public static ReadingComprehensionFragment newInstance(ExaminationBaseActivity.MODE mode, int type, int topicid, int columnid) {
        ReadingComprehensionFragment fragment = new ReadingComprehensionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODE, mode);
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_COLUMNID, columnid);
        bundle.putInt(KEY_TOPICID_ID, topicid);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReadingcomprehensionBinding.inflate(inflater);
        return binding.getRoot();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host activity that does not implement the listener leaves the field null, and
            // onSuccess then skips the notification.
            onFragmentDataChangeListener = (OnFragmentDataChangeListener) activity;
        } catch (ClassCastException ignore) {
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must run first because processData, reached from the request callback, uses the
        // adapter and binding it sets up.
        initView();
        getData();
    }


    SimpleBaseFragmentAdapter adapter;

    private void initView() {

        topicid = getArguments().getInt(KEY_TOPICID_ID, 0);
        mode = (ExaminationBaseActivity.MODE) getArguments().getSerializable(KEY_MODE);

        // Hidden by default; only types 2 and 12 reveal it below.
        binding.layoutHeaderListeningComprehension.headerListeningCompreh.setVisibility(View.GONE);
        //添加头布局（阅读+听力）
        int type = getArguments().getInt(KEY_TYPE, 0);
        if (type == 2 || type == 12) {
            //语音播放
            binding.layoutHeaderListeningComprehension.headerListeningCompreh.setVisibility(View.VISIBLE);
            binding.layoutHeaderListeningComprehension.ctvPlay.setOnClickListener(this);
            binding.layoutHeaderListeningComprehension.sbMp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Seeking happens only when the finger is lifted, passing the 0-100 progress
                    // value as a percentage.
                    app.player.seekToByPercent(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }
            });


            // Stays invisible until refreshSeekProgress receives a nonzero duration.
            binding.layoutHeaderListeningComprehension.tvPlayDesc.setVisibility(View.INVISIBLE);
        }

        // Word clicking in the article is turned off in exam mode only.
        binding.articleContent.setEnableClickWord(mode != ExaminationBaseActivity.MODE.MODE_EXAM);


        // The type argument indexes EXAMTITLES directly, so it must fall within that array's
        // bounds.
        binding.layoutQuestionSource.questionTitle.setText(ExaminationBaseActivity.EXAMTITLES[getArguments().getInt(KEY_TYPE, 0)] + ":");

        binding.ctvSwitch.setOnClickListener(this);
        binding.slidingLayout.setCoveredFadeColor(0x0);
        binding.slidingLayout.setPanelSlideListener(new SlidingUpPanelLayout.SimplePanelSlideListener() {

            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // Keeps the switch in step with the panel: checked whenever the panel is anywhere
                // above fully collapsed (offset 0).
                binding.ctvSwitch.setChecked(slideOffset != 0);
                // Moving the anchor to the current offset makes a later ANCHORED state return to
                // wherever the user left the panel.
                binding.slidingLayout.setAnchorPoint(slideOffset);
            }
        });

        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // May pass null when that page has not reported its RecyclerView yet;
                // onFragmentViewInflate sets it again once it does.
                binding.slidingLayout.setScrollableView(childRecyclerArray.get(position));
            }
        });
        adapter = new SimpleBaseFragmentAdapter(getChildFragmentManager());
        binding.pager.setAdapter(adapter);
        //夜间模式背景变换
        if (getActivity() instanceof BaseActivity) {
            // Only when hosted by a BaseActivity: a dark-mode background color resource, otherwise
            // a fixed light grey.
            binding.slContent.setBackgroundColor(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK ? getResources().getColor(R.color.dark_background_inner) : 0xFFF6F8F9);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            //注册广播：播放语音
            musicplaybroadcast = new MusicPlayBroadcast();
            IntentFilter intentfilter = new IntentFilter("com.quaviza.media.voice.broadcast");
            // Receivers are registered here and removed in onPause, so playback updates reach the
            // UI only while the fragment is resumed; any exception is swallowed.
            context.registerReceiver(musicplaybroadcast, intentfilter);

            //注册广播：播放进度监听
            seekbroadcast = new SeekBroadcast();
            intentfilter = new IntentFilter("com.quaviza.media.voice.progress.broadcast");
            context.registerReceiver(seekbroadcast, intentfilter);
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            //注销广播
            if (musicplaybroadcast != null) context.unregisterReceiver(musicplaybroadcast);
            if (seekbroadcast != null) context.unregisterReceiver(seekbroadcast);
            // Playback is paused on leaving the page, and any pending MP3 download for this topic
            // is stopped; if no data has loaded, entity.voice throws and the catch absorbs it
            // after the pause.
            app.player.pause();

            DownloadExaminationManager.stopDownloadMp3(entity.voice);
        } catch (Exception e) {
        }
    }


    /**
     * Builds text such as "01:35/03:00" with only the current part colored; the count part is
     * appended after the span is applied, so it keeps the default color.
     */
    private SpannableStringBuilder getIndicator(String current, String count) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(current + "");
        try {
            if (colorSpan == null)
                colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.keke_font_orange));
            ssb.setSpan(colorSpan, 0, ssb.length(), 0);
        } catch (Exception e) {
        }
        ssb.append("/" + count);
        return ssb;
    }

    private void getData() {
        ExaminationBaseActivity.getQuestions(mode, getArguments().getInt(KEY_TYPE, 0), getArguments().getInt(KEY_COLUMNID, 0),
                topicid, new RequestCallBack<TopicQuestionEntity>() {
                    @Override
                    public void onSuccess(ResponseInfo<TopicQuestionEntity> responseInfo) {
                        // A null response or result leaves entity and the UI untouched.
                        if (responseInfo == null || responseInfo.result == null) {
                            return;
                        }
                        entity = responseInfo.result;
                        if (onFragmentDataChangeListener != null) {
                            onFragmentDataChangeListener.onDataChange(ReadingComprehensionFragment.this, entity);
                        }
                        processData();
                    }
                });
    }

    private void processData() {
        if (entity == null) return;
        topicid = entity.topicid;

        url = entity.voice;

        //增加 原文/译文 设置
        if (getArguments().getInt(KEY_TYPE) == 12 && mode != ExaminationBaseActivity.MODE.MODE_EXAM && !TextUtils.isEmpty(entity.addition)) {
            binding.articleContent.setText(StringUtils.ToDBC(entity.addition));
        } else {
            binding.articleContent.setText(StringUtils.ToDBC(entity.content));
        }

        binding.layoutQuestionSource.questionSource.setText(entity.source);
        List list = new ArrayList<>();

        for (int i = 0; i < entity.questions.size(); i++) {

            // One TrainingOptionFragment per question, in question order, so pager position i
            // matches question i.
            list.add(TrainingOptionFragment.newInstance(entity.questions.get(i), mode, entity.type));
        }

        adapter.bindData(true, list);
        // Keeping every page alive means each child stays created rather than being torn down when
        // off screen.
        binding.pager.setOffscreenPageLimit(adapter.getCount());
        List<String> titles = new ArrayList<>();

        for (int i = 0; i < adapter.getCount(); i++) {
            // One tab title per page, numbered from 1: three questions give titles for 1, 2 and 3.
            titles.add("第" + (i + 1) + "题");
        }
        binding.indicator.setViewPager(binding.pager, titles);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctv_play:
                if (entity == null) return;
                //获取本地保存的音频下载地址
                File file = DownloadExaminationManager.getExamMP3File(topicid);
                if (file.exists()) {
                    url = file.getAbsolutePath();
                } else {
                    url = entity.voice;
                    //判断是否需要提示
                    if (!ignoreUnDownload) {
                        // Without a local file and before the user chose to ignore the prompt, the
                        // tap only opens the download dialog and does not play.
                        showDownloadDialog();
                        return;
                    }
                }
                int playState = app.player.getPlayState();
                // Any current music object, or a player URI that differs from this page's url,
                // forces playback to restart with this page's audio.
                if (app.player.getCurMusic() != null || !TextUtils.equals(app.player.getCurPlayUri(), url))
                    playState = -1;
                //-1：重新播放，6/3：继续播放，2：暂停
                switch (playState) {
                    case 3:
                    case 6:
                        app.player.start();
                        break;
                    case -1:
                        app.player.playSingleAudio(url);
                        LogUtils.d("----->playSingleAudio:" + url);
                        break;
                    case 2:
                        app.player.pause();
                }
                break;
            case R.id.ctv_switch:
                // Checked means the panel is open, so the tap collapses it; otherwise it opens to
                // 70% by resetting the anchor, which onPanelSlide may have moved.
                if (binding.ctvSwitch.isChecked()) {
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                } else {
                    binding.slidingLayout.setAnchorPoint(0.7f);
                    binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.ANCHORED);
                }
                break;
        }
    }


    private class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.equals(app.player.getCurPlayUri(), url)) return;
            // States 0 and -2 are error reports and end handling after a tip; the remaining states
            // only update the play button, and state 6 also resets the seek bar to zero.
            int PLAY_STATE_NAME = intent.getIntExtra("PLAY_STATE_NAME", -1);
            if (PLAY_STATE_NAME == 0) {
                String info = intent.getStringExtra("info");
                if (!TextUtils.isEmpty(info))
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n" + info);
                else
                    showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n");
                return;
            } else if (PLAY_STATE_NAME == -2) {
                showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                return;
            }
            switch (PLAY_STATE_NAME) {
                case 6:
                    binding.layoutHeaderListeningComprehension.ctvPlay.setChecked(false);
                    refreshSeekProgress(0, app.player.duration());
                    break;
                case 2:
                    binding.layoutHeaderListeningComprehension.ctvPlay.setChecked(true);
                    break;
                case 3:
                    binding.layoutHeaderListeningComprehension.ctvPlay.setChecked(false);
                    break;
            }
        }

    }


    private class SeekBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!TextUtils.equals(app.player.getCurPlayUri(), url)) return;
            // Missing extras default to 0, and a zero duration makes refreshSeekProgress return
            // without changes.
            refreshSeekProgress(intent.getIntExtra("position", 0), intent.getIntExtra("duration", 0));
        }
    }


    private void refreshSeekProgress(int position, int duration) {
        // Guards the division below; the bar always uses a 0-100 scale, e.g. position 30000 of
        // duration 120000 gives 25.
        if (duration == 0) return;
        binding.layoutHeaderListeningComprehension.sbMp3.setMax(100);
        binding.layoutHeaderListeningComprehension.sbMp3.setProgress(position * 100 / duration);
        binding.layoutHeaderListeningComprehension.tvPlayDesc.setVisibility(View.VISIBLE);
        binding.layoutHeaderListeningComprehension.tvPlayDesc.setText(getIndicator(String.valueOf(toTime(position)), String.valueOf(toTime(duration))));
    }

    /**
     * Converts milliseconds to mm:ss: 95000 gives temp 95, minute 1, second 35, so "01:35";
     * minutes wrap at 60, so 3725000 gives "02:05".
     */
    public String toTime(long times) {
        long temp = times / 1000;
        int minute = (int) ((temp / 60));//分
        int second = (int) (temp % 60);//秒
        return String.format("%02d:%02d", minute % 60, second);
    }

    /**
     * 显示下载提示Dialog
     */
    private void showDownloadDialog() {
        // A local binding distinct from the fragment's binding field, used only for the dialog's
        // custom view.
        ViewDialogNoTitleBinding binding = ViewDialogNoTitleBinding.inflate(getLayoutInflater());
        binding.content.setText("在线播放会可能产生额外流量费用，建议您在WI-FI情况下下载音频");
        binding.btOk.setText("知道了");
        binding.btCancel.setText("去下载");
        NiftyDialogBuilder dialog = NiftyDialogBuilder.getInstance(context);
        // The cancel button is the one labelled to download: it starts the download with progress
        // dialog and closes the prompt.
        binding.btCancel.setOnClickListener(v -> {
            showDownProgressDialog();
            dialog.dismiss();
        });
        // The OK button closes the prompt and records that streaming is accepted, so the next play
        // tap streams entity.voice.
        binding.btOk.setOnClickListener(v -> {
            ignoreUnDownload = true;
            dialog.dismiss();
        });

        dialog.withTitle(null)
                .withMessage(null)
                .isCancelableOnTouchOutside(true)
                .withDuration(500)
                .withEffect(Effectstype.SlideBottom)
                .setCustomView(binding.getRoot(), context)
                .show();
    }

    private void showDownProgressDialog() {
        // The progress dialog is created once and reused for later downloads on this fragment.
        if (dialog == null) {
            dialog = SkinDialogManager.getProgressDialog(context);
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在处理中,请稍后....");
            dialog.setCancelable(false);
            dialog.setMax(100);
            dialog.setOnCancelListener(dialog -> {
                //取消下载
                DownloadExaminationManager.stopDownloadMp3(entity.voice);
            });
            // Every dismissal, including the one after a successful download, calls
            // stopDownloadMp3 for the topic's audio.
            dialog.setOnDismissListener(dialog -> {
                //关闭后停止下载
                DownloadExaminationManager.stopDownloadMp3(entity.voice);
            });
        }
        // Dismissing an already visible dialog fires the dismiss listener, stopping the earlier
        // download before a new one starts.
        if (dialog.isShowing()) dialog.dismiss();
        dialog.show();

        DownloadExaminationManager.downloadMp3(entity.topicid, entity.voice, new DownloadExaminationManager.DownloadExamMp3Listener() {
            @Override
            public void setDownAllSize(long downLoadAllSize) {
                super.setDownAllSize(downLoadAllSize);
                if (dialog != null)
                    dialog.setMax((int) downLoadAllSize);
            }

            @Override
            public void setDownloadedSize(float downloadedSize) {
                super.setDownloadedSize(downloadedSize);
                if (dialog != null)
                    dialog.setProgress(downloadedSize > dialog.getMax() ? dialog.getMax() : (int) downloadedSize);
            }

            @Override
            public void success(String srcUrl, String saveLocation) {
                super.success(srcUrl, saveLocation);
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void failed(String srcUrl, Exception exception) {
                super.failed(srcUrl, exception);
                // A failed download shows a toast and closes the dialog; the prompt appears again
                // on the next play tap unless OK was chosen before.
                showToast("下载异常");
                if (dialog != null)
                    dialog.dismiss();
            }
        });
    }

    @Override
    public void onFragmentViewInflate(Fragment fragment, View data) {
        if (data instanceof RecyclerView) {
            // Child pages report their list view here; the fragment's index in the adapter list is
            // its pager position, and the current page's view is then handed to the sliding panel.
            childRecyclerArray.put(adapter.getFragmentsList().indexOf(fragment), (RecyclerView) data);
            binding.slidingLayout.setScrollableView(childRecyclerArray.get(binding.pager.getCurrentItem()));
        }
    }

    @Override
    protected int bindView() {
        return -1;
    }
}
