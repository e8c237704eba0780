package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tv.quasalia.widget.QuasaliaWebView

/**
 * A web view's listener, looked up in its screen's QuasaliaWebView.StateHolder2 (kind 13, the only
 * kind called; SectionController's view branch does the same): the entry stored under the view's id,
 * else the first WebViewBridge the screen registered. A view outside an activity has none.
 */
class ViewIdDelegate(private val id: Int, private val kind: Int) : ReadOnlyProperty<View, WebViewBridge?> {
    override fun getValue(thisRef: View, property: KProperty<*>): WebViewBridge? {
        val activity = activityOf(thisRef.context) ?: return null
        val holder = ViewModelLookup.forActivity(activity, null).get(QuasaliaWebView.StateHolder2::class.java)
        return holder.getEntry(id) as? WebViewBridge
            ?: holder.entryMap().values.firstOrNull { it is WebViewBridge } as? WebViewBridge
    }

    private fun activityOf(context: Context?): FragmentActivity? = when (context) {
        is FragmentActivity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
