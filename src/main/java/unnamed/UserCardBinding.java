/*
 * Data binding for a user card with three variables: a background model, a profile state and a
 * selected flag. The background and profile objects are observed through updateRegistration as
 * local fields 0 and 1, and their property changes arrive in onFieldChange, which maps each
 * property id to its own dirty bit. executeBindings reads the bits, recomputes only the values
 * whose mask is hit and writes only those views. Bit 0x200 is part of every mask, so requestRebind
 * refreshes the whole card.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.NumberUtils;
import tv.quasalia.widget.CircleNetworkImageView;

public final class UserCardBinding extends DataBindingBase2 {

    public BackgroundModel backgroundModel;
    public final CircleNetworkImageView avatarView;
    public final RelativeLayout clickableRow;
    /**
     * One ClickDelegate3 is created lazily and reused across passes; only its delegate is
     * replaced.
     */
    public ClickDelegate3 clickHandler;
    public long dirtyFlags;
    public final View divider;
    public final ImageView imageView;
    public final TextView labelView;
    public UserProfileState processModel;
    public final LinearLayout rootLayout;
    public boolean selected;
    public final TextView subtitleView;
    public final TextView titleView;
    /**
     * Only the head item message view is found by id, at slot 8; the other slots are filled by
     * mapBindings from the layout.
     */
    public static final SparseIntArray viewIdToIndex;

    static {
        (viewIdToIndex = new SparseIntArray()).put(R.id.head_item_message, 8);
    }

    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (44 == variableId) {
            final BackgroundModel backgroundModel = (BackgroundModel) variable;
            // Registers the new background for change callbacks as local field 0, which
            // onFieldChange handles, and marks bit 0x1.
            this.updateRegistration(0, backgroundModel);
            this.backgroundModel = backgroundModel;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.markDirty(44);
            super.executePendingBindings();
            return true;
        }
        if (338 == variableId) {
            final UserProfileState processModel = (UserProfileState) variable;
            this.updateRegistration(1, processModel);
            this.processModel = processModel;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.markDirty(338);
            super.executePendingBindings();
            return true;
        }
        if (164 == variableId) {
            // The Boolean is unboxed, so null throws NullPointerException.
            this.selected = (Boolean) variable;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.markDirty(164);
            super.executePendingBindings();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so changes arriving while views are being
            // updated set bits for a later pass.
            this.dirtyFlags = 0L;
        }
        final BackgroundModel backgroundModel = this.backgroundModel;
        final UserProfileState processModel = this.processModel;
        final boolean selected = this.selected;
        // 0x222 is a whole-profile change (0x2), a change to field 64 (0x20) or a rebind (0x200);
        // a change to field 64 alone recomputes just the fan count.
        final long n = 0x222L & dirtyFlags;
        int count;
        String format = null;
        if (n != 0L) {
            // With no profile the count is 0 and is still formatted and shown.
            if (processModel != null) {
                count = processModel.getCountFan();
            } else {
                count = 0;
            }
            format = NumberUtils.format(count);
        }
        // Profile name: field 274 sets 0x40.
        final long n2 = 0x242L & dirtyFlags;
        String label = null;
        if (n2 != 0L && processModel != null) {
            label = processModel.getProfileName();
        }
        // Profile image: field 272 sets 0x10.
        final long n3 = 0x212L & dirtyFlags;
        String imageUrl = null;
        if (n3 != 0L && processModel != null) {
            imageUrl = processModel.getProfileImage();
        }
        // Listener: field 195 sets 0x8.
        final long n4 = 0x20aL & dirtyFlags;
        ClickDelegate3 clickListener = null;
        if (n4 != 0L) {
            ListenerHolder listenerHolder = null;
            if (processModel != null) {
                listenerHolder = processModel.getListener();
            }
            // A null profile or listener holder leaves clickListener null, so the row's click
            // listener is cleared.
            if (listenerHolder != null) {
                clickListener = this.clickHandler;
                if (clickListener == null) {
                    clickListener = new ClickDelegate3();
                    this.clickHandler = clickListener;
                }
                clickListener.delegate = listenerHolder;
            }
        }
        // Official badge: field 236 sets 0x80.
        final long n5 = 0x282L & dirtyFlags;
        int imageViewVisibility = 0;
        if (n5 != 0L) {
            boolean official = false;
            if (processModel != null) {
                official = processModel.official.value;
            }
            if (n5 != 0L) {
                int n6;
                if (official) {
                    n6 = 2048;
                }
                else {
                    n6 = 1024;
                }
                dirtyFlags |= n6;
            }
            if (!official) {
                // 8 is View.GONE and 0 is View.VISIBLE, so the image shows only for official
                // profiles.
                imageViewVisibility = 8;
            }
        }
        // Profile bio: field 271 sets 0x100; it is shown in titleView.
        final long n7 = 0x302L & dirtyFlags;
        String title = null;
        if (n7 != 0L && processModel != null) {
            title = processModel.getProfileBio();
        }
        // The selected flag uses bit 0x4; the divider shows only while selected.
        final long n8 = 0x204L & dirtyFlags;
        int selectedDividerVisibility = 0;
        if (n8 != 0L) {
            if (n8 != 0L) {
                int n9;
                if (selected) {
                    n9 = 8192;
                }
                else {
                    n9 = 4096;
                }
                dirtyFlags = (n9 | dirtyFlags);
            }
            if (!selected) {
                selectedDividerVisibility = 8;
            }
        }
        // Background model changes use 0x1; a change in the profile does not reapply it.
        if ((dirtyFlags & 0x201L) != 0x0L) {
            BindingAdaptersKt.setBgModel(rootLayout, backgroundModel);
        }
        if ((dirtyFlags & 0x204L) != 0x0L) {
            divider.setVisibility(selectedDividerVisibility);
        }
        if (n4 != 0L) {
            this.clickableRow.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x282L) != 0x0L) {
            imageView.setVisibility(imageViewVisibility);
        }
        if (n7 != 0L) {
            TextBindingAdapter.setText(titleView, title);
        }
        if (n != 0L) {
            TextBindingAdapter.setText(subtitleView, format);
        }
        if (n3 != 0L) {
            avatarView.setImageUrl(imageUrl);
        }
        if (n2 != 0L) {
            TextBindingAdapter.setText(labelView, label);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // 0x200 is in every mask of executeBindings, so every view is updated on the next
            // pass.
            this.dirtyFlags = 512L;
        }
        super.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Local field 0 is the background and 1 is the profile; property ids with no mapping
        // return false and mark nothing.
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                final UserProfileState processModel = (UserProfileState) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                // Each profile property id sets only the bit for the views that depend on it,
                // while id 0 above marks the whole profile.
                if (fieldId == 195) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x8L;
                        return true;
                    }
                }
                if (fieldId == 272) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                if (fieldId == 64) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                if (fieldId == 274) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                if (fieldId == 236) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x80L;
                        return true;
                    }
                }
                if (fieldId == 271) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x100L;
                        return true;
                    }
                }
            }
        } else {
            // The background reacts only to whole-object changes (id 0).
            final BackgroundModel backgroundModel = (BackgroundModel) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
        return false;
    }

    public UserCardBinding(final View view) {
        super(2, view, null);
        // Nine slots: root, divider, clickable row, avatar, subtitle, label, image, title and the
        // head item message.
        final Object[] initMap = DataBindingBase2.mapBindings(view, 9, null, viewIdToIndex);
        this.imageView = (ImageView) initMap[6];
        this.titleView = (TextView) initMap[7];
        this.subtitleView = (TextView) initMap[4];
        this.avatarView = (CircleNetworkImageView) initMap[3];
        final ConstraintLayout headItemMessage = (ConstraintLayout) initMap[8];
        this.labelView = (TextView) initMap[5];
        // All bits set until the constructor's requestRebind replaces them with 0x200.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) initMap[0];
        this.rootLayout.setTag((Object) null);
        (this.divider = (View) initMap[1]).setTag((Object) null);
        this.clickableRow = (RelativeLayout) initMap[2];
        this.clickableRow.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.avatarView.setTag((Object) null);
        this.labelView.setTag((Object) null);
        this.bindRoot(view);
        this.requestRebind();
    }
}
