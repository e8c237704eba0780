/*
 * Wires up session settings for an app: local settings read from the application context, and a
 * coordinator built from the dispatchers, installations, app info, a connection callback and a
 * preferences store. getSamplingRate prefers the local value, then the coordinator's cached
 * config, then 1.0. updateSettings refreshes the local settings before the coordinator's.
 */
package unnamed

import android.content.Context
import android.os.Bundle

class FirebaseSessionsInitializer internal constructor(
    app: FirebaseAppHandle,
    backgroundDispatcher: ScopeContext,
    blockingDispatcher: ScopeContext,
    installations: InstallationsApi
) {
    val sessionsSettings: VariantHolder
    val sessionsCoordinator: SessionCoordinator

    init {
        app.ensureUsable()
        val appContext = app.applicationContext
        val appInfo = SessionEventSupport.appInfo(app)
        val localSettings = VariantHolder(appContext)
        val connectionCallback = ConnectionCallback(appInfo, backgroundDispatcher)
        val settingsStore = appContext.settingsStore
        val coordinator =
            SessionCoordinator(
                blockingDispatcher,
                installations,
                appInfo,
                connectionCallback,
                settingsStore
            )
        sessionsSettings = localSettings
        sessionsCoordinator = coordinator
    }

    fun getSamplingRate(): Double {
        val metadata = sessionsSettings.target as Bundle
        val localSamplingRate: Double? =
            if (metadata.containsKey("firebase_sessions_sampling_rate")) {
                metadata.getDouble("firebase_sessions_sampling_rate")
            } else {
                null
            }
        // A rate counts only inside [0, 1]. For example, a local 1.5 is skipped, a cached 0.25 is
        // returned, and with neither valid the result is 1.0. NaN fails both comparisons and is
        // skipped too.
        if (localSamplingRate != null && 0.0 <= localSamplingRate && localSamplingRate <= 1.0) {
            return localSamplingRate
        }

        val samplingRate = sessionsCoordinator.settingsCache().sessionConfigs.samplingRate
        if (samplingRate != null && 0.0 <= samplingRate && samplingRate <= 1.0) {
            return samplingRate
        }
        return 1.0
    }

    suspend fun updateSettings() {
        sessionsSettings.updateSettings()
        sessionsCoordinator.updateSettings()
    }

    companion object {
        private val Context.settingsStore by preferencesStore(
            SessionStoreNames.settingsFileName,
            CorruptionHandler(DefaultCallbacks.corruptionFallback)
        )
    }
}
