/*
 * Shows one forum topic with its paginated replies and lets the user reply, praise replies, send
 * flowers, play the topic's audio and run moderation actions from a popup menu. The topic is bound
 * as the single header of a TopicCommentListAdapter and the replies as its items. A pull at the
 * top reloads the topic and then page one of the replies; a pull at the bottom appends the next
 * page. Startup runs in order: onCreate releases the shared player on a background thread, and
 * only when that completes does the action subscriber start the refresh and clear badges. Network
 * callbacks change the cached header or reply entity and then ask the adapter to rebind that
 * position.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter.ViewHolder;
import com.quaviza.adapter.PicGridDispAdapter;
import com.quaviza.adapter.TopicCommentListAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.EventTopic;
import com.quaviza.entity.InputDataEntity;
import com.quaviza.entity.InputDataEntity.INPUTTYPE;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.ResTopicComment;
import com.quaviza.entity.Topic;
import com.quaviza.entity.TopicComments;
import com.quaviza.entity.TopicComments.ReplylistEntity;
import com.quaviza.entity.WordResultEntity;
import com.quaviza.fragment.KeyBoardFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.receiver.SimplePlayStateReceiver;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.FocusedWordView;
import com.quaviza.widget.design.DesignViewUtils;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayout;
import com.quaviza.widget.swipfreshlayout.SwipyRefreshLayoutDirection;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the click listener for the title bar and for adapter rows and their child views. Adapter
 * position 0 is always the topic header, because the anonymous adapter caps the header count at
 * one.
 */
public class TopicDetailsActivity2 extends BadageRevocableActivity implements
        View.OnClickListener, BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    /**
     * Used in two ways: as the header's adapter position, and as the value of commment_pos meaning
     * "reply to the topic itself" rather than to a reply.
     */
    private static final int TYPE_RPLEY_HOST = 0;
    private static final String TOPIC_ID = "topicId";
    private static final String GROUP_ID = "groupId";
    private static final String MSG_TIME = "msgTime";
    private static final String MSG_UID = "msgUid";
    /**
     * Next reply page to request. getCommentsData sets it to the server's page index plus one
     * after each successful load, and a top pull resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Total reply pages reported by the last reply response. Compared against pageIndex to decide
     * whether bottom loading stays enabled.
     */
    int pageCount = 1;
    /**
     * Adapter position of the reply being answered, or TYPE_RPLEY_HOST for a reply to the topic.
     * It stays set between clicks, so a publish with no preceding click targets the topic.
     */
    int commment_pos = 0;
    PopupWindow popupWindow;
    KeyBoardFragment keyBoradFragment;
    RecyclerView recyclerView;
    TopicCommentListAdapter commentListAdapter;
    SwipyRefreshLayout srllayout;
    BroadcastReceiver musicplaybroadcast;
    ImageView titlegoback;
    /**
     * Resolved audio URL of the header topic. The header binder writes it, play() passes it to the
     * player, and the play-state receiver compares incoming URLs against it so that other audio
     * does not change this screen's play button.
     */
    String url;
    private Handler handler = new Handler();

    /**
     * Builds, without starting it, an intent that also carries the message time and uid. The
     * message time is later read by cancelBadageState. The default category is added, and unlike
     * launch there is no check on the ids.
     */
    public static Intent generateIntent(Context context, int msgUid, long msgTime, int topicId, int groupId) {
        Intent intent = new Intent(context, TopicDetailsActivity2.class);
        intent.putExtra(TOPIC_ID, topicId);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(MSG_TIME, msgTime);
        intent.putExtra(MSG_UID, msgUid);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /**
     * Starts the screen only when both ids are positive; otherwise the call does nothing. No
     * message time is added, so cancelBadageState sees the default of 0.
     */
    public static void launch(Context context, int topicId, int groupId) {
        if (topicId > 0 && groupId > 0) {
            Intent intent = new Intent(context, TopicDetailsActivity2.class);
            intent.putExtra(TOPIC_ID, topicId);
            intent.putExtra(GROUP_ID, groupId);
            context.startActivity(intent);
        }
    }

    /**
     * Updates the header's seek bar and time labels from a player position and duration, both in
     * milliseconds. A zero duration is skipped, which avoids dividing by zero. Nothing happens if
     * the header row is not currently laid out. The bar uses a 0 to 100 scale. For example,
     * position 30000 with duration 120000 gives progress 25, start label "00:30" and end label
     * "02:00".
     */
    private void refreshSeekProgress(int position, int duration) {
        if (duration != 0) {
            ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(TYPE_RPLEY_HOST);
            if (holder != null) {
                TextView play_time_start = (TextView) holder.obtainView(R.id.tv_play_time_start);
                TextView play_time_end = (TextView) holder.obtainView(R.id.tv_play_time_end);
                SeekBar seekBar = (SeekBar) holder.obtainView(R.id.sb_mp3);
                seekBar.setMax(100);
                seekBar.setProgress(position * 100 / duration);
                play_time_start.setText(toTime(position));
                play_time_end.setText(toTime(duration));
            }
        }
    }

    /**
     * Formats milliseconds as two-digit minutes and seconds. Minutes wrap at 60, so hours are
     * dropped. For example, 125000 gives 125 seconds, which is "02:05", and 3725000 gives 62
     * minutes 5 seconds, which also shows as "02:05".
     */
    public String toTime(long times) {
        long temp = times / 1000;
        int min = (int) (temp / 60);
        int sec = (int) (temp % 60);
        // 转成分钟为周期的
        min = min % 60;
        return "" + String.format("%02d", min) + ":" + String.format("%02d", sec);
    }

    /**
     * Views must exist before resetAndRelease runs, because the action subscriber touches the
     * refresh layout when the release completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_topic_details2);
        initView();
        resetAndRelease(action);
    }

    /**
     * Stops and releases the shared player on a new thread and then delivers onCompleted to the
     * given subscriber on the main thread. Release exceptions are swallowed, and the finally block
     * still completes, so the first data load starts even if the release fails. If the subscriber
     * is already unsubscribed (see onDestroy), nothing runs and no completion is delivered. The
     * inner parameter named subscriber shadows the method parameter.
     */
    public void resetAndRelease(Subscriber<Object> subscriber) {
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    app.player.stopAndReleaseSync();
                } catch (Exception e) {
                } finally {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Passes the launch intent's message time (0 when absent) to the base class three times: once
     * to clear the badge and twice to cancel notifications under two different tags.
     */
    private void cancelBadageState() {
        super.cancelBadage(getIntent().getLongExtra(MSG_TIME, 0),
                badageActionsubscriber);
        super.cancalNotification("post",
                getIntent().getLongExtra(MSG_TIME, 0),
                badageActionsubscriber);
        super.cancalNotification("clickpost",
                getIntent().getLongExtra(MSG_TIME, 0),
                badageActionsubscriber);
    }

    /**
     * Wires the title bar, the reply list, the pull-to-refresh layout, the header binder and the
     * keyboard fragment. The fragment starts hidden and is first shown when a reply load finishes.
     */
    private void initView() {
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        findViewById(R.id.title_setting).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, false));

        srllayout = (SwipyRefreshLayout) findViewById(R.id.srl_layout);
        srllayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull resets paging and reloads the topic, which then reloads page one of
                // the replies. A bottom pull only appends the page in pageIndex.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    pageIndex = pageCount = 1;
                    getData();
                } else if (direction == SwipyRefreshLayoutDirection.BOTTOM) {
                    getCommentsData(false);
                }
            }
        });

        commentListAdapter = new TopicCommentListAdapter(context) {

            @Override
            public int getmHeaderCount() {
                // Caps the header count at one, so even if more topics were bound only position 0
                // is ever a header. The rest of the class relies on this.
                return Math.min(super.getmHeaderCount(), 1);
            }

            @Override
            public int bindHeaderView() {
                return R.layout.header_topic_content;
            }

            @Override
            public void onBindHeaderHolder(ViewHolder holder, final Topic item, int position) {
                // Rebinds the whole topic header. It runs again every time updateItem(0) is called
                // after a flower, reply or header refresh.
                if (item == null) return;
                ImageView topic_user_icon = (ImageView) holder.obtainView(R.id.topic_user_icon);
                TextView topic_user_name = (TextView) holder.obtainView(R.id.topic_user_name);
                TextView topic_create_time = (TextView) holder.obtainView(R.id.topic_create_time);
                TextView topic_group_name = (TextView) holder.obtainView(R.id.topic_group_name);
                TextView topic_view_num = (TextView) holder.obtainView(R.id.topic_view_num);
                FocusedWordView topic_title = (FocusedWordView) holder.obtainView(R.id.topic_title);
                topic_title.setEnableClickWord(true);
                View topic_voice = holder.obtainView(R.id.topic_voice);
                CheckedTextView ctv_play = (CheckedTextView) holder.obtainView(R.id.ctv_play);
                SeekBar sb_mp3 = (SeekBar) holder.obtainView(R.id.sb_mp3);
                holder.bindChildClick(ctv_play);
                // Only the end of a drag is acted on. The bar's 0 to 100 progress is passed as a
                // percentage to seek the shared player.
                sb_mp3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        app.player.seekToByPercent(seekBar.getProgress());
                    }
                });
                FocusedWordView topic_content = (FocusedWordView) holder.obtainView(R.id.topic_content);
                topic_content.setEnableClickWord(true);
                CardView evaluation_view = (CardView) holder.obtainView(R.id.evaluation_view);
                TextView topic_notice_voice_content = (TextView) holder.obtainView(R.id.topic_notice_voice_content);
                RadioButton topic_praise = (RadioButton) holder.obtainView(R.id.topic_praise);
                RadioButton topic_comment = (RadioButton) holder.obtainView(R.id.topic_comment);
                TextView topic_comment_num = (TextView) holder.obtainView(R.id.topic_comment_num);
                RecyclerView pic_recyclerView = (RecyclerView) holder.obtainView(R.id.pic_recyclerView);


                Images.getInstance().displayHeader(item.getIcon(), topic_user_icon);
                holder.bindChildClick(topic_user_icon);
                topic_user_name.setText(item.getUsername());
                holder.bindChildClick(topic_user_name);
                topic_create_time.setText("" + TimeUtils.getStandardDynamicTimeStamp(item.getDateline()));
                topic_view_num.setText("发自:" + item.mobiletype);
                topic_group_name.setText("" + item.getTagname());
                holder.bindChildClick(topic_group_name);
                topic_title.setText(Html.fromHtml("" + item.getSubject()));

                // The voice section is first shown only when the topic has an mp3 value. An
                // attachment with contentflag 1 below can show it anyway.
                topic_voice.setVisibility(TextUtils.isEmpty(item.getMp3()) ? View.GONE : View.VISIBLE);
                // An empty value or one that already starts with "http" is used as the URL
                // unchanged. Any other value is treated as a relative file name and prefixed with
                // a fixed audio host path.
                if (TextUtils.isEmpty(item.getMp3()) || item.getMp3().startsWith("http")) {
                    TopicDetailsActivity2.this.url = item.getMp3();
                } else {
                    TopicDetailsActivity2.this.url = "http://mp3.audio.example/dipan/" + item.getMp3();
                }
                // Which helper the message goes through depends on ispost. After a successful
                // reply, replyTopic sets ispost to 1 and rebinds the header, so the message is
                // then shown through removeHideTag.
                topic_content.setText(
                        item.getIspost() == 1 ? StringUtils.getHtmlText("" + StringUtils.removeHideTag(item.getMessage()))
                                : StringUtils.getHtmlText("" + StringUtils.replaceHide("" + item.getMessage())));

                evaluation_view.setVisibility(TextUtils.isEmpty(item.getPf()) ? View.GONE : View.VISIBLE);
                topic_notice_voice_content.setText("" + item.getPf());

                // The label and checked state follow isclick, which sendFlowers updates before
                // rebinding. The count is formatted by NumOver1000.
                topic_praise.setText(item.getIsclick() == 1 ? "已送(" + NumUtils.NumOver1000(item.getFlower()) + ")" : "送花(" + NumUtils.NumOver1000(item.getFlower()) + ")");
                topic_praise.setChecked(item.getIsclick() == 1);
                holder.bindChildClick(topic_praise);
                // A non-empty pf value switches the keyboard fragment to voice input. The same pf
                // text is shown in the evaluation card and later coloured by the evaluator
                // listener.
                if (!TextUtils.isEmpty(item.getPf())) {
                    keyBoradFragment.showVoice();
                }
                holder.bindChildClick(topic_comment);
                topic_comment_num.setText(StringUtils.setNumColor(getResources().getColor(R.color.keke_font_orange), "评论(" + NumUtils.NumOver1000(item.getReplynum()) + "个评论)"));

                // Attachments with contentflag 2 are collected as image URLs. Those with
                // contentflag 1 override url, using the same http or prefix rule, and force the
                // voice section visible. With several contentflag 1 entries, the last one wins.
                // When attachments is null, the picture grid's visibility is left as the previous
                // bind set it.
                if (item.attachments != null) {
                    List<String> attachmentList = new ArrayList<>();
                    for (int i = 0; i < item.attachments.size(); i++) {
                        Topic.Attachment attachment = item.attachments.get(i);
                        if (attachment == null) {
                            continue;
                        }
                        if (attachment.getContentflag() == 2) {
                            attachmentList.add(attachment.getFileurl());
                        } else if (attachment.getContentflag() == 1) {
                            topic_voice.setVisibility(View.VISIBLE);
                            if (TextUtils.isEmpty(attachment.getFileurl()) || attachment.getFileurl().startsWith("http")) {
                                TopicDetailsActivity2.this.url = attachment.getFileurl();
                            } else {
                                TopicDetailsActivity2.this.url = "http://mp3.audio.example/dipan/" + attachment.getFileurl();
                            }
                        }
                    }

                    if (!attachmentList.isEmpty()) {
                        pic_recyclerView.setVisibility(View.VISIBLE);
                        // The layout manager and the PicGridDispAdapter are created only on the
                        // first bind and reused on later rebinds. Only the span count and the data
                        // change.
                        if (pic_recyclerView.getLayoutManager() == null) {
                            pic_recyclerView.setLayoutManager(new GridLayoutManager(pic_recyclerView.getContext(), 2));
                        }
                        GridLayoutManager layoutManager = (GridLayoutManager) pic_recyclerView.getLayoutManager();
                        layoutManager.setAutoMeasureEnabled(true);
                        // One image uses one column, two images use two columns, and three or more
                        // use three columns.
                        switch (attachmentList.size()) {
                            case 1:
                                layoutManager.setSpanCount(1);
                                break;
                            case 2:
                                layoutManager.setSpanCount(2);
                                break;
                            default:
                                layoutManager.setSpanCount(3);
                                break;
                        }

                        if (pic_recyclerView.getAdapter() == null) {
                            pic_recyclerView.setAdapter(new PicGridDispAdapter());
                        }

                        PicGridDispAdapter adapter = (PicGridDispAdapter) pic_recyclerView.getAdapter();
                        adapter.bindData(true, attachmentList);
                    } else {
                        pic_recyclerView.setVisibility(View.GONE);
                    }
                }
            }

            // When the header row is recycled while the player reports state 2 (playing), playback
            // is paused and the play button unchecked, so audio does not keep running for a row
            // that is off screen. Any exception from the player is ignored.
            @Override
            public void onViewRecycled(ViewHolder holder) {
                super.onViewRecycled(holder);
                if (holder != null && holder.getAdapterPosition() == 0) {
                    try {
                        if (app.player.getPlayState() == 2) {
                            app.player.pause();
                            CheckedTextView ctv_play = (CheckedTextView) holder.obtainView(R.id.ctv_play);
                            if (ctv_play != null) {
                                ctv_play.setChecked(false);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        };
        commentListAdapter.setOnItemChildClickListener(this);
        commentListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(commentListAdapter);


        // Hidden at first with a prompt for replying to the topic. getCommentsData shows it in its
        // onFinish, whether the load succeeded or failed.
        keyBoradFragment = (KeyBoardFragment) getSupportFragmentManager().findFragmentById(R.id.keyBoradFragment);
        getSupportFragmentManager().beginTransaction().hide(keyBoradFragment).commit();
        keyBoradFragment.show("回复楼主:");
        keyBoradFragment.setOnPulishListener(new KeyBoardFragment.OnPulishListener() {
            @Override
            public void onPublish(InputDataEntity dataEntity) {
                replyTopic(dataEntity);
            }
        });
        // Receives the result of scoring the user's spoken pf text and recolours that text in the
        // header by word. Nothing happens if the header has no data or is not laid out.
        keyBoradFragment.setSimpleEvaluatorListener(new KeyBoardFragment.SimpleEvaluatorListener() {
            @Override
            public void onResult(int score, ArrayList<WordResultEntity> simpleEvaluatorResultList) {
                Topic item = commentListAdapter.getHeaderItem(0);
                if (item != null) {
                    ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                    if (holder != null) {
                        TextView topic_notice_voice_content = (TextView) holder.obtainView(R.id.topic_notice_voice_content);
                        topic_notice_voice_content.setText(SpannableUtils.setTextForeground(item.getPf(), simpleEvaluatorResultList));
                    }
                }
            }
        });
    }

    /**
     * Tapping any row only closes the soft keyboard.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int pos) {
        keyBoradFragment.closeKeyBoard();
    }

    /**
     * Child clicks in reply rows and in the header are handled apart, using the adapter's isItem
     * and isHeader checks on the same position.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, final int pos) {
        if (commentListAdapter.isItem(pos)) {
            final ReplylistEntity item = commentListAdapter.getItem(pos);
            if (item == null) return;
            switch (v.getId()) {
                case R.id.comment_user_icon:
                case R.id.comment_user_name:
                    UserHomeActivity.launch(context, item.getUid());
                    break;
                case R.id.comment_parise:
                    commentPraise(pos);
                    break;
                case R.id.comment_comment:
                    // Replies to a reply are always text without evaluation. commment_pos records
                    // the target row so that replyTopic can look up its pid and quote it.
                    keyBoradFragment.setIsEval(false, "");
                    commment_pos = pos;//评论楼层
                    keyBoradFragment.show(InputDataEntity.INPUTTYPE.TEXT, context.getString(R.string.reply_to_person, commentListAdapter.getUserName(pos)) + "");//填入回复昵称
                    break;
                // Deletion needs confirmation; the position captured at click time is passed to
                // deleteReply.
                case R.id.comment_del:
                    new AlertDialog(context).builder()
                            .setTitle("温馨提示").setMsg("确定删除？").setPositiveButton("确定", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteReply(pos);
                        }
                    }).setNegativeButton("取消", null).show();
                    break;
            }
        } else if (commentListAdapter.isHeader(pos)) {
            Topic item = commentListAdapter.getHeaderItem(pos);
            if (item == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.topic_praise://送花
                    sendFlowers(pos);
                    break;
                case R.id.topic_comment://评论
                    // A reply to the topic is a scored voice reply when the topic has pf text, and
                    // a plain text reply otherwise.
                    keyBoradFragment.setIsEval(!TextUtils.isEmpty(item.getPf()), item.getPf());
                    commment_pos = TYPE_RPLEY_HOST;//评论楼层
                    if (item != null && !TextUtils.isEmpty(item.getPf())) {
                        keyBoradFragment.show(InputDataEntity.INPUTTYPE.VOICE, context.getString(R.string.reply_to_person, "楼主") + "");//填入回复昵称
                    } else {
                        keyBoradFragment.show(InputDataEntity.INPUTTYPE.TEXT, context.getString(R.string.reply_to_person, "楼主") + "");//填入回复昵称
                    }
                    break;
                case R.id.topic_user_icon:
                case R.id.topic_user_name:
                    UserHomeActivity.launch(context, item.getUid());
                    break;
                case R.id.ctv_play:
                    play((CheckedTextView) v);
                    break;
                case R.id.topic_group_name:
                    GroupDetailsActivity.launch(context, item.getTagid());
                    break;
            }
        }
    }


    /**
     * The player's real state is used only when no music entry is current and its current URI
     * equals url. Any other case becomes -1 and starts url from the beginning. In state 2
     * (playing), a checked button pauses and unchecks; an unchecked button restarts url. States 3
     * and 6 resume with start(). Any other state does nothing. Apart from the pause branch, the
     * button's checked state is set by the play-state receiver.
     */
    private void play(CheckedTextView v) {
        int playState = app.player.getPlayState();
        switch (app.player.getCurMusic() == null && TextUtils.equals(app.player.getCurPlayUri(), url) ? playState : -1) {
            case -1:
                try {
                    app.player.playSingleAudio(url);
                } catch (Exception e) {
                }
                break;
            case 2:
                if (v.isChecked()) {
                    app.player.pause();
                    v.toggle();
                } else {
                    app.player.playSingleAudio(url);
                }
                break;
            case 3:
            case 6:
                try {
                    app.player.start();
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Audio is paused first so a reload does not leave old playback running. The topic id comes
     * from the intent, defaulting to 0. Page one of the replies is requested only after the topic
     * arrives. An empty body stops the spinner and skips the reply load; a failure only stops the
     * spinner.
     */
    private void getData() {
        puaseAduio();
        Call<ResEntity<Topic>> call = RetrofitService.getInstance().getTopic(getIntent().getIntExtra(TOPIC_ID, 0));
        call.enqueue(new SimpleCallBack<Topic>() {
            @Override
            public void onSuccess(Call<ResEntity<Topic>> call, Response<ResEntity<Topic>> response) {
                srllayout.setRefreshing(false);
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                commentListAdapter.bindHeader(Arrays.asList(response.body().data), false);
                getCommentsData(true);
            }

            @Override
            public void onFailure(Call<ResEntity<Topic>> call, Throwable t) {
                super.onFailure(call, t);
                srllayout.setRefreshing(false);
            }
        });
    }

    /**
     * Loads the reply page in pageIndex. A refresh resets paging to 1 and replaces the list;
     * otherwise the page is appended.
     */
    private void getCommentsData(final boolean isRefresh) {
        if (isRefresh) {
            pageCount = 1;
            pageIndex = 1;
        }
        JsonObject parameter = new JsonObject();
        parameter.addProperty("tid", getIntent().getIntExtra(TOPIC_ID, 0));
        parameter.addProperty("PageIndex", pageIndex);
        JVolleyUtils.getInstance().send("thread_postlist", parameter, new RequestCallBack<TopicComments>() {
            @Override
            public void onSuccess(ResponseInfo<TopicComments> info) {
                if (info == null || info.result == null) {
                    return;
                }
                // Bottom loading is turned off when the requested page has reached the page count.
                // For example, a request for page 1 of 3 keeps both directions and sets pageIndex
                // to 2. A later request for page 3 of 3 leaves only the top pull, so no further
                // pages are requested.
                pageCount = info.responseEntity.pageCount;
                srllayout.setDirection(pageIndex >= pageCount
                        ? SwipyRefreshLayoutDirection.TOP : SwipyRefreshLayoutDirection.BOTH);
                pageIndex = info.responseEntity.pageIndex + 1;
                commentListAdapter.bindData(isRefresh, info.result.getReplylist());
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                srllayout.setRefreshing(false);
                try {
                    // Shows the keyboard fragment after every load, successful or not. An
                    // exception from the transaction, such as one committed after state was saved,
                    // is ignored.
                    getSupportFragmentManager().beginTransaction().show(keyBoradFragment).commit();
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Works only on a header position. Status 1 adds one flower and marks the topic clicked;
     * status 2 only marks it clicked; status 0 only shows a toast. Every status ends with a rebind
     * of the header so its label and checked state follow the entity.
     */
    private void sendFlowers(final int pos) {   //发表送花
        if (commentListAdapter.isHeader(pos)) {
            final Topic dataEntity = commentListAdapter.getHeaderItem(pos);
            if (dataEntity != null) {
                JsonObject obj = new JsonObject();
                obj.addProperty("tid", getIntent().getIntExtra(TOPIC_ID, 0));
                obj.addProperty("type", 14);
                obj.addProperty("username", BaseApplication.getInstance().userName);
                JVolleyUtils.getInstance().send("thread_praise", obj, new RequestCallBack<ResStatus>() {
                    @Override
                    public void onSuccess(ResponseInfo<ResStatus> info) {
                        if (info == null || info.result == null) {
                            return;
                        }
                        switch (info.result.getStatus()) {
                            case 0://送花失败
                                showToast("送花失败，请稍后重试");
                                break;
                            case 1://送花成功
                                showToast("送花成功！");
                                dataEntity.setFlower(dataEntity.getFlower() + 1);
                                dataEntity.setIsclick(1);
                                break;
                            case 2://已经送过花
                                dataEntity.setIsclick(1);
                                showToast("你已经送过花了！");
                                break;
                        }
                        commentListAdapter.updateItem(pos);
                    }
                });
            }
        }
    }

    /**
     * Sends the reply typed or recorded in the keyboard fragment. pid is 0 for the topic, or the
     * adapter item id of the row in commment_pos. Text replies send msg with msgtype 0. Voice
     * replies send msgtype 1, the length, the score and the recorded file as Base64. After success
     * the new reply is added to the list locally, without reloading the page.
     */
    private void replyTopic(final InputDataEntity inputDataEntity) {
        if (inputDataEntity == null) return;
        Map<String, Object> map = new HashMap<>();
        map.put("msgtype", 0);
        map.put("pid", commment_pos == TYPE_RPLEY_HOST ? 0 : commentListAdapter.getItemId(commment_pos));
        map.put("tid", getIntent().getIntExtra(TOPIC_ID, 0));
        map.put("tagid", getIntent().getIntExtra(GROUP_ID, 0));
        map.put("username", "" + BaseApplication.getInstance().userName);
        switch (inputDataEntity.getInputtype()) {
            case TEXT:
                map.put("msg", inputDataEntity.getText() + "");
                map.put("msgtype", 0);
                break;
            case VOICE:
                map.put("msgtype", 1);
                map.put("len", inputDataEntity.getLen());
                map.put("voice", Base64Coder.FileToBase64(inputDataEntity.getPath()));
                map.put("score", inputDataEntity.getScore());
                break;
        }
        JSONObject obj = new JSONObject(map);
        JVolleyUtils.getInstance().send("thread_addpost", obj, new RequestCallBack<ResTopicComment>() {
            @Override
            public void onSuccess(ResponseInfo<ResTopicComment> info) {
                if (info == null || info.result == null) {
                    return;
                }
                // Builds a local copy of the new reply from the user's own profile fields and the
                // pid and audio URL returned by the server. The dateline is in seconds.
                ResTopicComment newcomment = info.result;
                TopicComments.ReplylistEntity replylist = new ReplylistEntity();

                replylist.setMsgtype(inputDataEntity.getInputtype() == INPUTTYPE.TEXT ? 0 : 1);
                replylist.setUsername(BaseApplication.getInstance().userName);
                replylist.setDateline(Calendar.getInstance().getTimeInMillis() / 1000);
                replylist.setAvatar(BaseApplication.getInstance().userIcon);
                replylist.setMessage(inputDataEntity.getText() + "");
                replylist.setPid(newcomment.getPid());
                replylist.setAmr(newcomment.getUrl());
                replylist.setUid(Integer.parseInt(BaseApplication.getInstance().userID));
                replylist.setScore(inputDataEntity.getScore());
                replylist.setLen(inputDataEntity.getLen());
                replylist.mobiletype = "android";

                // When answering a reply, that reply is attached as the quoted message. A reply to
                // the topic carries an empty quote list.
                List<ReplylistEntity> replymsg = new ArrayList<>();
                if (commment_pos != TYPE_RPLEY_HOST && commentListAdapter.getItem(commment_pos) instanceof ReplylistEntity) { //如果是引用
                    replymsg.add((ReplylistEntity) commentListAdapter.getItem(commment_pos));
                }
                replylist.setReplymsg(replymsg);
                // The topic's reply count goes up by one and becomes the new floor. For example, a
                // count of 7 becomes 8, and the reply is labelled floor 8. The header is then
                // rebound to show the new count and the ispost change.
                Topic topicContent = commentListAdapter.getHeaderItem(0);
                if (topicContent != null) {
                    if (topicContent.getIspost() != 1) {
                        topicContent.setIspost(1);//也许要刷新
                    }
                    topicContent.setReplynum(topicContent.getReplynum() + 1);
                    replylist.setFloor(topicContent.getReplynum());
                    commentListAdapter.updateItem(0);
                }
                // A reply to a reply is passed the target row's position; a reply to the topic is
                // passed position 1, just after the single header.
                commentListAdapter.addItem(replylist, commment_pos != TYPE_RPLEY_HOST ? commment_pos : 1);
            }
        });
    }

    /**
     * Already-praised replies send no request. Status 1 marks the reply praised and adds one to
     * its count; status 2 only marks it; status 0 shows a toast. Each status then rebinds the row.
     */
    private void commentPraise(final int pos) {//评论做赞
        final TopicComments.ReplylistEntity item = commentListAdapter.getItem(pos);
        if (item != null) {
            if (item.getIspraise() == 1) {
                return;
            }
            JsonObject obj = new JsonObject();
            obj.addProperty("pid", item.getPid());
            obj.addProperty("username", BaseApplication.getInstance().userName);
            JVolleyUtils.getInstance().send("thread_postpraise", obj, new RequestCallBack<ResStatus>() {
                @Override
                public void onSuccess(ResponseInfo<ResStatus> info) {
                    if (info == null || info.result == null) {
                        return;
                    }
                    switch (info.result.getStatus()) {
                        case 0://点赞失败
                            showToast("点赞失败，请稍后重试!");
                            break;
                        case 1://点赞成功
                            item.setIspraise(1);
                            item.setPraisecount(item.getPraisecount() + 1);
                            break;
                        case 2://已经点过赞
                            item.setIspraise(1);
                            break;
                    }
                    commentListAdapter.updateItem(pos);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_setting:
                showMenu(v);
                break;
        }
    }

    /**
     * Each toggle item passes the opposite of its current checked state, so a checked "collected"
     * item requests removal. The popup is dismissed after any item click.
     */
    CheckedTextView.OnClickListener menuClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.menu0://收藏
                    topicCollect(!((CheckedTextView) v).isChecked());
                    break;
                case R.id.menu1://模式
                    changeTheme();
                    break;
                case R.id.menu2://加精
                    topicSetElite(!((CheckedTextView) v).isChecked());
                    break;
                case R.id.menu3://删除
                    if (canDeleteTopic()) {
                        new AlertDialog(context).builder()
                                .setTitle("温馨提示").setMsg("确定删除？").setPositiveButton("确定", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteTopic();
                            }
                        }).setNegativeButton("取消", null).show();
                    }
                    break;
                case R.id.menu4://置顶
                    topicSetTop(!((CheckedTextView) v).isChecked());
                    break;
            }
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
    };

    /**
     * The popup is inflated again on every open, so checked states and labels always reflect the
     * header fields that the action callbacks update. The elite item is shown only when
     * enshrine_flag is 1. The delete item is shown when delete_flag is 1 or the current user id
     * matches the topic's uid. The top item is shown only when top_flag is 1. Nothing opens before
     * the topic has loaded.
     */
    private void showMenu(View anchorView) {
        final Topic item = commentListAdapter.getHeaderItem(0);
        if (item == null) return;
        View menuView = View.inflate(context, R.layout.menu_topic_action, null);
        final CheckedTextView menu0 = (CheckedTextView) menuView.findViewById(R.id.menu0);
        menu0.setOnClickListener(menuClickListener);
        menu0.setChecked(item.is_enshrined == 1);
        menu0.setText(menu0.isChecked() ? "取消收藏" : "收藏帖子");
        final CheckedTextView menu1 = (CheckedTextView) menuView.findViewById(R.id.menu1);
        menu1.setOnClickListener(menuClickListener);
        menu1.setChecked(isNight);
        menu1.setText(menu1.isChecked() ? "日间模式" : "夜间模式");
        final CheckedTextView menu2 = (CheckedTextView) menuView.findViewById(R.id.menu2);
        menu2.setOnClickListener(menuClickListener);
        menu2.setChecked(item.digest == 1);
        menu2.setVisibility(item.enshrine_flag == 1 ? View.VISIBLE : View.GONE);
        menu2.setText(menu2.isChecked() ? "取消加精" : "帖子加精");
        final CheckedTextView menu3 = (CheckedTextView) menuView.findViewById(R.id.menu3);
        menu3.setOnClickListener(menuClickListener);
        menu3.setVisibility(item.delete_flag == 1 || TextUtils.equals(BaseApplication.getInstance().userID, String.valueOf(item.getUid())) ? View.VISIBLE : View.GONE);
        final CheckedTextView menu4 = (CheckedTextView) menuView.findViewById(R.id.menu4);
        menu4.setOnClickListener(menuClickListener);
        menu4.setChecked(item.displayorder == 1);
        menu4.setVisibility(item.top_flag == 1 ? View.VISIBLE : View.GONE);
        menu4.setText(menu4.isChecked() ? "取消置顶" : "帖子置顶");
        popupWindow = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(anchorView);
    }

    /**
     * Adds or removes the topic from the user's collection, keyed by tag id and then topic id.
     * Only status 1 updates is_enshrined, which the next showMenu reads. Status 0 shows a failure
     * snackbar, and any other status is ignored.
     */
    private void topicCollect(final boolean isCollect) {
        final Topic item = commentListAdapter.getHeaderItem(0);
        if (item == null) return;
        Call<ResEntity<ResStatus>> call = isCollect
                ? RetrofitService.getInstance().topicCollect(item.getTagid(), item.getTid())
                : RetrofitService.getInstance().topicCancelCollect(item.getTagid(), item.getTid());
        call.enqueue(new SimpleCallBack<ResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<ResStatus>> call, Response<ResEntity<ResStatus>> response) {
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                switch (response.body().data.getStatus()) {
                    case 0://收藏/取消收藏 失败
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isCollect ? "收藏失败" : "取消收藏失败");
                        break;
                    case 1://收藏/取消收藏 成功
                        item.is_enshrined = isCollect ? 1 : 0;
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isCollect ? "收藏成功" : "取消收藏成功");
                        break;
                }
            }
        });
    }

    /**
     * Same flow as topicCollect, for the digest flag. Status 1 sets digest to 1 or 0 for the next
     * menu open.
     */
    private void topicSetElite(final boolean isSetElite) {//加精
        final Topic item = commentListAdapter.getHeaderItem(0);
        if (item == null) return;
        Call<ResEntity<ResStatus>> call = isSetElite
                ? RetrofitService.getInstance().topicSetElite(item.getTagid(), item.getTid())
                : RetrofitService.getInstance().topicCancelSetElite(item.getTagid(), item.getTid());
        call.enqueue(new SimpleCallBack<ResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<ResStatus>> call, Response<ResEntity<ResStatus>> response) {
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                switch (response.body().data.getStatus()) {
                    case 0://取消/加精 失败
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isSetElite ? "加精失败" : "取消加精失败");
                        break;
                    case 1://成功
                        item.digest = isSetElite ? 1 : 0;
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isSetElite ? "加精成功" : "取消加精成功");
                        break;
                }
            }
        });
    }

    /**
     * Same flow as topicCollect, for displayorder, which drives the top item's checked state.
     */
    public void topicSetTop(final boolean isSetTop) {//置顶
        final Topic item = commentListAdapter.getHeaderItem(0);
        if (item == null) return;
        Call<ResEntity<ResStatus>> call = isSetTop
                ? RetrofitService.getInstance().topicSetTopc(item.getTagid(), item.getTid())
                : RetrofitService.getInstance().topicCancleSetTopc(item.getTagid(), item.getTid());
        call.enqueue(new SimpleCallBack<ResStatus>() {
            @Override
            public void onSuccess(Call<ResEntity<ResStatus>> call, Response<ResEntity<ResStatus>> response) {
                if (response.body() == null || response.body().data == null) {
                    return;
                }
                switch (response.body().data.getStatus()) {
                    case 0://取消/置顶失败
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isSetTop ? "置顶失败" : "取消置顶失败");
                        break;
                    case 1:
                        item.displayorder = isSetTop ? 1 : 0;
                        DesignViewUtils.showSnack(getWindow().getDecorView(), isSetTop ? "置顶成功" : "取消置顶成功");
                        break;
                }
            }
        });
    }

    /**
     * Both receivers are registered on every resume and unregistered in onPause. Registration
     * exceptions are swallowed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            registerReceiver(musicplaybroadcast = new SimplePlayStateReceiver() {
                @Override
                public void onPlayStateChange(final int playState, String mUrl, Context context, Intent intent) {
                    super.onPlayStateChange(playState, mUrl, context, intent);
                    // Only broadcasts for the header's own url change the button; other playback
                    // on the shared player is ignored here.
                    if (TextUtils.equals(mUrl, url)) {
                        ViewHolder holder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
                        if (holder != null) {
                            CheckedTextView ctv_play = (CheckedTextView) holder.obtainView(R.id.ctv_play);
                            if (ctv_play != null) {
                                switch (playState) {
                                    case -2:
                                        showTips(R.drawable.tips_cry, "当前网络不给力呀\n小可播放不了\n请检查您的网络后\n再重试下哈");
                                        break;
                                    case 0:
                                        String info = intent.getStringExtra("info");
                                        if (!TextUtils.isEmpty(info)) {
                                            showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n" + info);
                                        } else {
                                            showTips(R.drawable.tips_cry, "音频出了点小问题\n如果是离线请下载相应的音频离线包\n");
                                        }
                                        break;
                                    case 6://本句播完
                                        // When the clip finishes, the button is unchecked and the
                                        // seek bar and labels go back to zero against the player's
                                        // duration.
                                        ctv_play.setChecked(false);
                                        refreshSeekProgress(0, app.player.duration());
                                        break;
                                    case 2://播放中
                                        if (ctv_play != null) {
                                            ctv_play.setChecked(true);
                                        }
                                        break;
                                    case 3://暂停
                                        ctv_play.setChecked(false);
                                        break;
                                }
                            }
                        }
                    }
                }
            }, SimplePlayStateReceiver.getDefaultFilter());
            seekbroadcast = new SeekBroadcast();
            // Receives position and duration extras in milliseconds and forwards them to
            // refreshSeekProgress through SeekBroadcast.
            IntentFilter intentfilter = new    IntentFilter("com.quaviza.media.voice.progress.broadcast");
            context.registerReceiver(seekbroadcast, intentfilter);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Audio is paused before the receivers go away, so nothing plays while the screen is in
        // the background.
        puaseAduio();
        if (musicplaybroadcast != null)
            unregisterReceiver(musicplaybroadcast);
        if (seekbroadcast != null)
            unregisterReceiver(seekbroadcast);
    }

    /**
     * Each pause has its own try block, so a failure in SoundUtil does not stop the shared player
     * from pausing.
     */
    private void puaseAduio() {
        try {
            SoundUtil.pauseAudio();
        } catch (Exception e) {
        }
        try {
            app.player.pause();
        } catch (Exception e) {
        }
    }

    /**
     * Takes the topic id before the tag id, the reverse of the collect and moderation calls. On
     * success it posts an EventTopic remove action with the topic id on the default EventBus and
     * finishes. On failure it shows a snackbar.
     */
    private void deleteTopic() {
        final Topic item = commentListAdapter.getHeaderItem(0);
        if (item == null) {
            return;
        }
        RetrofitService.getInstance().topicDelete(item.getTid(), item.getTagid()).enqueue(new SimpleCallBack<JsonElement>() {
            @Override
            public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                EventBus.getDefault().post(new EventTopic(EventTopic.ACTION_REMOVE, item.getTid()));
                finish();
            }

            @Override
            public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                super.onFailure(call, t);
                DesignViewUtils.showSnack(getWindow().getDecorView(), "删除失败");
            }
        });
    }

    /**
     * Removes the reply at the position captured when the confirm dialog opened, and only after
     * the server reports success.
     */
    private void deleteReply(final int position) {
        final Topic topic = commentListAdapter.getHeaderItem(TYPE_RPLEY_HOST);
        if (topic == null) {
            return;
        }
        final ReplylistEntity item = commentListAdapter.getItem(position);
        if (item == null) {
            return;
        }
        RetrofitService.getInstance().topicDeleteReply(topic.getTid(), item.getPid(), topic.getTagid())
                .enqueue(new SimpleCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
                        commentListAdapter.removeItem(position);
                    }

                    @Override
                    public void onFailure(Call<ResEntity<JsonElement>> call, Throwable t) {
                        super.onFailure(call, t);
                        DesignViewUtils.showSnack(getWindow().getDecorView(), "删除失败");
                    }
                });
    }

    /**
     * Unsubscribing stops the startup completion from reaching views after destruction. The player
     * is then stopped and released synchronously, with exceptions ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (action != null && !action.isUnsubscribed()) {
            action.unsubscribe();
        }
        try {
            app.player.stopAndRelease();
        } catch (Exception e) {
        }
    }

    private boolean canDeleteReply(int position) {
        return true;
    }

    /**
     * Returns true, so the topic-delete confirmation is shown whenever the delete item is visible.
     */
    private boolean canDeleteTopic() {
        return true;
    }

    /**
     * Receives the completion from resetAndRelease on the main thread. It starts the refresh
     * layout's automatic refresh, clears badges and notifications, and pauses the player. onError
     * and onNext do nothing, because resetAndRelease only ever signals completion.
     */
    Subscriber<Object> action = new Subscriber<Object>() {

        @Override
        public void onCompleted() {
            srllayout.autoRefresh();
            cancelBadageState();
            try {
                app.player.pause();
            } catch (Exception e) {
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object t) {
        }
    };
    SeekBroadcast seekbroadcast;

    /**
     * Forwards progress broadcasts to the header's seek bar. Missing extras default to 0, and a
     * zero duration leaves the bar unchanged.
     */
    private class SeekBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int position = intent.getIntExtra("position", 0);
            int duration = intent.getIntExtra("duration", 0);
            refreshSeekProgress(position, duration);
        }
    }
}
