/*
 * One holder stands behind several unrelated callbacks, and each method casts the single target
 * field to a different type. accept expects a partial-cache player, measureProgress a rewarded-ads
 * progress repository, onAdEvent an ad session controller, onFailure a pending operation, and zza
 * a value for the scanner option. Only methods that match the target's real type can run; the
 * others throw on the cast. measureProgress loads a user's stored progress, records a new day for
 * each satisfied item type, reports an Adjust event for it and saves the list back.
 */
package unnamed

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureItemType
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsMeasureProgress
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsRewardConditionType
import tv.quasalia.service.data.adjust.rewardedads.AdjustRewardedAdsTargetUserInfo
import tv.quasalia.service.data.adjust.rewardedads.BroadcastingDurationCountItem
import tv.quasalia.service.data.adjust.rewardedads.LiveOwnCommentCountItem
import tv.quasalia.service.data.adjust.rewardedads.LiveViewingDurationCountItem
import tv.quasalia.util.ServerClock
import tv.quasalia.util.safeToInt

class ProgressCallbackHolder(var target: Any?) : PlaybackCallback, AdTrackingCallback, IndexedSource, AsyncCallback<Any?>,
    EventCallback, ViewabilityListener, ValueCallback, zzwo {

    /**
     * Target starts null here, so every method except onSuccess fails its cast until target is
     * set.
     */
    constructor() : this(null)

    override fun accept(o: Any?) {
        val position = o as PlaybackPosition
        val player = target as PartialCacheMoviePlayer
        try {
            position.positionMs = 0L
            player.handler.removeCallbacksAndMessages(null)
            player.state = 1
            player.cacheLoader.release()
            when (CommonUtils.ordinalOf(player.source.type)) {
                //  These source types end up in the release-failure path below
                2, 3, 4, 5, 6, 7 -> throw NullPointerException()
                else -> {
                    // The dispatcher task is posted only when a handler exists. Both buffers then
                    // get their queues cleared and their end-of-stream flags reset, so the next
                    // prepare starts from empty.
                    val dispatcher = player.dispatcher
                    if (dispatcher.handler != null) {
                        dispatcher.post(DispatcherTask(dispatcher, 12))
                    }
                    val videoBuffer = player.videoBuffer
                    videoBuffer.inputQueue.clear()
                    videoBuffer.outputQueue.clear()
                    videoBuffer.endOfStream = false
                    val audioBuffer = player.audioBuffer
                    audioBuffer.inputQueue.clear()
                    audioBuffer.outputQueue.clear()
                    audioBuffer.endOfStream = false
                }
            }
        } catch (e: Throwable) {
            player.onError(PlayerException(PlayerErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_RELEASE_FAILED, null, e, null))
        }
        // prepare runs after both the normal release and the failure path, so the error is
        // reported and the player is still prepared again.
        player.prepare()
    }

    //  달성 조건 측정
    @Suppress("UNCHECKED_CAST")
    suspend fun measureProgress(condition: RewardedAdsCondition, targetUserInfo: AdjustRewardedAdsTargetUserInfo, liveOwnComments: List<LiveOwnCommentCountItem>, liveViewingDuration: LiveViewingDurationCountItem?, sendCoin: List<*>, broadcastingDuration: BroadcastingDurationCountItem?) {
        val repository = target as RewardedAdsProgressRepository
        val dispatcher = repository.dispatcher
        val loadUserId = targetUserInfo.userId
        val loadType: AdjustRewardedAdsRewardConditionType = condition.conditionType()
        val progress = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineSupport.withContext(dispatcher, LoadMeasureProgressTask(repository, loadUserId, loadType, null), continuation)
        }
        //  새로 추가된 날짜를 체크한다
        val userCreateSec = targetUserInfo.startMeasuringTimeSec
        // This counts whole days since measuring started. For example, a start of 1000 and a
        // current time of 1000 + 2*86400 + 5 gives day 2. Only comments created on that same day
        // are kept below.
        val today = ((ServerClock.getCurrentTime() - userCreateSec) / 86400L).safeToInt()
        val measureData = AdjustRewardedAdsMeasuredData(
                liveOwnComments = liveOwnComments.filter { ((it.createSec - userCreateSec) / 86400L).safeToInt() == today },
                liveViewingDuration = liveViewingDuration,
                sendCoin = sendCoin,
                broadcastingDuration = broadcastingDuration,
        )
        // The loaded value is treated as the stored progress list and copied, so entries can be
        // added, replaced and saved.
        val current = (progress as Collection<AdjustRewardedAdsMeasureProgress>).toMutableList()
        for (currentItemType in AdjustRewardedAdsMeasureItemType.entries) {
            // Every item type gets an entry even when its condition fails, so the saved list
            // covers all item types.
            val currentAchievement = current.firstOrNull { it.measureItemType == currentItemType } ?: let {
                val new = AdjustRewardedAdsMeasureProgress(currentItemType, emptyList())
                current.add(new)
                new
            }
            if (!condition.isMeasureSatisfied(currentItemType, measureData, targetUserInfo.userId)) {
                continue
            }
            //  가입한 이후 측정한날 기준으로 유효한 날짜를 산출한다.
            val enableAchieveDay = when (currentItemType) {
                AdjustRewardedAdsMeasureItemType.LiveOwnComment -> {
                    ((ServerClock.getCurrentTime() - userCreateSec) / 86400L).safeToInt()
                }
                AdjustRewardedAdsMeasureItemType.SendCoinTotal -> {
                    0
                }
                AdjustRewardedAdsMeasureItemType.LiveViewingDuration -> {
                    measureData.liveViewingDuration?.let {
                        ((it.createSec - userCreateSec) / 86400L).safeToInt()
                    } ?: 0
                }
                AdjustRewardedAdsMeasureItemType.BroadcastingDuration -> {
                    measureData.broadcastingDuration?.createSec?.let {
                        ((it - userCreateSec) / 86400L).safeToInt()
                    } ?: 0
                }
            }
            if (enableAchieveDay in currentAchievement.achievedDays) {
                //  중복달성
                continue
            }
            // The entry is replaced rather than changed in place, which moves it to the end of the
            // list.
            current.remove(currentAchievement)
            current.add(currentAchievement.copy(achievedDays = currentAchievement.achievedDays + enableAchieveDay))
            // The event is sent only for a newly recorded day, and only if the condition maps this
            // type to a campaign. The user id is attached as a callback parameter.
            condition.measureEvents()[currentItemType]?.let {
                val event = AdjustEvent(it.campaignId)
                event.addCallbackParameter("user_id", targetUserInfo.userId.toString())
                Adjust.trackEvent(event)
            }
        }
        val saveUserId = targetUserInfo.userId
        val saveType: AdjustRewardedAdsRewardConditionType = condition.conditionType()
        // The whole list, including entries added empty above, is saved under the same user and
        // condition type it was loaded with.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            CoroutineSupport.withContext(dispatcher, SaveMeasureProgressTask(repository, saveUserId, saveType, current, null), continuation)
        }
    }
    
    override fun onAdEvent(timeMs: Long, event: AdTimelineEvent) {
        // The timeline entry is logged with the ad's media and id before the viewable impression
        // is dispatched.
        val holder = target as AdSessionController
        holder.tracker.log(
                14,
                timeMs,
                holder.adMedia,
                holder.tracker.session.request.adInfo.id,
                null,
        )
        holder.tracker.dispatchEvent(AdEventType.VIEWABLE_IMPRESSION)
    }
    
    override fun get(i: Int): IndexedItem {
        // The index is ignored; the target is the only item.
        return target as SingleItem
    }
    
    override fun onFailure(e: Throwable) {
        val holder = target as PendingOperation
        // The listener list is set to null under the lock, so a later call finds it empty and
        // cancels nothing twice.
        synchronized(holder.lock) {
            val listeners = holder.listeners
            if (listeners != null) {
                for (listener in listeners) {
                    listener.cancel()
                }
                holder.listeners = null
            }
        }
        holder.completer.cancel()
        val queue = holder.queue
        // Only operations queued before this one are cancelled. The walk stops at the holder, and
        // later entries are left running.
        for (other in queue.snapshot()) {
            if (other === holder) break
            synchronized(other.lock) {
                val listeners = other.listeners
                if (listeners != null) {
                    for (listener in listeners) {
                        listener.cancel()
                    }
                    other.listeners = null
                }
            }
            other.completer.cancel()
        }
        synchronized(queue.lock) {
            queue.pending.remove(holder)
        }
    }

    override fun onSuccess(o: Any?) {
    }

    override fun zza(): zzwe {
        val data = zzrd()
        // The type is thick when the scanner model is bundled and thin otherwise. The target then
        // goes into the option set on the data before the data is wrapped and returned.
        data.zze(
            if (ScannerModelInfo.isBundledModel()) {
                zzra.TYPE_THICK
            } else {
                zzra.TYPE_THIN
            }
        )
        val option = zzrs()
        option.zzb(target as zzrb)
        data.zzh(option.zzc())
        return zzws.zzf(data)
    }
}
