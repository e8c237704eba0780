/*
 * Records creation of a live schedule, with its three fields on the class itself under the
 * "create_live_schedule" event name.
 */
package tv.quasalia.service.log

import com.google.gson.annotations.SerializedName


class CreateLiveScheduleLog (
        @field:SerializedName("live_schedule_id") val id: Long,
        @field:SerializedName("twitter_sharing") val twitterSharing: Int,
        @field:SerializedName("start") val start: Long
): BaseLog("create_live_schedule")
