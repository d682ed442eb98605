package com.quaviza.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The subclass keeps the full ArrayList<QuestionEntity> type at runtime, which Gson needs to build
 * the elements as QuestionEntity.
 */
class CommonQuestionActivity$QuestionListTypeToken extends TypeToken<ArrayList<CommonQuestionActivity.QuestionEntity>> {
}
