/*
 * Bundles many unrelated suspend jobs behind one function type: the integer case chosen at
 * construction picks which branch of run executes, and the single arg is cast to whatever that
 * branch needs. Most branches turn a callback-based HTTP call into a suspending one with
 * suspendCancellableCoroutine, handing the continuation to a callback object that resumes it; some
 * also register a cancellation handler. Other branches collect flows, repeat work across lifecycle
 * states, read files or run a worker. The only mutable state is index, which is set solely by the
 * LandmarkStore constructor and read only by case 11.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.work.CoroutineWorker
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import tv.quasalia.App
import tv.quasalia.android.AppNavigationFragment
import tv.quasalia.android.BetaFeatureListActivity

/**
 * A mismatch between caseId and the type of arg fails with ClassCastException at the cast inside
 * run, not at construction.
 */
class ResumableTask(private val caseId: Int, private val arg: Any?) : suspend (Any?) -> Any?
{
	/** The shrunk callers' form: the captured object, the continuation, then the case. */
	constructor(arg: Any?, continuation: kotlin.coroutines.Continuation<*>?, caseId: Int) : this(caseId = caseId, arg = arg)

	/** Run as a launched block: the scope is not needed, each case works on [arg]. */
	override suspend fun invoke(scope: Any?): Any? = run()

	// folder number read by the landmark loading task
	private var index: Int = 0

	/**
	 * Fixes the case to 11, so the object always loads landmark folder index from store; for index
	 * 3 the folder read is rootDir/3.
	 */
	constructor(index: Int, store: LandmarkStore) : this(caseId = 11, arg = store) {
		this.index = index
	}

	/**
	 * Returns whatever the chosen branch yields: request branches give the value their callback
	 * resumes with, while flow and lifecycle branches suspend until their flow completes or the
	 * lifecycle is destroyed.
	 */
	@OptIn(ExperimentalCoroutinesApi::class)
	suspend fun run(): Any? = when (caseId) {
		0 -> run {
				// The reference carries both the context whose resources are opened and the raw
				// resource id; use closes the stream even if reading throws.
				val bucket = arg as RawResourceRef
				(bucket.context as Context).resources.openRawResource(bucket.resourceId).use { inputStream ->
					val bytes: ByteArray = inputStream.readBytes()
					// content starting with the signature bytes stays binary, anything else is read as text
					val hasSignature = try {
						// Content shorter than four bytes skips the comparison and is read as
						// text; a signature array shorter than four bytes throws out of bounds,
						// which the catch turns into false.
						bytes.size >= 4 && (0 until 4).all { bytes[it] == FileSignature.magic[it] }
					}
					catch (e: Exception) {
						false
					}
					if (hasSignature)
						BinaryPayload(bytes)
					else
						TextPayload(String(bytes, DefaultCharsets.primary))
				}
			}
		1 -> run {
				// Hands the context to SessionManager2.restoreFromBlockStore and returns its
				// result unchanged.
				SessionManager2.restoreFromBlockStore(arg as Context)
			}
		2 -> run {
				val app = arg as App
				// A fresh holder is created on each run and passed to the collector, so nothing in
				// it carries over between runs.
				val holder = ValueHolder4()
				LiveRoomUtils.appEvents(app).collect(AppEventCollector(app, holder))
			}
		// repeatOnLifecycle starts the block each time the owner reaches RESUMED, cancels it when
		// the owner drops below that state, and returns only once the lifecycle is destroyed.
		3 -> run {
				(arg as LifecycleOwner).repeatOnLifecycle(
					Lifecycle.State.RESUMED,
					ResumedBlock(2, null, 0)
				)
			}
		4 -> run {
				val fragment = arg as AppNavigationFragment
				// Same pattern at STARTED, so the block is cancelled on stop and started again on
				// the next start.
				fragment.repeatOnLifecycle(
					Lifecycle.State.STARTED,
					StartedBlock(fragment, null, 0)
				)
			}
		5 -> run {
				val respawnComponent = arg as RespawnComponent
				// mapLatest cancels a mapping still in progress when the snapshot state changes
				// again, so the collector only receives results for the newest value.
				snapshotFlow(StateReader(respawnComponent, 5))
					.mapLatest(LatestStateMapper(respawnComponent, null, 13))
					.collect(StateCollector(respawnComponent, 0))
			}
		6 -> run {
				val activity = arg as BetaFeatureListActivity
				val applicationContext = activity.applicationContext
				// The preference update runs before the check below, so the activity can finish
				// only after the update call has returned.
				PreferenceStores.of(applicationContext.applicationContext).update(
					PreferenceEditBlock(ResetBlock(2, null, 0), null, 1)
				)
				// When hasBetaFeatures is false the activity closes itself.
				if (!activity.hasBetaFeatures()) {
					activity.finish()
				}
			}
		7 -> run {
				val runner = arg as LiveDataBlockRunner
				// Waits five seconds first, so an observer that subscribes again within that
				// window keeps the running job alive.
				delay(5000L)
				if (!(runner.liveData as ObservableData).hasActiveObservers()) {
					// The job is cancelled and dropped only when nobody observes after the wait; a
					// null job is skipped by the safe call.
					val job: CancellableJob? = runner.runningJob as StandaloneJob?
					job?.cancel(null)
					runner.runningJob = null
				}
			}
		8 -> run {
				val tracker = arg as KeyPressTracker
				// The wait length is read from the pressTiming composition local at this moment;
				// onTimeout runs afterward only if it is set, and cancelling the coroutine during
				// the delay skips it.
				delay((CompositionLocalAccess.currentValueOf(tracker, LocalValues.pressTiming) as PressTiming).timeoutMillis())
				tracker.onTimeout?.invoke()
			}
		9 -> run {
				val worker = arg as CoroutineWorker
				val future = worker.future
				try {
					// Any Throwable from doWork, cancellation included, is put on the future
					// instead of propagating, so this branch itself completes normally.
					val result = worker.doWork()
					future.set(result)
				}
				catch (t: Throwable) {
					future.setException(t)
				}
			}
		10 -> run {
				val api = arg as ContentApi
				// The callback object resumes the continuation; the handler registered right after
				// the request runs instead if the waiting coroutine is cancelled first.
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/background_images").build(),
						AdapterResponseCallback(safeContinuation, api, 4)
					)
					safeContinuation.invokeOnCancellation(CallbackDispatcher1(api, 3))
				}
			}
		11 -> run {
				val store = arg as LandmarkStore
				val imageFolder = File(
					store.rootDir as File,
					index.toString()
				)
				// A missing CSV, a missing main.png or a main image that fails to decode each make
				// the whole result null; diff.png and sub.png are optional and become null when
				// absent or undecodable.
				findExistingFile(
					imageFolder,
					"main_landmarks.csv"
				)?.let { csvFile ->
					val landmarks = TextFiles.read(csvFile)
					findExistingFile(
						imageFolder,
						"main.png"
					)?.let { mainFile ->
						BitmapFactory.decodeFile(mainFile.absolutePath)?.let { mainImage ->
							val diffImage: Bitmap? = findExistingFile(imageFolder, "diff.png")?.let { diffFile ->
								BitmapFactory.decodeFile(diffFile.absolutePath)
							}
							val subImage: Bitmap? = findExistingFile(imageFolder, "sub.png")?.let { subFile ->
								BitmapFactory.decodeFile(subFile.absolutePath)
							}
							LandmarkSample(landmarks, mainImage, diffImage, subImage)
						}
					}
				}
			}
		12 -> run {
				val api = arg as UserListApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/avatars").build(),
						AdapterResponseCallback(safeContinuation, api, 5)
					)
					safeContinuation.invokeOnCancellation(CallbackDispatcher1(api, 5))
				}
			}
		13 -> run {
				// Posts with no body and registers no cancellation handler, so cancelling only
				// abandons the wait.
				val api = arg as BrowsingApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.post(
						ApiClient2.url("/v5/live/browsing/end"),
						null,
						ResultCallback2(safeContinuation, 2)
					)
				}
			}
		14 -> run {
				val api = arg as ContentApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.url("/v5/browsing/site_list"),
						AdapterResponseCallback(safeContinuation, api, 6)
					)
				}
			}
		15 -> run {
				val api = arg as LiveInfoApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.url("/v5/browsing/url/whitelist"),
						AdapterResponseCallback(safeContinuation, api, 7)
					)
				}
			}
		16 -> run {
				val api = arg as GetUserListApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					(api.client as ApiClient2).get(
						ApiClient2.urlBuilder("/v5/live/collab/invitable_users").build(),
						AdapterResponseCallback(safeContinuation, api, 9)
					)
				}
			}
		17 -> run {
				val api = arg as ContentApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/live/collab/inviters").build(),
						AdapterResponseCallback(safeContinuation, api, 11)
					)
				}
			}
		18 -> run {
				val api = arg as UserListApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/live/collab/battle/invitable_users").build(),
						AdapterResponseCallback(safeContinuation, api, 12)
					)
				}
			}
		19 -> run {
				// Three fresh holders per run are handed to the collector along with the state
				// holder; collect returns only when the state's flow completes.
				val first = ValueHolder()
				val second = ValueHolder()
				val third = ValueHolder()
				val holder = arg as CommentStateHolder
				(holder.state as StateContainer).flow.collect(CommentCollector(2, first, second, third, holder))
			}
		20 -> run {
				// The path is built by PathFormat.join from the chat id and the two fixed
				// fragments, and the repository goes to the callback together with the
				// continuation.
				val repository = arg as ComposeChatRepository
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					(repository.client as ApiClient2).get(
						PathFormat.join(
							repository.chatId,
							"/v5/direct_message/",
							"/enter"
						),
						ChatEnterCallback(safeContinuation, repository, 0)
					)
				}
			}
		21 -> run {
				val api = arg as FootprintApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/notice/footprints/recent").build(),
						ProfileResponseCallback(safeContinuation, api, 1)
					)
					// Footprint requests use their own response and cancellation handlers instead
					// of the adapter callback and dispatcher used by the other GET branches.
					safeContinuation.invokeOnCancellation(FootprintCancelHandler(api, 1))
				}
			}
		22 -> run {
				val api = arg as ContentApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/groupchat/pollunread").build(),
						AdapterResponseCallback(safeContinuation, api, 17)
					)
					safeContinuation.invokeOnCancellation(CallbackDispatcher1(api, 7))
				}
			}
		23 -> run {
				val api = arg as ContentApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/groupchat/topics/template").build(),
						AdapterResponseCallback(safeContinuation, api, 19)
					)
				}
			}
		24 -> run {
				val api = arg as LiveInfoApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/live/collab/battle/megaphone").build(),
						AdapterResponseCallback(safeContinuation, api, 24)
					)
				}
			}
		25 -> run {
				val api = arg as ContentApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/live/collab/battle/request/status").build(),
						AdapterResponseCallback(safeContinuation, api, 25)
					)
				}
			}
		26 -> run {
				val api = arg as LiveInfoApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/live/collab/battle/rules").build(),
						AdapterResponseCallback(safeContinuation, api, 26)
					)
				}
			}
		27 -> run {
				val repository = arg as LiveBattleEndRepository
				// Surrender is a bodiless POST whose result goes to ResultCallback2, with no
				// cancellation handler.
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					repository.client.post(
						ApiClient2.urlBuilder("/v5/live/collab/battle/surrender").build(),
						null,
						ResultCallback2(safeContinuation, 15)
					)
				}
			}
		28 -> run {
				val api = arg as LiveInfoApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.client.get(
						ApiClient2.urlBuilder("/v5/livegame/currencies/amount").build(),
						AdapterResponseCallback(safeContinuation, api, 29)
					)
				}
			}
		else -> run {
				// Every caseId not matched above, negative ones included, lands here, so arg must
				// be a UserDeleteApi; this request goes through api.service instead of a client.
				val api = arg as UserDeleteApi
				suspendCancellableCoroutine<Any?> { safeContinuation ->
					api.service.send(
						ResultCallback9(safeContinuation, api, 2)
					)
				}
			}
	}
	/**
	 * Holds the file lookup used by the landmark branch; JvmStatic also exposes it as a static
	 * method to Java callers.
	 */
	companion object
	{
		// returns the child file only when it exists
		@JvmStatic
		fun findExistingFile(directory: File, fileName: String) = File(/* parent = */ directory, /* child = */ fileName).takeIf(File::exists)	}
}
