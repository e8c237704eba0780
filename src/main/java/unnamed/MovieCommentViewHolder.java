/*
 * Abstract data-binding holder for a movie comment row: it keeps references to the row's views and
 * leaves binding of the comment, the click listener and the selected state to subclasses through
 * three abstract methods.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.movie.MovieComment;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;

public abstract class MovieCommentViewHolder extends DataBindingBase2 {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Not assigned anywhere in this class.
     */
    public MovieComment comment;
    public View.OnClickListener clickListener;
    public boolean selected;
    public final TextView titleView;
    public final LinearLayout container;
    public final TextView countView;
    public final TextView dateView;
    public final NetworkImageView thumbnail;
    public final View divider;
    public final TextView subtitleView;
    public final CircleNetworkImageView avatarView;

    public abstract void bindComment(MovieComment movieComment);

    public abstract void setClickListener(View.OnClickListener onClickListener);

    public abstract void setSelected(boolean z);

    public MovieCommentViewHolder(ViewScope vx, View view, TextView tv, LinearLayout ll, TextView tv2, TextView tv3, NetworkImageView img, View v, TextView tv4, CircleNetworkImageView img2) {
        // Passes 0, the root view and the scope to the base, then stores each view argument in its
        // own field, so callers must supply the views in this exact order.
        super(0, view, vx);
        this.titleView = tv;
        this.container = ll;
        this.countView = tv2;
        this.dateView = tv3;
        this.thumbnail = img;
        this.divider = v;
        this.subtitleView = tv4;
        this.avatarView = img2;
    }
}
