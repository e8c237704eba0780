/*
 * A dialog fragment whose height wraps its content. onCreateView inflates the layout and requires
 * both the ban and cancel buttons. It wires ban to a ClickListenerDispatcher with the user
 * argument and cancel to dismiss, then returns the root as a LinearLayout.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import tv.quasalia.service.data.User

class UserInfoSheet: BaseDialogFragment() {
    override fun getPopupSize(context: Context): Point {
        return super.getPopupSize(context).apply {
            y = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.user_info_sheet, container, false)
        // missingId follows each lookup, so the exception names the first missing button: ban
        // first, then cancel.
        var missingId = R.id.btn_ban_user
        val banButton = view.findViewById<TextView>(R.id.btn_ban_user)
        if (banButton != null) {
            missingId = R.id.btn_cancel
            val cancelButton = view.findViewById<TextView>(R.id.btn_cancel)
            if (cancelButton != null) {
                val layout = view as LinearLayout
                // user is null when there are no arguments or no "user" entry, and it is still
                // passed to the dispatcher.
                val user = arguments?.getParcelable<User>("user")
                banButton.setOnClickListener(ClickListenerDispatcher(user, this, 20))
                cancelButton.setOnClickListener {
                    this.dismiss()
                }
                return layout
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
