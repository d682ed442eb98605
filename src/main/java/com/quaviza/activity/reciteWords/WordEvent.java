/*
 * Declares steps through words and question types, updates of the position and the bottom title,
 * and handlers for a wrong or right answer on an AbsWord.
 */
package com.quaviza.activity.reciteWords;

import com.quaviza.entity.AbsWord;

public interface WordEvent {
    //下一题
    void nextWord();

    //获取当前题型
    int getCurrentType();

    //下一题型
    void nextType();

    //修改position
    void setPosition(int position);

    //设置底部标题
    void setBottomTitle(int bottomTitle);

    //答错逻辑
    void errorWord(AbsWord currentWord);

    //答对逻辑
    void correctlyWord(AbsWord currentWord);
};
