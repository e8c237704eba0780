/*
 * Reads bytes into an f_2<h, i<*>> and adds typed key lookups that return a preset instead of
 * failing.
 */
package tv.quasalia.util

import b.a.a.a.f_2
import b.a.a.a.h
import b.a.a.a.i
import b.a.a.a.j
import b.a.a.a_2
import java.io.ByteArrayInputStream

fun parseMsgPack(bytes: e.f_2): f_2<h, i<*>>? {
    val obj = a_2.a().a(ByteArrayInputStream(bytes.h()))
    // A result of any other type gives null rather than an exception.
    return (obj as? f_2<h, i<*>>)
}

fun f_2<h, i<*>>.opt(key: String): Any? = get(j.a(key))?.c()
/**
 * Gives the preset when the key is missing or its value is not an X.
 */
private inline fun <reified X> f_2<h, i<*>>.opt(key: String, preset: X): X = (opt(key) as? X) ?: preset

fun f_2<h, i<*>>.optString(key: String, preset: String? = null): String? = opt<String?>(key, preset)
fun f_2<h, i<*>>.optLong(key: String, preset: Long = 0): Long = opt<Long>(key, preset)
/**
 * Only a value read back as Long is used, and it is then truncated, so 4294967297 becomes 1.
 */
fun f_2<h, i<*>>.optInt(key: String, preset: Int = 0): Int = optLong(key, preset.toLong()).toInt()
fun f_2<h, i<*>>.optDouble(key: String, preset: Double = 0.0): Double = opt<Double>(key, preset)
fun f_2<h, i<*>>.optFloat(key: String, preset: Float = 0f): Double = optDouble(key, preset.toDouble())
fun f_2<h, i<*>>.optObject(key: String): f_2<h, i<*>>? = opt(key) as? f_2<h, i<*>>
private fun <X> f_2<h, i<*>>.optList(key: String): b.a.a.a.a_2<i<X>>? = opt(key) as? b.a.a.a.a_2<i<X>>
