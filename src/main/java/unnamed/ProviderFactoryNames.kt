package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import tv.quasalia.App

/*
 * The names ProviderFactory's kinds use that no file of the tree holds, written from ProviderFactory
 * itself (nothing else calls them): the composition locals whose defaults are its kinds 2 and 7, the
 * view-model factories and initializers its kinds 9 and 20-28 build, and the holders they are built
 * over.
 */

/** The composition local whose default is ProviderFactory kind 2 (the shared DialogPresenter kind 3). */
object PrimaryLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { ProviderFactory(2).invoke() }
}

/** The composition local whose default is ProviderFactory kind 7 (false). */
object SecondaryLocals {
    @JvmField
    val local: ProvidableCompositionLocal<Any?> = staticCompositionLocalOf { ProviderFactory(7).invoke() }
}

/** The live comment list's Compose stability (ProviderFactory kind 6 builds its LiveComment adapter). */
object CommentFeed {
    @JvmField
    val stability = 0
}

/** The empty state ProviderFactory kind 8 gives (MyPageViewModel's gift state starts from one too). */
class EmptyState {
    companion object {
        @JvmField
        val INSTANCE = EmptyState()
    }
}

/** The user agent ProviderFactory kind 15 reads when it is invoked (NetworkHeaders.getUserAgent). */
class UserAgentHolder {
    @JvmField
    var userAgent: String? = null
}

/** A view-model initializer by kind: 1 makes the followers screen's view model over [source] (ProviderFactory kind 20). */
class RepositoryInitializer(private val source: Any?, private val kind: Int) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        1 -> FollowersViewModel(source as UserRepositoryHolder)
        else -> throw IllegalArgumentException("RepositoryInitializer kind $kind")
    }
}

/** The follows list's repository over [api] (ProviderFactory kind 21). */
class FollowingRepository(@JvmField val api: ApiClient2, private val kind: Int)

/** The follow/unfollow actions' repository over [api] (ProviderFactory kind 21). */
class UserActionRepository(@JvmField val api: ApiClient2, private val kind: Int)

/** The application context a view model reads its strings from (ProviderFactory kind 21). */
class AppContextSource(@JvmField val app: App, private val kind: Int)

/**
 * A view-model initializer by kind over several sources: 10 makes the follows list's view model
 * (MyFollowingUsersViewModel) over the follows repository's API client (ProviderFactory kind 21).
 */
class MultiRepositoryInitializer(private val kind: Int, private vararg val sources: Any?) : (CreationExtras) -> ViewModel {
    override fun invoke(extras: CreationExtras): ViewModel = when (kind) {
        10 -> MyFollowingUsersViewModel((sources[0] as FollowingRepository).api)
        else -> throw IllegalArgumentException("MultiRepositoryInitializer kind $kind")
    }
}

/** The coroutine delegate and contract repository ProviderFactory kind 27 gives together. */
class CombinedProvider(@JvmField val delegate: CoroutineDelegate, @JvmField val contracts: ContractRepository)

/**
 * A view-model factory by kind: 1 runs the initializer [source] (a (CreationExtras) -> ViewModel;
 * ProviderFactory kind 9, the medal history's), 2 makes the asked view model over the user repository
 * [source] through its one-argument constructor (ProviderFactory kinds 22-28).
 */
class RepositoryViewModelFactory(private val source: Any?, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T = when (kind) {
        1 -> (source as (Any?) -> Any?).invoke(extras) as T
        2 -> modelClass.java.getConstructor(UserRepositoryHolder::class.java).newInstance(source)
        else -> throw IllegalArgumentException("RepositoryViewModelFactory kind $kind")
    }
}
