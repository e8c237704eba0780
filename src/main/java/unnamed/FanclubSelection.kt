package unnamed

import android.view.View
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.Recoverable

/**
 * LiveScheduleActivity's `needSendOpenLiveScheduleNotificationLog` flag, kept in the screen's bundle
 * under the extra its starters put, "open_from_local_notification" (LiveScheduleRoute puts false; a
 * local schedule notification, true). Other files name other classes FanclubSelection (MyPageCoinFragment,
 * FanclubListView: R8-merged holders of other shapes): their owners add them.
 */
class FanclubSelection private constructor(
    private val owner: Recoverable?,
    private val cellHolder: Any?,
    private val fanclub: Fanclub?,
) : ReadWriteProperty<Any?, Boolean>, View.OnClickListener {
    constructor(owner: Recoverable) : this(owner, null, null)

    /**
     * FanclubListView's cell tap (kind 0): [holder] (a FanclubCellHolder: the list, or an R8 holder
     * of it) is told the cell's [fanclub].
     */
    constructor(holder: Any, fanclub: Fanclub, kind: Int) : this(null, holder, fanclub)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        owner!!.bundle.getBoolean("open_from_local_notification", false)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        owner!!.bundle.putBoolean("open_from_local_notification", value)
    }

    override fun onClick(view: View?) {
        (cellHolder as FanclubCellHolder).selectFanclub(fanclub!!)
    }
}
