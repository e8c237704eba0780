package tv.quasalia.service.log

import android.content.Context
import java.util.UUID
import tv.quasalia.service.data.Tag
import unnamed.AnalyticsLogger

/**
 * Ties the search result screen's selections to the search they came from: each completed search
 * gets a new search id, and a user or tag chosen from its results is logged with that id, its row
 * and whether it was chosen from the summarized result (1) or a full list (0).
 */
object SearchLoggingHelper {
    var searchId: String = ""
        private set

    var query: String = ""
        private set

    fun notifySearchCompleted(context: Context, word: String) {
        searchId = UUID.randomUUID().toString()
        query = word
    }

    fun notifySearchTagSelected(tag: Tag, row: Int, summarized: Boolean) {
        AnalyticsLogger.log(SelectSearchTagLog(searchId, tag.id.toLong(), row, if (summarized) 1 else 0))
    }

    fun notifySearchUserSelected(userId: Long, row: Int, summarized: Boolean) {
        AnalyticsLogger.log(SelectSearchUserLog(searchId, userId, row, if (summarized) 1 else 0))
    }
}
