/*
 * Shows a centered dialog that lists exam levels as a grid of checkboxes, preselects some of them
 * from stored preferences, and on closing stores and reports the chosen levels. The constructor
 * keeps the caller's bean list. onCreate sets up the window and the RankAdapter, then setDatas
 * marks beans and copies them into the adapter. Selection state lives only in each RankBean's
 * isSelect flag, which the adapter, its view holders and the caller's list all share. The close
 * button stores the levels as a pipe-joined string under "select_level", dismisses the dialog,
 * then hands the checked beans to the listener.
 */
package com.quaviza.waikan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaviza.activity.articles.entity.RankBean;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ScreenUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.WordExamRankDialogBinding;
import com.velviria.databinding.WordExamRankItemBinding;

import java.util.ArrayList;
import java.util.List;

public class WaikanWordExamRankDialog extends Dialog {
    private ArrayList<RankBean> requestDatas;
    private WordExamRankDialogBinding binding;
    private OnCheckChangeListener onCheckChangeListener;
    private RankAdapter adapter;
    private int news_id;
    private int catid;

    public WaikanWordExamRankDialog(@NonNull Context context, ArrayList<RankBean> beans, int news_id, int catid, OnCheckChangeListener onCheckChangeListener) {
        super(context);
        this.requestDatas = beans;
        this.news_id = news_id;
        this.catid = catid;
        this.onCheckChangeListener = onCheckChangeListener;
    }

    /**
     * Marks which beans start selected, then replaces the adapter's contents with them; it needs
     * adapter to exist, so it must run after onCreate builds it.
     */
    private void setDatas() {
        Boolean aBoolean = SPUtil.get("init_level", false);
        // On first use only the first bean with level 5 is selected and both flags are stored; if
        // no bean has level 5, "init_level" stays false and nothing starts selected.
        if (!aBoolean) {//默认选择5级
            for (int i = 0; i < requestDatas.size(); i++) {
                RankBean bean = requestDatas.get(i);
                if (bean.biaozhu_level == 5) {
                    bean.isSelect = true;
                    SPUtil.put("select_level", bean.biaozhu_level + "");
                    SPUtil.put("init_level", true);
                    break;
                }
            }
        } else {
            // Stored levels are pipe-joined, e.g. "3|5" selects every bean whose level is 3 or 5;
            // an empty string selects nothing, and a non-numeric piece makes parseInt throw.
            String select_level = SPUtil.get("select_level", "5");
            if (!TextUtils.isEmpty(select_level)) {
                String[] split = select_level.split("\\|");
                for (String split1 : split) {
                    int i = Integer.parseInt(split1);
                    for (RankBean bean : requestDatas) {
                        if (bean.biaozhu_level == i) {
                            bean.isSelect = true;
                        }
                    }
                }
            }
        }
        // The adapter's list is cleared first so repeated calls don't duplicate rows.
        adapter.datas.clear();
        adapter.datas.addAll(requestDatas);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.word_exam_rank_dialog, null, false);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params;
        Window window = getWindow();
        if (null != window) {
            params = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            // The dialog is the screen width less a 40dp total margin, with its height fitted to
            // its content.
            params.width = ScreenUtils.getScreenWidth(getContext()) - Utils.dp2px(40);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            //背景透明
            window.setBackgroundDrawable(new ColorDrawable());
        }
        binding.rankRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, int pos, @NonNull RecyclerView parent) {
                // The cast needs the list's layout manager to be a GridLayoutManager.
                int spanCount = ((GridLayoutManager) binding.rankRv.getLayoutManager()).getSpanCount();
                int bottom = Utils.dp2px(24);
                int padding = Utils.dp2px(22);
                // Each item gets 24dp below it; the first column gets 22dp on its left, and items
                // whose position leaves remainder 2 get 22dp on their right, which is the last
                // column when there are three columns.
                if (pos % spanCount == 0) {
                    outRect.left = padding;
                }
                if (pos % spanCount == 2) {
                    outRect.right = padding;
                }
                outRect.bottom = bottom;
            }
        });

        // The adapter is created here, before setDatas fills it below.
        adapter = new RankAdapter();
        binding.rankRv.setAdapter(adapter);

        // Touching outside cancels the dialog without running this handler, so the selection is
        // then neither stored nor reported.
        binding.close.setOnClickListener(v -> {
            adapter.saveRanks();
            dismiss();
            onCheckChangeListener.checkedChanged(adapter.getCheckItems());
        });

        setDatas();
    }

    /**
     * Receives the beans that are selected when the close button is pressed.
     */
    public interface OnCheckChangeListener {
        void checkedChanged(List<RankBean> checkedItems);
    }


    /**
     * Holds its own copy of the bean list; toggling a checkbox changes the shared bean objects
     * directly.
     */
    static class RankAdapter extends RecyclerView.Adapter<RankAdapter.RankVH> {
        private final List<RankBean> datas = new ArrayList<>();

        /**
         * Joins the selected levels with "|" in list order and stores the result; with levels
         * [3,5,7] and 3 and 5 selected, "3|5|" is stored, and the trailing empty piece is dropped
         * when setDatas splits it.
         */
        public void saveRanks() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < datas.size(); i++) {
                RankBean rankBean = datas.get(i);
                if (rankBean.isSelect) {
                    builder.append(rankBean.biaozhu_level);
                    if (i != datas.size() - 1) builder.append("|");
                }
            }
            SPUtil.put("select_level", builder.toString());
        }

        @NonNull
        @Override
        public RankVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            WordExamRankItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.word_exam_rank_item, parent, false);
            return new RankVH(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RankVH holder, int position) {
            holder.bindData(position);
        }

        @Override
        public int getItemCount() {
            return datas.size();
        }

        /**
         * Returns a new list of the selected beans in list order.
         */
        public List<RankBean> getCheckItems() {
            List<RankBean> result = new ArrayList<>();
            for (RankBean rankBean : datas) {
                if (rankBean.isSelect) {
                    result.add(rankBean);
                }
            }
            return result;
        }


        class RankVH extends RecyclerView.ViewHolder {
            private WordExamRankItemBinding binding;

            public RankVH(WordExamRankItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            //当前是唯一选中项时不可切换
            private boolean canDis(RankBean cur) {
                // Returns false only when cur is the sole selected bean, so the last selection
                // can't be cleared.
                if (cur.isSelect) {
                    int count = 0;
                    for (RankBean rankBean : datas) {
                        if (rankBean.isSelect) {
                            count++;
                        }
                    }
                    return count != 1;
                } else {
                    return true;
                }
            }

            public void bindData(int position) {
                RankBean rankBean = datas.get(position);
                binding.checkbox.setChecked(rankBean.isSelect);
                // The position is captured at bind time; after a toggle, notifyItemChanged rebinds
                // the row so the checkbox matches isSelect.
                binding.checkbox.setOnClickListener(v -> {
                    if (canDis(rankBean)) {
                        //反向
                        rankBean.isSelect = !rankBean.isSelect;
                        notifyItemChanged(position);
                    } else {
                        // The click has already unchecked the box, so it is checked again when the
                        // toggle is refused.
                        binding.checkbox.setChecked(true);
                        ToastUtils.show("最少选择一个等级", 0);
                    }
                });
                binding.checkbox.setText(rankBean.biaozhu_title);
            }
        }
    }
}
