package com.quaviza.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaviza.BaseApplication;
import com.quaviza.dialog.MyProgressDialog;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.http.UltimateError;
import com.quaviza.utils.ToastUtils;

/**
 * Base of the app's fragments: keeps the host context, the application and the signed-in user id,
 * and offers the same toast, tip and progress-dialog helpers as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {
    public String TAG = getClass().getSimpleName();
    protected Context context;
    protected BaseApplication app;
    protected String userId;
    /** The view a subclass inflated in onCreateView and keeps for findViewById. */
    protected View rootView;
    private Toast mToast;
    private MyProgressDialog progressDialog;
    private int contentLayoutId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = BaseApplication.getInstance();
        userId = JVolleyUtils.getInstance().userId;
    }

    /**
     * Layout the default onCreateView inflates into rootView; set it in onCreate. Without one the
     * subclass builds its view itself.
     */
    public void setContentView(@LayoutRes int layoutId) {
        contentLayoutId = layoutId;
    }

    /**
     * Inflates the layout given to setContentView once; a recreated view reuses rootView after
     * taking it out of its old parent.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (contentLayoutId == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        if (rootView == null) {
            rootView = inflater.inflate(contentLayoutId, container, false);
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        closeProgressDialog();
        super.onDestroyView();
    }

    /** A view of rootView, or of the fragment's view when the subclass kept no rootView. */
    public <T extends View> T findViewById(@IdRes int id) {
        View root = rootView != null ? rootView : getView();
        return root == null ? null : root.findViewById(id);
    }

    public boolean noVipAndSkipTypeIs5(int skipType) {
        // True only for a non-VIP user (isVip 0) with skip type 5.
        return BaseApplication.getInstance().isVip == 0 && skipType == 5;
    }

    protected boolean isNetworkAvailable() {
        Context ctx = context != null ? context : BaseApplication.getInstance();
        ConnectivityManager connectivity = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /**
     * One Toast is reused, so quick calls replace the text instead of queueing. Empty text or a
     * detached fragment shows nothing.
     */
    public void showToast(CharSequence str) {
        if (TextUtils.isEmpty(str) || context == null) {
            return;
        }
        if (mToast == null) {
            mToast = Toast.makeText(context.getApplicationContext(), str, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(str);
        }
        mToast.show();
    }

    public void showTipsDefault(String msg) {
        ToastUtils.showTipsDefault(msg);
    }

    public void showTips(int resId, String msg) {
        ToastUtils.showTips(resId, msg);
    }

    public void showProgressDialog() {
        showProgressDialog(null, true);
    }

    /**
     * Never shown while detached or when the host is finishing. An empty message shows
     * "Loading...".
     */
    public void showProgressDialog(String message, boolean cancelable) {
        try {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (progressDialog == null) {
                progressDialog = new MyProgressDialog(activity);
            }
            progressDialog.setDetail(TextUtils.isEmpty(message) ? "Loading..." : message);
            progressDialog.setCancelable(cancelable);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void closeProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStatusBarHeight() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform dimen is not found.
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * Height of the navigation bar: the real display height minus the height apps can use, 0 when
     * there is none or the activity is gone.
     */
    public int getVirtualBarHeight(Activity activity) {
        if (activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics real = new DisplayMetrics();
        display.getRealMetrics(real);
        DisplayMetrics usable = new DisplayMetrics();
        display.getMetrics(usable);
        return Math.max(real.heightPixels - usable.heightPixels, 0);
    }

    public void openActivity(Class<? extends Activity> clazz) {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), clazz));
        }
    }

    /**
     * Request callback that shows the fragment's progress dialog while the request runs, hands the
     * parsed result to onSuccess(T) and toasts the error message on failure (onError).
     */
    public abstract class AutoDialogCallBack<T> extends RequestCallBack<T> {

        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onSuccess(ResponseInfo<T> responseInfo) {
            onSuccess(responseInfo.result);
        }

        public abstract void onSuccess(T result);

        @Override
        public void onFailure(UltimateError uError) {
            super.onFailure(uError);
            onError(uError);
        }

        public void onError(UltimateError error) {
            if (error != null) {
                showToast(error.getMessage());
            }
        }

        @Override
        public void onFinish(boolean success) {
            closeProgressDialog();
        }
    }
}
