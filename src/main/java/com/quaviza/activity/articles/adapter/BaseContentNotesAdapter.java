/*
 * Adapter for an article list made of four row kinds: a title header, a notes header with counts,
 * a banner and an optional notes/morning-reading pager, comment rows with nested floor replies,
 * and an empty-notes row. Each item's getType() picks the view type, and bindView maps that type
 * to a layout. Clicks on bound child views come back through onItemChildClick. That method
 * dispatches by view id to report, reply, praise, delete or profile actions, or to the
 * OnReplyClickListener set by the host. The notes header's count views are kept in fields so
 * setNotesCount can update them later.
 */
package com.quaviza.activity.articles.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.entity.ContentTitle;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.entity.NotesTitle;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.comment.ReportDialog;
import com.quaviza.comment.adapter.FloorCommentAdapter;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dubbing.DubbingVideoHomeActivity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 正文和笔记的 BaseAdapter
 */
public class BaseContentNotesAdapter extends BaseChangeConfigAdapter<IArticleContent> implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {
    //标题
    private static final int ITEM_TYPE_TITLE = 1;
    //笔记标题
    private static final int ITEM_TYPE_NOTES_TITLE = 2;
    //评论
    private static final int ITEM_TYPE_COMMENT = 3;
    // 空笔记
    private static final int ITEM_TYPE_NOTES_EMPTY = 4;
    //颜色
    protected int skinTextColor1, skinTextColor2, skinTextColorCommon;
    protected final ColorStateList textColorRed;
    //标题大小
    protected int textSizeTitle;
    protected float titleSizePixelSize;
    protected final Context context;
    /**
     * When false, getItemCount hides the last row that the base adapter counts.
     */
    public boolean isExitCommon = false;
    //是否支持笔记或是否可以发布朗读语音
    public boolean supportNote;
    private int readType;
    private OnReplyClickListener onReplyClickListener;
    //笔记数量view
    private TextView mNotesCount;
    private TextView mStudyCount;

    private ViewPager viewPager;
    public boolean isMorningReading;
    private String newsId;
    private NotesFragmentPageAdapter fragmentPageAdapter;

    public BaseContentNotesAdapter(Context context) {
        super(2);
        this.context = context;
        // Registers this adapter as the child click listener, so views passed to bindChildClick
        // are handled by onItemChildClick.
        setOnItemChildClickListener(this);
        updateColor();
        updateTitleBaseSize();
        // Used by bindCommentView for the praise text of comments the user has already praised.
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
    }

    /**
     * This is the only constructor that sets newsId and creates fragmentPageAdapter. The
     * notes/morning-reading pager is shown only when newsId is non-empty.
     */
    public BaseContentNotesAdapter(Context context, FragmentManager fragmentManager, String newsId) {
        super(2);
        this.context = context;
        this.newsId = newsId;
        setOnItemChildClickListener(this);
        updateColor();
        updateTitleBaseSize();
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
        fragmentPageAdapter = new NotesFragmentPageAdapter(newsId, fragmentManager, 1);
    }

    /**
     * Stores isSingle into supportNote and rebinds all rows, because readType and isMorningReading
     * decide the layout of the notes header.
     */
    public void setReadType(boolean isSingle, int readType, boolean isMorningReading) {
        this.supportNote = isSingle;
        this.readType = readType;
        this.isMorningReading = isMorningReading;
        notifyDataSetChanged();
    }

    public int getReadType() {
        return readType;
    }

    /**
     * 获取标题字体大小
     **/
    public void updateTitleBaseSize() {
        textSizeTitle = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.article_title);
    }

    @CallSuper
    @Override
    public void updateTextSize(int id) {
        // The base constructor calls this override before this class's constructor body runs, so
        // textSizeTitle is still 0 on that first call and must be loaded here.
        if (textSizeTitle == 0) updateTitleBaseSize();
        // Kept as a float, unlike the body sizes in the base class, and applied in pixels when
        // binding the title.
        titleSizePixelSize = textSizeTitle * PlayerConfig.getTextSizeRate(id);
        super.updateTextSize(id);
    }

    public void updateColor() {
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        skinTextColorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    @Override
    public int getItemViewType(int position) {
        IArticleContent item = getItem(position);
        // A missing item falls back to the base adapter's view type.
        if (item == null) return super.getItemViewType(position);
        return item.getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type -2 uses the footer layout directly instead of the layout lookup in bindView.
        if (viewType == -2) {
            return new BaseRecyclerAdapter.FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_footer_view_t34, parent, false));
        }
        ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == ITEM_TYPE_TITLE) {
            View tipsView = viewHolder.obtainView(R.id.tip_group);
            View closeView = viewHolder.obtainView(R.id.close);
            closeView.setOnClickListener(view -> tipsView.setVisibility(View.GONE));
            // The tip is shown by default only once: the first title holder created clears the
            // flag, so holders created later start with the tip hidden.
            if (PlayerConfig.getInstance().getTipIsShow()) {
                tipsView.setVisibility(View.VISIBLE);
                closeView.setVisibility(View.VISIBLE);
                PlayerConfig.getInstance().setTipIsShow(false);
            } else {
                tipsView.setVisibility(View.GONE);
                closeView.setVisibility(View.GONE);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindHolder(@NonNull ViewHolder holder, IArticleContent item, int position) {
        // ITEM_TYPE_NOTES_EMPTY and any other type have no binding here, so they show only their
        // inflated layout.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_TITLE: {
                TextView titleView = holder.obtainView(R.id.title);
                //ai提示
                View tipsView = holder.obtainView(R.id.tip_group);
                View closeView = holder.obtainView(R.id.close);
                TextView tipsTextView = holder.obtainView(R.id.tip);
                ContentTitle entity = (ContentTitle) item;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSizePixelSize);
                titleView.setText(entity.title);
                // Index 2 of the resource array for the current background id gives the title
                // color.
                titleView.setTextColor(BaseApplication.getThemeColor(PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId())[2]));
                //ai 提示
                if (entity.isAi != 0) {
                    tipsView.setVisibility(View.VISIBLE);
                    closeView.setVisibility(View.GONE);
                    Drawable drawable = ContextCompat.getDrawable(context, R.drawable.svg_article_tips);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tipsTextView.setCompoundDrawables(drawable, null, null, null);
                    }
                    tipsTextView.setTextColor(ContextCompat.getColor(context, R.color.skin_text_color_1));
                    tipsTextView.setText(entity.aiTip);
                    break;
                } else {
                    Drawable drawable;
                    if (entity.vid != 0) {
                        drawable = ContextCompat.getDrawable(context, R.drawable.svg_ic_dubbing_gray);
                    } else {
                        drawable = ContextCompat.getDrawable(context, R.drawable.svg_article_tips);
                    }
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tipsTextView.setCompoundDrawables(drawable, null, null, null);
                    }
                    tipsTextView.setTextColor(entity.vid != 0 ? ContextCompat.getColor(context, R.color.skin_text_color_common) : ContextCompat.getColor(context, R.color.skin_text_color_1));
                    if (entity.vid != 0) {
                        tipsView.setVisibility(View.VISIBLE);
                        closeView.setVisibility(View.GONE);
                        String text = "本视频提供同步配音，去配音 >";
                        SpannableString spannableString = new SpannableString(text);
                        // The string has 15 characters, so the span from 10 to 15 colors the
                        // trailing call-to-action text up to the end.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 10, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipsTextView.setText(spannableString);
                        tipsTextView.setOnClickListener(v -> {
                            DubbingVideoHomeActivity.launch(context, entity.vid);
                        });
                    }
                }
            }
            break;
            case ITEM_TYPE_NOTES_TITLE: {
                // Kept in fields so that setNotesCount can later update the counts on the most
                // recently bound notes header.
                mStudyCount = holder.obtainView(R.id.study_count);
                mNotesCount = holder.obtainView(R.id.notes_count);
                TextView notesBtn = holder.obtainView(R.id.btn_notes);
                TextView adTitle = holder.obtainView(R.id.ad_title);
                View adBG = holder.obtainView(R.id.ad_bg);
                NotesTitle entity = (NotesTitle) item;
                mStudyCount.setText(entity.studyCount + "人学习");
                mNotesCount.setText(entity.notesCount + "人记笔记");
                holder.bindChildClick(notesBtn);
                holder.bindChildClick(adBG);
                if (entity.recommendPic == null) {
                    adBG.setVisibility(View.GONE);
                    adTitle.setVisibility(View.GONE);
                } else {
                    adBG.setVisibility(View.VISIBLE);
                    adTitle.setVisibility(View.VISIBLE);
                    adTitle.setText(entity.recommendPic.title);
                }
                Group gNote = holder.obtainView(R.id.g_note);
                Group gRead = holder.obtainView(R.id.g_read);
                PagerSlidingTabStrip indicator = holder.obtainView(R.id.indicator);
                viewPager = holder.obtainView(R.id.viewPager);
                // A non-empty newsId means the three-argument constructor ran, so
                // fragmentPageAdapter is not null here.
                if (isMorningReading && readType == 0 && !TextUtils.isEmpty(newsId)) {
                    gNote.setVisibility(View.GONE);
                    gRead.setVisibility(View.VISIBLE);
                    List<String> tabTitles = new ArrayList<>();
                    tabTitles.add("笔记");
                    tabTitles.add("晨读");
                    viewPager.setAdapter(fragmentPageAdapter);
                    indicator.setViewPager(viewPager, tabTitles);
                    // The pager row fills the list height; the other branch resets it to
                    // WRAP_CONTENT, because holders are reused.
                    holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Opens the second tab, the morning-reading tab.
                    viewPager.setCurrentItem(1);
                } else {
                    gNote.setVisibility(View.VISIBLE);
                    gRead.setVisibility(View.GONE);
                    holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
            }
            break;
            case ITEM_TYPE_COMMENT: {
                bindCommentView(holder, (CommentsEntity) item, position);
            }
            break;
        }
    }

    private void bindCommentView(ViewHolder holder, CommentsEntity commentsEntity, int position) {
        if (commentsEntity == null) return;
        RoundedImageView userIcon = holder.obtainView(R.id.user_icon);
        TextView userName = holder.obtainView(R.id.user_name);
        View delete = holder.obtainView(R.id.delete);
        TextView otherInfo = holder.obtainView(R.id.comment_other_info);
        TextView content = holder.obtainView(R.id.content);
        //对楼主的回复
        TextView review = (TextView) holder.obtainView(R.id.review_text);
        TextView praise = (TextView) holder.obtainView(R.id.tv_praise);
        //举报
        ImageView ivReport = (ImageView) holder.obtainView(R.id.ivReport);

        Images.getInstance().displayHeader(commentsEntity.icon, userIcon);
        holder.bindChildClick(userIcon);
        holder.bindChildClick(ivReport);//举报
        userName.setText(commentsEntity.username);
        //只能自己删除
        delete.setVisibility((commentsEntity.deleteFlag == 1 || TextUtils.equals(String.valueOf(commentsEntity.uid), JVolleyUtils.getInstance().userId)) ? View.VISIBLE : View.GONE);
        //删除为自己有删除权限,则屏蔽举报功能显示删除按钮
        ivReport.setVisibility(delete.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        holder.bindChildClick(delete);
        otherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(commentsEntity.dateline));
        content.setText(commentsEntity.message);
        // The reply-to-host label appears only when flag is 0.
        review.setVisibility(commentsEntity.flag == 0 ? View.VISIBLE : View.GONE);
        //点赞
        if (commentsEntity.ispraise == 1) {
            praise.setTextColor(textColorRed);
            praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0);
        } else {
            praise.setTextColor(skinTextColor1);
            praise.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0);
        }
        // Counts of zero or below all display as "0".
        praise.setText(commentsEntity.praisecount > 0 ? ("" + commentsEntity.praisecount) : "0");
        holder.bindChildClick(praise);
        holder.bindChildClick(praise);
        holder.bindChildClick(R.id.comment);
        //楼层
        RecyclerView floorList = (RecyclerView) holder.obtainView(R.id.floor_list);
        // A null or empty reply list hides the nested floor list entirely.
        if (commentsEntity.reply == null || commentsEntity.reply.isEmpty()) {
            floorList.setVisibility(View.GONE);
        } else {
            floorList.setVisibility(View.VISIBLE);
            // A recycled holder keeps its floor adapter, so a new one is created only the first
            // time and later binds just refresh its data.
            FloorCommentAdapter floorAdapter = (FloorCommentAdapter) floorList.getAdapter();
            if (floorAdapter == null) {
                floorAdapter = new FloorCommentAdapter();
                floorList.setAdapter(floorAdapter);
            }
            floorAdapter.setHostUid(commentsEntity.uid);
            floorAdapter.bindData(true, commentsEntity.reply);
            floorAdapter.setTotalFloorLength(commentsEntity.replynum);
            // Records the outer row that owns these floors, so that clicks inside the floor list
            // can be mapped back to this comment.
            floorAdapter.outPosition = position;
            floorAdapter.setOnItemClickListener(this);
            floorAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    public int getItemCount() {
        // For example, a base count of 6 is reported as 5 while isExitCommon is false.
        int itemCount = super.getItemCount();
        if (!isExitCommon) {
            return itemCount - 1;
        }
        return itemCount;
    }

    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case ITEM_TYPE_TITLE:
                return R.layout.article_header_view;
            case ITEM_TYPE_COMMENT:
                return R.layout.item_notes;
            case ITEM_TYPE_NOTES_EMPTY:
                return R.layout.item_empty_notes;
            case ITEM_TYPE_NOTES_TITLE:
                return R.layout.item_notes_title;
        }
        // Unknown view types get 0 as their layout.
        return 0;
    }

    public void onItemClick(BaseRecyclerAdapter baseRecyclerAdapter, ViewHolder viewHolder, View view, int innerPosition) {
        // Only item clicks from a floor list are handled. They report the owning comment's row
        // together with the floor index.
        if (baseRecyclerAdapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) baseRecyclerAdapter).outPosition;
            if (onReplyClickListener != null)
                onReplyClickListener.replayFloorClick(outPosition, innerPosition);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter baseRecyclerAdapter, ViewHolder viewHolder, View view
            , int position) {
        // Any child click inside a floor list pauses the player and opens the details page for the
        // owning comment, whatever child was tapped.
        if (baseRecyclerAdapter instanceof FloorCommentAdapter) {
            BaseApplication.getInstance().player.pause();
            NotesDetailsActivity.launch(view.getContext(), (CommentsEntity) getData(((FloorCommentAdapter) baseRecyclerAdapter).outPosition));
        } else {
            IArticleContent item = getData(position);
            if (item instanceof CommentsEntity) {
                CommentsEntity commentsEntity = (CommentsEntity) item;
                switch (view.getId()) {
                    case R.id.ivReport: {//举报
                        new ReportDialog(context
                                , commentsEntity.commentId
                                , commentsEntity.message
                                , commentsEntity.catid
                                , 1).show();
                    }
                    break;
                    case R.id.comment: {
                        // When isLoginAndGoLogin returns false, the click stops here.
                        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                        if (onReplyClickListener != null)
                            onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                    }
                    break;
                    case R.id.iv_praise:
                    case R.id.tv_praise:
                        if (!BaseApplication.getInstance().isLoginAndGoLogin()) return;
                        praiseComments(position, commentsEntity);
                        break;
                    // Deletion happens only after the user confirms in the dialog, which then
                    // calls commentsDelete with this position.
                    case R.id.delete:
                        //提示
                        new AlertDialog(view.getContext()).builder()
                                .setMsg("确定要删除?")
                                .setNegativeButton("", null)
                                .setPositiveButton("", v -> this.commentsDelete(position))
                                .show();
                        break;
                    case R.id.user_icon:
                        UserHomeActivity.launch(context, commentsEntity.uid);
                        break;
                }
            } else {
                // Rows that are not comments handle only the notes button, which requires login,
                // and the banner background.
                if (view.getId() == R.id.btn_notes) {
                    // 笔记
                    if (BaseApplication.getInstance().isLoginAndGoLogin()) {
                        if (onReplyClickListener != null)
                            onReplyClickListener.onClickNotes();
                    }
                } else if (view.getId() == R.id.ad_bg) {
                    NotesTitle entity = (NotesTitle) item;
                    Activity activity = AppManager.getAppManager().currentActivity();
                    // When the current activity is a T7Activity, stashT7Source is called before
                    // the banner target is opened.
                    if (activity instanceof T7Activity) {
                        ((T7Activity) activity).stashT7Source();
                    }
                    BannerUtils.bannerStart(context, entity.recommendPic);
                }
            }

        }
    }

    /**
     * 删除评论
     *
     * @param position
     */
    private void commentsDelete(final int position) {
        // The entity is captured now. On success its index is looked up again, because the rows
        // may have shifted while the request was running, and it is removed only if it is still in
        // the list.
        CommentsEntity entity = (CommentsEntity) getItem(position);
        if (entity == null) return;

        JsonObject param = new JsonObject();
        param.addProperty("comment_id", entity.commentId);

        JVolleyUtils.getInstance().send("comment_deletenewscomment", param,
                new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info) {
                        int index = getData().indexOf(entity);
                        if (index >= 0) removeItem(index);
                    }
                });
    }

    /**
     * 评论点赞
     *
     * @param position
     * @param commentsEntity
     */
    private void praiseComments(final int position, final CommentsEntity commentsEntity) {
        if (commentsEntity == null) return;
        // A comment that is already praised sends no request, so this path cannot raise the count
        // twice.
        if (commentsEntity.ispraise == 1) {
            return;
        }
        JsonObject params = new JsonObject();
        params.addProperty("comment_id", commentsEntity.commentId);
        JVolleyUtils.getInstance().send("comment_newscommentpraise",
                params, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        // A null response leaves the comment unchanged.
                        if (responseInfo == null) {
                            return;
                        }
                        // Updates the row locally. For example, a count of 4 becomes 5 and the
                        // rebind shows the red praised icon.
                        commentsEntity.ispraise = 1;
                        ++commentsEntity.praisecount;
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onFailure(UltimateError failure) {
                        super.onFailure(failure);
                        // Rebinds the row after a failed request.
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * 新评论
     *
     * @param outPosition
     * @param replyEntity
     */
    public void addItemComment(int outPosition, CommentsEntity.ReplyEntity replyEntity) {
        if (replyEntity == null) return;
        // The row at outPosition must hold a CommentsEntity. The new reply is appended at the end
        // and replynum grows by one, for example from 3 to 4.
        CommentsEntity item = (CommentsEntity) getData().get(outPosition);
        if (item.reply == null) item.reply = new ArrayList<>();
        item.reply.add(replyEntity);
        ++item.replynum;
        updateItem(outPosition);
    }


    public Object getItemComment(int position, int innerPosition) {
        CommentsEntity item = (CommentsEntity) getData().get(position);
        if (item.reply == null) return null;
        // Returns null when there are no replies or the index is out of range. For example,
        // innerPosition 2 with two replies gives null.
        if (innerPosition < 0 || innerPosition >= item.reply.size()) return null;
        else return item.reply.get(innerPosition);
    }

    /**
     * 追加评论
     *
     * @param position
     * @param innerPosition
     * @param reply
     */
    public void addItemComment(int position, int innerPosition, CommentsEntity.ReplyEntity reply) {
        if (reply == null) return;
        CommentsEntity item = (CommentsEntity) getData().get(position);
        // Inserts the reply directly after the floor being answered, so innerPosition 1 inserts at
        // index 2. Unlike the other overload, this needs an existing reply list.
        item.reply.add(innerPosition + 1, reply);
        ++item.replynum;
        updateItem(position);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        this.onReplyClickListener = listener;
    }

    public interface OnReplyClickListener {
        /**
         * These values are passed as the first argument of replayHostClick. This adapter itself
         * sends only TEXT_TYPE.
         */
        int VOICE_TYPE = 0;
        int TEXT_TYPE = 1;

        /**
         * 点击回复（主回复）
         *
         * @param type
         */
        void replayHostClick(int type, int position);

        /**
         * 点击回复（楼层回复）
         *
         * @param outPosition
         * @param inPosition
         */
        void replayFloorClick(int outPosition, int inPosition);

        void onClickNotes();

    }

    /**
     * 更新笔记和学习人数
     *
     * @param mStudyCount2Send 学习人数
     * @param mNotesCount2Send 笔记人数
     */
    public void setNotesCount(int mStudyCount2Send, int mNotesCount2Send) {
        // Both views stay null until a notes header row has been bound.
        if (this.mStudyCount != null) {
            mStudyCount.setText(mStudyCount2Send + "人学习");
        }
        if (this.mNotesCount != null) {
            mNotesCount.setText(mNotesCount2Send + "人记笔记");
        }
    }
}
