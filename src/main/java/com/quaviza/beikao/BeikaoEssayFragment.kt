/*
 * Lists a paged set of writing items from "exam_getexampreparewritelist", 20 per page, filtered by
 * eid, bookid, term and searchtype. Pull-to-refresh resets to page 1 and load-more advances
 * pageIndex. A failed load-more is rolled back in onFinish. Tapping a row opens
 * BeikaoEssayActivity for that item.
 */
package com.quaviza.beikao

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonObject
import com.quaviza.beikao.adapter.BeikaoChapterAdapter
import com.quaviza.beikao.entity.BeikaoChapter
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.databinding.FragmentBeikaoPracticeChapterBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout

class BeikaoEssayFragment: BaseFragment(),RecyclerRefreshLayout.SuperRefreshLayoutListener {
    private lateinit var beikaoChapterAdapter: BeikaoChapterAdapter
    private lateinit var binding:FragmentBeikaoPracticeChapterBinding
    /**
     * 1-based page number that is sent as PageIndex; it is shared by the refresh, load-more and
     * finish handlers.
     */
    private var pageIndex=1
    /**
     * Setting this simulates a row tap at value+1, so position = 2 opens the item at index 3. It
     * needs beikaoChapterAdapter to be initialized, which happens only in onViewCreated.
     */
    var position=0
        set(value) {
            field=value
            beikaoChapterAdapter.onItemClickListener.onItemClick(null,null,null, value+1)
        }
    private var eid=0
    private var bookId=0
    private var term=0
    private var searchType=0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding=FragmentBeikaoPracticeChapterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eid= arguments?.getInt("eid")?:0
        bookId= arguments?.getInt("bookid")?:0
        term= arguments?.getInt("term")?:0
        searchType= arguments?.getInt("searchType")?:0
        binding.recyclerView.layoutManager= LinearLayoutManager(context)
        binding.refresh.setSuperRefreshLayoutListener(this)
        beikaoChapterAdapter= BeikaoChapterAdapter()
        binding.recyclerView.adapter= beikaoChapterAdapter
        // Looks up the tapped item by index i and passes its title, eid, searchtype and writeid to
        // the activity.
        beikaoChapterAdapter.setOnItemClickListener { adapter, holder, view, i ->
            val item = beikaoChapterAdapter.getItem(i)
            BeikaoEssayActivity.launch(context, item.write_title!!, item.eid, item.searchtype, item.writeid)

        }
        getCompositionData()
    }
    private fun getCompositionData() {

        val objec=JsonObject()
       objec.addProperty("searchtype",searchType)
        objec.addProperty("eid",eid)
        objec.addProperty("bookid",bookId)
        objec.addProperty("term",term)
        objec.addProperty("PageSize",20)
        objec.addProperty("PageIndex",pageIndex)

        // bindData gets pageIndex==1 as its first argument, so a page-1 load is flagged separately
        // from later pages.
        JVolleyUtils.getInstance().send("exam_getexampreparewritelist",objec,object: RequestCallBack<List<BeikaoChapter>>(){
            override fun onSuccess(info: ResponseInfo<List<BeikaoChapter>>?) {

                beikaoChapterAdapter.bindData(pageIndex==1,info?.result as List<BeikaoChapter>)

            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Undoes the increment from onLoadMore on failure: if page 3 fails, pageIndex
                // drops to 2, so the next load-more asks for page 3 again. Page 1 is never
                // decremented.
                if (!fromSuccess && pageIndex>1) pageIndex--
                binding.refresh.isRefreshing=false
                // Runs after both success and failure, so an empty adapter always shows tvNoData
                // instead of the list.
                if (beikaoChapterAdapter.data.isEmpty()){
                    binding.tvNoData.visibility=View.VISIBLE
                    binding.recyclerView.visibility=View.GONE


                }else{
                    binding.tvNoData.visibility=View.GONE
                    binding.recyclerView.visibility=View.VISIBLE

                }
            }
        })

    }
    override fun onRefreshing() {
        pageIndex=1
        getCompositionData()
    }

    /**
     * Increments before the request; onFinish reverts this if the request fails.
     */
    override fun onLoadMore() {
        pageIndex++
        getCompositionData()
    }

    companion object{
        /**
         * The Bundle keys must match the reads in onViewCreated, including the lowercase "bookid"
         * and the camel-case "searchType".
         */
        fun newInstance( eid: Int,  bookId: Int, term :Int, searchType:Int):BeikaoEssayFragment{

            val args= Bundle()
            args.putInt("eid",eid)
            args.putInt("bookid",bookId)
            args.putInt("term",term)
            args.putInt("searchType",searchType)
            val fragment=BeikaoEssayFragment()
            fragment.arguments=args
            return  fragment
        }

    }
}
