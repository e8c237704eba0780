/*
 * One click listener whose kind field chooses among three behaviours, with owner, context and item
 * reinterpreted for each kind. Kind 0 wires a manager dialog's lifecycle owner to a new observer
 * and its LiveData. Kind 1 opens the movie edit screen from a movie player fragment. Any other
 * kind hands the click to a private method through reflection. The three-argument constructor
 * always sets kind 1, while the four-argument one takes the kind directly.
 */
package unnamed;
import androidx.activity.result.ActivityResultLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import tv.quasalia.android.MoviePlayerActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.android.fullscreenmovie.RenewMoviePublishActivity;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.log.EditMovieLog;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;

public final class MovieEditClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Context context;
    public final Object item;

    public MovieEditClickListener(MoviePlayerFragment fragment, Movie item, Context c) {
        this.kind = 1;
        this.owner = fragment;
        this.item = item;
        this.context = c;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DataBindingBase2 binding = (ManagerDialogBinding) this.owner;
                ManagerActionFragment actionFragment = (ManagerActionFragment) this.item;
                Context context = this.context;
                int i = ManagerActionFragment.$stable;
                // If the binding has no lifecycle owner, the click does nothing.
                androidx.lifecycle.LifecycleOwner hostLifecycleOwner = binding.getLifecycleOwner();
                if (hostLifecycleOwner != null) {
                    DelayedLifecycleObserver viewModel = new DelayedLifecycleObserver(hostLifecycleOwner, 14);
                    VisibleHandler listener = new VisibleHandler(actionFragment, context, 29);
                    // Visibility changes go to a handler bound to the fragment and context, and
                    // status changes go to a separate handler on the context. init then starts the
                    // observer with a callback that refers to the fragment.
                    LiveDataUtilsKt.observeOn(viewModel.visibleData, hostLifecycleOwner, listener);
                    StatusHandler statusListener = new StatusHandler(context, 4);
                    LiveDataUtilsKt.observeOn(viewModel.statusData, hostLifecycleOwner, statusListener);
                    viewModel.init(context, new DispatchingLambda(actionFragment, viewModel, 0));
                }
                return;
            }
            case 1: {
                Fragment fragment = (MoviePlayerFragment) this.owner;
                Movie movie = (Movie) this.item;
                FragmentActivity activity = fragment.getActivity();
                // Only a MoviePlayerActivity host can launch the edit screen, because its result
                // launcher is needed; with any other host the click is ignored.
                if (activity != null && (activity instanceof MoviePlayerActivity)) {
                    AnalyticsLogger.logEvent(new EditMovieLog(movie.secret));
                    MoviePlayerActivity moviePlayerActivity = (MoviePlayerActivity) activity;
                    ActivityResultLauncher launcher = moviePlayerActivity.getResultLauncher();
                    RenewMoviePublishActivity.Companion companion = RenewMoviePublishActivity.Companion;
                    String fileDesc = movie.secret;
                    companion.getClass();
                    // The intent carries the movie's secret as movieFileDesc, Edit mode and a zero
                    // duration. It is launched through the activity's launcher, so the result goes
                    // back to that activity.
                    Intent intent = new Intent(this.context, RenewMoviePublishActivity.class);
                    intent.putExtra("movieFileDesc", fileDesc);
                    intent.putExtra("mode", (Parcelable) RenewMoviePublishViewModel.Mode.Edit);
                    intent.putExtra("movieDuration", 0L);
                    launcher.launch(intent);
                    return;
                }
                return;
            }
            default:
                // Any other kind forwards the click, with owner, activity and item, to s1.T.
                // s1's own click lambda body: its private a(Activity, j, View), which only reflection reaches.
                try {
                    java.lang.reflect.Method body = com.applovin.impl.s1.class.getDeclaredMethod("a", Activity.class, com.applovin.impl.sdk.j.class, View.class);
                    body.setAccessible(true);
                    // context is cast to Activity and item to j, so a listener of this kind must
                    // be built with matching objects. Any reflection failure is rethrown as
                    // IllegalStateException.
                    body.invoke(this.owner, (Activity) this.context, (com.applovin.impl.sdk.j) this.item, view);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                return;
        }
    }

    /**
     * Constructor for any kind. Note that its parameter order differs from the fragment
     * constructor's.
     */
    public MovieEditClickListener(Object owner, Context context, Object item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.item = item;
    }
}
