package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;

/**
 * Binding of item_notification_v2, a notice row of NotificationListView: variables 235 the row's
 * SessionRecord (sortOrder = the kind icon, already = the related user's image, description, author
 * = the date, thumbnailUrl = the related movie's thumbnail, tapHandler = the row's tap), 338 the
 * related user's UserProfileState (its listener takes the user image's tap), 331 whether the row is
 * the list's first. The layout is in no mapper of the app, so this is its plainest binding.
 */
public final class NotificationItemBinding extends DataBindingBase2 {
    public final ImageView kindIcon;
    public final CircleNetworkImageView userImage;
    public final TextView messageText;
    public final TextView dateText;
    public final NetworkImageView thumbnailImage;
    public SessionRecord record;
    public UserProfileState user;
    public boolean first;
    public long dirtyFlags;

    public NotificationItemBinding(View root) {
        super(0, root, null);
        Object[] bindings = DataBindingBase2.mapBindings(root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        kindIcon = (ImageView) bindings[1];
        userImage = (CircleNetworkImageView) bindings[2];
        messageText = (TextView) bindings[3];
        dateText = (TextView) bindings[4];
        thumbnailImage = (NetworkImageView) bindings[5];
        kindIcon.setTag(null);
        userImage.setTag(null);
        messageText.setTag(null);
        dateText.setTag(null);
        thumbnailImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 235) {
            record = (SessionRecord) value;
        } else if (variableId == 338) {
            user = (UserProfileState) value;
        } else if (variableId == 331) {
            first = (Boolean) value;
        } else {
            return false;
        }
        invalidateAll();
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        SessionRecord record = this.record;
        if (record == null) {
            return;
        }
        if (record.sortOrder != 0) {
            kindIcon.setImageResource(record.sortOrder);
        } else {
            kindIcon.setImageDrawable(null);
        }
        userImage.setImageUrl(record.already);
        messageText.setText(record.description);
        dateText.setText(record.author);
        thumbnailImage.setVisibility(record.thumbnailUrl != null ? View.VISIBLE : View.GONE);
        thumbnailImage.setImageUrl(record.thumbnailUrl);
        getRoot().setOnClickListener(record.tapHandler);
        ListenerHolder listener = user != null ? user.getListener() : null;
        userImage.setOnClickListener(listener != null ? listener::onViewClick : null);
    }
}
