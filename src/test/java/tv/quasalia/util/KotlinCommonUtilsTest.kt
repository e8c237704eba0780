package tv.quasalia.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The small helpers the view models join values with: ifNotNull for two to four values, delays in seconds, flags as ints. */
class KotlinCommonUtilsTest {
    @Test
    fun ifNotNullCallsThroughOnlyWhenEveryValueIsThere() {
        assertEquals("a1", ifNotNull("a", 1) { s, n -> "$s$n" })
        assertNull(ifNotNull("a", null as Int?) { s, n -> "$s$n" })
        assertEquals("a1true", ifNotNull("a", 1, true) { s, n, b -> "$s$n$b" })
        assertNull(ifNotNull(null as String?, 1, true) { s, n, b -> "$s$n$b" })
        assertEquals("a12.0x", ifNotNull("a", 1, 2.0, 'x') { s, n, d, c -> "$s$n$d$c" })
        assertNull(ifNotNull("a", 1, 2.0, null as Char?) { s, n, d, c -> "$s$n$d$c" })
    }

    @Test
    fun delaysAndFlagsConvert() {
        assertEquals(2_000L, 2.seconds.ms)
        assertEquals(250L, 250.ms.ms)
        assertEquals(1, true.toFlagInt())
        assertEquals(0, false.toFlagInt())
        assertEquals("x", (null as String?).elvis { "x" })
    }
}
