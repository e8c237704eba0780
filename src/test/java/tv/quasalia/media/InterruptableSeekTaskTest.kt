package tv.quasalia.media

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The editor's seeks (InterruptableSeekTask, the players' seek queue): a seek reports its start and then
 * either its end or, when cancelled, its interruption, and a failing seek still ends.
 */
@RunWith(RobolectricTestRunner::class)
class InterruptableSeekTaskTest {
    private class Steps(private val onSeek: (InterruptableSeekTask?) -> Unit = {}) : InterruptableSeekTask.SeekListener {
        val steps = mutableListOf<String>()
        var task: InterruptableSeekTask? = null
        override fun onStarted(micros: Long) { steps += "started $micros" }
        override fun seekTo(micros: Long) { steps += "seek $micros"; onSeek(task) }
        override fun onCompleted(micros: Long) { steps += "completed $micros" }
        override fun onInterrupted(micros: Long) { steps += "interrupted $micros" }
    }

    private fun run(micros: Long, listener: Steps, before: (InterruptableSeekTask) -> Unit = {}): List<String> {
        val task = InterruptableSeekTask(micros, listener)
        listener.task = task
        before(task)
        task.run()
        return listener.steps
    }

    @Test
    fun aSeekEndsCompletedOrInterruptedWhenCancelled() {
        assertEquals(listOf("started 5", "seek 5", "completed 5"), run(5, Steps()))
        // Cancelled before it runs: no seek.
        assertEquals(listOf("started 5", "interrupted 5"), run(5, Steps()) { it.cancel() })
        // Cancelled while seeking: the seek ends, and is reported interrupted.
        assertEquals(listOf("started 5", "seek 5", "interrupted 5"), run(5, Steps { it!!.cancel() }))
        // A seek that fails still ends.
        assertEquals(listOf("started 5", "seek 5", "completed 5"), run(5, Steps { throw IllegalStateException() }))
    }
}
