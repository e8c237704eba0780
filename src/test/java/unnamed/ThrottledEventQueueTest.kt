package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The gift box's explosion queue (GiftBoxContainer.eventManager): pending level boxes counted, the next box taken first, a due-only enqueue. */
class ThrottledEventQueueTest {
    private val style = ExplosionItem(1, 0, 0, 0, 1f)
    private fun event(type: Int) = ExplosionType(type, null, style)

    @Test
    fun levelBoxesAreCountedAndTakenBeforeOtherEvents() {
        val queue = ThrottledEventQueue()
        val counts = mutableListOf<Int>()
        queue.listener = QueueListener { counts += it }

        val single = event(ExplosionType.SINGLE_TYPE)
        val box = event(ExplosionType.PRIMARY)
        queue.enqueue(single)
        queue.enqueue(box)
        assertEquals(listOf(1), counts)

        assertSame(box, queue.dequeue())
        assertEquals(listOf(1, 0), counts)
        assertNull(queue.dequeue())

        // Without a level box, the last event polled comes back.
        val pair = event(ExplosionType.PAIR_TYPE)
        queue.enqueue(event(ExplosionType.SINGLE_TYPE))
        queue.enqueue(pair)
        assertSame(pair, queue.dequeue())
    }

    @Test
    fun enqueueIfDueDropsEventsWithinSixSecondsOfTheLast() {
        val queue = ThrottledEventQueue()
        val first = event(ExplosionType.PRIMARY)
        val late = event(ExplosionType.PRIMARY)
        queue.enqueueIfDue(first)
        // The last enqueue's time (microseconds, the real clock) moved back: 5 s after it an event is dropped, 6.1 s
        // after it one is taken (a second of slack for a slow machine between the two calls).
        queue.lastEnqueueTime -= 5_000_000
        queue.enqueueIfDue(event(ExplosionType.PRIMARY))
        assertEquals(1, queue.pendingCount)
        queue.lastEnqueueTime -= 1_100_000
        queue.enqueueIfDue(late)
        assertEquals(2, queue.pendingCount)
        assertSame(first, queue.dequeue())
        assertSame(late, queue.dequeue())
        assertNull(queue.dequeue())
    }
}
