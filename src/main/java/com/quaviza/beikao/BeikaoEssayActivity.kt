/*
 * Shows one essay task: it fetches the task from "xueba_getwriteexaminfo" using the eid,
 * searchType and writeId taken from the intent, and lists the essay title followed by its
 * questions. A progress dialog opens before the request and closes in onFinish. The loaded entity
 * is kept so the study button can open the comment dialog, and the start button opens the photo
 * home screen. Everything is loaded once, from onCreate.
 */
package com.quaviza.beikao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.beikao.adapter.BeikaoEssayAdapter
import com.quaviza.beikao.dialog.BeikaoEssayCommentDialog
import com.quaviza.beikao.entity.BeikaoEssayEntity
import com.quaviza.beikao.entity.Question
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.ActBeikaoEssayBinding

import java.util.ArrayList

class BeikaoEssayActivity : BaseActivity() {
    private lateinit var binding: ActBeikaoEssayBinding
    private lateinit var essayAdapter: BeikaoEssayAdapter
    private var eid = 0
    private var searchType = 0
    private var writeId = 0
    private var title = ""
    /**
     * Stays null until the request succeeds, so the study button does nothing before then.
     */
    private var essayEntity: BeikaoEssayEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActBeikaoEssayBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        title = intent.getStringExtra("title") ?: ""
        eid = intent.getIntExtra("eid", 0)
        searchType = intent.getIntExtra("searchType", 0)
        writeId = intent.getIntExtra("writeId", 0)
        binding.ivBack.setOnClickListener { finish() }
        binding.ivStar.setOnClickListener { }

        binding.tvStudy.setOnClickListener {
            // The essay may not have been loaded yet
            essayEntity?.let { BeikaoEssayCommentDialog(this, it).show() }
        }
        binding.tvStart.setOnClickListener { EnPhotoHomeActivity.launch(this@BeikaoEssayActivity) }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        essayAdapter = BeikaoEssayAdapter()
        binding.recyclerView.adapter = essayAdapter
        binding.ivStar.visibility = View.INVISIBLE
        getData()
    }

    private fun getData() {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("eid", eid)
        params.addProperty("searchtype", searchType)
        params.addProperty("writeid", writeId)
        JVolleyUtils.getInstance()
            .send("xueba_getwriteexaminfo", params, object : RequestCallBack<BeikaoEssayEntity>() {
                override fun onSuccess(info: ResponseInfo<BeikaoEssayEntity>) {
                    essayEntity = info.result
                    // Builds the rows as a list of Questions. For a task with 3 questions the
                    // adapter gets 4 rows, and row 0 holds the title.
                    val list: MutableList<Question> = ArrayList()
                    // The title is wrapped as a Question with a null second value so it can sit in
                    // the same list as the real questions.
                    list.add(Question(info.result.write_title, null))
                    list.addAll(info.result.question)
                    // Passes true, as this list is built once per load and holds the whole task.
                    essayAdapter.bindData(true, list)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Closes the progress dialog on failure too, not only after success.
                    closeProgressDialog()
                }
            })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    companion object {
        fun launch(context: Context?, title: String?, eid: Int, searchType: Int, writeId: Int) {
            // The context must not be null, because the !! throws NullPointerException before any
            // screen starts.
            context!!.startActivity(
                Intent(context, BeikaoEssayActivity::class.java).putExtra("title", title).putExtra(
                    "eid",
                    eid
                ).putExtra("searchType", searchType).putExtra("writeId", writeId)
            )
        }
    }
}
