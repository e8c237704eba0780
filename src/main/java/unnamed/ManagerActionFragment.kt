/*
 * Shows a dialog about one user's manager role for a host, worded and styled by the chosen action:
 * register, unregister from live, or revoke. The caller sets the user, counts, host id and action
 * before the dialog is shown. onCreateView builds the binding and fills it at once if the user is
 * already set. onSaveInstanceState and onViewStateRestored carry those fields across recreation,
 * and updateViews is called again once the user has been rebuilt.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import tv.quasalia.service.data.User
import tv.quasalia.util.Display
import tv.quasalia.util.dp

class ManagerActionFragment : BaseDialogFragment() {
    private lateinit var binding: ManagerDialogBinding
    var hostId: Long = -1L
    var managersCount = 0
    var managersRemaining = 0
    lateinit var user: User
    var action = ManagerAction.REGISTER

    /**
     * The width is capped to the height and the height follows the content; for example, a 1080 by
     * 720 size becomes 720 wide.
     */
    override fun getDialogSize(context: Context): Point {
        return super.getDialogSize(context).also {
            if (it.y < it.x) {
                it.x = it.y
            }
            it.y = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Needs both binding and user to be initialized, so it is only called after inflation and only
     * once a user exists.
     */
    private fun updateViews() {
        binding.also {
            // Register gets a stroke built from two colors, while the other two actions share one
            // plain stroke color.
            it.backgroundModel = when (action) {
                ManagerAction.REGISTER -> {
                    BackgroundModel().apply {
                        stroke(
                            Display.dpToPx(context, 2),
                            Color.RED,
                            intArrayOf(
                                0xFFFF7717.toInt(),
                                0xFFFF0078.toInt()
                            )
                        )
                        cornerRadius = Display.dpToPx(context, 19)
                    }
                }
                ManagerAction.UNREGISTER_FROM_LIVE, ManagerAction.REVOKE -> {
                    BackgroundModel().apply {
                        strokeWidth = 2.dp
                        strokeColor = ResourcesCompat.getColor(resources, 2131099916, null)
                        cornerRadius = Display.dpToPx(context, 19)
                    }
                }
            }

            // The name is escaped because it is placed into a string that is parsed as HTML;
            // otherwise markup inside a name would be rendered.
            val userName = Html.escapeHtml(user.name)

            it.titleText.text = Html.fromHtml(
                when (action) {
                    ManagerAction.REGISTER -> getString(2131953531, userName)
                    ManagerAction.UNREGISTER_FROM_LIVE -> getString(2131954185, userName)
                    ManagerAction.REVOKE -> getString(2131952993, userName)
                },
                Html.FROM_HTML_MODE_COMPACT
            )
            // Register and unregister show a text formatted with managersCount and
            // managersRemaining. Revoke shows a fixed text tinted over its whole length.
            it.countText.text = when (action) {
                ManagerAction.REGISTER, ManagerAction.UNREGISTER_FROM_LIVE -> {
                    getString(2131952977, managersCount, managersRemaining)
                }
                ManagerAction.REVOKE -> {
                    SpannableString(getString(2131952994)).apply {
                        setSpan(
                            ForegroundColorSpan(ResourcesCompat.getColor(resources, 2131099918, null)),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // Only register changes the button's text color.
            when (action) {
                ManagerAction.REGISTER -> {
                    it.confirmButton.text = getString(2131953530)
                    it.confirmButton.setTextColor(ResourcesCompat.getColor(resources, 2131100524, null))
                }
                ManagerAction.UNREGISTER_FROM_LIVE -> it.confirmButton.text = getString(2131954184)
                ManagerAction.REVOKE -> it.confirmButton.text = getString(2131952991)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ManagerDialogBinding.inflate(inflater, container, false).also {
            // The activity is used as the lifecycle owner for the binding.
            it.lifecycleOwner = activity
            binding = it
            val context = inflater.context
            it.containerBackground = BackgroundModel().apply {
                setSolidColor(Color.WHITE)
                cornerRadius = Display.dpToPx(context, 22)
            }

            // A recreated dialog may not have a user yet, in which case it is filled later from
            // onViewStateRestored.
            if (::user.isInitialized) {
                updateViews()
            }

            it.confirmButton.setOnClickListener { _ ->
                dismiss()
            }
            it.cancelButton.setOnClickListener { _ ->
                dismiss()
            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The user is saved as its name and id only if one was set; the other fields are always
        // saved.
        if (::user.isInitialized) {
            outState.putString("userName", user.name)
            outState.putLong("user", user.id)
        }
        outState.putInt("managersCount", managersCount)
        outState.putInt("managersRemaining", managersRemaining)
        outState.putInt("action", action.ordinal)
        outState.putLong("hostId", hostId)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        val userName = savedInstanceState?.getString("userName", "") ?: ""
        val userId = savedInstanceState?.getLong("user", -1L) ?: -1L
        // Restoring is skipped when there is no bundle, the id is -1 or the name is empty. In that
        // case the fields keep the values they had.
        if (userId != -1L && userName.isNotEmpty()) {
            this.user = User(userId, userName)
            this.managersCount = savedInstanceState?.getInt("managersCount") ?: 0
            this.managersRemaining = savedInstanceState?.getInt("managersRemaining") ?: 0

            val actionOrdinal = savedInstanceState?.getInt("action") ?: 0

            // The action is saved by its ordinal
            this.action = ManagerAction.entries
                .first { it.ordinal == actionOrdinal }
            // Restored after action, and defaults to -1 when absent.
            this.hostId = savedInstanceState?.getLong("hostId") ?: -1L

            // Called here because onCreateView skipped filling the views while the user was still
            // unset.
            updateViews()
        }
    }
}
