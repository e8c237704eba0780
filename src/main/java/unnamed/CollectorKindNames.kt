package unnamed

import android.content.Context
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.paging.compose.LazyPagingItems
import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import tv.quasalia.android.EntranceActivity

/*
 * Names that the merged collector and suspend block (MixedFlowCollector, CoroutineBlock) give to
 * classes the build holds under other names, and the few their kinds need written.
 */

// MixedFlowCollector's default kind: the user page's relation flags (UserPageViewModel's profile flags).

/** What the user page's follow/fan/block buttons show, and whether one of their requests runs. */
data class UserRelationState(
    val isBlocking: Boolean,
    val isFan: Boolean,
    val isFollow: Boolean,
    val isLoading: Boolean,
)

/** The user page's request-in-progress flag (its double-tap guard). */
val UserPageViewModel.loading get() = isLoading

// MixedFlowCollector kind 3: whether a message list is scrolled to its last message (a lazy list's
// layout info against the paged messages).

/** A lazy list's layout, as snapshotFlow hands it on. */
typealias FanclubEvent = LazyListLayoutInfo

/** The list items on screen, first to last. */
val LazyListLayoutInfo.items: List<LazyListItemInfo> get() = visibleItemsInfo

/** The paged messages a list shows (paging-compose's LazyPagingItems). */
typealias LazyMessageState = LazyPagingItems<*>

/** The messages loaded so far, placeholders as null. */
fun LazyPagingItems<*>.getMessages(): List<Any?> = itemSnapshotList

object ListPositions {
    /** The last index of [list], -1 when it is empty. */
    @JvmStatic
    fun lastIndex(list: List<*>): Int = list.size - 1
}

// CoroutineBlock kind 9: a Room insert run in a write transaction on the database's own context.

typealias TransactionRunner = RoomDatabase

/** Runs [block] on a reader or the writer connection of the database. */
suspend fun <R> RoomDatabase.runInTransaction(readOnly: Boolean, block: suspend (Transactor) -> R): R =
    if (readOnly) useReaderConnection(block) else useWriterConnection(block)

/**
 * Kind 1: [block] (a suspend function object, such as a dao's insert task) runs in an immediate
 * transaction; when the outermost transaction ends, the database's observers are told of the change.
 */
class TransactionBlock(
    private val database: RoomDatabase,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
    private val block: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (Transactor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(transactor: Transactor): Any? {
        val result = transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) {
            (block as suspend () -> Any?).invoke()
        }
        if (!transactor.inTransaction()) {
            database.invalidationTracker.refreshAsync()
        }
        return result
    }
}

// CoroutineBlock kind 14: a mutation run under a MutatorMutex with user-input priority.

/** A state that serialises its mutations (a scroll or drag) with a MutatorMutex, on its own receiver. */
interface MutationController {
    val mutator: MutatorMutex
    val owner: Any?
}

typealias MutationPriority = MutatePriority

/** A mutation: a suspend block on the controller's receiver. */
typealias MutationInput = suspend Any?.() -> Any?

/** Runs [input] on [owner] once [mutator] grants [priority] (a lower-priority mutation is cancelled). */
class MutateBlock(
    private val priority: MutatePriority,
    private val mutator: MutatorMutex,
    private val input: MutationInput,
    private val owner: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = mutator.mutateWith(owner, priority, input)
}

/** Runs [block] in a child scope and returns its result once every child is done. */
suspend fun runMutation(block: suspend (CoroutineScope) -> Any?): Any? = coroutineScope { block(this) }

// CoroutineBlock kinds 22 and 23: the hub logs the session in, then syncs the user's SMS status
// (EntranceActivity does the same at start and after sign-up).

/** The signed-in session. */
typealias Account = AuthTokenStore

/** The stored session, null when nobody is signed in. */
fun AuthTokenStore.Companion.fromContext(context: Context): AuthTokenStore? = AuthTokenStore.get(context)

/** The result of an SNS sign-in that came back to the hub. */
typealias SnsLoginResult = SnsLinkParser.SnsLinkResult

/** The hub's login (the same use case EntranceActivity logs in with). */
val EntranceActivity.snsAccountStore: SnsLoginStore
    get() = SnsLoginStore(LoginUseCase(LoginRepository(BonusApi(tv.quasalia.App.instance))))

/** The hub's user sync (the same use case EntranceActivity syncs with). */
val EntranceActivity.userLoader: UserLoader
    get() = UserLoader(UserSyncUseCase(UserSyncRepository(BonusApi(tv.quasalia.App.instance), AppPreferences.get(tv.quasalia.App.instance))))

/** Logs the session in; an SNS sign-in's account (or none) comes with it. */
class SnsLoginStore(private val useCase: LoginUseCase) {
    suspend fun update(snsInfo: tv.quasalia.service.data.SnsInfo?) = useCase.loginWithSns(snsInfo)
}

/** Syncs a user's data after login. */
class UserLoader(private val useCase: UserSyncUseCase) {
    suspend fun load(userId: Long) = useCase.sync(userId)
}

