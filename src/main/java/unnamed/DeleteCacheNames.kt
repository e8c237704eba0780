package unnamed

import android.app.AlertDialog
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.quasalia.android.DeleteCacheActivity
import tv.quasalia.android.R
import tv.quasalia.util.FileUtils
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import java.io.File

/*
 * The cache screen's names (DeleteCacheActivity). Its body (SwitchLambda6 kind 19: the screen with
 * the activity's deleteCache as its action, DispatchingFunction kind 29, which starts
 * DeleteCacheTask kind 10 in the activity's scope), that task and the screen's composable
 * (ActivityHelper.deleteCacheScreen) have no body in the tree: written in their plainest working
 * form. The delete and its result follow the other version's cache row (PreferenceLiveData.DeleteCache).
 */

/** SwitchLambda6 kind 19 cut at DeleteCacheActivity's line: the screen's body as a (Composer, Int) function. */
fun DeleteCacheContent(activity: DeleteCacheActivity, kind: Int): Any {
    val deleteCache = DispatchingFunction(0, activity, DeleteCacheActivity::class.java, "deleteCache", "deleteCache()V", 0, 29)
    val content: @Composable () -> Unit = { DeleteCacheScreen { deleteCache.invoke() } }
    return content
}

/** The cache screen: what it does, and the button that deletes the cache. */
@Composable
fun DeleteCacheScreen(onDelete: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text("Cache", Modifier.padding(bottom = 8.dp))
        Text("Deletes the images and videos the app keeps on this device.", Modifier.padding(bottom = 16.dp))
        Button(onDelete) { Text("Delete cache") }
    }
}

/**
 * DeleteCacheTask kind 10 (run in the activity's scope): deletes the app's caches away from the main
 * thread and tells the result: an empty cache a toast, else how much was deleted (in MiB), a failure
 * the error toast.
 */
@Suppress("UNUSED_PARAMETER")
class DeleteCacheTask(private val activity: DeleteCacheActivity, continuation: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val spinner = tv.quasalia.util.showSpinner(activity, activity.getString(R.string.deleting), false)
        var count = 0L
        var size = 0L
        val deleted = withContext(Dispatchers.IO) {
            listOfNotNull(activity.cacheDir, activity.externalCacheDir).flatMap { it.walkBottomUp().filter(File::isFile).toList() }
                .forEach { count++; size += it.length() }
            FileUtils.deleteAllCaches(activity)
        }
        tv.quasalia.util.dismissSpinner(spinner)
        when {
            !deleted -> showErrorToast(activity, R.string.error)
            count == 0L -> showSuccessToast(activity, R.string.message_cache_empty)
            else -> AlertDialog.Builder(activity)
                .setTitle(R.string.confirmation)
                .setMessage(activity.getString(R.string.message_cache_deleted, size.toFloat() / (1024 * 1024)))
                .setPositiveButton("OK", null)
                .show()
        }
    }
}
