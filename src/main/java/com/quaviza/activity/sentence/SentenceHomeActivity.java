/*
 * Hosts two tabs in a segmented group: the left tab shows UserCategoryFragment and the right tab
 * DateCategoryFragment. Each fragment is added once, tagged with its tab's view id, and then only
 * hidden or shown, so it keeps its state across tab switches. A dropdown menu sets the public
 * categoryFlag and calls onRefresh on every attached fragment that implements IRefresh.
 */
package com.quaviza.activity.sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.sentence.fragment.DateCategoryFragment;
import com.quaviza.activity.sentence.fragment.UserCategoryFragment;
import com.quaviza.dialog.MenuPopWindow;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.StatusBarUtil;
import com.velviria.R;
import com.velviria.databinding.ActivitySentenceHomeBinding;

import java.util.Arrays;
import java.util.List;

public class SentenceHomeActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The menu position maps to categoryFlag in showDetailMenu: item 0 gives 2, item 1 gives 1.
     */
    public static final List<MenuPopWindow.MenuItem> MenuTitles = Arrays.asList(new MenuPopWindow.MenuItem(0, "听说"), new MenuPopWindow.MenuItem(0, "训练"));
    private ActivitySentenceHomeBinding binding;
    /**
     * Holds the checked tab's view id, which is also the tag of its fragment; it starts at 0, so
     * the first check never matches it.
     */
    private int currentFragmentIndex;

    public static void launch(Context mContext) {
        mContext.startActivity(new Intent(mContext, SentenceHomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivitySentenceHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backBtn.setOnClickListener(v -> finish());
        binding.levelSpinner.setOnClickListener(v -> {
            showDetailMenu(binding.levelSpinner);
        });
        binding.segmentedTab.setOnCheckedChangeListener(this);
        // With the listener already set, this check runs onCheckedChanged, which adds
        // UserCategoryFragment; hiding tag "0" finds nothing.
        binding.segmentedTab.check(R.id.tab_left);
        // Runs that commit right away, so the lookup in the next call finds the fragment and only
        // shows it instead of adding a second copy.
        getSupportFragmentManager().executePendingTransactions();
        setTabSelection(UserCategoryFragment.class, R.id.tab_left);
    }

    /**
     * Starts at 2, matching menu item 0.
     */
    public int categoryFlag = 2;

    public void setTabSelection(Class<?> mClass, int viewId) {
        // Tags are view ids turned into strings, so each tab maps to at most one fragment.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(viewId + "");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Zero animation resources make the switch immediate.
        transaction.setCustomAnimations(0, 0);
        if (fragment == null) {
            // The fragment is created through the manager's FragmentFactory from the class name.
            transaction.add(R.id.container, getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), mClass.getName()), viewId + "");
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    public void setTabUnSelection(int viewId) {
        Fragment item = getSupportFragmentManager().findFragmentByTag(viewId + "");
        if (item != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Hidden, not removed, so the fragment and its views stay in the manager.
            transaction.hide(item);
            transaction.commit();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checking the already selected tab changes nothing.
        if (checkedId == currentFragmentIndex)
            return;
        // The previous tab is hidden before the new one is shown, so only one fragment is visible
        // at a time.
        setTabUnSelection(currentFragmentIndex);
        if (checkedId == R.id.tab_left) {
            setTabSelection(UserCategoryFragment.class, R.id.tab_left);
        } else if (checkedId == R.id.tab_right) {
            setTabSelection(DateCategoryFragment.class, checkedId);
        }
        currentFragmentIndex = checkedId;
    }

    private MenuPopWindow pop;

    public void showDetailMenu(View v) {
        // A new popup is built on every tap; the lambda uses the pop field to dismiss it.
        pop = new MenuPopWindow(context, v, (parent, itemView, position, id) -> {
            MenuPopWindow.MenuItem item = MenuTitles.get(position);
            binding.levelSpinner.setText(item.title);
            // Position 0 sets flag 2 and any other position sets flag 1.
            if (position == 0) {
                categoryFlag = 2;
            } else {
                categoryFlag = 1;
            }
            pop.dismiss();
            // The manager's list holds hidden fragments too, so both tabs refresh, not just the
            // visible one.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof IRefresh) {
                    ((IRefresh) fragment).onRefresh();
                }
            }
        });
        pop.bindMenuData(true, MenuTitles);
        // Drops below the anchor, shifted up by 7 dp converted to pixels.
        pop.showAsDropDown(v, 0, -DensityUtil.dip2px(this, 7.0F));
    }
}
