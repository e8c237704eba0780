/*
 * Handles callbacks from the live home screen for its host fragment, picking the behaviour from
 * the kind set at construction. Kind 0 logs the pending live entry and passes the live id to the
 * banner data. Kind 1 launches a popup-banner fetch for that id in the popup view model's scope.
 * Kind 2 logs and announces a selected live card. Kind 3 selects a list kind by name. Any other
 * kind reacts to a visibility flag by resetting the list and reloading lives for the current user.
 */
package unnamed;

import kotlin.Unit;
import tv.quasalia.service.data.HomeLiveResponse;
import tv.quasalia.service.log.ContentCardClickLog;
import tv.quasalia.service.log.EventContext;
import tv.quasalia.service.log.LiveLoggingHelper;
import tv.quasalia.service.log.SelectHomeLivesLog;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveEntryAction implements Function1 {
    public final HostFragment owner;

    public final int kind;

    public LiveEntryAction(HostFragment hostFragment, int i) {
        this.kind = i;
        this.owner = hostFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean enabled = null;
        HostFragment hostFragment = this.owner;
        switch (this.kind) {
            case 0: {
                EnterLiveArgs enterLiveArgs = (EnterLiveArgs) obj;
                int requestCode = HostFragment.requestCode;
                // Entries from history get the history event context. All others get the plain
                // home-live context.
                LiveLoggingHelper.notifyWillEnterLive__nGQhKs(enterLiveArgs.fromHistory
                        ? EventContext.Companion.getHomeLiveHistory_IZJiUzw()
                        : EventContext.Companion.getHomeLive_IZJiUzw());
                hostFragment.getPopupNoticeViewModel().bannerLiveData.beat(enterLiveArgs.liveId);
                return Unit.INSTANCE;
            }
            case 1: {
                EnterLiveArgs enterLiveArgs2 = (EnterLiveArgs) obj;
                int requestCode = HostFragment.requestCode;
                PopupNoticeViewModel popupNoticeViewModel = hostFragment.getPopupNoticeViewModel();
                long liveId = enterLiveArgs2.liveId;
                CoroutineLauncher.launch(ViewModelScopes.scopeOf(popupNoticeViewModel), null, null,
                        new FetchPopupBannerTask(popupNoticeViewModel, liveId, null), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                HomeLiveResponse.KindLive kindLive = (HomeLiveResponse.KindLive) obj;
                int requestCode = HostFragment.requestCode;
                LiveLoggingHelper.notifyWillEnterLive__nGQhKs(EventContext.constructor_impl(kindLive.getKind()));
                // The logged position is the index plus one, so a card at index 0 is logged as 1.
                AnalyticsLogger.log(new SelectHomeLivesLog(kindLive.getLive().user.id, kindLive.getLive().getSessionId(), kindLive.getKind(),
                        kindLive.getIndex() + 1));
                // The click log sends the session id and user id as strings with content type
                // STREAM, leaving the three middle fields null.
                AnalyticsLogger.log(new ContentCardClickLog(String.valueOf(kindLive.getLive().getSessionId()), "STREAM",
                        String.valueOf(kindLive.getLive().user.id), null, null, null, kindLive.getKind()));
                hostFragment.getPopupNoticeViewModel().alertLiveData.beat(kindLive);
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) obj;
                int requestCode = HostFragment.requestCode;
                LiveListViewModel liveListViewModel = hostFragment.getLiveListViewModel();
                liveListViewModel.selectKind(str);
                return Unit.INSTANCE;
            }
            default: {
                Boolean visible = (Boolean) obj;
                int requestCode = HostFragment.requestCode;
                // Unboxing throws on a null flag. false does nothing and still returns Unit.
                if (visible) {
                    AuthTokenStore fromContext = AuthTokenStore.Companion.fromContext(hostFragment.getContext());
                    Long time;
                    if (fromContext != null) {
                        // time holds the logged-in user id, or null when no token store exists for
                        // the context.
                        time = fromContext.userId;
                    } else {
                        time = null;
                    }
                    // The list kind is reset to lives before the bonus state is compared.
                    hostFragment.getLiveListViewModel().selectKind("lives");
                    LiveListViewModel liveListViewModel2 = hostFragment.getLiveListViewModel();
                    // Only a LoadedState value counts. Any other value leaves enabled as null.
                    Object value = hostFragment.getPopupNoticeViewModel().streamingSource.getVliveMode().getValue();
                    LoadedState candidateKey;
                    if (value instanceof LoadedState) {
                        candidateKey = (LoadedState) value;
                    } else {
                        candidateKey = null;
                    }
                    if (candidateKey != null) {
                        // Only use the stored state when it belongs to the current user
                        if (time == null || candidateKey.userId != time.longValue()) {
                            candidateKey = null;
                        }
                        if (candidateKey != null) {
                            enabled = candidateKey.enabled;
                        }
                    }
                    MutableStateFlow bonusReceived = liveListViewModel2.bonusReceived;
                    // bonusReceived is written only when the value changes, and only then is a
                    // random live picked. A change from null to true picks once, while true
                    // followed by true does not pick again.
                    if (!ValueChecks.areEqual(bonusReceived.getValue(), enabled)) {
                        bonusReceived.setValue(enabled);
                        liveListViewModel2.pickRandomLive();
                    }
                    // The reload and the cleared bonus flag happen on every visible event,
                    // whatever the comparison found.
                    hostFragment.reloadLives();
                    hostFragment.getLiveListViewModel().bonusFlagField.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
