package unnamed

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.AnonymousUser

/**
 * The live room's ad bonus as the room answer carries it under "adbonus" (AdBonusParser, read by
 * LiveRoomInfo): the sponsor is an anonymous user when flagged so, and absent fields read as unset.
 */
@RunWith(RobolectricTestRunner::class)
class AdBonusParserTest {
    @Test
    fun adBonusIsReadFromTheRoomAnswer() {
        val full = AdBonusParser.parseAdBonus(JSONObject("""
            {"adbonus_id": 7, "start": 100, "end": 200, "total_coin": 300,
             "user": {"id": 42, "name": "Sponsor", "anonymous": 0},
             "meter_on_icon_url": "https://img/on.png", "meter_off_icon_url": "https://img/off.png",
             "help_page_url": "https://help/adbonus"}
        """))
        assertEquals(listOf(7L, 100L, 200L, 300L), listOf(full.id, full.start, full.end, full.totalCoin))
        assertEquals(42L, full.user.id)
        assertFalse(full.user is AnonymousUser)
        assertEquals(listOf("https://img/on.png", "https://img/off.png", "https://help/adbonus"),
            listOf(full.meterOnIconUrl, full.meterOffIconUrl, full.helpPageUrl))

        val bare = AdBonusParser.parseAdBonus(JSONObject("""{"user": {"id": 5, "anonymous": 1}}"""))
        assertTrue(bare.user is AnonymousUser)
        assertEquals(5L, bare.user.id)
        assertEquals(listOf(-1L, -1L, -1L, -1L), listOf(bare.id, bare.start, bare.end, bare.totalCoin))
        assertEquals(listOf("", "", ""), listOf(bare.meterOnIconUrl, bare.meterOffIconUrl, bare.helpPageUrl))
    }
}
