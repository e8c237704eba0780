package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.json.JSONObject
import tv.quasalia.service.KtApiError
import tv.quasalia.util.forEachObjectIndexed

/**
 * The coin history pages' base (ObservingFragment: the bought coins, GET /v2/coins/billing;
 * ObservingDialogFragment: the free coins, GET /v2/coins/free). GUESS in form: its body is in no
 * file of the tree, so a page is the plainest list, a row per entry ("kind: amount"), filled from
 * the first page that observeData hands to the holder.
 */
abstract class CoinHistoryListFragment : BaseFragment() {
    private lateinit var rows: LinearLayout

    /** Loads the page after cursor [id] and hands its entries to [holder]. */
    abstract fun observeData(id: Long, holder: LoadDelegate.PageCallback)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }.also { rows = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeData(0L, object : LoadDelegate.PageCallback {
            override fun setItems(items: ArrayList<*>?) {
                items?.forEach { entry ->
                    entry as JSONObject
                    val amount = entry.optInt(if (this@CoinHistoryListFragment is ObservingDialogFragment) "free_coin" else "coin")
                    rows.addView(TextView(rows.context).apply { text = entry.optString("kind") + ": " + amount })
                }
            }

            // One page is all the server sends (its cursor is the first page's), so nothing follows.
            override fun markAllLoaded() = Unit
        })
    }
}

/**
 * The coin history pages' observers of DelayedLifecycleObserver's data: kind 0 takes an answer's
 * "histories" into the holder, kind 1 an error (the holder gets no page; the error is logged).
 */
class HolderObserver(private val holder: LoadDelegate.PageCallback, private val fragment: CoinHistoryListFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (fragment.view == null) return
        if (kind == 0) {
            val items = ArrayList<JSONObject>()
            (value as? JSONObject)?.optJSONArray("histories")?.forEachObjectIndexed { _, entry -> entry?.let(items::add) }
            holder.setItems(items)
        } else {
            holder.markAllLoaded()
            ErrorLogger.log((value as KtApiError).error, null)
        }
    }
}
