package tv.quasalia.service.data.moshi.adapter

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import tv.quasalia.service.data.livebattle.LiveBattleRequestStatusType

/**
 * Written as its int value; fromValue makes unknown numbers NOT_REQUESTED.
 */
internal class LiveBattleRequestStatusAdapter {
    @FromJson
    fun fromJson(value: Int): LiveBattleRequestStatusType {
        return LiveBattleRequestStatusType.fromValue(value)
    }

    @ToJson
    fun toJson(value: LiveBattleRequestStatusType): Int {
        return value.value
    }
}
