package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.quaviza.utils.SPUtil;
import com.velviria.R;
import com.velviria.databinding.DialogSettingBlankPercentBinding;

/**
 * Dialog that sets how many words of a listen-and-write sentence are blanked out (抠空比例), from
 * 10% to 100% in steps of ten. The choice is kept in SPUtil and read back with getCavernNum().
 */
public class WordBlankDialog {
    private static final String KEY_CAVERN_NUM = "word_blank_cavern_num";
    private static final int DEFAULT_CAVERN_NUM = 100;

    /**
     * Told the new percentage after the user confirms a different one.
     */
    public interface OnSelectChangerListener {
        void onChange(int percent);
    }

    /**
     * The stored blank percentage; 100 (every word blanked) until one is chosen.
     */
    public static int getCavernNum() {
        return SPUtil.get(KEY_CAVERN_NUM, DEFAULT_CAVERN_NUM);
    }

    /**
     * Shows the dialog on the given context. The listener may be null when only the setting
     * matters.
     */
    public static void launch(Context context, final OnSelectChangerListener listener) {
        final DialogSettingBlankPercentBinding binding = DialogSettingBlankPercentBinding.inflate(LayoutInflater.from(context));
        final Dialog dialog = new Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(binding.getRoot());

        final String[] labels = new String[10];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = (i + 1) * 10 + "%";
        }
        binding.gridView.setNumColumns(5);
        binding.gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        binding.gridView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        final int current = getCavernNum();
        binding.gridView.setItemChecked(Math.max(0, Math.min(9, current / 10 - 1)), true);

        binding.btCancel.setOnClickListener(v -> dialog.dismiss());
        binding.btOk.setOnClickListener(v -> {
            int position = binding.gridView.getCheckedItemPosition();
            int percent = (position < 0 ? current / 10 - 1 : position) * 10 + 10;
            dialog.dismiss();
            // An unchanged choice is not reported, so the caller keeps the answers already given.
            if (percent != current) {
                SPUtil.put(KEY_CAVERN_NUM, percent);
                if (listener != null) {
                    listener.onChange(percent);
                }
            }
        });
        dialog.show();
    }
}
