/*
 * Holds a Moshi-parsed install referrer URL and tells whether it marks an organic install.
 */
package tv.quasalia.service.data.installreferrer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstallReferrerData(val url: String) {
    companion object {
        private const val URL_PARAM_NAME_UTM_MEDIUM = "utm_medium"
        private const val URL_PARAM_VALUE_UTM_MEDIUM_ORGANIC = "organic"
    }

    /**
     * Plain substring check, not query parsing: "a=b&utm_medium=organic" returns true.
     */
    fun isFromOrganic(): Boolean =
        url.contains("$URL_PARAM_NAME_UTM_MEDIUM=$URL_PARAM_VALUE_UTM_MEDIUM_ORGANIC")
}
