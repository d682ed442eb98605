/*
 * Shows the user's subscribed programs grouped by category: a horizontal row of category chips, a
 * three-column grid of up to nine subscriptions, and a grid of up to three recommended programs.
 * Loading runs as a chain. getCategoryData fetches the chips and picks the selected one,
 * mySubscription loads that category's subscriptions, and recommend fetches the recommendation
 * grid only after that succeeds. The chain restarts on every onResume, on pull refresh, on login
 * and logout, and partly on each chip tap. The selected chip lives in CategoryAdapter.checkIndex,
 * which survives reloads.
 */
package com.quaviza.activity.course.fragment

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseWebActivity
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.ProgramSecondaryActivity
import com.quaviza.activity.course.adapter.CourseProgramAdapter
import com.quaviza.activity.morningreading.MorningReadingHomeActivity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.collection.entity.ArticleCategory
import com.quaviza.daily_spoken.DailySpokenCategoryHomeAct
import com.quaviza.entity.ProgramCollect
import com.quaviza.entity.ProgramMenu
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.http.UltimateError
import com.quaviza.manager.LoginManager
import com.quaviza.mysubscription.MySubscriptionAct
import com.quaviza.utils.toPx
import com.velviria.R
import com.velviria.databinding.FragMySubscriptionBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

/**
 * Acts as the listener for refresh, login and logout, and each of these only restarts the category
 * load. Every request asks for page 1, so onLoadMore has nothing to do.
 */
class MySubscriptionFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
    LoginManager.OnLoginListener, LoginManager.OnLogoutListener {
    private var contentHeight = 0
    private lateinit var binding: FragMySubscriptionBinding
    private lateinit var subscribeAdapter: SubscribeAdapter
    private lateinit var courseProgramAdapter: CourseProgramAdapter
    private lateinit var categoryAdapter:CategoryAdapter
    /**
     * Only inflates the binding here. The adapters are created in onViewCreated, and the request
     * callbacks depend on them.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragMySubscriptionBinding.inflate(inflater)
        return binding.root
    }


    /**
     * Reloads the categories, and through them both grids, each time the fragment returns to the
     * foreground, not only on first show.
     */
    override fun onResume() {
        super.onResume()
        getCategoryData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvAll1.setOnClickListener { MySubscriptionAct.Companion.launch(context) }

        // Opens the secondary program list with a fixed title and a fixed category id rather than
        // anything taken from the loaded data.
        binding.tvAll2.setOnClickListener { ProgramSecondaryActivity.launch( context, "热门推荐", "17731")  }
        binding.rcv1.layoutManager = GridLayoutManager(context, 3)
        subscribeAdapter = SubscribeAdapter()
        binding.rcv1.setAdapter(subscribeAdapter)


        binding.rcv2.layoutManager = GridLayoutManager(context, 3)
        courseProgramAdapter = CourseProgramAdapter()
        binding.rcv2.setAdapter(courseProgramAdapter)
        binding.rcvCategory.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        // Adds the right-hand spacing only when no decoration exists yet, so running this setup
        // again on the same RecyclerView does not stack offsets. Every chip gets the gap, the last
        // one included.
        if (binding.rcvCategory.itemDecorationCount == 0) {
            // spacing between the category chips
            binding.rcvCategory.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.right = 8.toPx()
                }
            })
        }
        categoryAdapter = CategoryAdapter()
        binding.rcvCategory.setAdapter(categoryAdapter)
        // Marks the tapped chip as selected and redraws all chips, since both the old and the new
        // selection change style. It then loads that category's subscriptions.
        categoryAdapter.setOnItemClickListener{
            _,_,_,position ->
            categoryAdapter.checkIndex = position
            categoryAdapter.notifyDataSetChanged()
            mySubscription(categoryAdapter.getItem(position).cid)
        }
        // Clearing update_flag and rebinding the row hides the update badge, because onBindHolder
        // shows that badge only while the flag is 1.
        subscribeAdapter.setOnItemClickListener{
            _,_,_,position ->
            subscribeAdapter.getItem(position).run {
                update_flag = 0
                subscribeAdapter.notifyItemChanged(position)
                if(this!=null){
                    // Two category ids get their own home screens and return early. Every other
                    // item falls through to the detail screen, with is_book 0 passed as true.
                    if (17659.toString() == catid) {
                        MorningReadingHomeActivity.launch(context)
                        return@setOnItemClickListener
                    }
                    if (18210.toString() == catid) {
                        DailySpokenCategoryHomeAct.launch(
                            context,
                            "" + catid,
                            type,
                            dir_type,
                            false
                        )
                        return@setOnItemClickListener
                    }
                    ProgramDetailActivity.launch(
                        context,catid.toString(),type, dir_type,
                        if(is_book==0) true else false,
                        null,false,null,vip_type,vip_free,skip_type)
                }
            }
        }
        // Recommendation taps check is_web first, so a web item opens its url even when its catid
        // is 17659. Here is_book is compared as the string "0", not a number.
        courseProgramAdapter.setOnItemClickListener{
            _,_,_,position ->
            courseProgramAdapter.getItem(position).run {
                if (is_web == 1) {
                    BaseWebActivity.launch(context, url)
                    return@setOnItemClickListener
                }
                if (catid == 17659) {
                    MorningReadingHomeActivity.launch(context)
                    return@setOnItemClickListener
                }
                // Any exception thrown while launching is printed, and the tap does nothing.
                try {
                    val isBook = "0" == is_book
                    ProgramDetailActivity.launch(
                        context, "" + catid,
                        type, dir_type, isBook, vip_type,vip_free,skip_type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }


    }
    /**
     * Fetches the chip list with no parameters and, on success, hands off to mySubscription for
     * the selected chip. Only onSuccess is overridden here.
     */
    private fun getCategoryData(){
        JVolleyUtils.getInstance()
                .send("favorites_getmenusubscribecatelist",object : RequestCallBack<ArrayList<ArticleCategory>>(){
                    override fun onSuccess(info : ResponseInfo<ArrayList<ArticleCategory>>) {
                        categoryAdapter.bindData(true,info.result)
                        // For example, if checkIndex was 4 and the new list has 3 categories, 4 >=
                        // 3 resets it to 0 and the first chip is loaded. An empty list also gives
                        // 0 >= 0 and resets it to 0.
                        if (categoryAdapter.checkIndex >= categoryAdapter.itemCount) {
                            categoryAdapter.checkIndex = 0
                            categoryAdapter.notifyDataSetChanged()
                        }
                        try {
                            // checkIndex is kept when the category list is rebound unless the new
                            // list is too short for it, so a refresh reloads the category chosen
                            // before it. Any exception from
                            // this lookup is caught, and the grids then keep their previous
                            // content.
                            mySubscription(categoryAdapter.getItem(categoryAdapter.checkIndex).cid)
                        }catch (e:Exception){
                            e.printStackTrace()
                        }
                    }
                })
    }
    /**
     * Requests one page of up to 20 subscriptions for the given category. Every section is made
     * visible first, which undoes any hiding left by an earlier not-logged-in failure.
     */
    private fun mySubscription(cid:String){
        binding.rcv1.visibility=View.VISIBLE
        binding.rcv2.visibility=View.VISIBLE
        binding.rcvCategory.visibility=View.VISIBLE
        binding.tvTitle1.visibility=View.VISIBLE
        binding.tvAll1.visibility=View.VISIBLE
        binding.tvTitle2.visibility=View.VISIBLE
        binding.tvAll2.visibility=View.VISIBLE
        val jsonObject = JsonObject()
        jsonObject.addProperty("PageIndex", 1)
        jsonObject.addProperty("PageSize", "20")
        jsonObject.addProperty("cid", cid)
        JVolleyUtils.getInstance().send("favorites_getmenusubscribelistbycate",jsonObject,object :
            RequestCallBack<List<ProgramCollect>>() {
            override fun onSuccess(result: ResponseInfo<List<ProgramCollect>>) {
                result.result.let {
                    // Keeps at most nine items, which fill three rows of the three-column grid.
                    // For example, 5 items bind as they are, 12 are cut to the first 9, and
                    // exactly 9 take subList(0, 9), which is the whole list.
                    subscribeAdapter.bindData(true,if(it.size < 9 ) it else it.subList(0,9))
                    if(it.isNotEmpty()) {
                        binding.tvNoData.visibility=View.GONE
                        binding.rcv1.visibility=View.VISIBLE
                    } else {
                        binding.tvNoData.visibility=View.VISIBLE
                        binding.rcv1.visibility=View.GONE
                        binding.tvNoData.text="您还没有订阅任何栏目，赶紧去订阅吧"
                    }
                    // Recommendations load only after a successful subscription response, whether
                    // it was empty or not.
                    recommend()
                }

            }

            override fun onFailure(uError: UltimateError) {
                super.onFailure(uError)
                // Only a failure while logged out changes the screen: it hides the sections and
                // shows a login prompt. A failure while logged in leaves everything as set visible
                // at the start of this method.
                if(!BaseApplication.getInstance().isLogin){
                    binding.tvNoData.visibility=View.VISIBLE
                    binding.tvNoData.text="您还没有登录，登录后同步订阅信息"

                    binding.rcv1.visibility=View.GONE
                    binding.rcv2.visibility=View.GONE
                    binding.rcvCategory.visibility=View.GONE
                    binding.tvAll1.visibility=View.GONE
                    binding.tvTitle2.visibility=View.GONE
                    binding.tvAll2.visibility=View.GONE
                }
            }
        })
    }
    /**
     * Requests six recommendations with catid -1, flag 1 and "sort desc" ordering, but only the
     * first three are shown. Like the other loads, it overrides only onSuccess.
     */
    private fun recommend(){
        val js = JsonObject()
        js.addProperty("catid", -1)
        js.addProperty("PageIndex", 1)
        js.addProperty("PageSize", 6)
        js.addProperty("Sort", "sort desc")
        js.addProperty("flag", 1)
        JVolleyUtils.getInstance().send("v9_news_getsubcategorysad",js,object :
            RequestCallBack<List<ProgramMenu>>(){
            override fun onSuccess(result: ResponseInfo<List<ProgramMenu>>) {
                result.result.let {
                    // The adapter is cleared before binding, so the grid holds only this response.
                    courseProgramAdapter.clearData()

                    courseProgramAdapter.bindData(true,if(it.size<3) it else it.subList(0,3))
                }
            }
        })
    }

    /**
     * Draws one subscribed program per cell: its title, its cover image, a VIP badge chosen by
     * vip_type, and an update badge driven by update_flag.
     */
    private inner class SubscribeAdapter : BaseArrayRecyclerAdapter<ProgramCollect>(){
        override fun bindView(viewType: Int): Int {
            return R.layout.item_course_home_program_subscribe
        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ProgramCollect, position: Int) {
            // Each cell takes a third of the screen width after 52.toPx() is subtracted. On a
            // 1080-pixel screen where that conversion gives 156, each cell is (1080 - 156) / 3 =
            // 308 pixels wide.
            holder.itemView.layoutParams.width= (Resources.getSystem()
                .getDisplayMetrics().widthPixels - 52.toPx()) / 3

            val tvName=holder.obtainView<TextView>(R.id.tv_title)
            val ivVip=holder.obtainView<ImageView>(R.id.ivVipType)
            val ivHaveUpdate=holder.obtainView<ImageView>(R.id.ivHaveUpdate)
            val ivPic= holder.obtainView<ImageView>(R.id.icon)
            tvName.text=t.catname
            Images.getInstance().display(t.lmpic, ivPic)
            // vip_type 0 hides the badge, and 1 and 3 each pick their own drawable. Any other
            // value leaves the badge as the recycled view last had it.
            when(t.vip_type){
                0 ->{
                    ivVip.visibility=View.GONE
                }
                1 ->{
                    ivVip.visibility=View.VISIBLE
                    ivVip.setImageResource( R.drawable.ic_badge_vip2)
                }
                3 ->{
                    ivVip.visibility=View.VISIBLE
                    ivVip.setImageResource(R.drawable.ic_badge_baijin2 )
                }
            }
            if (t.update_flag== 1){
                ivHaveUpdate.visibility=View.VISIBLE
            }else{
                ivHaveUpdate.visibility=View.GONE
            }
        }
    }

    /**
     * Pull-to-refresh reruns the whole chain, starting from the category list.
     */
    override fun onRefreshing() {
       getCategoryData()
    }

    override fun onLoadMore() {}
    /**
     * Guarded because binding is lateinit, and the refresh's callbacks reach binding and the
     * adapters. Without the guard, a login arriving before the view exists would hit uninitialized
     * properties.
     */
    override fun login() {
        /*登录回调*/
        if(::binding.isInitialized){
            onRefreshing()

        }
    }

    /**
     * Uses the same guard as login, and reloads so the screen is rebuilt for the logged-out state.
     */
    override fun logout() {
        /*登出回调*/
        if(::binding.isInitialized){
            onRefreshing()

        }
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads
         * arguments.
         */
        fun newInstance(): MySubscriptionFragment {
            val bundle = Bundle()
            val fragment = MySubscriptionFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    /**
     * Draws the category chips and holds the selection. checkIndex is a position in the bound
     * list: chip taps set it, and getCategoryData resets it to 0 when the new list is too short
     * for it.
     */
    private inner class CategoryAdapter : BaseArrayRecyclerAdapter<ArticleCategory>(){
        var checkIndex = 0
        override fun bindView(viewType: Int): Int {
            return R.layout.item_my_subscription_category

        }

        override fun onBindHolder(holder: BaseRecyclerAdapter.ViewHolder, t: ArticleCategory, position: Int) {
            val tvName = holder.obtainView<TextView>(R.id.tvName)

            tvName.text= t.catname

            // Only the chip at checkIndex gets white text on the blue background, and the rest
            // take theme colors. Both branches set text and background, so a recycled view never
            // keeps the other state's style.
            if(checkIndex==position){
                tvName.setTextColor(
                    Color.WHITE
                )
                tvName.setBackgroundResource(R.drawable.rect_blue_neutral_8)
            }else{
                tvName.setTextColor(
                    BaseApplication.getThemeColor(R.color.skin_text_color_1)
                )
                tvName.background = BaseApplication.getThemeDrawable(
                    R.drawable.skin_rect_outer_8
                )
            }
        }


    }
}
