/*
 * Handles a record-permission result. The tip dialog is dismissed in either case; a granted result
 * starts voice recording in the detail activity, and a denial shows a long toast.
 */
package com.quaviza.partner_training

import com.quaviza.dialog.PermissionRequestTipDialog
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.ToastUtils

class RequestPermissionSubscriber(
    private val permissionRequestTipDialog: PermissionRequestTipDialog,
    private val act: AIPartnerTrainingDetailAct
) : SimpleSubscriber<Boolean?>() {
    override fun onNext(isGranted: Boolean?) {
        permissionRequestTipDialog.dismiss()
        if (isGranted!!) {
            act.recordVoice()
        } else {
            ToastUtils.showLongToast("没有录音权限！")
        }
    }
}
