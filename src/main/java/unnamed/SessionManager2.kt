/*
 * Keeps the login session in the private session SharedPreferences, caches it in
 * AuthTokenStore.current and mirrors it to Block Store. loadSession fills the cache from
 * preferences on first use, and saveSession writes or clears both preferences and cache.
 * restoreSession drops a stored session without a token, returns true when a session exists, and
 * otherwise awaits a Block Store restore shared through restoreLock and restoreJob.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.auth.blockstore.StoreBytesData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class SessionManager2 {

    companion object {
        /**
         * Reads the bytes under the session key and decodes them as UTF-8 JSON. It returns true
         * only after merging them into the session, and a missing entry or a failed read gives
         * false.
         */
        suspend fun restoreFromBlockStore(context: Context): Boolean {
            val request = RetrieveBytesRequest.Builder()
                .setKeys(listOf("tv.quasalia.session"))
                .build()

            val result = suspendCancellableCoroutine<JSONObject?> { continuation ->
                Blockstore.getClient(context)
                    .retrieveBytes(request)
                    .addOnSuccessListener { response ->
                        val bytes = response.blockstoreDataMap["tv.quasalia.session"]?.bytes
                        continuation.resume(bytes?.let { JSONObject(String(it, Charsets.UTF_8)) })
                    }
                    .addOnFailureListener { continuation.resume(null) }
            }

            if (result == null) return false

            AuthTokenStore.sessionManager.updateSessionFromJson(context, result)
            RoomInfo.log("Restored session from Block Store")
            return true
        }

        fun clearBlockStore(context: Context) {
            val request = DeleteBytesRequest.Builder()
                .setKeys(listOf("tv.quasalia.session"))
                .build()
            // The delete is not awaited and both listeners are empty, so the call returns before
            // it finishes and its outcome is dropped.
            Blockstore.getClient(context).deleteBytes(request)
                .addOnSuccessListener { }
                .addOnFailureListener { }
        }

        fun saveSessionToBlockStore(context: Context, storeData: AuthTokenStore) {
            // Without a token nothing is stored in Block Store.
            val token = storeData.token() ?: return
            val json = JSONObject().apply {
                put("access_token", token)
                put("user_id", storeData.userId)
                put("name", storeData.userName)
            }
            val data = json.toString()

            val client = Blockstore.getClient(context)
            // Cloud backup is requested only when end-to-end encryption is reported available. If
            // the check itself fails, the data is still stored, without backup.
            client.isEndToEndEncryptionAvailable()
                .addOnSuccessListener { isAvailable -> storeSession(data, client, isAvailable) }
                .addOnFailureListener { storeSession(data, client, false) }
        }

        fun storeSession(data: String, client: BlockstoreClient, backUp: Boolean) {
            val storeRequest = StoreBytesData.Builder()
                .setBytes(data.toByteArray())
                .setKey("tv.quasalia.session")
                .setShouldBackupToCloud(backUp)
                .build()

            client.storeBytes(storeRequest).addOnSuccessListener {

            }.addOnFailureListener {

            }
        }
    }

    suspend fun restoreSession(context: Context, coroutineScope: CoroutineDispatcher): Boolean {
        // The application context is used for every step, including the shared restore job.
        val appContext = context.applicationContext

        // Drop a stored session that has no token
        val stored = loadSession(appContext)
        if (stored != null) {
            val token = stored.token()
            if (token.isNullOrEmpty()) {
                // Clearing also sets the cache to null, so hasSession below rereads preferences,
                // finds no token and falls through to Block Store.
                saveSession(appContext, null)
                RoomInfo.log("Cleared invalid session from SharedPreferences")
            }
        }

        // Check if session already exists
        if (hasSession(appContext)) {
            RoomInfo.log("Session already exists, skipping restore from Block Store")
            return true
        }

        // Restore from Block Store once, shared by concurrent callers
        return getOrCreateScope(appContext, coroutineScope).await()
    }

    @Synchronized
    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("session", Context.MODE_PRIVATE)
    }

    /** [loadSession] under the name the live comment list calls (LiveTimeInfo.loader.load). */
    fun load(context: Context?): AuthTokenStore? = loadSession(context)

    /** [loadSession] under the name ProfileNavigationAction calls. */
    fun get(context: Context?): AuthTokenStore? = loadSession(context)

    /** Whether a session is stored (AuthTokenStore.isLoggedIn, under the name LiveviewLivesActivity calls). */
    fun isLoggedIn(context: Context?): Boolean = loadSession(context) != null

    @Synchronized
    fun loadSession(context: Context?): AuthTokenStore? {
        // The cache wins: once current is set, preferences are not read again, and a null context
        // returns current unchanged.
        if (AuthTokenStore.current == null && context != null) {
            val prefs = getPreferences(context)
            val encrypted = prefs.getString("access_token", null)

            if (!encrypted.isNullOrEmpty()) {
                val storeData = AuthTokenStore()
                AuthTokenStore.current = storeData

                // Values starting with ENC_ are kept. Others go through TokenCipher.encrypt,
                // falling back to the raw value when it returns null. The result reaches
                // preferences only when saveSession later runs.
                val token = if (encrypted.startsWith("ENC_")) {
                    encrypted
                } else {
                    TokenCipher.instance.encrypt(encrypted) ?: encrypted
                }

                storeData.accessToken = token
                storeData.userId = prefs.getLong("login_user_id", 0L)
                storeData.userName = prefs.getString("login_user_name", null) ?: ""
                storeData.userLevel = prefs.getInt("login_user_level", 0)
            }
        }
        return AuthTokenStore.current
    }

    @Synchronized
    fun hasSession(context: Context): Boolean {
        return loadSession(context) != null
    }

    fun isCurrentUser(context: Context?, userId: Long?): Boolean {
        if (userId != null && context != null) {
            val storeData = loadSession(context)
            // Returns true only when a session is loaded and its userId equals the given id.
            return storeData?.userId == userId
        }
        return false
    }

    @Synchronized
    fun saveSession(context: Context, authTokenStore: AuthTokenStore?) {
        val prefs = getPreferences(context)
        val editor = prefs.edit()

        if (authTokenStore != null) {
            AuthTokenStore.userIdObserver.onUserId(authTokenStore.userId)

            val token = authTokenStore.accessToken
            // login_user_level is not written here; only updateLoginLevel sets it, while clearing
            // removes it along with the other keys.
            editor.putString("access_token", token)
            editor.putLong("login_user_id", authTokenStore.userId)
            editor.putString("login_user_name", authTokenStore.userName)
        } else {
            editor.remove("access_token")
            editor.remove("login_user_id")
            editor.remove("login_user_name")
            editor.remove("login_user_level")
        }
        editor.apply()

        // A null here empties the cache, so the next loadSession reads the now-cleared
        // preferences.
        AuthTokenStore.current = authTokenStore
    }

    @Synchronized
    fun updateLoginLevel(context: Context, newLevel: Int): Boolean {
        val storedUser = loadSession(context) ?: return false
        val currentLevel = storedUser.userLevel

        // Levels only rise. A change from 0 to 3 stores the level but returns false, and a change
        // from 2 to 3 returns true. A change from 3 to 2 leaves everything unchanged and returns
        // false.
        if (newLevel > currentLevel) {
            val prefs = getPreferences(context)
            prefs.edit().apply {
                putInt("login_user_level", newLevel)
                apply()
            }
            storedUser.userLevel = newLevel
            return currentLevel > 0
        }
        return false
    }

    @Synchronized
    fun updateSessionFromJson(context: Context, jsonObject: JSONObject): AuthTokenStore {
        // The JSON is merged into the cached session if there is one, otherwise into a new store.
        val storedObj = AuthTokenStore.current ?: AuthTokenStore()
        AuthTokenStore.updateFrom(storedObj, jsonObject)
        AuthTokenStore.current = storedObj

        saveSession(context, storedObj)
        // This also runs during a Block Store restore, so the restored session is written back to
        // Block Store.
        saveSessionToBlockStore(context, storedObj)
        return storedObj
    }

    suspend fun getOrCreateScope(context: Context, coroutineScope: CoroutineDispatcher) =
        AuthTokenStore.restoreLock.withLock {
            var job = AuthTokenStore.restoreJob
            if (job == null) {
                // Only the first caller while restoreJob is null starts a job, using its own
                // context and dispatcher. Later callers get the same Deferred under the mutex.
                job = AuthTokenStore.restoreScope.async(coroutineScope) {
                    restoreFromBlockStore(context)
                }
                AuthTokenStore.restoreJob = job
            }
            job
        }
}
