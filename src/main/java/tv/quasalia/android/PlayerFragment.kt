package tv.quasalia.android

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import tv.quasalia.service.data.Record

/**
 * Written from its caller (in no file of the tree): the record's information over the record
 * player (RecordPlayerActivity): its title and its user's name, shown while the player's
 * controller is shown.
 */
class PlayerFragment : Fragment() {
    companion object {
        fun newInstance(isOwn: Boolean): PlayerFragment = PlayerFragment().apply {
            arguments = Bundle().apply { putBoolean("isOwn", isOwn) }
        }
    }

    private var record: Record? = null

    fun setRecord(record: Record) {
        this.record = record
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.player_fragment, container, false).apply {
            findViewById<TextView>(R.id.record_title)?.text = record?.title
            findViewById<TextView>(R.id.record_user_name)?.text = record?.user?.name
        }

    fun onControllerShown() {
        view?.visibility = View.VISIBLE
    }

    fun onControllerHidden() {
        view?.visibility = View.GONE
    }

    /** A fan request succeeded: the panel shows no fan button, so nothing changes. */
    fun onFanRequested() {
    }
}
