/*
 * Shows a full-screen waiting page while one course's media file downloads, then opens the
 * matching study screen and closes the host activity. launch first checks the stored download
 * status and skips this page when the item is already marked SUCCESS. After the activity is
 * created, and only if a network is available, the user must confirm any non-WiFi connection;
 * downLoadCourse then requests a filter library and, whether that succeeds or fails, starts the
 * media download. mutiDownLoadListener receives the total size, progress, success and failure, and
 * updates the progress bar and the download database. A NetworkInfo event for a non-WiFi
 * connection stops the download until the user confirms again, and an optional banner picked at
 * random from config can be shown during the wait.
 */
package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.quaviza.activity.FragmentContainerActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.activity.conversations.SessionRepeatActivity;
import com.quaviza.activity.course.CourseGuideActivity;
import com.quaviza.activity.course.main.CourseListAdapter;
import com.quaviza.activity.course.video.CourseVideoActivity;
import com.quaviza.constant.Address;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.ServerUrl;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.entity.RecommendPic;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.FilterLibraryManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.NetUtils;
import com.quaviza.utils.StringUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.lidroid.xutils.util.LogUtils;
import com.news.utils.JsonFactory;
import com.news.utils.manager.CacheManager;
import com.news.utils.manager.DownLoadJsonManager;
import com.news.utils.manager.DownLoadManager;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 课程下载
 */

public class CourseCkDownFrag extends BaseFragment implements View.OnClickListener
{

    /**
     * Bundle keys written by launch and read back in onCreate and downLoadCourse; both sides must
     * use the same strings.
     */
    private static final String KEY_ITEM = "programDetailItem";
    private static final String KEY_SEARCHTYPE = "searchtype";
    /**
     * Assigned only in downLoadCourse; the listener callbacks and gotoStudy() read it, so they
     * rely on a download having been started first.
     */
    private ProgramDetailItem programDetailItem;//下载的课程
    private Activity context;//上下文
    /**
     * Becomes true once the user confirms a non-WiFi download; after that, onEventMainThread no
     * longer stops the download on network changes.
     */
    private boolean isIgnoreWifi;//是否忽略网络
    private View rootView;
    private TextView tv_downloading_info;
    /**
     * Set when the banner is tapped; success then skips opening the study screen.
     */
    private boolean is_click_banner = false;
    private ProgressBar progressBar;
    /**
     * Resolved download URL, used as the key to register and unregister the listener and to stop
     * the download; it stays null until downLoadeProgram gets past its empty check.
     */
    private String downLoaderUrl;

    private RecommendPic recommendPic;
    /**
     * Time the banner image was bound; it stays 0 when no banner is shown, which turns off the
     * minimum display delay in success.
     */
    private long startShowTime;

    /**
     * A null item returns without launching anything.
     */
    public static void launch(Context context, int searchtype, ProgramDetailItem programDetailItem)
    {
        if (null == programDetailItem)
            return;
        //查询下数据库中是否已经下载好了
        ProgramDetailItem newdetailItem = ItemsManager.getInstance().updateDownloadItemsStatus(context, programDetailItem.id);
        // Only a stored status of SUCCESS bypasses the download page; any other status, or no
        // stored record, opens this fragment in the container activity.
        if (null != newdetailItem && newdetailItem.getAppStatus() == ProgramDetailItem.SUCCESS)
        {
            gotoStudy(context, searchtype, programDetailItem);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_ITEM, programDetailItem);
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        FragmentContainerActivity.launch(context, CourseCkDownFrag.class, bundle, new int[]{Intent.FLAG_ACTIVITY_CLEAR_TOP});
    }

    /**
     * Maps searchtype to a study screen: 2 opens SessionRepeatActivity, 4 opens
     * CourseVideoActivity, and 1 or any other value opens CourseGuideActivity, so searchtype 3
     * also lands on the guide.
     */
    private static void gotoStudy(Context context, int searchtype, final ProgramDetailItem programDetailItem)
    {
        switch (searchtype)
        {
            case 1:
                CourseGuideActivity.launch(context, programDetailItem.id, programDetailItem.catid, CourseListAdapter.getSubTitle(programDetailItem.title));
                break;
            case 2:
                SessionRepeatActivity.launch(context, programDetailItem.id);
                break;
            case 4:
                /* 视频学习界面 */
                CourseVideoActivity.launch(context, programDetailItem.id, programDetailItem.catid, CourseListAdapter.getSubTitle(programDetailItem.title), programDetailItem.ismp4srt);
                break;
            default:
                CourseGuideActivity.launch(context, programDetailItem.id, programDetailItem.catid, CourseListAdapter.getSubTitle(programDetailItem.title));
                break;
        }
    }

    /**
     * Read from the arguments in onCreate; 4 switches the texts to video wording, and 2 or 4
     * change the description line.
     */
    int searchType;//功能从哪个界面传过来

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Expects the arguments bundle that launch builds; with no arguments, getArguments()
        // returns null and this line throws.
        searchType = getArguments().getInt(KEY_SEARCHTYPE);
        try
        {
            // Any failure while reading or parsing the banner list is caught, which leaves
            // recommendPic null so the plain layout is used.
            String str = BigJsonConfig.getInstance().getString("download_banner_list");
            if (!TextUtils.isEmpty(str))
            {
                ArrayList<RecommendPic> items = (ArrayList<RecommendPic>) JsonFactory.fromJson(str, new TypeToken<ArrayList<RecommendPic>>()
                {
                }.getType());
                if (items != null && !items.isEmpty())
                    recommendPic = items.get(new Random().nextInt(items.size()));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        context = getActivity();
        // The inflated view is kept across view recreations, so initView and its EventBus
        // registration run only on the first inflate; the view is detached from any old parent
        // because a view can have only one parent.
        if (rootView == null)
        {
            // The banner layout is used only when the picked entry has a non-empty banner image;
            // otherwise initBanner is skipped and startShowTime stays 0.
            if (recommendPic != null && !TextUtils.isEmpty(recommendPic.banner))
            {
                rootView = View.inflate(context, R.layout.fragment_course_ck_down_banner, null);
                initBanner();
            } else
                rootView = View.inflate(context, R.layout.fragment_course_ck_down, null);
            initView();
        }
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null)
        {
            parent.removeView(rootView);
        }
        return rootView;
    }

    private void initBanner()
    {
        ImageView iv_pic = (ImageView) rootView.findViewById(R.id.iv_pic);
        int w = getResources().getDisplayMetrics().widthPixels;
        int padding = DensityUtil.dpToPx(getResources(), 40);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_pic.getLayoutParams(); //取控件当前的布局参数
        // Makes the image roughly square: on a 1080 px wide screen at 3x density, 1080 - 120 = 960
        // px. The cast above requires the image's parent to be a LinearLayout.
        linearParams.height = w - padding;// 控件的高设为屏宽减去边距
        iv_pic.setLayoutParams(linearParams);
        rootView.findViewById(R.id.tv_cat).setOnClickListener(this);
        iv_pic.setOnClickListener(this);
        Images.getInstance().display(recommendPic.banner, iv_pic);
        startShowTime = System.currentTimeMillis();
    }

    private void initView()
    {
        tv_downloading_info = (TextView) rootView.findViewById(R.id.tv_downloading_info);
        TextView tv_download_desc = (TextView) rootView.findViewById(R.id.download_desc);
        progressBar = (ProgressBar) rootView.findViewById(R.id.pb_downloading);
        rootView.findViewById(R.id.exit).setOnClickListener(this);
        // Registered once here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        String downloadInfo = "音频下载中,请稍候...";
        if (null != tv_download_desc)
        {
            // Searchtypes other than 2 and 4 keep the layout's own description text.
            switch (searchType)
            {
                case 2:
                    tv_download_desc.setText("为了练习更顺畅,我们需要下载音频,建议您提前批量下载!");
                    break;
                case 4:
                    tv_download_desc.setText("为了练习更顺畅,我们需要下载视频,建议您提前批量下载!");
                    break;
            }
        }
        if (searchType == 4)
            downloadInfo = "视频下载中,请稍候...";
        tv_downloading_info.setText(downloadInfo);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // With no network, no download is started and the page keeps its initial text.
        if (NetUtils.isNetworkAvailable(context))//如果有网络操作
        {
            if (NetUtils.getNetworkType(context) != ConnectivityManager.TYPE_WIFI)//如果使用的是非wifi
            {
                //弹出警告框
                rootView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        new AlertDialog(context).builder().setTitle("提示").setMsg(
                                "现在是非WIFI网络,确定要下载吗?").setNegativeButton("取消下载", null)
                                .setPositiveButton("确定下载", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        isIgnoreWifi = true;
                                        downLoadCourse();
                                    }
                                }).show();
                    }
                });
            } else
            {
                downLoadCourse();
            }
        }
    }

    private void downLoadCourse()
    {
        // A missing argument, or one that is not a ProgramDetailItem, finishes the host activity
        // instead.
        Parcelable object = getArguments().getParcelable(KEY_ITEM);
        if (object instanceof ProgramDetailItem)
        {
            programDetailItem = (ProgramDetailItem) object;
            // Copies the numeric catid into the string field catId.
            programDetailItem.catId = "" + programDetailItem.catid;
            //自动关注
            autoAttention(programDetailItem.catid, searchType);
            //下载字库
            String filterPath = CacheManager.getRootPath(context, false) +
                    File.separator + getResources().getString(R.string.CachePath)
                    + getResources().getString(R.string.filterJsonPath);
            // The subscriber is created once and reused when downLoadCourse runs again after a new
            // WiFi confirmation; onNext and onError both go on to the media download, so a failed
            // filter library does not block it, and onCompleted does nothing.
            if (stringSubscriber == null)
            {
                stringSubscriber = new Subscriber<String>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        downLoadeProgram(programDetailItem);
                    }

                    @Override
                    public void onNext(String s)
                    {
                        downLoadeProgram(programDetailItem);
                    }
                };
            }
            FilterLibraryManager.downloadFilterLibrary(Long.valueOf(programDetailItem.id), filterPath, stringSubscriber);
        } else
        {
            context.finish();
        }
    }

    /**
     * 自动关注（后台关注，不触发提示）
     */
    private void autoAttention(long catId, int subOrUnsub)
    {
        // Sends catid and searchtype to v9_news_addclass; only a successful result is logged and
        // nothing else reacts to the reply.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("catid", catId);
        jsonObject.addProperty("searchtype", subOrUnsub);
        JVolleyUtils.getInstance().send("v9_news_addclass", jsonObject,
                new RequestCallBack<JsonElement>()
                {
                    @Override
                    public void onSuccess(ResponseInfo<JsonElement> info)
                    {
                        LogUtils.d("------> add info:" + String.valueOf(info.result));
                    }
                });
    }

    private void downLoadeProgram(ProgramDetailItem programDetailItem2)
    {
        // Stops every other DownLoadManager task so this course downloads alone.
        DownLoadManager.getInstance().stopAllDownloadTask();//下载之前停止其他服务
        String filepath1 = CacheManager.getRootPath(context, false) + File.separator
                + getResources().getString(R.string.CachePath)
                + getResources().getString(R.string.jsonPath) + File.separator
                + programDetailItem2.id + ".json";

        // An empty download field ends here, before any listener is registered, so the page stays
        // on its initial text.
        if (TextUtils.isEmpty(programDetailItem2.download))
        {
            return;
        }
        // A relative path gets Address.downLoadUrl prepended and is then cut at "@/" by
        // subSaveLocation; an http address is used as it is.
        if (!JVolleyUtils.isHttp(programDetailItem2.download))
        {
            programDetailItem2.download = subSaveLocation(Address.downLoadUrl
                    + programDetailItem2.download);
        }
        downLoaderUrl = programDetailItem2.download;


        // An item already at SUCCESS skips the media download, and only the JSON task below is
        // queued.
        if (programDetailItem2.getAppStatus() != ProgramDetailItem.SUCCESS)
        {
            programDetailItem2.setAppStatus(ProgramDetailItem.WAITING);
            // Type "5" is saved as <id>.mp4 and every other type as <id>.mp3 in the manager's save
            // path; for example, id 123 of type "5" becomes savePath/123.mp4.
            if ("5".equals(programDetailItem2.type))
            {
                /* 下载视频 */
                programDetailItem2.setSavedFilePath(DownLoadManager.getInstance().getSavePath() + File.separator + programDetailItem2.id + ".mp4");
            } else
            {
                String mp3path = DownLoadManager.getInstance().getSavePath() + File.separator + programDetailItem2.id + ".mp3";
                LogUtils.d("----->path:" + mp3path);
                programDetailItem2.setSavedFilePath(mp3path);
            }
            // The listener is registered under the URL before the download starts, and onDestroy
            // unregisters it with the same URL.
            DownLoadManager.getInstance().registerReceivedNotifyListener(programDetailItem2.download, mutiDownLoadListener);
            DownLoadManager.getInstance().startDownload(programDetailItem2);
            // Stores the item in the download database with its WAITING status and saved path.
            DownloadDbAdapter.getInstance().saveDownloadItems(programDetailItem2);
        }


        String jsonUrl = String.format("http://content.example/content/%s/%s.json", ServerUrl.cutID(programDetailItem2.id), programDetailItem2.id);

        LogUtils.d("----->jsonpath:" + jsonUrl + "  savepath:" + filepath1);

        // Queues the course's JSON download by item id, passing null for the other two arguments.
        DownLoadJsonManager.getInstance().addDownloadTask(programDetailItem2.id, null, null);

    }

    /**
     * Cuts the string at the first "@/" only when it is found past index 0; for example,
     * "a/b.mp3@/x" becomes "a/b.mp3", while a string that starts with "@/" or lacks it comes back
     * unchanged.
     */
    private String subSaveLocation(String download)
    {
        if (!TextUtils.isEmpty(download))
        {
            int index = download.indexOf("@/");
            if (index > 0)
            {
                download = download.substring(0, index);
            }
        }
        return download;
    }


    /**
     * Every callback changes programDetailItem or the views, so it relies on downLoadCourse having
     * set programDetailItem before registration.
     */
    private DownLoadManager.MutiDownLoadListener mutiDownLoadListener = new DownLoadManager.MutiDownLoadListener()
    {
        // Filled by setDownAllSize; while it is 0, the float division below gives Infinity or NaN,
        // which the int cast turns into Integer.MAX_VALUE or 0.
        private long downLoadAllSize;

        @Override
        public void setDownloadedSize(
                float downloadedSize, int id)
        {//更新下载进度
            programDetailItem.setdownloadProgress(downloadedSize);
            // For example, 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25.
            int progress = (int) (((float) downloadedSize / (float) downLoadAllSize) * 100);
            progressBar.setProgress(progress);
            String info = "音频下载中,请稍候..." + progress + "%";
            if (searchType == 4)
                info = "视频下载中,请稍候..." + progress + "%";
            // The text with the percentage is passed to StringUtils.setNumColor with the
            // keke_font_orange colour.
            tv_downloading_info.setText(StringUtils.setNumColor(context.getResources().getColor(R.color.keke_font_orange), info));
        }

        @Override
        public void setDownAllSize(long downLoadAllSize, int id)
        {
            this.downLoadAllSize = downLoadAllSize;
            // 更新数据库
            if (DownLoadManager.longValueOf(programDetailItem.getTotalBytes()).longValue() != downLoadAllSize)
            {
                String size = String.valueOf(downLoadAllSize);
                programDetailItem.setTotalBytes(size);
                DownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(programDetailItem.id, size);
            }
        }

        @Override
        public void success(String url, String saveFile, int id)
        {
            // On success, a stored total that differs from the last reported downloaded size is
            // replaced by that size in memory and in the database; Float.valueOf throws if the
            // stored total is not numeric.
            if (Float.valueOf(programDetailItem.getTotalBytes()).floatValue() != programDetailItem
                    .getdownloadProgress())
            {
                programDetailItem.setTotalBytes(""
                        + programDetailItem.getdownloadProgress());
                DownloadDbAdapter.getInstance().updateDownloadAppTotalSizeInfo(programDetailItem.id,
                        "" + programDetailItem.getdownloadProgress());
            }
            // After a banner tap this callback does not navigate; onResume checks the stored
            // status when the page comes back.
            if (!is_click_banner)
            {
                // Keeps the banner visible for at least 2000 ms: success 500 ms after binding
                // delays navigation by 1500 ms.
                if (startShowTime != 0)
                {
                    long dis = System.currentTimeMillis() - startShowTime;
                    if (dis < 2000)
                    {
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                gotoStudy();
                            }
                        }, 2000 - dis);
                        return;
                    }
                }
                gotoStudy();
            }
        }

        @Override
        public void failed(String url, Exception ex, int id)
        {
            // Failure marks the item REDOWNLOAD in memory and in the database; the page stays open
            // and nothing here retries.
            programDetailItem.setAppStatus(ProgramDetailItem.REDOWNLOAD);
            DownloadDbAdapter.getInstance().updateDownloadAppInfo(programDetailItem.id, programDetailItem.getAppStatus());
        }
    };

    private Subscriber<String> stringSubscriber;

    /**
     * Finishing the host activity after opening the study screen keeps this page off the back
     * stack.
     */
    private void gotoStudy()
    {
        gotoStudy(context, searchType, programDetailItem);
        context.finish();
    }

    /**
     * Only a connected non-WiFi network stops the download, and only before the user has
     * confirmed; the dialog appears only when the network is also available, and confirming runs
     * downLoadCourse again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NetworkInfo info)
    {
        if (null != info && info.isConnected() && info.getType() != ConnectivityManager.TYPE_WIFI && !isIgnoreWifi)
        {
            DownLoadManager.getInstance().stopDownload(downLoaderUrl);
            //弹出警告框
            if (info.isAvailable())
            {
                rootView.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        new AlertDialog(context).builder().setTitle("提示")
                                .setMsg("现在是非WIFI网络,确定要下载吗?")
                                .setNegativeButton("取消下载", null)
                                .setPositiveButton("确定下载", new View.OnClickListener()
                                {
                                    @Override
                                    public void onClick(View v)
                                    {
                                        isIgnoreWifi = true;
                                        downLoadCourse();
                                    }
                                }).show();
                    }
                });

            }
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Both banner views set the flag first, so a later success does not navigate away,
            // then open the recommended item's detail, with isBook == 0 passed as a boolean.
            case R.id.iv_pic:
            case R.id.tv_cat:
                is_click_banner = true;
                ProgramDetailActivity.launch(getActivity(), recommendPic.id, recommendPic.type, recommendPic.dir_type,
                        recommendPic.isBook == 0, recommendPic.vip_type, recommendPic.vip_free, recommendPic.skip_type);
                break;
            // Finishing here also leads to onDestroy, which stops the download.
            case R.id.exit:
                context.finish();
                break;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // When the page returns, a stored SUCCESS status sends the user to the study screen, which
        // covers a success that was skipped after a banner tap.
        if (null != programDetailItem)
        {
            ProgramDetailItem downloadInfo = DownloadDbAdapter.getInstance().getDownloadInfo(programDetailItem.id);
            if (downloadInfo != null && downloadInfo.getAppStatus() == ProgramDetailItem.SUCCESS)
            {
                // 已下载完成，跳转学习
                gotoStudy();
            }

        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    /**
     * Shows a dialog that slides in from the bottom: OK dismisses it and finishes the activity,
     * Cancel only dismisses it.
     */
    protected void closeExit()
    {
        View view = View.inflate(context, R.layout.dialog_exit_pass, null);
        final NiftyDialogBuilder dialogBuilder = NiftyDialogBuilder.getInstance(context);
        dialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(true)
                .withDuration(500).withEffect(Effectstype.SlideBottom).setCustomView(view, context)
                .show();
        view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialogBuilder.dismiss();
                context.finish();
            }
        });
        view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialogBuilder.dismiss();
            }
        });
    }

    @Override
    public void onDestroy()
    {
        // Stops the download and unregisters the listener by URL; the "" + concatenation turns a
        // null URL into the string "null". Then it unregisters from EventBus and unsubscribes from
        // the filter-library request.
        DownLoadManager.getInstance().stopDownload(downLoaderUrl);
        DownLoadManager.getInstance().unregisterReceivedNotifyListener("" + downLoaderUrl);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        if (stringSubscriber != null)
        {
            stringSubscriber.unsubscribe();
        }
    }

}
