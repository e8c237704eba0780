/*
 * Observer callback for PaidStreamingTicketsActivity: kind 0 drives the pull-to-refresh spinner
 * from a Boolean, kind 1 shows or hides the loading view, and kind 2 and any other kind ask the
 * activity to update visibility.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.android.PaidStreamingTicketsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PaidTicketsLambda implements Function1<Object, Unit>
{
    public final int kind;
    public final PaidStreamingTicketsActivity activity;
    
    public PaidTicketsLambda(final PaidStreamingTicketsActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final Unit invoke(final Object o) {
        final int kind = this.kind;
        final Unit unit = Unit.INSTANCE;
        final PaidStreamingTicketsActivity activity = this.activity;
        // The cast runs before the switch, so every kind needs a Boolean or null argument; kinds 0
        // and 1 also reject null through getClass with a NullPointerException.
        final Boolean b = (Boolean)o;
        switch (kind) {
            default: {
                final PaidStreamingTicketsActivity.Companion companion = PaidStreamingTicketsActivity.Companion;
                activity.updateVisibility();
                return unit;
            }
            case 2: {
                final PaidStreamingTicketsActivity.Companion companion2 = PaidStreamingTicketsActivity.Companion;
                activity.updateVisibility();
                return unit;
            }
            case 1: {
                final PaidStreamingTicketsActivity.Companion companion3 = PaidStreamingTicketsActivity.Companion;
                final View loadingView = activity.getBinding().loadingView;
                b.getClass();
                // 0 is View.VISIBLE and 8 is View.GONE, so false removes the loading view from
                // layout rather than only hiding it.
                loadingView.setVisibility(b.booleanValue() ? 0 : 8);
                return unit;
            }
            case 0: {
                final PaidStreamingTicketsActivity.Companion companion4 = PaidStreamingTicketsActivity.Companion;
                final SwipeRefreshLayout refreshLayout = activity.getBinding().refreshLayout;
                b.getClass();
                refreshLayout.setRefreshing((boolean)b);
                return unit;
            }
        }
    }
}
