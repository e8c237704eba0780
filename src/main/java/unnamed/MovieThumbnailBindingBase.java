package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import tv.quasalia.service.data.MovieThumbnail;

/**
 * The binding base of layout cell_event_related_movie_thumbnail (the androidx generated-binding form): its views, its variables and inflate/bind; MovieThumbnailBinding fills it in.
 */
public abstract class MovieThumbnailBindingBase extends DataBindingBase2 {
    public final AppCompatImageView thumbnailView;  // PortraitRectangleMovieImageView once that class compiles
    public final TextView titleView;
    public final TextView publishedView;
    protected View.OnClickListener clickHandler;
    protected MovieThumbnail movie;

    protected MovieThumbnailBindingBase(Object bindingComponent, View root, AppCompatImageView thumbnailView, TextView titleView, TextView publishedView) {
        super(bindingComponent, root, 0);
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
        this.publishedView = publishedView;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setMovie(MovieThumbnail movie);

    public static MovieThumbnailBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.cell_event_related_movie_thumbnail, parent, attachToParent);
    }

    public static MovieThumbnailBindingBase bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
