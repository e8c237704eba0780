package tv.quasalia.util

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class RegionUtilsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "ko-rKR")
    fun koreanLocaleIsBlocked() {
        assertTrue(context.getRegionalBlock())
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    fun otherLocaleIsNotBlocked() {
        assertFalse(context.getRegionalBlock())
    }
}
