/*
 * A zero-argument function whose kind, fixed at construction, chooses how it produces a value from
 * the stored source. Most kinds either return the source itself cast to a fragment or dialog type,
 * or call the source's own invoke, and because that source can be another ProviderLambda,
 * instances chain so one returns what a nested provider yields. Two kinds compute a value: one
 * builds a density converter from a measurer's density, the other returns the newest paging event
 * when it is a refresh load.
 */
package unnamed;

import tv.quasalia.android.LiveVolumeControllerFragment;
import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.android.mypage.MyPageGemAndSkipCardFragment;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.unit.Density;

public final class ProviderLambda extends LambdaBase implements Function0 {
    public final int kind;
    /**
     * Either the value returned directly or the object whose invoke is called; its required type
     * depends on kind, and a mismatch fails with ClassCastException.
     */
    public final Object source;

    public ProviderLambda(Object obj, int i) {
        super(0);
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((OwnerSupplier) this.source).invoke();
            case 1:
                return (LiveStreamDialogFragment) this.source;
            case 2:
                // Delegating kinds return whatever the nested lambda yields, e.g. a kind 2
                // wrapping a kind 1 returns the dialog fragment stored in the inner one.
                return ((ProviderLambda) this.source).invoke();
            case 3:
                return ((TaggedInvoker) this.source).invoke();
            case 4:
                return (EventSelectDialogFragment) this.source;
            case 5:
                return ((ProviderLambda) this.source).invoke();
            case 6:
                return (LiveProfileDialog) this.source;
            case 7:
                return ((ProviderLambda) this.source).invoke();
            case 8:
                return (LiveScheduleBottomSheet) this.source;
            case 9:
                return ((ProviderLambda) this.source).invoke();
            case 10:
                return (LiveVolumeControllerFragment) this.source;
            case 11:
                return ((ProviderLambda) this.source).invoke();
            case 12:
                return (LiveappUserDialogFragment) this.source;
            case 13:
                return ((ProviderLambda) this.source).invoke();
            case 14:
                return (FullScreenWebFragment) this.source;
            case 15:
                return ((ProviderLambda) this.source).invoke();
            case 16:
                return ((TaggedInvoker) this.source).invoke();
            case 17:
                Density density = ((ConstraintMeasurer) this.source).layoutHost;
                // The measurer's density may still be unset; then the uninitialised-property error
                // for "density" is raised and nothing is returned.
                if (density != null) {
                    return new DensityConverter(density);
                }
                LateinitErrors.throwUninitialized("density");
                throw null;
            case 18:
                return (MovieGiftDialogFragment) this.source;
            case 19:
                return ((ProviderLambda) this.source).invoke();
            case 20:
                // the latest event, if it is a load event for a refresh
                ConfigHolder6 state = ((ConfigHolder4) this.source).state;
                // An empty event list gives null from elementOrNull; any event that is not a
                // LoadStateEvent, or whose load type is not REFRESH, also gives null.
                PagingEvent pagingEvent = (PagingEvent) CollectionUtils.elementOrNull(((EventList) ((EventSource) state.store).events).snapshot());
                if (pagingEvent instanceof LoadStateEvent) {
                    LoadStateEvent loadStateEvent = (LoadStateEvent) pagingEvent;
                    if (loadStateEvent.loadType == LoadKind.REFRESH) {
                        return loadStateEvent;
                    }
                }
                return null;
            case 21:
                return ((DeferredInvoker) this.source).invoke();
            case 22:
                return ((DeferredInvoker) this.source).invoke();
            case 23:
                return ((DeferredInvoker) this.source).invoke();
            case 24:
                return ((DeferredInvoker) this.source).invoke();
            case 25:
                return ((StoreSupplier) this.source).invoke();
            case 26:
                return (MyPageGemAndSkipCardFragment) this.source;
            case 27:
                return ((ProviderLambda) this.source).invoke();
            case 28:
                return ((DeferredInvoker) this.source).invoke();
            // Kind 29 and every higher kind reach this branch and treat the source as a
            // DeferredInvoker.
            default:
                return ((DeferredInvoker) this.source).invoke();
        }
    }
}
