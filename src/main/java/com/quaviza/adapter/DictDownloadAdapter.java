/*
 * Shows a dictionary download list that mixes section title rows (type 1) with dictionary rows
 * (type 2). The adapter owns one list, which setData refills. getItemViewType, onCreateViewHolder
 * and onBindViewHolder all branch on each entity's type field. A dictionary row shows its size,
 * entry count, action button and progress. Button clicks go to the registered listener with the
 * row's position and entity.
 */
package com.quaviza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.BaseApplication;
import com.quaviza.entity.DictEntity;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

public class DictDownloadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener<DictEntity> mListener;
    /**
     * Backing list, created empty and public. setData replaces its contents in place.
     */
    public List<DictEntity> mAppInfos;

    public DictDownloadAdapter() {
        this.mAppInfos = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener<DictEntity> listener) {
        this.mListener = listener;
    }

    /**
     * The list is cleared and refilled, but the RecyclerView is not notified here. A null argument
     * makes addAll throw after the list has already been cleared.
     */
    public void setData(List<DictEntity> appInfos) {
        mAppInfos.clear();
        mAppInfos.addAll(appInfos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Type 1 inflates a title row; any other type, including unknown ones, inflates a
        // dictionary row.
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dict_title, parent, false);
            return new TitleViewHolder(itemView);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dict_view, parent, false);
            return new AppViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mAppInfos.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DictEntity dictEntity = mAppInfos.get(position);
        // Null entities and types other than 1 or 2 are left unbound.
        if (dictEntity != null) {
            switch (dictEntity.type) {
                case 1://title
                    TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                    titleViewHolder.dictTitle.setText(dictEntity.title);
                    break;
                case 2://content
                    bindData((AppViewHolder) holder, position);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mAppInfos.size();
    }

    private void bindData(AppViewHolder holder, final int position) {
        DictEntity appInfo = mAppInfos.get(position);
        holder.dictTitle.setText(appInfo.title);
        // The data field is shown with an MB suffix.
        holder.dictSize.setText(appInfo.data + "MB");
        // INVISIBLE keeps the entry-count view's space, so rows without a count keep the same
        // layout.
        if (appInfo.number == 0) {
            holder.dictNum.setVisibility(View.INVISIBLE);
        } else {
            holder.dictNum.setVisibility(View.VISIBLE);
            // The label reads 词条数： (entry count) followed by the number.
            holder.dictNum.setText("词条数：" + appInfo.number);
        }
        holder.mBtDownload.setText(appInfo.getButtonText());
        holder.progressBar.setProgress(appInfo.getProgress());
        // When the button text equals the literal 删除 (delete), the button is styled orange; any
        // other text gets the blue style.
        if(appInfo.getButtonText().equals("删除")){
            holder.mBtDownload.setBackgroundResource(R.drawable.rect_orange_neutral_transparent_20);
            holder.mBtDownload.setTextColor(BaseApplication.getThemeColor(R.color.orange_neutral));
        }else{
            holder.mBtDownload.setBackgroundResource(R.drawable.rect_blue_neutral_transparent_20);
            holder.mBtDownload.setTextColor(BaseApplication.getThemeColor(R.color.blue_neutral));
        }
        // The position is stored as the tag and read back at click time to look up the entity in
        // mAppInfos.
        holder.mBtDownload.setTag(position);
        holder.mBtDownload.setOnClickListener(v -> {
            if (null != mListener) {
                int itemPosition = (int) v.getTag();
                mListener.onItemClick(v, itemPosition, mAppInfos.get(itemPosition));
            }
        });
        // The progress bar is hidden once a dictionary is installed or complete and shown in every
        // other status.
        if (appInfo.status == DictEntity.STATUS_INSTALLED || appInfo.status == DictEntity.STATUS_COMPLETE) {
            holder.progressBar.setVisibility(View.GONE);
        } else {
            holder.progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches the dictionary row's views once per holder so binding does not repeat findViewById.
     */
    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView dictTitle;
        public TextView dictSize;
        public TextView dictNum;
        public TextView mBtDownload;
        public ProgressBar progressBar;

        public AppViewHolder(View view) {
            super(view);
            this.dictTitle = (TextView) view.findViewById(R.id.dict_title);
            this.dictSize = (TextView) view.findViewById(R.id.dict_size);
            this.dictNum = (TextView) view.findViewById(R.id.dict_num);
            this.mBtDownload = (TextView) view.findViewById(R.id.bt_download);
            this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        }
    }

    public static final class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView dictTitle;

        public TitleViewHolder(View itemView) {
            super(itemView);
            this.dictTitle = itemView.findViewById(R.id.dict_title);
        }
    }

    /**
     * Callback for a row's action button, receiving the clicked view, its position and the entity
     * at that position.
     */
    public interface OnItemClickListener<T> {
        void onItemClick(View v, int position, T entity);
    }
}
