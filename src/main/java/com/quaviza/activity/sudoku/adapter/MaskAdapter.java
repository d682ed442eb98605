/*
 * Shows a fractional count of lines as whole mask items: the count is rounded up and every item
 * fills the full width except the last, which is narrowed to the leftover fraction. Callers that
 * change the count through refreshCount must then call notifyDataSetChanged, as
 * ArticlePreviewAdapter does.
 */
package com.quaviza.activity.sudoku.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.databinding.ItemMaskBinding;

public class MaskAdapter extends RecyclerView.Adapter<MaskAdapter.MaskViewHolder> {

    private int count;
    private float lastLength;

    /**
     * Takes the fractional line count, not an item count; refreshCount does the rounding.
     */
    public MaskAdapter(float count) {
        this.refreshCount(count);
    }

    public void refreshCount(float count) {
        // Rounds up by truncating count + 0.99999: 2.5 gives 3 items and lastLength 0.5, while 2.0
        // gives 2 items and lastLength 1.
        this.count = (int) (count + 0.99999f);
        // fraction of the last line; 1 when the line count is whole
        this.lastLength = count + 1 - this.count;
    }

    @Override
    public MaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMaskBinding binding = ItemMaskBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MaskViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MaskViewHolder holder, int position) {
        // Only the last item gets the fractional width; every other item is drawn at full width.
        holder.bind(position == count - 1 ? lastLength : 1f);
    }

    @Override
    public int getItemCount() {
        return count;
    }

    static class MaskViewHolder extends RecyclerView.ViewHolder {
        private final ItemMaskBinding binding;

        public MaskViewHolder(ItemMaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(float lastLength) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.imageMask.getLayoutParams();
            // The mask's width becomes this fraction of its constraint parent; requestLayout is
            // needed because changing the params in place does not trigger a layout.
            layoutParams.matchConstraintPercentWidth = lastLength;
            binding.imageMask.requestLayout();
        }
    }
}
