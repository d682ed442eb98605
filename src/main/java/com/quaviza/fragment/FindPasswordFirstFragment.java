/*
 * First step of password recovery: reads one input, classifies it as an 11-digit phone number or
 * an email address, and asks the server to send a verification code by SMS or by email. For email,
 * the server is first asked for the usernames linked to that address. When there are several, a
 * single-choice dialog picks one. The address, the list and the chosen index live in fields
 * because the dialog listener is itself a field, not a closure over them. Each successful code
 * request hands off to FindPasswordPhoneFragment through FindPasswordActivity.
 */
package com.quaviza.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.activity.FindPasswordActivity;
import com.quaviza.http.JVolleyUtils;
import com.velviria.R;

import java.util.regex.Pattern;

public class FindPasswordFirstFragment extends BaseFragment {
    @InjectView(R.id.phone_num)
    EditText mPhoneNum;
    @InjectView(R.id.register_next)
    TextView mRegisterNext;

    /**
     * These are the input kinds that checkInputType returns. The next fragment receives them as
     * its find type, where 1 selects the email flow.
     */
    public static final int TYPE_EMAIL = 1;
    public static final int TYPE_PHONE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_find_password_first, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRegisterNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed so spaces around a pasted number or address don't defeat
                // the patterns. Any result other than the two types shows an error toast and sends
                // nothing.
                String input = mPhoneNum.getText().toString().trim();
                int type = checkInputType(input);
                switch (type) {
                    case TYPE_EMAIL:
                        fetchUsernamesByEmail(input);
                        break;
                    case TYPE_PHONE:
                        sendSmsCode(input);
                        break;
                    default:
                        showToast("请输入正确的手机号或邮箱！");
                }
            }
        });
    }


    /**
     * 根据邮箱地址拉取用户名列表
     *
     * @param email
     */
    private void fetchUsernamesByEmail(String email) {
        // Stored because the dialog listener and the success callback need the address after this
        // method has returned.
        this.email = email;

        JsonObject request = new JsonObject();
        request.addProperty("email", email);
        JVolleyUtils.getInstance().send("customer_getusernamesbyemail", request, new AutoDialogCallBack<JsonArray>() {
            @Override
            public void onSuccess(JsonArray data) {
                // Branches on how many accounts the server lists: none shows a toast, one sends
                // the code at once, and more opens the chooser. Each entry must be an object with
                // a username member.
                if (data.size() == 0) {
                    showToast("该邮箱没有注册");
                } else if (data.size() == 1) {
                    String username = data.get(0).getAsJsonObject().get("username").getAsString();
                    sendEmailCode(FindPasswordFirstFragment.this.email, username);
                } else {
                    //显示多个用户的选择对话框
                    usernames = new String[data.size()];
                    for (int i = 0; i < usernames.length; ++i) {
                        try {
                            // A malformed entry gets a placeholder label instead of aborting the
                            // list, so the dialog still opens.
                            usernames[i] = data.get(i).getAsJsonObject().get("username").getAsString();
                        } catch (Exception e) {
                            usernames[i] = "服务器异常";
                        }
                    }
                    showUsernameChooser();
                }
            }
        });
    }

    String[] usernames;


    /**
     * 显示用户选择器
     */
    private void showUsernameChooser() {
        // Reset before each show so the preselected item matches the index read on confirm.
        // Confirming without a tap therefore picks the first name.
        selectedUsernameIndex = 0;
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("请选择您的用户名").setSingleChoiceItems(usernames, selectedUsernameIndex, usernameDialogListener)
                .setPositiveButton("确定", usernameDialogListener).show();
    }

    int selectedUsernameIndex = 0;

    /**
     * 用户名选择器监听器
     */
    public DialogInterface.OnClickListener usernameDialogListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // List taps pass the item index (zero or more), and the confirm button passes the
            // negative BUTTON_POSITIVE. Only the button sends the code, using the last index
            // tapped.
            if (which >= 0) {
                selectedUsernameIndex = which;
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                String username = usernames[selectedUsernameIndex];
                sendEmailCode(email, username);
            }
        }
    };


    /**
     * 检查输入类型
     *
     * @param input -
     * @return TYPE_EMAIL TYPE_PHONE or Other
     */
    private int checkInputType(String input) {
        try {
            // The phone check runs first: exactly eleven digits, for example 13800138000, gives
            // TYPE_PHONE.
            Pattern pattern = Pattern.compile("^[\\d]{11}$");
            boolean phoneCk = pattern.matcher(input).matches();
            if (phoneCk) {
                return TYPE_PHONE;
            }
            pattern = Pattern.compile("^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$");
            boolean emailCk = pattern.matcher(input).matches();
            if (emailCk) {
                return TYPE_EMAIL;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 3;
    }

    String email;//遂步传递

    private void sendEmailCode(final String email, final String username) {
        JsonObject data = new JsonObject();
        data.addProperty("email", email);
        data.addProperty("flag", "forget");
        JVolleyUtils.getInstance().send("customer_sendemailcode", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {
                // If the reply arrives after detachment or in another host activity, nothing
                // happens. The email flow passes the chosen username on to the next step.
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof FindPasswordActivity) {

                    showToast("已发送验证码到您的邮箱");

                    Fragment fragment = FindPasswordPhoneFragment.newInstance(email, TYPE_EMAIL, username);
                    ((FindPasswordActivity) activity).replaceFragment(fragment, false);
                }
            }
        });
    }

    private void sendSmsCode(final String phone) {
        JsonObject data = new JsonObject();
        data.addProperty("mobile", phone);
        data.addProperty("flag", "forget");
        JVolleyUtils.getInstance().send("customer_sendmsg", data, new AutoDialogCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement dt) {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof FindPasswordActivity) {

                    showToast("已发送验证码到您的手机");

                    // The two-argument factory gives the next fragment an empty username.
                    Fragment fragment = FindPasswordPhoneFragment.newInstance(phone, TYPE_PHONE);
                    ((FindPasswordActivity) activity).replaceFragment(fragment, false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, so late callbacks must not touch them.
        ButterKnife.reset(this);
    }
}
