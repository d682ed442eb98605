package com.quaviza.activity.course.listener;

/**
 * Question type codes shared by the exam screens. The values have gaps: 23, 29 and 32 to 41 have
 * no constant. They are also not declared in numeric order, since 24 and 25 follow 31.
 */
public interface ExamType {
    int xuanze_1 = 1;//选择题
    int tiankong_2 = 2;//填空
    int yueduPanduanTu_3 = 3;//阅读判断(有图)
    int yueduXuanzeTu_4 = 4;//阅读选择(有图)
    int lianci_5 = 5;//连词成句
    int lianxian_6 = 6;//连线
    int pipei_7 = 7;//匹配
    int tiankongfanwei_8 = 8;//填空范围(输入正确单词)
    int buquandanci_9 = 9;//补全单词
    int kouyu10 = 10;//口语10
    int paixu_11 = 11;//排序
    //--------------听说考试类型----------
    int tingYinXuanze_12 = 12;//听力选择题(词汇题)
    int tingYinXuanze_wuti_13 = 13;//听力选择题(语法题)
    int tingYinXuanze_tu_14 = 14;//听力选择题(图片题)
    int tingYinPaixu_15 = 15;//听力排序题(词汇题)
    int tingYinPaixu_tu_16 = 16;//听力排序题(图片题)
    int tingYinPanduan_17 = 17;//听力判断题(词汇题)
    int tingYinPanduan_tu_18 = 18;//听力判断(图片题)
    int tingYinLianxian_19 = 19;//听力连线题
    int tingYinBuquan_20 = 20;//听力补全题
    int tingYinXuanze_tu_wuti_21 = 21;//图片标注题
    int tingYinXuanze_duoti_22 = 22;//听力选择题(多题)
    int tingYinPaixu_duotu_26 = 26;//听力排序题(多题)
    int tingYinOneSoundBlank_27 = 27;//一句话一个空的听力填空
    int readingBuQuanDuiHua_28 = 28;//对话补全
    int readingPanDuan_30 = 30;//判断题
    int readingXuanZe_YouTu_31 = 31;//选择题
    int tingYinTableBlank_24 = 24;//表格填空
    int wanxingtiankong_25 = 25;//完形填空
    int tiankongxuanze_waikan_42 = 42; // 填空选择（外刊）
}
