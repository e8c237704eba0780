package unnamed

import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import tv.quasalia.model.ComponentHost
import tv.quasalia.service.data.LiveGiftItem
import tv.quasalia.widget.SkuLiveGiftItemListView

/*
 * Written from their callers (in no file of the tree): the gift grid's (SkuLiveGiftItemListView)
 * and the gift shelf page's (GiftItemListFragment) host-side names.
 */

/** What the gift grid shares with its host: the gift the viewer picked. */
interface GiftListDependency {
    val giftItem: MutableLiveData<LiveGiftItem?>
}

/** The host's gift grid state; its view pool is shared by every gift page. */
open class GiftListDependencyImpl : GiftListDependency {
    val recycledViewPool = RecyclerView.RecycledViewPool()
    override val giftItem = MutableLiveData<LiveGiftItem?>()
}

/** The gift shelf's item list, which each gift page redraws on a change. */
interface GiftShelfDependency {
    val giftItems: LiveData<List<LiveGiftItem>>?

    /** The item shelf's coin counts show the viewer's profile (SwitchFunction2 kind 24). */
    fun bind(binding: LiveappStatusBinding)
}

/**
 * The live screen's shared component (a view model of the activity): the live activity it belongs
 * to, and the gift shelf's items.
 */
open class FragmentComponent : ViewModel(), GiftShelfDependency {
    @JvmField
    var liveActivity: BaseLiveActivity? = null
    override val giftItems = MutableLiveData<List<LiveGiftItem>>()

    /** The viewer's profile and coins (the comment bar's presenter). */
    @JvmField
    var presenter: UserProfileState? = null

    override fun bind(binding: LiveappStatusBinding) = binding.setCountsModel(presenter)
}

/**
 * Finds a dependency among the objects the screen keeps (a ComponentHost's tags or an EntryCache's
 * entries), from a view's context or a fragment's activity. The kind names the type looked for
 * (27: GiftListDependency); null when the screen keeps none.
 */
class HierarchicalDependency<T>(val kind: Int) : ReadOnlyProperty<Any?, T?> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        var host: Any? = when (thisRef) {
            is View -> thisRef.context
            is Fragment -> thisRef.activity
            else -> null
        }
        while (host !is ComponentHost && host !is EntryCache && host is ContextWrapper) {
            host = host.baseContext
        }
        val values: Collection<Any?> = when (host) {
            is ComponentHost -> host.tagMap().values
            is EntryCache -> host.entries.values
            else -> emptyList()
        }
        return values.firstOrNull {
            when (kind) {
                27 -> it is GiftListDependency
                21 -> it is GiftShelfDependency
                else -> true
            }
        } as T?
    }
}

/**
 * A gift cell's action (kind 9: the cell's tap): the grid marks the gift selected and hands it to
 * the host as the picked gift.
 */
class ItemModel(val listView: SkuLiveGiftItemListView, val item: LiveGiftItem, val kind: Int) {
    fun onClick(view: View?) {
        listView.selectedId = item.id
        listView.dependency?.giftItem?.value = item
    }
}
