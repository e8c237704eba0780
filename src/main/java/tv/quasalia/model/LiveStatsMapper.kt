package tv.quasalia.model

import tv.quasalia.service.data.LiveStats

/** Written from its caller (in no file of the tree): RecordListActivity's stats header, the user's live totals as the header shows them. */
class LiveStatsMapper {
    class Stats(val score: String, val visitors: String)

    fun map(stats: LiveStats): Stats = Stats(stats.scoreTotal.toString(), stats.countVisitorTotal.toString())
}
