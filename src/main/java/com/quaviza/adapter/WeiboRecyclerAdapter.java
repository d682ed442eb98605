/*
 * Binds a feed of WeiboEntity posts into rows. Each row shows an author header, text with emoji,
 * an optional voice clip, a photo grid, a grid of users who liked the post and a list of replies.
 * The photo grid, like grid and reply list each hold a nested adapter that is created on first
 * bind and reused when the same recycled row is bound again. Taps on child views come back through
 * onItemChildClick, which opens a profile, confirms and sends a delete, sends a like, or hands
 * reply requests to OnReplyClickListener. A like updates the entity first, then either patches the
 * visible row in place or asks for a full row refresh.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.quaviza.widget.Scroll_Listview;
import com.quaviza.widget.audio.AudioView;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.quaviza.widget.gif.AnimatedImageSpan;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter registers itself as its own child-click listener, so every view passed to
 * holder.bindChildClick is dispatched by view id in onItemChildClick.
 */
public class WeiboRecyclerAdapter extends BaseArrayRecyclerAdapter<WeiboEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Pixel heights for the photo grid, computed once from the context's density: dp150 for up to
     * three photos, dp200 for more.
     */
    public int dp150;
    public int dp200;
    /**
     * Drawable ids for user levels, taken from the application object and indexed by level minus
     * one.
     */
    private final int[] levelIcon;
    /**
     * Optional: each use checks it for null, so reply taps do nothing until
     * setOnReplyClickListener is called.
     */
    OnReplyClickListener onReplyClickListener;

    public WeiboRecyclerAdapter(Context context) {
        setOnItemChildClickListener(this);
        dp150 = dip2px(context, 150f);
        dp200 = dip2px(context, 200f);
        this.levelIcon=BaseApplication.getInstance().levelIcon;
    }

    @Override
    public int bindView(int viewtype) {
        // Every view type uses the same row layout.
        return R.layout.item_weibo_type0;
    }

    /**
     * Converts dp to pixels, adding 0.5 before the int cast to round to nearest; at density 2.75,
     * 150 dp gives 412.5 + 0.5 = 413 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, final WeiboEntity s, final int position) {
        // A null entity returns before any view is touched.
        if (s == null) return;
        RoundedImageView image_icon = (RoundedImageView) holder.obtainView(R.id.weibo_user_icon);
        ImageView user_level = (ImageView) holder.obtainView(R.id.user_level);
        TextView text_name = (TextView) holder.obtainView(R.id.weibo_user_name);
        ImageView iv_delete = (ImageView) holder.obtainView(R.id.weibo_delete);
        TextView text_other = (TextView) holder.obtainView(R.id.weibo_other_info);
        TextView text_view_num = (TextView) holder.obtainView(R.id.weibo_view_num);
        final EmojiTextView text_content = (EmojiTextView) holder.obtainView(R.id.weibo_content);
        TextView text_mobile_type = (TextView) holder.obtainView(R.id.weibo_machine);
        CheckedTextView text_praised = (CheckedTextView) holder.obtainView(R.id.weibo_parise);
        TextView text_comment = (TextView) holder.obtainView(R.id.weibo_comment);

        //底部留言条
        ImageView image_voice = (ImageView) holder.obtainView(R.id.notice_voice);
        TextView text_input = (TextView) holder.obtainView(R.id.notice_input);

        Images.getInstance().displayHeader(s.getIcon(), image_icon);
        holder.bindChildClick(image_icon);
        // Level 1 maps to levelIcon[0]. An out-of-range level hides the icon.
        setUserLevel(user_level, s.level - 1);

        text_name.setText(s.getUsername() + "");

        // The delete icon shows when the post has delete_flag 1 or its uid, turned into a string,
        // equals the signed-in user's id string; otherwise it is GONE.
        iv_delete.setVisibility(s.delete_flag==1 || TextUtils.equals(String.valueOf(s.getUid()), BaseApplication.getInstance().userID) ? View.VISIBLE : View.GONE);
        holder.bindChildClick(iv_delete);

        // With a location the line reads location, a "|" separator, then the formatted dateline;
        // with an empty or null location only the time is shown.
        text_other.setText(TextUtils.isEmpty(s.getLocation()) ? TimeUtils.getStandardNoticeTimeStamp(s.getDateline()) : s.getLocation() + "|" + TimeUtils.getStandardNoticeTimeStamp(s.getDateline()));
        text_view_num.setText(NumUtils.NumOver1000(s.getClickrate()) + "");
        text_content.setText(StringUtils.getEmojiPicStr(text_content.getContext(), text_content, s.getMessage() + ""));
        text_mobile_type.setText(s.getMobiletype() + "");
        text_praised.setChecked(s.getIspraise() == 1);
        // A positive praise count is shown as the number; zero or less shows the fixed label
        // instead.
        text_praised.setText(s.getPraisecount() > 0 ? s.getPraisecount() + "" : "赞");
        holder.bindChildClick(text_praised);
        holder.bindChildClick(text_comment);
        holder.bindChildClick(image_voice);
        holder.bindChildClick(text_input);

        //语音
        AudioView voice_record = (AudioView) holder.obtainView(R.id.weibo_voice_record);
        // Hidden first because the row is recycled, and only a contentflag 1 attachment makes it
        // visible again. With several voice attachments the last one's url and length win, and
        // flags other than 1 or 2 are ignored.
        voice_record.setVisibility(View.GONE);
        List<String> picUrls = new ArrayList<>();
        if (s.getAttachments() != null) {
            for (WeiboEntity.AttachmentEntity entity : s.getAttachments()) {
                if (entity == null) continue;
                if (entity.getContentflag() == 2) {// 图片
                    picUrls.add(entity.getFileurl());
                } else if (entity.getContentflag() == 1) {// 声音
                    voice_record.setVisibility(View.VISIBLE);
                    voice_record.setUrl(entity.getFileurl());
                    voice_record.setTime(entity.getTimelen());
                }
            }
        }

        //图片
        RecyclerView weibo_disp_piclayout = (RecyclerView) holder.obtainView(R.id.weibo_disp_piclayout);
        if (!picUrls.isEmpty()) {
            weibo_disp_piclayout.setVisibility(View.VISIBLE);
            WeiboPicRecyclerAdapter adapter = (WeiboPicRecyclerAdapter) weibo_disp_piclayout.getAdapter();
            if (adapter == null) {
                adapter = new WeiboPicRecyclerAdapter();
                // The column count follows this post's photo count: one or two photos use 2
                // columns, three or more use 3.
                weibo_disp_piclayout.setLayoutManager(new GridLayoutManager(weibo_disp_piclayout.getContext(), picUrls.size() > 2 ? 3 : 2));
                weibo_disp_piclayout.setAdapter(adapter);
                adapter.bindData(true, picUrls);
                if (weibo_disp_piclayout.getLayoutParams() != null) {
                    // More than three photos get the taller dp200 (four photos in 3 columns wrap
                    // to a second row), while one to three get dp150. setLayoutParams is called
                    // again so the changed height is applied.
                    weibo_disp_piclayout.getLayoutParams().height = adapter.getItemCount() > 3 ? dp200 : dp150;
                    weibo_disp_piclayout.setLayoutParams(weibo_disp_piclayout.getLayoutParams());
                }
            } else {
                // A new layout manager is set on every rebind because the column count depends on
                // the photo count of the post now bound, which may differ from the previous one.
                weibo_disp_piclayout.setLayoutManager(new GridLayoutManager(weibo_disp_piclayout.getContext(), picUrls.size() > 2 ? 3 : 2));
                adapter.bindData(true, picUrls);
                if (weibo_disp_piclayout.getLayoutParams() != null) {
                    weibo_disp_piclayout.getLayoutParams().height = adapter.getItemCount() > 3 ? dp200 : dp150;
                    weibo_disp_piclayout.setLayoutParams(weibo_disp_piclayout.getLayoutParams());
                }
            }
        } else {
            weibo_disp_piclayout.setVisibility(View.GONE);
        }

        //点赞
        View weibo_disp_parise = holder.obtainView(R.id.weibo_disp_parise);
        if (s.getPraiselist() != null && !s.getPraiselist().isEmpty()) {
            weibo_disp_parise.setVisibility(View.VISIBLE);
            RecyclerView gridview_praise = (RecyclerView) holder.obtainView(R.id.gridview_praise);
            // The layout manager and divider are added only when none exists yet, so rebinding a
            // recycled row does not stack extra dividers.
            if (gridview_praise.getLayoutManager() == null) {
                gridview_praise.setLayoutManager(new GridLayoutManager(gridview_praise.getContext(), 8));
                gridview_praise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(gridview_praise.getContext(), false));
            }
            WeiboPraiseAdapter adapter = (WeiboPraiseAdapter) gridview_praise.getAdapter();
            if (adapter == null) {
                // The adapter is tied to one post's doid and receives that post's total praise
                // count and its list of likers.
                adapter = new WeiboPraiseAdapter(s.getDoid());
                gridview_praise.setAdapter(adapter);
                adapter.setNumPriased(s.getPraisecount());
                adapter.bindData(true, s.getPraiselist());
            } else {
                // A recycled row may still hold another post's adapter. A differing doid forces a
                // new adapter, while the same doid reuses the old one and only rebinds it.
                if (adapter.Doid != s.getDoid()) {
                    adapter = new WeiboPraiseAdapter(s.getDoid());
                    gridview_praise.setAdapter(adapter);
                }
                adapter.setNumPriased(s.getPraisecount());
                adapter.bindData(true, s.getPraiselist());
            }
        } else {
            weibo_disp_parise.setVisibility(View.GONE);
        }

        //评论
        final Scroll_Listview listview_comment = (Scroll_Listview) holder.obtainView(R.id.listview_comment);
        if (s.getReply() != null && !s.getReply().isEmpty()) {
            listview_comment.setVisibility(View.VISIBLE);
            // The reply adapter is reused across binds. Each bind replaces its data with this
            // post's replies and passes the whole post through bindParentData.
            WeiboCommentsAdapter adapter = (WeiboCommentsAdapter) listview_comment.getAdapter();
            if (adapter == null) {
                adapter = new WeiboCommentsAdapter(listview_comment.getContext());
                listview_comment.setAdapter(adapter);
                adapter.bindData(true, s.getReply());
                adapter.bindParentData(s);
            } else {
                adapter.bindData(true, s.getReply());
                adapter.bindParentData(s);
            }
            // Set on every bind. It reports the outer row index and
            // the tapped comment's index.
            listview_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    if (onReplyClickListener != null) {
                        onReplyClickListener.replayFloorClick(position, pos);
                    }
                }
            });
        } else {
            listview_comment.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the view visible before checking, since a recycled row may have hidden it for an
     * earlier post; a valid index then selects levelIcon[level_index].
     */
    private void setUserLevel(ImageView user_level, int level_index) {
        user_level.setVisibility(View.VISIBLE);
        if (level_index >= 0 && level_index < levelIcon.length) {
            user_level.setImageResource(levelIcon[level_index]);
        } else {
            user_level.setVisibility(View.GONE);
        }
    }

    /**
     * Before the row is reused, each nested photo and like holder that is still attached is passed
     * to its adapter's onViewRecycled. Positions with no holder return null and are skipped. Then
     * any running animated image spans in the post text are stopped.
     */
    @Override
    public void onViewRecycled(BaseRecyclerAdapter.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null) {
            RoundedImageView image_icon = (RoundedImageView) holder.obtainView(R.id.weibo_user_icon);

            RecyclerView weibo_disp_piclayout = (RecyclerView) holder.obtainView(R.id.weibo_disp_piclayout);
            if (weibo_disp_piclayout != null) {
                WeiboPicRecyclerAdapter adapter = (WeiboPicRecyclerAdapter) weibo_disp_piclayout.getAdapter();
                if (adapter != null) {
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        BaseRecyclerAdapter.ViewHolder holder1 = (BaseRecyclerAdapter.ViewHolder) weibo_disp_piclayout.findViewHolderForAdapterPosition(i);
                        if (holder1 != null) {
                            adapter.onViewRecycled(holder1);
                        }
                    }
                }
            }

            RecyclerView gridview_praise = (RecyclerView) holder.obtainView(R.id.gridview_praise);
            WeiboPraiseAdapter adapter = (WeiboPraiseAdapter) gridview_praise.getAdapter();
            if (adapter != null) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    BaseRecyclerAdapter.ViewHolder holder1 = (BaseRecyclerAdapter.ViewHolder) gridview_praise.findViewHolderForAdapterPosition(i);
                    if (holder1 != null) {
                        adapter.onViewRecycled(holder1);
                    }
                }
            }

            final EmojiTextView weibo_content = (EmojiTextView) holder.obtainView(R.id.weibo_content);
            if (weibo_content != null) {
                // Collects every AnimatedImageSpan across the full length of the text.
                SpannedString spannedString = (SpannedString) weibo_content.getText();
                if (spannedString != null) {
                    AnimatedImageSpan[] animatedImageSpans = spannedString.getSpans(0, spannedString.length(), AnimatedImageSpan.class);
                    if (animatedImageSpans != null) {
                        for (AnimatedImageSpan span : animatedImageSpans) {
                            if (span.isRuning()) {
                                span.stop();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the post at the position first and returns on null, then switches on the clicked
     * view's id.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, final int position) {
        WeiboEntity data = getData(position);
        if (data == null) return;
        switch (view.getId()) {
            case R.id.weibo_user_icon:
                UserHomeActivity.launch(view.getContext(), data != null ? data.getUid() : 0L);
                break;
            case R.id.weibo_delete:
                // Deletion runs only after the positive button is pressed, and it passes the
                // position captured when the row was tapped to weiboDelete.
                new AlertDialog(view.getContext()).builder().setMsg("确定要删除?")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                weiboDelete(position);
                            }
                        }).show();
                break;
            case R.id.weibo_parise:
                // Passes the holder so the like result can patch this row in place.
                pariseWeibo(holder, data, ((CheckedTextView) view));
                break;
            // The comment button and the input box both request a text reply; only notice_voice
            // requests a voice reply.
            case R.id.weibo_comment://评论
                if (onReplyClickListener != null) {
                    onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                }
                break;
            case R.id.notice_voice:// 语音留言
                if (onReplyClickListener != null) {
                    onReplyClickListener.replayHostClick(OnReplyClickListener.VOICE_TYPE, position);
                }
                break;
            case R.id.notice_input:// 输入框
                if (onReplyClickListener != null) {
                    onReplyClickListener.replayHostClick(OnReplyClickListener.TEXT_TYPE, position);
                }
                break;
        }
    }

    /**
     * Re-reads the post at the position once the user confirms and sends a delete by its doid. The
     * row at that same position is removed only when the response body is non-null.
     */
    private void weiboDelete(final int position) {
        WeiboEntity weiboEntity = getItem(position);
        if (weiboEntity == null) return;
        RetrofitService.getInstance().weiboDelete(weiboEntity.getDoid()).enqueue(new SimpleCallBack<JsonElement>() {
            @Override
            public void onSuccess(Call<ResEntity<JsonElement>> call, Response<ResEntity<JsonElement>> response) {
               if(response.body()!=null) removeItem(position);
            }
        });
    }

    /**
     * The early return stops a post from being liked twice: a checked button or ispraise 1 ends
     * the call, and nothing here ever removes a like.
     */
    private void pariseWeibo(final BaseRecyclerAdapter.ViewHolder holder, final WeiboEntity entity, final CheckedTextView pariseTextView) {
        if (entity == null || pariseTextView.isChecked() || entity.getIspraise() == 1) return;
        JsonObject params = new JsonObject();
        params.addProperty("doid", entity.getDoid());
        JVolleyUtils.getInstance().send("doing_praise", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                // The button is checked as soon as the request starts, so repeated taps hit the
                // early return; onFailure unchecks it.
                pariseTextView.setChecked(true);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> response) {
                if (response == null) {
                    return;
                }
                // On success the entity itself is updated. It is marked praised, its count goes up
                // by one, and the signed-in user is appended as a new PraiseEntity, with the list
                // created first when it was null.
                entity.setIspraise(1);
                entity.setPraisecount(entity.getPraisecount() + 1);
                if (entity.getPraiselist() == null) {
                    entity.setPraiselist(new ArrayList<>());
                }

                WeiboEntity.PraiseEntity entity1 = new WeiboEntity.PraiseEntity();
                entity1.setIcon(BaseApplication.getInstance().userIcon + "");
                entity1.setUid(Long.valueOf(BaseApplication.getInstance().userID + ""));
                entity1.setUsername(BaseApplication.getInstance().userName + "");
                entity.getPraiselist().add(entity1);
                // If the holder still shows this same entity instance (a valid adapter position
                // holding the identical object), only the like views are patched; otherwise the
                // entity's row is refreshed through updateItem.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && getData(pos) == entity) {
                    updatePartPraiseLayout(holder, entity);
                } else {
                    updateItem(entity);
                }
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                pariseTextView.setChecked(false);
            }
        });

    }

    /**
     * Expects the praise list to end with the newly added like. An adapter already bound to this
     * doid gets only that last entry appended, while a missing adapter or one for another doid is
     * replaced and bound to the whole list. The praise button text is set to the bare count.
     */
    private void updatePartPraiseLayout(BaseRecyclerAdapter.ViewHolder holder, WeiboEntity weiboEntity) {
        if (holder == null || weiboEntity == null) return;
        holder.obtainView(R.id.weibo_disp_parise).setVisibility(View.VISIBLE);
        holder.setText(R.id.weibo_parise, weiboEntity.getPraisecount() + "");
        RecyclerView gridview_praise = (RecyclerView) holder.obtainView(R.id.gridview_praise);
        if (gridview_praise.getLayoutManager() == null) {
            gridview_praise.setLayoutManager(new GridLayoutManager(gridview_praise.getContext(), 8));
            gridview_praise.addItemDecoration(ItemDecorationUtils.getCommTrans5Divider(gridview_praise.getContext(), false));
        }
        WeiboPraiseAdapter adapter = (WeiboPraiseAdapter) gridview_praise.getAdapter();
        if (adapter == null) {
            adapter = new WeiboPraiseAdapter(weiboEntity.getDoid());
            gridview_praise.setAdapter(adapter);
            adapter.bindData(true, weiboEntity.getPraiselist());
        } else {
            if (adapter.Doid != weiboEntity.getDoid()) {
                adapter = new WeiboPraiseAdapter(weiboEntity.getDoid());
                gridview_praise.setAdapter(adapter);
                adapter.bindData(true, weiboEntity.getPraiselist());
            } else {
                adapter.addItem(weiboEntity.getPraiselist().get(weiboEntity.getPraiselist().size() - 1));
            }
        }
    }

    /**
     * Appends a reply to the post at index, creating the reply list when it is null, adds one to
     * replynum and refreshes that row. The index must be a valid row.
     */
    public void addItemComment(int index, WeiboEntity.ReplytEntity items) {
        if (items == null) return;
        if (getData().get(index).getReply() == null) {
            getData().get(index).setReply(new ArrayList<>());
        }
        getData().get(index).getReply().add(items);
        getData().get(index).setReplynum(dataList.get(index).getReplynum() + 1);
        updateItem(index);
    }

    /**
     * Returns the reply at position for the post at index, or null when the post has no reply list
     * or position lies outside 0 to size minus one. Only position is range checked, so index must
     * be valid.
     */
    public Object getItemComment(int index, int position) {
        if (getData().get(index).getReply() == null) {
            return null;
        }
        if (position >= 0 && position < getData().get(index).getReply().size()) {
            return getData().get(index).getReply().get(position);
        }
        return null;
    }

    /**
     * Inserts the new reply just after the tapped one, so position 2 puts it at index 3. The
     * post's reply list must exist and position + 1 must not exceed its size.
     */
    public void addItemComment(int index, int position, WeiboEntity.ReplytEntity entity) {
        if (entity == null) return;
        getData().get(index).getReply().add(position + 1, entity);
        getData().get(index).setReplynum(getData().get(index).getReplynum() + 1);
        updateItem(index);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        this.onReplyClickListener = onReplyClickListener;
    }

    /**
     * replayFloorClick receives the row index and the tapped reply's index. replayHostClick
     * receives VOICE_TYPE (0) or TEXT_TYPE (1) and the row position.
     */
    public interface OnReplyClickListener {
        static final int VOICE_TYPE = 0;
        static final int TEXT_TYPE = 1;

        void replayFloorClick(int index, int position);

        void replayHostClick(int type, int position);
    }

}
