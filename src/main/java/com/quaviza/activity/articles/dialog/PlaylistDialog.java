/*
 * Shows a bottom-anchored dialog listing media items, from which the user can reorder the list,
 * step the player's play mode, or tap an item to jump the shared player's queue to it. builder()
 * inflates the layout, creates the adapter and the Dialog, and wires the clicks, so it must run
 * before setPlayList, show or the setters, which all use those fields. setPlayList binds the items
 * and sets the sort label. sort() then reorders the adapter's data and writes it back into the
 * player's media queue. The player comes from BaseApplication and is cached by getPlayer() once it
 * is non-null.
 */
package com.quaviza.activity.articles.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.quaroria.kmedia.definition.IMediaItem;
import com.quaviza.BaseApplication;
import com.quaviza.activity.articles.adapter.PlaylistAdapter;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.entity.Channel;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.widget.design.divider.ItemDecorationUtils;
import com.velviria.R;
import com.velviria.databinding.DialogPlaylistBinding;

import java.util.Collections;
import java.util.List;

/**
 * 播放列表
 */
@SuppressLint("NotifyDataSetChanged")
public class PlaylistDialog implements View.OnClickListener, BaseRecyclerAdapter.OnItemClickListener {
    private final Context context;
    private final DisplayMetrics displayMetrics;
    private Dialog dialog;
    private DialogPlaylistBinding binding;
    private PlaylistAdapter playlistAdapter;
    /**
     * Current sort direction: 1 means descending and 0 ascending, the same values disposeSortView
     * uses for its label. It starts at 1 until setPlayList or a sort sets it.
     */
    private int softTypeDefault = 1;
    private LocalPlayerBinding player;

    /**
     * Returns the cached player, or reads the application's player and caches it. While that is
     * null nothing is cached, and the next call looks again.
     */
    public LocalPlayerBinding getPlayer() {
        if (player != null) {
            return player;
        } else {
            return player = BaseApplication.getInstance().player;
        }
    }

    /**
     * Only stores the context and its display metrics; no view or Dialog exists until builder()
     * runs.
     */
    public PlaylistDialog(Context context) {
        this.context = context;
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Must be called before any other method, since show, setPlayList, the setters and the click
     * handlers all dereference the binding, adapter or dialog created here. Returns this for
     * chaining.
     */
    public PlaylistDialog builder() {
        // 获取Dialog布局
        binding = DialogPlaylistBinding.inflate(LayoutInflater.from(this.context));
        View view = binding.getRoot();
        // The content is at least full-screen wide and half the screen tall; on a 1080 x 2340
        // display that is 1080 x 1170.
        view.setMinimumWidth(displayMetrics.widthPixels);
        view.setMinimumHeight(displayMetrics.heightPixels / 2);

        playlistAdapter = new PlaylistAdapter();
        binding.recyclerView.setAdapter(playlistAdapter);
        binding.recyclerView.addItemDecoration(ItemDecorationUtils.getCommMagin10Divider(context, true));
        playlistAdapter.setOnItemClickListener(this);

        binding.sort.setOnClickListener(this);
        binding.playMode.setOnClickListener(this);
        binding.cancel.setOnClickListener(this);
        // 定义Dialog布局和参数
        dialog = new Dialog(this.context, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        final Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom start corner; with x and y at 0 it sits flush
            // against that corner.
            window.setGravity(Gravity.START | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            // 设置Dialog布局的params
            lp.width = displayMetrics.widthPixels;
            // The window height is two thirds of the screen, truncated: 2340 / 1.5 gives 1560
            // pixels, above the content's 1170 minimum.
            lp.height = (int) (displayMetrics.heightPixels / 1.5);
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
        }

        return this;
    }

    /**
     * The sort label and softTypeDefault follow isReverse. The list is shown in the order given.
     */
    public void setPlayList(List<? extends IMediaItem> playList, boolean isReverse) {
        playlistAdapter.bindData(true, playList);
        // isReverse true maps to 1 (descending label) and false to 0. The next tap on the sort
        // button flips from this value.
        softTypeDefault = isReverse ? 1 : 0;
        disposeSortView(softTypeDefault);
    }


    /**
     * 是否可以取消显示
     */
    public PlaylistDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * 是否可以触摸dialog外部取消显示
     */
    public PlaylistDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * 显示Actionsheet
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        // Rebinds every row on each show, so the list redraws even when its data was reordered
        // while the dialog was hidden.
        playlistAdapter.notifyDataSetChanged();

        // getPlayer() also fills the player field, which is why the next line can read the field
        // directly.
        if (getPlayer() != null)
            updatePlayMode(player.getPlayMode());
    }

    /**
     * 隐藏Actionsheet
     */
    public void cancel() {
        if (dialog != null)
            dialog.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.sort) {
            // softTypeDefault follows the shown sort label, so each tap flips the direction.
            sort(softTypeDefault == 1 ? 0 : 1);
        } else if (id == R.id.cancel) {
            cancel();
        } else if (id == R.id.play_mode) {
            playMode();
        }
    }

    /**
     * Cycles the player's mode 1 → 2 → 31 → 1, with 3 and 32 also going back to 1, and sets the
     * button's text and icon to match as updatePlayMode does. Any other mode changes nothing, and
     * with no player the method returns at once.
     */
    private void playMode() {
        if (getPlayer() == null) return;
        int playMode = player.getPlayMode();
        if (playMode == 1) {
            player.setPlayMode(2);
            binding.playMode.setText("随机播放");
            binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_random, 0, 0, 0);

        } else if (playMode == 2) {
            player.setPlayMode(31);
            binding.playMode.setText("单篇播放");
            binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_article, 0, 0, 0);
        } else if (playMode == 31 || playMode == 32 || playMode == 3) {
            player.setPlayMode(1);
            binding.playMode.setText("顺序播放");
            binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_next, 0, 0, 0);
        }
    }


    /**
     * Only 1, 2, 3, 31 and 32 are mapped, with 31 and 32 shown as the single-article mode. Any
     * other value leaves the button's text and icon as they were.
     */
    public void updatePlayMode(int playMode) {
        switch (playMode) {
            case 1:
                binding.playMode.setText("顺序播放");
                binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_next, 0, 0, 0);
                break;
            case 2:
                binding.playMode.setText("随机播放");
                binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_random, 0, 0, 0);
                break;
            case 3:
            case 31:
            case 32:
                binding.playMode.setText("单篇播放");
                binding.playMode.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_player_fun_loop_article, 0, 0, 0);
                break;
        }
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        LocalPlayerBinding player = BaseApplication.getInstance().player;
        if (player == null) return;
        player.getMediaQueue().skipToIndex(position);
        cancel();
    }

    /**
     * Reorders the adapter's data in place: 0 sorts ascending and any other value descending. A
     * pair of Channels that both have a non-empty updatetime is ordered by the updatetime string,
     * with ties broken by news_id. Every other pair is ordered by title text. Lists with fewer
     * than two items return early, leaving softTypeDefault and the label unchanged.
     */
    private void sort(int type) {
        List<? extends IMediaItem> data = playlistAdapter.getData();
        if (data == null || data.size() < 2) {
            return;
        }

        // Stored before sorting, so the next tap on the sort button flips from this direction.
        softTypeDefault = type;
        if (type == 0) {
            Collections.sort(data, (o1, o2) -> {
                if (o1 instanceof Channel && o2 instanceof Channel && !TextUtils.isEmpty(((Channel) o1).updatetime) && !TextUtils.isEmpty(((Channel) o2).updatetime)) {
                    int compareTo = ((Channel) o1).updatetime.compareTo(((Channel) o2).updatetime);
                    if (compareTo == 0) {
                        return ((Channel) o1).news_id.compareTo(((Channel) o2).news_id);
                    }
                    return compareTo;
                } else {
                    return o1.getTitle().toString().compareTo(o2.getTitle().toString());
                }
            });
            disposeSortView(0);
        } else {
            Collections.sort(data, (o1, o2) -> {
                if (o1 instanceof Channel && o2 instanceof Channel && !TextUtils.isEmpty(((Channel) o1).updatetime) && !TextUtils.isEmpty(((Channel) o2).updatetime)) {
                    // The arguments are swapped relative to the ascending comparator. For example,
                    // updatetime "b" now comes before "a", and equal times put the larger news_id
                    // first.
                    int compareTo = ((Channel) o2).updatetime.compareTo(((Channel) o1).updatetime);
                    if (compareTo == 0) {
                        return ((Channel) o2).news_id.compareTo(((Channel) o1).news_id);
                    }
                    return compareTo;
                } else {
                    return o2.getTitle().toString().compareTo(o1.getTitle().toString());
                }
            });
            disposeSortView(1);
        }
        // The sorted list replaces the queue contents, and the queue's current index is then set
        // from getCurMusicId. Rows are redrawn only in this branch; with no player they redraw on
        // the next show().
        LocalPlayerBinding player = BaseApplication.getInstance().player;
        if (player != null) {
            player.getMediaQueue().update(data);
            player.getMediaQueue().setCurrentIndex(player.getCurMusicId());
            playlistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 0 shows the ascending text and icon; any other value shows the descending ones.
     */
    private void disposeSortView(int type) {
        if (type == 0) {
            binding.sort.setText("升序");
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_asc, 0, 0, 0);
        } else {
            binding.sort.setText("降序");
            binding.sort.setCompoundDrawablesWithIntrinsicBounds(R.drawable.svg_btn_player_sort_desc, 0, 0, 0);
        }
    }
}
