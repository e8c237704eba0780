package tv.quasalia.service.data

import org.json.JSONObject
import unnamed.a56
import unnamed.l56
import com.squareup.moshi.Moshi
import unnamed.AppUtils

/**
 * Viewer listのレスポンス用
 */
@l56(generateAdapter = true)
data class LiveViewerInfo(
    @a56(name = "user_self") val userSelf: Viewer? = null,
    val viewers  : List<Viewer> = emptyList()
) {
    data class Viewer(
        @a56(name = "user_id"            ) val userId      : Long,
        @a56(name = "profile_image_url"  ) val profileImageUrl  : String?,
        @a56(name = "is_manager"     ) val isManager : Boolean
    )

    companion object {
        /**
         * The adapter is built once, on first use.
         */
        private val adapter by lazy {
            Moshi.Builder().let { AppUtils.buildRequest(it, it, LiveViewerInfo::class.java) }
        }

        /** The adapter's builder, the lazy's body (ProviderFactory kind 0). */
        @JvmStatic
        fun getAdapter2() = Moshi.Builder().let { AppUtils.buildRequest(it, it, LiveViewerInfo::class.java) }

        fun from(jsonObject: JSONObject): LiveViewerInfo? {
            // Any adapter failure is swallowed and gives null, so bad JSON never throws here.
            return runCatching { adapter.fromJson(jsonObject.toString()) }.getOrNull()
        }
    }
}
