/*
 * Reads an entire file from a FileSystem into a SourceMessage on each read call, until close is
 * called.
 */
package unnamed

import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean

internal class SourceScope(
    val fileSystem: FileSystem,
    val path: FilePath,
) : Scope {
    private val closedFlag = AtomicBoolean(false)

    override suspend fun read(): SourceMessage {
        // The flag is only checked at the start, so a read already in progress finishes after
        // close.
        check(!closedFlag.get()) { "This scope has already been closed." }

        return try {
            val cachedSource = fileSystem.openSource(path)
            cachedSource.buffer().use { it.readAllSuspend() }
        } catch (e: FileNotFoundException) {
            // A missing file yields a default message; otherwise the read is tried once more.
            if (!fileSystem.exists(path)) {
                return SourceMessage(true)
            }

            // If this second attempt fails, the exception propagates to the caller.
            val cachedSource = fileSystem.openSource(path)
            cachedSource.buffer().use { it.readAllSuspend() }
        }
    }

    override fun close() {
        closedFlag.set(true)
    }
}
