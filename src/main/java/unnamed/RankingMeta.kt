package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import kotlin.properties.Delegates
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout

/**
 * A list page (the ranking pages) over a view binding: its loaded data lives in [model], the
 * load callback (NotificationParams) hands it the result through [showData] or [showError], and
 * [lastUpdated] keeps the time of the last result. A page inflates its binding through
 * [bindingInflater], sets it up in [setupViews] and starts its first load with [afterViewsSetUp];
 * each load ([loadItems]) answers into a NotificationParams over the page. Its pages name these
 * members in two versions (RankingUserListFragment: loadItems, bindingInflater, setupViews,
 * afterViewsSetUp; RankingUsersFragment: loadData, getSpec, bindView, loadPage).
 */
abstract class RankingMeta<T, B : ViewBinding> : Fragment() {
    companion object {
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(RankingMeta<*, *>::refreshLayout, RankingMeta<*, *>::lastUpdatedAt)
    }

    @JvmField
    var binding: B? = null

    lateinit var model: ListModel

    /** The page's pull-to-refresh frame: the binding's root or the first one inside it. */
    val refreshLayout: NetworkRefreshLayout?
        get() = binding?.root?.let { findRefreshLayout(it) }

    @JvmField
    val lastUpdated: ReadWriteProperty<Any?, Long> = Delegates.observable(0L) { _, _, _ -> }

    var lastUpdatedAt: Long by lastUpdated

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this)[ListModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = bindingInflater().invoke(inflater, container, false)
        binding = created
        // A pull loads the page again.
        refreshLayout?.setOnRefreshListener(object : NetworkRefreshLayout.RefreshListener {
            override fun refresh() = loadItems(NotificationParams(this@RankingMeta))
        })
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(binding!!)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** The page's binding inflate (inflater, parent, attach). */
    @Suppress("UNCHECKED_CAST")
    open fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> B =
        getSpec() as (LayoutInflater, ViewGroup?, Boolean) -> B

    open fun getSpec(): Any? = null

    /** Loads the page; the answer goes to [refresh] (its setModel, or refreshView on a failure). */
    open fun loadItems(refresh: NotificationParams) = loadData(refresh)

    open fun loadData(np: NotificationParams) {}

    /** Sets up the page's views and observers once its binding is inflated. */
    open fun setupViews(binding: B) = bindView(binding)

    open fun bindView(viewBinding: B) {}

    open fun scrollToTop(binding: B) {}

    /**
     * Called by the pagers (ModeFragmentAdapter) once the page's argument is set; the shrunk name's body is in no
     * file (GUESS: the page must have its arguments from here on).
     */
    fun N() {
        requireArguments()
    }

    /** The page's first load, once its views are set up. */
    fun afterViewsSetUp() = loadPage()

    fun loadPage() {
        refreshLayout?.startRefresh(true)
        loadItems(NotificationParams(this))
    }

    /** Shows a load's data; a page that shows it through its model's observers (RankingUsersFragment: users) takes no step here. */
    open fun bindData(binding: B, data: T) {}

    fun showData(binding: B, data: Any?) {
        refreshLayout?.setIsNetworkError(false)
        refreshLayout?.isRefreshing = false
        @Suppress("UNCHECKED_CAST")
        bindData(binding, data as T)
    }

    fun showError(binding: B, error: ApiError?) {
        refreshLayout?.setIsNetworkError(true)
        // A load that reported its failure itself hands no error.
        if (error != null) showErrorToast(context, error.message)
    }

    private fun findRefreshLayout(view: View): NetworkRefreshLayout? {
        if (view is NetworkRefreshLayout) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findRefreshLayout(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
