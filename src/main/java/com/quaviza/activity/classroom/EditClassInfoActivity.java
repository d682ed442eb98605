/*
 * Shows and edits the current user's student id and real name within one class, and lets the user
 * leave that class. onCreate reads the class name and number from the intent and loads the current
 * values through "teacher_getclassmsg". Tapping a row opens a shared EditDialog. Its confirm
 * action stores which field changed and the new text in currentEditPosition and currentEditInfo,
 * then calls setStudentInfo, whose success callback copies that stored text into the matching
 * label. Leaving asks for confirmation, calls "teacher_quitclass", finishes this screen and
 * notifies a live ClassHomeActivity.
 */
package com.quaviza.activity.classroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.classroom.entity.ClassInfo;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.EditDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.velviria.R;

public class EditClassInfoActivity extends BaseActivity {
    TextView tvTitleContent;
    TextView tvStudentNum;
    TextView tvUserName;

    private String classNum;
    private EditDialog editDialog;

    /**
     * The class name becomes the title, and the class number keys every request made by this
     * screen.
     */
    public static void launch(Context context, String className, String classNum) {
        Intent i = new Intent(context, EditClassInfoActivity.class);
        i.putExtra("class_name", className);
        i.putExtra("class_num", classNum);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_class_info);
        tvTitleContent = (TextView) findViewById(R.id.title_content);
        tvStudentNum = (TextView) findViewById(R.id.tv_student_num);
        tvUserName = (TextView) findViewById(R.id.tv_user_name);
        // All four clickable views route through onClick, which switches on the view id.
        findViewById(R.id.bt_out_class).setOnClickListener(this::onClick);
        findViewById(R.id.ll_student_name).setOnClickListener(this::onClick);
        findViewById(R.id.ll_student_id).setOnClickListener(this::onClick);
        findViewById(R.id.title_goback).setOnClickListener(this::onClick);
        tvTitleContent.setText(getIntent().getStringExtra("class_name"));
        classNum = getIntent().getStringExtra("class_num");
        getClassInfo();
    }

    private void getClassInfo() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", classNum);
        JVolleyUtils.getInstance().send("teacher_getclassmsg", jsonObject, new RequestCallBack<ClassInfo>() {
            @Override
            public void onSuccess(final ResponseInfo<ClassInfo> responseInfo) {
                // A null result or a missing classMsg leaves both labels as they were laid out.
                if (responseInfo.result == null || responseInfo.result.classMsg == null) return;
                tvStudentNum.setText(responseInfo.result.classMsg.student_id);
                tvUserName.setText(responseInfo.result.classMsg.real_name);
            }

            @Override
            public void onStart() {
                // The progress dialog opens when the request starts and closes in onFinish,
                // whatever the outcome.
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.title_goback:
                finish();
                break;
            case R.id.bt_out_class:
                // exitClass runs only from this dialog's positive button. The negative button has
                // no listener.
                new AlertDialog(this).builder()
                        .setMsg("确认退出班级吗？")
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                exitClass();
                            }
                        })
                        .show();
                break;
            case R.id.ll_student_name:
                // One EditDialog is created lazily and reused for both the name and the id edits.
                // Each use therefore resets the title, the text and the input type before showing.
                if (editDialog == null) {
                    editDialog = new EditDialog(this);
                }
                editDialog.setTitle("请输入您的真实姓名")
                        .setEditText("")
                        .setEditInputType(InputType.TYPE_CLASS_TEXT)
                        .setNegativeButton("", null)
                        .setPositiveButton("", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String text = editDialog.getEditText();
                                // Empty input shows a toast and returns before any state changes
                                // or any request is sent.
                                if (TextUtils.isEmpty(text)) {
                                    showToast("请输入正确的姓名");
                                    return;
                                }
                                // 1 marks a name edit. setStudentInfo's success callback reads
                                // this value to pick which label to update.
                                currentEditPosition=1;
                                currentEditInfo = text;
                                JsonObject studentMsgJson = new JsonObject();
                                studentMsgJson.addProperty("real_name", text);
                                setStudentInfo(studentMsgJson);
                            }
                        })
                        .show();
                break;
            case R.id.ll_student_id:
                if (editDialog == null) {
                    editDialog = new EditDialog(this);
                }
                editDialog.setTitle("请输入您的学号")
                        .setEditText("")
                        .setEditInputType(InputType.TYPE_CLASS_NUMBER)
                        .setNegativeButton("", null)
                        .setPositiveButton("", view1 -> {
                            String text = editDialog.getEditText();
                            if (TextUtils.isEmpty(text)) {
                                showToast("请输入正确的学号");
                                return;
                            }
                            // 0 marks a student id edit.
                            currentEditPosition = 0;
                            currentEditInfo = text;
                            JsonObject studentMsgJson = new JsonObject();
                            studentMsgJson.addProperty("student_id", text);
                            setStudentInfo(studentMsgJson);
                        })
                        .show();
                break;
        }
    }

    private void exitClass() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", classNum);
        JVolleyUtils.getInstance().send("teacher_quitclass", jsonObject, new RequestCallBack<JsonObject>() {
            @Override
            public void onSuccess(final ResponseInfo<JsonObject> responseInfo) {
                // On success this screen finishes. If AppManager still holds a ClassHomeActivity
                // that is not finishing, its exitClassFinish is called. Failures get no handling
                // here.
                showToast("退出成功");
                finish();
                ClassHomeActivity classHomeActivity = AppManager.getActivity(ClassHomeActivity.class);
                if (classHomeActivity != null && !classHomeActivity.isFinishing()) {
                    classHomeActivity.exitClassFinish();
                }
            }
        });
    }

    /**
     * These fields hold the last submitted edit. currentEditPosition is -1 before any edit, 0 for
     * the student id and 1 for the real name, and currentEditInfo holds the submitted text.
     */
    private String currentEditInfo;
    private int currentEditPosition = -1;

    /**
     * Sends class_num together with a student_msg object that contains only the changed field, for
     * example {"class_num": …, "student_msg": {"real_name": "…"}}.
     */
    private void setStudentInfo(JsonObject studentMsgJson) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("class_num", classNum);
        jsonObject.add("student_msg", studentMsgJson);
        JVolleyUtils.getInstance().send("teacher_setstudentmsg", jsonObject, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(final ResponseInfo<JsonElement> responseInfo) {
                // A label changes only after the server accepts the edit, and it uses the stored
                // text. With a position of -1, neither label changes.
                if(currentEditPosition==0){
                    tvStudentNum.setText(currentEditInfo);
                }else if(currentEditPosition==1){
                    tvUserName.setText(currentEditInfo);
                }
            }

            @Override
            public void onStart() {
                showProgressDialog();
            }

            @Override
            public void onFinish(boolean isSuccess) {
                closeProgressDialog();
            }
        });
    }

}
