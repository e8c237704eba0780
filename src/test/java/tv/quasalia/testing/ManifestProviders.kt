package tv.quasalia.testing

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import org.robolectric.Robolectric

/**
 * Robolectric creates a manifest's providers only when they are first resolved, not when the app's
 * process starts as Android does. This creates the manifest's [provider] the way Android does at
 * start (its declared ProviderInfo: authority, init order), e.g. FirebaseInitProvider, which sets up
 * Firebase from the app's google-services values.
 */
fun startManifestProvider(app: Application, provider: Class<out ContentProvider>) {
    val info = app.packageManager.getProviderInfo(ComponentName(app, provider), 0)
    Robolectric.buildContentProvider(provider).create(info)
}
