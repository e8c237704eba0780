/*
 * Runs one of three suspend bodies for an AboutActivity, chosen by variant and started through
 * invoke with a completion. Variant 0 collects the app's beta switch state into an
 * AboutStateCollector. Variant 1 repeats that collection each time the activity reaches STARTED.
 * Any other variant first edits the preferences data store and, only once that edit has finished,
 * may show a dialog.
 */
package unnamed

import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import tv.quasalia.App
import tv.quasalia.android.AboutActivity

/**
 * Coroutine bodies run for [AboutActivity]:
 *   variant 0: collects the shared app state into [AboutStateCollector]
 *   variant 1: runs variant 0 while the activity is at least started
 *   other variants: updates the data store, then shows a dialog if the activity is still resumed
 */
class AboutActivityCoroutine(
    val activity: AboutActivity,
    val variant: Int,
) : Function2<Any?, Continuation<Unit>, Any?> {
    /** As AboutActivity starts it: (activity, completion, variant). */
    constructor(activity: AboutActivity, completion: Continuation<*>?, variant: Int) : this(activity, variant)

    /**
     * Starts run directly on the caller's thread, so invoke either returns run's result or returns
     * the suspension marker and resumes completion later.
     */
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? = ::run.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        when (variant) {
            0 -> {
                val appInstance = App.instance
                val components = appInstance
                val flow = components.betaSwitchState.value
                flow.collect(AboutStateCollector(activity, 0))
            }
            1 -> {
                // Collection is cancelled whenever the activity drops below STARTED and restarted
                // when it returns; this call suspends until the lifecycle is destroyed.
                activity.repeatOnLifecycle(LifecycleState.STARTED) {
                    AboutActivityCoroutine(activity, 0).run()
                }
            }
            else -> {
                val context = activity.applicationContext
                @Suppress("UNCHECKED_CAST") val dataStore = QuasaliaDataStoreAccessor.getQuasaliaDataStore(context) as androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>
                @Suppress("UNCHECKED_CAST") val editAction = SuspendTask3(2, null, 1) as suspend (androidx.datastore.preferences.core.MutablePreferences) -> Unit
                dataStore.edit(editAction)

                // The edit above can suspend for a while, so the dialog is built only if the
                // activity is not finishing and is still at least RESUMED. The negative button
                // only dismisses, and touching outside does not cancel.
                if (!activity.isFinishing) {
                    val lifecycleState = activity.lifecycle.currentState
                    if (lifecycleState.compareTo(LifecycleState.RESUMED) >= 0) {
                        val builder = DialogBuilder(activity)
                        builder.setMessage(2131951943)
                        builder.setTitle(2131951941)
                        builder.setNegativeButton(2131952023, null)
                            .setPositiveButton(2131951942, DialogClickListener(activity, 1))
                            .show()
                            .setCanceledOnTouchOutside(false)
                    }
                }
            }
        }
    }
}
