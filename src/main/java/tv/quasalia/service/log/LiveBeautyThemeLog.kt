package tv.quasalia.service.log

import unnamed.l7b

/**
 * Records the theme name and parameter index for one live session.
 */
class LiveBeautyThemeLog(
    @l7b("theme_name") val themeName: String,
    @l7b("parameter_index") val parameterIndex: Int,
    @l7b("live_session_id") val liveSessionId: Long
) : BaseLog("live_beauty_theme")
