/*
 * Applies one kind of list-screen update to GenreListFragment's views, chosen by kind. Kind 0
 * drives the swipe refresh spinner, 1 toggles between the list and the empty view, and 2 shows or
 * hides the progress view. Any other kind shows its string input as an error toast. Each view step
 * is skipped when getBinding returns null.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tv.quasalia.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoadingStateObserver
implements Function1 {
    public final int kind;
    public final GenreListFragment host;

    public LoadingStateObserver(GenreListFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        GenreListFragment host = this.host;
        switch (this.kind) {
            default: {
                String message = (String) input;
                Context context = host.getContext();
                // No toast is shown when the fragment has no context.
                if (context != null) {
                    ViewUtilsKt.showErrorToast(context, message);
                }
                break;
            }
            case 2: {
                Boolean visible = (Boolean) input;
                EventResultListBinding binding = host.getBinding();
                if (binding != null) {
                    View loadingView = binding.progress;
                    // 0 is View.VISIBLE and 8 is View.GONE, so a hidden progress view takes no
                    // layout space.
                    loadingView.setVisibility(visible.booleanValue() ? 0 : 8);
                }
                break;
            }
            case 1: {
                Boolean empty = (Boolean) input;
                EventResultListBinding binding = host.getBinding();
                if (binding != null) {
                    // The list and the error view are kept opposite. True hides the swipe layout
                    // and shows errorView, and false does the reverse.
                    binding.swipeRefresh.setVisibility(!empty.booleanValue() ? 0 : 8);
                }
                EventResultListBinding currentBinding = host.getBinding();
                if (currentBinding != null) {
                    View emptyView = currentBinding.errorView;
                    emptyView.setVisibility(empty.booleanValue() ? 0 : 8);
                }
                break;
            }
            case 0: {
                Boolean refreshing = (Boolean) input;
                EventResultListBinding binding = host.getBinding();
                if (binding != null) {
                    SwipeRefreshLayout swipeRefreshLayout = binding.swipeRefresh;
                    swipeRefreshLayout.setRefreshing(refreshing);
                }
            }
        }
        return unit;
    }
}
