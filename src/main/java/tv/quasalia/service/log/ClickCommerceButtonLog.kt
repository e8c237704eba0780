/*
 * Logs click_commerce_button with a host id and URL, serialized as host_id and url.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class ClickCommerceButtonLog(
        @SerializedName("host_id")
        private val hostId: Long,
        @SerializedName("url")
        private val url: String
) : BaseLog("click_commerce_button")
