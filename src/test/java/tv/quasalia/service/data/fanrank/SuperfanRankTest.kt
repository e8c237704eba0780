package tv.quasalia.service.data.fanrank

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Superfan ranks (badges on comments, ranking rows, user pages): lookup by position, large icons, the duplicate badge, the text. */
@RunWith(RobolectricTestRunner::class)
class SuperfanRankTest {

    @Test
    fun rankByPositionFallsBackToNone() {
        assertEquals(SuperfanRank.RANK_1K, SuperfanRank.getRank(1))
        assertEquals(SuperfanRank.RANK_500K, SuperfanRank.getRank(9))
        assertEquals(SuperfanRank.NONE, SuperfanRank.getRank(10))
        assertEquals(SuperfanRank.NONE, SuperfanRank.getRank(-1))
    }

    @Test
    fun largeIconFromHundredK() {
        assertFalse(SuperfanRank.RANK_50K.isLargeIcon())
        assertTrue(SuperfanRank.RANK_100K.isLargeIcon())
        assertTrue(SuperfanRank.RANK_500K.isLargeIcon())
    }

    /** Neighbouring ranks share a duplicate badge; from 100K the regular badge is used. */
    @Test
    fun multipleBadgeIcons() {
        assertEquals(R.drawable.icon_rank_none, SuperfanRank.NONE.getMultipleBadgeResId())
        assertEquals(R.drawable.icon_rank_superfan_1k, SuperfanRank.RANK_1K.getMultipleBadgeResId())
        assertEquals(R.drawable.icon_rank_superfan_10k, SuperfanRank.RANK_5K.getMultipleBadgeResId())
        assertEquals(R.drawable.icon_rank_superfan_10k, SuperfanRank.RANK_10K.getMultipleBadgeResId())
        assertEquals(R.drawable.icon_rank_superfan_50k, SuperfanRank.RANK_30K.getMultipleBadgeResId())
        assertEquals(R.drawable.icon_rank_superfan_50k, SuperfanRank.RANK_50K.getMultipleBadgeResId())
        assertEquals(SuperfanRank.RANK_300K.badgeResId, SuperfanRank.RANK_300K.getMultipleBadgeResId())
    }

    /** A rank reads its number and the rank word; no rank reads the badge or the no-support text. */
    @Test
    fun supportRankText() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("30" + context.getString(R.string.common_text_rank), SuperfanRank.RANK_30K.getSupportRankText(context, false))
        assertEquals(context.getString(R.string.common_text_superfan), SuperfanRank.NONE.getSupportRankText(context, true))
        assertEquals(context.getString(R.string.fan_rank_no_support), SuperfanRank.NONE.getSupportRankText(context, false))
    }
}
