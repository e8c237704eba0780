package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import tv.quasalia.util.showErrorToast
import tv.quasalia.widget.NetworkRefreshLayout
import unnamed.ApiClient2
import unnamed.ApiError
import unnamed.BaseListFragment
import unnamed.ListFragmentBinding
import unnamed.ResultCallback6
import unnamed.FanclubResponseCallback
import unnamed.ValueHolder4
import tv.quasalia.service.data.fanclub.FanclubSubscribed

/**
 * The user's fan clubs as a list page (ViewClickHandler kind 26 stops its spinner and loads it again): the names
 * of the subscribed fan clubs (GET /v4/fanclub/subscriptions, read by FanclubResponseCallback kind 0).
 */
class FanclubListFragment : BaseListFragment() {
    private var rows: LinearLayout? = null

    /** The page's views (ViewClickHandler kind 26 stops its refresh frame's spinner). */
    @JvmField
    var binding: ListFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rows = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        this.rows = rows
        val frame = NetworkRefreshLayout(inflater.context, null)
        frame.addView(ScrollView(inflater.context).apply { addView(rows) })
        frame.setOnRefreshListener(androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener { refresh() })
        binding = ListFragmentBinding(frame)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        rows = null
        binding = null
        super.onDestroyView()
    }

    override fun refresh() {
        val context = context ?: return
        ApiClient2(context).get(ApiClient2.buildApiUrl("/v4/fanclub/subscriptions"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                binding?.refreshLayout?.isRefreshing = false
                // The answer is read as the subscribed fan clubs screen reads it (FanclubResponseCallback kind 0).
                val holder = ValueHolder4()
                FanclubResponseCallback(holder, 0).onSuccess(result)
                val list = rows ?: return
                list.removeAllViews()
                (holder.value as? List<*>)?.forEach { subscribed ->
                    list.addView(TextView(list.context).apply { text = (subscribed as FanclubSubscribed).fanclub.name })
                }
            }

            override fun onError(error: ApiError) {
                binding?.refreshLayout?.isRefreshing = false
                showErrorToast(context, error.message)
            }
        })
    }
}
