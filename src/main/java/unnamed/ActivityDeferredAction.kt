package unnamed

import androidx.fragment.app.FragmentActivity

/**
 * An action that waits for a screen's activity (QuasaliaUiUtils' own instance part, which R8
 * merged with library statics): a subclass runs its work in [attachFragment] once the activity is
 * there. [kind] says which action it is; kind 14 prints its content. (DeferredFragmentAction's base;
 * the first commit's DeferredAction.java is another class under that name.)
 */
abstract class ActivityDeferredAction(@JvmField val kind: Int) {

    abstract fun attachFragment(target: FragmentActivity)

    /** What kind 14 prints: the action's class name unless a subclass says more. */
    open fun content(): Any = javaClass.simpleName

    override fun toString(): String {
        return when (kind) {
            14 -> content().toString()
            else -> super.toString()
        }
    }
}
