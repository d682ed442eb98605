/*
 * Shows the dictation home screen for one Channel, which is handed in as an Intent extra by
 * launch. onCreate must run first, because it sets the lateinit binding, channel and adapter. It
 * also wires the click listeners and gives a two-tab ViewPager an empty list per tab. loadData and
 * setHeadData are public and never called in this class; both rely on state that onCreate sets.
 * Clicks either close the screen or open another dictation screen for the same channel.
 */
package com.quaviza.activity.paper.dictation

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.paper.dictation.adapter.DictationRecordListAdapter
import com.quaviza.activity.paper.dictation.dialog.OnlineDictationRangeTipDialog
import com.quaviza.activity.paper.dictation.entity.DictationRecordEntity
import com.quaviza.activity.paper.dictation.entity.DictationRecordListEntity
import com.quaviza.activity.sudoku.ArticleFillingActivity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RefreshRequestCallBack
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityDictationHomeBinding
import com.evbedor.lib.utils.Images

/**
 * 听写首页
 */
class DictationHomeActivity : BaseActivity(),View.OnClickListener{
    private lateinit var binding:ActivityDictationHomeBinding
    private lateinit var channel:Channel
    private lateinit var dictationRecordListAdapter:DictationRecordListAdapter
    /**
     * The title order matches the order of the two lists passed to the adapter in onCreate.
     */
    private val titles= arrayListOf<String>("最新动态","我的听写")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this@DictationHomeActivity)
        binding=ActivityDictationHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // If the activity is started without a "channel" extra, `!!` throws a
        // NullPointerException; launch always supplies it.
        channel=intent.getParcelableExtra("channel")!!
        binding.ivBack.setOnClickListener(this)
        binding.tvPaper.setOnClickListener(this)
        binding.tvOnline.setOnClickListener(this)
        binding.tvCustom.setOnClickListener(this)
        dictationRecordListAdapter= DictationRecordListAdapter(this@DictationHomeActivity)
        binding.viewPager.adapter=dictationRecordListAdapter
        binding.indicator.setViewPager(binding.viewPager,titles);
        // Each tab starts with an empty list until data arrives.
        val datas= arrayListOf(listOf<DictationRecordEntity>(),listOf<DictationRecordEntity>())
        dictationRecordListAdapter.bindData(true,datas);
    }

    companion object{
        fun launch(context: Context,channel: Channel){
            val intent= Intent(context, DictationHomeActivity::class.java)
            // The `as Parcelable` cast selects the Parcelable overload of putExtra, and it throws
            // at runtime if Channel does not implement Parcelable.
            context.startActivity(intent.putExtra("channel",channel as Parcelable));
        }
    }
    /**
     * Sends one page request whose results go only to callback. PageSize is fixed at 20, so
     * pageIndex picks which block of 20 records comes back. Calling this before onCreate throws,
     * because channel is still uninitialized.
     */
    fun loadData(pageIndex:Int,type:Int,callback: RefreshRequestCallBack<DictationRecordListEntity>){
        val jsonObject=JsonObject();
        jsonObject.addProperty("PageSize",20)
        jsonObject.addProperty("type",type)
        jsonObject.addProperty("news_id",channel.news_id)
        jsonObject.addProperty("PageIndex",pageIndex)
        JVolleyUtils.getInstance().send("text_read_articlepaperwriteindex",jsonObject,callback);
    }
    /**
     * Views are matched by identity, and each branch returns, so one click triggers at most one
     * action.
     */
    override fun onClick(v: View) {
        if(v==binding.ivBack){
            finish();
            return;
        }
        if(v==binding.tvPaper){
            DictationPaperHomeActivity.launch(this@DictationHomeActivity,channel);
            return;
        }
        if(v==binding.tvOnline){
            ArticleFillingActivity.launch(this@DictationHomeActivity,channel);
            return;
        }
        if(v==binding.tvCustom){
            // The range screen opens only if the dialog invokes this lambda.
            OnlineDictationRangeTipDialog(this@DictationHomeActivity) {
                OnlineDictationRangeActivity.launch(this@DictationHomeActivity,channel);
            }.show();
        }
    }

    fun setHeadData(t: DictationRecordListEntity) {
        // TextUtils.isEmpty is true for both null and "", so a missing thumb hides the image.
        if(!TextUtils.isEmpty(t.thumb)){
            binding.ivThumb.visibility= View.VISIBLE;
            Images.getInstance().display(t.thumb,binding.ivThumb)
        }else{
            binding.ivThumb.visibility=View.GONE;
        }
        binding.tvArticleName.text=t.title;
        binding.tvNum.text="${t.people_num}人已听写";
        // Each span covers only the number's digits. For example, sentence_num 125 gives
        // "125\n本篇句数" with spans over 0..3, so "125" is bold, 20dip and theme-coloured, while the
        // label keeps the view's default style.
        val s_sc_num=SpannableString("${t.sentence_num}\n本篇句数")
        s_sc_num.setSpan(AbsoluteSizeSpan(20,true),0,t.sentence_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s_sc_num.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)),0, t.sentence_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s_sc_num.setSpan(StyleSpan(Typeface.BOLD),0,  t.sentence_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvSentenceCount.text=s_sc_num;
        // This applies the same digit-only styling to word_num, e.g. 8 styles just index 0..1.
        val s_wc_num=SpannableString("${t.word_num}\n单词数")
        s_wc_num.setSpan(AbsoluteSizeSpan(20,true),0,t.word_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s_wc_num.setSpan(ForegroundColorSpan(BaseApplication.getThemeColor(R.color.skin_text_color_1)),0, t.word_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s_wc_num.setSpan(StyleSpan(Typeface.BOLD),0,  t.word_num.toString().length,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvWordCount.text=s_wc_num;



    }
}
