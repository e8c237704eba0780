/*
 * Relays events from the mirroring broadcaster's live socket into MirroringBroadcastService state.
 * Connect and finish toggle broadcastingFlow, most updates are posted to the service's LiveData
 * fields, and comment removals go through commentDispatcher. Received comments are queued and also
 * shown as a notification while the app is not in the foreground. L1 gifts are merged per user
 * into the gift aggregator's map, and a coroutine is launched to handle them when none is running.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import tv.quasalia.media.broadcast.MirroringBroadcaster;
import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.LiveRoomInfo;
import tv.quasalia.service.data.LiveViewerInfo;
import tv.quasalia.service.data.User;
import tv.quasalia.util.KotlinCommonUtilsKt;
import kotlinx.coroutines.Job;

public final class MirroringCallbackAdapter implements MirroringBroadcaster.LiveWebSocketCallback {
    public final MirroringBroadcastService service;

    public MirroringCallbackAdapter(MirroringBroadcastService service) {
        this.service = service;
    }

    @Override
    public final void onConnect() {
        service.broadcastingFlow.setValue(Boolean.TRUE);
    }

    @Override
    public final void onFinish() {
        service.broadcastingFlow.setValue(Boolean.FALSE);
    }

    @Override
    public final void onGiftBoxLevelUpdate(List update) {
        service.statusLiveData.postValue(update);
    }

    @Override
    public final void onReceiveComment(LiveComment comment) {
        service.enqueueComment(comment);
        // The comment is queued before this check, so it reaches the service in every lifecycle
        // state; only the notification depends on the state.
        boolean inForeground = service.stateHolder.state.getValue() == AppLifecycleState.FOREGROUND;
        if (inForeground) {
            return;
        }

        String body;
        // Follow and fan club events use fixed string resources, and the superfan rank event fills
        // a two-argument template with the user name and rank number. Every other type shows the
        // comment body as is.
        switch (comment.type) {
            case FOLLOW:
                body = service.getString(2131952428);
                break;
            case FANCLUB_SUBSCRIBED:
                body = service.getString(2131952442);
                break;
            case GET_SUPERFAN_RANK: {
                String formatted = service.getString(2131952534);
                // Arrays.copyOf with the same length only copies the two-element array, which
                // String.format then takes as its varargs.
                body = String.format(formatted,
                        Arrays.copyOf(new Object[]{comment.userName, comment.superfanRank.getRankNumber()}, 2));
                break;
            }
            default:
                body = comment.body;
                break;
        }

        service.showNotification(comment.userName, body, null);
    }

    @Override
    public final void onReceiveL1Gift(L1Gift gift) {
        service.errorLiveData.postValue(gift);
        GiftAggregator aggregator = service.getScopeHolder();
        LinkedHashMap giftsByUser = aggregator.giftsByUser;
        User user = gift.getUser();
        // A gift with no user skips the merge, but it has already been posted above and can still
        // trigger a launch below.
        if (user != null) {
            AggregatedGift entry = (AggregatedGift) giftsByUser.get(user.id);
            if (entry != null) {
                // Counts accumulate per user id; for example an entry holding 3 plus a gift of 2
                // becomes 5.
                entry.count = gift.getCount() + entry.count;
            } else {
                entry = new AggregatedGift(user.name, gift);
            }
            // Putting an existing key again keeps its place in the LinkedHashMap, so users stay in
            // the order of their first gift.
            giftsByUser.put(user.id, entry);
        }
        // Launch a job unless one is still active or no gifts are collected.
        Job job = aggregator.job;
        if (job != null && job.isActive() || giftsByUser.isEmpty()) {
            return;
        }
        // The job is stored on the aggregator, so the check above skips further launches while
        // this one is active.
        aggregator.job = CoroutineBuilders.launch(ScopeFactory.createScope(DispatcherHolder.dispatcher), null, null,
                new SuspendSwitchLambda(aggregator, null, 24), 3);
    }

    @Override
    public final void onRemoveComment(String commentId) {
        service.commentDispatcher.dispatch(new RemoveCommentEvent(commentId));
    }

    @Override
    public final void onRemoveCommentsByUser(long userId) {
        service.commentDispatcher.dispatch(new RemoveUserCommentsEvent(userId));
    }

    @Override
    public final void onUpdateItemSets(int statusCode, int quality) {
        // The status code and quality travel together as one boxed pair.
        service.stateLiveData.postValue(new kotlin.Pair(statusCode, quality));
    }

    @Override
    public final void onUpdateRoomInfo(LiveRoomInfo roomInfo) {
        service.progressLiveData.postValue(roomInfo);
        // The mission held in eventLiveData is read before the new one is posted below, so
        // onMissionUpdated gets the earlier mission and the current one.
        KotlinCommonUtilsKt.ifNotNull(
                service.eventLiveData.getValue(),
                roomInfo.getUserCurrentMission(),
                (held, current) -> { MirroringServiceNamesKt.onMissionUpdated(service, held, current); return kotlin.Unit.INSTANCE; } // MultiLambdaDispatcher kind 0
        );
        // The timer is moved to the room's elapsed value on every room info update.
        service.progressTimer.onTick(roomInfo.getElapsed());
        service.eventLiveData.postValue(roomInfo.getUserCurrentMission());
    }

    @Override
    public final void onUpdateViewerList(LiveViewerInfo viewerInfo) {
        service.pendingLiveData.postValue(viewerInfo);
    }
}
