/*
 * Records a switch from one live to another by flick, with the source and target session and host
 * ids. The fields are private, but Gson reads fields by reflection, so all four are still
 * serialized.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class SwitchLiveByFlickLog(
        @field:SerializedName("from_live_session_id") private val fromLiveSessionId: Long,
        @field:SerializedName("from_host_id") private val fromHostId: Long,
        @field:SerializedName("to_live_session_id") private val toLiveSessionId: Long,
        @field:SerializedName("to_host_id") private val toHostId: Long
) : BaseLog("switch_live_by_flick")
