/*
 * Listens for audio devices being connected or disconnected and, on either event, re-resolves
 * audio capabilities from the monitor's context, attributes and routed device and hands the result
 * to the monitor. On removal the routed device is cleared first if it was among the removed
 * devices, so the new capabilities are not resolved against a device that is gone.
 */
package unnamed;

import android.content.Context;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import androidx.media3.common.util.Util;

public final class AudioDeviceWatcher extends AudioDeviceCallback {
    public final AudioCapabilityMonitor monitor;

    public AudioDeviceWatcher(AudioCapabilityMonitor audioCapabilityMonitor) {
        this.monitor = audioCapabilityMonitor;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioCapabilityMonitor monitor = this.monitor;
        // Added devices never change the routed device, so the current one is resolved as it is.
        monitor.onCapabilitiesChanged(AudioCapabilityResolver.resolve((Context) monitor.context, (AudioAttributes2) monitor.attributes, (RoutedDeviceInfo) monitor.routedDevice));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioCapabilityMonitor monitor = this.monitor;
        // forget the routed device once it has been disconnected
        if (Util.contains(removedDevices, (RoutedDeviceInfo) monitor.routedDevice)) {
            monitor.routedDevice = null;
        }
        monitor.onCapabilitiesChanged(AudioCapabilityResolver.resolve((Context) monitor.context, (AudioAttributes2) monitor.attributes, (RoutedDeviceInfo) monitor.routedDevice));
    }
}
