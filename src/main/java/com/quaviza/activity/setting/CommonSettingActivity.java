/*
 * Presents interface settings: a picture-hiding switch stored through SPUtil, a dark-theme switch
 * seeded from DarkModeManager, a font-size picker and a skin picker. onCreate binds the views and
 * click routing, then initToggle registers this activity as listener of both switches and sets
 * their starting states without animation. Toggling a switch reaches onToggle, which either stores
 * the picture flag or calls changeTheme. The font-size list and its adapter are built on the first
 * dialog open and reused on later opens.
 */
package com.quaviza.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.dialog.SkinDialogManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.util.ArrayList;
import java.util.Arrays;

public class CommonSettingActivity extends BaseActivity implements ToggleButton.OnToggleChanged {

    /**
     * Backs the font-size dialog and stays empty until showTextSizeSelectDialog first runs; dialog
     * row i maps directly to list.get(i).
     */
    ArrayList<TextSizeEntity> list = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter;
    TextView titleContent;
    ToggleButton toggleGoneImage;
    ToggleButton toggleTheme;
    /**
     * Reassigned each time showTextSizeSelectDialog opens a dialog, so onClickListener dismisses
     * the most recently shown font-size dialog.
     */
    private AlertDialog alertDialog;
    /**
     * Shared by every font-size dialog; because ids run from 3 down to 0 in list order, tapping
     * row 1 ("大") stores textSizeId 2 in PlayerConfig.
     */
    private DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int i) {
            alertDialog.dismiss();
            TextSizeEntity entity = list.get(i);
            PlayerConfig.getInstance().setTextSizeId(entity.textSizeId);
        }
    };
    private SizeAdapter sizeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_setting);
        titleContent = findViewById(R.id.title_content);
        toggleGoneImage = findViewById(R.id.toggle_gone_image);
        toggleTheme = findViewById(R.id.toggle_theme);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        findViewById(R.id.item_font_size).setOnClickListener(this::onClick);
        findViewById(R.id.item_theme).setOnClickListener(this::onClick);
        titleContent.setText("界面设置");
        String[] skins = new String[]{"日间模式(默认)", "蓝色", "黑色", "灰色"};
        arrayAdapter = new ArrayAdapter<>(this, R.layout.item_text_size_select, R.id.text_content, Arrays.asList(skins));
        initToggle();
    }

    private void initToggle() {
        toggleGoneImage.setOnToggleChanged(this);
        toggleTheme.setOnToggleChanged(this);
        // The picture-hiding flag reads as true when nothing has been stored yet.
        toggleGoneImage.setToggleNoAnim(SPUtil.get("setting_hide_picture", true));
        // Only the DARK mode shows the switch as on; any other mode shows it off.
        toggleTheme.setToggleNoAnim(DarkModeManager.INSTANCE.getCurrentMode() == DarkModeManager.DarkMode.DARK);
    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, CommonSettingActivity.class));
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_font_size) {
            showTextSizeSelectDialog();
        } else if (id == R.id.item_theme) {
            // Rows 1 to 3 close the dialog with no effect in this listener.
            SkinDialogManager.getAlertDialog(this).setTitle("选择皮肤样式").setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the default (day) skin switches the dark theme off
                    if (which == 0) {
                        toggleTheme.setToggleOff();
                    }
                }
            }).show();
        } else if (id == R.id.title_goback) {
            this.finish();
        }
    }

    @Override
    public void onToggle(ToggleButton toggleButton, boolean open) {
        // The two switch fields are compared by identity to decide which setting changed; any
        // other ToggleButton is ignored.
        if (toggleButton == toggleGoneImage) {
            SPUtil.put("setting_hide_picture", open);
        } else if (toggleButton == toggleTheme) {
            changeTheme();
        }

    }

    /**
     * Entries go from largest to smallest, so dialog position and textSizeId differ: position 0
     * holds id 3 and position 3 holds id 0.
     */
    private void initList() {
        list.add(new TextSizeEntity("加大", 3));
        list.add(new TextSizeEntity("大", 2));
        list.add(new TextSizeEntity("中", 1));
        list.add(new TextSizeEntity("小", 0));
    }

    public void showTextSizeSelectDialog() {
        // The empty check stops initList from appending a second set of four entries on later
        // opens and keeps the adapter from being rebuilt.
        if (list.size() == 0) {
            initList();
            sizeAdapter = new SizeAdapter(this, list);
        }
        alertDialog = SkinDialogManager.getAlertDialog(this)
                .setAdapter(sizeAdapter, onClickListener).setTitle("请选择字体大小").show();
    }

    /**
     * Pairs the label shown in a dialog row with the numeric size id passed to PlayerConfig.
     */
    class TextSizeEntity {
        TextSizeEntity(String content, int textSizeId) {
            this.content = content;
            this.textSizeId = textSizeId;
        }

        String content;
        int textSizeId;
    }

    private class SizeAdapter extends MyBaseAdapter<TextSizeEntity> {
        private final Resources resources = getResources();


        SizeAdapter(Context context, ArrayList<TextSizeEntity> mData) {
            super(context, mData);
        }

        @Override
        protected int getLayoutId() {
            return R.layout.item_text_size_select;
        }

        /**
         * Only the label is bound to the row; textSizeId is read when the row is clicked, not
         * displayed.
         */
        @Override
        protected void bindView(View convertView, TextSizeEntity item, int position) {
            ((TextView) ViewHolder.get(convertView, R.id.text_content)).setText(item.content);
        }
    }
}
