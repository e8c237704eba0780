package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.quasalia.media.broadcast.LiveBroadcaster

/** A runtime permission request: the system's answer reaches the granted or the denied step. */
@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    private val permissions = arrayOf(Manifest.permission.CAMERA)

    @Test
    fun theAnswerReachesTheGrantedOrTheDeniedStep() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val outcomes = mutableListOf<String>()
        val request = {
            PermissionHelper.requestPermissionsWithCallbacks(activity, permissions, { outcomes += "granted"; Unit }) { missing: Boolean ->
                outcomes += "denied missing=$missing"; Unit
            }
        }

        request()
        assertEquals(123, shadowOf(activity).lastRequestedPermission.requestCode)
        activity.onRequestPermissionsResult(123, permissions, intArrayOf(PackageManager.PERMISSION_DENIED))

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        request()
        // Granted already: no system dialog, the granted step runs at once.
        assertEquals(listOf("denied missing=true", "granted"), outcomes)
    }

    /**
     * A permission the manifest doesn't declare is refused without asking: the broadcast modes' (the
     * selector's request), the movie maker's media (its selection screen from API 33) and the
     * mirroring overlay are declared. So is each foreground service type's permission (from Android 14 a
     * service can't enter the foreground as a type whose permission the app lacks).
     */
    @Test
    fun theAskedPermissionsAreDeclared() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_SERVICES)
        val declared = info.requestedPermissions!!.toSet()
        val typePermissions = mapOf(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK to Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK,
            ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION to Manifest.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION)
        val asked = LiveBroadcaster.MODE.values().flatMap { it.permissions.toList() } + listOf(Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.SYSTEM_ALERT_WINDOW) +
            info.services!!.flatMap { service -> typePermissions.filterKeys { service.foregroundServiceType and it != 0 }.values }
        assertEquals(emptyList<String>(), asked.filter { it !in declared })
    }
}
