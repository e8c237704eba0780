/*
 * Shows a gift theme's items in a list view and refreshes that list whenever the host's gift item
 * data emits. onCreateView inflates the list with full width and content height, and
 * onActivityCreated first fills it with the theme taken from the fragment's arguments. It then
 * looks up a component from the host activity's entry cache and, when one is found, subscribes to
 * its giftItems for the fragment's lifetime.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.quasalia.service.data.GiftTheme
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.observeOn
import tv.quasalia.widget.SkuLiveGiftItemListView

class GiftItemListFragment : InjectableFragment() {

    // First dependency registered with the host activity, if any
    private val dependency: FragmentComponent?
        get() {
            val host = activity as? EntryCache ?: return null
            return host.entries.map { it.value }.firstOrNull { it is FragmentComponent? } as? FragmentComponent
        }
    /**
     * Read from the fragment's arguments by the delegate.
     */
    private val theme: GiftTheme by FragmentArgumentDelegate<GiftTheme>()

    companion object {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val giftTabList = (view as? SkuLiveGiftItemListView)
        giftTabList?.setData(theme.items)
        val component = dependency
        if (component != null) {
            (component as GiftShelfDependency).giftItems?.apply {
                // Drops observers tied to this fragment before adding one, so a repeated
                // onActivityCreated leaves a single subscription.
                removeObservers(this@GiftItemListFragment)

                // Each emission refills the view from the argument theme's items; the emitted
                // value itself is not used.
                observeOn(this@GiftItemListFragment) {
                    (view as? SkuLiveGiftItemListView)?.setData(theme.items)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.item_gift_tab_list, container, false).also {
            // Replaces the inflated layout params so the list fills the parent's width and sizes
            // its height to its content.
            it.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
