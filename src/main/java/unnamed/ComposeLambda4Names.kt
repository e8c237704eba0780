package unnamed

import org.json.JSONObject
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.Live

/*
 * ComposeLambda4's names for kinds whose job the build already holds: kind 3 is HomeLiveResponse.make's
 * per-live mapping (one category's live at an index), kind 6 fills a text holder (Kotlin's Ref.ObjectRef,
 * ValueHolder4 in the tree) with a formatted text.
 */

/** One live of [category]'s array at [index], as HomeLiveResponse.make lists it. */
fun HomeLiveResponse.Companion.parseItem(category: HomeLiveResponse.Category?, index: Int?, json: JSONObject?): HomeLiveResponse.KindLive =
    HomeLiveResponse.KindLive(index!!, category!!.kind, Live(json!!))

typealias TextHolder = ValueHolder4

/** The holder's text (its value). */
var ValueHolder4.text: Any?
    get() = value
    set(text) {
        value = text
    }

/** A compose view's content lambda (kinds 4, 21, 24, 28): the view's own Content() in the compiled call. */
fun androidx.compose.ui.platform.AbstractComposeView.renderContent(changed: Int, composer: androidx.compose.runtime.Composer) =
    ComposeCalls.call(composer, changed) { Content() }

typealias ComposeHostView = androidx.compose.ui.platform.AbstractComposeView
