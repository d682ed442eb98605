/*
 * RecyclerView adapter for saved articles that keeps the same row rules as the ListView adapter.
 * isEdit shows per-row checkboxes, and isRecoding swaps updatetime for a formatted save time and
 * skips read colouring. onCreateDefaultViewHolder inflates each row through data binding into a
 * CollectVH. onBindDefaultViewHolder passes only the position, and the holder looks up the item
 * and the edit and recording flags through its outer adapter.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.db.ReadDbAdapter;
import com.quaviza.entity.Channel;
import com.velviria.R;
import com.velviria.databinding.ItemCollectArticleBinding;
import com.evbedor.lib.utils.Images;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 收藏文章列表适配器
 */
public class ArticleCollectRvAdapter extends OSCBaseRecyclerAdapter<Channel> {
    private boolean isEdit;
    public boolean isRecoding = false;
    /**
     * Resolved once from the current theme when the adapter is built, so a theme change needs a
     * new adapter.
     */
    private int normalItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_1);
    private int readItemTextColor = BaseApplication.getThemeColor(R.color.skin_text_color_2);


    @Override
    protected RecyclerView.ViewHolder onCreateDefaultViewHolder(ViewGroup viewGroup, int type) {
        // attachToParent is false because RecyclerView adds the row view to the list itself.
        ItemCollectArticleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_collect_article, viewGroup, false);
        return new CollectVH(binding);
    }

    @Override
    protected void onBindDefaultViewHolder(RecyclerView.ViewHolder holder, Channel item, int position) {
        CollectVH viewHolder = (CollectVH) holder;
        // The item argument is not used; bindData fetches the item again by position, so both must
        // refer to the same data list.
        viewHolder.bindData(position);
    }

    public ArticleCollectRvAdapter(Context mContext) {
        super(mContext, ONLY_FOOTER);
    }

    public boolean getEditStatus() {
        return isEdit;
    }

    public void changeEditStatus(boolean status) {
        isEdit = status;
        // Triggers a full rebind, so every row reads the new isEdit value at once.
        notifyDataSetChanged();
    }

    /**
     * A non-static inner class, so bindData can reach getItem and the adapter's isEdit and
     * isRecoding fields directly.
     */
    class CollectVH extends RecyclerView.ViewHolder {

        private ItemCollectArticleBinding binding;

        public CollectVH(ItemCollectArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads the item through the outer adapter's getItem and fills every field on each bind,
         * because holders are reused across positions.
         */
        public void bindData(int position) {
            Channel item = getItem(position);
            TextView title = binding.itemTitle;
            TextView cat = binding.listCat;
            TextView date = binding.listDate;
            TextView clickNumTV = binding.clickNum;
            ImageView newsHead = binding.newsHead;
            CheckBox checkBox = binding.checkBox;
            title.setText(item.title);
            cat.setText(item.catname);
            if (isRecoding) {
                // An unset save time of 0 hides the date; any other value is treated as epoch
                // milliseconds.
                if (item.savaTime == 0l) {
                    date.setVisibility(View.GONE);
                } else {
                    date.setVisibility(View.VISIBLE);
                    date.setText(SimpleDateFormat.getDateInstance(SimpleDateFormat.MEDIUM).format(new Date(item.savaTime)));
                }
            } else {
                date.setText(item.updatetime);
            }

            if (TextUtils.isEmpty(item.thumb)) {
                newsHead.setVisibility(View.GONE);
            } else {
                Images.getInstance().display(item.thumb, newsHead);
                newsHead.setVisibility(View.VISIBLE);
            }

            if (isEdit) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(item.isChecked);
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // Because hits is a string, both an empty value and the literal "0" count as "no
            // clicks" and hide the counter.
            if (TextUtils.isEmpty(item.hits) || "0".equals(item.hits)) {
                clickNumTV.setVisibility(View.GONE);
            } else {
                clickNumTV.setText("" + item.hits);
                clickNumTV.setVisibility(View.VISIBLE);
            }
            // In recording mode the read-record lookup and the title colouring below are skipped.
            if (isRecoding) return;
            // A news_id found in the read records gets the dimmer colour, and any other title gets
            // the normal one.
            if (ReadDbAdapter.getInstance().exit(item.news_id)) {
                title.setTextColor(readItemTextColor);
            } else {
                title.setTextColor(normalItemTextColor);
            }
        }
    }
}
