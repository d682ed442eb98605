/*
 * Shows a paged list of comments for a course and lets the user reply either to a comment or to a
 * reply nested under it. The catid, videoId and typeFlag intent extras are sent with every list
 * request and passed on to the new-comment screen. Pull-to-refresh and load-more both go through
 * getData, which keeps pageIndex in step with the pages the list has loaded. Tapping reply stores
 * the target ids and adapter positions in fields, and the publish button reads them to choose the
 * request and to place the returned reply. EventBus events add, remove or update comments while
 * the screen is alive.
 */
package com.quaviza.activity.course.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.emoji.EmojiEditText;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.KeyboardListenRelativeLayout;
import com.quaviza.widget.PraiseCheckLayout;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程评论
 */
public class CourseCommentActivity extends BaseActivity implements View.OnClickListener,CourseCommentAdapter.OnReplyClickListener, OSCBaseRecyclerAdapter.OnItemClickListener{

    /**
     * Page number starting at 1. A refresh resets it to 1, load-more raises it before the request,
     * and a failed load-more lowers it again so the same page is asked for next time.
     */
    private int pageIndex;
    private CourseCommentAdapter adapter;
    TextView titleContent;
    ImageView titleGoBack;
    RecyclerView recyclerView;
    RecyclerRefreshLayout srlLayout;
    LinearLayout sendComments;
    CheckBox rbVoice;
    EmojiEditText etContent;
    PraiseCheckLayout openVoiceLayout;
    CheckedTextView btPublish;
    LinearLayout weiboRealInputLayout;
    KeyboardListenRelativeLayout keyboardRelativeLayout;

    /**
     * The three extras are read back from the intent whenever a request is built or the
     * new-comment screen is opened, rather than being copied into fields.
     */
    public static void launch(Context context, long catid, int videoId, int typeFlag ) {
        Intent intent = new Intent(context, CourseCommentActivity.class);
        intent.putExtra("catid", catid);
        intent.putExtra("videoId", videoId);
        intent.putExtra("typeFlag", typeFlag);
        context.startActivity(intent);
    }
    /**
     * Used when there is no video, so vid is sent as 0.
     */
    public static void launch(Context context, long catid , int typeFlag ) {
        launch(context, catid, 0, typeFlag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_comment);

        titleContent = (TextView) findViewById(R.id.title_content);
        titleGoBack = (ImageView) findViewById(R.id.title_goback);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        srlLayout = (RecyclerRefreshLayout) findViewById(R.id.srl_layout);
        sendComments = (LinearLayout) findViewById(R.id.sendComments);
        rbVoice = (CheckBox) findViewById(R.id.rb_voice);
        etContent = (EmojiEditText) findViewById(R.id.et_content);
        openVoiceLayout = (PraiseCheckLayout) findViewById(R.id.open_voice_layout);
        btPublish = (CheckedTextView) findViewById(R.id.bt_publish);
        weiboRealInputLayout = (LinearLayout) findViewById(R.id.weibo_real_input_layout);
        keyboardRelativeLayout = (KeyboardListenRelativeLayout) findViewById(R.id.keyboardRelativeLayout);

        titleContent.setText("课程评论");
        titleGoBack.setOnClickListener(this);
        initView();

    }

    private void initView() {
        // Registration here is matched by the unregister in onDestroy; without it, events posted
        // after the screen closes would still reach this activity.
        EventBus.getDefault().register(this);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(ItemDecorationUtils.getCommFullDivider(context, false));
        // typeFlag falls back to 0 when the extra is missing. The same default is used for every
        // request.
        adapter = new CourseCommentAdapter(context , getIntent().getIntExtra("typeFlag", 0));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        srlLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // The page is raised before getData(false) runs, so the request body carries the
                // new value, e.g. 1 becomes 2.
                pageIndex++;
                getData(false);
            }
        });
        sendComments.setOnClickListener(this);
        btPublish.setOnClickListener(this);
        sendComments.setVisibility(View.VISIBLE);
        weiboRealInputLayout.setVisibility(View.GONE);
        adapter.setOnReplyClickListener(this);
        // Any touch on the list closes the reply input and the keyboard. Returning false lets the
        // list still scroll and deliver item clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(getThis(), etContent);
                return false;
            }
        });
        // Starts the first load through onRefreshing, which calls getData(true).
        srlLayout.onRefresh();
    }

    private void getData(final boolean isRefresh) {

        // The reset happens before the body is built, so a refresh after paging to page 3 asks for
        // page 1 again.
        if (isRefresh) {
            srlLayout.setRefreshing(true);
            pageIndex = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("PageIndex", pageIndex);
        object.addProperty("catid", getIntent().getLongExtra("catid" ,0));
        object.addProperty("vid", getIntent().getIntExtra("videoId" ,0));
        object.addProperty("type_flag", getIntent().getIntExtra("typeFlag" ,0));

        JVolleyUtils.getInstance().send("course_categroycommentlist", object, new RequestCallBack<ArrayList<CommentsEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<CommentsEntity>> info) {
                try {
                    srlLayout.onComplete();
                    if (isRefresh) {
                        // The list is cleared only after a successful refresh, so a failed refresh
                        // keeps the old comments on screen.
                        adapter.clear();
                    }
                    adapter.addAll(info.result);
                    // A full page is taken to be 20 items. For example, 20 returned items means
                    // more may follow, while 13 items, or a null result, ends paging.
                    srlLayout.mHasMore = info.result != null && info.result.size() >= 20;
                    // State 2 is used while more pages may exist and 1 once the list is complete.
                    adapter.setState(srlLayout.mHasMore ? 2 : 1, true);
                } catch (Exception e) {
                    LogUtils.d("----->exe:" + e);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Undoes the increment from onLoadMore. A refresh needs no undo because it always
                // asks for page 1.
                if (!isRefresh) {
                    pageIndex--;
                }
                srlLayout.onComplete();
                adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_ERROR, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.sendComments:
                SendCommentsActivity.launch(this, getIntent().getLongExtra("catid" ,0),
                        getIntent().getIntExtra("videoId" ,0),
                        getIntent().getIntExtra("typeFlag" ,0));
                break;
            case R.id.bt_publish:
                // replyFoolrId holds TYPE_RPLEY_HOST after a tap on a top-level comment, and
                // otherwise the id of the nested reply being answered.
                if (replyFoolrId == TYPE_RPLEY_HOST) {
                    replyCommentsHost();
                } else {
                    replyCommentsFloor();
                }
                break;
        }
    }

    private void replyCommentsHost() {
        // Text shorter than 2 or longer than 500 characters stops here with a toast, and nothing
        // is sent.
        if (!checkCommentInfo("" + etContent.getText().toString())) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("username", "" + BaseApplication.getInstance().userName);
        // replyHostId is the id of the top-level comment, set by the last replayHostClick or
        // replayFloorClick.
        object.addProperty("comment_id", replyHostId);
        object.addProperty("message", "" + etContent.getText());
        object.addProperty("contentflag", 0);

        JVolleyUtils.getInstance().send("course_replyhost", object, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> info) {
                // On success the input is cleared and hidden before the new reply is shown.
                etContent.setText("");
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(getThis(), etContent);
                if (info != null) {
                    try {
                        // The reply is inserted under the comment at the position saved when reply
                        // was tapped. An adapter exception is only logged.
                        adapter.addItemComment(commentsPosition, info.result);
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
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }
        });
    }

    /**
     * Sends the same fields as a host reply, plus upid, which is the id of the reply being
     * answered.
     */
    private void replyCommentsFloor() {

        if (!checkCommentInfo("" + etContent.getText().toString())) {
            return;
        }
        JsonObject object = new JsonObject();

        object.addProperty("message", etContent.getText().toString());
        object.addProperty("contentflag", 0);
        object.addProperty("username", "" + BaseApplication.getInstance().userName);
        object.addProperty("comment_id", replyHostId);
        object.addProperty("upid", replyFoolrId);

        JVolleyUtils.getInstance().send("course_reply", object, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> info) {
                etContent.setText("");
                weiboRealInputLayout.setVisibility(View.GONE);
                SystemUtils.hideSoftKeyBoard(getThis(), etContent);
                if (info.result != null) {
                    try {
                        // Both saved positions are passed: the comment's place in the list and the
                        // reply's place inside that comment.
                        adapter.addItemComment(commentsPosition, userCommentsPosition, info.result);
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
     * Length is counted in Java chars, so each Chinese character counts as 1. The accepted range
     * is 2 to 500 inclusive; for example, 1 character is rejected and 500 is accepted.
     */
    private boolean checkCommentInfo(String s) {
        if (s.length() < 2) {
            showToast("回复字数需要大于2字");
            return false;
        }
        if (s.length() > 500) {
            showToast("评论字数需要小于500字");
            return false;
        }
        return true;
    }

    /**
     * A marker stored in replyFoolrId that sends the publish action to replyCommentsHost.
     */
    private static final int TYPE_RPLEY_HOST = -100;
    /**
     * These four fields pass the reply target from the click callbacks to the publish handlers.
     * Each new tap overwrites them.
     */
    private int commentsPosition;
    private long replyFoolrId;
    private int userCommentsPosition;
    private long replyHostId;

    @Override
    public void replayHostClick(int actionType, int position) {
        commentsPosition = position;
        LogUtils.d("---->click:" + actionType + "  pos:" + position);
        if (adapter.getItem(position) != null) {
            CommentsEntity item = adapter.getItem(position);
            if (item != null) {
                weiboRealInputLayout.setVisibility(View.VISIBLE);
                replyHostId = item.commentId;
                // Marks the next publish as a reply to the comment itself.
                replyFoolrId = TYPE_RPLEY_HOST;
                etContent.setText("");
                // The old text is cleared and the hint names the person being answered.
                etContent.setHint("" + context.getString(R.string.reply_to_person, "" + item.username));
                if (actionType == 0) {
                    SystemUtils.hideSoftKeyBoard(getThis(), etContent);
                } else if (actionType == 1) {
                    etContent.requestFocus();
                    SystemUtils.showSoftKeyBoard(getThis(), etContent);
                }
            }
        }
    }

    @Override
    public void replayFloorClick(int position, int userPosition) {
        LogUtils.d("---->click:" + position + " " + userPosition);
        commentsPosition = position;
        // Both positions are saved before any check, so they change even when the input is not
        // opened.
        userCommentsPosition = userPosition;
        if (adapter.getItem(position) != null) {
            CommentsEntity item = adapter.getItem(position);
            if (item != null) {
                replyHostId = item.commentId;
                // The input opens only when the entry at that position is a ReplyEntity. Otherwise
                // replyHostId is updated but replyFoolrId keeps its earlier value.
                if (adapter.getItemComment(position, userPosition) instanceof CommentsEntity.ReplyEntity) {
                    CommentsEntity.ReplyEntity itemComment = (CommentsEntity.ReplyEntity) adapter.getItemComment(position, userPosition);
                    replyFoolrId = itemComment.replyid;
                    weiboRealInputLayout.setVisibility(View.VISIBLE);
                    etContent.requestFocus();
                    etContent.setText("");
                    etContent.setHint("" + context.getString(R.string.reply_to_person, "" + itemComment.username));
                    etContent.requestFocus();
                    SystemUtils.showSoftKeyBoard(getThis(), etContent);
                }
            }
        }
    }

    /**
     * Events arrive on the main thread, so the adapter can be changed directly. Null events are
     * ignored, and added comments go to the top of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommentsEntity entity) {
        if (entity != null) {
            switch (entity.getEventAction()) {
                case ACTION_ADD: {
                    adapter.addItem(0, entity);
                    break;
                }
                case ACTION_DEL: {
                    adapter.removeItem(entity);
                    break;
                }
                case ACTION_UPDATE: {
                    adapter.updateItem(entity);
                    break;
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and balances the register call in initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position, long itemId) {
        // Opens the detail screen for the tapped comment; a null item is skipped.
        CommentsEntity item = adapter.getItem(position);
        if (item == null) return;
        CommentsDetailsActivity.launch(context, item);
    }
}
