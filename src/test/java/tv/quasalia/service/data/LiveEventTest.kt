package tv.quasalia.service.data

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveEvent.Companion.KIND_LIVE_DEFAULT_EVENT
import tv.quasalia.service.data.LiveEvent.Companion.KIND_LIVE_TEAM_EVENT
import tv.quasalia.service.data.LiveEvent.Companion.TARGET_BOTH_EVENT
import tv.quasalia.service.data.LiveEvent.Companion.TARGET_LIVE_EVENT

/** A live's event (event ranking lists, team ranking): whether categories show, parsing with its fallbacks. */
@RunWith(RobolectricTestRunner::class)
class LiveEventTest {

    @Test
    fun categoriesShowByKindTargetAndRankDisplay() {
        assertTrue(LiveEvent(kind = KIND_LIVE_DEFAULT_EVENT, eventTarget = TARGET_LIVE_EVENT, rankDisplay = true).isShowCategories)
        assertTrue(LiveEvent(kind = KIND_LIVE_DEFAULT_EVENT, eventTarget = TARGET_BOTH_EVENT).isShowCategories)
        assertFalse(LiveEvent(kind = KIND_LIVE_DEFAULT_EVENT, eventTarget = TARGET_LIVE_EVENT).isShowCategories)
        assertTrue(LiveEvent(kind = KIND_LIVE_TEAM_EVENT, eventTarget = TARGET_BOTH_EVENT).isShowCategories)
        assertFalse(LiveEvent(kind = KIND_LIVE_TEAM_EVENT, eventTarget = TARGET_LIVE_EVENT, rankDisplay = true).isShowCategories)
        assertFalse(LiveEvent(rankDisplay = true, eventTarget = TARGET_BOTH_EVENT).isShowCategories)
    }

    @Test
    fun jsonFieldsAndFallbacks() {
        val e = LiveEvent(JSONObject("""{"id": 5, "category_id": 2, "kind": 1, "event_target": 3, "rank_display": true,
            "title": "t", "banner": "b", "link": "l", "multiplier_value": 1.5, "multiplier_expire": 99,
            "result_link": "r", "end": 100, "thumbnail": "th", "rank_bonus_value": 0.25}"""))
        assertEquals(LiveEvent(5, 2, 1, 3, true, "t", "b", "l", 1.5f, 99, "r", 100, "th", 0.25f), e)
        assertEquals("b", e.bannerImageUrl)
        assertEquals("l", e.bannerLinkUrl)
        // The strings are sent empty (JsonUtils.optString, written later, gives null for a missing one).
        val bare = LiveEvent(JSONObject("""{"title": "", "banner": "", "link": "", "result_link": "", "thumbnail": ""}"""))
        assertTrue(bare.isEmpty)
        assertEquals(-1, bare.eventTarget)
        assertEquals(1f, bare.multiplierValue)
        assertEquals(Long.MAX_VALUE, bare.multiplierExpire)
    }
}
