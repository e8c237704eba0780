package unnamed

import android.view.View
import android.widget.TextView
import tv.quasalia.android.R
import tv.quasalia.widget.CircleNetworkImageView

// The names the fan club info dialog (FanclubDialogFragment; the hub's MainViewModel shows it while a
// fanclub-only target's subscription loads) calls.

/** The view binding of fragment_fanclub_dialog: the close button, the fanclub's icon, name, owner and memo. */
class FanclubDialogBinding(
    val root: View,
    val checkBox: TextView,
    @JvmField val iconView: CircleNetworkImageView,
    @JvmField val nameView: TextView,
    @JvmField val ownerView: TextView,
    @JvmField val memoView: TextView,
) {
    companion object {
        @JvmStatic
        fun bind(view: View) = FanclubDialogBinding(
            view,
            view.findViewById<TextView>(R.id.fanclub_dialog_close)!!,
            view.findViewById<CircleNetworkImageView>(R.id.fanclub_dialog_icon)!!,
            view.findViewById<TextView>(R.id.fanclub_dialog_name)!!,
            view.findViewById<TextView>(R.id.fanclub_dialog_owner)!!,
            view.findViewById<TextView>(R.id.fanclub_dialog_memo)!!,
        )
    }
}

/**
 * The request of the fan club dialog's DelayedLifecycleObserver (kind 10): the fanclub's profile
 * (GET /v4/fanclub/{id}/profile) with the observer's callback, which posts it to result or error.
 * GUESS: the tree holds no body for this kind; the profile is what the result handler reads.
 */
class DialogClickListener3(
    private val fragment: FanclubDialogFragment,
    private val observer: DelayedLifecycleObserver,
    @Suppress("unused") private val kind: Int,
) : (ApiClient2) -> Unit {
    override fun invoke(client: ApiClient2) {
        client.getFanclubProfile(fragment.resolveUserId(true), observer.updateRunnable)
    }
}
