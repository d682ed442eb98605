/*
 * String tags that name event channels. Used as keys to RxStation.bus or busIntent, equal strings
 * select the same bus, so only the string value identifies a channel.
 */
package com.quaviza.observa;

public interface RxBusKey {
    /** RxBus 默认 tag */
    String DEFAULT = "default";
    /** 切换导航 */
    String TAB_SWITCH = "tab_switch";
    /**
     * The value is spelled differently from the constant name, and only the value reaches a bus
     * map. Senders and receivers should both use this constant rather than retyping the text.
     */
    String SUBSCRIBE_COLLECTION_JIUMP_TO_MAIN = "subscribe_collection_jump_to_main";
    String DIAN_DU_AUDIO = "dian_du_audio";
    /** 签到 */
    String SIGN_TO_STUDY_FIRST_PAGE = "sign_to_study_first_page";
    String SHARE_HUA_VIEWPAGER = "share_hua_viewpager";
    /**
     * Like every key here, this is matched case-sensitively by exact string equality when used as
     * a map key.
     */
    String WXPAY_ONRESP = "wxpay_onresp";

    //退出九宫格挑战页面
    String FINISH_T3_SUODUKU = "关闭九宫格挑战页面";

    /** 课文收藏变化 */
    String DETAIL_COLLECT_SUCCESS = "detail_collect_success";

    /**
     * 登录类型产生变化
     */
    String LOGIN_TYPE_CHANGE = "login_type_change";

    /**
     * 刷新学习等级和相关难度
     */
    String STUDY_LEVEL_DIFFICULTY_REFRESH_HOMELEFT_FRAGMENT = "study_level_difficulity_refresh_homeleft_fragment";

    /**
     * 运营通知栏
     */
    String OPERATION_NOTICE = "operation_notice";

    //app进入前台或者后台的观察者
    String APPOBSERVER_ONBACKGROUND = "appobserver_onbackground";
    /*单词提醒有新单词*/
    String BOOK_WORD_NOTICE = "Book_word_notice";

    /*消息分类条单词培训*/
    String WORD_TRAINING_CATE = "word_training_cate";
    /**
     * 科币数发生改变
     */
    String GOLD_COIN_CHANGE = "gold_coin_change";

    String BOOK_DOWNLOAD = "book_download";

    String MORNING_READING_BOUGHT = "morning_reading_bought";//课程购买成功

    String MORNING_READING_DAILY_EXERCISE_DONE = "morning_reading_daily_exercise_done";//习题完成
}
