/*
 * Data binding for two layouts in one class, chosen by layoutId. One is a user row showing name,
 * avatar and background; the other is a ranking panel with image, user grid and click handling.
 * setVariable stores a value and sets its dirty bit, and requestRebind schedules work.
 * executeBindings takes and clears the bits under the object's lock, then pushes only the changed
 * values to views. The same fields hold different types in each layout, so each layout's casts
 * must match what its setVariable stored.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import tv.quasalia.service.data.User;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.AspectRatioLayout;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.user.RankingUserGridView;

// One binding class serving two layouts; layoutId 1 is the ranking grid, anything else the user row.
public final class UserRankingBinding extends DataBindingBase implements DataBindingListener {
    public final int layoutId;
    /**
     * Bit set of values changed since the last bind. For the row: 1 user, 2 background resource, 4
     * view model, 8 full rebind. For the grid: 1 image URL, 2 user list, 4 click listener, 8
     * ranking listener, 16 full rebind.
     */
    public long dirtyFlags;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    /**
     * boundModel is the view model in the row and the user list in the grid. boundItem is the User
     * or the image URL. boundExtra is the background resource or the click listener.
     */
    public Object boundModel;
    public Object boundItem;
    public Object boundExtra;
    /**
     * Holds the root RelativeLayout in the row, but the RankingListener in the grid.
     */
    public Object backgroundView;
    /**
     * Holds the RankingUserGridView in the grid, but a BindingClickListener in the row.
     */
    public final Object clickHandler;

    public UserRankingBinding(View root, int resId) {
        super(0, root, null);
        this.layoutId = resId;
        // resId 1 maps five views for the grid, and any other value maps four for the row. Tags
        // are cleared on the mapped views, and invalidateAll replaces the initial -1 flags with
        // the full-rebind bit.
        switch (resId) {
            case 1: {
                Object[] views = DataBindingBase.mapBindings(root, 5, null, null);
                View ratioLayout = (AspectRatioLayout) views[3];
                View imageView = (NetworkImageView) views[4];
                View gridContainer = (LinearLayout) views[1];
                primaryView = ratioLayout;
                secondaryView = imageView;
                tertiaryView = gridContainer;
                dirtyFlags = -1L;
                ratioLayout.setTag(null);
                imageView.setTag(null);
                ((RelativeLayout) views[0]).setTag(null);
                View userGrid = (RankingUserGridView) views[2];
                clickHandler = userGrid;
                userGrid.setTag(null);
                gridContainer.setTag(null);
                setRootTag(root);
                invalidateAll();
                return;
            }
            default: {
                Object[] views = DataBindingBase.mapBindings(root, 4, null, null);
                View clickTarget = (TextView) views[3];
                View avatarView = (CircleNetworkImageView) views[1];
                primaryView = clickTarget;
                tertiaryView = avatarView;
                dirtyFlags = -1L;
                View rootLayout = (RelativeLayout) views[0];
                backgroundView = rootLayout;
                rootLayout.setTag(null);
                (secondaryView = (TextView) views[2]).setTag(null);
                clickTarget.setTag(null);
                avatarView.setTag(null);
                setRootTag(root);
                clickHandler = new BindingClickListener(this, 1);
                invalidateAll();
                return;
            }
        }
    }

    @Override
    public final void executeBindings() {
        switch (layoutId) {
            case 0: {
                long mask;
                synchronized (this) {
                    // The flags are read and cleared under the lock, so a setVariable call during
                    // binding sets a bit for the next pass instead of being lost.
                    mask = dirtyFlags;
                    dirtyFlags = 0L;
                }
                User user = (User) boundItem;
                Integer backgroundRes = (Integer) boundExtra;
                String name;
                String profileImagePath;
                // Mask 9 is user bit 1 or full-rebind bit 8; a null user leaves both the name and
                // the image null.
                if ((9L & mask) != 0L && user != null) {
                    name = user.name;
                    profileImagePath = user.profileImagePath;
                } else {
                    name = null;
                    profileImagePath = null;
                }
                int backgroundResId = 0;
                // Mask 10 is background bit 2 or the full-rebind bit.
                if ((10L & mask) != 0L) {
                    backgroundResId = DataBindingBase.safeUnbox(backgroundRes);
                }
                if ((10L & mask) != 0L) {
                    BindingAdaptersKt.setBackgroundResourceId((RelativeLayout) backgroundView, backgroundResId);
                }
                if ((9L & mask) != 0L) {
                    TextBindingAdapter.setText((TextView) secondaryView, name);
                    ((CircleNetworkImageView) tertiaryView).setImageUrl(profileImagePath);
                }
                // The click listener is attached only on a full rebind, because the field holding
                // it is final.
                if ((8L & mask) != 0L) {
                    ((TextView) primaryView).setOnClickListener((BindingClickListener) clickHandler);
                }
                return;
            }
            default: {
                long mask;
                synchronized (this) {
                    mask = dirtyFlags;
                    dirtyFlags = 0L;
                }
                int gridVisibility = 0;
                String imageUrl = (String) boundItem;
                List dataList = (List) boundModel;
                View.OnClickListener listener = (View.OnClickListener) boundExtra;
                RankingListener rankingListener = (RankingListener) backgroundView;
                // Mask 18 is list bit 2 or full-rebind bit 16. A null or empty list hides the grid
                // container with visibility 8 (GONE), and a non-empty one leaves it at 0
                // (VISIBLE). A list of three users therefore gets set as data and shown.
                if ((18L & mask) != 0L) {
                    int listSize = 0;
                    if (dataList != null) {
                        listSize = dataList.size();
                    }
                    boolean hasItems = listSize > 0;
                    if ((18L & mask) != 0L) {
                        if (hasItems) {
                            mask |= 64L;
                        } else {
                            mask |= 32L;
                        }
                    }
                    if (!hasItems) {
                        gridVisibility = 8;
                    }
                }
                // Masks 20, 17 and 24 pair the click-listener, image-URL and ranking-listener bits
                // with full-rebind bit 16.
                if ((20L & mask) != 0L) {
                    ((AspectRatioLayout) primaryView).setOnClickListener(listener);
                }
                if ((17L & mask) != 0L) {
                    ((NetworkImageView) secondaryView).setImageUrl(imageUrl);
                }
                if ((18L & mask) != 0L) {
                    ((RankingUserGridView) clickHandler).setData(dataList);
                    ((LinearLayout) tertiaryView).setVisibility(gridVisibility);
                }
                if ((24L & mask) != 0L) {
                    ((RankingUserGridView) clickHandler).setListener(rankingListener);
                }
                // The fixed view data is applied only on a full rebind.
                if ((16L & mask) != 0L) {
                    ((RankingUserGridView) clickHandler).setViewData(2131558539);
                }
                return;
            }
        }
    }

    @Override
    public final boolean onFieldChange(int viewId, int changeType, Object accessor) {
        // Returns false for every layout and change.
        switch (layoutId) {
            case 0:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void onBindingClick(int sourceId) {
        // Copies the bound user, possibly null, into the view model's selectedUser; when no view
        // model is bound the click does nothing. It reads the row layout's fields.
        User user = (User) boundItem;
        ProfileViewModel4 handler = (ProfileViewModel4) boundModel;
        if (handler != null) {
            ProfileViewModelImpl impl = (ProfileViewModelImpl) handler;
            impl.selectedUser.setValue(user);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any dirty bit is set; the flags are read under the same lock the writers use.
        switch (layoutId) {
            case 0: {
                boolean flag;
                synchronized (this) {
                    flag = dirtyFlags != 0L;
                }
                return flag;
            }
            default: {
                boolean flag;
                synchronized (this) {
                    flag = dirtyFlags != 0L;
                }
                return flag;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        // Replaces the flags with the full-rebind bit rather than adding to them: 8 for the row
        // and 16 for the grid. Every mask in executeBindings includes that bit.
        switch (layoutId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags = 8L;
                }
                requestRebind();
                return;
            default:
                synchronized (this) {
                    this.dirtyFlags = 16L;
                }
                requestRebind();
                return;
        }
    }

    @Override
    public final boolean setVariable(int fieldIndex, Object fieldValue) {
        // Each known binding id stores its value, ORs in its bit, notifies observers of that id
        // and schedules a rebind. An unknown id returns false and changes nothing. A value of the
        // wrong type fails its cast with ClassCastException before anything is stored.
        switch (layoutId) {
            case 0: {
                // Row ids: 338 is the user, 45 the background resource, 31 the view model.
                if (338 == fieldIndex) {
                    boundItem = (User) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 1L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(338);
                    requestRebind();
                } else if (45 == fieldIndex) {
                    boundExtra = (Integer) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 2L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(45);
                    requestRebind();
                } else if (31 == fieldIndex) {
                    boundModel = (ProfileViewModel4) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 4L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(31);
                    requestRebind();
                } else {
                    return false;
                }
                return true;
            }
            default: {
                // Grid ids: 14 is the image URL, 343 the user list, 242 the click listener, 341
                // the ranking listener.
                if (14 == fieldIndex) {
                    boundItem = (String) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 1L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(14);
                    requestRebind();
                } else if (343 == fieldIndex) {
                    boundModel = (List) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 2L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(343);
                    requestRebind();
                } else if (242 == fieldIndex) {
                    boundExtra = (View.OnClickListener) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 4L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(242);
                    requestRebind();
                } else if (341 == fieldIndex) {
                    backgroundView = (RankingListener) fieldValue;
                    synchronized (this) {
                        long tmp = (this).dirtyFlags | 8L;
                        (this).dirtyFlags = tmp;
                    }
                    notifyPropertyChanged(341);
                    requestRebind();
                } else {
                    return false;
                }
                return true;
            }
        }
    }
}
