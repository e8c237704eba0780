/*
 * Data binding for a ranking layout that pushes five inputs into its views: a RankingUserProfile
 * (viewModel), a LiveTeamHolder (state) and three flags. Setters store the value, set a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock, recomputes only the values whose inputs are marked, and writes only the affected views.
 * The profile and the state are registered as local sources 0 and 1. Their property changes
 * therefore return through onFieldChange with narrower bits than replacing the whole object.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.android.eventranking.DetailedEventRankingTargetUserInfoView;
import tv.quasalia.android.eventranking.SimpleEventRankingTargetUserInfoView;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.NetworkRefreshLayout;
import tv.quasalia.widget.tab.QuasaliaTabLayout;
import tv.quasalia.widget.user.RankingUserListView;

public final class EventRankingBinding extends RankingBinding {
    /**
     * Consulted by mapBindings to place six fixed keys at slots 10 to 15 of the 16-slot array. The
     * private constructor reads slots 10 to 13 from it.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    /**
     * Pending changes, read and written only inside synchronized(this). The bits are: 1 viewModel,
     * 2 state, 4 loading, 8 refreshing, 16 empty, 32 to 256 viewModel fields, 512 to 2048 state
     * fields, and 4096 full rebind. Higher branch bits are added only to the local copy in
     * executeBindings.
     */
    public long dirtyFlags;
    public final View divider;
    public final DetailedEventRankingTargetUserInfoView detailedUserInfo;
    public final View emptyView;
    public final SimpleEventRankingTargetUserInfoView simpleUserInfo;

    static {
        viewIdToIndex.put(2131363499, 10);
        viewIdToIndex.put(2131362163, 11);
        viewIdToIndex.put(2131362906, 12);
        viewIdToIndex.put(2131362903, 13);
        viewIdToIndex.put(2131362979, 14);
        viewIdToIndex.put(2131362434, 15);
    }

    public EventRankingBinding(View view) {
        // 16 is the slot count. Each slot is cast to the view type its position expects, so a
        // layout that puts another view type there fails with ClassCastException.
        this(view, DataBindingBase.mapBindings(view, 16, null, viewIdToIndex));
    }

    private EventRankingBinding(View root, Object[] bindings) {
        super(null, root, (ComposeView) bindings[11], (RankingUserListView) bindings[13], (LinearLayout) bindings[12], (ConstraintLayout) bindings[3], (NetworkRefreshLayout) bindings[10], (LinearLayout) bindings[0], (QuasaliaTabLayout) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        // -1 marks every bit for the moment, but the invalidateAll call at the end replaces it
        // with 4096 alone.
        this.dirtyFlags = -1;
        this.contentLayout.setTag((Object) null);
        this.divider = (View) bindings[2];
        this.divider.setTag((Object) null);
        this.detailedUserInfo = (DetailedEventRankingTargetUserInfoView) bindings[7];
        this.detailedUserInfo.setTag((Object) null);
        this.emptyView = (View) bindings[8];
        this.emptyView.setTag((Object) null);
        this.simpleUserInfo = (SimpleEventRankingTargetUserInfoView) bindings[9];
        this.simpleUserInfo.setTag((Object) null);
        this.emptyLayout.setTag((Object) null);
        this.tabLayout.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.countView.setTag((Object) null);
        setRootTag(root);
        // Marks a full rebind, so the first executeBindings pass writes every view from the
        // initial values before any variable is set.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        // Dispatches on variable id. For 131 it passes the profile to updateRegistration with
        // local id 0, the same id that onFieldChange routes to onChangeViewModel. Unknown ids
        // return false and change nothing.
        if (131 == variableId) {
            RankingUserProfile infoVM = (RankingUserProfile) obj;
            updateRegistration(0, infoVM);
            this.viewModel = infoVM;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(131);
            requestRebind();
            return true;
        } else if (182 == variableId) {
            setFollowing((Boolean) obj);
            return true;
        } else if (179 == variableId) {
            // A null argument for 179 or 156 throws NullPointerException when unboxed, while 182
            // passes a nullable Boolean through.
            showEmpty(((Boolean) obj).booleanValue());
            return true;
        } else if (321 == variableId) {
            bindState((LiveTeamHolder) obj);
            return true;
        } else if (156 != variableId) {
            return false;
        } else {
            showLoading(((Boolean) obj).booleanValue());
            return true;
        }
    }

    @Override
    public final void showLoading(boolean loading) {
        // Stores the flag in the field empty and marks bit 16. executeBindings uses that bit for
        // the divider's visibility and for choosing between the simple and the detailed user info
        // view.
        this.empty = loading;
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public final void showEmpty(boolean empty) {
        // Stores the flag in refreshing and marks bit 8. That bit drives the tab layout's
        // visibility and the divider's top margin.
        this.refreshing = empty;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(179);
        requestRebind();
    }

    @Override
    public final void setFollowing(Boolean isFollowing) {
        // Kept as a nullable Boolean in loading. Bit 4 drives contentLayout, which is shown only
        // for true.
        this.loading = isFollowing;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(182);
        requestRebind();
    }

    @Override
    public final void bindState(LiveTeamHolder state) {
        // Registers the state as local source 1, matching case 1 of onFieldChange, before storing
        // it. Bit 2 refreshes the name, the color and the score text.
        updateRegistration(1, state);
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(321);
        requestRebind();
    }

    /**
     * Maps a field id reported by the profile to its dirty bit. 0 re-marks the whole object. 276
     * marks only the rank. 225 marks the movie flag and the score. 226 and 291 mark the score.
     * Other ids return false and cause no rebind.
     */
    private boolean onChangeViewModel(RankingUserProfile viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 276) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 225) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId != 291) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
    }

    /**
     * 0 re-marks the whole state. 52 marks the background color, 229 the title, and 291 the score
     * text and its visibility. Other ids return false.
     */
    private boolean onChangeState(LiveTeamHolder state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 229) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId != 291) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
            return true;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object obj) {
        // localFieldId is the slot passed to updateRegistration: 0 for the profile, 1 for the
        // state. The result reports whether a dirty bit was set.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((RankingUserProfile) obj, fieldId);
            case 1:
                return onChangeState((LiveTeamHolder) obj, fieldId);
            default:
                return false;
        }
    }

    // Each bit of dirtyFlags marks a changed variable or field; the higher bits record which branch each value took.
    @Override
    public final void executeBindings() {
        // Bit 4096 is part of every mask tested here, so invalidateAll makes this pass recompute
        // and write every value.
        long dirty;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        RankingUserProfile viewModel = this.viewModel;
        Boolean loading = this.loading;
        boolean refreshing = this.refreshing;
        LiveTeamHolder state = this.state;
        boolean empty = this.empty;
        // scoreNonNegative stays 1 unless the score turns out negative. gone holds View.GONE (8).
        int scoreNonNegative = 1;
        int gone = 8;
        int hasViewModel;
        int emptyViewVisibility;
        int positionInAll;
        boolean showMovieInfo;
        // Mask 0x11f1 covers the profile, empty, the four profile field bits and the full rebind.
        // Every value read from the profile is computed inside this block.
        if ((0x11f1L & dirty) != 0L) {
            if ((dirty & 0x1011L) != 0L) {
                if (viewModel != null) {
                    hasViewModel = 1;
                } else {
                    hasViewModel = 0;
                }
                if ((dirty & 0x1001L) != 0L) {
                    dirty |= hasViewModel != 0 ? 262144L : 131072L;
                }
                if ((dirty & 0x1011L) != 0L) {
                    if (hasViewModel != 0) {
                        dirty |= 0x401000000L;
                    } else {
                        dirty |= 0x200800000L;
                    }
                }
                // The empty view is GONE whenever the profile is null and visible otherwise. It is
                // applied only when bit 1 or 4096 is set, so bit 16 alone leaves it untouched.
                if ((dirty & 0x1001L) != 0L && hasViewModel == 0) {
                    emptyViewVisibility = 8;
                } else {
                    emptyViewVisibility = 0;
                }
            } else {
                hasViewModel = 0;
                emptyViewVisibility = 0;
            }
            if ((dirty & 0x1021L) != 0L && viewModel != null) {
                positionInAll = viewModel.getRank();
            } else {
                positionInAll = 0;
            }
            // Read only from a non-null profile. The branch bit set here (0x40000000 or
            // 0x20000000) decides which score getter runs further down, so only one of the two is
            // called.
            long showMovieDirty = dirty & 0x11c1L;
            if (showMovieDirty != 0L) {
                if (viewModel != null) {
                    showMovieInfo = viewModel.isMovieProfile();
                } else {
                    showMovieInfo = false;
                }
                if (showMovieDirty != 0L) {
                    if (showMovieInfo) {
                        dirty |= 0x40000000L;
                    } else {
                        dirty |= 0x20000000L;
                    }
                }
            } else {
                showMovieInfo = false;
            }
        } else {
            hasViewModel = 0;
            emptyViewVisibility = 0;
            positionInAll = 0;
            showMovieInfo = false;
        }
        long loadingDirty = dirty & 0x1004L;
        int contentVisibility;
        if (loadingDirty != 0L) {
            boolean isLoading = DataBindingBase.safeUnbox(loading);
            if (loadingDirty != 0L) {
                dirty |= isLoading ? 16384L : 8192L;
            }
            // contentLayout is VISIBLE only while loading unboxes to true and GONE otherwise.
            if (!isLoading) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }
        long refreshingDirty = dirty & 0x1008L;
        int dividerMarginTop;
        int tabVisibility;
        if (refreshingDirty != 0L) {
            if (refreshingDirty != 0L) {
                dirty |= refreshing ? 4563402752L : 2281701376L;
            }
            // Example: refreshing true gives a top margin of 0 and a visible tab layout; false
            // gives 14 and GONE.
            dividerMarginTop = refreshing ? 0 : 14;
            tabVisibility = refreshing ? 0 : 8;
        } else {
            tabVisibility = 0;
            dividerMarginTop = 0;
        }
        String name = null;
        int color;
        String scoreText;
        int scoreVisibility;
        if ((dirty & 0x1e02L) != 0L) {
            long scoreTextDirty = dirty & 0x1802L;
            if (scoreTextDirty != 0L) {
                long stateScore;
                if (state != null) {
                    stateScore = state.score;
                } else {
                    stateScore = 0L;
                }
                // %,3d groups digits with the default locale's separator and pads to a width of 3.
                // In an English locale 1234567 becomes "1,234,567" and 5 becomes "  5". A null
                // state formats 0.
                scoreText = String.format("%,3d", Long.valueOf(stateScore));
                if (stateScore < 0L) {
                    scoreNonNegative = 0;
                }
                if (scoreTextDirty != 0L) {
                    dirty |= scoreNonNegative != 0 ? 67108864L : 33554432L;
                }
                // A negative score makes the subtitle and count views INVISIBLE (4), so they keep
                // their space, while the text is still set.
                if (scoreNonNegative == 0) {
                    scoreVisibility = 4;
                } else {
                    scoreVisibility = 0;
                }
            } else {
                scoreText = null;
                scoreVisibility = 0;
            }
            if ((dirty & 0x1402L) != 0L && state != null) {
                name = state.name;
            }
            if ((dirty & 0x1202L) != 0L && state != null) {
                color = state.color;
            } else {
                // A null state yields color 0, which gives contentLayout a fully transparent
                // ColorDrawable.
                color = 0;
            }
        } else {
            name = null;
            scoreText = null;
            color = 0;
            scoreVisibility = 0;
        }
        long emptyDirty = dirty & 0x1010L;
        int dividerVisibility;
        if (emptyDirty != 0L) {
            if (emptyDirty != 0L) {
                if (empty) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            dividerVisibility = empty ? 0 : 8;
        } else {
            dividerVisibility = 0;
        }
        // Only the getter whose branch bit was set earlier is called; the other score stays 0.
        long movieScore = (dirty & 0x40000000L) != 0L && viewModel != null ? viewModel.getMovieScore() : 0L;
        long totalScore = (dirty & 0x20000000L) != 0L && viewModel != null ? viewModel.getScore() : 0L;
        boolean showDetailed;
        if ((dirty & 0x401000000L) != 0L) {
            if ((dirty & 0x1010L) != 0L) {
                if (empty) {
                    dirty |= 0x10000L;
                } else {
                    dirty |= 0x8000L;
                }
            }
            // showDetailed is the inverse of empty, but only when the profile is non-null;
            // otherwise it stays false.
            if ((dirty & 0x400000000L) != 0L) {
                showDetailed = !empty;
            } else {
                showDetailed = false;
            }
        } else {
            showDetailed = false;
        }
        long userInfoDirty = dirty & 0x1011L;
        int simpleVisibility;
        int detailedVisibility;
        if (userInfoDirty != 0L) {
            // Without a profile both flags are forced false, which hides both user info views.
            // With a profile exactly one view is visible: empty true shows the simple view, and
            // false shows the detailed view.
            if (hasViewModel == 0) {
                empty = false;
            }
            if (hasViewModel == 0) {
                showDetailed = false;
            }
            if (userInfoDirty != 0L) {
                dirty |= empty ? 1048576L : 524288L;
            }
            if ((dirty & 0x1011L) != 0L) {
                dirty |= showDetailed ? 4194304L : 2097152L;
            }
            simpleVisibility = empty ? 0 : 8;
            detailedVisibility = showDetailed ? 0 : gone;
        } else {
            detailedVisibility = 0;
            simpleVisibility = 0;
        }
        long scoreDirty = dirty & 0x11c1L;
        // The masked value can never be negative, so this works as a non-zero test.
        int scoreChanged = scoreDirty < 0L ? -1 : scoreDirty == 0L ? 0 : 1;
        long score;
        if (scoreChanged != 0) {
            // Example: a movie profile with a movie score of 300 and a score of 900 shows 300 on
            // both views; any other profile shows 900.
            score = !showMovieInfo ? totalScore : movieScore;
        } else {
            score = 0L;
        }
        // From here each view is written only when a bit its value depends on is set.
        if ((dirty & 0x1202L) != 0L) {
            this.contentLayout.setBackground(new ColorDrawable(color));
        }
        if ((dirty & 0x1004L) != 0L) {
            this.contentLayout.setVisibility(contentVisibility);
        }
        if ((dirty & 0x1010L) != 0L) {
            divider.setVisibility(dividerVisibility);
        }
        if ((dirty & 0x1008L) != 0L) {
            BindingAdaptersKt.setMarginTopDp(divider, dividerMarginTop);
            tabLayout.setVisibility(tabVisibility);
        }
        if ((dirty & 0x1011L) != 0L) {
            detailedUserInfo.setVisibility(detailedVisibility);
            simpleUserInfo.setVisibility(simpleVisibility);
        }
        if ((dirty & 0x1021L) != 0L) {
            detailedUserInfo.setPositionInAll(positionInAll);
            simpleUserInfo.setPositionInAll(positionInAll);
        }
        if (scoreChanged != 0) {
            detailedUserInfo.setScore(score);
            simpleUserInfo.setScore(score);
        }
        if ((dirty & 0x1041L) != 0L) {
            detailedUserInfo.setShowMovieInfo(showMovieInfo);
            simpleUserInfo.setShowMovieInfo(showMovieInfo);
        }
        if ((dirty & 0x1001L) != 0L) {
            emptyView.setVisibility(emptyViewVisibility);
        }
        // Only a full rebind turns off the rank display on the simple view; no variable or field
        // change reaches this write.
        if ((dirty & 0x1000L) != 0L) {
            simpleUserInfo.setRankDisplay(false);
        }
        if ((dirty & 0x1402L) != 0L) {
            TextBindings.setText(titleView, name);
        }
        if ((dirty & 0x1802L) != 0L) {
            TextBindings.setText(subtitleView, scoreText);
            subtitleView.setVisibility(scoreVisibility);
            countView.setVisibility(scoreVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so any bit set by a setter counts
        // as a pending pass.
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Pending bits are replaced, not merged. Because 4096 is part of every mask in
            // executeBindings, the next pass still recomputes everything.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }
}
