/*
 * Shows a confirmation dialog for exchanging one goods item, with its title, rounded thumbnail, a
 * delivery address row and an exchange button. The caller builds it with the goods detail and
 * registers an OnExchangeListener. Once the dialog has been created, the caller may call
 * showAddress and setAddress, since both write to the view binding that onCreate inflates. Every
 * click goes through onViewClick: the close icon dismisses, the address row asks the listener for
 * a new address, and the exchange button calls the listener unless the address row is shown and
 * still empty, in which case the address text shakes instead.
 */
package com.quaviza.mall.dialog;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.mall.entity.GoodsDetailEntity;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.DialogExchangeBinding;

public class DialogExchange extends Dialog {
    /**
     * Assigned only in onCreate and null before that, so every method that touches views depends
     * on the dialog having been created first.
     */
    private DialogExchangeBinding binding;
    private final GoodsDetailEntity goodsDetail;
    /**
     * Set by showAddress; when true, the exchange click requires non-empty address text.
     */
    private boolean addressShow;
    private OnExchangeListener onExchangeListener;
    private String address;

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    /**
     * Writes straight to the binding, so call it only after onCreate; it also restores full
     * opacity on the exchange button, which onCreate dims when no saved address exists.
     */
    public void setAddress(String address) {
        this.address = address;
        binding.tvAddress.setText(address);
        binding.tvExchange.setAlpha( 1f);
    }

    public DialogExchange(Context context, GoodsDetailEntity goodsDetail) {
        super(context, R.style.AlertDialogStyle);
        this.goodsDetail = goodsDetail;
        Window window = getWindow();
        if (window != null) {
            // Pins the window to the top of the screen; back and touches outside both dismiss it.
            window.setGravity(Gravity.TOP);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Dispatches by view id; ids other than the three wired in onCreate are ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.layout_address:
                if (onExchangeListener != null) {
                    onExchangeListener.changeAddress();
                }
                break;
            case R.id.tv_exchange:
                // Checks the shown text rather than the address field, so text from setAddress and
                // text from saved preferences both count.
                if (addressShow && TextUtils.isEmpty(binding.tvAddress.getText())) {
                    shake(binding.tvAddress);
                    return;
                }
                if (onExchangeListener != null) {
                    onExchangeListener.onExchange();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogExchangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvName.setText(goodsDetail.title);

        if (!TextUtils.isEmpty(address)) {
            binding.tvAddress.setText(address);
        }

        Glide.with(binding.ivPic).load(goodsDetail.bre_thumb)
                .apply(new RequestOptions().transform(
                        new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(8)))))
                .into(binding.ivPic);

        // Reads the address saved for the current user id, defaulting to an empty string; this
        // replaces the text set just above, and an empty value leaves the exchange button at half
        // opacity.
        String address = SPUtil.get("express_address_" + JVolleyUtils.getInstance().userId, "");
        binding.tvAddress.setText(address);
        binding.tvExchange.setAlpha(TextUtils.isEmpty(address) ? 0.5f : 1f);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivTreasureBox.getLayoutParams();
        // The top margin is one thirteenth of the system display height in pixels, so a 2600 px
        // tall screen gives 200 px.
        layoutParams.setMargins(0, Resources.getSystem().getDisplayMetrics().heightPixels / 13, 0, 0);
        binding.ivTreasureBox.setLayoutParams(layoutParams);

        binding.ivClose.setOnClickListener(this::onViewClick);
        binding.tvExchange.setOnClickListener(this::onViewClick);
        binding.layoutAddress.setOnClickListener(this::onViewClick);
    }

    /**
     * Shakes the view horizontally by 8 dp converted to pixels, swinging left and right six times
     * and returning to its start within 500 ms.
     */
    private void shake(View view) {
        int n = Utils.dp2px(8);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0.0f, 0.0f),
                        Keyframe.ofFloat(0.1f, -n),
                        Keyframe.ofFloat(0.26f, n),
                        Keyframe.ofFloat(0.42f, -n),
                        Keyframe.ofFloat(0.58f, n),
                        Keyframe.ofFloat(0.74f, -n),
                        Keyframe.ofFloat(0.9f, n),
                        Keyframe.ofFloat(1f, 0.0f)
                )
        );
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * Shows or hides the address row and records the choice for the exchange check; it needs the
     * binding, so call it after onCreate.
     */
    public void showAddress(boolean show) {
        addressShow = show;
        binding.layoutAddress.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public interface OnExchangeListener {
        void onExchange();

        void changeAddress();
    }
}
