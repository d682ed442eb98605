/*
 * Shows one course's items in a refreshable list whose paging and fetching belong to the host
 * ConversationListActivity, which sets pageIndex and hands each page back through setData. Each
 * page gets its finished flags synchronously from CourseDaoManager. Its download and read flags
 * are then filled on an IO thread, and the list is redrawn on the main thread. An EventBus
 * subscriber and a broadcast receiver keep those flags current while the fragment lives. A check
 * mode with a bottom bar lets the user pick items, which are recorded in DownloadDbAdapter and
 * queued for media and JSON download; following the course happens silently on first download or
 * open.
 */
package com.quaviza.activity.course.main

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaviza.BaseApplication
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.conversations.ConversationReportActivity
import com.quaviza.activity.conversations.SessionRepeatActivity1
import com.quaviza.adapter.BaseRecyclerAdapter
import com.quaviza.constant.Address
import com.quaviza.constant.ServerUrl
import com.quaviza.daomanager.CourseDaoManager
import com.quaviza.daomanager.HistoryDaoManager
import com.quaviza.db.CourseCollectDbAdapter
import com.quaviza.db.DownloadDbAdapter
import com.quaviza.dialog.AlertDialog
import com.quaviza.dialog.SkinDialogManager
import com.quaviza.entity.BaseEntity
import com.quaviza.entity.Category
import com.quaviza.entity.CourseEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.observa.SimpleSubscriber
import com.quaviza.utils.SyncDataUtils
import com.velviria.R
import com.velviria.databinding.FragmentConversationCourseLsitBinding
import com.evbedor.lib.widget.RecyclerRefreshLayout
import com.lidroid.xutils.util.LogUtils
import com.news.utils.manager.CacheManager
import com.news.utils.manager.DownLoadJsonManager
import com.news.utils.manager.DownLoadManager
import com.news.utils.manager.ItemsManager
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Every cast of context to ConversationListActivity assumes that activity hosts this fragment; any
 * other host throws ClassCastException.
 */
class ConversationCourseListFragment : BaseFragment(), RecyclerRefreshLayout.SuperRefreshLayoutListener,
	BaseRecyclerAdapter.OnItemClickListener, View.OnClickListener {

	/**
	 * Read from the "course" argument in onViewCreated; attendCourse changes its isattention and
	 * guanzhu fields in place.
	 */
	private lateinit var course: CourseEntity
	private lateinit var courseListAdapter: ConversationCourseListAdapter

	private var _binding: FragmentConversationCourseLsitBinding?=null
	/**
	 * Valid only between onCreateView and onDestroy; any use outside that window throws
	 * NullPointerException.
	 */
	private val binding get() = _binding!!

	var albumThumb: String? = null
	/**
	 * Last page passed to setData; attendCourse posts it on EventBus.
	 */
	private var programItemList: ArrayList<ProgramDetailItem>?=null
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		val filter = IntentFilter()
		filter.addAction("cn.update.action.broadcast")
		if (!EventBus.getDefault().isRegistered(this)) {
			activity?.registerReceiver(upDateDownloadBroadcast, filter)
		}

		binding.tvCheckAll.setOnClickListener(this)
		binding.tvCancel.setOnClickListener(this)
		binding.tvDownload.setOnClickListener(this)

		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// Undoes both registrations made in onActivityCreated and drops the view binding.
		activity?.unregisterReceiver(upDateDownloadBroadcast)
		_binding=null
		EventBus.getDefault().unregister(this)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventMainThread(event: BaseEntity) {
		val list = courseListAdapter.dataList
		if (list != null && !list.isEmpty()) {
			val value = list.filter { it.id == event.data }
			if (value.isNotEmpty()) {
				if (event.eventAction == BaseEntity.EventAction.ACTION_UPDATE) {
					value[0].isFinish = true
				} else if (event.eventAction == BaseEntity.EventAction.ACTION_DEL) {
					value[0].isFinish = false
				}
				courseListAdapter.updateItem(value[0])
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		_binding= FragmentConversationCourseLsitBinding.inflate(inflater)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Throws if the argument is absent, so the fragment must be built through newInstance.
		course = requireArguments().getParcelable<CourseEntity>("course")!!
		binding.recyclerView.layoutManager = LinearLayoutManager(context)
		binding.refresh.setSuperRefreshLayoutListener(this)
		// setData, onResume, the receiver and the event handler all use this adapter, so they must
		// not run before this line.
		courseListAdapter = ConversationCourseListAdapter()
		courseListAdapter.setOnItemClickListener(this)
		binding.recyclerView.adapter = courseListAdapter
	}

	/**
	 * Returns early when detached. pageIndex 1 makes bindData replace the list, and any other page
	 * appends to it.
	 */
	fun setData(programItemList:ArrayList<ProgramDetailItem>) {
		 if(context==null) return
		// isRefresh: true 表示刷新, false 表示加载
		val isRefresh=(context as ConversationListActivity).pageIndex==1
		binding.refresh.setRefreshing(false)
		// New data always leaves check mode and hides the bottom bar.
		switchShowBottom(false)
		this.programItemList=programItemList

		// Finished flags are set before binding, so the first draw already shows them.
		updateIsFinish(programItemList)

		courseListAdapter.bindData(isRefresh, programItemList)
		// Judged on the adapter's whole list, so an empty second page after a full first page
		// keeps the list visible.
		binding.layoutNoData.visibility =if(courseListAdapter.dataList.isEmpty()) View.VISIBLE else View.GONE
		binding.recyclerView.visibility = if (courseListAdapter.dataList.isEmpty()) View.GONE else View.VISIBLE

		checkDownloadStatus(programItemList)
	}

	/**
	 * Marks the items in place on an IO thread. The value emitted is only a signal for
	 * notifyDataSetChanged on the main thread.
	 */
	fun checkDownloadStatus(entityList: List<ProgramDetailItem>) {
		Observable.just(entityList)
			.map { list: List<ProgramDetailItem> ->
				ItemsManager.getInstance().simpleCheckDownloadStatus(list)
				checkIsRead(list)
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : SimpleSubscriber<Any>() {
				override fun onNext(o: Any) {
					super.onNext(o)
					courseListAdapter.notifyDataSetChanged()
				}
			})
	}

	/**
	 * Marks an item read when any history row's articleId equals its id; it never clears isRead.
	 * The cost is items times history rows.
	 */
	private fun checkIsRead(programDetailItems: List<ProgramDetailItem>) {
		val mlist = HistoryDaoManager.getInstance().queryCourseHistoryList()
		for (item in programDetailItems) {
			for (history in mlist) {
				if (TextUtils.equals(item.id, history.articleId)) {
					item.isRead = true
					break
				}
			}
		}
	}

	private fun initAd() {
		courseListAdapter = ConversationCourseListAdapter()
		courseListAdapter.setOnItemClickListener(this)
		binding.recyclerView.adapter = courseListAdapter
	}

	private var progressDialog: ProgressDialog? = null
	/**
	 * Odd status follows and even status unfollows; a status below 2 also shows a toast. So 1 and
	 * 0 are the user-facing calls, while 3 follows silently. The local collect table, the follow
	 * UI and the event action are changed before the page is posted and sync runs.
	 */
	fun attendCourse(status: Int) {
		try {
			//isattention status
			if (status % 2 == 1) {
				course.isattention = 1
				course.guanzhu++
				CourseCollectDbAdapter.getInstance().saveCourseCollect(course)
				if (status < 2) showToast("关注成功")
				switchFollow(true)
				course.eventAction=BaseEntity.EventAction.ACTION_ADD
			} else {
				course.isattention = 0
				course.guanzhu--
				CourseCollectDbAdapter.getInstance().deleteCourseCollectInfo(course.catid)
				if (status < 2) showToast("取消关注成功")
				switchFollow(false)
				course.eventAction=BaseEntity.EventAction.ACTION_DEL
			}
			EventBus.getDefault().post(programItemList)
			SyncDataUtils.syncCourseSilent()
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Page 1 makes the next setData call replace the list.
	 */
	override fun onRefreshing() {
		(context as ConversationListActivity).pageIndex = 1
		(context as ConversationListActivity).getData()
	}

	/**
	 * The host fetches the next page, which setData appends.
	 */
	override fun onLoadMore() {
		(context as ConversationListActivity).pageIndex = (context as ConversationListActivity).pageIndex + 1
		(context as ConversationListActivity).getData()
	}

	/**
	 * Lets the host end the refresh or load-more spinner.
	 */
	fun requestComplete() {
		binding.refresh.onComplete()
	}

	/**
	 * Needs a signed-in user. It saves a Category for the item and opens the report for finished
	 * items or the session screen otherwise. It then follows the course silently if needed,
	 * records history, and recolors the title at once instead of waiting for checkIsRead.
	 */
	override fun onItemClick(
		adapter: BaseRecyclerAdapter<*>,
		holder: BaseRecyclerAdapter.ViewHolder,
		view: View,
		position: Int
	) {
		val conversationItem = courseListAdapter.getData(position)?:return
		if (!BaseApplication.getInstance().isLoginAndGoLogin) return
		val category = Category()
		// String concatenation turns a null value into the text "null".
		category.id = "" + conversationItem.catid
		category.title = "" + conversationItem.title
		category.icon = "" + conversationItem.thumb
		category.downloadCount = 0
		category.type = conversationItem.type
		DownloadDbAdapter.getInstance().saveDownloadCategory(category)
		if(conversationItem.isFinish){
			ConversationReportActivity.launch(context,conversationItem.catid,conversationItem.id,null,0)
		}else {
			SessionRepeatActivity1.launch(context,conversationItem.id,conversationItem.title,false)
		}
		if (course.isattention == 0) {
			attendCourse(3)
		}
		HistoryDaoManager.getInstance().insertCourseHistory(conversationItem.id)
		val tvTitle = holder.obtainView(R.id.chapter_title) as TextView
		tvTitle.setTextColor(courseListAdapter.textColor2)
	}

	private fun downItem(detailItems: List<ProgramDetailItem>) {
		// Without a network the call returns with no message.
		if (!isNetworkAvailable) return
		// Any network type other than Wi-Fi asks for confirmation before downloading.
		if (BaseActivity.getNetworkType(context) != ConnectivityManager.TYPE_WIFI) {
			AlertDialog(context).builder()
				.setTitle("提示")
				.setMsg("现在是非WIFI网络,确定要下载吗?")
				.setNegativeButton("取消下载", null).setPositiveButton(
					"确定下载"
				) { startDownload(detailItems) }.show()
		} else {
			startDownload(detailItems)
		}
	}

	private fun startDownload(detailItems: List<ProgramDetailItem>) {
		// An empty list ends here, which makes items[0] in addDownloadTask safe to read.
		if (detailItems.isEmpty()) return
		if (course.isattention == 0) {
			attendCourse(3)
		}
		addDownloadTask(detailItems)
	}

	/**
	 * Runs on IO and saves one Category built from the course, typed by the first item. Items with
	 * an empty download field are skipped. A relative download path gets Address.downLoadUrl
	 * prepended.
	 */
	private fun addDownloadTask(detailItems: List<ProgramDetailItem>) {
		Observable.just(detailItems)
			.map { items: List<ProgramDetailItem> ->
				val category = Category()
				category.id = "" + course.catid
				category.title = course.catname
				category.icon = "" + course.lmpic
				category.downloadCount = 0
				category.type = items[0].type
				DownloadDbAdapter.getInstance().saveDownloadCategory(category)
				for (item in items) {
					val path =
						CacheManager.getRootPath(context, false) + File.separator + resources.getString(
							R.string.CachePath
						) + resources.getString(R.string.jsonPath) + File.separator + item.id + ".json"
					LogUtils.d("------>json path:$path")
					if (!TextUtils.isEmpty(item.download)) {
						if (!JVolleyUtils.isHttp(item.download)) {
							item.download = Address.downLoadUrl + item.download
						}
						item.catId = "" + course.catid
						// Type "1" items are marked SUCCESS at once; only their JSON download is
						// queued, and its callback updates the category count.
						if ("1" == item.type) {
							item.appStatus = ProgramDetailItem.SUCCESS
							DownloadDbAdapter.getInstance().saveDownloadItems(item)
							val jsonurl = String.format(
								"http://mobile.example/app/content/%s/%s.json",
								ServerUrl.cutID(item.id), item.id
							)
							LogUtils.d("----->down:$jsonurl")
							DownLoadJsonManager.getInstance().addDownloadTask(item.id, item.catId) { entity ->
								DownloadDbAdapter.getInstance().updateCategoryDownCount(entity)
							}
						} else {
							// Items already at SUCCESS are not downloaded again. Others become
							// WAITING with an .mp4 path for type "5" and .mp3 otherwise, and their
							// download starts before the row is saved.
							if (item.appStatus != ProgramDetailItem.SUCCESS) {
								item.appStatus = ProgramDetailItem.WAITING
								if ("5" == item.type) {
									item.savedFilePath =
										(DownLoadManager.getInstance().savePath + File.separator + item.id
												+ ".mp4")
								} else {
									val path_mp3 =
										(DownLoadManager.getInstance().savePath + File.separator + item.id
												+ ".mp3")
									LogUtils.d("----->path:$path_mp3")
									item.savedFilePath = path_mp3
								}
								DownLoadManager.getInstance().startDownload(item)
								DownloadDbAdapter.getInstance().saveDownloadItems(item)
							}
							val jsonurl = String.format(
								"http://mobile.example/app/content/%s/%s.json",
								ServerUrl.cutID(item.id), item.id
							)
							LogUtils.d("----->jsonDownload：$jsonurl")
							// The JSON download is queued for every non-"1" item, whether or not
							// its media download was skipped.
							DownLoadJsonManager.getInstance()
								.addDownloadTask(item.id,null,null)
						}
					}
				}
				// The null result still reaches onNext, so the toast appears once the loop ends.
				null
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(object : Subscriber<Any?>() {
				// Runs before the work starts; the dialog is created once and reused.
				override fun onStart() {
					if (progressDialog == null) {
						progressDialog = SkinDialogManager.getProgressDialog(activity)
						progressDialog!!.setMessage("正在处理中,请稍后....")
						progressDialog!!.setCancelable(false)
					}
					progressDialog!!.show()
				}

				override fun onCompleted() {
					dismissProgress()
				}

				// A failure only dismisses the dialog and shows no message.
				override fun onError(e: Throwable) {
					dismissProgress()
				}

				override fun onNext(`object`: Any?) {
					showToast("已加入到离线下载专区")
				}
			})
	}

	private fun dismissProgress() {
		if (progressDialog != null && progressDialog!!.isShowing) {
			progressDialog!!.dismiss()
		}
	}

	override fun onClick(v: View) {
		// Matches views by identity against the bound buttons.
		if (v === binding.tvCheckAll) {
			courseListAdapter.switchCheckAll(true)
		} else if (v === binding.tvCancel) {
			switchShowBottom(false)
		} else if (v === binding.tvDownload) {
			// Selected items are handed off and check mode closes; with nothing selected, a toast
			// is shown instead.
			if (courseListAdapter.checkedList.isNotEmpty()) {
				downItem(courseListAdapter.checkedList)
				switchShowBottom(false)
			} else {
				showToast("您未选中任何下载项")
			}
		}
	}

	/**
	 * Keeps the bottom bar and the adapter's check mode in step.
	 */
	fun switchShowBottom(show: Boolean) {
		binding.bottom.visibility = if (show) View.VISIBLE else View.GONE
		courseListAdapter.setCheckMode(show)
	}

	fun switchFollow(status: Boolean) {
		(context as ConversationListActivity).setFollow(status)
	}

	override fun onResume() {
		super.onResume()
		// Re-reads finished flags when returning, for example after a session opened from
		// onItemClick.
		if(courseListAdapter.dataList!=null)
		updateIsFinish(courseListAdapter.dataList)
	}

	/**
	 * An item counts as finished when queryCourseTime for SESSION_REPEAT_SECOND is above 0. An
	 * exception leaves the remaining items unchanged.
	 */
	fun updateIsFinish(dataList:ArrayList<ProgramDetailItem>){
		try {
			for (item in dataList) {
				item.isFinish =
					CourseDaoManager.getInstance().queryCourseTime(item.id, CourseDaoManager.SESSION_REPEAT_SECOND) > 0
			}
		}catch (e:Exception){

		}
	}

	/**
	 * On the update action, rechecks download status for the current adapter data.
	 */
	var upDateDownloadBroadcast: BroadcastReceiver = object : BroadcastReceiver() {
		override fun onReceive(context: Context, intent: Intent) {
			if (intent.action == "cn.update.action.broadcast") {
				checkDownloadStatus(courseListAdapter.data)
			}
		}
	}

	companion object {
		/**
		 * Stores the course under the "course" key that onViewCreated reads.
		 */
		fun newInstance(course: CourseEntity): ConversationCourseListFragment {
			val args = Bundle()
			args.putParcelable("course", course)
			val fragment = ConversationCourseListFragment()
			fragment.setArguments(args)
			return fragment
		}
	}
}
