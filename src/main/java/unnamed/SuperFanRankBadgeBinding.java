/*
 * Binds a user profile row with a super-fan rank badge to its views: follow button, avatar, name,
 * label, icon, divider and an included rank badge binding. setVariable and onFieldChange only set
 * bits in dirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and derives manager, following and super-fan state. It writes a view only when a bit
 * feeding that view is set. Bit 0x2000, set by invalidateAll, is part of every view's mask, so a
 * full invalidation refreshes every view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class SuperFanRankBadgeBinding extends DataBindingBase2 {

    public static final AnimationHolder INCLUDED_LAYOUTS;

    public Boolean isFollowing;

    public Boolean isSuperFan;

    /**
     * Click handlers are created on first need and reused across passes; executeBindings only
     * swaps the listener reference they hold.
     */
    public ClickForwarder7 rankHandler;

    public ClickHandler2 badgeHandler;

    public UserProfileState user;

    public BackgroundModel bgModel;

    public boolean expanded;

    public final TextView followButton;

    public final LinearLayout root;

    public final ImageView verifiedIcon;

    public final CircleNetworkImageView avatar;

    public final TextView labelText;

    public final ImageView iconView;

    public final LinearLayout rankContainer;

    public final TextView nameText;

    public final LinearLayout bgContainer;

    public final View divider;

    public final SuperfanRankBadgeBinding2 rankBadge;

    /**
     * Pending-change bits: 0x1 badge, 0x2 user, 0x4 bgModel, 0x8 isFollowing, 0x10 expanded, 0x20
     * isSuperFan, 0x40 to 0x1000 single user fields, 0x2000 full invalidation. They are guarded by
     * synchronized (this).
     */
    public long dirtyFlags;

    public FollowClickListener followHandler;

    static {
        INCLUDED_LAYOUTS = new AnimationHolder(12, 23);
        String[] layouts = new String[1];
        layouts[0] = "view_level_and_super_fan_rank_badge";
        // The included layout's binding is placed in slot 11 of the mapped array, which the
        // constructor reads as rankBadge.
        INCLUDED_LAYOUTS.setIncludes(5, new int[]{11}, new int[]{2131559044}, layouts);
    }

    public SuperFanRankBadgeBinding(View view) {
        super(3, view, null);
        // Mapping 12 slots gives indices 0 to 11, and the constructor reads every one of them.
        Object[] objects = DataBindingBase2.mapBindings(view, 12, INCLUDED_LAYOUTS, null);
        this.root = (LinearLayout) objects[8];
        this.followButton = (TextView) objects[7];
        this.rankBadge = (SuperfanRankBadgeBinding2) objects[11];
        // The -1 is replaced by invalidateAll at the end of the constructor, which marks a full
        // rebind of this binding and the badge.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.followButton.setTag(null);
        if (this.rankBadge != null) {
            setContainedBinding(this.rankBadge);
        }
        this.bgContainer = (LinearLayout) objects[0];
        this.bgContainer.setTag(null);
        this.divider = (View) objects[1];
        this.divider.setTag(null);
        this.labelText = (TextView) objects[10];
        this.labelText.setTag(null);
        this.rankContainer = (LinearLayout) objects[2];
        this.rankContainer.setTag(null);
        this.avatar = (CircleNetworkImageView) objects[3];
        this.avatar.setTag(null);
        this.verifiedIcon = (ImageView) objects[4];
        this.verifiedIcon.setTag(null);
        ((LinearLayout) objects[5]).setTag(null);
        this.nameText = (TextView) objects[6];
        this.nameText.setTag(null);
        this.iconView = (ImageView) objects[9];
        this.iconView.setTag(null);
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 338, 166, 164, 44 and 124 select user, isFollowing, expanded, bgModel and
        // isSuperFan. Each branch stores the value, sets its dirty bit, notifies and requests a
        // rebind. Unknown ids return false.
        if (338 == i) {
            UserProfileState userProfileState = (UserProfileState) obj;
            // Observer slot 1 routes the user's field changes to case 1 of onFieldChange; slot 2
            // does the same for bgModel below.
            this.updateRegistration(1, userProfileState);
            this.user = userProfileState;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            this.notifyPropertyChanged(338);
            this.requestRebind();
            return true;
        }
        if (166 == i) {
            this.isFollowing = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            this.notifyPropertyChanged(166);
            this.requestRebind();
            return true;
        }
        if (164 == i) {
            // The value is unboxed into a primitive field, so a null argument throws
            // NullPointerException.
            this.expanded = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            this.notifyPropertyChanged(164);
            this.requestRebind();
            return true;
        }
        if (44 == i) {
            BackgroundModel backgroundModel = (BackgroundModel) obj;
            this.updateRegistration(2, backgroundModel);
            this.bgModel = backgroundModel;
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            this.notifyPropertyChanged(44);
            this.requestRebind();
            return true;
        }
        if (124 == i) {
            this.isSuperFan = (Boolean) obj;
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            this.notifyPropertyChanged(124);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the bits under the lock means that changes made while this pass runs set
            // new bits for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        UserProfileState user = this.user;
        Boolean isFollowing = this.isFollowing;
        boolean expanded = this.expanded;
        BackgroundModel bgModel = this.bgModel;
        Boolean isSuperFan = this.isSuperFan;
        int rootVisibility = 0;
        FollowClickListener followHandler;
        ClickForwarder7 rankHandler;
        Drawable rootBackground;
        int labelMargin;
        String labelString;
        int iconVisibility;
        SuperfanRank superfanRank;
        FanStatus followStatus;
        int level;
        String profileName;
        boolean isManager;
        String profileImage;
        ListenerHolder listenerHolder;
        // 0x3fe2 covers the user, isSuperFan, every user field bit and full invalidation, so user
        // values are read only when one of these changed.
        if ((dirtyFlags & 0x3fe2L) != 0L) {
            if ((dirtyFlags & 0x2042L) != 0L) {
                if (user != null) {
                    listenerHolder = user.getListener();
                } else {
                    listenerHolder = null;
                }
                // The follow and rank handlers are repointed at the current listener. Without a
                // listener, both views get null click listeners.
                if (listenerHolder != null) {
                    followHandler = this.followHandler;
                    if (followHandler == null) {
                        followHandler = new FollowClickListener();
                        this.followHandler = followHandler;
                    }
                    followHandler.listener = listenerHolder;
                    rankHandler = this.rankHandler;
                    if (rankHandler == null) {
                        rankHandler = new ClickForwarder7();
                        this.rankHandler = rankHandler;
                    }
                    rankHandler.handler = listenerHolder;
                } else {
                    followHandler = null;
                    rankHandler = null;
                }
            } else {
                followHandler = null;
                rankHandler = null;
                listenerHolder = null;
            }
            if ((dirtyFlags & 0x2162L) != 0L) {
                if (user != null) {
                    isManager = user.isManager;
                } else {
                    isManager = false;
                }
                if ((dirtyFlags & 0x2102L) != 0L) {
                    if (isManager) {
                        // Bits above 0x2000 exist only in this local copy. They record which
                        // branch isManager took so that the later blocks can test it.
                        dirtyFlags |= 0x8028800000L;
                    } else {
                        dirtyFlags |= 0x4014400000L;
                    }
                }
                if ((dirtyFlags & 0x2162L) != 0L) {
                    if (isManager) {
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x2122L) != 0L) {
                    if (isManager) {
                        dirtyFlags |= 0x2800000000L;
                    } else {
                        dirtyFlags |= 0x1400000000L;
                    }
                }
                if ((dirtyFlags & 0x2102L) != 0L) {
                    Context context;
                    int drawableId;
                    if (isManager) {
                        context = this.root.getContext();
                        drawableId = 2131231134;
                    } else {
                        context = this.root.getContext();
                        drawableId = 2131231136;
                    }
                    rootBackground = CoroutineUtils.getDrawable(context, drawableId);
                    // Managers get no label top margin and their own label string; other users get
                    // margin 20 and the other string.
                    labelMargin = isManager ? 0 : 20;
                    Resources res;
                    int stringId;
                    if (isManager) {
                        res = this.labelText.getResources();
                        stringId = 2131954184;
                    } else {
                        res = this.labelText.getResources();
                        stringId = 2131953530;
                    }
                    labelString = res.getString(stringId);
                    // 8 is View.GONE, so the icon is hidden for managers and visible (0) for
                    // everyone else.
                    iconVisibility = isManager ? 8 : 0;
                } else {
                    rootBackground = null;
                    labelString = null;
                    labelMargin = 0;
                    iconVisibility = 0;
                }
            } else {
                rootBackground = null;
                labelString = null;
                isManager = false;
                labelMargin = 0;
                iconVisibility = 0;
            }
            // Each remaining user value is fetched only when its own field bit, the user bit or
            // full invalidation is set; a null user yields null or 0.
            followStatus = (dirtyFlags & 0x3002L) != 0L && user != null ? user.getFanStatus() : null;
            level = (dirtyFlags & 0x2402L) != 0L && user != null ? user.getLevel() : 0;
            profileName = (dirtyFlags & 0x2202L) != 0L && user != null ? user.getProfileName() : null;
            if ((dirtyFlags & 0x2802L) != 0L && user != null) {
                superfanRank = user.getSuperfanRank();
            } else {
                superfanRank = null;
            }
            if ((dirtyFlags & 0x2082L) != 0L && user != null) {
                profileImage = user.getProfileImage();
            } else {
                profileImage = null;
            }
        } else {
            followStatus = null;
            followHandler = null;
            rankHandler = null;
            profileName = null;
            superfanRank = null;
            profileImage = null;
            listenerHolder = null;
            rootBackground = null;
            labelString = null;
            level = 0;
            isManager = false;
            labelMargin = 0;
            iconVisibility = 0;
        }

        long followFlags = dirtyFlags & 0x212aL;
        boolean followingValue;
        boolean showFollowButton;
        if (followFlags != 0L) {
            followingValue = DataBindingBase2.safeUnbox(isFollowing);
            if (followFlags != 0L) {
                if (followingValue) {
                    // Bit 0x80000000 records that the user is followed and gates the super-fan
                    // checks below.
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x2008L) != 0L) {
                // The follow button is shown only for users who are not yet followed.
                showFollowButton = !followingValue;
            } else {
                showFollowButton = false;
            }
        } else {
            showFollowButton = false;
            followingValue = false;
        }

        long expandedFlags = dirtyFlags & 0x2010L;
        int dividerVisibility;
        if (expandedFlags != 0L) {
            if (expandedFlags != 0L) {
                dirtyFlags |= expanded ? 524288L : 262144L;
            }
            // The divider is VISIBLE (0) when expanded and GONE (8) otherwise.
            dividerVisibility = expanded ? 0 : 8;
        } else {
            dividerVisibility = 0;
        }

        long superFanFlags = dirtyFlags & 0x80000000L;
        boolean superFan;
        if (superFanFlags != 0L) {
            // isSuperFan is read at this point only for followed users.
            superFan = DataBindingBase2.safeUnbox(isSuperFan);
            if (superFanFlags != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            superFan = false;
        }

        // For a followed user who is not a super fan, isManager is read from the user again and
        // the manager branch bits are set again. The visibility and click decisions below can then
        // fall back on manager status.
        if ((dirtyFlags & 0x4000L) != 0L) {
            if (user != null) {
                isManager = user.isManager;
            }
            if ((dirtyFlags & 0x2102L) != 0L) {
                if (isManager) {
                    dirtyFlags |= 0x8028800000L;
                } else {
                    dirtyFlags |= 0x4014400000L;
                }
            }
            if ((dirtyFlags & 0x2162L) != 0L) {
                dirtyFlags = isManager ? dirtyFlags | 0x2000000L : dirtyFlags | 0x1000000L;
            }
            if ((dirtyFlags & 0x2122L) != 0L) {
                if (isManager) {
                    dirtyFlags |= 0x2800000000L;
                } else {
                    dirtyFlags |= 0x1400000000L;
                }
            }
        }

        Drawable iconDrawable;
        int labelColor;
        // 0x1401000000 holds bits set only on the non-manager branches. The super-fan icon and
        // label colour are therefore computed only for non-managers; managers get their own values
        // further down.
        if ((dirtyFlags & 0x1401000000L) != 0L) {
            superFan = DataBindingBase2.safeUnbox(isSuperFan);
            if ((dirtyFlags & 0x80000000L) != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                dirtyFlags = superFan ? dirtyFlags | 0x20000000000L : dirtyFlags | 0x10000000000L;
            }
            if ((dirtyFlags & 0x400000000L) != 0L) {
                Context context;
                int drawableId;
                if (superFan) {
                    context = this.iconView.getContext();
                    drawableId = 2131231511;
                } else {
                    context = this.iconView.getContext();
                    drawableId = 2131231512;
                }
                iconDrawable = CoroutineUtils.getDrawable(context, drawableId);
            } else {
                iconDrawable = null;
            }
            if ((dirtyFlags & 0x1000000000L) != 0L) {
                // The label colour is resolved against labelText from one of two colour resources,
                // chosen by isSuperFan.
                labelColor = DataBindingBase2.getColorFromResource(superFan ? 2131100524 : 2131099914, this.labelText);
            } else {
                labelColor = 0;
            }
        } else {
            iconDrawable = null;
            labelColor = 0;
        }

        boolean showRoot;
        // The root is shown for followed users who are super fans or managers. For example,
        // following with isSuperFan false and isManager true gives true.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (superFan) {
                showRoot = true;
            } else {
                showRoot = isManager;
            }
        } else {
            showRoot = false;
        }

        // From here on superFan also holds whether the badge click handler is used.
        long managerFlags = dirtyFlags & 0x2162L;
        if (managerFlags != 0L) {
            if (isManager) {
                // Managers always get the badge click handler; for everyone else, superFan keeps
                // the value read above.
                superFan = true;
            }
            if (managerFlags != 0L) {
                if (superFan) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
        } else {
            superFan = false;
        }

        if ((dirtyFlags & 0x2122L) != 0L) {
            // For managers the icon is dropped and the label colour comes from their own resource,
            // overriding the super-fan choice made above.
            if (isManager) {
                iconDrawable = null;
            }
            if (isManager) {
                labelColor = DataBindingBase2.getColorFromResource(2131100522, this.labelText);
            }
        } else {
            iconDrawable = null;
            labelColor = 0;
        }

        long visibilityFlags = dirtyFlags & 0x212aL;
        if (visibilityFlags != 0L) {
            // Not following always hides the root, whatever the super-fan and manager state.
            if (!followingValue) {
                showRoot = false;
            }
            if (visibilityFlags != 0L) {
                dirtyFlags |= showRoot ? 2097152L : 1048576L;
            }
            if (!showRoot) {
                // 4 is View.INVISIBLE, so the root keeps its layout space while hidden. For
                // example, isFollowing false gives 4 even for a manager.
                rootVisibility = 4;
            }
        }

        ClickHandler2 badgeHandler;
        // Bit 0x200000000 marks that the badge handler is needed. The handler is reused and given
        // the user's current listener, or is null when there is no listener.
        if ((dirtyFlags & 0x200000000L) != 0L) {
            if (user != null) {
                listenerHolder = user.getListener();
            }
            if (listenerHolder != null) {
                badgeHandler = this.badgeHandler;
                if (badgeHandler == null) {
                    badgeHandler = new ClickHandler2();
                    this.badgeHandler = badgeHandler;
                }
                badgeHandler.listenerHolder = listenerHolder;
            } else {
                badgeHandler = null;
            }
        } else {
            badgeHandler = null;
        }

        long rootClickFlags = dirtyFlags & 0x2162L;
        // The root gets the badge handler only when that handler is in use; otherwise its click
        // listener is cleared with null.
        ClickHandler2 rootClickHandler = rootClickFlags != 0L && superFan ? badgeHandler : null;

        // From here on, each view is written only when a bit that feeds it is set, so unrelated
        // changes leave the other views untouched.
        if ((dirtyFlags & 0x2102L) != 0L) {
            this.root.setBackground(rootBackground);
            TextBindingAdapter.setMarginTop(this.labelText, labelMargin);
            TextViewBindings.setText(this.labelText, labelString);
            BindingAdaptersKt.setIsExist(this.verifiedIcon, isManager);
            this.iconView.setVisibility(iconVisibility);
        }

        if (rootClickFlags != 0L) {
            this.root.setOnClickListener(rootClickHandler);
        }

        if ((dirtyFlags & 0x212aL) != 0L) {
            this.root.setVisibility(rootVisibility);
        }

        if ((dirtyFlags & 0x2042L) != 0L) {
            this.followButton.setOnClickListener(followHandler);
            this.rankContainer.setOnClickListener(rankHandler);
        }

        if ((dirtyFlags & 0x2008L) != 0L) {
            BindingAdaptersKt.setIsExist(this.followButton, showFollowButton);
        }

        if ((dirtyFlags & 0x3002L) != 0L) {
            // The fan status is applied to the follow button together with the fixed string
            // argument "my_followers".
            BindingAdaptersKt.setFanStatus(this.followButton, followStatus, "my_followers");
        }

        if ((dirtyFlags & 0x2402L) != 0L) {
            // Level (user field 190) and rank (field 315) are set on the badge binding rather than
            // on views of this layout.
            this.rankBadge.setCount(level);
        }

        if ((dirtyFlags & 0x2802L) != 0L) {
            this.rankBadge.setRank(superfanRank);
        }

        if ((dirtyFlags & 0x2004L) != 0L) {
            BindingAdaptersKt.setBgModel(this.bgContainer, bgModel);
        }

        if ((dirtyFlags & 0x2010L) != 0L) {
            this.divider.setVisibility(dividerVisibility);
        }

        if ((dirtyFlags & 0x2122L) != 0L) {
            this.labelText.setTextColor(labelColor);
            this.iconView.setImageDrawable(iconDrawable);
        }

        if ((dirtyFlags & 0x2082L) != 0L) {
            this.avatar.setImageUrl(profileImage);
        }

        if ((dirtyFlags & 0x2202L) != 0L) {
            TextViewBindings.setText(this.nameText, profileName);
        }

        // The included badge binding is flushed last so the level and rank set on it above apply
        // in this same pass.
        // executeBindingsOn runs the contained binding itself: its executePendingBindings would hand on to
        // this binding, which is executing, and reschedule it for every frame.
        executeBindingsOn(this.rankBadge);
    }

    @Override
    public final boolean hasPendingBindings() {
        boolean dirty;
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included badge also counts as pending here.
        if (this.rankBadge.hasPendingBindings()) {
            dirty = true;
        } else {
            dirty = false;
        }
        return dirty;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so only the full-invalidation bit remains; every
            // view mask in executeBindings includes that bit.
            this.dirtyFlags = 8192L;
        }
        this.rankBadge.invalidateAll();
        this.requestRebind();
    }

    // Marks the dirty bit that belongs to the changed field of an observed object.
    @Override
    public final boolean onFieldChange(int i, int id, Object object) {
        boolean handled = true;
        switch (i) {
            // Case numbers are observer slots: 0 is the badge binding, 1 the user and 2 the
            // background model. Field id 0 sets the object's own bit.
            case 0:
                SuperfanRankBadgeBinding2 badgeBinding = (SuperfanRankBadgeBinding2) object;
                if (id == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;

                        return handled;
                    }
                }
                return false;
            case 1:
                UserProfileState userProfileState = (UserProfileState) object;
                if (id == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;

                        return handled;
                    }
                }
                // User field ids map to bits as follows: 195 listener 0x40, 272 profile image
                // 0x80, 208 manager flag 0x100, 274 profile name 0x200, 190 level 0x400, 315
                // superfan rank 0x800, 105 fan status 0x1000. Each bit matches the getter it gates
                // in executeBindings, and unknown ids return false.
                switch (id) {
                    case 195:
                        synchronized (this) {
                            this.dirtyFlags |= 64L;

                            return handled;
                        }
                    case 272:
                        synchronized (this) {
                            this.dirtyFlags |= 128L;

                            return handled;
                        }
                    case 208:
                        synchronized (this) {
                            this.dirtyFlags |= 256L;

                            return handled;
                        }
                    case 274:
                        synchronized (this) {
                            this.dirtyFlags |= 512L;

                            return handled;
                        }
                    case 190:
                        synchronized (this) {
                            this.dirtyFlags |= 1024L;

                            return handled;
                        }
                    case 315:
                        synchronized (this) {
                            this.dirtyFlags |= 2048L;

                            return handled;
                        }
                    case 105:
                        synchronized (this) {
                            this.dirtyFlags |= 4096L;

                            return handled;
                        }
                }
                return false;
            case 2:
                BackgroundModel backgroundModel = (BackgroundModel) object;
                if (id == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;

                        return handled;
                    }
                }
                return false;
            default:
                return false;
        }
    }
}
