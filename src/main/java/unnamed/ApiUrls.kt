@file:JvmName("ApiUrls")

package unnamed

import okhttp3.FormBody
import okhttp3.HttpUrl

/**
 * URLs on the chosen ApiServer of the form prefix + id + suffix, such as
 * "/v5/groupchat/" + 12 + "/images/upload", under the names the repositories use.
 */
object ApiPaths {
    @JvmStatic
    fun build(id: Long, prefix: String, suffix: String): HttpUrl = IdPathBuilder.apiUrl(id, prefix, suffix)

    @JvmStatic
    fun join(id: Long, prefix: String, suffix: String): HttpUrl = IdPathBuilder.apiUrl(id, prefix, suffix)

    /** The same URL as a builder, for adding query parameters before build(). */
    @JvmStatic
    fun withId(id: Long, prefix: String, suffix: String): HttpUrl.Builder = IdPathBuilder.apiUrl(id, prefix, suffix).newBuilder()

    /** The same builder, under the name SetNotificationStatusSuspend calls. */
    fun builderFor(id: Long, prefix: String, suffix: String): HttpUrl.Builder = withId(id, prefix, suffix)
}

/** ApiPaths.withId under the file's own name (Java: ApiUrls.withId). */
fun withId(id: Long, prefix: String, suffix: String): HttpUrl.Builder = ApiPaths.withId(id, prefix, suffix)

// Query parameters of an API URL (HttpUrl.Builder.addQueryParameter) under the names the callers
// use; each returns the builder.
fun HttpUrl.Builder.addQuery(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun HttpUrl.Builder.addParam(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun HttpUrl.Builder.addQueryParam(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun HttpUrl.Builder.addParameter(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

fun HttpUrl.Builder.param(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

// A form field of a POST body (FormBody.Builder.add) under AccountActivity's name; like the older
// okhttp the app was built on, a null value fails.
fun FormBody.Builder.addQueryParam(name: String, value: String?): FormBody.Builder = add(name, value!!)
