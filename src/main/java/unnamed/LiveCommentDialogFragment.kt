/*
 * Confirmation dialog for deleting a live comment or blocking its author; the action field picks
 * the texts shown and the call made on confirm. If comment is already set when the view is
 * created, onCreateView fills the views at once. Otherwise onViewStateRestored fills them after
 * recreation from saved JSON, a long and an enum ordinal. Confirming dismisses the dialog, removes
 * every child fragment of the parent and forwards the request to a parent LiveWebFragment.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.service.data.LiveComment
import tv.quasalia.util.Display

internal class LiveCommentDialogFragment : BaseDialogFragment() {
    companion object {
        private const val BUNDLE_COMMENT = "comment"
        private const val BUNDLE_ACTION = "action"
        private const val BUNDLE_LIVER_USER_ID = "liverUserId"
        const val DEFAULT_FLAG = 0
    }

    /**
     * Must be assigned before the dialog saves its state, because onSaveInstanceState reads it
     * without an initialization check and an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var comment: LiveComment
    private var binding: CommentDialogBinding? = null
    /**
     * Stays -1 until assigned or restored; restore also falls back to -1.
     */
    @JvmField internal var liverUserId: Long = -1L
    private val json by lazy { LiveCommentJsonAdapter() }
    @JvmField internal var action = CommentMenuAction.DELETE_COMMENT

    /**
     * The width is capped at the base height when the base is wider than tall, and the height
     * wraps content. For example, a base of 1080x720 gives width 720.
     */
    override fun computeSize(context: Context): Point = super.computeSize(context).apply {
        if (y < x) {
            x = y
        }
        y = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun updateCommentViews() {
        binding?.run {
            val descriptionView = descriptionText
            val nameView = titleText
            val name = comment.userName
            nameView.text = when (action) {
                CommentMenuAction.DELETE_COMMENT -> {
                    val text = SpannableString(getString(R.string.live_comment_dialog_name, name))
                    // The user name starts where the placeholder stands in the unformatted string
                    val start = Regex("%1\\\$s").find(getString(R.string.live_comment_dialog_name))?.range?.first
                    // The end is start plus the name length. A placeholder at index 7 with a
                    // 5-character name bolds characters 7 to 12.
                    val end = start?.plus(name.length)
                    if (start != null && end != null) {
                        // Guarded because setSpan throws if the computed range runs past the
                        // formatted text.
                        try {
                            text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        } catch (e: Exception) {
                            Logger.logException(e, null)
                        }
                    }
                    text
                }
                // The whole block title is bold, whereas the delete title bolds only the name.
                CommentMenuAction.BLOCK_COMMENT_USER -> SpannableString(getString(2131952108)).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            descriptionView.text = when (action) {
                // The delete description is tinted in full with a color resource; the block
                // description stays plain text.
                CommentMenuAction.DELETE_COMMENT -> SpannableString(getString(R.string.live_comment_dialog_delete_description)).apply {
                    setSpan(ForegroundColorSpan(resources.getColor(2131099918, null)), 0, length, 0)
                }
                CommentMenuAction.BLOCK_COMMENT_USER -> getString(2131952109)
            }
            // The comment preview is filled only for deletion; for blocking, the layout keeps its
            // inflated visibility.
            if (action == CommentMenuAction.DELETE_COMMENT) {
                commentLayout.visibility = View.VISIBLE
                userNameText.text = name
                commentBodyText.text = comment.body
            }
            confirmButton.text = getString(when (action) {
                CommentMenuAction.BLOCK_COMMENT_USER -> 2131952143
                CommentMenuAction.DELETE_COMMENT -> R.string.live_comment_dialog_delete
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CommentDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }.also { this.binding = it }
        val context = inflater.context
        binding.backgroundModel = BackgroundModel().apply {
            setColor(Color.WHITE)
            cornerRadius = Display.dpToPx(context, 22)
        }
        // Skips filling while comment is unset.
        if (::comment.isInitialized) {
            updateCommentViews()
        }
        binding.confirmButton.setOnClickListener { // confirm:
            dismissAllowingStateLoss()
            // With no parent fragment, confirming only closes this dialog.
            parentFragment?.let { parent ->
                if (!parent.isDetached) {
                    // Each child fragment is removed in its own committed transaction, only while
                    // the parent is attached.
                    parent.childFragmentManager.fragments.forEach {
                        parent.childFragmentManager.beginTransaction().remove(it).commit()
                    }
                }
                // Requests reach the parent only when it is a LiveWebFragment.
                when (action) {
                    CommentMenuAction.DELETE_COMMENT -> (parent as? LiveWebFragment)?.deleteComment(comment.id)
                    CommentMenuAction.BLOCK_COMMENT_USER -> (parent as? LiveWebFragment)?.blockUserFromComment(comment.broadcastId, liverUserId)
                }
            }
        }
        binding.cancelButton.setOnClickListener { // cancel:
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    /**
     * Writes the three values that onViewStateRestored reads back under the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putString(BUNDLE_COMMENT, json.toJson(comment))
            putLong(BUNDLE_LIVER_USER_ID, liverUserId)
            putInt(BUNDLE_ACTION, action.ordinal)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        try {
            // An absent or empty string leaves the current fields and views unchanged.
            val commentRestored = savedInstanceState?.getString(BUNDLE_COMMENT)
                    ?.takeIf(String::isNotEmpty)
                    ?.let { json.fromJson(it) as LiveComment? }
            if (commentRestored != null) {
                comment = commentRestored
                val actionOrdinal = savedInstanceState?.getInt(BUNDLE_ACTION) ?: 0
                // A missing action key gives ordinal 0. An ordinal with no matching value makes
                // first throw, and the catch below handles it.
                action = CommentMenuAction.values().first { it.ordinal == actionOrdinal }
                liverUserId = savedInstanceState?.getLong(BUNDLE_LIVER_USER_ID) ?: -1L
                updateCommentViews()
            }
        } catch (ignored: Exception) {
            // Any failure while restoring (JSON parsing, cast or ordinal lookup) dismisses the
            // dialog if it is still added, instead of showing partial data.
            if (isAdded) {
                dismiss()
            }
        }
    }
}
