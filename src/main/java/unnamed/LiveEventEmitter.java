/*
 * A flow collector for a live-stream activity whose emit is chosen by kind. Kind 0 adds a comment
 * to the list. Kind 1 switches the requested orientation. Kind 2 reapplies the video layout for
 * the current configuration. Kind 3 shows an error toast. Kind 4 applies a purchase result to the
 * user and starts a reload on the stream view model. Kind 5 queues a sent gift for display. Any
 * other kind passes a user id to a profile handler. Each branch casts obj to the type it expects
 * and returns the unit result without suspending.
 */
package unnamed;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.FlowCollector;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.util.Map;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.service.data.BaseGiftProtocol;
import tv.quasalia.service.data.GiftCommentProtocol;
import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.Purchase;
import tv.quasalia.service.data.SentPurchase;
import tv.quasalia.service.data.SpecialGift;
import tv.quasalia.service.data.SpecialGiftProtocol;
import tv.quasalia.service.data.User;
import tv.quasalia.util.KotlinCommonUtilsKt;
import tv.quasalia.util.PurchaseUtils;
import tv.quasalia.util.ViewUtilsKt;

public final class LiveEventEmitter implements FlowCollector {

    public final int kind;
    public final LiveActivitySub activity;

    public LiveEventEmitter(LiveActivitySub liveActivitySub, int kind) {
        this.kind = kind;
        activity = liveActivitySub;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // This view state goes to a gift comment whose priority is below the queue threshold.
        int pendingViewStat = 2;
        switch (kind) {
            case 0:
                {
                    LiveComment comment = (LiveComment) obj;
                    // The comment goes straight to the list view of the activity's binding.
                    activity.binding.commentListView.addComment(comment);
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    // A null value would throw here on unboxing.
                    boolean landscape = (Boolean) obj;
                    Activity screen = activity;
                    // 1 is portrait, which ignores the sensor and locks the screen in portrait.
                    // 13 is fullUser, which restores user-controlled rotation.
                    if (landscape) {
                        screen.setRequestedOrientation(1);
                    } else {
                        screen.setRequestedOrientation(13);
                    }
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    LiveActivitySub activity2 = activity;
                    // Reads the configuration live, so the layout follows the activity's current
                    // orientation.
                    activity2.applyVideoLayout(activity2.getResources().getConfiguration());
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    String message = (String) obj;
                    Context context = activity;
                    // A null message falls back to a string resource, so a toast is always shown.
                    if (message == null) {
                        message = context.getString(2131952217);
                    }
                    ViewUtilsKt.showErrorToast(context, message);
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    PurchaseResult result = (PurchaseResult) obj;
                    LiveActivitySub activity3 = activity;
                    Purchase purchase = result.purchase;
                    int coins = result.coins;
                    int points = result.points;
                    // The current user is replaced by a user updated with the purchase's coins and
                    // points, then a user-updated event is posted on the app bus.
                    activity3.updateCurrentUser(PurchaseUtils.updateUser(activity3, activity3.currentUser, coins, points));
                    AppEventBus.getInstance().post(new UserUpdatedEvent());
                    // The toast step needs the item map and a positive resource id.
                    // SparseIntArray.get returns 0 for a missing key, so unmapped items show
                    // nothing.
                    SparseIntArray sparseIntArray = activity3.sparseIntArray;
                    if (sparseIntArray != null) {
                        int resourceId = sparseIntArray.get(purchase.itemId);
                        if (resourceId > 0) {
                            String message = "";
                            BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromResourceId(resourceId);
                            if (protocol != null) {
                                // Super comments, stamps and special gifts each pick their own
                                // string; a special gift's string also includes its log name.
                                // Other types leave message empty, so no toast is shown.
                                switch (protocol.getType()) {
                                    case SuperComment:
                                        message = activity3.getString(2131953057);
                                        break;
                                    case Stamp:
                                        message = activity3.getString(2131953056);
                                        break;
                                    case SpecialGift:
                                        message = String.format(activity3.getString(2131953055), protocol.getLogName());
                                        break;
                                    default:
                                        break;
                                }
                                if (!TextUtils.isEmpty(message)) {
                                    ViewUtilsKt.showErrorToast(activity3, message);
                                }
                            }
                        }
                    }
                    // This step runs whether or not a toast was shown.
                    LiveRoomViewModel streamViewModel = activity3.getStreamViewModel();
                    long purchaseId = purchase.id;
                    // The reload runs in the view model's scope, so it outlives this emit and is
                    // cancelled when the view model is cleared.
                    ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(streamViewModel), null, null, new StreamLoadSuspendLambda(streamViewModel, purchaseId, null, 0), 3);
                    return UnitResult.INSTANCE;
                }
            case 5:
                {
                    SentPurchase sentPurchase = (SentPurchase) obj;
                    BaseLiveActivity activity4 = activity;
                    SparseIntArray sparseIntArray2 = activity4.sparseIntArray;
                    int resourceId;
                    if (sparseIntArray2 != null) {
                        // Here -1 marks an unknown item, unlike kind 4, which relies on the
                        // default of 0.
                        resourceId = sparseIntArray2.get(sentPurchase.itemId, -1);
                    } else {
                        resourceId = -1;
                    }
                    // Both the sender and the host must be known; otherwise the gift is dropped.
                    if (resourceId != -1 && activity4.currentUser != null && activity4.hostUser != null) {
                        BaseGiftProtocol protocol = BaseGiftProtocol.Companion.createFromResourceId(resourceId);
                        if (protocol instanceof GiftCommentProtocol) {
                            GiftCommentProtocol giftCommentProtocol = (GiftCommentProtocol) protocol;
                            User user = activity4.currentUser;
                            giftCommentProtocol.setUserData(user, sentPurchase);
                            GiftCommentQueue giftCommentQueue = activity4.giftCommentQueue;
                            if (giftCommentQueue != null) {
                                // Synchronized on the queue object, so other code locking it sees
                                // the view state and the insertion together.
                                synchronized (giftCommentQueue) {
                                    // Example: with threshold 5, priority 7 gets view state 1 and
                                    // goes to the front of viewQueue. Priority 3 gets 2 and goes
                                    // to the front of listQueue.
                                    giftCommentProtocol.setViewStat(giftCommentProtocol.getPriority() >= giftCommentQueue.threshold ? 1 : pendingViewStat);
                                    if (giftCommentProtocol.getViewStat() == 1) {
                                        giftCommentQueue.viewQueue.addFirst(giftCommentProtocol);
                                    } else {
                                        giftCommentQueue.listQueue.addFirst(giftCommentProtocol);
                                    }
                                }
                                // After insertion, both views return to their first position.
                                activity4.binding.giftBoard.setPosition(0);
                                activity4.binding.commentListView.scrollToPosition(0);
                            }
                        } else if (protocol instanceof SpecialGift) {
                            SpecialGift specialGift = (SpecialGift) protocol;
                            specialGift.setUser(activity4.currentUser);
                            specialGift.setTargetUser(activity4.hostUser);
                            specialGift.setKind(BaseGiftProtocol.ItemKind.SpecialGift);
                            GiftQueues giftQueues = activity4.specialGiftQueues;
                            if (giftQueues != null) {
                                // The same object, cast to the protocol type, is the one that goes
                                // into the queue.
                                SpecialGiftProtocol specialGiftProtocol = (SpecialGiftProtocol) protocol;
                                synchronized (giftQueues) {
                                    specialGiftProtocol.setCreated(0L);
                                    // Adds to the map queueState currently holds, then
                                    // notifyUpdate runs inside the same lock.
                                    giftQueues.addToQueue((Map) giftQueues.queueState.getValue(), specialGiftProtocol);
                                    giftQueues.notifyUpdate();
                                }
                            }
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    // Every kind outside 0–5 expects a Number holding a user id.
                    long userId = ((Number) obj).longValue();
                    LiveActivitySub liveActivitySub = activity;
                    // ifNotNull gets both users and a handler built with the clicked id and the
                    // activity.
                    KotlinCommonUtilsKt.ifNotNull(liveActivitySub.hostUser, liveActivitySub.currentUser, new LiveProfileClickHandler(userId, liveActivitySub));
                    return UnitResult.INSTANCE;
                }
        }
    }
}
