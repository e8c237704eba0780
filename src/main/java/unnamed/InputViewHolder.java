package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.UnfocusableEditText;

/**
 * The views of a comment input row (its root, title, icon, secondary view and the edit text), as
 * NotificationParams hands them on for the comment editor it wraps.
 */
public interface InputViewHolder {
    View getView();

    TextView getTitleView();

    NetworkImageView getImageView();

    View getSecondaryView();

    UnfocusableEditText getEditText();
}
