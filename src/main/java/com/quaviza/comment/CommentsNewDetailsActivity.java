/*
 * Shows one comment thread and lets the user reply either to a main comment or to a reply inside
 * it. The passed entity is drawn at once, and getData then reloads it from the server as
 * course_getcommentmsg and rebinds the list. The reply buttons in the adapter set shared state
 * through replayHostClick and replayFloorClick: the target comment id, the floor reply id and the
 * list positions. The publish button then reads that state to pick course_replyhost or
 * course_reply. When the soft keyboard closes, the reply target resets to the main author.
 */
package com.quaviza.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.adapter.CourseCommentAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityCommentsDetailsNewBinding;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.util.LogUtils;

import java.util.Collections;

public class CommentsNewDetailsActivity extends BaseActivity implements
        CourseCommentAdapter.OnReplyClickListener,
        BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Does nothing when either argument is null. SINGLE_TOP reuses an instance already on top of
     * the stack instead of stacking another.
     */
    public static void launch(Context context, CommentsEntity entity) {
        if (context == null || entity == null) {
            return;
        }
        Intent intent = new Intent(context, CommentsNewDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("commentsEntity", (Parcelable) entity);
        context.startActivity(intent);
    }

    private ActivityCommentsDetailsNewBinding binding;
    //回复评论类型
    private static final int TYPE_REPLY_HOST = 0; //回复主评论
    private CourseCommentAdapter commentAdapter;
    private CommentsEntity commentsEntity;
    /**
     * 默认回复主评论id
     */
    private long replyHostId;
    /**
     * 默认为0  不为0   则回复楼层评论
     */
    private long replyFoolrId;
    /**
     * 回复楼层评论时，主评论在列表中的位置，方便动态添加到列表中
     */
    private int commentsPosition;
    /**
     * 回复楼层评论时，楼层的评论在列表中的位置，方便动态添加到列表中
     */
    private int userCommentsPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityCommentsDetailsNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleContent.setText("评论详情");
        // The entity is used right away below, so the launcher must always supply it.
        commentsEntity = getIntent().getParcelableExtra("commentsEntity");
        replyHostId = commentsEntity.commentId;
        binding.etContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
        commentAdapter = new CourseCommentAdapter(this);
        binding.recyclerView.setAdapter(commentAdapter);
        // The passed comment is shown before the network reload, so the screen is not empty while
        // it loads.
        commentAdapter.bindData(true, Collections.singletonList(commentsEntity));
        //事件： item点击+回复按钮点击
        commentAdapter.setOnItemClickListener(this);
        commentAdapter.addOnItemChildClickListener(this);
        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // The input bar is moved up by the keyboard height when the keyboard opens, and back to 0
        // when it closes.
        SoftKeyboardStateHelper helper = new SoftKeyboardStateHelper(binding.rootView);
        helper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                binding.etContent.setCursorVisible(true);
                binding.etContent.requestFocus();
                binding.realInputLayout.setTranslationY(-keyboardHeightInPx);
            }

            @Override
            public void onSoftKeyboardClosed() {
                // The hint and the reply target go back to the main author.
                onInputClose();
                binding.etContent.setCursorVisible(false);
                binding.etContent.clearFocus();
                binding.realInputLayout.setTranslationY(0);
            }
        });
        commentAdapter.setOnReplyClickListener(this);

        binding.recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the list still scrolls while the
                // keyboard is dismissed.
                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                return false;
            }
        });

        getData();
        binding.backBtn.setOnClickListener(this::onViewClicked);
        binding.btPublish.setOnClickListener(this::onViewClicked);
    }

    public void onInputClose() {
        // A floor id of 0 sends the next publish back down the main-comment path.
        replyFoolrId = 0;
        binding.etContent.setHint("" + getString(R.string.reply_to_person, "" + commentsEntity.username));
    }

    /**
     * Reloads the thread by comment id. On success it rebinds the list with the fresh entity and
     * refreshes replyHostId from it. The progress dialog is closed in success, failure and finish
     * alike.
     */
    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("comment_id", commentsEntity.commentId);
        JVolleyUtils.getInstance().send("course_getcommentmsg", object, new RequestCallBack<CommentsEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                showProgressDialog();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity> responseInfo) {
                closeProgressDialog();
                if (responseInfo.result != null) {
                    if (commentsEntity != null) {
                        commentAdapter.bindData(true, Collections.singletonList(responseInfo.result));
                    }
                    commentsEntity = responseInfo.result;
                    replyHostId = commentsEntity.commentId;
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                closeProgressDialog();
                LogUtils.d("---->error:" + error.code);
            }

            @Override
            public void onFinish(boolean isSucess) {
                super.onFinish(isSucess);
                closeProgressDialog();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                finish();
                break;
            case R.id.bt_publish:
                // The choice of path depends only on replyFoolrId, which is set by
                // replayFloorClick and cleared by replayHostClick and onInputClose.
                if (replyFoolrId == 0) {
                    replyCommentsHost();
                } else {
                    replyCommentsFloor();
                }
                break;

        }
    }

    //回复主评论
    private void replyCommentsHost() {
        String content = binding.etContent.getText().toString();
        // checkCommentInfo returns true to block the send. It has already shown a toast by then.
        if (checkCommentInfo(content)) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("username", "" + BaseApplication.getInstance().userName);
        object.addProperty("comment_id", replyHostId);
        // The message is read from the field again here rather than from content. Both hold the
        // same text at this point.
        object.addProperty("message", "" + binding.etContent.getText());
        object.addProperty("contentflag", 0);
        JVolleyUtils.getInstance().send("course_replyhost", object, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                if (responseInfo.result != null) {
                    binding.etContent.setText("");
                    SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                    if (responseInfo.result != null) {
                        try {
                            // The new reply is inserted under the main comment at
                            // commentsPosition, which stays 0 until a reply button sets it.
                            // Adapter errors are only logged, so a failed insert leaves the list
                            // unchanged.
                            commentAdapter.addItemComment(commentsPosition, responseInfo.result);
                        } catch (Exception e) {
                            LogUtil.d("---->api desc error:" + e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
            }

            @Override
            public void onFinish(boolean isSucess) {
                super.onFinish(isSucess);
            }
        });
    }

    //回复楼层
    private void replyCommentsFloor() {
        String content = binding.etContent.getText().toString();
        if (checkCommentInfo(content)) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("username", BaseApplication.getInstance().userName);
        object.addProperty("comment_id", replyHostId);
        // upid carries the reply being answered, while comment_id still names its main comment.
        object.addProperty("upid", replyFoolrId);
        object.addProperty("message", content);
        object.addProperty("contentflag", 0);
        JVolleyUtils.getInstance().send("course_reply", object, new RequestCallBack<CommentsEntity.ReplyEntity>() {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                // Unlike the main-comment path, the input is cleared even when the result is null.
                binding.etContent.setText("");
                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
                if (responseInfo.result != null) {
                    try {
                        // The reply is inserted using both positions saved by replayFloorClick.
                        commentAdapter.addItemComment(commentsPosition, userCommentsPosition, responseInfo.result);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                LogUtils.d("---->error:" + error);
            }

            @Override
            public void onFinish(boolean isSucess) {
                super.onFinish(isSucess);
            }
        });
    }

    /**
     * Accepts lengths from 2 to 500 inclusive. For example, "a" (1) fails, "ok" (2) passes, 500
     * characters pass and 501 fail.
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

    @Override
    public void replayHostClick(int clickType, int position) {
        commentsPosition = position;
        LogUtil.d("---->click:" + clickType + "  pos:" + position);
        // A null item leaves the earlier target in place, but commentsPosition has already been
        // updated.
        if (commentAdapter.getItem(position) != null) {
            CommentsEntity entity = commentAdapter.getItem(position);
            replyHostId = entity.commentId;
            replyFoolrId = 0;
            binding.etContent.setText("");
            binding.etContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + entity.username));

            if (clickType == TYPE_REPLY_HOST) {
                SystemUtils.hideSoftKeyBoard(getThis(), binding.etContent);
            } else if (clickType == TYPE_REPLY_HOST + 1) {
                binding.etContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getThis(), binding.etContent);
            }
        }
    }


    @Override
    public void replayFloorClick(int commentsPosition, int userPosition) {
        LogUtil.d("---->click:" + commentsPosition + " " + userPosition);
        this.commentsPosition = commentsPosition;
        this.userCommentsPosition = userPosition;
        if (commentAdapter.getItem(commentsPosition) != null) {
            CommentsEntity commentsEntitys = commentAdapter.getItem(commentsPosition);
            replyHostId = commentsEntitys.commentId;
            if (commentAdapter.getItemComment(commentsPosition, userPosition) instanceof CommentsEntity.ReplyEntity) {
                CommentsEntity.ReplyEntity replyEntity = (CommentsEntity.ReplyEntity) commentAdapter.getItemComment(commentsPosition, userPosition);
                // A nonzero replyid here makes the next publish take the floor path.
                replyFoolrId = replyEntity.replyid;
                binding.etContent.requestFocus();
                binding.etContent.setText("");
                binding.etContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + replyEntity.username));

                binding.etContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getThis(), binding.etContent);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder viewHolder, View view, int position) {
    }
}
