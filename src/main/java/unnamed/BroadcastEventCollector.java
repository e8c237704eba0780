/*
 * Collects UI events from a flow and turns each one into a dialog shown over
 * LiveBroadcastActivity2, with kind choosing the stream. Kind 0 handles profile events, and any
 * other value handles live-battle events. Dialogs that need the host's id are skipped while
 * getBroadcastViewModel().user is null. Equality and hashing go through a function reference that
 * names the activity method this collector stands for.
 */
package unnamed;
import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel.UiEvent.ShowContributorRankingEvent;
import tv.quasalia.viewmodel.livebattle.LiveBattleViewModel;

import kotlin.jvm.internal.FunctionAdapter;
import kotlinx.coroutines.flow.FlowCollector;
import android.os.Bundle;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.User;
import tv.quasalia.util.DialogUtils;
import kotlin.Unit;

public final class BroadcastEventCollector implements FlowCollector, FunctionAdapter {
    /**
     * 0 selects profile-event handling and handleUiEvent; every other value selects battle-event
     * handling and handleLiveBattleUiEvent.
     */
    public final int kind;
    /**
     * This is the activity, not a view model: it supplies the view models that are read and hosts
     * every dialog shown.
     */
    public final LiveBroadcastActivity2 viewModel;

    public BroadcastEventCollector(LiveBroadcastActivity2 liveBroadcastActivity2, int i) {
        this.kind = i;
        this.viewModel = liveBroadcastActivity2;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        LiveBroadcastActivity2 liveBroadcastActivity2 = this.viewModel;
        // Returns Unit when an event was handled or dropped for lack of state, and null after
        // os7.c() when the event is null or of an unrecognized type.
        switch (this.kind) {
            case 0:
                ShowProfileEvent event = (ShowProfileEvent) value;
                if (event != null) {
                    long userId = event.userId;
                    User user = liveBroadcastActivity2.getBroadcastViewModel().user;
                    // Without a host user no profile dialog is shown, but Unit is still returned,
                    // so the event counts as consumed.
                    if (user != null) {
                        long hostUserId = user.id;
                        DialogUtils.Companion.show(liveBroadcastActivity2,
                                LiveProfileDialogFactory.newInstance(LiveProfileDialog.Companion, hostUserId, userId, ViewerRole.WithReport, null, false, ProfileRole.SHOW_ALL, false, false, 760),
                                "LiveProfileDialog");
                    }
                } else {
                    os7.c();
                    unit = null;
                }
                return unit;
            default:
                LiveBattleViewModel.UiEvent uiEvent = (LiveBattleViewModel.UiEvent) value;
                if (uiEvent instanceof ShowMegaphoneTotalEvent) {
                    // The megaphone total is shown only while the profile view model's state is a
                    // BattleState; any other state drops the event silently.
                    Object state = liveBroadcastActivity2.getProfileViewModel().uiState.getValue();
                    BattleState battleState = state instanceof BattleState ? (BattleState) state : null;
                    if (battleState != null) {
                        int megaphoneCount = battleState.battle.getMegaphoneCount();
                        LiveBattleMegaphoneTotalDialog dialog = new LiveBattleMegaphoneTotalDialog();
                        Bundle bundle = new Bundle();
                        bundle.putInt("megaphoneCount", megaphoneCount);
                        dialog.setArguments(bundle);
                        DialogUtils.Companion.show(liveBroadcastActivity2, dialog, "LiveBattleMegaphoneTotalDialog");
                    }
                } else if (uiEvent instanceof ShowContributorRankingEvent) {
                    long targetUserId = ((ShowContributorRankingEvent) uiEvent).getTargetUserId();
                    User user2 = liveBroadcastActivity2.getBroadcastViewModel().user;
                    if (user2 != null) {
                        long hostUserId = user2.id;
                        LiveBattleContributorRankingBottomSheet composeStateFragment = new LiveBattleContributorRankingBottomSheet();
                        Bundle bundle2 = new Bundle();
                        // isBroadcast is always true from this collector; hostUserId comes from
                        // the broadcast view model's user and targetUserId from the event.
                        bundle2.putBoolean("isBroadcast", true);
                        bundle2.putLong("hostUserId", hostUserId);
                        bundle2.putLong("targetUserId", targetUserId);
                        composeStateFragment.setArguments(bundle2);
                        DialogUtils.Companion.show(liveBroadcastActivity2, composeStateFragment, "LiveBattleContributorRankingBottomSheet");
                    }
                } else {
                    os7.c();
                    unit = null;
                }
                return unit;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = obj instanceof FlowCollector;
                // Both kinds accept only objects that are both a FlowCollector and a
                // FunctionAdapter, then compare the two function delegates with
                // Intrinsics.areEqual.
                return (z && (obj instanceof FunctionAdapter)) ? kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return (!(obj instanceof FlowCollector) || !(obj instanceof FunctionAdapter)) ? false : kotlin.jvm.internal.Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        switch (this.kind) {
            case 0:
                // A new reference object is built on each call, carrying the activity class, the
                // activity instance, the method name and its JVM signature.
                return new df(2, 4, LiveBroadcastActivity2.class, this.viewModel, "handleUiEvent", "handleUiEvent(Ltv/quasalia/viewmodel/BroadcastViewModel$UiEvent;)V");
            default:
                return new df(2, 4, LiveBroadcastActivity2.class, this.viewModel, "handleLiveBattleUiEvent", "handleLiveBattleUiEvent(Ltv/quasalia/viewmodel/livebattle/LiveBattleViewModel$UiEvent;)V");
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                // Hashes the same delegate that equals compares, so hash codes stay aligned with
                // equality as far as the delegate's own equals and hashCode agree.
                return getFunctionDelegate().hashCode();
            default:
                return getFunctionDelegate().hashCode();
        }
    }
}
