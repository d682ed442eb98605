/*
 * Shows one course comment as a header (author, text, pictures, voice clip, praise avatars) above
 * a pull-to-refresh list of its replies, and lets the user praise the comment, reply to it, or
 * reply to one of its replies. The screen opens either with a full comment entity, which is drawn
 * at once and then reloaded, or with only a comment id under DISP_ACTION, in which case the header
 * is drawn only after getData's response arrives. getData, both reply requests and the praise
 * request all go through the shared JVolleyUtils sender, and they share the fields entity,
 * replyHostId and replyFoolrId. replyFoolrId decides where the keyboard's published input goes:
 * the host sentinel routes it to a host reply, and any other value routes it to a reply to that
 * floor. Successful replies and praises post the updated entity on the default EventBus marked as
 * an update.
 */
package com.quaviza.activity.course.comment;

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
import android.widget.LinearLayout;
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
import com.quaviza.activity.BadageRevocableActivity;
import com.quaviza.osc.media.ImageGalleryActivity;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.WeiboDetailsActivity;
import com.quaviza.activity.WeiboMasterActivity;
import com.quaviza.adapter.WeiboPicAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.InputDataEntity;
import com.quaviza.fragment.KeyBoardFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.SoundUtil;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.BlankTouchGridView;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentsDetailsActivity extends BadageRevocableActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent action marking a launch that carries only a comment id under KEY_DOID instead of a
     * parcelled entity; onCreate and initView both branch on it.
     */
    private static final String DISP_ACTION = "DIASPACTION";
    private static final String KEY_PARAM = "key_param";
    private static final String MSG_UID = "msgUid";
    private static final String MSG_TIME = "msgTime";
    /**
     * Sentinel for replyFoolrId: while it holds this value, published input goes to
     * replyCommentsHost, and any other value is sent as upid by replyCommentsFloor.
     */
    private static final int TYPE_RPLEY_HOST = -100;
    private static final String KEY_DOID = "doid";
    Activity context;
    ImageView titlegoback;
    ProgressBar loding_progress;
    ImageView actioninvite;
    PullToRefreshListView ptrListView;
    ListView listView;
    CommentsEntity entity;
    View headerView;
    WeiboPicAdapter picAdapter;
    CourseDetailsCommentsAdapter commentsAdapter;
    /**
     * Comment id sent as comment_id in both reply requests; set from the intent in initView and
     * overwritten with the server's commentId after each successful getData.
     */
    long replyHostId;
    KeyBoardFragment keyBoardFragment;
    /**
     * Starts at the host sentinel; replayFloorClick sets it to the tapped reply's item id and only
     * replayHostClick sets it back, so later publishes keep going to the last chosen floor until
     * then.
     */
    long replyFoolrId = TYPE_RPLEY_HOST;
    /**
     * Adapter position, with the header already subtracted, of the reply last chosen for a floor
     * reply.
     */
    int weiboCommentsPosition;
    CommentsPraiseAdapter userAdapter;
    /**
     * Id that getData requests; fixed in initView from the intent and not changed by later
     * responses.
     */
    long commentId;
    private ViewHolder headerHolder;
    /**
     * Shared handler for the header widgets; the praise and reply cases act on the current entity,
     * and the icon and name cases open the comment author's home page.
     */
    View.OnClickListener headerWidgetListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.comment_praise:
                    praiseComments(entity, (CheckedTextView) v);
                    break;
                case R.id.comment_reply:
                    replayHostClick();
                    break;
                case R.id.comment_user_icon:
                    UserHomeActivity.launch(context, entity.uid);
                    break;
                case R.id.comment_user_name:
                    UserHomeActivity.launch(context, entity.uid);
                    break;
                default:
            }
        }
    };

    /**
     * Returns without doing anything if the context or entity is null. The entity travels as a
     * Parcelable under KEY_PARAM with no action set, so onCreate draws it before refreshing;
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a new one.
     */
    public static void launch(Context context, CommentsEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent intent = new Intent(context, CommentsDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_PARAM, entity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Ids of zero or less are ignored. Setting DISP_ACTION makes onCreate skip initData and wait
     * for the server result before drawing the header.
     */
    public static void launch(Context context, long commentId) {
        if (commentId <= 0) {
            return;
        }
        Intent intent = new Intent(context, CommentsDetailsActivity.class);
        intent.putExtra(KEY_DOID, commentId);
        intent.setAction(DISP_ACTION);
        context.startActivity(intent);

    }

    /**
     * Builds the intent without starting it; besides the comment id it stores msgUid and msgTime,
     * and cancelBadageState later reads msgTime.
     */
    public static Intent generateIntent(Context context, int msgUid, long msgTime,
                                        long doid) {
        Intent newIntent = new Intent(context, CommentsDetailsActivity.class);
        newIntent.putExtra(KEY_DOID, doid);
        newIntent.putExtra(MSG_UID, msgUid);
        newIntent.putExtra(MSG_TIME, msgTime);
        newIntent.setAction(DISP_ACTION);
        newIntent.addCategory(Intent.CATEGORY_DEFAULT);
        return newIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_comments_details);
        initView();
        // On the id-only path entity is still null here, so initData can run only from getData's
        // success callback; the entity path draws at once and then fetches fresh data.
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            getData();
        } else {
            initData();
            getData();
        }
        cancelBadageState();
    }

    /**
     * Clears the badge and the notification tied to the MSG_TIME extra; launches made through
     * either launch method carry no such extra, so 0 is passed.
     */
    private void cancelBadageState() {
        super.cancelBadage(getIntent().getLongExtra(MSG_TIME, 0), badageActionsubscriber);
        super.cancalNotification("doing", getIntent().getLongExtra(MSG_TIME, 0), badageActionsubscriber);
    }

    private void initView() {
        if (TextUtils.equals(getIntent().getAction(), DISP_ACTION)) {
            // Both ids start from the same value; replyHostId may later be replaced by the
            // server's value, while commentId stays as it is.
            replyHostId = commentId = getIntent().getLongExtra(KEY_DOID, 0);
        } else {
            // The entity path needs the KEY_PARAM extra, because entity is dereferenced on the
            // next line.
            entity = getIntent().getParcelableExtra(KEY_PARAM);
            replyHostId = commentId = entity.commentId;
        }
        // The fragment is looked up in the inflated layout, so setContentView must run before
        // initView.
        keyBoardFragment = (KeyBoardFragment) getSupportFragmentManager().findFragmentById(R.id.keyBoardFragment);
        keyBoardFragment.setVoiceVisibility(View.GONE);
        keyBoardFragment.setOnPulishListener(new KeyBoardFragment.OnPulishListener() {
            @Override
            public void onPublish(InputDataEntity data) {
                // Routes the published input by replyFoolrId: the sentinel means a reply to the
                // comment itself, any other value a reply to that floor.
                if (replyFoolrId == TYPE_RPLEY_HOST)
                    replyCommentsHost(data);
                else
                    replyCommentsFloor(data);
            }
        });
        keyBoardFragment.closeKeyBoard();
        titlegoback = (ImageView) findViewById(R.id.title_goback);
        titlegoback.setOnClickListener(this);
        loding_progress = (ProgressBar) findViewById(R.id.iv_progress);
        actioninvite = (ImageView) findViewById(R.id.action_invite);

        actioninvite.setOnClickListener(this);

        ptrListView = (PullToRefreshListView) findViewById(R.id.listview);
        ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                getData();
            }
        });
        listView = ptrListView.getRefreshableView();
        // Any touch on the list closes the keyboard; returning false leaves scrolling and item
        // clicks to the list.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyBoardFragment.closeKeyBoard();
                return false;
            }
        });
        headerView = View.inflate(context, R.layout.header_comment_details, null);
        headerHolder = new ViewHolder(headerView);
        // The header is added as not selectable, so it takes no item clicks, but it still counts
        // in list positions, which is why onItemClick subtracts the header count. It is added
        // before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView, null, false);

        commentsAdapter = new CourseDetailsCommentsAdapter(context);
        listView.setAdapter(commentsAdapter);
        listView.setOnItemClickListener(this);

        picAdapter = new WeiboPicAdapter();
        headerHolder.gridviewPics.setAdapter(picAdapter);

        // Eight cells per row; with the praise adapter's LIMIT_NUM of 7, the eighth cell (position
        // 7) shows the total count instead of an avatar.
        headerHolder.gridviewPraise.setLayoutManager(new GridLayoutManager(context, 8));
        headerHolder.gridviewPraise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(context, false));

        // The adapter keeps commentId so that taps on the overflow cell open the full praise list
        // for this comment.
        userAdapter = new CommentsPraiseAdapter(commentId);
        headerHolder.gridviewPraise.setAdapter(userAdapter);

        headerHolder.commentPraise.setOnClickListener(headerWidgetListener);
        headerHolder.commentReply.setOnClickListener(headerWidgetListener);
        headerHolder.commentUserName.setOnClickListener(headerWidgetListener);
        headerHolder.commentUserIcon.setOnClickListener(headerWidgetListener);
        headerHolder.commentDelete.setOnClickListener(headerWidgetListener);
    }

    /**
     * Fills the header and reply list from entity, which must be non-null; it runs from onCreate
     * on the entity path and again after every successful getData.
     */
    private void initData() {
        Images.getInstance().displayHeader(entity.icon, headerHolder.commentUserIcon);
        headerHolder.commentUserName.setText("" + entity.username);
        headerHolder.commentDelete.setVisibility(View.GONE);
        headerHolder.commentTime.setText(TimeUtils.getStandardNoticeTimeStamp(entity.dateline));

        if (TextUtils.isEmpty(entity.location)) {
            headerHolder.location.setVisibility(View.GONE);
        } else {
            headerHolder.location.setVisibility(View.VISIBLE);
            headerHolder.location.setText(entity.location);
        }
        headerHolder.commentContent.setText(StringUtils.getEmojiPicStr(context, headerHolder.commentContent, "" + entity.message));
        headerHolder.commentMachine.setText("" + entity.mobiletype);

        headerHolder.commentPraise.setChecked(entity.ispraise == 1);
        // A positive count is shown as a number; a count of zero shows a fixed label instead.
        headerHolder.commentPraise.setText((entity.praisecount > 0) ? "" + entity.praisecount : "\u8d5e");

        // A null reply list is replaced with an empty one, so the adapter always receives a list.
        if (entity.reply == null) {
            entity.reply = new ArrayList<>();
        }
        commentsAdapter.bindData(true, entity.reply);

        List<String> picList = new ArrayList<>();
        if (entity.attachments != null) {
            for (CommentsEntity.AttachmentEntity attachment : entity.attachments) {
                if (attachment == null) continue;
                // contentflag 2: picture, 1: voice record
                if (attachment.contentflag == 2) {
                    picList.add(attachment.fileurl);
                } else if (attachment.contentflag == 1) {
                    // Only this branch touches the voice view, and it never hides it; if several
                    // voice attachments are present, the last one's time and url win.
                    headerHolder.weiboVoiceRecord.setVisibility(View.VISIBLE);
                    headerHolder.weiboVoiceRecord.setTime(attachment.timelen);
                    headerHolder.weiboVoiceRecord.setUrl(attachment.fileurl);
                }
            }
        }
        // The grid shows the small-image variants, while the gallery tap handler below opens the
        // full urls kept in picList.
        picAdapter.bindData(true, FileUtils.getNetSmallImage(picList));
        // One or two pictures give two columns, three or more give three; for example, four
        // pictures are laid out as three columns over two rows.
        headerHolder.gridviewPics.setNumColumns((picList.size() > 2) ? 3 : 2);
        // Each initData call installs a new listener that captures its own picList, so a refresh
        // swaps in the new urls.
        headerHolder.gridviewPics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!picList.isEmpty()) {
                    // The tapped grid position is used as the index into picList and becomes the
                    // gallery's starting picture.
                    String[] urls = (String[]) picList.toArray(new String[picList.size()]);
                    ImageGalleryActivity.show(context, urls, position);
                }
            }
        });

        // The praise section is hidden when nobody has praised the comment.
        headerHolder.weiboDispParise.setVisibility((entity.praiselist == null || entity.praiselist.isEmpty()) ? View.GONE : View.VISIBLE);
        userAdapter.bindData(true, entity.praiselist);
        // Passes the total praise count, which can be larger than the list, for the adapter's
        // overflow cell to show.
        userAdapter.setNumPriased(entity.praisecount);
    }

    /**
     * Requests the comment by commentId. A non-null result replaces entity and redraws everything
     * through initData, while a null result leaves the screen unchanged. onFinish ends the
     * pull-to-refresh and hides the progress bar whether the request succeeded or failed.
     */
    private void getData() {
        JsonObject js = new JsonObject();
        js.addProperty("comment_id", commentId);
        JVolleyUtils.getInstance().send("course_getcommentmsg", js, new RequestCallBack<CommentsEntity>() {

            @Override
            public void onStart() {
                super.onStart();
                loding_progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                if (responseInfo.result != null) {
                    entity = responseInfo.result;
                    // replyHostId follows the server's id, so later replies target the comment as
                    // returned.
                    replyHostId = entity.commentId;
                    initData();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError.code);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Also runs when the load did not come from a pull, such as the initial load or
                // the refresh after a floor reply.
                ptrListView.onRefreshComplete();
                loding_progress.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.action_invite:
                WeiboMasterActivity.launch(context);
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses any voice clip still playing when the screen leaves the foreground.
        SoundUtil.pauseAudio();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Converts the list position to an adapter position; for example, with one header the
        // first reply row is list position 1 and adapter position 0.
        replayFloorClick(position - listView.getHeaderViewsCount());
    }

    /**
     * Ignored until entity has loaded; switches routing back to the host and opens the keyboard
     * with a hint naming the comment's author.
     */
    public void replayHostClick() {
        if (entity == null) return;
        replyFoolrId = TYPE_RPLEY_HOST;
        keyBoardFragment.show(InputDataEntity.INPUTTYPE.TEXT, "" + context.getString(R.string.reply_to_person, "" + entity.username));
    }

    /**
     * userPosion is an adapter position; the reply's item id becomes replyFoolrId and is sent as
     * upid on publish.
     */
    public void replayFloorClick(int userPosion) {
        weiboCommentsPosition = userPosion;
        replyFoolrId = commentsAdapter.getItemId(userPosion);
        keyBoardFragment.show(InputDataEntity.INPUTTYPE.TEXT, "" + context.getString(R.string.reply_to_person, "" + commentsAdapter.getItemFloorName(userPosion)));

    }

    /**
     * Sends a reply to the comment itself. The text must pass checkCommentInfo first.
     */
    private void replyCommentsHost(InputDataEntity data) {
        if (data == null) return;
        if (!checkCommentInfo(data.getText().toString())) return;

        JsonObject js = new JsonObject();
        js.addProperty("username", "" + BaseApplication.getInstance().userName);
        js.addProperty("comment_id", replyHostId);
        // Text sends message with contentflag 0; voice sends the recorded file as Base64 content
        // with contentflag 1 and its length, matching the voice flag that initData reads from
        // attachments.
        switch (data.getInputtype()) {
            case TEXT:
                js.addProperty("message", data.getText() + "");
                js.addProperty("contentflag", 0);
                break;
            case VOICE:
                js.addProperty("content", "" + Base64Coder.FileToBase64(data.getPath()));
                js.addProperty("contentflag", 1);
                js.addProperty("timelen", data.getLen());
                break;
        }
        // On success the returned reply is appended to the list instead of reloading it; an
        // exception while adding is logged and swallowed, and broadUpdate is then skipped.
        JVolleyUtils.getInstance().send("course_replyhost", js, new RequestCallBack<CommentsEntity.ReplyEntity>() {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                if (responseInfo.result != null) {
                    try {
                        CommentsEntity.ReplyEntity commentsEntity = responseInfo.result;
                        commentsAdapter.addItem(commentsEntity);
                        broadUpdate();
                    } catch (Exception e) {
                        LogUtils.d("---->api desc error:" + e);
                    }

                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
            }
        });
    }

    /**
     * Same payload as a host reply plus upid. On success the whole comment is fetched again
     * instead of appending, so the nested reply appears where the server places it.
     */
    private void replyCommentsFloor(InputDataEntity data) {
        if (data == null) return;
        if (!checkCommentInfo(data.getText().toString())) return;

        JsonObject js = new JsonObject();
        js.addProperty("username", "" + BaseApplication.getInstance().userName);
        js.addProperty("comment_id", replyHostId);
        js.addProperty("upid", replyFoolrId);
        switch (data.getInputtype()) {
            case TEXT:
                js.addProperty("message", data.getText() + "");
                js.addProperty("contentflag", 0);
                break;
            case VOICE:
                js.addProperty("content", "" + Base64Coder.FileToBase64(data.getPath()));
                js.addProperty("contentflag", 1);
                js.addProperty("timelen", data.getLen());
                break;
        }
        JVolleyUtils.getInstance().send("course_reply", js, new RequestCallBack<CommentsEntity.ReplyEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                if (responseInfo.result != null) {
                    // broadUpdate posts the current entity right away, before getData's response
                    // replaces it.
                    getData();
                    broadUpdate();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                LogUtils.d("---->error:" + uError);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
            }
        });
    }

    /**
     * Posts the entity instance itself, marked ACTION_UPDATE, so subscribers receive the same
     * object this screen keeps changing; nothing is posted while entity is null.
     */
    private void broadUpdate() {
        if (entity == null) return;
        entity.setEventAction(BaseEntity.EventAction.ACTION_UPDATE);
        EventBus.getDefault().post(entity);
    }

    /**
     * Praise only ever adds: it returns early if the view is already checked or the entity is
     * already praised, so a second tap never takes a praise back. Checking the view in onStart
     * makes repeated taps during the request return early; a failure unchecks it.
     */
    private void praiseComments(final CommentsEntity entity, final CheckedTextView praiseTextView) {
        if (entity == null || praiseTextView.isChecked() || entity.ispraise == 1) return;
        JsonObject js = new JsonObject();
        js.addProperty("comment_id", entity.commentId);
        JVolleyUtils.getInstance().send("course_categroycommentpraise", js, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                praiseTextView.setChecked(true);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                entity.ispraise = 1;
                entity.praisecount = entity.praisecount + 1;
                if (entity.praiselist == null) {
                    entity.praiselist = new ArrayList<>();
                }
                CommentsEntity.PraiseEntity uEntity = new CommentsEntity.PraiseEntity();
                uEntity.icon = "" + BaseApplication.getInstance().userIcon;
                // userID is converted to the long uid through its string form.
                uEntity.uid = Long.valueOf("" + BaseApplication.getInstance().userID);
                uEntity.username = "" + BaseApplication.getInstance().userName;
                entity.praiselist.add(uEntity);

                // Shows the incremented count, for example 3 becomes 4.
                headerHolder.commentPraise.setText("" + entity.praisecount);
                headerHolder.weiboDispParise.setVisibility(View.VISIBLE);
                // The adapter's addItem skips an entry already in its list.
                userAdapter.addItem(uEntity);
                broadUpdate();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                praiseTextView.setChecked(false);
            }

        });
    }

    /**
     * Accepts lengths from 2 to 500 inclusive, counted in UTF-16 chars: a 1-char reply is rejected
     * with a toast, 500 chars pass, and 501 are rejected with a different toast.
     */
    private boolean checkCommentInfo(String text) {
        if (text.length() < 2) {
            showToast("\u56de\u590d\u5b57\u6570\u9700\u8981\u5927\u4e8e2\u5b57");
            return false;
        }
        if (text.length() > 500) {
            showToast("\u8bc4\u8bba\u5b57\u6570\u9700\u8981\u5c0f\u4e8e500\u5b57");
            return false;
        }
        return true;
    }

    /**
     * Holds the header's views, looked up once when the header is inflated.
     */
    static class ViewHolder {
        RoundedImageView commentUserIcon;
        TextView commentUserName;
        ImageView commentDelete;
        TextView commentTime;
        AudioView weiboVoiceRecord;
        TextView location;
        EmojiTextView commentContent;
        BlankTouchGridView gridviewPics;
        TextView commentMachine;
        CheckedTextView commentPraise;
        TextView commentReply;
        RecyclerView gridviewPraise;
        LinearLayout weiboDispParise;

        ViewHolder(View view) {
            this.commentUserIcon = (RoundedImageView) view.findViewById(R.id.comment_user_icon);
            this.commentUserName = (TextView) view.findViewById(R.id.comment_user_name);
            this.commentDelete = (ImageView) view.findViewById(R.id.comment_delete);
            this.commentTime = (TextView) view.findViewById(R.id.comment_time);
            this.location = (TextView) view.findViewById(R.id.location);
            this.weiboVoiceRecord = (AudioView) view.findViewById(R.id.weibo_voice_record);
            this.commentContent = (EmojiTextView) view.findViewById(R.id.comment_content);
            this.gridviewPics = (BlankTouchGridView) view.findViewById(R.id.gridview_pics);
            this.commentMachine = (TextView) view.findViewById(R.id.comment_machine);
            this.commentPraise = (CheckedTextView) view.findViewById(R.id.comment_praise);
            this.commentReply = (TextView) view.findViewById(R.id.comment_reply);
            this.gridviewPraise = (RecyclerView) view.findViewById(R.id.gridview_praise);
            this.weiboDispParise = (LinearLayout) view.findViewById(R.id.weibo_disp_parise);
        }
    }
}
