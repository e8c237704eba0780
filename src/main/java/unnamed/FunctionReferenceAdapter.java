/*
 * Adapts a bound function reference to a two-argument call, with kind choosing the receiver type
 * and behavior. Kind 0 forwards a Composer and an int to a ComposableLambda; kinds 1 to 3 take a
 * value plus a Continuation for an activity, a view model and a pull-to-refresh state; any other
 * kind launches a fling job. The Continuation is never used and no branch suspends.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.coroutines.Continuation;

import tv.quasalia.android.HomeFollowActivity;
import tv.quasalia.util.ViewUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;

public final class FunctionReferenceAdapter extends FunctionReference implements Function2 {
    /**
     * Selects the branch in invoke; it is separate from the arity passed to the super constructor.
     */
    public final int kind;

    public FunctionReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.kind = i3;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int currentKind = this.kind;
        Unit result = null;
        Unit unit = Unit.INSTANCE;
        Object obj = this.receiver;
        switch (currentKind) {
            case 0:
                Composer composerApi = (Composer) o;
                int iIntValue = ((Number) o1).intValue();
                ((ComposableLambda) obj).invoke(composerApi, iIntValue);
                return unit;
            case 1:
                FollowEvent followEvent = (FollowEvent) o;
                Continuation continuation = (Continuation) o1;
                Context homeFollowActivity = (HomeFollowActivity) obj;
                HomeFollowActivity.Companion logTag = HomeFollowActivity.Companion;
                homeFollowActivity.getClass();
                // Only three event types are handled; for success and error the message is
                // resolved against the activity before the toast is shown. Other types go to
                // throwUnsupportedOperation, and null is returned if that call returns.
                if (followEvent instanceof OpenAppSettings) {
                    // Opens the system app details screen for the tv.quasalia.android package.
                    homeFollowActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:tv.quasalia.android")));
                } else if (followEvent instanceof ShowSuccess) {
                    ViewUtilsKt.showSuccessToast(homeFollowActivity, ((ShowSuccess) followEvent).message.getString(homeFollowActivity));
                } else if (followEvent instanceof ShowError) {
                    ViewUtilsKt.showErrorToast(homeFollowActivity, ((ShowError) followEvent).message.getString(homeFollowActivity));
                } else {
                    ConfigurableDispatcher.throwUnsupportedOperation();
                    return result;
                }
                result = unit;
                return result;
            case 2:
                Boolean boolValueOf = (Boolean) o;
                Continuation continuation2 = (Continuation) o1;
                LiveListViewModel liveListViewModel = (LiveListViewModel) obj;
                int i = HostFragment.DEFAULT_VALUE;
                MutableStateFlow bonusReceived = liveListViewModel.bonusReceived;
                // The flow is updated and a live picked again only when the value differs, so a
                // repeated emission of the same Boolean does nothing.
                if (!Intrinsics.areEqual(bonusReceived.getValue(), boolValueOf)) {
                    bonusReceived.setValue(boolValueOf);
                    liveListViewModel.pickRandomLive();
                }
                return unit;
            case 3:
                float fFloatValue = ((Number) o).floatValue();
                Continuation continuation3 = (Continuation) o1;
                RefreshPullState refreshState = (RefreshPullState) obj;
                boolean refreshing = refreshState.isRefreshing();
                FloatHolder distancePulled = refreshState.distancePulled;
                float consumed = 0.0f;
                // While a refresh runs nothing is consumed. Otherwise a release past the threshold
                // fires onRefresh, the indicator animates back to 0 and the pulled distance is
                // cleared.
                if (!refreshing) {
                    if (refreshState.position() > refreshState.threshold.getFloatValue()) {
                        ((Function0) refreshState.onRefresh.getValue()).invoke();
                    }
                    ViewUtils2.launch(refreshState.scope, null, null, new ValueAnimationJob(refreshState, 0.0f, null, 1), 3);
                    // Read before distancePulled is reset: with 40 pulled and velocity 300 all 300
                    // is consumed; with nothing pulled, or a negative velocity such as -50, 0 is
                    // consumed.
                    consumed = distancePulled.getFloatValue() == 0.0f || fFloatValue < 0.0f ? 0.0f : fFloatValue;
                    distancePulled.setFloatValue(0.0f);
                }
                return new Float(consumed);
            default:
                long packedVelocity = ((Velocity) o).packedValue;
                Continuation continuation4 = (Continuation) o1;
                FlingNode flingNode = (FlingNode) obj;
                // Launches the fling in the owner's coroutine scope and returns at once without
                // waiting for the job.
                ViewUtils2.launch(flingNode.owner.coroutineScope(), null, null, new FlingJob(flingNode, packedVelocity, null, 1), 3);
                return unit;
        }
    }
}
