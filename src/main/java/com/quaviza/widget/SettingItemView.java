/*
 * A settings row with a left icon and a text label, inflated from a layout and configured from the
 * SettingItemView XML attributes. Each attribute is applied only when it is present and non-empty,
 * so otherwise the layout's defaults stand. Setters later change the icon, the text and the text
 * colour directly.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velviria.R;

/**
 * 设置页面的条目：左侧图标加文字
 */
public class SettingItemView extends RelativeLayout {

    public SettingItemView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private ImageView leftPic;
    private TextView contentText;

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.setting_item_view,this,true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        leftPic = (ImageView) findViewById(R.id.left_pic);
        contentText = (TextView) findViewById(R.id.content_text);
        // Attributes are read by their position in the styleable array: index 2 is the icon
        // resource, 1 is the text and 0 is the text size. A result of 0 from getResourceId means
        // the icon attribute is absent.
        int pic = typedArray.getResourceId(2,0);
        if (0!=pic) {
            leftPic.setImageResource(pic);
        }

        CharSequence content = typedArray.getText(1);

        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }

        // getDimensionPixelSize already returns pixels, hence COMPLEX_UNIT_PX, and a size of 0
        // counts as unset.
        int textSize = typedArray.getDimensionPixelSize(0, 0);
        if (0!=textSize) {
            contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        // The TypedArray is recycled only after the last attribute read.
        typedArray.recycle();
    }

    public void setText(CharSequence text){
        // Null is replaced by an empty string, so passing null clears the label.
        if (text == null) {
            text = "";
        }
        contentText.setText(text);
    }

    public void setImageResource(int res){
        leftPic.setImageResource(res);
    }
    public void setTextColor(int color){
        contentText.setTextColor(color);
    }
    public void setTextColor(ColorStateList colorStateList){
        contentText.setTextColor(colorStateList);
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
