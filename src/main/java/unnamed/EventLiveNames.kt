package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.quasalia.android.R
import tv.quasalia.service.data.Live
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.widget.EventLiveGridView
import tv.quasalia.widget.NetworkRefreshLayout

/**
 * The event lives grid's cell kinds (EventLiveGridView): the view type (its group id), the cell
 * layout and the columns a cell spans.
 */
enum class ServiceConfig(@JvmField val viewId: Int, @JvmField val layoutId: Int, @JvmField val spanSize: Int) {
    LIVE(1, R.layout.cell_live, 1),
}

/** An item of the event lives grid: its cell kind and what it shows (a Live, or the LiveEvent). */
abstract class ServiceBase(@JvmField val serviceConfig: ServiceConfig) {
    @JvmField
    var content: Any? = null
}

/** The grid's event item (its content is the LiveEvent). */
class LiveEventItem(config: ServiceConfig) : ServiceBase(config)

/** A live cell's tap: opens the live (BaseLiveActivity.createLiveIntent with the streamer). */
class LiveCellClickListener(
    private val grid: EventLiveGridView,
    private val position: Int,
    private val live: Live,
) : View.OnClickListener {
    override fun onClick(v: View) {
        grid.context.startActivity(BaseLiveActivity.createLiveIntent(grid.context, null, live.user))
    }
}

/**
 * Space between a grid's cells (GUESS: no divider art in the tree): a dp on each side. The space is
 * painted in [dividerColor] with [paint] (transparent unless a list sets it, as the team ranking does).
 */
class GridDividerDecoration(context: Context, attrs: AttributeSet?, private val manager: GridLayoutManager) :
    RecyclerView.ItemDecoration() {
    private val space = context.resources.displayMetrics.density.toInt().coerceAtLeast(1)

    @JvmField
    val paint = Paint()

    var dividerColor: Int = Color.TRANSPARENT

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (Color.alpha(dividerColor) == 0) return
        paint.color = dividerColor
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val l = child.left.toFloat()
            val t = child.top.toFloat()
            val r = child.right.toFloat()
            val b = child.bottom.toFloat()
            val s = space.toFloat()
            canvas.drawRect(l - s, t - s, r + s, t, paint)
            canvas.drawRect(l - s, b, r + s, b + s, paint)
            canvas.drawRect(l - s, t, l, b, paint)
            canvas.drawRect(r, t, r + s, b, paint)
        }
    }
}

/** A view binding whose root is a LinearLayout; kind 2 is the event lives' empty view. */
class LinearLayoutBinding(private val root: LinearLayout, @JvmField val kind: Int) : ViewBinding {
    override fun getRoot(): LinearLayout = root
}

/**
 * EventLiveFragment's view model (no body in the tree; GUESS from the fragment and the lives loader):
 * loadAll asks the app's client for the event's lives (GET /v3/live/event/{id}/lives) and keeps them as
 * the grid's items; a failed request goes to onError (the fragment toasts its message).
 */
class EventLiveViewModel(val event: LiveEvent) : ViewModel() {
    private val client = ApiClient2(AppContextHolder.getApp())

    private val mutableUiState = MutableStateFlow<EventLiveUiState?>(null)
    val uiState: StateFlow<EventLiveUiState?> = mutableUiState

    private val errors = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val onError: SharedFlow<Exception> = errors

    /** Loads the event's lives again (the error view's retry). */
    fun reload() = loadAll(event.id)

    fun loadAll(id: Long) {
        client.execute(IdPathBuilder.apiUrl(id, "/v3/live/event/", "/lives"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                val lives = (result as? JSONObject)?.optJSONArray("lives")?.let { Live.fromJsonArray(it) }.orEmpty()
                val items = ArrayList<ServiceBase>()
                lives.mapTo(items) { live -> ServiceWrapper(ServiceConfig.LIVE).also { it.content = live } }
                mutableUiState.value = EventLiveUiState(EventUiState(items.isEmpty()), items, lives.size)
            }

            override fun onError(error: ApiError) {
                // The fragment toasts the failure's message: the server's message, not its raw body.
                errors.tryEmit(Exception(error.description))
            }
        })
    }
}

/**
 * Hands the view model's lives to EventLiveFragment's grid (the fragment itself only starts the loads):
 * each answer ends the refresh, fills the grid, and shows the empty view when the event has no live;
 * a failed load ends the refresh and, while nothing is shown, shows the error view (its tap reloads).
 */
fun Fragment.collectEventLives(viewModel: EventLiveViewModel, binding: EventLiveBinding) {
    val grid = binding.content as EventLiveGridView
    val empty = binding.empty as LinearLayoutBinding
    val refresh: NetworkRefreshLayout = binding.layout
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.uiState.collect { state ->
            if (state != null) {
                refresh.isRefreshing = false
                binding.error.visibility = View.GONE
                @Suppress("UNCHECKED_CAST")
                grid.setData(state.items as List<ServiceBase>)
                empty.root.visibility = if (state.state.hidden) View.VISIBLE else View.GONE
            }
        }
    }
    viewLifecycleOwner.lifecycleScope.launch {
        viewModel.onError.collect {
            refresh.isRefreshing = false
            if (viewModel.uiState.value == null) {
                binding.error.visibility = View.VISIBLE
            }
        }
    }
}
