/*
 * Shows an exam list for a chosen exam category and keeps that choice per user in preferences
 * under a key built from `userId`. On start, a saved type of 0 opens a dialog that cannot be
 * dismissed by cancelling. Its negative button closes the screen and its positive button applies
 * the selected category. Otherwise the title is set from the saved category. In both cases a new
 * `ExaminationFragment` is loaded with the type as "searchtype". Tapping the title opens a
 * reusable popup grid of the same categories, and picking one applies it through
 * `setExaminationSearchType`.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.quaviza.adapter.ExaminationDialogAdapter;
import com.quaviza.adapter.ExaminationPopupAdapter;
import com.quaviza.db.ExaminationCategoryDbAdapter;
import com.quaviza.dialog.GridViewDialog;
import com.quaviza.entity.SchoolProjectEntity;
import com.quaviza.fragment.ExaminationFragment;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.ArrayList;

public class ExaminationActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView mTitleContent;
    private ArrayList<SchoolProjectEntity> examinationCateList;
    private ExaminationFragment examinationFragment;
    private ExaminationCategoryDbAdapter categoryDbAdapter;
    private PopupWindow pw;
    private ExaminationDialogAdapter examinationDialogAdapter;
    private int eSearchType;

    /**
     * Starts this screen with no extras; the category comes from preferences.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, ExaminationActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);
        mTitleContent = (TextView) findViewById(R.id.title_content);
        findViewById(R.id.title_content).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_goback).setOnClickListener(this::onViewClicked);
        findViewById(R.id.detail_menu).setOnClickListener(this::onViewClicked);
        findViewById(R.id.menu_search).setOnClickListener(this::onViewClicked);
        categoryDbAdapter = ExaminationCategoryDbAdapter.getInstance();
        // One list backs both the dialog and the popup, so a position from either indexes this
        // list.
        examinationCateList = categoryDbAdapter.getList();
        // 0 is the default when nothing is saved for this user and leads to the category dialog.
        eSearchType = SPUtil.get("examination_search_type_" + userId, 0);
        initView();
    }

    private void initView() {
        if (eSearchType == 0) {
            mTitleContent.setText("");
            // The dialog's buttons act only on a later tap. By then `setTabSelection` below has
            // created the fragment that `setExaminationSearchType` requires.
            showCheckStudyDialog();
        } else {
            SchoolProjectEntity entity = categoryDbAdapter.findEntityBySearchType(eSearchType);
            // A saved type with no matching category leaves the title unchanged.
            if (entity != null)
                mTitleContent.setText(entity.getTitle());
        }
        Bundle bundle = new Bundle();
        bundle.putInt("searchtype", eSearchType);
        setTabSelection(bundle);
    }

    private void showCheckStudyDialog() {
        examinationDialogAdapter = new ExaminationDialogAdapter(context, examinationCateList);
        new GridViewDialog(this).builder()
                .setTitle("选择考试类别")
                .setAdapter(examinationDialogAdapter)
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Applies the dialog's current selection; see `setExaminationSearchType` for
                // disabled categories.
                int position = examinationDialogAdapter.getSelectPosition();
                setExaminationSearchType(position);
            }
        }).setCancelable(false).show();
    }

    private void showCheckStudyPopup(View view) {
        // Built on first use and reused afterwards.
        if (pw == null) {
            View contentView = View.inflate(this, R.layout.check_examination_popup, null);
            initPopupWindow(contentView);
            // The last argument makes it focusable.
            pw = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // Semi-transparent background behind the dropdown.
            pw.setBackgroundDrawable(new ColorDrawable(0x70000000));
            pw.setAnimationStyle(R.style.contentPopupAnim);
            pw.setOutsideTouchable(false);
        }
        pw.showAsDropDown(view, 0, 0);
    }

    private void initPopupWindow(View contentView) {
        GridView gridView = contentView.findViewById(R.id.gridView);
        // Tapping the popup root dismisses it through `onClick`.
        contentView.findViewById(R.id.root_view).setOnClickListener(this);
        gridView.setAdapter(new ExaminationPopupAdapter(this, examinationCateList));
        gridView.setOnItemClickListener(this);
    }

    /**
     * Does nothing before the fragment exists. `eSearchType` is updated for any picked category,
     * but the title, fragment and saved preference change only when `getIs_enable()` is 1.
     * Exceptions, such as a position outside the list, are caught and printed.
     */
    private void setExaminationSearchType(int position) {
        try {
            if (examinationFragment != null) {
                SchoolProjectEntity entity = examinationCateList.get(position);
                eSearchType = entity.getSearchtype();
                if (entity.getIs_enable() == 1) {
                    mTitleContent.setText(entity.getTitle());
                    examinationFragment.setSearchType(entity.getSearchtype());
                    SPUtil.put("examination_search_type_" + userId, entity.getSearchtype());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call replaces the content with a new fragment carrying the given arguments.
     * `commitAllowingStateLoss` lets the commit go through even after the state has been saved.
     */
    public void setTabSelection(Bundle searchType) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        examinationFragment = new ExaminationFragment();
        examinationFragment.setArguments(searchType);
        transaction.replace(R.id.main_content, examinationFragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Only the popup root is registered with this listener, so any click here closes the popup.
     */
    @Override
    public void onClick(View view) {
        dismissPopup();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The popup is closed before the category is applied.
        dismissPopup();
        setExaminationSearchType(position);
    }

    /**
     * A null popup means it was never opened; errors from dismissing are caught and printed.
     */
    protected void dismissPopup() {
        try {
            if (pw != null) {
                pw.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.title_content:
                showCheckStudyPopup(view);
                break;
            case R.id.menu_search:
                HomeSearchActivity.Companion.launch(context);
                break;
            case R.id.detail_menu:
                // The detail menu is delegated to the fragment once it exists.
                if (examinationFragment != null) {
                    examinationFragment.showDetailMenu(view);
                }
                break;
        }
    }
}
