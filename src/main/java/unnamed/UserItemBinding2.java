/*
 * Data binding for a user row with an avatar, subtitle, detail and id text, a divider and a
 * background container. setVariable and onFieldChange only set bits in dirtyFlags and request a
 * rebind; executeBindings takes the bits under the lock and updates each view whose mask overlaps
 * them. The user and background objects are registered in slots 0 and 1, so a change to one user
 * field dirties only the views that read it. Bit 256 comes from invalidateAll and is part of every
 * mask, so a full invalidation refreshes every view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class UserItemBinding2 extends DataBindingBase2 {

    public final TextView detailView;
    public final CircleNetworkImageView avatarView;
    public final TextView idView;
    public final View divider;
    public final RelativeLayout containerLayout;
    public final RelativeLayout clickableLayout;
    public final TextView subtitleView;
    public BackgroundModel background;
    /**
     * Reused across binds; only its target is replaced when the user's listener changes.
     */
    public ClickForwarder4 clickHandler;
    public Long userId;
    /**
     * Bits: 1 user, 2 background, 4 userId, 8 isVisible, 16, 32, 64 and 128 for user fields 195,
     * 272, 274 and 271, and 256 for full invalidation.
     */
    public long dirtyFlags;
    public boolean isVisible;
    public UserProfileState user;


    public UserItemBinding2(View rootView) {
        // mapBindings returns seven views, indexes 0 to 6, assigned below.
        this(rootView, DataBindingBase2.mapBindings(rootView, 7, null, null));
    }

    // The views are mapped from the layout before the base constructor runs.
    private UserItemBinding2(View rootView, Object[] bindings) {
        super(2, rootView, null);
        this.idView = (TextView) bindings[6];
        this.avatarView = (CircleNetworkImageView) bindings[3];
        // The -1 is temporary; invalidateAll at the end of the constructor sets 256.
        this.dirtyFlags = -1L;
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.clickableLayout = (RelativeLayout) bindings[2];
        this.clickableLayout.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.detailView = (TextView) bindings[5];
        this.detailView.setTag(null);
        this.idView.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (338 == variableId) {
            UserProfileState userProfileState = (UserProfileState) variable;
            // Slot 0 matches the localFieldId that onFieldChange treats as the user.
            updateRegistration(0, userProfileState);
            this.user = userProfileState;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(338);
            requestRebind();
            return true;
        }
        if (213 == variableId) {
            this.userId = (Long) variable;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            notifyPropertyChanged(213);
            requestRebind();
            return true;
        }
        if (164 == variableId) {
            // The value is unboxed, so a null value throws NullPointerException.
            this.isVisible = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            notifyPropertyChanged(164);
            requestRebind();
            return true;
        }
        if (44 == variableId) {
            BackgroundModel backgroundModel = (BackgroundModel) variable;
            // Slot 1 matches the localFieldId that onFieldChange treats as the background.
            updateRegistration(1, backgroundModel);
            this.background = backgroundModel;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(44);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileState user = this.user;
        Long userId = this.userId;
        boolean isVisible = this.isVisible;
        BackgroundModel background = this.background;
        String imageUrl;
        ClickForwarder4 clickForwarder;
        String subtitle;
        String detail;
        // 497 is the user bit, the four user field bits and 256 together; when none is set, all
        // four user-derived values stay null and their own masks, each a subset of 497, skip
        // applying them.
        if ((dirtyFlags & 497L) != 0L) {
            // Example: after onFieldChange with field 272, dirtyFlags is 32, which overlaps 289
            // but no other mask, so only the avatar URL is read and set.
            imageUrl = (dirtyFlags & 289L) != 0L && user != null ? user.getProfileImage() : null;
            if ((dirtyFlags & 273L) != 0L) {
                ListenerHolder listener = user != null ? user.getListener() : null;
                // A user without a listener, or no user at all, gives a null forwarder, which
                // clears the row's click listener.
                if (listener != null) {
                    clickForwarder = this.clickHandler;
                    if (clickForwarder == null) {
                        clickForwarder = new ClickForwarder4();
                        this.clickHandler = clickForwarder;
                    }
                    clickForwarder.target = listener;
                } else {
                    clickForwarder = null;
                }
            } else {
                clickForwarder = null;
            }
            // Field 274 (bit 64) drives the bio text and field 271 (bit 128) drives the name text.
            subtitle = (dirtyFlags & 321L) != 0L && user != null ? user.getProfileBio() : null;
            detail = (dirtyFlags & 385L) != 0L && user != null ? user.getProfileName() : null;
        } else {
            detail = null;
            subtitle = null;
            clickForwarder = null;
            imageUrl = null;
        }
        // %03d zero-pads to three digits, so userId 7 becomes "007" and 1234 stays "1234".
        String idText = (dirtyFlags & 260L) != 0L ? String.format("%03d", userId) : null;
        long visibilityDirty = dirtyFlags & 264L;
        int dividerVisibility = 0;
        if (visibilityDirty != 0L) {
            if (visibilityDirty != 0L) {
                dirtyFlags |= isVisible ? 1024L : 512L;
            }
            if (!isVisible) {
                // A hidden row sets the divider to 8 (View.GONE); otherwise it stays 0
                // (View.VISIBLE).
                dividerVisibility = 8;
            }
        }
        if ((dirtyFlags & 258L) != 0L) {
            // Runs on bit 2 or 256, that is, a background set through setVariable, a whole-object
            // notice in slot 1, or a full invalidation.
            BindingAdaptersKt.setBgModel(this.containerLayout, background);
        }
        if ((dirtyFlags & 264L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 273L) != 0L) {
            this.clickableLayout.setOnClickListener(clickForwarder);
        }
        if ((dirtyFlags & 321L) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 385L) != 0L) {
            TextBindingAdapter.setText(this.detailView, detail);
        }
        if ((dirtyFlags & 260L) != 0L) {
            TextBindingAdapter.setText(this.idView, idText);
        }
        if ((dirtyFlags & 289L) != 0L) {
            this.avatarView.setImageUrl(imageUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 256 alone overlaps every mask, so the next pass rebinds all views.
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                BackgroundModel backgroundModel = (BackgroundModel) object;
                // Only a whole-object change (fieldId 0) on the background is tracked; any other
                // background field returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
        } else {
            UserProfileState userProfileState = (UserProfileState) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                    return true;
                }
            }
            // Each tracked user field sets its own bit and returns true; untracked field ids fall
            // through to return false.
            if (fieldId == 195) {
                synchronized (this) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            }
            if (fieldId == 272) {
                synchronized (this) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            }
            if (fieldId == 274) {
                synchronized (this) {
                    this.dirtyFlags |= 64L;
                    return true;
                }
            }
            if (fieldId == 271) {
                synchronized (this) {
                    this.dirtyFlags |= 128L;
                    return true;
                }
            }
        }
        return false;
    }
}
