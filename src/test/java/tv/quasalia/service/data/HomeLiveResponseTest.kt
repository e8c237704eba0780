package tv.quasalia.service.data

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home live tab's answer (HomeLiveResponse.make): banners, categories, each category's lives in order. */
@RunWith(RobolectricTestRunner::class)
class HomeLiveResponseTest {

    @Test
    fun categoriesBannersAndLives() {
        assertNull(HomeLiveResponse.make(JSONObject()))
        val r = HomeLiveResponse.make(JSONObject("""{
            "banners": [{"id": 1, "url": "u1", "banner": "b1"}, 3], "event_banners": [{"id": 2}],
            "categories": [{"kind": "new", "name": "New"}, {"kind": "lives", "name": "Popular"}],
            "new": [{"user_id": 10}, "x", {"user_id": 11}], "lives": [{"user_id": 20}], "other": [{"user_id": 30}]}"""))!!
        assertEquals(listOf(1L, 2L), r.banners.map { it.id })
        assertEquals("u1", r.banners[0].link)
        assertEquals(listOf("new", "lives"), r.categories.map { it.kind })
        assertEquals(listOf(Triple("new", 0, 10L), Triple("new", 2, 11L), Triple("lives", 0, 20L)),
            r.lives.map { Triple(it.kind, it.index, it.live.user.id) })

        // No categories (or an empty list) means the one "lives" category.
        val plain = HomeLiveResponse.make(JSONObject("""{"categories": [], "lives": [{"user_id": 20}], "new": [{"user_id": 10}]}"""))!!
        assertEquals(listOf("lives"), plain.categories.map { it.kind })
        assertEquals(listOf(20L), plain.lives.map { it.live.user.id })
    }
}
