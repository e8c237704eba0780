package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * Binding for layout cell_event_user, EventUserListView's event ranking row (the list calls it
 * EventRankingItemBinding): the user's rank, laid out at the list's widest rank width, and the
 * event's title from its LiveEventState. Bits of dirtyFlags: 0x1 the event, 0x2 the rank, 0x4 the
 * rank width, 0x8 full rebind.
 */
public final class EventUserBinding extends DataBindingBase2 {
    public final TextView rankText;
    public final TextView titleText;
    protected LiveEventState liveEventState;
    protected int rank;
    protected int rankWidth;
    public long dirtyFlags;

    public EventUserBinding(View root) {
        this(root, DataBindingBase2.mapBindings(root, 3, null, null));
    }

    private EventUserBinding(View root, Object[] bindings) {
        super(0, root, null);
        ((View) bindings[0]).setTag(null);
        this.rankText = (TextView) bindings[1];
        this.rankText.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    public void setLiveEventState(LiveEventState liveEventState) {
        this.liveEventState = liveEventState;
        markChanged(0x1L);
    }

    public void setRank(int rank) {
        this.rank = rank;
        markChanged(0x2L);
    }

    public void setRankWidth(int rankWidth) {
        this.rankWidth = rankWidth;
        markChanged(0x4L);
    }

    private void markChanged(long bit) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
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
        if ((flags & 0x9L) != 0L) {
            titleText.setText(liveEventState != null ? liveEventState.title : null);
        }
        if ((flags & 0xaL) != 0L) {
            rankText.setText(String.valueOf(rank));
        }
        if ((flags & 0xcL) != 0L && rankWidth > 0) {
            rankText.setMinWidth(rankWidth);
        }
    }
}
