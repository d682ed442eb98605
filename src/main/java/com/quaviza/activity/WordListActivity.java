/*
 * Shows a word list split into three tabbed pages, each a WordListFragment in a ViewPager, with
 * toolbar and bottom-bar buttons that mostly act by broadcasting an integer code, a value and a
 * page index through one NewWordObservable. Every page fragment is registered as an observer when
 * the adapter creates or restores it, and the activity clears all observers in onDestroy. Pages
 * report back through onSuccess, which puts a word count in the tab title, and onCheckedListChange
 * receives the checked words. Shared flags for edit mode, choose-word mode, sort order and display
 * status live in the activity and are changed before the matching broadcast is sent.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.pdf.AIWord2EssayPdfAct;
import com.quaviza.activity.pdf.PdfExportPreviewAct;
import com.quaviza.activity.pdf.dialog.AIWord2EssayChooseWordsDialog;
import com.quaviza.activity.pdf.dialog.AIWord2EssaySettingDialog;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.fragment.WordListFragment;
import com.quaviza.observa.NewWordObservable;
import com.quaviza.ui.theme.DarkModeManager;
import com.velviria.R;
import com.velviria.databinding.ActivityNewWordDetailBinding;
import com.news.utils.JsonFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class WordListActivity extends BaseActivity implements View.OnClickListener {
    private ActivityNewWordDetailBinding binding;
    /**
     * Read from the intent in initArguments (0 when absent), then passed unchanged to every page
     * fragment and to the test screen.
     */
    private int enterType;
    private String extra;
    /**
     * True in the two date positions of the order button's cycle and false in the two alphabetical
     * ones; the adapter keeps the value it had when the pager was built.
     */
    private boolean isSortDate = true;
    private ViewPagerAdapter viewPagerAdapter;
    public static final int ENTER_TYPE_ALL_CATEGORY = 0;
    public static final int ENTER_TYPE_NAME_CATEGORY = 1;
    public static final int ENTER_TYPE_DATE_CATEGORY = 2;
    public static final String ENTER_TYPE = "ENTER_TYPE";
    public static final String ENTER_EXTRA = "ENTER_EXTRA";
    public static final String ENTER_TITLE = "ENTER_TITLE";

    /**
     * Counts presses of the order button; only its value modulo 4 matters, choosing one of four
     * icon states.
     */
    private int clickCount;
    /**
     * Null until onCheckedListChange first runs; the AI writing step refuses to continue while it
     * is null or holds fewer than five words.
     */
    private List<NewWordEntity> checkedList;

    /**
     * Display state cycled through 0, 1, 2 by the hide button and broadcast with code 1.
     */
    public int showStatues = 0;
    private NewWordObservable observable;
    public boolean isEditStatus = false;
    public boolean isChooseWordMode = false;
    /**
     * Starts true and flips on every order press, so presses 0 to 3 give desc true, false, true,
     * false against the desc, asc, z-a and a-z icons.
     */
    private boolean desc = true;

    /**
     * Labels for the three pages; its length sets the page count, and it is indexed for tab titles
     * and the PDF title.
     */
    private final String[] tabColumns = new String[]{"陌生", "模糊", "掌握"};

    /**
     * All three extras are read back in initArguments, where a null or empty title falls back to
     * the default heading.
     */
    public static void launch(Context context, int enterType, String extra, String title) {
        Intent intent = new Intent(context, WordListActivity.class);
        intent.putExtra(ENTER_TYPE, enterType);
        intent.putExtra(ENTER_EXTRA, extra);
        intent.putExtra(ENTER_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewWordDetailBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // Created before initViewPager, because the adapter registers each fragment with it as
        // pages are made.
        observable = new NewWordObservable();

        // In dark mode the three edit-bar icons are tinted white and each tinted drawable is set
        // back on its view.
        if (DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
            Drawable drawable = binding.menuIcon.getDrawable();
            DrawableCompat.setTint(drawable, Color.WHITE);
            binding.menuIcon.setImageDrawable(drawable);
            
            // 设置其他图标
            drawable = binding.signIcon.getDrawable();
            DrawableCompat.setTint(drawable, Color.WHITE);
            binding.signIcon.setImageDrawable(drawable);
            
            // 设置删除图标
            drawable = binding.deleteIcon.getDrawable();
            DrawableCompat.setTint(drawable, Color.WHITE);
            binding.deleteIcon.setImageDrawable(drawable);
        }

        // Arguments must be read before initViewPager, which hands enterType, extra and isSortDate
        // to the adapter.
        initArguments();

        setListener();

        initViewPager();
    }

    @Override
    protected void onDestroy() {
        // Drops every registered page fragment so no broadcast reaches them once the activity is
        // gone.
        observable.deleteObservers();
        super.onDestroy();
    }

    private void initArguments() {
        enterType = getIntent().getIntExtra(ENTER_TYPE, 0);
        extra = getIntent().getStringExtra(ENTER_EXTRA);
        String title = getIntent().getStringExtra(ENTER_TITLE);
        binding.title.setText(TextUtils.isEmpty(title) ? "生词本" : title);
        switchOrderIcon();
    }

    private void switchOrderIcon() {
        // Maps the press count to sort state: after 6 presses, 6 % 4 = 2, so sorting is
        // alphabetical with the z-a icon.
        switch (clickCount % 4) {
            case 0:
                isSortDate = true;
                binding.order.setImageResource(R.drawable.svg_btn_player_sort_desc);
                break;
            case 1:
                isSortDate = true;
                binding.order.setImageResource(R.drawable.svg_btn_player_sort_asc);
                break;
            case 2:
                isSortDate = false;
                binding.order.setImageResource(R.drawable.svg_z_a);
                break;
            case 3:
                isSortDate = false;
                binding.order.setImageResource(R.drawable.svg_a_z);
                break;
        }
    }

    private void setListener() {
        binding.backBtn.setOnClickListener(this);
        binding.hide.setOnClickListener(this);
        binding.edit.setOnClickListener(this);
        binding.wordPlay.setOnClickListener(this);
        binding.wordTest.setOnClickListener(this);
        binding.wordPdf.setOnClickListener(this);
        binding.wordAIEssay.setOnClickListener(this);
        binding.tvNext.setOnClickListener(this);
        binding.order.setOnClickListener(this);

        binding.menu.setOnClickListener(this);
        binding.sign.setOnClickListener(this);
        binding.delete.setOnClickListener(this);

        // Select-all is broadcast as code 6 with the checked state and current page only outside
        // choose-word mode; in that mode the box still toggles but nothing is sent.
        binding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChooseWordMode) {
                int position = binding.viewPager.getCurrentItem();
                observable.notifyObservers(NewWordObservable.getEntity(6, isChecked, position));//全选
            }
        });
        // The whole check-all row toggles the checkbox, which then fires the listener above.
        binding.checkAll.setOnClickListener(v -> {
            binding.checkbox.setChecked(!binding.checkbox.isChecked());
        });
        // Starts outside edit mode, the same bar layout checkEditStatus gives for isEditStatus
        // false.
        binding.llEdit.setVisibility(View.GONE);
        binding.llBottom.setVisibility(View.VISIBLE);
    }


    private void initViewPager() {
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), isSortDate, enterType, extra);
        binding.viewPager.setAdapter(viewPagerAdapter);
        binding.indicator.setViewPager(binding.viewPager);//绑定指示器
        // A limit of 3 covers all three pages, so with the no-op destroyItem every page fragment
        // stays alive once created.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Leaving a page while editing calls changeEditMode, which toggles isEditStatus
                // back to false and broadcasts code 3 with page -1.
                if (isEditStatus)
                    changeEditMode(-1);//关闭编辑模式

            }
        });

    }

    @Override
    public void onClick(View v) {
        int current = binding.viewPager.getCurrentItem();
        if (v == binding.hide) {
            // Pre-increment then modulo: 0 becomes 1, 1 becomes 2, 2 becomes 0; the broadcast
            // carries page -1.
            showStatues = ++showStatues % 3;
            observable.notifyObservers(NewWordObservable.getEntity(1, showStatues, -1));
        } else if (v == binding.backBtn) {
            finish();
        } else if (v == binding.edit) {
            changeEditMode(current);
        } else if (v == binding.delete) {
            observable.notifyObservers(NewWordObservable.getEntity(4, null, current));
        } else if (v == binding.menu) {
            observable.notifyObservers(NewWordObservable.getEntity(5, null, current));
        } else if (v == binding.sign) {
            observable.notifyObservers(NewWordObservable.getEntity(7, null, current));
        } else if (v == binding.wordPlay) {
            // Page index maps to odd type codes: page 0 gives 1, page 1 gives 3, page 2 gives 5.
            int type = current * 2 + 1;
            try {
                WordStudyActivity.launch(this, isSortDate, desc, extra, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == binding.wordTest) {
            int type = current * 2 + 1;
            try {

                NewWordTestActivity.launch(this, enterType, extra, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (v == binding.tvNext) {//AI写作
            // Fewer than five checked words, or none reported yet, stops here with a toast.
            if (checkedList == null || checkedList.size() < 5) {
                showToast("请选择至少5个单词");
                return;
            }
            // The dialog callback leaves choose-word mode, restores the edit-bar buttons and
            // check-all text, then opens the essay screen with the checked words as JSON; current
            // is the page at the time of the click.
            new AIWord2EssaySettingDialog(this, () -> {
                isEditStatus = false;
                checkEditStatus();
                observable.notifyObservers(NewWordObservable.getEntity(3, isEditStatus, current));
                isChooseWordMode = false;
                binding.limit.setVisibility(View.GONE);
                binding.tvCheckAll.setText("全选");
                binding.menu.setVisibility(View.VISIBLE);
                binding.sign.setVisibility(View.VISIBLE);
                binding.delete.setVisibility(View.VISIBLE);
                binding.tvNext.setVisibility(View.GONE);
                AIWord2EssayPdfAct.Companion.launch(this, JsonFactory.toJson(checkedList));
                return null;
            }).show();
        } else if (v == binding.wordAIEssay) {//ai写作
            // When isVip is 0 the choose-words dialog is shown first and choose mode starts only
            // from its callback; otherwise choose mode starts at once with the same steps.
            if (BaseApplication.getInstance().isVip == 0) {
                new AIWord2EssayChooseWordsDialog(this, () -> {

                    isChooseWordMode = true;
                    isEditStatus = true;
                    checkEditStatus();
                    observable.notifyObservers(NewWordObservable.getEntity(3, isEditStatus, current));
                    binding.limit.setVisibility(View.VISIBLE);
                    binding.tvCheckAll.setText("已选0个单词");
                    binding.menu.setVisibility(View.GONE);
                    binding.sign.setVisibility(View.GONE);
                    binding.delete.setVisibility(View.GONE);
                    binding.tvNext.setVisibility(View.VISIBLE);
                    return null;
                }).show();
            } else {
                isChooseWordMode = true;
                isEditStatus = true;
                checkEditStatus();
                observable.notifyObservers(NewWordObservable.getEntity(3, isEditStatus, current));
                binding.limit.setVisibility(View.VISIBLE);
                binding.tvCheckAll.setText("已选0个单词");
                binding.menu.setVisibility(View.GONE);
                binding.sign.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
                binding.tvNext.setVisibility(View.VISIBLE);
            }

        } else if (v == binding.wordPdf) {//pdf
            // Takes the fragment at the current page index in the fragment manager's list and
            // reads its loaded words directly.
            WordListFragment wordListFragment = (WordListFragment) getSupportFragmentManager().getFragments().get(binding.viewPager.getCurrentItem());
            List<NewWordEntity> wordEntityList = wordListFragment.wordEntityList;
            // At most the first 1000 words are exported; subList gives a view over the fragment's
            // own list.
            if (wordEntityList.size() > 1000) {
                wordEntityList = wordEntityList.subList(0, 1000);
            }
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < wordEntityList.size(); i++) {
                NewWordEntity entity = wordEntityList.get(i);
                // Entries lacking word, spell or meaning are skipped, so the export can be empty
                // even when the page is not.
                if (entity != null && entity.word != null && entity.spell != null && entity.meaning != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("word", entity.word);
                    jsonObject.addProperty("spell", entity.spell);
                    jsonObject.addProperty("meaning", entity.meaning);
                    list.add(jsonObject);
                }
            }
            if (list.isEmpty()) {
                showToast("该分类下没有单词");
                return;
            }
            // The title joins a fixed prefix, the current tab label and the MMdd form of now, four
            // digits with month before day.
            String title = "生词本_" + tabColumns[binding.viewPager.getCurrentItem()] + new SimpleDateFormat("MMdd").format(System.currentTimeMillis());
            PdfExportPreviewAct.Companion.launch(this, title, JsonFactory.toJson(list));
        } else if (v == binding.order) {//排序
            // desc flips before the code 8 broadcast so fragments get the new order; clickCount
            // then advances to update the icon and isSortDate.
            desc = !desc;//顺序逆序
            observable.notifyObservers(NewWordObservable.getEntity(8, desc, -1));
            clickCount++;
            switchOrderIcon();

        }
    }


    @Override
    protected boolean isLightStatusBar() {
        return true;
    }

    /**
     * Keeps the passed list itself and shows its size in the check-all label.
     */
    public void onCheckedListChange(List<NewWordEntity> checkedList) {
        this.checkedList = checkedList;
        binding.tvCheckAll.setText("已选" + checkedList.size() + "个单词");
    }

    /**
     * Toggles edit mode, updates the bars, then broadcasts code 3 with the new state and the given
     * page index.
     */
    public void changeEditMode(int current) {
        isEditStatus = !isEditStatus;
        checkEditStatus();
        observable.notifyObservers(NewWordObservable.getEntity(3, isEditStatus, current));
    }

    /**
     * Exactly one of the edit bar and the bottom bar is visible for a given isEditStatus.
     */
    public void checkEditStatus() {
        if (isEditStatus) {
            binding.llEdit.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.GONE);
        } else {
            binding.llEdit.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Supplies the three WordListFragment pages and receives each page's load result to update its
     * tab title; the constructor's isSortDate, enterType and extra are given to every new
     * fragment.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter implements WordListFragment.OnLoaderSuccessListener {
        private final boolean isSortDate;
        private final int enterType;
        private final String extra;

        @Override
        public CharSequence getPageTitle(int position) {
            return tabColumns[position];
        }

        public ViewPagerAdapter(@NonNull FragmentManager fm, boolean isSortDate, int enterType, String extra) {
            super(fm);
            this.isSortDate = isSortDate;
            this.enterType = enterType;
            this.extra = extra;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super.instantiateItem returns an existing fragment or a new one from getItem, and
            // the wiring below runs for both.
            Object item = super.instantiateItem(container, position);
            if (item instanceof WordListFragment) {
                // Pages restored by the fragment manager skip getItem, so they are registered here.
                ((WordListFragment) item).setOnLoaderSuccessListener(this);
                observable.addObserver((WordListFragment) item);
            }
            return item;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // pages are kept, nothing is destroyed
        }


        @Override
        public int getCount() {
            return tabColumns.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The page position is passed along with the shared sort and filter arguments.
            WordListFragment fragment = WordListFragment.newInstance(isSortDate, enterType, extra, position);
            fragment.setOnLoaderSuccessListener(this);
            observable.addObserver(fragment);
            return fragment;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // This makes notifyDataSetChanged treat every page as changed, so each passes through
            // instantiateItem again.
            return POSITION_NONE;//不缓存更新UI
        }

        @Override
        public void onSuccess(int pagerPosition, int size) {
            // Labels the tab with its word count: page 1 with 12 words gets the second label
            // followed by (12).
            if (pagerPosition >= 0 && pagerPosition <= tabColumns.length) {
                binding.indicator.setPagerTitle(pagerPosition, tabColumns[pagerPosition] + "(" + size + ")");
            }
        }
    }


}
