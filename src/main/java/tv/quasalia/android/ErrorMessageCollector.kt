/*
 * Shows each emitted error message as an error toast, and uses the unknown-error string resource
 * when the message is empty.
 */
package tv.quasalia.android

import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.util.showErrorToast

internal class ErrorMessageCollector(val activity: EntranceActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        return run {
            activity.showErrorToast(value.ifEmpty { activity.getString(R.string.root_unknown_error) })
        }
    }
}
