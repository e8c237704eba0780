/*
 * Null-tolerant helpers over org.json for walking and mapping arrays, reading ints as booleans,
 * reading colors and strings with defaults, and loading a JSON object from a file. A null receiver
 * gives no callbacks, an empty list or the default rather than an exception.
 */
package tv.quasalia.util

import android.graphics.Color
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Entries that are not arrays reach func as null.
 */
public fun JSONArray?.forEachArray(func: (arr: JSONArray?) -> Unit) {
    if (this != null) {
        for (i in 0 until length()) {
            func(optJSONArray(i))
        }
    }
}

public fun JSONArray?.forEachObject(func: (obj: JSONObject?) -> Unit) {
    if (this != null) {
        for (i in 0 until length()) {
            func(optJSONObject(i))
        }
    }
}

public fun JSONArray?.forEachObjectIndexed(func: (index: Int, obj: JSONObject?) -> Unit) {
    if (this != null) {
        for (i in 0 until length()) {
            func(i, optJSONObject(i))
        }
    }
}

public fun <T> JSONArray.mapEach(): List<T> {
    val res = mutableListOf<T>()
    for (i in 0 until length()) {
        @Suppress("UNCHECKED_CAST")
        res.add(opt(i) as T)
    }
    return res
}

/**
 * Entries that are not objects are skipped, and the result is never null: a null array gives an
 * empty list.
 */
public fun <T> JSONArray?.mapEachObject(func: (obj: JSONObject) -> T): List<T>? {
    val res: MutableList<T> = mutableListOf()
    if (this != null) {
        for (i in 0 until length()) {
            optJSONObject(i)?.let {
                res.add(func(it))
            }
        }
    }
    return res
}

/**
 * Indexes are the original array positions, so skipped entries leave gaps; for [obj, 5, obj], func
 * is called with 0 and 2.
 */
public fun <T> JSONArray?.mapEachObjectIndexed(func: (index: Int, obj: JSONObject) -> T): List<T> {
    val res: MutableList<T> = ArrayList()
    forEachObjectIndexed { index, obj ->
        obj?.let {
            res.add(func(index, it))
        }
    }
    return res
}

@JvmOverloads
public fun JSONObject?.optBooleanInt(key: String, defaultValue: Boolean = false): Boolean {
    if (this == null || !has(key)) return defaultValue
    // Only an int value of 1 counts as true, so 0 or 2 give false, while a missing key gives
    // defaultValue.
    return optInt(key) == 1
}

public fun JSONObject.optColor(key: String, defaultValue: Int = Color.TRANSPARENT): Int {
    return try {
        // A missing key yields an empty string, which Color.parseColor rejects, so the catch
        // returns defaultValue.
        optString(key)?.let { Color.parseColor(it) } ?: defaultValue
    } catch (e: RuntimeException) {
        defaultValue
    }
}

public fun JSONObject?.optStringOrDefault(key: String, defaultValue: String = ""): String {
    // isNull covers both a missing key and JSON null; any other value is turned into a string, so
    // 5 becomes "5".
    return if (this == null || isNull(key)) defaultValue else optString(key)
}

public fun readJsonFromFile(path: String): JSONObject {
    return try {
        val fis = FileInputStream(File(path))
        val reader = BufferedReader(InputStreamReader(fis))
        // Lines are joined without separators, and any read or parse error gives an empty
        // JSONObject.
        generateSequence { reader.readLine() }.joinToString(separator = "").also {
            fis.close()
        }.let { JSONObject(it) }
    } catch (e: IOException) {
        JSONObject()
    } catch (e: JSONException) {
        JSONObject()
    }
}

public inline fun <reified X : Any> JSONArray?.toListOf(ignoreNull: Boolean = false): List<X> = if (this == null) listOf() else (0 until length()).mapNotNull { i ->
    if (ignoreNull) {
        optJSONObject(i) as X?
    } else {
        optJSONObject(i) as X
    }
}
