/*
 * Shows one note comment and its replies in a single-item list, and lets the signed-in user reply
 * either to a comment or to a reply nested inside it. The entity arrives as a Parcelable extra and
 * is shown at once. It is then refreshed from the comment_getnewscommentmsg request, both on
 * create and on pull-to-refresh. Adapter click callbacks set the reply target in replyHostId,
 * replyFloorId and the two position fields. The publish button checks replyFloorId to choose
 * between the host reply request and the floor reply request, and a returned reply is inserted
 * into the adapter at the stored positions. Closing the keyboard switches the target back to a
 * host reply.
 */
package com.quaviza.activity.articles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.adapter.BaseContentNotesAdapter;
import com.quaviza.activity.articles.adapter.T34Adapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityNotesDetailsBinding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.Collections;

/**
 * Registers itself as the adapter's reply listener, so the adapter's reply clicks arrive in
 * replayHostClick and replayFloorClick.
 */
public class NotesDetailsActivity extends BaseActivity implements BaseContentNotesAdapter.OnReplyClickListener {

    private static final int TYPE_REPLY_HOST = 0;
    private ActivityNotesDetailsBinding binding;
    private T34Adapter commentAdapter;

    /**
     * Returns without starting anything when the login check fails or either argument is null.
     * SINGLE_TOP reuses an instance already on top instead of stacking a second one. The cast
     * requires CommentsEntity to implement Parcelable, otherwise it throws ClassCastException.
     */
    public static void launch(Context context, CommentsEntity commentsEntity) {
        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
        if (context == null || commentsEntity == null) return;
        Intent intent = new Intent(context, NotesDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentsEntity", (Parcelable) commentsEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotesDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("笔记详情");
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.btPublish.setOnClickListener(this::onViewClicked);
        // Without an entity there is nothing to show or reply to, so the activity finishes before
        // any field that depends on it is read.
        commentsEntity = getIntent().getParcelableExtra("commentsEntity");
        if (commentsEntity == null) {
            finish();
            return;
        }
        // Makes a publish with no prior reply click target the note itself as a host reply,
        // because replyFloorId is still 0.
        replyHostId = commentsEntity.commentId;
        binding.etContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
        commentAdapter = new T34Adapter(this, commentsEntity.skip_type);
        binding.recyclerView.setAdapter(commentAdapter);
        // Shows the passed entity straight away so the list is not empty while getData is still
        // loading.
        commentAdapter.bindData(true, Collections.singletonList(commentsEntity));
        // Pull-to-refresh reloads the single entity; load-more does nothing because the list never
        // holds more than this one item.
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Lifts the input bar by the keyboard height so the bar stays visible. When the keyboard
        // closes, the bar drops back and the reply target resets through onInputClose.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(binding.getRoot());
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                binding.etContent.setCursorVisible(true);
                binding.etContent.requestFocus();
                binding.realInputLayout.setTranslationY(-keyboardHeightInPx);
            }

            @Override
            public void onSoftKeyboardClosed() {
                onInputClose();
                binding.etContent.setCursorVisible(false);
                binding.etContent.clearFocus();
                binding.realInputLayout.setTranslationY(0);

            }
        });
        commentAdapter.setOnReplyClickListener(this);
        // Returning false hides the keyboard on any touch without consuming the event, so
        // scrolling and item clicks still work.
        binding.recyclerView.setOnTouchListener((view, motionEvent) -> {
            SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
            return false;
        });
        getData();
    }

    @Override
    public void onClickNotes() {

    }

    /**
     * Setting replyFloorId to 0 makes the next publish a host reply. replyHostId keeps whatever
     * comment was last chosen, while the hint goes back to the note author's name.
     */
    public void onInputClose() {
        replyFloorId = 0;
        binding.etContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
    }

    /**
     * Requests the entity by commentsEntity.commentId. A non-null result replaces the adapter's
     * single item and resets replyHostId to that entity, which overrides any host chosen through
     * replayHostClick. A null result leaves both the list and the target as they were.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", commentsEntity.commentId);
        JVolleyUtils.getInstance().send("comment_getnewscommentmsg", jsonObject, new RefreshRequestCallBack<CommentsEntity>(binding.srLayout) {

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                if (responseInfo.result != null) {
                    if (NotesDetailsActivity.this.commentsEntity != null) {
                        commentAdapter.bindData(true, Collections.singletonList(responseInfo.result));
                    }
                    NotesDetailsActivity.this.commentsEntity = responseInfo.result;
                    replyHostId = NotesDetailsActivity.this.commentsEntity.commentId;
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                closeProgressDialog();
            }
        });

    }

    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * A replyFloorId of 0 means no nested reply is targeted, so the click goes to the host reply
     * path. Any other value goes to the floor reply path.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                finish();
                break;
            case R.id.bt_publish:
                if (replyFloorId == 0) {
                    replyCommentsHost();
                } else {
                    replyCommentsFloor();
                }
                break;
        }
    }

    /**
     * replyHostId is sent as comment_id. replyFloorId is a reply's replyid, sent as upid, and 0
     * means no reply is selected.
     */
    private long replyHostId;
    private long replyFloorId;

    /**
     * Validates the text, then posts the username, the target comment id and the message. On
     * success the input is cleared and the keyboard hidden. A returned reply is inserted under the
     * item at commentsPosition; if none is returned, the whole entity is reloaded.
     */
    private void replyCommentsHost() {
        Editable text = binding.etContent.getText();
        if (text == null) return;
        // checkCommentInfo returns true when the text must be rejected, so the request is skipped
        // and a toast is already shown.
        if (checkCommentInfo(text.toString())) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", "" + BaseApplication.getInstance().userName);
        jsonObject.addProperty("comment_id", replyHostId);
        jsonObject.addProperty("message", "" + binding.etContent.getText());
        JVolleyUtils.getInstance().send("comment_newsreplyhost", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {

                binding.etContent.setText("");

                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                if (responseInfo.result != null) {
                    try {
                        // commentsPosition starts at 0, the position of the note itself in this
                        // single-item list. Any exception from the adapter insert is swallowed, so
                        // the new reply just does not appear until the next refresh.
                        commentAdapter.addItemComment(commentsPosition, responseInfo.result);
                    } catch (Exception e) {
                    }
                } else {
                    getData();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
            }
        });
    }

    /**
     * These positions are set by the adapter click callbacks: the adapter position of the host
     * comment, and the index of the clicked reply inside it. The reply paths use them to place the
     * new reply.
     */
    private int commentsPosition;
    private int userCommentsPosition;
    private CommentsEntity commentsEntity;


    /**
     * 回复楼层评论
     */
    private void replyCommentsFloor() {
        // Same flow as replyCommentsHost, except the request also carries upid, so the server
        // attaches the message under the chosen reply. The insert uses both stored positions.
        Editable text = binding.etContent.getText();
        if (text == null) return;
        String content = text.toString();
        if (checkCommentInfo(content)) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("username", BaseApplication.getInstance().userName);
        jsonObject.addProperty("comment_id", replyHostId);
        jsonObject.addProperty("upid", replyFloorId);
        jsonObject.addProperty("message", content);
        JVolleyUtils.getInstance().send("comment_newsreply", jsonObject, new RequestCallBack<CommentsEntity.ReplyEntity>() {

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {

                binding.etContent.setText("");

                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                if (responseInfo.result != null) {
                    try {
                        commentAdapter.addItemComment(commentsPosition, userCommentsPosition, responseInfo.result);
                    } catch (Exception e) {
                    }
                } else {
                    getData();
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
            }
        });
    }

    /**
     * Length is counted in UTF-16 chars, and the accepted range is 2 to 500 inclusive. For
     * example, "a" (length 1) and a 501-char text are refused with a toast, while texts of length
     * 2 and 500 pass.
     */
    private boolean checkCommentInfo(String content) {
        if (content.length() < 2) {
            showToast("回复字数需要大于2字");
            return true;
        }
        if (content.length() > 500) {
            showToast("评论字数需要小于500字");
            return true;
        }
        return false;
    }


    /**
     * 回复楼主的评论
     */
    @Override
    public void replayHostClick(int type, int position) {
        // The position is stored before the null check, so even a click on an empty slot updates
        // commentsPosition.
        commentsPosition = position;
        LogUtil.d("---->click:" + type + "  pos:" + position);
        if (commentAdapter.getItem(position) == null) return;
        // Assumes that the adapter item at a host position is a CommentsEntity; any other type
        // would throw ClassCastException here.
        CommentsEntity commentsEntity = (CommentsEntity) commentAdapter.getItem(position);
        replyHostId = commentsEntity.commentId;
        // Clearing replyFloorId routes the next publish to replyCommentsHost.
        replyFloorId = 0;
        binding.etContent.setText("");
        binding.etContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + commentsEntity.username));
        // type 0 hides the keyboard and type 1 opens it for typing. Any other value leaves the
        // keyboard as it is.
        if (type == 0) {
            SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
        } else if (type == 1) {
            binding.etContent.requestFocus();
            SystemUtils.showSoftKeyBoard(getThis(), binding.etContent);
        }
    }

    /**
     * 回复楼层
     */
    @Override
    public void replayFloorClick(int floorPosition, int userPosition) {
        LogUtil.d("---->click:" + floorPosition + " " + userPosition);
        // Positions and the host id are updated before the reply type is checked. If the nested
        // item is not a ReplyEntity, the method returns with the new host id but the previous
        // replyFloorId.
        commentsPosition = floorPosition;
        userCommentsPosition = userPosition;
        if (commentAdapter.getItem(floorPosition) == null) return;
        replyHostId = ((CommentsEntity) commentAdapter.getItem(floorPosition)).commentId;
        if (!(commentAdapter.getItemComment(floorPosition, userPosition) instanceof CommentsEntity.ReplyEntity))
            return;
        CommentsEntity.ReplyEntity replyEntity = (CommentsEntity.ReplyEntity) commentAdapter.getItemComment(floorPosition, userPosition);
        // A non-zero replyid makes the next publish go through replyCommentsFloor. A replyid of 0
        // would route it as a host reply.
        replyFloorId = replyEntity.replyid;
        binding.etContent.requestFocus();
        binding.etContent.setText("");
        binding.etContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + replyEntity.username));
        binding.etContent.requestFocus();
        SystemUtils.showSoftKeyBoard(getThis(), binding.etContent);
    }
}
