/*
 * Handles the outcome of an ad-bonus request for an AdBonusDialogFragment. Mode 0 is the success
 * path and takes a JSON body; any other mode is the failure path and takes a KtApiError. On
 * success it may record a passive follow of the stream host, then shows the bonus result with the
 * granted free coins. On failure it shows an error dialog or toast, then the result with -1 coins.
 * Both paths call finishRequest with the stream id, but only success always dismisses the dialog.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import tv.quasalia.service.KtApiError;

import androidx.fragment.app.FragmentActivity;

import tv.quasalia.service.data.User;
import tv.quasalia.service.log.CreatorFollowLog;
import tv.quasalia.service.log.FollowUserLiveLog;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DialogUtilsKt;
import tv.quasalia.util.JsonUtils;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public final class LiveAdBonusCallback implements Function1 {
    public final int mode;
    /**
     * Handed back to finishRequest on both paths.
     */
    public final long streamId;
    public final AdBonusDialogFragment fragment;

    public LiveAdBonusCallback(AdBonusDialogFragment adBonusDialogFragment, long j, int i) {
        this.mode = i;
        this.fragment = adBonusDialogFragment;
        this.streamId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = 0;
        BaseLiveActivity baseLiveActivity;
        long streamId = this.streamId;
        AdBonusDialogFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                JSONObject object = (JSONObject) obj;
                AdBonusDialogFragment.Companion companion = AdBonusDialogFragment.Companion;
                User user = null;
                if (object != null) {
                    FragmentActivity activity2;
                    // All UI work needs the fragment alive and its activity active. A null body
                    // skips straight to finishRequest and dismissal.
                    if (ActivityUtilsKt.isAlive(fragment) && (activity2 = fragment.getActivity()) != null && ActivityUtilsKt.isActive(activity2)) {
                        // is_follow defaults to 0 when missing, so only an explicit 1 can trigger
                        // the follow.
                        if (object.optInt("is_follow", 0) == 1) {
                            i = 1;
                        }
                        baseLiveActivity = ((FragmentComponent) AppContainer.viewModelProvider(fragment.requireActivity(), null).get(FragmentComponent.class)).liveActivity;
                        if (baseLiveActivity != null) {
                            user = baseLiveActivity.hostUser;
                        }
                        // The follow is recorded only when the host user is known, is not already
                        // followed and is_follow was 1. The pending flow is set before the follow
                        // log is sent, and then a RoomInfo event with the follow flag set is
                        // posted.
                        if (!(user == null || user.isFollow || i == 0)) {
                            FollowUserLiveLog.Companion.setFlowPending(FollowUserLiveLog.Flow.AdBonusDraw);
                            AnalyticsLogger.send(new CreatorFollowLog(String.valueOf(user.id), "FOLLOW", "PASSIVE_FOLLOW", null, "STREAM"));
                            EventBus.getDefault().post(new RoomInfo(user, true, ChannelType.Null));
                        }
                    }
                    if (ActivityUtilsKt.isAlive(fragment)) {
                        FragmentActivity activity3 = fragment.getActivity();
                        if (activity3 != null && ActivityUtilsKt.isActive(activity3)) {
                            FragmentActivity activity4 = fragment.getActivity();
                            // Candidates are the parent fragment, then the activity. The first
                            // that implements AdBonusHost is used, so a parent-fragment host wins
                            // over the activity.
                            Iterable listOfArgs = ComposeUiUtils2.listOfArgs(new Object[]{fragment.getParentFragment(), activity4});
                            ArrayList hosts = new ArrayList();
                            Iterator it = listOfArgs.iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                if (next instanceof AdBonusHost) {
                                    hosts.add(next);
                                }
                            }
                            AdBonusHost host = (AdBonusHost) CategoryUtils.firstOrNull(hosts);
                            // The free_coin value is shown, or 0 when it is absent, and then an
                            // AdBonusReceivedEvent is posted.
                            if (host != null) {
                                ((BaseLiveActivity) host).showAdBonusResult(fragment.getAdBonus(), object.optLong("free_coin"));
                                EventBus.getDefault().post(new AdBonusReceivedEvent());
                            }
                        }
                    }
                }
                // Runs regardless of the body or the screen state, so the request is always
                // finished and the dialog closed on success.
                fragment.finishRequest(streamId);
                DialogUtilsKt.dismissSafely(fragment);
                return unit;
            default:
                KtApiError nh2 = (KtApiError) obj;
                AdBonusDialogFragment.Companion companion2 = AdBonusDialogFragment.Companion;
                if (ActivityUtilsKt.isAlive(fragment)) {
                    FragmentActivity activity8 = fragment.getActivity();
                    if (activity8 != null && ActivityUtilsKt.isActive(activity8)) {
                        FragmentActivity hostActivity = fragment.getActivity();
                        // A null error, or a status outside 400–499, gets a generic error toast.
                        // For a 4xx status, the message parsed from the error body is shown in a
                        // "MessageDialog" together with string resource 2131952023, and the bonus
                        // dialog is dismissed. So 404 gives the dialog and 500 gives the toast.
                        if (nh2 != null) {
                            ApiError apiError2 = (ApiError) nh2.getError();
                            NullChecks.checkNotNull(apiError2, null);
                            int d2 = apiError2.statusCode();
                            if (400 <= d2 && d2 < 500) {
                                String extractErrorMessage = JsonUtils.extractErrorMessage(apiError2.statusCode(), apiError2.errorBody());
                                extractErrorMessage.getClass();
                                String string = hostActivity.getString(2131952023);
                                string.getClass();
                                DialogUtilsKt.show(DialogConstants.buildRequestStateWithDefaults("", extractErrorMessage, string, true), hostActivity, "MessageDialog");
                                DialogUtilsKt.dismissSafely(fragment);
                            } else {
                                ViewUtilsKt.showErrorToast(hostActivity, R.string.message_api_common_undefined_error);
                            }
                        } else {
                            ViewUtilsKt.showErrorToast(hostActivity, R.string.message_api_common_undefined_error);
                        }
                    }
                }
                // Failure still reports a result to the host, with -1 as the coin amount and no
                // AdBonusReceivedEvent.
                if (ActivityUtilsKt.isAlive(fragment)) {
                    FragmentActivity activity5 = fragment.getActivity();
                    if (activity5 != null && ActivityUtilsKt.isActive(activity5)) {
                        FragmentActivity activity7 = fragment.getActivity();
                        Iterable listOfArgs2 = ComposeUiUtils2.listOfArgs(new Object[]{fragment.getParentFragment(), activity7});
                        ArrayList hosts2 = new ArrayList();
                        Iterator it2 = listOfArgs2.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            if (next2 instanceof AdBonusHost) {
                                hosts2.add(next2);
                            }
                        }
                        AdBonusHost host2 = (AdBonusHost) CategoryUtils.firstOrNull(hosts2);
                        if (host2 != null) {
                            ((BaseLiveActivity) host2).showAdBonusResult(fragment.getAdBonus(), -1L);
                        }
                    }
                }
                // finishRequest runs even when the screen is gone. The dialog is not dismissed
                // here, so after a non-4xx error it stays open.
                fragment.finishRequest(streamId);
                return unit;
        }
    }
}
