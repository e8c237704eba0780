/*
 * Retry-button handler whose type selects what context and target are and how a retry is done.
 * Each branch first checks network availability; if the network is unavailable, it shows a network
 * error toast and stops. Type 0 clears the error state of a hashtag movie list and loads its next
 * page. Type 1 resets a comment fragment's refresh view and clears its comments, and any other
 * type asks a FragmentHost2 to reload.
 */
package unnamed;

import android.content.Context;

import tv.quasalia.android.HashTagMovieListActivity;
import tv.quasalia.util.ErrorRetryListener;
import tv.quasalia.util.NetworkUtils;
import tv.quasalia.util.ViewUtilsKt;

public final class RetryClickListener implements ErrorRetryListener {
    public final int type;
    public final Context context;
    public final Object target;

    /**
     * target must match type: a MovieListFragmentBinding for 0, a MovieCommentFragment for 1,
     * otherwise a FragmentHost2. Type 0 also needs context to be a HashTagMovieListActivity, or
     * the casts throw ClassCastException.
     */
    public RetryClickListener(int type, Context context, Object target) {
        this.type = type;
        this.context = context;
        this.target = target;
    }

    @Override
    public final void onClickRetryButton() {
        int type = this.type;
        Context context = this.context;
        Object target = this.target;
        switch (type) {
            case 0:
                HashTagMovieListActivity hashTagMovieListActivity = (HashTagMovieListActivity) context;
                if (!NetworkUtils.isNetworkAvailable(hashTagMovieListActivity)) {
                    ViewUtilsKt.showErrorToast(hashTagMovieListActivity, R.string.network_error);
                    return;
                }
                hashTagMovieListActivity.getViewModel().errorVisible.postValue(false);
                ((MovieListFragmentBinding) target).refreshLayout.setErrorVisible(false);
                hashTagMovieListActivity.loadNextPage();
                return;
            case 1:
                MovieCommentFragment movieCommentFragment = (MovieCommentFragment) target;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ViewUtilsKt.showErrorToast(context, R.string.network_error);
                    return;
                }
                movieCommentFragment.getBinding().refresh.setError(false);
                movieCommentFragment.getBinding().refresh.setLoading(false);
                movieCommentFragment.getBinding().refresh.refreshLayout.setEmptyVisible(false);
                movieCommentFragment.clearComments();
                return;
            default:
                FragmentHost2 fragmentHost = (FragmentHost2) target;
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    // This branch resolves the message text through the fragment host before
                    // showing the toast, instead of passing the resource id.
                    String string = fragmentHost.getString(R.string.network_error);
                    string.getClass();
                    ViewUtilsKt.showErrorToast(context, string);
                    return;
                }
                fragmentHost.reload();
                return;
        }
    }
}
