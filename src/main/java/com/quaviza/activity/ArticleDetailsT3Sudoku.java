/*
 * Runs a listening game in which sentence start times and English and Chinese texts arrive either
 * in the launching intent or from an article load that the handler receives. setupData maps each
 * start time to the next one, drops sentences of four or fewer tokens and wires the views. After
 * the intro animation and guide, startGame builds one index box per sentence and clicks the first.
 * Each box click runs showWords, which blanks words by level and fills the grid through pickWords
 * and refreshGrid, and then plays that sentence's audio span. Grid taps fill the blanks left to
 * right, and finishing the last sentence makes submitResult score and upload the round.
 */
package com.quaviza.activity;

import androidx.appcompat.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.adapter.ArticleT34Adapter;
import com.quaviza.constant.Constant;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Channel;
import com.quaviza.entity.Content;
import com.quaviza.entity.IntentDatatShip;
import com.quaviza.manager.ArticleManager;
import com.quaviza.manager.DialogManager;
import com.quaviza.manager.GuideManager;
import com.quaviza.manager.ShareManager;
import com.quaviza.utils.AnimationUtilsJK;
import com.quaviza.utils.AnimationUtilsJK.OnAnimationListener;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.HttpRequestUtil;
import com.quaviza.utils.HttpRequestUtil.HttpReqCallback;
import com.quaviza.utils.ImageUtil;
import com.quaviza.utils.LogUtil;
import com.quaviza.utils.RandomUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.TimeUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.widget.SudokutWordPop;
import com.quaviza.widget.TextGroupView;
import com.velviria.R;
import com.media.voice.ServiceManager;
import com.umeng.socialize.media.UMImage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class ArticleDetailsT3Sudoku extends BaseActivity implements OnClickListener, Constant {
    /**
     * 全局变量和常量定义
     **/
    int rightCount;//正确次数
    int wrongCount;//错误次数
    /**
     * Counts every correct fill, including fills after a wrong tap and fills on revisited
     * sentences, whereas rightCount only grows on first-try fills of the furthest sentence
     * reached; submitResult divides this by blankCount.
     */
    int correctCount;//填对的单词数
    /**
     * Grows by each sentence's blank total whenever showWords builds it, so showing a sentence
     * again (revisit, level change or replay) adds its blanks a second time.
     */
    int blankCount;//出现的待填空单词数
    int finishedCount;//完成的句子数
    private float accuracy;//正确率
    int score;//得分
    AlertDialog levelDialog;//等级选择对话框
    TextView remindView;//提示及倒计时显示
    /**
     * Index into englishTexts, chineseTexts and sectionStarts, which stay aligned after
     * removeShortSentences; the index click listener sets it from the tapped box's tag.
     */
    int currentIndex = 0;//当前句号
    /**
     * Set when two ACTION_DOWN events come less than 300 ms apart, and cleared when onTouchEvent
     * uses it to toggle the Chinese line.
     */
    boolean quickTap;//快速点击
    boolean showChinese = true;//是否显示中文
    private float touchDownX;//Touch事件手指按下的X坐标
    private float touchDownY;//Touch事件手指按下的Y坐标
    private long lastTouchTime;//上次Touch事件发生时间
    Vibrator vibrator;//振动器

    /**
     * 数据缓存
     **/
    String articleTitle;//文章标题
    String newsId;//新闻id
    int pendingCount = 0;
    long startTime = 0L;
    long lastTime = 0L;
    /**
     * Start time of each sentence as received, indexed like the unfiltered sentence lists;
     * buildSectionMap reads it before short sentences are removed, and it is not filtered
     * afterwards.
     */
    ArrayList<Integer> startTimes = new ArrayList<>();//句子开始时间
    /**
     * Filled by buildSectionMap from the unfiltered list; for example, starts [0, 3200, 7000] give
     * {0→3200, 3200→7000, 7000→7000}. playSentence uses it to find where a section stops.
     */
    Map<Integer, Integer> nextStartTimes = new LinkedHashMap<>();//开始时间 -> 下一句开始时间
    /**
     * Holds the same starts as startTimes at first, but removeShortSentences removes entries here
     * in step with the text lists, so playSentence can index it by sentence position.
     */
    ArrayList<Integer> sectionStarts = new ArrayList<>();//按顺序的开始时间
    public List<String> chineseTexts = new ArrayList<>();//中文句子
    public List<String> englishTexts = new ArrayList<>();//英文句子
    float playbackSpeed = 1;//播放速度
    ArticleDetailsT34 article = new ArticleDetailsT34();
    private ArticleT34Adapter sentenceAdapter = null;
    /**
     * Views
     **/
    RelativeLayout gameLayout;
    RelativeLayout scoreLayout;
    LinearLayout indexColumnContainer;
    LinearLayout indexBoxLayout;//索引栏
    LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);//方格布局参数
    /**
     * Indices into sentenceWords of the blanks still to fill, in sentence order; the grid click
     * handler compares against element 0, so blanks are filled from left to right.
     */
    ArrayList<Integer> pendingPositions = new ArrayList<>();//待填空单词的下标
    TextGroupView wordGroupView;
    private HorizontalScrollView indexScrollView;//索引容器
    private String[] sentenceWords;//空格分开的单词
    TextView[] indexBoxes;//索引格
    OnClickListener indexClickListener;//索引格点击监听器
    TextView selectedIndexBox;//当前索引格
    GridView sudokuGrid;//九宫格
    sudokuAdapter gridAdapter;//九宫格适配器
    /**
     * Grid position of the last wrong tap, or null. While it is set, the next correct fill gets
     * the after-error colour and adds nothing to rightCount, and the next click restores that
     * cell's background.
     */
    Integer selectedCell;//当前选中的九宫格下标
    TextView indexShowView;//索引显示
    SudokutWordPop wordPopup;//单词弹窗
    /*播放器相关*/
    private Timer playTimer;
    private TimerTask playTimerTask;
    ServiceManager serviceManager = BaseApplication.getInstance().serviceManager;//播放控制器
    TextView chineseView;
    TextView speedView;
    private ImageView playButton;
    private ProgressBar playCacheProgress;
    private ImageView playModeButton;//播放模式按钮
    private ImageView levelButton;
    SlidingDrawer sentencesDrawer;
    private ListView sentencesListView;
    /*结果得分相关的*/
    private TextView scoreView;//得分
    private TextView titleView;//标题
    TimeUtils.Timer gameTimer;//游戏计时
    private TextView clearingView;//完成句数
    private TextView rightNumberView;//正确次数
    private TextView wrongNumberView;//错误次数
    private TextView accuracyView;//准确率
    private TextView timeView;//时间
    TextView resultReturnView;//排名结果
    /*难度选择面板控件*/
    private View levelPanel;
    private View levelEasyView;
    private View levelMediumView;
    private View levelHardView;

    /**
     * 配置参数
     **/
    MusicPlayBroadcast playBroadcast;//播放广播接收器
    /*游戏控制参数*/
    private int gridSize = 9;//索引格文字大小
    /**
     * Starts as a dp value; setupData converts it to pixels and builds the square cellParams from
     * it, and toggleIndexColumn uses it to compute the scroll offset.
     */
    private int cellSize = 40;//方格大小40dp
    private final int minWordCount = 4;
    private final int maxWordLength = 45;//英文最大长度
    private final int minWordLength = 4;//英文最小长度
    private final int maxSentenceWords = 14;
    private boolean fromAd;
    /**
     * Words currently in the grid, with an empty string for a cleared cell; it holds at most 4
     * entries on level 2 and at most 9 on the other levels.
     */
    ArrayList<String> easyWords = new ArrayList<>();
    /**
     * Reserve words for levels 1 and 0; each correct fill on those levels moves the first reserve
     * word into the cell just used, until the list runs out.
     */
    ArrayList<String> hiddenWords = new ArrayList<>();
    /**
     * 2 is easy, 1 is medium and 0 is hard, matching the panel and dialog handlers. The value
     * saved by the level dialog's confirm is read here when the activity is created.
     */
    int level = SPUtil.get("sudoku_level", 1);
    boolean singleLoop;//单句循环
    private List<String> wordList = new ArrayList<>();
    /*状态控制参数*/
    int wrongStreak = 0;//连续错误次数
    /**
     * Guards startTimer against scheduling a second task while one is running; stopTimer clears
     * it.
     */
    private boolean timerRunning = false;
    /**
     * Shown and decremented by handler message 0; when it reaches 0 the countdown ends and the
     * game starts.
     */
    int countdown = 3;//倒计时

    /**
     * 工厂方法
     **/
    public static void startWithNewsId(Context context, int newsId, String title) {
        // A missing context or a non-positive id starts nothing.
        if (context == null || newsId <= 0) return;
        Intent intent = new Intent(context, ArticleDetailsT3Sudoku.class);
        // Stored as a String because onCreate reads it back with getString.
        intent.putExtra("newsid", String.valueOf(newsId));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void startWithShipData(Context context, Channel entity, ArrayList<Integer> listShip_I, ArrayList<String> listShip_S_B, ArrayList<String> listShip_S_A, boolean fromAD) {

        Intent intent = new Intent(context, ArticleDetailsT3Sudoku.class);
        IntentDatatShip shipData = new IntentDatatShip();
        // 开始时间 列表
        shipData.listShip_I = listShip_I;
        // 中文 列表
        shipData.listShip_S_B = listShip_S_B;
        // 英文 列表
        shipData.listShip_S_A = listShip_S_A;
        // onCreate reads this back with getParcelableExtra; whether it is present decides if the
        // sentences come from the intent or from an article load.
        intent.putExtra("ids", shipData);
        intent.putExtra("newsid", entity.news_id);
        intent.putExtra("title", entity.title);
        intent.putExtra("isFromAD", fromAD);
        context.startActivity(intent);
    }

    public static void startWithShipDataDefault(Context context, Channel entity, ArrayList<Integer> listShip_I, ArrayList<String> listShip_S_B, ArrayList<String> listShip_S_A) {
        // Same as startWithShipData with the ad flag off, so onDestroy stops and releases the
        // player.
        startWithShipData(context, entity, listShip_I, listShip_S_B, listShip_S_A, false);
    }

    /**
     * 初始化
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_t3_sudoku);
        // Used for the 30 ms buzz when wrong taps reach the level's threshold.
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        Bundle bundle = this.getIntent().getExtras();
        newsId = bundle.getString("newsid");
        fromAd = getIntent().getBooleanExtra("isFromAD", false);
        articleTitle = bundle.getString("title");
        // Fallback title, which also appears in the share text.
        if (TextUtils.isEmpty(articleTitle)) articleTitle = "逗你玩-示例应用";
        // The adapter keeps this list, to which each completed sentence is added.
        if (article.contents == null) article.contents = new ArrayList<>();
        sentenceAdapter = new ArticleT34Adapter(this, article.contents, "中英");//复用ArticleT34句子表Adapter
        IntentDatatShip sentencesIdsIntent = getIntent().getParcelableExtra("ids");
        // With sentence data in the intent, the game sets up at once. Otherwise the article is
        // loaded and handler message SUCCESS calls setupData.
        if (sentencesIdsIntent != null) {
            // The received lists are kept by reference, so removeShortSentences later removes
            // entries from them directly.
            startTimes = sentencesIdsIntent.listShip_I;
            englishTexts = sentencesIdsIntent.listShip_S_A;
            chineseTexts = sentencesIdsIntent.listShip_S_B;
            setupData();
        } else {
            ArticleManager.initArticleDetails(context, newsId, handler, ArticleDetailsT34.class);
            // The handler's SUCCESS case closes this dialog and then calls setupData.
            showProgressDialog();
        }
    }

    /**
     * 初始化数据
     **/
    final void setupData() {
        try {
            // buildSectionMap reads startTimes.get(i) for each English sentence; if that throws,
            // the trace is printed and setup continues with the entries built so far.
            buildSectionMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after buildSectionMap, so the section map covers every sentence while sectionStarts
        // and the text lists lose the short ones together.
        removeShortSentences();
        initViews();
        // These conversions run after initViews, but the index boxes and word views that use the
        // sizes are built only after the intro animation ends and the guide closes, so those views
        // see pixel values.
        gridSize = DensityUtil.dip2px(context, gridSize);
        cellSize = DensityUtil.dip2px(context, cellSize);
        // Square params of cellSize pixels; buildIndexBoxes and showWords both add their views
        // with this same object.
        cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
    }

    /**
     * Lifecycle
     **/
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume and unregistered in onPause, so play-state broadcasts update
        // the button only while the activity is in front.
        playBroadcast = new MusicPlayBroadcast();
        IntentFilter filter = new IntentFilter("com.quaviza.media.voice.broadcast");
        context.registerReceiver(playBroadcast, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (playBroadcast != null)
            unregisterReceiver(playBroadcast);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lifts the block set in initViews so other screens may play audio again.
        BaseApplication.otherPlayAllowed = true;
        try {
            // State 2 is the state in which the play button pauses (see thing), so playback is
            // paused before the section is reset.
            if (serviceManager.getPlayState() == 2)
                serviceManager.pause();
            serviceManager.playBySection(-1, -1, -1);
            // When the activity was launched from an ad the player is kept alive; otherwise it is
            // stopped and released.
            if (!fromAd)
                serviceManager.stopAndRelease();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生成句子索引
     **/
    public void buildIndexBoxes() {
        // Rebuilt from scratch at each game start and replay, so earlier boxes and their highlight
        // are dropped.
        indexBoxLayout.removeAllViews();
        if (englishTexts == null)
            return;
        final int size = englishTexts.size();
        // One box per remaining sentence, each tagged with its 0-based index; the click listener
        // turns the tag back into the sentence index.
        indexBoxes = new TextView[size];
        for (int index = 0; index < size; index++) {
            indexBoxes[index] = new TextView(this);
            indexBoxes[index].setGravity(Gravity.CENTER);
            indexBoxes[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, gridSize);
            indexBoxes[index].setTextColor(0xFF9A9A9A);
            indexBoxes[index].setText(index + 1 + "");
            indexBoxes[index].setTag(index);
            indexBoxes[index].setBackgroundResource(R.drawable.sudoku_index_box);
            // Each box gets its own listener and the field keeps the last one. They all behave the
            // same, so other handlers use the field to jump to any sentence by clicking the box
            // found by its tag.
            indexBoxes[index].setOnClickListener(indexClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (wordPopup != null) wordPopup.disPop();//如果有单词弹窗则关闭
                    if (v.getTag() == null) return;
                    // The previously selected box is marked finished whether or not all of its
                    // blanks were filled.
                    if (selectedIndexBox != null) {
                        selectedIndexBox.setBackgroundResource(R.drawable.sudoku_index_box_finish);
                        selectedIndexBox.setTextColor(0xFF9A9A9A);
                    }
                    selectedIndexBox = (TextView) v;
                    selectedIndexBox.setBackgroundResource(R.drawable.sudoku_index_box_now);
                    selectedIndexBox.setTextColor(getResources().getColor(R.color.white));

                    int sentIndex = (int) v.getTag();
                    // showWords runs before playback so that the grid and blanks match the
                    // sentence being heard; it also resets pendingPositions.
                    showWords(englishTexts.get(sentIndex));
                    playSentence(sentIndex);
                    // -1 makes updatePlayState rely only on the service's reported state.
                    updatePlayState(-1);
                    currentIndex = sentIndex;
                    // Pre-increment turns the 0-based index into the 1-based label, so tag 2 of 12
                    // sentences shows "3/12"; currentIndex is not affected.
                    indexShowView.setText(++sentIndex + "/" + size);

                    indexShowView.setVisibility(View.VISIBLE);
                    if (showChinese) {
                        //显示中文
                        chineseView.setText(chineseTexts.get(currentIndex));
                        chineseView.setVisibility(View.VISIBLE);
                    } else {
                        chineseView.setVisibility(View.INVISIBLE);
                    }
                    // Opening a sentence hides the index column and clears its selected flag,
                    // which toggleIndexColumn reads as "shown".
                    indexColumnContainer.setVisibility(View.GONE);
                    indexColumnContainer.setSelected(false);
                    // Tracks the furthest sentence reached; correct fills add to rightCount only
                    // while currentIndex equals this value.
                    if (currentIndex >= maxReachedIndex)
                        maxReachedIndex = currentIndex;
                }
            });
            // The same cellParams object is changed for every box to get a 4 dp left margin;
            // showWords adds word views with this object too, so they share the margin.
            cellParams.setMargins(DensityUtil.dpToPx(getResources(), 4), 0, 0, 0);
            indexBoxLayout.addView(indexBoxes[index], cellParams);
        }
        // Clicking the box tagged 0 opens the first sentence, highlights its box and starts its
        // audio.
        if (indexClickListener != null)
            indexClickListener.onClick(indexBoxLayout.findViewWithTag(0));
    }

    /**
     * Set back to 0 only by the score screen's replay handler; it grows as the index listener
     * opens later sentences.
     */
    int maxReachedIndex;//已到达的最大句号

    /**
     * 检测单词是否与已标记的待填单词重复
     **/
    private boolean isFirstOccurrence(int wordIndex) {
        // Compares against blanks already chosen earlier in the sentence, so a repeated word
        // becomes a blank only at its first occurrence; in "the cat saw the dog", the second "the"
        // stays visible once the first is blanked.
        for (Integer pendingIndex : pendingPositions)
            if (sentenceWords[pendingIndex].equals(sentenceWords[wordIndex]))
                return false;
        return true;
    }

    /**
     * 打乱九宫格单词的顺序
     **/
    final void shuffleWords() {
        // Each step swaps the element at i with the one at shuffledOrder[i]. Empty strings for
        // cleared cells move too, so the gaps end up in new positions.
        int[] shuffledOrder = shuffledIndices(easyWords.size());
        for (int i = 0; i < easyWords.size(); i++) {
            String wordA = easyWords.get(i);
            String wordB = easyWords.get(shuffledOrder[i]);
            // Removing and inserting at i and then at shuffledOrder[i] amounts to a swap; when
            // both indices are equal, the same word is put back.
            easyWords.remove(i);
            easyWords.add(i, wordB);
            easyWords.remove(shuffledOrder[i]);
            easyWords.add(shuffledOrder[i], wordA);
        }
    }

    /**
     * 随机排序的下标数组
     *
     * @param count 数组长度
     **/
    public int[] shuffledIndices(int count) {
        // Starting from the identity makes the result a permutation of 0..count-1; a count of 0
        // gives an empty array.
        int[] indices = new int[count];
        for (int i = 0; i < count; i++)
            indices[i] = i;
        Random rand = new Random();
        // Each position is swapped with a random position anywhere in the array, which may be
        // itself.
        for (int i = 0; i < count; ++i) {
            int target = rand.nextInt(count);
            int temp = indices[i];
            indices[i] = indices[target];
            indices[target] = temp;
        }
        return indices;
    }

    /**
     * 刷新九宫格
     **/
    final void refreshGrid() {
        // Listeners are attached only on the first call. Later calls, after a reshuffle or a new
        // sentence, just swap in a new adapter that reads easyWords.
        if (gridAdapter == null) {
            sudokuGrid.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View v, int position, long id) {
                    // The popup is created on first use and shared with the long-click handler on
                    // sentence words.
                    if (wordPopup == null)
                        wordPopup = new SudokutWordPop(ArticleDetailsT3Sudoku.this);
                    TextView s = (TextView) (sudokuGrid.getChildAt(position).findViewById(R.id.sudoku_item));
                    // Non-letters are stripped so the popup gets the bare word; for example,
                    // "don't" becomes "dont".
                    String str = s.getText().toString().replaceAll("[^A-Za-z]", "");
                    wordPopup.showPop(str, s);
                    return false;
                }
            });
            sudokuGrid.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    //取消显示已经选中的单词
                    if (selectedCell != null) {
                        // Clears the highlight of the last wrong tap if that cell still shows a
                        // word; if the cell was emptied, the stale position is dropped.
                        View childAt = sudokuGrid.getChildAt(selectedCell);
                        if (childAt != null) {
                            TextView selectWordView = (TextView) childAt.findViewById(R.id.sudoku_item);
                            if (selectWordView != null && !TextUtils.isEmpty(selectWordView.getText())) {
                                selectWordView.setBackgroundResource(R.drawable.ad_t3_dudoku_item_selector);
                            } else {
                                selectedCell = null;
                            }
                        }
                    }
                    // Taps after all of the sentence's blanks are filled do nothing.
                    if (pendingPositions.size() <= 0) {
                        return;
                    }
                    TextView wordView = (TextView) sudokuGrid.getChildAt(position).findViewById(R.id.sudoku_item);
                    // The word view at the first pending index is the leftmost unfilled blank in
                    // the sentence.
                    TextView gridWordView = (TextView) wordGroupView.getChildAt(pendingPositions.get(0));
                    if (wordView.getText().equals(gridWordView.getText())) {

                        // A correct fill breaks the wrong-tap streak.
                        wrongStreak = 0;
                        correctCount++;
                        // A null selectedCell means there was no wrong tap since the last correct
                        // fill, so this is a first-try fill; it scores only on the furthest
                        // sentence reached.
                        if (selectedCell == null) {
                            //只有第一次到达该句时才加分
                            if (maxReachedIndex == currentIndex) {
                                rightCount++;
                                //加分显示
                                remindView.setText("+1");
                                remindView.setTextColor(0xFF69D133);
                                remindView.setVisibility(View.VISIBLE);
                                AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, remindView, View.GONE);
                            }
                            gridWordView.setTextColor(0xFF076B07);
                        } else {
                            // After a wrong tap the fill still counts in correctCount, but it gets
                            // the after-error colour and clears the marker.
                            selectedCell = null;//完成选择
                            gridWordView.setTextColor(getResources().getColor(R.color.sudoku_item_back_e));
                        }
                        // Moves on to the next blank to the right.
                        pendingPositions.remove(0);//选择完毕就删除
                        // On levels 1 and 0 the used cell takes the next reserve word. That word
                        // is appended to easyWords rather than placed at the cell's index, so the
                        // list order can differ from the screen until the next refreshGrid. With
                        // no reserve left, or on level 2, the cell is blanked instead.
                        if (2 != level && hiddenWords.size() > 0) {
                            wordView.setBackgroundResource(R.drawable.ad_t3_dudoku_item_selector);
                            wordView.setTextColor(getResources().getColor(R.color.white));
                            easyWords.remove(easyWords.indexOf(wordView.getText()));
                            easyWords.add(hiddenWords.get(0));
                            wordView.setText(hiddenWords.get(0));
                            hiddenWords.remove(0);
                            AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, wordView, 0);
                        } else {
                            // The empty string keeps easyWords the same length, so the adapter's
                            // count does not change.
                            easyWords.remove(easyWords.indexOf(wordView.getText()));
                            easyWords.add("");
                            wordView.setBackgroundColor(getResources().getColor(R.color.sudoku_item_back_d));
                            wordView.setTextColor(getResources().getColor(R.color.sudoku_item_back_d));
                            wordView.setText("");
                        }


                        // The last blank of the sentence was just filled.
                        if (pendingPositions.size() == 0) {//当前句子完成
                            finishedCount++;
                            // Finishing the sentence behind the last index box ends the round;
                            // that sentence is not added to article.contents.
                            if (currentIndex == indexBoxes.length - 1) {//最后一句完成
                                if (remindView != null) {
                                    remindView.clearAnimation();
                                    remindView.setVisibility(View.GONE);
                                }
                                submitResult();//提交结果
                            } else if (indexClickListener != null) {
                                if (article.contents == null) {
                                    article.contents = new ArrayList<>();
                                }
                                // Completed sentences go into the list shown in the sentences
                                // drawer.
                                Content content = new Content();
                                content.en = englishTexts.get(currentIndex);
                                content.cn = chineseTexts.get(currentIndex);
                                article.contents.add(content);
                                // Opening the next box sets currentIndex from its tag, builds its
                                // blanks and plays it.
                                indexClickListener.onClick(indexBoxLayout.findViewWithTag(clampIndex(++currentIndex, englishTexts.size())));//开始下一句
                            }
                        }
                    } else if (!TextUtils.isEmpty(wordView.getText())) {//选择了非空的错误单词
                        // Only a non-empty wrong cell counts here; a tap on an empty cell matches
                        // neither branch and is ignored.
                        wrongStreak++;
                        wrongCount++;
                        wordView.setBackgroundColor(getResources().getColor(R.color.sudoku_item_back_e));
                        // Remembered so that the next click restores this cell's background and
                        // the following correct fill is treated as coming after an error.
                        selectedCell = position;
                        // The threshold is level + 1 wrong taps in a row: 3 on easy (2), 2 on
                        // medium (1) and 1 on hard (0), so on hard every wrong tap reshuffles.
                        if (wrongStreak >= level + 1) {//错误超过阈值
                            vibrator.vibrate(30);//振动30ms
                            AnimationUtilsJK.startAnimation(context, R.anim.scale_rotate, sudokuGrid, -1);
                            wrongStreak = 0;
                            // Reshuffling and rebuilding the adapter move the words, empty cells
                            // included, to new positions; the pending blanks in the sentence are
                            // not touched.
                            shuffleWords();
                            refreshGrid();
                        }
                    }
                }
            });
        } else {
            gridAdapter = null;
        }
        // A fresh adapter makes the GridView redraw every cell from easyWords.
        gridAdapter = new sudokuAdapter();//此处刷新适配器
        sudokuGrid.setAdapter(gridAdapter);
    }

    /**
     * 获取等级对应的drawable
     **/
    public int getLevelIcon(int level) {
        // Medium (1) and any value not listed below get the common icon.
        int iconId = R.drawable.level_common;
        switch (level) {
            case 2:
                iconId = R.drawable.level_easy;
                break;
            case 0:
                iconId = R.drawable.level_hard;
                break;
        }
        return iconId;
    }

    /**
     * UI初始化
     **/
    private void initViews() {

        gameLayout = (RelativeLayout) findViewById(R.id.rl_sudoku);
        //句子索引容器
        indexColumnContainer = (LinearLayout) findViewById(R.id.ll_sentence_index_column);
        // Selected marks the column as shown; toggleIndexColumn and the index listener read and
        // flip this flag.
        indexColumnContainer.setSelected(true);
        // Returning true consumes every touch on the column, so swipes over it do not reach
        // onTouchEvent.
        indexColumnContainer.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
        indexShowView = (TextView) findViewById(R.id.index_show);
        indexShowView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                toggleIndexColumn();
            }
        });
        indexBoxLayout = (LinearLayout) findViewById(R.id.ll_indexColumn);
        indexScrollView = (HorizontalScrollView) findViewById(R.id.hsv_indexColumn);
        //控制水平滑动
        indexBoxLayout.setOrientation(LinearLayout.HORIZONTAL);

        wordGroupView = (TextGroupView) findViewById(R.id.tgv_en);
        chineseView = (TextView) findViewById(R.id.tv_cn);
        sudokuGrid = (GridView) findViewById(R.id.gv_sudoku);
        scoreLayout = (RelativeLayout) findViewById(R.id.rl_sudoku_score);

        //播放按钮初始化
        playButton = (ImageView) findViewById(R.id.mp3_paly);
        playCacheProgress = (ProgressBar) findViewById(R.id.play_cache);
        //播放模式按钮初始化
        playModeButton = (ImageView) findViewById(R.id.sentences_play_mode);
        /*设置难度选择图标*/
        levelButton = (ImageView) findViewById(R.id.select_level);
        levelButton.setImageResource(getLevelIcon(level));
        //播放速度按钮初始化
        speedView = (TextView) findViewById(R.id.speed);
        // The label starts from the service's current speed; setSpeedLabel leaves it unchanged if
        // that speed is not one of its eight values.
        setSpeedLabel(speedView, serviceManager.getPlaybackSpeed());
        speedView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cycles by the visible label: 1.0 → 1.2 → 1.4 → 1.6 → 1.8 → 0.4 → 0.6 → 0.8 →
                // 1.0. A label outside this set keeps the previous playbackSpeed.
                String speedText = speedView.getText().toString();
                switch (speedText) {
                    case "1.0x":
                        playbackSpeed = 1.2f;
                        speedView.setText("1.2x");
                        break;
                    case "1.2x":
                        playbackSpeed = 1.4f;
                        speedView.setText("1.4x");
                        break;
                    case "1.4x":
                        playbackSpeed = 1.6f;
                        speedView.setText("1.6x");
                        break;
                    case "1.6x":
                        playbackSpeed = 1.8f;
                        speedView.setText("1.8x");
                        break;
                    case "1.8x":
                        playbackSpeed = 0.4f;
                        speedView.setText("0.4x");
                        break;
                    case "0.4x":
                        playbackSpeed = 0.6f;
                        speedView.setText("0.6x");
                        break;
                    case "0.6x":
                        playbackSpeed = 0.8f;
                        speedView.setText("0.8x");
                        break;
                    case "0.8x":
                        playbackSpeed = 1.0f;
                        speedView.setText("1.0x");
                        break;
                }
                // Applies the new speed and replays the current sentence from its start.
                serviceManager.setPlaybackSpeed(playbackSpeed, true);
                playSentence(currentIndex);
            }
        });
        //设置句表抽屉
        sentencesDrawer = (SlidingDrawer) findViewById(R.id.sd_sentences_more);
        sentencesListView = (ListView) sentencesDrawer.getContent().findViewById(R.id.lv_content);
        sentencesListView.setAdapter(sentenceAdapter);
        // The drawer's title closes it and hides the figure view that thing shows when the drawer
        // opens.
        sentencesDrawer.getContent().findViewById(R.id.tv_content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                sentencesDrawer.animateClose();
                findViewById(R.id.figure).setVisibility(View.GONE);
            }
        });
        // Blocks other playback while the game is open; onDestroy lifts the block.
        BaseApplication.otherPlayAllowed = false;
        /*设置难度选择面板控件*/
        levelPanel = findViewById(R.id.sudoku_level);
        levelEasyView = findViewById(R.id.sudoku_level_easy);
        levelEasyView.setOnClickListener(this);
        levelMediumView = findViewById(R.id.sudoku_level_medium);
        levelMediumView.setOnClickListener(this);
        levelHardView = findViewById(R.id.sudoku_level_difficulty);
        levelHardView.setOnClickListener(this);
        remindView = (TextView) findViewById(R.id.tv_remind);
        // 动画结束后显示未看过的引导,否则直接开始
        AnimationUtilsJK.startAnimationWithListener(context, R.anim.in_translate_top, remindView, 0, new OnAnimationListener() {

            @Override
            public void onEnd(Animation animation) {
                // When firstShowGuide returns false the game starts at once; otherwise the
                // listener passed to it starts the game when it fires.
                if (!DialogManager.firstShowGuide("first_show_guide_sudoku", ArticleDetailsT3Sudoku.this, new OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                remindView.setVisibility(View.GONE);
                                startGame();
                            }
                        }, R.drawable.sudoku_guide_one, R.drawable.sudoku_guide_two,
                        R.drawable.sudoku_guide_three)) {
                    remindView.setVisibility(View.GONE);
                    startGame();
                }
            }

            @Override
            public void onRepeat(Animation animation) {

            }

            @Override
            public void onStart(Animation animation) {

            }
        });
        //计时器初始化
        titleView = (TextView) findViewById(R.id.title);
        // The timer writes elapsed time into the title view, and submitResult copies that text as
        // the final time.
        gameTimer = new TimeUtils().new Timer(titleView);
        scoreView = (TextView) findViewById(R.id.score);
        //结果数据初始化
        clearingView = (TextView) findViewById(R.id.score_clearing);
        rightNumberView = (TextView) findViewById(R.id.score_rightNumber);
        wrongNumberView = (TextView) findViewById(R.id.score_wrongNumber);
        accuracyView = (TextView) findViewById(R.id.score_accuracy);
        timeView = (TextView) findViewById(R.id.score_time);
        resultReturnView = (TextView) findViewById(R.id.result_retrun);
        // Replay zeroes the counters that submitResult uses and starts again from sentence 1 once
        // the score panel has slid out; article.contents keeps the sentences completed earlier.
        findViewById(R.id.score_again).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回游戏准备页
                AnimationUtilsJK.startAnimationWithListener(context, R.anim.out_translate_top, scoreLayout, View.GONE, new OnAnimationListener() {

                    @Override
                    public void onEnd(Animation animation) {
                        //重新开始游戏
                        maxReachedIndex = 0;
                        rightCount = 0;
                        wrongCount = 0;
                        correctCount = 0;
                        blankCount = 0;
                        finishedCount = 0;
                        currentIndex = 0;
                        buildIndexBoxes();
                        gameTimer.startTimer();
                        gameLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onRepeat(Animation animation) {

                    }

                    @Override
                    public void onStart(Animation animation) {

                    }
                });
            }
        });
        findViewById(R.id.score_share).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                //分享结果
                UMImage image = new UMImage(ArticleDetailsT3Sudoku.this, ImageUtil.screenshot(ArticleDetailsT3Sudoku.this));
                // Shares a screenshot of the score screen, with the score in the text.
                ShareManager.share(ArticleDetailsT3Sudoku.this,
                        "我在通过九宫格挑战来训练听力,节目是《" + articleTitle + "》，你也来试试吧，APP下载地址:http://m.example/app.html",
                        "九宫格挑战得分：" + score, image, "http://m.example/app.html", 1);
            }
        });
    }

    /**
     * 检查并开始游戏
     **/
    final void startGame() {
        // Runs after short sentences are removed; if three or fewer remain, the activity shows a
        // tip and closes.
        if (englishTexts.size() <= 3) {
            showTips(R.drawable.tips_cry, "很遗憾,该篇文章太low了!\n还达不到九宫格启动的标准!Sorry!");
            finish();
            return;
        }
        // The level guide is shown once, because the flag is stored as false right after it.
        if (SPUtil.get("first_show_guide_level", true)) {
            GuideManager.showGuide(this, levelButton, "设定九宫格难度等级", R.drawable.guide_show_top_right, 2);
            SPUtil.put("first_show_guide_level", false);
        }
        // The boxes are built and the first sentence opened before the elapsed-time timer starts.
        buildIndexBoxes();
        gameTimer.startTimer();
    }

    /**
     * 九宫格适配器
     **/
    class sudokuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // At most 4 cells on level 2 and 9 on the other levels, counting empty strings for
            // cleared cells.
            return easyWords.size();
        }

        @Override
        public Object getItem(int position) {
            // An out-of-range position yields null after the stack trace is printed.
            String word = null;
            try {
                word = easyWords == null ? null : easyWords.get(position);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return word;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are inflated fresh on every call, so a cell's background and text come only
            // from easyWords.
            View v = LayoutInflater.from(ArticleDetailsT3Sudoku.this).inflate(R.layout.ad_t3_sudoku_item, parent, false);
            TextView t = (TextView) v.findViewById(R.id.sudoku_item);
            String word = easyWords.get(position);
            // An empty entry is a cleared cell, with no text and the empty colour; this is the
            // same look the click handler gives a cell it blanks.
            if (TextUtils.isEmpty(word)) {
                t.setBackgroundColor(getResources().getColor(R.color.sudoku_item_back_d));
            } else {
                t.setText(word);
                t.setBackgroundResource(R.drawable.ad_t3_dudoku_item_selector);
            }
            return v;
        }

    }

    /**
     * 显示并提交结果
     **/
    final void submitResult() {
        //计时器停止
        gameTimer.stop();
        //显示计时结果
        timeView.setText(titleView.getText());
        //正确次数占总次数的比例为准确率
        accuracy = (float) rightCount /
                (rightCount + wrongCount);
        // Accuracy is rightCount / (rightCount + wrongCount); for example, 15 first-try fills and
        // 5 wrong taps give 0.75, shown as "75%". If both counts are 0, the float division yields
        // NaN and the int cast gives 0.
        accuracyView.setText((int) (accuracy * 100) + "%");
        //分数 = 准确率 * 填对比例
        score = (int) (accuracy * 100 * ((float) correctCount / blankCount));
        // score = accuracy × 100 × correctCount / blanks shown, truncated. With accuracy 0.75, 8
        // filled words and 10 blanks, that gives 60. The view's original text, kept in its tag,
        // serves as the format pattern.
        if (scoreView.getTag() == null)
            scoreView.setTag(scoreView.getText().toString());
        // Saving the pattern only while the tag is empty keeps it across replays, since the view's
        // text is replaced by the formatted score.
        scoreView.setText(String.format((String) scoreView.getTag(), score));
        // Below 60 a crying icon is set at its intrinsic size; setCompoundDrawables needs the
        // bounds set first.
        if (score < 60) {
            Drawable cryBitmap = getResources().getDrawable(R.drawable.sudoku_score_cry);
            cryBitmap.setBounds(0, 0, cryBitmap.getMinimumWidth(), cryBitmap.getMinimumHeight());
            scoreView.setCompoundDrawables(cryBitmap, null, null, null);
        }
        rightNumberView.setText(rightCount + "");
        wrongNumberView.setText(wrongCount + "");
        // Completed sentences against all remaining sentences, for example "7/12".
        clearingView.setText(finishedCount + "/" + englishTexts.size());
        //上传结果数据
        String url = String.format("http://api.example/ting/record_save.json?userid=%s&newsid=%s&wrong=%d&right=%d&time=%d&rate=%d&score=%d",
                userId, newsId, wrongCount, rightCount, (int) gameTimer.getEndTimeMillis(), (int) (accuracy * 100), score);
        // The error, timeout and no-network callbacks do nothing, so the rank line stays as it
        // was.
        HttpRequestUtil.HttpsReqGet(context, url, new HttpReqCallback() {

            @Override
            public void error(int statusCode, String arg0) {

            }

            @Override
            public void timeOut(int statusCode, String arg0) {

            }

            @Override
            public void result(int statusCode, String arg0) {
                try {
                    JSONObject jsonObject;
                    jsonObject = new JSONObject(arg0);
                    // A reply without a data object leaves the rank line unchanged.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data == null) return;
                    int num = data.getInt("num");
                    int myRank = data.getInt("myrank");
                    data.getString("defeat");
                    String result;
                    // The defeated count is num − myRank; for example, 50 players and rank 12 give
                    // 38.
                    result = "该篇挑战人数" + num + "人，你的排名是第" + myRank + "名，击败了" + (num - myRank) + "人";
                    // Message 1 makes the handler set resultReturnView on the thread the handler
                    // is bound to.
                    Message message = handler.obtainMessage(1);
                    message.obj = result;
                    handler.sendMessage(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void noNetwork() {

            }
        }, 1);
        //Animations
        gameLayout.setVisibility(View.GONE);
        // The game view is hidden and the score panel slides in; once gameLayout is gone,
        // onKeyDown no longer intercepts back.
        AnimationUtilsJK.startAnimation(context, R.anim.in_translate_top, scoreLayout, 0);
    }

    /**
     * 内部类定义
     **/
    public class DialogClick_sudokuSelectLevelView implements OnClickListener {

        /**
         * Looked up on the first click, because DialogManager creates the dialog after this
         * listener is constructed.
         */
        private TextView hardView;
        private TextView easyView;
        private TextView commonView;
        /**
         * Normal and pressed icons for the three levels; the constructor sets their bounds because
         * setCompoundDrawables draws nothing without them.
         */
        private Drawable easyDrawable = getResources().getDrawable(R.drawable.level_easy);
        private Drawable easyPressedDrawable;
        private Drawable commonDrawable;
        private Drawable commonPressedDrawable;
        private Drawable hardDrawable;
        private Drawable hardPressedDrawable;

        public DialogClick_sudokuSelectLevelView() {
            easyDrawable.setBounds(0, 0, easyDrawable.getMinimumWidth(), easyDrawable.getMinimumHeight());
            easyPressedDrawable = getResources().getDrawable(R.drawable.level_easy_p);
            easyPressedDrawable.setBounds(0, 0, easyPressedDrawable.getMinimumWidth(), easyPressedDrawable.getMinimumHeight());
            commonDrawable = getResources().getDrawable(R.drawable.level_common);
            commonDrawable.setBounds(0, 0, commonDrawable.getMinimumWidth(), commonDrawable.getMinimumHeight());
            commonPressedDrawable = getResources().getDrawable(R.drawable.level_common_p);
            commonPressedDrawable.setBounds(0, 0, commonPressedDrawable.getMinimumWidth(), commonPressedDrawable.getMinimumHeight());
            hardDrawable = getResources().getDrawable(R.drawable.level_hard);
            hardDrawable.setBounds(0, 0, hardDrawable.getMinimumWidth(), hardDrawable.getMinimumHeight());
            hardPressedDrawable = getResources().getDrawable(R.drawable.level_hard_p);
            hardPressedDrawable.setBounds(0, 0, hardPressedDrawable.getMinimumWidth(), hardPressedDrawable.getMinimumHeight());
        }

        @Override
        public void onClick(View v) {
            // hardView doubles as the marker that the lookup has been done.
            if (levelDialog != null && hardView == null) {
                hardView = (TextView) levelDialog.getWindow().findViewById(R.id.level_hard);
                easyView = (TextView) levelDialog.getWindow().findViewById(R.id.level_easy);
                commonView = (TextView) levelDialog.getWindow().findViewById(R.id.level_common);
            }
            switch (v.getId()) {
                case R.id.level_common:
                    easyView.setCompoundDrawables(easyDrawable, null, null, null);
                    commonView.setCompoundDrawables(commonPressedDrawable, null, null, null);
                    hardView.setCompoundDrawables(hardDrawable, null, null, null);
                    // Tapping a level sets the field at once, so the next sentence opened uses it
                    // even before confirm; confirm reopens the current sentence and saves the
                    // choice.
                    level = 1;
                    levelButton.setImageResource(R.drawable.level_common);
                    break;
                case R.id.level_easy:
                    easyView.setCompoundDrawables(easyPressedDrawable, null, null, null);
                    commonView.setCompoundDrawables(commonDrawable, null, null, null);
                    hardView.setCompoundDrawables(hardDrawable, null, null, null);
                    level = 2;
                    levelButton.setImageResource(R.drawable.level_easy);
                    break;
                case R.id.level_hard:
                    easyView.setCompoundDrawables(easyDrawable, null, null, null);
                    commonView.setCompoundDrawables(commonDrawable, null, null, null);
                    hardView.setCompoundDrawables(hardPressedDrawable, null, null, null);
                    level = 0;
                    levelButton.setImageResource(R.drawable.level_hard);
                    break;
                case R.id.confirm:
                    if (levelDialog != null)
                        levelDialog.dismiss();
                    // Message 2 reopens the current sentence so that its blanks and grid are
                    // rebuilt at the new level.
                    handler.sendEmptyMessage(2);
                    // Saved under the key that the level field reads when the activity is created.
                    SPUtil.put("sudoku_level", level);
                    break;
            }
        }
    }

    /**
     * 播放广播接收器
     **/
    private class MusicPlayBroadcast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent inIntent) {
            // Maps the service's reported play state to the button, the spinner and error tips.
            String action = inIntent.getAction();
            if (action.equals("com.quaviza.media.voice.broadcast")) {
                // Yields -1 when the extra is absent, and no case handles that value.
                int state = inIntent.getIntExtra("PLAY_STATE_NAME", -1);
                switch (state) {

                    // These are the two states that updatePlayState draws as button icons, so it
                    // is left to read the service's state.
                    case 2:
                    case 3:
                        updatePlayState(-1);
                        break;
                    case 1:
                        ToastUtils.showShortToast("Loading...");
                        break;
                    // States 0 and -2 show an error tip and leave the button in its state-3 look.
                    case 0:
                        showTips(R.drawable.tips_cry, "音频出了点小问题\n请重试");
                        updatePlayState(3);
                        break;
                    case -2:
                        showTips(R.drawable.tips_cry, "当前网络不给力啊\n小可播放不了\n请检查您的网络");
                        updatePlayState(3);
                        break;
                    // State 6 shows the state-3 look without a tip.
                    case 6:
                        updatePlayState(3);
                        break;
                }

            }

        }

    }

    /**
     * 切换索引栏的显示
     **/
    final void toggleIndexColumn() {
        // Resetting to 0 first makes the following scrollBy absolute. One step is a cell plus its
        // 4 dp margin, and box currentIndex lands 2.5 steps from the left; with 40 dp cells, index
        // 6 scrolls by 3.5 × 44 dp = 154 dp, while indices below 3 give a negative offset that the
        // scroll view clamps.
        indexScrollView.scrollTo(0, 0);
        //滚动使当前句号的索引格出现在显示区域
        indexScrollView.scrollBy((int) ((currentIndex - 2.5) * (cellSize + DensityUtil.dpToPx(getResources(), 4))), 0);
        // Selected means shown, so the column is hidden with the push-up animation; otherwise it
        // is shown with the push-down one.
        if (indexColumnContainer.isSelected()) {
            AnimationUtilsJK.startAnimation(this, R.anim.push_up_out, indexColumnContainer, View.GONE);
            indexColumnContainer.setSelected(false);
        } else {
            AnimationUtilsJK.startAnimation(this, R.anim.push_down_in, indexColumnContainer, View.VISIBLE);
            indexColumnContainer.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Registered on the three panel views; whichever one is tapped, the panel hides and
        // startGame runs.
        switch (v.getId()) {
            case R.id.sudoku_level_easy:
                level = 2;
                break;
            case R.id.sudoku_level_medium:
                level = 1;
                break;
            case R.id.sudoku_level_difficulty:
                level = 0;
                break;
        }
        levelPanel.setVisibility(View.GONE);
        startGame();
    }

    /**
     * 按钮点击处理
     **/
    public void thing(View view) {
        switch (view.getId()) {
            case R.id.sentences_play_mode:
                // Turning the loop off switches the service out of section mode and pauses.
                // Turning it on replays the current sentence, which playSentence then requests
                // with loop mode 0.
                if (singleLoop) {
                    singleLoop = false;
                    serviceManager.playBySection(-2, -2, 1);
                    serviceManager.pause();
                    playModeButton.setImageResource(R.drawable.play_mode_infinity_cycle);
                    showTips(R.drawable.play_mode_infinity_cycle, "单句循环已关闭");
                    break;
                }
                singleLoop = true;
                playSentence(currentIndex);
                playModeButton.setImageResource(R.drawable.play_mode_infinity_cycle_p);
                showTips(R.drawable.play_mode_infinity_cycle_p, "单句循环已开启");
                break;
            case R.id.iv_HSVLeft:
                indexScrollView.arrowScroll(View.FOCUS_LEFT);
                break;
            case R.id.iv_HSVRight:
                indexScrollView.arrowScroll(View.FOCUS_RIGHT);
                break;
            case R.id.mp3_paly:
                // In play state 2 this button pauses; in any other state it replays the current
                // sentence from its start.
                if (serviceManager.getPlayState() == 2) {
                    serviceManager.pause();
                    break;
                }
                playSentence(currentIndex);
                break;
            case R.id.sentences_more:
                // The drawer opens only after some sentence has been completed, since the grid
                // handler adds each finished sentence other than the last to article.contents.
                if (article.contents != null && article.contents.size() > 0) {
                    findViewById(R.id.figure).setVisibility(View.VISIBLE);
                    sentencesDrawer.animateOpen();
                    sentenceAdapter.notifyDataSetChanged();
                    break;
                }
                showTipsDefault("您当前没有,已完成的句子");
                break;
            case R.id.select_level:
                // A new click handler is made on each tap, and the returned dialog is kept so the
                // handler can find its option views.
                levelDialog = DialogManager.sudokuSelectLevelView(this, levelDialog, level, new DialogClick_sudokuSelectLevelView());
                break;
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.figure:
                findViewById(R.id.figure).setVisibility(View.GONE);
                sentencesDrawer.animateClose();
                break;
        }
    }

    /**
     * 倒计时任务
     **/
    class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask runs on the timer's thread, so it posts message 0 to the handler, which
            // runs the countdown step on the main thread it was created on.
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * 控制播放状态
     **/
    final void updatePlayState(int playState) {
        // -1 means that only the service's state is used. The first block sets visibility (2 or 3
        // show the button, 1 or service state 21 show the spinner). The second block picks the
        // icon and checks state 2 before 3, so updatePlayState(3) while the service reports 2
        // still shows the state-2 icon.
        if ((playState == 2 || playState == 3) || (serviceManager.getPlayState() == 2 || serviceManager.getPlayState() == 3)) {
            playCacheProgress.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
        } else if (playState == 1 || serviceManager.getPlayState() == 21) {
            playCacheProgress.setVisibility(View.VISIBLE);
            playButton.setVisibility(View.GONE);
        }
        if ((serviceManager.getPlayState() == 2 || playState == 2)) {
            playCacheProgress.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ad_player_mp3_selector);
            playButton.setSelected(true);
        } else if (serviceManager.getPlayState() == 3 || playState == 3) {
            playCacheProgress.setVisibility(View.GONE);
            playButton.setVisibility(View.VISIBLE);
            playButton.setImageResource(R.drawable.ad_player_paruse_selector);
            playButton.setSelected(false);
        }
    }

    /**
     * 将下标限制在 [0, currentSize - 1] 范围内
     **/
    private int clampIndex(int parentIndex, int currentSize) {
        // For example, (12, 12) gives 11 and (-1, 5) gives 0; with currentSize 0, any positive
        // index gives -1.
        return parentIndex <= 0 ? 0 : (parentIndex >= currentSize ? currentSize - 1 : parentIndex);
    }

    /**
     * 判断一个单词是否只由英文字母和撇号组成
     **/
    private boolean isEnglishWord(String word) {
        if (TextUtils.isEmpty(word)) return false;
        else {
            // Each character other than a letter or apostrophe becomes "@", so "don't" passes and
            // "end." fails, because its period changes the string. Null or empty input is rejected
            // above.
            return word.replaceAll("[^'A-Za-z]", "@").equals(word);
        }
    }

    /**
     * 根据等级从句子单词中选出九宫格单词和备用单词
     **/
    private void pickWords(String[] words) {

        // Both lists are rebuilt for each sentence, and showWords then blanks words according to
        // them.
        easyWords.clear();
        hiddenWords.clear();
        int sourceCount = words.length;
        // Easy level: up to 4 distinct grid words and no reserve.
        if (2 == level) {
            // One shuffled order serves all three passes, so each pass scans the words in the same
            // random order.
            int[] shuffled = shuffledIndices(sourceCount);
            for (int i = 0; i < sourceCount; i++) {
                String candidate = words[(shuffled[i])];
                // The first pass wants letters-and-apostrophe words of 4 to 45 characters. From
                // "We went to the big old market today", only went, market and today qualify, so
                // the second pass adds the first other English word in the shuffled order.
                if (isEnglishWord(candidate) && candidate.length() >= minWordLength && candidate.length() <= maxWordLength && !(easyWords.contains(candidate)))
                    easyWords.add(candidate);
                if (easyWords.size() == 4)
                    return;
            }
            if (easyWords.size() < 4) {
                //放宽长度限制
                for (int i = 0; i < sourceCount; i++) {
                    String candidate = words[(shuffled[i])];
                    if (isEnglishWord(candidate) && !(easyWords.contains(candidate)))
                        easyWords.add(candidate);
                    if (easyWords.size() == 4)
                        return;
                }
            }
            // As a last resort, the first four tokens in shuffled order are taken with no checks,
            // so duplicates or punctuation may appear; a sentence with fewer than four tokens
            // gives fewer cells.
            if (easyWords.size() < 4) {
                //仍然不足4项,则按随机顺序取前四项
                easyWords.clear();
                for (int i = 0; i < sourceCount; i++) {
                    easyWords.add(words[shuffled[i]]);
                    if (easyWords.size() == 4)
                        return;
                }
            }

        } else {
            //九宫格放9个单词,其余放入备用单词
            if (1 == level) {
                // Medium: the first 9 distinct words of 4 to 45 characters, in the sequence's
                // order, fill the grid, and later qualifying words go to the reserve. Unlike easy,
                // there is no letters-only check, and the loop reads wordSort at every index below
                // sourceCount.
                int[] wordSort = RandomUtil.getSequence(sourceCount, 9);
                for (int i = 0; i < sourceCount; i++) {
                    String candidate = words[(wordSort[i])];
                    if (easyWords.size() < 9) {
                        if (candidate.length() >= minWordLength && candidate.length() <= maxWordLength && !(easyWords.contains(candidate)))
                            easyWords.add(candidate);
                    } else if (candidate.length() >= minWordLength && candidate.length() <= maxWordLength && !(hiddenWords.contains(candidate)))
                        hiddenWords.add(candidate);

                }
                // With fewer than 4 grid words the scan repeats without the length limit, topping
                // the grid up to 9 and adding further distinct words to the reserve.
                if (easyWords.size() < 4) {
                    //放宽长度限制
                    for (int i = 0; i < sourceCount; i++) {
                        String candidate = words[(wordSort[i])];
                        if (easyWords.size() < 9) {
                            if (!(easyWords.contains(candidate)))
                                easyWords.add(candidate);
                        } else {
                            if (!(hiddenWords.contains(candidate))) {
                                hiddenWords.add(candidate);
                            }
                        }
                    }
                }
            } else if (level == 0) {
                // Hard: the first 9 tokens in the sequence's order fill the grid and every other
                // token goes to the reserve, with no filtering or de-duplication; this matches
                // showWords blanking every word on this level.
                int[] wordSort = RandomUtil.getSequence(sourceCount, 9);
                for (int i = 0; i < sourceCount; i++) {
                    String candidate = words[(wordSort[i])];
                    if (easyWords.size() < 9) {
                        easyWords.add(candidate);
                    } else {
                        hiddenWords.add(candidate);
                    }
                }
            }
        }
    }

    /**
     * 显示句子中的英文单词
     **/
    private void showWords(String sentence) {
        // Called from the index listener once initViews has found the views.
        if (wordGroupView == null) return;
        wordGroupView.removeAllViews();
        pendingPositions.clear();
        // Splitting on runs of spaces leaves an empty first token when the sentence starts with a
        // space; the loop below drops such tokens before words are picked.
        this.sentenceWords = sentence.split(" +");
        wordList.clear();
        for (int i = 0; i < sentenceWords.length; i++) {
            if (!(TextUtils.isEmpty(sentenceWords[i].replaceAll(" +", ""))))
                wordList.add(sentenceWords[i]);
        }
        sentenceWords = wordList.toArray(new String[wordList.size()]);
        // pickWords must run before the loop below, which tests each word against easyWords and
        // hiddenWords.
        pickWords(sentenceWords);
        int count = sentenceWords.length;
        for (int i = 0; i < count; i++) {
            TextView view = new TextView(this);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(20f);
            view.setText(sentenceWords[i]);
            // The tag is the word's index, matching the values stored in pendingPositions.
            view.setTag(i);
            if (level == 2) {
                // Easy: a word is blanked only if it is in the grid and not already blanked
                // earlier, which gives at most 4 blanks.
                if (easyWords.contains(sentenceWords[i]) && isFirstOccurrence(i)) {
                    view.setTextColor(getResources().getColor(R.color.sudoku_item_back_d));
                    view.setBackgroundResource(R.drawable.sudoku_en_underline);
                    pendingPositions.add(i);
                } else {
                    view.setTextColor(getResources().getColor(R.color.black));
                }
            } else if (level == 1) {
                // Medium: words in the grid or the reserve are blanked, so blanks can outnumber
                // the 9 cells; reserve words enter the grid as cells are used.
                if ((easyWords.contains(sentenceWords[i]) && isFirstOccurrence(i)) || (hiddenWords.contains(sentenceWords[i]) && isFirstOccurrence(i))) {
                    view.setTextColor(getResources().getColor(R.color.sudoku_item_back_d));
                    view.setBackgroundResource(R.drawable.sudoku_en_underline);
                    pendingPositions.add(i);
                } else {
                    view.setTextColor(getResources().getColor(R.color.black));
                }
            } else if (level == 0) {
                // Hard: every word is a blank, and the blanks are filled left to right from the
                // grid and the reserve.
                view.setTextColor(getResources().getColor(R.color.sudoku_item_back_d));
                view.setBackgroundResource(R.drawable.sudoku_en_underline);
                pendingPositions.add(i);
            }
            // 长按显示单词意思弹窗
            view.setOnLongClickListener(new OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    if (wordPopup == null)
                        wordPopup = new SudokutWordPop(ArticleDetailsT3Sudoku.this);
                    TextView tv = (TextView) v;
                    // Only letters are passed to the popup, as in the grid's long-click handler.
                    String word = tv.getText().toString().replaceAll("[^A-Za-z]", "");
                    wordPopup.showPop(word, v);
                    return false;
                }
            });
            // Added with the shared square cellParams.
            wordGroupView.addView(view, cellParams);
        }
        // Accumulates, so the score is measured against all blanks shown during the round.
        blankCount += pendingPositions.size();
        // Rebuilds the grid from the easyWords just chosen.
        refreshGrid();
    }

    /**
     * 设置速度标签
     **/
    public static void setSpeedLabel(TextView speed, float playbackSpeed) {
        if (speed != null) {
            // Uses exact float comparisons; a speed not in this set leaves the label as it was.
            if (playbackSpeed == 1.0f)
                speed.setText("1.0x");
            else if (playbackSpeed == 1.2f)
                speed.setText("1.2x");
            else if (playbackSpeed == 1.4f)
                speed.setText("1.4x");
            else if (playbackSpeed == 1.6f)
                speed.setText("1.6x");
            else if (playbackSpeed == 1.8f)
                speed.setText("1.8x");
            else if (playbackSpeed == 0.6f)
                speed.setText("0.6x");
            else if (playbackSpeed == 0.4f)
                speed.setText("0.4x");
            else if (playbackSpeed == 0.8f)
                speed.setText("0.8x");
        }
    }

    /**
     * 单句播放控制
     **/
    final void playSentence(int index) {
        // The spinner stays until a play-state broadcast makes updatePlayState swap the button
        // back.
        playButton.setVisibility(View.GONE);
        playCacheProgress.setVisibility(View.VISIBLE);
        int start;
        int stop;
        // The index is clamped to sectionStarts, which removeShortSentences keeps aligned with the
        // sentence lists.
        if (index < 0)
            index = 0;
        if (index > sectionStarts.size() - 1)
            index = sectionStarts.size() - 1;
        start = sectionStarts.get(index);
        // The last remaining sentence plays to the end of the audio. Others stop at the next start
        // in the unfiltered list; for starts [0, 3200, 7000], index 1 plays from 3200 to 7000.
        if (index == englishTexts.size() - 1)
            stop = serviceManager.duration();
        else
            stop = nextStartTimes.get(start);
        // Loop mode is 0 while the single-sentence loop is on and 1 otherwise.
        serviceManager.playBySectionById(newsId, start, stop, singleLoop ? 0 : 1);
    }

    /**
     * 建立每句开始时间到下一句开始时间的映射
     **/
    private void buildSectionMap() {
        // Iterates by the size of englishTexts; if startTimes is shorter, get throws and setupData
        // catches it.
        for (int i = 0; i < englishTexts.size(); i++) {
            // The last start maps to itself because clampIndex caps i + 1 at the last index. A
            // duplicate start time overwrites the earlier mapping.
            nextStartTimes.put(startTimes.get(i), startTimes.get(clampIndex(i + 1, startTimes.size())));
            sectionStarts.add(startTimes.get(i));
        }
    }

    /**
     * 过滤掉单词数不超过4的句子
     **/
    private void removeShortSentences() {
        for (int i = 0; i < englishTexts.size(); i++) {
            String sentence = englishTexts.get(i);
            String words[] = sentence.split(" +");
            if (words.length <= 4) {
                englishTexts.remove(i);
                chineseTexts.remove(i);
                sectionStarts.remove(i);
                // Stepping back re-checks the sentence that moved into position i.
                i--;
            }
        }
    }

    /**
     * 播放下一个句子
     **/
    private void playNextSentence() {
        // Reached from left swipes in onTouchEvent.
        if (indexClickListener != null) {
            // At the last sentence a tip is shown instead of wrapping around.
            if (currentIndex >= englishTexts.size() - 1) {
                showTips(R.drawable.tips_smile, "亲\n后面么句子啦");
            } else {
                // currentIndex is pre-incremented here, and the listener then sets it again from
                // the box tag.
                indexClickListener.onClick(indexBoxLayout.findViewWithTag(clampIndex(++currentIndex, englishTexts.size())));
            }
        }
    }

    /**
     * 播放上一个句子
     **/
    private void playPreviousSentence() {
        // Reached from right swipes; at the first sentence a tip is shown instead of wrapping
        // around.
        if (indexClickListener != null) {
            if (currentIndex <= 0) {
                showTips(R.drawable.tips_smile, "亲\n前面么句子啦");
            } else {
                indexClickListener.onClick(indexBoxLayout.findViewWithTag(clampIndex(--currentIndex, englishTexts.size())));
            }
        }
    }

    /**
     * 启动倒计时
     **/
    public void startTimer(long delay, long period) {
        // Schedules MyTimerTask with the given delay and period; a second call while it is running
        // is ignored.
        if (!timerRunning) {
            if (playTimer == null) {
                playTimer = new Timer();
            }

            playTimerTask = new MyTimerTask();
            playTimer.schedule(playTimerTask, delay, period);
            timerRunning = true;
        }
    }

    /**
     * 停止倒计时
     **/
    public void stopTimer() {
        if (timerRunning) {
            timerRunning = false;
            if (playTimerTask != null) {
                playTimerTask.cancel();
                playTimerTask = null;
                // Dropping the Timer reference makes the next startTimer create a new Timer.
                playTimer = null;
            }
        }
    }

    /**
     * Touch事件
     **/
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = event.getX();
                touchDownY = event.getY();
                // Two downs less than 300 ms apart arm quickTap, and a short tap on a later up
                // then toggles the Chinese line.
                if (System.currentTimeMillis() - this.lastTouchTime < 300)
                    quickTap = true;
                lastTouchTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                // If the recorded start X is below 1 px, the first move point becomes the start.
                if (touchDownX < 1) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
                // 获取抬起手势的坐标
                float x = event.getX();
                float y = event.getY();
                // Checked in order. Vertical swipes of more than 65 px with under 300 px of
                // sideways drift toggle the index column in either direction; a down at (200, 800)
                // and an up at (180, 700) qualify. Horizontal swipes of more than 100 px then move
                // to the next sentence (left) or the previous one (right).
                if (touchDownY - y > 65 && Math.abs(x - touchDownX) < 300) {
                    LogUtil.e("++++++++" + (x - touchDownX) + "++++++++向上");
                    toggleIndexColumn();
                } else if (y - touchDownY > 65 && Math.abs(x - touchDownX) < 300) {
                    LogUtil.e("++++++++" + (x - touchDownX) + "++++++++向下");
                    toggleIndexColumn();
                } else if (touchDownX - x > 100 && Math.abs(y - touchDownY) < 300) {
                    LogUtil.e("++++++++" + (x - touchDownX) + "++++++++向左");
                    playNextSentence();
                } else if (x - touchDownX > 100 && Math.abs(y - touchDownY) < 300) {
                    LogUtil.e("++++++++" + (x - touchDownX) + "++++++++向右");
                    playPreviousSentence();
                } else if (Math.abs(x - touchDownX) < 60 && Math.abs(y - touchDownY) < 60 && quickTap) {
                    quickTap = false;
                    if (showChinese) {
                        chineseView.setVisibility(View.GONE);
                        showChinese = false;
                    } else {
                        chineseView.setText(chineseTexts.get(currentIndex));
                        chineseView.setVisibility(View.VISIBLE);
                        showChinese = true;
                    }
                }
                // Only X is updated here; Y is set again on the next down.
                touchDownX = x;
                break;
        }
        // The base handler's result is returned whichever gesture matched.
        return super.onTouchEvent(event);
    }

    /**
     * Handler
     **/
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //显示倒计时数字
                    remindView.setTextColor(0xFFFF0000);
                    remindView.setTextSize(DensityUtil.dpToPx(context.getResources(), 150));
                    // Post-decrement shows 3, 2 and 1 on successive ticks. After 1 is shown,
                    // countdown is 0, and that tick's animation end stops the timer, shows GO and
                    // starts the game.
                    remindView.setText(countdown-- + "");
                    AnimationUtilsJK.startAnimationWithListener(context, R.anim.small_2_big, remindView, 0, new OnAnimationListener() {

                        @Override
                        public void onEnd(Animation animation) {
                            if (countdown == 0) {
                                stopTimer();
                                remindView.setTextSize(DensityUtil.dpToPx(context.getResources(), 50));
                                remindView.setText("GO");
                                AnimationUtilsJK.startAnimation(context, R.anim.small_2_big, remindView, View.GONE);
                                // Same start as startGame: the boxes are built, the first sentence
                                // is opened and the elapsed timer starts.
                                buildIndexBoxes();
                                gameTimer.startTimer();
                            }
                        }

                        @Override
                        public void onRepeat(Animation animation) {

                        }

                        @Override
                        public void onStart(Animation animation) {

                        }
                    });
                    break;
                case 1:
                    //显示排名结果
                    resultReturnView.setText((String) msg.obj);
                    break;
                // Sent by the level dialog's confirm; reopening the current box rebuilds its
                // blanks at the new level.
                case 2:
                    if (indexClickListener != null)
                        indexClickListener.onClick(indexBoxLayout.findViewWithTag(clampIndex(currentIndex, englishTexts.size())));
                    break;
                // Reply to the article load started in onCreate.
                case ArticleManager.SUCCESS:
                    closeProgressDialog();
                    ArticleDetailsT34 tempArticle = (ArticleDetailsT34) msg.obj;
                    //刷新播放列表
                    ArrayList<Channel> list = new ArrayList<>();
                    // The article's audio becomes the service's single-item play list.
                    Channel channel = new Channel(tempArticle.mp3, newsId, 3);
                    list.add(channel);
                    BaseApplication.getInstance().serviceManager.refreshMusicList(ArticleManager.toMusicList(list));

                    // The field lists are refilled in content order, with each time string
                    // converted by ArticleManager.TimeStr, before setupData builds the game.
                    startTimes.clear();
                    englishTexts.clear();
                    chineseTexts.clear();
                    for (Content c : tempArticle.contents) {
                        startTimes.add(ArticleManager.TimeStr(c.time));
                        englishTexts.add(c.en);
                        chineseTexts.add(c.cn);
                    }
                    setupData();
                    break;
            }
            return true;
        }
    });

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back while the game board is showing asks for confirmation first; on the score screen it
        // behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && gameLayout.getVisibility() == View.VISIBLE) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void confirmExit() {
        // Confirming finishes the activity; cancelling does nothing.
        new com.quaviza.dialog.AlertDialog(this).builder().setMsg("确定退出闯关?\n退出后将不能保存进度").setNegativeButton("取消",
                null).setPositiveButton("确定退出", new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        }).show();
    }
}
