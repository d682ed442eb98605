/*
 * Shows a dialog that fetches one banner from the server and displays its image scaled to fit the
 * screen. onCreate sets up a transparent, wrap-content window and shows the activity's progress
 * dialog before sending the request. The progress dialog is closed again in onFinish. On success,
 * the first banner's image loads into `pic`, and tapping the image hands that banner to
 * BannerUtils. The context is cast to both BaseActivity and FragmentActivity, so it must be an
 * activity of both kinds.
 */
package com.quaviza.USTV

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.entity.RecommendPic
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.BannerUtils
import com.velviria.databinding.DialogChangxueVipBinding
import com.evbedor.lib.utils.DensityUtil
import com.evbedor.lib.utils.GlideApp
import kotlin.math.min

class ChangxueVipDialog(val c: Context, val type: Int) : Dialog(c) {
    internal lateinit var binding: DialogChangxueVipBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogChangxueVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        val params = JsonObject()
        params.addProperty("flag", 1)
        // A type of 2 asks for banner type 46, and any other type asks for 49.
        params.addProperty("banner_type_id", if (type == 2) 46 else 49)
        (c as BaseActivity).showProgressDialog()
        JVolleyUtils.getInstance().send("v9_news_getbannertopic", params, object :
            RequestCallBack<List<RecommendPic>>() {
            override fun onSuccess(info: ResponseInfo<List<RecommendPic>>) {
                // An empty result returns before any image or click listener is set, so the close
                // button stays the only action.
                if (info.result.isEmpty()) return
                GlideApp.with(c as FragmentActivity).asBitmap().load(info.result[0].banner).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.pic.run {
                            val layoutParams = layoutParams
                            layoutParams.width =
                                min(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels) - DensityUtil.dip2px(context, 40F)
                            // The height keeps the bitmap's aspect ratio, and `1f` forces float
                            // division. For example, a 600x300 bitmap at width 960 gives a height
                            // of 480.
                            layoutParams.height = (1f * resource.height / resource.width * layoutParams.width).toInt()
                            setImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                })
                // This listener is attached right after the load starts, so a tap can open the
                // banner before the bitmap has arrived.
                binding.pic.setOnClickListener {
                    dismiss()
                    BannerUtils.bannerStart(c, info.result[0])
                }
            }

            // Closing the progress dialog here pairs it with the showProgressDialog call made
            // before send.
            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                (c as BaseActivity).closeProgressDialog()
            }
        })
    }
}
