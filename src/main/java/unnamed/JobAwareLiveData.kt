/*
 * Ties a collector's job to this model's active state: becoming active cancels any pending
 * cancellation and launches the run block if no job is running yet. Going inactive launches the
 * cancel routine on the immediate main dispatcher, so a quick inactive-then-active bounce keeps
 * the running job.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public class JobAwareLiveData : BaseModel() {

    var collector: JobRunner? = null

    override fun onActive() {
        super.onActive()
        collector?.let {
            it.cancellationJob?.cancel()
            it.cancellationJob = null
            if (it.runningJob == null) {
                it.runningJob = it.scope.launch {
                    it.runBlock()
                }
            }
        }
    }

    override fun onInactive() {
        super.onInactive()
        collector?.let {
            // Only onActive clears cancellationJob, so two inactive calls with no active call
            // between them throw here.
            if (it.cancellationJob == null) {
                it.cancellationJob = it.scope.launch(Dispatchers.Main.immediate) {
                    it.runCancel()
                }
            } else {
                error("Cancel call cannot happen without a maybeRun")
            }
        }
    }

    // Intentionally empty.
    suspend fun runScheduled() {
    }
}
