/*
 * Backs a picture picker grid that holds file paths, shows them up to maxNumPic, and always puts
 * an add tile in the last slot. Tapping the add tile checks read-storage permission; once it is
 * granted, a bottom dialog offers album or camera. A long press turns on delete mode and tapping a
 * picture turns it off. The camera path is kept in mTakePhotoFilePath, so the caller can read it
 * when the capture returns.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.single.PermissionListener;
import com.quaviza.manager.permission.PermissionManager;
import com.quaviza.manager.permission.SimplePermissionListener;
import com.quaviza.utils.SystemUtils;
import com.quaviza.widget.niftydialog.Effectstype;
import com.quaviza.widget.niftydialog.NiftyDialogBuilder;
import com.velviria.R;
import com.evbedor.lib.utils.Images;

import java.io.File;
import java.util.List;

@Deprecated
public class WeiboAddPicAdapter extends QuickArrayAdapter<String> implements View.OnClickListener {

    private Context context;
    /**
     * Delete-mode flag; it is changed only through showDelAction, which redraws the grid.
     */
    boolean isDispDel;
    int maxNumPic;
    /**
     * Set just before the camera is launched; each camera tap overwrites it with a new file name.
     */
    String mTakePhotoFilePath;
    NiftyDialogBuilder dialogBuilder;
    private MenuClickListener listener;
    private PermissionListener feedbackViewPermissionListener;

    public WeiboAddPicAdapter(Context context, int maxNumPic) {
        this.context = context;
        this.maxNumPic = maxNumPic;
        // Acts only on a grant; a denial leaves the grid unchanged.
        feedbackViewPermissionListener = new SimplePermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                showMenuOption();
            }
        };

    }


    public String getmTakePhotoFilePath() {
        return mTakePhotoFilePath;
    }

    public void setmTakePhotoFilePath(String mTakePhotoFilePath) {
        this.mTakePhotoFilePath = mTakePhotoFilePath;
    }

    @Override
    public List<String> getData() {
        // Paths past maxNumPic stay stored but are never shown or counted as pictures.
        if (super.getData().size() > maxNumPic) {
            return super.getData().subList(0, maxNumPic);
        }
        return super.getData();
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_weibo_add_pic_adapter;
    }

    @Override
    public void onBindDataHolder(final ViewHolder holder, String item, final int position) {

        ImageView item_pic = holder.getView(R.id.item_pic);
        ImageView item_delete = holder.getView(R.id.item_delete);


        // The last slot is always the add tile. E.g. with maxNumPic 9 and 12 paths, getCount is
        // 10: slots 0 to 8 show pictures and slot 9 is the add tile.
        if (position == getCount() - 1) {
            Images.getInstance().display(R.drawable.ic_add_pic, item_pic);
        } else {
            Images.getInstance().display(new File(dataList.get(position)), item_pic);

        }
        // The delete badge appears only on picture slots; INVISIBLE keeps its space so the tiles
        // do not shift.
        if (isDispDel && position < getData().size()) {
            item_delete.setVisibility(View.VISIBLE);
        } else {
            item_delete.setVisibility(View.INVISIBLE);
        }
        item_pic.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDelAction(true);
                return true;
            }
        });
        item_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getData().size() always equals the add tile's position, so only that tile asks
                // for permission; a tap on a picture just leaves delete mode.
                if (position != getData().size()) {
                    showDelAction(false);
                    return;
                }

                // The cast requires each row's root view to be a ViewGroup.
                PermissionManager.checkReadExternalStoragePermission((ViewGroup) holder.itemView, feedbackViewPermissionListener);

            }
        });
        item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time, which is right only because removal
                // leads to a redraw before the next tap.
                removeItem(position);
            }
        });
    }

    @Override
    public int getCount() {
        // One slot more than the shown pictures for the add tile, capped at maxNumPic + 1.
        return Math.min(super.getCount() + 1, maxNumPic + 1);
    }

    public void showDelAction(boolean isShow) {
        // Redraws only when the mode actually changes, so repeated long presses cost nothing.
        if (isDispDel != isShow) {
            isDispDel = isShow;
            notifyDataSetChanged();
        }
    }

    /**
     * 显示权限说明
     *
     * @param token 请求权限
     */
    public void showPermissionRationale(final PermissionToken token) {
        // Cancel asks the token to cancel and OK asks it to continue; dismissing the dialog in any
        // way also cancels the request.
        new AlertDialog.Builder(context).setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_message)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.cancelPermissionRequest();
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        token.continuePermissionRequest();
                    }
                })
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        token.cancelPermissionRequest();
                    }
                })
                .show();
    }

    private void showMenuOption() {
        // The dialog is built and its buttons wired once; later calls show the same builder again.
        if (dialogBuilder == null) {
            View dialogView = View.inflate(context, R.layout.dialog_choose_pic_branch, null);
            dialogBuilder = NiftyDialogBuilder.getInstance(context);
            dialogBuilder.withTitle(null)
                    .withMessage(null)
                    .isCancelableOnTouchOutside(true)
                    .withDuration(500)
                    .withEffect(Effectstype.SlideBottom)
                    .setCustomView(dialogView, context)
                    .show();
            dialogView.findViewById(R.id.menu_album).setOnClickListener(this);
            dialogView.findViewById(R.id.menu_camera).setOnClickListener(this);
        } else {
            dialogBuilder.show();
        }
    }

    public void setOnClickListener(MenuClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_album:
                // Dismisses before acting; a listener returning false blocks the default album or
                // camera action, while no listener allows it.
                dialogBuilder.dismiss();
                if (listener == null || listener.onMenuClick(v)) {
                    //相册
                    SystemUtils.showMultiChoiceAlbum((Activity) context, maxNumPic);
                }
                break;
            case R.id.menu_camera:
                dialogBuilder.dismiss();
                if (listener == null || listener.onMenuClick(v)) {
                    // The file name comes from the current millisecond time in the disk cache
                    // folder, so each shot gets a new path, which goes to the camera as a file Uri
                    // together with request code 1611.
                    mTakePhotoFilePath = SystemUtils.getFileDiskCache(context) + File.separator
                            + System.currentTimeMillis() + ".png";
                    SystemUtils.doTakePhotoAction((Activity) context,
                            Uri.fromFile(new File(mTakePhotoFilePath)), 1611);
                }
                break;
        }
    }

    public interface MenuClickListener {
        boolean onMenuClick(View v);
    }
}
