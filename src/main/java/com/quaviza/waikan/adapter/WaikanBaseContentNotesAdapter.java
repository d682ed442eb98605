/*
 * Drives one list that mixes an article header, a notes header with study and note counts plus a
 * one-time rating card, user comments with nested reply lists, and an empty placeholder, each
 * row's layout chosen by the item's own type. Binding runs through onBindHolder, which branches on
 * types 1 to 4; comment rows hand their replies to a FloorCommentAdapter that reports clicks back
 * to this adapter. Child clicks from both levels end in onItemChildClick, which opens screens,
 * sends like, delete and rating requests through JVolleyUtils, or passes the event to an
 * OnReplyClickListener. The rating choice, the last bound count views and the open popup are kept
 * as fields across binds, and subclasses supply the article details and the word masking.
 */
package com.quaviza.waikan.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.activity.articles.NotesDetailsActivity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.adapter.BaseChangeConfigAdapter;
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
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.BannerUtils;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.waikan.WaikanDetailAct;
import com.quaviza.waikan.dialog.WaikanListenLevelPopupWindow;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

/**
 * 笔记的基类adapter
 */

public abstract class WaikanBaseContentNotesAdapter extends BaseChangeConfigAdapter<IArticleContent>
        implements BaseRecyclerAdapter.OnItemClickListener, BaseRecyclerAdapter.OnItemChildClickListener {

    /**
     * When false, getItemCount reports one fewer than the base count (for example 5 items give 4),
     * so the last position is never bound.
     */
    public boolean isExitCommon = false;
    /**
     * 0 means no rating has been chosen and the card is shown. A click on tvGood, tvSimple or
     * tvHard sets it to 1, 2 or 3 before the request goes out, and any value above 0 hides the
     * card on later binds.
     */
    public int commentType = 0;
    protected final Context context;
    /**
     * Colour used for the like count of a comment the current user has already liked.
     */
    protected final ColorStateList textColorRed;
    /**
     * The three skin colours are read from the current theme in updateColor, so they must be read
     * again after a theme change.
     */
    protected int skinTextColor1;
    protected int skinTextColor2;
    protected int skinTextColorCommon;
    /**
     * Sent as news_id with the rating request.
     */
    private String newsId;
    /**
     * Cached from the most recently bound notes header so that setNotesCount can change the counts
     * without a rebind; both stay null until a type 2 row has been bound.
     */
    private TextView mStudyCount;
    private TextView mNotesCount;
    private OnReplyClickListener onReplyClickListener;
    private ViewPager viewPager;
    /**
     * One popup is shared by the arrow and the label. A click while it is showing dismisses it and
     * clears the field instead of opening a second one.
     */
    private WaikanListenLevelPopupWindow listenLevelPopupWindow;


    /**
     * Registers itself as the child-click listener, so every view passed to bindChildClick reports
     * to onItemChildClick. Colours, the title base size and the text size are set before any row
     * is bound, and the text size id is read from the stored per-user setting with a default of 1.
     */
    public WaikanBaseContentNotesAdapter(Context context, String newsId) {
        super(2);
        this.context = context;
        this.newsId = newsId;
        setOnItemChildClickListener(this);
        updateColor();
        updateTitleBaseSize();
        updateTextSize(MMKVUtil.getInt("text_size_id", 1, WaikanDetailAct.userId()));
        //高亮颜色
        textColorRed = BaseApplication.getThemeColorStateList(R.color.red_neutral);
    }

    /**
     * Base title size in pixels from the article_title dimension; titleSizePixelSize holds this
     * value scaled by the current text-size rate.
     */
    protected int textSizeTitle;
    protected float titleSizePixelSize;

    public void updateTitleBaseSize() {
        textSizeTitle = BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.article_title);
    }

    /**
     * If the base is still 0 (not yet loaded when this runs), it is loaded first so the product is
     * not zero. Example: a base of 60 px with a rate of 1.2 gives 72 px. The subclass value is set
     * before the super call.
     */
    @Override
    public void updateTextSize(int textSizeId) {
        if (textSizeTitle == 0)
            updateTitleBaseSize();
        titleSizePixelSize = textSizeTitle
                * PlayerConfig.getTextSizeRate(textSizeId);
        super.updateTextSize(textSizeId);
    }

    public void updateColor() {
        skinTextColor1 = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        skinTextColor2 = BaseApplication.getThemeColor(R.color.skin_text_color_2);
        skinTextColorCommon = BaseApplication.getThemeColor(R.color.skin_text_color_common);
    }

    /**
     * Uses the data item's own type. When there is no item at the position, it falls back to the
     * base type, so those rows never reach the 1 to 4 branches.
     */
    @Override
    public int getItemViewType(int position) {
        IArticleContent data = getItem(position);
        return data == null ? super.getItemViewType(position) : data.getType();
    }

    /**
     * Type 1 is the article header, 2 the notes header, 3 a comment and 4 the empty-notes
     * placeholder. Any other type maps to 0.
     */
    @Override
    public int bindView(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.waikan_article_header_view;
            case 2:
                return R.layout.item_waikan_notes_title;
            case 3:
                return R.layout.item_waikan_notes;
            case 4:
                return R.layout.item_empty_notes;
            default:
                return 0;
        }
    }

    /**
     * Type -2 is inflated here directly as a footer holder and skips the base creation. For the
     * article header, the tip close button is wired once at creation: it stores the hidden flag so
     * the tip stays hidden for later headers, and it hides the tip right away.
     */
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // -2 为底部加载视图
        if (viewType == -2) {
            return new BaseRecyclerAdapter.FooterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_footer_view_t34, viewGroup, false));
        }
        ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        if (viewType == 1) {
            View tipGroup = holder.obtainView(R.id.tip_group);
            View close = holder.obtainView(R.id.close);
            close.setOnClickListener(v -> {
                PlayerConfig.getInstance().setWaikanTipIsShow(false);
                tipGroup.setVisibility(View.GONE);
            });
            if (PlayerConfig.getInstance().getWaikanTipIsShow()) {
                tipGroup.setVisibility(View.VISIBLE);
                close.setVisibility(View.VISIBLE);
            } else {
                close.setVisibility(View.GONE);
                tipGroup.setVisibility(View.GONE);
            }
        }
        return holder;
    }

    /**
     * Branches on the item type. Type 1 fills the article header, type 2 the notes header with its
     * rating card, and type 3 goes to bindCommentView. Type 4 and any other type need no binding.
     */
    @Override
    public void onBindHolder(ViewHolder holder, IArticleContent data, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 1) {//文章头部
            TextView titleView = holder.obtainView(R.id.title);
            View tipGroup = holder.obtainView(R.id.tip_group);
            View close = holder.obtainView(R.id.close);
            TextView tip = holder.obtainView(R.id.tip);
            TextView tv2 = holder.obtainView(R.id.tv2);
            TextView tv3 = holder.obtainView(R.id.tv3);
            ImageView ivArrow = holder.obtainView(R.id.ivArrow);
            // The arrow and the label share the same toggle. Picking an entry writes it to the
            // label and turns word masking on only for the "难度泛听" entry, with any other entry
            // turning it off.
            ivArrow.setOnClickListener(view -> {
                if (listenLevelPopupWindow != null && listenLevelPopupWindow.isShowing()) {
                    listenLevelPopupWindow.dismiss();
                    listenLevelPopupWindow = null;
                    return;
                }
                if (context != null) {
                    listenLevelPopupWindow = new WaikanListenLevelPopupWindow(context, tv3.getText().toString(), (adapter, holder1, view1, position1)
                            -> {
                        String data2 = ((WaikanListenLevelPopupWindow.FilterAdapter) adapter).getItem(position1);
                        tv3.setText(data2);
                        setMaskWord("难度泛听".equals(data2));
                    });
                    listenLevelPopupWindow.show(tv3);
                }

            });
            tv3.setOnClickListener(view -> {
                if (listenLevelPopupWindow != null && listenLevelPopupWindow.isShowing()) {
                    listenLevelPopupWindow.dismiss();
                    listenLevelPopupWindow = null;
                    return;
                }
                if (context != null) {
                    listenLevelPopupWindow = new WaikanListenLevelPopupWindow(context, tv3.getText().toString(), (adapter, holder1, view1, position1)
                            -> {
                        String data2 = ((WaikanListenLevelPopupWindow.FilterAdapter) adapter).getItem(position1);
                        tv3.setText(data2);
                        setMaskWord("难度泛听".equals(data2));
                    });
                    listenLevelPopupWindow.show(tv3);
                }

            });
            // The context must be the detail activity, because its masked flag sets the starting
            // label and the cast fails for any other context.
            tv3.setText(((WaikanDetailAct) context).masked ? "难度泛听" : "完整泛听");
            // Shows the planned time formatted by getFormatMS together with the word total from
            // getTotalWords, which scans the whole data list on every header bind.
            tv2.setText("预计用时" + TimeUtils.getFormatMS(getArticleDetails().plan_time) + " 共" + getTotalWords() + "词");
            ContentTitle contentTitle = (ContentTitle) data;
            // Every "&#39;" is turned into an apostrophe. An empty result falls back to the
            // default heading, which is the only case where the fallback text is shown.
            titleView.setText(TextUtils.isEmpty(getArticleDetails().en_title.replace("&#39;", "'")) ? "原文泛听" : getArticleDetails().en_title.replace("&#39;", "'"));
            // The title colour is entry 2 of the resource array for the stored background id, with
            // a default id of 0.
            titleView.setTextColor(BaseApplication.getThemeColor(PlayerConfig.getBackgroundRes(MMKVUtil.getInt("background_id", 0, WaikanDetailAct.userId()))[2]));
            Drawable drawable;
            // A non-zero vid marks an article with a linked video and switches the tip to the
            // dubbing icon, colour and link. With vid 0 the tip keeps the visibility set at
            // creation.
            if (contentTitle.vid != 0) {
                drawable = ContextCompat.getDrawable(context, R.drawable.svg_ic_dubbing_gray);
            } else {
                drawable = ContextCompat.getDrawable(context, R.drawable.svg_article_tips);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tip.setCompoundDrawables(drawable, null, null, null);
            }
            tip.setTextColor(contentTitle.vid != 0 ? ContextCompat.getColor(context, R.color.skin_text_color_common) : ContextCompat.getColor(context, R.color.skin_text_color_1));
            if (contentTitle.vid != 0) {
                tipGroup.setVisibility(View.VISIBLE);
                close.setVisibility(View.GONE);
                SpannableString sb = new SpannableString("本视频提供同步配音，去配音 >");
                // The span covers characters 10 to 15, the last five characters of the
                // 15-character text, so only the link part is drawn blue.
                sb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_neutral)), 10,
                        15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tip.setText(sb);
                tip.setOnClickListener(v -> DubbingVideoHomeActivity.launch(context, contentTitle.vid));
            }
        } else if (itemViewType == 2) {//笔记头部
            // These are cached in fields for setNotesCount. A rebind of another header replaces
            // them.
            mStudyCount = holder.obtainView(R.id.study_count);
            mNotesCount = holder.obtainView(R.id.notes_count);
            final TextView btnNotes = holder.obtainView(R.id.btn_notes);
            final TextView adTitle = holder.obtainView(R.id.ad_title);
            final View adBg = holder.obtainView(R.id.ad_bg);
            TextView tvGood = (TextView) holder.obtainView(R.id.tvGood);
            View judgeCard = holder.obtainView(R.id.judgeCard);
            TextView tvSimple = (TextView) holder.obtainView(R.id.tvSimple);
            TextView tvHard = (TextView) holder.obtainView(R.id.tvHard);
            NotesTitle notesTitle = (NotesTitle) data;
            mStudyCount.setText(notesTitle.studyCount + "人学习");
            mNotesCount.setText(notesTitle.notesCount + "人记笔记");
            holder.bindChildClick(btnNotes);
            holder.bindChildClick(adBg);
            // With no recommendPic, both ad views are hidden. Otherwise the ad title comes from
            // the picture's title, and ad_bg opens the banner through onItemChildClick.
            if (notesTitle.recommendPic == null) {
                adBg.setVisibility(View.GONE);
                adTitle.setVisibility(View.GONE);
            } else {
                adBg.setVisibility(View.VISIBLE);
                adTitle.setVisibility(View.VISIBLE);
                adTitle.setText(notesTitle.recommendPic.title);
            }

            // 显示课程听力 and 课程笔记
            Group gNote = holder.obtainView(R.id.g_note);
            Group gRead = holder.obtainView(R.id.g_read);

            // 课程听力笔记无 阅读浏览
            gNote.setVisibility(View.VISIBLE);
            gRead.setVisibility(View.GONE);
            viewPager = holder.obtainView(R.id.viewPager);

            // 重置列表高度为 wrap_content
            holder.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;

            if (commentType > 0) {
                judgeCard.setVisibility(View.GONE);
            } else {
                judgeCard.setVisibility(View.VISIBLE);
            }
            // commentType is set before the request and stays set even if the request fails, so
            // the next bind hides the card anyway. On success the card is hidden at once and a
            // thank-you toast is shown.
            View.OnClickListener onClickListener = (v) -> {
                switch (v.getId()) {
                    case R.id.tvGood:
                        commentType = 1;
                        break;
                    case R.id.tvSimple:
                        commentType = 2;
                        break;
                    case R.id.tvHard:
                        commentType = 3;
                        break;
                    default:
                        break;
                }

                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("news_id", newsId);
                jsonObject.addProperty("comment_type", commentType);
                JVolleyUtils.getInstance().send("v9_news_setmagazinecomment", jsonObject, new RequestCallBack<JsonElement>() {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                        judgeCard.setVisibility(View.GONE);
                        ToastUtils.showLongToast("感谢您对我们课程的支持");
                    }
                });

            };
            tvGood.setOnClickListener(onClickListener);
            tvSimple.setOnClickListener(onClickListener);
            tvHard.setOnClickListener(onClickListener);
        } else if (itemViewType == 3) {
            bindCommentView(holder, (CommentsEntity) data, position);
        }
    }

    /**
     * Counts words by splitting each Content's en text on single spaces. For example, "a b  c"
     * gives 4 pieces because the double space yields an empty piece, trailing spaces add nothing,
     * and an empty string still counts as 1.
     */
    private int getTotalWords() {
        int totalWords = 0;
        for (IArticleContent content : dataList) {
            if (content instanceof Content) {
                totalWords += ((Content) content).en.split(" ").length;
            }
        }
        return totalWords;
    }

    /**
     * 绑定评论item views
     *
     * @param holder
     * @param data
     */
    private void bindCommentView(ViewHolder holder, CommentsEntity data, int position) {
        if (data == null)
            return;
        final RoundedImageView userIcon = holder.obtainView(R.id.user_icon);
        TextView userName = holder.obtainView(R.id.user_name);
        View deleteView = holder.obtainView(R.id.delete);
        TextView otherInfo = holder.obtainView(R.id.comment_other_info);
        TextView contentView = holder.obtainView(R.id.content);
        TextView reviewText = holder.obtainView(R.id.review_text);
        final TextView praiseView = holder.obtainView(R.id.tv_praise);
        final ImageView reportView = holder.obtainView(R.id.ivReport);

        Images.getInstance().displayHeader(data.icon, userIcon);
        holder.bindChildClick(userIcon);
        holder.bindChildClick(reportView);

        userName.setText(data.username);
        // Delete is offered when deleteFlag is 1 or when the comment's uid, turned into a string,
        // equals the logged-in user id. Report is shown exactly when delete is hidden, so one of
        // the two is always visible.
        boolean delete = data.deleteFlag == 1 || TextUtils.equals(String.valueOf(data.uid), JVolleyUtils.getInstance().userId);
        deleteView.setVisibility(delete ? View.VISIBLE : View.GONE);
        // 管理员或发送人ID为当前用户，显示删除按钮和隐藏举报按钮
        reportView.setVisibility(deleteView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        holder.bindChildClick(deleteView);

        otherInfo.setText(TimeUtils.getStandardNoticeTimeStamp(data.dateline));
        contentView.setText(data.message);
        // reviewText is shown only when flag is 0.
        reviewText.setVisibility(data.flag == 0 ? View.VISIBLE : View.GONE);
        if (data.ispraise == 1) {
            praiseView.setTextColor(textColorRed);
            praiseView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_yizan, 0, 0, 0);
        } else {
            praiseView.setTextColor(skinTextColor1);
            praiseView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.svg_list_weizan, 0, 0, 0);
        }
        // A count of zero or less is shown as "0".
        praiseView.setText(data.praisecount > 0 ? data.praisecount + "" : "0");
        holder.bindChildClick(praiseView);
        holder.bindChildClick(R.id.comment);

        final RecyclerView floorList = holder.obtainView(R.id.floor_list);
        // A null or empty reply list hides the nested list and returns without touching the nested
        // adapter.
        if (data.reply == null || data.reply.isEmpty()) {
            floorList.setVisibility(View.GONE);
            return;
        }
        floorList.setVisibility(View.VISIBLE);
        // The nested adapter is created once per recycled view and reused after that. outPosition
        // records the outer row so that clicks inside the nested list can be mapped back to this
        // comment.
        FloorCommentAdapter adapter = (FloorCommentAdapter) floorList.getAdapter();
        if (adapter == null) {
            adapter = new FloorCommentAdapter();
            floorList.setAdapter(adapter);
        }
        adapter.bindData(true, data.reply);
        adapter.setTotalFloorLength(data.replynum);
        adapter.outPosition = position;
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        return isExitCommon ? itemCount : itemCount - 1;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int position) {
        if (adapter instanceof FloorCommentAdapter) {
            int outPosition = ((FloorCommentAdapter) adapter).outPosition;
            if (onReplyClickListener != null)
                onReplyClickListener.replayFloorClick(outPosition, position);
        }
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, int position) {
        if (adapter instanceof FloorCommentAdapter) {
            BaseApplication.getInstance().player.pause();
            NotesDetailsActivity.launch(v.getContext(), (CommentsEntity) getData(((FloorCommentAdapter) adapter).outPosition));
            return;
        }
        IArticleContent data = getData(position);
        if (data instanceof CommentsEntity) {
            CommentsEntity entity = (CommentsEntity) data;
            switch (v.getId()) {
                case R.id.user_icon:
                    UserHomeActivity.launch(context, entity.uid);
                    break;
                case R.id.tv_praise:
                case R.id.iv_praise:
                    // isLoginAndGoLogin gates both liking and replying, so neither action runs for
                    // a user who is not logged in.
                    if (BaseApplication.getInstance().isLoginAndGoLogin())
                        praiseComments(position, entity);
                    break;
                case R.id.comment:
                    if (BaseApplication.getInstance().isLoginAndGoLogin() && onReplyClickListener != null)
                        onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                    break;
                case R.id.delete:
                    // The comment is deleted only after the positive button of the confirmation is
                    // pressed, using the position captured at the time of the click.
                    new AlertDialog(v.getContext()).builder()
                            .setMsg("确定要删除?")
                            .setNegativeButton("", null)
                            .setPositiveButton("", v1 -> commentsDelete(position)).show();
                    break;
                case R.id.ivReport:
                    new ReportDialog(context, entity.commentId, entity.message, entity.flag, 1).show();
                    break;
            }
        } else {
            switch (v.getId()) {
                case R.id.btn_notes://记笔记
                    if (BaseApplication.getInstance().isLoginAndGoLogin() && onReplyClickListener != null)
                        onReplyClickListener.onClickNotes();
                    break;
                case R.id.ad_bg:
                    // The data here must be a NotesTitle, since only the notes header binds ad_bg.
                    // When the current activity is a T7Activity, its source is stashed before the
                    // banner target is started.
                    NotesTitle notesTitle = (NotesTitle) data;
                    Activity activity = AppManager.getAppManager().currentActivity();
                    if (activity instanceof T7Activity) {
                        ((T7Activity) activity).stashT7Source();
                    }
                    BannerUtils.bannerStart(context, notesTitle.recommendPic);
                    break;
            }
        }
    }

    /**
     * 隐藏popup window
     */
    public void dismissPopupWindow() {
        if (listenLevelPopupWindow != null) {
            listenLevelPopupWindow.dismiss();
        }
    }

    /**
     * 删除评论
     */
    private void commentsDelete(final int position) {
        // The item is looked up again by position, and the row is removed only after the server
        // confirms. If items shift between the click and the reply, a different row could be at
        // that position.
        final CommentsEntity entity = (CommentsEntity) getItem(position);
        if (entity == null)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("comment_id", entity.commentId);
        JVolleyUtils.getInstance().send("comment_deletenewscomment", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                removeItem(position);
            }
        });
    }

    /**
     * 点赞评论
     */
    private void praiseComments(final int position, final CommentsEntity entity) {

        // Skips comments that are already liked, so repeated taps send no request.
        if (entity == null || entity.ispraise == 1)
            return;

        JsonObject obj = new JsonObject();
        obj.addProperty("comment_id", entity.commentId);
        JVolleyUtils.getInstance().send("comment_newscommentpraise", obj, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // On success the local entity is marked liked and its count goes up by one, then
                // only that row is redrawn. A null response changes nothing.
                if (responseInfo == null)
                    return;
                entity.ispraise = 1;
                entity.praisecount += 1;
                notifyItemChanged(position);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // On failure the row is redrawn from its unchanged data.
                notifyItemChanged(position);
            }

        });
    }

    /**
     * 添加一条评论到数据集中
     */
    public void addItemComment(int position, CommentsEntity.ReplyEntity replyEntity) {
        // Appends a reply to the end of the comment's floor list, creating the list when it is
        // null, and raises replynum so the nested adapter's total stays in step.
        if (replyEntity == null)
            return;
        // position must hold a CommentsEntity, or the cast fails.
        CommentsEntity entity = (CommentsEntity) getData().get(position);
        if (entity.reply == null) {
            entity.reply = new ArrayList<>();
        }
        entity.reply.add(replyEntity);
        entity.replynum++;
        updateItem(position);
    }

    /**
     * Returns the reply at index i, or null when the comment has no reply list or when i is
     * outside 0 to size - 1.
     */
    public Object getItemComment(int position, int i) {
        CommentsEntity entity = (CommentsEntity) getData().get(position);
        if (entity.reply == null)
            return null;
        if (i >= 0 && i < entity.reply.size())
            return entity.reply.get(i);
        return null;
    }

    /**
     * 添加一条回复到评论下面
     *
     * @param position   被回复评论的父布局position，二级楼层不行
     * @param i          被回复评楼层的位置，楼层
     * @param replyEntity 刚刚回复的对象实例
     */
    public void addItemComment(int position, int i, CommentsEntity.ReplyEntity replyEntity) {
        // Inserts the new reply directly after the floor being answered. For example, a reply to
        // floor 0 goes to index 1. The comment's reply list must already exist, and i + 1 must not
        // be larger than its size.
        if (replyEntity == null)
            return;
        CommentsEntity entity = (CommentsEntity) getData().get(position);
        entity.reply.add(i + 1, replyEntity);
        entity.replynum++;
        updateItem(position);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * Each count is updated only if a notes header has been bound, so a call made before that has
     * no effect.
     */
    public void setNotesCount(int studyCount, int noteCount) {
        if (mStudyCount != null)
            mStudyCount.setText(studyCount + "人学习");
        if (mNotesCount != null)
            mNotesCount.setText(noteCount + "人记笔记");
    }

    /**
     * Supplied by the host screen through setOnReplyClickListener. Each call is made only when a
     * listener is set, and onClickNotes and replayHostClick also require a logged-in user.
     */
    public interface OnReplyClickListener {

        /**
         * Type value that onItemChildClick passes to replayHostClick when the comment button is
         * tapped.
         */
        int TEXT_TYPE = 1;
        int VOICE_TYPE = 0;

        /**
         * 发表楼层回复
         */
        void replayFloorClick(int position, int i);

        /**
         * 发表评论
         */
        void replayHostClick(int type, int position);

        /**
         * 记笔记
         */
        void onClickNotes();
    }

    /**
     * Must not return null while a header row is bound, because plan_time and en_title are read
     * from it directly.
     */
    protected abstract ArticleDetailsT34 getArticleDetails();

    /**
     * Called with true when the "难度泛听" level is picked in the popup, and with false for any other
     * level.
     */
    protected abstract void setMaskWord(boolean mask);
}
