/*
 * Renders an article's sentence list for reading. Each content row shows the English text with
 * spans layered on top: level-word and book-word labels, phrase underlines, tap-to-reveal word
 * masks and a trailing heart (plus an analysis link on the current sentence). Banner rows show an
 * image instead. Rendering depends on shared state set from outside: the current sentence index,
 * the display mode cycled by nextShowType, and the AB-loop status and endpoints advanced by
 * selectItem. Setters for article id, category id and article details must be called before bind
 * for the star, analysis and completion requests to carry real ids. Word and phrase taps open
 * extraction dialogs, and the "next" footer reports completion time to the server.
 */
package com.quaviza.waikan.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.text.style.ReplacementSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quaviza.BaseApplication;
import com.quaviza.activity.AISentenceAnalysisAct;
import com.quaviza.activity.articles.T34Activity;
import com.quaviza.activity.articles.T7Activity;
import com.quaviza.activity.articles.entity.IArticleContent;
import com.quaviza.activity.articles.utils.PlayerConfig;
import com.quaviza.activity.phrase.entity.SentenceStarDbManager;
import com.quaviza.activity.speech.entity.MaskWord;
import com.quaviza.adapter.BaseRecyclerAdapter;
import com.quaviza.dialog.ExtractPhraseDialog;
import com.quaviza.dialog.ExtractWordDialog;
import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.http.JVolleyUtils;
import com.quaviza.http.RequestCallBack;
import com.quaviza.http.ResponseInfo;
import com.quaviza.manager.AppManager;
import com.quaviza.manager.SentenceManager;
import com.quaviza.ui.theme.DarkModeManager;
import com.evbedor.lib.utils.DensityUtil;
import com.quaviza.utils.KUtilsKt;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.utils.Utils;
import com.quaviza.waikan.WaikanDetailAct;
import com.quaviza.widget.ExtractWordTextView;
import com.velviria.R;
import com.evbedor.lib.entity.PhraseEntity;
import com.evbedor.lib.utils.Images;
import com.news.utils.JsonFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends the notes adapter. It also serves as its own child-click, word-click and phrase-click
 * listener, so every dialog opened from a row goes through the callbacks at the end of this class.
 */
public class WaikanDetailAdapter extends WaikanBaseContentNotesAdapter implements ExtractWordTextView.OnClickWordListener, ExtractWordTextView.OnClickPhraseListener {

    public boolean isNight = false;

    /**
     * Adapter position of the sentence being played. It starts at 1, and that row gets the
     * highlight colour, clickable words and the heart/analysis suffix.
     */
    private int index = 1;

    /**
     * AB循环开启状态
     */
    public int abStatus = AB_CLOSE;
    public static final int AB_CLOSE = 0;
    public static final int AB_SELECT_A = 1;
    public static final int AB_SELECT_B = 2;
    public static final int AB_RUNNING = 3;

    /**
     * ab循环选择A
     */
    public int selectAPosition = -1;
    /**
     * ab循环选择B
     */
    public int selectBPosition = -1;

    public boolean isPeriodical;

    /**
     * Captured when the adapter is constructed; testCompleted reports the seconds elapsed since
     * then as the reading time.
     */
    private long startTimeMillis = System.currentTimeMillis();

    private String catId;

    private String mArticleId;

    private ArticleDetailsT34 articleDetailsT34;

    /**
     * Mask paint for non-current rows in dictation mode. It is created and coloured only in
     * updateColor.
     */
    private Paint paint;

    /**
     * Mask paint for the current row in dictation mode.
     */
    private Paint paintIndex;

    /**
     * Text colour for the current sentence, read from the per-user "foreground_color" setting and
     * replaceable through setForegroundColor.
     */
    private int colorCurrentEn;

    //读取模板显示控制
    public static final int SHOW_ALL = 0; //正常状态
    public static final int SHOW_EN = 1; //只显示原文
    public static final int SHOW_CN = 2;//只显示译文
    public static final int SHOW_NOT = 3;//听写状态
    /**
     * One of SHOW_ALL..SHOW_NOT. It is seeded in the constructor from the current T34 or T7
     * activity and cycled by nextShowType.
     */
    public int currentShowType ;

    /**
     * In dark theme this always passes 1; otherwise it passes the user's stored background choice
     * (default 0). bindContentView and LevelSpan read element 2 of the returned array as the theme
     * colour for non-current English text and element 3 for Chinese text.
     */
    public static int[] getReadingBackgroundRes(Context context) {
        int isDarkTheme = DarkModeManager.INSTANCE.isDarkTheme(context) ? 1 :
                MMKVUtil.getInt("background_id", 0, WaikanDetailAct.userId());
        return PlayerConfig.getBackgroundRes(isDarkTheme);
    }

    @Override
    public void updateColor() {
        // Re-reads the foreground colour and refreshes both mask paints from the theme, creating
        // them on first call, then rebinds every row so a theme switch takes effect.
        super.updateColor();
        colorCurrentEn = MMKVUtil.getInt("foreground_color", BaseApplication.getThemeColor(R.color.green_article), WaikanDetailAct.userId());
        if (paintIndex == null)
            paintIndex = new Paint();
        paintIndex.setColor(BaseApplication.getThemeColor(R.color.green_neutral_transparent));
        if (paint == null)
            paint = new Paint();
        paint.setColor(BaseApplication.getThemeColor(R.color.skin_background_inner));
        notifyDataSetChanged();
    }

    public int getCurrentIndex() {
        return index;
    }

    /**
     * Accepts 0..getCount(); anything outside is ignored. Both the previous and the new row are
     * notified with payload 1 so only those two rebind. Example: moving from 4 to 5 refreshes rows
     * 4 and 5.
     */
    public void setIndexOrNotify(int index) {
        if (index < 0 || index > getCount())
            return;
        int tempIndex = this.index;
        this.index = index;
        notifyItemChanged(tempIndex, 1);
        notifyItemChanged(index, 1);
    }

    /**
     * 切换读取模板显示
     */
    public void nextShowType() {
        // Cycles 0→1→2→3→0 through the four SHOW_ constants, then rebinds everything because
        // visibility and text change on every row.
        currentShowType++;
        currentShowType = currentShowType % 4;
        notifyDataSetChanged();
    }

    /**
     * 设置AB循环开启状态
     */
    public void setAbStatus(int abStatus) {
        // Closing the loop also clears both endpoints, so the next opening starts with no A or B
        // marked.
        this.abStatus = abStatus;
        if (abStatus == AB_CLOSE) {
            selectAPosition = selectBPosition = -1;
        }
        notifyDataSetChanged();
    }

    /**
     * 选择了item，对应item的角标
     */
    public void selectItem(int position) {
        // Position -1 resets the endpoints and waits for a new A. When the loop is closed, taps
        // are ignored. The first tap sets A. A second, different tap sets B and starts the loop,
        // swapping the two if needed so A ≤ B. Example: tapping 5 then 2 gives A=2, B=5,
        // AB_RUNNING. Once both are set, further taps change nothing.
        if (position == -1) {
            selectAPosition = selectBPosition = -1;
            abStatus = AB_SELECT_A;
            notifyDataSetChanged();

        } else if (abStatus != AB_CLOSE) {
            if (selectAPosition < 0) {
                selectAPosition = position;
                abStatus = AB_SELECT_B;
                notifyItemChanged(position);
            } else if (selectBPosition < 0 && position != selectAPosition) {
                if (position < selectAPosition) {
                    selectBPosition = selectAPosition;
                    selectAPosition = position;
                } else {
                    selectBPosition = position;
                }
                abStatus = AB_RUNNING;
                notifyDataSetChanged();
            }
        }
    }

    public WaikanDetailAdapter(Context context, String articleType) {
        super(context, articleType);
        // Inherits the display mode from whichever article activity is on top, so the list opens
        // in the same original/translation/dictation mode.
        if (AppManager.getAppManager().currentActivity() instanceof T34Activity) {
            currentShowType = ((T34Activity) AppManager.getAppManager().currentActivity()).currentShowType;
        }
        if (AppManager.getAppManager().currentActivity() instanceof T7Activity) {
            currentShowType = ((T7Activity) AppManager.getAppManager().currentActivity()).currentShowType;
        }

        colorCurrentEn = MMKVUtil.getInt("foreground_color", BaseApplication.getThemeColor(R.color.green_article), WaikanDetailAct.userId());
        // Registers this adapter as its own child-click handler so the go_next footer button
        // reaches onItemChildClick.
        setOnItemChildClickListener(this);

        paintIndex = new Paint();
        paintIndex.setColor(ContextCompat.getColor(context, R.color.green_neutral_transparent));
    }

    @Override
    public void onItemChildClick(BaseRecyclerAdapter adapter, BaseRecyclerAdapter.ViewHolder holder, View view, int position) {
        super.onItemChildClick(adapter, holder, view, position);
        // The go_next button is bound only on footer rows of periodical articles. It moves the
        // host activity to the next page and then reports completion.
        if (view.getId() == R.id.go_next) {
            ((WaikanDetailAct) context).switchPage(1);
            testCompleted();
        }
    }

    private void testCompleted() {
        // Sends catId, mArticleId, whole seconds since construction and type 1. Integer division
        // drops the remainder: 95,700 ms is sent as 95. The success callback does nothing with the
        // response.
        JsonObject params = new JsonObject();
        params.addProperty("catid", catId);
        params.addProperty("news_id", mArticleId);
        params.addProperty("used_time", (System.currentTimeMillis() - startTimeMillis) / 1000);
        params.addProperty("type", 1);
        JVolleyUtils.getInstance().send("v9_news_setarticletypecomplete", params, new RequestCallBack<JsonElement>() {
            @Override
            public void onSuccess(ResponseInfo<JsonElement> responseInfo) {
            }
        });
    }

    @Override
    public BaseRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BaseRecyclerAdapter.ViewHolder holder = super.onCreateViewHolder(viewGroup, viewType);
        // View type 0 is the sentence row. Letter spacing 0.02 em is applied once here at creation
        // rather than on every bind.
        if (viewType == 0) {
            final ExtractWordTextView textViewEn = holder.obtainView(R.id.text_en);
            if (textViewEn != null) {
                textViewEn.setLetterSpacing(0.02F);
            }
        }
        return holder;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.ViewHolder holder, IArticleContent item, int position) {
        // Sentence rows (type 0) are bound entirely here. The other types go to the base adapter,
        // and type 2 additionally gets a visible, clickable go_next button when isPeriodical is
        // set.
        final int viewType = getItemViewType(position);
        if (viewType == 0) {
            bindContentView(holder, (Content) item, position);
        } else {
            super.onBindHolder(holder, item, position);
            if (viewType == 2 && isPeriodical) {
                TextView view = holder.obtainView(R.id.go_next);
                view.setVisibility(View.VISIBLE);
                holder.bindChildClick(view);
            }
        }
    }

    /**
     * Builds one sentence row. Phrase positions are computed first because both the level-word
     * underline decision and the phrase underline spans depend on them. Then either a banner or
     * the text path runs. The text path sets AB markers, colours and click state, the display mode
     * and an optional heart suffix. The font is applied last on both paths.
     */
    private void bindContentView(BaseRecyclerAdapter.ViewHolder holder, final Content content, int position) {
        final ExtractWordTextView textViewEn = holder.obtainView(R.id.text_en);
        TextView textViewZh = holder.obtainView(R.id.text_cn);
        final int[] current_background = getReadingBackgroundRes(context);
        final View mSelectDivider = holder.obtainView(R.id.select_divider);
        final ImageView mImageAb = (ImageView) holder.obtainView(R.id.image_ab);

        final ImageView ivWxBanner = (ImageView) holder.obtainView(R.id.ivWxBanner);
        // 把短语列表设置到textView
        final List<PhraseEntity> phraseList = this.phrase(content);
        textViewEn.setPhraseList(phraseList);
        textViewEn.setSid(String.valueOf(content.id));
        textViewEn.setSentenceSort(position);
        textViewEn.setOnClickPhraseListener(this);

        // A banner row hides both text views and the AB icon. Example width: on a 1080 px screen
        // at density 3, the width is 1080 − 96 = 984 px and the height is 328 px, keeping a 3:1
        // image.
        if (content.banner != null) {
            ivWxBanner.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = ivWxBanner.getLayoutParams();
            layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels - Utils.dp2px(32);
            layoutParams.height = layoutParams.width / 3;
            ivWxBanner.setLayoutParams(layoutParams);
            textViewEn.setVisibility(View.GONE);
            textViewZh.setVisibility(View.GONE);
            mImageAb.setVisibility(View.GONE);

            Images.getInstance().display(content.banner, ivWxBanner);
            if (!TextUtils.isEmpty(content.wxMiniUrl)) {
                // The click handler is only attached when a mini-program URL exists. A recycled
                // view that had one earlier keeps its old listener.
                ivWxBanner.setOnClickListener(v -> KUtilsKt.goWXMini(context, content.wxMiniUrl));
            }
        } else {
            ivWxBanner.setVisibility(View.GONE);
            //如果abStatus = 0，需要图标消失
            switch (abStatus) {
                case AB_CLOSE:
                    mImageAb.setVisibility(View.GONE);
                    mSelectDivider.setVisibility(View.GONE);
                    break;

                case AB_SELECT_A:
                case AB_SELECT_B:
                // Selecting states show a marker on every row: level 1 on A, level 2 on B and
                // level 0 elsewhere. The divider stays hidden until the loop runs. The default
                // label sends any unknown status here too.
                default:
                    mImageAb.setVisibility(View.VISIBLE);
                    mSelectDivider.setVisibility(View.GONE);
                    if (position == selectAPosition) {
                        mImageAb.setImageLevel(1);
                    } else if (position == selectBPosition) {
                        mImageAb.setImageLevel(2);
                    } else {
                        mImageAb.setImageLevel(0);
                    }
                    break;

                // While the loop runs, the divider spans the A..B range. On A it starts halfway
                // down the icon and runs to the row bottom. On B it runs from the row top to
                // halfway down the icon. Rows strictly between use level 3 and a full-height
                // divider. Rows outside are INVISIBLE rather than GONE, so the layout does not
                // shift.
                case AB_RUNNING:
                    mImageAb.setVisibility(View.VISIBLE);
                    mSelectDivider.setVisibility(View.VISIBLE);
                    if (position == selectAPosition) {
                        mImageAb.setImageLevel(1);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectDivider.getLayoutParams();
                        layoutParams.topToTop = R.id.image_ab;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        // getHeight is 0 if the icon has not been laid out yet, in which case the
                        // divider starts at the icon's top.
                        layoutParams.topMargin = mImageAb.getHeight() / 2;
                        layoutParams.bottomMargin = 0;
                        mSelectDivider.requestLayout();
                    } else if (position == selectBPosition) {
                        mImageAb.setImageLevel(2);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectDivider.getLayoutParams();
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = R.id.image_ab;
                        layoutParams.bottomMargin = mImageAb.getHeight() / 2;
                        layoutParams.topMargin = 0;
                        mSelectDivider.requestLayout();
                    } else if (position >= selectAPosition && position <= selectBPosition) {
                        mImageAb.setImageLevel(3);
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mSelectDivider.getLayoutParams();
                        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                        layoutParams.topMargin = 0;
                        layoutParams.bottomMargin = 0;
                        mSelectDivider.requestLayout();
                    } else {
                        mImageAb.setVisibility(View.INVISIBLE);
                        mSelectDivider.setVisibility(View.INVISIBLE);
                    }
                    break;
            }


            // This colour is only used as the argument to wrapperUnderLineSpan in dictation mode
            // and for the heart suffix. Other modes set text colours directly on the views.
            int textColor = ContextCompat.getColor(context, position == index ? R.color.green_dark : R.color.skin_text_color_common);
            Paint mPaint = null;
            SpannableString spanEn = null;
            // Dictation mode disables word taps and picks the mask paint by whether this is the
            // current row. The actual masked text is set later in the SHOW_NOT branch.
            if (currentShowType == 3) { //听写状态
                textViewEn.setEnableClickWord(false);
                mPaint = position == index ? paintIndex : paint;
            } else {
                if (position == index) {
                    textViewEn.setOnClickWordListener(this);
                    textViewEn.setOnClickPhraseListener(this);
                    // Word taps on the current row are allowed only when the AB loop is closed or
                    // running. During A/B selection, a tap is meant to pick an endpoint, not a
                    // word.
                    textViewEn.setEnableClickWord(abStatus == AB_CLOSE || abStatus == AB_RUNNING);
                    textViewEn.setTextColor( colorCurrentEn);
                } else {
                    textViewEn.setEnableClickWord(false);
                    textViewEn.setTextColor(BaseApplication.getThemeColor(current_background[2]));
                }

                SpannableString spannableString = new SpannableString(content.en);
                // Level labels are measured with the Chinese view's paint, so their colour and
                // style follow the translation text.
                spannableString = levelControl(spannableString, content, textViewZh.getPaint(), phraseList);
                textViewEn.setText(wrapperUnderLineSpan(phraseList, ContextCompat.getColor(this.context, R.color.skin_text_color_1), spannableString, position));
                textViewZh.setTextColor(BaseApplication.getThemeColor(current_background[3]));
                textViewZh.setText(content.cn);
            }
            textViewEn.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeEnValue);
            textViewZh.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSizeCnValue);
            // Re-applied after the branch so the translation colour is set in dictation mode too.
            // SHOW_CN then overrides it for the current row.
            textViewZh.setTextColor(BaseApplication.getThemeColor(current_background[3]));
            if (currentShowType == SHOW_ALL) {
                textViewEn.setVisibility(View.VISIBLE);
                textViewZh.setVisibility(View.VISIBLE);
            } else if (currentShowType == SHOW_EN) {
                textViewEn.setVisibility(View.VISIBLE);
                textViewZh.setVisibility(View.GONE);
            } else if (currentShowType == SHOW_CN) {
                textViewEn.setVisibility(View.GONE);
                textViewZh.setVisibility(View.VISIBLE);
                if (position == index) {//译文显示
                    textViewZh.setTextColor(colorCurrentEn);
                }
            } else if (currentShowType == SHOW_NOT) {
                textViewEn.setVisibility(View.VISIBLE);
                textViewZh.setVisibility(View.VISIBLE);
                // Both lines are replaced with masked spannables drawn with mPaint. Because spanEn
                // becomes non-null, the heart suffix below is skipped in dictation mode.
                spanEn = SpannableUtils.getMaskLineSpannable(content.en, content.spannableList, mPaint);
                textViewEn.setText(wrapperUnderLineSpan(phraseList, textColor, spanEn, position), TextView.BufferType.SPANNABLE);
                textViewZh.setText(SpannableUtils.getMaskLineSpannable(content.cn, content.spannableCnList, mPaint), TextView.BufferType.SPANNABLE);
            }

            // The star state is read from the local sentence-star database on every bind. Tapping
            // the heart calls notifyItemChanged so this lookup runs again.
            boolean isSentenceStarred = SentenceStarDbManager.getInstance().sentenceIsStar(mArticleId, content.id + "") == 1;
            // The suffix is added only when English text is visible and unmasked, and the sentence
            // is either starred or the current one. Non-current unstarred rows get no heart.
            if ((textViewEn.getVisibility() == View.VISIBLE && spanEn == null && isSentenceStarred) || (textViewEn.getVisibility() == View.VISIBLE && spanEn == null && position == index)) {
                // 点赞：在原文之后添加图片
                SpannableString imgSpan;
                // The current row of AI-enabled content gets a four-character bracketed label
                // followed by two spaces, with the heart image replacing the second space.
                // Example: for "Hi." (length 3), the label covers 3..7 and the heart covers 8..9.
                if (content.ai_flag > 0 && position == index) {
                    imgSpan = new SpannableString(content.en + "[解析]  ");
                    imgSpan.setSpan(new ImageSpan(BaseApplication.getInstance(), isSentenceStarred ? R.drawable.svg_ic_heart_sel : R.drawable.svg_ic_heart_unsel, DynamicDrawableSpan.ALIGN_BASELINE), content.en.length() + 5, content.en.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    imgSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!BaseApplication.getInstance().isLoginAndGoLogin())
                                return;
                            if (isSentenceStarred) {
                                SentenceManager.unStarSentence(mArticleId, content.id);
                                // Unstarring also posts the content on the event bus so other
                                // subscribers can drop the sentence.
                                EventBus.getDefault().post(content);
                            } else {
                                // Starring dereferences articleDetailsT34, so setArticleDetailsT34
                                // must have been called before the user taps.
                                SentenceManager.starSentence(content.id + "", mArticleId, content.rownum, articleDetailsT34.catid + "");
                            }
                            notifyItemChanged(position);
                        }
                    }, content.en.length() + 5, content.en.length() + 6, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    imgSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(BaseApplication.getThemeColor(R.color.blue_neutral));
                            // Draws the label at 12 dp in the neutral blue without an underline.
                            // The AbsoluteSizeSpan below sets the same range to 17 dip, and the
                            // size applied last during drawing wins.
                            ds.setTextSize(DensityUtil.dip2px(context, 12));
                            ds.setUnderlineText(false);
                        }

                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!BaseApplication.getInstance().isLoginAndGoLogin())
                                return;
                            JsonObject json = new JsonObject();
                            // The whole content is serialised to JSON together with category and
                            // article ids, and passed as one string to the analysis screen.
                            json.add("content", JsonFactory.toJsonTree(content));
                            json.addProperty("cateId", catId);
                            json.addProperty("newsId", mArticleId);
                            AISentenceAnalysisAct.Companion.launch(context, JsonFactory.toJson(json));
                        }
                    }, content.en.length(), content.en.length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    imgSpan.setSpan(new AbsoluteSizeSpan(17, true), content.en.length(), content.en.length() + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // Without the analysis label, only a single trailing space is appended and
                    // replaced by the heart image.
                    imgSpan = new SpannableString(content.en + " ");
                    imgSpan.setSpan(new ImageSpan(BaseApplication.getInstance(), isSentenceStarred ? R.drawable.svg_ic_heart_sel : R.drawable.svg_ic_heart_unsel, DynamicDrawableSpan.ALIGN_BASELINE), content.en.length(), content.en.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    imgSpan.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            if (!BaseApplication.getInstance().isLoginAndGoLogin())
                                return;
                            if (isSentenceStarred) {
                                SentenceManager.unStarSentence(mArticleId, content.id);
                                EventBus.getDefault().post(content);
                            } else {
                                SentenceManager.starSentence(content.id + "", mArticleId, content.rownum, articleDetailsT34.catid + "");
                            }
                            notifyItemChanged(position);
                        }
                    }, content.en.length(), content.en.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                // Because imgSpan is a new string, level spans and phrase underlines must be
                // applied again or they would vanish from rows that carry the heart.
                levelControl(imgSpan, content, textViewZh.getPaint(), phraseList);
                textViewEn.setText(wrapperUnderLineSpan(phraseList, textColor, imgSpan, position));
            }
        }
        // An empty per-user "font_setting" selects the bundled Inter Medium. Otherwise the value
        // names a file under assets/font/ with a .ttf suffix, which replaces the bold typeface set
        // just before it.
        String str = MMKVUtil.getString("font_setting", "", WaikanDetailAct.userId());
        if (str.equals("")) {
            textViewEn.setTypeface(ResourcesCompat.getFont(context, R.font.inter_medium));
        } else {
            textViewEn.setTypeface(Typeface.DEFAULT_BOLD);
            textViewEn.setTypeface(Typeface.createFromAsset(context.getAssets(), "font/" + str + ".ttf"));
        }
    }

    /**
     * Replaces a level word or a book word with a custom drawing: a rounded highlight, the word
     * itself, an optional bracketed number, a Chinese annotation to the right or below, and an
     * optional underline. Exactly one of levelWord and bookWord is non-null, as levelControl
     * passes them. Only level words get numbers and annotations.
     */
    private class LevelSpan extends ReplacementSpan {
        /**
         * Total width from the latest getSize call, including the number and right annotation.
         * draw uses it as the underline length.
         */
        private int mWidth = 0;
        private boolean needUnderLine;
        private LevelWordBean levelWord;
        private NewWordEntity bookWord;
        private Paint cnPaint;
        /**
         * Tip placement is read from per-user settings once per span. It is compared against
         * R.id.tip_bottom and R.id.tip_right, so the stored value is a view id.
         */
        private final int selectTip = MMKVUtil.getInt("select_tip", -1, WaikanDetailAct.userId());
        private Paint numberPaint;
        private Paint bgPaint;
        private boolean showNumber = MMKVUtil.getInt("select_number", -1, WaikanDetailAct.userId()) == R.id.number_show;
        private String showNumberStr;
        private float showNumberWidth;

        /**
         * The text size and antialiasing for cnPaint are fixed here; only its colour and style
         * come from the passed paint. The colour is then overridden by the background palette's
         * translation colour.
         */
        public LevelSpan(LevelWordBean levelWord, NewWordEntity bookWord, Paint tempCnPaint, boolean needUnderLine) {
            this.needUnderLine = needUnderLine;
            this.levelWord = levelWord;
            this.bookWord = bookWord;
            cnPaint = new Paint();
            cnPaint.setTextSize(Utils.sp2px(10));
            cnPaint.setAntiAlias(true);
            cnPaint.setColor(tempCnPaint.getColor());
            cnPaint.setStyle(tempCnPaint.getStyle());
            numberPaint = new Paint();
            numberPaint.setTextSize(Utils.sp2px(9));
            numberPaint.setColor(BaseApplication.getThemeColor(R.color.skin_text_color_1));
            numberPaint.setAntiAlias(true);
            bgPaint = new Paint();
            bgPaint.setAntiAlias(true);
            bgPaint.setColor(BaseApplication.getThemeColor(R.color.level_word_bg_color));
            int[] current_background = getReadingBackgroundRes(context);
            cnPaint.setColor(BaseApplication.getThemeColor(current_background[3]));
            if (levelWord != null && showNumber) {
                // The number label and its width are pre-computed once, because getSize and draw
                // both need the width.
                showNumberStr = "[" + levelWord.showNumber + "]";
                showNumberWidth = numberPaint.measureText(showNumberStr);
            }
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Measures only the spanned word, then adds room for the number and right annotation.
            // Example: a 60 px word with a 14 px number and a 30 px right label reports 104 px.
            mWidth = (int) paint.measureText(text, start, end);
            if (fm != null) {
                fm.top = (int) metrics.top;
                fm.ascent = (int) metrics.ascent;
                fm.bottom = (int) metrics.bottom;
                fm.descent = (int) metrics.descent;
                // With bottom tips, the line's descent and bottom are pushed down by the
                // annotation height plus 4 px, so the label under the word is not clipped by the
                // next line.
                if (levelWord != null && selectTip == R.id.tip_bottom) {
                    float cnHeight = cnPaint.getFontMetrics().descent - cnPaint.getFontMetrics().ascent;
                    cnHeight += 4;
                    fm.bottom = (int) (metrics.bottom + cnHeight);
                    fm.descent = (int) (metrics.descent + cnHeight);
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

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

            float realTop = paint.getFontMetrics().top;
            float realBottom = paint.getFontMetrics().bottom;
            float realDescent = paint.getFontMetrics().descent;
            float measureTextWidth = paint.measureText(text, start, end);
            if (levelWord != null || bookWord != null) {
                // The highlight runs from about halfway up the ascent (10 px above that) to 10 px
                // below the baseline, and only as wide as the word. The top metric is negative, so
                // y + realTop / 2 lies above the baseline.
                RectF rectF = new RectF(x, y + realTop / 2 - 10, x + measureTextWidth, y + 10);
                canvas.drawRoundRect(rectF, Utils.dp2px(8), Utils.dp2px(8), bgPaint);
            }
            canvas.drawText(text, start, end, x, y, paint);
            if (levelWord != null) {
                if (showNumber) {
                    // The number is drawn right after the word and raised to half the ascent
                    // height, like a superscript.
                    canvas.drawText(showNumberStr, x + measureTextWidth, y + realTop / 2, numberPaint);
                }
                if (selectTip == R.id.tip_right) {
                    // The right annotation starts after the word and the number. showNumberWidth
                    // stays 0 when numbers are off.
                    canvas.drawText(levelWord.biaozhu_right, x + measureTextWidth + showNumberWidth, y, cnPaint);
                }
                if (selectTip == R.id.tip_bottom) {
                    float cnWidth = cnPaint.measureText(levelWord.biaozhu);
                    float cnRealTop = cnPaint.getFontMetrics().top;
                    float cnRealBottom = cnPaint.getFontMetrics().bottom;
                    // The bottom annotation is centred under the word and placed below the word's
                    // bottom metric, inside the extra space reserved in getSize.
                    canvas.drawText(levelWord.biaozhu, x + (measureTextWidth - cnWidth) / 2, y + realBottom + (cnRealBottom - cnRealTop) / 2, cnPaint);
                }
            }
            if (needUnderLine) {
                float lineY;
                // The underline sits just above the descent and moves up 2 px per unit of the
                // text-size rate, so it scales with the user's text size setting. It is drawn with
                // the shared text paint after changing its stroke and colour.
                float rate = PlayerConfig.getTextSizeRate(MMKVUtil.getInt("text_size_id", 1, WaikanDetailAct.userId()));
                lineY = y + realDescent - 2 * rate;
                paint.setStrokeWidth(4);
                paint.setColor(ContextCompat.getColor(context, R.color.skin_text_color_2));
                canvas.drawLine(x, lineY, x + mWidth, lineY, paint);
            }
        }
    }

    /**
     * Tags only the first case-insensitive match of each word; words not found in the text are
     * skipped. A word gets an underline when its range lies inside a located phrase range. This
     * works only after phrase() has filled in start and end for each phrase.
     */
    private SpannableString levelControl(SpannableString spannableString, Content content, Paint cnPaint, List<PhraseEntity> phraseList) {
        for (LevelWordBean word : content.levelWordsShow) {
            // The search runs on the spannable's own text, so it also works on the longer
            // heart-suffixed string.
            int start = spannableString.toString().toLowerCase().indexOf(word.word.toLowerCase());
            int end = start + word.word.length();
            boolean needUnderLine = false;
            for (PhraseEntity entity : phraseList) {
                if (entity.start != -1) {
                    if (start >= entity.start && end <= entity.end) {
                        needUnderLine = true;
                        break;
                    }
                }
            }
            if (start != -1)
                spannableString.setSpan(new LevelSpan(word, null, cnPaint, needUnderLine), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Book words get the same treatment but with no level data, so they show only the
        // highlight and optional underline.
        for (NewWordEntity bookWord : content.bookWordsShow) {
            int start = spannableString.toString().toLowerCase().indexOf(bookWord.word.toLowerCase());
            int end = start + bookWord.word.length();
            boolean needUnderLine = false;
            for (PhraseEntity entity : phraseList) {
                if (entity.start != -1) {
                    if (start >= entity.start && end <= entity.end) {
                        needUnderLine = true;
                        break;
                    }
                }
            }
            if (start != -1)
                spannableString.setSpan(new LevelSpan(null, bookWord, cnPaint, needUnderLine), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Changes the current-sentence colour and rebinds all rows; the caller is responsible for
     * persisting the choice.
     */
    public void setForegroundColor(int color) {
        this.colorCurrentEn = color;
        notifyDataSetChanged();
    }

    @Override
    public void setMaskWord(boolean masked) {
        ((WaikanDetailAct) context).masked = masked;
        for (IArticleContent ic : dataList) {
            if (ic instanceof Content) {
                for (MaskWord w : ((Content) ic).maskWords) {
                    w.isMasked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Covers the spanned text with a rounded block of one colour instead of drawing the glyphs.
     * The block runs from the line top to the baseline and is as wide as the text.
     */
    private class MaskSpan extends ReplacementSpan {
        private final int color;

        private MaskSpan(int color) {
            this.color = color;
        }

        @Override
        public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
            return (int) paint.measureText(text.toString(), start, end);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            // Sets the colour on the paint that TextView passes in for this span, so the block is
            // filled with that colour.
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(x,
                    top,
                    x + paint.measureText(text.toString(), start, end),
                    y),
                    DensityUtil.dip2px(context, 4),
                    DensityUtil.dip2px(context, 4),
                    paint);
        }
    }

    /**
     * For each masked word, adds a blue block and a click handler when masking is on and the word
     * is neither revealed nor flagged notNeedMask. Tapping toggles isMasked and rebinds the row,
     * so the next bind leaves that word uncovered.
     */
    private SpannableString maskWordSpan(SpannableString str, int position) {
        IArticleContent ic = getItem(position);
        if (ic instanceof Content) {
            for (MaskWord w : ((Content) ic).maskWords) {
                MaskSpan ms = new MaskSpan(Color.parseColor("#B9DCFF"));
                ClickableSpan cs = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        w.isMasked = !w.isMasked;
                        notifyItemChanged(position);
                    }
                };
                if (!((WaikanDetailAct) context).masked || w.isMasked || w.notNeedMask) {
                    str.removeSpan(ms);
                } else {
                    str.setSpan(ms, w.start, w.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(cs, w.start, w.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return str;
    }

    private SpannableString wrapperUnderLineSpan(List<PhraseEntity> phraseList, int textColor, SpannableString spanEn, int position) {
        // Phrase underlines are applied first and word masks second, on the same spannable; the
        // textColor argument is not read.
        return maskWordSpan(wrapperNoUnderLineSpan(phraseList, spanEn), position);
    }

    private SpannableString wrapperNoUnderLineSpan(List<PhraseEntity> phraseList, SpannableString spanEn) {
        if (phraseList != null) {
            for (PhraseEntity phraseEntity : phraseList) {
                // Underlines are drawn over each phrase's excludeRangeList entries, skipping empty
                // or negative ranges.
                List<PhraseEntity.RangeEntity> itemRange = phraseEntity.excludeRangeList;
                if (itemRange != null && itemRange.size() > 0) {
                    for (PhraseEntity.RangeEntity range : itemRange) {
                        if (range.start >= 0 && range.end > range.start) {
                            UnderlineSpan underlineSpan = new UnderlineSpan() {
                                @Override
                                public void updateDrawState(TextPaint ds) {
                                    try {
                                        // Calls TextPaint's setUnderlineText(int, float) by
                                        // reflection with colour 0 and thickness 4. If that method
                                        // cannot be called, the span only recolours the text with
                                        // skinTextColor1.
                                        Method m = TextPaint.class.getMethod("setUnderlineText", new Class[]{Integer.TYPE, Float.TYPE});
                                        m.invoke(ds, new Object[]{0, (float) 4});
                                    } catch (Exception e) {
                                        ds.setColor(skinTextColor1);
                                    }
                                }
                            };
                            spanEn.setSpan(underlineSpan, range.start, range.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        return spanEn;
    }

    /**
     * Keyed by list identity, not equality, so each content's own phrase list remembers how many
     * entries it had before extended phrases were appended.
     */
    private final Map<List<PhraseEntity>, Integer> phraseBaseCounts = new IdentityHashMap<>();

    /**
     * Locates each phrase in the sentence with a case-sensitive first match; a phrase that is not
     * found gets start -1 and end len-1. Extended phrases from getExtendPhraseList are appended to
     * the same list, which the content keeps. Example: 3 phrases adding 2 extensions gives 5; a
     * rebind trims back to 3 and rebuilds to 5 instead of growing to 7.
     */
    private List<PhraseEntity> phrase(Content content) {
        List<PhraseEntity> arr = content.phrase;
        final String sentence = content.en;
        if (arr != null) {
            // Extended phrases appended by an earlier bind are removed first.
            Integer baseCount = phraseBaseCounts.get(arr);
            // The size check keeps subList in bounds if the list has shrunk since the count was
            // recorded.
            if (baseCount != null && baseCount <= arr.size()) {
                arr.subList(baseCount, arr.size()).clear();
            }
            // The count is stored after trimming and before appending, so it always holds the
            // original phrase count.
            phraseBaseCounts.put(arr, arr.size());
            List<PhraseEntity> extendList = new ArrayList<>();
            for (PhraseEntity phraseEntity : arr) {
                phraseEntity.start = sentence.indexOf(phraseEntity.en);
                phraseEntity.end = sentence.indexOf(phraseEntity.en) + phraseEntity.en.length();

                List<PhraseEntity> list = phraseEntity.getExtendPhraseList(sentence);
                if (list != null)
                    extendList.addAll(list);
            }
            arr.addAll(extendList);
        }
        return arr;
    }

    public void setArticleId(String mArticleId) {
        this.mArticleId = mArticleId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setArticleDetailsT34(ArticleDetailsT34 articleDetailsT34) {
        this.articleDetailsT34 = articleDetailsT34;
    }

    @Override
    public int bindView(int viewType) {
        // Types 1–4 use the base adapter's layouts. Type 0 and any unknown type use the sentence
        // row layout.
        switch (viewType) {
            case 4:
            case 3:
            case 2:
            case 1:
                return super.bindView(viewType);
            case 0:
            default://内容，句子、翻译
                return R.layout.item_t34;
        }
    }

    @Override
    public void onClickWord(String word, ExtractWordTextView ewe) {
        // Empty words are ignored. Dismissing the dialog clears the selection in the tapped text
        // view.
        if (!TextUtils.isEmpty(word)) {
            ExtractWordDialog dialog = new ExtractWordDialog(context).builder();
            dialog.show(word);
            dialog.setOnDismissListener(dialog1 -> ewe.dismissSelected());
        }
    }

    @Override
    public void onClickPhrase(String en, PhraseEntity phraseEntity, String sid, int sortNum, ExtractWordTextView ewe) {
        // The phrase dialog gets the article and category ids along with the sentence id and
        // position that bindContentView stored on the text view.
        ExtractPhraseDialog dialog = new ExtractPhraseDialog(context).builder();
        dialog.show(phraseEntity, en, mArticleId, catId, sid, sortNum);
        dialog.setOnDismissListener(dialog1 -> ewe.dismissSelected());
    }

    @Override
    protected ArticleDetailsT34 getArticleDetails() {
        return articleDetailsT34;
    }
}
