package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.os.Handler
import android.util.Log
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.UriLoader
import java.io.File
import java.io.InputStream
import java.util.Timer

/*
 * The names UgsvSelectionDispatcher (R8's merge of several small classes) is written against, one
 * group per role it plays.
 */

// Its Glide role: UriLoader.StreamFactory, a content Uri model loader giving InputStreams.

/** Glide's ModelLoaderFactory for content Uris (build(factory) makes the loader; nothing to tear down). */
interface ResourceLoaderFactory : ModelLoaderFactory<Uri, InputStream> {
    override fun teardown() {}
}

typealias SharedSource = MultiModelLoaderFactory
typealias UriModelLoader = ModelLoader<Uri, InputStream>
typealias UriFetcherFactory = UriLoader.LocalUriFetcherFactory<InputStream>
typealias ResourceFetcher = DataFetcher<InputStream>
typealias UriResourceLoader = UriLoader<InputStream>

/** Glide's local Uri fetchers by kind; kind 1 (the only one built) reads the Uri as a stream. */
fun UriStreamFetcher(kind: Int, uri: Uri, resolver: ContentResolver): ResourceFetcher =
    StreamLocalUriFetcher(resolver, uri)

// Its streaming session role: the session's answer to a request.

/** What a session answers a request with. */
interface SessionResultCallback {
    fun onResult(result: Any?)
}

/** Helpers R8 gathered: ordinalOf reads an unboxed enum (stored as its ordinal + 1, 0 for none). */
object CommonFunctions {
    @JvmStatic
    fun ordinalOf(value: Int): Int = value - 1
}

/** Learns each result the session delivers. */
fun interface SessionResultListener {
    fun onResult(result: SessionResult)
}

/** Tells its listeners, on its handler's thread, the session's events by kind. */
class ListenerDispatcher(@JvmField val handler: Any) {
    @JvmField
    val listeners = ArrayList<(Int) -> Unit>()
}

/** One event of a ListenerDispatcher (kind 4: a result was delivered). */
class DispatcherTask(private val dispatcher: ListenerDispatcher, private val kind: Int) : Runnable {
    override fun run() {
        for (listener in ArrayList(dispatcher.listeners)) listener(kind)
    }
}

/**
 * A streaming session's state: state is its step as an unboxed enum (ordinal + 1); its handler runs
 * the session's events, its delay handler the delayed callbacks posted under pendingToken.
 */
class StreamingSession(
    @JvmField val handler: Handler,
    @JvmField val delayHandler: Handler,
    @JvmField val timer: Timer,
    @JvmField val listenerDispatcher: ListenerDispatcher,
    @JvmField val resultListener: SessionResultListener
) {
    @JvmField
    var state: Int = 0

    @JvmField
    var pendingToken: Any? = null

    /** Learns the session's events by kind (SessionTask). */
    @JvmField
    var eventListener: ((Int) -> Unit)? = null
}

/** One event of a session, run on its handler (kind 3: the pending request was answered). */
class SessionTask(private val session: StreamingSession, private val kind: Int) : Runnable {
    override fun run() {
        session.eventListener?.invoke(kind)
    }
}

/** Logs each result a session delivers. */
object ResultLogger {
    @JvmStatic
    fun log(result: SessionResult) {
        Log.d("StreamingSession", "result ${result.resultCode}")
    }
}

// Its pack response role: the pack response manager's cached answers.

/** The key a pack entry answers for. */
data class PackKey(val value: String)

/** A cached pack: its id names its response file (id.response.json). */
class PackEntry(@JvmField val id: String, @JvmField val name: String, @JvmField val keys: ArrayList<PackKey>)

class PackSnapshot(@JvmField val entries: ArrayList<PackEntry>)

class PackState(@JvmField val snapshot: PackSnapshot)

/** The manager's state, read and replaced under lock. */
class PackStateHolder(@JvmField var state: Any) {
    @JvmField
    val lock = Any()

    fun update(transform: (PackState) -> PackState) {
        synchronized(lock) {
            state = transform(state as PackState)
        }
    }
}

/** The directory the response files are in. */
class PackStorage(private val dir: File) {
    fun delete(name: String): Boolean = File(dir, name).delete()
}

class PackResponseManager(@JvmField val stateHolder: PackStateHolder, @JvmField val storage: PackStorage)

/** Drops the entries with the given names from the state and collects them in removed. */
class RemovalCollector(
    private val manager: PackResponseManager,
    private val removed: ArrayList<PackEntry>,
    private val names: ArrayList<Any?>
) : (PackState) -> PackState {
    override fun invoke(state: PackState): PackState {
        val kept = ArrayList<PackEntry>()
        for (entry in state.snapshot.entries) {
            if (entry.name in names) removed.add(entry) else kept.add(entry)
        }
        return PackState(PackSnapshot(kept))
    }
}

// Its live entry role: the server's check before a live is entered.

typealias LiveEnterApi = VerifyLiveEnterRepository
