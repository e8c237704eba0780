/*
 * One Compose lambda class serves two composable bodies, chosen by caseIndex. Case 0 reads the
 * dialog view model's user state and draws that user's badge when there is one. Any other index
 * collects the overlayVisible flow and draws an overlay while it is true. Both bodies follow the
 * same shape: they skip when the changed bits allow it, and otherwise open a replace group whose
 * key depends on the branch taken, emit content and close the group.
 */
package unnamed;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import tv.quasalia.service.data.User;
import tv.quasalia.service.data.UserBadge;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final int caseIndex;
    public final LiveProfileDialog viewModel;

    public ComposeStateLambda(LiveProfileDialog liveProfileDialog, int i) {
        this.caseIndex = i;
        this.viewModel = liveProfileDialog;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        LiveProfileDialog liveProfileDialog = this.viewModel;
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        switch (i) {
            case 0: {
                LiveProfileDialogCompanion liveProfileDialogCompanion = LiveProfileDialog.COMPANION;
                // The low two bits of changed equal 2 when the inputs are unchanged. For example,
                // changed=2 gives false, so a composer that is skipping falls through to
                // skipToGroupEnd.
                boolean shouldCompose = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    UserBadge badge = null;
                    // A null user and a user without a badge both lead to the empty group.
                    User user = (User) ComposeState.D(liveProfileDialog.getViewModel().user, composerImpl).getValue();
                    if (user != null) {
                        badge = user.getBadge();
                    }
                    // The empty and badge branches use distinct group keys, so Compose treats
                    // switching between them as replacing content rather than updating it.
                    if (badge == null) {
                        composerImpl.startReplaceGroup(632850360);
                    } else {
                        composerImpl.startReplaceGroup(632850361);
                        EventFlowUtils.userBadge(badge, composerImpl, 0);
                    }
                    // Each branch opens exactly one replace group, so this single end call
                    // balances either path.
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                LiveProfileDialogCompanion liveProfileDialogCompanion2 = LiveProfileDialog.COMPANION;
                boolean shouldCompose = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer2;
                if (composerImpl.shouldExecute(shouldCompose, intValue & 1)) {
                    // collectAsState subscribes within this composition with no extra coroutine
                    // context. A false flag yields the empty group.
                    if (((Boolean) SnapshotStateKt.collectAsState(liveProfileDialog.getViewModel().overlayVisible, EmptyCoroutineContext.INSTANCE, composerImpl, 0, 0).getValue()).booleanValue()) {
                        composerImpl.startReplaceGroup(1962203492);
                        ComposeHelpers.overlay(0, composerImpl);
                    } else {
                        composerImpl.startReplaceGroup(681365903);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
