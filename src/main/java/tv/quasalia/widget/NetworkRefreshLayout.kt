package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import tv.quasalia.R

/**
 * Pull to refresh around a screen's list, with a message over it when loading failed (tap it to
 * try again) or when there is nothing to show. The layout's children go into an inner frame, under
 * the message. A refresh, pulled or started from code, calls the listener set last.
 */
open class NetworkRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    /** Called when the user pulls, or the error message is tapped. */
    interface RefreshListener {
        fun refresh()
    }

    private var frame: FrameLayout? = null
    private val messageView: TextView
    private var listener: (() -> Unit)? = null
    private var networkError = false
    private var empty = false

    init {
        val content = FrameLayout(context)
        super.addView(content, -1, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        messageView = TextView(context).apply {
            gravity = Gravity.CENTER
            visibility = View.GONE
            setOnClickListener {
                if (networkError) {
                    startRefresh(true)
                    notifyRefresh()
                }
            }
        }
        content.addView(messageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame = content
        super.setOnRefreshListener { notifyRefresh() }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        val content = frame
        if (content == null || child === content) {
            super.addView(child, index, params)
        } else {
            // Under the message, which stays the frame's last child.
            content.addView(child, content.childCount - 1, params)
        }
    }

    override fun canChildScrollUp(): Boolean {
        val content = frame ?: return super.canChildScrollUp()
        for (i in 0 until content.childCount) {
            val child = content.getChildAt(i)
            if (child !== messageView && child.visibility == View.VISIBLE && child.canScrollVertically(-1)) {
                return true
            }
        }
        return false
    }

    override fun setOnRefreshListener(listener: OnRefreshListener?) {
        this.listener = listener?.let { { it.onRefresh() } }
    }

    fun setOnRefreshListener(listener: RefreshListener?) {
        this.listener = listener?.let { { it.refresh() } }
    }

    private fun notifyRefresh() {
        listener?.invoke()
    }

    /**
     * Shows a refresh started from code, with the spinner if [showIndicator]. The caller loads
     * itself (every caller does, some from inside their listener), so the listener is not called.
     */
    fun startRefresh(showIndicator: Boolean) {
        setIsNetworkError(false)
        isRefreshing = showIndicator
    }

    fun startRefreshing(showIndicator: Boolean) = startRefresh(showIndicator)

    fun showRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun showLoading(loading: Boolean) = showRefreshing(loading)

    fun setRefreshState(refreshing: Boolean) = showRefreshing(refreshing)

    fun showProgress(loading: Boolean) = showRefreshing(loading)

    fun setRefreshingWithWrapper(refreshing: Boolean) = showRefreshing(refreshing)

    fun setLoading(loading: Boolean) = showRefreshing(loading)

    /** Ends a refresh; [isEmpty] shows the empty message. */
    fun finishRefreshing(isEmpty: Boolean) {
        isRefreshing = false
        setEmpty(isEmpty)
    }

    fun finishRefresh(isEmpty: Boolean) = finishRefreshing(isEmpty)

    fun stopRefreshing(isEmpty: Boolean) = finishRefreshing(isEmpty)

    fun setIsNetworkError(error: Boolean) {
        networkError = error
        if (error) isRefreshing = false
        updateMessage()
    }

    fun setErrorVisible(error: Boolean) = setIsNetworkError(error)

    fun setErrorMode(error: Boolean) = setIsNetworkError(error)

    fun showErrorState(error: Boolean) = setIsNetworkError(error)

    fun setEmpty(isEmpty: Boolean) {
        empty = isEmpty
        updateMessage()
    }

    fun setEmptyVisible(isEmpty: Boolean) = setEmpty(isEmpty)

    fun setEmptyViewVisible(isEmpty: Boolean) = setEmpty(isEmpty)

    fun showEmpty(isEmpty: Boolean) = setEmpty(isEmpty)

    fun showEmptyState(isEmpty: Boolean) = setEmpty(isEmpty)

    fun showPlaceholder(isEmpty: Boolean) = setEmpty(isEmpty)

    /** Whether the user may pull to refresh. */
    fun setRefreshEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun setRefreshable(enabled: Boolean) = setRefreshEnabled(enabled)

    fun setDisableRefresh(disabled: Boolean) = setRefreshEnabled(!disabled)

    /** Set when a page load ends (RecordListActivity): whether more pages may follow; the spinner stops. */
    var isLoadable = false
        set(value) {
            field = value
            isRefreshing = false
        }

    private fun updateMessage() {
        when {
            networkError -> {
                messageView.setText(R.string.network_error_message)
                messageView.visibility = View.VISIBLE
            }
            empty -> {
                messageView.setText(R.string.network_refresh_empty)
                messageView.visibility = View.VISIBLE
            }
            else -> messageView.visibility = View.GONE
        }
    }
}
