/*
 * Binds program comments into a list. Each row shows the author, VIP badge, praise state, location
 * and time, and the comment text. An optional reply card appears only for typeflag 1 comments that
 * have a reply. Rows carry click handlers that open the author's home page, open a report dialog,
 * or praise the comment. Praising goes through praise(), which updates the checked view and, on
 * success, the entity itself.
 */
package com.quaviza.adapter;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.UserHomeActivity;
import com.quaviza.comment.ReportDialog;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.PrgramCommentEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommentAdapter extends QuickArrayAdapter<PrgramCommentEntity> {

	@Override
	public int bindView(int viewtype) {
		return R.layout.item_comments;
	}

	@Override
	public void onBindDataHolder(ViewHolder holder, final PrgramCommentEntity prgramCommentEntity, int position) {
		if (prgramCommentEntity == null) {
			return;
		}
		final RoundedImageView userIcon = (RoundedImageView) holder.getView(R.id.user_icon);
		TextView userName = (TextView) holder.getView(R.id.user_name);
		ImageView vipIcon = (ImageView) holder.getView(R.id.iv_is_vip);
		final CheckedTextView user_praise_state = (CheckedTextView) holder.getView(R.id.user_praise_state);
		final TextView activityInfo = (TextView) holder.getView(R.id.user_activity_info);
		CardView cardView = (CardView) holder.getView(R.id.card_view);
		TextView replyActivityInfo = (TextView) holder.getView(R.id.comment_user_activity_info);
		TextView replyNum = (TextView) holder.getView(R.id.comment_user_num);
		EmojiTextView replyContent = (EmojiTextView) holder.getView(R.id.comment_user_content);
		EmojiTextView commentContent = (EmojiTextView) holder.getView(R.id.comment_content);
		ImageView reportIcon = (ImageView) holder.getView(R.id.ivReport);
		// The report dialog receives the comment id, text and typeflag, plus a fixed 0.
		reportIcon.setOnClickListener(v->{
			new ReportDialog(v.getContext(),prgramCommentEntity.getId(),prgramCommentEntity.getContent(),prgramCommentEntity.getTypeflag(),0).show();
		});
		// The report icon is hidden on the current user's own comments. The check compares the
		// author id as a string with the request helper's userId.
		reportIcon.setVisibility(("" + prgramCommentEntity.getUserid()).equals(JVolleyUtils.getInstance().userId) ? View.GONE : View.VISIBLE);
		// Concatenating with "" turns a null username into the text "null" instead of throwing.
		userName.setText("" + prgramCommentEntity.getUsername());
		vipIcon.setVisibility(prgramCommentEntity.isVip == 1 ? View.VISIBLE : View.GONE);
		Images.getInstance().displayHeader(prgramCommentEntity.getIcon(), userIcon);
		userIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserHomeActivity.launch(v.getContext(), prgramCommentEntity.getUserid());
			}
		});
		user_praise_state.setChecked(prgramCommentEntity.getIspraise() == 1);
		// A count of zero shows empty text; any other count is formatted by NumUtils.NumOver1000.
		user_praise_state.setText(prgramCommentEntity.getPraisecount() == 0 ? "" : ("" + NumUtils.NumOver1000(prgramCommentEntity.getPraisecount())));
		activityInfo.setText(""+activityInfo.getContext().getString(R.string.program_user_info,
				""+ prgramCommentEntity.getAddress(),
				TimeUtils.getStandardDynamicTimeStamp(prgramCommentEntity.getDateline())));
		user_praise_state.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An already praised comment sends no request, so a praise cannot be taken back
				// from here.
				if (user_praise_state.isChecked()) {
					return;
				}
				praise(user_praise_state, prgramCommentEntity);
			}
		});
		// The card is shown only when the same condition that guards filling it holds. When it is
		// hidden, a reused holder keeps stale reply text out of sight.
		cardView.setVisibility(prgramCommentEntity.getTypeflag() == 1 && prgramCommentEntity.getReply() != null ? View.VISIBLE : View.GONE);

		if (prgramCommentEntity.getTypeflag() == 1 && prgramCommentEntity.getReply() != null) {
			replyActivityInfo.setText("" + replyActivityInfo.getContext().getString(R.string.program_user_info, "" + prgramCommentEntity.getReply().getUsername(),
					TimeUtils.getStandardDynamicTimeStamp(prgramCommentEntity.getReply().getDateline())));
			replyNum.setText("" + prgramCommentEntity.getReply().getReplycount());
			replyContent.setText("" + StringUtils.getHtmlText("" + prgramCommentEntity.getReply().getContent()));
		}
		commentContent.setText("" + StringUtils.getHtmlText("" + prgramCommentEntity.getContent()));
	}

	/**
	 * Sends a praise request and updates the view optimistically. The check is toggled when the
	 * request starts and toggled back on failure. On success the text changes to praisecount + 1,
	 * and the entity is marked praised with the new count.
	 */
	private void praise(final CheckedTextView checkedTextView, final PrgramCommentEntity entity) {
		if (checkedTextView == null || entity == null) {
			return;
		}
		JsonObject params = new JsonObject();
		// The request body is {"type": 1, "id": comment id} sent to the v9_news_commentpraise
		// method.
		params.addProperty("type", 1);
		params.addProperty("id", entity.getId());
		String method = "v9_news_commentpraise";
		JVolleyUtils.getInstance().send(method, params, new RequestCallBack<JsonElement>() {

			@Override
			public void onStart() {
				super.onStart();
				LogUtils.d("----->params:" + params);
				LogUtils.d("----->method:" + method);
				// Flipped before any response arrives, so the row looks praised at once.
				checkedTextView.setChecked(!checkedTextView.isChecked());
			}

			@Override
			public void onSuccess(ResponseInfo<JsonElement> info) {
				LogUtils.d("--->info res:" + info.result);
				LogUtils.d("--->info entity:" + info.responseEntity);
				entity.setPraisecount(entity.getPraisecount() + 1);
				entity.setIspraise(1);
				// The text uses the count incremented two lines above.
				checkedTextView.setText("" + NumUtils.NumOver1000(entity.getPraisecount()));
			}

			@Override
			public void onFailure(UltimateError error) {
				super.onFailure(error);
				// On failure the check is flipped back. The entity and its count were never
				// changed, so nothing else needs undoing.
				checkedTextView.setChecked(!checkedTextView.isChecked());
				LogUtils.d("---->error:" + error.code);
			}

		});
	}
}
