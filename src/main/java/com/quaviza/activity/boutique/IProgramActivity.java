/*
 * Declares what a program screen exposes to helper code: its bottom-bar widgets for downloading,
 * buying, publishing, text entry and select-all, the PlayCostManage it uses, and a call that sets
 * up that bottom layout.
 */
package com.quaviza.activity.boutique;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaviza.emoji.EmojiEditText;
import com.quaviza.manager.PlayCostManage;

public interface IProgramActivity {
    RelativeLayout getBottomLayout();
    TextView getBtnCancelDownload();
    RelativeLayout getDownloadLayout();
    TextView getBtnDownload();
    CheckedTextView getBtPublish();
    EmojiEditText getEtContent();
    CheckBox getCheckSelectAll();
    TextView getBtnBuy();
    View getBuyLayout();
    PlayCostManage getPlayCostManage();

    void initBottomLayout();
}
