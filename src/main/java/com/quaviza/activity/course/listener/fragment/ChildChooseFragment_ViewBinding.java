/*
 * Extends the analysis binding for a choose-type child fragment. The base constructor binds the
 * shared panel first; this one then adds the title, type text, picture, list, result text,
 * dividers and container, and resolves a green and a red color. unbind clears only the fields this
 * class set, then passes to the base unbind, so the shared fields are cleared last. The target
 * field here holds the same fragment as the base's private one but is a separate field.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.smssdk.R;

public class ChildChooseFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private ChildChooseFragment target;

    public ChildChooseFragment_ViewBinding(ChildChooseFragment target, View source) {
        super(target, source);

        this.target = target;

        // The title id is read from cn.smssdk.R, while every other id in this class comes from
        // com.velviria.R.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTypeDesc = Utils.findRequiredViewAsType(source, com.velviria.R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mWordPic = Utils.findRequiredViewAsType(source, com.velviria.R.id.word_pic, "field 'mWordPic'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.velviria.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, com.velviria.R.id.result_text, "field 'mResultText'", TextView.class);
        // Both dividers are bound as plain View, so no type check is made on them.
        target.mErrorDivider = Utils.findRequiredView(source, com.velviria.R.id.error_divider, "field 'mErrorDivider'");
        target.mRightDivider = Utils.findRequiredView(source, com.velviria.R.id.right_divider, "field 'mRightDivider'");
        target.container = Utils.findRequiredViewAsType(source, com.velviria.R.id.container, "field 'container'", RelativeLayout.class);

        Context context = source.getContext();
        // ContextCompat.getColor resolves each color to an int once, at bind time, using the
        // source view's context. These primitives are not reset by unbind.
        target.colorGreen = ContextCompat.getColor(context, com.velviria.R.color.skin_text_green);
        target.colorRed = ContextCompat.getColor(context, com.velviria.R.color.menu_red);
    }

    @Override
    public void unbind() {
        ChildChooseFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mTypeDesc = null;
        target.mWordPic = null;
        target.mRecyclerView = null;
        target.mResultText = null;
        target.mErrorDivider = null;
        target.mRightDivider = null;
        target.container = null;
        super.unbind();
    }
}
