/*
 * Binds homework entries to list rows. Each row shows the title, class name, question count with
 * deadline, training type, a "new" marker, and a donut showing finished against total questions.
 */
package com.quaviza.activity.classroom.adapter;

import android.view.View;

import cn.smssdk.R;

import com.quaviza.activity.classroom.entity.OperationEntity;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.utils.DateTools;
import com.quaviza.widget.circleprogress.DonutProgress;

import java.util.Locale;

public class OperationAdapter extends BaseArrayRecyclerAdapter<OperationEntity> {


    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, OperationEntity bean, int position) {
        holder.setText(R.id.title, bean.title);
        holder.setText(com.velviria.R.id.class_name, bean.className);
        // endTime is multiplied by 1000 before formatting, so it is treated as seconds. Because
        // the field is a long, the product does not overflow int.
        holder.setText(com.velviria.R.id.operation_desc, String.format(Locale.getDefault(), "共%d题，截至时间：%s", bean.questionCount, DateTools.getStrTime(bean.endTime * 1000, "yyyy年MM月dd日")));
        holder.setText(com.velviria.R.id.operation_type, "训练类型:" + bean.modelsStr);
        DonutProgress progress = (DonutProgress) holder.obtainView(com.velviria.R.id.finish_progress);
        View is_new = holder.obtainView(com.velviria.R.id.is_new);
        // Both branches set visibility, because recycled rows keep whatever state the previous
        // item left.
        if (bean.isNewOperation) {
            is_new.setVisibility(View.VISIBLE);
        } else {
            is_new.setVisibility(View.GONE);
        }
        progress.setMax(bean.questionCount);
        progress.setProgress(bean.finishCount);
        String text;
        // The label is "未做" at zero and "完成" when all questions are done; otherwise it reads
        // finished/total, e.g. 3 of 10 gives "3/10". With zero questions and zero finished, the
        // first test wins and "未做" is shown.
        if (bean.finishCount == 0)
            text = "未做";
        else if (bean.finishCount == bean.questionCount)
            text = "完成";
        else
            text = String.format(Locale.getDefault(), "%d/%d", bean.finishCount, bean.questionCount);
        progress.setText(text);
    }


    @Override
    public int bindView(int viewType) {
        return com.velviria.R.layout.item_operation;
    }
}
