package tv.quasalia.testing

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.util.ReflectionHelpers

/**
 * Compose's main-thread dispatcher (AndroidUiDispatcher.Main, which runs recompositions and
 * snapshot notifications) is one per JVM. Robolectric gives each test a new Choreographer and
 * drops the main looper's queue, so after an earlier Compose test the dispatcher can hold a stale
 * Choreographer and a "dispatch already posted" flag whose post was dropped: nothing recomposes
 * (robolectric#9043). StandIns.start calls this for every stand-in test: it rebinds the dispatcher to this test's Choreographer, clears the flags and posts the
 * tasks it still holds.
 */
fun resetComposeUiDispatcher() {
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    ReflectionHelpers.setField(dispatcher, "choreographer", Choreographer.getInstance())
    ReflectionHelpers.setField(dispatcher, "scheduledTrampolineDispatch", false)
    ReflectionHelpers.setField(dispatcher, "scheduledFrameDispatch", false)
    dispatcher.dispatch(EmptyCoroutineContext, Runnable { })
}
