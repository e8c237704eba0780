package tv.quasalia.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The broadcast screen's live-title editor (binding_7 of layout activity_live_broadcast); in no file of the tree,
 * so it stands here in the plainest form its binding needs: a container the binding fits above the system's
 * bottom bar. Its editing state, inner binding (LiveTitleEditorBinding), callback and postRefresh come with the
 * callers that use them (ClickDispatcher, RunnableDispatcher kind 9, LiveTitleClickListener: left out).
 */
class LiveTitleEditor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
