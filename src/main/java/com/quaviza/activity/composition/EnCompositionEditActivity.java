/*
 * Lets the user edit an English composition, set a grade and title, and submit it for automatic
 * scoring. Submitting first checks that the text is not empty and holds 40 to 500 word tokens. For
 * non-VIP users it then reads a stored count of past scorings and, at 5 or more, shows a tip
 * dialog instead of submitting. The scoring report goes to commit, which wraps it with time, image
 * name, score, grade and title, uploads it through UpdatePictureManager and opens
 * EnCompositionHomeActivity with the returned id and result as JSON.
 */
package com.quaviza.activity.composition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.BaseActivity;
import com.quaviza.activity.composition.dialog.CompositionTypeDialog;
import com.quaviza.activity.composition.dialog.PhotoTipDialog;
import com.quaviza.activity.composition.entity.CompositionCorrectingReport;
import com.quaviza.activity.composition.entity.EnCommitResult;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SentenceUtils;
import com.quaviza.utils.StatusBarUtil;
import com.quaviza.utils.SystemUtils;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;
import com.velviria.databinding.ActivityEnCompositionEditBinding;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.List;

public class EnCompositionEditActivity extends BaseActivity {
    private ActivityEnCompositionEditBinding binding;
    private String content;
    private EnCommitResult enCommitResult;
    private String imageFile;

    /**
     * Both extras are read back in onCreate: content fills the editor and imageFile becomes the
     * image name of the commit result.
     */
    public static void launch(Context context, String content, String imageFile) {
        Intent intent = new Intent(context, EnCompositionEditActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("imageFile", imageFile);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);
        binding = ActivityEnCompositionEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commit.setOnClickListener(this::onViewClicked);
        binding.backBtn.setOnClickListener(this::onViewClicked);
        content = getIntent().getStringExtra("content");
        imageFile = getIntent().getStringExtra("imageFile");
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "font/merriweather-regular.ttf");
        binding.contentView.setTypeface(typeface);

        binding.contentView.setText(content);
        binding.contentView.requestFocus();

        // The request and commit read the grade through getSavedGrade, not from this label.
        binding.tvType.setText(CompositionTypeDialog.Companion.getSavedGradeName());
        binding.tvType.setOnClickListener(view -> new CompositionTypeDialog(this, entity -> {
            binding.tvType.setText(entity.getTitle());
            // The callback is a Kotlin function type, so the Java lambda has to return a value and
            // returns null.
            return null;
        }).show());
        binding.tvFinish.setOnClickListener(view -> {
            SystemUtils.hideSoftKeyBoard(this);
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                this.finish();
                return;
            case R.id.commit:
                getTencentCorrectTextResult();
                return;
            default:
        }
    }

    private void getTencentCorrectTextResult() {
        Editable edit = binding.contentView.getText();
        if (edit == null) return;
        final String contentText = edit.toString();
        if (TextUtils.isEmpty(contentText)) {
            showToast("提交作文不能为空");
            return;
        }
        // The pattern takes a run of letters, digits or $, then at most one joining mark and at
        // most one more letter or digit. So "don't" counts as one token, while "we're" splits into
        // "we'r" and "e", two tokens.
        List<?> list = SentenceUtils.getSplitWords(contentText, "[A-Za-z0-9$]+[\\\\.'’:|-]?[A-Za-z0-9]?");
        // The accepted range is 40 to 500 tokens inclusive; for example, 39 or 501 tokens stop
        // here with a toast that shows the count.
        if (list.size() < 40) {
            ToastUtils.showLongToast("作文词数过少(当前" + list.size() + "词)，建议80-500字。");
            return;
        }
        if (list.size() > 500) {
            ToastUtils.showLongToast("作文词数过多(当前" + list.size() + "词)，建议80-500字。");
            return;
        }
        // Non-VIP scorings are counted in the en_photo_count preference, and the count rises only
        // after a successful scoring below.
        if (BaseApplication.getInstance().isVip != 1) {
            int count = SPUtil.get("en_photo_count", 0);

            if (count >= 5) {
                PhotoTipDialog dialog = new PhotoTipDialog(this, 3);
                // Since count is at least 5 here, the remaining count passed to the dialog is
                // always 0.
                dialog.setCount(Math.max(0, 5 - count));
                dialog.setOnClickListener((view -> {
                    // Only the left button acts here, opening EnPhotoActivity.
                    if (view.getId() == R.id.left_btn) {
                        EnPhotoActivity.launch(getThis());
                    }
                }));
                dialog.show();
                return;
            }
        }

        JsonObject object = new JsonObject();
        object.addProperty("grade", CompositionTypeDialog.Companion.getSavedGrade());
        object.addProperty("content", contentText);
        object.addProperty("title", binding.etTitle.getText().toString());
        showProgressDialog("作文Al评分中，请稍候", false);
        JVolleyUtils.getInstance().send("text_read_getwriteaicorrectionreport", object, new RequestCallBack<CompositionCorrectingReport>() {
            @Override
            public void onSuccess(ResponseInfo<CompositionCorrectingReport> info) {
                if (BaseApplication.getInstance().isVip != 1) {
                    // Reads the stored value again instead of reusing count, and adds one only for
                    // non-VIP users.
                    SPUtil.put("en_photo_count", SPUtil.get("en_photo_count", 0) + 1);
                }
                commit(contentText, info.result);
            }


            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                closeProgressDialog();
            }
        });

    }

    /**
     * Builds the record to upload. enCommitResult is kept in a field so the upload callback
     * serialises this same object.
     */
    private void commit(String content, CompositionCorrectingReport enResultEntity) {
        // A null report ends the submit without opening any screen.
        if (enResultEntity == null) return;

        enCommitResult = new EnCommitResult();
        enCommitResult.time = JVolleyUtils.getInstance().currentTimeMillis();
        enCommitResult.imageName = imageFile;
        enCommitResult.point = enResultEntity.getTotal_actual();
        enCommitResult.grade = CompositionTypeDialog.Companion.getSavedGrade();
        enCommitResult.title = binding.etTitle.getText().toString();
        // The submitted text is stored on the report itself so the saved result carries its
        // source.
        enResultEntity.setSource(content);
        enCommitResult.result = enResultEntity;
        showProgressDialog();
        UpdatePictureManager.getInstance().updatePicture(enCommitResult, new RequestCallBack<ArrayList<String>>() {
            @Override
            public void onSuccess(ResponseInfo<ArrayList<String>> info) {
                JsonObject object = new JsonObject();
                object.addProperty("fromHistory", 0);
                // The first entry of the returned list is used as the record id, so that list must
                // not be empty.
                object.addProperty("id", info.result.get(0));
                object.add("result", JsonFactory.toJsonTree(enCommitResult));
                // The home screen gets one JSON string holding fromHistory 0, the id and the whole
                // commit result as a JSON tree.
                EnCompositionHomeActivity.launch(getThis(), JsonFactory.toJson(object));
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
                closeProgressDialog();
            }
        });
    }
}
