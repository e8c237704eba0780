package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.User

/**
 * A user cell's state (UserListView, UserGridView, RecommendUserGridView): the fields copied from
 * the user, the follow/fan/block status its button shows, and the bus events that update it.
 */
@RunWith(RobolectricTestRunner::class)
class UserProfileStateTest {
    private fun user(id: Long = 11, follow: Boolean = false, fan: Boolean = false, blocking: Boolean = false) =
        User(id = id, name = "u$id", certStatus = 1, countFan = 4, level = 7, isFollow = follow, isFan = fan, isBlocking = blocking)

    @Test
    fun applyTakesEmptyTextsForMissingOnesAndDerivesOfficialAndTheWallpaper() {
        val state = UserProfileState()
        state.applyUser(user(), null)
        assertEquals("", state.getProfileBio())
        assertEquals("", state.linkHomepage.value)
        assertTrue(state.official.value)
        assertEquals(UserProfileState.wallpaperColors[11 % UserProfileState.wallpaperColors.size], state.wallpaperColor.value)

        state.applyUser(User(id = 12, bio = "hi", linkHomepage = "https://x"), null)
        assertEquals("hi", state.getProfileBio())
        assertEquals("https://x", state.linkHomepage.value)
        assertFalse(state.official.value)
    }

    @Test
    fun statusBlockingFirstThenMutualThenFollowing() {
        fun status(follow: Boolean, fan: Boolean, blocking: Boolean) =
            UserProfileState().apply { applyUser(user(follow = follow, fan = fan, blocking = blocking), null) }.fanStatus
        assertEquals(FanStatus.Blocking, status(true, true, true))
        assertEquals(FanStatus.MutualFan, status(true, true, false))
        assertEquals(FanStatus.Following, status(true, false, false))
        assertEquals(FanStatus.Unfollowing, status(false, true, false))
    }

    @Test
    fun onlySucceededEventsOfThisUserApply() {
        val state = UserProfileState()
        state.applyUser(user(), null)

        state.onUserBlock(UserBlockEvent(user(id = 99, blocking = true), true))
        state.onUserBlock(UserBlockEvent(user(blocking = true), false))
        assertEquals(FanStatus.Unfollowing, state.fanStatus)

        state.onUserBlock(UserBlockEvent(user(blocking = true), true))
        assertEquals(FanStatus.Blocking, state.fanStatus)
        state.onUserUnblock(UserUnblockEvent(user(follow = true), true))
        assertEquals(FanStatus.Following, state.fanStatus)
        state.onUserUnfollow(UserUnfollowEvent(user(), true))
        assertEquals(FanStatus.Unfollowing, state.fanStatus)
        state.onUserFollow(RoomInfo(user(follow = true, fan = true), true))
        assertEquals(FanStatus.MutualFan, state.fanStatus)
        state.onUserRemoveFan(UserRemoveFanEvent(user(follow = true), true))
        assertEquals(FanStatus.Following, state.fanStatus)
    }
}
