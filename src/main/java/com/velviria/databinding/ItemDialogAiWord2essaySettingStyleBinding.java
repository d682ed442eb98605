/*
 * Wraps item_dialog_ai_word2essay_setting_style, whose whole layout is a single TextView, so the
 * root and tvName are the same view and bind performs no child lookups.
 */
package com.velviria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velviria.R;

public final class ItemDialogAiWord2essaySettingStyleBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tvName;

    /**
     * Receives the same TextView twice, once as the root and once as tvName.
     */
    private ItemDialogAiWord2essaySettingStyleBinding(@NonNull TextView rootView,
                                                      @NonNull TextView tvName) {
        this.rootView = rootView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDialogAiWord2essaySettingStyleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogAiWord2essaySettingStyleBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the TextView itself; addView then attaches it
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_ai_word2essay_setting_style, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogAiWord2essaySettingStyleBinding bind(@NonNull View rootView) {
        // With no lookups there is no id to report, so a null root is rejected by name instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvName = (TextView) rootView;

        return new ItemDialogAiWord2essaySettingStyleBinding((TextView) rootView, tvName);
    }
}
