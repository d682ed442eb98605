/*
 * Shows a student leaderboard in item_school_project_ranking rows and lets the user praise a
 * student from a row. The constructor used decides whether the study description line is shown,
 * and sorttype picks its period wording. The adapter is its own child-click listener, so a tap on
 * the praise view reaches praiseStudent. praiseStudent sends v9_news_setstudypraise through
 * JVolleyUtils with the row's id from getItemId, toggles the view at start, updates the entity
 * from the returned status, and rebinds the row when the request finishes.
 */
package com.quaviza.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quaviza.BaseApplication;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.SchoolCourseRankingEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.NumUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 排行榜
 */
public class SchoolProjectRankingAdapter extends BaseArrayRecyclerAdapter<SchoolCourseRankingEntity.StudentEntity>
        implements
        BaseRecyclerAdapter.OnItemChildClickListener {
    /**
     * Sent with each praise request as the searchtype parameter.
     */
    private int searchtype;

    /**
     * DISP_DESC shows the study-count description line; DISP_NO_DESC hides it.
     */
    public enum DISP_TYPE {
        DISP_DESC, DISP_NO_DESC;
    }

    private DISP_TYPE disp_type;
    /**
     * Values 0 to 3 choose the yesterday, this week, this month or overall wording; the
     * one-argument constructor leaves it at 0.
     */
    private int sorttype;

    public SchoolProjectRankingAdapter(int searchtype, int sorttype) {
        this.searchtype = searchtype;
        this.sorttype = sorttype;
        disp_type = DISP_TYPE.DISP_DESC;
        // Praise clicks bound in onBindHolder reach onItemChildClick only through this
        // registration.
        setOnItemChildClickListener(this);
    }

    public SchoolProjectRankingAdapter(int searchtype) {
        this.searchtype = searchtype;
        disp_type = DISP_TYPE.DISP_NO_DESC;
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, SchoolCourseRankingEntity.StudentEntity item, int position) {
        if (item == null) return;
        TextView user_ranking = (TextView) holder.obtainView(R.id.user_ranking);
        ImageView user_icon = (ImageView) holder.obtainView(R.id.user_icon);
        ImageView user_level = (ImageView) holder.obtainView(R.id.user_level);
        TextView user_name = (TextView) holder.obtainView(R.id.user_name);
        TextView user_desc = (TextView) holder.obtainView(R.id.user_desc);
        TextView user_keke_beans = (TextView) holder.obtainView(R.id.user_keke_beans);
        CheckedTextView user_praise_state = (CheckedTextView) holder.obtainView(R.id.user_praise_state);

        user_desc.setVisibility(disp_type == DISP_TYPE.DISP_DESC ? View.VISIBLE : View.GONE);
        // A sorttype outside 0 to 3 sets no text here.
        switch (sorttype) {
            case 0:
                user_desc.setText("昨天共听写 : " + item.getStudycount());
                break;
            case 1:
                user_desc.setText("本周共听写 : " + item.getStudycount());
                break;
            case 2:
                user_desc.setText("本月共听写 : " + item.getStudycount());
                break;
            case 3:
                user_desc.setText("总榜共听写 : " + item.getStudycount());
                break;
        }

        // Positions 0 to 3 show only the background icon with no number; from 4 on the position
        // itself is printed.
        user_ranking.setBackgroundResource(NumUtils.getUserRankingIcon(position));
        user_ranking.setText(position < 4 ? "" : "" + position);
        Images.getInstance().displayHeader(item.getIcon(), user_icon);
        // Levels start at 1 and levelIcon at index 0, so level 1 uses levelIcon[0], while level 0
        // gives -1 and clears the image.
        setUserLevel(user_level, item.getLevel() - 1);
        user_name.setText("" + item.getUsername());
        user_keke_beans.setText("" + NumUtils.NumOver10000(item.getCredits()));

        // Checked state and count are read from the entity, so a rebind after a praise request
        // shows what the response handler stored.
        user_praise_state.setChecked(item.getIspraised() == 1);
        user_praise_state.setText("" + item.getPraisecount());

        holder.bindChildClick(user_praise_state);
    }

    /**
     * Resource 0 clears the image for any index outside levelIcon.
     */
    private void setUserLevel(ImageView img, int level) {
        if (level < 0 || level >= BaseApplication.getInstance().levelIcon.length) {
            img.setImageResource(0);
        } else {
            img.setImageResource(BaseApplication.getInstance().levelIcon[level]);
        }
    }

    @Override
    public long getItemId(int position) {
        // The uid serves both as the row id and as the userid that praiseStudent sends; a missing
        // row, an empty uid or any non-digit character gives 0.
        return position < 0 || position >= dataList.size() || dataList.get(position) == null ||
                TextUtils.isEmpty(dataList.get(position).getUid()) ||
                !TextUtils.isDigitsOnly(dataList.get(position).getUid()) ? 0 : Integer.valueOf(dataList.get(position).getUid());
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_school_project_ranking;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View v, final int pos) {
        if (v.getId() == R.id.user_praise_state) {
            praiseStudent((CheckedTextView) v, pos);
        }
    }

    /**
     * 点赞
     */
    public void praiseStudent(final CheckedTextView checkedTextView, final int pos) {
        // A negative position has no row, so nothing is sent.
        if (checkedTextView == null || pos < 0) return;
        final Map map = new HashMap();
        // getItemId yields the student's numeric uid, or 0 when it is missing.
        map.put("userid", getItemId(pos));
        map.put("searchtype", searchtype);
        final JSONObject params = new JSONObject(map);
        JVolleyUtils.getInstance().send("v9_news_setstudypraise", params, new RequestCallBack<JsonElement>() {

            @Override
            public void onStart() {
                super.onStart();
                // The toggle gives feedback before the server answers; onFinish later rebinds the
                // row from the entity.
                checkedTextView.toggle();
                LogUtils.d("---->method:" + "v9_news_setstudypraise");
                LogUtils.d("---->params:" + params);
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    LogUtils.d("----->res:" + responseInfo.result);
                    try {
                        ResStatus status = JsonUtils.GsonToBean("" + responseInfo.result, ResStatus.class);
                        if (status != null) {
                            SchoolCourseRankingEntity.StudentEntity entity = getData(pos);
                            // Status 0 only shows a snackbar; 1 marks the student praised and adds
                            // one to the count; any other status marks the student praised without
                            // changing the count.
                            switch (status.getStatus()) {
                                case 0:
                                    showSnack(checkedTextView, "点赞失败，请稍后重试!");
                                    break;
                                case 1:
                                    if (entity != null) {
                                        entity.setIspraised(1);
                                        entity.setPraisecount(entity.getPraisecount() + 1);
                                    }
                                    break;
                                default:
                                    if (entity != null) {
                                        entity.setIspraised(1);
                                    }
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // A parsing failure is only logged and leaves the entity unchanged; the
                        // row is still rebound in onFinish.
                        LogUtils.d("---->api desc error:" + e);
                    }
                }
            }

            @Override
            public void onFinish(boolean isLoadSucc) {
                super.onFinish(isLoadSucc);
                // Runs after success or failure, so the row is redrawn from the entity instead of
                // keeping the toggle made in onStart.
                updateItem(pos);
            }
        });
    }
}
