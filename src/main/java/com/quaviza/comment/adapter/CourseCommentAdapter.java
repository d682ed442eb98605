/*
 * Shows course comments in a RecyclerView. Each row binds the author, time, text, like state, up
 * to three picture slots and a nested FloorCommentAdapter list of replies. The adapter registers
 * itself as the child-click listener of both its own rows and each nested reply list. It handles
 * like, delete, report, profile and gallery clicks itself, and passes reply taps to an
 * OnReplyClickListener plus any extra listeners. Like and delete call the server and update the
 * local data only on success. The addItemComment methods let a caller insert a new reply without
 * reloading the list.
 */
package com.quaviza.comment.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.CommentsNewDetailsActivity;
import com.quaviza.comment.ReportDialog;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.osc.media.ImageGalleryActivity;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentAdapter extends BaseArrayRecyclerAdapter<CommentsEntity> implements BaseRecyclerAdapter.OnItemChildClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private OnReplyClickListener onReplyClickListener;
    /**
     * Extra child-click listeners that run alongside the adapter's own handling; they are created
     * lazily and null entries are ignored.
     */
    private ArrayList<BaseRecyclerAdapter.OnItemChildClickListener> onItemChildClickListeners;
    private Context context;

    public void addOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        if (onItemChildClickListener == null) return;
        if (onItemChildClickListeners == null) onItemChildClickListeners = new ArrayList<>();
        onItemChildClickListeners.add(onItemChildClickListener);
    }

    public void cleanChildClickListener() {
        if (onItemChildClickListeners != null)
            onItemChildClickListeners.clear();
    }

    public CourseCommentAdapter(Context context) {
        super(2);
        this.context = context;
        // The adapter listens to its own row child clicks, so every view passed to bindChildClick
        // ends up in onItemChildClick.
        setOnItemChildClickListener(this);
        textColor1 = BaseApplication.getThemeColorStateList(R.color.skin_text_color_1);
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.0, 10.3dp gives
     * 21.1, which becomes 21.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private final ColorStateList textColor1, textColorRed;

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder vh, CommentsEntity commentsEntity, int i) {
        if (commentsEntity == null)
            return;
        RoundedImageView ivFace = (RoundedImageView) vh.obtainView(R.id.user_icon);
        TextView userName = (TextView) vh.obtainView(R.id.user_name);
        View delete = vh.obtainView(R.id.delete);
        TextView commentOtherInfo = (TextView) vh.obtainView(R.id.comment_other_info);
        TextView mTv_Content = (TextView) vh.obtainView(R.id.content);
        ImageView ivPraise = (ImageView) vh.obtainView(R.id.iv_praise);
        TextView tvPraise = (TextView) vh.obtainView(R.id.tv_praise);
        ImageView ivReport = (ImageView) vh.obtainView(R.id.ivReport);
        vh.bindChildClick(ivReport);
        Images.getInstance().displayHeader(commentsEntity.icon, ivFace);
        vh.bindChildClick(ivFace);
        userName.setText(commentsEntity.username);
        // The delete button shows when deleteFlag is 1 or when the comment's uid, as a string,
        // equals the logged-in userId; the report button shows exactly when delete is hidden.
        delete.setVisibility((commentsEntity.deleteFlag == 1 || TextUtils.equals(String.valueOf(commentsEntity.uid), JVolleyUtils.getInstance().userId)) ? View.VISIBLE : View.GONE);
        ivReport.setVisibility(delete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        vh.bindChildClick(delete);
        commentOtherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(commentsEntity.dateline));
        mTv_Content.setText(commentsEntity.message);
        if (commentsEntity.ispraise == 1) {
            tvPraise.setTextColor(textColorRed);
            ivPraise.setImageResource(R.drawable.svg_list_yizan);
        } else {
            tvPraise.setTextColor(textColor1);
            ivPraise.setImageResource(R.drawable.svg_list_weizan);
        }

        tvPraise.setText(commentsEntity.praisecount > 0 ? commentsEntity.praisecount + "" : "0");
        vh.bindChildClick(tvPraise);
        vh.bindChildClick(ivPraise);
        vh.bindChildClick(R.id.comment);

        LinearLayout pictureLayout = (LinearLayout) vh.obtainView(R.id.picture_layout);
        // Only attachments with contentflag 2 fill picture slots, in order; null entries and other
        // flags are skipped and do not use up a slot.
        if (commentsEntity.attachments != null && commentsEntity.attachments.size() > 0) {
            pictureLayout.setVisibility(View.VISIBLE);
            int picIndex = 0;
            for (CommentsEntity.AttachmentEntity obj : commentsEntity.attachments) {
                if (obj == null)
                    continue;
                if (obj.contentflag == 2) {//2:用户图片上传
                    ImageView imageView = getImageViewByIndex(vh, picIndex++);
                    vh.bindChildClick(imageView);
                    Images.getInstance().display(obj.fileurl, imageView);
                }
            }
        } else {
            pictureLayout.setVisibility(View.GONE);
        }

        RecyclerView floorList = (RecyclerView) vh.obtainView(R.id.floor_list);
        if (commentsEntity.reply != null && !commentsEntity.reply.isEmpty()) {
            floorList.setVisibility(View.VISIBLE);
            // Rows are recycled, so an existing nested adapter is rebound with this row's replies
            // instead of being replaced.
            FloorCommentAdapter adapter = (FloorCommentAdapter) floorList.getAdapter();
            if (adapter == null) {
                adapter = new FloorCommentAdapter();
                floorList.setAdapter(adapter);
                adapter.bindData(true, commentsEntity.reply);
                adapter.setTotalFloorLength(commentsEntity.replynum);
            } else {
                adapter.bindData(true, commentsEntity.reply);
                adapter.setTotalFloorLength(commentsEntity.replynum);
            }
            // Records which outer row this reply list belongs to, so click handlers can map a
            // reply tap back to its parent comment.
            adapter.outPosition = i;
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        } else {
            floorList.setVisibility(View.GONE);
        }
    }

    /**
     * Maps slot 1 to image_2 and slot 2 to image_3; slot 0, and any higher slot, maps to image_1.
     */
    private ImageView getImageViewByIndex(ViewHolder vh, int picIndex) {
        switch (picIndex) {
            case 1:
                return (ImageView) vh.obtainView(R.id.image_2);
            case 2:
                return (ImageView) vh.obtainView(R.id.image_3);
        }
        return (ImageView) vh.obtainView(R.id.image_1);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        if (count == 1) count = 0;
        return count;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_course_comment_new;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter rvAdapter, ViewHolder holder, View itemView, int position) {
        if (rvAdapter instanceof FloorCommentAdapter) {
            final int outPosition = ((FloorCommentAdapter) rvAdapter).outPosition;
            if (onReplyClickListener != null) {
                onReplyClickListener.replayFloorClick(outPosition, position);
                if (onItemChildClickListeners != null && onItemChildClickListeners.size() > 0)
                    for (BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener : onItemChildClickListeners) {
                        onItemChildClickListener.onItemChildClick(rvAdapter, holder, itemView, position);
                    }
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter rvAdapter, BaseRecyclerAdapter.ViewHolder holder, View itemView, int position) {
        // Any child tap inside a reply list opens the parent comment's detail screen after the
        // login check, and ends there.
        if (rvAdapter instanceof FloorCommentAdapter) {
            FloorCommentAdapter adapter = (FloorCommentAdapter) rvAdapter;
            if (BaseApplication.getInstance().isLoginAndGoLogin())
                CommentsNewDetailsActivity.launch(itemView.getContext(), getData(adapter.outPosition));
            return;
        }
        CommentsEntity itemData = getData(position);
        if (itemData == null)
            return;
        // Extra listeners see every top-level child click before the adapter's own switch,
        // including clicks that later stop at the login check.
        if (onItemChildClickListeners != null && onItemChildClickListeners.size() > 0)
            for (BaseRecyclerAdapter.OnItemChildClickListener onItemChildClickListener : onItemChildClickListeners) {
                onItemChildClickListener.onItemChildClick(rvAdapter, holder, itemView, position);
            }
        switch (itemView.getId()) {
            case R.id.tv_praise:
            case R.id.iv_praise:
                if (!BaseApplication.getInstance().isLoginAndGoLogin())
                    return;
                // Each like, delete and reply action passes through isLoginAndGoLogin first and is
                // dropped if it returns false.
                praiseComments(position, itemData);
                break;
            case R.id.comment:
                if (!BaseApplication.getInstance().isLoginAndGoLogin())
                    return;
                if (onReplyClickListener != null)
                    onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                break;
            case R.id.delete:
                if (!BaseApplication.getInstance().isLoginAndGoLogin())
                    return;
                new AlertDialog(itemView.getContext()).builder().setMsg("确定要删除?").setNegativeButton("", null).setPositiveButton("", v -> commentsDelete(position)).show();
                break;
            case R.id.ivReport:
                new ReportDialog(context, itemData.commentId, itemData.message, itemData.flag, 2).show();
                break;
            case R.id.user_icon:
                // Tapping your own avatar does nothing; other users open their home page.
                if (!String.valueOf(itemData.uid).equals(JVolleyUtils.getInstance().userId)) {
                    UserHomeActivity.launch(context, itemData.convertUserEntity().uid);
                }
                break;
            case R.id.image_1:
            case R.id.image_2:
            case R.id.image_3:
                if (itemData.attachments == null)
                    return;
                // The array has one slot per attachment, so entries that are not pictures stay
                // null. The tapped slot picks the start index, so image_2 opens at index 1.
                String[] urls = new String[itemData.attachments.size()];
                List<CommentsEntity.AttachmentEntity> attachments = itemData.attachments;
                for (int i = 0; i < attachments.size(); i++) {
                    CommentsEntity.AttachmentEntity attachmentEntity = attachments.get(i);
                    if (attachmentEntity == null) continue;
                    if (attachmentEntity.contentflag == 2)
                        urls[i] = attachmentEntity.fileurl;
                }
                int showIndex = 0;
                if (itemView.getId() == R.id.image_1) showIndex = 0;
                else if (itemView.getId() == R.id.image_2) showIndex = 1;
                else showIndex = 2;
                ImageGalleryActivity.show(itemView.getContext(), urls, showIndex);
                break;
        }
    }

    /**
     * Removes the comment that was at the position when the dialog was confirmed. On failure the
     * list is left unchanged.
     */
    private void commentsDelete(final int position) {
        final CommentsEntity item = getItem(position);
        if (item == null) return;
        JsonObject object = new JsonObject();
        object.addProperty("comment_id", item.commentId);
        JVolleyUtils.getInstance().send("course_deletecategroycomment", object, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                removeItem(item);
            }
        });
    }

    /**
     * Already liked comments are ignored. On success the flag and count change in place and the
     * row is rebound. On failure the row is only rebound, leaving its data as it was.
     */
    private void praiseComments(final int position, final CommentsEntity entity) {
        if (entity == null) return;
        if (entity.ispraise == 1) return;
        JsonObject object = new JsonObject();
        object.addProperty("comment_id", entity.commentId);
        JVolleyUtils.getInstance().send("course_categroycommentpraise", object, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo == null) return;
                entity.ispraise = 1;
                entity.praisecount++;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Appends a reply to the end of a comment's reply list, creating the list if needed, and bumps
     * replynum so the total shown by the nested adapter stays in step.
     */
    public void addItemComment(int position, CommentsEntity.ReplyEntity replyEntity) {
        if (replyEntity == null) return;
        if (getData().get(position).reply == null)
            getData().get(position).reply = new ArrayList<>();
        getData().get(position).reply.add(replyEntity);
        getData().get(position).replynum = dataList.get(position).replynum + 1;
        updateItem(position);
    }

    /**
     * Returns null when the comment has no replies or childPosition is outside the list.
     */
    public Object getItemComment(int position, int childPosition) {
        if (getData().get(position).reply == null) return null;
        if (childPosition >= 0 && childPosition < getData().get(position).reply.size())
            return getData().get(position).reply.get(childPosition);
        return null;
    }

    /**
     * Inserts the reply right after the floor it answers: replying to floor 2 puts it at index 3.
     * The reply list must already exist, and replyTofloor + 1 must not exceed its size.
     */
    public void addItemComment(int position, int replyTofloor, CommentsEntity.ReplyEntity replyEntity) {
        if (replyEntity == null) return;
        int addIndex = replyTofloor + 1;
        getData().get(position).reply.add(addIndex, replyEntity);
        getData().get(position).replynum = getData().get(position).replynum + 1;
        updateItem(position);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Receives reply taps: replayFloorClick gets the outer row and reply index, and
     * replayHostClick gets TEXT_TYPE and the row when the comment button is tapped.
     */
    public interface OnReplyClickListener {
        int VOICE_TYPE = 0;
        int TEXT_TYPE = 1;

        void replayFloorClick(int position, int childPosition);

        void replayHostClick(int replyType, int position);
    }
}
