/*
 * Runs one of seven small UI actions, picked by caseIndex, each driven by a single boolean and
 * aimed at the object in target. create makes a new instance for the same case and target, and
 * invoke calls create and then invokeSuspend on that instance at once, returning Unit. For cases
 * 0, 2, 5 and the default branch the boolean is the Boolean passed as invoke's first argument. For
 * cases 1, 3 and 4 the first argument is a CoroutineScope and the boolean is the one captured at
 * construction. The runtime type of target must match the case, or the cast in that branch throws
 * ClassCastException.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;

import com.dotlottie.dlplayer.DotLottiePlayer;

import io.repro.android.Repro;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.LiveActivitySub;
import tv.quasalia.android.ProfileEditActivity;
import tv.quasalia.android.UserPageFragment;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.reflect.KProperty;

public final class ActionSuspendLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; 0 to 5 have their own branches and
     * any other value takes the default branch, which treats target as a ProfileEditActivity.
     */
    public final int caseIndex;
    /**
     * The flag each action reads; it is not final because create assigns it after construction for
     * the Boolean-driven cases.
     */
    public boolean enabled;
    /**
     * The object the action works on; its expected type differs per case, from CoroutineBlock2 in
     * case 0 to ProfileEditActivity in the default branch.
     */
    public final Object target;

    /**
     * Takes the flag up front; create uses this form for cases 1, 3 and 4, which copy the current
     * flag forward.
     */
    public ActionSuspendLambda(int caseIndex, Object target, Continuation continuation, boolean enabled) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.enabled = enabled;
        this.target = target;
    }

    /**
     * Leaves enabled at false; create sets it from the emitted Boolean right after building the
     * instance.
     */
    public ActionSuspendLambda(Object target, Continuation continuation, int caseIndex) {
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.target = target;
    }

    /**
     * Returns a new instance on every call, so the flag set for one emission is not written into
     * this one. The default branch always builds case 6, so an instance with caseIndex 7 yields
     * one with caseIndex 6, which takes the same branch.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseIndex) {
            case 0: {
                ActionSuspendLambda suspendLambda = new ActionSuspendLambda((CoroutineBlock2) this.target, continuation, 0);
                // The cast and unboxing need obj to be a non-null Boolean, or this throws before
                // the lambda runs.
                suspendLambda.enabled = (Boolean) obj;
                return suspendLambda;
            }
            case 1:
                // Here obj is the scope and is not read; the new instance keeps this instance's
                // flag.
                return new ActionSuspendLambda(1, (NodeTracker) this.target, continuation, this.enabled);
            case 2: {
                ActionSuspendLambda suspendLambda2 = new ActionSuspendLambda((HostFragment) this.target, continuation, 2);
                suspendLambda2.enabled = (Boolean) obj;
                return suspendLambda2;
            }
            case 3:
                return new ActionSuspendLambda(3, (LiveActivitySub) this.target, continuation, this.enabled);
            case 4:
                return new ActionSuspendLambda(4, (LottiePlayerController) this.target, continuation, this.enabled);
            case 5: {
                ActionSuspendLambda suspendLambda5 = new ActionSuspendLambda((UserPageFragment) this.target, continuation, 5);
                suspendLambda5.enabled = (Boolean) obj;
                return suspendLambda5;
            }
            default: {
                ActionSuspendLambda profileEditActlambda = new ActionSuspendLambda((ProfileEditActivity) this.target, continuation, 6);
                profileEditActlambda.enabled = (Boolean) obj;
                return profileEditActlambda;
            }
        }
    }

    /**
     * Runs the action synchronously on a fresh instance; the value invokeSuspend returns is
     * dropped and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                Boolean boolean1 = (Boolean) obj;
                // Unboxing here makes a null emission fail with NullPointerException before create
                // is reached.
                boolean1.booleanValue();
                ((ActionSuspendLambda) create(boolean1, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 1:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2: {
                Boolean boolean3 = (Boolean) obj;
                boolean3.booleanValue();
                ((ActionSuspendLambda) create(boolean3, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            case 3:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ActionSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 5: {
                Boolean boolean6 = (Boolean) obj;
                boolean6.booleanValue();
                ((ActionSuspendLambda) create(boolean6, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
            default: {
                Boolean boolean7 = (Boolean) obj;
                boolean7.booleanValue();
                ((ActionSuspendLambda) create(boolean7, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    /**
     * Each branch first calls throwOnFailure on the resume value, so a failed result surfaces as
     * an exception before any UI work starts.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        switch (this.caseIndex) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                // Case 0 runs the block only when the flag is false.
                if (!this.enabled) {
                    ((CoroutineBlock2) target).run();
                }
                return unit;
            case 1:
                CoroutineUtils.throwOnFailure(obj);
                if (this.enabled) {
                    // Case 1 notifies the tracker's nodes only when the flag is true.
                    NodeTracker.notifyNodes((NodeTracker) target);
                }
                return unit;
            case 2: {
                boolean bl = this.enabled;
                CoroutineUtils.throwOnFailure(obj);

                // A null binding skips the update, so an emission that arrives without a binding
                // does nothing.
                HostBinding binding = (HostBinding) ((HostFragment) target).binding;
                if (binding != null) {
                    // 0 is View.VISIBLE and 8 is View.GONE: true shows the container, false
                    // removes it from layout.
                    binding.container.setVisibility(!bl ? 8 : 0);
                }
                return unit;
            }
            case 3: {
                LiveActivitySub c1LiveActivity = (LiveActivitySub) target;
                CoroutineUtils.throwOnFailure(obj);

                // Picks one of two string resources by the flag; the message shown is the only
                // difference between the two cases.
                int n4 = this.enabled ? 2131952814 : 2131952843;

                c1LiveActivity.dismissMessage();
                c1LiveActivity.showMessage(null, c1LiveActivity.getString(n4), 0, new LiveActivityCallback(c1LiveActivity, 1));
                return unit;
            }
            case 4: {
                CoroutineUtils.throwOnFailure(obj);

                LottiePlayerController v2LottiePlayerController = (LottiePlayerController) target;
                // True starts playback. False pauses the player if one exists, then sets the state
                // to PAUSED and clears playing.
                if (this.enabled) {
                    v2LottiePlayerController.play();
                } else {
                    DotLottiePlayer dotLottiePlayer = v2LottiePlayerController.player;
                    if (dotLottiePlayer != null) {
                        dotLottiePlayer.pause();
                    }
                    MutableStateFlow stateFlow = v2LottiePlayerController.state;
                    Object current;
                    // A compare-and-set retry loop: if another writer changes the state between
                    // getValue and compareAndSet, it reads again, so the final value is PAUSED
                    // whatever it was before.
                    do {
                        current = stateFlow.getValue();
                        PlaybackState previous = (PlaybackState) current;
                    } while (!stateFlow.compareAndSet(current, PlaybackState.PAUSED));

                    // Cleared only after the state flow holds PAUSED.
                    v2LottiePlayerController.playing = false;
                }
                return unit;
            }
            case 5: {
                boolean bl = this.enabled;

                CoroutineUtils.throwOnFailure(obj);

                UserPageFragment userPageFragment = (UserPageFragment) target;

                MyPageBinding myPageBinding = userPageFragment.binding;
                // Unlike case 2, a missing binding here ends in an exception rather than being
                // skipped.
                if (myPageBinding == null) {
                    BindingErrors.throwUninitialized("binding");
                    throw null;
                }
                // The menu item's visibility follows the flag; if the toolbar menu has no such
                // item, nothing changes.
                MenuItem menuItem = myPageBinding.toolbar.getMenu().findItem(2131361876);
                if (menuItem != null) {
                    menuItem.setVisible(bl);
                }
                if (bl) {
                    Context context = userPageFragment.getContext();
                    if (context != null) {
                        DialogShape holder = AppPreferences.INSTANCE;
                        ContextHolder promoterRegistered = holder.get(context).isInPromoter;
                        KProperty[] delegates = AppPreferences.delegates;
                        // Records the promoter flag only once: while the preference at
                        // delegates[92] is false it is set to true and the user profile attribute
                        // is sent through Repro. Later true emissions find it true and skip both
                        // steps.
                        if (!promoterRegistered.get(delegates[92])) {
                            holder.get(context).isInPromoter.set(delegates[92], true);
                            String string = "プロモーター登録有無";
                            String string2 = "あり";
                            Repro.setStringUserProfile(string, string2);
                        }
                    }
                }
                return unit;
            }
            default: {
                boolean bl3 = this.enabled;

                CoroutineUtils.throwOnFailure(obj);

                ProfileEditActivity profileEditActivity = (ProfileEditActivity) target;

                // True shows a spinner only if the activity is alive and none is held, so repeated
                // true values do not stack dialogs. False dismisses and clears the held dialog,
                // but only while the activity is alive.
                if (bl3) {
                    int n5 = ProfileEditActivity.$stable;
                    if (ActivityUtilsKt.isAlive(profileEditActivity) && profileEditActivity.spinnerDialog == null) {
                        String string = profileEditActivity.getString(2131953495);
                        // Throws if getString returned null, before showSpinner is called.
                        string.getClass();

                        profileEditActivity.spinnerDialog = ViewUtilsKt.showSpinner(profileEditActivity, string);
                    }
                } else {
                    int n5 = ProfileEditActivity.$stable;
                    if (ActivityUtilsKt.isAlive(profileEditActivity)) {
                        Dialog dialog = profileEditActivity.spinnerDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        profileEditActivity.spinnerDialog = null;
                    }
                }
                return unit;
            }
        }
    }
}
