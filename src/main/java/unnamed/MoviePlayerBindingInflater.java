package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * The single instance inflates activity_movie_player with no parent and binds its container view
 * (MoviePlayerActivity's ActivityViewBindingProperty).
 */
public final class MoviePlayerBindingInflater implements Function1<LayoutInflater, ActivityMoviePlayerBinding> {
    public static final MoviePlayerBindingInflater INSTANCE = new MoviePlayerBindingInflater();

    @Override
    public ActivityMoviePlayerBinding invoke(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_movie_player, null, false);
        FrameLayout fragmentContainer = (FrameLayout) ViewUtils2.findDescendantView(R.id.fragment_container, inflate);
        if (fragmentContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.fragment_container)));
        }
        return new ActivityMoviePlayerBinding((FrameLayout) inflate, fragmentContainer);
    }
}
