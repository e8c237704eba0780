/*
 * Keeps the home screen's item list for the fragment or activity scope it is obtained from.
 * setHomeLiveResponse must be called first. That call and any change of category run
 * refreshLiveItems, which filters the items to the selected category, rebuilds adInfoMap by
 * filtered position, and publishes the list and the category.
 */
package tv.quasalia.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import tv.quasalia.service.data.HomeLiveResponse
import tv.quasalia.service.data.ListItem
import tv.quasalia.service.data.LiveAdInfo
import tv.quasalia.widget.HomeLiveGridView

class HomeSharedViewModel : ViewModel() {

    private var category: HomeLiveResponse.Category? = null
    /**
     * Read by refreshLiveItems, so calling setCategory before setHomeLiveResponse throws on this
     * unset lateinit.
     */
    private lateinit var homeLiveResponse: HomeLiveResponse

    var jsonItems: JSONArray? = null
    /**
     * Keyed by index in the filtered liveItems list, not by index in the response's items.
     */
    val adInfoMap = ConcurrentHashMap<Int, LiveAdInfo>()

    private val pageIndex = MutableLiveData<Int>()
    private val countLabel = MutableLiveData<String>()

    val liveItems = MutableLiveData<List<ListItem>>()
    val selectedCategory = MutableLiveData<HomeLiveResponse.Category>()

    init {
        pageIndex.value = 0
        countLabel.value = ""
    }

    /**
     * Sets the value only when it changes, because LiveData notifies observers on every set, even
     * when the new value is equal.
     */
    fun setPageIndex(index: Int) {
        if (pageIndex.value == null || pageIndex.value != index) {
            pageIndex.value = index
        }
    }

    fun setCountLabel(count: String) {
        if (countLabel.value != count) {
          countLabel.value = count
        }
    }

    fun setHomeLiveResponse(data: HomeLiveResponse) {
       homeLiveResponse = data
        refreshLiveItems()
    }

    fun setCategory(category: HomeLiveResponse.Category) {
        // Compares by kind only, so passing another object with the current kind neither replaces
        // the stored category nor refreshes.
        if (this.category?.kind != category.kind) {
            this.category = category
            refreshLiveItems()
        }
    }

    private fun refreshLiveItems() {
        // While no category has been chosen, the response's first category is used.
        val cat = this.category ?: homeLiveResponse.categories[0]
        val response = homeLiveResponse

        val items = response.items
        // Non-live entries are kept; live entries only when they belong to the selected category
        val itemList = items.filter { it.viewData !== HomeLiveGridView.ViewData.LIVE || (it.data as HomeLiveResponse.KindLive).kind == cat.kind }
        // Example: items banner, live kind A with a valid ad, and live kind B, with category A,
        // give the list banner, live A and the map {1: that ad}.
        adInfoMap.clear()

        itemList.forEachIndexed { index, item ->
            if (item.data is HomeLiveResponse.KindLive) {
                val liveViewData = item.data as? HomeLiveResponse.KindLive
                liveViewData?.live?.ad?.takeIf { it.isValid }?.also { adInfoMap.put(index, it) }
            }
        }
        // The map is already rebuilt at this point, so liveItems observers can look up ads by the
        // positions they receive.
        this.liveItems.value = itemList
        this.selectedCategory.value = cat
    }

    fun observePageIndex(owner: LifecycleOwner, observer: Observer<Int>) = pageIndex.observe(owner, observer)
    fun observeCountLabel(owner: LifecycleOwner, observer: Observer<String>) = countLabel.observe(owner, observer)


    companion object {

        fun obtain(owner: LifecycleOwner): HomeSharedViewModel {
            return when (owner) {
                is Fragment -> ViewModelProviders.of(owner).get(HomeSharedViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(owner).get(HomeSharedViewModel::class.java)
                else -> TODO("Implement other creator")
            }
        }

    }

}
