package com.quaviza.activity.articles.exam.entity;

/**
 * Integer codes for question types. Each value appears once, and 23 and 25 have no constant. A new
 * type needs a number not already listed.
 */
public interface SyncType {
	/**
	 * 选择题
	 */
	int xuanze_1 = 1;
	/**
	 * 填空题
	 */
	int tiankong_2 = 2;
	/**
	 * 阅读判断题
	 */
	int yuedu_panduan_3 = 3;
	/**
	 * 阅读选择1(有图)
	 */
	int yuedu_4 = 4;
	/**
	 * 连词成句
	 */
	int lianci_5 = 5;
	/**
	 * 连线题
	 */
	int lianxian_6 = 6;
	/**
	 * 匹配
	 */
	int pipei_7 = 7;
	/**
	 * 填空范围，填空
	 */
	int tiankongfanwei_8 = 8;
	/**
	 * 不定项
	 */
	int buquandanci_9 = 9;
	/**
	 * 口语
	 */
	int kouyu10 = 10;
	/**
	 * 排序
	 */
	int paixu_11 = 11;
	/**
	 * 听音选择(无图)
	 */
	int tingYinXuanze_12 = 12;
	int tingYinXuanze_wuti_13 = 13;
	/**
	 * 听音选择（有图）
	 */
	int tingYinXuanze_tu_14 = 14;
	/**
	 * 听音排序（文字）
	 */
	int tingYinPaixu_15 = 15;
	/**
	 * 听音排序（有图）
	 */
	int tingYinPaixu_tu_16 = 16;
	/**
	 * 听音判断(文字)
	 */
	int tingYinPanduan_17 = 17;
	/**
	 * 听音判断（有图）
	 */
	int tingYinPanduan_tu_18 = 18;
	/**
	 * 听音连线
	 */
	int tingYinLianxian_19 = 19;
	/**
	 * 听音补全
	 */
	int tingYinBuquan_20 = 20;
	/**
	 * 听音选择带图
	 */
	int tingYinXuanze_tu_wuti_21 = 21;
	/**
	 * 听音选择(多题)
	 */
	int tingYinXuanze_duoti_22 = 22;
	
	
	/**
	 * tableBlank
	 */
	int tingYinTableBlank_24 = 24;
	int tingYinPaixu_duotu_26 = 26;
	
	/**
	 * 听音oneSoundBlank（无图）
	 */
	int tingYinOneSoundBlank_27 = 27;
	
	/**
	 * dxy_blank_type
	 */
	int readingBuQuanDuiHua_28 = 28;
	/**
	 * 往行填空
	 */
	int wangxingtiankong_29 = 29;
	/**
	 * 阅读判断
	 */
	int readingPanDuan_30 = 30;
	/**
	 * 阅读选择有图
	 */
	int readingXuanZe_YouTu_31 = 31;
}
