package unnamed

import android.os.Bundle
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
 * [lastUpdated] keeps the time of the last result.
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

    abstract fun bindData(binding: B, data: T)

    fun showData(binding: B, data: Any?) {
        refreshLayout?.setIsNetworkError(false)
        @Suppress("UNCHECKED_CAST")
        bindData(binding, data as T)
    }

    fun showError(binding: B, error: ApiError) {
        refreshLayout?.setIsNetworkError(true)
        showErrorToast(context, error.message)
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
