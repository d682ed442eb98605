/*
 * Extends the analysis binding for a choose-type fragment. It binds the shared panel first, then
 * the title, type text, picture, list, result text and two dividers, and resolves a green and a
 * red color int from the context. Unlike the child variant, it binds no container. unbind clears
 * this class's view fields and then calls the base unbind.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.smssdk.R;

public class ChooseFragment_ViewBinding extends BaseAnalysisFragment_ViewBinding {
    private ChooseFragment target;

    public ChooseFragment_ViewBinding(ChooseFragment target, View source) {
        super(target, source);

        this.target = target;

        // The title id is read from cn.smssdk.R, while the other ids here come from
        // com.velviria.R.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mTypeDesc = Utils.findRequiredViewAsType(source, com.velviria.R.id.type_desc, "field 'mTypeDesc'", TextView.class);
        target.mWordPic = Utils.findRequiredViewAsType(source, com.velviria.R.id.word_pic, "field 'mWordPic'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, com.velviria.R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mResultText = Utils.findRequiredViewAsType(source, com.velviria.R.id.result_text, "field 'mResultText'", TextView.class);
        // The dividers are bound as plain View, so no type is checked.
        target.mErrorDivider = Utils.findRequiredView(source, com.velviria.R.id.error_divider, "field 'mErrorDivider'");
        target.mRightDivider = Utils.findRequiredView(source, com.velviria.R.id.right_divider, "field 'mRightDivider'");

        Context context = source.getContext();
        // The colors are resolved once, at bind time, and are left in place by unbind.
        target.colorGreen = ContextCompat.getColor(context, com.velviria.R.color.skin_text_green);
        target.colorRed = ContextCompat.getColor(context, com.velviria.R.color.menu_red);
    }

    @Override
    public void unbind() {
        ChooseFragment target = this.target;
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
        // The base unbind runs after this class's fields are cleared. A repeated call never
        // reaches it, because the check above throws first.
        super.unbind();
    }
}
