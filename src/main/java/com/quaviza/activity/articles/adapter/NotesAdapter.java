/*
 * Shows a list of article comments, each with avatar, name, time, text, praise state and a nested
 * list of floor replies, and turns taps on them into deletes, reports, praises, profile visits and
 * reply callbacks. Each row's view type comes from the item's getType: type 3 uses the notes
 * layout and -2 is a footer. Deletes and praises are sent with JVolleyUtils, and their success
 * callbacks change the shared data list or the entity and then refresh the row. Clicks inside a
 * nested floor list come back to this same adapter, which uses that floor adapter's outPosition to
 * find the outer comment. Reply and notes actions go to the OnReplyClickListener from
 * setOnReplyClickListener and are dropped while none is set.
 */
package com.quaviza.activity.articles.adapter;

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

public class NotesAdapter extends BaseChangeConfigAdapter<IArticleContent> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Kept for dialogs and activity launches that have no view context at hand.
     */
    protected final Context context;
    protected final ColorStateList textColorRed;
    /**
     * Theme colours are cached by updateColor so binding does not look them up for every row; call
     * it again after a skin change.
     */
    protected int skinTextColor1;
    protected int skinTextColor2;
    protected int skinTextColorCommon;
    protected int textSizeTitle;
    /**
     * Scaled title size in pixels: the base title dimension times PlayerConfig's rate for the
     * chosen text size.
     */
    protected float titleSizePixelSize;
    /**
     * When false, getItemCount reports one row fewer than the base adapter holds.
     */
    public boolean isExitCommon = false;
    private OnReplyClickListener onReplyClickListener;

    /**
     * Registers itself as the child-click listener before the colours and title size load, so the
     * bound child views reach onItemChildClick.
     */
    public NotesAdapter(Context context) {
        super(2);
        this.context = context;
        setOnItemChildClickListener(this);
        updateColor();
        updateTitleBaseSize();
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
    }

    public void updateTitleBaseSize() {
        textSizeTitle = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.article_title);
    }

    @Override
    public void updateTextSize(int textSize) {
        // A zero base size means it was never loaded, so it is read from resources before scaling.
        if (textSizeTitle == 0) {
            updateTitleBaseSize();
        }
        // For example, a base of 40 px and a rate of 1.2 give a title size of 48 px.
        titleSizePixelSize = textSizeTitle * PlayerConfig.getTextSizeRate(textSize);
        super.updateTextSize(textSize);
    }

    public void updateColor() {
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        skinTextColorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    @Override
    public int getItemViewType(int position) {
        IArticleContent iContent = getItem(position);
        // Missing items, such as positions beyond the data, fall back to the base adapter's type.
        if (iContent == null) return super.getItemViewType(position);
        return iContent.getType();
    }

    @Override
    public int bindView(int type) {
        // Only type 3 has a layout here, and every other type gets 0 from this method.
        if (type == 3) {
            return R.layout.item_notes;
        }
        return 0;
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // -2: footer view
        if (viewType == -2) {
            return new BaseRecyclerAdapter.FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer_view_t34, parent, false));
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IArticleContent item, int position) {
        // Every bound item is treated as a comment entity.
        bindCommentView(holder, (CommentsEntity) item, position);
    }

    private void bindCommentView(ViewHolder holder, CommentsEntity entity, int position) {
        // A null entity leaves the recycled row showing whatever it showed before.
        if (entity == null) return;
        RoundedImageView ivUserIcon = (RoundedImageView) holder.obtainView(R.id.user_icon);
        TextView tvUserName = (TextView) holder.obtainView(R.id.user_name);
        View ivDelete = holder.obtainView(R.id.delete);
        TextView tvOtherInfo = (TextView) holder.obtainView(R.id.comment_other_info);
        TextView mComment = (TextView) holder.obtainView(R.id.content);
        TextView tvReviewTips = (TextView) holder.obtainView(R.id.review_text);
        TextView tvPraise = (TextView) holder.obtainView(R.id.tv_praise);
        TextView ivPraise = (TextView) holder.obtainView(R.id.iv_praise);

        ImageView ivReport = (ImageView) holder.obtainView(R.id.ivReport);
        holder.bindChildClick(ivReport);

        Images.getInstance().displayHeader(entity.icon, ivUserIcon);
        holder.bindChildClick(ivUserIcon);
        tvUserName.setText(entity.username);
        // Delete is shown when the server flags the comment as deletable or when its uid matches
        // the signed-in user id.
        ivDelete.setVisibility(entity.deleteFlag == 1 || TextUtils
                .equals(String.valueOf(entity.uid), JVolleyUtils.getInstance().userId) ? View.VISIBLE : View.GONE);
        // Report is the reverse of delete, so a row shows exactly one of the two buttons.
        ivReport.setVisibility(ivDelete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        holder.bindChildClick(ivDelete);
        tvOtherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(entity.dateline));

        mComment.setText(entity.message);

        // A flag of 0 shows the review tip.
        tvReviewTips.setVisibility(entity.flag == 0 ? View.VISIBLE : View.GONE);
        if (entity.ispraise == 1) {
            tvPraise.setTextColor(textColorRed);
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0);
        } else {
            tvPraise.setTextColor(skinTextColor1);
            tvPraise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0);
        }
        // Counts of zero or below show "0".
        tvPraise.setText(entity.praisecount > 0 ? entity.praisecount + "" : "0");
        holder.bindChildClick(ivPraise);
        holder.bindChildClick(tvPraise);
        holder.bindChildClick(R.id.comment);

        RecyclerView recyclerView = (RecyclerView) holder.obtainView(R.id.floor_list);
        // With no replies the nested list is hidden and its adapter is left as it was.
        if (entity.reply == null || entity.reply.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            FloorCommentAdapter adapter = (FloorCommentAdapter) recyclerView.getAdapter();
            // A recycled row keeps its floor adapter, so one is only created the first time.
            if (adapter == null) recyclerView.setAdapter(adapter = new FloorCommentAdapter());
            adapter.bindData(true, entity.reply);
            adapter.setTotalFloorLength(entity.replynum);
            // Stores the outer row position so that floor clicks handled below can find their
            // parent comment.
            adapter.outPosition = position;
            adapter.setOnItemClickListener(this);
            adapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // With 5 rows in the base adapter and isExitCommon false, this reports 4.
        return !isExitCommon ? count - 1 : count;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // Only clicks from a nested floor list are forwarded; clicks on outer rows do nothing
        // here.
        if (adapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            if (onReplyClickListener != null) {
                onReplyClickListener.replayFloorClick(outPosition, position);
            }
        }
    }


    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        if (adapter instanceof FloorCommentAdapter) {
            // Audio playback stops before the detail screen for the outer comment opens.
            BaseApplication.getInstance().player.pause();//暂停播放音频
            NotesDetailsActivity.launch(view.getContext(), (CommentsEntity) getData((((FloorCommentAdapter) adapter).outPosition)));
            return;
        }
        // Any child click in a floor list has returned above, so from here position is a row of
        // this adapter.
        IArticleContent item = getData(position);
        if (item instanceof CommentsEntity) {
            CommentsEntity entity = (CommentsEntity) item;
            switch (view.getId()) {
                case R.id.delete:
                    new AlertDialog(view.getContext()).builder().setMsg("确定要删除?")
                            .setNegativeButton("", null)
                            .setPositiveButton("", (dialog) -> commentsDelete(position))
                            .show();
                    break;
                case R.id.ivReport:
                    new ReportDialog(context, entity.commentId, entity.message, entity.flag, 1).show();
                    break;
                case R.id.user_icon:
                    UserHomeActivity.launch(context, entity.uid);
                    break;
                case R.id.iv_praise:
                case R.id.tv_praise:
                    praiseComments(position, entity);
                    break;
                case R.id.comment:
                    if (onReplyClickListener != null) {
                        onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                    }
                    break;
            }
        } else {
            //其他
            if (view.getId() == R.id.btn_notes) {
                if (onReplyClickListener != null) {
                    onReplyClickListener.onClickNotes();
                }
            } else if (view.getId() == R.id.ad_bg) {
                NotesTitle notesTitle = (NotesTitle) item;
                // Ad clicks only happen on rows that hold a NotesTitle, whose recommendPic is
                // handed to BannerUtils.
                BannerUtils.bannerStart(context, notesTitle.recommendPic);
            }
        }
    }

    private void commentsDelete(int position) {
        // A missing item, for example after the list has shrunk, cancels the request.
        CommentsEntity item = (CommentsEntity) this.getItem(position);
        if (item == null) return;

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", item.commentId);
        JVolleyUtils.getInstance().send("comment_deletenewscomment", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // The index is looked up again on success, because the list may have changed while
                // the request was pending, and the item is only removed if it is still there.
                int index = getData().indexOf(item);
                if (index >= 0) removeItem(index);
            }
        });
    }

    private void praiseComments(final int position, final CommentsEntity entity) {
        // Comments that are already praised send no request, so a count can only rise once from
        // here.
        if (entity == null || entity.ispraise == 1) {
            return;
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", entity.commentId);

        JVolleyUtils.getInstance().send("comment_newscommentpraise", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // A null response changes nothing, so the count is not raised for it.
                if (responseInfo == null) return;
                entity.ispraise = 1;
                entity.praisecount++;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(UltimateError ultimateError) {
                super.onFailure(ultimateError);
                // The row is redrawn on failure too, so the unpraised state shows again.
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Adds a reply to the end of the comment's floor list, creating the list if needed, and raises
     * replynum so the total stays in line with the added reply.
     */
    public void addItemComment(int position, CommentsEntity.ReplyEntity reply) {
        if (reply == null) return;
        CommentsEntity commentsEntity = (CommentsEntity) getData().get(position);
        if (commentsEntity.reply == null) commentsEntity.reply = new ArrayList<>();
        commentsEntity.reply.add(reply);
        commentsEntity.replynum += 1;
        updateItem(position);
    }

    /**
     * Returns null when the comment has no replies or childPosition is outside 0 to size - 1.
     */
    public Object getItemComment(int position, int childPosition) {
        CommentsEntity commentsEntity = (CommentsEntity) getData().get(position);
        if (commentsEntity.reply == null) return null;
        return (childPosition >= 0 && childPosition < commentsEntity.reply.size()) ? commentsEntity.reply.get(childPosition) : null;
    }

    /**
     * Inserts the reply right after the floor at parentPosition; the reply list must exist and
     * parentPosition + 1 must not exceed its size, or List.add throws.
     */
    public void addItemComment(int position, int parentPosition, CommentsEntity.ReplyEntity reply) {
        if (reply == null) return;
        CommentsEntity commentsEntity = (CommentsEntity) getData().get(position);
        commentsEntity.reply.add(parentPosition + 1, reply);
        commentsEntity.replynum += 1;
        updateItem(position);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * TEXT_TYPE is what the comment button passes to replayHostClick.
     */
    public interface OnReplyClickListener {
        int TEXT_TYPE = 1;
        int VOICE_TYPE = 0;

        void replayHostClick(int type, int position);

        void replayFloorClick(int hostPosition, int floorPosition);

        void onClickNotes();
    }
}
