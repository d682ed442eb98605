/*
 * A dropdown popup under an anchor view that offers either sort orders or grade categories, with
 * the current choice checked. showPop fills the shared static list for the requested mode, settles
 * which catname is checked, builds the popup once and shows it. Tapping a different row records
 * that entity and dismisses. Every dismissal reports the mode, the checked catname and the chosen
 * entity to the OnRefreshListener; the entity is null when the choice is unchanged. The list and
 * the checked values are static, so all instances and the adapter share them.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.db.TingNavSPAdapter;
import com.quaviza.entity.TingNavEntity;
import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class TabProListenControlBarPop implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {
    public PopupWindow selectSMSPopup;
    /**
     * The entity picked during the current showing. It is reset to null on each showPop, so a
     * dismissal without a new choice reports null.
     */
    private static TingNavEntity currentCheckedEntity;
    /**
     * The catname of the checked row, compared by the adapter and by onItemClick. It is static so
     * the static adapter class can read it.
     */
    private static String currentChecked;

    public void disPop() {
        if (selectSMSPopup != null&&selectSMSPopup.isShowing()) {
            selectSMSPopup.dismiss();
        }
    }

    public boolean isShowing() {
        return selectSMSPopup != null && selectSMSPopup.isShowing();
    }

    /**
     * Cleared and refilled on every showPop. The adapter built on the first show holds this same
     * list, so refilling it changes what the reused adapter shows.
     */
    private static ArrayList<TingNavEntity> list = new ArrayList<>();
    private OnRefreshListener mRefreshListener;
    /**
     * The mode of the current showing, SORT or GRADE, passed back on dismiss.
     */
    private int order;
    public final int SORT=0;
    public final int GRADE=1;

    public TabProListenControlBarPop(OnRefreshListener refreshPash, View anchor) {
        setOnClickWordListener(refreshPash);
        this.anchor = anchor;
    }

    public void showPop(Context context, int oder, String currentChecked) {
        list.clear();
        this.order = oder;
        // A mode other than GRADE or SORT leaves the list empty. With no currentChecked given,
        // list.get(0) then throws IndexOutOfBoundsException, and GRADE with no stored data does
        // the same.
        if (GRADE == oder) {
            List<TingNavEntity> allData = TingNavSPAdapter.getInstance().getAllData();
            list.addAll(allData);
        } else if (oder ==SORT) {
            list.add(new TingNavEntity("updatetime asc", "发布时间"));
            list.add(new TingNavEntity("views asc", "点击率"));
            list.add(new TingNavEntity("subscription asc", "订阅量"));
        }
        // With no current choice given, the first row counts as checked; in SORT mode that is the
        // first sort entry.
        if (TextUtils.isEmpty(currentChecked)) {
            TabProListenControlBarPop.currentChecked = list.get(0).getCatname();
        } else {
            TabProListenControlBarPop.currentChecked = currentChecked;
        }
        currentCheckedEntity = null;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_tabpro_listen_contolbar, (ViewGroup) anchor.getRootView(), false);
            view.measure(0, 0);

            if (selectSMSPopup == null) {
                // The popup fills the parent's width, and its height is the screen height minus
                // 90dp converted to pixels.
                selectSMSPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,context.getResources().getDisplayMetrics().heightPixels-DensityUtil.dip2px(context, 90f));
            }
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();

            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);

            ListView listView = (ListView) view.findViewById(R.id.lv_content);
            listView.setOnItemClickListener(this);
            adapter = new DragListAdapter(context, list);
            listView.setAdapter(adapter);

            // Outside touches, with a background drawable set, dismiss the popup, and that
            // dismissal reaches onDismiss.
            selectSMSPopup.setOutsideTouchable(true);
            selectSMSPopup.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0xb0000000);
            selectSMSPopup.setBackgroundDrawable(dw);
            selectSMSPopup.setOnDismissListener(TabProListenControlBarPop.this);

            // A touch released below the pop_layout content dismisses the popup. Every touch on
            // the root view is consumed.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent ev) {
                    int bottom = view.findViewById(R.id.pop_layout).getBottom();
                    int y = (int) ev.getY();
                    if (ev.getAction() == MotionEvent.ACTION_UP) {
                        if (y > bottom) {
                            disPop();
                        }
                    }
                    return true;
                }
            });
        }
        // Shown 2 px right of and 5 px above the anchor's bottom-left corner.
        selectSMSPopup.showAsDropDown(anchor, 2, -5);
    }

    private DragListAdapter adapter =null;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the row that is already checked only dismisses, leaving currentCheckedEntity
        // null so the listener sees no new entity.
        if (!list.get(position).getCatname().equals(currentChecked)) {
            // The refresh requested here rebinds the rows after currentChecked is updated below,
            // which clears the old row's check. The tapped row's box is checked directly so it
            // shows at once.
            adapter.notifyDataSetChanged();
            CheckBox cb = (CheckBox) view.findViewById(R.id.cb_is);
            cb.setChecked(true);
            currentCheckedEntity=list.get(position);
            currentChecked = currentCheckedEntity.getCatname();
        }
        disPop();
    }

    @Override
    public void onDismiss() {
        if (mRefreshListener != null) {
            mRefreshListener.onRefreshPush(order,currentChecked,currentCheckedEntity);
        }
    }

    public static class DragListAdapter extends ArrayAdapter<TingNavEntity> {

        public DragListAdapter(Context context, List<TingNavEntity> objects) {
            super(context, 0, objects);
        }
        /**
         * Returns the shared static list, the same list that showPop passes to the constructor.
         */
        public List<TingNavEntity> getList(){
            return list;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TingNavEntity data = getItem(position);
            ViewHolder holder;
            // Each row is inflated once, and its child views are cached in a ViewHolder on the tag
            // so recycled rows can reuse them.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.pop_tabpro_listen_contolbar_item, null);
                holder = new ViewHolder();
                holder.cb_is = (CheckBox) convertView.findViewById(R.id.cb_is);
                holder.tv_title = (TextView) convertView.findViewById(cn.smssdk.gui.R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The check state is set on every bind, so a recycled row never keeps a check from
            // another item.
            if (data.getCatname().equals(currentChecked)) {
                holder.cb_is.setChecked(true);
            } else {
                holder.cb_is.setChecked(false);
            }
            holder.tv_title.setText(data.getCatname());
            return convertView;
        }

        class ViewHolder {
            CheckBox cb_is;
            TextView tv_title;
        }
    }

    View anchor;

    private View view;

    public void setOnClickWordListener(OnRefreshListener refreshPash) {
        this.mRefreshListener = refreshPash;
    }

    /**
     * Reads the status bar height through reflection on an internal dimen class, returning 0 if
     * any step throws.
     */
    private int getNotifyHeight(Context context) {
        int h = 0;
        Object obj;
        Field field;
        int x;
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            h = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return h;
    }

    /**
     * Receives the order (SORT or GRADE), the checked catname and the newly chosen entity, or null
     * when no new row was chosen.
     */
    public interface OnRefreshListener {
        void onRefreshPush(int order, String currentChecked, TingNavEntity data);
    }

}
