package unnamed

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import tv.quasalia.util.Recoverable

/**
 * LiveScheduleActivity's `needSendOpenLiveScheduleNotificationLog` flag, kept in the screen's bundle
 * under the extra its starters put, "open_from_local_notification" (LiveScheduleRoute puts false; a
 * local schedule notification, true). Other files name other classes FanclubSelection (MyPageCoinFragment,
 * FanclubListView: R8-merged holders of other shapes): their owners add them.
 */
class FanclubSelection(private val owner: Recoverable) : ReadWriteProperty<Any?, Boolean> {
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
        owner.bundle.getBoolean("open_from_local_notification", false)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        owner.bundle.putBoolean("open_from_local_notification", value)
    }
}
