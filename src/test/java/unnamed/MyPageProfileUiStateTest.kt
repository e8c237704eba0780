package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The my-page profile section (MyPageViewModel.profileUiState): which parts it shows, and the user's palette colour. */
class MyPageProfileUiStateTest {
    private fun state(
        promoter: String = "", link: String = "", bio: String = "", userId: Long = 1, name: String = "",
        cert: Int = 0, broadcasterRank: Int = 0, audienceRank: Int = 0, badges: List<Any> = emptyList(),
    ) = MyPageProfileUiState(promoter, null, link, bio, userId, name, "", "", "", cert, 1, broadcasterRank, audienceRank, null, false, badges, null)

    @Test
    fun emptyPartsAreAbsent() {
        val empty = state()
        assertFalse(empty.hasPromoterName || empty.hasBio || empty.hasContact || empty.hasUserName)
        assertFalse(empty.isCertified || empty.hasRank || empty.hasBadges)
        assertFalse(state(cert = -1).isCertified)

        assertTrue(state(promoter = "p").hasPromoterName)
        assertTrue(state(name = "n").hasUserName)
        assertTrue(state(link = "https://x").hasContact)
        state(bio = "b").let { assertTrue(it.hasBio && it.hasContact) }
        assertTrue(state(cert = 1).isCertified)
        assertTrue(state(broadcasterRank = 3).hasRank)
        assertTrue(state(audienceRank = 3).hasRank)
        assertTrue(state(badges = listOf("b")).hasBadges)
    }

    @Test
    fun paletteIsPickedByUserId() {
        val palette = AvatarPalette.VALUES
        assertEquals(palette[20 % palette.size], state(userId = 20).paletteValue)
        assertEquals(state(userId = 7).paletteValue, state(userId = 7L + palette.size).paletteValue)
    }
}
