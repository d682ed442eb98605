/*
 * Shows the current choice as text or as an image in a small bar; tapping the bar opens a popup
 * list above or below an anchor view, and tapping a row selects it, closes the popup and reports
 * the position and title. init inflates the bar; initialize(items, current, anchor, type) must run
 * before the bar is tapped, since it creates the popup that showPopView uses. The bar's selected
 * state doubles as the open flag: onClick toggles on it, and setSelected also swaps the arrow
 * icon. A state listener hears when the popup opens and closes.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaroria.kmedia.utils.Metrics;
import com.velviria.R;

import java.util.ArrayList;

public class JVPSwitcher extends LinearLayout implements View.OnClickListener {

    /**
     * itemImg is drawn left of the row title, and switcherImg is shown in the bar in image mode.
     * The title-only constructor leaves both ids at 0, so loading the row icon fails and is caught
     * in getItemView.
     */
    public static class item{
        public int itemImg;
        public String itemTitle;
        public int switcherImg;

        public item(int itemImg, String itemTitle, int switcherImg){
            this.itemImg = itemImg;
            this.itemTitle = itemTitle;
            this.switcherImg = switcherImg;
        }

        public item(String itemTitle){
            this.itemTitle = itemTitle;
        }
    }

    private ImageView mSwitcherImg;
    private TextView mSwitcherTxt;
    private PopupWindow popupWindow;
    private Context mContext;
    private LinearLayout mItemContainer;
    private ArrayList<item> mItems;
    private OnItemClickListener mItemClickListener;
    private OnSwitcherStateListener mSwitcherStateListener;
    /**
     * Chooses both the popup gravity and its background.
     */
    private boolean isAnchorBottom;  // 是否锚在底部
    private View anchor;             // 锚点
    private int mItemContainerPadding;
    private int mCurrentSelection;

    public void setAnchor(View anchor) {
        // A null anchor keeps the previous one; the popup counts as bottom-anchored only for the
        // landscape bottom bar id.
        if (anchor != null) {
            this.anchor = anchor;
            isAnchorBottom = anchor.getId() ==  R.id.jv_plugin_land_bottom_view;
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnSwitcherStateListener(OnSwitcherStateListener listener) {
        this.mSwitcherStateListener = listener;
    }
    public JVPSwitcher(Context context) {
        super(context);
        init(context);
    }

    public JVPSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public JVPSwitcher(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        // 10 dp pads the popup list on every side; half of it is the bar's left padding.
        mItemContainerPadding = Metrics.dp2px(context, 10);
        this.setPadding(mItemContainerPadding / 2, 0, 0, 0);

        View view = inflate(mContext, R.layout.jv_switcher_view, this);
        // Clicks on this inner layout take the open/close branch of onClick; clicks on rows take
        // the other.
        view.findViewById(R.id.jv_switcher_ll).setOnClickListener(this);

        this.mSwitcherTxt = (TextView) findViewById(R.id.switcher_tv);
        this.mSwitcherImg = (ImageView) findViewById(R.id.switcher_img);
    }

    /**
     * Visibility must be switched before updateSwitcherSelectPosition, which fills only the view
     * that is currently shown.
     */
    public void initialize(ArrayList<item> items, int current, View anchor, int switcherType) {
        setAnchor(anchor);

        // 类型 1 显示图片，其余显示文字
        if (switcherType == 1) {
            mSwitcherTxt.setVisibility(GONE);
            mSwitcherImg.setVisibility(VISIBLE);
        } else {
            mSwitcherTxt.setVisibility(VISIBLE);
            mSwitcherImg.setVisibility(GONE);
        }

        // The list container and popup are created once, so the background picked here follows the
        // anchor given on the first call only.
        if (mItemContainer == null) {
            mItemContainer = new LinearLayout(mContext);
            mItemContainer.setOrientation(LinearLayout.VERTICAL);
            mItemContainer.setBackgroundResource(isAnchorBottom ? R.drawable.jv_switcher_bottom_bg : R.drawable.jv_switcher_top_bg);
            mItemContainer.setPadding(mItemContainerPadding, mItemContainerPadding, mItemContainerPadding, mItemContainerPadding);
        }

        if(mItems == null){
            mItems = new ArrayList<>();
        }else {
            mItems.clear();
        }

        mItems.addAll(items);
        updateSwitcherSelectPosition(current);

        // Starts closed, which resets the arrow icon.
        setSelected(false);
        initItemList();

        if(popupWindow == null) {
            popupWindow = new PopupWindow(mItemContainer, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            // Gives the popup a background drawable; PopupWindow relies on one to handle outside
            // touches and the back key.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap)null));
            popupWindow.getContentView().setFocusableInTouchMode(true);
            popupWindow.getContentView().setFocusable(true);
            popupWindow.getContentView().setOnKeyListener(new OnKeyListener() {
                @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // A first press of the Menu key closes the popup; key repeats are ignored.
                    if (keyCode == KeyEvent.KEYCODE_MENU
                            && event.getRepeatCount() == 0
                            && event.getAction() == KeyEvent.ACTION_DOWN) {
                        hidePopView();
                        return true;
                    }
                    return false;
                }
            });


            popupWindow.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                @Override public void onDismiss() {
                    // Resets the bar to closed whenever the popup goes away, including outside
                    // touches; the popup is no longer showing, so no second dismiss follows.
                    hidePopView();
                    if (mSwitcherStateListener != null) {
                        mSwitcherStateListener.onSwitcherState(false);
                    }
                }
            });
        }
    }

    private void initItemList() {
        mItemContainer.removeAllViews();
        for (int i = 0; i < mItems.size(); i++) {
            mItemContainer.addView(getItemView(i));
        }
    }

    /**
     * Clears every row's highlight so only the tapped row ends up selected.
     */
    private void initItemListSelectToFalse(){
        if(mItemContainer.getChildCount() > 0){
            for(int i = 0; i <mItemContainer.getChildCount(); i++){
                View view = mItemContainer.getChildAt(i);
                view.setSelected(false);
            }
        }
    }

    private View getItemView(final int pos) {
        TextView textView = new TextView(mContext);
        textView.setTextAppearance(mContext, R.style.switcher_item_text_style);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Metrics.dp2px(mContext, 34)));
        textView.setSelected(pos == mCurrentSelection);
        textView.setGravity(Gravity.CENTER);
        textView.setText(mItems.get(pos).itemTitle);
        textView.setSingleLine();
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        textView.setOnClickListener(this);
        // The position tag is read back in onClick to identify the row.
        textView.setTag(pos);

        // An item without a usable icon keeps a text-only row.
        try {
            Drawable drawable = mContext.getResources().getDrawable(mItems.get(pos).itemImg);
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            textView.setCompoundDrawablePadding(Metrics.dp2px(mContext, 3));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return textView;
    }

    private void setSwitcherTxtSelected(boolean isSelected){
        mSwitcherTxt.setSelected(isSelected);
        Resources resources = mContext.getResources();
        Drawable drawable = resources.getDrawable(isSelected ? R.drawable.jv_switcher_open : R.drawable.jv_switcher_close);
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mSwitcherTxt.setCompoundDrawables(null, null, drawable, null);
    }

    public void updateSwitcherSelectPosition(int position) {
        // 更新当前选中
        if (mItems != null && position >= 0 && position < mItems.size()) {
            mCurrentSelection = position;

            if (mSwitcherTxt.getVisibility() == VISIBLE)
                mSwitcherTxt.setText(mItems.get(position).itemTitle);

            if (mSwitcherImg.getVisibility() == VISIBLE)
                mSwitcherImg.setImageResource(mItems.get(position).switcherImg);
        }
    }

    public void hidePopView() {
        // Also called from the dismiss listener, so it must stay harmless when the popup is
        // already gone.
        setSelected(false);
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Needs initialize to have run, so that popupWindow and anchor are set.
     */
    public void showPopView() {
        setSelected(true);
        if (popupWindow.isShowing()) {
            return;
        }

        int[] location = new int[2];
        getLocationOnScreen(location);
        int dx = location[0];
        // dx lines the popup up with the bar's screen x; dy is the anchor height, measured from
        // the window's top or bottom edge according to the gravity, so the popup clears the anchor
        // bar. Example: a 48 px bottom bar puts the popup's bottom 48 px above the screen's
        // bottom.
        int dy = anchor.getHeight();

        if (isAnchorBottom) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.START, dx, dy);
        } else {
            popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, dx, dy);
        }

        if (mSwitcherStateListener != null) {
            mSwitcherStateListener.onSwitcherState(true);
        }
    }

    /**
     * The arrow icon exists only in text mode, so image mode just records the state.
     */
    @Override public void setSelected(boolean selected) {
        super.setSelected(selected);

        if(mSwitcherTxt.getVisibility() == VISIBLE){
            setSwitcherTxtSelected(selected);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.jv_switcher_ll) {
            if (isSelected()) {
                hidePopView();
            } else {
                showPopView();
            }
        } else {
            // Any other clicked view must be a row TextView; anything else is ignored.
            if (!(view instanceof TextView)) {
                return;
            }

            TextView textView = (TextView) view;
            initItemListSelectToFalse();
            textView.setSelected(true);
            // The tag was set to the row position in getItemView.
            int pos = (int) view.getTag();
            updateSwitcherSelectPosition(pos);
            hidePopView();
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(pos, textView.getText().toString());
            }
        }
    }

    /**
     * Receives the chosen position and its title.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    /**
     * Receives true when the popup is shown and false when it is dismissed.
     */
    public interface OnSwitcherStateListener {
        void onSwitcherState(boolean isOpen);
    }
}
