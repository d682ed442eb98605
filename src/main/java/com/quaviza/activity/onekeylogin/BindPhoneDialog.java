/*
 * Runs a one-tap phone binding flow on the FlyVerify SDK. showDialog keeps the error callback,
 * styles the SDK authorization page as a dialog, then starts verification. On success, the SDK's
 * token, opToken and operator go to the server to resolve this device's number, and a non-empty
 * number is then bound through sendBindPhone, which stores it in preferences and posts an
 * EventBindPhone. The page is set not to close itself, so cancel, other login, the close icon,
 * bind success and error 50008 each close it through dismissDialog. Verification failure runs an
 * OPPO network check and then calls the callback's onError.
 */
package com.quaviza.activity.onekeylogin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fly.verify.CustomUIRegister;
import cn.fly.verify.CustomViewClickListener;
import cn.fly.verify.FlyVerify;
import cn.fly.verify.VerifyCallback;
import cn.fly.verify.common.exception.VerifyException;
import cn.fly.verify.datatype.UiSettings;
import cn.fly.verify.datatype.VerifyResult;
import cn.fly.verify.ui.component.CommonProgressDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.LoginActivity;
import com.quaviza.entity.EventBindPhone;
import com.quaviza.entity.UserInfo;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.DevicesId;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.UserSyncServerUtils;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneDialog {
    private Context context;
    private OnBindResultCallback bindResultCallback;

    public BindPhoneDialog(Context context) {
        this.context = context;
    }

    /**
     * The callback is stored before verification starts because the verify failure handler calls
     * onError on it without a null check, so a non-null callback is expected.
     */
    public void showDialog(OnBindResultCallback bindResultCallback) {
        this.bindResultCallback = bindResultCallback;
        oneStepLogin();
    }

    /**
     * This closes the SDK authorization page, not an Android dialog; it has to be called
     * explicitly because customOneKeyLoginUI turns automatic closing off.
     */
    public void dismissDialog() {
        FlyVerify.finishOAuthPage();
    }

    /**
     * Posts the mobile with flag 2 and fast 1 to customer_userbind; the page is closed only on
     * success or on error 50008.
     */
    private void sendBindPhone(final String mobile) {
        JsonObject object = new JsonObject();
        object.addProperty("mobile", mobile);
        object.addProperty("flag", 2);
        object.addProperty("fast", 1);
        JVolleyUtils.getInstance().send("customer_userbind", object, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                ToastUtils.showShortToast("绑定成功");
                // Preferences are written before the event is posted, so subscribers that read
                // set_user_phone or user_is_password already see the new values.
                SPUtil.put("set_user_phone", mobile);
                SPUtil.put("user_is_password", 1);

                EventBus.getDefault().post(new EventBindPhone(EventBindPhone.ACTION_BINDING, mobile));
                dismissDialog();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                // Any failure hides the SDK progress dialog, but only code 50008 closes the page
                // and opens the tip dialog; for other codes the page stays open.
                CommonProgressDialog.dismissProgressDialog();
                if (uError.code == 50008) {
                    dismissDialog();
                    showTipDialog(mobile);
                }
            }
        });
    }

    /**
     * customOneKeyLoginUI runs first so the title bar views and UiSettings are registered before
     * FlyVerify.verify opens the page.
     */
    private void oneStepLogin() {
        customOneKeyLoginUI();
        FlyVerify.verify(new VerifyCallback() {
            @Override
            public void onUserCanceled() {
                dismissDialog();
            }

            @Override
            public void onOtherLogin() {
                // The switch-account link opens BindMobileActivity for manual number entry and
                // then closes the page.
                BindMobileActivity.launch(context);
                dismissDialog();
            }

            @Override
            public void onComplete(VerifyResult data) {
                getMobileBySdk(data.getToken(), data.getOpToken(), data.getOperator());
            }

            @Override
            public void onFailure(VerifyException e) {
                // errDetail stays null when the exception has no cause, and dealWithOppo ignores
                // null or empty details.
                Throwable t = e.getCause();
                String errDetail = null;
                if (t != null) {
                    errDetail = t.getMessage();
                }
                dealWithOppo(errDetail);
                // onError is reported without closing the page.
                bindResultCallback.onError();
            }
        });
    }

    /**
     * Sends the device id plus the three verification values to customer_getdevicemobilefromapi,
     * which answers with a UserInfo carrying the resolved number.
     */
    private void getMobileBySdk(String token, String opToken, String operator) {
        JsonObject object = new JsonObject();
        object.addProperty("device_id", DevicesId.getDevicesId(context));
        object.addProperty("token", token);
        object.addProperty("opToken", opToken);
        object.addProperty("operator", operator);
        JVolleyUtils.getInstance().send("customer_getdevicemobilefromapi", object, new RequestCallBack<UserInfo>() {
            @Override
            public void onSuccess(ResponseInfo<UserInfo> info) {
                UserInfo result = info.result;
                // Binding goes ahead only when a result exists and its mobile is non-empty;
                // otherwise nothing further happens.
                if (result != null && !TextUtils.isEmpty(result.mobile)) {
                    // 手机号已获取成功，接下去绑定该手机号
                    sendBindPhone(result.mobile);
                }
            }

            @Override
            public void onFinish(boolean fromSuccess) {
                super.onFinish(fromSuccess);
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
            }
        });
    }

    /**
     * Uses the system display density and truncates, e.g. density 2.75 and 30 gives 82.5, cast to
     * 82.
     */
    private int dp2px(int value) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * value);
    }

    /**
     * Adds a centered title and a close icon to the SDK title bar, then sets the page layout and
     * disables automatic closing.
     */
    private void customOneKeyLoginUI() {
        //自定义控件到授权页自带的title bar
        List<View> titleBarCustomizedUi = new ArrayList<>();
        //紧跟在title bar标题位置
        TextView tvTitle = new TextView(context);
        tvTitle.setText("绑定手机号");
        tvTitle.setTextColor(Color.parseColor("#45494D"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title sits 30dp below the top of the title bar, centered horizontally.
        params.setMargins(0, dp2px(30), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tvTitle.setLayoutParams(params);

        AppCompatImageView ivClose = new AppCompatImageView(context);
        // The id lets the shared click listener below recognise the close icon.
        ivClose.setId(R.id.iv_close);
        ivClose.setImageResource(R.drawable.ic_btn_closed);
        RelativeLayout.LayoutParams ivCloseparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivCloseparams.setMargins(0, 0, dp2px(16), 0);
        // The close icon is pinned to the right edge with a 16dp inset and centered vertically.
        ivCloseparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivCloseparams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivClose.setLayoutParams(ivCloseparams);

        titleBarCustomizedUi.add(tvTitle);
        titleBarCustomizedUi.add(ivClose);
        // The listener receives clicks for both custom views but acts only on the close icon.
        CustomUIRegister.addTitleBarCustomizedUi(titleBarCustomizedUi, new CustomViewClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_close:
                        dismissDialog();
                        break;
                }
            }
        });

        // The built-in nav close image is hidden because the custom close icon replaces it; the
        // logo, checkbox and slogan are hidden, mask taps close the dialog, and all four
        // animations are off, with a no-animation finish transition.
        UiSettings uiSettings = new UiSettings.Builder()
                .setDialogTheme(true)
                .setDialogHeight(300)
                .setDialogWidth(300)
                .setDialogMaskBackgroundClickClose(true)
                .setLogoHidden(true)
                //导航栏关闭按钮图片设置
                .setNavCloseImgHidden(true)//隐藏
                .setNavCloseImgId(R.drawable.ic_btn_closed)

                .setLoginBtnTextId("本机号码一键绑定")
                .setLoginBtnTextSize(18)
                .setLoginBtnHeight(49)
                .setLoginBtnImgId(R.drawable.slt_round_btn_r8_blue)
                .setLoginBtnOffsetBottomY(120)


                //设置“切换其他登录方式”控件的相关属性
                .setSwitchAccText("绑定其他手机")
                .setSwitchAccTextSize(16)
                .setSwitchAccColorId(R.color.skin_text_color_common)
                .setSwitchAccOffsetBottomY(70)

                //设置号码显示控件的相关属性
                .setNumberColorId(R.color.skin_text_color_common)
                .setNumberOffsetBottomY(200)

                //设置隐私协议控件相关属性
                .setCheckboxHidden(true)


                //设置受认证品牌描述文字控件相关属性
                .setSloganHidden(true)
                .setAgreementOffsetBottomY(32)
                .setAgreementBaseTextColorId(R.color.skin_text_color_2)
                .setAgreementColorId(R.color.blue_neutral)
                .setAgreementTextSize(12)
                .setAgreementTextStart("绑定代表同意")
                .setAgreementCmccText("《中国移动隐私协议》")
                .setAgreementCuccText("《中国联通隐私协议》")
                .setAgreementCtccText("《中国电信隐私协议》")
                .setAgreementTextEnd(" ")
                .setTranslateAnim(false)
                .setBottomTranslateAnim(false)
                .setZoomAnim(false)
                .setFadeAnim(false)
                .setFinishActivityTransitionAnim(0, R.anim.finish_no_anime)

                .setBackgroundImgId(R.drawable.skin_background_inner_12)
                .build();
        // 授权页不自动关闭
        FlyVerify.autoFinishOAuthPage(false);
        // autoFinishOAuthPage(false) is set before the settings so that only dismissDialog closes
        // the page.
        FlyVerify.setUiSettings(uiSettings);
    }


    /**
     * Acts only on OPPO devices with a non-empty detail. It logs the detail, then shows the hint
     * only when it contains one of three known error fragments and the preference
     * oppo_no_change_wifi_state_permission is false. A missing preference defaults to true, so
     * nothing is shown until that key is stored as false.
     */
    private void dealWithOppo(String errDetail) {
        if (Build.BRAND.equalsIgnoreCase("OPPO") && !TextUtils.isEmpty(errDetail)) {
            Log.e("errDetail", errDetail);
            if ((errDetail.contains("\"result\":80007,\"msg\":\"IO异常-presdk-Failed to connect to ") ||
                    errDetail.contains("\"resultCode\":\"200023\",\"resultString\":\"登录超时\"") ||
                    errDetail.contains("\"msg\":\"网络访问异常\",\"code\":1,\"response\":null,\"seq\":null,\"status\":302002"))
                    && !SPUtil.get("oppo_no_change_wifi_state_permission", true)) {
                new AlertDialog.Builder(context)
                        .setMessage("OPPO系统首次使用一键登录需手动关闭WIFI并允许使用移动网络或者前往双卡与移动网络设置中的 使用WLAN与移动网络的应用 设置当前APP可使用移动数据")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //打开双卡与网络设置
                                Intent intent = new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS);
                                // The positive button opens the system data roaming settings; the
                                // negative button does nothing beyond the dialog's own dismissal.
                                context.startActivity(intent);
                            }
                        }).show();
            }
        }
    }

    /**
     * Offers two ways out: change the number through BindMobileActivity, or log out and open
     * LoginActivity with this mobile. The cast means context must be an Activity when the positive
     * button is tapped.
     */
    private void showTipDialog(String mobile) {
        new com.quaviza.dialog.AlertDialog(context).builder().setTitle("手机号重复")
                .setMsg("请更换手机号绑定或使用原手机号登录")
                .setMsgSize(13).setNegativeButton("更换手机号", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindMobileActivity.launch(context);
            }

        }).setPositiveButton("手机号登录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserSyncServerUtils.logout(true);
                LoginActivity.launch((Activity) context, mobile);
            }
        }).show();
    }

    /**
     * Only verification failure is reported; success is signalled through EventBindPhone instead.
     */
    public interface OnBindResultCallback {
        void onError();
    }

}
