package unnamed

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

/**
 * The Facebook SDK's crash shield under the name its merged startup tasks (StartupTask) call:
 * an object that threw is listed as crashing and its task is skipped from then on.
 */
object CrashGuard {
    /** The objects listed as crashing: `crashingObjects.contains(x)` asks the shield. */
    @JvmField
    val crashingObjects = CrashingObjects()

    /** Lists [target] (a task's class or instance) as crashing after [throwable]. */
    @JvmStatic
    fun handleThrowable(target: Any, throwable: Throwable) = CrashShieldHandler.handleThrowable(throwable, target)

    class CrashingObjects {
        operator fun contains(target: Any): Boolean = CrashShieldHandler.isObjectCrashing(target)
    }
}
