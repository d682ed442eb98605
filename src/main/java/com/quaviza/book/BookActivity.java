/*
 * Shows a textbook as swipeable page images with tappable anchor regions, and plays the sentence
 * audio behind each anchor in several read modes. onCreate reuses or rebuilds the shared
 * BookDataManager singleton, loads the page map on a background thread when it is not already
 * held, and then go() binds the ViewPager adapter. Anchor taps reach onAnchorClick, which acts on
 * bdm.readMode: tap-to-read, continuous reading, choosing A/B endpoints, or repeating the A/B
 * range. Toolbar buttons switch between these modes, lock paging and swap the pager's scroller.
 * Audio progress events from the RxStation bus turn pages and move the highlight and subtitle
 * through disposePageUpdate, and pendingAudioProgress carries an event across a page change.
 */
package com.quaviza.book;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaroria.kmedia.utils.Metrics;
import com.quaviza.activity.BaseActivity;
import com.quaviza.observa.RxStation;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.PlusMinusNum;
import com.quaviza.widget.PlusMinusNumFloat;
import com.velviria.R;
import com.evbedor.lib.widget.ToggleButton;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TreeMap;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookActivity extends BaseActivity implements AnchorImageView.OnAnchorClickListener, View.OnClickListener, AnchorImageView.OnDrawAnchorListener {

    /**
     * Quintic ease-out, f(t) = (t-1)^5 + 1, so f(0)=0, f(1)=1 and f(0.5)=0.96875: most of the
     * distance is covered early and the motion slows at the end. The scroller built with it is
     * installed whenever paging is unlocked.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
    private BookViewPager vp_content;
    private AnchorImageView anchorImageView;
    private TextView pageTv;
    private ViewPagerAdapter viewPagerAdapter;
    private TextView chineseTv;
    private BookDataManager bdm;
    private ImageView settingImg;
    private TextView settingTv;
    private TextView abRepeatTv;
    private TextView lianDuTv;
    private ImageView abRepeatImg;
    private ImageView lianDuImg;
    private TextView singleRepeatTv;
    private ImageView singleRepeatImg;

    private AlertDialog bookSettingDialog;
    private ToggleButton anchorAreaToggle;
    private PlusMinusNumFloat sentencesSpeedPmn;
    private PlusMinusNum sentencesReadingIntervalTv;
    private ToggleButton bookTranslateToggle;
    private String pageTotalStr;
    private PlusMinusNum sentencesTimesTv;
    /**
     * Reflected handle to ViewPager's private mScroller. It holds fixedScroller while a read mode
     * locks paging and scroller once paging is unlocked again.
     */
    private Field mField;
    private Scroller scroller;
    private FixedSpeedScroller fixedScroller;
    private ABRepeatTipsView abRepeatTipsView;
    private AudioLoader audioLoader;
    private ImageView playIV;
    private ImageView playCloseIV;
    private Subscription subscribe;
    /**
     * When false, disposePageUpdate leaves chineseTv alone and the settings toggle hides it. The
     * value is persisted under its preference key.
     */
    boolean isShowTranslate;
    private ImageView bookLoading;
    /**
     * Page number from the intent, not an adapter index, and -1 when absent. go() converts it with
     * getPageIndexByPageNum.
     */
    int launchPage;
    private Paint paintTag;
    private Paint paintTagTextBack;
    private Paint paintTagText;
    /**
     * Filled lazily by initDrawTagAnchor. The radius is 7dp in pixels, and toCenterDistance is the
     * font-metrics offset used to centre the A/B letter in its circle.
     */
    private int paintTagTextBackRadius;
    private float toCenterDistance;
    /**
     * Progress event whose page switch has been requested but not yet shown. setPrimaryItem
     * replays it once the new page is current, then clears it.
     */
    AudioProgress pendingAudioProgress ;

    /**
     * launchPage is a page number. courseBook and units are compared in onCreate against the ones
     * the shared manager was built with.
     */
    public static void launch(Context context, Parcelable courseBook, int launchPage, ArrayList<UnitEntity> units) {
        Intent intent = new Intent(context, BookActivity.class);
        intent.putExtra("courseBook", courseBook);
        intent.putExtra("launchPage", launchPage);
        intent.putExtra("units", units);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);
        launchPage = getIntent().getIntExtra("launchPage", -1);
        CourseBook book = getIntent().getParcelableExtra("courseBook");
        ArrayList<UnitEntity> units = getIntent().getParcelableArrayListExtra("units");
        // The singleton is kept only if both the book and the unit list equal the ones it holds.
        // Otherwise it is released and replaced, so opening a different book frees the previous
        // data. The reuse path calls initSign instead.
        if (BookDataManager.instance ==null||!book.equals(BookDataManager.instance.courseBook)||!units.equals(BookDataManager.instance.units)) {
            if (BookDataManager.instance != null) {
                BookDataManager.instance.release();
                BookDataManager.instance = null;
            }
            BookDataManager.instance = new BookDataManager(book, units);
        }else {
            BookDataManager.instance.initSign();
        }
        bdm = BookDataManager.instance;
        audioLoader = new AudioLoader(bdm, this);
        bookLoading = (ImageView) findViewById(R.id.iv_book_loading);
        findViewById(R.id.back_btn).setOnClickListener(this);
        vp_content = (BookViewPager) findViewById(R.id.page_viewpager);
        // ViewPager's scroller is swapped via reflection to control page-turn speed
        try{
            mField =ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            // fixedScroller forces 500 ms accelerating page turns, which are used while audio
            // drives paging. scroller uses sInterpolator for ordinary swiping.
            fixedScroller = new FixedSpeedScroller(vp_content.getContext(), new AccelerateInterpolator());
            scroller = new Scroller(vp_content.getContext(), sInterpolator);
        }catch (Exception e){
            e.printStackTrace();
        }
        findViewById(R.id.btn_lian_du).setOnClickListener(this);
        lianDuImg = (ImageView) findViewById(R.id.iv_lian_du);
        lianDuTv = (TextView) findViewById(R.id.tv_lian_du);

        findViewById(R.id.btn_ab_repeat).setOnClickListener(this);
        abRepeatImg = (ImageView) findViewById(R.id.iv_ab_repeat);
        abRepeatTv = (TextView) findViewById(R.id.tv_ab_repeat);
        abRepeatTipsView = (ABRepeatTipsView) findViewById(R.id.view_ab_repeat_tips);
        abRepeatTipsView.setOnCloseListener(new ABRepeatTipsView.OnCloseListener() {
            @Override
            public void onClose() {
                openABRepeat(false);
            }
        });
        findViewById(R.id.btn_single_repeat).setOnClickListener(this);
        singleRepeatImg = (ImageView) findViewById(R.id.iv_single_repeat);
        singleRepeatTv = (TextView) findViewById(R.id.tv_single_repeat);


        playIV = (ImageView) findViewById(R.id.book_play_iv);
        playIV.setOnClickListener(this);
        playCloseIV = (ImageView) findViewById(R.id.book_play_close_iv);
        playCloseIV.setOnClickListener(this);
        findViewById(R.id.btn_book_word).setOnClickListener(this);

        findViewById(R.id.btn_setting).setOnClickListener(this);
        settingImg = (ImageView) findViewById(R.id.iv_setting);
        settingTv = (TextView) findViewById(R.id.tv_setting);

        chineseTv = (TextView) findViewById(R.id.tv_chinese);
        pageTv = (TextView) findViewById(R.id.tv_page);
        // Saved preferences with defaults: anchor areas shown, translation shown, one reading per
        // sentence, zero interval.
        bdm.isShowAnchorArea = SPUtil.get("book_is_how_anchor_area", true); //是否显示锚点热区
        isShowTranslate = SPUtil.get("book_is_how_translate", true);
        audioLoader.sentencesReadingTimes = SPUtil.get("book_sentences_reading_times", 1);
        audioLoader.sentencesReadingInterval = SPUtil.get("BOOK_SENTENCES_READING_INTERVAL", 0);
        // On the reuse path the pages are already in memory and show at once. Otherwise the page
        // map is read on a computation thread and go() runs on the main thread only for a
        // non-empty result, so an empty book leaves the loading image visible.
        if(bdm.getBook()!=null&&bdm.getBook().size()>0){
            go();
        }else {
            Observable.create(new Observable.OnSubscribe<TreeMap<Integer, Book.Page>>() {
                @Override
                public void call(Subscriber<? super TreeMap<Integer, Book.Page>> subscriber) {
                    subscriber.onNext(BookDaoManager.i(bdm.dbName).getFcs());
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<TreeMap<Integer, Book.Page>>() {
                        @Override
                        public void call(TreeMap<Integer, Book.Page> book) {
                            if (book != null && book.size() > 0) {
                                bdm.setBook(book);
                                go();
                            }
                        }
                    });
        }

        // Playback-state events show the play and close buttons only in continuous or A/B repeat
        // mode, and switch the icon between pause (playing) and play (paused). In other modes they
        // hide both. AudioProgress events go to disposePageUpdate. The subscription is released in
        // onDestroy.
        subscribe = RxStation.bus("dian_du_audio").observeOn(AndroidSchedulers.mainThread()).subscribe(new RxStation.BuSubscriber<Object>() {
            @Override
            public void onReceive(Object o) {
                if (o instanceof MPS) {
                    MPS mps = (MPS) o;
                    if (bdm.readMode.equals(ReadMode.LIAN_DU)||bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                        playIV.setVisibility(View.VISIBLE);
                        playCloseIV.setVisibility(View.VISIBLE);
                        if (mps.equals(MPS.PLAYING)) {
                            playIV.setImageResource(R.drawable.jv_player_pause);
                        } else if (mps.equals(MPS.PAUSE)) {
                            playIV.setImageResource(R.drawable.jv_player_play);
                        }
                    } else {
                        playIV.setVisibility(View.GONE);
                        playCloseIV.setVisibility(View.GONE);
                    }

                } else if (o instanceof AudioProgress) {
                    AudioProgress audioProgress = (AudioProgress) o;
                    disposePageUpdate(audioProgress);
                }
            }
        });

    }

    /**
     * Hides the loading image and binds a new adapter over the loaded pages. It jumps to
     * launchPage only when one was supplied.
     */
    private void go() {
        bookLoading.setVisibility(View.GONE);
        viewPagerAdapter = new ViewPagerAdapter();
        vp_content.setAdapter(viewPagerAdapter);
        if(launchPage>-1){
            vp_content.setCurrentItem(bdm.getPageIndexByPageNum(launchPage));
        }
    }

    /**
     * Unsubscribes from the bus and stops the audio. The BookDataManager singleton is left in
     * place, so reopening the same book and units can reuse it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        if (audioLoader != null) {
            audioLoader.stopAndRelease();
            audioLoader = null;
        }
    }

    @Override
    public void onAnchorClick(Book.Location anchor, int unit_id, int id, float widthRatio, float heightRatio) {
        if (bdm.readMode == ReadMode.DIANDU) {
            anchorImageView.setCurrentClickAnchor(anchor);
            audioLoader.playByAnchor(anchor);
        } else if (bdm.readMode == ReadMode.LIAN_DU) {
            audioLoader.playByAnchor(anchor);
        } else if (bdm.readMode == ReadMode.AB_REPEAT_CHOOSE_A) {
            bdm.ab_repeat_a = anchor;
            abRepeatTipsView.open(SpannableUtils.setTextForeground(SpannableUtils.getSpannableString(getResources().getString(R.string.choose_repeat_end)), 6, 8, Color.YELLOW));
            bdm.readMode = ReadMode.AB_REPEAT_CHOOSE_B;
            if (anchorImageView != null) {
                anchorImageView.setOnDrawAnchorListener(this,true);
            }
        } else if (bdm.readMode == ReadMode.AB_REPEAT_CHOOSE_B) {
            // Choosing A again as the end point is rejected with a toast, and the mode stays
            // CHOOSE_B.
            if (anchor.equals(bdm.ab_repeat_a)) {
                ToastUtils.showShortToast("终点不能与起点重复");
                return;
            }
            bdm.ab_repeat_b = anchor;
            // Sorts the two taps by unit_id, then by sequence, into start s and end e. Example:
            // A=(unit 3, seq 5), B=(unit 3, seq 2) gives s=B and e=A. a and b keep the tap order
            // for drawing the tags.
            if (anchor.unit_id < bdm.ab_repeat_a.unit_id || (anchor.unit_id == bdm.ab_repeat_a.unit_id && anchor.sequence < bdm.ab_repeat_a.sequence)) {
                bdm.ab_repeat_s = bdm.ab_repeat_b;
                bdm.ab_repeat_e = bdm.ab_repeat_a;
            } else {
                bdm.ab_repeat_s = bdm.ab_repeat_a;
                bdm.ab_repeat_e = bdm.ab_repeat_b;
            }
            abRepeatTipsView.close();
            if (anchorImageView != null) {
                anchorImageView.setOnDrawAnchorListener(this,true);
            }

            // Playback starts at the range start, then paging is locked and the fixed 500 ms
            // scroller is installed so audio-driven page turns animate uniformly. The
            // continuous-reading button is turned off.
            audioLoader.playByAnchor(bdm.ab_repeat_s);
            bdm.readMode = ReadMode.AB_REPEAT;
            ToastUtils.showShortToast("开始课文复读，复读时无法翻页");
            vp_content.setScrollable(false);
            try{
                mField.set(vp_content,fixedScroller);
            }catch (Exception e){
                e.printStackTrace();
            }
            disposeBtn(true, abRepeatImg, abRepeatTv);
            disposeBtn(false, lianDuImg, lianDuTv);
        } else if (bdm.readMode == ReadMode.AB_REPEAT) {//复读
            // An anchor is outside the range if its unit lies beyond either end, or it sits in a
            // boundary unit past that boundary's sequence. With s=(2,4) and e=(3,1), (3,2) is
            // outside and (2,9) is inside. Outside taps leave repeat mode and still play the
            // tapped anchor.
            if (anchor.unit_id>bdm.ab_repeat_e.unit_id||anchor.unit_id<bdm.ab_repeat_s.unit_id||(anchor.unit_id==bdm.ab_repeat_e.unit_id&&anchor.sequence > bdm.ab_repeat_e.sequence)||(anchor.unit_id==bdm.ab_repeat_s.unit_id&&anchor.sequence < bdm.ab_repeat_s.sequence)){
                ToastUtils.showTips(R.drawable.tips_cry,"您所点读区域\n超出ab复读范围\n已自动切换为点读模式");
                openABRepeat(false);
            }
            audioLoader.playByAnchor(anchor);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.btn_book_word:
                // Pauses any playing audio before opening the word list.
                if(audioLoader!=null&&audioLoader.mMediaPlayer!=null&&audioLoader.mMediaPlayer.isPlaying())
                    audioLoader.pause();
                // Finds the current page's unit by building a UnitEntity from its unit_id and
                // using indexOf, so the match depends on UnitEntity.equals.
                UnitEntity entity = bdm.units.get(bdm.units.indexOf(new UnitEntity(bdm.getCurPage().unit_id)));
                if (BookDaoManager.i(bdm.dbName).findWordCountByUnitId(entity.id) > 0) {
                    BookWordListActivity.launch(this, bdm.courseBook, entity);
                } else {
                    ToastUtils.showShortToast("该单元没有单词");
                }
                break;
            case R.id.btn_lian_du:
                openLianDu();
                break;
            case R.id.btn_ab_repeat:
                // The same button switches A/B repeat off when it is active and starts or
                // re-prompts endpoint selection otherwise.
                if (bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                    openABRepeat(false);
                } else {
                    openABRepeat(true);
                }
                break;
            case R.id.btn_setting:
                disposeBtn(true, settingImg, settingTv);
                bookSetting();
                break;
            case R.id.btn_single_repeat:
                // -8 marks single-sentence repeat mode
                if (audioLoader.sentencesReadingTimes == -8) {
                    // Turning single repeat off restores the stored repeat count, not an earlier
                    // in-memory value.
                    audioLoader.sentencesReadingTimes = SPUtil.get("book_sentences_reading_times", 1);
                    ToastUtils.showShortToast("已关闭单句复读");
                    disposeBtn(false, singleRepeatImg, singleRepeatTv);
                } else {
                    audioLoader.sentencesReadingTimes = -8;
                    ToastUtils.showShortToast("已开启单句复读");
                    disposeBtn(true, singleRepeatImg, singleRepeatTv);
                }
                break;
            case R.id.book_play_iv:
                if (audioLoader != null) {
                    // Toggles between pause and resume on the current player.
                    if (audioLoader.mMediaPlayer.isPlaying()) {
                        audioLoader.pause();
                    } else {
                        audioLoader.start();
                    }
                }
                break;
            case R.id.book_play_close_iv:
                // Closing ends whichever of the two playing modes is active. In any other mode it
                // does nothing.
                if (bdm.readMode.equals(ReadMode.LIAN_DU)) {
                    openLianDu();
                } else if (bdm.readMode.equals(ReadMode.AB_REPEAT)) {
                    openABRepeat(false);
                }
                break;
        }
    }

    /**
     * With isOpen true during endpoint selection, it only repeats the matching prompt. Otherwise
     * it enters CHOOSE_A, pauses audio and clears the highlight and subtitle. With isOpen false,
     * which the tips close button also uses, it clears all four endpoints, unlocks paging,
     * restores the swipe scroller and returns to tap-to-read.
     */
    private void openABRepeat(boolean isOpen) {
        if (isOpen) {
            if (bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A)) {
                ToastUtils.showShortToast(getResources().getString(R.string.choose_repeat_start));
            } else if (bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B)) {
                ToastUtils.showShortToast(getResources().getString(R.string.choose_repeat_end));
            } else {
                bdm.readMode = ReadMode.AB_REPEAT_CHOOSE_A;
                abRepeatTipsView.open(SpannableUtils.setTextForeground(SpannableUtils.getSpannableString(getResources().getString(R.string.choose_repeat_start)), 6, 8, Color.RED));
                audioLoader.pause();
                disposePageUpdate(null);
            }
        } else {
            audioLoader.pause();
            bdm.ab_repeat_a = null;
            bdm.ab_repeat_b = null;
            bdm.ab_repeat_s = null;
            bdm.ab_repeat_e = null;
            disposePageUpdate(null);
            vp_content.setScrollable(true);
            try{
                mField.set(vp_content,scroller);
            }catch (Exception e){
                e.printStackTrace();
            }
            bdm.readMode = ReadMode.DIANDU;
            ToastUtils.showShortToast("已关闭课文复读");
            disposeBtn(false, abRepeatImg, abRepeatTv);
        }

    }

    /**
     * Toggles continuous reading. Switching it off mirrors leaving A/B repeat: pause, clear the
     * highlight, unlock paging and return to tap-to-read.
     */
    private void openLianDu() {
        if (bdm.readMode.equals(ReadMode.LIAN_DU)) {
            audioLoader.pause();
            disposePageUpdate(null);
            vp_content.setScrollable(true);
            try{
                mField.set(vp_content,scroller);
            }catch (Exception e){
                e.printStackTrace();
            }
            bdm.readMode = ReadMode.DIANDU;
            ToastUtils.showShortToast("已关闭课文连读");
            disposeBtn(false, lianDuImg, lianDuTv);
        } else {
            if (bdm.getCurPage() != null && bdm.getCurAnchors() != null) {
                // Starts from the first entry of the first group in the current page's nested
                // anchor map, so reading begins at the page's lowest-keyed anchor.
                audioLoader.playByAnchor(bdm.getCurAnchors().firstEntry().getValue().firstEntry().getValue());
                bdm.readMode = ReadMode.LIAN_DU;
                ToastUtils.showShortToast("开始课文连读，连读时无法翻页");
                vp_content.setScrollable(false);
                try{
                    mField.set(vp_content,fixedScroller);
                }catch (Exception e){
                    e.printStackTrace();
                }
                disposeBtn(true, lianDuImg, lianDuTv);
                disposeBtn(false, abRepeatImg, abRepeatTv);
            } else {
                ToastUtils.showShortToast("该页面无可播放音频暂不支持连读");
            }
        }
    }

    @Override
    public void onDrawAnchor(Book.Location anchor, RectF rectAnchor, Canvas canvas) {
        if(bdm.ab_repeat_a != null && bdm.ab_repeat_a.equals(anchor)){
            initDrawTagAnchor();
            paintTag.setColor(Color.RED);
            canvas.drawRoundRect(rectAnchor, anchorImageView.drawRoundRectRadius, anchorImageView.drawRoundRectRadius, paintTag);
            canvas.drawCircle(rectAnchor.centerX(), rectAnchor.centerY() - rectAnchor.height() / 2 - paintTagTextBackRadius, paintTagTextBackRadius, paintTagTextBack);
            // The baseline is the circle centre minus toCenterDistance. With font metrics top=-30
            // and bottom=8 that distance is -11, so the baseline sits 11px below the centre and
            // the glyphs centre vertically.
            canvas.drawText("A",rectAnchor.centerX(),rectAnchor.centerY() - rectAnchor.height() / 2 - paintTagTextBackRadius-toCenterDistance,paintTagText);
        }else if(bdm.ab_repeat_b != null && bdm.ab_repeat_b.equals(anchor)){
            initDrawTagAnchor();
            paintTag.setColor(Color.YELLOW);
            canvas.drawRoundRect(rectAnchor, anchorImageView.drawRoundRectRadius, anchorImageView.drawRoundRectRadius, paintTag);
            canvas.drawCircle(rectAnchor.centerX(), rectAnchor.centerY() - rectAnchor.height() / 2 - paintTagTextBackRadius, paintTagTextBackRadius, paintTagTextBack);
            canvas.drawText("B",rectAnchor.centerX(),rectAnchor.centerY() - rectAnchor.height() / 2 - paintTagTextBackRadius-toCenterDistance,paintTagText);
        }
    }

    /**
     * Creates each paint and the radius only on the first call, so later calls from onDrawAnchor
     * allocate nothing. paintTag's colour is set again by the caller for each tag.
     */
    public void initDrawTagAnchor(){
        if (paintTagTextBackRadius <= 0)
            paintTagTextBackRadius = Metrics.dp2px(this, 7);

        if (paintTagTextBack == null) {
            paintTagTextBack = new Paint();
            paintTagTextBack.setColor(Color.BLUE);
            paintTagTextBack.setStyle(Paint.Style.FILL);
            paintTagTextBack.setAntiAlias(true);
        }

        if(paintTagText == null){
            paintTagText = new Paint();
            paintTagText.setColor(Color.WHITE);
            paintTagText.setTextSize(Metrics.dp2px(this, 11));
            paintTagText.setStyle(Paint.Style.FILL);
            paintTagText.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paintTagText.getFontMetrics();
            toCenterDistance = fm.top/2+fm.bottom/2;
        }

        if (paintTag == null) {
            paintTag = new Paint(Paint.ANTI_ALIAS_FLAG);
            paintTag.setStrokeWidth(2);
            paintTag.setStyle(Paint.Style.STROKE);
            paintTag.setStrokeCap(Paint.Cap.ROUND);
            paintTag.setColor(Color.YELLOW);
        }
    }

    /**
     * Page adapter that recycles AnchorImageView instances: views removed in destroyItem go to
     * mViewCache and are reused in instantiateItem.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private LinkedList<AnchorImageView> mViewCache = null;

        ViewPagerAdapter() {
            mViewCache = new LinkedList<>();
        }

        @Override
        public int getCount() {
            // One page per entry in the manager's page map.
            return bdm.getBook().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            AnchorImageView view = (AnchorImageView) object;
            // Resets the view, then caches its bitmap under the page id so a later visit can skip
            // the database decode. Only after that is the view pooled.
            view.resetData();
            bdm.addBitmapToMemoryCache(String.valueOf(bdm.getPageByIndex(position).id), view.getImageBitmap());
            container.removeView(view);
            mViewCache.add(view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            AnchorImageView view;
            // Only new views are wired to bdm and this activity's click listener. Pooled views
            // keep that wiring.
            if (mViewCache.size() == 0) {
                view = new AnchorImageView(BookActivity.this);
                view.setBdm(bdm);
                view.setOnAnchorClickListener(BookActivity.this);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                view = mViewCache.removeFirst();
            }
            // Reapplied on every bind because the anchor-area setting may have changed while the
            // view sat in the pool.
            view.setIsShowAnchor(bdm.isShowAnchorArea);
            Book.Page page = bdm.getPageByIndex(position);
            view.initData(page);
            displayImage(String.valueOf(page.id), view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            if (anchorImageView != object) {
                anchorImageView = (AnchorImageView) object;
                anchorImageView.setIsShowAnchor(bdm.isShowAnchorArea);
                bdm.setCurPageIndex(position);
                if(TextUtils.isEmpty(pageTotalStr))
                    pageTotalStr = "%d/"+bdm.getBook().lastEntry().getValue().page_num;
                if(pageTv.getVisibility()==View.GONE)
                    pageTv.setVisibility(View.VISIBLE);
                pageTv.setText(String.format(pageTotalStr,bdm.getCurPage().page_num));

                // Replays the progress event that caused this page turn. anchorImageView now
                // points to the new page, so the highlight lands there.
                if(pendingAudioProgress != null){
                    disposePageUpdate(pendingAudioProgress);
                    pendingAudioProgress = null;
                }
                // In any A/B mode the draw listener is re-registered on the newly current page, so
                // A/B tags appear on it.
                if((bdm.readMode.equals(ReadMode.AB_REPEAT)||bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_A)||bdm.readMode.equals(ReadMode.AB_REPEAT_CHOOSE_B))&&anchorImageView!=null){
                    anchorImageView.setOnDrawAnchorListener(BookActivity.this,true);
                }
            }
        }
    }

    /**
     * The five-argument startScroll ignores the requested duration and always uses 500 ms. The
     * four-argument form keeps Scroller's default.
     */
    public class FixedSpeedScroller extends Scroller {
        FixedSpeedScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, 500);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            super.startScroll(startX, startY, dx, dy);
        }
    }

    /**
     * A null event, or one without isUpdateParaByStart, clears the highlight and hides the
     * subtitle. An event flagged isUpdatePage has the flag cleared, is stored as pending and
     * animates to its page. When setPrimaryItem replays it, it takes the highlight branch.
     */
    void disposePageUpdate(AudioProgress audioProgress) {
        if (audioProgress !=null && audioProgress.isUpdateParaByStart ) {
            if(audioProgress.isUpdatePage){
                audioProgress.isUpdatePage = false;
                pendingAudioProgress = audioProgress;
                vp_content.setCurrentItem(audioProgress.updatePageIndex,true);
            }else {
                if (anchorImageView != null && audioProgress.anchor != null) {
                    anchorImageView.setCurrentClickAnchor(audioProgress.anchor);
                }
                // Subtitle visibility changes only when translation is on. An empty Chinese
                // subtitle hides the view instead of showing blank text.
                if (isShowTranslate) {
                    if (!TextUtils.isEmpty(audioProgress.subtitle_cn)) {
                        if(chineseTv.getVisibility()==View.GONE)
                            chineseTv.setVisibility(View.VISIBLE);
                        chineseTv.setText(audioProgress.subtitle_cn);
                    } else {
                        if(chineseTv.getVisibility()==View.VISIBLE)
                            chineseTv.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (anchorImageView != null)
                anchorImageView.cleanCurrentClickAnchor();
            if (isShowTranslate&&chineseTv.getVisibility()==View.VISIBLE) {
                chineseTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Picks the on or off icon by the ImageView id, and ids outside the four cases keep their
     * icon. The tag stores the on/off state as a Boolean, which the settings confirm handler reads
     * for the single-repeat button.
     */
    public void disposeBtn(boolean isOpen, ImageView imageView, TextView textView) {
        switch (imageView.getId()) {
            case R.id.iv_lian_du:
                if (isOpen)
                    imageView.setImageResource(R.drawable.book_lian_du);
                else
                    imageView.setImageResource(R.drawable.book_lian_du_close);
                break;
            case R.id.iv_single_repeat:
                if (isOpen)
                    imageView.setImageResource(R.drawable.book_single_repeat);
                else
                    imageView.setImageResource(R.drawable.book_single_repeat_close);
                break;
            case R.id.iv_setting:
                if (isOpen)
                    imageView.setImageResource(R.drawable.book_setting);
                else
                    imageView.setImageResource(R.drawable.book_setting_close);
                break;
            case R.id.iv_ab_repeat:
                if (isOpen)
                    imageView.setImageResource(R.drawable.book_ab_repeat);
                else
                    imageView.setImageResource(R.drawable.book_ab_repeat_close);
                break;
        }

        if (isOpen) {
            imageView.setTag(true);
            textView.setTextColor(getResources().getColor(R.color.white));
        } else {
            imageView.setTag(false);
            textView.setTextColor(getResources().getColor(R.color.book_top_btn_close_tv));
        }
    }


    /**
     * The dialog is built on the first call only. Later calls show it again and refresh each
     * control from the current values, and dismissing it switches the settings button off.
     */
    public void bookSetting() {
        if (bookSettingDialog != null) {
            bookSettingDialog.show();
            bookTranslateToggle.setToggle(isShowTranslate);
            anchorAreaToggle.setToggle(bdm.isShowAnchorArea);
            sentencesSpeedPmn.setNum(audioLoader.sentencesReadingSpeed);
            sentencesReadingIntervalTv.setNum(audioLoader.sentencesReadingInterval);
            if (audioLoader.sentencesReadingTimes == -8) {
                sentencesTimesTv.setNumEmpty();
            } else {
                sentencesTimesTv.setNum(audioLoader.sentencesReadingTimes);
            }
        } else {
            bookSettingDialog = new AlertDialog.Builder(this).create();
            bookSettingDialog.show();
            bookSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    disposeBtn(false, settingImg, settingTv);
                }
            });
            // The window is sized and given its content after show(), so the dialog spans the full
            // width and wraps its content height.
            Window window = bookSettingDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setContentView(R.layout.book_setting_view);

            bookTranslateToggle = (ToggleButton) window.findViewById(R.id.toggle_book_translate);
            bookTranslateToggle.setToggle(isShowTranslate);
            bookTranslateToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(ToggleButton toggleButton, boolean on) {
                    isShowTranslate = on;
                    if (!isShowTranslate) {
                        chineseTv.setVisibility(View.GONE);
                    }
                    SPUtil.put("book_is_how_translate", isShowTranslate);
                }
            });
            anchorAreaToggle = (ToggleButton) window.findViewById(R.id.toggle_anchor_area);
            anchorAreaToggle.setToggle(bdm.isShowAnchorArea);
            anchorAreaToggle.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                @Override
                public void onToggle(ToggleButton toggleButton, boolean on) {
                    bdm.isShowAnchorArea = on;
                    // Applies only to the current page view. Other pages pick the setting up in
                    // instantiateItem or setPrimaryItem.
                    anchorImageView.setIsShowAnchor(bdm.isShowAnchorArea);
                    SPUtil.put("book_is_how_anchor_area", bdm.isShowAnchorArea);
                }
            });
            sentencesSpeedPmn = (PlusMinusNumFloat) window.findViewById(R.id.pmn_sentences_speed);
            sentencesSpeedPmn.setNum(audioLoader.sentencesReadingSpeed);

            sentencesReadingIntervalTv = (PlusMinusNum) window.findViewById(R.id.pmn_sentences_interval);
            sentencesReadingIntervalTv.setNum(audioLoader.sentencesReadingInterval);
            // The interval is limited to 0–60 and the repeat count to 1–9. While single repeat is
            // on, the count field is shown empty.
            sentencesReadingIntervalTv.isDefaultNumValu = false;
            sentencesReadingIntervalTv.minimumNumValue = 0;
            sentencesReadingIntervalTv.maximumNumValue = 60;

            sentencesTimesTv = (PlusMinusNum) window.findViewById(R.id.pmn_sentences_times);
            if (audioLoader.sentencesReadingTimes == -8) {
                sentencesTimesTv.setNumEmpty();
            } else {
                sentencesTimesTv.setNum(audioLoader.sentencesReadingTimes);
            }
            sentencesTimesTv.isDefaultNumValu = false;
            sentencesTimesTv.minimumNumValue = 1;
            sentencesTimesTv.maximumNumValue = 9;
            window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookSettingDialog.dismiss();
                }
            });
            window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Playback speed is applied but not saved here, while the interval is saved.
                    // The repeat count is taken and saved only if it is at least 1 and differs
                    // from the current value, so a value below 1 leaves the count as it was.
                    audioLoader.setPlaybackSpeed(sentencesSpeedPmn.getNum());
                    audioLoader.sentencesReadingInterval = sentencesReadingIntervalTv.getNum();
                    SPUtil.put("BOOK_SENTENCES_READING_INTERVAL", audioLoader.sentencesReadingInterval);
                    int num = sentencesTimesTv.getNum();
                    if (num >= 1 && num != audioLoader.sentencesReadingTimes) {
                        audioLoader.sentencesReadingTimes = num;
                        SPUtil.put("book_sentences_reading_times", num);
                    }
                    // When a new count has replaced the single-repeat marker but the button is
                    // still tagged on, the button is switched off to match.
                    if (audioLoader.sentencesReadingTimes != -8 && singleRepeatImg.getTag() != null && (boolean) singleRepeatImg.getTag()) {
                        ToastUtils.showShortToast("已关闭单句复读");
                        disposeBtn(false, singleRepeatImg, singleRepeatTv);
                    }
                    bookSettingDialog.dismiss();
                }
            });
        }

    }

    /**
     * Tries the memory cache first. Otherwise it decodes the page image on a computation thread as
     * RGB_565 (2 bytes per pixel) and sets it on the main thread, and missing bytes set a null
     * bitmap.
     */
    private void displayImage(final String id, final AnchorImageView imageView){
        imageView.setTag(id);
        Bitmap bitmap = bdm.getBitmapFromMemCache(id);
        if (bitmap != null) {
            imageView.setIsShowAnchor(bdm.isShowAnchorArea);
            imageView.setImageBitmap(bitmap);
        }else {
            Observable.create(new Observable.OnSubscribe<Bitmap>() {
                @Override
                public void call(Subscriber<? super Bitmap> subscriber) {
                    byte[] imgByte = BookDaoManager.i(bdm.dbName).getImgByte(id);
                    if(imgByte != null) {
                        BitmapFactory.Options op = new BitmapFactory.Options();
                        op.inPreferredConfig = Bitmap.Config.RGB_565;
                        subscriber.onNext(BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length, op));
                    }else {
                        subscriber.onNext(null);
                    }
                }
            }).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            // The view may have been recycled for another page while decoding. For
                            // example, if a view rebound to page "12" receives page "5"'s bitmap,
                            // the tag mismatch discards it.
                            if (!id.equals(imageView.getTag())) {
                                return;
                            }
                            imageView.setIsShowAnchor(bdm.isShowAnchorArea);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
        }
    }

}
