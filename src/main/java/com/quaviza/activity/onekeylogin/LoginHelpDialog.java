/*
 * Shows a reusable help dialog inflated from layout_login_help. The first showDialog call builds
 * the view and AlertDialog with that call's context, and later calls reuse them, replacing the
 * message only when text is non-null. The close icon and dismissDialog both dismiss it without
 * discarding it.
 */
package com.quaviza.activity.onekeylogin;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.velviria.R;

public class LoginHelpDialog implements View.OnClickListener {
    private AlertDialog alertDialog;
    private TextView tvMessage;

    public void showDialog(Context context) {
        showDialog(context, null);
    }

    public void showDialog(Context context, String text) {
        // The dialog is built once, so a context passed in later calls is ignored.
        if (alertDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_login_help, null);
            tvMessage = view.findViewById(R.id.tv_message);
            view.findViewById(R.id.iv_close).setOnClickListener(this);
            alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert)
                    .setView(view)
                    .setCancelable(true)
                    .create();
            Window window = alertDialog.getWindow();
            if (window != null)
                window.setBackgroundDrawable(new BitmapDrawable());
        }
        // A null text keeps whatever message was shown last, or the layout default.
        if (text != null) {
            tvMessage.setText(text);
        }
        // The guard keeps a dialog that is already visible from being shown again.
        if (!alertDialog.isShowing())
            alertDialog.show();
    }

    public void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Only the close icon registers this listener, so any click here dismisses the dialog.
     */
    @Override
    public void onClick(View v) {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
