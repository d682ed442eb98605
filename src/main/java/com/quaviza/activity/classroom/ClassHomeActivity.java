/*
 * Class home page built from a ClassEntity passed by launch. The title shows the class name and
 * number, with everything from "(" onwards drawn at 14dp. Each tile opens a ranking, homework,
 * classmates or edit screen keyed by the entity's class_num. Share fills an AppShareEntity for
 * ShareDialog. Exit asks for confirmation, then posts "teacher_quitclass". On success the entity
 * is posted to EventBus tagged ACTION_DEL and the screen finishes.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ShareDialog;
import com.quaviza.entity.AppShareEntity;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ClassEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级主页
 */
public class ClassHomeActivity extends BaseActivity {
    TextView titleContent;
    TextView tvClassmatesNum;
    private ClassEntity classEntity;

    /**
     * The parameter is typed Parcelable, but onCreate reads it back as a ClassEntity, so callers
     * must pass a ClassEntity.
     */
    public static void launch(Context context, Parcelable classEntity) {
        Intent intent = new Intent(context, ClassHomeActivity.class);
        intent.putExtra("classEntity", classEntity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_home);
        findViewById(R.id.exit_class).setOnClickListener(this::onClick);
        findViewById(R.id.share_class).setOnClickListener(this::onClick);
        findViewById(R.id.ll_rank_sign).setOnClickListener(this::onClick);
        findViewById(R.id.ll_rank_exam).setOnClickListener(this::onClick);
        findViewById(R.id.ll_rank_course).setOnClickListener(this::onClick);
        findViewById(R.id.ll_rank_word).setOnClickListener(this::onClick);
        findViewById(R.id.ll_operation).setOnClickListener(this::onClick);
        findViewById(R.id.ll_classmates).setOnClickListener(this::onClick);
        findViewById(R.id.menu_edit).setOnClickListener(this::onClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        titleContent = (TextView) findViewById(R.id.title_content);
        tvClassmatesNum = (TextView) findViewById(R.id.tv_classmates_num);
        // The extra is required: if it is absent this returns null and the format on the next line
        // throws NullPointerException.
        classEntity = getIntent().getParcelableExtra("classEntity");
        String title = String.format("%s(班号:%s)", classEntity.class_name, classEntity.class_num);
        // Example: name "A" and number "123" put "(" at index 1, so characters 1 to the end get
        // 14dp. indexOf finds the first "(", so a class name that itself contains "(" moves the
        // start earlier.
        titleContent.setText(SpannableUtils.setTextSize(title, title.indexOf("("), title.length(), DensityUtil.dip2px(this, 14)));
    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_class:
                // exitClass runs only from the positive button; the negative button has no
                // listener.
                new AlertDialog(this).builder().setMsg("确认退出班级吗？")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                exitClass();
                            }
                        }).show();
                break;
            case R.id.share_class:
                shareClass();
                break;
            case R.id.ll_rank_sign:
                CheckInRankActivity.launch(this,classEntity.class_num);
                break;
            case R.id.ll_rank_exam:
                break;
            case R.id.ll_rank_course:
                CourseRankActivity.launch(this,classEntity.class_num);
                break;
            case R.id.ll_rank_word:
                ReciteWordsRankActivity.launch(this, classEntity.class_num);
                break;
            case R.id.ll_operation:
                ClassOperationActivity.launch(this, classEntity.class_num);
                break;
            case R.id.ll_classmates:
                ClassmatesActivity.launch(this, classEntity.class_num);
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.menu_edit:
                EditClassInfoActivity.launch(this,classEntity.class_name,classEntity.class_num);
                break;
        }
    }


    /**
     * 分享
     */
    public void shareClass() {
        AppShareEntity appShareEntity = new AppShareEntity();
        appShareEntity.title = "同学们，快加入我的班级吧";
        // The description is a single-element array holding the class name and number.
        appShareEntity.description = new String[]{String.format("【%s】班号:%s,完成老师布置的作业", classEntity.class_name, classEntity.class_num)};
        appShareEntity.url = "http://a.app.qq.com/o/simple.jsp?pkgname=com.velviria";
        new ShareDialog(this).setShareType(-1).setAppShareEntity(appShareEntity).show();
    }

    private void exitClass() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", classEntity.class_num);
        // There is no onFailure override, so a failed request falls to RequestCallBack's default
        // handling and the screen stays open.
        JVolleyUtils.getInstance().send("teacher_quitclass", jsonObject, new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(ResponseInfo<JsonObject> responseInfo) {
                showToast("退出成功");
                exitClassFinish();
            }
        });
    }
    public void exitClassFinish() {
        // Tagging the entity with ACTION_DEL before posting lets EventBus subscribers tell a
        // departure apart from other actions carried by the same entity type.
        classEntity.setEventAction(BaseEntity.EventAction.ACTION_DEL);
        EventBus.getDefault().post(classEntity);
        finish();
    }
}
