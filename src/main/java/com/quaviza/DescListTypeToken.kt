/*
 * Gson TypeToken that keeps the List<String> type for deserializing JSON.
 */
package com.quaviza

import com.google.gson.reflect.TypeToken

internal class DescListTypeToken : TypeToken<List<String>>()
