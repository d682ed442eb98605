// Stand-in for MobTech FlyVerify (cn.fly.verify), which no registry serves.
package cn.fly.verify.ui.component;

import android.app.Dialog;

/**
 * The progress dialog the verification page shows while it works.
 */
public class CommonProgressDialog {
    private static Dialog dialog;

    private CommonProgressDialog() {
    }

    public static void showProgressDialog(Dialog progressDialog) {
        dismissProgressDialog();
        dialog = progressDialog;
        dialog.show();
    }

    public static void dismissProgressDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) dialog.dismiss();
            dialog = null;
        }
    }
}
