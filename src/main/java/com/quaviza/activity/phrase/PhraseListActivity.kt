/*
 * Shows a list of starred phrases and lets the user play, move, unstar, export or open the source
 * of each one. The phrases are either fetched page by page from the server for a category id or
 * passed in as a ready list. When a "cid" extra is present, refresh, load-more and the sort toggle
 * all set pageIndex and call one shared fetch, whose result is bound into the adapter. Otherwise
 * the passed list is bound once and paging callbacks do nothing. Categories are preloaded for the
 * move dialog, and a play-state receiver clears the highlighted row when playback completes.
 */
package com.quaviza.activity.phrase

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.pdf.PdfPhraseExportPreviewAct
import com.quaviza.activity.phrase.adapter.PhraseListAdapter
import com.quaviza.activity.phrase.dialog.MovePhraseDialog
import com.quaviza.activity.phrase.entity.PhraseCategoryEntity
import com.quaviza.activity.phrase.entity.SentenceStarDbManager
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.manager.PlayWordManager
import com.quaviza.receiver.SimplePlayStateReceiver
import com.quaviza.utils.StatusBarUtil
import com.velviria.R
import com.velviria.databinding.ActivityPhraseListBinding
import com.evbedor.lib.entity.PhraseEntity
import com.news.utils.JsonFactory
import com.evbedor.lib.widget.RecyclerRefreshLayout
import org.greenrobot.eventbus.EventBus

class PhraseListActivity : BaseActivity(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    BaseRecyclerAdapter.OnItemChildClickListener {
    private lateinit var title: String
    /**
     * When non-null, the screen runs in server-paging mode; after a move or unstar this value is
     * also posted on the default EventBus.
     */
    var cid: String? = null
    /**
     * Starts as the list passed in the intent; in server mode each successful fetch replaces it
     * with just that page's result.
     */
    private var phraseList: ArrayList<PhraseEntity>? = null
    private lateinit var binding: ActivityPhraseListBinding
    private lateinit var phraseAdapter: PhraseListAdapter
    /**
     * One-based page number sent as PageIndex; bindData receives pageIndex == 1, so the first page
     * is bound differently from later ones.
     */
    private var pageIndex = 1
    /**
     * Flipped by sort() and sent to the server as Sort 1 when true, 0 when false.
     */
    private var desc = false
    private var categoryList: List<PhraseCategoryEntity>? = null

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only reacts while this screen
     * exists.
     */
    private val playStatusReceiver: SimplePlayStateReceiver = object : SimplePlayStateReceiver() {
        override fun onPlayStateChange(
            playState: Int,
            mUrl: String?,
            context: Context?,
            intent: Intent?
        ) {
            super.onPlayStateChange(playState, mUrl, context, intent)
            // 6: playback completed
            if (playState == 6) {
                stopAnim()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops and releases the shared application player so audio started here does not keep
        // playing after the screen is gone.
        BaseApplication.getInstance().player.stopAndRelease()
        unregisterReceiver(playStatusReceiver)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.StatusBarLightMode(this)
        binding = ActivityPhraseListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener { finish() }
        binding.ivSort.setOnClickListener { sort() }
        binding.tvExport.setOnClickListener {
            val dataList = phraseAdapter.data
            // Export is capped at 500 rows: with 730 rows only the first 500 are copied into a new
            // ArrayList, while 500 or fewer are passed as the adapter's own list.
            val arrayList = if (dataList.size > 500) {
                ArrayList(dataList.subList(0, 500))
            } else dataList

            PdfPhraseExportPreviewAct.launch(this, title, arrayList)
        }
        binding.rcvPhrase.layoutManager = LinearLayoutManager(this)
        binding.refresh.setSuperRefreshLayoutListener(this)
        // Both launch functions put a title, so the !! holds for them; any other caller that omits
        // it makes onCreate throw.
        title = intent.getStringExtra("title")!!
        cid = intent.getStringExtra("cid")
        phraseList = intent.getParcelableArrayListExtra("list")
        phraseAdapter = PhraseListAdapter()
        binding.rcvPhrase.adapter = phraseAdapter
        phraseAdapter.setOnItemChildClickListener(this)
        // The sort icon is shown only when no list was passed in, because a passed list cannot be
        // re-sorted through the server.
        binding.ivSort.visibility =
            if (phraseList == null) View.VISIBLE else View.INVISIBLE
        // A cid selects server loading; otherwise the passed list is shown directly, and an empty
        // or missing list shows the no-data view.
        if (cid != null) {
            getPhraseData()
        } else {
            phraseAdapter.bindData(true, phraseList)
            binding.rcvPhrase.visibility = if (phraseList?.isNotEmpty() == true) View.VISIBLE else View.GONE
            binding.noData.visibility = if (phraseList?.isNotEmpty() == true) View.GONE else View.VISIBLE
        }

        //播放状态监听
        val filter = SimplePlayStateReceiver.getDefaultFilter()
        // Must stay paired with the unregisterReceiver call in onDestroy; registering twice or
        // never would break that call.
        registerReceiver(playStatusReceiver, filter)

        // Categories load in the background so the move dialog can usually open on the first tap.
        getCategoryData()
    }

    private fun sort() {
        desc = !desc
        // Sorting restarts from page one so the new order is not appended after pages of the old
        // order.
        pageIndex = 1
        getPhraseData()
    }

    private fun getPhraseData() {
        binding.refresh.setRefreshing(true)
        val params = JsonObject()
        params.addProperty("cid", cid)
        params.addProperty("PageIndex", pageIndex)
        // With a page size of 20, pageIndex 3 asks for the third block of 20 phrases.
        params.addProperty("PageSize", 20)
        params.addProperty("Sort", if (desc) 1 else 0)
        JVolleyUtils.getInstance().send(
            "sentence_getphrasecellectlist",
            params,
            object : RequestCallBack<ArrayList<PhraseEntity>>() {
                override fun onSuccess(info: ResponseInfo<ArrayList<PhraseEntity>>?) {
                    phraseList = info?.result
                    phraseAdapter.bindData(pageIndex == 1, info?.result)
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refresh.onComplete()
                    // Visibility is set in onFinish, so it is updated whether the request
                    // succeeded or failed.
                    binding.rcvPhrase.visibility = if (phraseAdapter.dataList?.isNotEmpty() == true) View.VISIBLE else View.GONE
                    binding.noData.visibility = if (phraseAdapter.dataList?.isNotEmpty() == true) View.GONE else View.VISIBLE
                }
            })
    }

    /**
     * In list mode there is nothing to reload, so a refresh gesture only ends without a request.
     */
    override fun onRefreshing() {
        if (cid != null) {
            pageIndex = 1
            getPhraseData()
        }
    }

    override fun onLoadMore() {
        if (cid != null) {
            pageIndex++
            getPhraseData()
        }
    }

    private fun getCategoryData() {
        JVolleyUtils.getInstance().send(
            "sentence_getuserphrasecategory",
            object : RequestCallBack<List<PhraseCategoryEntity>?>() {
                override fun onSuccess(info: ResponseInfo<List<PhraseCategoryEntity>?>?) {
                    // Stores the category list used by showMoveDialog; until this arrives,
                    // categoryList stays null.
                    categoryList = info?.result as List<PhraseCategoryEntity>?
                }
            })
    }

    /**
     * If categories have not loaded yet, no dialog is shown and only a reload is started, so the
     * user must tap again.
     */
    private fun showMoveDialog(item: PhraseEntity) {
        val list = categoryList
        if (list != null) {
            val dialog = MovePhraseDialog(this, list)
            dialog.onConfirmListener = object : MovePhraseDialog.OnConfirmListener {
                override fun confirm(sentenceCategory: PhraseCategoryEntity?) {
                    // The !! relies on the dialog always passing a selected category to confirm.
                    movePhrase(item, sentenceCategory!!.cid)
                }
            }
            dialog.show()
        } else {
            getCategoryData()
        }
    }

    private fun movePhrase(item: PhraseEntity, cid: String) {
        showProgressDialog()
        val params = JsonObject()
        params.addProperty("new_cid", cid)
        // The server takes a list of ids, so the single phrid is wrapped in a one-element JSON
        // array.
        val array: MutableList<Int> = ArrayList()
        array.add(item.phrid)
        params.add("phrids", JsonFactory.toJsonTree(array))
        JVolleyUtils.getInstance().send(
            "sentence_updatephrasecate",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    SentenceStarDbManager.getInstance()
                        .updatePhraseCategory("" + item.phrid, cid)
                    phraseAdapter.removeItem(item)
                    // The qualified name posts this screen's category id, not the target cid
                    // parameter that shadows it.
                    this@PhraseListActivity.cid?.let { EventBus.getDefault().post(it) }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }

    private fun unStar(phraseEntity: PhraseEntity) {
        val params = JsonObject()
        val array: MutableList<Int> = ArrayList()
        array.add(phraseEntity.phrid)
        params.add("phrids", JsonFactory.toJsonTree(array))
        JVolleyUtils.getInstance().send(
            "sentence_delphrasecellect",
            params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>?) {
                    // Mirrors the server unstar in the local database, then drops the row from the
                    // adapter.
                    SentenceStarDbManager.getInstance().unStarPhrase("" + phraseEntity.phrid)
                    phraseAdapter.removeItem(phraseEntity)
                    this@PhraseListActivity.cid?.let { EventBus.getDefault().post(it) }
                }
            })
    }

    override fun onItemChildClick(
        adapter: BaseRecyclerAdapter<*>?,
        holder: BaseRecyclerAdapter.ViewHolder?,
        view: View,
        position: Int
    ) {
        // Looks the row up by adapter position, so every branch below acts on the same tapped
        // phrase.
        val item = phraseAdapter.getItem(position)
        when (view.id) {
            R.id.content -> {
                // Highlights the tapped row before playback starts; the receiver or onPause clears
                // it again.
                playAnim(position)
                PlayWordManager.play(item.en)
            }

            R.id.btnEdit -> showMoveDialog(item)
            R.id.btnDelete -> unStar(item)
            R.id.tvSource -> {
                val channel = Channel()
                channel.catid = item.catid
                channel.catname = item.catname
                channel.news_id = item.newsid
                channel.title = item.title
                channel.type = item.type
                channel.playurl = item.mp3
                // The phrase's sort is one-based and sentenceSort is zero-based, so sort 3 becomes
                // sentenceSort 2.
                channel.sentenceSort = item.sort - 1
                ArticleManager.enterAD(this, channel)
            }
        }
    }

    /**
     * Marks only the row at position as checked and redraws the whole list so the previous
     * highlight disappears.
     */
    private fun playAnim(position: Int) {
        phraseAdapter.data.forEachIndexed { index, sentenceEntity ->
            sentenceEntity.checked = index == position
        }
        phraseAdapter.notifyDataSetChanged()
    }

    private fun stopAnim() {
        phraseAdapter.data.forEach {
            it.checked = false
        }
        phraseAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Clears any playing highlight when the screen leaves the foreground.
        stopAnim()
    }

    companion object {
        /**
         * Opens the screen in server mode for a category id; a null cid leaves both cid and list
         * unset.
         */
        fun launch(context: Context, title: String, cid: String?) {
            context.startActivity(
                Intent(context, PhraseListActivity::class.java)
                    .putExtra("cid", cid)
                    .putExtra("title", title)
            )
        }

        /**
         * Opens the screen with a fixed list and no cid, so paging and sorting requests are
         * skipped.
         */
        fun launch(context: Context, title: String, list: ArrayList<PhraseEntity?>) {
            context.startActivity(
                Intent(context, PhraseListActivity::class.java)
                    .putExtra("list", list)
                    .putExtra("title", title)
            )
        }
    }
}
