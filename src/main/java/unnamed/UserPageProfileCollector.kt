/*
 * Flow collector for a UserPageProfileFragment whose mode decides how each emission changes the
 * fragment's binding. Mode 0 registers a pre-draw listener on the header compose view, mode 1
 * shows or hides the indicator, and every other mode shows the profile's homepage link.
 */
package unnamed

import android.widget.TextView
import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector
import tv.quasalia.android.userpage.UserPageProfileFragment
import tv.quasalia.util.applyUnderlineText

internal class UserPageProfileCollector(
    private val fragment: UserPageProfileFragment,
    private val mode: Int
) : FlowCollector<Any?> {
    /**
     * The value is ignored in mode 0, must be a Boolean in mode 1, and a UserPageProfileState (its homepage link) otherwise.
     * Any other type throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when(mode) {
            0 -> {
                val headerView = fragment.binding.headerComposeView
                // Each emission adds one more HeaderPreDrawListener to the header view's tree
                // observer.
                headerView.viewTreeObserver.addOnPreDrawListener(HeaderPreDrawListener(headerView, fragment, 4))
            }
            1 -> {
                val show = value as Boolean
                fragment.binding.indicatorView.isVisible = show
            }
            else -> {
                val link = (value as UserPageProfileState).linkHomepage
                val txtLink = fragment.binding.linkInclude.textView as TextView
                txtLink.text = link
                txtLink.applyUnderlineText(link)
                // An empty link hides the text view, though its text and underline are still
                // applied first.
                txtLink.isVisible = link.isNotEmpty()
            }
        }
    }
}
