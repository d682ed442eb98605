/*
 * Shows one pager page of saved vocabulary words in a list: the words are loaded from the word
 * database on a background thread, then sorted by date or by first letter, with a null placeholder
 * row put before each group and the group's title kept in a map keyed by that row's position. The
 * hosting activity sends commands through update() as notify entities: display mode, edit mode,
 * delete, move category, select all, mark, and the two sorts. Row buttons open delete, move or
 * level dialogs that act either on one remembered entity or on every checked entity. Edits are
 * saved to the database and the list is rebuilt through getWordAction and sortDataAndNotify. Level
 * changes are also posted on EventBus as OnListChange, so any page whose wordLevel matches
 * reloads. A broadcast receiver and a Handler drive the play-icon animation and the timed card
 * flip-back.
 */
package com.quaviza.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.WordDetailActivity;
import com.quaviza.activity.WordListActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.animation.ViewAnimation;
import com.quaviza.comparetor.SortDate;
import com.quaviza.comparetor.SortWord;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.db.WordCategoryNameDb;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.entity.Channel;
import com.quaviza.entity.NewWordCategory;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.observa.NewWordObservable;
import com.quaviza.observa.SimpleSubscriber;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StringMatcher;
import com.quaviza.utils.Utils;
import com.quaviza.widget.SwipeMenuLayout;
import com.velviria.R;
import com.velviria.databinding.FragmentNewWordBinding;
import com.velviria.databinding.ItemWordListChangeBinding;
import com.velviria.databinding.WordListChangeDialogBinding;
import com.evbedor.lib.widget.AnimationImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the list's scroll listener to keep the floating group title current, and as a java.util
 * Observer so the activity's observable can push commands to every page.
 */
public class WordListFragment extends BaseFragment implements AbsListView.OnScrollListener, Observer {
    private FragmentNewWordBinding binding;

    /**
     * Backing list for the adapter. A null entry is a group header placeholder whose title is
     * stored under the same index in dateMap or wordMap. Every other entry is a real word.
     */
    public final ArrayList<NewWordEntity> wordEntityList = new ArrayList<>();
    private WordListAdapter wordListAdapter;
    private NewWordDbAdapter newWordDbAdapter;
    private boolean isSortDate;//是否按日期排序
    /**
     * 0 shows word, spelling and meaning; 1 shows the front/back card views; 2 hides the word and
     * spelling lines.
     */
    private int showStatues = 0; // 显示状态，0为默认显示
    private boolean isEditMode = false;//是否为编辑模式
    /**
     * Direction flag passed to SortDate or SortWord on every sort.
     */
    private boolean desc = true;
    /**
     * Number of checked words. Header rows are never counted. Delete, move and mark refuse to run
     * while it is zero, and choose mode caps it at 20.
     */
    private int checkedNum = 0;
    /**
     * Header row position to uppercase first letter. It is only filled while sorting by letter,
     * and the adapter builds its fast-scroll sections from it.
     */
    private final HashMap<Integer, String> wordMap = new HashMap<>();
    /**
     * Header row position to updatetime text. It is only filled while sorting by date.
     */
    private final HashMap<Integer, String> dateMap = new HashMap<>();
    /**
     * Scratch map that sort() fills for the list being sorted; sortDataAndNotify then copies it
     * into dateMap or wordMap and empties it.
     */
    private final HashMap<Integer, String> tempMap = new HashMap<>();
    /**
     * Counter whose parity decides, in notify types 2 and 8, whether the other sort flag is
     * flipped as well.
     */
    private int clickCount;
    /**
     * Set after the first load so locationToTag scrolls to a tagged word only once.
     */
    private boolean isNotify;

    /**
     * enterType 0:全部单词
     * enterType 1:按分类
     * enterType 2:按日期
     */
    private int enterType;
    /**
     * Category id or date string, depending on enterType, passed on to the database query.
     */
    private String extra;
    /**
     * Mastery level shown by this page, derived from pagerPosition in onCreate.
     */
    private int wordLevel;
    private ArrayList<NewWordCategory> allCategory;
    private int pagerPosition;

    /**
     * Told the real word count (headers excluded) after every load.
     */
    private OnLoaderSuccessListener loaderSuccessListener;

    /**
     * Arguments go into the fragment's Bundle so they are read back in onCreate, including when
     * the fragment is recreated.
     */
    public static WordListFragment newInstance(boolean isSortDate, int enterType, String extra, int pagerPosition) {
        WordListFragment fragment = new WordListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSortDate", isSortDate);
        bundle.putInt("enterType", enterType);
        bundle.putString("extra", extra);
        bundle.putInt("pagerPosition", pagerPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setOnLoaderSuccessListener(OnLoaderSuccessListener loaderSuccessListener) {
        this.loaderSuccessListener = loaderSuccessListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        newWordDbAdapter = NewWordDbAdapter.getInstance();
        categoryNameDb = WordCategoryNameDb.getInstance(getActivity());
        Bundle bundle = getArguments();
        if (bundle != null) {
            isSortDate = bundle.getBoolean("isSortDate");
            enterType = bundle.getInt("enterType");
            extra = bundle.getString("extra");
            pagerPosition = bundle.getInt("pagerPosition");
            // Maps page 0, 1, 2 to levels 1, 3, 5. These are the same ids getSignMoveList offers,
            // so a level change posted with id 5 reloads the page at position 2.
            wordLevel = pagerPosition * 2 + 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNewWordBinding.inflate(inflater, container, false);
        // Registered here and unregistered in onDestroyView, so level-change events only arrive
        // while the view exists.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnListChange listChange) {
        // A level of -1 asks every page to reload; otherwise only the page holding that level
        // reloads.
        if (listChange.level == wordLevel || listChange.level == -1)
            initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is built only once the view and activity exist, because its constructor
        // reads the activity for the inflater and the dp conversion.
        wordListAdapter = new WordListAdapter();
        binding.listView.setAdapter(wordListAdapter);
        binding.listView.setOnScrollListener(this);
        initData();
    }

    private void initData() {
        // The database query runs on a computation thread; sorting and publishing run on the main
        // thread. An unknown enterType gives null, which leaves the list empty, because sort
        // returns early and onNext skips addAll.
        Observable.<ArrayList<NewWordEntity>>create(subscriber -> {
                    ArrayList<NewWordEntity> dataInDb = getDataInDb();
                    subscriber.onNext(dataInDb);
                    subscriber.onCompleted();
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::sortDataAndNotify);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Later async callbacks (sortDataAndNotify, locationToTag, animHandle) test binding for
        // null, so they do nothing once the view is gone.
        binding = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // The list can be shorter than the reported first visible row right after it is cleared
        // and refilled.
        if (wordEntityList.size() <= firstVisibleItem) return;
        // A null entry is a header row, so its title comes from the map at that position; a real
        // word supplies its own updatetime or first letter.
        NewWordEntity word = wordEntityList.get(firstVisibleItem);
        if (isSortDate) {
            if (word != null) {
                binding.title.setText(word.updatetime);
            } else {
                binding.title.setText(dateMap.get(firstVisibleItem));
            }
            return;
        }

        if (word != null) {
            binding.title.setText(word.firstChar.toUpperCase());
        } else {
            binding.title.setText(wordMap.get(firstVisibleItem));
        }
    }

    @Override
    public void update(java.util.Observable o, Object arg) {
        // Ignores other notifications and does nothing while the page has no rows yet.
        if (!(arg instanceof NewWordObservable.NotifyEntity)) return;
        if (wordEntityList.isEmpty()) return;
        NewWordObservable.NotifyEntity entity = (NewWordObservable.NotifyEntity) arg;
        // A currentPosition of -1 targets every page; any other value targets only the page at
        // that pager position.
        if (entity.currentPosition != -1 && entity.currentPosition != pagerPosition) return;

        // Cases 1, 3 and 6 only change state and fall through to the redraw at the end. The others
        // return early because they open a dialog or reload through initData.
        switch (entity.notifyType) {
            case 1: // 显示状态
                showStatues = (int) entity.data;
                break;
            case 3: // 进入编辑模式
                isEditMode = (boolean) entity.data;
                if (isEditMode) {
                    // Entering edit mode resets the display to the default mode and mirrors that
                    // into the activity's showStatues field.
                    showStatues = 0;
                    ((WordListActivity) requireActivity()).showStatues = showStatues;
                }
                break;
            case 4: // 删除
                if (checkedNum == 0) {
                    showToast("你还没有选择单词");
                    return;
                }
                showDeleteDialog();
                return;
            case 5: // 移动分类
                if (checkedNum == 0) {
                    showToast("你还没有选择单词");
                    return;
                }
                allCategory = categoryNameDb.getAllCategory();
                if (allCategory != null && !allCategory.isEmpty()) {
                    new ChangeDialog(context, allCategory, ChangeDialog.MENU).show();
                } else {
                    showToast("你还没有创建分类，去创建一个分类吧");
                }
                return;
            case 6: // 全选
                boolean isAllChecked = (boolean) entity.data;
                changeAllCheckStatus(isAllChecked);
                // Header rows are excluded from the count. For example, 10 rows containing 3
                // headers give 7 checked words on select-all.
                int categoryNum = isSortDate ? dateMap.size() : wordMap.size();
                checkedNum = isAllChecked ? wordEntityList.size() - categoryNum : 0;
                break;
            case 7: // 标记
                if (checkedNum == 0) {
                    showToast("你还没有选择单词");
                    return;
                }
                new ChangeDialog(context, getSignMoveList(null), 1).show();
                return;
            case 8: // 按时间排序
                desc = (boolean) entity.data;
                // clickCount is shared with type 2 and counts from zero. Example: type 2 at count
                // 0 only sets isSortDate and the count becomes 1; a following type 8 at count 1
                // sets desc, flips isSortDate, and the count becomes 2.
                if (clickCount % 2 == 1) isSortDate = !isSortDate;
                clickCount++;
                initData();
                return;
            case 2: // 按单词排序
                isSortDate = (boolean) entity.data;
                // Mirror of type 8: isSortDate comes from the data, and on odd counts desc is also
                // flipped.
                if (clickCount % 2 == 1) desc = !desc;
                clickCount++;
                initData();
                return;
        }

        // Redraws for the state-only cases; the rows then read showStatues, isEditMode and
        // isChecked.
        if (wordListAdapter != null) wordListAdapter.notifyDataSetChanged();
    }

    /**
     * 删除dialog
     */
    private void showDeleteDialog() {
        // Shared by the row delete button, which sets singleDeleteWordEntity first, and by notify
        // type 4, which leaves it null so the checked words are deleted.
        AlertDialog deleteDialog = new AlertDialog(requireActivity())
                .builder()
                .setMsg("警告！删除操作会将你在服务器上的生词全部删除")
                .setPositiveButton("删除", view -> deleteWordList())
                .setNegativeButton("取消", null);
        // Clearing the single target on dismiss makes the next toolbar delete act on the checked
        // words again.
        deleteDialog.setOnDismissListener(dialog -> singleDeleteWordEntity = null);
        deleteDialog.show();
    }


    //删除选中的单词
    private void deleteWordList() {
        // Copied into a local before the async work starts, because the field is cleared on
        // dismiss and inside the loop.
        final NewWordEntity single = singleDeleteWordEntity;
        // Runs on the io thread. Each deleted word is removed from the database and left out of
        // tempList; survivors go to getWordAction, which re-sorts them. Header placeholders are
        // skipped, so fresh headers are built from the survivors.
        Observable.<ArrayList<NewWordEntity>>create(subscriber -> {
            ArrayList<NewWordEntity> tempList = new ArrayList<>();
            if (single != null) {
                /*
                 * 如果是单个删除的话
                 * */
                for (int i = 0; i < wordEntityList.size(); i++) {
                    NewWordEntity temp = wordEntityList.get(i);
                    if (temp == null) {
                        continue;
                    }
                    if (single != null && temp.word.equals(single.word)) {
                        ((WordListActivity) getActivity()).isEditStatus = !((WordListActivity) getActivity()).isEditStatus;
                        newWordDbAdapter.deleteWord(temp.word);
                        singleDeleteWordEntity = null;
                    } else {
                        tempList.add(temp);
                    }
                }
            } else {
                /*
                 * 如果是多个删除的话
                 * */
                for (int i = 0; i < wordEntityList.size(); i++) {
                    NewWordEntity temp = wordEntityList.get(i);
                    if (temp == null) continue;
                    // Multi delete removes every checked word; unchecked words are kept.
                    if (temp.isChecked) {
                        newWordDbAdapter.deleteWord(temp.word);
                    } else {
                        tempList.add(temp);
                    }
                }
            }
            subscriber.onNext(tempList);
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWordAction());
    }

    /**
     * Shared result handler for delete and move. It shows a progress dialog on start and closes it
     * on completion or error. onNext leaves edit mode, recounts checkedNum from the survivors,
     * tells the activity changeEditMode(-1) and re-sorts the list. Each pipeline gets its own
     * instance.
     */
    private Subscriber<? super ArrayList<NewWordEntity>> getWordAction() {
        return new Subscriber<ArrayList<NewWordEntity>>() {

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onCompleted() {
                closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                closeProgressDialog();
            }

            @Override
            public void onNext(ArrayList<NewWordEntity> tempList) {
                FragmentActivity activity = getActivity();
                // The fragment may already be detached when the background work finishes.
                if (activity == null) return;
                WordListActivity wordListActivity = (WordListActivity) activity;
                isEditMode = false;
                checkedNum = 0;
                // Survivors can still be checked, for example words skipped by a move because they
                // were already in the target category.
                for (NewWordEntity entity : tempList) {
                    if (entity != null && entity.isChecked) checkedNum++;
                }
                wordListActivity.changeEditMode(-1);
                sortDataAndNotify(tempList);
            }
        };
    }

    /**
     * 是否全选或者全不选
     *
     * @param isCheckAll
     */
    private void changeAllCheckStatus(boolean isCheckAll) {
        // Header placeholders are null and are skipped. The activity receives either the whole
        // list, including those nulls, or an empty list.
        for (NewWordEntity entity : wordEntityList) {
            if (entity != null)
                entity.isChecked = isCheckAll;
        }
        if (getActivity() instanceof WordListActivity) {
            if (isCheckAll)
                ((WordListActivity) getActivity()).onCheckedListChange(wordEntityList);
            else
                ((WordListActivity) getActivity()).onCheckedListChange(Collections.emptyList());
        }
    }

    public interface OnLoaderSuccessListener {
        /**
         * page is pagerPosition; wordCont is the row count minus the header rows.
         */
        void onSuccess(int page, int wordCont);
    }

    /**
     * 移动到其它分类
     *
     * @param categoryId
     */
    private void moveWordCategory(int categoryId) {

        // Same shape as deleteWordList. A word whose cid changes gets the new cid, an update sync
        // status and a new created_time, and is saved; it then drops out of this page's list.
        // Words already in the target category stay. The work runs inside map on a computation
        // thread.
        final NewWordEntity single = singleMenuWordEntity;
        Observable.just(categoryId)
                .map(catId -> {
                    ArrayList<NewWordEntity> tempList = new ArrayList<>();
                    // created_time is kept in seconds, so the millisecond clock is divided by
                    // 1000.
                    long now = System.currentTimeMillis() / 1000;
                    if (single != null) {
                        /*
                         * 如果是单个移动的话
                         * */
                        for (int i = 0; i < wordEntityList.size(); i++) {
                            NewWordEntity temp = wordEntityList.get(i);
                            if (temp == null) continue;
                            // Single move: only the remembered word is moved, and only if its
                            // category actually differs.
                            if (single != null && temp.word.equals(single.word) && temp.cid != catId) {
                                // 移动分类 需要改变createTime
                                temp.cid = catId;
                                temp.syncStatus = NewWordEntity.SYNC_STATUS_UPDATE;
                                temp.created_time = now;
                                newWordDbAdapter.saveNewWord(temp);
                                singleMenuWordEntity = null;
                            } else {
                                tempList.add(temp);
                            }
                        }
                    } else {
                        /*
                         * 如果是多个移动的话
                         * */
                        for (int i = 0; i < wordEntityList.size(); i++) {
                            NewWordEntity temp = wordEntityList.get(i);
                            if (temp == null) continue;
                            if (temp.isChecked && temp.cid != catId) {
                                temp.cid = catId;
                                // 移动分类 需要改变createTime
                                temp.syncStatus = NewWordEntity.SYNC_STATUS_UPDATE;
                                temp.created_time = now;
                                newWordDbAdapter.saveNewWord(temp);
                            } else {
                                tempList.add(temp);
                            }
                        }
                    }
                    return tempList;
                })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getWordAction());
    }

    /**
     * With immediate schedulers the sort and onNext run synchronously on the calling thread, which
     * is the main thread for both initData and getWordAction. sort() fills tempMap with header
     * positions; onNext then publishes the list and the headers together.
     */
    private void sortDataAndNotify(ArrayList<NewWordEntity> tempList) {

        Observable.just(tempList)
                .map(newWordEntities -> {
                    sort(newWordEntities);
                    return newWordEntities;
                })
                .subscribeOn(Schedulers.immediate())
                .observeOn(Schedulers.immediate())
                .subscribe(new SimpleSubscriber<ArrayList<NewWordEntity>>() {

                    @Override
                    public void onNext(ArrayList<NewWordEntity> tempList) {
                        // Both maps are cleared so only the active mode's map has entries;
                        // onScroll and getView look up only the map matching isSortDate.
                        dateMap.clear();
                        wordMap.clear();

                        if (isSortDate) {
                            dateMap.putAll(tempMap);
                        } else {
                            wordMap.putAll(tempMap);
                        }
                        tempMap.clear();
                        wordEntityList.clear();
                        if (tempList != null) {
                            wordEntityList.addAll(tempList);
                        }
                        //更新UI
                        wordListAdapter.notifyDataSetChanged();
                        // Scroll to the first tagged word only after the first load, not after
                        // later reloads or edits.
                        if (!isNotify) {
                            isNotify = true;
                            locationToTag();
                        }
                        if (loaderSuccessListener != null) {
                            // For example, 12 rows with 4 header rows report 8 words. Only one of
                            // the two maps is non-empty at this point.
                            loaderSuccessListener.onSuccess(pagerPosition, wordEntityList.size() - dateMap.size() - wordMap.size());
                        }
                        if (binding != null) {
                            // The letter index bar is used only when sorting by letter, and it is
                            // resized to the current list size after each load.
                            binding.listView.setFastScrollEnabled(!isSortDate);
                            binding.listView.resizeIndexBar(binding.listView.getWidth(), binding.listView.getHeight(), binding.listView.getWidth(), binding.listView.getHeight());
                        }
                    }
                });

    }

    private void locationToTag() {
        // After sort the first row is always a header, so a tagged word found at index i has i at
        // least 1, and i - 1 never goes below 0; the selection shows the row just above the tagged
        // word.
        if (wordEntityList.isEmpty() || binding == null) return;
        for (int i = 0; i < wordEntityList.size(); i++) {
            NewWordEntity newWordEntity = wordEntityList.get(i);
            if (newWordEntity == null) continue;
            if (newWordEntity.wordTag != 0) {
                binding.listView.setSelection(i - 1);
                return;
            }
        }
    }

    /**
     * Shows both header and word rows from wordEntityList. As a SectionIndexer it exposes the
     * header letters from wordMap for fast scrolling.
     */
    public class WordListAdapter extends BaseAdapter implements SectionIndexer {
        private final LayoutInflater inflater;
        /**
         * Starts as the full alphabet; every notifyDataSetChanged replaces it with the sorted
         * header letters.
         */
        private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        private final int dp20;

        WordListAdapter() {
            inflater = LayoutInflater.from(getActivity());
            // Right padding applied to word rows only in letter mode.
            dp20 = DensityUtil.dip2px(getActivity(), 20);
        }

        @Override
        public int getCount() {
            return wordEntityList.size();
        }

        /**
         * A header row yields its letter in lower case and a word row yields the word. Any
         * exception, such as a header row with no wordMap entry in date mode, yields "a", so
         * charAt(0) in getPositionForSection always has a character.
         */
        @Override
        public String getItem(int position) {
            try {
                NewWordEntity word = wordEntityList.get(position);
                return word == null ? Objects.requireNonNull(wordMap.get(position)).toLowerCase() : wordEntityList.get(position).word;
            } catch (Exception e) {
                return "a";
            }
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        /**
         * Also toggles the empty view and rebuilds mSections. For example, wordMap {0: "B", 5:
         * "A"} gives "AB". In date mode wordMap is empty, so mSections becomes empty and
         * getSections returns no sections.
         */
        @Override
        public void notifyDataSetChanged() {
            checkNoData();
            List<String> temp = new ArrayList<>();
            for (Integer key : wordMap.keySet()) {
                temp.add(wordMap.get(key));
            }
            Collections.sort(temp);
            StringBuilder builder = new StringBuilder();
            for (String s : temp) {
                builder.append(s);
            }
            mSections = builder.toString();
            super.notifyDataSetChanged();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            //创建新的convertview
            if (convertView == null)
                convertView = inflater.inflate(R.layout.item_word_list, parent, false);
            // Recycled rows may still have their swipe menu open, so each row is closed before it
            // is rebound.
            final SwipeMenuLayout swipeMenuLayout = ViewHolder.get(convertView, R.id.swipe_layout);
            swipeMenuLayout.smoothClose();
            //获取datas
            NewWordEntity data = wordEntityList.get(position);
            AnimationImageView playAnim = MyBaseAdapter.ViewHolder.get(convertView, R.id.ic_play);
            // The entity is read again at click time by position. Only this word is marked as
            // playing, and currentPlayPosition lets the broadcast receiver find the row later.
            playAnim.setOnClickListener(v -> {
                final NewWordEntity data1 = wordEntityList.get(position);
                if (data1 == null) return;
                currentPlayPosition = position;
                PlayWordManager.playByReciteWord(data1.word);
                for (NewWordEntity entity : wordEntityList) {
                    if (entity != null)
                        entity.isPlaying = false;
                }
                data1.isPlaying = true;
                notifyDataSetChanged();
            });
            if (data != null) {
                if (data.isPlaying) {
                    playAnim.start();
                } else {
                    playAnim.stop();
                }
            }
            LinearLayout word_container = ViewHolder.get(convertView, R.id.word_container);
            //设置监听点击事件
            word_container.setOnClickListener(v -> {
                final NewWordEntity data1 = wordEntityList.get(position);
                if (data1 == null) {
                    return;
                }
                //点击事件
                if (!isEditMode) {
                    try {
                        final NewWordEntity newWordEntity = wordEntityList.get(position);
                        currentPlayPosition = position;
                        PlayWordManager.playByReciteWord(newWordEntity.word);
                        ArrayList<String> words = new ArrayList<>();

                        for (NewWordEntity entity : wordEntityList) {
                            if (entity != null) {
                                entity.isPlaying = false;
                                words.add(entity.word);
                            }
                        }
                        notifyDataSetChanged();
                        WordDetailActivity.launch(getActivity(), data1.word, words);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //编辑点击事件
                    if (getActivity() instanceof WordListActivity && ((WordListActivity) getActivity()).isChooseWordMode) {
                        if (checkedNum >= 20 && !data1.isChecked) {
                            return;
                        }
                    }
                    data1.isChecked = !data1.isChecked;
                    // The checkbox is updated at once so the tick shows before the redraw below.
                    CheckBox checkBox = v.findViewById(R.id.checkBox);
                    if (checkBox != null) {
                        checkBox.setChecked(data1.isChecked);
                    }
                    checkedNum += data1.isChecked ? 1 : -1;//被选中是否选入checkedNum，true->加；else 减
                    // The activity gets the full current selection each time, not the change.
                    if (getActivity() instanceof WordListActivity) {
                        ArrayList<NewWordEntity> temp = new ArrayList<>();
                        for (NewWordEntity entity : wordEntityList) {
                            if (entity != null && entity.isChecked) {
                                temp.add(entity);
                            }
                        }
                        ((WordListActivity) getActivity()).onCheckedListChange(temp);
                    }
                    notifyDataSetChanged();
                }
            });

            // A long press on a real word opens the level/tag dialog for that one word; returning
            // true consumes the press so no click follows.
            word_container.setOnLongClickListener(v -> {
                final NewWordEntity newWordEntity1 = wordEntityList.get(position);
                if (newWordEntity1 == null) {
                    return false;
                }
                singleSignWordEntity = wordEntityList.get(position);
                new ChangeDialog(context, getSignMoveList(singleSignWordEntity), ChangeDialog.SIGN).show();
                return true;
            });

            //移动分类
            LinearLayout menu = ViewHolder.get(convertView, R.id.menu);
            //可以标记
            LinearLayout sign = ViewHolder.get(convertView, R.id.sign);
            //可以删除
            LinearLayout delete = ViewHolder.get(convertView, R.id.delete);
            // A recycled header row may have hidden these buttons, so they are shown again first.
            menu.setVisibility(View.VISIBLE);
            sign.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
            //移动到xxx
            menu.setOnClickListener(v -> {
                allCategory = categoryNameDb.getAllCategory();
                if (allCategory != null && !allCategory.isEmpty()) {
                    singleMenuWordEntity = wordEntityList.get(position);
                    new ChangeDialog(context, allCategory, ChangeDialog.MENU).show();
                } else {
                    showToast("你还没有创建分类，去创建一个分类吧");
                }
            });

            //标记
            sign.setOnClickListener(v -> {
                singleSignWordEntity = wordEntityList.get(position);
                new ChangeDialog(context, getSignMoveList(singleSignWordEntity), ChangeDialog.SIGN).show();
            });

            //删除
            delete.setOnClickListener(v -> {
                singleDeleteWordEntity = wordEntityList.get(position);
                showDeleteDialog();
            });

            TextView groupTitle = ViewHolder.get(convertView, cn.smssdk.R.id.title);
            View show_all = ViewHolder.get(convertView, R.id.show_all);
            View show_word = ViewHolder.get(convertView, R.id.show_word);
            final TextView tv_word = ViewHolder.get(convertView, R.id.word);
            View word_tag = ViewHolder.get(convertView, R.id.word_tag);
            final TextView tv_spell = ViewHolder.get(convertView, R.id.spell);
            final TextView tv_desc = ViewHolder.get(convertView, R.id.desc);
            final CheckBox cb = ViewHolder.get(convertView, R.id.checkBox);
            final TextView tv_front = ViewHolder.get(convertView, R.id.front);
            final TextView tv_back = ViewHolder.get(convertView, R.id.back);

            //判断哪些需要隐藏
            if (isSortDate) {
                // A header row hides all word content and its buttons, shows only the group title,
                // and returns early.
                if (dateMap.containsKey(position)) {
                    show_all.setVisibility(View.GONE);
                    show_word.setVisibility(View.GONE);
                    menu.setVisibility(View.GONE);
                    sign.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.VISIBLE);
                    groupTitle.setText(dateMap.get(position));
                    return convertView;
                } else {
                    // Date mode gives word rows no padding; letter mode reserves dp20 on the
                    // right.
                    show_all.setPadding(0, 0, 0, 0);
                }
            } else {
                if (wordMap.containsKey(position)) {
                    show_all.setVisibility(View.GONE);
                    show_word.setVisibility(View.GONE);
                    menu.setVisibility(View.GONE);
                    sign.setVisibility(View.GONE);
                    delete.setVisibility(View.GONE);
                    groupTitle.setVisibility(View.VISIBLE);
                    groupTitle.setText(wordMap.get(position));
                    return convertView;
                } else {
                    show_all.setPadding(0, 0, dp20, 0);
                }
            }
            final NewWordEntity item = wordEntityList.get(position);
            if (item == null) {
                return convertView;
            }

            groupTitle.setVisibility(View.GONE);

            // 显示控制
            if (showStatues == 1) {
                show_all.setVisibility(View.GONE);
                show_word.setVisibility(View.VISIBLE);
                tv_word.setVisibility(View.VISIBLE);
                tv_spell.setVisibility(View.VISIBLE);

                // 清除动画状态
                tv_front.clearAnimation();
                tv_back.clearAnimation();
                // Every rebind restarts the card on its front, so the next flip starts in a known
                // state.
                item.isBack = false;

                // 设置内容
                tv_front.setText(item.word);
                tv_back.setText(item.meaning);
            } else if (showStatues == 2) {
                show_word.setVisibility(View.GONE);
                show_all.setVisibility(View.VISIBLE);
                tv_word.setVisibility(View.GONE);
                tv_spell.setVisibility(View.GONE);
            } else {
                show_all.setVisibility(View.VISIBLE);
                show_word.setVisibility(View.GONE);
                tv_word.setVisibility(View.VISIBLE);
                tv_spell.setVisibility(View.VISIBLE);
            }

            // 设置单词和拼写
            tv_word.setText(item.word);
            // wordTag doubles as a color. 0 means untagged, and any other value is used directly
            // as the tag strip's background, for example Color.RED from setOrCancerTag.
            if (item.wordTag == 0) {
                word_tag.setVisibility(View.GONE);
            } else {
                word_tag.setVisibility(View.VISIBLE);
                word_tag.setBackgroundColor(item.wordTag);
            }
            tv_spell.setText(item.spell);
            tv_desc.setText(item.meaning);
            cb.setChecked(item.isChecked);
            // Checkboxes appear only in edit mode, but their state is bound in every mode.
            if (isEditMode) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }
            return convertView;
        }

        @Override
        public int getPositionForSection(int section) {
            // For section > 0 this returns the first row whose first character matches that
            // section's letter. If none matches, it falls back to earlier sections. Section 0
            // matches its letter or rows starting with a digit 0 to 9. With no match at all it returns 0.
            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    if (i == 0) {
                        if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(mSections.charAt(0))))
                            return j;
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(k)))
                                return j;
                        }
                    } else {
                        if (StringMatcher.match(String.valueOf(getItem(j).charAt(0)), String.valueOf(mSections.charAt(i))))
                            return j;
                    }
                }
            }
            return 0;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Every position reports section 0.
            return 0;
        }

        @Override
        public Object[] getSections() {
            // One single-letter string per character of mSections, in order.
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++)
                sections[i] = String.valueOf(mSections.charAt(i));
            return sections;
        }
    }

    /**
     * Bottom or centred picker with single selection. MENU lists categories and calls
     * moveWordCategory; SIGN lists the mastery levels, plus a tag entry for a single word, and
     * calls updateSign.
     */
    class ChangeDialog extends Dialog {
        static final int MENU = 0;
        static final int SIGN = 1;

        private List<NewWordCategory> datas = new ArrayList<>();
        private int type = 0;

        public ChangeDialog(Context context, List<NewWordCategory> temp, int type) {
            super(context);
            datas.addAll(temp);
            // Marks the first entry on the passed objects, which datas shares by reference, so
            // getCheckedValue has a choice even if the user picks nothing.
            if (!temp.isEmpty()) temp.get(0).isChecked = true;
            this.type = type;
        }

        /**
         * Clears both single targets so later toolbar actions act on the checked words again.
         */
        @Override
        public void dismiss() {
            super.dismiss();
            singleSignWordEntity = null;
            singleMenuWordEntity = null;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            WordListChangeDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.word_list_change_dialog, null, false);
            setContentView(binding.getRoot());
            Window dialogWindow = this.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Full width, and the screen height less 90 dp.
                attributes.height = Resources.getSystem().getDisplayMetrics().heightPixels - Utils.dp2px(90);
                // Centred when opened for a single word's level or tag, anchored at the bottom
                // otherwise.
                if (singleSignWordEntity != null) {
                    dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
                } else dialogWindow.setGravity(Gravity.BOTTOM);
                // A default ColorDrawable is transparent, so only the inflated layout's own
                // background shows.
                dialogWindow.setBackgroundDrawable(new ColorDrawable());
            }

            binding.close.setOnClickListener(view -> dismiss());

            ChangeAdapter changeAdapter = new ChangeAdapter();
            binding.rv.setAdapter(changeAdapter);

            if (type == MENU) {
                binding.title.setText("移动至其它分类");

                binding.change.setOnClickListener(view -> {
                    int checkedValue = changeAdapter.getCheckedValue();
                    // The move must start before dismiss, since dismiss clears
                    // singleMenuWordEntity and moveWordCategory copies it first.
                    moveWordCategory(checkedValue);
                    dismiss();
                });
            } else {
                binding.title.setText("修改掌握程度");

                binding.change.setOnClickListener(v -> {
                    int checkedValue = changeAdapter.getCheckedValue();
                    // updateSign reads singleSignWordEntity synchronously, so it has to run before
                    // dismiss clears it.
                    updateSign(checkedValue);
                    dismiss();
                });
            }
        }

        class ChangeAdapter extends RecyclerView.Adapter<ChangeAdapter.ViewHolder> {
            /**
             * Returns the id of the first checked entry, or 0 when none is checked.
             */
            public int getCheckedValue() {
                for (int i = 0; i < datas.size(); i++) {
                    NewWordCategory category = datas.get(i);
                    if (category.isChecked) {
                        return category.id;
                    }
                }
                return 0;
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ItemWordListChangeBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_word_list_change, parent, false);
                return new ViewHolder(binding);
            }

            @Override
            public void onBindViewHolder(ChangeAdapter.ViewHolder holder, int position) {
                holder.bindData(position);
            }

            @Override
            public int getItemCount() {
                return datas.size();
            }

            class ViewHolder extends RecyclerView.ViewHolder {
                private ItemWordListChangeBinding binding;

                public ViewHolder(ItemWordListChangeBinding binding) {
                    super(binding.getRoot());
                    this.binding = binding;
                }

                public void bindData(int position) {
                    NewWordCategory category = datas.get(position);
                    binding.des.setText(category.catname);
                    binding.checkbox.setChecked(category.isChecked);
                    // A tap on the checkbox is routed to the row click, so both paths keep single
                    // selection.
                    binding.checkbox.setOnClickListener(v -> binding.getRoot().performClick());
                    binding.getRoot().setOnClickListener(v -> {
                        // Radio-style selection: all entries are unchecked, the tapped one is
                        // checked, and the list redraws.
                        for (int i = 0; i < datas.size(); i++) {
                            NewWordCategory category1 = datas.get(i);
                            category1.isChecked = false;
                        }
                        datas.get(position).isChecked = true;
                        notifyDataSetChanged();
                    });
                }

            }
        }
    }

    /**
     * Offers the two levels other than this page's own. Page 0, which holds level 1, gets ids 3
     * and 5; page 1 gets 1 and 5; page 2 gets 1 and 3; any other position gets no level entries.
     */
    private List<NewWordCategory> getSignMoveList(NewWordEntity singleEntity) {
        List<NewWordCategory> data = new ArrayList<>();
        NewWordCategory unfamiliarLevel = new NewWordCategory();
        unfamiliarLevel.catname = "陌生";
        unfamiliarLevel.id = 1;

        NewWordCategory vagueLevel = new NewWordCategory();
        vagueLevel.catname = "模糊";
        vagueLevel.id = 3;

        NewWordCategory masteredLevel = new NewWordCategory();
        masteredLevel.catname = "掌握";
        masteredLevel.id = 5;
        switch (pagerPosition) {
            case 0:
                data.add(vagueLevel);
                data.add(masteredLevel);
                break;
            case 1:
                data.add(unfamiliarLevel);
                data.add(masteredLevel);
                break;
            case 2:
                data.add(unfamiliarLevel);
                data.add(vagueLevel);
                break;
        }

        // The tag entry, id -100, is only added for a single word, so multi-select marking can
        // only change levels.
        if (singleEntity != null) {
            NewWordCategory tag = new NewWordCategory();
            // The label reflects whether the word is tagged now, since picking this entry toggles
            // the tag.
            tag.catname = singleEntity.wordTag != 0 ? "取消标签" : "设置为标签";
            tag.id = -100;
            data.add(tag);
        }
        return data;
    }

    /**
     * Word chosen through a row's mark button or long press; null means act on the checked words.
     */
    private NewWordEntity singleSignWordEntity;

    /**
     * With a single target, only the matching word changes. Id -100 or 100 toggles its tag and
     * returns without a reload or an event. Otherwise the word gets the new level, a fresh
     * created_time and update time, and an update sync status, and is saved. Without a single
     * target every checked word is updated the same way. The page then reloads and posts
     * OnListChange(id), so the page showing that level reloads too; for example id 5 reloads the
     * page at position 2.
     */
    private void updateSign(int id) {
        if (singleSignWordEntity != null) {
            for (NewWordEntity temp : wordEntityList) {
                if (temp == null) continue;
                if (singleSignWordEntity != null && temp.word.equals(singleSignWordEntity.word)) {
                    if (id == -100 || id == 100) {
                        setOrCancerTag(singleSignWordEntity);
                        singleSignWordEntity = null;
                        return;
                    }
                    // 修改掌握程度 需要改变createTime
                    temp.level = id;
                    // created_time is kept in seconds.
                    temp.created_time = System.currentTimeMillis() / 1000;
                    temp.setUpdateTime();
                    temp.syncStatus = NewWordEntity.SYNC_STATUS_UPDATE;
                    newWordDbAdapter.saveNewWord(temp);
                    singleSignWordEntity = null;
                }
            }
        } else {
            for (NewWordEntity temp : wordEntityList) {
                if (temp == null || !temp.isChecked) continue;
                // 修改掌握程度 需要改变createTime
                temp.level = id;
                temp.created_time = System.currentTimeMillis() / 1000;
                temp.setUpdateTime();
                temp.syncStatus = NewWordEntity.SYNC_STATUS_UPDATE;
                newWordDbAdapter.saveNewWord(temp);
            }
        }
        // Reloading removes words that left this page's level, because the query filters by
        // wordLevel.
        initData();
        EventBus.getDefault().post(new OnListChange(id));
    }

    /**
     * Toggles between untagged (0) and red, saves the word, and redraws without re-sorting, since
     * the tag does not affect order.
     */
    private void setOrCancerTag(NewWordEntity entity) {
        if (entity.wordTag == 0) {
            entity.wordTag = Color.RED;
        } else {
            entity.wordTag = 0;
        }
        newWordDbAdapter.saveNewWord(entity);
        wordListAdapter.notifyDataSetChanged();
    }

    /**
     * Created in onResume and unregistered in onPause.
     */
    private MusicPlayBroadcast musicPlayBroadcast;

    /**
     * Set by a row's delete button; null means delete the checked words. Cleared when the delete
     * dialog is dismissed.
     */
    private NewWordEntity singleDeleteWordEntity;

    /**
     * Set by a row's move button; null means move the checked words. Cleared when a ChangeDialog
     * is dismissed.
     */
    private NewWordEntity singleMenuWordEntity;

    private WordCategoryNameDb categoryNameDb;

    /**
     * Runs on every adapter notify, so the empty view follows the list without separate calls.
     */
    private void checkNoData() {
        if (binding == null) return;
        if (wordEntityList.isEmpty()) {
            binding.noData.setVisibility(View.VISIBLE);
        } else {
            binding.noData.setVisibility(View.GONE);
        }
    }

    /**
     * 根据来源@enterType获取到不同的结果
     *
     * @return List<Word>
     */
    private ArrayList<NewWordEntity> getDataInDb() {
        // enterType 0 returns all words with no level filter; 1 filters by category (extra) and
        // wordLevel; 2 filters by date (extra) and wordLevel.
        switch (enterType) {
            case 0:
                return newWordDbAdapter.getAllNewWord();
            case 1:
                return newWordDbAdapter.getWordListByCatIdAndLevel(extra, wordLevel);
            case 2:
                return newWordDbAdapter.getWordListByDateAndLevel(extra, wordLevel);
        }
        return null;
    }

    /**
     * Position of the row whose play icon was tapped; -1 means none, and the receiver ignores
     * broadcasts while it is -1.
     */
    private int currentPlayPosition = -1;//正在播放的位置信息

    /**
     * 排序 并且在每组前插入分组标题的占位
     *
     * @param excelList 需要排序的list
     */
    private void sort(ArrayList<NewWordEntity> excelList) {
        // 清除map
        tempMap.clear();
        //判空
        if (excelList == null || excelList.isEmpty()) return;
        // Inserting at i shifts later rows, so each recorded key is that header's final position.
        // Example in letter mode with sorted [apple, ant, bee]: at i=0 "A" is new, so key 0 is "A"
        // and null goes in at 0, giving [null, apple, ant, bee]; i=1 and i=2 hold apple and ant,
        // and A is already present; at i=3 bee adds key 3 "B", giving [null, apple, ant, null,
        // bee]. containsValue adds each title once, so it relies on the sort keeping equal titles
        // together.
        if (isSortDate) {
            //按时间排序时
            Collections.sort(excelList, new SortDate(desc));

            for (int i = 0; i < excelList.size(); i++) {
                NewWordEntity temp1 = excelList.get(i);

                if (temp1 == null) {
                    // A null entry from the database result is removed from the list.
                    excelList.remove(i);
                } else if (!tempMap.containsValue(temp1.updatetime)) {
                    tempMap.put(i, temp1.updatetime);
                    //组的标题用null来占位
                    excelList.add(i, null);
                }
            }
        } else {//按字母排序时
            // SortWord with the same desc flag orders the words before the letter headers are
            // inserted.
            Collections.sort(excelList, new SortWord(desc));

            for (int i = 0; i < excelList.size(); i++) {
                NewWordEntity newWordEntity = excelList.get(i);
                if (newWordEntity == null) {
                    excelList.remove(i);
                } else if (!tempMap.containsValue(newWordEntity.firstChar.toUpperCase())) {
                    tempMap.put(i, newWordEntity.firstChar.toUpperCase());
                    //组的标题用null来占位
                    excelList.add(i, null);
                }
            }
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A redraw is triggered when the page is hidden in the pager.
        if (!isVisibleToUser) {
            if (wordListAdapter != null) wordListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is only registered once the adapter exists, because the receiver redraws
        // through it.
        if (wordListAdapter == null) return;
        musicPlayBroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        requireActivity().registerReceiver(musicPlayBroadcast, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (musicPlayBroadcast != null) {
            // Pairs with the registration in onResume; a new receiver is made on each resume.
            requireActivity().unregisterReceiver(musicPlayBroadcast);
        }
    }

    /**
     * Listens for the voice player's state broadcasts and clears the play animation for the row at
     * currentPlayPosition.
     */
    public class MusicPlayBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.quaviza.media.voice.broadcast".equals(action)) {
                int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
                Bundle bundle = intent.getBundleExtra("channel");
                Channel channel = bundle == null ? null : bundle.getParcelable("channel");
                // Acts when the broadcast has no channel bundle, or when the bundle holds a
                // channel.
                if (bundle == null || channel != null) {
                    if (currentPlayPosition == -1) {
                        return;
                    }
                    // Converts the adapter position to a child index. The child is null when the
                    // row is off screen; then only its flag is cleared and it is rebound when
                    // scrolled back.
                    int start = binding.listView.getFirstVisiblePosition();
                    View itemView = binding.listView.getChildAt(currentPlayPosition - start);
                    AnimationImageView playAnim = itemView == null ? null : ViewHolder.get(itemView, R.id.ic_play);
                    switch (state) {
                        case 3:
                        case 6:
                            // 播放结束时停止播放动画
                            if (playAnim != null || itemView == null) {
                                for (NewWordEntity entity : wordEntityList) {
                                    if (entity != null) entity.isPlaying = false;
                                }
                                wordListAdapter.notifyDataSetChanged();
                            }
                            // Reset for both handled states, so later broadcasts are ignored until
                            // another play starts.
                            currentPlayPosition = -1;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Per-row lookup cache: a SparseArray of child views stored as the row view's tag. The first
     * request for an id runs findViewById and stores the result. Nothing else may use the tag of
     * these row views.
     */
    private static class ViewHolder {
        @SuppressWarnings("unchecked")
        public static <D extends View> D get(View convertView, int viewId) {
            SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new SparseArray<>();
                convertView.setTag(viewHolder);
            }
            View childView = viewHolder.get(viewId);
            if (childView == null) {
                childView = convertView.findViewById(viewId);
                viewHolder.put(viewId, childView);
            }
            return (D) childView;
        }
    }

    public static class OnListChange {
        /**
         * Level to reload; -1 reloads every page.
         */
        public int level;

        public OnListChange(int level) {
            this.level = level;
        }
    }

    /**
     * Flips the front/back card for the word at position tag; the flag pairs are passed to
     * ViewAnimation. A word on its front flips to the back only when added is true, and then it is
     * also spoken; a word on its back always flips to the front. After flipping to the back, a
     * flip-back is queued for 4000 ms with what = tag, so flipping early cancels it with
     * removeMessages.
     */
    public void startItemAnim(View convertView, int tag, boolean added) {
        NewWordEntity data = wordEntityList.get(tag);
        if (data == null) return;

        final int flag0;
        final int flag1;
        // 背面朝上时翻回正面，否则仅在点击时播放并翻到背面
        if (data.isBack) {
            flag0 = 2;
            flag1 = 3;
        } else {
            // Calls from the handler pass added = false, so a timed callback can only flip a card
            // back to its front.
            if (!added) return;
            PlayWordManager.playByReciteWord(data.word);
            flag0 = 0;
            flag1 = 1;
        }


        // 创建正面动画
        final ViewAnimation animation = new ViewAnimation();
        animation.flag = flag0;
        animation.setFillAfter(true);

        // 创建反面动画
        final ViewAnimation animation1 = new ViewAnimation();
        animation1.flag = flag1;
        animation1.setFillAfter(true);

        //取出正反两面
        View back = convertView.findViewById(R.id.back);
        View front = convertView.findViewById(R.id.front);

        // 开始动画
        front.startAnimation(animation);
        back.startAnimation(animation1);

        // 反转状态
        data.isBack = !data.isBack;

        // The message carries the row view so the handler can animate it without searching the
        // list.
        if (data.isBack) {
            Message message = animHandle.obtainMessage();
            message.obj = convertView;
            message.what = tag;
            animHandle.sendMessageDelayed(message, 4000);
        } else {
            animHandle.removeMessages(tag);
        }
    }

    /**
     * 用于动画的Handler
     * 4秒后让卡片翻转回去
     */
    public Handler animHandle = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // Delayed message 4 s after a flip to the back. If the row has scrolled out of view it
            // is dropped, and the word stays marked as back until getView rebinds it in card mode
            // and resets it.
            if (binding == null) return false;
            int firstVisibleItem = binding.listView.getFirstVisiblePosition();
            int lastVisibleItem = binding.listView.getLastVisiblePosition();
            if (msg.what > lastVisibleItem || msg.what < firstVisibleItem) {
                return true;
            }
            //取出view
            View view = (View) msg.obj;
            startItemAnim(view, msg.what, false);
            return true;
        }
    });
}
