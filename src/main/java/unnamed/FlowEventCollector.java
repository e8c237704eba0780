/*
 * Handles values from a flow for a NotificationFragment. Kind 0 treats each value as a
 * NotificationEvent and routes it. It can open the footprints or user screen, open a URL through
 * the app's URL handler with a web screen as fallback, start a live-opening coroutine in the view
 * model, or start a coroutine in the view lifecycle's scope. Any other kind treats values as
 * Booleans and, on true, refreshes the notification list.
 */
package unnamed;

import androidx.paging.PagingSource;

import kotlinx.coroutines.flow.FlowCollector;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.UserActivity;
import tv.quasalia.android.WebActivity;
import tv.quasalia.android.footprint.FootprintActivity;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DefaultUrlRoutingQuasaliaUrlHandler;
import kotlin.Unit;

public final class FlowEventCollector implements FlowCollector {
    /**
     * selects how emitted values are handled
     */
    public final int kind;
    public final NotificationFragment owner;

    public FlowEventCollector(NotificationFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object emit(Object event, Continuation continuation) {
        switch (kind) {
            case 0 -> {
                final NotificationEvent notificationEvent = (NotificationEvent) event;
                final Duration refreshInterval = NotificationFragment.REFRESH_INTERVAL;
                if (notificationEvent instanceof OpenFootprints) {
                    // With no context, such as when the fragment is detached, the event is
                    // dropped.
                    final Context context = owner.getContext();
                    if (context != null) {
                        final int defaultIndex = FootprintActivity.DEFAULT_INDEX;
                        owner.startActivity(new Intent(context, FootprintActivity.class));
                    }
                } else if (notificationEvent instanceof OpenUser) {
                    final Context context = owner.getContext();
                    if (context != null) {
                        final UserActivityLauncher launcher = UserActivity.Companion;
                        final long userId = ((OpenUser) notificationEvent).userId;
                        owner.startActivity(UserActivityLauncher.createIntent(context, userId));
                    }
                } else if (notificationEvent instanceof OpenUrl) {
                    final String url = ((OpenUrl) notificationEvent).url;
                    // URLs are opened only while the fragment is alive and its activity is active.
                    if (ActivityUtilsKt.isAlive(owner)) {
                        final FragmentActivity activity = owner.getActivity();
                        if (activity != null && ActivityUtilsKt.isActive(activity)) {
                            final FragmentActivity hostActivity = owner.getActivity();
                            // A web screen is started only when the URL handler reports that it
                            // did not handle the parsed URI.
                            if (!new DefaultUrlRoutingQuasaliaUrlHandler(hostActivity).handleUrl(Uri.parse(url))) {
                                hostActivity.startActivity(IntentFactory.createIntent(WebActivity.Companion, hostActivity, url, 28));
                            }
                        }
                    }
                } else if (notificationEvent instanceof OpenLive) {
                    final NotificationViewModel mainViewModel = owner.getMainViewModel();

                    final OpenLive event1 = (OpenLive) notificationEvent;
                    final long streamerId = event1.streamerId;
                    final Long liveId = event1.liveId;
                    // The live id may be null; it is passed as is, with the streamer id, to the
                    // view model coroutine.
                    CoroutineUtils.startCoroutineWithDefaults(RectFactory.getOrCreateViewModelScope(mainViewModel), null, null, new ViewModelCoroutine(mainViewModel, streamerId, liveId, null, 11), 3);
                } else if (notificationEvent instanceof ViewLifecycleEvent) {
                    final androidx.lifecycle.LifecycleOwner viewLifecycleOwner = owner.getViewLifecycleOwner();
                    // The coroutine is started in the scope obtained for the fragment's view
                    // lifecycle owner, not the fragment's own lifecycle.
                    CoroutineUtils.startCoroutineWithDefaults(LifecycleScopes.scopeOf(viewLifecycleOwner), null, null, new NotificationCoroutine(owner, null), 3);
                } else {
                    // An event type with no matching branch is reported and null is returned
                    // instead of Unit.
                    Logger4.failNoBranch();
                    return null;
                }
                return Unit.INSTANCE;
            }
            default -> {
                // A false value is ignored.
                if (((Boolean) event).booleanValue() == true) {
                    final Duration refreshInterval = NotificationFragment.REFRESH_INTERVAL;
                    NotificationViewModel mainViewModel = owner.getMainViewModel();
                    PagingSource invalidatingPagingSource = mainViewModel.pagingSource;
                    // An existing paging source is invalidated so paging loads again. Only when
                    // none exists yet is the view model reloaded.
                    if (invalidatingPagingSource != null) {
                        invalidatingPagingSource.invalidate();
                    } else {
                        mainViewModel.reload();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
