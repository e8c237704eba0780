package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


/**
 * A live chosen in the home live list: its host, its session, the category kind it was listed
 * under and its 1-based position there.
 */
class SelectHomeLivesLog(
        @field:SerializedName("host_id") val hostId: Long,
        @field:SerializedName("live_session_id") val liveSessionId: Long,
        @field:SerializedName("kind") val kind: String,
        @field:SerializedName("index") val index: Int
) : BaseLog("select_home_lives")
