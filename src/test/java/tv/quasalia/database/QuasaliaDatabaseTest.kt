package tv.quasalia.database

import androidx.room.util.performSuspending
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.quasalia.App
import unnamed.LiveWatchHistoryEntry
import unnamed.LiveWatchHistoryQuery

/** The app's database keeps the live watch history that its user DAO hands to the follow and live screens. */
@RunWith(RobolectricTestRunner::class)
class QuasaliaDatabaseTest {
    @Test
    fun watchHistoryKeepsTheLastVisitPerLiverAndListsRecentLiversNewestFirst() {
        val db = (RuntimeEnvironment.getApplication() as App).database.value
        val dao = db.getUserDao()
        val rows = listOf(
            LiveWatchHistoryEntry(1, 10, 100), LiveWatchHistoryEntry(1, 11, 200),
            LiveWatchHistoryEntry(2, 12, 300), LiveWatchHistoryEntry(1, 10, 400))
        val livers = runBlocking(Dispatchers.IO) {
            performSuspending(db, false, true) { connection -> dao.insertAdapter.insert(connection, rows) }
            performSuspending(db, true, false, LiveWatchHistoryQuery(1, 150))
        }
        assertEquals(listOf(10L, 11L), livers)
    }
}
