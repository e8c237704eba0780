/*
 * Property delegate that looks up the editor Dependency among the host's components. The host is
 * reached through a View's context or a Fragment's activity. The delegate returns null for any
 * other owner or for a host that is not a ComponentHost.
 */
package tv.quasalia.widget

import androidx.fragment.app.Fragment
import android.view.View
import tv.quasalia.model.ComponentHost
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class HostPanelDelegate : ReadOnlyProperty<Any?, LiveCommentEditorFragment.Dependency?> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): LiveCommentEditorFragment.Dependency? {
        val host: ComponentHost? = when (thisRef) {
            is View -> thisRef.context as? ComponentHost
            is Fragment -> thisRef.activity as? ComponentHost
            else -> null
        }
        // The first null or matching component wins.
        return host?.components()?.values?.firstOrNull { it is LiveCommentEditorFragment.Dependency? } as? LiveCommentEditorFragment.Dependency
    }
}
