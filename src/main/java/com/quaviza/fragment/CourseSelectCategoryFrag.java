package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.GridView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.FragmentContainerActivity;
import com.quaviza.activity.SchoolProjectPracticeActivity;
import com.quaviza.adapter.CourseCategoryAdapter;
import com.quaviza.entity.CourseCategoryEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.utils.JsonUtils;
import com.quaviza.utils.SPUtil;
import com.velviria.R;

import java.util.List;

/**
 * 选择口语类型等级
 */
public class CourseSelectCategoryFrag extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    public static final String KEY_CHECHED_LEVEL = "checked_level";

    /**
     * 默认不选中
     */
    public static final int DEFAULT_CHECHED_LEVEL = -1;
    private View rootView;
    private static final String KEY_SEARCHTYPE = "searchtype";
    private static final String KEY_TITLE = "searchTitle";
    private GridView gridView;
    private Button btnOk;
    private Activity context;
    private CourseCategoryAdapter adapter;

    /**
     * 判断本地是否选择难度口语
     */
    public static boolean checkSelected(int searchtype) {
        // Each search type keeps its own stored level under the key prefix plus the type number;
        // -1 means no level has been stored for that type.
        return SPUtil.get(KEY_CHECHED_LEVEL + searchtype, DEFAULT_CHECHED_LEVEL) != DEFAULT_CHECHED_LEVEL;
    }

    public static int getCheckedLevel(int searchtype) {
        return SPUtil.get(KEY_CHECHED_LEVEL + searchtype, DEFAULT_CHECHED_LEVEL);
    }

    public static Bundle generateBundle(int searchtype, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SEARCHTYPE, searchtype);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    public static void launch(Context context, int searchtype, String title) {
        Bundle bundle = generateBundle(searchtype, title);
        // With FLAG_ACTIVITY_NO_HISTORY the container activity is not kept in the back stack, so
        // leaving it for the practice screen means back does not return here.
        int[] frags = new int[]{Intent.FLAG_ACTIVITY_NO_HISTORY};
        FragmentContainerActivity.launch(context, CourseSelectCategoryFrag.class, bundle, frags);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached and reused. It is detached from any old parent before being
        // returned, because a view that still has a parent cannot be attached again.
        if (rootView == null) {
            context = getActivity();
            rootView = View.inflate(context, R.layout.fragment_course_select_category, null);
        }
        ViewGroup mViewGroup = (ViewGroup) rootView.getParent();
        if (mViewGroup != null) {
            mViewGroup.removeView(rootView);
        }
        // These run on every onCreateView call, so the adapter and listeners are rebuilt and the
        // levels are fetched again.
        initView();
        getData();
        return rootView;
    }

    private void initView() {
        rootView.findViewById(R.id.title_goback).setOnClickListener(this);
        ((CheckedTextView) rootView.findViewById(R.id.title_content))
                .setText("选择" + getArguments().getString(KEY_TITLE, "") + "难度");
        gridView = (GridView) rootView.findViewById(R.id.gridView);
        adapter = new CourseCategoryAdapter();
        gridView.setAdapter(adapter);
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gridView.setOnItemClickListener(this);

        btnOk = (Button) rootView.findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        // The OK button stays hidden until the request finishes, whether it succeeds or fails, so
        // it cannot be pressed before the list is loaded.
        btnOk.setVisibility(View.INVISIBLE);
    }

    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("key", getArguments().getInt(KEY_SEARCHTYPE, 0));
        JVolleyUtils.getInstance().send("v9_news_getclasslevel", object, new RequestCallBack<JsonElement>() {

            @Override
            public void onSuccess(ResponseInfo<JsonElement> paramResponseInfo) {
                if (paramResponseInfo != null) {
                    // String concatenation turns a null result into the text "null". Parse errors
                    // are swallowed below, leaving the grid empty.
                    parseData(paramResponseInfo.result + "");
                }
            }

            @Override
            public void onFinish(boolean success) {
                super.onFinish(success);
                btnOk.setVisibility(View.VISIBLE);
            }

        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);

    }

    private void parseData(String data) {
        try {
            List<CourseCategoryEntity> array = JsonUtils.GsonToList(data, CourseCategoryEntity.class);
            if (array != null) {
                adapter.bindData(true, array);
                // This is a probe that only has the stored level set. indexOf finds it only if
                // equals treats entries with the same level as equal, so the saved choice is
                // re-checked only when that level is in the list.
                CourseCategoryEntity cce = new CourseCategoryEntity();
                cce.setLevel(getCheckedLevel(getArguments().getInt(KEY_SEARCHTYPE, 0)));
                int pos = array.indexOf(cce);
                if (pos >= 0) {
                    gridView.setItemChecked(pos, true);
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                context.finish();
                break;
            case R.id.btn_ok:
                // With nothing checked the position is -1. Saving and launching happen only if the
                // adapter returns an entity for that position.
                CourseCategoryEntity entity = adapter.getData(gridView.getCheckedItemPosition());
                if (entity != null) {
                    // The level is stored locally before the upload, so checkSelected becomes true
                    // even if the upload fails. The upload's result is ignored.
                    SPUtil.put(KEY_CHECHED_LEVEL + getArguments().getInt(KEY_SEARCHTYPE, 0), entity.getLevel());
                    SchoolProjectPracticeActivity.launch(context, getArguments().getInt(KEY_SEARCHTYPE, 0), getArguments().getString(KEY_TITLE, ""));
                    saveToServer(entity.getTitle(), entity.getLevel());
                }
                break;
        }
    }

    /**
     * 上传所选的难度
     */
    private void saveToServer(String title, int level) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("title", title);
        jsonObject.addProperty("level", level);
        JVolleyUtils.getInstance().send("v9_news_setuserclasslevel", jsonObject, new RequestCallBack<Object>() {

            @Override
            public void onSuccess(ResponseInfo<Object> paramResponseInfo) {
            }

        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid is redrawn so that the single new choice is shown.
        gridView.setItemChecked(position, true);
        adapter.notifyDataSetChanged();
    }

}
