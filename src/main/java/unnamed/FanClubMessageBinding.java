/*
 * Binds one fan-club chat message row: name, time, status, message bubble, avatar and count views.
 * Three observed objects feed the row: the item in registration slot 1, its bgModel in slot 0 and
 * its event in slot 2. onFieldChange turns their property changes into bits in dirtyFlags, and
 * setVariable or requestRebind set bits too. executeBindings takes and clears those bits under the
 * lock, computes only the value groups whose masks are hit, and then applies each group to its
 * views with the same mask. Click listeners are created once and retargeted on each pass.
 */
package unnamed;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daasuu.bl.BubbleLayout;

import tv.quasalia.service.data.fanclub.STATUS;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class FanClubMessageBinding extends DataBindingBase2 {
    public Presenter item;
    /**
     * These listener objects are created on the first bind that needs them and then reused. Only
     * their item, presenter or listener target is reassigned on later passes.
     */
    public BubbleLongClickListener clickListener;
    public MessageClickListener avatarClickListener;
    public ClickHandler3 fanClickListener;
    public final TextView nameView;
    public final TextView timeView;
    public final TextView messageView;
    public final BubbleLayout bubble;
    public final CircleNetworkImageView avatar;
    public final Space spacer;
    public final TextView countView;
    // Bit flags telling which bindings still have to be refreshed.
    public long dirtyFlags;
    public final ConstraintLayout root;
    public final TextView statusView;

    public FanClubMessageBinding(View view) {
        super(3, view, null);
        // mapBindings fills an array of nine views. The casts below put root at 0, nameView at 1,
        // spacer at 2, avatar at 3, countView at 4, timeView at 5, bubble at 6, messageView at 7
        // and statusView at 8.
        Object[] r = DataBindingBase2.mapBindings(view, 9, null, null);
        this.nameView = (TextView) r[1];
        this.timeView = (TextView) r[5];
        this.messageView = (TextView) r[7];
        this.bubble = (BubbleLayout) r[6];
        this.avatar = (CircleNetworkImageView) r[3];
        this.spacer = (Space) r[2];
        this.countView = (TextView) r[4];
        // Every bit is set first. requestRebind at the end of the constructor then replaces them
        // with 512 alone, which every refresh mask contains.
        this.dirtyFlags = -1L;
        this.nameView.setTag(null);
        this.root = (ConstraintLayout) r[0];
        this.root.setTag(null);
        this.statusView = (TextView) r[8];
        this.statusView.setTag(null);
        this.timeView.setTag(null);
        this.messageView.setTag(null);
        this.bubble.setTag(null);
        this.avatar.setTag(null);
        this.spacer.setTag(null);
        this.countView.setTag(null);
        setRootTag(view);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only variable id 109 is accepted; any other id returns false and changes nothing. The
        // new item is registered in observation slot 1, so its property changes are routed to
        // onChangeItem.
        if (109 == variableId) {
            Presenter model = (Presenter) variable;
            updateRegistration(1, model);
            this.item = model;
            synchronized (this) {
                // Bit 2 appears in every group mask, so replacing the item recomputes and
                // reapplies every view value.
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(109);
            scheduleRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and zeroed in one locked step. A change flagged while the bindings
        // run therefore stays for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Presenter currentItem = this.item;
        String statusText;
        String username;
        BubbleLongClickListener longClickListener;
        int bubbleColor;
        int messageColor;
        MessageClickListener itemClickListener;
        int countColor;
        String messageText;
        ClickHandler3 clickHandler3;
        int nameVisibility;
        int timeVisibility;
        String countText;
        BackgroundModel bgModel;
        String timeText;
        int statusVisibility;
        String avatarUrl;
        // 0x3ff covers every bit that setVariable, requestRebind or a field change can set. When
        // none is set, every value stays at its default and no view is touched below.
        if ((0x3ffL & dirtyFlags) != 0L) {
            // Group 0x202 (item replaced or full rebind) reads the plain item fields. A null item
            // yields zero colours and visibility, and null text and listeners.
            if ((dirtyFlags & 0x202L) != 0L) {
                long number;
                if (currentItem != null) {
                    number = currentItem.number;
                    statusText = currentItem.statusLabel;
                    username = currentItem.userName;
                    longClickListener = clickListener;
                    if (longClickListener == null) {
                        longClickListener = new BubbleLongClickListener(0);
                        clickListener = longClickListener;
                    }
                    longClickListener.item = currentItem;
                    bubbleColor = currentItem.bubbleColor;
                    messageColor = currentItem.messageColor;
                    itemClickListener = avatarClickListener;
                    if (itemClickListener == null) {
                        itemClickListener = new MessageClickListener();
                        avatarClickListener = itemClickListener;
                    }
                    itemClickListener.presenter = currentItem;
                    countColor = currentItem.countColor;
                    timeVisibility = currentItem.timeVisibility;
                } else {
                    bubbleColor = 0;
                    messageColor = 0;
                    countColor = 0;
                    timeVisibility = 0;
                    number = 0L;
                    statusText = null;
                    username = null;
                    longClickListener = null;
                    itemClickListener = null;
                }
                // The number is zero-padded to at least three digits. For example, 7 gives "007"
                // and 1234 stays "1234"; a null item gives "000".
                timeText = String.format("%03d", Long.valueOf(number));
            } else {
                bubbleColor = 0;
                messageColor = 0;
                countColor = 0;
                timeVisibility = 0;
                timeText = null;
                statusText = null;
                username = null;
                longClickListener = null;
                itemClickListener = null;
            }
            // Slot 0 is re-pointed at the item's current bgModel, or at null when there is no
            // item. onChangeItemBgModel therefore follows whichever model the item holds now.
            if ((dirtyFlags & 0x203L) != 0L) {
                if (currentItem != null) {
                    bgModel = currentItem.bgModel;
                } else {
                    bgModel = null;
                }
                updateRegistration(0, bgModel);
            } else {
                bgModel = null;
            }
            messageText = (dirtyFlags & 0x212L) != 0L && currentItem != null ? currentItem.getMessage() : null;
            long statusFlags = dirtyFlags & 0x222L;
            if (statusFlags != 0L) {
                int isSent;
                // Only STATUS.SENT shows the status view (visibility 0). Any other status, or a
                // null item, hides it with 8 (gone).
                if ((currentItem != null ? currentItem.getStatus() : null) == STATUS.SENT) {
                    isSent = 1;
                } else {
                    isSent = 0;
                }
                if (statusFlags != 0L) {
                    dirtyFlags |= isSent != 0 ? 2048L : 1024L;
                }
                if (isSent == 0) {
                    statusVisibility = 8;
                } else {
                    statusVisibility = 0;
                }
            } else {
                statusVisibility = 0;
            }
            // 0x3c6 joins bit 4 with the event field bits 64, 128 and 256. Bit 4 is set by the
            // event's own field 0 or by item field 338, and either one re-reads the event and
            // re-registers it in slot 2.
            if ((dirtyFlags & 0x3c6L) != 0L) {
                UserProfileState event;
                if (currentItem != null) {
                    event = currentItem.getEvent();
                } else {
                    event = null;
                }
                updateRegistration(2, event);
                // Each event-derived value has its own mask. For example, event field 272 sets
                // only 128, so of the event values only the avatar URL is recomputed and applied.
                if ((dirtyFlags & 0x306L) != 0L && event != null) {
                    countText = event.getProfileName();
                } else {
                    countText = null;
                }
                if ((dirtyFlags & 0x246L) != 0L) {
                    ListenerHolder listenerHolder;
                    if (event != null) {
                        listenerHolder = event.getListener();
                    } else {
                        listenerHolder = null;
                    }
                    // Without a listener from the event, null is applied to the avatar, which
                    // removes any earlier click listener.
                    if (listenerHolder != null) {
                        clickHandler3 = fanClickListener;
                        if (clickHandler3 == null) {
                            clickHandler3 = new ClickHandler3();
                            fanClickListener = clickHandler3;
                        }
                        clickHandler3.listener = listenerHolder;
                    } else {
                        clickHandler3 = null;
                    }
                } else {
                    clickHandler3 = null;
                }
                if ((dirtyFlags & 0x286L) != 0L && event != null) {
                    avatarUrl = event.getProfileImage();
                } else {
                    avatarUrl = null;
                }
            } else {
                clickHandler3 = null;
                avatarUrl = null;
                countText = null;
            }
            long nameFlags = dirtyFlags & 0x20aL;
            if (nameFlags != 0L) {
                boolean showName;
                if (currentItem != null) {
                    showName = currentItem.isNameVisible();
                } else {
                    showName = false;
                }
                // Visible (0) when isNameVisible is true and gone (8) otherwise. The same value is
                // applied to both the name view and the spacer.
                nameVisibility = showName ? 0 : 8;
                dirtyFlags = nameFlags != 0L ? dirtyFlags | (showName ? 8192L : 4096L) : dirtyFlags;
            } else {
                nameVisibility = 0;
            }
        } else {
            // Reached only when no bit is set. None of these defaults is applied, because every
            // apply check below lies inside 0x3ff.
            nameVisibility = 0;
            clickHandler3 = null;
            avatarUrl = null;
            timeVisibility = 0;
            statusVisibility = 0;
            timeText = null;
            statusText = null;
            username = null;
            longClickListener = null;
            bubbleColor = 0;
            messageColor = 0;
            itemClickListener = null;
            countColor = 0;
            bgModel = null;
            messageText = null;
            countText = null;
        }
        // Each apply block tests the same mask as the step that computed its values, so a default
        // left above for an undirty group is never written to a view.
        if ((dirtyFlags & 0x202L) != 0L) {
            TextBindingAdapter.setText(this.nameView, username);
            this.root.setOnClickListener(itemClickListener);
            TextBindingAdapter.setText(this.statusView, statusText);
            TextBindingAdapter.setText(this.timeView, timeText);
            this.timeView.setVisibility(timeVisibility);
            this.messageView.setTextColor(messageColor);
            this.bubble.setOnLongClickListener(longClickListener);
            this.bubble.setBubbleColor2(bubbleColor);
            this.countView.setTextColor(countColor);
        }
        if ((dirtyFlags & 0x20aL) != 0L) {
            this.nameView.setVisibility(nameVisibility);
            this.spacer.setVisibility(nameVisibility);
        }
        if ((dirtyFlags & 0x203L) != 0L) {
            // The background model is applied to the name view only.
            BindingAdaptersKt.setBgModel(this.nameView, bgModel);
        }
        if ((dirtyFlags & 0x222L) != 0L) {
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x212L) != 0L) {
            TextBindingAdapter.setText(this.messageView, messageText);
        }
        if ((dirtyFlags & 0x246L) != 0L) {
            this.avatar.setOnClickListener(clickHandler3);
        }
        if ((dirtyFlags & 0x286L) != 0L) {
            this.avatar.setImageUrl(avatarUrl);
        }
        if ((dirtyFlags & 0x306L) != 0L) {
            TextBindingAdapter.setText(this.countView, countText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a pass is pending, including 512 alone right after requestRebind.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // This is a plain assignment, so other pending bits are dropped. Nothing is missed,
            // because 512 is in every group mask and refreshes all values.
            this.dirtyFlags = 512L;
        }
        scheduleRebind();
    }

    private boolean onChangeItemEventListener(UserProfileState event, int fieldId) {
        // Event field 0 sets bit 4 and refreshes the whole event group. 195 sets 64 (avatar click
        // listener), 272 sets 128 (avatar URL) and 274 sets 256 (count text). Any other field
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 195) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItemBgModel(BackgroundModel backgroundModel, int fieldId) {
        // The only accepted change is field 0, and its bit 1 reaches just the 0x203 group, so only
        // the name view's background is reapplied.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(Presenter model, int fieldId) {
        // Item field 0 sets bit 2, which refreshes every group. 71 sets 8 (name visibility), 338
        // sets 4 (event group), 34 sets 16 (message text) and 304 sets 32 (status visibility).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else if (fieldId == 71) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else if (fieldId == 338) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int fieldId, int index, Object obj) {
        // The first argument is the registration slot (0 bgModel, 1 item, 2 event) and index
        // carries the changed field id. An unknown slot returns false.
        switch (fieldId) {
            case 0:
                return onChangeItemBgModel((BackgroundModel) obj, index);
            case 1:
                return onChangeItem((Presenter) obj, index);
            case 2:
                return onChangeItemEventListener((UserProfileState) obj, index);
        }
        return false;
    }
}
