package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import tv.quasalia.util.FileUtils
import kotlin.concurrent.thread

/*
 * TaggedInvoker's names that are in no file of the tree, each with only the members its kinds call,
 * and the kinds of other left-out merged classes it needs, written apart under names for their jobs.
 */

/** Kind 1: the view as the user sees it, saved as a PNG screenshot (off the main thread), unless saving is turned off. */
object ScreenshotUtils {
    @JvmStatic
    fun takeScreenshot(view: View) {
        if (view.width <= 0 || view.height <= 0) return
        if (AppPreferences.getInstance(view.context).isScreenshotSavingDisabled) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val context = view.context.applicationContext
        thread {
            try {
                FileUtils.saveAsScreenshot(context, bitmap, Bitmap.CompressFormat.PNG)
            } catch (e: Exception) {
                timber.log.Timber.e(e)
            } finally {
                bitmap.recycle()
            }
        }
    }
}

// Kind 2: the live session's view model with its data layer (another version's; nothing in the build reads
// its parts yet, so each holds what it is made from). The preference-backed parts are made from the app's
// preferences and a slot number.

/** A preference slot of the session layer (the preferences and the slot's number). */
open class PreferenceStore(@JvmField val prefs: AppPreferences, @JvmField val kind: Int)

/** The same preference slot under the name kind 2 gives a provider's (PreferenceStore holds it). */
class PrefsProvider(prefs: AppPreferences, kind: Int) : PreferenceStore(prefs, kind)

/** The same preference slot under the name kind 2 gives a factory's (PreferenceStore holds it). */
class PrefsFactory(prefs: AppPreferences, kind: Int) : PreferenceStore(prefs, kind)

/** The install referrer as the Play install-referrer client reads it (SectionController kind 1's form). */
class InstallReferrerReader(@JvmField val client: InstallReferrerClient)

/** The referrer as stored in a preference slot, else as the next source tells it (RoomDataSource's form). */
class StoredReferrerSource(@JvmField val store: PreferenceStore, @JvmField val next: Any)

/** A cache over a preference slot (CacheHolder's form over PrefsProvider/PrefsFactory). */
class PreferenceCache(@JvmField val source: PreferenceStore)

/** A fetcher over a preference slot (AsyncResultFetcher's form over PrefsProvider/PrefsFactory). */
class PreferenceFetcher(@JvmField val source: PreferenceStore)

/** The progress of a preference fetch (ProgressCallbackHolder's form). */
class FetchProgressHolder(@JvmField val fetcher: PreferenceFetcher)

/** The cache, fetcher and progress of one preference value together (CompositeHelper kind 10's form). */
class PreferenceComposite(@JvmField val cache: PreferenceCache, @JvmField val fetcher: PreferenceFetcher, @JvmField val progress: FetchProgressHolder)

/** A store over its helper: the user DAO (kind 2) or the API client whose calls kind 26 cancels (PendingPostQueue's form). */
class UserStoreHolder(@JvmField val helper: Any?)

/** The session's events over the user store. */
class EventWrapper(@JvmField val queue: UserStoreHolder)

/** The viewer's eligibility over the user store (EligibilityChecker's form over it). */
class UserEligibility(@JvmField val queue: UserStoreHolder)

/** The live session's view model over its data layer, in the order kind 2 passes it. */
class LiveSessionViewModel(
    @JvmField val referrerSource: StoredReferrerSource,
    @JvmField val adapter: SuspendingAdapter,
    @JvmField val remoteRepository: RemoteRepository,
    @JvmField val vliveModeRepository: VLiveModeRepository,
    @JvmField val writer: DerWriter,
    @JvmField val events: EventWrapper,
    @JvmField val composite: PreferenceComposite,
    @JvmField val cache: PreferenceCache,
    @JvmField val eligibility: UserEligibility,
    @JvmField val fetcher: PreferenceFetcher,
) : ViewModel()

// Kind 5: the profile state's fragment (its arguments isBroadcast, hostUserId, targetUserId) and view model.

open class ComposeStateFragment : Fragment()

class ProfileStateViewModel(
    @JvmField val isBroadcast: Boolean,
    @JvmField val hostUserId: Long,
    @JvmField val targetUserId: Long,
    @JvmField val adapter: SuspendingAdapter,
) : ViewModel()

/** Makes the profile state's view model from the fragment's arguments. */
class ProfileStateInitializer(
    private val isBroadcast: Boolean,
    private val hostUserId: Long,
    private val targetUserId: Long,
    private val adapter: SuspendingAdapter,
) : (CreationExtras) -> ProfileStateViewModel {
    override fun invoke(extras: CreationExtras) = ProfileStateViewModel(isBroadcast, hostUserId, targetUserId, adapter)
}

/** Kind 6: a chat entry with an action to run when tapped. */
class ChatEntry(@JvmField val action: () -> Unit)

/** Kind 11: the profile dialog's loader: the user's profile through the repository, with the dialog's admin and mute flags. */
class ProfileLoader(
    @JvmField val repository: ContractRepository,
    @JvmField val userId: Long?,
    @JvmField val isAdmin: Boolean,
    @JvmField val isMuted: Boolean,
) : ViewModel()

/** Kind 14: three compose states. */
class StateTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?)

/** Kind 17: the roles listed in the live app user dialog, in this order. */
enum class RoleType { Browser, Livegame }

/** Kind 20's work: the exchange's currencies loaded again (LivegameViewModel.invalidate). */
class MedalCurrenciesLoad(private val viewModel: LivegameViewModel) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.invalidate()
        return Unit
    }
}

/** Kind 23: a channel whose next value is taken without waiting. */
class ValueChannel(@JvmField val channel: Channel<Any?>) {
    fun receiveResult(): Any = channel.tryReceive()
}

/** Kind 23: the value a channel result holds (null when it holds none). */
object ResultUnwrapper {
    @JvmStatic
    fun unwrap(result: Any?): Any? = (result as ChannelResult<*>).getOrNull()
}
