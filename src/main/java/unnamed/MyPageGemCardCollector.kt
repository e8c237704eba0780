/*
 * Chooses by integer tag which stream a gem and skip card fragment collects: tag 0 collects the
 * skip card view model's loading flow, tag 1 its errors, and any other tag runs a UI event
 * collector each time the fragment is resumed.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import tv.quasalia.android.mypage.MyPageGemAndSkipCardFragment

// Collect coroutine for MyPageGemAndSkipCardFragment
class MyPageGemCardCollector(
    private val fragment: MyPageGemAndSkipCardFragment,
    private val tag: Int
) {

    suspend fun collect() {
        when (tag) {
            0 -> {
                fragment.skipCardViewModel.value.loadingFlow.collect(MyPageGemAndSkipCardFlowCollector(fragment, 0))
            }
            1 -> {
                fragment.skipCardViewModel.value.errorLiveData.collect(MyPageGemAndSkipCardFlowCollector(fragment, 1))
            }
            else -> {
                // RESUMED rather than STARTED means the collector is cancelled as soon as the
                // fragment pauses.
                fragment.repeatOnLifecycle(Lifecycle.State.RESUMED, UiEventCollector(fragment, null, 14) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
