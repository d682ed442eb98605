/*
 * Renders course comments in a RecyclerView, one row per comment, showing author info, emoji text,
 * image and voice attachments, a grid of praise avatars and a nested reply list.
 * onBindDefaultViewHolder fills each row and reuses any nested adapter already attached to a
 * recycled holder. Taps on a row's child views reach onChildClick, which confirms deletes, opens
 * the user home or report dialog, sends praise requests, or forwards reply taps to an
 * OnReplyClickListener. Delete and praise send a comment_id through JVolleyUtils and change the
 * shared list entries only in their success callbacks. The host screen adds replies through
 * addItemComment, and onViewRecycled stops running animated emoji spans.
 */
package com.quaviza.activity.course.comment;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.adapter.WeiboPicRecyclerAdapter;
import com.quaviza.comment.ReportDialog;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.BlankTouchGridView;
import com.quaviza.widget.Scroll_Listview;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.gif.AnimatedImageSpan;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
class CourseCommentAdapter extends OSCBaseRecyclerAdapter<CommentsEntity> implements OnChildClickListener {
    /**
     * Every use is null-checked, so rows work without a listener, but reply taps are dropped until
     * setOnReplyClickListener is called.
     */
    private OnReplyClickListener onReplyClickListener;
    /**
     * Passed unchanged to ReportDialog, together with the fixed value 2.
     */
    private int typeFlag;
    /**
     * Read once from BaseApplication; setUserLevel indexes it with the comment's level minus one.
     */
    private final int[] levelIcon;

    /**
     * Pixel heights for the image grid, converted once here: a grid of up to 3 images gets 150dp
     * and a larger one gets 200dp.
     */
    private int dp150;
    private int dp200;

    CourseCommentAdapter(Context context, int type) {
        super(context, ONLY_FOOTER);
        this.typeFlag = type;
        dp150 = dip2px(context, 150);
        dp200 = dip2px(context, 200);
        levelIcon = BaseApplication.getInstance().levelIcon;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. At density 1.5, 150dp gives
     * 225.5, which becomes 225; at density 2.0 it gives 300.5, which becomes 300.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the parent supplies the layout params and RecyclerView
        // attaches the view itself.
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_comment, parent, false);
        // The adapter acts as the holder's click listener, so every child tap ends up in
        // onChildClick.
        return new CommentViewHolder(contentView, this);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder vh, CommentsEntity data, final int position) {
        // Null data and holders of other types (such as the footer) are left unbound.
        if (data == null || !(vh instanceof CommentViewHolder)) return;

        final CommentViewHolder holder = (CommentViewHolder) vh;
        holder.mIvIsVip.setVisibility(data.isVip == 1 ? View.VISIBLE : View.GONE);
        //加载用户头像
        Images.getInstance().displayHeader(data.icon, holder.mWeiboUserIcon);
        // Levels in the data start at 1 and the icon array starts at 0, so level 1 maps to index
        // 0. Level 0, or a level past the array's end, hides the icon.
        setUserLevel(holder.mUserLevel, data.level - 1);
        holder.mWeiboUserName.setText(data.username);
        // Delete shows when the server sets deleteFlag to 1, or when the comment's uid, compared
        // as a string, matches the logged-in user ID kept in BaseApplication.
        holder.mWeiboDelete.setVisibility(data.deleteFlag == 1 || TextUtils.equals(String.valueOf(data.uid), BaseApplication.getInstance().userID) ? View.VISIBLE : View.GONE);
        // Report is hidden only on the user's own comments; the check uses the user ID held by
        // JVolleyUtils.
        holder.ivReport.setVisibility((data.uid + "").equals(JVolleyUtils.getInstance().userId) ? View.GONE : View.VISIBLE);
        holder.mCommentOtherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(data.dateline));
        if (TextUtils.isEmpty(data.location)) {
            holder.mLocation.setVisibility(View.GONE);
        } else {
            holder.mLocation.setVisibility(View.VISIBLE);
            holder.mLocation.setText(data.location);
        }
        // Concatenating with an empty string makes sure a String is passed; the result carries the
        // emoji image spans that onViewRecycled later scans.
        SpannableStringBuilder emojiPicStr = StringUtils.getEmojiPicStr(holder.mWeiboContent.getContext(), holder.mWeiboContent, data.message + "");
        holder.mWeiboContent.setText(emojiPicStr);
        holder.mWeiboMachine.setText(data.mobiletype);
        holder.mWeiboParise.setChecked(data.ispraise == 1);
        // Shows the count when it is positive and the "赞" label otherwise.
        holder.mWeiboParise.setText(data.praisecount > 0 ? data.praisecount + "" : "赞");

        // Reset first because the holder may be recycled; only a contentflag 1 attachment shows
        // the voice view again, and if there are several, the last one wins.
        holder.mWeiboVoiceRecord.setVisibility(View.GONE);

        // set images
        List<String> imagesUrl = new ArrayList<>();
        if (data.attachments != null) {
            for (CommentsEntity.AttachmentEntity imgUrl : data.attachments) {
                if (imgUrl == null) continue;
                // Attachments with contentflag 2 are collected as images and those with 1 become
                // the voice clip; any other value is ignored.
                if (imgUrl.contentflag == 2) {
                    imagesUrl.add(imgUrl.fileurl);
                } else if (imgUrl.contentflag == 1) {
                    holder.mWeiboVoiceRecord.setVisibility(View.VISIBLE);
                    holder.mWeiboVoiceRecord.setUrl(imgUrl.fileurl);
                    holder.mWeiboVoiceRecord.setTime(imgUrl.timelen);
                }
            }
        }

        if (!imagesUrl.isEmpty()) {
            holder.mWeiboDispPiclayout.setVisibility(View.VISIBLE);
            WeiboPicRecyclerAdapter picAdapter = (WeiboPicRecyclerAdapter) holder.mWeiboDispPiclayout.getAdapter();
            if (picAdapter == null) {
                picAdapter = new WeiboPicRecyclerAdapter();
                // One or two images use 2 columns and three or more use 3. For example, 4 images
                // give 3 columns and, because the count exceeds 3, a 200dp height.
                GridLayoutManager layoutManager = new GridLayoutManager(holder.mWeiboDispPiclayout.getContext(), imagesUrl.size() > 2 ? 3 : 2);
                holder.mWeiboDispPiclayout.setLayoutManager(layoutManager);
                holder.mWeiboDispPiclayout.setAdapter(picAdapter);
                picAdapter.bindData(true, imagesUrl);
                if (holder.mWeiboDispPiclayout.getLayoutParams() != null) {
                    // The height is chosen from the picture adapter's item count after bindData,
                    // and setLayoutParams is called again so the new height triggers a layout
                    // pass.
                    holder.mWeiboDispPiclayout.getLayoutParams().height = picAdapter.getItemCount() > 3 ? dp200 : dp150;
                    holder.mWeiboDispPiclayout.setLayoutParams(holder.mWeiboDispPiclayout.getLayoutParams());
                }
            } else {
                // The layout manager is replaced even when the adapter is reused, because the
                // previous row may have needed a different column count.
                GridLayoutManager layoutManager = new GridLayoutManager(holder.mWeiboDispPiclayout.getContext(), imagesUrl.size() > 2 ? 3 : 2);
                holder.mWeiboDispPiclayout.setLayoutManager(layoutManager);
                picAdapter.bindData(true, imagesUrl);
                if (holder.mWeiboDispPiclayout.getLayoutParams() != null) {
                    holder.mWeiboDispPiclayout.getLayoutParams().height = picAdapter.getItemCount() > 3 ? dp200 : dp150;
                    holder.mWeiboDispPiclayout.setLayoutParams(holder.mWeiboDispPiclayout.getLayoutParams());
                }
            }
        } else
            holder.mWeiboDispPiclayout.setVisibility(View.GONE);

        if (data.praiselist != null && !data.praiselist.isEmpty()) {
            holder.mWeiboDispParise.setVisibility(View.VISIBLE);

            // The layout manager and divider are added only on a holder's first use, so rebinding
            // never stacks extra decorations.
            if (holder.mGridviewPraise.getLayoutManager() == null) {
                holder.mGridviewPraise.setLayoutManager(new GridLayoutManager(holder.mGridviewPraise.getContext(), 8));
                holder.mGridviewPraise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(holder.mGridviewPraise.getContext(), false));
            }
            CommentsPraiseAdapter praiseAdapter = (CommentsPraiseAdapter) holder.mGridviewPraise.getAdapter();
            if (praiseAdapter == null) {
                praiseAdapter = new CommentsPraiseAdapter(data.commentId);
                holder.mGridviewPraise.setAdapter(praiseAdapter);
                praiseAdapter.setNumPriased(data.praisecount);
                praiseAdapter.bindData(true, data.praiselist);
            } else {
                // An existing praise adapter is reused only if it was made for the same commentId;
                // a different comment gets a fresh adapter.
                if (praiseAdapter.commentsId != data.commentId) {
                    praiseAdapter = new CommentsPraiseAdapter(data.commentId);
                    holder.mGridviewPraise.setAdapter(praiseAdapter);
                }
                praiseAdapter.setNumPriased(data.praisecount);
                praiseAdapter.bindData(true, data.praiselist);
            }
        } else {
            holder.mWeiboDispParise.setVisibility(View.GONE);
        }

        if (data.reply == null || data.reply.isEmpty()) {
            holder.mListviewComment.setVisibility(View.GONE);
        } else {
            holder.mListviewComment.setVisibility(View.VISIBLE);
            CourseCommentsAdapter commentsAdapter = (CourseCommentsAdapter) holder.mListviewComment.getAdapter();
            if (commentsAdapter == null) {
                commentsAdapter = new CourseCommentsAdapter(holder.mListviewComment.getContext());
                holder.mListviewComment.setAdapter(commentsAdapter);
                commentsAdapter.bindData(true, data.reply);
                commentsAdapter.bindParentData(data);
                // Installed only when the reply adapter is first created, so each holder gets one
                // listener. It reads getAdapterPosition at tap time, so it follows the row even
                // after items are inserted or removed.
                holder.mListviewComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        if (CourseCommentAdapter.this.onReplyClickListener != null) {
                            CourseCommentAdapter.this.onReplyClickListener.replayFloorClick(holder.getAdapterPosition(), i);
                        }
                    }
                });
            } else {
                commentsAdapter.bindData(true, data.reply);
                commentsAdapter.bindParentData(data);
            }
        }

    }

    private void setUserLevel(ImageView user_level, int level) {
        // Made visible first to undo a GONE left over from an earlier binding of this recycled
        // holder.
        user_level.setVisibility(View.VISIBLE);
        // Out-of-range levels hide the icon.
        if (level < 0 || level >= levelIcon.length) {
            user_level.setVisibility(View.GONE);
            return;
        }
        user_level.setImageResource(levelIcon[level]);
    }

    /**
     * Each nested adapter position is visited, and its onViewRecycled is called only for child
     * holders that findViewHolderForAdapterPosition still returns.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        if (holder instanceof CommentViewHolder) {
            CommentViewHolder mHolder = (CommentViewHolder) holder;
            if (mHolder.mWeiboDispPiclayout != null) {
                WeiboPicRecyclerAdapter picAdapter = (WeiboPicRecyclerAdapter) mHolder.mWeiboDispPiclayout.getAdapter();
                if (picAdapter != null) {
                    for (int i = 0; i < picAdapter.getItemCount(); i++) {
                        BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) mHolder.mWeiboDispPiclayout.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            picAdapter.onViewRecycled(viewHolder);
                        }
                    }
                }
            }

            CommentsPraiseAdapter praiseAdapter = (CommentsPraiseAdapter) mHolder.mGridviewPraise.getAdapter();
            if (praiseAdapter != null) {
                if (mHolder.mGridviewPraise != null) {
                    for (int i = 0; i < praiseAdapter.getItemCount(); i++) {
                        BaseRecyclerAdapter.ViewHolder viewHolder = (BaseRecyclerAdapter.ViewHolder) mHolder.mGridviewPraise.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null) {
                            praiseAdapter.onViewRecycled(viewHolder);
                        }
                    }
                }
            }
            if (mHolder.mWeiboContent != null) {
                // getSpans over the text's full length collects every AnimatedImageSpan placed by
                // getEmojiPicStr.
                SpannedString spannedString = ((SpannedString) mHolder.mWeiboContent.getText());
                if (spannedString != null) {
                    AnimatedImageSpan[] spans = spannedString.getSpans(0, spannedString.length(), AnimatedImageSpan.class);
                    if (spans != null && spans.length != 0) {
                        for (AnimatedImageSpan span : spans) {
                            // Only running spans are stopped, so animations in rows leaving the
                            // screen do not keep running.
                            if (span.isRuning()) {
                                span.stop();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onChildClick(CommentViewHolder holder, View v, final int position) {
        // The position comes from the holder at tap time; if no entity is found there, the tap is
        // ignored.
        CommentsEntity weiboEntity = getItem(position);
        if (weiboEntity == null) return;
        switch (v.getId()) {
            case R.id.weibo_delete:
                new AlertDialog(v.getContext()).builder()
                        .setMsg("确定要删除?")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position captured at tap time is handed on, and
                                // commentsDelete looks up the entity again from it.
                                commentsDelete(position);
                            }
                        })
                        .show();
                break;
            case R.id.weibo_user_icon:
                UserHomeActivity.launch(v.getContext(), weiboEntity.uid);
                break;
            case R.id.weibo_parise:
                praiseComments(holder, weiboEntity, (CheckedTextView) v);
                break;
            case R.id.ivReport:
                // Receives the comment id and text, this adapter's typeFlag, and the constant 2.
                new ReportDialog(mContext, weiboEntity.commentId, weiboEntity.message, typeFlag, 2).show();
                break;
            // Both ids request a text reply; notice_voice below requests a voice reply for the
            // same host comment.
            case R.id.notice_input:
            case R.id.weibo_comment:
                if (onReplyClickListener != null)
                    onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                break;
            case R.id.notice_voice:
                if (onReplyClickListener != null)
                    onReplyClickListener.replayHostClick(OnReplyClickListener.VOICE_TYPE, position);
                break;
        }
    }

    /**
     * Sends course_deletecategroycomment with the comment's id; on failure the list is left
     * untouched.
     */
    private void commentsDelete(final int position) {
        final CommentsEntity weiboEntity = getItem(position);
        if (weiboEntity == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", weiboEntity.commentId);
        JVolleyUtils.getInstance().send("course_deletecategroycomment", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // The row is removed only after the server confirms the delete, at the position
                // the deleted entity holds now.
                for (int i = 0; i < getItemCount(); i++) {
                    // Matches by reference rather than equality, so the entry removed is exactly
                    // the one the dialog was opened for. If that entry is already gone, nothing is
                    // removed.
                    if (getItem(i) == weiboEntity) {
                        removeItem(i);
                        break;
                    }
                }
            }
        });
    }

    /**
     * A comment can be praised once and never un-praised: a checked box or ispraise of 1 returns
     * before any request is sent.
     */
    private void praiseComments(final CommentViewHolder holder, final CommentsEntity weiboEntity, final CheckedTextView pariseTextView) {
        if (weiboEntity == null) return;
        if (pariseTextView.isChecked()) return;

        if (weiboEntity.ispraise == 1) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", weiboEntity.commentId);
        JVolleyUtils.getInstance().send("course_categroycommentpraise", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                // The box is checked as soon as the request starts, so a second tap while the
                // request is still running returns early at the isChecked guard.
                pariseTextView.setChecked(true);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // A null response leaves the box checked but does not change the entity.
                if (responseInfo == null) return;
                weiboEntity.ispraise = 1;
                weiboEntity.praisecount++;
                if (weiboEntity.praiselist == null)
                    weiboEntity.praiselist = new ArrayList<>();
                CommentsEntity.PraiseEntity entity = new CommentsEntity.PraiseEntity();
                entity.icon = BaseApplication.getInstance().userIcon;
                // The logged-in user's ID is turned into a String and parsed as a Long for the new
                // praise entry.
                entity.uid = Long.valueOf(BaseApplication.getInstance().userID + "");
                entity.username = BaseApplication.getInstance().userName;
                weiboEntity.praiselist.add(entity);
                // The holder may have been rebound to another comment while the request ran, so
                // its views are updated only if it still shows this entity.
                if (getItem(holder.getAdapterPosition()) == weiboEntity)
                    updatePartPraiseLayout(holder, weiboEntity);
            }

            @Override
            public void onFailure(UltimateError error) {
                super.onFailure(error);
                // Unchecking on failure lets the user tap again to retry.
                pariseTextView.setChecked(false);
            }
        });
    }

    /**
     * Refreshes only the praise parts of a row after a successful praise. The count is shown as a
     * number, because it is at least 1 here. The grid is set up the same way
     * onBindDefaultViewHolder does it.
     */
    private void updatePartPraiseLayout(CommentViewHolder holder, CommentsEntity weiboEntity) {
        if (holder == null || weiboEntity == null) return;
        holder.mWeiboParise.setText(String.valueOf(weiboEntity.praisecount));
        holder.mWeiboDispParise.setVisibility(View.VISIBLE);
        if (holder.mGridviewPraise.getLayoutManager() == null) {
            holder.mGridviewPraise.setLayoutManager(new GridLayoutManager(holder.mGridviewPraise.getContext(), 8));
            holder.mGridviewPraise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(holder.mGridviewPraise.getContext(), false));
        }
        CommentsPraiseAdapter praiseAdapter = (CommentsPraiseAdapter) holder.mGridviewPraise.getAdapter();
        if (praiseAdapter == null) {
            praiseAdapter = new CommentsPraiseAdapter(weiboEntity.commentId);
            holder.mGridviewPraise.setAdapter(praiseAdapter);
            praiseAdapter.bindData(true, weiboEntity.praiselist);
        } else {
            if (praiseAdapter.commentsId != weiboEntity.commentId) {
                praiseAdapter = new CommentsPraiseAdapter(weiboEntity.commentId);
                holder.mGridviewPraise.setAdapter(praiseAdapter);
                praiseAdapter.bindData(true, weiboEntity.praiselist);
            } else
                praiseAdapter.addItem(weiboEntity.praiselist.get(weiboEntity.praiselist.size() - 1));
        }
    }

    /**
     * Appends a reply to the host comment, creating the reply list if it is missing, then bumps
     * replynum and calls updateItem so the row rebinds.
     */
    void addItemComment(int position, CommentsEntity.ReplyEntity model) {
        if (model == null) return;
        CommentsEntity weiboEntity = getItem(position);
        if (weiboEntity == null) return;
        if (weiboEntity.reply == null) {
            weiboEntity.reply = new ArrayList<>();
        }
        weiboEntity.reply.add(model);
        weiboEntity.replynum++;
        updateItem(position);
    }

    /**
     * Returns null for a missing row, a missing reply list or an index out of range. For example,
     * with 3 replies, commentPosition 3 gives null.
     */
    Object getItemComment(int position, int commentPosition) {
        CommentsEntity weiboEntity = getItem(position);
        if (weiboEntity == null) return null;
        if (weiboEntity.reply == null) return null;
        if (commentPosition < 0 || commentPosition >= weiboEntity.reply.size())
            return null;
        return weiboEntity.reply.get(commentPosition);
    }

    /**
     * Inserts the new reply right after the one it answers: toReplyCommentPos 2 places it at index
     * 3. The reply list must already exist and toReplyCommentPos + 1 must not exceed its size, or
     * the list call throws.
     */
    void addItemComment(int hostPosition, int toReplyCommentPos, CommentsEntity.ReplyEntity model) {
        if (model == null) return;
        CommentsEntity weiboEntity = getItem(hostPosition);
        if (weiboEntity == null) return;
        weiboEntity.reply.add(toReplyCommentPos + 1, model);
        weiboEntity.replynum++;
        updateItem(hostPosition);
    }

    /**
     * Looks up its views once when created, then sends taps on five of them to the listener along
     * with the row's position.
     */
    static class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RoundedImageView mWeiboUserIcon; //用户头像
        TextView mWeiboUserName;//用户名字
        ImageView ivReport;
        ImageView mWeiboDelete; //删除
        TextView mCommentOtherInfo; //评论时间
        TextView mWeiboComment; //评论
        TextView mLocation; //评论地址
        TextView mWeiboMachine; //评论设备
        EmojiTextView mWeiboContent;//评论内容
        RecyclerView mWeiboDispPiclayout; //回复图片列表
        RecyclerView mGridviewPraise; //点赞列表
        Scroll_Listview mListviewComment; //回复列表
        LinearLayout mWeiboDispParise;//点赞头像布局
        ImageView mUserLevel;//等级图标
        AudioView mWeiboVoiceRecord; //语音view
        ImageView mIvIsVip;

        BlankTouchGridView mGridviewPics;
        CheckedTextView mWeiboParise;

        OnChildClickListener listener;

        CommentViewHolder(View itemView, OnChildClickListener listener) {
            super(itemView);
            this.listener = listener;
            mWeiboUserIcon = (RoundedImageView) itemView.findViewById(R.id.weibo_user_icon);
            mUserLevel = (ImageView) itemView.findViewById(R.id.user_level);
            mWeiboUserName = (TextView) itemView.findViewById(R.id.weibo_user_name);
            mIvIsVip = (ImageView) itemView.findViewById(R.id.iv_is_vip);
            mWeiboDelete = (ImageView) itemView.findViewById(R.id.weibo_delete);
            mCommentOtherInfo = (TextView) itemView.findViewById(R.id.comment_other_info);
            mLocation = (TextView) itemView.findViewById(R.id.location);
            mWeiboVoiceRecord = (AudioView) itemView.findViewById(R.id.weibo_voice_record);
            mWeiboContent = (EmojiTextView) itemView.findViewById(R.id.weibo_content);
            mGridviewPics = (BlankTouchGridView) itemView.findViewById(R.id.gridview_pics);
            mWeiboDispPiclayout = (RecyclerView) itemView.findViewById(R.id.weibo_disp_piclayout);
            mWeiboMachine = (TextView) itemView.findViewById(R.id.weibo_machine);
            mWeiboParise = (CheckedTextView) itemView.findViewById(R.id.weibo_parise);
            mWeiboComment = (TextView) itemView.findViewById(R.id.weibo_comment);
            mGridviewPraise = (RecyclerView) itemView.findViewById(R.id.gridview_praise);
            mWeiboDispParise = (LinearLayout) itemView.findViewById(R.id.weibo_disp_parise);
            mListviewComment = (Scroll_Listview) itemView.findViewById(R.id.listview_comment);
            ivReport = (ImageView) itemView.findViewById(R.id.ivReport);
            setOnClickListener(mWeiboUserIcon, mWeiboDelete, mWeiboParise, mWeiboComment, ivReport);
        }

        /**
         * Registers this holder as the click listener on each view passed in; an empty or null
         * array does nothing.
         */
        public void setOnClickListener(View... views) {
            if (views == null || views.length == 0) return;
            for (View view : views) {
                view.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // Passes the position at tap time rather than the one from binding, so taps follow
                // the row after the list changes.
                listener.onChildClick(this, v, getAdapterPosition());
            }
        }
    }

    /**
     * TEXT_TYPE and VOICE_TYPE tell which control on the host comment was tapped; replayFloorClick
     * passes the row position and the index of the tapped reply.
     */
    interface OnReplyClickListener {
        int VOICE_TYPE = 0;
        int TEXT_TYPE = 1;

        void replayFloorClick(int floorPosition, int commentPosition); //点击第n楼评论

        void replayHostClick(int replyType, int position); //点击主评论上边的语音和评论
    }

    void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

}
