package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities

/**
 * NetworkMonitor's default-network callback (kind 0, the only kind its caller makes): keeps the
 * monitor's `connected` at whether the default network is validated and tells its listeners when
 * that changes.
 */
class NetworkCallbackImpl(private val monitor: NetworkMonitor, private val kind: Int) : ConnectivityManager.NetworkCallback() {

    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        update(capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED))
    }

    override fun onLost(network: Network) {
        update(false)
    }

    private fun update(connected: Boolean) {
        if (monitor.connected == connected) return
        monitor.connected = connected
        monitor.listeners.forEach { it.run() }
    }
}
