package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The hub's loading indicator (activity_entrance's loadingView): a spinning progress wheel that
 * EntranceActivity.showLoadingIndicator shows with startLoading and hideLoadingIndicator hides.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs) {

    fun startLoading() {
        isIndeterminate = true
        visibility = View.VISIBLE
    }
}
