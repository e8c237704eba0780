/*
 * Models the viewer-list response: the caller's own entry plus the other viewers, decoded by a
 * Moshi adapter. from() turns the JSONObject back into a string and parses it, yielding null on
 * any failure.
 */
package tv.quasalia.service.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.json.JSONObject
import com.squareup.moshi.Moshi
import unnamed.AppUtils

/**
 * Viewer listのレスポンス用
 */
@JsonClass(generateAdapter = true)
data class LiveViewerInfo(
    @Json(name = "user_self") val userSelf: Viewer? = null,
    val viewers  : List<Viewer> = emptyList()
) {
    data class Viewer(
        @Json(name = "user_id"            ) val userId      : Long,
        @Json(name = "profile_image_url"  ) val profileImageUrl  : String?,
        @Json(name = "is_manager"     ) val isManager : Boolean
    )

    companion object {
        /**
         * Built on first use and then reused for every from() call.
         */
        private val adapter by lazy {
            Moshi.Builder().let { AppUtils.buildRequest(it, it, LiveViewerInfo::class.java) }
        }

        /** The adapter's builder, the lazy's body (ProviderFactory kind 0). */
        @JvmStatic
        fun getAdapter2() = Moshi.Builder().let { AppUtils.buildRequest(it, it, LiveViewerInfo::class.java) }

        fun from(jsonObject: JSONObject): LiveViewerInfo? {
            // The lazy adapter is first touched inside runCatching, so a failure building it also
            // yields null rather than throwing.
            return runCatching { adapter.fromJson(jsonObject.toString()) }.getOrNull()
        }
    }
}
