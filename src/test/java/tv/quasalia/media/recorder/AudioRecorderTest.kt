package tv.quasalia.media.recorder

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import tv.quasalia.android.RadioBroadcastActivityTest
import tv.quasalia.media.frame.store.MemoryRawAudio
import tv.quasalia.testing.waitFor
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

/**
 * The movie recorder's microphone (AudioRecorder, MovieRecorder2Activity): sound read before the
 * recording starts is dropped, and what is kept is exactly as long as the picture (fillSamples).
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["tv.quasalia.util.NativeByteBuffer"], shadows = [RadioBroadcastActivityTest.ShadowNativeByteBuffer::class])
class AudioRecorderTest {
    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun theKeptSoundIsExactlyTheSampleCountOfThePicture() {
        // The microphone hears a steady 1000 (Robolectric hands the source a big-endian duplicate).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInDirectBuffer(buffer: ByteBuffer, sizeInBytes: Int, isBlocking: Boolean): Int {
                val shorts = buffer.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer()
                repeat(sizeInBytes / 2) { shorts.put(it, 1000) }
                return sizeInBytes
            }
        })
        val store = MemoryRawAudio()
        val recorder = AudioRecorder { store }
        val framesKept = AtomicInteger()
        val samplesKept = AtomicInteger()
        val level = AtomicReference<Float>()
        recorder.setListener { frame, max ->
            if (frame != null) { framesKept.incrementAndGet(); samplesKept.addAndGet(frame.sampleCount) }
            level.set(max)
        }
        recorder.prepareRecording()
        recorder.fillSamples(10000)
        recorder.startRecording()
        assertTrue(recorder.isRecording)
        waitFor("the microphone is read") { framesKept.get() >= 2 && samplesKept.get() > 10000 }
        recorder.stopRecording()

        assertSame(store, recorder.recordedAudio)
        assertEquals(10000, store.audioSampleCount)
        assertTrue(store.shortArray.all { it.toInt() == 1000 })
        assertFalse(recorder.isRecording)
        // The level shown is the loudest sample over full scale.
        assertEquals(1000f / 0x7FFF, level.get(), 1e-6f)
    }
}
