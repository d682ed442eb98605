/*
 * Base binding for exam fragments: wires next_btn to the fragment's no-argument onViewClicked and
 * detaches it in unbind. Subclass bindings run this constructor first and this unbind last.
 */
package com.quaviza.phonetic.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class BaseExamFragment_ViewBinding implements Unbinder {
    private BaseExamFragment target;

    private View viewNextBtn;

    public BaseExamFragment_ViewBinding(final BaseExamFragment target, View source) {
        this.target = target;

        viewNextBtn = Utils.findRequiredView(source, R.id.next_btn, "method 'onViewClicked'");
        viewNextBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // No local copy is needed because no fragment fields are cleared here, only this binding's
        // own listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewNextBtn.setOnClickListener(null);
        viewNextBtn = null;
    }
}
