/*
 * Binds one team ranking row. It stores five variables, a background model, a team holder and
 * three booleans that pick row sizes. Each change sets a bit in dirtyFlags and requests a rebind.
 * executeBindings later takes and clears the bits under the object's lock and pushes only the
 * affected values into the views. The background model and team holder are also observed through
 * local ids 0 and 1, so changes to their fields arrive in onFieldChange and set one finer bit per
 * team field.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import tv.quasalia.android.eventranking.TeamMemberImageListAndroidView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.DimensionUtilKt;
import tv.quasalia.widget.UnitTextView;

public final class TeamRankingItemBinding extends DataBindingBase2 {
    /**
     * Maps team_header to index 11 for mapBindings.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    public final RelativeLayout rootLayout;

    public final View borderView;

    public final RelativeLayout membersContainer;

    public final TextView nameView;

    public final TextView membersCountView;

    public final View bottomDivider;

    public final TextView titleView;

    public final TextView rankView;

    public final UnitTextView unitCountView;

    public final LinearLayout clickTarget;

    public final TeamMemberImageListAndroidView memberList;

    // Bit 0x400 requests a full rebind; the lower bits track single variables and model fields.
    public long dirtyFlags;

    /**
     * Observed under local id 0. Setting it, or a change to its field 0, sets bit 0x1.
     */
    public BackgroundModel bgModel;

    /**
     * Bit 0x2. Its fields set 0x20 for rank (id 276), 0x40 for name (229), 0x80 for score (291),
     * 0x100 for color (52) and 0x200 for members (214), matching the masks in executeBindings.
     */
    public LiveTeamHolder team;

    /**
     * Created on the first bind that has a team, then reused; only its team is replaced on later
     * binds.
     */
    public TeamClickListener clickHandler;

    /**
     * Bit 0x10. When true, it selects the smaller first-row sizes and zero side margins.
     */
    public boolean isFirstRow;

    /**
     * Bit 0x4. It drives the root's bottom padding, the border's bottom margin and the divider's
     * visibility.
     */
    public boolean isHighlighted;

    /**
     * Bit 0x8. It drives the root's layout margin.
     */
    public boolean isCompact;

    static {
        VIEW_ID_TO_INDEX.put(R.id.team_header, 11);
    }

    public TeamRankingItemBinding(View view) {
        super(2, view, null);
        // Pulls the layout's 12 views into an array by index. Each entry is cast to a fixed type
        // below, so a different view at an index throws ClassCastException.
        Object[] bindings = DataBindingBase2.mapBindings(view, 12, null, VIEW_ID_TO_INDEX);
        titleView = (TextView) bindings[8];
        rankView = (TextView) bindings[3];
        unitCountView = (UnitTextView) bindings[5];
        clickTarget = (LinearLayout) bindings[1];
        memberList = (TeamMemberImageListAndroidView) bindings[6];
        // -1 sets every bit until invalidateAll, below, replaces it with 0x400.
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        borderView = (View) bindings[10];
        borderView.setTag(null);
        membersContainer = (RelativeLayout) bindings[2];
        membersContainer.setTag(null);
        nameView = (TextView) bindings[4];
        nameView.setTag(null);
        membersCountView = (TextView) bindings[7];
        membersCountView.setTag(null);
        bottomDivider = (View) bindings[9];
        bottomDivider.setTag(null);
        titleView.setTag(null);
        rankView.setTag(null);
        unitCountView.setTag(null);
        clickTarget.setTag(null);
        memberList.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // The three boolean ids unbox their value, so passing null throws NullPointerException. An
        // unknown id returns false and changes nothing.
        if (141 == variableId) {
            isHighlighted = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(141);
            requestRebind();
            return true;
        } else if (44 == variableId) {
            BackgroundModel background = (BackgroundModel) value;
            // Moves observation to the new model, so its later field changes arrive in
            // onFieldChange with local id 0.
            updateRegistration(0, background);
            bgModel = background;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(44);
            requestRebind();
            return true;
        } else if (140 == variableId) {
            isCompact = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(140);
            requestRebind();
            return true;
        } else if (321 == variableId) {
            LiveTeamHolder holder = (LiveTeamHolder) value;
            updateRegistration(1, holder);
            team = holder;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(321);
            requestRebind();
            return true;
        } else if (156 == variableId) {
            isFirstRow = (Boolean) value;
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(156);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Field id 0 marks the whole model dirty. An unlisted local or field id returns false.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                // Each model field marks the bindings that read it.
                switch (fieldId) {
                    case 0: {
                        synchronized (this) {
                            dirtyFlags |= 0x2L;
                        }
                        return true;
                    }
                    case 276: {
                        synchronized (this) {
                            dirtyFlags |= 0x20L;
                        }
                        return true;
                    }
                    case 229: {
                        synchronized (this) {
                            dirtyFlags |= 0x40L;
                        }
                        return true;
                    }
                    case 291: {
                        synchronized (this) {
                            dirtyFlags |= 0x80L;
                        }
                        return true;
                    }
                    case 52: {
                        synchronized (this) {
                            dirtyFlags |= 0x100L;
                        }
                        return true;
                    }
                    case 214: {
                        synchronized (this) {
                            dirtyFlags |= 0x200L;
                        }
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 0x400 from invalidateAll, counts as pending.
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because every mask in executeBindings
            // includes 0x400 and so covers all pending bits.
            dirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking and clearing the bits under the lock means a change that arrives during binding
        // sets a fresh bit and stays pending for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        boolean highlighted = isHighlighted;
        BackgroundModel background = bgModel;
        boolean compact = isCompact;
        LiveTeamHolder model = team;
        boolean firstRow = isFirstRow;

        // Example: setVariable(141, true) sets 0x4. The root then gets 4 dp of bottom padding, the
        // border a bottom margin of 8 and the divider visibility 8 (View.GONE). False gives 0, 9
        // and 0 (View.VISIBLE).
        long highlightedDirty = dirty & 0x404L;
        int rootPaddingBottom;
        int borderMarginBottom;
        int dividerVisibility;
        if (highlightedDirty != 0L) {
            if (highlightedDirty != 0L) {
                dirty |= highlighted ? 5435817984L : 2717908992L;
            }
            rootPaddingBottom = highlighted ? DimensionUtilKt.getDp(4) : 0;
            borderMarginBottom = highlighted ? 8 : 9;
            dividerVisibility = highlighted ? 8 : 0;
        } else {
            dividerVisibility = 0;
            rootPaddingBottom = 0;
            borderMarginBottom = 0;
        }

        // A compact row gets a 4 dp root margin, otherwise 0.
        long compactDirty = dirty & 0x408L;
        int rootMargin;
        if (compactDirty != 0L) {
            if (compactDirty != 0L) {
                dirty |= compact ? 17179869184L : 8589934592L;
            }
            if (compact) {
                rootMargin = DimensionUtilKt.getDp(4);
            } else {
                rootMargin = 0;
            }
        } else {
            rootMargin = 0;
        }

        String modelName;
        int color;
        ColorDrawable colorDrawable;
        TeamClickListener listener;
        int rank;
        String scoreText;
        ArrayList members;
        String membersCountText;
        // 0x7e2 combines the team bit, all five team field bits and 0x400. When none is set, the
        // team values keep defaults that the apply steps below never write.
        if ((dirty & 0x7e2L) != 0L) {
            if ((dirty & 0x482L) != 0L) {
                // Groups digits in the default locale and pads to width 3, then trims. In an
                // English locale, 12345 becomes "12,345" and 5 becomes "  5", then "5". A null
                // model shows "0".
                scoreText = String.format("%,3d", Long.valueOf(model != null ? model.score : 0L)).trim();
            } else {
                scoreText = null;
            }
            if ((dirty & 0x402L) != 0L && model != null) {
                // Reuses one listener per binding and points it at the current team. A null model
                // yields null, which later removes the click listener.
                listener = clickHandler;
                if (listener == null) {
                    listener = new TeamClickListener();
                    clickHandler = listener;
                }
                listener.team = model;
            } else {
                listener = null;
            }
            if ((dirty & 0x602L) != 0L) {
                if (model != null) {
                    members = model.members;
                } else {
                    members = null;
                }
                // A null model or member list shows "0", and the member list view receives null.
                membersCountText = Integer.toString(members != null ? members.size() : 0);
            } else {
                members = null;
                membersCountText = null;
            }
            if ((dirty & 0x422L) != 0L && model != null) {
                rank = model.rank;
            } else {
                rank = 0;
            }
            // A null model gives a null name.
            modelName = (dirty & 0x442L) != 0L && model != null ? model.name : null;
            if ((dirty & 0x502L) != 0L) {
                if (model != null) {
                    // A null model gives color 0, a transparent ColorDrawable.
                    color = model.color;
                } else {
                    color = 0;
                }
                colorDrawable = new ColorDrawable(color);
            } else {
                colorDrawable = null;
                color = 0;
            }
        } else {
            membersCountText = null;
            listener = null;
            modelName = null;
            members = null;
            colorDrawable = null;
            scoreText = null;
            color = 0;
            rank = 0;
        }

        long fullDirty = dirty & 0x400L;
        if (fullDirty != 0L && fullDirty != 0L) {
            dirty |= titleView.getResources().getString(2131954179).trim().isEmpty() ? 1048576L : 524288L;
        }

        long firstRowDirty = dirty & 0x410L;
        int sideMargin;
        int topItemSize;
        int memberListMarginRight;
        int itemSpaceWidth;
        int itemSize;
        int itemNum;
        int containerPaddingBottom;
        if (firstRowDirty != 0L) {
            if (firstRowDirty != 0L) {
                dirty |= firstRow ? 289755136L : 144877568L;
            }
            if (firstRow) {
                sideMargin = 0;
            } else {
                sideMargin = 10;
            }
            // Example: a first row shows 6 member images of 30 dp with 6 dp spacing, top items of
            // 38 dp, a 10 dp right margin and 6 dp bottom padding. Other rows use 7 images of 33
            // dp, 8 dp spacing, 40 dp top items, 15 dp and 8 dp, plus 10 dp side margins.
            itemSpaceWidth = firstRow ? 6 : 8;
            memberListMarginRight = !firstRow ? 15 : 10;
            itemNum = firstRow ? 6 : 7;
            containerPaddingBottom = firstRow ? DimensionUtilKt.getDp(6) : DimensionUtilKt.getDp(8);
            topItemSize = firstRow ? 38 : 40;
            itemSize = firstRow ? 30 : 33;
        } else {
            containerPaddingBottom = 0;
            itemSpaceWidth = 0;
            itemSize = 0;
            topItemSize = 0;
            itemNum = 0;
            sideMargin = 0;
            memberListMarginRight = 0;
        }

        // Each apply step uses the same mask that computed its value, so the zero and null
        // defaults from the branches above never reach a view.
        if ((dirty & 0x408L) != 0L) {
            ComposeState.applyLayoutMargin(rootLayout, rootMargin);
        }
        if ((dirty & 0x404L) != 0L) {
            View root = rootLayout;
            int paddingBottom = ComposeState.toPaddingSize(rootPaddingBottom);
            // Only the bottom padding is replaced; the other three sides are kept.
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop(), root.getPaddingRight(), paddingBottom);
            BindingAdaptersKt.setMarginBottomDp(borderView, borderMarginBottom);
            bottomDivider.setVisibility(dividerVisibility);
        }
        if ((dirty & 0x401L) != 0L) {
            BindingAdaptersKt.setBgModel(rootLayout, background);
        }
        if ((dirty & 0x410L) != 0L) {
            BindingAdaptersKt.setMarginLeftDp(rootLayout, sideMargin);
            BindingAdaptersKt.setMarginRightDp(rootLayout, sideMargin);
            View container = membersContainer;
            int paddingBottom = ComposeState.toPaddingSize(containerPaddingBottom);
            container.setPadding(container.getPaddingLeft(), container.getPaddingTop(), container.getPaddingRight(), paddingBottom);
            BindingAdaptersKt.setMarginLeftDp(bottomDivider, sideMargin);
            BindingAdaptersKt.setMarginRightDp(bottomDivider, sideMargin);
            memberList.setItemNum(itemNum);
            memberList.setItemSizeDp(itemSize);
            memberList.setItemSpaceWidthDp(itemSpaceWidth);
            BindingAdaptersKt.setMarginRightDp(memberList, memberListMarginRight);
            memberList.setTopItemSizeDp(topItemSize);
        }
        if ((dirty & 0x502L) != 0L) {
            // One color tints both the border's background and the member list's border.
            borderView.setBackground(colorDrawable);
            memberList.setBorderColor(color);
        }
        if ((dirty & 0x442L) != 0L) {
            TextBindingAdapter.setText(nameView, modelName);
        }
        if ((dirty & 0x602L) != 0L) {
            TextBindingAdapter.setText(membersCountView, membersCountText);
            memberList.setMembers(members);
        }
        if ((dirty & 0x400L) != 0L) {
            View title = titleView;
            // Runs only on a full rebind: the title is hidden (8, View.GONE) when that string
            // resource is blank after trimming. The fixed top spacing and range are set here too.
            title.setVisibility(title.getResources().getString(2131954179).trim().isEmpty() ? 8 : 0);
            memberList.setTopItemSpaceWidthDp(8.0F);
            memberList.setTopRange(3);
        }
        if ((dirty & 0x422L) != 0L) {
            // The rank is boxed and passed with the "numericIcon" argument.
            BindingAdaptersKt.setRank(rankView, Integer.valueOf(rank), "numericIcon");
        }
        if ((dirty & 0x482L) != 0L) {
            TextBindingAdapter.setText(unitCountView, scoreText);
        }
        if ((dirty & 0x402L) != 0L) {
            // A null listener clears the row's click handling when there is no team.
            clickTarget.setOnClickListener(listener);
        }
    }

}
