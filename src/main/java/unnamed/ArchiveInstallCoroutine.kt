/*
 * Runs one of three suspended jobs picked by kind: installing a downloaded archive into a slot
 * folder, opening the signup profile screen once the entrance screen is resumed, or applying
 * fetched comment lists to a stream controller. The version field means the account id for signup
 * and the load id for streams, and target and payload are cast to the types each branch expects.
 */
package unnamed

import tv.quasalia.service.data.Comment
import android.util.SparseIntArray
import androidx.lifecycle.withResumed
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tv.quasalia.android.EntranceActivity
import tv.quasalia.android.SignupProfileActivity
import tv.quasalia.service.data.User
import tv.quasalia.util.ifNotNull

class ArchiveInstallCoroutine(

    private val kind: Int,

    private val version: Long,

    private val slot: Int,

    private val target: Any,

    private val payload: Any,
) {

    companion object {
        private const val INSTALL_ARCHIVE = 0
        private const val SIGNUP_FLOW = 1
    }

    suspend fun invoke(): Any? = when (kind) {
        INSTALL_ARCHIVE -> invoke(target as DeleteCacheDialog, payload as String)
        SIGNUP_FLOW -> invoke(target as EntranceActivity, version, payload as User, slot)
        else -> invoke(target as StreamLoadController, version, slot, payload as JSONObject)
    }

    private suspend fun invoke(composite: DeleteCacheDialog, id: String): Result<Any?> {
        val downloaded: Result<File> = DeleteCacheDialog.requestAndAwait(composite, id)
        var outcome: Result<Any?> = downloaded
        if (downloaded.isSuccess) {
            val archive = downloaded.getOrThrow()
            // Each slot gets its own subfolder; for example, slot 3 installs to <target>/3, and
            // anything already there is wiped first.
            val installDir = File(composite.target as File, slot.toString())
            if (installDir.exists()) {
                DeleteCacheDialog.deleteRecursively(installDir)
            }
            installDir.mkdirs()
            outcome = try {
                try {
                    // On IOException the half-built folder is removed and the error is returned,
                    // while the finally block deletes the downloaded archive in every case.
                    DeleteCacheDialog.unzipSafely(archive, installDir)
                    val versionFile = File(installDir, "version.txt")
                    // The version is stored as decimal text, so version 42 gives a version.txt
                    // containing 42.
                    val content = version.toString()
                    val charset = Charsets.UTF_8
                    val file = FileOutputStream(versionFile)
                    file.use {
                        writeString(it, content, charset)
                    }
                    Result.success(Unit)
                } catch (e: IOException) {
                    DeleteCacheDialog.deleteRecursively(installDir)
                    Result.failure(e)
                }
            } finally {
                archive.delete()
            }
        }
        // FinishInstallTask runs on the dialog's dispatcher only after a successful install, and a
        // failed download or unpack is returned unchanged.
        if (outcome.isSuccess) {
            outcome = Result.success(
                withContext(composite.dispatcher as CoroutineDispatcher, FinishInstallTask(slot, composite, null))
            )
        }
        return outcome
    }

    private suspend fun invoke(
        self: EntranceActivity, accountId: Long, user: User, slot: Int
    ): Any? {
        try {
            // Suspends until the activity is resumed, then launches only if the stored token still
            // has the same account id.
            self.lifecycle.withResumed {
                val store = AuthTokenStore.load(self)
                if (store != null && store.accountId == accountId) {
                    self.launcher.launch(SignupProfileActivity.create(self, user, slot))
                }
            }
        } finally {
            // Cleared in finally, so cancellation or a thrown error still resets the flag.
            self.isLaunchingSignup = false
        }
        return Unit
    }

    private suspend fun invoke(streamLoadController: StreamLoadController, version: Long, slot: Int, result: JSONObject): Any? {
        // The fetch runs on the IO dispatcher and must return a Pair of a list of comment lists
        // and a SparseIntArray.
        val pair = withContext(Dispatchers.IO, FetchItemsTask(slot, result, null)) as Pair<*, *>
        val messages = pair.first as List<*>
        val flags = pair.second as SparseIntArray
        // Results from an older load are dropped, because they apply only when version matches the
        // controller's current loadId.
        if (version == streamLoadController.loadId) {
            @Suppress("UNCHECKED_CAST")
            streamLoadController.items = messages.firstOrNull() as ArrayList<Comment>?
            @Suppress("UNCHECKED_CAST")
            val second = messages.getOrNull(1) as ArrayList<Comment>?
            ifNotNull(
                streamLoadController.holder,
                streamLoadController.items,
                second,
                FlagsCallback(flags, 6)
            )
        }

        return Unit
    }

}
