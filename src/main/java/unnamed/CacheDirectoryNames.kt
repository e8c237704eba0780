package unnamed

import android.media.CamcorderProfile
import android.view.View
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/*
 * Roles R8 merged into CacheDirectory, written with the members it implements (the libraries'
 * own interfaces have other member names or more members).
 */

/** CameraX's camcorder profile helper: whether a camera has a profile of a quality, and the profile. */
interface CamcorderProfileSource {
    fun hasProfileFor(cameraId: Int, quality: Int): Boolean
    fun hasCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile?
}

/** The baseline profile installer's diagnostics (ProfileInstaller's log callback). */
interface ProfileDiagnostics {
    fun logDiagnosticProfile()
    fun logProfileResult(code: Int, data: Any?)
}

/** Compose's default layout values: an unspecified size, the layout direction and a unit density. */
interface DensityHolder {
    fun getUnspecifiedSize(): Long
    fun getLayoutDirection(): LayoutDirection
    fun density(): Density
}

/** Compose's platform magnifier factory: whether zoom can change, and a magnifier for a view. */
interface MagnifierFactory {
    fun supportsZoomUpdate(): Boolean
    fun createMagnifier(view: View, density: Density): ObjectWrapper
}
