/*
 * Injects a fragment through EventFlowUtils when it is created, but only if it also implements
 * Lifecycled.
 */
package unnamed

import android.os.Bundle

import androidx.fragment.app.Fragment

open class InjectableFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (this !is Lifecycled) return
        EventFlowUtils.inject(this)
    }
}
