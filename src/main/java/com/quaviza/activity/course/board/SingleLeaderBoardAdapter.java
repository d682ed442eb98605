/*
 * Shows one ranked row per LeaderBoardEntity and handles the like button on each row. onBindHolder
 * fills the row from the entity and registers the like view for child clicks, which route through
 * onItemChildClick to praiseStudent. praiseStudent sends a like request, ticks the view at once,
 * changes the entity only on success, and rebinds the row when the request ends.
 */
package com.quaviza.activity.course.board;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

public class SingleLeaderBoardAdapter extends BaseArrayRecyclerAdapter<LeaderBoardEntity>
		implements BaseRecyclerAdapter.OnItemChildClickListener {
	/**
	 * Sent as exercise_type with each like request.
	 */
	private final int boardType;

	public SingleLeaderBoardAdapter(int boardType) {
		// The adapter is its own child-click listener, so the like view registered in onBindHolder
		// calls back into onItemChildClick.
		setOnItemChildClickListener(this);
		this.boardType = boardType;
	}

	// 给ViewHolder绑定数据
	@Override
	public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, LeaderBoardEntity leaderBoardEntity, int position) {
		if (leaderBoardEntity == null) return;
		TextView user_ranking = holder.obtainView(R.id.user_ranking);
		ImageView user_icon = holder.obtainView(R.id.user_icon);
		ImageView user_level = holder.obtainView(R.id.user_level);
		TextView user_name = holder.obtainView(R.id.user_name);
		TextView user_desc = holder.obtainView(R.id.user_desc);
		TextView user_keke_beans = holder.obtainView(R.id.user_keke_beans);
		CheckedTextView user_praise_state = holder.obtainView(R.id.user_praise_state);
		// The background and the shown number both come from the adapter position, not from a
		// field of the entity.
		user_ranking.setBackgroundResource(NumUtils.getUserRankingIcon(position));//排名的情况
		// Positions 0 to 3 show no number, so only the background marks them; from position 4 the
		// position itself is shown, for example "7".
		user_ranking.setText(position < 4 ? "" : position + "");//只有排名在4名以上的情况
		Images.getInstance().display(leaderBoardEntity.icon, user_icon);
		// The entity level is 1-based and the icon table is 0-based, so level 1 maps to index 0.
		setUserLevel(user_level, leaderBoardEntity.level - 1);
		user_name.setText(leaderBoardEntity.username);
		user_desc.setText(leaderBoardEntity.dataFormat);
		user_keke_beans.setText(leaderBoardEntity.point + "分");
		user_praise_state.setChecked(leaderBoardEntity.isPraised);
		user_praise_state.setText(leaderBoardEntity.praiseCount + "");
		holder.bindChildClick(user_praise_state);
	}

	private void setUserLevel(ImageView user_level, int level) {
		// Any index outside the icon table, including level 0 which becomes -1, sets resource 0
		// and leaves the level image empty.
		if (level < 0 || level >= BaseApplication.getInstance().levelIcon.length)
			user_level.setImageResource(0);
		else
			user_level.setImageResource(BaseApplication.getInstance().levelIcon[level]);
	}

	@Override
	public int bindView(int viewtype) {
		return R.layout.item_single_course_ranking;
	}

	@Override
	public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
		switch (view.getId()) {
			// 点赞
			case R.id.user_praise_state:
				praiseStudent((CheckedTextView) view, position);
				break;
		}
	}

	// 点赞
	public void praiseStudent(final CheckedTextView checkedTextView, final int pos) {
		if (checkedTextView != null && pos >= 0) {
			// An already liked row is ignored, so a user cannot like the same entry twice from
			// this view.
			if (checkedTextView.isChecked()) return;
			JsonObject params = new JsonObject();
			params.addProperty("userid", getItem(pos).uid);
			params.addProperty("exercise_type", boardType);
			JVolleyUtils.getInstance().send("course_setstudypraise", params,
					new RequestCallBack<JsonElement>() {
						@Override
						public void onStart() {
							super.onStart();
							// Ticks the view before the reply arrives, so the like shows at once.
							checkedTextView.toggle();
						}

						@Override
						public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
							// Only a successful reply marks the entity as liked and adds one to
							// its count.
							LeaderBoardEntity data = getData(pos);
							data.isPraised = true;
							++data.praiseCount;
						}

						@Override
						public void onFinish(boolean isSuccess) {
							super.onFinish(isSuccess);
							// Rebinding from the entity undoes the early tick after a failure,
							// because isPraised is still false, and shows the new count after
							// success.
							updateItem(pos);
						}
					});
		}
	}
}
