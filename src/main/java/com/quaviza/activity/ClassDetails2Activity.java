/*
 * Shows the class whose number comes in the intent and lets the user join or leave it. getData
 * loads a ClassStatusDetailsEntity into a shared field, fills the labels and sets the button text
 * from status, where 0 means not joined; join clicks do nothing until that load succeeds. Joining
 * goes through a reusable dialog that collects a real name and optional student number before
 * joinClass runs, while leaving calls signOutClass. Each successful change updates the cached
 * status, relabels the button and posts a ClassEntity on EventBus as an add or delete action. All
 * three requests share one lazily created LoadingDialog.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.entity.BaseEntity;
import com.quaviza.entity.ClassEntity;
import com.quaviza.entity.ClassStatusDetailsEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 班级详情2（班级主页）
 */

public class ClassDetails2Activity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the class number, read by launch, getData, signOutClass, joinClass and
     * postEvent.
     */
    private static final String KEY_CLASS_ID = "classId";

    public static void launch(Context context, String classId) {
        // A null context or an empty class number starts nothing.
        if (context == null || TextUtils.isEmpty(classId)) return;
        Intent intent = new Intent(context, ClassDetails2Activity.class);
        intent.putExtra(KEY_CLASS_ID, classId);
        context.startActivity(intent);
    }

    ImageView titleGoback;
    CheckedTextView title_content;
    TextView classId;
    TextView class_mem_num;
    TextView teacher_name;
    TextView my_name;
    TextView my_class_sernum;
    Button btnJoin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_details2);
        initView();
        getData();
    }

    /**
     * Connects the back arrow, the teacher row and the join button to onClick.
     */
    private void initView() {
        titleGoback = findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        title_content = findViewById(R.id.title_content);
        teacher_name = findViewById(R.id.teacher_name);
        classId = findViewById(R.id.class_id);
        class_mem_num = findViewById(R.id.class_mem_num);

        my_name = findViewById(R.id.my_name);
        my_class_sernum = findViewById(R.id.my_class_sernum);
        btnJoin = findViewById(R.id.btn_join);
        findViewById(R.id.teacher_layout).setOnClickListener(this);
        btnJoin.setOnClickListener(this);
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // The class number goes from the intent extra straight into the class_num request field.
        jsonObject.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));

        JVolleyUtils.getInstance().send("teacher_getclassmsg", jsonObject, new RequestCallBack<ClassStatusDetailsEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is built on first use and then reused by the join and quit
                // requests.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetails2Activity.this);
                }
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<ClassStatusDetailsEntity> resultInfo) {
                // The cached entity is replaced only when the response has a result. A null
                // class_msg still updates status and the button but leaves the labels unchanged.
                if (resultInfo != null && resultInfo.result != null) {
                    classStatusDetailsEntity = resultInfo.result;
                    // The join button is enabled only once details have loaded.
                    btnJoin.setEnabled(true);
                    changeButtonStatus(resultInfo.result.status);
                    if (classStatusDetailsEntity.class_msg != null) {
                        ClassEntity entity = classStatusDetailsEntity.class_msg;
                        title_content.setText(entity.class_name);
                        classId.setText(entity.class_num);
                        teacher_name.setText(entity.teacher_name);
                        // The member count gets the 人 suffix, so 32 shows as 32人.
                        class_mem_num.setText(String.format("%s人", entity.student_count));
                        my_class_sernum.setText(entity.student_id);
                        my_name.setText(entity.real_name);
                    }
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
                // onFinish receives the success flag, but the dialog is dismissed either way.
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Null until getData succeeds. Its status is changed locally after a join or quit so the
     * button label follows without a reload.
     */
    ClassStatusDetailsEntity classStatusDetailsEntity;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.btn_join:
                // Clicks before details load are ignored. Status 0 opens the join dialog and any
                // other value leaves the class.
                if (classStatusDetailsEntity == null) return;
                if (classStatusDetailsEntity.status == 0) {
                    fillClassInfo();
                } else {
                    signOutClass();
                }
                break;
            case R.id.teacher_layout:
                // Opens a chat with the teacher's id and name, but only once class_msg has loaded.
                if (classStatusDetailsEntity != null && classStatusDetailsEntity.class_msg != null)
                    ChatActivity.launch(context, classStatusDetailsEntity.class_msg.teacher_id, classStatusDetailsEntity.class_msg.teacher_name);
                break;
        }
    }


    LoadingDialog loadingDialog;
    /**
     * Built once by fillClassInfo and shown again on later clicks, so its input fields keep their
     * contents.
     */
    private NiftyDialogBuilder dialog;
    EditText editTextName;
    EditText editTextClassId;

    /**
     * Because the dialog is built only once, its fields are prefilled from the loaded name and
     * student number only the first time. Later openings show whatever the fields last held.
     */
    private void fillClassInfo() {
        if (dialog == null) {
            final View v = View.inflate(context, R.layout.dialog_input_class_info, null);

            dialog = NiftyDialogBuilder.getInstance(ClassDetails2Activity.this);
            dialog
                    .withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(v, this);
            editTextName = v.findViewById(R.id.et_name);
            editTextClassId = v.findViewById(R.id.et_classId);

            if (classStatusDetailsEntity != null && classStatusDetailsEntity.class_msg != null) {
                editTextName.setText(classStatusDetailsEntity.class_msg.real_name);
                editTextClassId.setText(classStatusDetailsEntity.class_msg.student_id);
            }

            v.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears both fields so the next opening starts blank.
                    editTextName.setText("");
                    editTextClassId.setText("");
                    dialog.dismiss();
                }
            });
            v.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A name is required. The student number may be empty, and joinClass then
                    // leaves it out of the request.
                    if (editTextName != null && TextUtils.isEmpty(editTextName.getText())) {
                        showToast("请输入姓名!");
                        return;
                    }
                    dialog.dismiss();
                    joinClass();
                }
            });
        }
        if (dialog.isShowing())
            dialog.dismiss();
        dialog.show();
    }


    private void changeButtonStatus(int status) {
        // Status 0 labels the button as a join request, and any other value labels it as leaving.
        btnJoin.setText(status == 0 ? "申请加入" : "退出班级");
    }

    /**
     * 退出班级
     */
    private synchronized void signOutClass() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));
        JVolleyUtils.getInstance().send("teacher_quitclass", jsonObject, new RequestCallBack<ResStatus>() {
            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetails2Activity.this);
                }
                loadingDialog.showLoading("退出中...");
            }

            @Override
            public void onSuccess(ResponseInfo<ResStatus> resultInfo) {
                if (resultInfo != null && resultInfo.result != null) {
                    // Only a returned status of 1 counts as a successful quit. The local status
                    // then becomes 0 and a delete event is posted.
                    if (resultInfo.result.getStatus() == 1) {
                        classStatusDetailsEntity.status = 0;    //状态设置为未加入
                        changeButtonStatus(classStatusDetailsEntity.status);
                        postEvent(false);    //用于通知刚班级列表,移除某个班级
                    }
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a ClassEntity with the class number, plus teacher and class names when loaded, so
     * subscribers can add or remove the matching entry. isAdd true maps to ACTION_ADD and false to
     * ACTION_DEL.
     */
    private void postEvent(boolean isAdd) {
        ClassEntity classEntity = new ClassEntity();
        classEntity.class_num = getIntent().getStringExtra(KEY_CLASS_ID);
        if (classStatusDetailsEntity != null && classStatusDetailsEntity.class_msg != null) {
            classEntity.teacher_name = classStatusDetailsEntity.class_msg.teacher_name;
            classEntity.class_name = classStatusDetailsEntity.class_msg.class_name;
        }
        classEntity.setEventAction(isAdd ? BaseEntity.EventAction.ACTION_ADD : BaseEntity.EventAction.ACTION_DEL);
        EventBus.getDefault().post(classEntity);    //用于通知班级列表,增加或移除某个班级
    }

    private synchronized void joinClass() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));
        // The user name comes from BaseApplication, and real_name and student_id are added only
        // when their fields are non-empty.
        jsonObject.addProperty("user_name", BaseApplication.getInstance().userName);
        if (editTextName != null && !TextUtils.isEmpty(editTextName.getText()))
            jsonObject.addProperty("real_name", editTextName.getText().toString());
        if (editTextClassId != null && !TextUtils.isEmpty(editTextClassId.getText()))
            jsonObject.addProperty("student_id", editTextClassId.getText().toString());
        JVolleyUtils.getInstance().send("teacher_joinclass", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetails2Activity.this);
                }
                loadingDialog.showLoading("加入中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> resultInfo) {
                // Here any non-null result counts as success: status becomes 1, the button
                // switches to the leave label, and an add event is posted.
                if (resultInfo != null && resultInfo.result != null) {
                    classStatusDetailsEntity.status = 1;
                    changeButtonStatus(classStatusDetailsEntity.status);
                    postEvent(true);    //用于通知刚班级列表,增加某个班级
                }
            }

            @Override
            public void onFinish(boolean onSuccess) {
                super.onFinish(onSuccess);
                loadingDialog.dismiss();
            }
        });
    }
}
