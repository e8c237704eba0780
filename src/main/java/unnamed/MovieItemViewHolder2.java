/*
 * Data-binding holder for one movie list item. It keeps the container, the portrait movie image
 * and the title and subtitle views supplied by the binding. Subclasses bind a Movie and the
 * selection state through the two abstract setters. The constructor sets neither selected nor
 * movie.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.Movie;
import tv.quasalia.widget.PortraitRectangleMovieImageView;

public abstract class MovieItemViewHolder2 extends DataBindingBase2 {
    public static final int VIEW_TYPE = 0;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ConstraintLayout container;
    public final PortraitRectangleMovieImageView movieImage;
    public boolean selected;
    public Movie movie;

    public MovieItemViewHolder2(ViewScope viewScope, View view, ConstraintLayout constraintLayout, PortraitRectangleMovieImageView portraitRectangleMovieImageView, TextView textView, TextView textView2) {
        super(0, view, viewScope);
        this.container = constraintLayout;
        this.movieImage = portraitRectangleMovieImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
    }

    public abstract void bindMovie(Movie movie);

    public abstract void setSelected(boolean z);
}
