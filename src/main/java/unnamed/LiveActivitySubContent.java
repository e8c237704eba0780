/*
 * Draws parts of LiveActivitySub's screen as composable content: an overlay request view, the
 * liveapp panel, a collab user badge, a status overlay, top and bottom subtitle sections, and
 * overlay content. Each branch reads state from the activity's view models and hands it to a
 * shared UI function. Handlers live in the composer's remembered slots, built once and rebuilt
 * only when the activity instance changes; the slot order within a branch must stay fixed because
 * the composer matches slots by position.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.State;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.service.data.collab.CollabLiveRemoteInfo;
import tv.quasalia.service.data.liveapp.LiveappUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable parts of LiveActivitySub; kind selects which part is drawn.
public final class LiveActivitySubContent implements Function2 {
    /**
     * Chooses the branch in invoke; 0 to 5 are distinct parts and any other value draws
     * overlayContent.
     */
    public final int kind;
    public final LiveActivitySub activity;

    public LiveActivitySubContent(LiveActivitySub liveActivitySub, int i) {
        this.kind = i;
        this.activity = liveActivitySub;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentKind = this.kind;
        // Compared by reference with rememberedValue to tell an unfilled slot from a stored one.
        Object composeSlotMarker = ComposeDefaults.DEFAULT_POOL;
        LiveActivitySub liveActivitySub = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                Composer composerApi = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                int i = LiveActivitySub.DEFAULT_STATE;
                // z is false only when bits 0 and 1 of the mask equal 2 (mask 2 gives false, mask
                // 3 true); z and bit 0 go to shouldExecute, and when it returns false
                // skipToGroupEnd keeps the previous output. Every branch uses this same gate.
                boolean z = (intValue & 3) != 2;
                int i1 = intValue & 1;
                ComposerImpl composer = (ComposerImpl) composerApi;
                if (composer.shouldExecute(z, i1)) {
                    // Reads the current overlay request each time this branch runs and pairs it
                    // with a remembered LiveActivitySubAction of kind 3.
                    OverlayRequest request = liveActivitySub.mainViewModel().overlayStore.current();
                    boolean h = composer.changed(liveActivitySub);
                    Object remembered = composer.rememberedValue();
                    // Built on first composition or when liveActivitySub differs from the last
                    // one; otherwise the stored instance is reused, so OverlayHost receives the
                    // same object.
                    if (h || remembered == composeSlotMarker) {
                        remembered = new LiveActivitySubAction(liveActivitySub, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    OverlayHost.show(request, (Function0) remembered, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composerApi2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                int i2 = LiveActivitySub.DEFAULT_STATE;
                boolean z2 = (intValue2 & 3) != 2;
                int i3 = intValue2 & 1;
                ComposerImpl composer2 = (ComposerImpl) composerApi2;
                if (composer2.shouldExecute(z2, i3)) {
                    // Five flows are collected as State so a new value from any of them recomposes
                    // this branch; keep the five calls in this order since their slots are matched
                    // by position.
                    State a = SnapshotStateKt.collectAsState(liveActivitySub.liveappViewModel().url, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
                    State a2 = SnapshotStateKt.collectAsState(liveActivitySub.liveappViewModel().displayMode, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
                    State a3 = SnapshotStateKt.collectAsState(liveActivitySub.liveappViewModel().info, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
                    State a4 = SnapshotStateKt.collectAsState(liveActivitySub.liveappStateViewModel().getUiStates(), EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
                    State a5 = SnapshotStateKt.collectAsState(liveActivitySub.liveappViewModel().layout, EmptyCoroutineContext.INSTANCE, composer2, 0, 0);
                    String str = (String) a.getValue();
                    LiveappInfo liveappInfo = (LiveappInfo) a3.getValue();
                    // Seven handlers follow the same remember pattern, each in its own slot:
                    // callbacks of kinds 0 to 3 and actions of kinds 0 to 2, created once and
                    // rebuilt only when liveActivitySub changes.
                    boolean h3 = composer2.changed(liveActivitySub);
                    Object remembered3 = composer2.rememberedValue();
                    if (h3 || remembered3 == composeSlotMarker) {
                        remembered3 = new LiveActivitySubCallback(liveActivitySub, 0);
                        composer2.updateRememberedValue(remembered3);
                    }
                    Function1 callback = (Function1) remembered3;
                    boolean h4 = composer2.changed(liveActivitySub);
                    Object remembered4 = composer2.rememberedValue();
                    if (h4 || remembered4 == composeSlotMarker) {
                        remembered4 = new LiveActivitySubAction(liveActivitySub, 0);
                        composer2.updateRememberedValue(remembered4);
                    }
                    Function0 action = (Function0) remembered4;
                    boolean h5 = composer2.changed(liveActivitySub);
                    Object remembered5 = composer2.rememberedValue();
                    if (h5 || remembered5 == composeSlotMarker) {
                        remembered5 = new LiveActivitySubAction(liveActivitySub, 1);
                        composer2.updateRememberedValue(remembered5);
                    }
                    Function0 action2 = (Function0) remembered5;
                    boolean h6 = composer2.changed(liveActivitySub);
                    Object remembered6 = composer2.rememberedValue();
                    if (h6 || remembered6 == composeSlotMarker) {
                        remembered6 = new LiveActivitySubAction(liveActivitySub, 2);
                        composer2.updateRememberedValue(remembered6);
                    }
                    Function0 action3 = (Function0) remembered6;
                    boolean h7 = composer2.changed(liveActivitySub);
                    Object remembered7 = composer2.rememberedValue();
                    if (h7 || remembered7 == composeSlotMarker) {
                        remembered7 = new LiveActivitySubCallback(liveActivitySub, 1);
                        composer2.updateRememberedValue(remembered7);
                    }
                    Function1 callback2 = (Function1) remembered7;
                    boolean h8 = composer2.changed(liveActivitySub);
                    Object remembered8 = composer2.rememberedValue();
                    if (h8 || remembered8 == composeSlotMarker) {
                        remembered8 = new LiveActivitySubCallback(liveActivitySub, 2);
                        composer2.updateRememberedValue(remembered8);
                    }
                    Function1 callback3 = (Function1) remembered8;
                    boolean h9 = composer2.changed(liveActivitySub);
                    Object remembered9 = composer2.rememberedValue();
                    if (h9 || remembered9 == composeSlotMarker) {
                        remembered9 = new LiveActivitySubCallback(liveActivitySub, 3);
                        composer2.updateRememberedValue(remembered9);
                    }
                    Function1 callback4 = (Function1) remembered9;
                    // Bundles liveappInfo with the seven handlers in the order callback, three
                    // actions, then three callbacks.
                    LiveappCallbacks callbacks = new LiveappCallbacks(liveappInfo, callback, action, action2, action3, callback2, callback3, callback4);
                    LiveappDisplayMode displayMode = (LiveappDisplayMode) a2.getValue();
                    // Reads the UI state's live-browser flag; the panel also gets the display mode
                    // and layout collected above.
                    boolean showingLiveBrowser = ((LiveappUiState) a4.getValue()).isShowingLiveBrowser();
                    boolean h10 = composer2.changed(liveActivitySub);
                    Object remembered10 = composer2.rememberedValue();
                    if (h10 || remembered10 == composeSlotMarker) {
                        // The hide handler is a method reference to hideLiveapp, stored and used
                        // directly, so the panel gets the same object until liveActivitySub
                        // changes.
                        MethodReference hideReference = new MethodReference(0, liveActivitySub, LiveActivitySub.class, "hideLiveapp", "hideLiveapp()V", 0, 18);
                        composer2.updateRememberedValue(hideReference);
                        remembered10 = hideReference;
                    }
                    LiveUiComponents.liveappPanel(str, callbacks, displayMode, showingLiveBrowser, (Function0) remembered10, (LiveappLayout) a5.getValue(), composer2, 0, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                Composer composerApi3 = (Composer) obj;
                int intValue3 = ((Number) obj2).intValue();
                int i4 = LiveActivitySub.DEFAULT_STATE;
                boolean z3 = (intValue3 & 3) != 2;
                int i5 = intValue3 & 1;
                ComposerImpl composer3 = (ComposerImpl) composerApi3;
                if (composer3.shouldExecute(z3, i5)) {
                    // A null remote info draws nothing in this branch.
                    CollabLiveRemoteInfo collabLiveRemoteInfo = ((CollabState) SnapshotStateKt.collectAsState(liveActivitySub.mainViewModel().collabState, EmptyCoroutineContext.INSTANCE, composer3, 0, 0).getValue()).remoteInfo;
                    if (collabLiveRemoteInfo == null) {
                        // Separate replace-group keys for the empty and badge paths keep their
                        // slots apart when remote info appears or disappears; both paths close
                        // with the single endReplaceGroup below.
                        composer3.startReplaceGroup(-1732761445);
                    } else {
                        composer3.startReplaceGroup(-1732761444);
                        String userName = collabLiveRemoteInfo.getUserName();
                        boolean isAudioMuted = collabLiveRemoteInfo.isAudioMuted();
                        boolean h11 = composer3.changed(liveActivitySub);
                        Object remembered11 = composer3.rememberedValue();
                        if (h11 || remembered11 == composeSlotMarker) {
                            // Remembered method reference to openCollabUserProfile, built like the
                            // other handlers.
                            remembered11 = new MethodReference(0, liveActivitySub, LiveActivitySub.class, "openCollabUserProfile", "openCollabUserProfile()V", 0, 17);
                            composer3.updateRememberedValue(remembered11);
                        }
                        // Shows the remote user's name and muted state, with the profile handler
                        // above as its action.
                        LiveUiComponents.collabUserBadge(null, userName, isAudioMuted, false, (Function0) remembered11, null, composer3, 3072, 33);
                    }
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            case 3:
                Composer composerApi4 = (Composer) obj;
                int intValue4 = ((Number) obj2).intValue();
                int i6 = LiveActivitySub.DEFAULT_STATE;
                boolean z4 = (intValue4 & 3) != 2;
                int i7 = intValue4 & 1;
                ComposerImpl composer4 = (ComposerImpl) composerApi4;
                if (composer4.shouldExecute(z4, i7)) {
                    // Passes the main view model's status state straight to statusOverlay.
                    LiveUiComponents.statusOverlay(liveActivitySub.mainViewModel().statusState, composer4, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            case 4:
                Composer composerApi5 = (Composer) obj;
                int intValue5 = ((Number) obj2).intValue();
                int i8 = LiveActivitySub.DEFAULT_STATE;
                boolean z5 = (intValue5 & 3) != 2;
                int i9 = intValue5 & 1;
                ComposerImpl composer5 = (ComposerImpl) composerApi5;
                if (composer5.shouldExecute(z5, i9)) {
                    // Bottom subtitle section from the overlay view model.
                    SubtitleViewer.bottomSection(liveActivitySub.overlayViewModel(), composer5, 0);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 5:
                Composer composerApi6 = (Composer) obj;
                int intValue6 = ((Number) obj2).intValue();
                int i10 = LiveActivitySub.DEFAULT_STATE;
                boolean z6 = (intValue6 & 3) != 2;
                int i11 = intValue6 & 1;
                ComposerImpl composer6 = (ComposerImpl) composerApi6;
                if (composer6.shouldExecute(z6, i11)) {
                    // Top subtitle section from the same overlay view model.
                    SubtitleViewer.topSection(liveActivitySub.overlayViewModel(), composer6, 0);
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            default:
                Composer composerApi7 = (Composer) obj;
                int intValue7 = ((Number) obj2).intValue();
                int i12 = LiveActivitySub.DEFAULT_STATE;
                boolean z7 = (intValue7 & 3) != 2;
                int i13 = intValue7 & 1;
                ComposerImpl composer7 = (ComposerImpl) composerApi7;
                if (composer7.shouldExecute(z7, i13)) {
                    // Any kind outside 0 to 5 draws the overlay content.
                    LiveUiComponents.overlayContent(liveActivitySub.overlayViewModel(), composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
        }
    }
}
