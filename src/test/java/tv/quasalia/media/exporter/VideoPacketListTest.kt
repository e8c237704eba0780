package tv.quasalia.media.exporter

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.ByteBuffer

/**
 * Joining the encoded clips of an exported movie (VideoPacketList.concatFrom, Encoders): the next clip's
 * packets are moved after the first, no two packets share a decode time, and the lengths add up; joined
 * audio packets (AudioPacketList.concatFrom) keep their timestamps.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPacketListTest {
    private fun packets(duration: Long, vararg ptsDts: Long) = VideoPacketList(
        ptsDts.toList().chunked(2).map { (pts, dts) -> VideoPacket(ByteBuffer.allocate(1), pts, dts, VideoPacket.FRAME_TYPE_P) },
        null, duration)

    private fun VideoPacketList.times() = packets.map { it.pts to it.dts }

    @Test
    fun theNextClipStartsAfterTheGapAndACollidingDecodeTimeIsMovedOn() {
        // Source starts at 50; first pts 0 + 200 - 50 + 1 moves it by 151.
        val apart = packets(200, 0, 0, 100, 100)
        apart.concatFrom(packets(200, 50, 50, 150, 150), 200)
        assertEquals(listOf(0L to 0L, 100L to 100L, 201L to 201L, 301L to 301L), apart.times())
        assertEquals(400L, apart.duration)

        // Moved by 50, the source's first packet lands on dts 100, already taken: its dts (and pts, kept
        // not before it) becomes 101.
        val colliding = packets(200, 0, 0, 100, 100)
        colliding.concatFrom(packets(200, 50, 50, 150, 150), 99)
        assertEquals(listOf(0L to 0L, 100L to 100L, 101L to 101L, 200L to 200L), colliding.times())
    }

    @Test
    fun joinedAudioPacketsKeepTheirTimestamps() {
        val audio = AudioPacketList(listOf(AudioPacket(ByteBuffer.allocate(1), 0)), null, 100)
        audio.concatFrom(AudioPacketList(listOf(AudioPacket(ByteBuffer.allocate(1), 0), AudioPacket(ByteBuffer.allocate(1), 50)), null, 100))
        assertEquals(listOf(0L, 0L, 50L), audio.packets.map { it.pts })
        assertEquals(200L, audio.duration)
    }
}
