/*
 * Turns an article's sentence list into RecyclerView rows. Sentence rows (view type 0) show the
 * English sentence with word annotations, phrase underlines, a note background and per-subtitle
 * progress coloring, above the Chinese translation. Other view types fall back to
 * BaseContentNotesAdapter. Playback calls setIndexOrNotify, which moves the highlighted row index
 * and the subtitle progress stored on each Content; every bind then reads that index together with
 * currentShowType, the A/B repeat state and the cached colors. Binding runs phrase() to locate
 * phrases before levelControl wraps matched words in LevelSpan. setArticleId, setCatId and
 * setArticleDetailsT34 supply the ids that the current row's note popup and analysis link send.
 */
package com.quaviza.activity.articles.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.AISentenceAnalysisAct;
import com.quaviza.activity.AISentenceAnalysisFollowUpAct;
import com.quaviza.activity.articles.SentenceNoteEditAct;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.dialog.LightSettingDialog;
import com.quaviza.activity.articles.dialog.SentenceNotePopupWindow;
import com.quaviza.activity.articles.dialog.SentenceStickyNotePopupWindow;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.course.periodical.PeriodicalProgramActivity;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractPhraseDialog;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.SentenceManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.SPUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.ToastUtils;
import com.quaviza.utils.Utils;
import com.quaviza.widget.ExtractWordTextView;
import com.quaviza.widget.RoundedBackgroundColorSpan;
import com.velviria.R;
import com.evbedor.lib.entity.PhraseEntity;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements both ExtractWordTextView listeners so each sentence view hands a tapped word or
 * phrase back here, and registers itself as the child click listener in the constructor.
 */
public class T34Adapter extends BaseContentNotesAdapter implements ExtractWordTextView.OnClickWordListener, ExtractWordTextView.OnClickPhraseListener {
    /**
     * nextShowType cycles through these modes in this order. bindContentView compares
     * currentShowType against them, and in one place uses the literal 3 for SHOW_NOT.
     */
    public static final int SHOW_ALL = 0;//显示英文和中文
    public static final int SHOW_EN = 1;//显示英文
    public static final int SHOW_CN = 2;//显示中文
    public static final int SHOW_NOT = 3;//隐藏英文和中文

    /**
     * Starts true and is replaced by the result of the background check in the constructor. While
     * false, the current row gets neither the edit icon nor the analysis link.
     */
    private boolean networkAvailable = true;

    /**
     * Mask paint for the current row in SHOW_NOT mode. Its color also supplies the background
     * value that bindContentView computes for the current row.
     */
    private Paint paintIndex = new Paint();//当前正在阅读的句子的遮罩画笔
    /**
     * Mask paint for all other rows. It keeps Paint's default color until updateColor assigns the
     * theme background color.
     */
    private Paint paint = new Paint();//其他句子的遮罩画笔
    public boolean isNight = false;

    /**
     * 当前页面焦点位置
     */
    private int index = 1;
    /**
     * When true and a sentence has subtitles, progress within the current sentence is shown by
     * coloring the played prefix rather than the whole row. Read from preferences at construction.
     */
    public boolean showWordSubtitles;
    /**
     * Highlight color for the current English sentence, and for the Chinese line in SHOW_CN. Read
     * from preferences and replaced by updateColor and setForegroundColor.
     */
    private int colorCurrentEn;

    public int currentShowType;//当前文章显示模式, 取值见 SHOW_ALL / SHOW_EN / SHOW_CN / SHOW_NOT
    /**
     * The states as selectItem actually advances them: AB_SELECT_A after a reset, AB_SELECT_B once
     * A is picked, AB_RUNNING once B is picked.
     */
    public static final int AB_CLOSE = 0;//关闭AB模式
    public static final int AB_SELECT_A = 1;//选择了A, B等待选择
    public static final int AB_SELECT_B = 2;//选择了A和B,但是没有点开始练习,可调整A,B的位置
    public static final int AB_RUNNING = 3;//用户点了开始练习(关闭列表)

    /**
     * While abStatus is AB_SELECT_A or AB_SELECT_B, word taps are disabled on the current row and
     * every sentence row shows its A/B marker image.
     */
    public int abStatus = AB_CLOSE;
    /**
     * Row positions of the A and B marks, -1 when unset. Once both are set, selectItem keeps
     * selectAPosition below selectBPosition.
     */
    public int selectAPosition = -1;
    public int selectBPosition = -1;

    /**
     * Given by the creator. The value 5 combined with a non-VIP user blocks the note and analysis
     * actions; see noVipAndSkipTypeIs5.
     */
    private final int skip_type;

    /**
     * The network check runs off the main thread and posts a full refresh back to the main looper,
     * so rows bound before it finishes assume the network is available. The initial show mode is
     * copied from the foreground activity when it is a T34Activity or T7Activity; otherwise it
     * stays SHOW_ALL.
     */
    public T34Adapter(Context context, int skip_type) {
        super(context);
        new Thread(() -> {
            networkAvailable = NetworkUtils.isAvailable();
            new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
        }).start();
        this.skip_type = skip_type;
        if (AppManager.getAppManager().currentActivity() instanceof T34Activity) {
            currentShowType = ((T34Activity) AppManager.getAppManager().currentActivity()).currentShowType;
        }
        if (AppManager.getAppManager().currentActivity() instanceof T7Activity) {
            currentShowType = ((T7Activity) AppManager.getAppManager().currentActivity()).currentShowType;
        }
        showWordSubtitles = SPUtil.get(LightSettingDialog.WORD_SUBTITLE_VISIBLE_KEY, true);
        colorCurrentEn = SPUtil.get(LightSettingDialog.FOREGROUND_COLOR_SETTING_KEY, BaseApplication.getThemeColor(R.color.green_article));
        setOnItemChildClickListener(this);
        if (this.paintIndex == null) {
            this.paintIndex = new Paint();
        }
        this.paintIndex.setColor(ContextCompat.getColor(context, R.color.green_neutral_transparent));
    }

    @Override
    public void updateColor() {
        super.updateColor();
        colorCurrentEn = SPUtil.get(LightSettingDialog.FOREGROUND_COLOR_SETTING_KEY, BaseApplication.getThemeColor(R.color.green_article));
        if (this.paintIndex == null) {
            this.paintIndex = new Paint();
        }
        this.paintIndex.setColor(BaseApplication.getThemeColor(R.color.green_neutral_transparent));
        if (this.paint == null) {
            this.paint = new Paint();
        }
        this.paint.setColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return index;
    }

    public void scroll() {
    }

    /**
     * 设置当前播放位置(如果与上一个位置不同, 则刷新界面)
     *
     * @param index
     */
    public void setIndexOrNotify(int index, long position) {
        // Indexes outside 0..getCount() are ignored and leave both index and subtitle progress
        // unchanged.
        if (index < 0 || index > getCount())
            return;

        // The old index is kept so the previously highlighted row can be redrawn without its
        // highlight.
        int lastIndex = this.index;
        this.index = index;
        boolean changeSub = false;
        IArticleContent item = getItem(index);

        // Subtitle progress is computed only for Content items while showWordSubtitles is on.
        // Other items leave changeSub false.
        if (showWordSubtitles && item instanceof Content) {
            Content content = ((Content) item);
            if (content.subtitles != null && !content.subtitles.isEmpty()) {
                int lastSubtitlePlayingIndex = content.subtitlePlayingIndex;
                // Reset to 0, which bindContentView treats as no played prefix, in case no
                // subtitle has started yet.
                content.subtitlePlayingIndex = 0;
                // Scans from the last subtitle backwards and stops at the first whose s is not
                // after position, so the latest started subtitle wins. Example: subtitles (s=0,
                // startIndex 0, length 5) and (s=1200, startIndex 6, length 4) with position 1500
                // give 10; position 800 gives 5.
                for (int i = content.subtitles.size() - 1; i >= 0; i--) {
                    Content.Subtitles s = content.subtitles.get(i);
                    if (position >= s.s) {
                        content.subtitlePlayingIndex = s.startIndex + s.length;
                        break;
                    }
                }
                if (lastSubtitlePlayingIndex != content.subtitlePlayingIndex) {
                    changeSub = true;
                }
            }
        }
        // Both rows are redrawn with payload 1. The new row is also redrawn when only its subtitle
        // progress moved, so playback inside one sentence refreshes just that row.
        if (lastIndex != index) {
            notifyItemChanged(lastIndex, 1);
        }

        if (lastIndex != index || changeSub) {
            notifyItemChanged(index, 1);
        }
    }

    /**
     * Cycles SHOW_ALL, SHOW_EN, SHOW_CN, SHOW_NOT and back; for example 3 + 1 = 4, and 4 % 4 = 0
     * returns to SHOW_ALL.
     */
    public void nextShowType() {
        currentShowType++;
        currentShowType %= 4;
        notifyDataSetChanged();
    }

    /**
     * Setting AB_CLOSE also clears both marks; other states keep them. Every row is rebound
     * because the markers and word-tap enabling depend on the state.
     */
    public void setAbStatus(int abStatus) {
        this.abStatus = abStatus;
        if (abStatus == AB_CLOSE) {
            selectAPosition = -1;
            selectBPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * 用户点击item
     *
     * @param position 如果position==-1, 则重新开始选择
     */
    public void selectItem(int position) {
        // A reset starts selection over in AB_SELECT_A and rebinds all rows so old markers
        // disappear.
        if (position == -1) {
            selectAPosition = -1;
            selectBPosition = -1;
            abStatus = AB_SELECT_A;
            notifyDataSetChanged();
            return;
        }

        // Row taps are ignored while A/B mode is closed.
        if (abStatus == AB_CLOSE) {
            return;
        }
        if (selectAPosition < 0) {//尚未选A
            selectAPosition = position;
            abStatus = AB_SELECT_B;
            notifyItemChanged(position);
            return;
        }
        // Tapping the A row again does nothing. Otherwise the two rows are ordered so that A is
        // the earlier one: with A=7, a tap on 3 yields A=3 and B=7, and the state becomes
        // AB_RUNNING. Taps after both marks are set reach the end of the method without effect.
        if (selectBPosition < 0) {//只选了A
            if (position != selectAPosition) {
                if (position < selectAPosition) {
                    //当前选择的b在a的前面
                    selectBPosition = selectAPosition;
                    selectAPosition = position;
                } else {
                    selectBPosition = position;
                }
                abStatus = AB_RUNNING;
                notifyDataSetChanged();
            }
            return;
        }
    }

    /**
     * Opens the word dialog for a tapped word and ignores empty text. Dismissing the dialog clears
     * the highlighted selection in the view that was tapped.
     */
    @Override
    public void onClickWord(String text, ExtractWordTextView ewe) {
        //text 为一个单词
        if (TextUtils.isEmpty(text)) return;
        ExtractWordDialog extractWordDialog = new ExtractWordDialog(context).builder();
        extractWordDialog.show(text);
        extractWordDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
    }

    /**
     * After the base handling, a tap on go_next is forwarded to whichever of the two article
     * activities hosts the adapter. Any other host ignores it.
     */
    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        super.onItemChildClick(adapter, holder, view, position);
        if (view.getId() == R.id.go_next) {
            if (context instanceof T34Activity) {
                ((T34Activity) context).goNextClick();
            } else if (context instanceof T7Activity) {
                ((T7Activity) context).goNextClick();
            }
        }
    }

    /**
     * Only view type 0, the sentence row, gets letter spacing and, on Android O and later, the
     * high-quality break strategy. bindContentView sets the simple break strategy again on every
     * bind.
     */
    @NonNull
    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseRecyclerAdapter.ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
        //noinspection ConstantConditions
        if (viewType == 0) {
            ExtractWordTextView viewEn = (ExtractWordTextView) viewHolder.obtainView(R.id.text_en);
            if (viewEn != null) {
                viewEn.setLetterSpacing(0.02f);
            }
            if (viewEn != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                viewEn.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
            }
        }
        return viewHolder;
    }

    /**
     * Sentence rows (type 0) are bound entirely by bindContentView and skip the base binding.
     * Every other type uses the base adapter, and type 2 also shows go_next when isPeriodical is
     * set and a PeriodicalProgramActivity is open.
     */
    @Override
    public void onBindHolder(@NonNull BaseRecyclerAdapter.ViewHolder holder, IArticleContent article, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == 0) {
            bindContentView(holder, ((Content) article), position);
            return;
        }
        super.onBindHolder(holder, article, position);
        if (itemViewType == 2) {
            if (isPeriodical && AppManager.getActivity(PeriodicalProgramActivity.class) != null) {
                TextView goNextView = (TextView) holder.obtainView(R.id.go_next);
                goNextView.setVisibility(View.VISIBLE);
                holder.bindChildClick(goNextView);
            }
        }
    }

    /**
     * Kept from onAttachedToRecyclerView. Its width sizes the banner image.
     */
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Builds one sentence row. Order matters: phrase() must run before setPhraseList and
     * levelControl, because both read the start and end values it writes. The current row's
     * trailing controls are appended before levelControl runs again on that longer string.
     */
    private void bindContentView(BaseRecyclerAdapter.ViewHolder holder, Content content, int position) {
        ExtractWordTextView viewEn = (ExtractWordTextView) holder.obtainView(R.id.text_en);
        viewEn.setBreakStrategy(Layout.BREAK_STRATEGY_SIMPLE);
        TextView textView = (TextView) holder.obtainView(R.id.text_cn);
        // Theme color slots for the chosen reading background: slot 2 colors the English of rows
        // that are not highlighted, slot 3 colors the Chinese.
        int[] backgroundRes = PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId());

        View selectDivider = holder.obtainView(R.id.select_divider);
        ImageView ab = (ImageView) holder.obtainView(R.id.image_ab);

        ImageView wxBanner = (ImageView) holder.obtainView(R.id.ivWxBanner);
        final ImageView stickyImage1 = (ImageView) holder.obtainView(R.id.ivSticky1);
        final ImageView stickyImage2 = (ImageView) holder.obtainView(R.id.ivSticky2);

        phrase(content);
        //词组设置起始位置和点击事件
        viewEn.setPhraseList(content.phrase);
        viewEn.setSid("" + content.id);
        viewEn.setSentenceSort(position);
        viewEn.setOnClickPhraseListener(this);

        // A banner row shows only the image, sized to the list width minus 32dp at a 3:1 ratio.
        // For example, a 1080 px list at density 3 gives 1080 - 96 = 984 px wide and 328 px high.
        if (content.banner != null) {
            wxBanner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = wxBanner.getLayoutParams();
            layoutParams.width = recyclerView.getWidth() - Utils.dp2px(32);
            layoutParams.height = layoutParams.width / 3;
            wxBanner.setLayoutParams(layoutParams);
            viewEn.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
            ab.setVisibility(View.GONE);
            Images.getInstance().display(content.banner, wxBanner);
            String wxMiniUrl = content.wxMiniUrl;
            // Without a URL the listener is cleared, because a recycled view can still hold the
            // listener from an earlier row.
            if (!TextUtils.isEmpty(wxMiniUrl)) {
                wxBanner.setOnClickListener(v -> {
                    KUtilsKt.goWXMini(context, content.wxMiniUrl);
                });
            } else {
                wxBanner.setOnClickListener(null);
            }
        } else {
            wxBanner.setVisibility(View.GONE);
            // With A/B mode closed, neither the marker nor the divider shows.
            if (abStatus == AB_CLOSE) {
                ab.setVisibility(View.GONE);
                selectDivider.setVisibility(View.GONE);
            } else if (abStatus == AB_RUNNING) {
                ab.setVisibility(View.VISIBLE);
                selectDivider.setVisibility(View.VISIBLE);
                if (position == selectAPosition) {
                    ab.setImageLevel(1);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectDivider.getLayoutParams();
                    layoutParams.topToTop = R.id.image_ab;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.topMargin = ab.getHeight() / 2;
                    layoutParams.bottomMargin = 0;
                    selectDivider.requestLayout();

                } else if (position == selectBPosition) {
                    ab.setImageLevel(2);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectDivider.getLayoutParams();
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = R.id.image_ab;
                    layoutParams.bottomMargin = ab.getHeight() / 2;
                    layoutParams.topMargin = 0;
                    selectDivider.requestLayout();

                } else if (position >= selectAPosition && position <= selectBPosition) {
                    ab.setImageLevel(3);

                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) selectDivider.getLayoutParams();
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    layoutParams.bottomMargin = 0;
                    layoutParams.topMargin = 0;
                    selectDivider.requestLayout();
                } else {
                    ab.setVisibility(View.INVISIBLE);
                    selectDivider.setVisibility(View.INVISIBLE);
                }
            } else {
                ab.setVisibility(View.VISIBLE);
                selectDivider.setVisibility(View.GONE);
                if (position == selectAPosition) {
                    ab.setImageLevel(1);
                } else if (position == selectBPosition) {
                    ab.setImageLevel(2);
                } else {
                    ab.setImageLevel(0);
                }
            }

            // Used only for the current row's SHOW_NOT mask paint, where it equals paintIndex's
            // own color.
            int background = position == index ? paintIndex.getColor() : ContextCompat.getColor(context, R.color.skin_text_color_common);

            //设置英文和中文字体大小,颜色
            Paint tempPaint = null;
            SpannableString maskLineSpannable = null;
            // In SHOW_NOT, word taps are off and the text is set further down from mask spannables
            // drawn with tempPaint.
            if (currentShowType == 3) {
                viewEn.setEnableClickWord(false);
                if (position == index) {
                    tempPaint = paintIndex;
                    tempPaint.setColor(background);
                } else {
                    tempPaint = paint;
                }
            } else {
                // Rows other than the current one are dimmed and cannot be tapped. When
                // noVipAndSkipTypeIs5 holds, every row takes the current-row path instead.
                if (position != index && !noVipAndSkipTypeIs5(skip_type)) {
                    viewEn.setEnableClickWord(false);
                    viewEn.setTextColor(BaseApplication.getThemeColor(backgroundRes[2]));
                } else {
                    viewEn.setOnClickWordListener(this);
                    viewEn.setOnClickPhraseListener(this);
                    viewEn.setEnableClickWord((abStatus == AB_CLOSE) || (abStatus == AB_RUNNING));
                    // A null or empty subtitle list colors the current row as a whole.
                    // With subtitles present, the current row is colored per subtitle further down
                    // instead of as a whole.
                    if (position == index && (!showWordSubtitles || content.subtitles == null || content.subtitles.isEmpty())) {
                        viewEn.setTextColor(colorCurrentEn);
                    } else {
                        viewEn.setTextColor(BaseApplication.getThemeColor(backgroundRes[2]));
                    }
                }
                // levelControl adds word, phrase and note spans to the plain sentence, and the
                // current row may replace this text further down. The Chinese view's paint is
                // passed because the annotations copy its style.
                viewEn.setText(levelControl(new SpannableString(content.en), content, textView.getPaint(), content.phrase));
                textView.setTextColor(BaseApplication.getThemeColor(backgroundRes[3]));
                textView.setText(content.cn);
            }

            // Both sizes are pixel values held by the base adapter.
            viewEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeEnValue);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeCnValue);
            // The Chinese color is set again here because the SHOW_NOT branch above did not set
            // it.
            textView.setTextColor(BaseApplication.getThemeColor(backgroundRes[3]));

            if (currentShowType == SHOW_ALL) {
                viewEn.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            } else if (currentShowType == SHOW_EN) {
                viewEn.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else if (currentShowType == SHOW_CN) {
                viewEn.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                if (position == index) {
                    textView.setTextColor(colorCurrentEn);
                }
            } else if (currentShowType == SHOW_NOT) {
                viewEn.setVisibility(View.VISIBLE);
                textView.setVisibility(View.VISIBLE);
            }

            if (currentShowType == SHOW_NOT) {
                maskLineSpannable = SpannableUtils.getMaskLineSpannable(content.en, content.spannableList, tempPaint);
                viewEn.setText(maskLineSpannable, TextView.BufferType.SPANNABLE);
                SpannableString maskLineCnSpannable = SpannableUtils.getMaskLineSpannable(content.cn, content.spannableCnList, tempPaint);
                textView.setText(maskLineCnSpannable, TextView.BufferType.SPANNABLE);
            }

            // Looked up on every bind. The popup's star action uses this captured value to choose
            // between starring and unstarring, and the rebind after that action refreshes it.
            boolean starred = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, "" + content.id) == 1;

            // Trailing controls are added only to the current row's English text, and only when it
            // is visible and not masked.
            if (viewEn.getVisibility() == View.VISIBLE &&
                    maskLineSpannable == null &&
                    position == index) {
                SpannableString spannableString;

                // With an AI flag and network, the text becomes en + "[解析]" + two spaces. The
                // bracket text launches sentence analysis and the last space becomes the note
                // icon. For a 20-character sentence, the link covers 20 to 24 and the icon sits at
                // 25.
                if (content.ai_flag > 0 && networkAvailable) {
                    // "[解析]" 占 4 个字符, 其后第 2 个空格替换为编辑图标
                    final int tempIndex = 5;
                    spannableString = new SpannableString(content.en + "[解析]  ");
                    spannableString.setSpan(new ImageSpan(BaseApplication.getInstance(), R.drawable.svg_edit, 1), content.en.length() + tempIndex, content.en.length() + tempIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // Opens the note popup only for a logged-in user not blocked by
                    // noVipAndSkipTypeIs5. isLoginAndGoLogin is evaluated first.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (BaseApplication.getInstance().isLoginAndGoLogin() && !noVipAndSkipTypeIs5(skip_type)) {
                                showSentenceNotePopWindow(starred, (TextView) widget, content, position, stickyImage1, stickyImage2);
                            }
                        }
                    }, content.en.length() + tempIndex, content.en.length() + tempIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // The analysis link is drawn in the theme blue at 12dp with no underline. A
                    // tap sends the sentence serialized to JSON together with cateId and newsId.
                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                            ds.setTextSize(DensityUtil.dip2px(context, 12));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            if (BaseApplication.getInstance().isLoginAndGoLogin() && !noVipAndSkipTypeIs5(skip_type)) {
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.add("content", JsonFactory.toJsonTree(content));
                                jsonObject.addProperty("cateId", catId);
                                jsonObject.addProperty("newsId", mArticleId);
                                AISentenceAnalysisAct.Companion.launch(context, JsonFactory.toJson(jsonObject));
                            }
                        }
                    }, content.en.length(), content.en.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    // A 17dip size span covers the same four characters as the link.
                    spannableString.setSpan(new AbsoluteSizeSpan(17, true), content.en.length(), content.en.length() + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    // Otherwise one trailing space is appended and, only with network, turned into
                    // the note icon. Offline, the row simply ends with a plain space.
                    spannableString = new SpannableString(content.en + " ");
                    if (networkAvailable) {
                        spannableString.setSpan(new ImageSpan(BaseApplication.getInstance(), R.drawable.svg_edit, 1), content.en.length(), content.en.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                if (BaseApplication.getInstance().isLoginAndGoLogin() && !noVipAndSkipTypeIs5(skip_type)) {
                                    showSentenceNotePopWindow(starred, (TextView) widget, content, position, stickyImage1, stickyImage2);
                                }
                            }
                        }, content.en.length(), content.en.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                //设置单词级别
                levelControl(spannableString, content, textView.getPaint(), content.phrase);

                // The played prefix from setIndexOrNotify gets the highlight color and the rest of
                // the English gets the dim color. An index of 0, or one at or past the string end,
                // adds no coloring. Example: index 10 on a 40-character sentence highlights
                // characters 0 to 9.
                if (showWordSubtitles && content.subtitlePlayingIndex > 0 && content.subtitlePlayingIndex < spannableString.length()) {
                    spannableString.setSpan(new ForegroundColorSpan(colorCurrentEn), 0, content.subtitlePlayingIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(BaseApplication.getThemeColor(backgroundRes[2])), content.subtitlePlayingIndex, content.en.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                viewEn.setText(spannableString);
            }
        }

        // An empty font preference selects the bundled inter_medium font. Any other value names a
        // .ttf file under assets/font, which is loaded from assets on every bind.
        String fontName = SPUtil.get(LightSettingDialog.FONT_SETTING_KEY, "");
        if (fontName.isEmpty()) {
            viewEn.setTypeface(ResourcesCompat.getFont(context, R.font.inter_medium));
        } else {
            viewEn.setTypeface(Typeface.DEFAULT_BOLD);
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fontName + ".ttf");
            viewEn.setTypeface(typeface);
        }
        // The sticky image choice is posted so the text is laid out before its right margin is
        // measured. More than 30dp of room shows stickyImage1; otherwise stickyImage2 shows. Both
        // views receive the image.
        if (content.sticky != null) {
            viewEn.post(() -> {
                if (SentenceStickyNotePopupWindow.Companion.measureTextRightMargin(viewEn) > DensityUtil.dip2px(context, 30)) {
                    stickyImage1.setVisibility(View.VISIBLE);
                    stickyImage2.setVisibility(View.GONE);
                } else {
                    stickyImage1.setVisibility(View.GONE);
                    stickyImage2.setVisibility(View.VISIBLE);
                }

                Images.getInstance().display(content.sticky.small_img, stickyImage1);
                Images.getInstance().display(content.sticky.small_img, stickyImage2);
            });
        } else {
            stickyImage1.setVisibility(View.GONE);
            stickyImage2.setVisibility(View.GONE);
        }
    }

    /**
     * Hold the most recently created popups; each show call builds new instances.
     */
    private SentenceNotePopupWindow sentenceNotePopupWindow;
    private SentenceStickyNotePopupWindow sentenceStickyNotePopupWindow;

    /**
     * Builds the note popup with five callbacks in this order: star toggle, note editor, sticky
     * note, copy and AI follow-up. Each lambda returns null to satisfy its function type.
     */
    private void showSentenceNotePopWindow(boolean starred, TextView textView, Content content, int position, ImageView stickyImage1, ImageView stickyImage2) {
        sentenceNotePopupWindow = new SentenceNotePopupWindow(context, starred, textView,
                () -> {
                    // Uses the starred value captured at bind time. Unstarring also posts the
                    // Content on EventBus; starring sends rownum + 1 and the category read from
                    // articleDetailsT34. Rebinding the row then re-reads the star state.
                    if (starred) {
                        //取消收藏
                        SentenceManager.unStarSentence(mArticleId, content.id);
                        EventBus.getDefault().post(content);
                    } else {
                        SentenceManager.starSentence("" + content.id, mArticleId, content.rownum + 1, "" + articleDetailsT34.catid);
                    }
                    notifyItemChanged(position);
                    return null;
                },
                () -> {
                    // Opens the note editor with the existing note color and message, or with null
                    // and an empty message when the sentence has no note.
                    SentenceNoteEditAct.Companion.launch(context,
                            catId,
                            mArticleId,
                            content.id,
                            content.en,
                            position,
                            content.note == null || content.note.noteColor == null ? null : content.note.noteColor,
                            content.note == null ? "" : content.note.message
                    );
                    return null;
                },
                () -> {
                    // The sticky window reports the new sticky and a placement code. A null sticky
                    // clears content.sticky, rebinds the row and returns before the activity is
                    // told. Code 1 shows stickyImage2, code 0 shows stickyImage1, and any other
                    // code hides both. For a non-null result, the host activity is then asked to
                    // refresh that row's note.
                    sentenceStickyNotePopupWindow = new SentenceStickyNotePopupWindow(
                            context,
                            textView,
                            catId,
                            mArticleId,
                            content.id,
                            (sticky, integer) -> {
                                if (sticky == null) {
                                    content.sticky = null;
                                    notifyItemChanged(position);
                                    return null;
                                } else {
                                    if (integer == 1) {
                                        stickyImage1.setVisibility(View.GONE);
                                        stickyImage2.setVisibility(View.VISIBLE);
                                        Images.getInstance().display(sticky.small_img, stickyImage2);
                                    } else if (integer == 0) {
                                        stickyImage1.setVisibility(View.VISIBLE);
                                        stickyImage2.setVisibility(View.GONE);
                                        Images.getInstance().display(sticky.small_img, stickyImage1);
                                    } else {
                                        stickyImage1.setVisibility(View.GONE);
                                        stickyImage2.setVisibility(View.GONE);
                                    }
                                }
                                if (context instanceof T34Activity) {
                                    ((T34Activity) context).refreshItemNote(position);
                                } else if (context instanceof T7Activity) {
                                    ((T7Activity) context).refreshItemNote(position);
                                }
                                return null;
                            }
                    );
                    sentenceStickyNotePopupWindow.show();
                    return null;
                },
                () -> {
                    // Copies the English sentence as plain text with an empty label. Any exception
                    // is printed, and the callback still returns normally.
                    try {
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("", content.en);
                        clipboardManager.setPrimaryClip(clipData);
                        ToastUtils.showTips(R.drawable.tips_success, "复制成功");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                },
                () -> {
                    // Opens follow-up analysis for this sentence, passing 0 and null as the fourth
                    // and fifth arguments.
                    AISentenceAnalysisFollowUpAct.Companion.launch(context, mArticleId,
                            String.valueOf(content.id),
                            0,
                            null,
                            content.en
                    );
                    return null;
                }
        );
        sentenceNotePopupWindow.show();
    }

    /**
     * True only when the user's isVip flag is 0 and the skip type is 5. It blocks the note popup
     * and the analysis tap, and it also gives every row the current-row text style.
     */
    public boolean noVipAndSkipTypeIs5(int skipType) {
        return BaseApplication.getInstance().isVip == 0 && skipType == 5;
    }

    /**
     * Replaces a matched word with itself plus optional extras: a rounded background for level and
     * book words, a bracketed number and a right or bottom annotation for level words, and an
     * underline when the word lies inside a phrase. The select_tip and select_number preferences
     * are read once per span, so a change only affects spans built afterwards.
     */
    private class LevelSpan extends ReplacementSpan {

        //是否在短语内(需要下划线)
        private boolean needUnderLine;

        //等级单词
        private LevelWordBean levelWord;

        //生词本单词
        private NewWordEntity bookWord;

        private Paint cnPaint;

        private Paint numberPaint;

        private Paint bgPaint;

        /**
         * Width reported by the last getSize call, including annotations. draw uses it as the
         * underline length.
         */
        private int mWidth = 0;

        private boolean showNumber;

        private String showNumberStr;

        /**
         * Stays 0 unless a level word is shown with numbers, so draw can always add it when
         * placing the right annotation.
         */
        private float showNumberWidth;

        private int selectTip = SPUtil.get("select_tip", -1);

        /**
         * Only the style of the given paint is kept for annotations; its color is overwritten with
         * the background theme's Chinese color. The number label is measured once here; for
         * example, showNumber 3 gives "[3]".
         */
        public LevelSpan(LevelWordBean levelWord, NewWordEntity bookWord, Paint paint, boolean needUnderLine) {
            this.showNumber = SPUtil.get("select_number", -1) == R.id.number_show;
            this.needUnderLine = needUnderLine;
            this.levelWord = levelWord;
            this.bookWord = bookWord;
            cnPaint = new Paint();
            cnPaint.setTextSize(Utils.sp2px(10));
            cnPaint.setAntiAlias(true);
            cnPaint.setColor(paint.getColor());
            cnPaint.setStyle(paint.getStyle());
            numberPaint = new Paint();
            numberPaint.setTextSize(Utils.sp2px(9));
            numberPaint.setColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            numberPaint.setAntiAlias(true);
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(BaseApplication.getThemeColor(R.color.level_word_bg_color));

            int[] backgroundRes = PlayerConfig.getBackgroundRes(PlayerConfig.getInstance().getBackgroundId());
            cnPaint.setColor(BaseApplication.getThemeColor(backgroundRes[3]));

            if (levelWord != null && showNumber) {
                showNumberStr = "[" + levelWord.showNumber + "]";
                showNumberWidth = numberPaint.measureText(showNumberStr);
            }
        }

        /**
         * Reports the word width plus the number label and right annotation when present, so the
         * TextView reserves room for them. With the bottom tip, descent and bottom grow by the
         * annotation's line height plus 4. For example, annotation ascent -9 and descent 2 add 2 +
         * 9 + 4 = 15 pixels.
         */
        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            Paint.FontMetrics fontMetrics = paint.getFontMetrics();
            mWidth = (int) paint.measureText(text, start, end);
            if (fm != null) {
                fm.top = (int) fontMetrics.top;
                fm.ascent = (int) fontMetrics.ascent;
                fm.bottom = (int) fontMetrics.bottom;
                fm.descent = (int) fontMetrics.descent;
                if (levelWord != null && selectTip == R.id.tip_bottom) {
                    float desc = cnPaint.getFontMetrics().descent - cnPaint.getFontMetrics().ascent + 4f;
                    fm.bottom = (int) (fontMetrics.bottom + desc);
                    fm.descent = (int) (fontMetrics.descent + desc);
                }
            }
            if (levelWord != null) {
                if (showNumber) {
                    mWidth += showNumberWidth;
                }
                if (selectTip == R.id.tip_right) {
                    mWidth += cnPaint.measureText(levelWord.biaozhu_right);
                }
            }
            return mWidth;
        }

        /**
         * The background pill covers only the word itself, from half the font top above the
         * baseline minus 10 down to 10 below it, with an 8dp radius. The word is then drawn at the
         * given origin.
         */
        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            float top2 = paint.getFontMetrics().top;
            float bottom2 = paint.getFontMetrics().bottom;
            float descent2 = paint.getFontMetrics().descent;

            float measureText = paint.measureText(text, start, end);
            if (levelWord != null || bookWord != null) {
                canvas.drawRoundRect(new RectF(x, y + top2 / 2 - 10, x + measureText, y + 10), Utils.dp2px(8), Utils.dp2px(8), bgPaint);
            }
            canvas.drawText(text, start, end, x, y, paint);
            if (levelWord != null) {
                if (showNumber) {
                    // The number sits right after the word, raised by half the font top, which is
                    // negative.
                    canvas.drawText(showNumberStr, x + measureText, y + top2 / 2, numberPaint);
                }

                if (selectTip == R.id.tip_right) {
                    // The right annotation follows the number label, or follows the word directly
                    // when showNumberWidth is 0.
                    canvas.drawText(levelWord.biaozhu_right, x + measureText + showNumberWidth, y, cnPaint);
                }

                if (selectTip == R.id.tip_bottom) {
                    float textWidth = cnPaint.measureText(levelWord.biaozhu);
                    float v = cnPaint.getFontMetrics().top;
                    float measureText2 = cnPaint.getFontMetrics().bottom;
                    // The bottom annotation is centered under the word at x + (word width -
                    // annotation width) / 2. Its baseline is half the annotation's height below
                    // the font bottom.
                    canvas.drawText(levelWord.biaozhu, x + (measureText - textWidth) / (float) 2, y + bottom2 + (measureText2 - v) / 2, cnPaint);
                }
            }

            // Sets stroke width 4 and a theme color on the paint passed in. The line spans mWidth,
            // annotations included, and sits just above the descent, offset by twice the text size
            // rate.
            if (needUnderLine) {
                paint.setStrokeWidth(4);
                paint.setColor(ContextCompat.getColor(context, R.color.skin_text_color_2));
                float startY = y + descent2 - PlayerConfig.getTextSizeRate(PlayerConfig.getInstance().getTextSizeId()) * 2;
                canvas.drawLine(x, startY, x + mWidth, startY, paint);
            }


        }
    }

    /**
     * View types 1 to 4 use the base layouts; every other type, including 0, uses item_t34.
     */
    @Override
    public int bindView(int viewType) {
        if (viewType != 1 && viewType != 2 && viewType != 3 && viewType != 4) {
            return R.layout.item_t34;
        } else {
            return super.bindView(viewType);
        }
    }

    /**
     * 标注等级单词
     *
     * @param spannableString 被操作的spannableString
     * @param sentence        英文所在的句子
     * @param paint           画笔,中文要用此画笔,获取颜色宽度等
     */
    private SpannableString levelControl(SpannableString spannableString, Content sentence, Paint paint, List<PhraseEntity> phraseEntityList) {
        // Each word is marked only at its first case-insensitive match, so later repeats get no
        // span, and a word that is not found is skipped. levelWordsShow, bookWordsShow and
        // phraseEntityList are iterated directly and must not be null.
        List<LevelWordBean> levelWords = sentence.levelWordsShow;
        for (LevelWordBean word : levelWords) {
            boolean underLine = false;
            int indexstr = spannableString.toString().toLowerCase().indexOf(word.word.toLowerCase());
            int endIndex = indexstr + word.word.length();
            // A word gets the underline when it lies inside a phrase that phrase() located.
            // Example: in "Take off your coat", the phrase "take off" spans 0 to 8, and the level
            // word "off" at 5 to 8 falls inside it.
            for (PhraseEntity item : phraseEntityList) {
                if (item.start != -1 && indexstr >= item.start && endIndex <= item.end) {
                    //包含在短语内
                    underLine = true;
                    break;
                }
            }
            if (indexstr != -1) {
                spannableString.setSpan(new LevelSpan(word, null, paint, underLine), indexstr, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // Book words get the same span with only the background pill, because LevelSpan draws
        // numbers and annotations for level words only.
        List<NewWordEntity> bookWords = sentence.bookWordsShow;
        for (NewWordEntity word : bookWords) {
            boolean underLine = false;
            int indexstr = spannableString.toString().toLowerCase().indexOf(word.word.toLowerCase());
            int endIndex = indexstr + word.word.length();
            for (PhraseEntity item : phraseEntityList) {
                if (item.start != -1 && indexstr >= item.start && endIndex <= item.end) {
                    //包含在短语内
                    underLine = true;
                    break;
                }
            }
            if (indexstr != -1) {
                spannableString.setSpan(new LevelSpan(null, word, paint, underLine), indexstr, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        // A colored note paints a rounded background over the English part only, so appended
        // controls stay outside it. The fill must be a string that Color.parseColor accepts.
        if (sentence.note != null && sentence.note.noteColor != null) {
            spannableString.setSpan(new RoundedBackgroundColorSpan(Color.parseColor(sentence.note.noteColor.getFill()), DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 5)), 0, sentence.en.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;

    }


    /**
     * Replaces the highlight color in memory, without writing preferences, and rebinds all rows.
     */
    public void setForegroundColor(int color) {
        colorCurrentEn = color;
        notifyDataSetChanged();
    }

    /**
     * Opens the phrase dialog with the sentence id and position set in bindContentView. Dismissing
     * it clears the selection in the tapping view.
     */
    @Override
    public void onClickPhrase(String text, PhraseEntity phrase, String sid, int sentenceSort, ExtractWordTextView ewe) {
        ExtractPhraseDialog phraseDialog = new ExtractPhraseDialog(context).builder();
        phraseDialog.show(phrase, text, mArticleId, catId, sid, sentenceSort);
        phraseDialog.setOnDismissListener(dialog -> ewe.dismissSelected());
    }

    /**
     * Original phrase count per list instance. Keys are compared by identity, so distinct lists
     * with equal contents are tracked separately.
     */
    private final Map<List<PhraseEntity>, Integer> phraseBaseCounts = new IdentityHashMap<>();

    /**
     * For each phrase this sets start and end to its first case-insensitive match. A phrase that
     * is not found gets start -1, which the underline checks skip. Extended phrases are appended
     * to the same list after the loop; those appended by an earlier bind are removed first.
     */
    private void phrase(Content content) {
        if (content.phrase == null) return;
        // If the list has not shrunk since the last bind, extensions from that bind are cut off
        // first. For example, 3 base phrases plus 2 extensions make 5, and the next bind trims
        // back to 3. A list that shrank below its recorded base keeps everything and gets a new
        // base.
        Integer baseCount = phraseBaseCounts.get(content.phrase);
        if (baseCount != null && baseCount <= content.phrase.size()) {
            content.phrase.subList(baseCount, content.phrase.size()).clear();
        }
        phraseBaseCounts.put(content.phrase, content.phrase.size());
        // Lowercasing with Locale.ROOT gives the same text, and so the same offsets, on every
        // device locale.
        String toLowerCase = content.en.toLowerCase(Locale.ROOT);
        // Extensions are collected here and appended after the loop, so content.phrase is not
        // changed while it is being iterated.
        List<PhraseEntity> list = new ArrayList<>();
        for (PhraseEntity entity : content.phrase) {
            String keyLowerCase = entity.en.toLowerCase(Locale.ROOT);
            entity.start = toLowerCase.indexOf(keyLowerCase);
            entity.end = entity.start + keyLowerCase.length();
            if (entity.getExtendPhraseList(toLowerCase) != null) {
                list.addAll(entity.getExtendPhraseList(toLowerCase));
            }
        }
        content.phrase.addAll(list);
    }


    /**
     * Article id read on every bind for the star lookup, and by the star toggle, the note editor,
     * the sticky note, the phrase dialog and both analysis screens.
     */
    private String mArticleId;

    public void setArticleId(String articleId) {
        this.mArticleId = articleId;
    }

    /**
     * Category id sent with the note editor, the sticky note, the phrase dialog and AI analysis.
     */
    private String catId;

    public void setCatId(String catId) {
        this.catId = catId;
    }

    /**
     * Only its catid is read, when a sentence is starred.
     */
    private ArticleDetailsT34 articleDetailsT34;

    public void setArticleDetailsT34(ArticleDetailsT34 articleDetailsT34) {
        this.articleDetailsT34 = articleDetailsT34;
    }

    /**
     * Together with an open PeriodicalProgramActivity, shows the go_next button on view type 2
     * rows.
     */
    public boolean isPeriodical;

}
