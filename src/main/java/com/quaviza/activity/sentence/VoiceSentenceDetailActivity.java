/*
 * Shows one sentence taken from an article: tappable English words, the Chinese translation, a
 * coloured source line, either a thumbnail or a video player, and an AI analysis loaded from the
 * server with a praise count and an optional lock overlay. onCreate reads the SentenceEntity from
 * the intent, binds the views, then runs initData (which also starts getContent) and initPlayer;
 * onResume then plays the sentence's A-B section through play(). The star flag holds the collect
 * state and is changed by tv_right clicks, by any Content event on the EventBus and by the unstar
 * request's success. The player follows the activity lifecycle: paused in onPause, shut down in
 * finish and released in onDestroy.
 */
package com.quaviza.activity.sentence;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaroria.kmedia.IPlayer;
import com.quaroria.kmedia.PlayerListener;
import com.quaroria.kmedia.video.PlayerView;
import com.quaviza.BaseApplication;
import com.quaviza.activity.AISentenceAnalysisFollowUpAct;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.ErrorWordCorrectionActivity;
import com.quaviza.activity.VipHomeAct;
import com.quaviza.activity.articles.entity.AiSentenceAnalysis;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.activity.rank.entity.PraiseDbManager;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.SentenceEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.ShareManager;
import com.quaviza.media.ILocalPlayer;
import com.quaviza.media.LocalPlayer;
import com.quaviza.message.SentenceUpdate;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 语音
 */
public class VoiceSentenceDetailActivity extends BaseActivity implements ExtractWordTextView.OnClickWordListener {

    PlayerView mPlayerView;
    ImageView ivThumb;
    ConstraintLayout deriveLock;
    TextView tvBuyVip;
    ExtractWordTextView tvContent;
    ImageView ivCorrect;
    ExtractWordTextView mSentenceEn;
    TextView mSentenceCn;
    TextView mSentenceDesc;
    TextView mCollect;
    CheckBox cbPraise;
    ImageView ivPlay;
    TextView mTitleContent;
    TextView tvRemainCount;
    TextView tvFollowUp;
    /**
     * Created in initPlayer; it is attached to mPlayerView only for type 7 sentences, so other
     * types play sound without a video surface.
     */
    private LocalPlayer player;
    private SentenceEntity sentenceEntity;
    /**
     * Set only while the A-B end handler runs play() and pause(), so an A-B end reported during
     * those calls does not re-enter that branch.
     */
    private boolean isInABFinishCallback = false;
    /**
     * True means the sentence is shown as collected. It starts true, so the first tap on tv_right
     * calls unStarSentence unless an unStarEvent arrived before it.
     */
    private boolean star = true;
    RelativeLayout layoutContent;
    View layoutAiTitle;
    View groupAiBottomOperation;

    /**
     * The entity travels as an extra under "VIDEO_SENTENCE", the same key onCreate reads back with
     * getParcelableExtra.
     */
    public static void launch(Context context, SentenceEntity sentenceEntity) {
        Intent intent = new Intent(context, VoiceSentenceDetailActivity.class);
        intent.putExtra("VIDEO_SENTENCE", sentenceEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for unStarEvent to receive Content events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.StatusBarLightMode(this);
        // Most of the code below reads sentenceEntity without a null check, so launching without
        // this extra is not supported; only play() guards against null.
        sentenceEntity = getIntent().getParcelableExtra("VIDEO_SENTENCE");
        setContentView(R.layout.activity_voice_sentence_detail);
        findViewById(R.id.tvBuyVip).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvRemainCount).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ivCorrect).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvFollowUp).setOnClickListener(this::onViewClicked);
        findViewById(R.id.cbPraise).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ivCopy).setOnClickListener(this::onViewClicked);
        findViewById(R.id.ivPlay).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tv_right).setOnClickListener(this::onViewClicked);
        findViewById(R.id.tvSource).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        mTitleContent = findViewById(R.id.title_content);
        mPlayerView = findViewById(R.id.player_view);
        ivThumb = findViewById(R.id.ivThumb);
        mSentenceEn = findViewById(R.id.sentence_en);
        mSentenceCn = findViewById(R.id.sentence_cn);
        mSentenceDesc = findViewById(R.id.sentence_desc);
        mCollect = findViewById(R.id.tv_right);
        ivPlay = findViewById(R.id.ivPlay);
        cbPraise = findViewById(R.id.cbPraise);
        tvContent = findViewById(R.id.tvContent);
        ivCorrect = findViewById(R.id.ivCorrect);
        deriveLock = findViewById(R.id.deriveLock);
        tvRemainCount = findViewById(R.id.tvRemainCount);
        tvBuyVip = findViewById(R.id.tvBuyVip);
        layoutContent = findViewById(R.id.layoutContent);
        layoutAiTitle = findViewById(R.id.layoutAiTitle);
        groupAiBottomOperation = findViewById(R.id.groupAiBottomOperation);

        tvFollowUp = findViewById(R.id.tvFollowUp);
        // The follow-up entry is shown only when the application's aiCheck is 0.
        tvFollowUp.setVisibility(BaseApplication.getInstance().aiCheck == 0 ? View.VISIBLE : View.GONE);

        mTitleContent.setText("句子详情");

        tvContent.setOnClickWordListener(this);
        mSentenceEn.setOnClickWordListener(this);
        // Five evenly spaced stops: the first two are the same translucent tint and the last three
        // opaque white, so the overlay is translucent at the top, blends to white by the middle
        // and stays white over the lower half.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{
                Color.parseColor("#aaf7f8fb"), Color.parseColor("#aaf7f8fb"),
                Color.parseColor("#ffffffff"), Color.parseColor("#ffffffff"), Color.parseColor("#ffffffff")
        });
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setCornerRadius(0);
        deriveLock.setBackground(gradientDrawable);
        // initData runs first and starts the analysis request; the player is created afterwards
        // and first plays in onResume.
        initData();
        initPlayer();
    }

    /**
     * Plays only the sentence's A-B section. An end of -1 means "to the end of the media", so
     * voice_start 1200 and voice_end -1 set A to 1200 and B to player.duration(). An empty voice
     * does nothing.
     */
    private void play() {
        if (sentenceEntity == null || TextUtils.isEmpty(sentenceEntity.voice)) return;
        player.setAB(sentenceEntity.voice_start, sentenceEntity.voice_end == -1 ? player.duration() : sentenceEntity.voice_end);
        player.playWithProxy(Uri.parse(ArticleManager.extractPath(sentenceEntity.voice, 0)));
    }

    private void initData() {
        mSentenceEn.setText(sentenceEntity.en);
        mSentenceCn.setText(sentenceEntity.cn);
        // The span ranges below follow from this layout. For title "AB" and catname "C" the text
        // is "AB--摘自《C》" (length 9): the first span covers 0..2 ("AB"), indexOf finds "--摘自《" at 2
        // and 2 + 4 = 6 starts the second span at "《", so "《C》" is coloured and "--摘自" keeps the
        // default colour.
        String title = sentenceEntity.title + "--摘自《" + sentenceEntity.catname + "》";
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.blue_neutral)),
                0, sentenceEntity.title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, R.color.blue_neutral)),
                title.indexOf("--摘自《") + 4, title.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mSentenceDesc.setText(spannableString);
        // The image is loaded only when a thumb URL exists.
        if (!TextUtils.isEmpty(sentenceEntity.thumb))
            Images.getInstance().display(sentenceEntity.thumb, ivThumb);
        // Type 7 sentences, or any sentence without a thumb, show the player view; all others show
        // the thumbnail and hide the player.
        if (sentenceEntity.type == 7 || TextUtils.isEmpty(sentenceEntity.thumb)) {
            ivThumb.setVisibility(View.GONE);
            mPlayerView.setVisibility(View.VISIBLE);
        } else {
            ivThumb.setVisibility(View.VISIBLE);
            mPlayerView.setVisibility(View.GONE);
        }

        // The praise state comes from the local PraiseDbManager, keyed by the AI-analysis praise
        // type and the sentence id as a string; 1 means praised.
        boolean praised = PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, "" + sentenceEntity.sentence_id) == 1;
        cbPraise.setChecked(praised);
        cbPraise.setTextColor(BaseApplication.getThemeColor(praised ? R.color.red_neutral : R.color.skin_text_color_1));
        // an already praised sentence cannot be praised again
        cbPraise.setEnabled(!praised);

        getContent();
    }

    private void initPlayer() {
        player = new LocalPlayer(this, ILocalPlayer.FRAME_TYPE.SINGLE, 1);
        // Only type 7 binds the player to the view.
        if (sentenceEntity.type == 7) {
            mPlayerView.setPlayer(player);
            mPlayerView.setOrientationHelper(null, 0);
        }
        player.addListener(new PlayerListener() {
            @Override
            public void onStateChanged(int status) {
                super.onStateChanged(status);
                // The icon follows player.isPlaying() rather than the status code, so any state
                // change redraws it to match.
                if (player.isPlaying()) {
                    ivPlay.setImageResource(R.drawable.ic_svg_pause);
                } else {
                    ivPlay.setImageResource(R.drawable.ic_btn_video_play);
                }
            }

            @Override
            public void onABProgress(long position, long duration, int type) {
                super.onABProgress(position, duration, type);
                // when the A-B section of a video sentence ends, rewind to its start and hold there
                if (sentenceEntity != null && sentenceEntity.type == 7 && type == IPlayer.AB_STATE_END && !isInABFinishCallback) {
                    // The flag wraps play() and pause(): play() resets the A-B range and starts
                    // again from voice_start, and pause() then stops there.
                    isInABFinishCallback = true;
                    play();
                    player.pause();
                    isInABFinishCallback = false;
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivCopy:
                try {
                    // Any exception while copying is only printed; the success toast appears only
                    // when setPrimaryClip returns normally.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("AI解析", tvContent.getText());
                    clipboard.setPrimaryClip(clip);
                    ToastUtils.showTips(R.drawable.tips_success, "复制成功");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tvFollowUp:
                // The sentence id is passed as both string arguments, followed by 0 and two nulls.
                AISentenceAnalysisFollowUpAct.Companion.launch(
                        this,
                        String.valueOf(sentenceEntity.sentence_id),
                        String.valueOf(sentenceEntity.sentence_id),
                        0,
                        null,
                        null
                );
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.tv_right:
                // Toggles collection according to the current star flag.
                if (star) {
                    unStarSentence(sentenceEntity);
                } else {
                    starSentence(sentenceEntity);
                }
                break;
            case R.id.cbPraise:
                // A CheckBox flips its checked state before the click listener runs, so
                // isChecked() being true means the user has just checked it and praise() sends the
                // request; unchecking only disables the box.
                if (cbPraise.isChecked()) {
                    praise();
                } else cbPraise.setEnabled(false);
                break;
            case R.id.ivCorrect:
                // Opens the correction screen in SENTENCE mode with the sentence's article and
                // sentence ids.
                ErrorWordCorrectionActivity.launch(this, sentenceEntity.article_id, ErrorWordCorrectionActivity.SENTENCE, null, sentenceEntity.sentence_id);
                break;
            case R.id.ivPlay:
                if (player.isPlaying()) {
                    player.pause();
                } else play();
                break;
            case R.id.tvRemainCount:
                // Shares the invite-friends content to WeChat.
                ShareManager.shareSingle(this, SHARE_MEDIA.WEIXIN, AppShareEntity.getInviteFriendsShare());
                break;
            case R.id.tvBuyVip:
                VipHomeAct.Companion.launch(this, 0);
                break;
            case R.id.tvSource:
                // Builds a Channel from the sentence so the source article can be opened. The
                // voice URL is both download and playurl, and sentenceSort is sort - 1, so a
                // sentence with sort 3 gives 2.
                Channel channel = new Channel();
                channel.catid = "" + sentenceEntity.catId;
                channel.catname = sentenceEntity.catname;
                channel.download = sentenceEntity.voice;
                channel.lmpic = sentenceEntity.lmpic;
                channel.news_id = "" + sentenceEntity.article_id;
                channel.playurl = sentenceEntity.voice;
                channel.thumb = sentenceEntity.thumb;
                channel.title = sentenceEntity.title;
                channel.type = sentenceEntity.type;
                channel.sentenceSort = sentenceEntity.sort - 1;
                ArticleManager.enterAD(this, channel);
                break;
        }
    }

    /**
     * Any Content posted on the bus resets the label and star flag, whichever content it carries;
     * it runs on the main thread, so touching views is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unStarEvent(Content content) {
        mCollect.setText("收藏");
        star = false;
    }

    private void unStarSentence(final SentenceEntity entity) {
        // The local unstar is written before the request; the label and star flag change only when
        // the server reports success.
        SentenceStarDbManager.getInstance().unStarSentence("" + entity.article_id, "" + entity.sentence_id);
        List<Integer> list = new ArrayList<>();
        list.add(entity.sentence_id);
        JsonObject jsonObject = new JsonObject();
        // Sends "sids" as an array holding the single id, for example [42].
        jsonObject.add("sids", JsonFactory.toJsonTree(list));
        JVolleyUtils.getInstance().send("sentence_delsentencecellect", jsonObject, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
                mCollect.setText("收藏");
                star = false;
                ToastUtils.showShortToast("取消收藏句子成功");
                // Posts the entity itself, then a SentenceUpdate(true, false), for other
                // subscribers.
                EventBus.getDefault().post(entity);
                EventBus.getDefault().post(new SentenceUpdate(true, false));
            }
        });
    }

    private void starSentence(final SentenceEntity entity) {
        // Stars locally first, then sends "newsid" and "sid". On success it updates the label,
        // posts a SentenceUpdate and closes the screen through finish().
        SentenceStarDbManager.getInstance().starSentence("" + entity.article_id, "" + entity.sentence_id);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("newsid", entity.article_id);
        jsonObject.addProperty("sid", entity.sentence_id);
        JVolleyUtils.getInstance().send("sentence_addsentencecellect", jsonObject, new RequestCallBack<Object>() {
            @Override
            public void onSuccess(ResponseInfo<Object> info) {
                mCollect.setText("取消收藏");
                ToastUtils.showShortToast("收藏句子成功");
                EventBus.getDefault().post(new SentenceUpdate(true, false));
                finish();
            }
        });
    }

    private ExtractWordDialog extractWordDialog;

    @Override
    public void onClickWord(String word, final ExtractWordTextView ewe) {
        // Empty words are ignored.
        if (TextUtils.isEmpty(word)) return;
        // The dialog is built once and reused, and the dismiss listener is set on each click for
        // the view that was clicked.
        if (extractWordDialog == null) {
            // The dialog is built with the clicked view's context the first time and reused for
            // later words from either text view.
            extractWordDialog = new ExtractWordDialog(ewe.getContext()).builder();
        }
        extractWordDialog.setOnDismissListener(dialog -> {
            ewe.requestFocus();
            ewe.setFocusable(false);
            ewe.dismissSelected();
        });
        extractWordDialog.show(word);
    }

    private void getContent() {
        // The progress dialog is closed in onFinish, and onFailure closes it too.
        showProgressDialog();
        JsonObject obj = new JsonObject();
        obj.addProperty("caption_id", sentenceEntity.sentence_id);
        obj.addProperty("news_id", sentenceEntity.article_id);
        JVolleyUtils.getInstance().send("v9_news_getcaptionanalysis", obj, new RequestCallBack<AiSentenceAnalysis>() {
            @Override
            public void onSuccess(ResponseInfo<AiSentenceAnalysis> info) {
                // A null result hides the AI title, content and bottom operations together.
                if (info.result == null) {
                    layoutAiTitle.setVisibility(View.GONE);
                    layoutContent.setVisibility(View.GONE);
                    groupAiBottomOperation.setVisibility(View.GONE);
                } else {
                    // The answer is rendered with markdown styling, and the praise count becomes
                    // the checkbox text.
                    tvContent.setText(SpannableUtils.markdownStyle(info.result.getAnswer()));
                    cbPraise.setText("" + info.result.getPraise());
                    // When is_show is 0 the lock overlay is shown and the content height is cut to
                    // 300 dp in pixels, so only the top of the analysis shows beneath the
                    // gradient.
                    if (info.result.is_show() == 0) {
                        deriveLock.setVisibility(View.VISIBLE);
                        layoutContent.getLayoutParams().height = DensityUtil.dip2px(VoiceSentenceDetailActivity.this, 300);
                    } else {
                        deriveLock.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                closeProgressDialog();
                // Only error code 40002 hides the AI section, as a null result does; other errors
                // leave it visible.
                if (error.code == 40002) {
                    layoutAiTitle.setVisibility(View.GONE);
                    layoutContent.setVisibility(View.GONE);
                    groupAiBottomOperation.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish(boolean result) {
                super.onFinish(result);
                closeProgressDialog();
            }
        });
    }

    private void praise() {
        JsonObject obj = new JsonObject();
        obj.addProperty("caption_id", sentenceEntity.sentence_id);
        JVolleyUtils.getInstance().send("v9_news_parisecaptionanalysis", obj, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                // Reads the "praise" integer from the response object and shows it as the new
                // count.
                int praise = info.result.getAsJsonObject().get("praise").getAsInt();
                cbPraise.setText("" + praise);
                // Stores 1 locally, so initData will show this sentence as praised and disabled
                // next time.
                PraiseDbManager.getInstance().setPraise(PraiseDbManager.TYPE_AI_SENTENCE_ANALYSIS_PRAISE, "" + sentenceEntity.sentence_id, 1);
                cbPraise.setChecked(true);
                cbPraise.setTextColor(BaseApplication.getThemeColor(R.color.red_neutral));
                cbPraise.setEnabled(false);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first after onCreate, restarts the A-B section from
        // voice_start.
        if (player != null) {
            play();
        }
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only if playing, so the icon listener is not triggered without need.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }
        // Releases the player and unregisters from the EventBus.
        if (player != null) player.release();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void finish() {
        super.finish();
        if (mPlayerView != null) {
            mPlayerView.finish();
        }
        player.shutdown();
    }
}
