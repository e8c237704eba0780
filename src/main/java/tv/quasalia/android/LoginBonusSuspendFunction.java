/*
 * A suspend lambda run with each LoginBonusState a HomeFragment receives, deciding which
 * login-bonus UI to show. create binds the state to a fresh instance, invoke runs it synchronously
 * and returns Unit, and invokeSuspend does the work. invokeSuspend closes any
 * LoginEventBonusDialog and publishes a bonus that should be shown. It then either launches an
 * entrance coroutine, shows or dismisses the review navigation dialog, or collects purchases.
 */
package tv.quasalia.android;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.coroutines.Continuation;

import tv.quasalia.service.data.ScheduledLoginBonus;
import tv.quasalia.service.log.StaircaseLoginBonusLog;
import tv.quasalia.util.DialogUtils;

import unnamed.AnalyticsLogger;
import unnamed.BonusCondition;
import unnamed.LambdaContinuation;
import unnamed.ReviewNavigationLauncher;
import unnamed.SharedComposeUtils;
import unnamed.StateViewModel;
import unnamed.ViewUtils2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LoginBonusSuspendFunction extends LambdaContinuation implements Function2<Object, Object, Object> {
    public Object state;
    public final HomeFragment this$0;

    public LoginBonusSuspendFunction(HomeFragment homeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = homeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginBonusSuspendFunction loginBonusSuspendFunction = new LoginBonusSuspendFunction(this.this$0, continuation);
        loginBonusSuspendFunction.state = obj;
        return loginBonusSuspendFunction;
    }

    @Override
    public final Object invoke(Object loginBonusState, Object continuation) {
        // Each emission gets its own instance through create. The value returned by invokeSuspend
        // is discarded.
        LoginBonusSuspendFunction loginBonusSuspendFunction = (LoginBonusSuspendFunction) create((LoginBonusState) loginBonusState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginBonusSuspendFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EntranceActivity entranceActivity;
        ViewUtils2.throwIfFailure(obj);
        LoginBonusState loginBonusState = (LoginBonusState) this.state;
        HomeFragment homeFragment = this.this$0;
        // A null context means the fragment is not attached to a host, and the whole body is then
        // skipped.
        Context context = homeFragment.getContext();
        if (context != null) {
            FragmentManager childFragmentManager = homeFragment.getChildFragmentManager();
            BonusCondition bonusCondition = homeFragment.getStateViewModel().bonusCondition;
            // z is true while the view model's bonus condition is open, available and not yet
            // shown. It blocks the review and purchase branch below.
            boolean z = !bonusCondition.isClosed && bonusCondition.isAvailable && !bonusCondition.isShown;
            FragmentActivity activity = homeFragment.getActivity();
            if (activity instanceof EntranceActivity) {
                entranceActivity = (EntranceActivity) activity;
            } else {
                entranceActivity = null;
            }
            // The dialog is dismissed only when the host is an EntranceActivity and the fragment
            // has a view.
            if (entranceActivity != null && homeFragment.getView() != null) {
                DialogUtils.Companion.dismiss(entranceActivity, "LoginEventBonusDialog");
            }
            if (loginBonusState.showBonus) {
                AnalyticsLogger.log(new StaircaseLoginBonusLog());
                // The scheduled bonus is published before updateLoginBonus runs. The whole state
                // is then stored in stateFlow.
                StateViewModel stateViewModel = homeFragment.getStateViewModel();
                ScheduledLoginBonus bonus = loginBonusState.bonus;
                MutableStateFlow scheduledBonus = stateViewModel.scheduledBonus;
                scheduledBonus.setValue(bonus);
                homeFragment.getStateViewModel().updateLoginBonus(false, loginBonusState.isComplete, loginBonusState.isVisible);
                MutableStateFlow stateFlow = homeFragment.stateFlow;
                stateFlow.setValue(loginBonusState);
            }
            // A visible state stops here after launching EntranceEmitCoroutine in the entrance
            // view model's scope. The review and purchase branches never run for it.
            if (loginBonusState.isVisible) {
                EntranceActivity.EntranceViewModel entranceState = homeFragment.getEntranceState();
                ViewUtils2.startCoroutineWithDefaults(ViewModelKt.getViewModelScope(entranceState), null, null, new EntranceEmitCoroutine(entranceState, null), 3);
                return Unit.INSTANCE;
            }
            // Reached only for states that are not visible. It also needs no pending bonus
            // condition, no bonus to show, and a complete state.
            if (!z && !loginBonusState.showBonus && loginBonusState.isComplete) {
                if (loginBonusState.isEnabled && !loginBonusState.isDismissed) {
                    // An existing review_navigation fragment means the dialog is already up, so it
                    // is not shown a second time.
                    if (childFragmentManager.findFragmentByTag("review_navigation") != null) {
                        return Unit.INSTANCE;
                    }
                    ReviewNavigationLauncher.show(context, childFragmentManager);
                    // Sets isDismissed on the entrance view model's loginBonusState, so from then
                    // on that object skips this branch and goes to collecting purchases.
                    homeFragment.getEntranceState().loginBonusState.isDismissed = true;
                    return Unit.INSTANCE;
                }
                // Disabled or already dismissed states close any open review dialog before
                // collectPurchases receives the items and pending items.
                Fragment fragmentByTag = childFragmentManager.findFragmentByTag("review_navigation");
                DialogFragment dialogFragment = fragmentByTag instanceof DialogFragment ? (DialogFragment) fragmentByTag : null;
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
                HomeFragment.collectPurchases(homeFragment, loginBonusState.items, loginBonusState.pendingItems);
                return Unit.INSTANCE;
            }
            // Every other case closes a lingering review navigation dialog. This includes
            // incomplete states and those blocked by z or showBonus.
            Fragment fragmentByTag2 = childFragmentManager.findFragmentByTag("review_navigation");
            DialogFragment dialogFragment2 = fragmentByTag2 instanceof DialogFragment ? (DialogFragment) fragmentByTag2 : null;
            if (dialogFragment2 != null) {
                dialogFragment2.dismiss();
            }
        }
        return Unit.INSTANCE;
    }
}
