/*
 * Logs the install referrer and whether the install was organic; Gson reads private fields too.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class InstallReferrerLog(
    @SerializedName("referrer") private val referrer: String,
    @SerializedName("is_from_organic") private val isFromOrganic: Boolean,
) : BaseLog("install_referrer")
