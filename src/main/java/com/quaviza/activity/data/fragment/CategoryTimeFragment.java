/*
 * Shows three tabs (listener, oral, word) over a ViewPager2 whose swiping is disabled, so pages
 * change only through the tabs. The pages are UseTimeFragment instances built with their position
 * plus one, which gives 1 to 3. The type argument, shifted down by two, picks the initially
 * selected tab. A tab click first restyles the tab of the page currently shown as unselected, then
 * styles the clicked tab as selected and jumps to its page without animation. The colors are read
 * from the theme once, in onCreate.
 */
package com.quaviza.activity.data.fragment;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.quaviza.BaseApplication;
import com.quaviza.fragment.BaseFragment;
import com.velviria.R;
import com.velviria.databinding.FragmentCategoryTimeBinding;

public class CategoryTimeFragment extends BaseFragment implements View.OnClickListener {
    private static final String KEY_type = "type";
    private int type;//传入的类型减去2即为页签下标
    private FragmentCategoryTimeBinding binding;
    private ColorStateList colorInner;
    private ColorStateList colorTransparent;
    private int colorText;
    private int colorBlue;

    public static CategoryTimeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_type, type);
        CategoryTimeFragment fragment = new CategoryTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // For example, type 2 gives tab 0 (listener) and type 4 gives tab 2 (word). Without
            // arguments, type stays 0, which is the listener tab.
            type = bundle.getInt(KEY_type) - 2;
        }
        // These colors are cached here because onClick restyles tabs on every selection.
        colorInner = BaseApplication.getThemeColorStateList(R.color.skin_background_inner);
        colorTransparent = BaseApplication.getThemeColorStateList(R.color.transparent);
        colorText = BaseApplication.getThemeColor(R.color.skin_text_color_1);
        colorBlue = BaseApplication.getThemeColor(R.color.blue_neutral);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCategoryTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        UserDataPagerAdapter pagerAdapter = new UserDataPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled so the shown page cannot drift away from the styled tab.
        binding.viewPager.setUserInputEnabled(false);
        binding.listener.setOnClickListener(this);
        binding.oral.setOnClickListener(this);
        binding.word.setOnClickListener(this);

        // Calling onClick directly reuses the selection styling. For any type outside 0 to 2, no
        // tab is styled and page 0 stays shown.
        if (type == 0) {
            onClick(binding.listener);
        } else if (type == 1) {
            onClick(binding.oral);
        } else if (type == 2) {
            onClick(binding.word);
        }


    }

    @Override
    public void onClick(View view) {
        // This resets the tab of the page that is leaving. It relies on page order matching tab
        // order: 0 listener, 1 oral, 2 word.
        switch (binding.viewPager.getCurrentItem()) {
            case 0:
                ViewCompat.setBackgroundTintList(binding.listener, colorTransparent);
                binding.listener.setTextColor(colorText);
                binding.listener.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 1:
                ViewCompat.setBackgroundTintList(binding.oral, colorTransparent);
                binding.oral.setTextColor(colorText);
                binding.oral.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
            case 2:
                ViewCompat.setBackgroundTintList(binding.word, colorTransparent);
                binding.word.setTextColor(colorText);
                binding.word.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                break;
        }
        // The clicked tab is styled as selected, and its page is shown without a scroll animation.
        if (view == binding.listener) {
            ViewCompat.setBackgroundTintList(binding.listener, colorInner);
            binding.listener.setTextColor(colorBlue);
            binding.listener.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewPager.setCurrentItem(0, false);
        } else if (view == binding.oral) {
            ViewCompat.setBackgroundTintList(binding.oral, colorInner);
            binding.oral.setTextColor(colorBlue);
            binding.oral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewPager.setCurrentItem(1, false);

        } else if (view == binding.word) {
            ViewCompat.setBackgroundTintList(binding.word, colorInner);
            binding.word.setTextColor(colorBlue);
            binding.word.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.viewPager.setCurrentItem(2, false);

        }
    }

    static class UserDataPagerAdapter extends FragmentStateAdapter {

        public UserDataPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @Override
        public Fragment createFragment(int position) {
            // The shift by one makes the three pages receive 1, 2 and 3.
            return UseTimeFragment.newInstance(position + 1);
        }

        @Override
        public int getItemCount() {
            // There is one page per tab; this must stay in step with the three cases in onClick.
            return 3;
        }
    }
}
