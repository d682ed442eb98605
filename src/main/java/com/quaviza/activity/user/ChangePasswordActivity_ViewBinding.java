/*
 * Connects a ChangePasswordActivity's view fields and event handlers to views found by id under a
 * root view, and later undoes that connection. The constructor looks up each view and stores it in
 * the activity. Clicks on four views go to onClick, edits to the phone field go to btnSendChanged,
 * and check changes on two toggles go to passwordVisible. Each view that gets a listener is also
 * kept in a private field here, so unbind can detach its listener. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.quaviza.activity.user;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velviria.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind; the null value is what the second-call
     * check in unbind tests.
     */
    private ChangePasswordActivity target;

    /**
     * These fields are read by unbind after the activity's fields have already been nulled. The
     * two toggle fields are the only references to those views, because the activity has no field
     * for them.
     */
    private View viewTitleGoback;
    private View viewEtUserPhone;
    /**
     * Kept because removeTextChangedListener needs the same watcher object that was added.
     */
    private TextWatcher etUserPhoneWatcher;
    private View viewTvRegionCode;
    private View viewTvSendMsg;
    private View viewBtnNext;
    private View viewCbShowPassword1;
    private View viewCbShowPassword2;

    /**
     * Binds against the window's decor view, so the content view must already be set; otherwise
     * the required lookups fail.
     */
    public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if its id is missing under source, using
     * the quoted description in the message. castView also throws if the view is not of the stated
     * class, so the layout must have every id here with a matching type.
     */
    public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_goback, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.title_goback, "field 'ivBack'", ImageView.class);
        viewTitleGoback = view;
        // DebouncingOnClickListener drops any debounced click that comes before the main thread
        // runs the re-enable it posts after a click. A quick double tap across these views
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four click listeners call the same onClick with the clicked view, so onClick
                // has to tell them apart by that view.
                target.onClick(p0);
            }
        });
        target.tvCurrentBindMobile = Utils.findRequiredViewAsType(source, R.id.tv_current_bind_info, "field 'tvCurrentBindMobile'", TextView.class);
        view = Utils.findRequiredView(source, R.id.et_user_phone, "field 'etUserPhone' and method 'btnSendChanged'");
        target.etUserPhone = Utils.castView(view, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
        viewEtUserPhone = view;
        // Only afterTextChanged forwards anything, so btnSendChanged runs once per edit, after the
        // new text is in place; the other two callbacks do nothing.
        etUserPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // castParam checks that the Editable is a CharSequence before passing it on; a
                // type mismatch throws instead of reaching btnSendChanged.
                target.btnSendChanged(Utils.castParam(p0, "afterTextChanged", 0, "btnSendChanged", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(etUserPhoneWatcher);
        view = Utils.findRequiredView(source, R.id.tvRegionCode, "field 'tvRegionCode' and method 'onClick'");
        target.tvRegionCode = Utils.castView(view, R.id.tvRegionCode, "field 'tvRegionCode'", TextView.class);
        viewTvRegionCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etCheckCode = Utils.findRequiredViewAsType(source, R.id.et_check_code, "field 'etCheckCode'", EditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
        target.etReNewPassword = Utils.findRequiredViewAsType(source, R.id.et_re_password, "field 'etReNewPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_msg, "field 'tvSendMsg' and method 'onClick'");
        target.tvSendMsg = Utils.castView(view, R.id.tv_send_msg, "field 'tvSendMsg'", TextView.class);
        viewTvSendMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This button's id comes from another package's R class, not the app's, so the layout has
        // to use that id.
        view = Utils.findRequiredView(source, cn.smssdk.gui.R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, cn.smssdk.gui.R.id.btn_next, "field 'btnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.layoutMobile = Utils.findRequiredViewAsType(source, R.id.layout_mobile, "field 'layoutMobile'", LinearLayout.class);
        target.layoutCheckCode = Utils.findRequiredViewAsType(source, R.id.layout_check_code, "field 'layoutCheckCode'", LinearLayout.class);
        target.layoutNewPwd = Utils.findRequiredViewAsType(source, R.id.layout_new_pwd, "field 'layoutNewPwd'", LinearLayout.class);
        target.layoutReNewPwd = Utils.findRequiredViewAsType(source, R.id.layout_confirm_new_pwd, "field 'layoutReNewPwd'", LinearLayout.class);
        // The toggle has no activity field and is looked up only to get a listener. Both toggles
        // call passwordVisible, which receives the button itself and can tell them apart that way.
        view = Utils.findRequiredView(source, R.id.cb_show_password1, "method 'passwordVisible'");
        viewCbShowPassword1 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.passwordVisible(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_show_password2, "method 'passwordVisible'");
        viewCbShowPassword2 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.passwordVisible(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePasswordActivity target = this.target;
        // After the first unbind, target is null, so a repeated unbind fails here and does not hit
        // null views further down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the view tree, so the views are
        // not held through these fields after unbind.
        target.ivBack = null;
        target.tvCurrentBindMobile = null;
        target.etUserPhone = null;
        target.tvRegionCode = null;
        target.etCheckCode = null;
        target.etNewPassword = null;
        target.etReNewPassword = null;
        target.tvSendMsg = null;
        target.btnNext = null;
        target.tvTip = null;
        target.layoutMobile = null;
        target.layoutCheckCode = null;
        target.layoutNewPwd = null;
        target.layoutReNewPwd = null;

        // Listeners are removed through the views kept in this class, because the activity's
        // fields were nulled above.
        viewTitleGoback.setOnClickListener(null);
        viewTitleGoback = null;
        ((TextView) viewEtUserPhone).removeTextChangedListener(etUserPhoneWatcher);
        // The watcher is removed before its reference is dropped; it is the same object that was
        // passed to addTextChangedListener.
        etUserPhoneWatcher = null;
        viewEtUserPhone = null;
        viewTvRegionCode.setOnClickListener(null);
        viewTvRegionCode = null;
        viewTvSendMsg.setOnClickListener(null);
        viewTvSendMsg = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        ((CompoundButton) viewCbShowPassword1).setOnCheckedChangeListener(null);
        viewCbShowPassword1 = null;
        ((CompoundButton) viewCbShowPassword2).setOnCheckedChangeListener(null);
        viewCbShowPassword2 = null;
    }
}
