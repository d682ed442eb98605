/*
 * Shows a study-usage header above a three-page pager of chart pages. The `type` argument decides
 * which header columns appear and how `updateTop` fills them. Each pager page is a
 * `ColumnarFragment` built from its tab position and the same `type`. `updateTop` reads `binding`
 * and `sp12`, so it must only be called after `onActivityCreated` has set both.
 */
package com.quaviza.activity.data.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quaviza.activity.data.Columnar;
import com.quaviza.activity.data.UseTimeActivity;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.TimeUtils;
import com.velviria.databinding.FragmentUseTimeBinding;
import com.evbedor.lib.utils.DensityUtil;

public class UseTimeFragment extends BaseFragment {
    private static final String KEY_type = "type";
    /**
     * Stays 0 when the fragment has no arguments, so such a fragment renders as the first
     * `updateTop` case.
     */
    private int type;
    /**
     * Pixel size from `DensityUtil.dip2px` for 12, passed to every `SpannableUtils.setUnitSize`
     * call to size the unit text.
     */
    private int sp12;
    private FragmentUseTimeBinding binding;

    /**
     * Storing `type` in the arguments Bundle lets the framework restore it when the fragment is
     * recreated, whereas constructor fields would be lost.
     */
    public static UseTimeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_type, type);
        UseTimeFragment fragment = new UseTimeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt(KEY_type);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUseTimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // `updateTop` depends on this value, so it has to be computed before any header text is
        // set.
        sp12 = DensityUtil.dip2px(this, 12);
        // Placeholder right-hand value shown before data arrives. It is replaced only by the
        // `updateTop` cases that write `rightNum`.
        binding.rightNum.setText(SpannableUtils.setUnitSize(sp12, "36 小时"));
        // The child fragment manager makes the chart pages owned by this fragment rather than by
        // the host activity.
        UserDataPagerAdapter adapter = new UserDataPagerAdapter(getChildFragmentManager(), type);
        binding.viewPager.setAdapter(adapter);
        binding.slidingLayout.setViewPager(binding.viewPager);
        binding.viewPager.setScrollable(false);
        // Only type 3 fills `middleDesc` and `middleNum` in `updateTop`, so every other type hides
        // that column.
        if (type == 3) {
            binding.middle.setVisibility(View.VISIBLE);
        } else {
            binding.middle.setVisibility(View.GONE);
        }
    }

    /**
     * Switches on the fragment's own `type`, not on `timeType`. From the type 0 labels, `timeType`
     * 0 is today, 1 is this week and any other value is this month. Types outside 0 to 3 fall to
     * `default` and leave the header unchanged.
     */
    public void updateTop(final Columnar columnar, int timeType) {
        switch (type) {
            default:
                break;
            case 0: {
                if (timeType == 0) {
                    binding.leftDesc.setText("今日");
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else if (timeType == 1) {
                    binding.leftDesc.setText("本周");
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else {
                    binding.leftDesc.setText("本月");
                    // A month total below 2 hours falls back to whole minutes through integer
                    // division. For example, `studyTime` 150 with `studyTimeShow` 1 gives 150 / 60
                    // = 2, shown as "2 分钟".
                    if (columnar.studyTimeShow < 2) {
                        binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, (columnar.studyTime / 60) + " 分钟"));
                    } else {
                        binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 小时"));
                    }
                }
                // `requireActivity` throws if the fragment is detached. The total is read only
                // from a `UseTimeActivity` host; any other host leaves the right column as it was.
                final FragmentActivity activity = requireActivity();
                if (activity instanceof UseTimeActivity) {
                    int totalTime = ((UseTimeActivity) activity).totalTime;
                    binding.rightNum.setText(SpannableUtils.setUnitSize(sp12, TimeUtils.formatChineseSeconds(totalTime)));
                }
                break;
            }
            // Types 1 and 2 share one layout, with the article count from `columnar.num` on the
            // right.
            case 1:
            case 2: {
                binding.leftDesc.setText("训练时长");
                binding.rightDesc.setText("训练文章");
                // Day and week show minutes and month shows hours. Unlike type 0, there is no
                // minute fallback for small month values.
                if (timeType == 0) {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else if (timeType == 1) {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 小时"));
                }
                binding.rightNum.setText(SpannableUtils.setUnitSize(sp12, columnar.num + " 篇"));
                break;
            }
            case 3: {
                binding.leftDesc.setText("训练时长");
                binding.middleDesc.setText("背单词");
                binding.rightDesc.setText("闯关");
                if (timeType == 0) {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else if (timeType == 1) {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 分钟"));
                } else {
                    binding.leftNum.setText(SpannableUtils.setUnitSize(sp12, columnar.studyTimeShow + " 小时"));
                }
                binding.middleNum.setText(SpannableUtils.setUnitSize(sp12, columnar.word_num + " 个"));
                binding.rightNum.setText(SpannableUtils.setUnitSize(sp12, columnar.num + " 关"));
                break;
            }
        }
    }

    /**
     * Exactly three fixed pages. The position 0, 1 or 2 passed to `ColumnarFragment` matches the
     * day, week and month title order.
     */
    static class UserDataPagerAdapter extends FragmentPagerAdapter {
        final String[] titles = new String[]{"日", "周", "月"};
        private final int type;

        public UserDataPagerAdapter(FragmentManager fm, int type) {
            // With this behaviour only the visible page reaches RESUMED; off-screen pages stop at
            // STARTED.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.type = type;
        }

        @Override
        public Fragment getItem(int position) {
            return ColumnarFragment.newInstance(position, type);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 to 2, which `getCount` guarantees to the pager.
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
