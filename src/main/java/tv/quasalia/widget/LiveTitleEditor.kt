package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import unnamed.ClickDispatcher
import unnamed.LiveTitleCallback
import unnamed.LiveTitleEditorClose
import unnamed.LiveTitleEditorBinding

/**
 * The broadcast screens' live-title editor (binding_7 of layout activity_live_broadcast); in no file of the tree,
 * so it stands here with the members its callers use: TaskRunnable2 kind 19 shows it with a title to edit
 * (editing), ClickDispatcher kind 16 (its close button, set here) checks the title, puts it away and tells the
 * callback; RunnableDispatcher kind 9 (LiveTitleEditorClose, posted by [postRefresh]) hides it. The binding fits it above the system's bottom bar and the keyboard.
 */
class LiveTitleEditor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /** Whether a title is being edited (set by whoever opens the editor). */
    @JvmField
    var editing: Boolean = false

    /** Whether the title may be changed, as the broadcast model said when the editor opened (LiveRoomEventCollector kind 21). */
    @JvmField
    var editable: Boolean? = null

    lateinit var binding: LiveTitleEditorBinding

    @JvmField
    var callback: LiveTitleCallback? = null

    init {
        binding = LiveTitleEditorBinding.inflate(LayoutInflater.from(context), this)
        binding.titleCancel.setOnClickListener(ClickDispatcher(this, 16))
        // Put away until a title is to be edited.
        visibility = GONE
    }

    /** Puts the editor away on the UI thread, after the current tap. */
    fun postRefresh() {
        post(LiveTitleEditorClose(this))
    }
}
