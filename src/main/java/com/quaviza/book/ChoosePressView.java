/*
 * List view of presses for one grade, loaded from "text_read_getpresslist" with the grade's
 * class_id in the request body. It reuses the grade layout and list id, so it looks the same as
 * ChooseGradeView. initData empties and refreshes the list at once so the previous grade's presses
 * are not shown while loading, and a non-empty response then fills it. Tapping a row passes the
 * press id and name to the registered listener.
 */
package com.quaviza.book;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class ChoosePressView extends LinearLayout {

    private final List<Press> data = new ArrayList<>();
    private Context context;
    private Adapter adapter;
    private ListView listView;
    private OnPressClickListener onPressClickListener;

    public ChoosePressView(Context context) {
        super(context);
        init(context);

    }

    public ChoosePressView(Context context, AttributeSet att) {
        super(context, att);
        init(context);

    }

    public void init(Context context) {
        this.context = context;
        // Inflates the same layout as the grade view, so the list id below is the grade list's id.
        inflate(context, R.layout.view_choose_grade, this);
        listView = (ListView) findViewById(R.id.choose_grade_lv);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is reported while no listener is set.
                if (onPressClickListener != null && view != null) {
                    onPressClickListener.onPressClick(data.get(position).press_id, data.get(position).name);
                }
            }
        });
    }

    public void initData(final int class_id) {
        data.clear();
        // Notified right after clearing so an earlier grade's presses disappear before the new
        // request returns.
        adapter.notifyDataSetChanged();
        JsonObject jo = new JsonObject();
        jo.addProperty("class_id",class_id);
        JVolleyUtils.getInstance().send("text_read_getpresslist",jo, new RequestCallBack<List<Press>>() {
            @Override
            public void onSuccess(ResponseInfo<List<Press>> response) {
                // A null or empty result leaves the list empty.
                if (response.result != null && response.result.size() > 0) {
                    // Cleared again so only this response's presses are kept.
                    data.clear();
                    data.addAll(response.result);
                    adapter.notifyDataSetChanged();
                }
            }
        }, JVolleyUtils.CACHE_AUTO);
    }

    public void setOnPressClickListener(OnPressClickListener onPressClickListener) {
        this.onPressClickListener = onPressClickListener;
    }

    /**
     * Filled by Gson using the annotated JSON keys.
     */
    class Press {

        @SerializedName(value = "press_id")
        public int press_id;
        @SerializedName(value = "name")
        public String name;
    }

    public interface OnPressClickListener {

        void onPressClick(int press_id, String name);
    }

    class Adapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and only updates its text.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_item_choose_book_list, null);
            }
            ((TextView) convertView.findViewById(R.id.choose_book_item_line)).setText(data.get(position).name);
            return convertView;
        }
    }
}
