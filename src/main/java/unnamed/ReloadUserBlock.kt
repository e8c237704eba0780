package unnamed

import kotlinx.coroutines.CoroutineScope
import tv.quasalia.App
import kotlin.coroutines.Continuation

/**
 * The user page's reload (VisibilityChangeHandler starts it in the view model's scope after a pull or a
 * screen that changed what the page shows): the page's user again, as the page first loaded them.
 */
class ReloadUserBlock(private val viewModel: UserPageViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.load(App.appContext(), viewModel.userId)
    }
}
