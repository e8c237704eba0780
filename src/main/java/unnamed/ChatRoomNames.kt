package unnamed

import android.os.Looper

/**
 * Names ChatRoomJoinAction (a chat room's join callback) reads, written from it alone: no other file
 * of the tree holds the chat room, its join request or its interceptors, so what a connection, a join
 * task and an interceptor's application are stays in the members below.
 */

/** A chat room: its connection (null when none), its pending work and its room interceptors. */
abstract class ChatRoom(@JvmField val interceptorRegistry: InterceptorRegistry) {
    abstract val connection: Any?

    /** Cancels the room's pending work. */
    abstract fun cancelPending()

    /** Runs a task made by createJoinTask. */
    abstract fun submit(task: Runnable)

    abstract fun createJoinTask(
        roomId: String?,
        secondaryId: String?,
        request: RequestOptions?,
        callback: ResultListener?,
        errorCallback: ResultListener?,
    ): Runnable

    /** Tells the room's listeners that it changed. */
    abstract fun notifyChanged()
}

/** A join request's options (passed through to the join task). */
interface RequestOptions

/**
 * A join's result listener (passed through to the join task). The name also stands in package unnamed
 * for the left-out ResultListener.java, a copy of compose-ui's DrawBackgroundModifier.
 */
interface ResultListener

/** A room interceptor, applied through its registry. */
interface RoomInterceptor

/** The room's interceptors, each applied on the main thread after a join. */
abstract class InterceptorRegistry {
    @JvmField
    val interceptors: HashSet<RoomInterceptor> = HashSet()

    abstract fun apply(interceptor: RoomInterceptor)
}

object UiThreadUtils {
    /** Throws unless called on the main thread. */
    @JvmStatic
    fun assertMainThread() {
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
