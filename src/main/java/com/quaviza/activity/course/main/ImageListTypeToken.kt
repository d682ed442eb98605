/*
 * Subclassing TypeToken keeps the List<InitConfig.Image> type argument available at runtime for
 * Gson deserialization.
 */
package com.quaviza.activity.course.main

import com.google.gson.reflect.TypeToken
import com.quaviza.http.InitConfig

class ImageListTypeToken : TypeToken<List<InitConfig.Image>>()
