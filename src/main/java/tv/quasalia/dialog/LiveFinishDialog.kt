package tv.quasalia.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R
import tv.quasalia.service.data.User
import unnamed.getParcelableCompat

/**
 * Tells a viewer that the live they watch has ended (the host's name), with a close button.
 * `mode` is the live screen's request code (306: ended while watching, 892: a replay or reconnect
 * end) and `sessionId` the live session.
 *
 * Still to come, once LiveRoomInfo and LiveProfileDialog are in the build: `roomInfo` is the
 * LiveRoomInfo whose numbers (elapsed time, points, comments) the dialog shows, and closing it
 * reports `onDialogResult(host, mode)` to the activity's LiveProfileDialog.Listener (the live
 * screen then finishes for mode 306).
 */
class LiveFinishDialog : BaseDialogFragment() {

    val host: User?
        get() = requireArguments().getParcelableCompat(ARG_USER, User::class.java)

    val mode: Int
        get() = requireArguments().getInt(ARG_MODE)

    val sessionId: Long
        get() = requireArguments().getLong(ARG_SESSION_ID)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.live_finish_title, host?.name.orEmpty()))
            .setMessage(R.string.live_finish_message)
            .setPositiveButton(R.string.live_finish_close, null)
            .create()

    companion object {
        private const val ARG_USER = "user"
        private const val ARG_MODE = "mode"
        private const val ARG_SESSION_ID = "session_id"

        @JvmStatic
        fun newInstance(host: User, roomInfo: Any?, mode: Int, sessionId: Long): LiveFinishDialog =
            LiveFinishDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, host)
                    putInt(ARG_MODE, mode)
                    putLong(ARG_SESSION_ID, sessionId)
                }
            }
    }
}
