package tv.quasalia.service.data.moshi.adapter

import tv.quasalia.service.data.livebattle.LiveBattleRequestStatusType
import unnamed.vfc
import unnamed.ww4

/**
 * Written as its int value; fromValue makes unknown numbers NOT_REQUESTED.
 */
internal class LiveBattleRequestStatusAdapter {
    @ww4
    fun fromJson(value: Int): LiveBattleRequestStatusType {
        return LiveBattleRequestStatusType.fromValue(value)
    }

    @vfc
    fun toJson(value: LiveBattleRequestStatusType): Int {
        return value.value
    }
}
