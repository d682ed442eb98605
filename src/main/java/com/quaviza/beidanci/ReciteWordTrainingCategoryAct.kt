/*
 * Shows the training categories for a course id fetched from the server, lets the user pick one
 * and narrow it to ticked word ranges in a filter dialog, and then returns the pick on the
 * "word_training_cate" bus. getHomeData fills the adapter and the title. A row tap stores item,
 * builds its ranges with transRangeName and opens the dialog. The dialog's listeners write
 * item.checkedFilterList. onBackPressed reopens ReciteWordTrainingAct when it is not already open,
 * then sends item after 500 ms and finishes, guarded by backHandled.
 */
package com.quaviza.beidanci

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.beidanci.adapter.WordTrainingCateAdapter
import com.quaviza.beidanci.dialog.WordTrainFilterDialog
import com.quaviza.beidanci.dialog.WordTrainFilterDialog.RangeFilterAdapter
import com.quaviza.beidanci.dialog.WordTrainFilterDialog.WordFilterRange
import com.quaviza.beidanci.entity.TrainCase
import com.quaviza.beidanci.entity.WordTrainingCateHome
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.AppManager
import com.quaviza.observa.RxStation
import com.velviria.databinding.ActReciteWordSelectTrainingContentBinding

class ReciteWordTrainingCategoryAct : BaseActivity() {
    companion object {
        fun launch(context: Context, cid: Int,trainType:Int) {
            context.startActivity(Intent(context, ReciteWordTrainingCategoryAct::class.java).putExtra("cid", cid).putExtra("trainType",trainType))
        }
    }

    private lateinit var binding: ActReciteWordSelectTrainingContentBinding
    private lateinit var cateAdapter: WordTrainingCateAdapter
    /**
     * Public so CategoryDialogClosedListener can write the ticked ranges onto it; it stays null
     * until a filterable row is tapped.
     */
    var item: TrainCase? = null
    /**
     * Set on the first back press, whether from the button, the system or the dialog closing, so
     * only one launch and one delayed send happen.
     */
    private var backHandled = false
    private var cid = 0
    /**
     * onCreate overwrites this with the "trainType" extra, or with 0 when that extra is absent.
     */
    private var trainType = 2

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActReciteWordSelectTrainingContentBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        cid = intent.getIntExtra("cid",cid)
        // Decides which rows start checked once getHomeData returns.
        trainType = intent.getIntExtra("trainType",0)
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        cateAdapter = WordTrainingCateAdapter()
        binding.recyclerView.adapter = cateAdapter
        cateAdapter.setOnItemClickListener { _, _, _, position ->
            val picked = cateAdapter.getItem(position)
            // item is stored only after this check, so a refused row is never sent on back.
            if (picked!!.canFilter()) {
                item = picked
                val list = transRangeName(item!!)
                // Keeps only the ranges the user has ticked in the filter dialog
                val listener = BaseRecyclerAdapter.OnItemClickListener { adapter, _, _, _ ->
                    val data = (adapter as RangeFilterAdapter).data.filter { it.checked }
                    val list = data as ArrayList<WordFilterRange>
                    item!!.checkedFilterList = list
                }
                // The dialog gets the ranges already ticked, the tap listener above and a close
                // listener that stores the final ticks and triggers back.
                WordTrainFilterDialog(this, list, listener,CategoryDialogClosedListener(this)).show()
                // Moves the highlight to every row sharing the tapped row's train_type.
                cateAdapter.data.forEach { it.checked= item!!.train_type == it.train_type }
                cateAdapter.notifyDataSetChanged()
            }else{
                showToast("该范围内没有单词，请重新选择")
            }
        }
        getHomeData()
    }

    override fun onBackPressed() {
        if (backHandled) return
        backHandled = true
        // Reopens the training screen under this one only when AppManager finds no live instance,
        // so an open one is not duplicated.
        if(AppManager.getActivity(ReciteWordTrainingAct::class.java) == null) {
            ReciteWordTrainingAct.launch(this, cid)
        }
        // Sends the chosen category after a short delay, then closes
        Handler(Looper.getMainLooper()).postDelayed({
            // item is still null here if no row was tapped. Only the first back press posts a send.
            RxStation.bus<TrainCase?>("word_training_cate").send(item)
            finish()
        },500)
    }

    private fun getHomeData() {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("cid", cid)
        // On success, a row is checked when its train_type equals trainType; for example,
        // trainType 2 checks only rows with train_type 2. onFinish closes the progress dialog on
        // success and on failure.
        JVolleyUtils.getInstance().send("word_getwordtrainingcategorylist", params, object : RequestCallBack<WordTrainingCateHome>() {
            override fun onSuccess(info: ResponseInfo<WordTrainingCateHome>?) {
                // A null info or result leaves the list empty and the title unchanged.
                info?.result?.apply {
                    train_list.forEach {
                        it.checked = it.train_type == trainType
                    }
                    cateAdapter.bindData(true,train_list)
                    // name and sub_name are joined with no separator.
                    binding.tvTitle.text = "${name}${sub_name}"
                }
            }

            override fun onFinish(success: Boolean) {
                super.onFinish(success)
                closeProgressDialog()
            }
        })
    }

    /**
     * Makes one range per counter above zero, each with a fixed id from 0 to 5, so ids can skip:
     * total 30, forget 0 and wrong 4 give ids 0 and 2.
     */
    private fun transRangeName(trainCase: TrainCase):ArrayList<WordFilterRange> {
        val list = arrayListOf<WordFilterRange>()
        if (trainCase.total_num > 0)
            list.add(WordFilterRange(0,false,"总数量", trainCase.total_num))
        if (trainCase.forget_num > 0)
            list.add(WordFilterRange(1,false,"即将遗忘", trainCase.forget_num))
        if (trainCase.wrong_num > 0)
            list.add(WordFilterRange(2,false,"经常出错", trainCase.wrong_num))
        if (trainCase.right_num > 0)
            list.add(WordFilterRange(3,false,"全部正确", trainCase.right_num))
        if (trainCase.word_know_well > 0)
            list.add(WordFilterRange(4,false,"已标熟", trainCase.word_know_well))
        if (trainCase.word_complete > 0)
            list.add(WordFilterRange(5,false,"已掌握", trainCase.word_complete))
        // Ranges are built unticked and then all ticked, so the dialog opens with every range
        // selected.
        list.forEach {
            it.checked = true
        }
        return list
    }

}
