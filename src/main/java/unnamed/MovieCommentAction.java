/*
 * When invoked, first checks the fragment's view model, then finds a lifecycle owner for the
 * fragment's context and wires a new DelayedLifecycleObserver to it. The observer's two LiveData
 * streams, visibleData and statusData, get non-null observers tied to that owner. init then starts
 * the observer with a callback that carries the comment. Variant 0 first stops the refresh
 * indicator and routes visible data through ActionDispatcher3 with the comment; any other variant
 * uses a CommentResultObserver for it. Nothing is wired when the context or the lifecycle owner is
 * missing.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.LifecycleOwner;

public final class MovieCommentAction implements Function0 {
    public final int variant;
    public final MovieCommentFragment fragment;
    public final MovieComment comment;

    public MovieCommentAction(final MovieCommentFragment fragment, final MovieComment comment, final int variant) {
        this.variant = variant;
        this.fragment = fragment;
        this.comment = comment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                final MovieCommentState viewModel = this.fragment.viewModel;
                // throwUninitialized is expected to throw; if it returns, throw null still raises
                // a NullPointerException, so a null view model never gets past here.
                if (viewModel == null) {
                    BindingErrors.throwUninitialized("viewModel");
                    throw null;
                }
                final Context context = this.fragment.getContext();
                if (context != null) {
                    final LifecycleOwner owner = ByteArrays.fromContext(context);
                    if (owner != null) {
                        // A fresh observer is built with mode 6 on every invocation, and both
                        // streams are observed before init is called.
                        final DelayedLifecycleObserver delayedLifecycleObserver = new DelayedLifecycleObserver(owner, 6);
                        LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.visibleData, owner, new CommentResultObserver(viewModel, context));
                        LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver.statusData, owner, new CommentResultObserver(context, viewModel, 1));
                        delayedLifecycleObserver.init(context, new CommentActionCallback(this.comment, delayedLifecycleObserver, 1));
                    }
                }
                break;
            }
            case 0: {
                final NetworkRefreshLayout refreshLayout = this.fragment.getBinding().refresh.refreshLayout;
                // This runs before the view model check, so the refresh indicator stops even if
                // that check throws.
                refreshLayout.setRefreshing(false);
                final MovieCommentState viewModel2 = this.fragment.viewModel;
                if (viewModel2 == null) {
                    BindingErrors.throwUninitialized("viewModel");
                    throw null;
                }
                final Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    final LifecycleOwner owner2 = ByteArrays.fromContext(context2);
                    if (owner2 != null) {
                        final DelayedLifecycleObserver delayedLifecycleObserver2 = new DelayedLifecycleObserver(owner2, 6);
                        LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver2.visibleData, owner2, new ActionDispatcher3(8, viewModel2, context2, this.comment));
                        LiveDataUtilsKt.observeNonNullOn(delayedLifecycleObserver2.statusData, owner2, new CommentResultObserver(context2, viewModel2, 3));
                        delayedLifecycleObserver2.init(context2, new CommentActionCallback(this.comment, delayedLifecycleObserver2, 0));
                    }
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
