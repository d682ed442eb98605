/*
 * A form for applying to create a group or editing one, with a name and a live length counter, a
 * grid of group types fetched from the server, an optional icon and a description. The launch
 * action only chooses the title text. Tapping the icon checks storage permission, then lets the
 * user pick an album image or take a photo. Either result is cropped square by UCrop into a cache
 * file whose path becomes mSinglePath. Submitting encodes that file as Base64 and posts the form
 * with the checked type and user name, then reacts to the returned status; temporary crop files
 * are deleted in onDestroy.
 */
package com.quaviza.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.GroupTypesAdapter;
import com.quaviza.entity.GroupCreateRes;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupTypeEntity;
import com.quaviza.http.restapi.RetrofitService;
import com.quaviza.http.restapi.callback.SimpleCallBack;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.utils.Base64Coder;
import com.quaviza.utils.BitmapUtils;
import com.quaviza.utils.SystemUtils;
import com.velviria.R;
import com.evbedor.lib.utils.Images;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class GroupCreateActivity extends PermisionActivity implements View.OnClickListener {

    public static final String ACTION_CREATE_GROUP = "action_create_group";
    public static final String ACTION_UPDATE_GROUP = "action_update_group";

    ImageView titleGoback;
    TextView titleContent;
    RecyclerView groupTypeRecyclerView;
    TextView tvLimitNameLength;
    EditText etGroupName;
    ImageView ivGroupIcon;
    EditText etGroupDesc;
    Button btnOk;
    GroupTypesAdapter groupTypesAdapter;
    /**
     * Source image for cropping: the URI returned by the album, or the file URI handed to the
     * camera before it starts, which is read back when REQ_CMERA returns.
     */
    Uri groupIconPathUri;
    /**
     * Filesystem path of the last successful crop; empty means the group is submitted without an
     * icon.
     */
    private String mSinglePath;
    /**
     * Target of the crop in progress, created fresh for each album or camera result.
     */
    private Uri mDestinationUri;
    private LoadingDialog loadingDialog;

    public static void launchCreate(Context context) {
        final Intent i = new Intent(context, GroupCreateActivity.class);
        i.setAction(ACTION_CREATE_GROUP);
        context.startActivity(i);
    }

    public static void launchUpdate(Context context) {
        final Intent i = new Intent(context, GroupCreateActivity.class);
        i.setAction(ACTION_UPDATE_GROUP);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_create);
        initView();
        getData();
    }

    private void initView() {
        loadingDialog = new LoadingDialog(this);
        titleGoback = (ImageView) findViewById(R.id.title_goback);
        titleGoback.setOnClickListener(this);
        titleContent = (TextView) findViewById(R.id.title_content);

        // Any other action leaves the title from the layout unchanged.
        if (TextUtils.equals(getIntent().getAction(), ACTION_CREATE_GROUP)) {
            titleContent.setText("申请创建小组");
        } else if (TextUtils.equals(getIntent().getAction(), ACTION_UPDATE_GROUP)) {
            titleContent.setText("修改小组信息");

        }
        groupTypeRecyclerView = (RecyclerView) findViewById(R.id.groupTypeRecyclerView);
        // Four type cells per row.
        groupTypeRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        groupTypesAdapter = new GroupTypesAdapter(0);
        groupTypeRecyclerView.setAdapter(groupTypesAdapter);
        tvLimitNameLength = (TextView) findViewById(R.id.tv_limit_name_length);
        etGroupName = (EditText) findViewById(R.id.et_group_name);
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only displays the count: seven characters show "7/15" and an empty field shows
                // "0/15"; the limit itself is not applied here.
                tvLimitNameLength.setText(String.format("%s/15", TextUtils.isEmpty(s) ? 0 : s.length()));
            }
        });
        ivGroupIcon = (ImageView) findViewById(R.id.iv_group_icon);
        ivGroupIcon.setOnClickListener(this);
        etGroupDesc = (EditText) findViewById(R.id.et_group_desc);

        btnOk = (Button) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);


    }

    @Override
    protected void onResume() {
        // Checks the current value first, so setRequestedOrientation is called only when the
        // orientation differs, on every resume including returns from the album, camera or crop
        // screens.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onResume();
    }

    private void getData() {
        RetrofitService.getInstance().getGroupTypes().enqueue(new SimpleCallBack<List<GroupTypeEntity>>() {
            @Override
            public void onSuccess(Call<ResEntity<List<GroupTypeEntity>>> call, Response<ResEntity<List<GroupTypeEntity>>> response) {
                if (response.body() != null && response.body().data != null) {
                    groupTypesAdapter.bindData(true, response.body().data);
                    // Preselects the first type whose type_id is 4, or the first cell when none
                    // matches; for ids [1, 2, 4, 5] the checked position is 2.
                    int pos = 0;
                    for (int i = 0; i < response.body().data.size(); i++) {
                        if (response.body().data.get(i).type_id == 4) {
                            pos = i;
                            break;
                        }
                    }
                    groupTypesAdapter.setCheckPos(pos);
                }
            }
        });
    }

    /**
     * Crop outputs are named with this pattern, so their names contain CROP_IMG_PREFIX and
     * clearTempCropImg can find them.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "SampleCropImage_%s.jpeg";
    private static final String CROP_IMG_PREFIX = "SampleCropImage";

    private Uri createRandomTempFile() {
        File dir = getCacheDir();
        // elapsedRealtime gives each crop a new name, e.g. SampleCropImage_123456.jpeg in the
        // cache directory.
        String fname = String.format(SAMPLE_CROPPED_IMAGE_NAME, SystemClock.elapsedRealtime());
        File file = new File(dir, fname);
        return Uri.fromFile(file);
    }

    /**
     * Request codes for the album picker and the camera; both results lead into UCrop.
     */
    private static final int REQ_ALBUM = 1001;
    private static final int REQ_CMERA = 1002;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the current icon and paths as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // The path is recorded only once the crop wrote the file, so a cancelled crop keeps
                // the shown icon's path. createGroup treats any failure reading it as no icon.
                if (mDestinationUri != null) {
                    mSinglePath = mDestinationUri.getPath();
                    Images.getInstance().display(mDestinationUri, ivGroupIcon);
                }
            } else if (requestCode == UCrop.RESULT_ERROR) {
                handleCropError(data);
            } else if (requestCode == REQ_ALBUM) {
                if (data.getData() != null) {
                    groupIconPathUri = data.getData();
                    mDestinationUri = createRandomTempFile();
                    // Both the album and camera branches crop to a 1:1 ratio capped at 500 by 500
                    // pixels, and UCrop returns to this method with UCrop.REQUEST_CROP.
                    UCrop.of(groupIconPathUri, mDestinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(500, 500)
                            .start(this);
                }
            } else if (requestCode == REQ_CMERA) {
                // Relies on the URI stored in setGroupIcon before the camera was launched; the
                // camera's result intent is not read.
                if (groupIconPathUri != null) {
                    mDestinationUri = createRandomTempFile();
                    UCrop.of(groupIconPathUri, mDestinationUri)
                            .withAspectRatio(1, 1)
                            .withMaxResultSize(500, 500)
                            .start(this);
                }

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Any exception from deleting files is printed and swallowed, so it cannot interrupt the
        // destroy.
        super.onDestroy();
        try {
            clearTempCropImg();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //清除所有裁剪临时文件
    private void clearTempCropImg() {
        File dir = getCacheDir();
        if (dir == null || !dir.isDirectory()) return;
        // Deletes every cache file whose name contains the prefix, including crops left from
        // earlier sessions; files without it are kept.
        for (File file : dir.listFiles()) {
            if (file != null && file.getName() != null && file.getName().contains(CROP_IMG_PREFIX))
                file.delete();
        }
    }

    private void handleCropError(@NonNull Intent result) {
        final Throwable cropError = UCrop.getError(result);
        if (cropError != null) {
            Log.e(TAG, "handleCropError: ", cropError);
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "未知异常", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the code checkPermision passes to requestPermission. Only a grant of that first
        // permission opens the source chooser, a denial does nothing, and other codes go to the
        // base class.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                setGroupIcon();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {

        // Submitting requires only a non-empty name; type, icon and description may be missing.
        switch (v.getId()) {
            case R.id.title_goback:
                finish();
                break;
            case R.id.iv_group_icon:
                checkPermision();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(etGroupName.getText())) {
                    showToast("小组名称不能为空");
                    return;
                }
                createGroup();
                break;
        }
    }

    private void checkPermision() {
        // When storage read is already granted the chooser opens at once; otherwise the request's
        // outcome arrives in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale), 101);
        } else {
            setGroupIcon();
        }
    }


    private void setGroupIcon() {
        final CharSequence[] items = {"相册", "拍照"};
        new AlertDialog.Builder(this).setTitle("图片来源")
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                SystemUtils.lauchAlbum(GroupCreateActivity.this, REQ_ALBUM);
                                break;
                            case 1:
                                // The camera writes to this timestamped .png file, whose URI is
                                // kept so the REQ_CMERA branch can crop it.
                                groupIconPathUri = Uri.fromFile(new File(SystemUtils.getFileDiskCache(context) + File.separator
                                        + System.currentTimeMillis() + ".png"));
                                SystemUtils.doTakePhotoAction(GroupCreateActivity.this, groupIconPathUri, REQ_CMERA);
                                break;
                        }
                    }
                }).setCancelable(true).setNegativeButton("取消", null).create().show();
    }

    private void createGroup() {
        // base64 and extName stay null when there is no icon or reading it fails.
        String base64 = null;
        String extName = null;
        try {
            if (!TextUtils.isEmpty(mSinglePath)) {
                long size = BitmapUtils.getBitmapSize(mSinglePath);
                // Files over BitmapUtils.MAX_SIZE are scaled down into a new file that is always
                // labelled jpeg; smaller ones are sent as they are.
                if (BitmapUtils.MAX_SIZE < size) {
                    String temp = BitmapUtils.zoomImage(mSinglePath, BitmapUtils.MAX_SIZE);
                    base64 = Base64Coder.FileToBase64(temp);
                    extName = "jpeg";
                } else {
                    base64 = Base64Coder.FileToBase64(mSinglePath);
                    // The extension is the text after the last dot, e.g.
                    // .../SampleCropImage_123456.jpeg gives "jpeg"; a path with no dot leaves
                    // extName null.
                    int last = mSinglePath.lastIndexOf(".");
                    if (last >= 0) {
                        extName = mSinglePath.substring(last + 1);
                    }
                }
            }
        } catch (Exception e) {
            // the group icon is optional; continue without it
        }
        final GroupTypeEntity groupType = groupTypesAdapter.getItem(groupTypesAdapter.getCheckPos());
        loadingDialog.showLoading("创建中...");
        // With no checked type the request sends id 0 and a null type name, and an empty
        // description goes as null rather than an empty string.
        RetrofitService.getInstance().createGroup(etGroupName.getText().toString(),
                groupType == null ? 0 : groupType.type_id,
                groupType == null ? null : groupType.type_name,
                base64,
                extName,
                TextUtils.isEmpty(etGroupDesc.getText()) ? null : etGroupDesc.getText().toString(),
                BaseApplication.getInstance().userName).enqueue(new SimpleCallBack<GroupCreateRes>() {
            @Override
            public void onSuccess(Call<ResEntity<GroupCreateRes>> call, Response<ResEntity<GroupCreateRes>> response) {
                loadingDialog.dismissWithSuccess();
                if (response.body() != null && response.body().data != null) {
                    // Status 1 means created: the new group's id, name and picture are posted on
                    // the default EventBus as a GROUP_ADD event and the screen closes. Status 2
                    // means pending review and also closes. 0 keeps the form open, and any other
                    // value only dismisses the dialog.
                    switch (response.body().data.status) {
                        case 1:
                            showToast("创建成功");
                            GroupEntity groupEntity = new GroupEntity();
                            groupEntity.setAction(GroupEntity.GroupAction.GROUP_ADD);
                            groupEntity.setTagid(response.body().data.tagid);
                            groupEntity.setTagname(response.body().data.tagname);
                            groupEntity.setPic(response.body().data.pic);
                            EventBus.getDefault().post(groupEntity);
                            finish();
                            break;
                        case 2:
                            showToast("创建成功,系统正在审核!");
                            finish();
                            break;
                        case 0:
                            showToast("创建失败");
                            break;
                    }
                }
            }

            @Override
            public void onFailure(Call<ResEntity<GroupCreateRes>> call, Throwable t) {
                super.onFailure(call, t);
                // The dialog is closed as failed and the form stays open with its input.
                loadingDialog.dismissWithFailure();
            }
        });
    }
}
