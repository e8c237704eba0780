/*
 * Binds a user item layout: the constructor maps seven views, tags and stores them, then forces a
 * full binding. Setters and observed user changes OR bits into mDirtyFlags under the object's lock
 * and then run pending bindings. executeBindings takes the flags and clears them, reads the user
 * fields and the level, and updates only the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.widget.NetworkImageView;

public final class LiveUserItemBinding extends  DataBindingBase2 {
    /**
     * Maps three view ids to slots 4, 5 and 6 of the array that mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public LimitedFeatureViewModel user;
    public int level;
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public long mDirtyFlags;
    public final TextView levelView;
    public final NetworkImageView avatarView;
    public final TextView nameView;
    static {
        LiveUserItemBinding.sViewsWithIds.put(2131362210, 4);
        LiveUserItemBinding.sViewsWithIds.put(2131363743, 5);
        LiveUserItemBinding.sViewsWithIds.put(2131363504, 6);
    }

    public LiveUserItemBinding(final View view) {
        super(1, view, (Object)null);
        // Slot 0 is the root layout, slots 1 to 3 are the views that get bound, and slots 4 to 6
        // come from sViewsWithIds.
        final Object[] mapBindings = DataBindingBase2.mapBindings(view, 7, null, LiveUserItemBinding.sViewsWithIds);
        this.iconView = (ImageView)mapBindings[4];
        this.titleView = (TextView)mapBindings[6];
        this.subtitleView = (TextView)mapBindings[5];
        // All bits start set until requestRebind below replaces them.
        this.mDirtyFlags = -1L;
        ((LinearLayout)mapBindings[0]).setTag((Object)null);
        this.levelView = (TextView)mapBindings[1];
        this.levelView.setTag((Object)null);
        this.avatarView = (NetworkImageView)mapBindings[2];
        this.avatarView.setTag((Object)null);
        this.nameView = (TextView)mapBindings[3];
        this.nameView.setTag((Object)null);
        this.bindRoot(view);
        this.requestRebind();
    }

    /**
     * Maps a user field id to a dirty bit: 0 to 0x1, 229 to 0x8, 138 to 0x10 and 215 to 0x20. Any
     * other id sets no bit and returns false.
     */
    private boolean onChangeUser(final LimitedFeatureViewModel limitedFeatureViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 229) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        if (n == 138) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == 215) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    public final void setUser(final LimitedFeatureViewModel user) {
        // Slot 0 is the one that onFieldChange forwards to onChangeUser, so later changes to this
        // user mark the bits there.
        this.updateRegistration(0, user);
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // 113 and 190 are the same ids that setLocalVariable routes to setUser and setLevel.
        this.notifyPropertyChanged(113);
        this.executePendingBindings();
    }

    public final void setLevel(final int level) {
        this.level = level;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(190);
        this.executePendingBindings();
    }

    @Override
    public final boolean setLocalVariable(final int n, final Object o) {
        // Id 175 is accepted: the value is cast to Boolean and checked for null, but nothing is
        // stored.
        if (175 == n) {
            ((Boolean)o).getClass();
            return true;
        }
        if (113 == n) {
            this.setUser((LimitedFeatureViewModel)o);
            return true;
        }
        if (190 == n) {
            this.setLevel((Integer)o);
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final LimitedFeatureViewModel user = this.user;
        final int level = this.level;
        String formatText = null;
        // 0x7D covers every bit used here (0x1, 0x4, 0x8, 0x10, 0x20, 0x40).
        final long n = mDirtyFlags & 0x7DL;
        String s = null;
        String s2 = null;
        String s3 = null;
        if (n != 0L) {
            // 0x4D is 0x40 | 0x8 | 0x4 | 0x1, so the title is read on a full rebind, a new user, a
            // new level or a change to field 229.
            if ((mDirtyFlags & 0x4DL) != 0x0L && user != null) {
                s3 = user.title;
            }
            // 0x51 is 0x40 | 0x10 | 0x1.
            if ((mDirtyFlags & 0x51L) != 0x0L && user != null) {
                s2 = user.avatarUrl;
            }
            // 0x61 is 0x40 | 0x20 | 0x1.
            if ((mDirtyFlags & 0x61L) != 0x0L && user != null) {
                s = user.userName;
            }
        }
        if ((mDirtyFlags & 0x4DL) != 0x0L) {
            // The level is padded to width 3 with grouping; in an English locale, level 5 and
            // title "Gold" give "Lv.  5 Gold", and level 1234 gives "Lv.1,234 Gold". With no user
            // the title reads "null".
            formatText = String.format("Lv.%,3d %s", Integer.valueOf(level), s3);
        }
        if ((mDirtyFlags & 0x4DL) != 0x0L) {
            TextBindingAdapter.setTextValue(this.levelView, formatText);
        }
        if ((mDirtyFlags & 0x51L) != 0x0L) {
            this.avatarView.setImageUrl(s2);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextBindingAdapter.setTextValue(this.nameView, s);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Bit 0x40 lies in all three masks, so every view is rebound; the plain assignment
            // also drops any other pending bits.
            this.mDirtyFlags = 64L;
        }
        this.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // Only slot 0, the user, is observed; changes from any other slot are ignored.
        return n == 0 && this.onChangeUser((LimitedFeatureViewModel)o, n2);
    }

}
