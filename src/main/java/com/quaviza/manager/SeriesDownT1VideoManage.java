/*
 * Turns a series' program list into download jobs and handles the play-cost and purchase results
 * for that series. Its copy of the inherited list keeps list changes local, and an optional linked
 * SeriesT1VideoManage receives play-cost changes and adapter refreshes after a purchase result.
 * addDownload and addSingleDownload do their database and download-manager work on a new thread
 * and report the number of queued media downloads through a Handler message with what
 * ADD_DOWNLOAD_TASK. costByNewsId sends play-log or download-log requests and reports through the
 * Handler with what 11111.
 */
package com.quaviza.manager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.quaviza.constant.Address;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.entity.Category;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;

import java.io.File;
import java.util.ArrayList;

public class SeriesDownT1VideoManage extends SeriesT1VideoManage {
    /**
     * Message code sent by both download methods; arg1 holds the number of items queued with a
     * download URL.
     */
    public static final int ADD_DOWNLOAD_TASK = 6;

    /**
     * Linked manager that receives play-cost changes and adapter refreshes; when null, cost
     * changes apply to this instance and refreshes are skipped.
     */
    public SeriesT1VideoManage seriesT1VideoManage;

    public void setSeriesT1VideoManage(SeriesT1VideoManage seriesT1VideoManage) {
        this.seriesT1VideoManage = seriesT1VideoManage;
    }

    public int downloadCost;                                    // 该系列消耗的下载点数
    /**
     * Decremented once for each item queued with a download URL; this class never raises it.
     */
    public int downloadTotal = 0;

    /**
     * Sends the cost to the linked manager when one is set and otherwise to this instance, so each
     * call changes only one of the two.
     */
    public void setPlayCostSyncSeriesManage(int playCost) {
        if (seriesT1VideoManage != null)
            seriesT1VideoManage.setPlayCost(playCost);
        else setPlayCost(playCost);
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        ArrayList<ProgramDetailItem> temp = new ArrayList<>();
        if (mData != null) temp.addAll(mData);
        // Only the list is new: the ProgramDetailItem objects in it are the ones the source list
        // holds, so field changes on them show in both lists.
        mData = temp;     //复制一份，避免与原数据共用同一个列表
    }

    public void notifyDataSetChangedSyncSeriesManage() {
        if (seriesT1VideoManage != null)
            seriesT1VideoManage.adapterObservable.notifyDataSetChanged();
    }

    public JsonArray idS = new JsonArray();

    /**
     * Queues every checked item on a background thread, after saving a category record built from
     * this series' fields. Items of type "1" with no download URL get only a JSON task, whose
     * listener raises the category's download count on success. Every other item gets its URL
     * prefixed with the base address when it is not already http, an .mp4 save path for types "5"
     * and "6" and .mp3 otherwise, a media download, a database row and a JSON task.
     */
    public void addDownload(final Context context, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Category category = new Category();
                category.id = catId;
                category.title = catTitle;
                category.icon = catImage;
                category.downloadCount = 0;

                try {
                    // The category type comes from the first program; with an empty list the
                    // exception is caught and the type stays unset.
                    category.type = mData.get(0).type;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                DownloadDbAdapter.getInstance().saveDownloadCategory(category);

                int count = 0;
                for (final ProgramDetailItem item : mData) {
                    if (item.isCheck) {
                        // Clearing the flag here means a later call skips this item unless it is
                        // checked again.
                        item.isCheck = false;

                        item.catId = String.valueOf(item.catid);

                        // For example, a type "1" item with an empty download field takes only
                        // this branch and skips the counting and the media download below.
                        if ("1".equals(item.type) && TextUtils.isEmpty(item.download)) {
                            item.setAppStatus(4);
                            DownloadDbAdapter.getInstance().saveDownloadItems(item);
                            DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, new DownLoadJsonManager.DownLoadListener() {
                                @Override
                                public void onSuccess(String id) {
                                    DownloadDbAdapter.getInstance().updateCategoryDownCount(id);
                                }
                            });
                            continue;
                        }
                        // Type "6" items are never counted, though they still get an .mp4 download
                        // below: two checked type "2" items with URLs plus one type "6" item give
                        // arg1 = 2.
                        if (!"6".equals(item.type) && !TextUtils.isEmpty(item.download)) {
                            if (!JVolleyUtils.isHttp(item.download))
                                item.download = Address.downLoadUrl + item.download;
                            downloadTotal--;
                            count++;              //回调给UI 有多少个节目加入了下载
                        }
                        // An item already in status 4 keeps that status and gets no media
                        // download, only the JSON task after this block.
                        if (item.getAppStatus() != 4) {
                            item.setAppStatus(2);
                            if ("5".equals(item.type) || "6".equals(item.type))
                                item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp4");
                            else
                                item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");

                            DownLoadManager.getInstance().startDownload(item);
                            DownloadDbAdapter.getInstance().saveDownloadItems(item);
                        }

                        DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);

                    }
                }
                // Sent from the worker thread; the Handler delivers it on its own looper.
                Message msg = handler.obtainMessage();
                msg.what = ADD_DOWNLOAD_TASK;
                msg.arg1 = count;
                handler.sendMessage(msg);

            }
        }).start();
    }

    /**
     * Single-item form of addDownload. It skips the isCheck filter and takes the category id from
     * the item itself, not from the series field. The branches, URL prefixing, save paths and
     * counting match addDownload, so arg1 is 0 or 1.
     */
    public void addSingleDownload(final Context context, final Handler handler, final ProgramDetailItem item) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Category category = new Category();
                category.id = String.valueOf(item.catid);
                category.title = catTitle;
                category.icon = catImage;
                category.downloadCount = 0;

                try {
                    category.type = item.type;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                DownloadDbAdapter.getInstance().saveDownloadCategory(category);
                item.isCheck = false;

                item.catId = String.valueOf(item.catid);

                int count = 0;
                if ("1".equals(item.type) && TextUtils.isEmpty(item.download)) {
                    item.setAppStatus(4);
                    DownloadDbAdapter.getInstance().saveDownloadItems(item);
                    DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId, new DownLoadJsonManager.DownLoadListener() {
                        @Override
                        public void onSuccess(String id) {
                            DownloadDbAdapter.getInstance().updateCategoryDownCount(id);
                        }
                    });
                } else {
                    if (!"6".equals(item.type) && !TextUtils.isEmpty(item.download)) {
                        if (!JVolleyUtils.isHttp(item.download))
                            item.download = Address.downLoadUrl + item.download;
                        downloadTotal--;
                        count++;
                    }
                    if (item.getAppStatus() != 4) {
                        item.setAppStatus(2);
                        if ("5".equals(item.type) || "6".equals(item.type))
                            item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp4");
                        else
                            item.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + item.id + ".mp3");

                        DownLoadManager.getInstance().startDownload(item);
                        DownloadDbAdapter.getInstance().saveDownloadItems(item);
                    }
                    DownLoadJsonManager.getInstance().addDownloadTask(item.id, null, null);
                }

                Message msg = handler.obtainMessage();
                msg.what = ADD_DOWNLOAD_TASK;
                msg.arg1 = count;
                handler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * requestFlag 1 picks the play-log endpoint and any other value the download-log endpoint;
     * equalsSign0id1cat 0 sends the ids under catids and any other value under newsids. It returns
     * false on every path. Results arrive only through the handler message with what 11111, which
     * is sent after the response list has been applied to mData, downloadCost and the passed idS
     * array.
     */
    public boolean costByNewsId(int requestFlag, final JsonArray idS, final int equalsSign0id1cat, final Handler handler) {
        try {
            final JsonObject temp = new JsonObject();
            temp.addProperty("searchtype", equalsSign0id1cat);
            temp.add(equalsSign0id1cat == 0 ? "catids" : "newsids", idS);
            JVolleyUtils.getInstance().send(requestFlag == 1 ? "v9_news_setplaylog" : "v9_news_setdownloadlog", temp, new RequestCallBack<JsonElement>() {
                @Override
                public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                    JsonObject root = responseInfo.result.getAsJsonObject();
                    JsonArray list = root.get("list").getAsJsonArray();
                    Message msg = handler.obtainMessage();
                    msg.what = 11111;
                    //成功新闻只移除 失败新闻不移除
                    for (JsonElement js : list) {
                        JsonObject jo = js.getAsJsonObject();
                        String newsid = jo.get("newsid").getAsString();
                        // Finds the program by comparing against a ProgramDetailItem built from
                        // the news id, so the match depends on ProgramDetailItem's equals.
                        ProgramDetailItem tempItem = mData.get(mData.indexOf(new ProgramDetailItem(newsid)));
                        int status = jo.get("status").getAsInt();
                        switch (status) {
                            // Status 1 falls through into status 2: both set the item's cost to -1
                            // and drop its id from idS, but only status 1 subtracts the item's
                            // cost from downloadCost. For example, downloadCost 30 and an item
                            // cost of 10 with status 1 leave 20. Status 4 sets the item's cost to
                            // 0 and keeps its id; other statuses change nothing.
                            case 1:
                                downloadCost = downloadCost - tempItem.downloadcost;
                            case 2:
                                tempItem.downloadcost = -1;
                                idS.remove(new JsonPrimitive(newsid));
                                break;
                            case 4:
                                tempItem.downloadcost = 0;
                                break;
                        }

                    }
                    handler.sendMessage(msg);
                    // The server's total_point replaces the stored balance after the handler
                    // message is queued.
                    SPUtil.put("user_money_total", root.get("total_point").getAsInt());
                }
            });
        } catch (Exception exception) {
        }
        return false;
    }

    @Override
    public boolean checkPlayWhetherFreeByDataIndex(int index) {
        // Ignores the index: every item counts as free once the series cost is -1 or 0.
        return playCost == -1 || playCost == 0;
    }

    @Override
    public void disposeBuyCourseStatus(int flagS) {
        // Codes 0 and 2 show an underlined message whose click dismisses the cost dialog. Code 2
        // also sets the series cost to -1 and refreshes the linked adapter, while code 4 sets the
        // cost to 0 with no refresh. Codes not listed, such as 1, change nothing here.
        switch (flagS) {
            case 0:
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("购买失败,点击返回"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null)
                            courseCostDialog.dismiss();
                    }
                });
                break;
            case 2:
                interaction(SpannableUtils.setTextUnderline(SpannableUtils.getSpannableString("已经购买,点击关闭"), 5, 9));
                interactionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (courseCostDialog != null)
                            courseCostDialog.dismiss();
                    }
                });
                setPlayCostSyncSeriesManage(-1);
                notifyDataSetChangedSyncSeriesManage();
                break;
            case 3:
                interaction("购买课程不存在,请再次尝试");
                break;
            case 4:
                interaction("该课程已经免费,不用购买");
                setPlayCostSyncSeriesManage(0);
                break;
            case 5:
                interaction("抱歉,您的可可豆不足!\n请,尝试用其他支付方式购买.");
                break;
            case 6:
                interaction("购买处理中,请稍候重试");
                break;

        }
    }
}
