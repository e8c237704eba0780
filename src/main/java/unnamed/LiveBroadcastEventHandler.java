/*
 * A single callback whose behaviour is chosen by variant, acting on the host activity. Variant 0
 * handles a back press by closing the topmost open panel or leaving the screen. Variant 1 reacts
 * to live game room states. Variant 2 stores tutorial-shown flags. Variant 3 claims an ad bonus.
 * Variant 4 and the default branch push a Boolean into a view-model state flow.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import tv.quasalia.android.FilterSettingFragment;
import tv.quasalia.service.AdBonus;
import tv.quasalia.service.data.LiveTarget;
import tv.quasalia.service.data.liveapp.LiveAppCommentPosition;
import tv.quasalia.service.data.liveapp.LiveappState;
import tv.quasalia.service.data.livegame.GameRoom;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import tv.quasalia.widget.LiveBroadcastBottomControllerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LiveBroadcastEventHandler implements Function1<Object, Unit> {
    /**
     * Fixed at construction; selects the branch that invoke runs.
     */
    public final int variant;
    public final LiveBroadcastActivity2 host;

    public LiveBroadcastEventHandler(LiveBroadcastActivity2 liveBroadcastActivity2, int i) {
        this.variant = i;
        this.host = liveBroadcastActivity2;
    }

    @Override
    public final Unit invoke(Object obj) {
        LiveBroadcastActivity2 liveBroadcastActivity2 = this.host;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                ErrorResult2 errorResult2 = (ErrorResult2) obj;
                errorResult2.getClass();
                // Only with an empty fragment back stack does the handler decide for itself;
                // otherwise obj is disabled, the press is re-dispatched, and obj is enabled again
                // once onBackPressed returns.
                if (liveBroadcastActivity2.getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    // Visibility 0 is View.VISIBLE; a visible animated layout is hidden first, and
                    // nothing else happens on this press.
                    if (liveBroadcastActivity2.getBinding().animatedLayout.getVisibility() == 0) {
                        liveBroadcastActivity2.getBinding().animatedLayout.hide();
                    } else {
                        LiveAppViewModel3 liveAppViewModel = liveBroadcastActivity2.getBinding().bottomController.getBinding().liveAppViewModel;
                        ObservableField observableField;
                        Boolean hasError;
                        // A missing view model or field yields null, which areEqual treats as not
                        // TRUE, so the press falls through to the pause check.
                        if (liveAppViewModel != null && (observableField = liveAppViewModel.hasError) != null) {
                            hasError = (Boolean) LiveDataUtilsKt.fallbackTo(observableField, Boolean.FALSE);
                        } else {
                            hasError = null;
                        }
                        if (Intrinsics.areEqual(hasError, Boolean.TRUE)) {
                            LiveBroadcastBottomControllerView liveBroadcastBottomControllerView = liveBroadcastActivity2.getBinding().bottomController;
                            LiveAppViewModel3 liveAppViewModel2 = liveBroadcastBottomControllerView.getBinding().liveAppViewModel;
                            ObservableField observableField2;
                            Boolean subtitleShown;
                            if (liveAppViewModel2 != null && (observableField2 = liveAppViewModel2.subtitleText) != null) {
                                subtitleShown = (Boolean) LiveDataUtilsKt.fallbackTo(observableField2, Boolean.FALSE);
                            } else {
                                subtitleShown = null;
                            }
                            // When subtitleText is true, the press steps back through the filter
                            // panel; otherwise it closes the live app panel by posting
                            // PanelState.None.
                            if (Intrinsics.areEqual(subtitleShown, Boolean.TRUE)) {
                                FilterSettingFragment filterSettingFragment = liveBroadcastBottomControllerView.getFilterFragment();
                                if (filterSettingFragment != null) {
                                    FilterSettingBinding filterBinding = filterSettingFragment.binding;
                                    if (filterBinding == null) {
                                        // A filter fragment whose binding is not yet set throws
                                        // here.
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    BeautySettingsViewModel makeUpViewModel = filterBinding.viewModel;
                                    if (makeUpViewModel != null) {
                                        MutableObservableField observableField3 = makeUpViewModel.beautyLoadingLive;
                                        // SHOW_MAKE_UP_COLOR steps back to HIDE_MAKE_UP_COLOR, and
                                        // any other value collapses the panel.
                                        if (observableField3.getValue() == FilterTabType.SHOW_MAKE_UP_COLOR) {
                                            observableField3.postValue(FilterTabType.HIDE_MAKE_UP_COLOR);
                                        } else {
                                            observableField3.postValue(FilterTabType.COLLAPSE);
                                        }
                                    }
                                }
                            } else {
                                LiveAppViewModel3 liveAppViewModel3 = liveBroadcastBottomControllerView.getBinding().liveAppViewModel;
                                if (liveAppViewModel3 != null) {
                                    MutableObservableField observableField4 = liveAppViewModel3.stateSource;
                                    if (observableField4 != null) {
                                        observableField4.postValue(PanelState.None);
                                    }
                                }
                            }
                        } else if (((Boolean) liveBroadcastActivity2.getBroadcastViewModel().isPaused.getValue()).booleanValue()) {
                            liveBroadcastActivity2.showExitDialog();
                        } else {
                            errorResult2.setEnabled(false);
                            liveBroadcastActivity2.getOnBackPressedDispatcher().onBackPressed();
                            errorResult2.setEnabled(true);
                        }
                    }
                    // Recorded for every press handled with an empty back stack, whichever branch
                    // above ran.
                    FirebaseCrashlytics.getInstance().recordException(new Exception("Karaoke data status check!"));
                } else {
                    errorResult2.setEnabled(false);
                    liveBroadcastActivity2.getOnBackPressedDispatcher().onBackPressed();
                    errorResult2.setEnabled(true);
                }
                return unit;
            case 1:
                RoomState roomState = (RoomState) obj;
                // Idle returns both view models to Standby and clears the icon; the comment
                // position is reset only when commentResetEnabled is true.
                if (roomState instanceof RoomIdle) {
                    liveBroadcastActivity2.getBroadcastViewModel().setLiveappState(LiveappState.Standby.INSTANCE);
                    liveBroadcastActivity2.getLiveViewModel().iconUrl.postValue(null);
                    liveBroadcastActivity2.getLiveViewModel().liveappStateLive.postValue(LiveappState.Standby.INSTANCE);
                    if (((Boolean) liveBroadcastActivity2.getBroadcastViewModel().commentResetEnabled.getValue()).booleanValue()) {
                        liveBroadcastActivity2.resetCommentPosition();
                    }
                } else if (roomState instanceof RunningState) {
                    DialogUtils.Companion.dismiss(liveBroadcastActivity2, "LiveappDialog");
                    GameRoom gameRoom = ((RunningState) roomState).gameRoom;
                    LiveAppCommentPosition commentPosition = gameRoom.getCommentPosition();
                    LiveappState liveappState = (LiveappState) liveBroadcastActivity2.getLiveViewModel().liveappStateLive.getValue();
                    // Read before the new state is posted, so it holds the previous comment
                    // position for the check below.
                    Object previousPosition = liveappState != null ? liveappState.getCommentPosition() : null;
                    LiveappState.Livegame livegame = new LiveappState.Livegame(commentPosition);
                    liveBroadcastActivity2.getBroadcastViewModel().setLiveappState(livegame);
                    liveBroadcastActivity2.getLiveViewModel().iconUrl.postValue(gameRoom.getGameIconUrl());
                    liveBroadcastActivity2.getLiveViewModel().liveappStateLive.postValue(livegame);
                    // The panel is shown if comment reset is off, or if the position differs by
                    // reference; with reset on and the same position, it is not shown again.
                    if (!((Boolean) liveBroadcastActivity2.getBroadcastViewModel().commentResetEnabled.getValue()).booleanValue() || commentPosition != previousPosition) {
                        liveBroadcastActivity2.showLiveAppPanel(commentPosition);
                    }
                } else if (roomState instanceof RoomErrorState) {
                    // Only network errors show a toast; other error types are ignored.
                    if (((RoomErrorState) roomState).errorType == RoomErrorType.NETWORK_ERROR) {
                        ViewUtilsKt.showErrorToast(liveBroadcastActivity2, 2131953285);
                    }
                } else {
                    // Any room state other than the three handled kinds ends here.
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return null;
                }
                return unit;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // Only the NEW_USER and SUPERFAN targets write a flag, each to its own preference;
                // other targets ignore the value.
                LiveTarget liveTarget = liveBroadcastActivity2.getBroadcastViewModel().liveTarget;
                if (liveTarget == LiveTarget.NEW_USER) {
                    AppPreferences.companion.getInstance(liveBroadcastActivity2).isShowedNewWelcomeLimitedTutorial.setValue(AppPreferences.delegates[53], booleanValue);
                } else if (liveTarget == LiveTarget.SUPERFAN) {
                    AppPreferences.companion.getInstance(liveBroadcastActivity2).isShowedSuperFanLimitedTutorial.setValue(AppPreferences.delegates[54], booleanValue);
                }
                return unit;
            case 3:
                AdBonus adBonus = (AdBonus) obj;
                // Throws NullPointerException on a null bonus before anything is claimed.
                adBonus.getClass();
                BonusClaimer bonusClaimer = new BonusClaimer(adBonus);
                bonusClaimer.claim(liveBroadcastActivity2, new ApiResponseCallback(bonusClaimer, 1), 0L);
                // The gift queue is refreshed as soon as claim returns.
                liveBroadcastActivity2.getBroadcastViewModel().getSpecialGiftQueue().refresh();
                return unit;
            case 4:
                // The unboxing on the next line throws NullPointerException on null, before the
                // flow is written.
                Boolean enabled = (Boolean) obj;
                boolean booleanValue2 = enabled;
                MutableStateFlow stateFlowImpl = liveBroadcastActivity2.getBroadcastViewModel().enabledFlow;
                stateFlowImpl.getClass();
                stateFlowImpl.setValue(enabled);
                // Only a true value resets the comment position, and only when commentResetEnabled
                // is true.
                if (booleanValue2 && ((Boolean) liveBroadcastActivity2.getBroadcastViewModel().commentResetEnabled.getValue()).booleanValue()) {
                    liveBroadcastActivity2.resetCommentPosition();
                }
                return unit;
            default:
                Boolean bool = (Boolean) obj;
                // Any variant other than 0 to 4 comes here; a null obj throws here before
                // activeFlow is touched.
                bool.getClass();
                MutableStateFlow stateFlowImpl2 = liveBroadcastActivity2.getBroadcastViewModel().activeFlow;
                stateFlowImpl2.getClass();
                stateFlowImpl2.setValue(bool);
                return unit;
        }
    }
}
