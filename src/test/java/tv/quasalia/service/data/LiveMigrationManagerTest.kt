package tv.quasalia.service.data

import android.app.Activity
import android.content.Intent
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.FlickDirection

@RunWith(RobolectricTestRunner::class)
class LiveMigrationManagerTest {

    private fun kindLive(kind: String, userId: Long, created: Long, flags: String = "") =
        HomeLiveResponse.KindLive(0, kind, Live(JSONObject("""{"user_id": $userId, "created": $created$flags}""")))

    private fun flick(activity: Activity, direction: FlickDirection): Long {
        LiveMigrationManager.migrationLiveActivity(activity, direction)
        val intent: Intent = shadowOf(activity).nextStartedActivity
        return intent.getParcelableExtra<User>("user")!!.id
    }

    /** A flick walks the swipeable lives (kind priority, then newest room) and wraps at both ends. */
    @Test
    fun flicksThroughSwipeableLivesAndWrapsAround() {
        LiveMigrationManager.createLiveList(listOf(
            kindLive("new30day", 4, 400),
            kindLive("lives", 1, 10),
            kindLive("beginners", 2, 20),
            kindLive("new7day", 3, 300),
            kindLive("lives", 5, 900, """, "fanclub_limited": 1"""),
            kindLive("lives", 6, 900, """, "paid_streaming": 1"""),
            kindLive("vtuber", 7, 900),
        ))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Swipeable: 2, 1, 3, 4 (5 is fanclub-only, 6 paid, 7's kind is not swiped), starting at 2.
        LiveMigrationManager.setFirstWatchLiveUserId(2)
        assertEquals(1L, flick(activity, FlickDirection.BOTTOM_TO_TOP))
        assertEquals(3L, flick(activity, FlickDirection.BOTTOM_TO_TOP))
        assertEquals(4L, flick(activity, FlickDirection.BOTTOM_TO_TOP))
        assertEquals(2L, flick(activity, FlickDirection.BOTTOM_TO_TOP))
        assertEquals(4L, flick(activity, FlickDirection.TOP_TO_BOTTOM))
    }

    /** When the watched live ends, the next one in the last flick's direction starts. */
    @Test
    fun anEndedLiveMovesOnInTheLastFlickDirection() {
        LiveMigrationManager.createLiveList(listOf(kindLive("lives", 1, 30), kindLive("lives", 2, 20), kindLive("lives", 3, 10)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        LiveMigrationManager.setFirstWatchLiveUserId(1)
        assertEquals(2L, flick(activity, FlickDirection.BOTTOM_TO_TOP))

        LiveMigrationManager.migrationLiveActivity(activity)
        assertEquals(3L, shadowOf(activity).nextStartedActivity.getParcelableExtra<User>("user")!!.id)
    }
}
