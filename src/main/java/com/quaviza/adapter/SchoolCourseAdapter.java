/*
 * Lists course categories in one of two modes chosen at construction: a follow list with a follow
 * toggle on each row, or the user's own courses with a progress ring and a delete button. Child
 * clicks from either button reach onItemChildClick, which calls attendCourse or cancleCourse. Each
 * of these posts the row's category id and searchtype to the server, updates the held entity on a
 * recognised status, broadcasts it through EventBus and rebinds the row when the request finishes.
 * getItemId supplies the category id that these requests send.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.SchoolCourseEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.NumUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.circleprogress.DonutProgress;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SchoolCourseAdapter extends BaseArrayRecyclerAdapter<SchoolCourseEntity> implements BaseRecyclerAdapter.OnItemChildClickListener {
    private boolean isMineCourse;
    private int searchtype;

    /**
     * isMineCourse picks both the layout in bindView and the branch in onBindHolder; the
     * one-argument constructor leaves it false, which gives the follow-list mode.
     */
    public SchoolCourseAdapter(int searchtype, boolean isMineCourse) {
        this.searchtype = searchtype;
        this.isMineCourse = isMineCourse;
        setOnItemChildClickListener(this);
    }

    public SchoolCourseAdapter(int searchtype) {
        this.searchtype = searchtype;
        setOnItemChildClickListener(this);
    }

    @Override
    public void onBindHolder(ViewHolder holder, SchoolCourseEntity item, int position) {
        if (item == null) return;
        RoundedImageView icon = (RoundedImageView) holder.obtainView(R.id.program_icon);
        TextView title = (TextView) holder.obtainView(R.id.program_title);
        TextView num = (TextView) holder.obtainView(R.id.program_info);
        TextView updatetime = (TextView) holder.obtainView(R.id.program_update_time);
        Images.getInstance().display(item.getLmpic(), icon);
        title.setText("" + item.getCatname());
        updatetime.setText("更新时间\t\t" + item.getUpdatetime());

        // Follow-list rows show the toggle checked when getIsattention is 1 and label it to match.
        // The toggle is registered for child clicks, and the method returns before the progress
        // code, which only the own-course layout has.
        if (!isMineCourse) {
            num.setText("章节:" + item.getNum() + "\t\t" + "关注:" + NumUtils.NumOver10000(item.getGuanzhu()));
            CheckedTextView user_subscription = (CheckedTextView) holder.obtainView(R.id.user_subscription);
            user_subscription.setVisibility(View.VISIBLE);
            user_subscription.setChecked(item.getIsattention() == 1);
            user_subscription.setText(user_subscription.isChecked() ? "已关注" : "关注");
            holder.bindChildClick(user_subscription);
            return;
        }
        /**只有我的课程才会显示*/
        num.setText(StringUtils.setNumColor(num.getContext().getResources().getColor(R.color.keke_font_blue),
                item.getNum() + "篇文章" + "\t\t" + "已学习:" + item.getFinishcount() + "篇"));
        holder.bindChildClick(R.id.iv_del);
        DonutProgress finish_progress = (DonutProgress) holder.obtainView(R.id.finish_progress);
        finish_progress.setMax(100);
        // Progress is a percentage truncated to int and is skipped when the course has no entries,
        // which avoids dividing by zero; for example, 3 finished of 8 gives 0.375 times 100, shown
        // as 37.
        if (item.getNum() != 0)
            finish_progress.setProgress((int) (item.getFinishcount()*1.0f/item.getNum() * 100));
    }


    @Override
    public long getItemId(int position) {
        // The category id serves both as the stable row id and as the catid sent by attendCourse
        // and cancleCourse; rows without data fall back to the base id.
        SchoolCourseEntity item = getData(position);
        if (item == null) return super.getItemId(position);
        return item.getCatid();
    }

    @Override
    public int bindView(int viewType) {
        if (isMineCourse) return R.layout.item_school_course;
        return R.layout.item_user_program_list;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, ViewHolder holder, View view, int position) {
        // The delete button always cancels, while the follow toggle reads its current checked
        // state, so a checked toggle cancels and an unchecked one follows.
        switch (view.getId()) {
            case R.id.iv_del:
                cancleCourse(view, position);
                break;
            case R.id.user_subscription:
                CheckedTextView checkedTextView = (CheckedTextView) view;
                if (checkedTextView.isChecked()) {
                    cancleCourse(view, position);
                } else {
                    attendCourse(view, position);
                }
                break;
        }
    }


    public void attendCourse(final View view, final int pos) {
        // The request body is a JSON object holding catid and searchtype; the pos passed in is
        // used again in the callbacks to find the item and rebind its row.
        Map<String, Object> map = new HashMap<>();
        map.put("catid", getItemId(pos));
        map.put("searchtype", searchtype);
        JSONObject jsonObject = new JSONObject(map);
        JVolleyUtils.getInstance().send("v9_news_addclass", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    try {
                        // Parse errors and any exception in this handler are reported as a failed
                        // follow. The row is still rebound in onFinish.
                        ResStatus status = JsonUtils.GsonToBean("" + responseInfo.result, ResStatus.class);
                        if (status != null) {
                            SchoolCourseEntity item = getItem(pos);
                            // Status 0 reports failure and changes nothing, and status 1 marks the
                            // item followed and adds one to its follower count. Any other status
                            // marks it followed without touching the count. Both success paths tag
                            // the item ACTION_ADD and post it on the default EventBus.
                            switch (status.getStatus()) {
                                case 0:
                                    showSnack(view, "关注失败，请稍后重试!");
                                    break;
                                case 1:
                                    showSnack(view, "关注成功");
                                    item.setIsattention(1);
                                    item.setGuanzhu(item.getGuanzhu() + 1);
                                    item.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                                    EventBus.getDefault().post(item);
                                    break;
                                default:
                                    showSnack(view, "关注成功");
                                    item.setIsattention(1);
                                    item.setEventAction(BaseEntity.EventAction.ACTION_ADD);
                                    EventBus.getDefault().post(item);
                            }

                        }
                    } catch (Exception e) {
                        showSnack(view, "关注失败，请稍后重试!");
                    }
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                // Rebinding redraws the row from the entity after each request, so the toggle and
                // the follower count shown match whatever onSuccess stored.
                updateItem(pos);
            }
        });
    }

    public void cancleCourse(final View view, final int pos) {
        Map<String, Object> map = new HashMap<>();
        map.put("catid", getItemId(pos));
        map.put("searchtype", searchtype);
        JSONObject jsonObject = new JSONObject(map);
        JVolleyUtils.getInstance().send("v9_news_cancelclass", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo != null) {
                    try {
                        // Any parse failure or exception in this handler falls to the catch, which
                        // shows the cancel-failure message.
                        ResStatus status = JsonUtils.GsonToBean("" + responseInfo.result, ResStatus.class);
                        if (status != null) {
                            SchoolCourseEntity item = getItem(pos);
                            switch (status.getStatus()) {
                                case 0:
                                    showSnack(view, "取消失败，请稍后重试!");
                                    break;
                                case 1:
                                    showSnack(view, "取消成功");
                                    item.setIsattention(0);
                                    // Status 1 lowers the follower count but never below zero, so
                                    // 5 becomes 4 and 0 stays 0. Other non-zero statuses clear the
                                    // follow flag without changing the count, and both paths tag
                                    // the item ACTION_DEL before posting it.
                                    item.setGuanzhu(item.getGuanzhu() >= 1 ? item.getGuanzhu() - 1 : 0);
                                    item.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                                    EventBus.getDefault().post(item);
                                    break;
                                default:
                                    showSnack(view, "取消成功");
                                    item.setIsattention(0);
                                    item.setEventAction(BaseEntity.EventAction.ACTION_DEL);
                                    EventBus.getDefault().post(item);
                            }

                        }
                    } catch (Exception e) {
                        showSnack(view, "取消失败，请稍后重试!");
                    }
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                updateItem(pos);
            }
        });
    }


    /**
     * Forces the toggle to checked while asking. It then shows a no-title dialog with a
     * slide-from-bottom effect and a duration of 500, which closes on an outside touch. Only the
     * OK button sends cancleCourse for the row and dismisses the dialog; closing the dialog any
     * other way sends nothing.
     */
    protected void cancelWithDialog(final CheckedTextView clickView, final int pos) {
        clickView.setChecked(true);
        final Context context = clickView.getContext();
        View dialogView = View.inflate(context, R.layout.view_dialog_no_title, null);
        TextView content = (TextView) dialogView.findViewById(R.id.content);
        content.setText("确定取消学习此节目吗?");
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        View bt_ok = dialogView.findViewById(R.id.bt_ok);
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleCourse(clickView, pos);
                dialogBuilder.dismiss();
            }
        });
        dialogBuilder.withTitle(null).withMessage(null)
                .isCancelableOnTouchOutside(true).withDuration(500).withEffect(Effectstype.SlideBottom)
                .setCustomView(dialogView, context).show();

    }
}
