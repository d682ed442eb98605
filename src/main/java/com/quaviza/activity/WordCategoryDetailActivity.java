/*
 * Shows a word book split across three tabs by stored level, each tab a NewWordFragment, and
 * drives those tabs through a shared observable. onCreate builds the pager over three lists that
 * the activity owns. A background thread then fills those lists from the database for the chosen
 * entry type and posts to a main-thread handler, which refreshes the tab strip and pager so every
 * page is rebuilt with the new data. Toolbar clicks, the select-all box and edit-mode changes
 * reach every registered fragment as numbered events carrying a flag and the current page index.
 * The fragments report back through the ListEvent callbacks.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.NewWordFragment;
import com.quaviza.observa.NewWordObservable;
import com.quaviza.utils.SPUtil;
import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.velviria.R;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class WordCategoryDetailActivity extends BaseActivity implements View.OnClickListener, NewWordFragment.ListEvent {
    public static final String EXTRA_ENTER_TITLE = "ENTER_TITLE";
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_GROUP = 2;
    /**
     * The entry type is one of TYPE_ALL, TYPE_CATEGORY or TYPE_GROUP, and any other value loads
     * nothing. The extra is read only for the last two types, as a category id or as a date key.
     */
    public static final String EXTRA_ENTER_TYPE = "ENTER_TYPE";
    public static final String EXTRA_ENTER_EXTRA = "ENTER_EXTRA";
    /**
     * Preference key under which the sort choice persists across launches.
     */
    private static final String SOFT_DATE_KEY = "isSoftDate";
    @InjectView(R.id.title)
    TextView mTitle;
    @InjectView(R.id.word_play)
    TextView mWordPlay;
    @InjectView(R.id.word_test)
    TextView mWordTest;
    @InjectView(R.id.hide)
    ImageView mHide;
    @InjectView(R.id.sort)
    ImageView mSort;
    @InjectView(R.id.edit)
    ImageView mEdit;
    //返回
    @InjectView(R.id.title_goback)
    View mTitleGoback;
    @InjectView(R.id.indicator)
    PagerSlidingTabStrip mIndicator;
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.checkAll)
    CheckBox mCheckAll;
    @InjectView(R.id.menu)
    TextView mMenu;
    @InjectView(R.id.delete)
    TextView mDelete;
    @InjectView(R.id.ll_edit)
    LinearLayout mLlEdit;
    @InjectView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    ViewPagerAdapter pagerAdapter;

    private NewWordDbAdapter wordDbAdapter;
    NewWordObservable wordObservable;
    /**
     * These three list objects are handed to the adapter once and are not replaced. Loading clears
     * and refills them in place, so the adapter's references stay valid.
     */
    public ArrayList<NewWordEntity> newWords = new ArrayList<NewWordEntity>();//生词
    public ArrayList<NewWordEntity> fuzzyWords = new ArrayList<NewWordEntity>();//模糊
    public ArrayList<NewWordEntity> masteredWords = new ArrayList<NewWordEntity>();//掌握

    //    单词显示情况
    public boolean hidden = false;
    /**
     * True while the edit bar replaces the bottom bar; it is flipped only by toggleEditMode.
     */
    public boolean editMode = false;
    private boolean sortByDate;

    private int enterType;
    private String enterExtra;

    /**
     * An empty or missing title falls back to the default book title when the screen opens.
     */
    public static void launch(Context context, int type, String extra, String title) {
        Intent intent = new Intent(context, WordCategoryDetailActivity.class);
        intent.putExtra(EXTRA_ENTER_TYPE, type);
        intent.putExtra(EXTRA_ENTER_EXTRA, extra);
        intent.putExtra(EXTRA_ENTER_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_word_detail);
        ButterKnife.inject(this);
        // Reads the stored choice, using the field's initial false as the default.
        sortByDate = SPUtil.get(SOFT_DATE_KEY, sortByDate);

        // A missing type opens the whole book.
        enterType = getIntent().getIntExtra(EXTRA_ENTER_TYPE, TYPE_ALL);
        enterExtra = getIntent().getStringExtra(EXTRA_ENTER_EXTRA);
        String enterTitle = getIntent().getStringExtra(EXTRA_ENTER_TITLE);
        mTitle.setText(TextUtils.isEmpty(enterTitle) ? "生词本" : enterTitle);
        wordDbAdapter = NewWordDbAdapter.getInstance();

        // The observable must exist before setupViewPager, because the adapter registers each new
        // fragment with it. The lists are still empty at this point and are filled by the thread
        // started after the progress dialog appears.
        wordObservable = new NewWordObservable();
        initViews();
        setupViewPager();
        showProgressDialog();
        new LoadDataThread().start();
    }

    private void setupViewPager() {
        // This order fixes the tab order: index 0 holds level-1 words, index 1 level-3 and index 2
        // level-5, matching the titles and the word test's level formula.
        ArrayList<ArrayList<NewWordEntity>> lists = new ArrayList<ArrayList<NewWordEntity>>();
        lists.add(newWords);
        lists.add(fuzzyWords);
        lists.add(masteredWords);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), lists);
        mViewPager.setAdapter(pagerAdapter);
        mIndicator.setShouldExpand(true);
        mIndicator.setViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            //            当滑动到新的page重置编辑模式
            @Override
            public void onPageSelected(int position) {
                // Leaves edit mode with -1 as the index, since the page that was being edited is
                // no longer current.
                if (editMode)
                    toggleEditMode(-1);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        mTitleGoback.setOnClickListener(this);
        mHide.setOnClickListener(this);
        mSort.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        mWordPlay.setOnClickListener(this);
        mWordTest.setOnClickListener(this);

        mMenu.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        if (sortByDate) {
            mSort.setImageResource(R.drawable.word_sort_date);
        } else {
            mSort.setImageResource(R.drawable.word_sort_word);
        }
        mCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Select-all applies to the visible tab only, so the event carries the current
                // page index.
                int currentPosition = mViewPager.getCurrentItem();
                wordObservable.notifyObservers(NewWordObservable.getEntity(6, isChecked, currentPosition));
            }
        });
        // The screen starts outside edit mode, so the layout is set here as updateEditLayout would
        // set it for editMode false.
        mLlEdit.setVisibility(View.GONE);
        mLlBottom.setVisibility(View.VISIBLE);
    }

    private class LoadDataThread extends Thread {
        @Override
        public void run() {
            // Runs off the main thread and writes the lists the adapter shares. Clearing first
            // lets a reload after a level change start from empty lists.
            newWords.clear();
            fuzzyWords.clear();
            masteredWords.clear();

            ArrayList<NewWordEntity> entities = null;
            switch (enterType) {
                case TYPE_ALL:
                    entities = wordDbAdapter.getAllNewWord();
                    break;
                case TYPE_CATEGORY:
                    entities = wordDbAdapter.getWordListByCatId(enterExtra);
                    break;
                case TYPE_GROUP:
                    entities = wordDbAdapter.getWordListByDate(enterExtra);
                    break;
                default:
                    break;
            }

            if (entities != null && entities.size() != 0) {
                for (NewWordEntity entity : entities) {
                    // Level 1 goes to the first tab, 3 to the second and 5 to the third. Any other
                    // level, for example 2 or 4, lands in the first tab.
                    switch (entity.level) {
                        case 1:
                            newWords.add(entity);
                            break;
                        case 3:
                            fuzzyWords.add(entity);
                            break;
                        case 5:
                            masteredWords.add(entity);
                            break;
                        default:
                            newWords.add(entity);
                            break;
                    }
                }
            }
            // The message is sent even when nothing was loaded, so the progress dialog still gets
            // closed.
            uiHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Set in onDestroy so that a load finishing after teardown does not touch views.
     */
    private boolean destroyed;

    /**
     * Built during activity construction on the main thread, so handleMessage runs there and may
     * update views.
     */
    private Handler uiHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (destroyed)
                return true;
            closeProgressDialog();
            mIndicator.notifyDataSetChanged();
            // Because getItemPosition returns POSITION_NONE, this makes the pager drop and
            // re-create every page, and instantiateItem hands each page its refreshed list.
            pagerAdapter.notifyDataSetChanged();
            return true;
        }
    });

    @Override
    protected void onDestroy() {
        // Removing queued messages covers a load that has already finished, and the destroyed flag
        // covers a load that finishes later.
        wordObservable.deleteObservers();
        destroyed = true;
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Read once so that every branch below acts on the tab visible at the time of the click.
        int currentPosition = mViewPager.getCurrentItem();
        if (v == mHide) {
            hidden = !hidden;
            wordObservable.notifyObservers(NewWordObservable.getEntity(1, hidden, -1));
        } else if (v == mTitleGoback) {
            finish();
        } else if (v == mSort) {
            // The new order is saved and broadcast, then the icon is switched, so the next launch
            // and the open pages agree.
            sortByDate = !sortByDate;
            SPUtil.put(SOFT_DATE_KEY, sortByDate);
            wordObservable.notifyObservers(NewWordObservable.getEntity(2, sortByDate, -1));
            if (sortByDate) {
                mSort.setImageResource(R.drawable.word_sort_date);
            } else {
                mSort.setImageResource(R.drawable.word_sort_word);
            }
        } else if (v == mEdit) {
            toggleEditMode(currentPosition);
        } else if (v == mDelete) {
            wordObservable.notifyObservers(NewWordObservable.getEntity(4, null, currentPosition));
        } else if (v == mMenu) {
            wordObservable.notifyObservers(NewWordObservable.getEntity(5, null, currentPosition));
        } else if (v == mWordPlay) {
            try {
                // Studies the visible tab's list, which is the same list object the loader fills.
                WordStudyActivity.launch(this, pagerAdapter.lists.get(currentPosition));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == mWordTest) {
            try {
                // Tests the words of this tab's level (1, 3, 5) of the category or date, as the
                // word list screen does; the test itself turns away fewer than 4 words.
                NewWordTestActivity.launch(this, enterType, enterExtra, currentPosition * 2 + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with the current page from the edit button, and with -1 from page changes and the
     * back key. The layout is updated before the fragments are told.
     */
    public void toggleEditMode(int currentPosition) {
        editMode = !editMode;
        updateEditLayout();
        wordObservable.notifyObservers(NewWordObservable.getEntity(3, editMode, currentPosition));
    }

    public void updateEditLayout() {
        if (editMode) {
            mLlEdit.setVisibility(View.VISIBLE);
            mLlBottom.setVisibility(View.GONE);
        } else {
            mLlEdit.setVisibility(View.GONE);
            mLlBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Serves three fixed pages. The fragment manager keeps fragments by position, so getItem runs
     * only for a page it does not yet hold, while instantiateItem runs on every rebuild.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        private String titles[] = new String[]{"陌生", "模糊", "掌握"};
        private ArrayList<ArrayList<NewWordEntity>> lists;

        public ViewPagerAdapter(FragmentManager fm, ArrayList<ArrayList<NewWordEntity>> lists) {
            super(fm);
            this.lists = lists;
        }

        public ArrayList<ArrayList<NewWordEntity>> getLists() {
            return lists;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For example, the second tab holding 12 words shows its title followed by (12).
            // Counts come from the live lists, so they change when the strip is refreshed.
            return titles[position] + "(" + lists.get(position).size() + ")";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base call returns an existing fragment when one is held, so the sort flag and
            // the word list are pushed here to reach reused fragments as well.
            NewWordFragment fragment = (NewWordFragment) super.instantiateItem(container, position);
            fragment.sortByDate = sortByDate;
            fragment.setWords(lists.get(position));
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // An object that passes this Observable check is removed from wordObservable's
            // observers before the base class detaches it.
            if (object != null && object instanceof Observable) {
                wordObservable.deleteObserver((Observer) object);
            }
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
//            每次刷新都重建页面
            return FragmentPagerAdapter.POSITION_NONE;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Each newly created fragment is registered here, so it receives every later event
            // until it is removed.
            NewWordFragment fragment = NewWordFragment.newInstance(sortByDate, position);
            wordObservable.addObserver(fragment);
            return fragment;
        }

    }

    //    编辑时修改单词显示位置
    @Override
    public void onWordUpdated(NewWordEntity updateWord, int level) {
        // Maps the given level to a tab index: 2 to 1, 3 to 2, and anything else to 0. For
        // example, level 3 removes the word from the third tab's list. ArrayList.remove leaves the
        // list unchanged if the word is not in it, and the catch only logs a failure.
        int repalceIndex = 0;
        switch (level) {
            case 2:
                repalceIndex = 1;
                break;
            case 3:
                repalceIndex = 2;
                break;
            default:
                break;
        }
        try {
            ((ArrayList<NewWordEntity>) pagerAdapter.getLists().get(repalceIndex)).remove(updateWord);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWordsDeleted() {
        // Only the tab strip is redrawn, which recomputes each title's count from the current list
        // sizes.
        mIndicator.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode, the back key leaves edit mode and is consumed instead of closing the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            toggleEditMode(-1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reloads without showing the progress dialog. The handler then rebuilds every page with the
     * regrouped lists.
     */
    @Override
    public void onLevelChanged() {
//        重新加载单词数据
        new LoadDataThread().start();
    }
}
