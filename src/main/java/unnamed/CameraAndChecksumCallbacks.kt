package unnamed

import android.content.pm.ApkChecksum
import android.hardware.camera2.CameraDevice
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.Lock

/** A camera state callback that does nothing (CameraX's no-op device callback, for an empty list). */
class NoOpStateCallback : CameraDevice.StateCallback() {
    override fun onOpened(camera: CameraDevice) {}

    override fun onClosed(camera: CameraDevice) {}

    override fun onDisconnected(camera: CameraDevice) {}

    override fun onError(camera: CameraDevice, error: Int) {}
}

/** Hands each camera state on to every callback of the list, in order (CameraX's combined device callback). */
class CompositeStateCallback(callbacks: List<*>) : CameraDevice.StateCallback() {
    private val callbacks: List<CameraDevice.StateCallback> = callbacks.map { it as CameraDevice.StateCallback }

    override fun onOpened(camera: CameraDevice) {
        for (callback in callbacks) callback.onOpened(camera)
    }

    override fun onClosed(camera: CameraDevice) {
        for (callback in callbacks) callback.onClosed(camera)
    }

    override fun onDisconnected(camera: CameraDevice) {
        for (callback in callbacks) callback.onDisconnected(camera)
    }

    override fun onError(camera: CameraDevice, error: Int) {
        for (callback in callbacks) callback.onError(camera, error)
    }
}

/**
 * The PackageManager.OnChecksumsReadyListener proxy of FanclubChatController.insertCertificates: when
 * the checksums come, the one of the asked type is stored in the holder as lowercase hex (nothing is
 * stored when none has that type), and the waiting thread is woken under the lock.
 */
class ChecksumReadyHandler(
    private val checksumType: Any?,
    private val holder: ValueHolder4,
    private val lock: Lock,
    private val condition: Condition,
) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        if (method.name == "onChecksumsReady" && args != null && args.size == 1 && args[0] is List<*>) {
            for (checksum in args[0] as List<*>) {
                if (checksum is ApkChecksum && checksum.type == checksumType) {
                    holder.value = checksum.value.joinToString("") { "%02x".format(it.toInt() and 0xff) }
                    break
                }
            }
            lock.lock()
            try {
                condition.signalAll()
            } finally {
                lock.unlock()
            }
            return null
        }
        // Object's own methods on the proxy.
        return when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.getOrNull(0)
            "toString" -> "ChecksumReadyHandler"
            else -> null
        }
    }
}
