/*
 * Shows interaction messages from the "notification_interactmessageslist" endpoint, loaded in
 * pages and grouped under day headers. initData requests a page for curPage, and its callback
 * passes the filtered entries to transformData, which merges them into the outer adapter's day
 * groups; each group row then builds a nested adapter for its entries. Tapping an entry clears its
 * unread flag, reports it through messageRead (which lowers the host activity's unread count) and
 * lets goDetail open a screen chosen by the entry's mode. Pull-to-refresh resets curPage to 1, and
 * every successful response advances it by one.
 */
package com.quaviza.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.course.comment.CourseCommentActivity
import com.quaviza.adapter.OSCBaseRecyclerAdapter
import com.quaviza.beikao.BeikaoHomeAct
import com.quaviza.comment.CommentListActivity
import com.quaviza.dubbing.OtherDubbingHomeActivity
import com.quaviza.entity.Channel
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.partner_training.AIPartnerTrainingHomeAct
import com.quaviza.utils.TimeUtils
import com.velviria.R
import com.velviria.databinding.MessageFragmentListBinding
import com.velviria.databinding.MessageListGroupItemBinding
import com.velviria.databinding.MessageUserItemBinding
import com.evbedor.lib.utils.Images
import com.evbedor.lib.widget.RecyclerRefreshLayout

class MessageUserFragment : BaseFragment() {

    private lateinit var binding: MessageFragmentListBinding

    private lateinit var userAdapter: UserAdapter

    /**
     * One-based page index sent as PageIndex; it is advanced after every successful response, even
     * one with no entries.
     */
    private var curPage = 1

    companion object {
        fun newInstance(): MessageUserFragment {
            val bundle = Bundle()
            val fragment = MessageUserFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.message_fragment_list, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Refresh resets paging and the has-more flag before reloading page 1, while load-more
        // simply requests the current curPage.
        binding.refreshContainer.setSuperRefreshLayoutListener(object :RecyclerRefreshLayout.SuperRefreshLayoutListener{
            override fun onRefreshing() {
                curPage = 1
                binding.refreshContainer.mHasMore = true
                initData(true)
            }

            override fun onLoadMore() {
                initData(false)
            }
        })

        userAdapter = UserAdapter(context)
        binding.rv.apply {
            adapter = userAdapter

        }

        initData(true)
    }

    /**
     * Buckets entries by formatted day and merges them into the adapter's groups. mutableMapOf
     * keeps insertion order, so new groups are appended in the order their day first appears.
     * Example: the adapter holds a group for day A and the page has entries from days A, A and B;
     * both A entries go into the existing group and one new group is added for B, dated by its
     * first entry.
     */
    internal fun transformData(list: List<UserBean>) {
        val beanGroup = mutableMapOf<String, MutableList<UserBean>>()

        for (bean in list) {
            val key = TimeUtils.formatYearMonthDay(bean.dateline)
            if (beanGroup.containsKey(key))
                beanGroup[key]!!.add(bean)
            else {
                val value = mutableListOf<UserBean>()
                value.add(bean)
                beanGroup[key] = value
            }
        }


        // Indexes the current groups by day, so a page that continues a day begun on the previous
        // page extends that group instead of adding a second header. If two groups format to the
        // same day, the later one wins.
        val oldGroup = mutableMapOf<String, UserGroupBean>()
        for (bean in userAdapter.items) {
            oldGroup[TimeUtils.formatYearMonthDay(bean.dateline)] = bean
        }

        for (entry in beanGroup.entries) {
            if (oldGroup.containsKey(entry.key)) {
                oldGroup[entry.key]!!.itemList.addAll(entry.value)
            } else {
                // Every bucket is created with one entry, so index 0 always exists.
                userAdapter.items.add(UserGroupBean(entry.value[0].dateline, entry.value))
            }
        }

        // A full rebind is needed because existing groups may have grown in place, and UserVh only
        // rebuilds its nested list on bind.
        userAdapter.notifyDataSetChanged()
    }

    /**
     * isRefresh decides whether the callback clears the adapter. The clear happens only on
     * success, so the old rows stay visible until the response arrives.
     */
    private fun initData(isRefresh: Boolean) {
        val request = JsonObject()
        request.addProperty("PageSize", 20)
        request.addProperty("PageIndex", curPage)
        request.addProperty("flag", 6)

        JVolleyUtils.getInstance().send("notification_interactmessageslist", request,
            object : RequestCallBack<UserRequestBean>() {
                override fun onSuccess(info: ResponseInfo<UserRequestBean>) {
                    if (isRefresh) {
                        binding.refreshContainer.setRefreshing(false)
                        userAdapter.clear()
                    }
                    // Unread counts from the host activity are updated only when the page has
                    // entries.
                    if (null != info.result && info.result.list != null && info.result.list!!.size != 0) {
                        (activity as? MessageManagerActivity)?.let {
                            it.system_new_num = info.result.system_new_num
                            it.interact_new_num = info.result.interact_new_num
                            refreshTitleCount()
                        }
                        // Entries of type 16 are dropped before grouping. The has-more test below
                        // uses the unfiltered size, so a full page still allows loading more.
                        val userList = info.result.list!!.filter { it.type != 16 }
                        transformData(userList.toMutableList())
                    }

                    // Example: a response with 20 entries keeps the load-more footer; one with 7
                    // or none switches it to no-more.
                    if (null != info.result && null != info.result.list && info.result.list!!.size >= 20) {
                        binding.refreshContainer.mHasMore = true
                        userAdapter.setState(OSCBaseRecyclerAdapter.STATE_LOAD_MORE, true)
                    } else {
                        binding.refreshContainer.mHasMore = false
                        userAdapter.setState(OSCBaseRecyclerAdapter.STATE_NO_MORE, true)
                    }
                    curPage++

                    if (userAdapter.items.size == 0) {
                        binding.noData.text = "暂无互动信息"
                        binding.noData.visibility = View.VISIBLE
                        binding.refreshContainer.visibility = View.GONE
                    } else {
                        binding.refreshContainer.visibility = View.VISIBLE
                        binding.noData.visibility = View.GONE
                    }
                }

                // Runs after success or failure, ending the refresh or load-more indicator either
                // way.
                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    binding.refreshContainer.onComplete()
                }
            })
    }

    /**
     * Dispatches on mode, with each pair of modes opening the same screen; any mode not listed
     * does nothing. The entry's ids are converted to strings or longs as each launcher needs.
     */
    private fun goDetail(data: UserBean) {
        when (data.mode) {
            1 -> UserHomeActivity.launch(context, data.uid)
            2, 4 -> WordDetailActivity.launchShowNote(context, data.word)
            3, 5 -> {
                val channel = Channel()
                channel.type = data.type
                channel.news_id = data.news_id.toString()
                channel.catid = data.catid.toString()
                // The same playurl value is used for both download and playurl.
                channel.download = data.playurl
                channel.playurl = data.playurl
                channel.thumb = data.thumb
                channel.title = data.title
                ArticleManager.enterAD(context, channel)
            }
            6, 7 -> OtherDubbingHomeActivity.launch(context, data.log_id)
            8, 9 -> ProgramHomeActivity.launchToComment(
                context,
                data.catid.toString(),
                data.type,
                data.dir_type,
                false,
                data.skip_type
            )
            // These launches pass fixed arguments and use nothing from the tapped entry.
            10, 11 -> CommentListActivity.launch(
                context,
                1,
                39,
                "音标评论"
            )
            12, 13 -> CommentListActivity.launch(
                context,
                1,
                38,
                "作文批改评论"
            )
            14, 15 -> {
                CourseCommentActivity.launch(context, data.catid.toLong(), data.vid, 2)
            }
            18 -> {
                BeikaoHomeAct.launch(context)
            }
            19 -> {
//                陪练
                AIPartnerTrainingHomeAct.launch(context)
            }
        }
    }

    /**
     * Uses a hard cast, so the host must be a MessageManagerActivity. Callers in this class reach
     * it only inside an as? check on the same host.
     */
    internal fun refreshTitleCount() {
        (activity as MessageManagerActivity).refreshTitleCount()
    }

    /**
     * Reports one entry as read. The host's interact_new_num is lowered only after the server
     * succeeds, while the click handler has already cleared the entry's local flag.
     */
    private fun messageRead(id: String) {
        val params = JsonObject()
        params.addProperty("id", id)

        JVolleyUtils.getInstance().send("notification_interactmessagesread", params,
            object : RequestCallBack<JsonElement>() {
                override fun onSuccess(info: ResponseInfo<JsonElement>) {
                    (activity as? MessageManagerActivity)?.let {
                        it.interact_new_num -= 1
                        refreshTitleCount()
                    }
                }

            })
    }

    /**
     * Outer list adapter whose items are day groups; its footer-only mode carries the load-more
     * and no-more states set in initData.
     */
    inner class UserAdapter(context: Context?) :
        OSCBaseRecyclerAdapter<UserGroupBean>(context, OSCBaseRecyclerAdapter.ONLY_FOOTER) {

        override fun onCreateDefaultViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
            return UserVh(
                DataBindingUtil.inflate(
                    LayoutInflater.from(context),
                    R.layout.message_list_group_item,
                    parent,
                    false
                )
            )
        }

        override fun onBindDefaultViewHolder(
            holder: RecyclerView.ViewHolder,
            item: UserGroupBean,
            position: Int
        ) {
            (holder as UserVh).bindData(position)
        }

        /**
         * Nested as an inner class so its holders can call the fragment's messageRead and
         * goDetail. It holds one group's entries in datas.
         */
        inner class UserItemAdapter : RecyclerView.Adapter<UserItemAdapter.UserItemVh>() {
            val datas: MutableList<UserBean> = mutableListOf()

            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): UserItemVh {
                return UserItemVh(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.message_user_item,
                        parent,
                        false
                    )
                )
            }

            override fun onBindViewHolder(holder: UserItemVh, position: Int) {
                holder.bindData(position)
            }

            override fun getItemCount(): Int = datas.size

            inner class UserItemVh(var binding: MessageUserItemBinding) :
                RecyclerView.ViewHolder(binding.root) {

                fun bindData(position: Int) {
                    val bean = datas[position]

                    Images.getInstance().display(bean.icon, binding.icon)
                    binding.userName.text = bean.user_name
                    binding.msgTitle.text = bean.msg_title

                    // position is captured at bind time. notifyItemChanged rebinds the row so the
                    // unread dot disappears.
                    binding.go.setOnClickListener {
                        // The read request is sent only while the entry is still unread; clearing
                        // the flag right away stops repeat taps from sending it again.
                        if (bean.new == 1) messageRead(bean.id)
                        bean.new = 0
                        this@UserItemAdapter.notifyItemChanged(position)
                        goDetail(bean)
                    }
                    // A tap anywhere on the row runs the same handler as the go view.
                    binding.root.setOnClickListener { binding.go.performClick() }

                    binding.isReaded.setImageDrawable(
                        BaseApplication.getThemeDrawable(
                            R.drawable.skin_msg_tip_icon
                        )
                    )
                    // A value of 1 in new marks an unread entry and shows the dot; any other value
                    // hides it.
                    binding.isReaded.visibility = if (bean.new == 1) View.VISIBLE else View.GONE
                }
            }
        }

        inner class UserVh(var binding: MessageListGroupItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Builds a fresh nested adapter on every bind and copies the group's entries into it.
             * Entries added to itemList later appear only after this group is rebound.
             */
            fun bindData(position: Int) {
                val item = getItem(position) as UserGroupBean
                binding.time.text = TimeUtils.formatYearMonthDay(item.dateline)

                val adapter = UserItemAdapter()
                adapter.datas.clear()
                adapter.datas.addAll(item.itemList)
                binding.rvItem.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * itemList is mutable so transformData can append later pages to an existing day.
     */
    data class UserGroupBean(val dateline: Long, val itemList: MutableList<UserBean>)
    /**
     * Response payload of the list request; list may be null, and both null and empty count as no
     * data.
     */
    data class UserRequestBean(
        val system_new_num: Int,
        val interact_new_num: Int,
        val list: List<UserBean>?
    )

    /**
     * new is the only var, so the click handler can mark the entry read in place.
     */
    data class UserBean(
        val catid: Int,
        val dateline: Long,
        val dir_type: Int,
        val skip_type: Int,
        val exam_type: Int,
        val icon: String,
        val id: String,
        val is_vip: Int,
        val log_id: String,
        val mode: Int,
        val msg_title: String,
        var new: Int,
        val news_id: Int,
        val playurl: String,
        val read_type: Int,
        val status: Int,
        val thumb: String,
        val title: String,
        val type: Int,
        val uid: Long,
        val user_name: String,
        val vid: Int,
        val vip_free: Int,
        val vip_type: Int,
        val word: String
    )
}
