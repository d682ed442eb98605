/*
 * Shows a small popup above a given view with a word's meaning, looked up through DictManager.
 * showPop dismisses any current popup, then creates or reuses it, shows it with a loading
 * indicator and a blank meaning, and starts the lookup. When a result arrives, the meaning is
 * filled in and the indicator hidden. A null result closes the popup with a tip, an error is shown
 * as a toast, and tapping the popup closes it.
 */
package com.quaviza.widget;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.DictManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import rx.Subscriber;

public class SudokutWordPop {

    public SudokutWordPop(Activity activity) {
        this.activity = activity;
    }

    public Activity activity;
    private View view;
    private View pop_loding;
    private TextView tv_meaning;
    private PopupWindow selectSMSPopup;
    private View Point;

    /**
     * The anchor must be stored before createPop runs, because createPop reads it to position the
     * popup.
     */
    public void showPop(String word, View point) {
        disPop();
        this.Point = point;
        createPop(this.activity);
        findWord(word);
    }

    private void findWord(String word) {
        DictManager.getInstance().getWordBasic(word, new Subscriber<NewWordEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
            }

            @Override
            public void onNext(NewWordEntity newWordEntity) {
                postWordResult(newWordEntity);
            }
        });
    }

    /**
     * The views used here exist because showPop calls createPop before starting the lookup.
     */
    private void postWordResult(NewWordEntity data) {
        if (data == null) {
            disPop();
            ToastUtils.showTips(R.drawable.tips_cry, "该单词没有记录");
            return;
        }
        tv_meaning.setText(data.meaning);
        pop_loding.setVisibility(View.GONE);
    }

    public void disPop() {
        if (selectSMSPopup != null&&selectSMSPopup.isShowing()) {
            selectSMSPopup.dismiss();
        }
    }

    public void createPop(Context context) {
        // The view and the popup are built once and then reused; on each show, only the meaning,
        // the loading state and the position are reset.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.sudoku_word_pop_view, null);

            if (selectSMSPopup == null) {
                selectSMSPopup = new PopupWindow(view);
            }
            tv_meaning = (TextView) view.findViewById(R.id.tv_meaning);
            pop_loding =  view.findViewById(R.id.pop_loding);
            selectSMSPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            selectSMSPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disPop();
                }
            });
        }
        tv_meaning.setText("");
        pop_loding.setVisibility(View.VISIBLE);
        int[] loc = new int[2];
        Point.getLocationOnScreen(loc);
        // Places the popup's top-left at the anchor's screen x and 77dp above the anchor's top,
        // converted to pixels for the device density.
        int dp = DensityUtil.dip2px(context, 77f);
        selectSMSPopup.showAtLocation(Point, Gravity.NO_GRAVITY, loc[0], loc[1] - dp);
    }
}
