package unnamed

import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.widget.FanclubListView

/** FanclubListView's fanclub cell tap (kind 24): the list's listener is told the fanclub. */
class TypedHolder(@JvmField val view: FanclubListView, @JvmField val kind: Int) : FanclubCellHolder {
    override fun selectFanclub(fanclub: Fanclub) = view.selectFanclub(fanclub)
}
