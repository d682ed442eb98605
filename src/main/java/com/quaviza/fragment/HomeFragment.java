package com.quaviza.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evbedor.lib.widget.PagerSlidingTabStrip;
import com.google.gson.JsonObject;
import com.quaviza.activity.ChannelSortAct;
import com.quaviza.activity.shiwen.ShiWenHomeFragment;
import com.quaviza.adapter.NewsFragmentPagerAdapter;
import com.quaviza.entity.HomeChannelEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.partner_training.AIPartnerTrainingHomeFragment;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: the user's channels (personality_getuserchannel, in the order the user gave them on
 * ChannelSortAct, which the channel button opens) as a tab strip over a pager of channel pages. A channel's type picks its page:
 * 1 recommend feed, 2 categories, 3 VIP area, 4 listening, 5 test preparation, 6 AI speaking partner,
 * 7 current affairs; channels of other types are not shown.
 */
public class HomeFragment extends BaseFragment {
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_VIP = 3;
    public static final int TYPE_LISTENING = 4;
    public static final int TYPE_EXAM = 5;
    public static final int TYPE_AI_PARTNER = 6;
    public static final int TYPE_CURRENT_AFFAIRS = 7;

    private final List<HomeChannelEntity> channels = new ArrayList<>();
    private PagerSlidingTabStrip tabStrip;
    private ViewPager pager;
    private int pendingIndex = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tabStrip = view.findViewById(R.id.indicator);
        pager = view.findViewById(R.id.viewPager);
        view.findViewById(R.id.home_channel_sort).setOnClickListener(v -> ChannelSortAct.Companion.launch(requireContext()));
        loadChannels();
    }

    private void loadChannels() {
        JsonObject params = new JsonObject();
        params.addProperty("version_flag", 1);
        JVolleyUtils.getInstance().send("personality_getuserchannel", params, new RequestCallBack<ArrayList<HomeChannelEntity>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<HomeChannelEntity>> info) {
                if (info.result != null) {
                    refreshChannels(info.result);
                }
            }
        });
    }

    /** Shows the given channels, in their order, keeping only the types the home tab knows. */
    public void refreshChannels(List<HomeChannelEntity> list) {
        channels.clear();
        for (HomeChannelEntity channel : list) {
            if (channel.getType() >= TYPE_RECOMMEND && channel.getType() <= TYPE_CURRENT_AFFAIRS) {
                channels.add(channel);
            }
        }
        if (pager == null) {
            return;
        }
        ArrayList<Fragment> pages = new ArrayList<>();
        String[] titles = new String[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            pages.add(createPage(channels.get(i).getType()));
            titles[i] = channels.get(i).getTitle();
        }
        NewsFragmentPagerAdapter adapter = new NewsFragmentPagerAdapter(getChildFragmentManager(), pages);
        adapter.setTitles(titles);
        pager.setAdapter(adapter);
        tabStrip.setViewPager(pager);
        if (pendingIndex >= 0) {
            setCurrentIndex(pendingIndex);
        }
    }

    /** Opens the channel at this position; before the channels load, it is opened once they do. */
    public void setCurrentIndex(int index) {
        if (pager != null && index < channels.size()) {
            pendingIndex = -1;
            pager.setCurrentItem(index, false);
        } else {
            pendingIndex = index;
        }
    }

    /** The AI speaking partner's teacher changed: its channel page shows the new one. */
    public void updateTeacher() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof AIPartnerTrainingHomeFragment) {
                ((AIPartnerTrainingHomeFragment) fragment).updateTeacher();
            }
        }
    }

    private static Fragment createPage(int type) {
        switch (type) {
            case TYPE_CATEGORY:
                return HomeCategoryFragment.Companion.newInstance();
            case TYPE_VIP:
                return HomeVipFragment.Companion.newInstance();
            case TYPE_LISTENING:
                return JingtingHomeFragment.Companion.newInstance();
            case TYPE_EXAM:
                return BeikaoHomeFragment.Companion.newInstance();
            case TYPE_AI_PARTNER:
                return AIPartnerTrainingHomeFragment.Companion.newInstance();
            case TYPE_CURRENT_AFFAIRS:
                return ShiWenHomeFragment.Companion.newInstance();
            default:
                return HomeLeftFragment.newInstance();
        }
    }
}
