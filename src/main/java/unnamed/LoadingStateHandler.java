/*
 * One-argument callback for an event result list fragment, chosen by kind. Kind 0 shows an error
 * toast with the given message, and kind 1 sets the swipe refresh indicator. Kind 2 switches
 * between the list and the empty view, and any other kind shows or hides the progress view. Every
 * kind returns Unit and leaves the views alone when the fragment has no binding or context.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingStateHandler implements Function1 {
    public final int kind;
    public final EventResultListFragment fragment;

    public LoadingStateHandler(EventResultListFragment eventResultListFragment, int i) {
        this.kind = i;
        this.fragment = eventResultListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        EventResultListBinding binding;
        EventResultListBinding binding2;
        EventResultListBinding binding3;
        EventResultListBinding binding4;
        Unit result;
        int i = this.kind;
        // 8 is View.GONE and 0 is View.VISIBLE. i2 starts as GONE, and only the empty-view branch
        // switches it to VISIBLE.
        int i2 = 8;
        Unit unit = UnitResult.INSTANCE;
        EventResultListFragment eventResultListFragment = this.fragment;
        switch (i) {
            case 0:
                String str = (String) obj;
                Context context = eventResultListFragment.getContext();
                // A fragment with no context skips the toast.
                if (context != null) {
                    ViewUtilsKt.showErrorToast(context, str);
                }
                result = unit;
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                binding = eventResultListFragment.binding;
                if (binding != null) {
                    SwipeRefreshLayout refreshLayout = binding.refreshLayout;
                    // The Boolean is unboxed for setRefreshing, so a null value would throw a
                    // NullPointerException.
                    refreshLayout.setRefreshing(bool);
                    result = unit;
                    break;
                }
                result = unit;
                break;
            case 2:
                Boolean bool2 = (Boolean) obj;
                binding2 = eventResultListFragment.binding;
                if (binding2 != null) {
                    // True means the list is empty: the refresh layout is set to GONE and the
                    // empty view to VISIBLE. False does the reverse.
                    binding2.refreshLayout.setVisibility(bool2.booleanValue() ? 8 : 0);
                }
                // The binding is read again, so each view gets its own null check.
                binding3 = eventResultListFragment.binding;
                if (binding3 != null) {
                    View view = binding3.emptyView;
                    if (bool2.booleanValue()) {
                        i2 = 0;
                    }
                    view.setVisibility(i2);
                    result = unit;
                    break;
                }
                result = unit;
                break;
            default:
                Boolean bool3 = (Boolean) obj;
                binding4 = eventResultListFragment.binding;
                if (binding4 != null) {
                    View progressView = binding4.progressView;
                    // i2 is still 8 in this branch, so true shows the progress view and false
                    // hides it as GONE.
                    progressView.setVisibility(bool3.booleanValue() ? 0 : i2);
                }
                result = unit;
                break;
        }
        return result;
    }
}
