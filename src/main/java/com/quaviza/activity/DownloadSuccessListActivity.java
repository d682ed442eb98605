/*
 * Lists the downloaded items of one category read from DownloadDbAdapter. The user can change the
 * sort order, open an item, or switch into a selection mode to delete checked items. Loading runs
 * on worker threads that post the sorted list to handler, which swaps it into allItems on the main
 * thread and refreshes the adapter. updateInfoThread first reconciles each row's stored progress
 * and status with the file on disk. Deleting broadcasts an update action that this activity's own
 * receiver answers with another reconcile-and-reload, while the isGone flag drives checkbox
 * visibility, item clicks and the bottom bar.
 */
package com.quaviza.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.db.DirTypeDb;
import com.quaviza.db.DownloadDbAdapter;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.entity.ProgramDetailItem;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.manager.ArticleManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.ActivityDownloadSuccessBinding;
import com.evbedor.lib.utils.Images;
import com.news.utils.manager.ItemsManager;

import java.io.File;
import java.util.ArrayList;

public class DownloadSuccessListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Default ordering string and also the fallback in DownloadSort.getSort; the same strings are
     * saved in preferences and passed to the database query as the sort.
     */
    public static final String DEFAULT_SORT = "updateTime desc";
    public static final String SORT_ASC = " asc";
    public static final String SORT_DESC = " desc";

    /**
     * Parsed from the type of the first loaded item. It stays null until a non-empty load parses,
     * and the right menu does nothing while it is null.
     */
    private Integer catType;
    private String category_id;

    /**
     * Backing list for the adapter; its contents are replaced only on the main thread through
     * handler, while worker threads take copies.
     */
    private ArrayList<ProgramDetailItem> allItems;

    private DownloadSuccessAdapter adapter;

    ActivityDownloadSuccessBinding binding;
    private String currentSort;

    /**
     * Built on the thread that constructs the activity, the main thread, so messages from the
     * loader threads are handled there. what 1 carries a non-empty list; any other value empties
     * the list.
     */
    public Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Loader threads can finish after the activity has started closing; their results are
            // dropped.
            if (isFinishing()) return true;
            binding.fullscreenLoading.setVisibility(View.GONE);
            if(allItems==null){
                allItems=new ArrayList<ProgramDetailItem>();
            }
            if(msg.what==1){
                allItems.clear();
                allItems.addAll((ArrayList<ProgramDetailItem>)msg.obj);
                // Senders post what 1 only for a non-empty list, so get(0) always has an item.
                setType(allItems.get(0).type);
            } else {
                allItems.clear();
            }

            adapter.notifyDataSetChanged();
            return true;
        }
    });
    /**
     * Answers the update action, including the one deleteSelect sends, by reconciling files and
     * reloading with the current sort.
     */
    public BroadcastReceiver upDateDownloadBroadcast = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("cn.update.action.broadcast")) {
                new updateInfoThread(currentSort).start();

            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key leaves selection mode and is consumed; in browsing mode it goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!isGone) {
                isGone = true;
                binding.bottomAll.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                binding.deleteMenu.setText("删除");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * true means browsing mode, where checkboxes are hidden and clicks open items. false means
     * selection mode, where clicks toggle checks.
     */
    private boolean isGone = true;
    /**
     * A category_id of "-1" hides the right menu, and type 5/6 items then update their download
     * record before opening.
     */
    public static void launch(Context context,String catId,String catName) {
        Intent intent = new Intent(context, DownloadSuccessListActivity.class);
        intent.putExtra("category_id", catId);
        intent.putExtra("title", catName);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        IntentFilter upDateDownloadFilter = new IntentFilter();
        upDateDownloadFilter.addAction("cn.update.action.broadcast");
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(upDateDownloadBroadcast, upDateDownloadFilter);
        category_id = getIntent().getStringExtra("category_id");
        String catName = getIntent().getStringExtra("title");
        if ("-1".equals(category_id)) {
            binding.rightMenu.setVisibility(View.GONE);
        } else {
            binding.rightMenu.setVisibility(View.VISIBLE);
        }
        binding.titleContent.setText(catName);
        adapter = new DownloadSuccessAdapter();
        binding.listView.setAdapter(adapter);

        binding.rightMenu.setOnClickListener(this);
        binding.titleGoback.setOnClickListener(this);
        binding.deleteMenu.setOnClickListener(this);
        binding.sort.setOnClickListener(this);
        binding.delete.setOnClickListener(this);

        // 全选按钮监听事件
        binding.all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Applies to every loaded item; notifyDataSetInvalidated makes the list rebind all
                // rows so the checkboxes match.
                for (ProgramDetailItem ep : allItems) {
                    ep.isCheck = isChecked;
                }
                if (adapter != null) {
                    adapter.notifyDataSetInvalidated();
                }

            }
        });
        // In browsing mode, a paid item (non-zero playcost) opens only if its catId appears in the
        // bought-courses string or is_changxue is non-zero; otherwise a toast is shown. Types 5
        // and 6 open directly with their dir type. Other types go through StartArticle, which also
        // loads the whole list into the player queue. In selection mode, a click flips the item's
        // check and its checkbox.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
            if (isGone) {
                ProgramDetailItem item=allItems.get(position);
                if(item.playcost!=0){
                    if(boughtCourseList==null||!boughtCourseList.contains(item.catId)){
                        if (BaseApplication.getInstance().is_changxue == 0) {
                            showToast("请开通畅学会员");
                            return;
                        }
                    }
                }
                Channel entry = item.toChannel();
                if (entry.type == 5 || entry.type == 6) {
                    if ("-1".equals(category_id)) {
                        ArticleManager.updateDownloadByChannel(entry);
                        ArticleManager.enterAD(this, entry, null, DirTypeDb.getInstance().getDirTypeByCatId(entry.catid));
                    } else {
                        ArticleManager.enterAD(this, entry, null, DirTypeDb.getInstance().getDirTypeByCatId(entry.catid));
                    }
                } else {
                    new StartArticle(position).start();
                }
            } else {
                ProgramDetailItem entry = allItems.get(position);
                entry.isCheck = ! entry.isCheck;
                CheckBox check = view.findViewById(R.id.checkBox);
                check.setChecked(entry.isCheck);
            }
        });
        getBoughtCourseList();
    }
    private String boughtCourseList;
    /**
     * Read once in onCreate, keyed by the current user ID, and empty when nothing is stored; the
     * click listener does a substring test on this string.
     */
    private void getBoughtCourseList(){

        boughtCourseList=SPUtil.get("bought_courses"+BaseApplication.getInstance().userID,"");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The loading overlay stays up until handler receives a result.
        binding.fullscreenLoading.setVisibility(View.VISIBLE);
        currentSort = SPUtil.get(DOWNLOAD_SORT, DEFAULT_SORT);
        DownloadSort sort = DownloadSort.getSort(currentSort);
        binding.sort.setText(sort.title);
        binding.sort.setCompoundDrawablesWithIntrinsicBounds(sort.drawableRes, 0, 0, 0);
        // Two loads run at once. LoadInfoThread shows the sorted rows straight from the database,
        // and updateInfoThread reconciles with files first and then reloads. Their order of
        // arrival is not fixed, and whichever reaches handler last is shown.
        new LoadInfoThread(currentSort).start();
        new updateInfoThread(currentSort).start();
    }
    
    /**
     * Runs updateDownLoadStatus off the main thread and posts what 1 with the result, or 0 when
     * the result is null or empty.
     */
    private class updateInfoThread extends Thread {
        String sort;
        updateInfoThread (String sort) {
            this.sort = sort;
        }
        @Override
        public void run() {
            ArrayList<ProgramDetailItem> result ;
            result = updateDownLoadStatus(sort);
            if (result != null && result.size() > 0) {
                Message msg = handler.obtainMessage();
                msg.obj = result;
                msg.what =1;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(0);
            }
        }
    }
    
    /**
     * For each downloaded row of category_id, sets progress to the saved file's length and derives
     * the status from it. Only rows whose progress or status changed are written back, and then
     * the rows are re-queried with the given sort. Returns null when the category has no rows. It
     * blocks on file and database access, so callers run it on a worker thread.
     */
    public ArrayList<ProgramDetailItem> updateDownLoadStatus(String sort) {

        File saveFile = null;
        ArrayList<ProgramDetailItem> mp3InfoList;
        DownloadDbAdapter ddb = DownloadDbAdapter.getInstance();
        mp3InfoList = ddb.getAllDownloadSuccessInfoByCaId(category_id);

        if (mp3InfoList != null && !mp3InfoList.isEmpty()) {
            for (ProgramDetailItem entity : mp3InfoList) {
                try {
                    // Type 1 rows are left as stored; a non-numeric type is only logged, and the
                    // row is still checked.
                    Integer type = Integer.parseInt(entity.type);
                    if (type == 1) {
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                float COUNT_old = entity.getdownloadProgress();
                int COUNT_OLD_Status = entity.getAppStatus();
                saveFile = null;
                if (!TextUtils.isEmpty(entity.getSavedFilePath()))
                    saveFile = new File(entity.getSavedFilePath());
                // With no path or no file, progress becomes 0 and a row marked complete is marked
                // for redownload.
                if (saveFile == null || !saveFile.exists()) {
                    entity.setdownloadProgress(0);
                    if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                        entity.setAppStatus(ProgramDetailItem.REDOWNLOAD);
                    }
                } else {
                    // E.g. a 2,000,000-byte file with a total of "2000000" becomes complete. With
                    // a total of "3000000", the progress becomes 2,000,000 and a complete row is
                    // set back to downloading.
                    float COUNTLength = saveFile.length();
                    entity.setdownloadProgress(COUNTLength);
                    // Both sides are compared as doubles, which hold file lengths exactly. A match
                    // sets status 4; otherwise a status of 4 drops to 1.
                    if ((double) saveFile.length() == Double.valueOf(entity
                            .getTotalBytes())) {
                        entity.setAppStatus(ProgramDetailItem.SUCCESS);
                    } else {
                        if (entity.getAppStatus() == ProgramDetailItem.SUCCESS) {
                            entity.setAppStatus(ProgramDetailItem.DOWNLOADING);
                        }
                    }
                }
                // Comparing with the values read before the checks avoids a database write for
                // unchanged rows.
                if (COUNT_old != entity.getdownloadProgress()
                        || COUNT_OLD_Status != entity.getAppStatus()) {
                    ddb.updateDownloadAppStatusProgress(entity.id,
                            entity.getAppStatus(), entity.getdownloadProgress());
                }

            }

            // Re-queried so the returned rows carry the updated values in the requested order.
            return DownloadDbAdapter.getInstance().getAllDownloadSuccessInfoByCaId(
                    category_id,sort);
        }
        return null;
    }

    /**
     * Binds rows straight from allItems by position. getItem and getItemId return placeholders,
     * and the click listener indexes allItems itself.
     */
    public class DownloadSuccessAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater
                .from(DownloadSuccessListActivity.this);

        @Override
        public int getCount() {
            return allItems == null ? 0 : allItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Read for each row, so rows bound after a theme change pick up the new colors.
            boolean isDarkMode = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
            if (convertView == null) {
                // Inflated only when no recycled row is offered; child lookups are then cached
                // through ViewHolder.
                convertView = inflater
                        .inflate(R.layout.deep_list_item,parent,false);
            }
            ImageView image = ViewHolder.get(convertView, R.id.image);
            TextView title = ViewHolder.get(convertView, R.id.title);
            TextView time = ViewHolder.get(convertView, R.id.time);
            TextView click_num = ViewHolder.get(convertView, R.id.click_num);
            TextView tokinaga = ViewHolder.get(convertView, R.id.tokinaga);
            TextView size = ViewHolder.get(convertView, R.id.size);
            CheckBox checkBox = ViewHolder.get(convertView, R.id.checkBox);

            final ProgramDetailItem cd = allItems.get(position);
            // Thumbnails load only for values JVolleyUtils.isHttp accepts; others hide the image
            // so a recycled row does not keep an old picture.
            if (!JVolleyUtils.isHttp(cd.thumb)) {
                image.setVisibility(View.GONE);
            } else {
                image.setVisibility(View.VISIBLE);
                Images.getInstance().display(cd.thumb, image);
            }
            // Items recorded in ReadDbAdapter get a dimmer title and unread ones the normal color,
            // each with a dark-mode variant.
            if (ReadDbAdapter.getInstance().exit(cd.id)) {
                if (isDarkMode) {
                    title.setTextColor(0xff666666);
                } else {
                    title.setTextColor(0xff999999);
                }
            } else {
                if (isDarkMode) {
                    title.setTextColor(0xffA6A6A6);
                } else {
                    title.setTextColor(0xff000000);
                }
            }
            title.setText(cd.title);
            time.setText(cd.updatetime);

            if (TextUtils.isEmpty(cd.hits)) {
                click_num.setVisibility(View.GONE);
            } else {
                click_num.setText(cd.hits);
                click_num.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(cd.mp3len)) {
                tokinaga.setVisibility(View.GONE);
            } else {
                tokinaga.setText(cd.mp3len);
                tokinaga.setVisibility(View.VISIBLE);
            }
            // Totals of "10000000" or "0", and values that fail Long.parseLong, hide the size.
            // Other totals are shown through Formatter.formatFileSize as a readable size such as
            // megabytes.
            if ("10000000".equals(cd.getTotalBytes())
                    || "0".equals(cd.getTotalBytes())) {
                size.setVisibility(View.GONE);
            } else {
                size.setVisibility(View.VISIBLE);
                try {
                    size.setText(Formatter.formatFileSize(
                            getApplicationContext(),
                            Long.parseLong(cd.getTotalBytes())));
                } catch (Exception e) {
                    size.setVisibility(View.GONE);
                }
            }

            checkBox.setChecked(cd.isCheck);

            // Checkboxes appear only in selection mode.
            if (isGone) {
                checkBox.setVisibility(View.GONE);
            } else {
                checkBox.setVisibility(View.VISIBLE);
            }

            return convertView;
        }
    }

    /**
     * Caches child views in a SparseArray kept in the row's tag and keyed by view id, so
     * findViewById runs once per id per row. The cast to D is unchecked, and a mismatched target
     * type fails with ClassCastException where the result is assigned.
     */
    private static class ViewHolder{
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View view, int id) {
            SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<View>();
                view.setTag(viewHolder);
            }
            View childView = viewHolder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                viewHolder.put(id, childView);
            }
            return (D) childView;
        }
    }

    /**
     * Reads the category's rows in the given order without touching files, and posts what 1 or 0
     * like updateInfoThread.
     */
    private class LoadInfoThread extends Thread {

        String sort;
        LoadInfoThread(String sort) {
            this.sort = sort;
        }
        @Override
        public void run() {
            ArrayList<ProgramDetailItem> result;
            result = DownloadDbAdapter.getInstance(getApplication())
                    .getAllDownloadSuccessInfoByCaId(category_id, sort);
            if (result != null && result.size() > 0) {
                Message msg = handler.obtainMessage();
                msg.obj = result;
                msg.what = 1;
                handler.sendMessage(msg);
            } else {
                handler.sendEmptyMessage(0);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(upDateDownloadBroadcast);
    }

    @Override
    public void onClick(View view) {
        // Opens the program detail only after a load has set catType.
        if (view == binding.rightMenu) {
            if(category_id!=null&&catType!=null){
                ProgramDetailActivity.launch(this, category_id, catType, false, 0,1,0);
            }
        } else if (view == binding.deleteMenu) {
            // Toggles selection mode, shows or hides the bottom bar, and switches the label
            // between delete and cancel.
            if (isGone) {
                isGone = false;
                binding.bottomAll.setVisibility(View.VISIBLE);
                adapter.notifyDataSetChanged();
                binding.deleteMenu.setText("取消");
            } else {
                isGone = true;
                binding.bottomAll.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                binding.deleteMenu.setText("删除");
            }
        } else if (view == binding.sort) {
            sortData();
        } else if (view == binding.titleGoback) {
            finish();
        } else if (view == binding.delete) {
            // deleteSelect works in the background, so the mode is left at once and the list
            // refreshes when its broadcast arrives.
            deleteSelect();
            isGone = true;
            binding.deleteMenu.setText("编辑");
            binding.bottomAll.setVisibility(View.GONE);
        }
    }

    /**
     * Preferences key under which the chosen sort string is saved.
     */
    public String DOWNLOAD_SORT = "download_sort";
    private void sortData() {
        currentSort = SPUtil.get(DOWNLOAD_SORT, DEFAULT_SORT);
        // Advances the saved order one step through the DownloadSort.nextSort cycle, saves it and
        // reloads; e.g. a saved "updateTime desc" becomes "updateTime asc".
        DownloadSort sort = DownloadSort.getSort(currentSort).nextSort();
        currentSort = sort.desc;
        SPUtil.put(DOWNLOAD_SORT, currentSort);
        new LoadInfoThread(currentSort).start();
        binding.sort.setText(sort.title);
        binding.sort.setCompoundDrawablesWithIntrinsicBounds(sort.drawableRes, 0, 0, 0);
    }
    /**
     * 勾选的删除
     * */
    public void deleteSelect() {

        // Snapshot taken on the main thread, so the background loop is not affected when handler
        // refills allItems.
        final ArrayList<ProgramDetailItem> items = new ArrayList<ProgramDetailItem>(allItems);
        new Thread() {
            @Override
            public void run() {

                for (ProgramDetailItem ep : items) {
                    if (ep.isCheck) {
                        ItemsManager.getInstance().deleteMp3Info(DownloadSuccessListActivity.this, ep);
                    }
                }
                Intent intent = new Intent();
                intent.setAction("cn.update.action.broadcast");
                // Received by upDateDownloadBroadcast, which reconciles and reloads the list.
                sendBroadcast(intent);
            }
        }.start();

    }
    /**
     * Converts a snapshot of allItems to channels off the main thread. Then, on the main thread,
     * it replaces the player's media queue with them and opens the channel at the clicked
     * position, so position indexes the snapshot.
     */
    private class StartArticle extends Thread {
        private int position;
        private final ArrayList<ProgramDetailItem> items;

        StartArticle(int position) {
            this.position = position;
            this.items = new ArrayList<ProgramDetailItem>(allItems);
        }
        @Override
        public void run() {
            final ArrayList<Channel> channelList = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                channelList.add(items.get(i).toChannel());
            }
            runOnUiThread(new Runnable() {


                @Override
                public void run() {
                    app.player.getMediaQueue().update(channelList);
                    ArticleManager.enterAD(DownloadSuccessListActivity.this, channelList.get(position));
                }
            });

        }
    }

    /**
     * A non-numeric type is only logged, and catType keeps its previous value.
     */
    private void setType(String catType) {
        try {
            this.catType=Integer.valueOf(catType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each constant pairs the ordering string passed to the database query with a button label and
     * an icon.
     */
    public enum DownloadSort {
        SORT_DATE_DESC("updateTime desc", "时间(降序)",R.drawable.download_desc),
        SORT_DATE_ASC("updateTime asc", "时间(升序)",R.drawable.download_asc),
        SORT_TITLE_DESC("description desc", "标题(降序)",R.drawable.download_desc),
        SORT_TITLE_ASC("description asc", "标题(升序)",R.drawable.download_asc);
        public String desc;
        public String title;
        public int drawableRes;
        DownloadSort(String desc, String title, int drawableRes) {
            this.desc = desc;
            this.title = title;
            this.drawableRes = drawableRes;
        }

        /**
         * Unknown strings fall back to date descending; a null string throws NullPointerException
         * from the string switch.
         */
        public static DownloadSort getSort(String desc) {
            switch (desc) {
                case "updateTime asc":
                    return SORT_DATE_ASC;
                case "updateTime desc":
                    return SORT_DATE_DESC;
                case "description asc":
                    return SORT_TITLE_ASC;
                case "description desc":
                    return SORT_TITLE_DESC;
                default:
                    return DownloadSort.SORT_DATE_DESC;
            }
        }
        /**
         * Cycles date desc, date asc, title desc, title asc, then back to the start. No constant
         * reaches the final return, which only satisfies the compiler.
         */
        public DownloadSort nextSort() {
            switch (this) {
                case SORT_DATE_DESC : return SORT_DATE_ASC;
                case SORT_DATE_ASC : return SORT_TITLE_DESC;
                case SORT_TITLE_DESC : return SORT_TITLE_ASC;
                case SORT_TITLE_ASC : return SORT_DATE_DESC;
            }
            return this;
        }
    }
}
