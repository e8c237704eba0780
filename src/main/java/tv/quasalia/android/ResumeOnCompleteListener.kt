/*
 * Resumes the held continuation with success once the task completes, whether the task succeeded,
 * failed or was cancelled.
 */
package tv.quasalia.android

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.Continuation

internal class ResumeOnCompleteListener<T>(private val continuation: Continuation<Unit>) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        continuation.resumeWith(Result.success(Unit))
    }
}
