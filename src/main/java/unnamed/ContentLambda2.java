/*
 * Compose content lambda with two bodies, chosen by mode and driven by a HomeFragment's flows.
 * Mode 0 renders the login-bonus and anchor header. Once the lifecycle is RESUMED, it also shows a
 * promo section for a non-null anchor, or else a bonus prompt tied to a lazily started coroutine.
 * Any other mode collects two boolean flags and passes them, with four context-bound actions, to
 * addContentLayout. Both bodies read and write the composer's remembered slots in a fixed order,
 * and that order has to stay the same from one recomposition to the next.
 */
package unnamed;
import kotlinx.coroutines.Job;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposerImpl;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;

import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.LoginBonusState;
import tv.quasalia.android.ReviewNavigationCoroutine;
import tv.quasalia.android.StateCheckLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda2 implements Function2 {
    /**
     * 0 selects the header body; every other value selects the content-layout body.
     */
    public final int mode;
    public final HomeFragment viewModel;

    public ContentLambda2(HomeFragment homeFragment, int i) {
        this.mode = i;
        this.viewModel = homeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        // Marker that rememberedValue is compared against; a match means the slot holds nothing
        // yet, so a value is created and stored.
        MarkerValue empty = DefaultMarker.INSTANCE;
        switch (this.mode) {
            case 0: {
                ComposeHost composer = (ComposeHost) obj;
                int intValue = (Integer) obj2;
                // The low two bits of the changed mask equal 2 when no parameter changed and
                // skipping is allowed; for example, 2 gives false and 3 gives true. This flag and
                // bit 0 decide between running the body and skipToGroupEnd.
                boolean changedOrForced = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(changedOrForced, intValue & 1)) {
                    // The lifecycle comes from the LifecycleOwner composition local; its state is
                    // read further down to gate the RESUMED-only part.
                    CoroutineTask lifecycleState = ComposeState.collectAsState(((LifecycleOwner) composerImpl.consume(LifecycleLocals.OWNER)).getLifecycle().currentStateFlow(), composerImpl);
                    HomeFragment homeFragment = this.viewModel;
                    ObservedState loginBonus = ComposeState.collectAsState(homeFragment.loginBonusFlow, composerImpl);
                    ObservedState anchor = ComposeState.collectAsState(homeFragment.getContentModel().anchorFlow, composerImpl);
                    Object remembered = composerImpl.rememberedValue();
                    if (remembered == empty) {
                        // Prompt state is created once and starts at PromptStateInitial;
                        // structural equality means that setting an equal value does not count as
                        // a change.
                        remembered = SnapshotStateKt.mutableStateOf(PromptStateInitial.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
                        composerImpl.updateRememberedValue(remembered);
                    }
                    ObservedState promptState = (ObservedState) remembered;
                    LoginBonusState loginBonusState = (LoginBonusState) loginBonus.getValue();
                    AnchorState anchorState = (AnchorState) anchor.getValue();
                    // A non-short-circuit | is used so both changed calls always run; each call
                    // uses a slot, and skipping one would shift every slot read after it.
                    boolean changed = composerImpl.changed(anchor) | composerImpl.changed(loginBonus);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (changed || remembered2 == empty) {
                        // The lambda is rebuilt only when the anchor or login-bonus state object
                        // differs from the previous composition. Otherwise the stored instance is
                        // reused.
                        remembered2 = new StateCheckLambda(anchor, loginBonus, promptState, null);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    ComposeTextHelper.render(loginBonusState, anchorState, (Function2) remembered2, composerImpl);
                    // RESUMED is the highest Lifecycle.State, so this holds only while resumed; in
                    // any lower state nothing below is composed.
                    if (((Lifecycle.State) lifecycleState.getValue()).compareTo(Lifecycle.State.RESUMED) >= 0) {
                        // The anchor is read again here rather than reusing anchorState, and its
                        // null check picks between the two replace groups.
                        AnchorState anchorState2 = (AnchorState) anchor.getValue();
                        if (anchorState2 == null) {
                            // Each branch opens its own replace group with a distinct key, which
                            // keeps the slots of the two branches apart. The null-anchor group is
                            // closed at once, and a nested group covers the bonus part.
                            composerImpl.startReplaceGroup(-497447300);
                            composerImpl.endReplaceGroup();
                            LoginBonusState loginBonusState2 = (LoginBonusState) loginBonus.getValue();
                            if (loginBonusState2 == null) {
                                composerImpl.startReplaceGroup(-497259192);
                            } else {
                                composerImpl.startReplaceGroup(-497259191);
                                // A new job is created only when the bonus value changes or the
                                // slot is empty; otherwise the remembered job is reused.
                                boolean bonusChanged = composerImpl.changed(loginBonusState2);
                                Object remembered3 = composerImpl.rememberedValue();
                                if (bonusChanged || remembered3 == empty) {
                                    boolean claimed = loginBonusState2.claimed;
                                    List list = loginBonusState2.rewards;
                                    List list2 = loginBonusState2.extraRewards;
                                    CoroutineScope scope = ComposeHelpers.scopeOf(homeFragment);
                                    ReviewNavigationCoroutine reviewNavigationCoroutine = new ReviewNavigationCoroutine(homeFragment, claimed, list, list2, null);
                                    // CoroutineStart.LAZY creates the job without running it; it
                                    // is handed to renderState as a Job. The coroutine receives
                                    // the claimed flag and both reward lists from the current
                                    // bonus.
                                    remembered3 = ViewUtils2.startCoroutineWithDefaults(scope, null, CoroutineStart.LAZY, reviewNavigationCoroutine, 1);
                                    composerImpl.updateRememberedValue(remembered3);
                                }
                                Job job = (Job) remembered3;
                                PromptState promptValue = (PromptState) promptState.getValue();
                                Object remembered4 = composerImpl.rememberedValue();
                                if (remembered4 == empty) {
                                    // The update callback is created once and keeps a reference to
                                    // promptState, so renderState can write the prompt state back
                                    // through it.
                                    remembered4 = new StateUpdateLambda(promptState, 26);
                                    composerImpl.updateRememberedValue(remembered4);
                                }
                                homeFragment.renderState(promptValue, (UnaryCallback) remembered4, job, composerImpl, 48);
                            }
                            composerImpl.endReplaceGroup();
                        } else {
                            composerImpl.startReplaceGroup(-497447299);
                            // With a non-null anchor, the promo section is shown instead of the
                            // bonus prompt.
                            homeFragment.addPromoSection(anchorState2, composerImpl, 0);
                            composerImpl.endReplaceGroup();
                        }
                    }
                } else {
                    // Nothing changed and skipping is allowed, so the composer keeps everything
                    // this group emitted last time.
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                ComposeHost composer2 = (ComposeHost) obj;
                int intValue2 = (Integer) obj2;
                boolean changedOrForced2 = (intValue2 & 3) != 2;
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (composerImpl2.shouldExecute(changedOrForced2, intValue2 & 1)) {
                    // The Android Context is read from a composition local and captured by the
                    // four actions below.
                    Context context = (Context) composerImpl2.consume(AndroidCompositionLocals_androidKt.b);
                    HomeFragment homeFragment = this.viewModel;
                    CoroutineTask primaryFlag = ComposeState.collectAsState(homeFragment.getOptionsModel().primaryFlag, composerImpl2);
                    CoroutineTask secondaryFlag = ComposeState.collectAsState(homeFragment.getContentModel().secondaryFlag, composerImpl2);
                    // Unboxing requires both flows to hold non-null Booleans; a null value throws
                    // NullPointerException here.
                    boolean primaryValue = (Boolean) primaryFlag.getValue();
                    boolean secondaryValue = (Boolean) secondaryFlag.getValue();
                    // Each of the four actions has its own slot and is rebuilt only when the
                    // Context instance changes. changedInstance is called before each
                    // rememberedValue so that the slot order stays fixed. The actions differ only
                    // in the integer passed to ActivityLaunchAction, from 3 to 6.
                    boolean contextChanged = composerImpl2.changedInstance(context);
                    Object action = composerImpl2.rememberedValue();
                    if (contextChanged || action == empty) {
                        action = new ActivityLaunchAction(context, 3);
                        composerImpl2.updateRememberedValue(action);
                    }
                    Function0 firstAction = (Function0) action;
                    boolean contextChanged2 = composerImpl2.changedInstance(context);
                    Object action2 = composerImpl2.rememberedValue();
                    if (contextChanged2 || action2 == empty) {
                        action2 = new ActivityLaunchAction(context, 4);
                        composerImpl2.updateRememberedValue(action2);
                    }
                    Function0 secondAction = (Function0) action2;
                    boolean contextChanged3 = composerImpl2.changedInstance(context);
                    Object action3 = composerImpl2.rememberedValue();
                    if (contextChanged3 || action3 == empty) {
                        action3 = new ActivityLaunchAction(context, 5);
                        composerImpl2.updateRememberedValue(action3);
                    }
                    Function0 thirdAction = (Function0) action3;
                    boolean contextChanged4 = composerImpl2.changedInstance(context);
                    Object action4 = composerImpl2.rememberedValue();
                    if (contextChanged4 || action4 == empty) {
                        action4 = new ActivityLaunchAction(context, 6);
                        composerImpl2.updateRememberedValue(action4);
                    }
                    // The third argument is passed as null, and the four remembered actions fill
                    // the remaining function parameters in order.
                    homeFragment.addContentLayout(primaryValue, secondaryValue, null, firstAction, secondAction, thirdAction, (Function0) action4, composerImpl2, 0);
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
