/*
 * Keeps device-wide state in static fields and hands out a session id, created as a random UUID on
 * first request and reused afterwards. CrashShieldHandler guards the getter: while DeviceIdentity
 * is listed among its crashing objects the getter returns null, and any throwable is reported to
 * the handler and also turned into null.
 */
package unnamed

import android.hardware.SensorManager
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

object DeviceIdentity {
    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    var indexingSession: IndexingSession? = null

    @JvmField
    var deviceSessionId: String? = null

    @Volatile
    @JvmField
    var isCheckingSession: Boolean = false

    @JvmField
    val indexingTrigger = IndexingTrigger()

    @JvmField
    val isEnabled = AtomicBoolean(true)

    @JvmField
    val isActive = AtomicBoolean(false)

    // Lazily creates a random session id and keeps it for later calls.
    @JvmStatic
    fun getCurrentSessionId(): String? {
        // Checked before the cached id, so once listed, every call returns null even if an id
        // already exists.
        if (CrashShieldHandler.crashingObjects.contains(DeviceIdentity::class.java)) {
            return null
        }
        return try {
            if (deviceSessionId == null) {
                deviceSessionId = UUID.randomUUID().toString()
            }
            deviceSessionId as String
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(DeviceIdentity::class.java, e)
            null
        }
    }
}
