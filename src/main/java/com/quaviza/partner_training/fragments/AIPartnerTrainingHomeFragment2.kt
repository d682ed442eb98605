/*
 * Shows a paged list of training scenes for one category, topped by a header row built from the
 * category's children, and opens a scene-detail dialog when a scene is tapped. onViewCreated reads
 * the type and category that newInstance stored in the arguments. It picks a grid layout from the
 * category's special flag and requests page 1. A scroll listener asks for the next page once the
 * last item is visible during a drag or fling. pageIndex, hasMore and isLoading are shared by that
 * listener and the request callbacks, so loads do not overlap and paging stops after a short page.
 */
package com.quaviza.partner_training.fragments

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.partner_training.adapter.AIPartnerTrainingHomeAdapter2
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog1
import com.quaviza.partner_training.dialog.AIPartnerTrainingSceneDialog2
import com.quaviza.partner_training.entity.AITrainingCategory
import com.quaviza.partner_training.entity.AITrainingSceneDetail
import com.quaviza.partner_training.entity.AITrainingSceneItem
import com.quaviza.partner_training.manager.AITrainingPointFilterManager
import com.quaviza.partner_training.manager.AITrainingTeacherManager
import com.quaviza.ui.theme.DarkModeManager
import com.velviria.databinding.FragAiPartnerTrainingHome2Binding

class AIPartnerTrainingHomeFragment2 : BaseFragment() {

    private lateinit var binding: FragAiPartnerTrainingHome2Binding
    private var type = 0
    private lateinit var cate: AITrainingCategory
    private lateinit var homeAdapter: AIPartnerTrainingHomeAdapter2
    /**
     * One-based page number sent as PageIndex. Page 1 replaces the adapter contents, and later
     * pages are appended.
     */
    var pageIndex = 1
    /**
     * Becomes false once a response holds fewer than 20 items (the PageSize). After that,
     * getHomeData returns without sending a request.
     */
    var hasMore = true
    /**
     * Set before a list request and cleared in onFinish. While a page is in flight, the scroll
     * listener does not start another one.
     */
    private var isLoading = false
    companion object {
        /**
         * onViewCreated force-unwraps the "cate" argument, so the fragment must be created through
         * this factory with a non-null category.
         */
        fun newInstance(type:Int, cate: AITrainingCategory): AIPartnerTrainingHomeFragment2 {
            val bundle= Bundle()
            bundle.putInt("type",type)
            bundle.putParcelable("cate",cate)
            val fragment= AIPartnerTrainingHomeFragment2()
            fragment.arguments=bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragAiPartnerTrainingHome2Binding.inflate(inflater)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In dark mode both gradient stops use the same color, so the background is flat. In light
        // mode they differ and form a linear gradient.
        val isDarkMode = DarkModeManager.getCurrentMode() === DarkModeManager.DarkMode.DARK
        binding.root.setBackground(GradientDrawable().apply {
            setColors(
                intArrayOf(
                    if ((isDarkMode)) -15658735 else -984074,
                    if ((isDarkMode)) -15658735 else -1641729
                )
            )
            this.gradientType = GradientDrawable.LINEAR_GRADIENT
        })
        type=arguments?.getInt("type")?:0
        cate=arguments?.getParcelable("cate")!!
        homeAdapter= AIPartnerTrainingHomeAdapter2()
        // A special value of 0 gives a two-column grid whose header spans the full row. Any other
        // value gives one column, so every row is full width.
        if((cate.special==0)){
            binding.recyclerView.layoutManager=GridLayoutManager(context,2).apply {
                // the header item spans both columns
                spanSizeLookup=object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when(position){
                            0->2
                            else->1
                        }
                    }
                }
            }
        }else{
            binding.recyclerView.layoutManager=GridLayoutManager(context,1)
        }
        binding.recyclerView.adapter=homeAdapter
        homeAdapter.setOnItemClickListener{adapter,holder,view,position->
            if(position==0){
                return@setOnItemClickListener
            }
            val item:AITrainingSceneItem=homeAdapter.getItem(position) as AITrainingSceneItem
            getSceneDetail(item.topic_id)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // pageIndex is raised before the call, so getHomeData sends the next page number.
                if (isScrollBottom && !isLoading) {
                    pageIndex++
                    getHomeData(cate.catid)
                }
            }
        })
        getHomeData(cate.catid)
    }

    private val isScrollBottom: Boolean
        /**
         * 判断是否滚动到底部
         */
        get() {
            // The values 1 and 2 are RecyclerView's dragging and settling states, so an idle list
            // never triggers a load. Example: with a header plus 40 scenes (41 items), this is
            // true when position 40 is visible.
            if (binding.recyclerView.getScrollState() === 1 || binding.recyclerView.getScrollState() === 2) {
                if (binding.recyclerView.adapter != null) {
                    val lastVisibleItem: Int = lastVisiblePosition
                    return lastVisibleItem == homeAdapter.getItemCount() -1
                }
            }
            return false
        }

    private val lastVisiblePosition: Int
        /**
         * Both branches in onViewCreated install a GridLayoutManager, so this cast matches the
         * layout set there.
         */
        private get() = (binding.recyclerView.getLayoutManager() as GridLayoutManager).findLastVisibleItemPosition()

    private fun getSceneDetail(topic_id:Int){
        showProgressDialog()
        val body= JsonObject()
        body.addProperty("topic_id",topic_id)
        JVolleyUtils.getInstance()
            .send("keke_ai_gettraintopicinfo",body,object : RequestCallBack<AITrainingSceneDetail>() {

                override fun onSuccess(responseInfo: ResponseInfo<AITrainingSceneDetail>?) {
                    responseInfo!!.result!!.let {
                        // The current teacher's avatar, id and name are written into the detail
                        // before either dialog receives it.
                        it.aiAvatar=AITrainingTeacherManager.getTeacherAvatar()
                        it.tid=AITrainingTeacherManager.getTeacherId()
                        it.teacherName=AITrainingTeacherManager.getTeacherName()
                        // A special value of 1 opens the second dialog, and any other value opens
                        // the first.
                        if(it.special==1){
                            AIPartnerTrainingSceneDialog2(context, it).show()
                        }else{
                            AIPartnerTrainingSceneDialog1(context, it).show()
                        }
                    }
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    closeProgressDialog()
                }
            })
    }
    fun getHomeData(toppicId: Int){
        if(!hasMore){
            return
        }
        isLoading = true
        showProgressDialog()
        val body= JsonObject()
        body.addProperty("catid",toppicId)
        // The learn and point filters are read fresh from the filter manager on every page
        // request.
        body.addProperty("learn", AITrainingPointFilterManager.getLearnStatus())
        body.addProperty("point", AITrainingPointFilterManager.getPoint())
        body.addProperty("PageIndex", pageIndex)
        body.addProperty("PageSize", 20)
        JVolleyUtils.getInstance().send("keke_ai_gettraintopiclisttwo",body,object : RequestCallBack<List<AITrainingSceneItem>>() {
            override fun onSuccess(responseInfo: ResponseInfo<List<AITrainingSceneItem>>?) {
                val mList=ArrayList<Any>()
                val mDatas=ArrayList<Any>()
                val result=responseInfo?.result as List<Any>
                // Example: a page with 20 items keeps hasMore true, while a page with 13 sets it
                // false and ends paging.
                hasMore=result.size==20
                // The header is a one-element list wrapping cate.child, placed at index 0 to match
                // the span lookup and the click guard.
                mDatas.add(cate.child)
                mList.add(mDatas)
                mList.addAll(result)

                if(pageIndex==1){
                    // The first page replaces all items with the header followed by the scenes.
                    // Later pages append only the scenes, so the header stays single and first.
                    homeAdapter.bindData(true,mList)
                }else{
                    if(!result.isEmpty()){
                        homeAdapter.addItems(result)
                    }
                }
            }

            override fun onFinish(fromSuccess: Boolean) {
                super.onFinish(fromSuccess)
                // Clearing isLoading lets the scroll listener request another page, and the
                // progress dialog opened at the start of the request is closed.
                isLoading = false
                closeProgressDialog()
            }
        })
    }

}
