package tv.quasalia.service.data

import android.os.Parcel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.fanrank.SuperfanRank

/** The server's user objects as every screen with a user reads them (User(JSONObject), toUsers, the parcel between screens). */
@RunWith(RobolectricTestRunner::class)
class UserTest {

    /** Each field takes its first present key; flags are 1 or true; missing numbers are 0. */
    @Test
    fun jsonReadsFirstPresentKeyAndFlags() {
        val u = User(JSONObject("""{"user_id": 5, "id": 6, "name": "n2", "nickname": "n3", "bio": "b",
            "profile_image_url": "p", "fan_count": 12, "is_follow": true, "is_fan": 1, "is_blocking": 0,
            "coin": 30, "level": 4, "gender": 1, "disable_board": 1, "superfan_rank": 3, "next_superfan_rank": 4,
            "link": "", "total_medal": 8}"""))
        assertEquals(listOf<Any?>(5L, "n2", "b", "p", 12, true, true, false, 30, 0, 4, 1L, 1, -1, true, SuperfanRank.RANK_10K,
            SuperfanRank.RANK_30K, null), with(u) { listOf(id, name, bio, profileImagePath, countFan, isFollow, isFan, isBlocking,
            coinsBilled, coinsFree, level, levelGoal, gender, year, disableBoard, superfanRank, nextSuperfanRank, linkHomepage) })
        assertEquals(8L, u.medals)

        val byId = User(JSONObject("""{"id": 6, "user_name": "n1", "name": "n2", "fan": 3, "fan_count": 12,
            "level": {"level": 9, "level_goal": 100, "level_exp": 40}}"""))
        assertEquals(listOf<Any?>(6L, "n1", 3, 9, 100L, 40L),
            with(byId) { listOf(id, name, countFan, level, levelGoal, levelExp) })
    }

    /** A superfan_status object decides both ranks over the top-level keys. */
    @Test
    fun superfanStatusOverridesTopLevelRanks() {
        val u = User(JSONObject("""{"id": 1, "superfan_rank": 1, "next_superfan_rank": 2,
            "superfan_status": {"superfan_rank": 5, "next_superfan_rank": 6}}"""))
        assertEquals(SuperfanRank.RANK_50K, u.superfanRank)
        assertEquals(SuperfanRank.RANK_100K, u.nextSuperfanRank)
        val noNext = User(JSONObject("""{"id": 1, "next_superfan_rank": 2, "superfan_status": {"superfan_rank": 3}}"""))
        assertEquals(SuperfanRank.RANK_10K, noNext.superfanRank)
        assertEquals(SuperfanRank.NONE, noNext.nextSuperfanRank)
    }

    /** Level data never goes down; an equal level still takes the new exp and goal. */
    @Test
    fun setLevelDataNeverLowersTheLevel() {
        val u = User(1, level = 5, levelExp = 10, levelGoal = 20)
        u.setLevelData(4, 1, 2)
        assertEquals(5, u.level)
        assertEquals(10L, u.levelExp)
        u.setLevelData(5, 11, 21)
        assertEquals(11L, u.levelExp)
        assertEquals(21L, u.levelGoal)
        u.setLevelData(6, 0, 30)
        assertEquals(6, u.level)
    }

    /** A user passed between screens comes back with the fields it went with. */
    @Test
    fun parcelRoundTripKeepsFields() {
        val u = User(JSONObject("""{"id": 3, "name": "a", "bio": "b", "is_follow": 1, "is_fanclub": 1, "free_coin": 7,
            "coin": 8, "level": {"level": 2, "level_goal": 9, "level_exp": 4}, "year": 1999, "is_manager": true,
            "superfan_rank": 2, "next_superfan_rank": 3, "total_medal": 11, "sms_verified": true,
            "vip_rank": {"rank": 7, "rank_group": 0}}"""))
        val parcel = Parcel.obtain()
        u.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = User.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(listOf<Any?>(3L, "a", "b", true, true, 7, 8, 2, 9L, 4L, 1999, true, SuperfanRank.RANK_5K,
            SuperfanRank.RANK_10K, 11L, true, VipRank(VipRank.Rank.Gold, VipRank.Group.Vip)),
            listOf<Any?>(back.id, back.name, back.bio, back.isFollow, back.isFanclub, back.coinsFree, back.coinsBilled,
                back.level, back.levelGoal, back.levelExp, back.year, back.isManager, back.superfanRank,
                back.nextSuperfanRank, back.medals, back.isSmsVerified, back.vipRank))
    }
}
