/*
 * Binds the common settings screen. The title text and two ToggleButton fields go into the
 * activity, and the back, font size and theme rows get debounced listeners that call onClick. The
 * rows are kept only here. unbind, which throws on a second call, nulls the fields and then
 * removes those listeners.
 */
package com.quaviza.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

public class CommonSettingActivity_ViewBinding implements Unbinder {
    private CommonSettingActivity target;

    /**
     * Kept so unbind can remove the listener; the activity has no field for these three rows.
     */
    private View titleGobackView;

    private View fontSizeView;

    private View themeView;

    public CommonSettingActivity_ViewBinding(CommonSettingActivity target) {
        // Searches from the decor view, so the layout must already be attached to the window.
        this(target, target.getWindow().getDecorView());
    }

    public CommonSettingActivity_ViewBinding(final CommonSettingActivity target, View source) {
        this.target = target;

        target.titleContent = Utils.findRequiredViewAsType(source, R.id.title_content, "field 'titleContent'", TextView.class);
        target.toggleGoneImage = Utils.findRequiredViewAsType(source, R.id.toggle_gone_image, "field 'toggleGoneImage'", ToggleButton.class);
        target.toggleTheme = Utils.findRequiredViewAsType(source, R.id.toggle_theme, "field 'toggleTheme'", ToggleButton.class);
        View w0 = Utils.findRequiredView(source, R.id.title_goback, "method 'onClick'");
        titleGobackView = w0;
        // A debounced click hands the view to onClick, letting it tell the three rows apart;
        // repeat clicks before the listener re-enables are dropped.
        w0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View w1 = Utils.findRequiredView(source, R.id.item_font_size, "method 'onClick'");
        fontSizeView = w1;
        w1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View w2 = Utils.findRequiredView(source, R.id.item_theme, "method 'onClick'");
        themeView = w2;
        w2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommonSettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleContent = null;
        target.toggleGoneImage = null;
        target.toggleTheme = null;

        // Detaching the listener frees the anonymous class that holds the activity, so the view
        // tree no longer references it.
        titleGobackView.setOnClickListener(null);
        titleGobackView = null;

        fontSizeView.setOnClickListener(null);
        fontSizeView = null;

        themeView.setOnClickListener(null);
        themeView = null;
    }
}
