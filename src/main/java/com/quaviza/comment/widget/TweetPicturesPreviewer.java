package com.quaviza.comment.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evbedor.lib.utils.Images;
import com.quaviza.adapter.BaseArrayRecyclerAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.multiplechoicepic.localalbum.ImageUtils;
import com.velviria.R;

import java.io.File;
import java.util.List;

/**
 * The pictures attached to a comment: a grid of the picked images with an add tile at the end.
 * The add tile opens the system image picker (the same multi-choice album SystemUtils offers), a
 * picture's delete mark drops it again; getPaths() hands the files to upload to the screen.
 */
public class TweetPicturesPreviewer extends RecyclerView {

    private static final int MAX_PICTURES = 9;
    private static final int TYPE_ADD = 100;

    private final PictureAdapter adapter = new PictureAdapter();
    private ActivityResultLauncher<String> picker;

    public TweetPicturesPreviewer(@NonNull Context context) {
        this(context, null);
    }

    public TweetPicturesPreviewer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TweetPicturesPreviewer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new GridLayoutManager(context, 3));
        setAdapter(adapter);
    }

    /** Local paths of the picked pictures, in the order shown. */
    public String[] getPaths() {
        List<String> data = adapter.getData();
        return data.toArray(new String[0]);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The picker result comes back through the activity's result registry, so no activity has
        // to forward onActivityResult to this view.
        if (picker == null && getContext() instanceof ComponentActivity) {
            picker = ((ComponentActivity) getContext()).getActivityResultRegistry().register(
                    "TweetPicturesPreviewer#" + System.identityHashCode(this),
                    new ActivityResultContracts.GetMultipleContents(),
                    this::onPicked);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (picker != null) {
            picker.unregister();
            picker = null;
        }
        super.onDetachedFromWindow();
    }

    private void onPicked(List<Uri> uris) {
        if (uris == null) return;
        for (Uri uri : uris) {
            if (adapter.getData().size() >= MAX_PICTURES) break;
            String path = ImageUtils.getAbsoluteImagePath(getContext(), uri);
            if (path != null) adapter.addItem(path);
        }
    }

    private class PictureAdapter extends BaseArrayRecyclerAdapter<String> implements BaseRecyclerAdapter.OnItemChildClickListener {

        PictureAdapter() {
            setOnItemChildClickListener(this);
        }

        @Override
        public int getItemCount() {
            // The add tile follows the pictures until the limit is reached.
            int count = super.getItemCount();
            return count < MAX_PICTURES ? count + 1 : count;
        }

        @Override
        public int getItemViewType(int position) {
            return position == super.getItemCount() ? TYPE_ADD : 0;
        }

        @Override
        public int bindView(int viewtype) {
            return viewtype == TYPE_ADD ? R.layout.item_add_pic : R.layout.item_weibo_add_pic_adapter;
        }

        @Override
        public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, String path, int position) {
            if (getItemViewType(position) == TYPE_ADD) {
                holder.bindChildClick(R.id.item_add_pic);
                return;
            }
            ImageView pic = (ImageView) holder.obtainView(R.id.item_pic);
            Images.getInstance().display(new File(path), pic);
            holder.bindChildClick(R.id.item_delete);
        }

        @Override
        public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
            if (view.getId() == R.id.item_add_pic) {
                if (picker != null) picker.launch("image/*");
            } else if (view.getId() == R.id.item_delete) {
                removeItem(position);
            }
        }
    }
}
