package tv.quasalia.media.frame

import java.nio.ByteBuffer
import java.nio.ByteOrder

/** A frame of the given 16-bit samples, in a native-order direct buffer as the pipeline makes them. */
fun samples(vararg values: Int): AudioFrame {
    val buffer = ByteBuffer.allocateDirect(values.size * AudioFrame.SAMPLE_SIZE).order(ByteOrder.nativeOrder())
    values.forEach { buffer.putShort(it.toShort()) }
    return AudioFrame(buffer)
}

/** The frame's samples as a list, for comparing with the expected ones. */
fun AudioFrame?.values(): List<Int>? = this?.shortBuffer?.let { b -> List(b.remaining()) { b.get(it).toInt() } }
