package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.android.PaidStreamingTicketsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaidTicketsLambda implements Function1
{
    public final int kind;
    public final PaidStreamingTicketsActivity activity;
    
    public PaidTicketsLambda(final PaidStreamingTicketsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    /**
     * kind 0 drives the refresh spinner and 1 the loading view from the Boolean argument. Kind 2
     * and any other kind ignore the argument and call updateVisibility.
     */
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final PaidStreamingTicketsActivity activity = this.activity;
        final Boolean b = (Boolean)o;
        switch (kind) {
            default: {
                final ObjectPool companion = PaidStreamingTicketsActivity.companion;
                activity.updateVisibility();
                return unit;
            }
            case 2: {
                final ObjectPool companion2 = PaidStreamingTicketsActivity.companion;
                activity.updateVisibility();
                return unit;
            }
            case 1: {
                final ObjectPool companion3 = PaidStreamingTicketsActivity.companion;
                final View loadingView = activity.getBinding16().loadingView;
                // A null Boolean throws NullPointerException here, before the view changes.
                b.getClass();
                // 0 and 8 are View.VISIBLE and View.GONE.
                loadingView.setVisibility(b.booleanValue() ? 0 : 8);
                return unit;
            }
            case 0: {
                final ObjectPool companion4 = PaidStreamingTicketsActivity.companion;
                final SwipeRefreshLayout refreshLayout = activity.getBinding16().refreshLayout;
                b.getClass();
                refreshLayout.setRefreshing((boolean)b);
                return unit;
            }
        }
    }
}
