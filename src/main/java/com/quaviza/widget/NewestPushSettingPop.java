/*
 * Shows a popup in which the user picks which news sections get pushes and how many items each one
 * sends, and saves the choice through LatestArticlesDbAdapter. showPop reloads the section list
 * from the database and builds the popup and its ListView once, on the first call. Row taps in
 * onItemClick and count changes in DragListAdapter.onNumChange both edit the shared model objects
 * in place. The confirm click saves that list, closes the popup and passes the list to the
 * OnRefreshPushListener.
 */
package com.quaviza.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.db.LatestArticlesDbAdapter;
import com.quaviza.entity.ProNewestPushModule;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.PlusMinusNum.OnNumChangeListener;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class NewestPushSettingPop implements OnClickListener, OnItemClickListener {
    private PopupWindow selectSMSPopup;
    private OnRefreshPushListener mRefreshPushListener;
    /**
     * Static, so every instance of this popup and every DragListAdapter reads and writes this one
     * list.
     */
    private static ArrayList<ProNewestPushModule> list = new ArrayList<>();
    private int popupHeight;
    private int[] location;
    private View view;
    private DragListAdapter adapter;

    public NewestPushSettingPop(OnRefreshPushListener mRefreshPushListener) {
        super();
        this.setOnClickWordListener(mRefreshPushListener);
    }

    public void disPop() {
        if (selectSMSPopup != null && selectSMSPopup.isShowing()) {
            selectSMSPopup.dismiss();
        }

    }



    /**
     * Clears and refills the shared list on every call, then creates the view, popup and listeners
     * only while view is still null. Later calls reuse them.
     */
    public void showPop(Context context, View parent) {
        list.clear();
        list.addAll(LatestArticlesDbAdapter.getInstance(context).getList());

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pop_newest_push_setting, (ViewGroup) parent.getRootView(), false);
            view.measure(0, 0);
            if (selectSMSPopup == null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                // Full width, and as tall as the screen minus 90dp, so a strip stays visible above
                // the popup.
                selectSMSPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, dm.heightPixels - DensityUtil.dip2px(context, 90));
            }
            popupHeight = view.getMeasuredHeight();
            location = new int[2];
            parent.getLocationOnScreen(location);
            ListView dragView = (ListView) view.findViewById(R.id.dragView);
            dragView.setOnItemClickListener(this);
            adapter = new DragListAdapter(context, list);
            dragView.setAdapter(adapter);
            view.findViewById(R.id.tv_confirm).setOnClickListener(this);
            selectSMSPopup.setOutsideTouchable(true);
            selectSMSPopup.setFocusable(true);
            selectSMSPopup.setAnimationStyle(R.style.AnimBottom);
            // Translucent black fills the space outside the content. The popup needs a background
            // drawable for outside touches to dismiss it.
            ColorDrawable dw = new ColorDrawable((int) 0xb0000000);
            selectSMSPopup.setBackgroundDrawable(dw);
            view.setOnTouchListener(new OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A release above the top of the inner pop_layout counts as a tap on the
                    // dimmed area and closes the popup. Returning true consumes every touch on the
                    // root view.
                    int height = view.findViewById(R.id.pop_layout).getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            disPop();
                        }
                    }
                    return true;
                }
            });
        }
        // No gravity, with x taken from the anchor's first on-screen position and y set to minus
        // the measured height.
        selectSMSPopup.showAtLocation(parent, Gravity.NO_GRAVITY, location[0], -popupHeight);
    }





    /**
     * Only the confirm button is registered, so this runs on confirm. It saves the full list,
     * including sections that are not selected, and passes that same full list to the listener.
     */
    @Override
    public void onClick(View v) {
        LatestArticlesDbAdapter.getInstance(v.getContext()).saveList(list);
        disPop();
        if (mRefreshPushListener != null) {
            mRefreshPushListener.onRefreshPush(list);
        }
    }


    /**
     * Toggles a section and restyles the tapped row directly, without calling the adapter. A
     * selected section can be turned off only while more than 3 are selected. With 4 selected, one
     * can be removed, leaving 3. With 3 selected, a toast is shown and nothing changes.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProNewestPushModule module = list.get(position);
        if (module.isSelect == 1) {
            if (NewestPushSettingPop.getFiltratePushModule(list).size() <= 3) {
                ToastUtils.showTipsDefault("亲,至少选择3个板块哦!");
                return;
            }
            view.findViewById(R.id.rl_rootview).setBackgroundColor(adapter.color1);
            ((CheckBox) view.findViewById(R.id.cb_is_push)).setChecked(false);
            list.get(position).isSelect = 0;
        } else {
            view.findViewById(R.id.rl_rootview).setBackgroundColor(adapter.color2);
            ((CheckBox) view.findViewById(R.id.cb_is_push)).setChecked(true);
            list.get(position).isSelect = 1;
        }
    }

    public void setOnClickWordListener(OnRefreshPushListener mRefreshPushListener) {
        this.mRefreshPushListener = mRefreshPushListener;
    }

    public interface OnRefreshPushListener {
        void onRefreshPush(ArrayList<ProNewestPushModule> list);
    }




    /**
     * Binds each section to a row that has a checkbox, a background colour that shows its state,
     * and a push count limited to the range 3 to 10.
     */
    public static class DragListAdapter extends ArrayAdapter<ProNewestPushModule> implements OnNumChangeListener {

        public DragListAdapter(Context context, List<ProNewestPushModule> list) {
            super(context, 0, list);
            this.updateColor();
        }

        /**
         * Set while dark mode is active. In that case the theme colours are read again on every
         * row bind.
         */
        private boolean externalSkin;
        /**
         * color1 is the background of an unselected row and color2 the background of a selected
         * row. onItemClick uses both.
         */
        public int color1;
        public int color2;

        private void updateColor() {
            externalSkin = DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK;
            color1 = BaseApplication.getThemeColor(R.color.skin_background_inner);
            color2 = BaseApplication.getThemeColor(R.color.skin_background_outer);
        }

        /**
         * Returns the outer static list, not a copy held by the adapter.
         */
        public List<ProNewestPushModule> getList() {
            return list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (externalSkin) {
                updateColor();
            }
            ViewHolder holder;
            ProNewestPushModule module = getItem(position);
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.newest_push_setting_content, parent, false);
                holder = new ViewHolder();
                holder.rl_rootview = (RelativeLayout) convertView.findViewById(R.id.rl_rootview);
                holder.cb_is_push = (CheckBox) convertView.findViewById(R.id.cb_is_push);
                holder.pmn_push_count = (PlusMinusNum) convertView.findViewById(R.id.pmn_push_count);
                holder.tv_catname = (TextView) convertView.findViewById(R.id.tv_catname);
                convertView.setTag(holder);//绑定ViewHolder对象
            } else {
                holder = (ViewHolder) convertView.getTag();//取出ViewHolder对象
            }
            // A null item keeps the recycled row exactly as it was bound before.
            if (module == null) {
                return convertView;
            }
            if (module.isSelect == 1) {
                holder.cb_is_push.setChecked(true);
                holder.rl_rootview.setBackgroundColor(color2);
            } else {
                holder.cb_is_push.setChecked(false);
                holder.rl_rootview.setBackgroundColor(color1);
            }
            // The limits are set again on each bind, before setNum, because a recycled row's
            // PlusMinusNum may have been bound to another module.
            holder.pmn_push_count.maximumNumValue = 10;
            holder.pmn_push_count.minimumNumValue = 3;
            holder.pmn_push_count.setNum(module.pushCount);
            holder.pmn_push_count.setOnNumChangeListener(this);
            // The tag links the counter to its module, so onNumChange can write the new count into
            // that module.
            holder.pmn_push_count.setTag(module);
            holder.tv_catname.setText(module.catname);
            return convertView;
        }

        class ViewHolder {
            RelativeLayout rl_rootview;
            CheckBox cb_is_push;
            PlusMinusNum pmn_push_count;
            TextView tv_catname;
        }

        @Override
        public void onNumChange(View view, int num) {
            ((ProNewestPushModule) view.getTag()).pushCount = num;
        }
    }

    /**
     * Returns a new list holding the same module objects whose isSelect is 1, in their original
     * order. An empty input returns an empty list.
     */
    public static ArrayList<ProNewestPushModule> getFiltratePushModule(
            ArrayList<ProNewestPushModule> list) {
        ArrayList<ProNewestPushModule> newList = new ArrayList<ProNewestPushModule>();
        for (ProNewestPushModule module : list) {
            if (module.isSelect == 1) {
                newList.add(module);
            }
        }
        return newList;
    }

}
