/*
 * Builds the VIP home screen. One request fetches a HomeFragVipEntity, and initData fills the user
 * header, the banner and a series of lists from it, each with its own adapter and click routing to
 * other screens. onResume wires the header clicks and pull-to-refresh and then calls getData, so
 * every resume and every pull reloads the page and rebuilds the adapters. The only state that
 * lasts across requests is jingpinAdapter and jingpinKindId. A category chip in rcvCate either
 * shows hot_menu directly or asks getJingpinData for that kind's menus, and the answer is dropped
 * unless that kind is still selected. Four inner adapters render the item layouts.
 */
package com.quaviza.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.HORIZONTAL

import com.google.gson.JsonObject
import com.quaviza.BaseApplication
import com.quaviza.MainActivity
import com.quaviza.USTV.USTVCategoryHomeAct
import com.quaviza.USTV.USTVHomeAct
import com.quaviza.USTV.USTVHomeAdapter
import com.quaviza.activity.MingzhuListAct
import com.quaviza.activity.ProgramDetailActivity
import com.quaviza.activity.ProgramSecondaryActivity
import com.quaviza.activity.UserCenterActivity
import com.quaviza.activity.VipHomeAct
import com.quaviza.activity.boutique.ProgramHomeActivity
import com.quaviza.activity.composition.EnPhotoHomeActivity
import com.quaviza.activity.course.HomeListenerTrainActivity
import com.quaviza.activity.course.JingtingExerciseAct
import com.quaviza.activity.course.ListenerTrainGradleSelectActivity
import com.quaviza.activity.course.adapter.CourseGridAdapter
import com.quaviza.activity.rank.entity.PraiseDbManager
import com.quaviza.activity.video.VideoFirstActivity
import com.quaviza.activity.video.entity.SentenceDaoManager
import com.quaviza.activity.video.entity.VideoEntity
import com.quaviza.activity.video.entity.VideoResultEntity
import com.quaviza.adapter.BaseArrayRecyclerAdapter
import com.quaviza.db.ReadDbAdapter
import com.quaviza.entity.ExcellentCate
import com.quaviza.entity.HomeFragVipEntity
import com.quaviza.entity.ProgramDetailItem
import com.quaviza.entity.ProgramMenu
import com.quaviza.entity.RecommendPic
import com.quaviza.entity.Special
import com.quaviza.entity.WeiSecondEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.jingjiang.adapter.HomeVipAdapter
import com.quaviza.manager.AppManager
import com.quaviza.manager.BannerUtils
import com.quaviza.phonetic.PhoneticHomeListActivity
import com.quaviza.ui.theme.DarkModeManager
import com.evbedor.lib.utils.DensityUtil
import com.quaviza.utils.SPUtil
import com.quaviza.utils.ScreenUtils
import com.quaviza.utils.VipStatusUtil
import com.quaviza.utils.toPx
import com.quaviza.waikan.WaiKanHomeAct
import com.quaviza.waikan.WaikanDetailAct
import com.velviria.R
import com.velviria.databinding.FragHomeVipBinding
import com.evbedor.lib.utils.Images
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import java.util.Locale

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HomeVipFragment: BaseFragment() {

  companion object {
    /**
     * Attaches an empty Bundle. No code in this class reads any argument back.
     */
    fun newInstance(): HomeVipFragment {
      val args = Bundle()
      val fragment: HomeVipFragment = HomeVipFragment()
      fragment.arguments = args
      return fragment
    }
  }

  private lateinit var binding: FragHomeVipBinding
  private var pageSnapHelperAttached = false  // 标记是否已绑定
  /**
   * Kept as a field, unlike the other adapters, which are created inside initData. This lets the
   * getJingpinData callback rebind the same adapter that rcv7 is showing.
   */
  private val jingpinAdapter = JingpinAdapter()

  /**
   * kind_id of the category whose menus rcv7 should show. -1 means the hot_menu list.
   */
  private var jingpinKindId = -1

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without a parent. Every later method reads binding, so no method here may run
    // before onCreateView.
    binding = FragHomeVipBinding.inflate(inflater)
    return binding.root
  }

  /**
   * The listeners are set again on each resume, which replaces the earlier ones rather than adding
   * to them. The getData call at the end reloads the whole page whenever the fragment comes back
   * into view.
   */
  override fun onResume() {
    super.onResume()

    binding.ivAvatar.setOnClickListener {
      // The user center opens only when the login check passes. The name and the avatar both lead
      // here.
      if (BaseApplication.getInstance().isLoginAndGoLogin) {
        UserCenterActivity.launch(activity)
      }
    }
    binding.tvUserName.setOnClickListener {
      binding.ivAvatar.performClick()
    }
    // The rights text forwards to this button, so both open VipHomeAct with 0.
    binding.tvBuyVip.setOnClickListener {
      VipHomeAct.launch(context, 0)
    }
    binding.tvRights.setOnClickListener {
      binding.tvBuyVip.performClick()
    }

    binding.refresh.setOnRefreshListener {
      getData()
    }

    // Attaching a PagerSnapHelper to a RecyclerView that already has an OnFlingListener throws
    // IllegalStateException. The flag keeps later resumes from attaching a second helper to rcv5.
    if (!pageSnapHelperAttached) {
      pageSnapHelperAttached = true
      val pagerSnapHelper = PagerSnapHelper()
      pagerSnapHelper.attachToRecyclerView(binding.rcv5)
    }
    getData()
  }

  private fun getData() {
    // The spinner is switched on here. onFinish switches it off after both success and failure,
    // but only onSuccess fills the page.
    binding.refresh.isRefreshing = true
    JVolleyUtils.getInstance().send("personality_getvipareaindex", object: RequestCallBack<HomeFragVipEntity>() {
      override fun onSuccess(responseInfo: ResponseInfo<HomeFragVipEntity>) {
        initData(responseInfo.result)
      }

      override fun onFinish(fromSuccess: Boolean) {
        super.onFinish(fromSuccess)
        binding.refresh.isRefreshing = false
      }
    })
  }

  /**
   * Runs once per successful response and rebuilds every section from scratch, so it also serves
   * as the refresh path. Sections are filled top to bottom, so an exception in one section leaves
   * the later sections untouched.
   */
  private fun initData(entity: HomeFragVipEntity) {
    //region 用户头像和vip
    if (BaseApplication.getInstance().isLogin) {
      val avatarUrl = BaseApplication.getInstance().userIcon
      Images.getInstance().displayHeader(avatarUrl, binding.ivAvatar)

      //vip
      VipStatusUtil.initVipStatus(binding.ivVipPic, binding.tvVipDuration);
      // The first nonzero flag wins. For example, is_changxue=0, is_platinum=1 and is_vip=1 shows
      // platinum_tips. If no flag is set, the label is cleared.
      if (entity.vip_info.is_changxue != 0) {
        binding.tvVipType.text = entity.vip_info.changxue_tips
      } else if (entity.vip_info.is_platinum != 0) {
        binding.tvVipType.text = entity.vip_info.platinum_tips
      } else if (entity.vip_info.is_vip != 0) {
        binding.tvVipType.text = entity.vip_info.vip_tips
      } else {
        binding.tvVipType.text = ""
      }
      binding.tvUserName.text = SPUtil.get("set_user_name", "")

      // isNotSpecies is tested before isVip. Any negative end_time therefore shows "查看权益" even for
      // a VIP. Otherwise a VIP sees "立即续费" and a non-VIP sees "立即开通".
      val isVip = if (BaseApplication.getInstance().isVip != 0) true else false
      val isNotSpecies = BaseApplication.getInstance().end_time < 0
      binding.tvBuyVip.text =
        if (isNotSpecies) "查看权益"
        else if (isVip) "立即续费"
        else "立即开通"
    } else {
      // The logged-out state hides the VIP badge and puts login prompts in the name and duration
      // fields.
      binding.tvUserName.text = "未登录"
      binding.tvVipDuration.text = "立即登录 记录学习轨迹"
      binding.tvBuyVip.text = "查看权益"
      binding.ivVipPic.visibility = View.GONE
    }
    //endregion

    //region banner
    val bannerAdapter = object : BannerImageAdapter<RecommendPic>(null) {
      override fun onBindView(holder: BannerImageHolder, data: RecommendPic, position: Int, size: Int) {
        Images.getInstance().display(data.banner, holder.imageView)
      }
    }
    // A new adapter is created on each load. addBannerLifecycleObserver ties the banner's playback
    // to this fragment's lifecycle.
    binding.banner.setAdapter(bannerAdapter)
      .setIndicator(CircleIndicator(context), true)
      .addBannerLifecycleObserver(this)
    bannerAdapter.setDatas(entity.banner_list)
    bannerAdapter.notifyDataSetChanged()
    binding.banner.start()
    // The cast holds because the adapter is typed to RecommendPic and filled from banner_list.
    binding.banner.setOnBannerListener { data, position -> BannerUtils.bannerStart(context, data as RecommendPic) }
    //endregion

    //region 听力试练
    binding.tvAll1.setOnClickListener {
      JingtingExerciseAct.launch(context)
    }
    binding.rcv1.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    val listenAdapter = CourseGridAdapter(context)
    listenAdapter.clear()
    listenAdapter.addAll(entity.listen_list)
    binding.rcv1.adapter = listenAdapter
    // The position indexes entity.listen_list directly. This matches the adapter because the
    // adapter was filled from the same list, in the same order, just above.
    listenAdapter.setOnItemClickListener { position, view ->
      VideoFirstActivity.launch(context, entity.listen_list[position].id)
    }
    // Called after the adapter is attached, so the notify in onCompleted redraws the list that is
    // on screen.
    updateIsFinish(listenAdapter)
    //endregion

    //region VIP专属节目
    binding.tvAll2.setOnClickListener {
      ProgramSecondaryActivity.launch(context, "VIP专属节目", "-2")
    }
    binding.rcv2.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    val adapter = HomeVipAdapter()
    binding.rcv2.adapter = adapter
    // Each tap reads the tapped menu from the adapter and passes its catid, type, dir_type and
    // skip_type to ProgramHomeActivity.
    adapter.setOnItemClickListener { view, holder, data, position ->
      val c = adapter.getItem(position)
      ProgramHomeActivity.launch(context, c.catid, c.type, c.dir_type, true, c.skip_type)
    }
    adapter.bindData(true, entity.menu_list)
    //endregion

    //region 底部轮转
    val special_list: List<Special> = entity.special_list
    Images.getInstance().display(special_list.get(0).back_img, binding.bg1)
    Images.getInstance().display(special_list.get(0).icon_img, binding.icon1)
    binding.tvSpecialTitle1.text = special_list.get(0).title
    binding.tvSpecialDesc1.text = special_list.get(0).desc

    Images.getInstance().display(special_list.get(1).back_img, binding.bg2)
    Images.getInstance().display(special_list.get(1).icon_img, binding.icon2)
    binding.tvSpecialTitle2.text = special_list.get(1).title
    binding.tvSpecialDesc2.text = special_list.get(1).desc

    Images.getInstance().display(special_list.get(2).back_img, binding.bg3)
    Images.getInstance().display(special_list.get(2).icon_img, binding.icon3)
    binding.tvSpecialTitle3.text = special_list.get(2).title
    binding.tvSpecialDesc3.text = special_list.get(2).desc

    // The server colors carry no leading '#'. Color.parseColor accepts only forms such as
    // "#RRGGBB" or "#AARRGGBB", so any other value throws IllegalArgumentException. The night
    // fields are used only while DarkModeManager reports DARK.
    if (DarkModeManager.getCurrentMode() == DarkModeManager.DarkMode.DARK) {
      binding.tvSpecialTitle1.setTextColor(Color.parseColor("#" + special_list.get(0).font_color_main_night))
      binding.tvSpecialDesc1.setTextColor(Color.parseColor("#" + special_list.get(0).font_color_sub_night))
      binding.tvSpecialTitle2.setTextColor(Color.parseColor("#" + special_list.get(1).font_color_main_night))
      binding.tvSpecialDesc2.setTextColor(Color.parseColor("#" + special_list.get(1).font_color_sub_night))
      binding.tvSpecialTitle3.setTextColor(Color.parseColor("#" + special_list.get(2).font_color_main_night))
      binding.tvSpecialDesc3.setTextColor(Color.parseColor("#" + special_list.get(2).font_color_sub_night))
    } else {
      binding.tvSpecialTitle1.setTextColor(Color.parseColor("#" + special_list.get(0).font_color_main))
      binding.tvSpecialDesc1.setTextColor(Color.parseColor("#" + special_list.get(0).font_color_sub))
      binding.tvSpecialTitle2.setTextColor(Color.parseColor("#" + special_list.get(1).font_color_main))
      binding.tvSpecialDesc2.setTextColor(Color.parseColor("#" + special_list.get(1).font_color_sub))
      binding.tvSpecialTitle3.setTextColor(Color.parseColor("#" + special_list.get(2).font_color_main))
      binding.tvSpecialDesc3.setTextColor(Color.parseColor("#" + special_list.get(2).font_color_sub))
    }
    binding.special1.setOnClickListener {
      // A stored value of 0, which is also the default when nothing is saved, sends the user to
      // grade selection first. Any other value opens the training home directly.
      val select = SPUtil.get(ListenerTrainGradleSelectActivity.CUR_SELECT_TERM_KEY, 0)
      when(select) {
        0 -> {
          //年级选择
          ListenerTrainGradleSelectActivity.launch(context)
        }
        else -> {
          HomeListenerTrainActivity.launch(context)
        }
      }

    }
    binding.special2.setOnClickListener {
      PhoneticHomeListActivity.launch(context)
    }
    binding.special3.setOnClickListener {
      EnPhotoHomeActivity.launch(context)
    }
    //endregion

    //region 外刊
    binding.tvAll4.setOnClickListener {
      WaiKanHomeAct.launch(context)
    }
    binding.rcv4.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    val waikanAdapter = WaikanAdapter()
    binding.rcv4.adapter = waikanAdapter
    // Only the first foreign_info entry is shown. subList(0, 1) throws IndexOutOfBoundsException
    // when the list is empty.
    waikanAdapter.bindData(true, entity.foreign_info.subList(0, 1))
    waikanAdapter.setOnItemClickListener { view, holder, data, position ->
      if (BaseApplication.getInstance().isLoginAndGoLogin) {
        //点击事件
        val i = waikanAdapter.getItem(position)
        if (position > 0) {
          (holder.obtainView(R.id.tvTitle) as TextView).setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_2))
        }
        // The detail screen opens first, and then the item's id is saved in ReadDbAdapter as read.
        WaikanDetailAct.launch(context, i.toChannel(), 1)
        ReadDbAdapter.getInstance().save(i.id)
      }
    }
    //endregion

    //region 名著精读
    binding.tvAll5.setOnClickListener {
      val jsonObject = JsonObject()
      jsonObject.addProperty("title", "全部")
      MingzhuListAct.launch(context, jsonObject)
    }
    // A horizontal grid with three rows, so items fill columns of three. Together with the
    // PagerSnapHelper attached in onResume and the item width set in MingzhuJingduAdapter, each
    // fling settles on one column.
    binding.rcv5.layoutManager = GridLayoutManager(context, 3, HORIZONTAL, false)
    val mingzhuJingduAdapter = MingzhuJingduAdapter()
    binding.rcv5.adapter = mingzhuJingduAdapter
    mingzhuJingduAdapter.bindData(true, entity.masterwork_list)
    mingzhuJingduAdapter.setOnItemClickListener { view, holder, data, position ->
      if (BaseApplication.getInstance().isLoginAndGoLogin) {
        // This entity shadows the method parameter and refers to the tapped masterwork. The book
        // flag passed on is true only when is_book is the string "0".
        val entity = mingzhuJingduAdapter.getItem(position)
        ProgramDetailActivity.launch(
          context, entity.getCatId().toString(), entity.type, entity.dir_type,
          "0" == entity.is_book, entity.vip_type, entity.vip_free, entity.skip_type
        )
      }
    }
    //endregion

    //region 美国原音电视台
    binding.tvAll6.setOnClickListener {
      USTVHomeAct.launch(context)
    }
    binding.rcv6.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    // The guard stops a decoration from being added on every reload. Offsets from multiple
    // decorations add up, so a second reload would give 2 × 10.toPx() of right spacing without it.
    if (binding.rcv6.itemDecorationCount == 0)
      binding.rcv6.addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
          outRect.right = 10.toPx()
        }
      })
    // The two sizes are passed to USTVHomeAdapter's constructor as 123.toPx() and 164.toPx().
    val ustvHomeAdapter = USTVHomeAdapter(123.toPx(), 164.toPx())
    binding.rcv6.adapter = ustvHomeAdapter
    ustvHomeAdapter.bindData(true, entity.american_list)
    ustvHomeAdapter.setOnItemClickListener { view, holder, data, position ->
      val entity = ustvHomeAdapter.getItem(position)
      USTVCategoryHomeAct.launch(context, entity.catid.toString(), entity.type, entity.dir_type, false)
    }
    //endregion

    //region 精品名记
    binding.rcvCate.layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    // A new chip adapter starts with select = 0, so the first chip is highlighted again after
    // every reload.
    var cateAdapter = CateAdapter()
    binding.rcvCate.adapter = cateAdapter
    cateAdapter.bindData(true, entity.excellent_cate)
    binding.tvAll7.setOnClickListener {
      // Nothing happens if AppManager has no MainActivity to return.
      val act: MainActivity? = AppManager.getActivity(MainActivity::class.java)
      act?.checkVipCourse()
    }
    binding.rcv7.layoutManager = LinearLayoutManager(context)
    binding.rcv7.adapter = jingpinAdapter
    // Reset together with binding hot_menu. Any category request still in flight from before this
    // reload is then discarded when it arrives, because no request is ever made for -1.
    jingpinKindId = -1
    jingpinAdapter.bindData(true, entity.hot_menu)
    jingpinAdapter.setOnItemClickListener { view, holder, data, position ->
      val entity: ProgramMenu = jingpinAdapter.getItem(position)
      ProgramDetailActivity.launch(context, entity.catid.toString(), entity.type, entity.dir_type,
        "0" == entity.is_book, entity.vip_type, entity.vip_free, entity.skip_type)
    }
    cateAdapter.setOnItemClickListener { view, holder, data, position ->
      val item = cateAdapter.getItem(position)
      // jingpinKindId must be set before getJingpinData runs, since that method's callback
      // compares its own kind against this field to decide whether it is stale.
      jingpinKindId = item.kind_id
      cateAdapter.select = position
      cateAdapter.notifyDataSetChanged()

      // The "all" chip needs no request, because hot_menu is already held in the entity captured
      // by this lambda.
      if (item.kind_id == -1) { //全部
        jingpinAdapter.bindData(true, entity.hot_menu)
        return@setOnItemClickListener
      }

      // The response replaces the list only if its kind is still the selected one. A failed
      // request leaves the previous list in place.
      getJingpinData(item.kind_id)
    }
    //endregion
  }

  private fun updateIsFinish(listenAdapter: CourseGridAdapter) {
    // Walks the adapter's own items on an io thread and writes is_finish into each VideoEntity in
    // place. map returns null and onNext ignores it, so only onCompleted does visible work.
    Observable.from(listenAdapter.items)
      .map { o -> if (o is VideoEntity) {
        //是否学习完成
        val videoResultEntity: VideoResultEntity? =
          SentenceDaoManager.getInstance().getVideoResultById(o.id)
        // An item counts as finished when the praise record for its id returns 1 or a stored
        // VideoResultEntity exists. For example, no praise record plus a saved result gives
        // is_finish = 1. Items that are not VideoEntity pass through unchanged.
        o.is_finish = if (PraiseDbManager.getInstance().isPraise(PraiseDbManager.TYPE_TRAINING_VIDEO_ID, "" + o.id) == 1 || (videoResultEntity != null))1
        else 0
      }
        null
      }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
      .subscribe(object : Subscriber<Any?>() {
        override fun onCompleted() {
          // A single notify after all items are checked redraws rcv1 on the main thread.
          listenAdapter.notifyDataSetChanged()
        }

        // If any lookup throws, the stream ends here instead of in onCompleted, so the list is not
        // redrawn with the flags already written.
        override fun onError(e: Throwable) {
        }

        override fun onNext(o: Any?) {
        }
      })
  }

  /**
   * Asks for page 1 with a page size of 200, sorted by "sort desc". A kind with more than 200
   * menus shows only the first 200.
   */
  private fun getJingpinData(kindId: Int) {
    val data = JsonObject()
    data.addProperty("flag", 0)
    data.addProperty("kind_id", kindId)
    data.addProperty("Sort", "sort desc")
    data.addProperty("PageIndex", 1)
    data.addProperty("PageSize", 200)

    JVolleyUtils.getInstance()
      .send("v9_news_getexcellentmenulist", data, object: RequestCallBack<WeiSecondEntity>(){
        override fun onSuccess(responseInfo: ResponseInfo<WeiSecondEntity>?) {
          // Drops stale answers. For example, tapping kind 5 and then kind 7 sets jingpinKindId to
          // 7, so a late response for 5 returns here without replacing the list.
          if (kindId != jingpinKindId) return
          // A missing result leaves the previous list in place.
          val result = responseInfo!!.result ?: return
          jingpinAdapter.bindData(true, result.menuList)
        }
      })
  }

  //region 精品类型adapter
  inner private class JingpinAdapter: BaseArrayRecyclerAdapter<ProgramMenu>() {
    /**
     * Every row inflates the hot-menu layout, and each bind shows the ivChangxueFree badge and
     * hides the linPrice row.
     */
    override fun bindView(viewType: Int): Int {
      return R.layout.item_wei_hot_type
    }

    override fun onBindHolder(
      holder: ViewHolder?,
      t: ProgramMenu,
      position: Int
    ) {
      val imageView = holder!!.obtainView(R.id.category_pic) as RoundedImageView
      val ivChangxueFree = holder!!.obtainView(R.id.ivChangxueFree) as ImageView
      ivChangxueFree.visibility = View.VISIBLE;
      val linPrice = holder!!.obtainView(R.id.linPrice) as LinearLayout
      linPrice.visibility = View.GONE;

      Images.getInstance().display(t.videothumb, imageView)
      holder.setText(cn.smssdk.gui.R.id.tv_name, t.catname)
      holder.setText(R.id.tv_kind_name, t.kind_name)
      // A finished series shows its total count, for example num=12 gives "共12期". Otherwise it
      // shows the count so far, "已更新12期".
      val text =
        if (t.is_finish == 1)
          "共${t.num}期"
        else
          "已更新${t.num}期"
      holder!!.setText(R.id.tv_update_num, text)
      // Formatted with Locale.CHINA as an integer after toInt(), so a price of 30 gives "¥ 30".
      val price = String.format(Locale.CHINA, "¥ %d", t.price.toInt())
      holder!!.setText(R.id.tv_price, price)
    }
  }
  //endregion

  //region 名著精读adapter
  inner private class MingzhuJingduAdapter: BaseArrayRecyclerAdapter<ProgramMenu>() {
    /**
     * Each cell inflates item_home_mingzhujingdu.
     */
    override fun bindView(viewType: Int) = R.layout.item_home_mingzhujingdu

    override fun onBindHolder(
      viewHolder: ViewHolder?,
      programMenu: ProgramMenu,
      position: Int
    ) {
      val article_title = viewHolder!!.obtainView(R.id.article_title) as TextView
      val article_cat_name = viewHolder!!.obtainView(R.id.article_cat_name) as TextView
      val tvFire = viewHolder!!.obtainView(R.id.tvFire) as TextView
      val article_image = viewHolder!!.obtainView(R.id.article_image) as ImageView

      // The width is the smaller screen side minus 40dp, so rotation does not change it. For
      // example, a 1080×2340 screen at density 3 gives 1080 − 120 = 960 px.
      viewHolder!!.itemView.layoutParams.width = ScreenUtils.getScreenWidth(context).coerceAtMost(
        ScreenUtils.getScreenHeight(context)
      ) - DensityUtil.dip2px(context, 40f)
      article_title.text = programMenu.catname
      article_cat_name.text = programMenu.intro
      Images.getInstance().display(programMenu.lmpic, article_image)
      // guanzhu is shown through toString(), with no number formatting.
      tvFire.text = programMenu.guanzhu.toString()
    }
  }
  //endregion

  //region 外刊adapter
  inner private class WaikanAdapter: BaseArrayRecyclerAdapter<ProgramDetailItem>() {

    var headHeight = 0

    override fun bindView(viewType: Int): Int {
      // Reuses the foreign-magazine header layout, whose extra controls are hidden in
      // onBindHolder.
      return R.layout.head_waikan_home
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one position at another.
     */
    override fun getItemViewType(position: Int): Int {
      return position
    }

    override fun onBindHolder(holder: ViewHolder, t: ProgramDetailItem, position: Int) {
      val tvDate = holder.obtainView(R.id.tv2) as TextView
      val tvTitle = holder.obtainView(R.id.tvBannerTitle) as TextView
      val tvAuthor = holder.obtainView(R.id.tvSpeaker) as TextView
      val tvFire = holder.obtainView(R.id.tvFire) as TextView
      val ivBanner = holder.obtainView(R.id.ivBanner) as RoundedImageView
      val ivAvatar = holder.obtainView(R.id.ivAvatar) as RoundedImageView
      val tv1 = holder.obtainView(R.id.tv1) as TextView
      val ivSort = holder.obtainView(R.id.ivSort) as ImageView
      val ivFilter = holder.obtainView(R.id.ivFilter) as ImageView
      // These four views belong to the header layout and are hidden on every bind, leaving only
      // the article card visible.
      tv1.visibility = View.GONE
      tvDate.visibility = View.GONE
      ivSort.visibility = View.GONE
      ivFilter.visibility = View.GONE
      tvTitle.text = t.title
      tvAuthor.text = t.speaker_name + "讲解•" + t.source_name
      // The speaker avatar is loaded only when an icon URL is present. An empty one leaves the
      // layout's own image.
      if (!TextUtils.isEmpty(t.speaker_icon)) {
        Images.getInstance().display(t.speaker_icon, ivAvatar)
      }
      tvFire.text = t.hits

      // An empty thumbnail falls back to the bundled default picture instead of loading an empty
      // URL.
      if (TextUtils.isEmpty(t.video_thumb)) {
        ivBanner.setImageResource(R.drawable.pic_waikan_default)
      } else {
        Images.getInstance().display(t.video_thumb, ivBanner)
      }
      holder.itemView.post {
        headHeight = holder.itemView.measuredHeight
      }
    }
  }
  //endregion

  //region 精品名记分类adapter
  inner private class CateAdapter(): BaseArrayRecyclerAdapter<ExcellentCate>() {

    /**
     * The highlighted chip position. It is written by the click listener in initData, and the list
     * is then redrawn through notifyDataSetChanged.
     */
    var select = 0

    override fun bindView(viewType: Int): Int {
      return R.layout.item_home_top_filter
    }

    override fun onBindHolder(holder: ViewHolder?, t: ExcellentCate, position: Int) {
      val tvName = holder!!.obtainView(R.id.tvName) as TextView
      val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
      // Applied on every bind, giving each chip 10.toPx() of end margin.
      lp.marginEnd = 10.toPx()
      tvName.text = t.kind_name

      // Only the chip whose position equals select gets white text (-0x1) on the blue_neutral
      // rounded fill. For example, select=2 highlights the third chip, and the rest use
      // skin_text_color_1 on skin_background_outer. Each bind builds a fresh GradientDrawable with
      // an 8.toPx() radius, so chips do not share background state.
      if (select == position) {//选中背景
        tvName.setTextColor(-0x1)
        val drawable = GradientDrawable()
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.cornerRadius = 8.toPx().toFloat()
        drawable.setColor(BaseApplication.getThemeColor(R.color.blue_neutral))
        tvName.background = drawable
      } else {
        tvName.setTextColor(BaseApplication.getThemeColor(R.color.skin_text_color_1))
        val drawable = GradientDrawable()
        drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
        drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        drawable.cornerRadius = 8.toPx().toFloat()
        drawable.setColor(BaseApplication.getThemeColor(R.color.skin_background_outer))
        tvName.background = drawable
      }
    }
  }
  //endregion
}
