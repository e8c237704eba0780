/*
 * Logs the beauty theme chosen in a live: its name, the parameter index and the session id.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class LiveBeautyThemeLog(
    @SerializedName("theme_name") val themeName: String,
    @SerializedName("parameter_index") val parameterIndex: Int,
    @SerializedName("live_session_id") val liveSessionId: Long
) : BaseLog("live_beauty_theme")
