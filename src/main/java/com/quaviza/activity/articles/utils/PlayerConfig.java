/*
 * Holds the article player's display and playback settings, plus the tables that turn stored
 * text-size and background ids into resources. Stored values are read and written through
 * ConfigService; getInstance returns the t of a single PlayerConfig created lazily in
 * SingletonHolder, and getUserId supplies the base class with the network layer's current user id.
 * The static helpers clamp out-of-range ids to a default, so values read from ConfigService can be
 * passed to them directly.
 */
package com.quaviza.activity.articles.utils;

import com.quaviza.BaseApplication;
import com.quaviza.http.JVolleyUtils;
import com.velviria.R;
import com.evbedor.lib.config.BaseConfig;
import com.evbedor.lib.config.DefaultValue;

import java.util.ArrayList;
import java.util.List;

public class PlayerConfig extends BaseConfig<PlayerConfig.ConfigService> {
    /**
     * These ids index both BACKGROUND_VALUES and BG_OPTIONS, so the three lists must keep the same
     * order.
     */
    public static final int BACKGROUND_COMMON    = 0;
    public static final int BACKGROUND_NIGHT     = 1;
    public static final int BACKGROUND_PAPER     = 2;
    public static final int BACKGROUND_GREEN     = 3;
    public static final int BACKGROUND_RED       = 4;
    public static final int BACKGROUND_BLUE      = 5;
    public static final int BACKGROUND_YELLOW    = 6;

    /**
     * Selection swatch for each background id, in the same order as the BACKGROUND_ constants.
     */
    public final static List<Integer> BG_OPTIONS = new ArrayList<Integer>(){{
        add(R.drawable.check_rect_background_write);
        add(R.drawable.check_rect_background_black);
        add(R.drawable.check_rect_background_paper);
        add(R.drawable.check_rect_background_green);
        add(R.drawable.check_rect_background_red);
        add(R.drawable.check_rect_background_blue);
        add(R.drawable.check_rect_background_yellow);
    }};

    /**
     * These ids index TEXT_SIZE_VALUES.
     */
    public static final int TEXT_SIZE_SMALL     = 0;
    public static final int TEXT_SIZE_COMMON    = 1;
    public static final int TEXT_SIZE_LARGE     = 2;
    public static final int TEXT_SIZE_X_LARGE   = 3;


    /**
     * Multipliers applied to the base dimension; for example TEXT_SIZE_LARGE gives 1.2.
     */
    private static final float[] TEXT_SIZE_VALUES = new float[] {
            0.9F, 1F, 1.2F, 1.4F };

    /**
     * First column of a BACKGROUND_VALUES row: it tells whether the second column is a color or a
     * drawable resource.
     */
    public static final int IS_COLOR = 0;
    public static final int IS_DRAWBLE = 1;

    //type ,bg,textcolor  en，cn
    private static final int[][] BACKGROUND_VALUES = new int[][] {
            { IS_COLOR , R.color.article_background_color_white,R.color.skin_text_color_1,R.color.skin_text_color_common },//普通背景
            { IS_COLOR , R.color.black , R.color.skin_text_color_1, R.color.skin_text_color_common } ,//夜间播放
            { IS_DRAWBLE , R.drawable.bg_paper, R.color.bg_paper_en ,R.color.bg_paper_cn },//护眼背景
            { IS_DRAWBLE , R.drawable.bg_green, R.color.bg_green_en, R.color.bg_green_cn },//绿色背景
            { IS_DRAWBLE , R.drawable.bg_red, R.color.bg_red_en, R.color.bg_red_cn },//红色背景
            { IS_COLOR , R.color.bg_blue, R.color.skin_text_color_1,R.color.skin_text_color_common },//蓝色背景
            { IS_COLOR , R.color.bg_yellow, R.color.skin_text_color_1,R.color.skin_text_color_common },//黄色背景
    };

    /**
     * Any id outside 0..3 falls back to index 1, the common size, whose rate is 1.0; for example 7
     * returns 1F.
     */
    public static float getTextSizeRate(int textSize) {
        if (textSize < 0 || textSize >= TEXT_SIZE_VALUES.length) {
            textSize = 1;
        }
        return TEXT_SIZE_VALUES[textSize];
    }

    /**
     * Scales the English article dimension by the stored size rate and truncates the result; for
     * example a 40 px base with TEXT_SIZE_LARGE gives 48 px, and with TEXT_SIZE_SMALL 36 px.
     */
    public static int getTextSizePixelSize(){
        ConfigService config = PlayerConfig.getInstance();
        int textSize_posion = config.getTextSizeId();
        float rate = getTextSizeRate(textSize_posion);
        return (int) (BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.article_en)*rate);
    }

    /**
     * Same computation as getTextSizePixelSize, but applied to the article title dimension.
     */
    public static int getTitleSizePixelSize(){
        ConfigService config = PlayerConfig.getInstance();
        int textSize_posion = config.getTextSizeId();
        float rate = getTextSizeRate(textSize_posion);
        return (int) (BaseApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.article_title)*rate);
    }



    /**
     * Returns a row of type, background, English text color and Chinese text color; ids out of
     * range give the common white row. The array returned is the table row itself, not a copy.
     */
    public static int[] getBackgroundRes(int backgroundId) {
        if (backgroundId < 0 || backgroundId >= BACKGROUND_VALUES.length) {
            backgroundId = 0;
        }
        return BACKGROUND_VALUES[backgroundId];
    }


    /**
     * The holder class is initialised on the first getInstance call, and Java class initialisation
     * creates INSTANCE only once.
     */
    private static class SingletonHolder {
        private static final PlayerConfig INSTANCE = new PlayerConfig();
    }

    @Override
    protected String getUserId() {
        return JVolleyUtils.getInstance().userId;
    }

    private PlayerConfig() {
        super(BaseApplication.getInstance());
    }

    public static ConfigService getInstance() {
        return SingletonHolder.INSTANCE.t;
    }

    public interface ConfigService{
        /**
         * The default of 1 equals TEXT_SIZE_COMMON.
         */
        @DefaultValue(iValue = 1)
        int getTextSizeId();

        void setTextSizeId(int textSizeId);

        @DefaultValue(bValue = true)
        boolean getTipIsShow();
        void setTipIsShow(boolean isShow);

        @DefaultValue(bValue = true)
        boolean getWaikanTipIsShow();
        void setWaikanTipIsShow(boolean isShow);

        boolean isShowArticleGuide();
        void setShowArticleGuide(boolean isShow);

        /**
         * An index into BACKGROUND_VALUES; pass it through getBackgroundRes so that values out of
         * range are clamped.
         */
        int getBackgroundId();
        void setBackgroundId(int id);

        int getLastBackgroundId();
        void setLastBackgroundId(int id);

        boolean isOpenSingleLoop();
        void setOpenSingleLoop(boolean open);

        int getSingleLoopCount();
        void setSingleLoopCount(int count);

        int getSingleLoopInterval();
        void setSingleLoopInterval(int interval);

        boolean isOnlyWifiPlay();
        void setOnlyWifiPlay(boolean wifi);

        @DefaultValue(bValue = true)
        boolean isAutoPlayWord();
        void setAutoPlayWord(boolean isAutoPlayWord);

        boolean isAutoAddWord();
        void setAutoAddWord(boolean isAutoAddWord);

        boolean isLoopSingleVideo();
        void setLoopSingleVideo(boolean loop);

        @DefaultValue(bValue = true)
        boolean isShowExtra();
        void setShowExtra(boolean show);
    }
}
