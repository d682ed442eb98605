/*
 * Shows the user's saved program collections in a draggable grid, followed by one trailing empty
 * entry that serves as an add tile leading to the category screen. Each resume reloads the list
 * from the local collection database and refreshes the adapter. Each pause writes the current
 * order back on a background thread. The inner GridAdapter draws the entries and, when the drag
 * adapter reports a move or a removal, edits the same collects list the fragment owns. A
 * full-screen guide image is shown once, shortly after a resume, while a stored preference flag
 * allows it.
 */
package com.quaviza.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quaviza.activity.ProgramCategoryActivity;
import com.quaviza.activity.ProgramDetailActivity;
import com.quaviza.adapter.HomeDragAdapter;
import com.quaviza.db.ProgramCollectDbAdapter;
import com.quaviza.entity.ProgramCollect;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.LinkedList;
import java.util.List;

public class ProgramCollectFragment extends BaseScrollFragment implements AdapterView.OnItemClickListener {

    private GridView gridView;

    /**
     * Backing list shared by the fragment, GridAdapter and SaveData. loadCollects ends it with a
     * placeholder that has no catid. getView and onItemClick treat the last position as the add
     * tile.
     */
    LinkedList<ProgramCollect> collects = new LinkedList<>();
    private GridAdapter adapter;

    public static ProgramCollectFragment newInstance() {
        return new ProgramCollectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_index_pager, container, false);
        gridView = (GridView) view.findViewById(R.id.gridView);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gridView.setOnItemClickListener(this);
        // The adapter is created here, after onCreateView has set gridView, so that loadCollects
        // on each resume has an adapter to notify. The fragment itself is registered as the grid's
        // scroll listener.
        adapter = new GridAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt before the guide check, so the grid is current when the guide covers
        // it.
        loadCollects();
        // The check is posted 100 ms later, presumably so the fragment's view is in place for
        // showGuide. The flag is cleared even when showGuide throws, so a failed attempt is not
        // retried.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SPUtil.get("isShowProgramGuide", true)) {
                    try {
                        showGuide();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SPUtil.put("isShowProgramGuide", false);
                }
            }
        }, 100);
    }

    /**
     * Opens a focusable popup that covers the screen, shows the guide image on a transparent
     * background, and closes when the image is tapped. If the fragment has no view yet, nothing is
     * shown.
     */
    final void showGuide() {
        if (getView() != null) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setImageResource(R.drawable.program_guide);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final PopupWindow window = new PopupWindow(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.setFocusable(true);
            imageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    window.dismiss();
                }
            });
            window.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // The placeholder counts toward the size, so after a load this check passes even with no
        // real collections.
        if (collects != null && collects.size() > 0) {
            // 异步保存收藏的排序
            new SaveData().start();
        }
    }

    class SaveData extends Thread {
        /**
         * This initializer runs in the constructor on the calling thread. The save therefore works
         * on a copy and is not affected by later edits to collects.
         */
        private final LinkedList<ProgramCollect> snapshot = new LinkedList<>(collects);

        @Override
        public void run() {
            ProgramCollectDbAdapter adapter = ProgramCollectDbAdapter.getInstance();
            // 从后往前给有效的收藏编号并保存
            for (int i = snapshot.size() - 1, j = 0; i >= 0; i--) {
                if (!TextUtils.isEmpty(snapshot.get(i).catid)) {
                    snapshot.get(i).index = j++;
                    adapter.saveProgramCollect(snapshot.get(i));
                }
            }
        }
    }

    /**
     * 从本地数据库加载收藏，末尾追加一个空项作为添加入口
     */
    private void loadCollects() {
        collects.clear();
        // A failed database read is only logged. The list then holds just the placeholder, and the
        // grid still shows the add tile.
        try {
            List<ProgramCollect> listAll = ProgramCollectDbAdapter.getInstance().getAllProgramCollect();
            if (listAll != null && listAll.size() > 0) {
                collects.addAll(listAll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The empty ProgramCollect appended here is the add tile. Its catid stays empty, so
        // SaveData never stores it.
        ProgramCollect collect = new ProgramCollect();
        collects.add(collect);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position opens the category screen. Any other position opens the detail screen
        // for that entry's catid.
        if (position == collects.size() - 1) {
            startActivity(new Intent(getActivity(), ProgramCategoryActivity.class));
        } else {
            ProgramDetailActivity.launch(this.context, collects.get(position).catid, 0, true, 0, 1, 0);
        }
    }

    /**
     * Adapter over the fragment's collects list. HomeDragAdapter reports drags through
     * setDragging, onItemMove and onItemRemove. A move blanks the target tile on the next draw. A
     * removal deletes the entry from the local database and the server.
     */
    public class GridAdapter extends HomeDragAdapter {

        private final LayoutInflater inflater;
        private final ImageLoader imageLoader;
        boolean showAddButton = true;
        /**
         * When this equals a drawn position, that tile is drawn as an empty outlined slot. The
         * default -1 matches no position.
         */
        public int selectedPosition = -1;// 选中的位置

        @Override
        public Object getItem(int position) {
            return getCollect(position);
        }

        GridAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.imageLoader = ImageLoader.getInstance();
        }

        @Override
        public int getCount() {
            return collects == null ? 0 : collects.size();
        }

        /**
         * Returns null instead of throwing for an out-of-range position. getItem and onItemMove
         * rely on this.
         */
        public ProgramCollect getCollect(int position) {
            ProgramCollect item = null;
            try {
                item = collects.get(position);
            } catch (Exception e) {
            }
            return item;
        }

        @Override
        public long getItemId(int position) {

            // Every item reports id 0.
            return 0;
        }

        @Override
        @SuppressLint("ViewHolder")
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new item view is inflated on every call. The ViewHolder cache therefore lives only
            // as long as that view.
            convertView = inflater.inflate(R.layout.program_griditem_new, parent, false);
            View view_no = ViewHolder.findView(convertView, R.id.item_no);
            View view_yes = ViewHolder.findView(convertView, R.id.item_yes);
            // The last position shows only the add layout, item_no, and skips binding.
            if (position == collects.size() - 1) {
                view_yes.setVisibility(View.GONE);
                view_no.setVisibility(View.VISIBLE);
            } else {
                view_no.setVisibility(View.GONE);
                view_yes.setVisibility(View.VISIBLE);
                ImageView imageView = ViewHolder.findView(convertView, R.id.bookImageView);
                TextView title = ViewHolder.findView(convertView, R.id.pro_name);

                ProgramCollect item = collects.get(position);
                title.setText(item.catname);
                imageLoader.displayImage(item.lmpic, imageView);
                // Right after onItemMove, and while dragging is false, the moved entry's new
                // position is drawn as an empty outlined slot. dragPending is cleared on that
                // draw, so only one pass blanks it.
                if (dragPending && position == dragTarget && !dragging) {
                    imageView.setImageBitmap(null);
                    title.setText("");
                    imageView.setBackgroundResource(R.drawable.slt_rect_stroke_black);
                    dragPending = false;
                }

                if (!showAddButton && position == collects.size() - 1) {
                    imageView.setImageBitmap(null);
                    imageView.setBackgroundResource(R.drawable.slt_rect_stroke_black);
                    title.setText("");
                }
                if (selectedPosition == position) {
                    imageView.setBackgroundResource(R.drawable.slt_rect_stroke_black);
                    imageView.setImageBitmap(null);
                    title.setText("");
                }
            }
            return convertView;
        }

        /**
         * 是否 正在拖拽中
         */
        private boolean dragging = false;

        @Override
        public void setDragging(boolean dragging) {
            this.dragging = dragging;
        }

        /**
         * 是否准备拖拽
         */
        private boolean dragPending = false;
        /**
         * Position set by the last onItemMove, which getView blanks while dragPending is set.
         */
        private int dragTarget;

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Negative positions, such as a drop outside the grid, are ignored.
            if (fromPosition < 0 || toPosition < 0)
                return;
            this.dragTarget = toPosition;
            ProgramCollect item = getCollect(fromPosition);
            // The item is inserted before the old copy is removed, so the offset depends on
            // direction. For [A,B,C,D] moving 0→2: insert at 3 gives [A,B,C,A,D], and removing 0
            // gives [B,C,A,D]. Moving 2→0: insert at 0 gives [C,A,B,C,D], and removing 3 gives
            // [C,A,B,D].
            if (fromPosition < toPosition) {
                try {
                    collects.add(toPosition + 1, item);
                    collects.remove(fromPosition);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    collects.add(toPosition, item);
                    collects.remove(fromPosition + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            dragPending = true;
            notifyDataSetChanged();
        }

        @Override
        public void onItemRemove(int position) {
            try {
                // The entry is deleted from the local database, then from the server, and only
                // then from the list. If either call throws, the entry stays in the list, but the
                // grid is still refreshed.
                ProgramCollectDbAdapter.getInstance().delete(collects.get(position).catid);
                // 删除服务器数据
                UserSyncServerUtils.deleteProgramCollect(collects.get(position).catid);
                collects.remove(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            notifyDataSetChanged();
        }

    }

    @SuppressWarnings("unchecked")
    private static class ViewHolder {
        /**
         * Caches child lookups in a SparseArray kept as the parent view's tag, keyed by resource
         * id. A repeated lookup for the same id skips findViewById. The parent's tag must be
         * unused or already such an array, or the cast fails.
         */
        public static <D extends View> D findView(View parentView, int resId) {
            SparseArray<View> views = (SparseArray<View>) parentView.getTag();
            if (views == null) {
                views = new SparseArray<>();
                parentView.setTag(views);
            }
            View viewChild = views.get(resId);
            if (viewChild == null) {
                viewChild = parentView.findViewById(resId);
                views.put(resId, viewChild);
            }
            return (D) viewChild;
        }
    }
}
