/*
 * Implements LiveCommentListener by routing each callback to the held LiveActivity: billing
 * callbacks go through its billing view model, selection changes update the liveapp view model,
 * refresh fires the stream view model's reload trigger, swipes may toggle the sidebar, and comment
 * taps open a profile dialog, follow the host or react to a fanclub tap. Text input and gift
 * callbacks do nothing. onCommentProfile and onFollowPrompt stop early when the activity has no
 * host.
 */
package unnamed;

import tv.quasalia.service.data.LiveComment;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.fanclub.Fanclub;
import tv.quasalia.service.log.FollowUserLiveLog;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.android.LiveActivity;

/**
 * Forwards live comment and gesture events to the live activity.
 */
public final class LiveCommentHandler implements LiveCommentListener {
    public final LiveActivity liveActivity;
    public LiveCommentHandler(LiveActivity liveActivity) {
        this.liveActivity = liveActivity;
    }


    @Override public final void onBillingOpen() {
        // The dialog is shown on the activity held by the billing view model, with that activity's
        // viewer.
        final LiveActivity activity = this.liveActivity.billing.activity;
        final User viewer = activity.viewer;
        DialogUtils.show(activity, BillingDialogFactory.newBillingDialog(viewer), "BillingDialog");
    }

    @Override public final void onBillingCancel() {
        final BillingPurchaseViewModel billing = this.liveActivity.billing;
        billing.cancel();
    }


    @Override public final void onSelectionChanged(final int id) {
        final LiveActivity liveActivity = this.liveActivity;
        FlowState onSelectionChangedEvent = liveActivity.getLiveappViewModel().selection;
        onSelectionChangedEvent.update(null, id);
    }
    @Override
    public final void onSwipeFling(
            final float start,
            final float end,
            final float velocity
    ){
        final LiveActivity liveActivity = this.liveActivity;
        // Counts as a forward swipe when the end is over 300 past the start and the speed exceeds
        // 200 either way; for example start 100, end 450 and velocity -250 qualifies.
        boolean isLeft = ((end - start) > 300F) && (Math.abs(velocity)> 200F);
        // swipe back while the sidebar is open
        boolean doClose = ((start - end) > 300F)
                && (Math.abs(velocity)> 200F)
                && (liveActivity.binding.sidebarLayout.isOpen && !liveActivity.overlayController.isShowing());

        // && binds tighter than ||, so this reads as (forward swipe with the sidebar closed and no
        // overlay) or doClose: one direction opens the sidebar, the other closes it, and neither
        // acts while the overlay shows.
        if(isLeft && (!liveActivity.binding.sidebarLayout.isOpen && !liveActivity.overlayController.isShowing()) || doClose)
            LiveActivity.toggleSidebar(liveActivity);
    }

    @Override
    public final void onTextInput(final String text) {
    }


    @Override
    public final void onGiftReceived(final long channel) {
    }


    @Override
    public final void onCommentProfile(final LiveComment comment) {
        final LiveActivity liveActivity = this.liveActivity;
        final long userId = comment.userId;
        final User viewer = liveActivity.viewer;
        final long viewerId = viewer.id;
        // no report option for the viewer's own comments
        final ViewerRole viewerRole = userId == viewerId ? ViewerRole.Normal : ViewerRole.WithReport;
        final User host = liveActivity.host;
        // The viewer role is worked out first, but without a host no dialog is shown.
        if (host == null) return;

        final long hostId = host.id;
        // the viewer is the host and the comment is not the host's own
        final boolean isOwner = hostId != userId && viewerId == hostId;
        final boolean isManager = viewer.isManager;
        // Example: viewer 5 and host 5; a comment by user 9 gives WithReport, owner true and
        // reportable true, while the host's own comment gives Normal, owner false and reportable
        // false.
        final boolean reportable = userId != viewerId;
        final ProfileRole profileRole = ProfileRole.ONLY_RANK;
        DialogUtils.show(liveActivity,
                LiveProfileDialogFactory.newLiveProfile(hostId, userId, viewerRole, Boolean.FALSE, comment,
                        isOwner, isManager, false, profileRole, reportable, true),
                "LiveProfileDialog");
    }

    @Override
    public final void onRefresh() {
        this.liveActivity.getStreamViewModel().reloadTrigger.fire();
    }



    @Override
    public final void onCommentAction(final LiveComment comment) {
        this.liveActivity.billing.handleCommentAction();
    }


    @Override
    public final void onBackPressed() {
        // Back only closes a showing overlay; otherwise nothing happens here.
        if (this.liveActivity.overlayController.isShowing()) {
            this.liveActivity.overlayController.hide();
        }
    }


    @Override
    public final void onFollowPrompt(final LiveComment comment) {
        final LiveActivity liveActivity = this.liveActivity;
        final User host = liveActivity.host;
        if(host == null) return;
        final boolean followed = host.isFollow;
        if(!followed){
            // The pending flow is set before the follow call, and only when the host is not yet
            // followed.
            FollowUserLiveLog.Companion.setFlowPending(FollowUserLiveLog.Flow.RecommendMessage);
            FollowActions.follow(liveActivity, liveActivity.host, true, "STREAM");
        }
    }

    @Override
    public final void onFanclubClick(final LiveComment comment) {
        final LiveActivity liveActivity = this.liveActivity;
        // A host already marked as fanclub gets an error toast; otherwise the fanclub room is
        // observed only when a stored token exists, its user is not the host and a fanclub is
        // loaded.
        if(liveActivity.host.isFanclub) {
            ViewUtilsKt.showErrorToast(liveActivity, 2131952231);
        } else {
            final AuthTokenStore token = AuthTokenStore.from(liveActivity);
            if(token != null && liveActivity.host.id != token.userId) {
                final Fanclub fanclub = liveActivity.fanclub;
                if(fanclub != null) {
                    liveActivity.observeRoomInfo(fanclub.getId(), false);
                }
            }
        }
    }

}
