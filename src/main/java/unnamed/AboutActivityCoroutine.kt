package unnamed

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
) {
    /**
     * Variant 1 wraps variant 0, so the collection below runs only while the activity is at least
     * started.
     */
    suspend fun run() {
        when (variant) {
            0 -> {
                val appInstance = App.instance
                val components = AppComponents.get()
                val flow = components.lazyState.value
                flow.collect(AboutStateCollector(activity, 0))
            }
            1 -> {
                LifecycleRepeater.repeatOnLifecycle(activity, LifecycleState.STARTED) {
                    AboutActivityCoroutine(activity, 0).run()
                }
            }
            else -> {
                val context = activity.applicationContext
                val dataStore = DataStoreAccessor.getDataStore(context)
                val editAction = EditAction(2, null, 1)
                // The data store update always runs, even when the dialog below is skipped.
                dataStore.update(EditTransform(editAction, null, 1))

                // The dialog is shown only if the activity is not closing and its state compares
                // at or above RESUMED.
                if (!activity.isClosing()) {
                    val lifecycleState = activity.lifecycle.currentState()
                    if (lifecycleState.compareTo(LifecycleState.RESUMED) >= 0) {
                        val builder = DialogBuilder(activity)
                        val params = builder.params
                        params.message = params.context.getText(2131951943)
                        builder.setText(2131951941)
                        // Touches outside the dialog do not cancel it.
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
