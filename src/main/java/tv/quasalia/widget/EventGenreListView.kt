/*
 * Shows a horizontal row of EventGenre buttons, with the kind of the selected genre held in
 * selectedSwitch. setData picks the first genre when nothing is selected yet. Each bound button's
 * GenreItemViewModel observes selectedSwitch to update its checked state. A tap runs kindObserver,
 * which stores the kind, tells the listener and centres the button. The scroll position and
 * first-child offset are saved on detach and restored on attach, unless pendingScrollPosition asks
 * for a position to be centred instead.
 */
package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.service.data.EventGenre
import tv.quasalia.util.Display
import tv.quasalia.util.dp
import unnamed.DataBindingBase2
import unnamed.GenreItemBinding
import unnamed.GenreItemViewModel
import unnamed.GenreSelectListener
import unnamed.LazyValue
import unnamed.LifecycleUtils
import unnamed.ObservableField
import unnamed.O0

class EventGenreListView(context: Context, attrs: AttributeSet?) : DataRecyclerView(context, attrs, 0) {

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun calculateButtonWidth(view: EventGenreListView, context: Context): Int {
            // The width is a fixed dimension plus two ninths of the screen width left after nine
            // button margins and both list margins, e.g. on a 1080 px screen with margins of 3 px
            // and 6 px: (1080 - 27 - 12) * 2 / 9 = 231 px, plus the dimension.
            return view.resources.getDimensionPixelSize(2131165450) +
                (Display(context).widthPixels - view.buttonSideMargin * 9 - view.listSideMargin * 2) * 2 / 9
        }
    }

    var scrollPosition = 0
    var scrollOffset = 0
    /**
     * A position set here is centred on the next attach and then cleared; it takes priority over
     * the saved scrollPosition and scrollOffset.
     */
    var pendingScrollPosition: Int? = null
    var listener: GenreSelectListener? = null

    private val buttonSideMargin: Int by LazyValue {
        context.dp(1)
    }

    private val listSideMargin: Int by LazyValue {
        context.dp(2)
    }

    /**
     * Computed through calculateButtonWidth, which reads both margins above.
     */
    private val buttonWidth: Int by LazyValue {
        calculateButtonWidth(this, context)
    }

    val selectedSwitch = ObservableField<Any?>()

    init {
        itemAnimator = null
    }

    // SwitchLambda6 kind 27: stores the selection, tells the listener, then centres the button.
    private val kindObserver = { kind: String, position: Int ->
        selectedSwitch.value = kind
        listener?.onGenreSelected(getItem(position) as EventGenre)
        scrollToCenter(position)
    }

    override fun getColumnSpan(position: Int): Int {
        return 2131558536
    }

    override fun getStableId(position: Int): Long {
        return position.toLong()
    }

    override fun getGroupId(position: Int): Int {
        return 0
    }

    fun scrollToCenter(scrollPosition: Int) {
        val layoutManager = layoutManager as? LinearLayoutManager ?: return
        val center = width / 2
        // The offset puts the button's centre at the list's centre, less half of each margin, e.g.
        // a width of 1000, a button of 231 and margins of 3 and 6 give 500 - 115 - 1 - 3 = 381.
        val offset = center - buttonWidth / 2 - buttonSideMargin / 2 - listSideMargin / 2

        layoutManager.scrollToPositionWithOffset(scrollPosition, offset)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pending position is cleared before scrolling, so the centring happens only once.
        pendingScrollPosition?.let {
            pendingScrollPosition = null
            scrollToCenter(it)
        } ?: run {
            val layoutManager = layoutManager as? LinearLayoutManager ?: return
            layoutManager.scrollToPositionWithOffset(scrollPosition, scrollOffset)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        val layoutManager = layoutManager as? LinearLayoutManager
        // Without a LinearLayoutManager the position falls back to 0; scrollOffset keeps its old
        // value when there are no children.
        scrollPosition = layoutManager?.O0() ?: 0

        getChildAt(0)?.let { scrollOffset = it.left - paddingLeft }
    }

    override fun setData(data: List<*>?) {
        super.setData(data)
        data?.takeIf { it.isNotEmpty() }?.also {
            // An existing selection is kept across data updates; only an empty selection defaults
            // to the first genre's kind, and null or empty data changes nothing.
            if (selectedSwitch.value == null) {
                selectedSwitch.value = (it[0] as EventGenre).kind
            }
        }
    }

    override fun bindItem(binding: DataBindingBase2, position: Int, item: Int) {
        val genreBinding = binding as? GenreItemBinding ?: return
        val lifecycleOwner = LifecycleUtils.findLifecycleOwner(context) ?: return
        val genre = getItem(position) as EventGenre
        val observableSwitch = selectedSwitch
        // A new view model subscribes to selectedSwitch once, for the lifecycle found from the
        // context; a reused one keeps that subscription.
        val viewModel = genreBinding.viewModel ?: GenreItemViewModel().also { model ->
            observableSwitch.observe(lifecycleOwner) { selected ->
                model.isChecked = model.id == selected
            }

            model.onSelectAction = kindObserver
        }

        viewModel.id = genre.kind
        viewModel.label = genre.name
        viewModel.position = position
        // Set directly so the rebound row shows the current selection for its new id straight
        // away.
        viewModel.isChecked = viewModel.id == observableSwitch.value
        genreBinding.setViewModel(viewModel)

        // The minimum width is applied only when there are more than four genres.
        if (getDataSize() > 4) {
            genreBinding.genreButton.minWidth = buttonWidth
        }
    }

    override fun createLayoutManager(context: Context): RecyclerView.LayoutManager {
        // The manager is created vertical and switched to horizontal at once, so the list scrolls
        // horizontally.
        return LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
    }
}
