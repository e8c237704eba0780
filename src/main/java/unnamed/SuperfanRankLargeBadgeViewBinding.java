package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.fanrank.SuperfanRank;

/**
 * Binding for layout superfan_rank_large_badge_view (SuperfanRankLargeBadgeView): the badge row
 * (the root, whose background the view sets), the rank's badge icon and its text. rank picks the
 * icon, the text and its colour; largeIcon shows the icon at the large size.
 */
public final class SuperfanRankLargeBadgeViewBinding extends DataBindingBase2 {
    public final LinearLayout badgeLayout;
    public final ImageView badgeIcon;
    public final TextView rankText;
    protected SuperfanRank rank;
    protected boolean largeIcon;
    public long dirtyFlags;

    public SuperfanRankLargeBadgeViewBinding(View root) {
        super(0, root, null);
        // Slot 0 is the root; the icon and the text carry binding_1 and binding_2 tags.
        Object[] bindings = DataBindingBase2.mapBindings(root, 3, null, null);
        this.badgeLayout = (LinearLayout) bindings[0];
        this.badgeLayout.setTag(null);
        this.badgeIcon = (ImageView) bindings[1];
        this.badgeIcon.setTag(null);
        this.rankText = (TextView) bindings[2];
        this.rankText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (315 == variableId) {
            setRank((SuperfanRank) value);
            return true;
        }
        return false;
    }

    public void setRank(SuperfanRank rank) {
        this.rank = rank;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setLargeIcon(boolean largeIcon) {
        this.largeIcon = largeIcon;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SuperfanRank rank = this.rank;
        if ((flags & 0x5L) != 0L && rank != null) {
            badgeIcon.setImageResource(rank.getBadgeResId());
            rankText.setText(rank.getSupportRankText(rankText.getContext(), true));
            rankText.setTextColor(DataBindingBase2.getColorFromResource(rank.getColorResId(), rankText));
        }
        if ((flags & 0x6L) != 0L) {
            float density = badgeIcon.getResources().getDisplayMetrics().density;
            ViewGroup.LayoutParams params = badgeIcon.getLayoutParams();
            params.width = params.height = (int) ((largeIcon ? 24 : 16) * density);
            badgeIcon.setLayoutParams(params);
        }
    }
}
