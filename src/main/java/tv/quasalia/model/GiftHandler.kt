package tv.quasalia.model

import android.view.View
import tv.quasalia.widget.LiveCommentEditorFragment
import unnamed.CommentEditorViewModel
import unnamed.CommentKind
import unnamed.LiveCommentBarBinding

/** The bar's user model (the old name of the data binding's user view model, UserProfileState). */
typealias UserVModel = unnamed.UserProfileState

/**
 * The live comment editor's bar state (its binding's giftHandler): the chosen mode and whether a
 * gift is being written (stacked layout) go to the bar's binding through [viewModel]; the bar's
 * buttons come back through [Listener] as the mode the viewer chose.
 */
class GiftHandler {
    interface Listener {
        fun onModeSelected(mode: LiveCommentEditorFragment.Mode)
    }

    /** The bar's actions as the editor takes them: a mode, back to the input, coins. */
    interface EditorActionListener : Listener {
        fun onBackToEditText()

        fun onBillingRequested()

        fun onChargeRequested()
    }

    /** What the bar's binding reads (mode, gifting). */
    @JvmField
    val viewModel = CommentEditorViewModel()

    /** The bar it drives (set when the handler is bound to it). */
    @JvmField
    var binding: LiveCommentBarBinding? = null

    private var listener: Listener? = null

    /** The live's score multiplier that the gift button shows. */
    var multiplier = 1f
        private set
    var labelVisible = true
        private set
    var dividerVisible = true
        private set

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** A bar button chose [mode]. */
    fun select(mode: LiveCommentEditorFragment.Mode) {
        listener?.onModeSelected(mode)
    }

    fun setMode(mode: LiveCommentEditorFragment.Mode) {
        viewModel.modeFlags.setValue(viewModel, CommentEditorViewModel.properties[0], CommentKind.valueOf(mode.name))
    }

    fun setMultiplier(value: Float) {
        multiplier = value
    }

    /** While a gift is written the icons stack above the input. */
    fun setStacked(stacked: Boolean) {
        viewModel.giftingFlags.setValue(viewModel, CommentEditorViewModel.properties[1], stacked)
    }

    fun setLabelVisible(visible: Boolean) {
        labelVisible = visible
    }

    fun setDividerVisible(visible: Boolean) {
        dividerVisible = visible
    }

    /** Without stamps the stamp button is hidden. */
    fun setHasStamps(hasStamps: Boolean) {
        binding?.showLiveChat?.visibility = if (hasStamps) View.VISIBLE else View.GONE
    }

    fun setPaddingStart(padding: Int) {
        bar()?.let { it.setPaddingRelative(padding, it.paddingTop, it.paddingEnd, it.paddingBottom) }
    }

    fun setPaddingTop(padding: Int) {
        bar()?.let { it.setPaddingRelative(it.paddingStart, padding, it.paddingEnd, it.paddingBottom) }
    }

    fun setPaddingEnd(padding: Int) {
        bar()?.let { it.setPaddingRelative(it.paddingStart, it.paddingTop, padding, it.paddingBottom) }
    }

    private fun bar(): View? = binding?.liveCommentBar
}
