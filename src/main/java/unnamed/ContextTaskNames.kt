package unnamed

import android.content.Context

/*
 * SuspendTaskLambda's context tasks, in the (argument, kind) form the suspend bodies build them (the first commit's
 * ResumableTask kinds 0 and 1, whose merge stays out of the build): kind 0 reads a raw resource for the dotLottie
 * player, kind 1 restores the session from Block Store.
 */

class ContextTaskLambda(private val argument: Any?, private val kind: Int) {
    suspend fun run(@Suppress("UNUSED_PARAMETER") scope: Any?): Any? = when (kind) {
        0 -> {
            val source = argument as RawResourceRef
            (source.context as Context).resources.openRawResource(source.resourceId).use { inputStream ->
                val bytes: ByteArray = inputStream.readBytes()
                // A .lottie archive (ZIP) stays binary; anything else is read as Lottie JSON text.
                val hasSignature = try {
                    bytes.size >= 4 && (0 until 4).all { bytes[it] == FileSignature.magic[it] }
                } catch (e: Exception) {
                    false
                }
                if (hasSignature) BinaryPayload(bytes) else TextPayload(String(bytes, DefaultCharsets.primary))
            }
        }
        else -> SessionManager2.restoreFromBlockStore(argument as Context)
    }
}

/** What kind 0 reads its raw resource from: the bucket's context and resource id. */
typealias MediaSource = RawResourceRef

/** A raw resource's content as the dotLottie player takes it (dotlottie-android's DotLottieContent). */
sealed class MediaResult

/** A .lottie archive's bytes. */
class BinaryPayload(@JvmField val data: ByteArray) : MediaResult()

/** A Lottie JSON animation's text. */
class TextPayload(@JvmField val jsonString: String) : MediaResult()

/** The ZIP local file header a .lottie archive starts with. */
object FileSignature {
    @JvmField
    val magic = byteArrayOf(0x50, 0x4B, 0x03, 0x04)
}

object DefaultCharsets {
    @JvmField
    val primary = Charsets.UTF_8
}
