/*
 * Shows one post with its author header, text, pictures, voice clip, praise grid and comment list,
 * and lets the user praise the post or reply to it or to a single comment. It starts either with a
 * full WeiboEntity, which is drawn at once and then refreshed, or with only a post id under
 * DISP_ACTION, in which case the header stays empty until the doing_getdoingmsg request returns.
 * Each successful load goes through parseData into initData, which redraws the header and rebinds
 * all three adapters from the entity field. The replyFoolrId field, set by the header comment
 * button or by a tap on a comment row, decides whether text published from the KeyBoardFragment is
 * sent as doing_replyhost or doing_reply. Successful replies and praises are added to the lists
 * locally, and the updated entity is then posted on EventBus.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.WeiboCommentsAdapter2;
import com.quaviza.adapter.WeiboPicAdapter;
import com.quaviza.adapter.WeiboPraiseAdapter;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.InputDataEntity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.fragment.KeyBoardFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.Scroll_GridView;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 微博详情
 */
public class WeiboDetailsActivity extends BadageRevocableActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    /**
     * Current post; it is null until a passed entity is read or the first server response is
     * parsed, so the click handlers check it first.
     */
    WeiboEntity entity;
    PullToRefreshListView ptrListView;
    ListView listView;
    View header_weibo_details;
    RoundedImageView header_user_icon;
    TextView header_user_name;
    ImageView header_delete;
    TextView header_other_info;
    TextView header_view_num;
    AudioView header_voice_record;
    EmojiTextView header_content;
    Scroll_GridView header_pics;
    TextView header_machine;
    CheckedTextView header_parise;
    TextView header_comment;
    View header_disp_parise;
    RecyclerView header_grid_praise;
    KeyBoardFragment keyBoradFragment;
    ImageView actioninvite;
    WeiboCommentsAdapter2 commentsAdapter;
    WeiboPicAdapter picAdapter;
    WeiboPraiseAdapter userAdapter;
    Activity context;
    ImageView titlegoback;
    ProgressBar loding_progress;
    /**
     * Extra key for the bare post id, used together with DISP_ACTION when no entity is passed.
     */
    private static final String KEY_DOID = "doid";
    /**
     * Intent action that tells onCreate and initView to read only the post id and load everything
     * from the server.
     */
    private static final String DISP_ACTION = "DIASPACTION";
    /**
     * Post id sent with every load request and given to the praise adapter; it stays 0 if neither
     * extra could be read.
     */
    long doId;

    private final static String KEY_PARAM = "key_param";

    /**
     * Opens the screen with an already loaded post, which is drawn before any request is sent;
     * SINGLE_TOP reuses an instance already on top of the task.
     */
    public static void launch(Context context, WeiboEntity entity) {
        if (context != null && entity != null) {
            Intent intent = new Intent(context, WeiboDetailsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra(KEY_PARAM, entity);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the screen with only a post id; ids of zero or less are ignored and no activity
     * starts.
     */
    public static void launch(Context context, long doid) {
        if (doid <= 0) {
            return;
        }
        Intent intent = new Intent(context, WeiboDetailsActivity.class);
        intent.putExtra(KEY_DOID, doid);
        intent.setAction(DISP_ACTION);
        context.startActivity(intent);
    }

    /**
     * Extras carried by notification intents; MSG_TIME is later handed to the badge and
     * notification clearing calls.
     */
    private static final String MSG_UID = "msgUid";
    private static final String MSG_TIME = "msgTime";

    /**
     * Builds an id-only intent that also carries the message sender and time, so opening the post
     * can clear the matching badge and notification.
     */
    public static Intent generateIntent(Context context, int msgUid, long msgTime, long doid) {
        Intent it = new Intent(context, WeiboDetailsActivity.class);
        it.putExtra(KEY_DOID, doid);
        it.putExtra(MSG_UID, msgUid);
        it.putExtra(MSG_TIME, msgTime);
        it.setAction(DISP_ACTION);
        it.addCategory(Intent.CATEGORY_DEFAULT);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_weibo_details);
        initView();
        // An id-only start has no entity to draw, so it goes straight to the request; otherwise
        // the passed entity fills the views first and the request then refreshes them.
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            getData();
        } else {
            initData();
            getData();
        }
        // Runs on every start; without MSG_TIME in the intent the time passed is 0.
        cancelBadageState();
    }

    /**
     * Asks the base activity to clear both the badge and the "doing" notification for the message
     * time stored in the intent.
     */
    private void cancelBadageState() {
        super.cancelBadage(getIntent().getLongExtra(MSG_TIME, 0), badageActionsubscriber);
        super.cancalNotification("doing", getIntent().getLongExtra(MSG_TIME, 0), badageActionsubscriber);
    }

    private void initView() {

        // Reads the post id before the adapters are built, because WeiboPraiseAdapter is created
        // with doId further down.
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            doId = getIntent().getLongExtra(KEY_DOID, 0);
            replyHostId = doId;
        } else {
            // If the serializable extra is missing or of another type, the exception is swallowed
            // and doId and replyHostId keep their default 0.
            try {
                entity = (WeiboEntity) getIntent().getSerializableExtra(
                        KEY_PARAM);
                doId = entity.getDoid();
                replyHostId = doId;
            } catch (Exception e) {
            }
        }
        // 评论键盘
        keyBoradFragment = (KeyBoardFragment) getSupportFragmentManager()
                .findFragmentById(R.id.keyBoradFragment);
        // Sends published input to the post or to a comment, depending on what the last reply tap
        // stored in replyFoolrId.
        keyBoradFragment.setOnPulishListener(new KeyBoardFragment.OnPulishListener() {

            @Override
            public void onPublish(InputDataEntity entity) {
                if (replyFoolrId == TYPE_RPLEY_HOST) {// 回复主题
                    replyWeiboHost(entity);
                } else {// 回复楼层
                    replyWeiboFloor(entity);
                }
            }
        });
        // Starts with the keyboard closed, so no input panel shows until a reply button or comment
        // row is tapped.
        keyBoradFragment.closeKeyBoard();// 初始化键盘
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        loding_progress = (ProgressBar) findViewById(R.id.iv_progress);
        actioninvite = (ImageView) findViewById(R.id.action_invite);
        actioninvite.setOnClickListener(this);
        // 下拉刷新
        ptrListView = (PullToRefreshListView) findViewById(R.id.listview);
        ptrListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        getData();
                    }
                });
        listView = ptrListView.getRefreshableView();
        // Any touch on the list closes the keyboard; returning false lets the list still scroll
        // and handle item clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoradFragment.closeKeyBoard();
                return false;
            }
        });
        // 列表
        header_weibo_details = View
                .inflate(context, R.layout.header_weibo_details, null);
        // The post details sit in a non-selectable header row, so list positions are one higher
        // than comment indexes, which onItemClick corrects.
        listView.addHeaderView(header_weibo_details, null, false);
        commentsAdapter = new WeiboCommentsAdapter2(context);
        listView.setAdapter(commentsAdapter);
        listView.setOnItemClickListener(this);
        header_user_icon = (RoundedImageView) header_weibo_details
                .findViewById(R.id.weibo_user_icon);
        header_user_name = (TextView) header_weibo_details
                .findViewById(R.id.weibo_user_name);
        header_delete = (ImageView) header_weibo_details
                .findViewById(R.id.weibo_delete);
        header_other_info = (TextView) header_weibo_details
                .findViewById(R.id.weibo_other_info);
        header_view_num = (TextView) header_weibo_details
                .findViewById(R.id.weibo_view_num);
        header_voice_record = (AudioView) header_weibo_details.findViewById(R.id.weibo_voice_record);
        header_content = (EmojiTextView) header_weibo_details
                .findViewById(R.id.weibo_content);
        header_pics = (Scroll_GridView) header_weibo_details
                .findViewById(R.id.gridview_pics);
        picAdapter = new WeiboPicAdapter();
        header_pics.setAdapter(picAdapter);
        header_machine = (TextView) header_weibo_details
                .findViewById(R.id.weibo_machine);
        header_parise = (CheckedTextView) header_weibo_details.findViewById(R.id.weibo_parise);
        header_parise.setOnClickListener(headerWidgetListener);
        header_comment = (TextView) header_weibo_details.findViewById(R.id.weibo_comment);

        header_disp_parise = header_weibo_details.findViewById(R.id.weibo_disp_parise);
        header_grid_praise = (RecyclerView) header_weibo_details.findViewById(R.id.gridview_praise);
        // Praise avatars are laid out eight per row.
        header_grid_praise.setLayoutManager(new GridLayoutManager(context, 8));
        header_grid_praise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(context, false));
        userAdapter = new WeiboPraiseAdapter(doId);
        header_grid_praise.setAdapter(userAdapter);

        header_parise.setOnClickListener(headerWidgetListener);
        header_comment.setOnClickListener(headerWidgetListener);

        header_user_name.setOnClickListener(headerWidgetListener);
        header_user_icon.setOnClickListener(headerWidgetListener);
    }


    /**
     * Fills the header and adapters from entity and is called again after each successful load, so
     * every view it touches is reset here rather than left from the last pass.
     */
    private void initData() {
        Images.getInstance().displayHeader(entity.getIcon(),
                header_user_icon);
        header_user_name.setText(entity.getUsername() + "");
        // Delete is always hidden; the listener is still attached to the hidden view.
        header_delete.setVisibility(View.GONE);//没有删除功能
        header_delete.setOnClickListener(headerWidgetListener);
        // With a location the line reads location, a bar and the time; with an empty location only
        // the formatted time is shown.
        header_other_info.setText(TextUtils.isEmpty(entity.getLocation()) ?
                TimeUtils.getStandardNoticeTimeStamp(entity.getDateline()) :
                entity.getLocation() + "|" +
                        TimeUtils.getStandardNoticeTimeStamp(entity.getDateline()));
        header_view_num.setText(NumUtils.NumOver1000(entity
                .getClickrate()) + "");
        // Hidden first so that a refreshed post without a voice attachment does not keep the clip
        // from the previous load.
        header_voice_record.setVisibility(View.GONE);
        header_content.setText(StringUtils
                .getEmojiPicStr(context, header_content, entity.getMessage()
                        + ""));
        header_machine.setText(entity.getMobiletype() + "");
        header_parise.setChecked(entity.getIspraise() == 1);
        header_parise.setText(entity.getPraisecount() > 0 ? entity
                .getPraisecount() + "" : "赞");
        // Replaces a missing reply list with an empty one, so the adapter and later addItem calls
        // always work on a real list.
        if (entity.getReply() == null) {// 避免为null
            entity.setReply(new ArrayList<WeiboEntity.ReplytEntity>());
        }
        commentsAdapter.bindData(true, entity.getReply());
        List<String> picList = new ArrayList<String>();// 图片
        if (entity.getAttachments() != null) {
            for (WeiboEntity.AttachmentEntity attment : entity.getAttachments()) {// 获取图片
                if (attment == null) {
                    continue;
                }
                // Contentflag 2 marks an image and 1 marks a voice clip; other flags are skipped.
                // With more than one voice attachment, the last one wins.
                if (attment.getContentflag() == 2) {//图片
                    picList.add(attment.getFileurl());
                } else if (attment.getContentflag() == 1) {//声音
                    header_voice_record.setVisibility(View.VISIBLE);
                    header_voice_record.setTime(attment.getTimelen());
                    header_voice_record.setUrl(attment.getFileurl());
                }
            }
        }
        // The grid shows small-image URLs, while the click handler below opens the full URLs kept
        // in picList.
        picAdapter.bindData(true, FileUtils.getNetSmallImage(picList));
        // Four pictures give three columns; one or two pictures give two columns.
        header_pics.setNumColumns(picList.size() > 2 ? 3 : 2);
        // The listener captures this call's own picList, so after a refresh the pager opens the
        // current picture set; the grid position is used as the start index.
        header_pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (picList != null && !picList.isEmpty()) {

                    String[] urls = picList.toArray(new String[picList.size()]);
                    ImagePagerActivity.launch(context, urls, position);
                }
            }
        });
        // 点赞
        header_disp_parise.setVisibility(entity.getPraiselist() == null
                || entity.getPraiselist().isEmpty() ? View.GONE
                : View.VISIBLE);
        // The praise section is shown only when the list has entries; the adapter also gets the
        // total count, which can be larger than the list it shows.
        userAdapter.bindData(true, entity.getPraiselist());
        userAdapter.setNumPriased(entity.getPraisecount());
    }

    /**
     * Loads the full post by doId; it runs on start, on pull-to-refresh and after an id-only
     * launch.
     */
    private void getData() {
        JsonObject params = new JsonObject();
        params.addProperty("doid", doId);
        JVolleyUtils.getInstance().send("doing_getdoingmsg", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                // The progress bar appears when the request starts and is hidden in onFinish.
                loding_progress.setVisibility(View.VISIBLE);
                LogUtils.d("---->method:doing_getdoingmsg");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                if (info != null) {
                    // The JSON result is turned back into a string so that parseData can map it
                    // with Gson.
                    parseData("" + info.result);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError.code);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Runs after both success and failure, so the pull-to-refresh spinner and progress
                // bar always stop.
                ptrListView.onRefreshComplete();
                loding_progress.setVisibility(View.INVISIBLE);
            }

        });
    }

    /**
     * Replaces the shown post only when parsing gives a non-null entity; on a parse error the old
     * entity and views stay as they were.
     */
    private void parseData(String result) {
        try {
            WeiboEntity entity = JsonUtils.GsonToBean(result, WeiboEntity.class);
            if (entity != null) {
                this.entity = entity;
                // Reply requests use the id from the server copy, which may differ from the id the
                // screen was launched with.
                replyHostId = this.entity.getDoid();
                initData();
            }
        } catch (Exception e) {
            LogUtils.d("---->api desc error:" + e);
        }
    }

    /**
     * Handles the title bar: back closes the screen and invite opens WeiboMasterActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.action_invite:
                WeiboMasterActivity.launch(context);
                break;
            default:
                break;
        }
    }

    /**
     * Stops any voice clip that is playing when the screen leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        SoundUtil.pauseAudio();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        // Converts the list position to a comment index; with one header, the first comment at
        // position 1 becomes index 0.
        replayFloorClick(position - listView.getHeaderViewsCount());// 减少一个头部
    }

    // //////////////////////////////////////////////
    // 回帖
    long replyHostId;// 回帖主题
    /**
     * TYPE_RPLEY_HOST marks a reply to the post itself; onPublish tests for it.
     */
    long replyFoolrId = TYPE_RPLEY_HOST;// item的id,回帖主题当成楼层的回帖进行处理

    /**
     * 回复主题
     */
    private static final int TYPE_RPLEY_HOST = -100;

    /**
     * Prepares a reply to the post itself; it does nothing until a post has been loaded, because
     * the prompt needs the author's name.
     */
    public void replayHostClick() {
        if (entity == null) {
            return;
        }
        replyFoolrId = TYPE_RPLEY_HOST;
        keyBoradFragment
                .show(InputDataEntity.INPUTTYPE.TEXT, ""
                        + context.getString(R.string.reply_to_person, ""
                        + entity.getUsername()));
    }

    /**
     * Row of the comment being answered, kept so the server's reply can be inserted next to it
     * when doing_reply succeeds.
     */
    int weiboCommentsPosition;

    /**
     * 回复楼层
     */
    public void replayFloorClick(int userPosion) {
        // The target comment id stays in replyFoolrId until replayHostClick sets the host marker
        // again, so later publishes keep going to the same comment.
        weiboCommentsPosition = userPosion;
        // A comment whose item id equals -100 would be taken for a reply to the post, because
        // onPublish compares against that value.
        replyFoolrId = commentsAdapter.getItemId(userPosion);// 放回楼层id
        keyBoradFragment
                .show(InputDataEntity.INPUTTYPE.TEXT, ""
                        + context.getString(R.string.reply_to_person, ""
                        + commentsAdapter.getItemFloorName(userPosion)));
    }

    /**
     * Posts a reply to the post under replyHostId with the current user's name; on success the
     * returned reply is added to the comment list.
     */
    private void replyWeiboHost(InputDataEntity entity) {
        if (entity == null) {
            return;
        }

        Map<String, Object> data = new HashMap<String, Object>();
        data.put("username", "" + BaseApplication.getInstance().userName);
        data.put("doid", replyHostId);
        // Text sends message with contentflag 0; voice sends the recorded file as Base64 in
        // content with contentflag 1 and its length. Any other input type sends neither content
        // field.
        switch (entity.getInputtype()) {
            case TEXT:
                data.put("message", entity.getText() + "");
                data.put("contentflag", 0);
                break;
            case VOICE:
                data.put("content", Base64Coder.FileToBase64(entity.getPath()) + "");
                data.put("contentflag", 1);
                data.put("timelen", entity.getLen());
                break;
            default:
                break;
        }


        // The map is wrapped in org.json's JSONObject for the request, while the load and praise
        // calls build Gson JsonObjects.
        JSONObject params = new JSONObject(data);
        JVolleyUtils.getInstance().send("doing_replyhost", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_replyhost");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                if (info != null) {
                    try {
                        WeiboEntity.ReplytEntity entity =
                                JsonUtils.GsonToBean("" + info.result, WeiboEntity.ReplytEntity.class);
                        // The parsed reply is added to the adapter, then the whole post is
                        // broadcast; the entity's own reply list is not changed here.
                        commentsAdapter.addItem(entity);
                        broadUpdate();
                    } catch (Exception e) {
                        LogUtils.d("---->api desc error:" + e);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }

        });
    }

    /**
     * Same payload as replyWeiboHost plus upid, the id of the comment being answered, sent as
     * doing_reply.
     */
    private void replyWeiboFloor(InputDataEntity entity) {

        if (entity == null) {
            return;
        }
        Map<String, Object> data = new HashMap<String, Object>();
        data.put("username", "" + BaseApplication.getInstance().userName);
        data.put("doid", replyHostId);
        data.put("upid", replyFoolrId);
        switch (entity.getInputtype()) {
            case TEXT:
                data.put("message", entity.getText() + "");
                data.put("contentflag", 0);
                break;
            case VOICE:
                data.put("content", Base64Coder.FileToBase64(entity.getPath()) + "");
                data.put("contentflag", 1);
                data.put("timelen", entity.getLen());
                break;
            default:
                break;
        }
        JSONObject params = new JSONObject(data);
        JVolleyUtils.getInstance().send("doing_reply", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_reply");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                if (info != null) {
                    try {
                        WeiboEntity.ReplytEntity entity =
                                JsonUtils.GsonToBean("" + info.result, WeiboEntity.ReplytEntity.class);
                        // Inserts the new reply at the row of the comment that was tapped, not at
                        // the end of the list.
                        commentsAdapter.addItem(entity, weiboCommentsPosition);
                        broadUpdate();
                    } catch (Exception e) {
                        LogUtils.d("---->api desc error:" + e);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }

        });
    }

    /**
     * 通过EventBus通知微博已更新
     */
    private void broadUpdate() {
        // Other screens learn about the change only from this event, so a null entity sends
        // nothing.
        if (entity == null) {
            return;
        }
        // The action flag tells subscribers that this posted entity is an update to an existing
        // post.
        entity.setAction(WeiboEntity.Action.ACTION_UPDATE);
        EventBus.getDefault().post(entity);
    }

    /**
     * Praises a post once. The check comes before the request, and a failure unchecks the button
     * so it can be tapped again.
     */
    private void pariseWeibo(final WeiboEntity entity, final CheckedTextView pariseTextView) {
        // The button is checked in onStart, so a second tap made while the request is running
        // returns here.
        if (entity == null || pariseTextView.isChecked() || entity.getIspraise() == 1) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("doid", entity.getDoid());
        JVolleyUtils.getInstance().send("doing_praise", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->method:doing_praise");
                LogUtils.d("---->params:" + params);
                pariseTextView.setChecked(true);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                if (info != null) {
                    LogUtils.d("---->res:" + info.result);
                }
                // The post is counted as praised locally without reading the server reply; the
                // count goes up by one and the current user is added to the praise list.
                entity.setIspraise(1);
                entity.setPraisecount(entity.getPraisecount() + 1);
                if (entity.getPraiselist() == null) {
                    entity.setPraiselist(new ArrayList<WeiboEntity.PraiseEntity>());
                }
                WeiboEntity.PraiseEntity praiseEntity = new WeiboEntity.PraiseEntity();
                praiseEntity.setIcon("" + BaseApplication.getInstance().userIcon);
                // userID is turned into a string and parsed as a long; a value that is not a
                // number throws here.
                praiseEntity.setUid(Long.valueOf("" + BaseApplication.getInstance().userID));
                praiseEntity.setUsername("" + BaseApplication.getInstance().userName);
                entity.getPraiselist().add(praiseEntity);
                header_parise.setText("" + entity.getPraisecount());
                header_disp_parise.setVisibility(View.VISIBLE);
                userAdapter.addItem(praiseEntity);
                broadUpdate();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Only the checked state is undone; the count and list were not changed before
                // success, so nothing else needs to be reset.
                pariseTextView.setChecked(false);
            }
        });
    }


    /**
     * Created with the activity object, so it already exists when initView attaches it to the
     * header views.
     */
    View.OnClickListener headerWidgetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.weibo_comment:
                    replayHostClick();
                    break;
                case R.id.weibo_parise:
                    pariseWeibo(entity, (CheckedTextView) v);
                    break;
                case R.id.weibo_user_icon:
                case R.id.weibo_user_name:
                    // 数据未加载时无用户可打开
                    if (entity != null) {
                        // Opens the author's profile by the uid from the loaded post.
                        UserHomeActivity.launch(context, entity.getUid());
                    }
                    break;
            }
        }
    };

}
