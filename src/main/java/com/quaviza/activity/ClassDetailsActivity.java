/*
 * Shows the details of one class, fetched from the server by the class number passed in the launch
 * intent, and lets the user join or leave that class. onCreate binds the views and then requests
 * "teacher_getclassmsg". The response is kept in classStatusDetailsEntity, whose status sets both
 * the join button's label and what a tap on it does. Status 0 opens a dialog that asks for a name
 * and an optional student id before sending "teacher_joinclass"; any other status sends
 * "teacher_quitclass". After a join or quit succeeds, the local status is flipped and a
 * ClassEntity is posted on the default EventBus with an add or delete action.
 */
package com.quaviza.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

public class ClassDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Extra key for the class number. getData, signOutClass, joinClass and postEvent all read the
     * class number from this extra rather than from the fetched data.
     */
    private static final String KEY_CLASS_ID = "classId";
    ImageView titleGoback;
    TextView className;
    TextView classId;
    TextView schoolName;
    Button btnJoin;

    EditText editTextName;
    EditText editTextClassId;

    LoadingDialog loadingDialog;
    private NiftyDialogBuilder dialog;
    /**
     * Stays null until getData's response arrives, and onClick ignores the join button until then.
     * Status 0 means the user has not joined.
     */
    ClassStatusDetailsEntity classStatusDetailsEntity;

    public static void launch(Context ctx, String classId) {
        // Returns without starting anything when there is no context or the class number is null
        // or empty, so the activity only opens with the extra it needs.
        if (ctx == null || TextUtils.isEmpty(classId))
            return;
        Intent intent = new Intent(ctx, ClassDetailsActivity.class);
        intent.putExtra(KEY_CLASS_ID, classId);
        ctx.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_details);
        initView();
        // initView must run first, because the response callback writes into the views it binds.
        getData();
    }

    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));
        JVolleyUtils.getInstance().send("teacher_getclassmsg", object,
                new RequestCallBack<ClassStatusDetailsEntity>() {
            @Override
            public void onStart() {
                super.onStart();
                // The loading dialog is created lazily here and in the other two requests, so
                // whichever request starts first creates it and the later ones reuse it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetailsActivity.this);
                }
                loadingDialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<ClassStatusDetailsEntity> responseInfo) {
                if (responseInfo != null && responseInfo.result != null) {
                    classStatusDetailsEntity = responseInfo.result;
                    // The join button is enabled only here, once details exist to act on.
                    btnJoin.setEnabled(true);
                    // The label is set from status before the class_msg check, so it updates even
                    // when the class fields are missing.
                    changeButtonStatus(responseInfo.result.status);
                    if (classStatusDetailsEntity.class_msg != null) {
                        ClassEntity entity = classStatusDetailsEntity.class_msg;
                        className.setText(entity.class_name);
                        classId.setText(entity.class_num);
                        schoolName.setText(entity.organization);
                    }
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                loadingDialog.dismiss();
            }
        });

    }

    private void initView() {
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);

        className = (TextView) findViewById(R.id.class_name);
        classId = (TextView) findViewById(R.id.class_id);
        schoolName = (TextView) findViewById(R.id.school_name);

        btnJoin = (Button) findViewById(R.id.btn_join);
        btnJoin.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_join:
                if (classStatusDetailsEntity == null) {
                    return;
                }
                // Status 0 opens the join dialog; any other value, such as the 1 set by joinClass,
                // sends the quit request.
                if (classStatusDetailsEntity.status == 0) {
                    fillClassInfo();
                } else {
                    signOutClass();
                }
                break;
            case R.id.title_goback:
                finish();
                break;

        }
    }

    private void fillClassInfo() {
        // The dialog and its fields are built once and cached. Later taps only show it again, so
        // the text in the fields carries over unless Cancel cleared it.
        if (dialog == null) {
            View view = View.inflate(context, R.layout.dialog_input_class_info, null);
            dialog = NiftyDialogBuilder.getInstance(this);
            dialog.withTitle(null).withMessage(null)
                  .isCancelableOnTouchOutside(true).withDuration(500).withEffect(Effectstype.SlideBottom)
                  .setCustomView(view, ClassDetailsActivity.this);

            editTextName = view.findViewById(R.id.et_name);
            editTextClassId = view.findViewById(R.id.et_classId);

            view.findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel clears both fields so the next opening starts empty. OK does not
                    // clear them.
                    editTextName.setText("");
                    editTextClassId.setText("");
                    dialog.dismiss();
                }
            });
            view.findViewById(R.id.bt_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the name is required; the student id field may stay empty.
                    if (editTextName != null && TextUtils.isEmpty(editTextName.getText())) {
                        showToast("请输入姓名!");
                        return ;
                    }
                    // The dialog is dismissed before joinClass, which still reads both fields
                    // because their text is left in place.
                    dialog.dismiss();
                    joinClass();
                }
            });

        }
        // If the dialog is already showing, it is dismissed first so that show() starts it fresh.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog.show();

    }

    private void changeButtonStatus(int status) {
        // Status 0 gives the join label and any other status gives the quit label, matching the
        // branch in onClick.
        btnJoin.setText(status == 0 ? "申请加入" : "退出班级");
    }

    private synchronized void signOutClass() {
        JsonObject object = new JsonObject();
        object.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));
        JVolleyUtils.getInstance().send("teacher_quitclass", object, new RequestCallBack<ResStatus>() {
            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetailsActivity.this);
                }
                loadingDialog.showLoading("退出中...");
            }

            @Override
            public void onSuccess(ResponseInfo<ResStatus> responseInfo) {
                if (responseInfo == null || responseInfo.result == null)
                    return;
                // Only status 1 counts as a successful quit. The local status is then reset to 0
                // so the next tap opens the join dialog, and a delete event is posted.
                if (responseInfo.result.getStatus() == 1) {
                    classStatusDetailsEntity.status = 0;
                    changeButtonStatus(classStatusDetailsEntity.status);
                    postEvent(false);
                }
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Subscribers receive a ClassEntity that holds the intent's class number, plus the teacher and
     * class names when class_msg was fetched. The action is ACTION_ADD when add is true and
     * ACTION_DEL otherwise.
     */
    private void postEvent(boolean add) {
        ClassEntity classEntity = new ClassEntity();
        classEntity.class_num = getIntent().getStringExtra(KEY_CLASS_ID);
        if (classStatusDetailsEntity != null && classStatusDetailsEntity.class_msg != null) {
            classEntity.teacher_name = classStatusDetailsEntity.class_msg.teacher_name;
            classEntity.class_name = classStatusDetailsEntity.class_msg.class_name;
        }
        classEntity.setEventAction(add ? BaseEntity.EventAction.ACTION_ADD : BaseEntity.EventAction.ACTION_DEL);
        EventBus.getDefault().post(classEntity);
    }

    private synchronized void joinClass() {
        JsonObject object = new JsonObject();
        object.addProperty("class_num", getIntent().getStringExtra(KEY_CLASS_ID));
        object.addProperty("user_name", BaseApplication.getInstance().userName);
        // real_name and student_id are added only when their fields hold text, so an empty student
        // id field sends no student_id key at all.
        if (editTextName != null && !TextUtils.isEmpty(editTextName.getText())) {
            object.addProperty("real_name", editTextName.getText().toString());
        }
        if (editTextClassId != null && !TextUtils.isEmpty(editTextClassId.getText())) {
            object.addProperty("student_id", editTextClassId.getText().toString());
        }
        JVolleyUtils.getInstance()
                    .send("teacher_joinclass", object, new RequestCallBack<JsonElement>() {
            @Override
            public void onStart() {
                super.onStart();
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(ClassDetailsActivity.this);
                }
                loadingDialog.showLoading("加入中...");
            }

            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
                if (responseInfo == null || responseInfo.result == null)
                    return;
                // Any non-null result is treated as joined. Status becomes 1, so the next tap
                // sends the quit request, and an add event is posted.
                classStatusDetailsEntity.status = 1;
                changeButtonStatus(classStatusDetailsEntity.status);
                postEvent(true);
            }

            @Override
            public void onFinish(boolean isSuccess) {
                super.onFinish(isSuccess);
                loadingDialog.dismiss();
            }
        });
    }
}
