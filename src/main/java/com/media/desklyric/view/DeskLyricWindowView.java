/*
 * Builds a floating desktop-lyrics view: a lyric area, plus a play-control strip and a colour and
 * size panel that are attached and detached on demand. Each attach or detach shifts the hosting
 * FloatingWindow by a fixed dp offset, and that shift is skipped while no window has been set
 * through setFloatingWindow. Taps toggle the controls, drags move the window vertically, and a 5 s
 * timer hides the controls after a touch ends. While visible, a broadcast receiver mirrors the
 * player state on the play button through disposePlayerState. setVisible keeps the receiver's
 * registration paired with the view's visibility.
 */
package com.media.desklyric.view;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quaroria.kmedia.assist.TouchListenerExtend;
import com.quaroria.kmedia.window.FloatingWindow;
import com.quaviza.BaseApplication;
import com.quaviza.activity.InitActivity;
import com.quaviza.entity.Channel;
import com.quaviza.manager.ArticleManager;
import com.quaviza.media.LocalPlayerBinding;
import com.quaviza.utils.RU;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.ToastUtils;
import com.velviria.R;

import java.util.Random;

/**
 * 说明: 桌面歌词控制界面View
 * 功能: 1.含有歌词内容的显示播控制区域
 */
public class DeskLyricWindowView extends LinearLayout implements View.OnClickListener, View.OnLongClickListener {

	/**
	 * Player binding from the application singleton; this view reads play state through it and
	 * uses it to play, pause, and skip tracks or sentences.
	 */
	LocalPlayerBinding msm = BaseApplication.getInstance().player;
	BaseApplication app = BaseApplication.getInstance();

    public WindowManager windowManager;

    // 整个控制界面布局
    public View crtlArea;
    // 桌面歌词显示布局
    public View deskLyricLayout;
    // 播放控制布局
    public View dlctrlpanel;
    // 颜色选择布局
    private View colorSel;
    // 显示歌词部分
    private DeskLyricView deskLyricView;
    // 设置按钮
    private ImageView colorbtnImg;

    // 播放控制布局
    public View playControl;

    private ImageView controlPlay;

    private ProgressBar controlPlayCache;
    // 悬浮窗口
    public FloatingWindow floatingWindow;

    private MusicPlayBroadcast musicplaybroadcast;
    private IntentFilter filter_media;

    /**
	 * 设置英文/中英文歌词
	 */
	private ImageView lyricsTranslation;

    /**
	 * 图标点击事件 的 intent
	 */
	private PendingIntent intentLauncher;

    /**
	 * {@link #myFloatingWindowViewTouch} Touch 事件监听 类
	 */
	public MyFloatingWindowViewTouch myFloatingWindowViewTouch;

	/**
	 * Computed once in init from display density; see getStatusBarHeight for the 25 dp rule.
	 */
	public short statusBarHeight;

	public WindowManager.LayoutParams layoutParams;



    public DeskLyricWindowView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public DeskLyricWindowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public DeskLyricWindowView(Context context) {
		super(context);
		init();
	}
    private void init() {

		// Must be assigned before getStatusBarHeight runs, since that method reads the default
		// display through it.
		windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

    	layoutParams = new WindowManager.LayoutParams();

		myFloatingWindowViewTouch = new MyFloatingWindowViewTouch(getContext());

		initView();

		statusBarHeight = (short) getStatusBarHeight();

    }

    private void initView() {

    	setOrientation(LinearLayout.VERTICAL);

    	// Inflating with this as root attaches the ctrl_window children directly; the play-control
    	// and colour panels below are inflated with a null parent and stay detached until
    	// addView_playControl or addView_colorSel adds them.
    	View.inflate(getContext(), R.layout.ctrl_window, this);

		crtlArea = findViewById(R.id.crtl_area);
		dlctrlpanel = findViewById(R.id.dlctrlpanel);
		deskLyricLayout = findViewById(R.id.desk_lyric_layout);
		deskLyricView = (DeskLyricView) findViewById(R.id.desk_lyric_content);
		findViewById(R.id.dtlogo).setOnClickListener(this);
		findViewById(R.id.closebtn).setOnClickListener(this);

		/** 初始化 播放 控制 布局 容器  **/
		playControl = LayoutInflater.from(getContext()).inflate(R.layout.ctrl_window_play_control, null);
		// 播放控制布局 窗口容器
        View dt_control = playControl.findViewById(R.id.control_area);
        colorbtnImg = (ImageView) playControl.findViewById(R.id.colorbtn);

        // 下一曲
		View control_area_next = playControl
				.findViewById(R.id.control_area_next);
		// 上一曲
		View control_area_previous = playControl
				.findViewById(R.id.control_area_previous);

		// 锁定按钮
		View lockbtn = playControl
				.findViewById(R.id.lockbtn);
		lockbtn.setOnClickListener(this);

		// 播放按钮
		controlPlay = (ImageView) playControl
				.findViewById(R.id.control_area_play);
		controlPlay.setOnClickListener(this);

		controlPlayCache = (ProgressBar) playControl.findViewById(R.id.control_play_cache);

		// 下一曲按钮
		control_area_next.setOnClickListener(this);
		control_area_next.setOnLongClickListener(this);

		// 上一曲按钮
		control_area_previous.setOnClickListener(this);
		control_area_previous.setOnLongClickListener(this);

			/** 初始化 颜色选择 布局 容器  **/
		colorSel = LayoutInflater.from(getContext()).inflate(R.layout.dl_ctrl_window_color_sel, null);
		RadioGroup radioGroup = (RadioGroup) colorSel.findViewById(R.id.color_part_rg);
		// 选中 已保存 颜色 对应 的 RadioButton
		try {
			// The saved index picks the child to check; if no RadioButton sits at that position,
			// the cast or setChecked throws and the catch falls back to colour 0, passing false
			// where user choices pass true.
			RadioButton defaultRadioBtn = (RadioButton) radioGroup.getChildAt(SPUtil.get("setting_desk_lrc_text_color_index", 0));
			defaultRadioBtn.setChecked(true);
		} catch (Exception e) {
			deskLyricView.setLrcColorByIndex(0, false);
		}
		// Maps the five radio ids to colour indexes 0 to 4; any other id is ignored.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.color1:
						deskLyricView.setLrcColorByIndex(0,true);
						break;
					case R.id.color2:
						deskLyricView.setLrcColorByIndex(1,true);
						break;
					case R.id.color3:
						deskLyricView.setLrcColorByIndex(2,true);
						break;
					case R.id.color4:
						deskLyricView.setLrcColorByIndex(3,true);
						break;
					case R.id.color5:
						deskLyricView.setLrcColorByIndex(4,true);
						break;
				}
			}
		});
		View size_add = colorSel.findViewById(R.id.dt_add_size);
		View size_reduce = colorSel.findViewById(R.id.dt_reduce_size);
		size_add.setOnClickListener(this);
		size_reduce.setOnClickListener(this);

		/** 句子 翻译 **/
		// 快速切换句子 翻译
		lyricsTranslation = (ImageView) colorSel.findViewById(R.id.lyrics_translation_iv);
		lyricsTranslation.setOnClickListener(this);
		if(deskLyricView.isSupportLyricsTranslation()) // 支持 翻译
			lyricsTranslation.setImageResource(R.drawable.lyric_en_cn);
		else // 不支持 翻译
			lyricsTranslation.setImageResource(R.drawable.lyric_en);


		colorbtnImg.setOnClickListener(this);
		// 窗口触摸事件监听 与 桌面歌词区域触摸监听
		setOnTouchListener(myFloatingWindowViewTouch);
		// Both the root and the lyric area get the listener, because setVisible_lctrlpanel(false)
		// clears only the root's, leaving the lyric area as the spot that still reopens the
		// controls.
		deskLyricLayout.setOnTouchListener(myFloatingWindowViewTouch);

		// 默认 是 不 可见
		setVisibility(View.INVISIBLE);

		// getIsFirstOpenDeskLyric always returns true, so this branch runs on every construction;
		// floatingWindow is still null here, so addView_playControl attaches the strip without
		// shifting any window.
		if(getIsFirstOpenDeskLyric()) {

			setIsFirstOpenDeskLyric(false);

			addView_playControl();

			setVisible_lctrlpanel(true);
		} else {
			crtlArea.setBackgroundResource(0);
			playControl.setBackgroundResource(0);
			removeView_playControl();
			setVisible_lctrlpanel(false);
		}

		// 更新 播放 状态
		disposePlayerState(-1);
    }

	/**
	 * 设置 桌面 歌词 控制 部分 的 可见性
	 *
	 * @param visible
	 */
	public void setVisible_lctrlpanel(boolean visible) {
		// Only the panel's visibility and the root touch listener change here; the play strip and
		// colour panel are attached or detached separately.
		if (visible) {
			dlctrlpanel.setVisibility(VISIBLE);
			// 显示出 歌词 控制 布局 中的 区域 后，，设置 窗口的 Touch 监听事件
			setOnTouchListener(myFloatingWindowViewTouch);
		} else {
			dlctrlpanel.setVisibility(INVISIBLE);
			// 清空 窗口 Touch 事件
			setOnTouchListener(null);
		}
	}

	public void setFloatingWindow(FloatingWindow floatingWindow) {
		this.floatingWindow = floatingWindow;
	}

	/**
	 * 添加 播放 控制 部分
	 */
	public void addView_playControl() {

		// The 31 dp offset becomes pixels by density, e.g. density 2.0 gives 62 px;
		// removeView_playControl applies the same amount negated, so an add and a remove cancel
		// out.
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		addView(playControl);
		getHeight();
		playControl.getHeight();
		// 将界面底部向下移动
		int view_offset = (int)(dm.density * 31.0F);
		if(floatingWindow != null){
			floatingWindow.setLayoutParamsXY(0, view_offset, true, true);
		}
    }

	/**
	 * 添加 颜色选择 部分
	 */
	public void addView_colorSel() {
		DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
		addView(colorSel);
		// 将界面底部向下移动
		int view_offset = (int)(dm.density * 20.0F);
		if(floatingWindow != null){
			floatingWindow.setLayoutParamsXY(0, view_offset, true, true);
		}
	}

	public void removeView_colorSel() {
		// The color_sel lookup tells whether the panel is attached, so a second call does nothing
		// and the window is not shifted twice; the shift is minus 20 dp, the inverse of
		// addView_colorSel.
		if (findViewById(R.id.color_sel) != null) {
			colorbtnImg.setBackgroundResource(R.drawable.desk_lyric_setting);

			int view_offset = (int)-(colorSel.getResources().getDisplayMetrics().density * 20.0F);
			removeView(colorSel);
			if(floatingWindow != null){
				floatingWindow.setLayoutParamsXY(0, view_offset, true, true);
			}
		}
	}

	/**
	 * 从 父容器 中 移除 播放 控制 布局
	 */
	public void removeView_playControl() {
    	// Same guard as removeView_colorSel, using control_area to detect the strip and shifting
    	// back by 31 dp.
    	if(findViewById(R.id.control_area) != null) {
			int view_offset = (int)-(getContext().getResources().getDisplayMetrics().density * 31.0F);
			Log.e("test", "removePlayPanel,PlayPanel height is : " + playControl.getHeight());
			removeView(playControl);
			if(floatingWindow != null){
				floatingWindow.setLayoutParamsXY(0, view_offset, true, true);
			}
    	}
    }

	/**
	 * Hides the controls 5000 ms later; removing the pending runnable first means repeated calls
	 * restart the delay instead of queueing several hides.
	 */
	public void autoHide() {
		if (dlctrlpanel.getVisibility() == View.VISIBLE) {
			removeCallbacks(runnableAutoHide);
			postDelayed(runnableAutoHide, 5000);
		}
	}

    Runnable runnableAutoHide = new Runnable() {

		@Override
		public void run() {
			// Rechecked at run time because a tap may already have hidden the panel during the
			// delay.
			if (dlctrlpanel.getVisibility() == View.VISIBLE) {
	    		crtlArea.setBackgroundResource(0);
	    		playControl.setBackgroundResource(0);
	    		removeView_colorSel();
				removeView_playControl();
	    		setVisible_lctrlpanel(false);
			}
		}
	};

	/**
	 * 设置 窗口 可见性
	 * 同时注册——反注册广播,防止界面不可见的时候仍进行广播,造成资源浪费
	 * @param visible
	 */
	public void setVisible(boolean visible) {
    	// Leaves early when nothing would change, keeping receiver registration paired with
    	// visibility: the view starts INVISIBLE, so setVisible(false) before any setVisible(true)
    	// returns here and never unregisters a receiver that was not registered.
    	if(visible == (getVisibility() == View.VISIBLE)){
    		return;
    	}
		if (visible) {
			registerReceiver();
			setVisibility(View.VISIBLE);
			// A locked window shows only lyrics, so the controls are stripped each time it becomes
			// visible.
			if (myFloatingWindowViewTouch.isLocked) {
				setVisible_lctrlpanel(false);
				crtlArea.setBackgroundResource(0);
				playControl.setBackgroundResource(0);
				removeView_playControl();
			}
			disposePlayerState(-1);
			deskLyricView.resume();
		} else {
			unregisterReceiver();
			setVisibility(View.GONE);
			deskLyricView.pause();
		}
	}

    /**
     * Unlocking reattaches the strip and the tinted background; locking detaches both panels. The
     * flag is set after the view changes and is persisted under setting_desk_lrc_lock_status, and
     * setVisible reads it later.
     */
    public void setLockWithView(boolean locked) {
		try {
			if (locked) {
				setVisible_lctrlpanel(false);
				crtlArea.setBackgroundResource(0);
				playControl.setBackgroundResource(0);
				removeView_playControl();
				removeView_colorSel();
			} else {
				setVisible_lctrlpanel(true);
				addView_playControl();
				crtlArea.setBackgroundColor(getContext().getResources().getColor(R.color.desk_lyric_bg_transparent));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		myFloatingWindowViewTouch.isLocked = locked;
		SPUtil.put("setting_desk_lrc_lock_status", locked);
    }

    public DeskLyricView getDeskLyricView() {
		return deskLyricView;
	}

    // 系统图标的高度
    private int getStatusBarHeight() {
    	//沉浸式状态栏高度为25
    	DisplayMetrics dm = new DisplayMetrics();
    	windowManager.getDefaultDisplay().getMetrics(dm);
        // Fixed at 25 dp; for example, density 2.75 gives 68.75, truncated to 68 px.
        return (int)(dm.density * 25.0F);
    }

    /**
     * Touch handler shared by the root and the lyric area: touch down cancels the pending
     * auto-hide, moves drag the window, and touch up either toggles the controls on a tap or
     * restarts the auto-hide.
     */
    public class MyFloatingWindowViewTouch extends TouchListenerExtend{

		MyFloatingWindowViewTouch(Context context) {
			super(context);
		}

		@Override
		protected boolean onTouchDown(View v, MotionEvent event) {
			if (dlctrlpanel.getVisibility() == View.VISIBLE) {
				removeCallbacks(runnableAutoHide);
			}
			return true;
		}

		@Override
		protected boolean onTouchMove(View v, MotionEvent event) {
			if(floatingWindow == null){
				return true;
			}
			// Only vertical movement is applied, as the difference between nowY and lastY
			// truncated to int; a change under 1 px is skipped.
			int dy = (int) (nowY - lastY);
			if(Math.abs(dy) >= 1){
				floatingWindow.setLayoutParamsXY(0, dy, false, true);
			}
			return true;
		}

		@Override
		protected boolean onTouchUp(View v, MotionEvent event) {
			FloatingWindow window = floatingWindow;
			// When the gesture did not count as a move, it is treated as a tap, which shows the
			// controls if they are hidden and hides both panels otherwise.
			if (!isValidMove) {
				if (dlctrlpanel.getVisibility() == View.INVISIBLE) {
					setVisible_lctrlpanel(true);
					/** 添加 播放 控制 页部分 **/
					addView_playControl();

					crtlArea.setBackgroundColor(DeskLyricWindowView.this.getContext().getResources().getColor(R.color.desk_lyric_bg_transparent));
				} else {
					crtlArea.setBackgroundResource(0);
					playControl.setBackgroundResource(0);
					removeView_colorSel();
					removeView_playControl();
					setVisible_lctrlpanel(false);
				}
			}
			// Runs after every gesture so the 5 s timer cancelled in onTouchDown starts again; it
			// only posts when the panel ended up visible.
			autoHide();
			return true;
		}
    }

	@Override
    public void onClick(View v) {
		if(RU.isClickAllowed(RU.BEAR))
		switch (v.getId()) {
		case R.id.dtlogo:
			// A non-null launcher means a send is in flight; the OnFinished callback clears it, so
			// repeated taps before then start nothing. A random request code is used for each new
			// PendingIntent.
			if (intentLauncher == null) {
				Intent arcIntent = ArticleManager.getIntentEnterAD(getContext(), msm.getCurMusic());
				arcIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				int requestCode = new Random().nextInt();
				final PendingIntent launcher = intentLauncher = PendingIntent
						.getActivity(BaseApplication.getInstance(), requestCode, arcIntent,
								PendingIntent.FLAG_IMMUTABLE);
				try {
					launcher.send(requestCode,
							new PendingIntent.OnFinished() {
								@Override
								public void onSendFinished(PendingIntent pendingIntent,
										Intent intent, int resultCode,
										String resultData, Bundle resultExtras) {
									DeskLyricWindowView.this.intentLauncher = null;
								}
							}, null);
				} catch (PendingIntent.CanceledException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.closebtn:
			BaseApplication.getInstance().deskLyricController.hide();
			SPUtil.put("setting_desk_lrc_enable", false);
			ToastUtils.showLongToast("桌面歌词已关闭,可在设置中打开");
			break;
		case R.id.lockbtn:
			ToastUtils.showLongToast("桌面歌词已锁定,可在通知栏中解锁");
			BaseApplication.getInstance().deskLyricController.sendNotification(false);
			break;
		case R.id.dt_add_size:
			deskLyricView.addTextSize();
			break;
		case R.id.dt_reduce_size:
			deskLyricView.reduceTextSize();
			break;
		case R.id.control_area_next:
			msm.next_sentences();

			break;
		case R.id.control_area_play:

			/** 播放 或 暂停 功能 **/
			if (msm.getPlayState() == 2) {
				msm.pause();
			} else if(msm.getPlayState() == 3){
				app.lyricsMgr.timerCancel();
				msm.start();
			}else {
				app.lyricsMgr.timerCancel();
				try {
					if (app.lyricsMgr.curMusic != null) {
						disposePlayerState(1);
						msm.playAudioById(app.lyricsMgr.curMusic.news_id);
					}
				} catch (Exception e) {
					ToastUtils.showShortToast("请到示例应用,选择一篇文章,进行播放");
					// 跳 转 到 主 界 面
					Intent sc = new Intent(Intent.ACTION_MAIN);
					sc.addCategory(Intent.CATEGORY_LAUNCHER);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
					// Activity.
					sc.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					sc.setClass(getContext(), InitActivity.class);
					getContext().startActivity(sc);
				}
			}

			break;
		case R.id.control_area_previous:
			msm.prev_sentences();
			break;
		case R.id.colorbtn:
			autoHide();
			// 切换 颜色选择框 的 显示
			if (findViewById(R.id.color_sel) == null) {
				addView_colorSel();
			} else {
				removeView_colorSel();
			}
			break;
		/** 句子 翻译 **/
		case R.id.lyrics_translation_iv:
			if(this.deskLyricView.isSupportLyricsTranslation()){
				this.deskLyricView.setSupportLyricsTranslation(false);
				this.lyricsTranslation.setImageResource(R.drawable.lyric_en);
			} else {
				this.deskLyricView.setSupportLyricsTranslation(true);
				this.lyricsTranslation.setImageResource(R.drawable.lyric_en_cn);

			}
			break;
		}
    }

	/**
	 * Long presses skip whole tracks while short clicks skip sentences; returning true consumes
	 * the event so the click does not fire as well.
	 */
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.control_area_next:
				app.lyricsMgr.timerCancel();
				msm.next();
				break;
			case R.id.control_area_previous:
				app.lyricsMgr.timerCancel();
				msm.prev();
				break;
			default:
				break;
		}
		return true;
	}

	public void registerReceiver(){
		// Receiver and filter are built once and reused each time the window becomes visible
		// again.
		if (musicplaybroadcast == null) {
			musicplaybroadcast = new MusicPlayBroadcast();
		}
		if (filter_media == null) {
			filter_media = new IntentFilter("com.quaviza.media.voice.broadcast");
		}
		/** 注册播放 广播 接受 器 **/
		getContext().registerReceiver(musicplaybroadcast, filter_media);
	}

	public void unregisterReceiver(){
		if (musicplaybroadcast != null) {
			getContext().unregisterReceiver(musicplaybroadcast);
		}
	}

	private class MusicPlayBroadcast extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("com.quaviza.media.voice.broadcast")) {
				int state = intent.getIntExtra("PLAY_STATE_NAME", -1);
				Bundle bundle = intent.getBundleExtra("channel");
				Channel channel = null;
				if (bundle != null) {
					channel = bundle.getParcelable("channel");
				}
				// Each broadcast state is folded into disposePlayerState. For example, -2 shows a
				// network tip and then passes 3, hiding the spinner and showing the pause icon;
				// 701 passes 1 to show the spinner, and 702 rereads the player. Unlisted states
				// are ignored.
				switch (state) {
				case 2:
					// 开始播放
					disposePlayerState(-1);
					break;
				case 3:
					// 暂停
					disposePlayerState(-1);
					break;
				case 1:
					ToastUtils.showShortToast("Loading...");
					disposePlayerState(1);
					break;
				case -1101:
					ToastUtils.showTips(R.drawable.tips_cry,
							"亲,当前网络\n不是一般的慢呦\n小助手正在努力缓冲...");
					break;
				case -2:
					ToastUtils.showTips(R.drawable.tips_cry,
							"当前网络不给力呀\n小助手播放不了\n请检查您的网络后\n再重试下哈");
					disposePlayerState(3);
					break;
				case 0:
					ToastUtils.showTips(R.drawable.tips_cry,
							"音频出了点小问题\n请重试或跳过");
					disposePlayerState(3);
					break;
				case 6:
					disposePlayerState(3);
					break;
				case 701:
					disposePlayerState(1);
					break;
				case 702:
					disposePlayerState(-1);
					break;
				}
			}
		}

	}

	// -1: 按播放器当前状态刷新; 1: 缓冲中; 2: 播放中; 3: 暂停
	private void disposePlayerState(int playState){
		// With -1 the state comes from the player, otherwise from the argument. State 1 swaps the
		// button for the spinner; 2 and 3 set the icon and selected flag; any other value only
		// restores the button and leaves its icon as it was.
		if(-1 == playState){
			if(msm.getPlayState() == 1){
				controlPlayCache.setVisibility(VISIBLE);
				controlPlay.setVisibility(GONE);
			}else{
				controlPlayCache.setVisibility(GONE);
				controlPlay.setVisibility(VISIBLE);
			}
			if (msm.getPlayState() == 2) {
				controlPlay.setImageResource(R.drawable.lock_screen_play);
				controlPlay.setSelected(true);
			} else if (msm.getPlayState() == 3) {
				controlPlay.setImageResource(R.drawable.lock_screen_paruse);
				controlPlay.setSelected(false);
			}
		}else{
			if(playState == 1){
				controlPlayCache.setVisibility(VISIBLE);
				controlPlay.setVisibility(GONE);
			}else{
				controlPlayCache.setVisibility(GONE);
				controlPlay.setVisibility(VISIBLE);
			}
			if (playState == 2) {
				controlPlay.setImageResource(R.drawable.lock_screen_play);
				controlPlay.setSelected(true);
			} else if (playState == 3) {
				controlPlay.setImageResource(R.drawable.lock_screen_paruse);
				controlPlay.setSelected(false);
			}
		}
	}

    public boolean getIsFirstOpenDeskLyric(){
		return true;
	}

    public void setIsFirstOpenDeskLyric(boolean isFirstOpenDeskLyric){

	}
}
