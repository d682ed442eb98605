/*
 * Manages a grid of picked image file paths, always followed by one trailing "add" cell, capped at
 * limitPicNum pictures. getItemCount reports one more than the data size and getItemViewType marks
 * the last position as TYPE_ADD_PIC, so bindView and onBindHolder pick the add layout there and
 * the picture layout everywhere else. The action field switches between display and delete modes:
 * a long press on a picture enters delete mode and shows the delete icons, and a tap on a picture
 * or the add cell returns to display mode. In display mode the add cell checks read-storage
 * permission, and on grant a bottom sheet offers the album or the camera.
 */
package com.quaviza.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import java.util.ArrayList;
import java.util.List;

public class TopicAddPicAdapter extends BaseArrayRecyclerAdapter<String> implements BaseRecyclerAdapter.OnItemChildClickListener,
        BaseRecyclerAdapter.OnItemChildLongClickListener {
    public static final int ACTION_DISP = 0;
    public static final int ACTION_DEL = 1;
    /**
     * Holds ACTION_DISP or ACTION_DEL; each change is followed by notifyDataSetChanged so every
     * visible delete icon is redrawn.
     */
    private int action = ACTION_DISP;
    /**
     * View type returned only for the trailing add cell.
     */
    public static final int TYPE_ADD_PIC = 100;

    public static final int MAX_PIC_NUM = 4;

    /**
     * Defaults to MAX_PIC_NUM (4); the two-argument constructor replaces it.
     */
    private int limitPicNum = MAX_PIC_NUM;//最大的图片个数

    private Context context;
    /**
     * Camera target path, set just before the camera is launched with request code 1611, so the
     * image can be read from this path once that request returns.
     */
    public String mTakePhotoFilePath;
    private NiftyDialogBuilder dialogBuilder;
    private PermissionListener feedbackViewPermissionListener;

    public TopicAddPicAdapter(Context context) {
        this.context = context;
        setOnItemChildClickListener(this);
        setOnItemChildLongClickListener(this);
        // Only the granted case is overridden here; granting opens the album/camera menu.
        feedbackViewPermissionListener = new SimplePermissionListener() {

            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                showMenuOption();
            }
        };
    }

    /**
     * 新增图片
     *
     * @param pics
     */
    public void addPics(List<String> pics) {
        if (pics == null) {
            return;
        }
        // New pictures go first and existing ones after them, then the combined list is cut to
        // limitPicNum. Example: limit 4, two existing and three new gives five, so the three new
        // plus the first existing one are kept and the last existing one is dropped.
        List<String> final_pics = new ArrayList<>();
        final_pics.addAll(pics);
        final_pics.addAll(getData());
        if (final_pics.size() > limitPicNum) {
            //多余
            List<String> al = final_pics.subList(0, limitPicNum);// 取指定位置的值。
            // The sublist is a view of final_pics, a separate list, so clearing getData() below
            // leaves it intact.
            final_pics = al;
        }
        getData().clear();
        getData().addAll(final_pics);
        notifyDataSetChanged();
    }

    public TopicAddPicAdapter(Context context, int limitPicNum) {
        // Chains to the one-argument constructor so the listeners and permission callback are set
        // up before the limit is changed.
        this(context);
        this.limitPicNum = limitPicNum;
    }

    @Override
    public void onBindHolder(ViewHolder holder, String s, int position) {
        if (getItemViewType(position) == TYPE_ADD_PIC) {
            holder.bindChildClick(R.id.item_add_pic);
        } else {
            ImageView item_pic = (ImageView) holder.obtainView(R.id.item_pic);
            ImageView item_delete = (ImageView) holder.obtainView(R.id.item_delete);
            // Delete icons are shown only in delete mode.
            item_delete.setVisibility(action == ACTION_DEL ? View.VISIBLE : View.GONE);
            Images.getInstance().display(new File(s), item_pic);
            holder.bindChildClick(item_delete);
            holder.bindChildClick(item_pic);
            holder.bindChildLongClick(item_pic);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the add cell, even with no pictures (count 1) or when the
        // limit is already reached.
        if (position == getItemCount() - 1) {
            return TYPE_ADD_PIC;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int bindView(int viewtype) {
        if (viewtype == TYPE_ADD_PIC) {
            return R.layout.item_add_pic;
        }
        return R.layout.item_weibo_add_pic_adapter;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add cell.
        return super.getItemCount() + 1;
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.item_add_pic:
                // In delete mode a tap on the add cell only leaves delete mode; the picker opens
                // only on a tap in display mode.
                if (action != ACTION_DISP) {
                    action = ACTION_DISP;
                    notifyDataSetChanged();
                    return;
                }
                PermissionManager.checkReadExternalStoragePermission((ViewGroup) holder.itemView, feedbackViewPermissionListener);
                break;
            case R.id.item_pic:
                if (action != ACTION_DISP) {
                    action = ACTION_DISP;
                    notifyDataSetChanged();
                    return;
                }
                break;
            case R.id.item_delete:
                // Because the add cell is last, picture positions match data indexes directly.
                removeItem(position);
                break;
        }
    }

    @Override
    public void onItemChildLongClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        switch (view.getId()) {
            case R.id.item_pic:
                // A long press in delete mode does nothing more.
                if (action != ACTION_DEL) {
                    action = ACTION_DEL;
                    notifyDataSetChanged();
                    return;
                }
                break;
        }
    }

    private void showMenuOption() {
        // The dialog and its view are built once; later calls reshow the same dialog, so the click
        // listeners set here stay in use.
        if (dialogBuilder == null) {
            View v = View.inflate(context, R.layout.dialog_choose_pic_branch, null);
            dialogBuilder = NiftyDialogBuilder.getInstance(context);
            dialogBuilder.withTitle(null).withMessage(null).isCancelableOnTouchOutside(true).withDuration(500).withEffect(Effectstype.SlideBottom).setCustomView(v, context).show();
            v.findViewById(R.id.menu_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    // Both menu actions cast context to Activity, so the adapter must be built
                    // with an Activity for them to work.
                    SystemUtils.showMultiChoiceAlbum(((Activity) context));
                }
            });
            v.findViewById(R.id.menu_camera).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogBuilder.dismiss();
                    // The file name is the current time in milliseconds plus ".png", placed in the
                    // disk cache directory.
                    mTakePhotoFilePath = SystemUtils.getFileDiskCache(context) + File.separator + System.currentTimeMillis() + ".png";
                    SystemUtils.doTakePhotoAction(((Activity) context), Uri.fromFile(new File(mTakePhotoFilePath)), 1611);
                }
            });
        } else dialogBuilder.show();
    }
}
