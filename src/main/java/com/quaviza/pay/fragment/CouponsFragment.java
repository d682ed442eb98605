/*
 * Lists the user's coupons of one type in a paged pull-to-refresh list and routes taps to a
 * purchase, course or main screen. newInstance stores the type in the arguments and onCreate reads
 * it back, so it is set before onActivityCreated builds the adapter and the refresh listener.
 * getData fetches one page for the current pageIndex and type. pageIndex and isLoadData are shared
 * between the refresh path and the load-more path, and taps are handled only when type is 1.
 */
package com.quaviza.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quaviza.MainActivity;
import com.quaviza.activity.VipPayActivity;
import com.quaviza.activity.boutique.ProgramHomeActivity;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.adapter.OSCBaseRecyclerAdapter;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.http.KVolley;
import com.quaviza.http.RefreshRequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.pay.adapter.SelectCouponsAdapter;
import com.quaviza.pay.entity.CouponsEntity;
import com.quaviza.utils.SPUtil;
import com.velviria.databinding.FragmentCouponsBinding;
import com.evbedor.lib.widget.RecyclerRefreshLayout;

import java.util.ArrayList;

public class CouponsFragment extends BaseFragment implements BaseRecyclerAdapter.OnItemClickListener {
    private static final String KEY_TYPE = "type";
    private FragmentCouponsBinding binding;
    private SelectCouponsAdapter couponsAdapter;
    /**
     * True only when the last page returned more than 18 items; load-more requests are skipped
     * while it is false.
     */
    private boolean isLoadData;
    /**
     * Pages start at 1. A refresh resets to 1, and each accepted load-more adds one before
     * fetching.
     */
    private int pageIndex = 1;
    private int type;

    public static CouponsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE, type);
        CouponsFragment fragment = new CouponsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments type stays 0, which leaves taps unhandled and sends 0 as the type
            // in every request.
            type = bundle.getInt(KEY_TYPE);
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCouponsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new adapter is built each time the view is created, so the list starts empty and is
        // filled from page 1.
        couponsAdapter = new SelectCouponsAdapter(1, type);
        binding.recyclerView.setAdapter(couponsAdapter);
        // Only type 1 lists react to taps; other types show coupons without navigation.
        if(type == 1){
            couponsAdapter.setOnItemClickListener(this);
        }

        binding.srLayout.setSuperRefreshLayoutListener(new RecyclerRefreshLayout.SuperRefreshLayoutListener() {
            @Override
            public void onRefreshing() {
                getData(true);
            }

            @Override
            public void onLoadMore() {
                // Blocks paging after an empty or short page, so pageIndex is not advanced past
                // the last page served.
                if (isLoadData) {
                    pageIndex++;
                    getData(false);
                }
            }
        });
        // Called after the listener is attached, so a refresh it starts can reach getData(true).
        binding.srLayout.onRefresh();
    }

    private void getData(final boolean isRefresh) {
        if (isRefresh) {
            pageIndex = 1;
        }
        KVolley.getMyCoupons(new RefreshRequestCallBack<MyCoupons>(binding.srLayout, isRefresh) {
            @Override
            public void onSuccess(ResponseInfo<MyCoupons> responseInfo) {
                // The request can finish after onDestroyView has cleared binding; returning here
                // avoids touching a destroyed view.
                if (binding == null) {
                    return;
                }
                // A null result, a null list or an empty list all end paging.
                isLoadData = responseInfo.result != null && responseInfo.result.lists != null && responseInfo.result.lists.size() > 0;
                if (isLoadData) {
                    // A page counts as full only with more than 18 items: 19 items allow another
                    // load-more, while 18 or fewer end paging. State 2 is set while more may
                    // follow, and 1 otherwise.
                    isLoadData = (responseInfo.result.lists.size() > 18);
                    couponsAdapter.bindData(isRefresh, responseInfo.result.lists);
                    couponsAdapter.setState(isLoadData ? 2 : 1, true);
                } else {
                    couponsAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true);
                }
                // Checks the adapter's total rather than this page, so an empty later page keeps
                // earlier coupons on screen and the placeholder hidden.
                if (couponsAdapter.getCount() > 0) {
                    binding.noData.setVisibility(View.GONE);
                } else {
                    binding.noData.setVisibility(View.VISIBLE);
                }
            }
        }, type, pageIndex);

    }

    /**
     * Shape of the coupon response body: the lists array that getData binds page by page.
     */
    public static class MyCoupons {
        public ArrayList<CouponsEntity> lists;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that pending callbacks see null and stop in onSuccess.
        binding = null;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter parent, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        // A null item is ignored.
        CouponsEntity item = couponsAdapter.getItem(position);
        if(item != null){
            if (item.type == 1) {
                // Type 1 opens the VIP purchase screen with the stored user_money_total value, or
                // 0 if none is saved.
                VipPayActivity.launch(getActivity(), SPUtil.get("user_money_total", 0));
                return;
            }

            if(item.type == 2){
                // A course-bound coupon needs both a positive productId and ext. catid is passed
                // as a string, and is_book equal to "0" is passed as true.
                if(item.productId > 0 && item.ext != null){
                    ProgramHomeActivity.launch(getActivity(), "" + item.ext.catid, item.ext.type, item.ext.dir_type, "0".equals(item.ext.is_book), item.ext.skip_type);
                    return;
                }

                //优惠券不限课程，直接返回
                MainActivity activity = AppManager.getActivity(MainActivity.class);
                if (activity != null) {
                    activity.checkVipCourse();
                    AppManager.getAppManager().finishAllActivity(activity);
                }
            }else{
                // Type 1 has already returned, so any type other than 2 takes the same path as an
                // unrestricted type 2 coupon.
                MainActivity activity = AppManager.getActivity(MainActivity.class);
                if (activity != null) {
                    activity.checkVipCourse();
                    AppManager.getAppManager().finishAllActivity(activity);
                }
            }
        }
    }
}
