/*
 * Shows a bottom-anchored confirmation dialog for removing a collected program. builder() inflates
 * the layout, sets the slide animation and wires both buttons; show() then displays it. Confirming
 * deletes the entry for catId through ProgramCollectDbAdapter, and the completion callback resets
 * the caller's label and closes the dialog. Cancelling only closes it.
 */
package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaviza.db.ProgramCollectDbAdapter;
import com.velviria.R;

public class SubscribeDialog implements android.view.View.OnClickListener{
    ViewHolder createHolder;
    Dialog dialog;
    Context mContext;
    String catId;
    LayoutInflater mLayoutInflater;
    TextChangeListener mChangeListener;
    private ProgramCollectDbAdapter dbAdapter;

    public SubscribeDialog(Context context, String catId) {
        this.mContext = context;
        this.catId = catId;
        // The context must implement TextChangeListener, or this cast throws ClassCastException
        // when the dialog is constructed.
        this.mChangeListener = (TextChangeListener) context;
        mLayoutInflater = LayoutInflater.from(context);
        dbAdapter = ProgramCollectDbAdapter.getInstance();
    }
    public SubscribeDialog builder() {
        View view = mLayoutInflater.inflate(R.layout.dialog_subscribe_program, null);
        dialog = new Dialog(mContext, R.style.AlertDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        if (createHolder == null)
            createHolder = new SubscribeDialog.ViewHolder(view);
        window.setWindowAnimations(R.style.umeng_socialize_dialog_animations);
        initListener();
        return this;
    }

    private void initListener() {
        if (createHolder == null) return;
        createHolder.tv_cancel.setOnClickListener(this);
        createHolder.tv_sure.setOnClickListener(this);
    }
    public void dis() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Does nothing until builder() has created the dialog.
     */
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // Dismissal waits for the delete callback, so the dialog stays open until the
                // database reports completion, and then the listener gets the subscribe label
                // back.
                dbAdapter.deleteProgramCollectInfoAndNotify(catId, () -> {
                    if (mChangeListener != null) mChangeListener.textchange("订阅");
                    dis();
                });
                break;
            case R.id.tv_cancel:
                dis();
                break;
        }
    }
    class ViewHolder {
        TextView tv_sure;
        TextView tv_cancel;
        public ViewHolder(View v) {
            tv_sure = v.findViewById(R.id.tv_sure);
            tv_cancel = v.findViewById(R.id.tv_cancel);
        }
    }

    /**
     * Implemented by the context passed to the constructor; it receives the new label text after a
     * confirmed removal.
     */
    public interface TextChangeListener {
        void textchange(String content);
    }
}
