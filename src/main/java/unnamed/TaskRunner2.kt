/*
 * Packs five untyped arguments and a case number into one Runnable, so unrelated jobs can share a
 * single class. run switches on caseId, casts the five fields to the types that case expects, and
 * performs it. The cases are: traced text measurement, attaching a completion listener to a task,
 * merging new live comments into a comment list, a blocking JSON fetch that signals a waiting
 * thread, preparing beauty resources for a video recorder, or forwarding to static helpers. A
 * field of the wrong type for its case fails with a ClassCastException when run executes.
 */
package unnamed

import android.app.Activity
import android.os.Trace
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.applovin.impl.mediation.MediationServiceImpl
import com.tencent.liteav.beauty.TXBeautyManager
import com.tencent.ugc.TXUGCRecord
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import org.json.JSONObject
import tv.quasalia.android.ugsv.videorecord.TCVideoRecordActivity
import tv.quasalia.service.data.GiftCommentProtocol
import tv.quasalia.service.data.LiveComment
import tv.quasalia.widget.LiveCommentListView
import androidx.compose.ui.unit.LayoutDirection

class TaskRunner2(
   val owner: Any?,
   val target: Any?,
   val text: Any?,
   val extra: Any?,
   val result: Any?,
   val caseId: Int,
) : Runnable {
   override fun run() {
      when (this.caseId) {
         0 -> {
            // These casts rely on the creator passing style, direction, text, density and resolver
            // in that order.
            val style: edc = this.owner as edc
            val layoutDirection: LayoutDirection = this.target as LayoutDirection
            val content: String = this.text as String
            val density: u13 = this.extra as u13
            val resolver: go4 = this.result as go4
            // endSection in the outer finally pairs with this call even when measuring throws.
            Trace.beginSection("BackgroundTextMeasurement")

            try {
               // Measures the text inside a nested mutable snapshot
               val snapshot: fs8 = (llb.j() as? fs8)?.C(null, null)
                  ?: throw IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot")

               // Reached only when llb.j() returned an fs8; anything else, including null, ends in
               // the exception above.
               try {
                  val previous: glb = snapshot.j()
                  try {
                     qo(content, l4d.Z(style, layoutDirection), emptyList(), emptyList(), resolver, density).d()
                  } finally {
                     // Restores the value saved from snapshot.j(), whether or not the measurement
                     // throws.
                     glb.q(previous)
                  }
               } catch (e: Throwable) {
                  // On failure, c() runs before rethrowing and w().u() is skipped; w().u() runs
                  // only on the success path below.
                  snapshot.c()
                  throw e
               }

               snapshot.w().u()
               snapshot.c()
            } finally {
               Trace.endSection()
            }
            return
         }
         1 -> {
            val holder: CacheHolder = this.owner as CacheHolder
            val task: ResultTask = this.target as ResultTask
            val firstFlag: AtomicBoolean = this.text as AtomicBoolean
            val callback: ResultCallback = this.extra as ResultCallback
            val secondFlag: AtomicBoolean = this.result as AtomicBoolean
            // The listener gets the holder, both flags and the callback, and is attached to what
            // task.run() returns, with c83.INSTANCE as its executor.
            task.run().addListener(CompletionRunnable(1, holder, firstFlag, callback, secondFlag), c83.INSTANCE)
            return
         }
         2 -> {
            val gifts: List<GiftCommentProtocol>? = this.owner as List<GiftCommentProtocol>?
            val listView: LiveCommentListView = this.target as LiveCommentListView
            val giftComment: GiftCommentProtocol? = this.text as GiftCommentProtocol?
            val newComments: List<LiveComment>? = this.extra as List<LiveComment>?
            val comments: ArrayList<LiveComment> = this.result as ArrayList<LiveComment>
            // Pending gifts are replaced only by a non-empty list. With null or empty input, any
            // earlier pending gifts stay.
            if (gifts != null && !gifts.isEmpty()) {
               listView.commentAdapter.pendingGifts = ArrayList(gifts)
            }

            if (giftComment != null) {
               listView.commentAdapter.pendingGiftComment = giftComment
            }

            if (newComments != null) {
               comments.addAll(newComments)
            }

            val adapter: LiveCommentAdapter = listView.commentAdapter
            // Slots kept free for the pending gift entries
            val reserved: Int = adapter.pendingGifts.size + (if (adapter.pendingGiftComment != null) 1 else 0)
            val pending: GiftCommentProtocol? = adapter.pendingGiftComment
            if (pending != null) {
               // The pending gift comment goes in before the regular comments and is then cleared,
               // though it was already counted in reserved.
               adapter.dataList.add(LiveComment.fromGiftComment(pending))
               adapter.notifyItemInserted(adapter.dataList.size - 1)
            }

            adapter.pendingGiftComment = null
            val added: List<LiveComment>
            // With maxSize 100, two pending gifts and a pending gift comment, reserved is 3 and 97
            // comments fit. With 120 comments the overflow is 23, so items 0 to 22 go to
            // overflowComments and items 23 to 119 are shown.
            if (comments.size <= adapter.maxSize - reserved) {
               added = comments
            } else {
               // Comments beyond the capacity are kept aside
               val overflow: Int = comments.size - (adapter.maxSize - reserved)
               synchronized(LiveCommentAdapter.lock) {
                  // The overflow list is replaced, not appended to, under the adapter's shared
                  // lock.
                  adapter.overflowComments = ArrayList(comments.subList(0, overflow).toList())
               }

               // The end index equals comments.size, so this keeps the newest maxSize minus
               // reserved entries.
               added = comments.subList(overflow, adapter.maxSize - reserved + overflow).toList()
            }

            adapter.dataList.addAll(added)
            // The start index is the size before addAll, recovered by subtracting the added count.
            adapter.notifyItemRangeInserted(adapter.dataList.size - added.size, added.size)
            val pendingGifts: List<GiftCommentProtocol>? =
               if (!adapter.pendingGifts.isEmpty()) adapter.pendingGifts else null

            // Gift entries go after the comments, and the pending list is then cleared so they are
            // not added again next time.
            if (pendingGifts != null) {
               for (protocol in pendingGifts) {
                  adapter.dataList.add(LiveComment.fromGiftComment(protocol))
               }

               adapter.notifyItemRangeInserted(adapter.dataList.size - pendingGifts.size, pendingGifts.size)
            }

            adapter.pendingGifts.clear()
            if (giftComment != null) {
               val rankStore: LiveRankStore? = listView.rankStore
               if (rankStore != null) {
                  // The lock is held on the store itself while its view, if any, receives the gift
                  // comment.
                  synchronized(rankStore) {
                     rankStore.view?.addGiftComment(giftComment)
                  }
               }
            }

            if (listView.atBottom) {
               // When the gift comment is the only new item, the list jumps to its last row at
               // once. Any other batch is scrolled by CommentListRunnable, posted 50 ms later.
               if (giftComment != null && (gifts == null || gifts.isEmpty()) && comments.isEmpty()) {
                  listView.scrollToPosition(listView.commentAdapter.dataList.size - 1)
                  listView.updatePositionState(listView.commentAdapter.dataList.size - 1)
                  listView.followingBottom = false
                  listView.requestUpdate(0)
               } else {
                  listView.postDelayed(CommentListRunnable(listView, 0), 50L)
               }
            } else {
               // Away from the bottom, following stops and the position state is re-applied with
               // its current value.
               listView.followingBottom = false
               listView.updatePositionState((listView.positionState.value as Number).toInt())
            }
            return
         }
         3 -> {
            // Hands the five cast fields to a static method; this case does nothing else.
            MediationServiceImpl.c(
               this.owner as MediationServiceImpl,
               this.target as com.applovin.impl.w2,
               this.text as com.applovin.impl.mediation.g,
               this.extra as Activity,
               this.result as com.applovin.impl.mediation.ads.a.a
            )
            return
         }
         4 -> {
            aq8.a(
               this.owner as zp8,
               this.target as me,
               this.text as ep9,
               this.extra as df3,
               this.result as ljd
            )
            return
         }
         5 -> {
            val url: URL = this.owner as URL
            val holder: ValueHolder4 = this.target as ValueHolder4
            val key: String = this.text as String
            val lock: ReentrantLock = this.extra as ReentrantLock
            val condition: Condition = this.result as Condition
            // This case blocks its thread for the whole request and response read.
            val connection: HttpURLConnection = url.openConnection() as HttpURLConnection

            // Reads the JSON response, stores the value for the key and wakes the waiting thread
            try {
               val inputStream: java.io.InputStream = connection.inputStream
               val response: String = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8), 8192).readText()
               connection.inputStream.close()
               // When the key is missing, optString gives its default instead of throwing. On any
               // exception, holder.value keeps whatever it held before.
               holder.value = JSONObject(response).optString(key)
            } catch (e: Exception) {
               Log.d(
                  ObjectCleanupUtil::class.java.name,
                  e.message ?: "Error getting public key"
               )
            } finally {
               connection.disconnect()
               // Signalling sits in finally, so a thread waiting on the condition wakes after
               // success or failure. signal requires holding the lock, hence the lock and unlock
               // around it.
               lock.lock()

               try {
                  condition.signal()
               } finally {
                  lock.unlock()
               }
            }
            return
         }
         6 -> {
            val activity: TCVideoRecordActivity = this.owner as TCVideoRecordActivity
            val resourceDir: File = this.target as File
            val resourceNames: Array<String>? = this.text as Array<String>?
            val recorder: TXUGCRecord = this.extra as TXUGCRecord
            val callback: RecordSetupCallback = this.result as RecordSetupCallback
            // Assets are copied when the directory is missing, no resource names were listed, or
            // the stored asset version differs. updateAssetVersion then records the current
            // version.
            if (!resourceDir.exists() || resourceNames == null || resourceNames.isEmpty()
               || isAssetVersionChanged(activity)
            ) {
               XmagicResources.copyAssets(activity)
               updateAssetVersion(activity)
            }

            XmagicResources.initialize(activity.applicationContext)
            val beautyManager: TXBeautyManager = recorder.beautyManager
            val helper: BeautyPanelState? = activity.xmagicHelper
            // The helper is created once and refreshed on later runs; either way, the activity
            // becomes its listener.
            if (helper == null) {
               activity.xmagicHelper = BeautyPanelState(activity, activity.beautyPanelLayout, beautyManager)
            } else {
               helper.refresh()
            }
            activity.xmagicHelper!!.listener = activity
            // The setup callback is posted to the UI thread, since this Runnable may run on
            // another thread.
            activity.runOnUiThread(UiCallbackRunnable(callback, 1))
            return
         }
         else -> {
            // Like cases 3 and 4, this only forwards the cast fields to a static method.
            com.applovin.impl.a1.i(
               this.owner as com.applovin.impl.a1,
               this.target as View,
               this.text as FrameLayout,
               this.extra as ViewTreeObserver,
               this.result as je7
            )
            return
         }
      }
   }
}
