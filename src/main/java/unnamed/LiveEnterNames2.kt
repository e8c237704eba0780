package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import tv.quasalia.service.data.LiveComment
import tv.quasalia.service.data.User
import tv.quasalia.widget.LiveCommentListView
import tv.quasalia.widget.gift.GiftSprite
import tv.quasalia.widget.gift.PhysicsController

/*
 * Names of the live viewer's entry step (LiveEnterSuccessHandler) that stand in no file of the tree, written from
 * its lines: the editor's hint, the comment list's gift sender and refresh, the gift layers' and the gift box's
 * listeners, the player's flags and the views of the viewer's layout it binds.
 */

/** The comment input's text and hint ([target]: the input's EditTextHolder), as the live entry clears and sets them. */
class EditorHintHolder(@JvmField val target: Any) {
    fun setText(text: String) = (target as EditTextHolder).editText.setText(text)

    companion object {
        /** The holder of [editText] (an input the AppCompat inflater made), null for another kind of input. */
        @JvmStatic
        fun of(editText: android.widget.EditText?): EditorHintHolder? = (editText as? AppCompatEditText)?.let { EditorHintHolder(EditTextHolder(it)) }
    }
}

/**
 * The comment list's gift sender of the entered live ([LiveCommentListView.giftSender]): the gift kinds' comment
 * makers ([pools], by the gift's class) and the gift comments waiting to be shown ([queue], emptied on a new entry);
 * an L1 gift's comment waits [delayFactor] seconds.
 */
class GiftSender {
    @JvmField val pools = ConcurrentHashMap<Class<*>, Any>()
    @JvmField val delayFactor = 3
    @JvmField val queue = ConcurrentLinkedQueue<LiveComment>()

    /** The L1 gifts' senders in this live, with how many each sent (as the broadcaster counts them). */
    @JvmField val counts = ConcurrentHashMap<Long, Int>()

    /** An L1 gift arrived over the comment socket from [senderId] (the socket handler shares a copy). */
    fun enqueueSharedGift(gift: tv.quasalia.service.data.L1Gift, senderId: Long) {
        counts.merge(senderId, gift.count, Int::plus)
    }
}

/** The L1 gifts' comment maker: shown [delayMillis] after the gift, for the viewer [user]. */
class LiveGiftFactory(@JvmField val delayMillis: Int, @JvmField val user: User)

/** The special gifts' and ad bonus gifts' comment maker. */
class GiftCommentConverter

/** The comment list's refresh after a new entry reset it (kind 3): a list that held comments shows none, then loads again. */
@Suppress("UNUSED_PARAMETER")
class RefreshRunnable(private val view: LiveCommentListView, private val hadItems: Boolean, kind: Int) : Runnable {
    override fun run() {
        if (hadItems) {
            view.adapter.items.clear()
            view.adapter.notifyDataSetChanged()
        }
        view.loadComments(100)
    }
}

/**
 * The viewer's side of the gift box (its queue's pending count and its level-ups) and of the audio router: the box
 * takes its queued levels on its own ticks (as the broadcast screen's LiveBroadcastEventListener), and a level-up
 * shows on the box again.
 */
class ActivityCallback(@JvmField val activity: BaseLiveActivity) : QueueListener, LevelUpListener {
    @JvmField var pendingCount = 0

    override fun onPendingCountChanged(count: Int) {
        pendingCount = count
    }

    override fun onLevelUp(item: ExplosionItem) {
        activity.binding.giftView.post { activity.binding.giftView.updateExplosionSize() }
    }
}

/** The viewer's audio router (kind 28): tells [callback] where the live's sound goes. */
@Suppress("UNUSED_PARAMETER")
class CompositeHelper(kind: Int) {
    @JvmField var callback: ActivityCallback? = null
}

/** The L1 gifts' layer's physics listener: each frame draws the layer again (as LiveActivity's physics view). */
class TargetCallbackDispatcher(@JvmField val activity: BaseLiveActivity) : PhysicsController.PhysicsListener {
    override fun onGiftRemoved(gift: GiftSprite) = activity.binding.physicsView.postInvalidate()
    override fun onGiftBounced(gift: GiftSprite) = activity.binding.giftView.postInvalidate()
    override fun onFrameEnd() = activity.binding.physicsView.postInvalidate()
}

/** The gift animations' layer's physics listener (kind 4): each frame draws the second layer again. */
@Suppress("UNUSED_PARAMETER")
class MultiTypeDelegate(@JvmField val activity: BaseLiveActivity, kind: Int) : PhysicsController.PhysicsListener {
    override fun onGiftRemoved(gift: GiftSprite) = activity.binding.secondPhysicsView.postInvalidate()
    override fun onGiftBounced(gift: GiftSprite) = activity.binding.giftView.postInvalidate()
    override fun onFrameEnd() = activity.binding.secondPhysicsView.postInvalidate()
}

/** The gift box's explosion listener (kind 10): a new box is drawn again; the explosion's size sizes the second gift layer. */
@Suppress("UNUSED_PARAMETER")
class TaggedHolder3(@JvmField val activity: BaseLiveActivity, kind: Int) : ExplosionListener {
    override fun onBoxChanged() = activity.binding.giftView.postInvalidate()

    override fun onExplosionSizeChanged(width: Float, height: Float) {
        val view = activity.binding.secondPhysicsView
        view.post {
            view.layoutParams = view.layoutParams.apply {
                this.width = width.toInt()
                this.height = height.toInt()
            }
        }
    }
}

/**
 * The step 5 s after an entry (kind 11 of the first commit's TaskRunnable2): unless the viewer is gone, the live's
 * notice goes to the comments (a fan club limited or paid live's, else the open live's).
 */
@Suppress("UNUSED_PARAMETER")
class TaskRunnable2(@JvmField val activity: BaseLiveActivity, @JvmField val meta: tv.quasalia.service.data.LiveMetaInfo, kind: Int) : Runnable {
    override fun run() {
        if (activity.isDestroyed) return
        val message = if (activity.metaInfo.fanclubLimited || meta.paidStreaming) tv.quasalia.android.R.string.live_limited_message else tv.quasalia.android.R.string.live_open_message
        activity.binding.commentListView.addSystemMessage(activity.getString(message))
        activity.pendingRunnable = null
    }
}

/** One of the player's flags (LivePlayerController.PROPERTIES), set as the live entry picks the player. */
class PlayerFlag(initial: Boolean) : ObservableProperty<Boolean>(initial) {
    fun set(thisRef: Any?, property: KProperty<*>, value: Boolean) = setValue(thisRef, property, value)

    fun get(thisRef: Any?, property: KProperty<*>): Boolean = getValue(thisRef, property)
}

/** The server clock's sync after an entry (kind 4, on IO): the NTP sync, when the last one is old enough. */
@Suppress("UNUSED_PARAMETER")
class ServerSyncCoroutine(arity: Int, continuation: kotlin.coroutines.Continuation<*>?, kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        tv.quasalia.util.ServerClock.syncNtpTime()
    }
}

/** The streamer's header in the viewer: the streamer's id ([setHostUserId]) as its tag. */
class LiveHostInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField var hostUserId = -1L

    fun setHostUserId(id: Long) {
        hostUserId = id
        tag = id
    }
}

/** The viewer's ad area: [clear] removes the ad shown. */
class LiveAdView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun clear() = removeAllViews()
}

/** The viewer's comment editor area as the live entry reaches it: the gift comments' queue and the viewer's name. */
class LiveCommentEditorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    @JvmField var giftQueue: GiftCommentQueue? = null
    @JvmField var myName: String? = null

    fun setMyName(name: String?) {
        myName = name
    }
}

/** The mission's progress as the coordinator knows it (the entry's current mission). */
class MissionProgressSource {
    @Volatile
    var mission: tv.quasalia.service.data.mission.UserCurrentMission? = null

    fun current(): tv.quasalia.service.data.mission.UserCurrentMission? = mission
}

/** Closes every dialog the viewer shows (a new entry starts with none). */
fun dismissAllDialogs(activity: androidx.fragment.app.FragmentActivity) {
    for (fragment in activity.supportFragmentManager.fragments) {
        if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
    }
}

/**
 * The live entry's answer (GET /v5/live/<user id>) as the entry step reads it (as ResultCallback9's LiveEnterSuccess
 * parses it): the live and its streamer (the relation's follow flags over the live's), the viewer's guest info, the
 * earlier comments, super comments and stamps, the fan club, the viewer's superfan and VIP ranks, the item sets, the
 * ad bonus, the viewer's current mission, the server's time and the browsing state.
 */
fun parseLiveEnter(json: org.json.JSONObject): tv.quasalia.service.data.LiveEnter {
    val liveObj = json.optJSONObject("live")
    val liveInfo = liveObj?.let {
        val user = User(it).apply {
            json.optJSONObject("relation")?.let { relation ->
                isFollow = tv.quasalia.util.optBooleanInt(relation, "is_follow")
                isFan = tv.quasalia.util.optBooleanInt(relation, "is_fan")
                isFanclub = tv.quasalia.util.optBooleanInt(relation, "is_fanclub")
            }
        }
        tv.quasalia.service.data.LiveEnter.LiveInfo(tv.quasalia.service.data.LiveMetaInfo(it), user)
    }
    // A guest info that does not parse is dropped, as a missing one.
    val guestInfo = runCatching {
        json.optJSONObject("user")?.let {
            com.squareup.moshi.Moshi.Builder().addLast(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
                .adapter(tv.quasalia.service.data.LiveEnter.GuestUserInfo::class.java).fromJson(it.toString())
        }
    }.getOrNull()
    fun objects(key: String): List<org.json.JSONObject> {
        val array = if (liveInfo == null) null else json.optJSONArray(key)
        return List(array?.length() ?: 0) { array!!.getJSONObject(it) }
    }
    val rankOrdinal = json.optInt("superfan_rank", tv.quasalia.service.data.fanrank.SuperfanRank.NONE.ordinal)
    return tv.quasalia.service.data.LiveEnter(
        liveInfo, guestInfo,
        LiveComment.convertToLiveDisplayComments(json.optJSONArray("comments")),
        objects("super_comments"), objects("stamps"),
        json.optJSONObject("fanclub")?.let { tv.quasalia.service.data.fanclub.createDefaultFanclub(it) },
        tv.quasalia.service.data.fanrank.SuperfanRank.entries.getOrElse(rankOrdinal) { tv.quasalia.service.data.fanrank.SuperfanRank.NONE },
        tv.quasalia.service.data.ItemSet.getListFromJson(json),
        json.optJSONObject("adbonus")?.let(AdBonusParser::parseAdBonus),
        json.optJSONObject("user_current_mission")?.let {
            val factory = com.squareup.moshi.Moshi.Builder()
            AppUtils.buildRequest(factory, factory, tv.quasalia.service.data.mission.UserCurrentMission::class.java).fromJson(it.toString())
        },
        json.optLong("timestamp", tv.quasalia.util.ServerClock.cLastServerTime),
        json.optString("browsing_shortened_url_token"),
        json.optDouble("browsing_synced_playback_time", -1.0),
        json.optJSONObject("vip_rank")?.let { tv.quasalia.service.data.VipRank.fromJson(it) } ?: tv.quasalia.service.data.VipRank.DEFAULT,
    )
}

/**
 * The live entry's success step on the viewer (LiveEnterSuccessHandler): the entered live's answer [enter] applied to
 * [activity], once per entered live; the viewer before the answer is the signed-in one (or a guest).
 */
fun runLiveEnter(activity: BaseLiveActivity, scope: kotlinx.coroutines.CoroutineScope, enter: tv.quasalia.service.data.LiveEnter) {
    activity.prepareEntrySocket()
    val viewer = activity.currentUser ?: User(org.json.JSONObject())
    LiveEnterSuccessHandler(EnterResult(enter), activity.getCoordinator(), false, LiveContext(activity, viewer), null).invoke(scope, null)
    // An IVS live's stream waits for the IVS player service (the entry keeps it as pending): the service is bound now.
    val pending = activity.streamUri
    if (activity.streamRequested && activity.playerService == null && pending != null) BaseLiveActivity.playStream(activity, pending)
}
