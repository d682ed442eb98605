/*
 * Shows the user's sentence categories in a swipe-menu list and lets the user add, rename, delete
 * or mark one as the default. The host activity's category flag picks the mode: with flag 1,
 * categories are fetched from the server, cached in the local database and read back from there;
 * with any other flag, they are fetched from the server on every reload. Each edit is sent to the
 * server first, and the adapter and the matching local store change only in the success callback.
 * EventBus `SentenceUpdate` events and `onRefresh` drive the same reload path as the first start.
 */
package com.quaviza.activity.sentence.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.SentenceCollectListActivity;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.activity.sentence.IRefresh;
import com.quaviza.activity.sentence.SentenceConfig;
import com.quaviza.activity.sentence.SentenceHomeActivity;
import com.quaviza.activity.sentence.VideoSentenceListActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.arch.DatabaseCreator;
import com.quaviza.db.SentenceCategoryDb;
import com.quaviza.dialog.EditDialog;
import com.quaviza.dialog.EditSentenceCategoryDialog;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.entity.SentenceCategory;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.SentenceManager;
import com.quaviza.message.SentenceUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.FragmentUserCategoryBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.time.FastDateFormat;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 句库
 */
public class UserCategoryFragment extends BaseFragment implements AdapterView.OnItemClickListener, IRefresh {
    /**
     * Inflated in onCreateView and set to null in onDestroyView, so view access through it is
     * valid only between those two calls.
     */
    private FragmentUserCategoryBinding binding;
    /**
     * Kept in a field so the positive-button lambda reads the text from the same dialog instance
     * it was created for.
     */
    private EditSentenceCategoryDialog editDialog;
    private SentenceCategoryAdapter mSentenceCategoryAdapter;
    private EditDialog changeEditDialog;
    /**
     * Set in onActivityCreated before setListViewMenu runs; the swipe menu creator uses its
     * density to turn 50 dp into pixels.
     */
    private DisplayMetrics displayMetrics;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserCategoryBinding.inflate(inflater, container, false);
        // Paired with the unregister in onDestroyView, so sync events are delivered only while
        // this fragment's view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binding = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SentenceUpdate entity) {
        // Failed updates are ignored; a successful one refreshes both the last-sync label and the
        // category list.
        if (!entity.isSuccess) return;
        updateLastSyncTime();
        updateData();
    }

    /**
     * Reads the mode flag from the host activity. Returns 0 when there is no activity, when it is
     * finishing, or when the cast to SentenceHomeActivity throws. Throughout this class 1 selects
     * the video-sentence path and every other value the course path.
     */
    public int getCategoryFlag() {
        try {
            if (getActivity() == null || getActivity().isFinishing()) return 0;
            return ((SentenceHomeActivity) getActivity()).categoryFlag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must come before setListViewMenu, whose menu creator reads displayMetrics when rows are
        // built.
        displayMetrics = getResources().getDisplayMetrics();

        //向左滑动菜单
        setListViewMenu();
        // The adapter starts with null data and is filled later by getCourseCategory or
        // getVideoCategory.
        mSentenceCategoryAdapter = new SentenceCategoryAdapter(requireContext(), null);
        binding.listView.setAdapter(mSentenceCategoryAdapter);
        binding.listView.setOnItemClickListener(this);
        binding.addCategory.setOnClickListener((v) -> {
            editDialog = new EditSentenceCategoryDialog(requireContext());
            editDialog.setTitle("创建句子类型").setNegativeButton("取消", null).setPositiveButton("确定", (v1) -> {
                String title = editDialog.getEditText();
                // TextUtils.isEmpty rejects null and zero-length text only, so a name made of
                // spaces is still sent.
                if (TextUtils.isEmpty(title)) {
                    showToast("请输入分类名称");
                    return;
                }
                sendAddCategory(title);//添加分类
            }).show();
        });
        // Shows the current data at once, then asks the server for categories (which reloads the
        // list again), starts the daily sentence sync if it is due, and fills the last-sync label.
        updateData();
        syncCategory();
        syncSentence();//如果当天未同步，立即同步
        updateLastSyncTime();
    }

    /**
     * With flag 1, downloads the category list, stores it in the local database off the main
     * thread, then reloads from the database. With other flags, it only reloads, because the
     * course path already reads from the server.
     */
    private void syncCategory() {
        int cidCategory = getCategoryFlag();
        if (cidCategory == 1) {//同步视频句子分类
            JsonObject localJsonObject = new JsonObject();
            localJsonObject.addProperty("flag", cidCategory);
            JVolleyUtils.getInstance().send("sentence_getcategorylist", localJsonObject, new RequestCallBack<ArrayList<SentenceCategory>>() {

                @Override
                public void onSuccess(ResponseInfo<ArrayList<SentenceCategory>> paramResponseInfo) {
                    if (paramResponseInfo.result == null) {
                        paramResponseInfo.result = new ArrayList<>();
                    }
                    // The database write runs on the computation scheduler. The map returns null
                    // only so that onNext fires on the main thread after the write is done.
                    Observable.just(paramResponseInfo.result).map((value) -> {
                        DatabaseCreator.getInstance().getDatabase().addCategoryList(value);
                        return null;
                    }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<Object>() {
                        @Override
                        public void onNext(Object o) {
                            updateData();
                        }
                    });
                }
            });
            return;
        }
        updateData();
    }

    /**
     * Picks the data source by flag: the local database for flag 1, a server request for all other
     * flags.
     */
    private void updateData() {
        int cidCategory = getCategoryFlag();
        if (cidCategory == 1) {
            getVideoCategory();
            return;
        }
        getCourseCategory();
    }

    private void syncSentence() {
        int cidCategory = getCategoryFlag();
        //判断是非需要同步一次句子
        boolean todayIsSync = SentenceConfig.getInstance().todayIsSync(cidCategory);
        if (!todayIsSync) {//如果当天未同步，立即同步
            if (cidCategory == 1) {  //同步视频句子
                SentenceManager.syncVideoSentence();
            }
        }
    }

    private void updateLastSyncTime() {
        int cidCategory = getCategoryFlag();
        long lastSyncTime = SentenceConfig.getInstance().getLastSyncTime(cidCategory);
        // Stored times at or below this threshold, such as 0, clear the label instead of showing a
        // formatted date.
        if (lastSyncTime <= 1500000000000L) {
            binding.lastSync.setText("");
            return;
        }
        // FastDateFormat is thread-safe and cached by pattern, so getting it on each call does not
        // build a new formatter.
        FastDateFormat fdf = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
        String date = fdf.format(lastSyncTime);
        binding.lastSync.setText(String.format("最后同步时间：%s", date));
    }

    /**
     * Shows a progress dialog, requests the category list for the current flag and closes the
     * dialog in onFinish, whether or not the request succeeded.
     */
    private void getCourseCategory() {
        showProgressDialog();
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.addProperty("flag", getCategoryFlag());
        JVolleyUtils.getInstance().send("sentence_getcategorylist", localJsonObject, new RequestCallBack<ArrayList<SentenceCategory>>() {

            @Override
            public void onSuccess(ResponseInfo<ArrayList<SentenceCategory>> paramResponseInfo) {
                if (paramResponseInfo.result == null) {
                    paramResponseInfo.result = new ArrayList<>();
                }
                for (SentenceCategory category : paramResponseInfo.result) {
                    // Saves the server's default category id under a key tied to the current user
                    // id; if several rows have defaultflag 1, the last one in the list wins.
                    if (category.defaultflag == 1) {
                        SPUtil.put("user_default_sentence_cate_" + JVolleyUtils.getInstance().userId, category.cid + "");
                    }
                }
                // Replaces the adapter's whole data set with the server list; a null result
                // becomes an empty list.
                mSentenceCategoryAdapter.notifyDataSetChanged(paramResponseInfo.result);
            }

            @Override
            public void onFinish(boolean isok) {
                super.onFinish(isok);
                closeProgressDialog();
            }
        });
    }

    private void getVideoCategory() {
        // Loads every cached category on the computation scheduler and makes sure a cid 0 entry
        // exists before handing the list to the main thread.
        Observable.<List<SentenceCategory>>create(subscriber -> {
            List<SentenceCategory> list = DatabaseCreator.getInstance().getDatabase().categoryDao().loadAllCategory();
            if (list == null) {
                list = new ArrayList<>();
            }
            boolean iszero = false;
            boolean define = false;
            for (SentenceCategory i : list) {
                if (i.cid == 0) {
                    iszero = true;
                }
                if (i.defaultflag == 1) {
                    define = true;
                }
            }
            // Example: cached rows cid 5 (defaultflag 0) and cid 7 (defaultflag 1) have no cid 0,
            // so a cid 0 "默认分类" row with defaultflag 0 is inserted at index 0, giving 0, 5, 7.
            // With no default among the cached rows, the inserted row becomes the default instead.
            if (!iszero) {
                final SentenceCategory s = new SentenceCategory();
                s.cid = 0;
                s.catname = "默认分类";
                s.defaultflag = define ? 0 : 1;
                list.add(0, s);
            }
            // Runs on the full list, including any inserted default row, before it is emitted; in
            // this mode the adapter shows each row's sentenceCount.
            DatabaseCreator.getInstance().getDatabase().setSentenceCount(list);
            subscriber.onNext(list);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleSubscriber<List<SentenceCategory>>() {
            @Override
            public void onNext(List<SentenceCategory> sentenceCategories) {
                // If the fragment has been detached before the database read finishes, the result
                // is dropped.
                if (getActivity() == null) return;
                closeProgressDialog();
                mSentenceCategoryAdapter.notifyDataSetChanged(sentenceCategories);
            }
        });
    }

    private void setListViewMenu() {
        // Menu item order sets the index passed to the click listener: 0 edit, 1 delete, 2 set as
        // default.
        SwipeMenuCreator creator = menu -> {
            // create "edit" item
            SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
            openItem.setIcon(R.drawable.svg_ic_menu_edit);
            // set item width
            openItem.setWidth((int) (50 * displayMetrics.density));
            // add to menu
            menu.addMenuItem(openItem);

            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setIcon(R.drawable.svg_ic_menu_delete);
            // set item width
            deleteItem.setWidth((int) (50 * displayMetrics.density));
            // add to menu
            menu.addMenuItem(deleteItem);

            //默认分类选项
            SwipeMenuItem item = new SwipeMenuItem(getActivity());
            item.setIcon(R.drawable.svg_ic_menu_star);
            // set item width
            item.setWidth((int) (50 * displayMetrics.density));
            // add to menu
            menu.addMenuItem(item);

        };
        binding.listView.setMenuCreator(creator);
        // Routes the tapped swipe-menu index to rename, delete or set-default for the row at that
        // position.
        binding.listView.setOnMenuItemClickListener((position, menu, index) -> {
            if (index == 0) {
                showChangeCatNameDialog(position);
            } else if (index == 1) {
                showDeleteCategoryDialog(position);
            } else if (index == 2) {
                setDefaultCategory(position);
            }
            return true;
        });
    }

    private void showDeleteCategoryDialog(final int position) {
        SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        if (item == null) return;
        // The cid 0 category and whichever category is currently the default cannot be deleted.
        if (item.cid == 0 || item.defaultflag == 1) {
            showTipsDefault("该类别不支持删除");
            return;
        }
        // Choice 0 moves the category's sentences to cid 0 on the server and then deletes the
        // category; choice 1 deletes it directly. Both paths send actionflag 1.
        String[] items = {"保留文章到默认分类", "删除所有文章"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("温馨提示");
        builder.setItems(items, (dialog, which) -> {
            dialog.dismiss();
            if (which == 0) {
                moveCategory(position);
                return;
            }
            if (which == 1) {
                deleteCategory(1, position);
            }
        });
        builder.create().show();
    }

    private void moveCategory(int position) {
        showProgressDialog();
        SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", item.cid);
        // The target is cid 0, the same category that getVideoCategory inserts as "默认分类".
        jsonObject.addProperty("to_cid", 0);
        JVolleyUtils.getInstance().send("sentence_movesentoncecate", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> paramResponseInfo) {
                // Mirrors the server move in the local star database, then deletes the now-empty
                // category using the same list position.
                SentenceStarDbManager.getInstance().moveSentenceCategory(item.cid + "", "0");
                deleteCategory(1, position);
            }

            @Override
            public void onFinish(boolean isok) {
                super.onFinish(isok);
                closeProgressDialog();
            }
        });
    }

    /**
     * Sends the deletion with the flag read at send time; that same captured flag later picks
     * which local store to change, even if the host's flag changes before the response arrives.
     */
    private void deleteCategory(final int actionType, final int position) {
        final SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.addProperty("cid", item.cid);
        localJsonObject.addProperty("actionflag", actionType);
        final int categoryFlag = getCategoryFlag();
        localJsonObject.addProperty("flag", categoryFlag);
        showProgressDialog();
        JVolleyUtils.getInstance().send("sentence_deletecategory", localJsonObject, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> paramResponseInfo) {
                // The row leaves the adapter only after the server confirms; on failure the list
                // stays as it was.
                mSentenceCategoryAdapter.deleteItem(item);
                if (categoryFlag == 1) {
                    DatabaseCreator.getInstance().getDatabase().deleteCategory(item.cid);
                } else {
                    SentenceCategoryDb.getInstance().deleteCategory(item.cid);
                    // On the course path, sentences starred under this category are also unstarred
                    // locally.
                    SentenceStarDbManager.getInstance().unStarSentenceCategory(item.cid + "");
                }
            }

            @Override
            public void onFinish(boolean isok) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Marks one category as the default on the server, then updates the saved preference, the
     * in-memory rows and the matching local store.
     */
    private void setDefaultCategory(int position) {
        final SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        if (item == null) return;
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.addProperty("cid", item.cid);
        final int cidCategory = getCategoryFlag();
        localJsonObject.addProperty("flag", cidCategory);
        showProgressDialog();
        JVolleyUtils.getInstance().send("sentence_setdefaultcategory", localJsonObject, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> paramResponseInfo) {
                SPUtil.put("user_default_sentence_cate_" + JVolleyUtils.getInstance().userId, item.cid + "");
                List<SentenceCategory> list = mSentenceCategoryAdapter.getData();
                // The chosen cid gets 1 and every other row gets 0, so a single redraw moves the
                // star icon to the new default.
                for (SentenceCategory category : list) {
                    if (category.cid == item.cid) {
                        category.defaultflag = 1;
                    } else {
                        category.defaultflag = 0;
                    }
                }
                if (cidCategory == 1) {
                    DatabaseCreator.getInstance().getDatabase().changeDefaultCat(item.cid);
                } else {
                    SentenceCategoryDb.getInstance().changeDefaultCat(item.cid);
                }
                mSentenceCategoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(boolean isok) {
                closeProgressDialog();
            }
        });
    }

    private void showChangeCatNameDialog(final int position) {
        // Position 0 is blocked by index rather than by cid; on the flag 1 path, getVideoCategory
        // places the cid 0 row there when it inserts it.
        if (position == 0) {
            showTipsDefault("该分类无法修改名称");
            return;
        }
        changeEditDialog = new EditDialog(requireContext());
        // The dialog is kept in a field so this lambda reads the text typed into the same
        // instance.
        changeEditDialog.setTitle("修改分类名称").setPositiveButton("确定", (v) -> {
            String title = changeEditDialog.getEditText();
            if (TextUtils.isEmpty(title)) {
                showToast("请输入分类名称");
                return;
            }
            changeCategoryName(position, title);
        }).setNegativeButton("取消", null).show();
    }

    private void changeCategoryName(final int position, final String catName) {
        final SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        if (item == null) return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("cid", item.cid);
        jsonObject.addProperty("catname", catName);
        final int cidCategory = getCategoryFlag();
        jsonObject.addProperty("flag", cidCategory);
        showProgressDialog();
        JVolleyUtils.getInstance().send("sentence_renamecategory", jsonObject, new RequestCallBack<NewWordCategory>() {

            @Override
            public void onSuccess(ResponseInfo<NewWordCategory> paramResponseInfo) {
                // The row object is changed in place, so notifyDataSetChanged() with no arguments
                // redraws it without reloading the list.
                item.catname = catName;
                mSentenceCategoryAdapter.notifyDataSetChanged();
                if (cidCategory == 1) {
                    DatabaseCreator.getInstance().getDatabase().changeCategoryName(item.cid, catName);
                } else {
                    SentenceCategoryDb.getInstance().changeCategoryName(item.cid, catName);
                }
            }

            @Override
            public void onFinish(boolean isok) {
                closeProgressDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens the sentence list for the tapped category, using the video screen for flag 1 and
        // the collection screen otherwise.
        SentenceCategory item = mSentenceCategoryAdapter.getItem(position);
        int cidCategory = getCategoryFlag();
        if (cidCategory == 1) {
            VideoSentenceListActivity.launch(getActivity(), item);
        } else {
            SentenceCollectListActivity.launch(getActivity(), item);
        }
    }

    private void sendAddCategory(String catName) {
        JsonObject localJsonObject = new JsonObject();
        localJsonObject.addProperty("catname", catName);
        final int cidCategory = getCategoryFlag();
        localJsonObject.addProperty("flag", cidCategory);
        JVolleyUtils.getInstance().send("sentence_addcategory", localJsonObject, new RequestCallBack<SentenceCategory>() {

            @Override
            public void onSuccess(ResponseInfo<SentenceCategory> paramResponseInfo) {
                // A success without a returned category leaves the list unchanged.
                if (paramResponseInfo.result == null) return;
                if (cidCategory == 1) {
                    // On the flag 1 path, the new category is written to the local database first,
                    // and the list reloads from there only after the insert reports back.
                    DatabaseCreator.getInstance().insertOrUpdateCategorySync(new SimpleSubscriber<Integer>() {
                        @Override
                        public void onNext(Integer integer) {
                            updateData();
                        }
                    }, paramResponseInfo.result);
                    return;
                }
                updateData();
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isok) {
                closeProgressDialog();
            }
        });
    }

    /**
     * Binds rows of the item_sentence_category_name layout; data always comes in through
     * notifyDataSetChanged with a full list.
     */
    private class SentenceCategoryAdapter extends MyBaseAdapter<SentenceCategory> {

        SentenceCategoryAdapter(Context context, ArrayList<SentenceCategory> mData) {
            super(context, mData);
        }

        @Override
        public void notifyDataSetChanged(List<? extends SentenceCategory> mData) {
            super.notifyDataSetChanged(mData);
        }

        @Override
        protected void bindView(View convertView, SentenceCategory item, int position) {
            TextView name = (TextView) ViewHolder.get(convertView,
                    R.id.category_name);
            TextView wordNum = (TextView) ViewHolder.get(convertView,
                    R.id.word_num);
            ImageView rotationText = (ImageView) ViewHolder.get(convertView, R.id.rotation_text);
            ImageView test = (ImageView) ViewHolder.get(convertView, R.id.category_pic);
            // The category picture is collapsed to 1 px wide and made invisible, so the row keeps
            // its layout but shows no image.
            test.getLayoutParams().width = 1;
            test.setVisibility(View.INVISIBLE);
            name.setText(item.catname);
            // Flag 1 rows show sentenceCount, the value set by setSentenceCount; other rows show
            // the num field from the server.
            if (getCategoryFlag() == 1) {
                wordNum.setText(String.format(Locale.getDefault(), "句子：%d", item.sentenceCount));
            } else {
                wordNum.setText(String.format(Locale.getDefault(), "句子：%d", item.num));
            }
            // The star marker shows only on the default category; GONE, not INVISIBLE, means other
            // rows reserve no space for it.
            if (item.defaultflag == 1) {
                rotationText.setVisibility(View.VISIBLE);
            } else {
                rotationText.setVisibility(View.GONE);
            }
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_sentence_category_name;
        }
    }

    @Override
    public void onRefresh() {
        updateData();
        syncCategory();
        updateLastSyncTime();
        syncSentence();
    }
}
