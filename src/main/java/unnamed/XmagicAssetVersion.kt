@file:JvmName("ComposeMedalUiUtils")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import android.content.pm.PackageManager

// Part of the ComposeMedalUiUtils facade (R8 merged several files' top-level functions into it;
// a file holding its other members joins it with the same two annotations): the app version whose
// beauty assets were last copied, so that a new version copies them again.

private const val XMAGIC_ASSET_PREFS = "xmagic_assets"
private const val XMAGIC_ASSET_VERSION = "asset_version"

fun isAssetVersionChanged(context: Context): Boolean =
    context.getSharedPreferences(XMAGIC_ASSET_PREFS, Context.MODE_PRIVATE).getLong(XMAGIC_ASSET_VERSION, -1L) != appVersionCode(context)

fun updateAssetVersion(context: Context) {
    context.getSharedPreferences(XMAGIC_ASSET_PREFS, Context.MODE_PRIVATE).edit().putLong(XMAGIC_ASSET_VERSION, appVersionCode(context)).apply()
}

private fun appVersionCode(context: Context): Long =
    try {
        context.packageManager.getPackageInfo(context.packageName, 0).longVersionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0L
    }
