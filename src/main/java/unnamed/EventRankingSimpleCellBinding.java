/*
 * Data binding that feeds a ranking entry and the maximum score into an
 * EventRankingSimpleCellView. Setters and item field-change callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later takes the flags under the lock and writes only the
 * cell properties whose bits are set. Bit 0x1 marks a new item, 0x2 the max score, 0x4 to 0x80
 * single item properties and 0x100 a full invalidation. During a pass, 0x200 or 0x400 is added to
 * a local copy of the flags to choose which score getter to read.
 */
package unnamed;

import android.view.View;

import tv.quasalia.android.eventranking.EventRankingSimpleCellView;

public final class EventRankingSimpleCellBinding extends DataBindingBase2 {
    public ClickDelegate2 clickListener;
    public RankingUserProfile item;
    public long maxScore;
    /**
     * Starts with every bit set in the constructor, then invalidateAll replaces it with 0x100.
     */
    public long dirtyFlags;
    public final EventRankingSimpleCellView cellView;

    public EventRankingSimpleCellBinding(View root) {
        super(1, root, null);
        this.dirtyFlags = -1L;

        // The root is scanned for a single bound view; index 0 is the cell view used by every
        // setter below.
        final Object[] bindings = DataBindingBase2.mapBindings(root, 1, null, null);
        this.cellView = (EventRankingSimpleCellView) bindings[0];
        this.cellView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariableInternal(int variableId, Object variableValue) {
        // Id 338 is the item and 212 the max score. Any other id returns false, so the caller
        // knows the variable was not handled here.
        if (338 == variableId) {
            // Registering the item in observable slot 0 sends its later property changes to
            // onFieldChange with localFieldId 0, and from there to onChangeItem.
            this.updateRegistration(0, (RankingUserProfile) variableValue);
            this.item = (RankingUserProfile) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            this.notifyPropertyChanged(338);
            this.requestRebind();
            return true;
        } else if (212 == variableId) {
            // Unboxing the Long throws if null is passed for the max score.
            this.maxScore = (Long) variableValue;
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            this.notifyPropertyChanged(212);
            this.requestRebind();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Each property id gets its own dirty bit, and the masks in executeBindings decide which
     * setter reruns. 274 (0x4) updates the name, 272 (0x8) the image, 276 (0x10) the rank, and
     * 225, 226 or 291 (0x20 to 0x80) the score. Id 0 marks the whole item; unknown ids return
     * false.
     */
    private boolean onChangeItem(RankingUserProfile item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        } else if (fieldId == 274) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        } else if (fieldId == 272) {
            synchronized (this) {
                dirtyFlags |= 0x8;
            }
            return true;
        } else if (fieldId == 276) {
            synchronized (this) {
                dirtyFlags |= 0x10;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                dirtyFlags |= 0x20;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                dirtyFlags |= 0x40;
            }
            return true;
        } else if (fieldId == 291) {
            synchronized (this) {
                dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        boolean isMovieProfile = false;
        final RankingUserProfile item = this.item;
        final long maxScore = this.maxScore;
        ClickDelegate2 clickListenerItemListenerCast = null;
        ConfigHolder6 itemListener = null;
        String itemProfileName = null;
        int itemRank = 0;
        String itemProfileImage = null;
        long itemMovieScore = 0;
        long itemScore = 0;
        long supportScore;
        // 0x1fd is the union of every item-related bit (0x1, 0x4 to 0x80, 0x100), so a change to
        // the max score alone (0x2) reads nothing from the item.
        if ((dirtyFlags & 0x1fdL) != 0) {
            if ((dirtyFlags & 0x111L) != 0) {
                if (item != null) {
                    itemRank = item.getRank();
                }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                if (item != null) {
                    itemProfileImage = item.getProfileImage();
                }
            }
            // One ClickDelegate2 is created and reused, with only its value replaced on later
            // passes. If the item or its listener is null, the cast stays null and the cell's
            // click listener is cleared below.
            if ((dirtyFlags & 0x101L) != 0) {
                if (item != null) {
                    itemListener = item.listener;
                }
                if (itemListener != null) {
                    if (this.clickListener == null) {
                        this.clickListener = new ClickDelegate2();
                    }
                    this.clickListener.value = itemListener;
                    clickListenerItemListenerCast = this.clickListener;
                }
            }
            // Example: a movie profile with flags 0x100 gets 0x500, so only getMovieScore runs
            // below. These extra bits go only into the local copy and never into this.dirtyFlags.
            if ((dirtyFlags & 0x1e1L) != 0) {
                if (item != null) {
                    isMovieProfile = item.isMovieProfile();
                }
                // remember which score will be read below
                if (isMovieProfile) {
                    dirtyFlags |= 0x400;
                } else {
                    dirtyFlags |= 0x200;
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                if (item != null) {
                    itemProfileName = item.getProfileName();
                }
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (item != null) {
                itemMovieScore = item.getMovieScore();
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if (item != null) {
                itemScore = item.getScore();
            }
        }
        // movie profiles show their movie score, others the regular score
        if ((dirtyFlags & 0x1e1L) != 0) {
            // With no score-related bit set the value is 0, but the same mask guards setScore
            // below, so that 0 is never written.
            supportScore = isMovieProfile ? itemMovieScore : itemScore;
        } else {
            supportScore = 0;
        }
        // Every write is guarded by the same mask that gated reading its inputs, and each mask
        // includes 0x100, so invalidateAll rewrites every property of the cell.
        if ((dirtyFlags & 0x101L) != 0) {
            this.cellView.setOnClickListener(clickListenerItemListenerCast);
        }
        // Mask 0x102 means only a new max score or a full invalidation rewrites it; item changes
        // do not.
        if ((dirtyFlags & 0x102L) != 0) {
            this.cellView.setMaxScore(maxScore);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.cellView.setName(itemProfileName);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            this.cellView.setProfileImagePath(itemProfileImage);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.cellView.setRanking(itemRank);
        }
        if ((dirtyFlags & 0x1e1L) != 0) {
            this.cellView.setScore(supportScore);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the lone 0x100 left by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only slot 0, the item registered in setVariableInternal, is observed; changes reported
        // for any other slot return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((RankingUserProfile) object, fieldId);
        }
        return false;
    }
}
