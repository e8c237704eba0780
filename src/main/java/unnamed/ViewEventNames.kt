package unnamed

import tv.quasalia.service.data.Movie

/*
 * The results and events ViewEventHandler's kinds 2 and 6 handle, written from that handler (they
 * are in no file of the tree): each carries what the handler reads from it.
 */

/** What a settings request asks the settings screen to show or open (ViewEventHandler kind 2). */
sealed class SettingResult

/** The setting was saved: a success toast. */
object SettingSuccess : SettingResult()

/** The setting failed: its message as a toast (the default failure text when it has none). */
class SettingError(@JvmField val message: String?) : SettingResult()

/** Open the subscribed fanclubs. */
object OpenFanclubSubscribed : SettingResult()

/** Open the cache deletion screen. */
object OpenDeleteCache : SettingResult()

/** Open the blocked users. */
object OpenBlockUsers : SettingResult()

/** What the user page asks its activity to do (ViewEventHandler kind 6). */
interface UserPageState

/** A request failed: the network error toast with [error]. */
class NetworkError(@JvmField val error: Any?) : UserPageState

/** Open a live archive of the user in the archive player. */
class OpenLiveArchive(@JvmField val liveId: Long, @JvmField val archiveId: Long) : UserPageState

/** Open the user's live archive list. */
class OpenUserArchiveList(@JvmField val userId: Long) : UserPageState

/** Play one of the user's movies. */
class PlayMovie(@JvmField val movie: Movie) : UserPageState
