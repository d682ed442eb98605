/*
 * Shows the check-in screen: a month calendar, streak and total counters, and a sign button.
 * getSignInfo loads the displayed month's records, both at start and through the calendar's
 * listener, and runs again after each sign-in and make-up sign-in. Its response fills the
 * calendar, caches the list in currentSignInfo, disables the button when today is already signed
 * and updates the counters. sendSign posts the sign-in, stores its date and streak in preferences,
 * increments the cached total, marks the day on the calendar, then reloads. The calendar's re-sign
 * callback first checks the remaining make-up count, then confirms in a dialog before reSign runs.
 */
package com.quaviza.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.quaviza.activity.BindMobileActivity;
import com.quaviza.activity.CreditActivity;
import com.quaviza.activity.MoneyRecordActivity;
import com.quaviza.dialog.AlertDialog;
import com.quaviza.dialog.ReSignTipDialog;
import com.quaviza.entity.SignCalendar;
import com.quaviza.fragment.BaseFragment;
import com.quaviza.fragment.SignEverydayFragment;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.message.UserInfoUpdate;
import com.quaviza.observa.SimpleSubscriber;
import com.quaviza.utils.DateTools;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.velviria.R;
import com.velviria.databinding.FragmentCheckInBinding;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 签到界面
 */
public class CheckInFragment extends BaseFragment {
    private FragmentCheckInBinding binding;
    /**
     * Kept so a successful sign-in can show total+1 immediately, without waiting for the reload.
     */
    private int sign_count;//总签到天数

    /**
     * Last non-empty month list from the server; stays null until one arrives, and sendSign skips
     * the immediate calendar mark while it is null.
     */
    ArrayList<SignCalendar> currentSignInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCheckInBinding.inflate(inflater);

        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.calendarCard1.signedBackground = R.drawable.card_item_check_in;

        binding.calendarCard1.setIsClickItem(false);
        binding.calendarCard1.setCheckItemToday();
        // The listener takes no arguments; getSignInfo re-reads the displayed month from the
        // calendar itself.
        binding.calendarCard1.setmOnCalendarListener(this::getSignInfo);


        getSignInfo();

        // setSignDisable removes this listener once today is signed.
        binding.sign.setOnClickListener(v -> sendSign());

        // Receives the tapped day's SignCalendar; the make-up flow starts with a count check, not
        // the request itself.
        binding.calendarCard1.onReSignClickListener = this::getResignRemainsCount;


    }


    private void getSignInfo() {
        Calendar dateDisplay = binding.calendarCard1.getDateDisplay();
        int year = dateDisplay.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so +1 gives 1–12 for the request (e.g. March is 2, sent as
        // 3).
        int month = dateDisplay.get(Calendar.MONTH) + 1;
        JsonObject param = new JsonObject();
        param.addProperty("year", year);
        param.addProperty("month", month);
        JVolleyUtils.getInstance().send("customer_getsigneventscount", param, new RequestCallBack<SignCount>() {
            @Override
            public void onSuccess(ResponseInfo<SignCount> info) {
                if (info.result == null) {
                    return;
                }
                // An empty or missing list leaves the calendar and cache unchanged, but the
                // counters still update from the same response.
                if (info.result.list != null && info.result.list.size() > 0) {
                    binding.calendarCard1.updateSelectDate(info.result.list);
                    currentSignInfo = info.result.list;
                    updateTodayIsSign(info.result.list);
                }
                updateSignCount(info.result.sign_num, info.result.sign_count);
            }
        }, JVolleyUtils.CACHE_ON_LOAD_LOCAL_NET);
    }


    private void updateSignCount(int sign_num, int sign_count) {

        // The label puts the number first and the text on a second line, e.g. 5 gives "5天\n连续签到";
        // the 20dp size is converted to pixels first.
        binding.topLeft.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(context, 20), sign_num + "天\n连续签到"));

        // Stored so sendSign can increment it locally.
        this.sign_count = sign_count;
        binding.topRight.setText(SpannableUtils.setNumberSize(DensityUtil.dip2px(context, 20), this.sign_count + "天\n累计签到"));
    }

    private String strTime_y_m_d;

    private void updateTodayIsSign(ArrayList<SignCalendar> result) {
        // Once the button is disabled there is nothing left for the scan to change.
        if (!binding.sign.isEnabled()) {
            return;
        }
        // Today's date string uses device time in seconds shifted by serverTimeDiff, e.g. device
        // 1000 s with a diff of 30 formats the instant 1030 s.
        strTime_y_m_d = DateTools.getStrTime_y_m_d(System.currentTimeMillis() / 1000 + JVolleyUtils.getInstance().serverTimeDiff);

        // Each record maps to true only if its date equals today and is_sign is set; the scan runs
        // on the computation scheduler and results arrive on the main thread, where any true
        // disables the button.
        Observable.from(result).map(signCalendar -> {
            return signCalendar.date.equals(strTime_y_m_d) && signCalendar.is_sign;
        }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).doOnNext(isTodaySigned -> {
            if (isTodaySigned) {
                setSignDisable();
            }
        }).subscribe(new SimpleSubscriber<Object>() {
            @Override
            public void onCompleted() {


            }

        });
    }

    /**
     * Routes clicks by view id; ids other than my_money and sign are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.my_money:
                Intent intent = new Intent(getActivity(), MoneyRecordActivity.class);
                startActivity(intent);
                break;

            case R.id.sign:
                sendSign();
                break;
        }
    }


    /**
     * Exchange needs a bound phone: with no stored phone it shows the bind dialog and sends
     * nothing; otherwise it fetches a login URL and opens CreditActivity with it and -1.
     */
    private void getExchangeUrl() {
        String user_phone = SPUtil.get("set_user_phone", "");
        if (TextUtils.isEmpty(user_phone)) {
            showBindPhoneDialog();
            return;
        }
        JVolleyUtils.getInstance().send("customer_getloginurl", null, new AutoDialogCallBack<JsonElement>() {

            @Override
            public void onSuccess(JsonElement jsonElement) {
                // Expects the response to be an object with a string field loginurl.
                String loginurl = jsonElement.getAsJsonObject().getAsJsonPrimitive("loginurl").getAsString();
                CreditActivity.launch(getActivity(), loginurl, -1);
            }
        });
    }

    private void showBindPhoneDialog() {
        new AlertDialog(getActivity()).builder()
                .setMsg("亲，为了您的帐号安全，在可可豆兑换前要绑定手机号。")
                .setNegativeButton("算了，下次吧", null)
                .setPositiveButton("现在就去绑定", (view) -> BindMobileActivity.launch(getActivity()))
                .show();
    }

    private void sendSign() {


        JVolleyUtils.getInstance().send("customer_sign", new RequestCallBack<SignEverydayFragment.SignResult>() {
            @Override
            public void onSuccess(ResponseInfo<SignEverydayFragment.SignResult> info) {
                // The update event (type 2) is posted before the activity check, so it is sent
                // even if the screen has gone.
                UserInfoUpdate event = new UserInfoUpdate();
                event.updateType = 2;
                EventBus.getDefault().post(event);
                FragmentActivity activity = getActivity();
                // Stops before touching preferences or views when the fragment is detached or its
                // activity is finishing.
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // The date is stored in seconds, as the *1000 below shows; CheckInAlarmReceiver
                // reads this same key to skip today's reminder.
                SPUtil.put("sign_history_date_" + userId, info.result.date);
                SPUtil.put("sign_num_" + userId, info.result.num);
                makeText(activity, "签到成功", "+" + info.result.point, Toast.LENGTH_LONG).show();
                setSignDisable();
                // The streak comes from the response, while the total is pre-incremented locally,
                // e.g. 12 is shown as 13.
                updateSignCount(info.result.num, ++sign_count);

                // Marks the new day at once only when the displayed month's MONTH field equals
                // that of the sign date.
                Calendar calendarSelect = binding.calendarCard1.getDateDisplay();
                Calendar calendarRes = Calendar.getInstance();
                calendarRes.setTimeInMillis(info.result.date * 1000L);
                if (calendarSelect != null && calendarSelect.get(Calendar.MONTH) == calendarRes.get(Calendar.MONTH)) {
                    if (currentSignInfo != null) {
                        // Only the day of month is set on the new SignCalendar passed with the
                        // cached list.
                        SignCalendar calendar = new SignCalendar();
                        calendar.day = calendarRes.get(Calendar.DATE);
                        binding.calendarCard1.updateSelectDate(currentSignInfo, calendar);
                    }

                }
                // Reloads from the server so the calendar and counters match its state after the
                // local changes.
                getSignInfo();


            }

        });
    }


    /**
     * Builds a custom toast from view_sign_toast, with the message at 17sp and the points at 24sp,
     * with drawable keke_money_40 on the left, centred vertically. The fragment root is used only
     * for layout params, since attachToRoot is false.
     */
    public Toast makeText(@NonNull Context context, CharSequence text, String point, int duration) {
        Toast result = new Toast(context);

        View layout = LayoutInflater.from(context).inflate(R.layout.view_sign_toast, (ViewGroup) getView(), false);
        TextView textView = layout.findViewById(R.id.tips_msg);
        TextView tips_num = layout.findViewById(R.id.tips_num);

        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tips_num.setText(point);
        tips_num.setVisibility(View.VISIBLE);
        tips_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        tips_num.setCompoundDrawablesWithIntrinsicBounds(R.drawable.keke_money_40, 0, 0, 0);
        result.setView(layout);
        result.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        result.setDuration(duration);

        return result;
    }


    /**
     * The listener is removed as well as the view disabled; nothing in this class enables the
     * button again.
     */
    private void setSignDisable() {
        binding.sign.setOnClickListener(null);
        binding.sign.setEnabled(false);
        binding.sign.setText("已签到");
        binding.sign.setAlpha(0.5f);
    }

    /**
     * Response of customer_getsigneventscount: streak, total, and the month's daily records.
     */
    private static class SignCount {
        @SerializedName(value = "sign_num", alternate = "a")
        int sign_num;
        @SerializedName(value = "sign_count", alternate = "b")
        int sign_count;
        @SerializedName(value = "list", alternate = "c")
        ArrayList<SignCalendar> list;
    }

    /**
     * Sends the chosen day's date string; success reloads the month, and failure shows the error
     * message after the default handling.
     */
    private void reSign(SignCalendar signCalendar) {

        JsonObject param = new JsonObject();
        param.addProperty("date", signCalendar.date);
        JVolleyUtils.getInstance().send("customer_againsign", param, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                getSignInfo();
            }

            @Override
            public void onFailure(UltimateError uError) {
                super.onFailure(uError);
                showToast(uError.getMessage());
            }
        });
    }



    /**
     * Compares used against total make-up sign-ins, e.g. total 3 and used 2 shows the confirm
     * dialog for one more, while used 3 shows the used-up toast; the dialog's action calls reSign
     * with the same day.
     */
    private void getResignRemainsCount(SignCalendar signCalendar) {
        JVolleyUtils.getInstance().send("customer_getuseragainsignnum", new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> info) {
                JsonObject jsonObject = info.result.getAsJsonObject();
                int total = jsonObject.get("total").getAsInt();
                int used = jsonObject.get("used").getAsInt();
                if (used < total) {
                    new ReSignTipDialog(context, () -> reSign(signCalendar)).show();
                } else {
                    showToast("今日补签次数已用完");
                }
            }
        });

    }

}
