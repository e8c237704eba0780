package tv.quasalia.testing

import android.os.Handler
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * Compose's UI dispatchers are process-wide (AndroidUiDispatcher.Main and one per thread), but
 * Robolectric empties the main looper after each test: a dispatch that an earlier test left pending
 * is dropped while the dispatcher still counts it as scheduled, and then nothing it is handed runs
 * again (no recomposition, no LaunchedEffect). This schedules such a dispatch once more.
 */
fun resumeComposeDispatchers() {
    val currentThread = AndroidUiDispatcher::class.java.getDeclaredField("currentThread").apply { isAccessible = true }
        .get(null) as ThreadLocal<*>
    listOf(AndroidUiDispatcher.Main, currentThread.get() as CoroutineContext).forEach { context ->
        val dispatcher = context[kotlin.coroutines.ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) {
            (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        }
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) {
            dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
        }
    }
}

/**
 * ViewModelProvider.AndroidViewModelFactory.getInstance keeps the first Application it is given in a
 * static, and an activity's default factory hands an AndroidViewModel (one without a SavedStateHandle)
 * that Application: in a later Robolectric test, an earlier test's app with its settings (the chosen
 * API server). This drops it, so this test's app is taken.
 */
fun resetViewModelFactory() {
    androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
        .apply { isAccessible = true }.set(null, null)
}
