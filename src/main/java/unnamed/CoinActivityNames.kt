package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import org.json.JSONObject
import tv.quasalia.util.forEachObjectIndexed

/**
 * CoinActivity's pages (kind 0, its one use): the bought coins' history, then the free coins'
 * (GET /v2/coins/billing and /v2/coins/free, the paths the app's coin requests name). GUESS: the
 * pages' own screens are in no file of the tree, so each is the plainest list of its entries.
 */
class CoinPagerAdapter(activity: FragmentActivity, private val kind: Int) : FragmentStateAdapter(activity) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment = CoinHistoryFragment().apply {
        arguments = Bundle().apply { putBoolean("free", position == 1) }
    }
}

/** One coin history page: a row per entry, "what: amount". */
class CoinHistoryFragment : Fragment() {
    private lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return rows
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val free = requireArguments().getBoolean("free")
        val url = ApiClient2.newApiUrlBuilder(if (free) "/v2/coins/free" else "/v2/coins/billing").build()
        ApiClient2(requireContext()).execute(url, object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val histories = (result as? JSONObject)?.optJSONArray("histories") ?: return
                if (this@CoinHistoryFragment.view == null) return
                rows.removeAllViews()
                histories.forEachObjectIndexed { _, entry ->
                    entry ?: return@forEachObjectIndexed
                    rows.addView(TextView(rows.context).apply {
                        text = entry.optString("kind") + ": " + entry.optInt(if (free) "free_coin" else "coin")
                    })
                }
            }

            override fun onError(error: ApiError?) {
                ErrorLogger.log(error, null)
            }
        })
    }
}
