package tv.quasalia.util

import org.json.JSONObject

/*
 * JsonUtils' optBooleanInt, optColor and optStringOrDefault in the call form Channel uses (the object first).
 */

fun optBooleanInt(json: JSONObject?, key: String, defaultValue: Boolean = false): Boolean = json.optBooleanInt(key, defaultValue)

fun optColor(json: JSONObject, key: String, defaultValue: Int): Int = json.optColor(key, defaultValue)

fun optStringOrDefault(json: JSONObject?, key: String, defaultValue: String = ""): String = json.optStringOrDefault(key, defaultValue)
