/*
 * Audio version of the series manager: it tracks whether the latest free-play check came from a
 * download request and sets the purchase dialog's title to the download or the listen wording to
 * match.
 */
package com.quaviza.manager;

import android.view.View;
import android.view.Window;

import com.quaviza.utils.SpannableUtils;

public class SeriesManage_Audio extends SeriesT1VideoManage {
    private boolean isFromDownload;

    /**
     * A negative index means a download check and ignores the items: it is free when the cost is
     * -1 or 0, and only -1 sets the download flag. A non-negative index clears the flag and defers
     * to the parent.
     */
    @Override
    public boolean checkPlayWhetherFreeByDataIndex(int dataIndex) {
        if (dataIndex < 0) {
            if (dialogCostTitleTv != null&&!isFromDownload) {
                dialogCostTitleTv.setText("老师也要混口饭吃,请购买后继续下载");
            }
            if (dataIndex == -1) isFromDownload = true;
            return playCost == -1 || playCost == 0;
        } else {
            if (dialogCostTitleTv != null&&isFromDownload)
                dialogCostTitleTv.setText("老师也要混口饭吃,请购买后继续收听");
            isFromDownload = false;
            return super.checkPlayWhetherFreeByDataIndex(dataIndex);
        }
    }

    @Override
    void initView_CostDialog(Window window) {
        if (isFromDownload) {
            dialogCostTitleTv.setText("老师也要混口饭吃,请购买后继续下载");
        } else {
            dialogCostTitleTv.setText("老师也要混口饭吃,请购买后继续收听");
        }
    }

    @Override
    public void disposeBuyCourseStatus(int flagS) {
        super.disposeBuyCourseStatus(flagS);
        // After the parent's handling, a download-origin purchase with code 1 or 2 gets its own
        // message, a cost of -1 and an adapter refresh.
        if (isFromDownload && (flagS == 1 || flagS == 2)) {
            interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString(flagS == 1 ? "购买成功,点击关闭" : "已经购买,点击关闭"), 5, 9));
            interactionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (courseCostDialog != null)
                        courseCostDialog.dismiss();
                }
            });
            setPlayCost(-1);
            adapterObservable.notifyDataSetChanged();
        }
    }
}
