/*
 * Binds twelve views of a listening fragment that has its own panel rather than the analysis
 * panel, so it implements Unbinder directly with no base binding. The constructor stores the
 * fragment, looks up each view by id and type, then resolves one color and one pixel size. unbind
 * sets all twelve view fields to null and throws on any later call. The color and size stay set.
 */
package com.quaviza.activity.course.listener.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.slidinguppanel.SlidingUpPanelLayout;
import com.velviria.R;

public class OneSoundMoreSubjectMianFragment_ViewBinding implements Unbinder {
    private OneSoundMoreSubjectMianFragment target;

    public OneSoundMoreSubjectMianFragment_ViewBinding(OneSoundMoreSubjectMianFragment target, View source) {
        this.target = target;

        target.questionDesc = Utils.findRequiredViewAsType(source, R.id.question_desc, "field 'questionDesc'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.showDrag = Utils.findRequiredViewAsType(source, R.id.showDrag, "field 'showDrag'", TextView.class);
        target.dragView = Utils.findRequiredViewAsType(source, R.id.dragView, "field 'dragView'", ConstraintLayout.class);
        target.closeDrag = Utils.findRequiredViewAsType(source, R.id.close_drag, "field 'closeDrag'", TextView.class);
        // tapescript is the com.quaviza.widget ExtractWordTextView, a different class from the
        // com.evbedor.lib.widget one used in the analysis panel.
        target.tapescript = Utils.findRequiredViewAsType(source, R.id.tapescript, "field 'tapescript'", ExtractWordTextView.class);
        target.translate = Utils.findRequiredViewAsType(source, R.id.translate, "field 'translate'", TextView.class);
        target.llNext = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'llNext'", LinearLayout.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        // The id for mBtnNext is read from cn.smssdk.gui.R, while all the other ids come from
        // com.velviria.R.
        target.mBtnNext = Utils.findRequiredViewAsType(source, cn.smssdk.gui.R.id.btn_next, "field 'mBtnNext'", TextView.class);
        target.mAnimRightBackground = Utils.findRequiredViewAsType(source, R.id.anim_right_background, "field 'mAnimRightBackground'", ImageView.class);
        target.mAnimRightIcon = Utils.findRequiredViewAsType(source, R.id.anim_right_icon, "field 'mAnimRightIcon'", ImageView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        target.colorGreen = ContextCompat.getColor(context, R.color.skin_text_green);
        // editTextSize here uses the page_content dimension, not page_exam_size as in the fill-in
        // fragments.
        target.editTextSize = resources.getDimensionPixelSize(R.dimen.page_content);
    }

    @Override
    public void unbind() {
        OneSoundMoreSubjectMianFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target before clearing the fields makes any repeated unbind fail at the check
        // above.
        this.target = null;

        target.questionDesc = null;
        target.rv = null;
        target.showDrag = null;
        target.dragView = null;
        target.closeDrag = null;
        target.tapescript = null;
        target.translate = null;
        target.llNext = null;
        target.slidingLayout = null;
        target.mBtnNext = null;
        target.mAnimRightBackground = null;
        target.mAnimRightIcon = null;
    }
}
