package tv.quasalia.service.data

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.VipRank.Group
import tv.quasalia.service.data.VipRank.Rank

/** The VIP rank on users and comments: parsing by id, the badge rule, ordering. */
@RunWith(RobolectricTestRunner::class)
class VipRankTest {

    /** Ranks and groups are read by id; unknown ids and broken objects fall back. */
    @Test
    fun fromJsonReadsIdsWithFallbacks() {
        assertEquals(VipRank(Rank.Silver, Group.VVip), VipRank.fromJson(JSONObject("""{"rank": 6, "rank_group": 1}""")))
        assertEquals(VipRank(Rank.Entry, Group.None), VipRank.fromJson(JSONObject("""{"rank": 99, "rank_group": 5}""")))
        assertEquals(VipRank.DEFAULT, VipRank.fromJson(JSONObject("""{"rank": "x"}""")))
    }

    /** A badge needs a rank above Normal and a group. */
    @Test
    fun badgeNeedsRankAboveNormalAndAGroup() {
        assertTrue(VipRank(Rank.Advance, Group.Vip).hasBadge)
        assertFalse(VipRank(Rank.Normal, Group.VVip).hasBadge)
        assertFalse(VipRank(Rank.Entry, Group.Vip).hasBadge)
        assertFalse(VipRank(Rank.Diamond, Group.None).hasBadge)
    }

    /** Rank decides first, group breaks ties. */
    @Test
    fun comparesRankThenGroup() {
        assertTrue(VipRank(Rank.Gold, Group.None) > VipRank(Rank.Silver, Group.VVip))
        assertTrue(VipRank(Rank.Gold, Group.VVip) > VipRank(Rank.Gold, Group.Vip))
        assertEquals(0, VipRank(Rank.Gold, Group.Vip).compareTo(VipRank(Rank.Gold, Group.Vip)))
    }
}
