/*
 * Runs calls against a store chosen once by an integer kind, plus boolean property writes on an
 * ApiClient2, so that each one executes on the IO dispatcher inside runCatching and returns a
 * Result instead of throwing. The store is a Lazy built in the constructor from sixteen numbered
 * cases with a Default fallback, and its value is resolved only on the first operation that reads
 * it. The setters go through collectFlow, which uses the same dispatcher and the same error
 * capture. getByTime and loadAll branch on kind again to choose the store call.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import tv.quasalia.service.data.sms.SmsRequestResponse
import unnamed.AdapterStoreHolders as MoshiAdapterSupplier
import unnamed.AdapterStores as MoshiAdapterProvider

/**
 * Runs operations against [source] and the store selected by [kind] on the IO dispatcher,
 * returning each outcome as a [Result].
 */
class SuspendingAdapter(
    @JvmField val source: ApiClient2,
    @JvmField val kind: Int,
) : CountedFetcher {
    /**
     * Every method switches to this dispatcher through withContext, so blocking store or client
     * work stays off the caller's thread.
     */
    @JvmField val context: CoroutineDispatcher = Dispatchers.IO

    /** The SMS request's answer reader (SmsResponseCallback): the body as an SmsRequestResponse. */
    @JvmField val responseAdapter: Lazy<JsonAdapter<SmsRequestResponse>> = lazy {
        // The Moshi instance is built inside lazy, so its cost is paid only when
        // responseAdapter.value is first read; KotlinJsonAdapterFactory maps JSON onto Kotlin
        // constructor parameters by reflection.
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SmsRequestResponse::class.java)
    }
    /**
     * Any kind outside 1..16, including 0 or a negative value, falls to Default. Cases 1 to 6 take
     * a holder's config, while 7 to 16 take the provider object itself; for example, kind 13
     * resolves to the nested Privacy.EntityLevel.
     */
    @JvmField val store = when (kind) {
        1 -> lazy { MoshiAdapterSupplier.PendingReply.config }
        2 -> lazy { MoshiAdapterSupplier.ChatMember.config }
        3 -> lazy { MoshiAdapterSupplier.Announcement.config }
        4 -> lazy { MoshiAdapterSupplier.DownloadTask.config }
        5 -> lazy { MoshiAdapterSupplier.PermissionEntry.config }
        6 -> lazy { MoshiAdapterSupplier.Widget.config }
        7 -> lazy { MoshiAdapterProvider.Account }
        8 -> lazy { MoshiAdapterProvider.Status }
        9 -> lazy { MoshiAdapterProvider.Filter }
        10 -> lazy { MoshiAdapterProvider.Localization }
        11 -> lazy { MoshiAdapterProvider.NotificationType }
        12 -> lazy { MoshiAdapterProvider.Privacy }
        13 -> lazy { MoshiAdapterProvider.Privacy.EntityLevel }
        14 -> lazy { MoshiAdapterProvider.Tag }
        15 -> lazy { MoshiAdapterProvider.Privacy.Protection }
        16 -> lazy { MoshiAdapterProvider.Shortcuts }
        else -> lazy { MoshiAdapterSupplier.Default.config }
    }

    /**
     * A non-null limit picks fetchByIdAndCount and a null one picks fetchById, with id passed on
     * even when null. runCatching turns every Throwable into Result.failure, including one thrown
     * while the lazy store is first built.
     */
    override suspend fun fetchByIdAndCount(id: Long?, limit: Int?): Result<Any?> = withContext(context) {
        runCatching {
            with(store.value) {
                if (limit != null) fetchByIdAndCount(id, limit) else fetchById(id)
            }
        }
    }

    /**
     * Any throw from block becomes a failure Result, and each setter below relies on this to
     * report a failed property write.
     */
    suspend fun collectFlow(block: () -> Unit): Result<Unit> = withContext(context) {
        runCatching {
            block()
        }
    }

    suspend fun findByName(key: String): Result<Any?> = withContext(context) {
        runCatching {
            with(store.value) {
                fetchByName(key)
            }
        }
    }

    /**
     * The kind 8 branch calls fetchPointRanking outside with(store.value), so it never resolves
     * the store. Every kind other than 6 and 8 reads fetchNonce keyed by epoch.
     */
    suspend fun getByTime(epoch: Long): Result<Any?> = when (kind) {
        6 -> withContext(context) { runCatching { with(store.value) { fetchByTime(epoch) } } }
        // Kind 8, the finish screens' total point, reads the live session's point ranking.
        8 -> withContext(context) { runCatching { fetchPointRanking(epoch) } }
        else -> withContext(context) { runCatching { with(store.value) { fetchNonce(epoch) } } }
    }

    /**
     * Kinds 1, 2, 4 and 7 return fetchCount, and all others return list(). The explicit 13 branch
     * makes the same call as the fallback.
     */
    suspend fun loadAll(): Result<Any?> = when (kind) {
        1 -> withContext(context) { runCatching { with(store.value) { fetchCount() } } }
        2 -> withContext(context) { runCatching { with(store.value) { fetchCount() } } }
        4 -> withContext(context) { runCatching { with(store.value) { fetchCount() } } }
        7 -> withContext(context) { runCatching { with(store.value) { fetchCount() } } }
        13 -> withContext(context) { runCatching { with(store.value) { list() } } }
        else -> withContext(context) { runCatching { with(store.value) { list() } } }
    }

    /**
     * Unlike loadAll, this calls fetchCount for every kind.
     */
    suspend fun refresh(): Result<Any?> = withContext(context) {
        runCatching {
            with(store.value) {
                fetchCount()
            }
        }
    }

    /**
     * Both reset and close read store.value, so on an adapter that was never used they first build
     * the store and then clear or close it.
     */
    suspend fun reset(): Result<Unit> = withContext(context) {
        runCatching {
            store.value.clear()
        }
    }

    suspend fun sync(): Result<Any?> = withContext(context) {
        runCatching {
            with(store.value) {
                suspendCount()
            }
        }
    }

    /**
     * start and end are forwarded unchecked, so any ordering or range rule is up to
     * fetchNonceRange.
     */
    suspend fun fetchRange(start: Long, end: Long): Result<Any?> = withContext(context) {
        runCatching {
            with(store.value) {
                fetchNonceRange(start, end)
            }
        }
    }

    suspend fun close(): Result<Unit> = withContext(context) {
        runCatching {
            store.value.close()
        }
    }

    /**
     * Each setter writes exactly one ApiClient2 property, and the property is not named after the
     * method. For example, setMuted(true) sets source.localizedLabel to true, so trace each setter
     * by the property it writes.
     */
    suspend fun setMuted(enabled: Boolean) = collectFlow {
        source.localizedLabel = enabled
    }

    suspend fun setHidden(enabled: Boolean) = collectFlow {
        source.collectStatusUpdates = enabled
    }

    suspend fun setLocked(enabled: Boolean) = collectFlow {
        source.encryptionAlgorithm = enabled
    }

    suspend fun setVisible(enabled: Boolean) = collectFlow {
        source.errorReporting = enabled
    }

    suspend fun setExpanded(enabled: Boolean) = collectFlow {
        source.controlZoom = enabled
    }

    suspend fun setSelected(enabled: Boolean) = collectFlow {
        source.enableAccessibility = enabled
    }

    suspend fun setChecked(enabled: Boolean) = collectFlow {
        source.enableAutofill = enabled
    }

    suspend fun setPinned(enabled: Boolean) = collectFlow {
        source.cacheLocation = enabled
    }

    suspend fun setArchived(enabled: Boolean) = collectFlow {
        source.defaultVisibility = enabled
    }

    suspend fun setStarred(enabled: Boolean) = collectFlow {
        source.notifyMobile = enabled
    }

    suspend fun setFavorite(enabled: Boolean) = collectFlow {
        source.profileMethod = enabled
    }

    suspend fun setRead(enabled: Boolean) = collectFlow {
        source.avatarSource = enabled
    }

    suspend fun setDraft(enabled: Boolean) = collectFlow {
        source.privacySetting = enabled
    }

    /**
     * As with every setter, this returns Result<Unit>, which is a failure only if writing
     * readReceipts throws.
     */
    suspend fun setSticky(enabled: Boolean) = collectFlow {
        source.readReceipts = enabled
    }
}
