package unnamed

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The beta switch flags in the app's preferences DataStore (LiveRoomUtils' two keys and its
 * dataStoreFlow kind): whether the switch is on, and whether it was ever turned on.
 */
object BetaSwitchPreferences {
    // These strings are the persisted keys: renaming one makes values saved under it unreachable.
    @JvmField
    val betaSwitchEnabledPref: Preferences.Key<Boolean> = booleanPreferencesKey("is_beta_switch_enabled")

    @JvmField
    val hasEverEnabledBetaPref: Preferences.Key<Boolean> = booleanPreferencesKey("has_ever_enabled_beta_switch")

    /** The switch state as the store holds it; missing keys read as false, so a fresh store gives ToggleState(false, false). */
    @JvmStatic
    fun getDataStoreFlow(context: Context): Flow<ToggleState> {
        @Suppress("UNCHECKED_CAST")
        val store = QuasaliaDataStoreAccessor.getQuasaliaDataStore(context.applicationContext)
            as androidx.datastore.core.DataStore<Preferences>
        return store.data.map { ToggleState(it[betaSwitchEnabledPref] ?: false, it[hasEverEnabledBetaPref] ?: false) }
    }
}
