/*
 * Shows a list of note comments, each with author, time, text, praise count and an optional nested
 * list of floor replies, and turns taps on those views into actions: opening profiles or details,
 * confirming deletion, reporting, praising, or handing reply clicks to an OnReplyClickListener.
 * Praise and delete call the server through JVolleyUtils and patch the local list only after a
 * successful response. Nested reply adapters are reused per row and tagged with the outer position
 * so their clicks can be mapped back to the owning comment.
 */
package com.quaviza.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.adapter.BaseChangeConfigAdapter;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.NotesTitle;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.ReportDialog;
import com.quaviza.comment.adapter.FloorCommentAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class WordNotesAdapter extends BaseChangeConfigAdapter<IArticleContent> implements BaseRecyclerAdapter.OnItemClickListener,BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * When false, getItemCount reports one position fewer than the base adapter, so the last of
     * those positions is left out.
     */
    public boolean isExitCommon = false;

    protected final Context context;
    protected int textSizeTitle;
    /**
     * Title size in pixels after the user's text size rate is applied; recomputed by
     * updateTextSize.
     */
    protected float titleSizePixelSize;
    protected int skinTextColor1, skinTextColor2, skinTextColorCommon;
    protected final ColorStateList textColorRed;

    public WordNotesAdapter(Context context) {
        super(2);
        this.context = context;
        // Row child clicks come back to this adapter, which dispatches on the clicked view's id in
        // onItemChildClick.
        setOnItemChildClickListener(this);
        updateColor();
        updateTitleBaseSize();
        // Used for the praise count text once the current user has praised a comment.
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
    }

    public void updateTitleBaseSize() {
        textSizeTitle = BaseApplication.getInstance().getResources().
                getDimensionPixelSize(R.dimen.article_title);
    }

    @Override
    public void updateTextSize(int offset) {
        // The base size is loaded lazily if still zero; e.g. a base of 48 px and a rate of 1.25
        // give 60 px.
        if (textSizeTitle == 0) updateTitleBaseSize();
        titleSizePixelSize = textSizeTitle * PlayerConfig.getTextSizeRate(offset);
        super.updateTextSize(offset);
    }

    public void updateColor() {
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        skinTextColorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    @Override
    public int getItemViewType(int position) {
        IArticleContent items = getItem(position);
        // Items supply their own view type, so bindView chooses the layout from
        // IArticleContent.getType; a null item falls back to the base type.
        if (items == null) return super.getItemViewType(position);
        return items.getType();
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2: footer view type
        if (viewType == -2) {
            return new BaseRecyclerAdapter.FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_footer_view_t34, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder viewHolder, IArticleContent items, int position) {
        // Every bound row is cast to CommentsEntity, so any other item type reaching this point
        // fails the cast.
        bindCommentView(viewHolder, (CommentsEntity) items, position);
    }

    @Override
    public int bindView(int type) {
        // Type 3 maps to the note row layout; 0 is returned for every other type.
        if (type == 3) {
            return R.layout.item_notes;
        }
        return 0;
    }

    /**
     * Fills one comment row and wires its clickable children to onItemChildClick; position is the
     * row's adapter position, which the nested reply list keeps for later lookups.
     */
    private void bindCommentView(BaseRecyclerAdapter.ViewHolder holder, CommentsEntity entity, final int position) {
        if (entity == null) return;
        final RoundedImageView userIcon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        final TextView userName = (TextView) holder.obtainView(R.id.user_name);
        final View delete = holder.obtainView(R.id.delete);
        final TextView other = (TextView) holder.obtainView(R.id.comment_other_info);
        final TextView content = (TextView) holder.obtainView(R.id.content);
        final TextView reviewText = (TextView) holder.obtainView(R.id.review_text);
        final TextView praise = (TextView) holder.obtainView(R.id.tv_praise);
        final TextView iV_praise = (TextView) holder.obtainView(R.id.iv_praise);
        final ImageView reportIV = (ImageView) holder.obtainView(R.id.ivReport);
        holder.bindChildClick(reportIV);
        Images.getInstance().displayHeader(entity.icon, userIcon);
        holder.bindChildClick(userIcon);
        userName.setText(entity.username);
        // Delete shows only when the comment's uid, as a string, equals the logged-in user id;
        // report takes the opposite state, so exactly one of the two is visible.
        delete.setVisibility(TextUtils.equals(String.valueOf(entity.uid), JVolleyUtils.getInstance().userId) ? View.VISIBLE : View.GONE);
        reportIV.setVisibility(delete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        holder.bindChildClick(delete);
        other.setText(TimeUtils.getStandardNoticeTimeStamp(entity.dateline));

        content.setText(entity.message);
        // A flag of 0 shows the review_text label; any other value hides it.
        reviewText.setVisibility(entity.flag == 0 ? View.VISIBLE : View.GONE);
        // An ispraise of 1 marks a comment already praised by this user and draws the filled icon
        // with red text.
        if (entity.ispraise == 1) {
            praise.setTextColor(textColorRed);
            praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0);
        } else {
            praise.setTextColor(skinTextColor1);
            praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0);
        }
        // Counts of zero or below display as 0.
        praise.setText(entity.praisecount > 0 ? "" + entity.praisecount : "0");
        holder.bindChildClick(iV_praise);
        holder.bindChildClick(praise);
        holder.bindChildClick(R.id.comment);
        final RecyclerView commentRv = (RecyclerView) holder.obtainView(R.id.floor_list);
        // Rows without replies hide the nested list; otherwise its adapter is created once and
        // rebound on every recycle, so outPosition and the listeners are reset each time.
        if (entity.reply == null || entity.reply.isEmpty()) {
            commentRv.setVisibility(View.GONE);
        } else {
            commentRv.setVisibility(View.VISIBLE);
            FloorCommentAdapter adapter = (FloorCommentAdapter) commentRv.getAdapter();
            if (adapter == null) {
                adapter = new FloorCommentAdapter();
                commentRv.setAdapter(adapter);
            }
            adapter.bindData(true, entity.reply);
            adapter.setTotalFloorLength(entity.replynum);
            // The outer position is stored so clicks inside the nested list can find the comment
            // they belong to.
            adapter.outPosition = position;
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        return isExitCommon ? count : count - 1;
    }

    private OnReplyClickListener onReplyClickListener;

    /**
     * Only taps on nested replies are handled, passing the outer comment position and the reply's
     * own position to the listener.
     */
    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        if (adapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            if (onReplyClickListener != null) {
                onReplyClickListener.replayFloorClick(outPosition, position);
            }
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View childView, int position) {
        // Any child tap inside a nested reply list pauses the shared player and opens the details
        // screen for the outer comment.
        if (adapter instanceof FloorCommentAdapter) {
            BaseApplication.getInstance().player.pause();
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            NotesDetailsActivity.launch(context, (CommentsEntity) getData(outPosition));
        } else {
            IArticleContent item = getData(position);
            if (item instanceof CommentsEntity) {
                CommentsEntity data = (CommentsEntity) item;
                switch (childView.getId()) {
                    case R.id.user_icon:
                        UserHomeActivity.launch(context, data.uid);
                        break;
                    case R.id.comment: {
                        // The first argument is the TEXT_TYPE code and the second is the row
                        // position.
                        if (onReplyClickListener != null) onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE,
                                position);
                    }
                    break;
                    case R.id.iv_praise:
                    case R.id.tv_praise: {
                        praiseComments(position, data);
                    }
                    break;
                    case R.id.delete: {
                        // Deletion runs only from the positive button, using the position captured
                        // when the dialog was opened.
                        new AlertDialog(context).builder().setMsg("确定要删除?").setNegativeButton("",
                                null).setPositiveButton("", v -> commentsDelete(position)).show();
                    }
                    break;
                    case R.id.ivReport: {
                        new ReportDialog(context, data.commentId, data.message, data.flag, 1).show();
                    }
                }
            } else {
                // Non-comment items handle the notes button and the ad background; the latter
                // casts the item to NotesTitle and opens its recommended picture as a banner.
                if (childView.getId() == R.id.btn_notes) {
                    if (onReplyClickListener != null) onReplyClickListener.onClickNotes();
                } else if (childView.getId() == R.id.ad_bg) {
                    NotesTitle title = (NotesTitle) item;
                    BannerUtils.bannerStart(context, title.recommendPic);
                }
            }
        }
    }

    /**
     * Sends the delete request for the row's comment id; nothing changes locally unless the server
     * reports success.
     */
    private void commentsDelete(final int position) {
        CommentsEntity entity = (CommentsEntity) getItem(position);
        if (entity == null) return;
        JsonObject j = new JsonObject();
        j.addProperty("comment_id", Long.valueOf(entity.commentId));
        JVolleyUtils.getInstance().send("comment_deletenewscomment", j,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        // The index is looked up again because rows may have moved while the
                        // request ran; if the entity is no longer in the list, nothing is removed.
                        int current = getData().indexOf(entity);
                        if (current >= 0) removeItem(current);
                    }
                });
    }

    private void praiseComments(final int position, final CommentsEntity data) {
        // Already-praised comments are ignored, so each comment is praised at most once from this
        // view.
        if (data == null || data.ispraise == 1) return;
        JsonObject j = new JsonObject();
        j.addProperty("comment_id", Long.valueOf(data.commentId));
        JVolleyUtils.getInstance().send("comment_newscommentpraise", j,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        if (info == null) return;
                        // Local state changes only on success: the flag is set and the count
                        // raised by one, e.g. 4 becomes 5, then the row is rebound.
                        data.ispraise = 1;
                        data.praisecount++;
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(UltimateError uError) {
                        super.onFailure(uError);
                        // Rebinding after a failure redraws the row from the unchanged entity.
                        notifyItemChanged(position);
                    }
                });
    }


    /**
     * Appends a reply to the comment at position, creating the list if it is null, bumps replynum
     * and refreshes the row.
     */
    public void addItemComment(int position, CommentsEntity.ReplyEntity entity) {
        if (entity == null) return;
        CommentsEntity itemData = (CommentsEntity) getData().get(position);
        if (itemData.reply == null) {
            itemData.reply = new ArrayList<>();
        }
        itemData.reply.add(entity);
        itemData.replynum++;
        updateItem(position);
    }

    /**
     * Returns the reply at subPosition, or null when the comment has no replies or the index is
     * out of range.
     */
    public Object getItemComment(int position, int subPosition) {
        CommentsEntity itemData = (CommentsEntity) getData().get(position);
        if (itemData.reply == null) return null;
        if (subPosition < 0 || subPosition >= itemData.reply.size()) {
            return null;
        }
        return itemData.reply.get(subPosition);
    }

    /**
     * Inserts the reply directly after the one at index pid, e.g. pid 2 puts it at index 3; the
     * reply list must be non-null and pid + 1 no larger than its size, or the insert throws.
     */
    public void addItemComment(int position, int pid, CommentsEntity.ReplyEntity entity) {
        if (entity == null) return;
        CommentsEntity itemData = (CommentsEntity) getData().get(position);
        itemData.reply.add(pid + 1, entity);
        itemData.replynum++;
        updateItem(position);
    }


    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Receives notes and reply actions; VOICE_TYPE and TEXT_TYPE are codes passed as the first
     * argument of replayHostClick.
     */
    public interface OnReplyClickListener {
        int VOICE_TYPE = 0;
        int TEXT_TYPE = 1;

        void onClickNotes();

        void replayHostClick(int outPosition, int position);

        void replayFloorClick(int outPosition, int position);
    }
}
