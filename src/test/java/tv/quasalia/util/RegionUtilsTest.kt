package tv.quasalia.util

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionUtilsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun onlyAKoreanLocaleIsBlocked() {
        RuntimeEnvironment.setQualifiers("ko-rKR")
        assertTrue(context.getRegionalBlock())
        RuntimeEnvironment.setQualifiers("ja-rJP")
        assertFalse(context.getRegionalBlock())
    }
}
