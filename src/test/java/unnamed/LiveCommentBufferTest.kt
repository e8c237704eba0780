package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.quasalia.service.data.LiveComment

/**
 * The live comment list's buffer (LiveCommentBuffer, held by LiveCommentListView): a ring of 2000
 * comments whose drain hands over the comments added since the last drain, newest 1000 at most,
 * oldest first, also when they wrap around the ring's end.
 */
@RunWith(RobolectricTestRunner::class)
class LiveCommentBufferTest {
    private fun comment(n: Int) = LiveComment(LiveComment.Type.values().first(), userId = n.toLong())

    private fun LiveCommentBuffer.addAll(range: IntRange) = range.forEach { add(comment(it)) }

    @Test
    fun drainHandsOverWhatCameSinceTheLastDrain() {
        val buffer = LiveCommentBuffer()
        buffer.addAll(0..2)
        assertEquals(listOf(0L, 1L, 2L), buffer.drain().map { it.userId })
        assertTrue(buffer.drain().isEmpty())
        buffer.addAll(3..4)
        assertEquals(listOf(3L, 4L), buffer.drain().map { it.userId })
    }

    @Test
    fun drainTakesTheNewestThousandAcrossTheRingsEnd() {
        val buffer = LiveCommentBuffer()
        buffer.addAll(0 until 2005)
        assertEquals(2000, buffer.comments.size)
        val drained = buffer.drain().map { it.userId.toInt() }
        assertEquals((1005 until 2005).toList(), drained)
    }
}
