package unnamed

import tv.quasalia.widget.LiveHeaderView

/**
 * A tap on one of the broadcast header's views (DeferredActionRunner kind 19's body; DeferredActionRunner
 * is left out, its lazy-list kind reaches a library-private class): the target's binder tells each of
 * the header's listeners, in list order.
 */
class HeaderTargetTap(private val view: LiveHeaderView, private val target: ViewPair) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val callback = target.second as (Any?) -> Any?
        // Invokes the callback once per click target, in list order. The list holds the header's
        // listeners (LiveHeaderView.listeners), not view pairs: read as Any, each element is passed
        // on uncast (a ViewPair-typed loop variable would cast each listener to Pair and throw).
        for (listener in view.clickTargets as List<Any?>) {
            callback(listener)
        }
    }
}
