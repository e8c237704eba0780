package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.NumberUtils;
import tv.quasalia.widget.SuperfanRankSmallBadgeView;

/**
 * Dirty bits: 0x1 means rank changed, 0x2 means count changed, and 0x4 means everything must be
 * rebound.
 */
public final class SuperfanRankBadgeBinding2 extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final TextView limitText;
    public final TextView countText;
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final SuperfanRankSmallBadgeView badgeView;
    public SuperfanRank rank;
    public int count;

    static {
        (VIEWS_WITH_IDS = new SparseIntArray()).put(2131362883, 4);
    }

    public SuperfanRankBadgeBinding2(final View view) {
        super(0, view, null);
        final Object[] mapBindings = ViewDataBinding.mapBindings(view, 5, null, SuperfanRankBadgeBinding2.VIEWS_WITH_IDS);
        final TextView limitText = (TextView)mapBindings[2];
        final TextView unusedText = (TextView)mapBindings[4];
        final TextView countText = (TextView)mapBindings[1];
        this.limitText = limitText;
        this.countText = countText;
        // All bits stay set until invalidateAll below narrows them to the full-rebind bit.
        this.dirtyFlags = -1L;
        limitText.setTag((Object)null);
        countText.setTag((Object)null);
        final RelativeLayout rootLayout = (RelativeLayout)mapBindings[0];
        (this.rootLayout = rootLayout).setTag((Object)null);
        final SuperfanRankSmallBadgeView badgeView = (SuperfanRankSmallBadgeView)mapBindings[3];
        (this.badgeView = badgeView).setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Returns false for any other variable id, so the caller knows the variable does not
        // belong here.
        if (315 == n) {
            this.setRank((SuperfanRank)o);
            return true;
        }
        if (190 == n) {
            // A null count throws when unboxed.
            this.setCount((Integer)o);
            return true;
        }
        return false;
    }

    public final void setCount(final int count) {
        this.count = count;
        // Flags change under the same lock that executeBindings uses to read and clear them, so an
        // update racing a rebind is not lost.
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(190);
        this.requestRebind();
    }

    public final void setRank(final SuperfanRank rank) {
        this.rank = rank;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(315);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SuperfanRank rank = this.rank;
        final int count = this.count;
        // Masking with 0x5 means the rank bit or the full-rebind bit is set.
        final long rankDirty = dirty & 0x5L;
        int marginTop = 0;
        boolean exists;
        if (rankDirty != 0L) {
            boolean largeIcon;
            boolean hasNotRank;
            // A null rank is treated as a small icon that has a rank: top margin 6 and the badge
            // marked as existing.
            if (rank != null) {
                largeIcon = rank.isLargeIcon();
                hasNotRank = rank.hasNotRank();
            }
            else {
                largeIcon = false;
                hasNotRank = false;
            }
            if (rankDirty != 0L) {
                long flag;
                if (largeIcon) {
                    flag = 16L;
                }
                else {
                    flag = 8L;
                }
                dirty |= flag;
            }
            // Top margin is 4 for a large icon and 6 otherwise.
            if (largeIcon) {
                marginTop = 4;
            }
            else {
                marginTop = 6;
            }
            exists = !hasNotRank;
        }
        else {
            exists = false;
        }
        final long countDirty = dirty & 0x6L;
        String format;
        if (countDirty != 0L) {
            format = NumberUtils.format(count);
        }
        else {
            format = null;
        }
        // The limit text never changes, so it is set only on a full rebind.
        if ((dirty & 0x4L) != 0x0L) {
            TextBindingAdapter.setTextIfChanged(this.limitText, NumberUtils.format(100));
        }
        if (countDirty != 0L) {
            TextBindingAdapter.setTextIfChanged(this.countText, format);
        }
        if ((dirty & 0x5L) != 0x0L) {
            BindingAdaptersKt.setMarginTopDp(this.rootLayout, marginTop);
            BindingAdaptersKt.setIsExist(this.badgeView, exists);
            BindingAdaptersKt.setSuperfanRank(this.badgeView, rank);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set, because every check in executeBindings also tests
            // 0x4.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }
}
