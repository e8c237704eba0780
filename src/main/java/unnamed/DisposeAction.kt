/*
 * Undoes one registration, with kind deciding how target and handler are cast and what is removed,
 * released or saved. Kinds 0 to 12 each have their own cleanup, such as unregistering component
 * callbacks or a lifecycle handler, removing a layout listener or list entries, or storing a
 * scroll position. Any other kind treats target as a view attach tracker. A cast throws if target
 * or handler does not match the kind.
 */
package unnamed

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.update
import tv.quasalia.util.WebViewCrashBreadcrumbs

class DisposeAction(
    val target: Any,
    val handler: Any?,
    val kind: Int,
) : Disposable {

    override fun dispose() {
        when (kind) {
            0 -> (target as Context).applicationContext.unregisterComponentCallbacks(handler as ConfigurationListenerA)
            1 -> (target as Context).applicationContext.unregisterComponentCallbacks(handler as ConfigurationListenerB)
            2 -> (target as Lifecycle2).removeHandler(handler as LifecycleStateHandler)
            3 -> {
                val holder = target as ViewModelHolder
                val state = handler as AnimatedValueState
                holder.listeners.unregister(state)
            }
            4 -> (target as ViewStateHolder).observers.removeObserver(handler)
            // The breadcrumbs for the URL are written before the release callback runs, so they
            // are recorded even if that callback throws.
            5 -> {
                val url = target as String
                val onRelease = handler as Function0<*>
                WebViewCrashBreadcrumbs.log("LiveBrowser", "release_start", url)
                WebViewCrashBreadcrumbs.setContext("LiveBrowser", url, false, true)
                onRelease.invoke()
            }
            6 -> (target as View).viewTreeObserver.removeOnGlobalLayoutListener(handler as KeyboardVisibilityListener2)
            // Reads the first visible index and offset from target and writes them as
            // scrollPosition into a copy of the holder's state.
            7 -> (target as ProductRepository).firstVisibleIndex().let { index ->
                val offset = target.firstVisibleOffset()
                val holder = handler as HolderWithState
                holder.state.update { it.copy(scrollPosition = SizeState(index, offset)) }
            }
            // Acts only when state holds a value. It wraps the value, emits the wrapper if a
            // producer was given, and then clears state, so a second dispose does nothing.
            8 -> {
                val state = target as StateValue<UserIdHolder?>
                val current = state.value
                if (current != null) {
                    val wrapper = ActiveWrapper(current)
                    val producer = handler as Producer?
                    producer?.let { (it as ProducerImpl).tryEmit(wrapper) }
                    state.value = null
                }
            }
            9 -> (target as ComposeItemList).callbacks.remove(handler as Function1<*, *>)
            10 -> (target as ListenerRegistry).children.remove(handler as ListenerRegistry)
            // Removes the item of the entry that the holder's state currently holds; if that value
            // is null, nothing is removed.
            11 -> {
                val registry = target as ListenerRegistry
                val holder = handler as ValueHolder6
                ((holder.state as StateValueImpl<*>).value as ItemEntry?)?.let { entry ->
                    registry.items.remove(entry.item)
                }
            }
            12 -> {
                val registry = target as ListenerRegistry
                val item = handler as ValueItem
                registry.items.remove(item)
            }
            else -> {
                // Decrements the shared attach count and clears the insets listener, insets
                // callback and attach listener only when the count reaches zero. For example,
                // going from 2 to 1 keeps them in place, and going from 1 to 0 removes them.
                val tracker = target as ViewAttachTracker
                val view = handler as View
                tracker.attachCount--
                if (tracker.attachCount == 0) {
                    ViewCompatImpl.setInsetsListener(view, null)
                    ViewCompat2.setInsetsCallback(view, null)
                    view.removeOnAttachStateChangeListener(tracker.attachListener)
                }
            }
        }
    }
}
