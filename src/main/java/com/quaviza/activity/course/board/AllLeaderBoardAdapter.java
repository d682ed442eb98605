/*
 * Renders one leaderboard page's rows (rank badge, avatar, level icon, name, practice count, star
 * count, praise count) and handles the praise button. Tapping praise marks the button checked
 * right away, sends a praise request, updates the entity on success, and rebinds the row when the
 * request finishes. The board type passed in picks the period label shown in each row's
 * description.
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

import java.util.Locale;

public class AllLeaderBoardAdapter extends BaseArrayRecyclerAdapter<LeaderBoardEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    private String typeString;

    public AllLeaderBoardAdapter(int boardType) {
        setOnItemChildClickListener(this);
        // Only board types 0, 1, 3 and 5 set a label, and these match the values
        // AllLeaderBoardActivity creates. Any other value leaves typeString unset.
        switch (boardType) {
            case 0:
                typeString = "昨天";
                break;
            case 1:
                typeString = "本周";
                break;
            case 3:
                typeString = "本月";
                break;
            case 5:
                typeString = "总";
                break;
        }

    }


    @Override
    public int bindView(int viewtype) {
        return R.layout.item_all_course_ranking;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, LeaderBoardEntity item, int position) {
        if (item == null) return;
        TextView user_ranking = holder.obtainView(R.id.user_ranking);

        ImageView user_icon = holder.obtainView(R.id.user_icon);
        ImageView user_level = holder.obtainView(R.id.user_level);
        TextView user_name = holder.obtainView(R.id.user_name);
        TextView user_desc = holder.obtainView(R.id.user_desc);
        TextView user_keke_beans = holder.obtainView(R.id.user_keke_beans);
        CheckedTextView user_praise_state = holder.obtainView(R.id.user_praise_state);

        // Rows 0 to 3 show only the background from NumUtils with empty text. From row 4 on, the
        // row number is printed, so row 5 shows "5".
        user_ranking.setBackgroundResource(NumUtils.getUserRankingIcon(position));
        user_ranking.setText(position < 4 ? "" : position + "");
        Images.getInstance().displayHeader(item.icon, user_icon);
        // The server level is 1-based and levelIcon is 0-based, so level 1 selects levelIcon[0].
        setUserLevel(user_level, item.level - 1);
        user_name.setText(item.username);
        user_desc.setText(getDescString(item.studyCount));
        user_keke_beans.setText(item.startCount + "");
        user_praise_state.setChecked(item.isPraised);
        user_praise_state.setText(item.praiseCount + "");

        // Registers the praise view so that its clicks reach onItemChildClick with the row
        // position.
        holder.bindChildClick(user_praise_state);

    }

    private String getDescString(int studyCount) {
        return String.format(Locale.getDefault(), "%s练习：%d课", typeString, studyCount);
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder vh, View view, int pos) {
        switch (view.getId()) {
            case R.id.user_praise_state:
                CheckedTextView textView = (CheckedTextView) view;
                praiseStudent(textView, pos);
                break;
        }

    }

    /**
     * 点赞
     *
     * @param pos
     */
    public void praiseStudent(final CheckedTextView checkedTextView, final int pos) {
        // Returns early if the view is missing, the position is invalid, or the user is already
        // shown as having praised, so a praise is sent at most once per visible state.
        if (checkedTextView == null || pos < 0 || checkedTextView.isChecked())
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("userid", getItem(pos).uid);
        jsonObject.addProperty("type", 1);
        JVolleyUtils.getInstance().send("course_setstudypraise", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                // Marks the button as checked before the reply arrives.
                checkedTextView.toggle();
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                // The entity is changed only on success, so the praise count goes up once per
                // confirmed praise.
                LeaderBoardEntity entity = getData(pos);
                entity.isPraised = true;
                entity.praiseCount++;
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                // Runs on both success and failure. The row is rebound from the entity, so after a
                // failure isPraised is still false and the early toggle is undone on screen.
                updateItem(pos);
            }
        });
    }

    private void setUserLevel(ImageView user_level, int level) {
        // Any index outside levelIcon, including level 0 which becomes -1, clears the image with
        // resource 0.
        if (level < 0 || level >= BaseApplication.getInstance().levelIcon.length) {
            user_level.setImageResource(0);
        } else {
            user_level.setImageResource(BaseApplication.getInstance().levelIcon[level]);
        }
    }
}
