/*
 * Abstract activity that drives sentence-level looping for article subtitle playback on the shared
 * player msm, plus the toolbar buttons, menu and side-panel animations, and a word-level picker
 * dialog. Subclasses supply the sentence list, category id, current sentence duration and the
 * prev, next and mode icons. Single-sentence loop settings (open flag, count, pause interval) are
 * read from per-user MMKV storage when the activity is a WaikanDetailAct, and from the
 * PlayerConfig singleton otherwise. The A–B range loop is kept in posUnitLoopIndexList, and both
 * loop kinds reach the player through setEnabledPositionUnitLoop. Toolbar clicks pause playback
 * and set autoPlayFromOnResume before launching another screen.
 */
package com.quaviza.activity.articles;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaroria.kmedia.IPlayer;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.dialog.SentenceLoopDialog;
import com.quaviza.activity.articles.entity.RankBean;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.paper.dictation.DictationHomeActivity;
import com.quaviza.activity.speech.ArticleSpeechRankingActivity;
import com.quaviza.activity.sudoku.ArticlePreviewActivity;
import com.quaviza.activity.sudoku.ArticleSudokuActivity;
import com.quaviza.article.ArticleModule_PositionUnitLoop;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.DateTools;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.quaviza.waikan.WaikanDetailAct;
import com.velviria.R;
import com.velviria.databinding.WordExamRankDialogBinding;
import com.velviria.databinding.WordExamRankItemBinding;
import com.lidroid.xutils.DbUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.tencent.bugly.crashreport.CrashReport;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public abstract class ArticleSubtitlesActivity extends ArticleBaseActivity implements
        View.OnClickListener, ArticleModule_PositionUnitLoop,
        SentenceLoopDialog.OnLoopChange {
    /**
     * Single-sentence loop state; it is loaded by initLoopConfig and changed by onLoopModeChange.
     */
    public boolean isOpenSingleLoop;
    /**
     * Repeat count for single-sentence loop; IPlayer.LOOP_INFINITE means repeat without limit, and
     * 0 is stored while the loop is closed.
     */
    public int singleLoopCount = IPlayer.LOOP_INFINITE;
    /**
     * Pause between repeats as sent to the player; initLoopConfig turns the stored codes 101–103
     * into seconds derived from the sentence length.
     */
    public int posUnitLoopInterval = 0;
    /**
     * Last interval and open flag pushed to the player. The starting values -1 and true make the
     * first initLoopConfig call push its settings unless it also computes -1 with the loop open.
     */
    public int lastPosUnitLoopInterval = -1;
    public boolean lastIsOpenSingleLoop = true;
    /**
     * Sentence indices of the A–B range, in play order; they are positions in getContents().
     */
    public ArrayList<Integer> posUnitLoopIndexList;
    public boolean isOpenAbLoop = false;
    /**
     * Each animator field is non-null only while its animation runs, so a second tap during the
     * animation is ignored.
     */
    ValueAnimator leftRightAnimator;
    ValueAnimator menuLayoutAnimator;
    //是否需要在onResume后继续播放
    protected boolean autoPlayFromOnResume = false;

    // 是否没有开启任何循环
    protected boolean isNotLooping() {
        return !isOpenAbLoop && !isOpenSingleLoop;
    }

    @NotNull
    protected abstract ArrayList<Content> getContents();

    protected abstract String getCatId();

    @Nullable
    protected abstract ArticleDetailsT34 getArticleDetails();

    protected abstract int currentSentenceDuration();

    @Nullable
    protected abstract ImageView getPrevView();

    @Nullable
    protected abstract ImageView getNextView();

    @Nullable
    protected abstract ImageView getModeView();

    protected abstract boolean isDisableExam();

    /**
     * Reloads the single-loop settings, refreshes the icons and pushes them to the player only
     * when the interval or open flag differs from the last push. This keeps repeated calls from
     * resetting the player each time.
     */
    public void initLoopConfig() {
        boolean isOpenSingleLoop = false;
        boolean useWaikanConfig = this instanceof WaikanDetailAct;
        if (useWaikanConfig) {
            isOpenSingleLoop = MMKVUtil.getBoolean("single_loop_open", false, WaikanDetailAct.userId());
        } else {
            isOpenSingleLoop = PlayerConfig.getInstance().isOpenSingleLoop();
        }
        this.isOpenSingleLoop = isOpenSingleLoop;
        int singleLoopCount = useWaikanConfig ? MMKVUtil.getInt("single_loop_count", IPlayer.LOOP_INFINITE, WaikanDetailAct.userId()) : PlayerConfig.getInstance().getSingleLoopCount();
        // 非法的负数次数改为无限循环
        if (singleLoopCount < 0 && singleLoopCount != IPlayer.LOOP_INFINITE) {
            singleLoopCount = IPlayer.LOOP_INFINITE;
        }
        this.singleLoopCount = singleLoopCount;
        int loopInterval = useWaikanConfig ? MMKVUtil.getInt("single_loop_interval", 0, WaikanDetailAct.userId()) : PlayerConfig.getInstance().getSingleLoopInterval();
        // Values other than 101–103 are used as the interval directly. For the codes,
        // currentSentenceDuration() is divided by 1000 and rounded: with a 3400 duration, code 102
        // gives round(3400 × 1.5 / 1000) = round(5.1) = 5.
        this.posUnitLoopInterval = loopInterval;
        // 101/102/103 表示按当前句子时长的 1/1.5/2 倍停顿
        switch (loopInterval) {
            case 101:
                posUnitLoopInterval = Math.round(currentSentenceDuration() / 1000f);
                break;
            case 102:
                posUnitLoopInterval = Math.round(currentSentenceDuration() * 1.5f / 1000f);
                break;
            case 103:
                posUnitLoopInterval = Math.round(currentSentenceDuration() * 2 / 1000f);
                break;
        }
        // The mode view must be non-null here, as must the prev and next views used by
        // updatePrevNextView.
        getModeView().setSelected(isOpenSingleLoop);
        updatePrevNextView();
        //避免无限重复的设置
        boolean isChanged = posUnitLoopInterval != lastPosUnitLoopInterval || isOpenSingleLoop != lastIsOpenSingleLoop;
        if (isChanged) {
            setEnabledPositionUnitLoop(isOpenSingleLoop, singleLoopCount, posUnitLoopInterval, false);
            lastPosUnitLoopInterval = posUnitLoopInterval;
            lastIsOpenSingleLoop = isOpenSingleLoop;
        }
    }

    /**
     * Persists only the open flag to the store chosen by activity type, then applies everything
     * through onLoopModeChange, which persists the count.
     */
    public void updateLoopMode(boolean isOpen, int singleLoopCount, int singleLoopInterval) {
        if (this instanceof WaikanDetailAct) {
            MMKVUtil.putBoolean("single_loop_open", isOpen, WaikanDetailAct.userId());
        } else {
            PlayerConfig.getInstance().setOpenSingleLoop(isOpen);
        }
        onLoopModeChange(isOpen, singleLoopCount, singleLoopInterval);
    }

    @Override
    public void onLoopModeChange(boolean isOpen, int singleLoopCount, int singleLoopInterval) {
        boolean modeChanged = isOpenSingleLoop != isOpen;
        isOpenSingleLoop = isOpen;
        // IPlayer.KEEP 表示保持原值
        if (singleLoopCount != IPlayer.KEEP)
            this.singleLoopCount = singleLoopCount;
        if (singleLoopInterval != IPlayer.KEEP)
            posUnitLoopInterval = singleLoopInterval;
        updatePrevNextView();
        if (isOpen) {
            getModeView().setSelected(true);
            //0为无限循环
            if (this.singleLoopCount <= 0) this.singleLoopCount = IPlayer.LOOP_INFINITE;
            if (modeChanged) showTipsDefault("单句循环已开启");
        } else {
            getModeView().setSelected(false);
            // Closing stores 0, so a later open with IPlayer.KEEP as the count turns that 0 into
            // LOOP_INFINITE.
            this.singleLoopCount = 0;
            if (modeChanged) showTipsDefault("单句循环已关闭");
        }
        //保存最新配置
        if (this instanceof WaikanDetailAct) {
            MMKVUtil.putInt("single_loop_count", this.singleLoopCount, WaikanDetailAct.userId());
        } else {
            PlayerConfig.getInstance().setSingleLoopCount(this.singleLoopCount);
        }
        // The loop count sent is 0 whenever single loop is closed. lastIsOpenSingleLoop is updated
        // so the next initLoopConfig does not push the same state again.
        setEnabledPositionUnitLoop(isOpenSingleLoop, isOpenSingleLoop ? this.singleLoopCount : 0, posUnitLoopInterval, true);
        lastIsOpenSingleLoop = isOpenSingleLoop;
    }

    protected void updatePrevNextView() {
        // Either loop kind switches both buttons to the first icon pair; with no loop they use the
        // "_2" pair.
        boolean looping = isOpenSingleLoop || isOpenAbLoop;
        if (looping) {
            getPrevView().setImageResource(R.drawable.svg_btn_play_prev);
            getNextView().setImageResource(R.drawable.svg_btn_play_next);
        } else {
            getPrevView().setImageResource(R.drawable.svg_btn_play_prev_2);
            getNextView().setImageResource(R.drawable.svg_btn_play_next_2);
        }
    }

    @Override
    public final LocalPlayerBinding getPlayer() {
        return msm;
    }

    @Override
    public final ArrayList<Integer> getPositionUnitLoopIndexList() {
        // Created lazily so callers can add indices without a null check; cleanSentence and the
        // prev/next helpers still check the field for null.
        if (posUnitLoopIndexList == null) posUnitLoopIndexList = new ArrayList<>();
        return posUnitLoopIndexList;
    }

    /**
     * Closes the A–B range: it clears the flag, unchecks and empties the range, and then, if
     * single loop is open, pushes its count and interval to the player again.
     */
    public void abCancel() {
        setEnabledPositionUnitLoop(false, IPlayer.KEEP, IPlayer.KEEP, true);
        if (isOpenAbLoop) showTipsDefault("区间循环已关闭");
        isOpenAbLoop = false;
        cleanSentence();
        updatePrevNextView();
        if (isOpenSingleLoop)
            setEnabledPositionUnitLoop(true, singleLoopCount, posUnitLoopInterval, true);
    }

    protected void cleanSentence() {
        // Each stored index must be valid in getContents(), or get() throws. The list is emptied
        // afterwards so the next abStart starts from nothing.
        if (posUnitLoopIndexList != null && !posUnitLoopIndexList.isEmpty()) {
            ArrayList<Content> contents = getContents();
            for (Integer integer : posUnitLoopIndexList) {
                Content content = contents.get(integer);
                content.isCheck = false;
            }
            posUnitLoopIndexList.clear();
        }
    }

    /**
     * Appends every index from aPosition to bPosition inclusive to the range list; when aPosition
     * > bPosition nothing is added. For example, 4 and 6 add 4, 5, 6.
     */
    public void abStart(int aPosition, int bPosition) {
        for (int i = aPosition; i <= bPosition; i++)
            getPositionUnitLoopIndexList().add(i);
        if (!isOpenAbLoop) showTipsDefault("区间循环已开启");
        isOpenAbLoop = true;
        // The range repeats with the single-loop count when single loop is also open, and with 0
        // otherwise.
        int loopTimes = isOpenSingleLoop ? singleLoopCount : 0;
        setEnabledPositionUnitLoop(true, loopTimes, IPlayer.KEEP, true);
        playPositionUnitLoopListIndex(0);
        msm.setPositionUnitLoopIndexList(posUnitLoopIndexList);
        updatePrevNextView();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_repeat) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                Channel channel = (Channel) getChannel();
                // The btn_repeat, btn_listen and btn_write branches pause only when getPlayState()
                // returns 2; the sudoku branch uses isPlaying() instead.
                if (msm.getPlayState() == 2) {
                    autoPlayFromOnResume = true;
                    msm.pause();
                }
                ArticleSpeechRankingActivity.Companion.launch(getThis(), getCatId(), channel.news_id, msm.getDuration());
            }
        } else if (id == R.id.btn_listen) {
            if (msm.getPlayState() == 2) {
                autoPlayFromOnResume = true;
                msm.pause();
            }
            ArticlePreviewActivity.launch(getThis(), (Channel) getChannel());
        } else if (id == R.id.btn_suduku) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (isDisableExam()) return;
                // With no sentences the sudoku screen is not opened, and a tip is shown.
                if (getContents().isEmpty()) {
                    showTips(R.drawable.tips_cry, "暂不支持训练");
                    return;
                }
                Channel channel = (Channel) getChannel();
                if (msm != null && msm.isPlaying()) {
                    autoPlayFromOnResume = true;
                    msm.pause();
                }
                ArticleSudokuActivity.launch(getThis(), channel);
                // The channel is recorded with the current time in a per-user sudoku history
                // database after the launch. A failure here is only printed and does not stop the
                // screen already started.
                try {
                    DbUtils dbUtils = DbUtils.create(getThis(), "SUDOKU_HISTORY_" + userId);
                    channel.updatetime = DateTools.getStrTime_ymd_hms(System.currentTimeMillis());
                    dbUtils.saveOrUpdate(channel);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.btn_write) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                if (msm.getPlayState() == 2) {
                    autoPlayFromOnResume = true;
                    msm.pause();
                }
                DictationHomeActivity.Companion.launch(getThis(), (Channel) getChannel());
            }
        } else if (id == R.id.btn_word) {
            if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                // Fetches the word-level list. An empty or missing result does nothing, and ids
                // that fail to parse stay 0 and are reported through CrashReport instead of
                // blocking the launch.
                RequestCallBack<ArrayList<RankBean>> rankCallBack = new RequestCallBack<ArrayList<RankBean>>() {
                    @Override
                    public void onSuccess(ResponseInfo<ArrayList<RankBean>> info) {
                        if (info == null || info.result == null || info.result.isEmpty()) return;
                        int news_id = 0;
                        int catid = 0;
                        if (getChannel() instanceof Channel) {
                            try {
                                news_id = Integer.parseInt(((Channel) getChannel()).news_id);
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                            }
                        }
                        try {
                            catid = Integer.parseInt(getCatId());
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                        }
                        ArticleWordExamListActivity.Companion.launch(context, info.result, news_id, catid);
                    }
                };
                JVolleyUtils.getInstance().send("word_getarticlewordlevellist", rankCallBack);
            }
        }
    }

    @Override
    public final void setEnabledPositionUnitLoop(boolean enabled, int loopTimes, int singleLoopInterval, boolean isShowSingleLoopTips) {
        msm.setEnabledPositionUnitLoop(isOpenSingleLoop | isOpenAbLoop, loopTimes, posUnitLoopInterval);
    }

    /**
     * Toggles the menu view and slides it by animating bottomMargin. Hiding goes from 0 to
     * -height, so a 120px view goes 0 → -120 and ends GONE. Showing goes from the current negative
     * margin back to 0 and ends VISIBLE.
     */
    protected void disposePlayerMenu(View view) {
        if (menuLayoutAnimator != null) return;
        // Visibility flips at once; when the layout params are not margin params, this flip is the
        // whole effect and no animation runs.
        if (view.getVisibility() == View.GONE)
            view.setVisibility(View.VISIBLE);
        else
            view.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            int start, finbotton;
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) layoutParams;
            if (layoutParams1.bottomMargin == 0) {
                start = 0;
                finbotton = -view.getHeight();
            } else {
                start = layoutParams1.bottomMargin;
                finbotton = 0;
            }
            // The final visibility is fixed here and set again in onAnimationFinish, after the
            // base listener's own end handling.
            final int visibility = finbotton < 0 ? View.GONE : View.VISIBLE;
            menuLayoutAnimator = ObjectAnimator.ofInt(start, finbotton);
            menuLayoutAnimator.addUpdateListener(new ViewAnimatorUpdateListener(view));
            menuLayoutAnimator.addListener(new ViewGoneAnimatorListener(view) {
                @Override
                public void onAnimationFinish() {
                    menuLayoutAnimator = null;
                    view.setVisibility(visibility);
                }
            });
            menuLayoutAnimator.start();
        }
    }

    /**
     * Parks the panel one screen width to the right; isShowRightView treats a translation of
     * exactly 0 as shown.
     */
    protected void initRightView(View rightView) {
        rightView.setTranslationX(getResources().getDisplayMetrics().widthPixels);
    }

    protected boolean isShowRightView(View rightView) {
        return rightView.getTranslationX() == 0;
    }

    /**
     * Slides the panel between 0 and the screen width, in whichever direction toggles its current
     * state. The base listener hides it when the slide ends at a non-zero offset.
     */
    protected void showRightView(View rightView) {
        if (leftRightAnimator != null) return;
        int start, end;
        if (rightView.getTranslationX() == 0) {
            start = 0;
            end = getResources().getDisplayMetrics().widthPixels;
        } else {
            start = getResources().getDisplayMetrics().widthPixels;
            end = 0;
        }
        leftRightAnimator = ObjectAnimator.ofInt(start, end);
        // A zero duration makes the slide instant when isPeriodical is set.
        if (isPeriodical) leftRightAnimator.setDuration(0);
        leftRightAnimator.addUpdateListener(new ViewLeftRightAnimatorListener(rightView));
        leftRightAnimator.addListener(new ViewGoneAnimatorListener(rightView) {
            @Override
            public void onAnimationFinish() {
                leftRightAnimator = null;
            }
        });
        leftRightAnimator.start();
    }

    /**
     * Inside an A–B range, steps to the entry before the current one in list order, wrapping to
     * the last entry. For example, with [4,5,6] the current 5 seeks 4, and the current 4 seeks 6.
     */
    protected void prevS() {
        //区间循环
        if (isOpenAbLoop && posUnitLoopIndexList != null && posUnitLoopIndexList.size() > 0) {
            int toIndex = msm.getCurrentPositionUnitIndex();
            boolean breakLoop = false;
            for (int i = posUnitLoopIndexList.size() - 1; i >= 0; i--) {
                if (breakLoop) {
                    msm.seekToPositionUnitIndex(posUnitLoopIndexList.get(i));
                    return;
                }
                // The flag marks the current sentence, so the next iteration (the previous list
                // entry) is the seek target. When the current index is first or not in the list,
                // the loop ends and the fallback below runs.
                if (toIndex == posUnitLoopIndexList.get(i)) breakLoop = true;
            }
            msm.seekToPositionUnitIndex(posUnitLoopIndexList.get(posUnitLoopIndexList.size() - 1));
            return;
        }
        //无区间循环或单句循环
        if (msm.getCurrentPositionUnitIndex() <= 0) {
            showTipsDefault("前面没有了呦!");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() - 1);
    }

    /**
     * Mirror of prevS: within a range it seeks the following list entry and wraps to the first.
     * For example, with [4,5,6] the current 6 seeks 4.
     */
    protected void nextS() {
        //区间循环
        if (isOpenAbLoop && posUnitLoopIndexList != null && posUnitLoopIndexList.size() > 0) {
            int toIndex = msm.getCurrentPositionUnitIndex();
            boolean breakLoop = false;
            for (int i = 0; i < posUnitLoopIndexList.size(); i++) {
                if (breakLoop) {
                    msm.seekToPositionUnitIndex(posUnitLoopIndexList.get(i));
                    return;
                }
                if (toIndex == posUnitLoopIndexList.get(i)) breakLoop = true;
            }
            msm.seekToPositionUnitIndex(posUnitLoopIndexList.get(0));
            return;
        }
        //无区间循环或单句循环
        if (msm.getCurrentPositionUnitIndex() >= getContents().size() - 1) {
            showTipsDefault("已经是最后一个了呦!");
            return;
        }
        msm.seekToPositionUnitIndex(msm.getCurrentPositionUnitIndex() + 1);
    }

    /**
     * Moves the media queue to another article; a false result from the queue means there is none,
     * and a tip is shown.
     */
    protected void prev() {
        if (!msm.getMediaQueue().skipToPrevious()) showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
    }

    protected void next() {
        if (!msm.getMediaQueue().skipToNext()) showTips(R.drawable.tips_smile, "播放列表没有更多的同类型文章\n无法切换");
    }

    /**
     * Dialog for choosing word difficulty levels. Selections are stored in SPUtil as a
     * "|"-separated list of biaozhu_level values, and closing opens or refreshes the word exam
     * list.
     */
    public static class WordExamRankDialog extends Dialog {
        private WordExamRankDialogBinding binding;
        private RankAdapter adapter;
        //等级数据
        private ArrayList<RankBean> requestDatas;
        private int news_id;
        private int catid;

        public WordExamRankDialog(@NonNull Context context, ArrayList<RankBean> datas, int newsId, int catid) {
            super(context);
            this.requestDatas = datas;
            news_id = newsId;
            this.catid = catid;
        }


        /**
         * On first use, selects only level 5 and stores it with the init flag; if no bean has
         * level 5, nothing is selected or stored. Later opens mark every bean whose level appears
         * in the saved string.
         */
        private void setDatas() {
            boolean isinit = SPUtil.get("init_level", false);
            if (!isinit) {
                for (int i = 0; i < requestDatas.size(); i++) {
                    RankBean bean = requestDatas.get(i);
                    if (bean.biaozhu_level == 5) {
                        bean.isSelect = true;
                        SPUtil.put("select_level", bean.biaozhu_level + "");
                        SPUtil.put("init_level", true);
                        break;
                    }
                }
            } else {
                String select_level = SPUtil.get("select_level", "5");
                if (!TextUtils.isEmpty(select_level)) {
                    String[] slevel = select_level.split("\\|");
                    for (String s : slevel) {
                        int il = Integer.parseInt(s);
                        for (int i = 0; i < requestDatas.size(); i++) {
                            RankBean bean = requestDatas.get(i);
                            if (bean.biaozhu_level == il) {
                                bean.isSelect = true;
                            }
                        }
                    }
                }
            }
            // This needs adapter to exist, which is why onCreate creates the adapter before
            // calling setDatas.
            adapter.datas.clear();
            adapter.datas.addAll(requestDatas);
            adapter.notifyDataSetChanged();
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.word_exam_rank_dialog, null, false);
            setContentView(binding.getRoot());
            Window window = getWindow();
            // The dialog is 40dp narrower than the screen and centred; the plain ColorDrawable
            // replaces the default window background.
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                window.getDecorView().setPadding(0, 0, 0, 0);
                attributes.width = ScreenUtils.getScreenWidth(getContext()) - Utils.dp2px(40);
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable());
            }
            binding.rankRv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
                    int spanCount = ((GridLayoutManager) binding.rankRv.getLayoutManager()).getSpanCount();
                    int vSpace = Utils.dp2px(24);
                    int hSpace = Utils.dp2px(22);
                    if (itemPosition % spanCount == 0) {
                        outRect.left = hSpace;
                    }
                    if (itemPosition % spanCount == 2) {
                        outRect.right = hSpace;
                    }
                    outRect.bottom = vSpace;
                }
            });
            adapter = new RankAdapter();
            binding.rankRv.setAdapter(adapter);
            // Saves the current selection before dismissing. An already open list activity
            // rebuilds its data through transformData; otherwise a new one is launched with the
            // same arguments.
            binding.close.setOnClickListener(v -> {
                adapter.saveRanks();
                dismiss();
                Activity activity = AppManager.getAppManager().currentActivity();
                if (activity instanceof ArticleWordExamListActivity) {
                    ((ArticleWordExamListActivity) activity).transformData();
                } else {
                    ArticleWordExamListActivity.Companion.launch(getContext(), requestDatas, news_id, catid);
                }
            });
            setDatas();
        }

        class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankVH> {
            private List<RankBean> datas = new ArrayList<>();

            /**
             * Joins selected levels with "|". A separator is skipped only after the list's last
             * item, so selecting 3 and 4 of levels 3, 4, 5 gives "3|4|". String.split drops the
             * trailing empty part, so setDatas still reads it.
             */
            public void saveRanks() {
                StringBuilder select_level = new StringBuilder("");
                for (int i = 0; i < datas.size(); i++) {
                    RankBean bean = datas.get(i);
                    if (bean.isSelect) {
                        select_level.append(bean.biaozhu_level);
                        if (i != datas.size() - 1) {
                            select_level.append("|");
                        }
                    }
                }
                SPUtil.put("select_level", select_level.toString());
            }

            @NonNull
            @Override
            public RankVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                WordExamRankItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.word_exam_rank_item, parent, false);
                return new RankVH(binding);
            }

            @Override
            public void onBindViewHolder(@NonNull RankVH holder, int position) {
                holder.bindData(position);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

            class RankVH extends RecyclerView.ViewHolder {
                private WordExamRankItemBinding binding;

                public RankVH(@NonNull WordExamRankItemBinding itemView) {
                    super(itemView.getRoot());
                    binding = itemView;
                }

                /**
                 * Returns false only when cur is the single selected bean, so at least one level
                 * always stays selected.
                 */
                private boolean canDis(RankBean cur) {
                    if (cur.isSelect) {//减
                        int sec = 0;
                        for (RankBean bean : datas) {
                            if (bean.isSelect) {
                                sec++;
                            }
                        }
                        return sec != 1;
                    }
                    return true;
                }

                public void bindData(int position) {
                    RankBean rankBean = datas.get(position);
                    binding.checkbox.setChecked(rankBean.isSelect);
                    // The captured position is used for the refresh; on a refused deselect the
                    // checkbox is forced back to checked because the click already toggled it.
                    binding.checkbox.setOnClickListener(v -> {
                        if (canDis(rankBean)) {
                            rankBean.isSelect = !rankBean.isSelect;
                            notifyItemChanged(position);
                        } else {
                            binding.checkbox.setChecked(true);
                            ToastUtils.show("最少选择一个等级", Toast.LENGTH_SHORT);
                        }
                    });
                    binding.checkbox.setText(rankBean.biaozhu_title);
                }
            }
        }
    }

    /**
     * Update listener that moves the view horizontally to each animated int value; the animator
     * must produce Integer values for the cast.
     */
    public static class ViewLeftRightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private final View rightView;

        public ViewLeftRightAnimatorListener(View rightView) {
            this.rightView = rightView;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            int curValue = (int) animation.getAnimatedValue();
            rightView.setTranslationX(curValue);
        }
    }

    /**
     * Shows the view when an animation starts. When it ends at a non-zero value the view is
     * hidden, so a slide to the screen width or to -height leaves it GONE and a slide to 0 leaves
     * it visible. Both end and cancel call onAnimationFinish, where owners clear their animator
     * field.
     */
    public abstract static class ViewGoneAnimatorListener implements Animator.AnimatorListener {

        private final View view;

        public ViewGoneAnimatorListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // The cast assumes a ValueAnimator with int values, as created by ObjectAnimator.ofInt
            // in this class.
            int now = (int) ((ValueAnimator) animation).getAnimatedValue();
            if (now != 0) view.setVisibility(View.GONE);
            onAnimationFinish();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            onAnimationFinish();
        }

        public abstract void onAnimationFinish();

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

    /**
     * Writes each animated value into bottomMargin; requestLayout is needed because changing the
     * params object alone does not lay the view out again.
     */
    public static class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final View view;

        public ViewAnimatorUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin = (int) animation.getAnimatedValue();
                view.requestLayout();
            }
        }
    }
}
