/*
 * Binds chat messages into a recycler list, picking the left or right bubble layout by whether a
 * message is addressed to the current user. A set of page-start positions decides which rows show
 * a timestamp header. A refresh resets that set to position 0. Loading older messages inserts them
 * at the top, so every stored position is shifted by the inserted count before 0 is added again.
 * Each row shows text, voice length or a picture according to typeflag, plus a send-state
 * indicator when the layout has one.
 */
package com.quaviza.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.emoji.EmojiTextView;
import com.quaviza.entity.ChatMessageEntity;
import com.quaviza.utils.FileUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChatAdaper extends BaseArrayRecyclerAdapter<ChatMessageEntity> {
	private static final int TYPE_LEFT = 0;
	private static final int TYPE_RIGHT = 1;

	/**
	 * Positions whose row shows the timestamp header. Every entry must move whenever items are
	 * inserted before it, or the headers land on the wrong rows.
	 */
	private Set<Integer> pageStartIndexs = new HashSet<>();
	/**
	 * Parsed once from the application's userID; a missing or non-numeric value makes the
	 * constructor throw NumberFormatException.
	 */
	private int userId;

	public ChatAdaper() {
		userId = Integer.parseInt(BaseApplication.getInstance().userID);
	}

	@Override
	public boolean bindData(boolean isRefresh, List<? extends ChatMessageEntity> datas) {
		if (isRefresh) {
			pageStartIndexs.clear();
			pageStartIndexs.add(0);
			return super.bindData(isRefresh, datas);
		} else {
			// Example: the set holds {0, 20} and 15 older messages arrive, so the shifted set is
			// {15, 35}; adding 0 makes it {0, 15, 35}.
			int count = datas == null ? 0 : datas.size();
			Set<Integer> shifted = new HashSet<>();
			for (Integer index : pageStartIndexs) {
				shifted.add(index + count);
			}
			pageStartIndexs = shifted;
			pageStartIndexs.add(0);
			// Older messages are prepended at index 0, which is why the existing page starts were
			// shifted first.
			return super.addItems(0,datas);
		}
	}

	@Override
	public void onBindHolder(ViewHolder holder, final ChatMessageEntity entity, final int position) {
		TextView timeView = (TextView) holder.obtainView(R.id.session_time_stamp);
		RoundedImageView userIcon = (RoundedImageView) holder.obtainView(R.id.user_icon);
		TextView userName = (TextView) holder.obtainView(R.id.user_name);
		EmojiTextView msgView = (EmojiTextView) holder.obtainView(R.id.session_msg);
		ImageView picsView = (ImageView) holder.obtainView(R.id.session_pics);
		TextView voiceView = (TextView) holder.obtainView(R.id.session_voice);
		if (pageStartIndexs.contains(position)) {
			timeView.setVisibility(View.VISIBLE);
			timeView.setText(TimeUtils.getStandardNoticeTimeStamp(entity.getDateline()));
		}else{
			timeView.setVisibility(View.GONE);
		}
		Images.getInstance().displayHeader(entity.getUidicon(), userIcon);
		holder.bindChildClick(userIcon);
		userName.setText(entity.getUsername());
		// All three body views are hidden first because holders are reused, so a recycled row
		// could otherwise keep the previous message's body visible.
		msgView.setVisibility(View.GONE);
		picsView.setVisibility(View.GONE);
		voiceView.setVisibility(View.GONE);
		switch (entity.getTypeflag()) {
		case 0: {
			msgView.setVisibility(View.VISIBLE);
			msgView.setText(Html.fromHtml(entity.getMsg()));
			holder.bindChildClick(msgView);
			break;
		}
		case 1:{
			voiceView.setVisibility(View.VISIBLE);
			// Shows the length followed by two quote marks, for example 5 becomes 5''.
			voiceView.setText(String.format("%s''", entity.getLen()));
			holder.bindChildClick(voiceView);
			break;
		}
		case 2:{
			picsView.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(entity.getPath())) {
				// Paths starting with "http" load a small network image; other paths load as a
				// local file. An empty path clears the image.
				if (entity.getPath().startsWith("http")) {
					Images.getInstance().display(FileUtils.getNetSmallImage(entity.getPath()), picsView);
				} else {
					Images.getInstance().display(new File(entity.getPath()), picsView);
				}
			} else {
				picsView.setImageDrawable(null);
			}
			holder.bindChildClick(picsView);
			break;
		}
		// Any other typeflag leaves the row with no visible body.
		default:
			break;
		}
		ImageView errorView = (ImageView) holder.obtainView(R.id.message_send_error);
		ProgressBar sendingBar = (ProgressBar) holder.obtainView(R.id.message_sending);
		// The state views are handled only when the inflated layout contains both of them.
		if (errorView != null && sendingBar != null) {
			holder.bindChildClick(errorView);
			// A value of 1 shows the error icon, 2 shows the sending spinner, and any other value
			// hides both.
			if (entity.getIsSendError() == 1) {
				errorView.setVisibility(View.VISIBLE);
				sendingBar.setVisibility(View.GONE);
			} else if (entity.getIsSendError() == 2) {
				errorView.setVisibility(View.GONE);
				sendingBar.setVisibility(View.VISIBLE);
			} else {
				errorView.setVisibility(View.GONE);
				sendingBar.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		ChatMessageEntity data = getData(position);
		// Messages whose touid equals the current user use the left layout; every other message,
		// including a null item, uses the right layout.
		if (data != null && data.getTouid() == userId) {
			return TYPE_LEFT;
		} else {
			return TYPE_RIGHT;
		}
	}

	public boolean getItemIsRight(int pos){
		return getItemViewType(pos) == TYPE_RIGHT;
	}

	@Override
	public int bindView(int viewtype) {
		// Any view type other than TYPE_RIGHT falls back to the left layout.
		switch (viewtype) {
		case TYPE_RIGHT:
			return R.layout.item_chat_right;
		default:
			return R.layout.item_chat_left;
		}
	}
}
