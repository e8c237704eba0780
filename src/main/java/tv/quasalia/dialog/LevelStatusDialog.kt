package tv.quasalia.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R
import tv.quasalia.service.data.User
import unnamed.getParcelableCompat

/**
 * The host's level in a live: name, level, and the experience towards the next level (exp / goal
 * as text and as a bar). The live screen shows it when the level badge is tapped and calls
 * [update] when the room reports new level data, so an open dialog follows the live.
 */
class LevelStatusDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_level_status, container, false)
        view.setOnClickListener { dismiss() }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bind(view)
    }

    private fun bind(view: View) {
        val user = requireArguments().getParcelableCompat(ARG_USER, User::class.java) ?: return
        ViewCompat.requireViewById<TextView>(view, R.id.level_status_name).text = user.name
        ViewCompat.requireViewById<TextView>(view, R.id.level_status_level).text = getString(R.string.level_status_level, user.level)
        ViewCompat.requireViewById<TextView>(view, R.id.level_status_exp).text =
            getString(R.string.level_status_exp, user.levelExp, user.levelGoal)
        // The bar is in thousandths of the goal; a goal of 0 or less counts as reached.
        val progress = if (user.levelGoal > 0) (user.levelExp * 1000 / user.levelGoal).coerceIn(0L, 1000L) else 1000L
        ViewCompat.requireViewById<ProgressBar>(view, R.id.level_status_progress).progress = progress.toInt()
    }

    companion object {
        private const val ARG_USER = "user"
        private const val TAG = "LevelStatusDialog"

        @JvmStatic
        fun newInstance(user: User): LevelStatusDialog = LevelStatusDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_USER, user) }
        }

        /** Shows [user]'s new level data in the open dialog (tagged "LevelStatusDialog"), if any. */
        @JvmStatic
        fun update(manager: FragmentManager, user: User) {
            val dialog = manager.findFragmentByTag(TAG) as? LevelStatusDialog ?: return
            dialog.requireArguments().putParcelable(ARG_USER, user)
            dialog.view?.let { dialog.bind(it) }
        }
    }
}
