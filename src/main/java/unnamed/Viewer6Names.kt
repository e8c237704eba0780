package unnamed

/*
 * Names in no file of the tree, written from their callers (branch viewer6): the TRTC player's launch
 * info, and the level change dialog's OK, feature text and shower.
 */

/** The player services' launch info (the intent that reopens the live, and its notification builder), as TRTCPlayerServiceBinder names it. */
typealias LaunchInfo = MovieEvent

/** The companion LevelChangeDialogFragment makes (FanclubLogger kind 20); nothing reads it. */
class FanclubLogger(@JvmField val kind: Int) {
    companion object {
        /**
         * The direct message chat's intent (DirectMessageActivity's companion createIntent, with its
         * defaults mask, under this name): the extras DirectMessageChatViewModelFactory reads; bit 4
         * of [defaults] leaves [messageId] out.
         */
        @JvmStatic
        fun createMessageIntent(context: android.content.Context, userId: Long, userName: String?, profileImageUrl: String?, messageId: Long?, defaults: Int): android.content.Intent =
            android.content.Intent(context, tv.quasalia.android.directmessage.DirectMessageActivity::class.java)
                .putExtra("userId", userId).putExtra("userName", userName).putExtra("profileImageUrl", profileImageUrl)
                .apply { if (defaults and 16 == 0 && messageId != null) putExtra("messageId", messageId) }
    }
}

/** ComposeLambda4 kind 6: the level change dialog's feature text, its format with the first unlocked feature's name. */
class LevelFeatureText(private val result: ValueHolder4, @Suppress("UNUSED_PARAMETER") kind: Int) : (String, String) -> Unit {
    override fun invoke(format: String, name: String) {
        result.value = String.format(format, name)
    }
}

/** The level change dialog's view (the binding's root). */
val LevelDialogBinding.rootView: android.view.View get() = root

/**
 * The level check: DispatchingLambda kinds 20 (the request: GET /v4/user/{id}/level) and 19 (its
 * answer: when the answer's level is above the one the session knew, the session keeps it and
 * LevelChangeDialogFragment shows the change from the old level to the new). What sends it is in no
 * file of the tree; GUESS: the hub's home page, beside its other requests (kinds 21 and 22).
 */
object LevelChangeCheck {
    @JvmStatic
    fun request(owner: androidx.lifecycle.LifecycleOwner, activity: androidx.fragment.app.FragmentActivity) {
        val liveTimeInfo = LiveTimeInfo.get(activity) ?: return
        val observer = DelayedLifecycleObserver(owner, 10)
        val answer = DispatchingLambda(liveTimeInfo, activity, 19)
        observer.result.observe(owner) { response -> answer.invoke(response) }
        val request = DispatchingLambda(liveTimeInfo, observer, 20)
        observer.execute(activity) { client -> request.invoke(client) }
    }
}
