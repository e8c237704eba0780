package unnamed;

import android.view.View;
import android.widget.TextView;

import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.UnfocusableEditText;

/**
 * The views of the super comment input (CacheHolder's no-argument kind): the comment view itself,
 * its message field, the sender's icon and name. The comment editor (NotificationParams) reads
 * them as an InputViewHolder; the super comment input has no secondary view.
 */
public final class SuperCommentInputViews implements InputViewHolder {
    public View view;
    public UnfocusableEditText messageView;
    public NetworkImageView userImageView;
    public TextView userNameView;

    @Override
    public View getView() {
        return view;
    }

    @Override
    public TextView getTitleView() {
        return userNameView;
    }

    @Override
    public NetworkImageView getImageView() {
        return userImageView;
    }

    @Override
    public View getSecondaryView() {
        return null;
    }

    @Override
    public UnfocusableEditText getEditText() {
        return messageView;
    }
}
