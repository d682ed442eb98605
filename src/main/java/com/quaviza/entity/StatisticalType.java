/*
 * For each of three activities, supplies a method type code and the display texts for its
 * statistics screen.
 */
package com.quaviza.entity;

public enum StatisticalType {

    /**
     * Each desc string is a format with one %d and a line break. String.format(Word.leftDesc, 12)
     * gives the label, a newline, then 12 followed by the unit.
     */
    Word(1,
            "共打卡\n%d天",
            "共背单词\n%d关",
            "背诵共耗时\n%d分钟",
            "背单词打卡统计",
            "背单词"
    ),
    Listener(2,
            "共听写\n%d天",
            "共听写\n%d篇",
            "共听写\n%d分钟",
            "听写打卡统计",
            "听写"
    ),
    Read(3,
            "共打卡\n%d天",
            "共阅读\n%d篇",
            "阅读共耗时\n%d分钟",
            "阅读打卡统计",
            "阅读"
    ),;

    //methodType
    public int methodType;
    //上方描述的文字
    public String topDesc;
    //中间左侧描述的文字
    public String leftDesc;
    //中间右侧描述的文字
    public String rightDesc;
    //标题描述的文字
    public String title;
    //名称描述的文字
    public String name;

    StatisticalType(int methodType, String topDesc, String leftDesc,
                    String rightDesc, String title, String name) {
        this.methodType = methodType;
        this.topDesc = topDesc;
        this.leftDesc = leftDesc;
        this.rightDesc = rightDesc;
        this.title = title;
        this.name = name;
    }
}
