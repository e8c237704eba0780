package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Repository for obtaining V-Live mode
 *
 * @param apiClient2 API client2
 */
class VLiveModeRepository constructor(
    private val apiClient2: ApiClient2
) {
    /**
     * Network requests run off the main thread on the IO dispatcher.
     */
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO

    private val requestForVLiveMode by lazy {
        Any()
    }

    /**
     * fetchVliveMode and getVliveMode both hold this lock, so reading the saved value, the request
     * and the save never interleave between those two calls.
     */
    private val itemMutex = Mutex()

    /**
     * Only LoadedState counts as saved data, so the first call after creation always goes to the
     * network.
     */
    private val _vliveMode = MutableStateFlow<Any>(VliveModeNotLoaded)
    val vliveMode: StateFlow<Any> = _vliveMode.asStateFlow()

    /**
     * Acquires the current V-Live mode from the network.
     * If that fails, the mode saved for the same user is returned instead.
     *
     * @param userId User ID
     * @return Current V-Live mode
     */
    suspend fun fetchVliveMode(userId: Long): Result<Boolean> =
        itemMutex.withLock {
            // Information saved for the same user
            val currentVliveMode = (vliveMode.value as? LoadedState)
                ?.takeIf { it.userId == userId }
                ?.enabled
            // Get from network
            requestVliveMode()
                .apply {
                    // Save
                    if (isSuccess)
                        // getOrNull is only null on failure, and isSuccess was checked first, so
                        // this never throws.
                        updateVliveMode(userId, requireNotNull(this.getOrNull()))
                }
                // If unable to retrieve
                .onFailure {
                    Timber.w(
                        it,
                        "Failed to get V-Live mode: userId=%s",
                        userId
                    )
                }
                // If information cannot be retrieved, return it even if it is old.
                .recoverCatching {
                    // With no saved value for this user, the original failure is rethrown. For
                    // example, saved (1, true) and a failed fetch for user 1 gives success(true),
                    // but for user 2 it gives failure.
                    currentVliveMode ?: throw it
                }
        }

    /**
     * Forces the acquisition of current V-Live mode from the network.
     *
     * @return Current V-Live mode
     */
    private suspend fun requestVliveMode(): Result<Boolean> = withContext(coroutineDispatcher) {
        // Any exception from the client becomes a failed Result instead of propagating to the
        // caller.
        apiClient2.runCatching {
            getVliveMode()
                .enabled
        }
    }

    /**
     * Returns the V-Live mode saved for the user, or acquires it from the network.
     *
     * @param userId User ID
     * @return Current V-Live mode
     */
    suspend fun getVliveMode(userId: Long): Result<Boolean> =
        itemMutex.withLock {
            // Information saved for the same user
            val currentVliveMode = (vliveMode.value as? LoadedState)
                ?.takeIf { it.userId == userId }
                ?.enabled
            // Saved information is returned as is.
            if (currentVliveMode != null)
                // A saved value is returned without any request; only fetchVliveMode refreshes it.
                Result.success(currentVliveMode)
            else
                // Get from network
                requestVliveMode()
                    .apply {
                        // Save
                        if (isSuccess)
                            updateVliveMode(userId, requireNotNull(this.getOrNull()))
                    }
                    // If unable to retrieve
                    .onFailure {
                        Timber.w(
                            it,
                            "Failed to get V-Live mode: userId=%s",
                            userId
                        )
                    }
        }

    /**
     * Updating live information
     *
     * @param userId User ID that updated information
     * @param vliveMode Whether V-Live mode is active
     */
    fun updateVliveMode(userId: Long, vliveMode: Boolean) {
        // Replaces whatever user was saved before, so the mode of only one user is kept at a time.
        _vliveMode.value = LoadedState(userId, vliveMode)
    }
}
