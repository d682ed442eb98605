/*
 * Wraps MMKV key-value storage in a singleton that routes each read and write to a store picked by
 * id. The id defaults to the application's current userID, and a null or empty id means the
 * default store. Primitives, string sets, byte arrays and Parcelables go straight to MMKV
 * encode/decode. Lists and hash maps are stored as Gson JSON strings and parsed back with a
 * caller-supplied TypeToken. MMKV is initialized in the object's init block, so this happens on
 * first access, before any store is opened.
 */
package com.quaviza.utils

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaviza.BaseApplication
import com.tencent.mmkv.MMKV

object MMKVUtil {
    private val gson = Gson()
    /**
     * Holds one MMKV per non-empty id so later calls reuse it; the default store is never put
     * here.
     */
    private val mmkvCache = mutableMapOf<String, MMKV>()

    /**
     * Runs once on the object's first use, ahead of any getMMKVInstance call, because MMKV needs
     * the application context before stores can be opened; the printed value is the root directory
     * that initialize returns.
     */
    init {
        println("MMKV 初始化完成，根目录：" + MMKV.initialize(BaseApplication.getInstance()))
    }

    // An empty or missing id falls back to the default MMKV instance
    private fun getMMKVInstance(id: String? = BaseApplication.getInstance().userID): MMKV = if (id.isNullOrEmpty()) {
        MMKV.defaultMMKV()
    } else {
        // getOrPut opens a store only the first time an id is seen, so two calls with "u1" get the
        // same MMKV and mmkvWithID runs once.
        mmkvCache.getOrPut(id) { MMKV.mmkvWithID(id) }
    }

    // ==================== 基本类型写入 ====================
    @JvmStatic
    @JvmOverloads
    fun putString(key: String, value: String, id: String? = BaseApplication.getInstance().userID) {
        // The default id is evaluated at each call, so if userID changes, later calls without an
        // explicit id read and write a different store.
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putInt(key: String, value: Int, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putBoolean(key: String, value: Boolean, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putFloat(key: String, value: Float, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putLong(key: String, value: Long, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putStringSet(key: String, value: Set<String>, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putByteArray(key: String, value: ByteArray, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    @JvmStatic
    @JvmOverloads
    fun putParcelable(key: String, value: Parcelable, id: String? = BaseApplication.getInstance().userID) {
        getMMKVInstance(id).encode(key, value)
    }

    // ==================== 基本类型读取 ====================
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = "", id: String? = BaseApplication.getInstance().userID): String {
        // decodeString can yield null, and the elvis keeps the result non-null, so a missing key
        // returns defaultValue, which is an empty string unless given.
        return getMMKVInstance(id).decodeString(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0, id: String? = BaseApplication.getInstance().userID): Int {
        return getMMKVInstance(id).decodeInt(key, defaultValue)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false, id: String? = BaseApplication.getInstance().userID): Boolean {
        return getMMKVInstance(id).decodeBool(key, defaultValue)
    }

    @JvmStatic
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = 0f, id: String? = BaseApplication.getInstance().userID): Float {
        return getMMKVInstance(id).decodeFloat(key, defaultValue)
    }

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0, id: String? = BaseApplication.getInstance().userID): Long {
        return getMMKVInstance(id).decodeLong(key, defaultValue)
    }

    @JvmStatic
    @JvmOverloads
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet(), id: String? = BaseApplication.getInstance().userID): Set<String> {
        return getMMKVInstance(id).decodeStringSet(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun getByteArray(key: String, defaultValue: ByteArray = byteArrayOf(), id: String? = BaseApplication.getInstance().userID): ByteArray {
        return getMMKVInstance(id).decodeBytes(key, defaultValue) ?: defaultValue
    }

    @JvmStatic
    @JvmOverloads
    fun <T : Parcelable> getParcelable(key: String, tClass: Class<T>, id: String? = BaseApplication.getInstance().userID): T? {
        // Unlike the other getters there is no default value, so callers must handle a null
        // result.
        return getMMKVInstance(id).decodeParcelable(key, tClass)
    }

    @JvmStatic
    @JvmOverloads
    fun <T> putList(key: String, list: List<T>?,id: String? = BaseApplication.getInstance().userID) {
        // A null list is stored as an empty string, which getList treats as absent; putList("k",
        // null) followed by getList returns defaultValue.
        getMMKVInstance(id).encode(key, list?.let { gson.toJson(it) } ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun <T> getList(key: String, typeToken: TypeToken<List<T>>, defaultValue: List<T> = emptyList(),id: String? = BaseApplication.getInstance().userID): List<T> {
        val mmkv = getMMKVInstance(id)
        // An empty string, whether the key is missing or was written from a null list, skips
        // parsing entirely.
        val stored = mmkv.decodeString(key, "") ?: ""
        @Suppress("UNCHECKED_CAST")
        return if (stored.isEmpty()) defaultValue else try {
            // JSON "null" parses to null and falls back to defaultValue. Malformed JSON or a type
            // mismatch is caught, logged and also becomes defaultValue, so a bad entry never
            // throws to the caller. The cast is unchecked, so element types rest only on the
            // TypeToken.
            gson.fromJson(stored, typeToken.type) as List<T>? ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    // ==================== HashMap ====================
    @JvmStatic
    @JvmOverloads
    fun <K, V> putHashMap(key: String, map: HashMap<K, V>?,id: String? = BaseApplication.getInstance().userID) {
        // Uses the same convention as putList, where a null map is stored as an empty string.
        getMMKVInstance(id).encode(key, map?.let { gson.toJson(it) } ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun <K, V> getHashMap(key: String, typeToken: TypeToken<HashMap<K, V>>, defaultValue: HashMap<K, V> = hashMapOf(), id: String? = BaseApplication.getInstance().userID): HashMap<K, V> {
        val mmkv = getMMKVInstance(id)
        val stored = mmkv.decodeString(key, "") ?: ""
        @Suppress("UNCHECKED_CAST")
        return if (stored.isEmpty()) defaultValue else try {
            // Parsing, the null fallback and error handling work as in getList.
            gson.fromJson(stored, typeToken.type) as HashMap<K, V>? ?: defaultValue
        } catch (e: Exception) {
            e.printStackTrace()
            defaultValue
        }
    }

    // ==================== 通用操作 ====================
    @JvmStatic
    @JvmOverloads
    fun containsKey(key: String, id: String? = BaseApplication.getInstance().userID): Boolean {
        // Only the store chosen by id is checked, so a key written under a different id reports
        // false.
        return getMMKVInstance(id).contains(key)
    }

    /**
     * 本地JSON仓库
     */
    @JvmStatic
    @JvmOverloads
    fun putListJson(key: String, json: String?, id: String? = null) {
        // The id defaults to null here, so this JSON goes to the default store whatever the
        // current user is, unlike the other methods.
        getMMKVInstance(id).encode(key, json ?: "")
    }

    @JvmStatic
    @JvmOverloads
    fun getListJson(key: String, id: String? = null): String {
        // A missing key returns an empty string, never null.
        return getMMKVInstance(id).decodeString(key, "") ?: ""
    }


    @JvmStatic
    @JvmOverloads
    fun removeKey(key: String, id: String? = BaseApplication.getInstance().userID) {
        // Only the key in the store for this id is removed.
        getMMKVInstance(id).remove(key)
    }

    @JvmStatic
    @JvmOverloads
    fun clearAll(id: String? = BaseApplication.getInstance().userID) {
        // Every key in the chosen store is erased: the current user's store by default, or the
        // default store when userID is null or empty.
        getMMKVInstance(id).clearAll()
    }
}
