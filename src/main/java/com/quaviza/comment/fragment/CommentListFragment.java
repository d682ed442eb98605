/*
 * Shows a paged list of comments for one target id and type flag, loaded from
 * "comment_commentlist" 20 rows at a time, with pull-to-refresh and load-more, and lets the user
 * reply inline to a comment's author or to a reply under it. The arguments are read in onCreate,
 * the views are bound in onCreateView, and initView (run from onActivityCreated) wires the
 * adapter, keyboard and refresh listeners and loads page 1. The adapter's reply callbacks store
 * the reply target in replyHostId, replyFloorId and the two position fields, and the publish
 * button later reads them to pick the host or floor reply request. EventBus comment events add,
 * remove or update rows between registration in initView and unregistration in onDestroy.
 */
package com.quaviza.comment.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.comment.CommentsNewDetailsActivity;
import com.quaviza.comment.SendCommentsActivity;
import com.quaviza.comment.adapter.CourseCommentAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.evbedor.lib.utils.SoftKeyboardStateHelper;
import com.evbedor.lib.widget.RecyclerRefreshLayout;
import com.lidroid.xutils.util.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentListFragment extends BaseFragment implements
        BaseRecyclerAdapter.OnItemClickListener,
        View.OnClickListener, CourseCommentAdapter.OnReplyClickListener,
        BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * Set true just before the first load in initView and false on a pull-to-refresh.
     */
    public boolean isCache;
    EditText mEtContent;
    CheckedTextView mBtPublish;
    RecyclerView mRecyclerView;
    LinearLayout mRealInputLayout;
    RecyclerRefreshLayout mSrlLayout;
    View mRootView;
    View mNoData;
    /**
     * Height in px, taken once in onCreate and subtracted when itemDiff is measured.
     */
    private int virtualBarHeight;
    public boolean softWindowIsShow = false;

    private CourseCommentAdapter adapter;
    ActivityCallBack callBack;
    /**
     * Sent as "type_flag" and passed to SendCommentsActivity together with commentId, which is
     * sent as "from_id".
     */
    private int typeFlag;
    private String commentId;
    /**
     * One-based page to request next; it is reset to 1 on refresh and advanced only after a
     * non-empty page arrives.
     */
    private int pageIndex;
    /**
     * commentId of the top-level comment that the next reply goes under.
     */
    private long replyHostId;
    /**
     * replyid of the targeted child reply, or TYPE_REPLY_HOST when the reply goes to the comment's
     * author; onClick uses this to choose the request.
     */
    private long replyFloorId;
    private int commentsPosition;
    private int userCommentsPosition;
    /**
     * Sentinel stored in replyFloorId by replayHostClick to route publish to replyCommentsHost.
     */
    private static final int TYPE_REPLY_HOST = -100;

    /**
     * Optional contract for the host activity, used to hide its own bottom view while the inline
     * input bar is shown and to restore it afterwards.
     */
    public interface ActivityCallBack {
        void setBottomViewVisibility(int visibility);
    }

    /**
     * Converts the int id to a string so that both factories store "id" the same way and onCreate
     * reads it with getString.
     */
    public static CommentListFragment newInstance(int commentId, int typeFlag) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(commentId));
        bundle.putInt("typeFlag", typeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CommentListFragment newInstance(String commentId, int typeFlag) {
        CommentListFragment fragment = new CommentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", commentId);
        bundle.putInt("typeFlag", typeFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, commentId stays null and typeFlag stays 0, so the list request is
        // sent with those values.
        Bundle bundle = getArguments();
        if (bundle != null) {
            commentId = bundle.getString("id");
            typeFlag = bundle.getInt("typeFlag");
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityCallBack) {
            callBack = (ActivityCallBack) activity;
        }
        virtualBarHeight = getVirtualBarHeight(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_list, container, false);
        mNoData = view.findViewById(R.id.no_data);
        mRootView = view.findViewById(R.id.root_view);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mSrlLayout = view.findViewById(R.id.srl_layout);
        mEtContent = view.findViewById(R.id.et_content);
        mBtPublish = view.findViewById(R.id.bt_publish);
        mRealInputLayout = view.findViewById(R.id.real_input_layout);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    /**
     * Switches the list to another target and reloads page 1, replacing the current rows; it needs
     * initView to have run first because getData uses the adapter.
     */
    public void updateIdAndType(String commentId, int type) {
        this.commentId = commentId;
        this.typeFlag = type;
        getData(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pixels between the bottom of the last tapped item and the bottom of the usable screen. For
     * example, a root height of 2000, a view top of 1500, an item height of 200 and a bar of 100
     * give 200. It stays 0 until a child view is tapped, and 0 disables the list shift.
     */
    int itemDiff;

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, final BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Measured before the keyboard opens, so onSoftKeyboardOpened can compare it with the
        // keyboard height.
        itemDiff = mRootView.getRootView().getHeight() - location[1] - holder.itemView.getHeight() - virtualBarHeight;
    }

    private void initView() {
        // The guard keeps a repeated onActivityCreated from registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(mRootView);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                mEtContent.setCursorVisible(true);
                mEtContent.requestFocus();
                softWindowIsShow = true;
                updateSortView(true);
                // Lifts the input bar by exactly the keyboard height so it sits on top of the
                // keyboard.
                mRealInputLayout.setTranslationY(-keyboardHeightInPx);
                // Shifts the list only by the part of the keyboard that would cover the tapped
                // item. With itemDiff 200 and a keyboard of 800 the list moves up 600, while a
                // keyboard of 150 gives a negative diff and no shift.
                int diff = keyboardHeightInPx - itemDiff;
                if (itemDiff != 0 && diff > 0) {
                    mRecyclerView.setTranslationY(-diff);
                }
            }

            @Override
            public void onSoftKeyboardClosed() {
                // The subclass hook runs before the bar and the list are reset.
                onInputClose();
                mEtContent.setCursorVisible(false);
                mEtContent.clearFocus();
                softWindowIsShow = false;
                mRealInputLayout.setTranslationY(0);
                mRecyclerView.setTranslationY(0);
                updateSortView(false);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CourseCommentAdapter(getActivity());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.addOnItemChildClickListener(this);
        mSrlLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                isCache = false;
                pageIndex = 1;
                getData(true);
            }

            @Override
            public void onLoadMore() {
                getData(false);
            }
        });
        mBtPublish.setOnClickListener(this);
        updateSortView(false);
        adapter.setOnReplyClickListener(this);
        // Returning false hides the keyboard on any touch but still lets the list scroll and
        // handle clicks.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
            return false;
        });
        isCache = true;
        getData(true);
    }

    /**
     * 加载评论列表
     *
     * @param reFresh 是否刷新
     */
    private void getData(final boolean reFresh) {
        // A refresh always starts again from page 1, so the adapter replaces its rows instead of
        // appending.
        if (reFresh) {
            pageIndex = 1;
        }
        final JsonObject params = new JsonObject();
        params.addProperty("from_id", commentId);
        params.addProperty("type_flag", typeFlag);
        params.addProperty("PageIndex", pageIndex);
        params.addProperty("PageSize", 20);
        JVolleyUtils.getInstance().send("comment_commentlist", params, new RequestCallBack<ArrayList<CommentsEntity>>() {
            @Override
            public void onStart() {
                super.onStart();
                LogUtils.d("---->params:" + params);
                LogUtils.d("----->method:comment_commentlist");
            }

            @Override
            public void onSuccess(ResponseInfo<ArrayList<CommentsEntity>> responseInfo) {
                if (null != responseInfo && null != responseInfo.responseEntity) {
                    if (responseInfo.result != null) {
                        // Each entity's picture list is prepared before the entity reaches the
                        // adapter.
                        for (CommentsEntity en : responseInfo.result) {
                            en.updatePicList();
                        }
                    }
                    if (mSrlLayout != null) {
                        mSrlLayout.onComplete();
                        if (responseInfo.result != null && responseInfo.result.size() > 0) {
                            // The page counter advances only when rows came back, so an empty page
                            // leaves load-more asking for the same index.
                            pageIndex = pageIndex + 1;
                            adapter.bindData(reFresh, responseInfo.result);
                            // With a page size of 20, a page of 16 to 20 rows keeps load-more
                            // enabled and 15 or fewer marks the end. For example, 20 rows on page
                            // 1 gives pageIndex 2 and STATE_LOAD_MORE.
                            if (responseInfo.result.size() > 15) {
                                adapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true);
                            } else {
                                adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                            }
                        } else {
                            adapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                        }
                        /*显示暂无数据*/
                        if (adapter.getCount() > 0) {
                            mNoData.setVisibility(View.GONE);
                        } else {
                            mNoData.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                if (mSrlLayout == null) {
                    return;
                }
                // The refresh indicator is completed on failure as well as in onFinish, so it
                // stops whatever the outcome.
                mSrlLayout.onComplete();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                if (mSrlLayout == null) {
                    return;
                }
                mSrlLayout.onComplete();
            }
        });
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        CommentsEntity entity = adapter.getData(position);
        // Details open only for a logged-in user; otherwise the tap does nothing.
        if (null != entity && BaseApplication.getInstance().isLogin()) {
            CommentsNewDetailsActivity.launch(getActivity(), entity);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_publish:
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    // replyFloorId still holds whichever target was chosen last, so publishing
                    // again without a new choice reuses that target.
                    if (replyFloorId == TYPE_REPLY_HOST) {
                        replyCommentsHost();
                    } else {
                        replyCommentsFloor();
                    }
                }
                break;
            // Opens the full comment composer for the same target id and type flag, after the
            // login check passes.
            case R.id.sendComments:
                if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                    SendCommentsActivity.launch(getActivity(), commentId, typeFlag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 回复评论层主
     */
    private void replyCommentsHost() {
        final String msg = mEtContent.getText().toString();
        if (!checkCommentInfo(msg)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("message", mEtContent.getText().toString());
        params.addProperty("username", SPUtil.get("set_user_name", ""));
        params.addProperty("comment_id", replyHostId);
        params.addProperty("contentflag", 0);
        // The host reply sends only comment_id, with no upid, and on success clears the input,
        // closes the keyboard and hides the bar.
        JVolleyUtils.getInstance().send("comment_replyhost", params, new RefreshRequestCallBack<CommentsEntity.ReplyEntity>(mSrlLayout) {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
                updateSortView(false);
                if (responseInfo.result != null) {
                    try {
                        // Inserts the returned reply under the comment at commentsPosition; any
                        // exception from the insert is logged and swallowed, so the request still
                        // counts as sent.
                        adapter.addItemComment(commentsPosition, responseInfo.result);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        });
    }

    /**
     * 回复某个楼
     */
    private void replyCommentsFloor() {
        final String msg = mEtContent.getText().toString();
        if (!checkCommentInfo(msg)) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("message", msg);
        params.addProperty("username", SPUtil.get("set_user_name", ""));
        params.addProperty("comment_id", replyHostId);
        // upid carries the targeted child reply's id, and this is the only difference from the
        // host request.
        params.addProperty("upid", replyFloorId);
        params.addProperty("contentflag", 0);
        JVolleyUtils.getInstance().send("comment_reply", params, new RefreshRequestCallBack<CommentsEntity.ReplyEntity>(mSrlLayout) {
            @Override
            public void onSuccess(ResponseInfo<CommentsEntity.ReplyEntity> responseInfo) {
                mEtContent.setText("");
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
                updateSortView(false);
                if (responseInfo.result != null) {
                    try {
                        // Inserts the returned reply at userCommentsPosition under the comment at
                        // commentsPosition; both were set by replayFloorClick.
                        adapter.addItemComment(commentsPosition, userCommentsPosition, responseInfo.result);
                    } catch (Exception e) {
                        LogUtil.d("---->api desc error:" + e);
                    }
                }
            }
        });
    }

    /**
     * Accepts a length from 2 to 500 inclusive. For example, "ok" (length 2) passes, a single
     * character fails the first check and 501 characters fail the second.
     */
    private boolean checkCommentInfo(String msg) {
        if (msg.length() < 2) {
            showToast("回复字数需要大于2字");
            return false;
        }
        if (msg.length() > 500) {
            showToast("评论字数需要小于500字");
            return false;
        }
        return true;
    }

    /**
     * @param action 1 回复层主 0 点击
     * @param pos    评论位置
     */
    @Override
    public void replayHostClick(int action, int pos) {
        // The position is stored even when the adapter has no item there, though the target ids
        // are then left unchanged.
        commentsPosition = pos;
        LogUtil.d("---->click:" + action + "  pos:" + pos);
        if (null != adapter.getItem(pos)) {
            CommentsEntity data = adapter.getItem(pos);
            updateSortView(true);
            replyHostId = data.commentId;
            replyFloorId = TYPE_REPLY_HOST;
            mEtContent.setText("");
            mEtContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + data.username));
            // Both actions show the bar with the author's name as hint, but only action 1 opens
            // the keyboard; any other action value shows the bar without touching the keyboard.
            if (action == 0) { //点击
                SystemUtils.hideSoftKeyBoard(getActivity(), mEtContent);
            } else if (action == 1) { //回复
                mEtContent.requestFocus();
                SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
            }
        }
    }

    /**
     * 点击某个楼层
     *
     * @param pos     父评论位置
     * @param userPos ChildItem位置
     */
    @Override
    public void replayFloorClick(int pos, int userPos) {
        if (BaseApplication.getInstance().isLogin()) {
            LogUtil.d("---->click:" + pos + " " + userPos);
            // The positions are stored only when a reply target is chosen. The insert after a
            // successful send uses them.
            if (null != adapter.getItem(pos)) {
                CommentsEntity data = adapter.getItem(pos);
                // Only a ReplyEntity child sets the target. Otherwise the previous target,
                // possibly the host sentinel, stays in effect.
                if (adapter.getItemComment(pos, userPos) instanceof CommentsEntity.ReplyEntity) {
                    commentsPosition = pos;
                    userCommentsPosition = userPos;
                    replyHostId = data.commentId;
                    CommentsEntity.ReplyEntity commentsEntity = (CommentsEntity.ReplyEntity) adapter.getItemComment(pos, userPos);
                    replyFloorId = commentsEntity.replyid;
                    updateSortView(true);
                    mEtContent.requestFocus();
                    mEtContent.setText("");
                    mEtContent.setHint("" + BaseApplication.getInstance().getString(R.string.reply_to_person, "" + commentsEntity.username));

                    mEtContent.requestFocus();
                    SystemUtils.showSoftKeyBoard(getActivity(), mEtContent);
                }
            }
        }
    }

    /**
     * The inline input bar and the host activity's bottom view are shown alternately, and callBack
     * may be null when the activity does not implement ActivityCallBack.
     */
    private void updateSortView(boolean isVisibilityMode) {
        if (isVisibilityMode) {
            //显示输入框
            mRealInputLayout.setVisibility(View.VISIBLE);
            if (callBack != null) {
                callBack.setBottomViewVisibility(View.GONE);
            }
        } else {
            //隐藏输入框
            mRealInputLayout.setVisibility(View.GONE);
            if (callBack != null) {
                callBack.setBottomViewVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 软键盘关闭时回调，子类可覆盖
     */
    public void onInputClose() {

    }

    /**
     * 处理评论的添加、删除、更新事件
     */
    @Subscribe
    public void onEventMainThread(CommentsEntity commentsEntity) {
        // New comments are inserted at the top, while delete and update rely on the adapter to
        // find the matching entity.
        if (null == commentsEntity) return;

        // An action outside the three cases changes no rows, but the empty-state view is still
        // updated below.
        switch (commentsEntity.getEventAction()) {
            case ACTION_ADD:
                adapter.addItem(0, commentsEntity);
                break;
            case ACTION_DEL:
                adapter.removeItem(commentsEntity);
                break;
            case ACTION_UPDATE:
                adapter.updateItem(commentsEntity);
                break;
        }
        if (adapter.getItemCount() > 0) {
            mNoData.setVisibility(View.GONE);
        } else {
            mNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters here rather than in onDestroyView, so events keep reaching the adapter while
        // the view is torn down and before the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
