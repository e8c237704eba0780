/*
 * One Function0 whose mode picks among three actions on a live-stream dialog fragment. Mode 0
 * closes the dialog. Mode 1 opens the group chat tabs, then closes both the dialog and its
 * activity. Any other mode opens the streamer's user page and logs a profile-image click. Modes 0
 * and 1 also send a tracking event when the room type equals 892, and every path returns Unit.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import io.repro.android.Repro;

import tv.quasalia.android.groupchat.GroupchatTabActivity;
import tv.quasalia.service.data.User;
import tv.quasalia.service.log.ClickLiveProfileDetailProfileImageLog;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.DialogUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentCloseAction implements Function0 {
    public final int mode;
    public final LiveStreamDialogFragment fragment;

    public FragmentCloseAction(LiveStreamDialogFragment liveStreamDialogFragment, int i) {
        this.mode = i;
        this.fragment = liveStreamDialogFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        java.util.Map emptyParams = kotlin.collections.MapsKt.emptyMap();
        // activity stays null unless the fragment has an activity that ActivityUtilsKt.isActive
        // accepts, so mode 1 does nothing on a detached or inactive screen.
        Activity activity = null;
        LiveStreamDialogFragment fragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (fragment.getViewModel().getRoomInfo().getType() == 892) {
                    Repro.track("視聴完了", emptyParams);
                }
                DialogUtilsKt.dismissSafely(fragment);
                return unit;
            case 1:
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    if (ActivityUtilsKt.isActive(activity2)) {
                        activity = activity2;
                    }
                    if (activity != null) {
                        // The new screen is launched from the fragment while it is still attached.
                        // Dismissing the dialog and finishing the activity come after.
                        fragment.startActivity(new Intent(activity, GroupchatTabActivity.class));
                        if (fragment.getViewModel().getRoomInfo().getType() == 892) {
                            Repro.track("視聴完了", emptyParams);
                        }
                        DialogUtilsKt.dismissSafely(fragment);
                        activity.finish();
                    }
                }
                return unit;
            default:
                FragmentActivity activity3 = fragment.getActivity();
                if (activity3 != null) {
                    if (!ActivityUtilsKt.isActive(activity3)) {
                        activity3 = null;
                    }
                    if (activity3 != null) {
                        // Without a streamer there is no page to open, so nothing is launched or
                        // logged.
                        User user = fragment.getViewModel().getLiver();
                        if (user == null) {
                            return unit;
                        }
                        // The live activity comes from an activity-scoped FragmentComponent view
                        // model. When it is null, no page opens and no click is logged. The log
                        // carries the user id and the activity's category and event ids.
                        BaseLiveActivity baseLiveActivity = ((FragmentComponent) AppContainer.viewModelProvider(activity3, null).get(FragmentComponent.class)).liveActivity;
                        if (baseLiveActivity != null) {
                            baseLiveActivity.startActivity(UserActivityLauncher.newIntent(baseLiveActivity, user.id));
                            AnalyticsLogger.send(new ClickLiveProfileDetailProfileImageLog(user.id, baseLiveActivity.metaInfo.categoryId, baseLiveActivity.metaInfo.eventId));
                        }
                    }
                }
                return unit;
        }
    }
}
