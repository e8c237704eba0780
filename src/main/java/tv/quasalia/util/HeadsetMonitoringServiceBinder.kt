/*
 * Gives bound clients the service instance; HeadsetMonitoringService.onDestroy sets it to null.
 */
package tv.quasalia.util

import android.os.Binder

class HeadsetMonitoringServiceBinder(headsetMonitoringService: HeadsetMonitoringService) : Binder() {
    var service: HeadsetMonitoringService? = headsetMonitoringService
}
