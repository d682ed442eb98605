/*
 * List view of grades loaded from the server request "text_read_getclasslist". initData clears the
 * list and sends the request; a non-empty response replaces the list and refreshes the adapter,
 * and tapping a row passes that grade's id and name to the registered listener. The adapter reads
 * the shared data list directly, so every row shows the current contents of data.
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

import com.google.gson.annotations.SerializedName;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseGradeView extends LinearLayout {

    private final List<Grade> data = new ArrayList<>();
    private Adapter adapter;
    private ListView listView;
    private Context context;
    private OnGradeClickListener onGradeClickListener;

    public ChooseGradeView(Context context) {
        super(context);
        init(context);
    }

    public ChooseGradeView(Context context, AttributeSet att) {
        super(context, att);
        init(context);
    }

    /**
     * Called from both constructors; inflates the grade layout into this view and wires the list.
     */
    public void init(Context context) {
        this.context = context;
        inflate(context, R.layout.view_choose_grade, this);
        listView = (ListView) findViewById(R.id.choose_grade_lv);
        adapter = new Adapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Nothing is reported while no listener is set.
                if (onGradeClickListener != null && view != null) {
                    onGradeClickListener.onGradeClick(data.get(position).id, data.get(position).class_name);
                }
            }
        });
    }

    public void initData() {
        data.clear();
        JVolleyUtils.getInstance().send("text_read_getclasslist", new RequestCallBack<List<Grade>>() {
            @Override
            public void onSuccess(ResponseInfo<List<Grade>> response) {
                // A null or empty result leaves data as it is and does not refresh the list.
                if (response.result != null && response.result.size() > 0) {
                    // Cleared again right before filling so the list holds only this response's
                    // grades.
                    data.clear();
                    data.addAll(response.result);
                    adapter.notifyDataSetChanged();
                }
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }

    public void setOnGradeClickListener(OnGradeClickListener onGradeClickListener) {
        this.onGradeClickListener = onGradeClickListener;
    }

    /**
     * Filled by Gson from the response, using the JSON keys named in the annotations.
     */
    class Grade {

        @SerializedName(value = "id")
        public int id;
        @SerializedName(value = "class_name")
        public String class_name;
    }

    public interface OnGradeClickListener {

        void onGradeClick(int class_id, String class_name);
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
            // A row is inflated only when no recycled view is given; otherwise the old view is
            // reused and just gets new text.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.view_item_choose_book_list, null);
            }
            ((TextView) convertView.findViewById(R.id.choose_book_item_line)).setText(data.get(position).class_name);
            return convertView;
        }
    }
}
