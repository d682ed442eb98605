/*
 * Shows a centered dialog with the outcome of an exchange, chosen by an integer status given at
 * construction. onCreate inflates the layout, puts the goods title in the name view, then lets
 * setResultStatus replace the text, picture and action button for that status. Status 6 is the
 * success case: it shows the goods thumbnail and a button that opens the exchange history. Status
 * 2 shows an insufficient-balance message and a button that closes the goods detail and mall
 * screens. Statuses 0, 1, 3, 4 and 5 show a failure picture with no button.
 */
package com.quaviza.mall.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.quaviza.mall.ExchangeHistoryActivity;
import com.quaviza.mall.GoodsDetailActivity;
import com.quaviza.mall.MallActivity;
import com.quaviza.mall.entity.GoodsDetailEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.utils.Utils;
import com.velviria.R;
import com.velviria.databinding.DialogExchangeResultBinding;

public class DialogExchangeResult extends Dialog {
    private DialogExchangeResultBinding binding;
    private final GoodsDetailEntity goodsDetail;
    private int status;

    /**
     * Any status outside 0 to 6 falls through the switch, which keeps the title from onCreate,
     * sets no picture, hides the button and shows the failure heading.
     */
    private void setResultStatus(int status) {
        this.status = status;

        // The action button is visible only for statuses 2 and 6, which are also the only ones
        // onViewClick acts on.
        binding.tvExchange.setVisibility(status == 2 || status == 6 ? View.VISIBLE : View.GONE);
        binding.tvResult.setText(status == 6 ? "兑换成功" : "兑换失败");

        switch (status) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
                binding.tvName.setText("兑换失败");
                binding.ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                binding.ivPic.setImageResource(R.drawable.ic_exchange_defeat);
                break;
            case 2:
                binding.tvName.setText("奖学金不足，快去赚可可豆吧！");

                binding.tvExchange.setText("赚奖学金");
                binding.ivPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
                binding.ivPic.setImageResource(R.drawable.ic_exchange_defeat);
                break;
            case 6://兑换成功
                binding.tvName.setText("恭喜，您已成功兑换" + goodsDetail.title);

                binding.tvExchange.setText("查看兑换记录");
                // The loaded thumbnail uses FIT_XY while the local failure drawable uses
                // FIT_CENTER; the Glide request crops to center and rounds the corners by 8 dp.
                binding.ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(binding.ivPic).load(goodsDetail.bre_thumb)
                        .apply(new com.bumptech.glide.request.RequestOptions().transform(
                                new MultiTransformation<>(new CenterCrop(), new RoundedCorners(Utils.dp2px(8)))))
                        .into(binding.ivPic);
                break;
        }
    }

    public DialogExchangeResult(Context context, GoodsDetailEntity goodsDetail, int status) {
        super(context, R.style.AlertDialogStyle);
        this.goodsDetail = goodsDetail;
        this.status = status;
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_exchange:
                // Finishes the goods detail and mall activities through AppManager, then dismisses
                // this dialog.
                if (status == 2) {
                    AppManager.getAppManager().finishActivity(GoodsDetailActivity.class);
                    AppManager.getAppManager().finishActivity(MallActivity.class);
                    dismiss();
                } else if (status == 6) {
                    //兑换记录
                    ExchangeHistoryActivity.launch(getContext());
                    dismiss();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogExchangeResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvName.setText(goodsDetail.title);

        setResultStatus(status);

        binding.ivClose.setOnClickListener(this::onViewClick);
        binding.tvExchange.setOnClickListener(this::onViewClick);
    }

}
