/*
 * Lists money records for one request method passed in the arguments, fetching them once the view
 * exists and showing them in a ListView. The method picks the screen layout, the row layout, the
 * sign before each amount and whether the second column shows operation instead. The rows live in
 * mData, which the fragment owns and TabAdapter displays, and each successful response replaces
 * the whole list.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;

import java.text.MessageFormat;
import java.util.ArrayList;

public class MoneyRecordFragment extends BaseFragment {
    private static final String KEY_REQUEST_METHOD = "request_method";
    /**
     * Shared with TabAdapter, so it is filled in place and never reassigned.
     */
    private final ArrayList<MoneyRecord> mData = new ArrayList<>();
    private String requestMethod;
    private ListView mListView;
    private TabAdapter tabAdapter;

    public static MoneyRecordFragment newInstance(String requestMethod) {
        MoneyRecordFragment fragment = new MoneyRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_REQUEST_METHOD, requestMethod);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the credit record method is used, so requestMethod is set before
        // onCreateView and the adapter read it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            requestMethod = bundle.getString(KEY_REQUEST_METHOD);
        } else {
            requestMethod = "customer_mycreditrecord";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        if ("customer_getrechargeorders".equals(requestMethod)) {
            // Recharge orders get their own screen layout; every other method uses the record
            // layout.
            return inflater.inflate(R.layout.fragment_money_orders, container, false);
        }

        return inflater.inflate(R.layout.fragment_money_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        TextView title2 = (TextView) view.findViewById(R.id.title2);
        mListView = (ListView) view.findViewById(R.id.listView);

        // Without an activity nothing is bound or loaded, and tabAdapter stays null.
        if (getActivity() == null) {
            return;
        }
        tabAdapter = new TabAdapter(getActivity(), mData);
        mListView.setAdapter(tabAdapter);

        // The adapter is created first because the success callback calls
        // tabAdapter.notifyDataSetChanged.
        loadData();

        if (requestMethod.equals("customer_getrechargeorders")) {
            // Recharge orders relabel the second column header as 状态, since that column shows
            // operation for them.
            title2.setText("状态");
        }
    }

    private void addFooterView() {
        View footerView = View.inflate(getActivity(), R.layout.text_footer, null);
        mListView.addFooterView(footerView);
    }

    private void loadData() {
        showProgressDialog();
        JsonObject params = new JsonObject();
        // Every request sends searchtype 1 along with whichever method this fragment was given.
        params.addProperty("searchtype", 1);
        JVolleyUtils.getInstance().send(requestMethod, params, new RequestCallBack<ArrayList<MoneyRecord>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<MoneyRecord>> responseInfo) {
                // A null response leaves the list unchanged. Results replace the rows already held.
                if (responseInfo == null || responseInfo.result == null) return;
                mData.clear();
                mData.addAll(responseInfo.result);
                tabAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish(boolean success) {
                // Closes the dialog opened in loadData whatever success says; a failed request
                // leaves mData as it was.
                closeProgressDialog();
            }
        });
    }

    public class TabAdapter extends MyBaseAdapter<MoneyRecord> {
        String prefix;
        int layoutId;

        TabAdapter(Context context, ArrayList<MoneyRecord> mData) {
            super(context, mData);

            // Recharge orders use their own row layout with no sign; my orders prefix amounts with
            // a minus, and the credit record or any other method with a plus.
            switch (requestMethod) {
                case "customer_getrechargeorders":
                    layoutId = R.layout.item_money_orders;
                    prefix = "";
                    break;
                case "customer_myorders":
                    layoutId = R.layout.item_money_record;
                    prefix = "-";
                    break;
                case "customer_mycreditrecord":
                default:
                    layoutId = R.layout.item_money_record;
                    prefix = "+";
                    break;
            }
        }

        @Override
        protected int getLayoutId() {
            return layoutId;
        }

        @Override
        protected void bindView(View holder, MoneyRecord item, int position) {
            final TextView text1 = ViewHolder.get(holder, R.id.text1);
            final TextView text2 = ViewHolder.get(holder, cn.smssdk.R.id.text2);
            final TextView text3 = ViewHolder.get(holder, R.id.text3);
            final TextView text4 = ViewHolder.get(holder, R.id.text4);
            text1.setText(item.title);
            // MessageFormat formats the int with locale grouping, so a + prefix and 1500 credits
            // show as +1,500 in an English locale.
            text2.setText(MessageFormat.format("{0}{1}", prefix, item.credits));

            text3.setText(item.status);
            text4.setText(item.dateline);

            text1.setGravity(Gravity.CENTER);
            // For recharge orders the second column shows operation, replacing the signed amount
            // set above.
            if (requestMethod.equals("customer_getrechargeorders")) {
                text2.setText(item.operation);
            }
        }

    }

    /**
     * Gson model for one row; each alternate lets a field read either key, so title also accepts
     * name, credits accepts keke_currency, and status reads total or status.
     */
    public static class MoneyRecord {
        @SerializedName(value = "title", alternate = {"name"})
        String title;
        @SerializedName(value = "credits", alternate = {"keke_currency"})
        int credits;
        @SerializedName(value = "total", alternate = {"status"})
        String status;
        @SerializedName(value = "dateline")
        String dateline;
        @SerializedName(value = "operation")
        String operation;
    }
}
