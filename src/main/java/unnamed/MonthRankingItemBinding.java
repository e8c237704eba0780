/*
 * Binds one row of a monthly fan ranking. The constructor maps twenty view slots, and the class
 * keeps three variables: the list view model, a background model and a ranking user. Setters and
 * LiveData callbacks set bits in dirtyFlags and request a rebind. executeBindings takes the bits,
 * recomputes only the values whose masks are hit, and writes those values to views. Bits 0x1–0x10
 * follow observed objects, 0x20 the view model, 0x40 the user and 0x80 a full invalidation. Higher
 * bits record branch choices made within one pass.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.service.data.fanrank.SuperfanRank;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import tv.quasalia.widget.SuperfanRankSmallBadgeView;
import tv.quasalia.widget.UnitTextView;
import androidx.lifecycle.LiveData;

public final class MonthRankingItemBinding extends DataBindingBase2 implements ActionHandler2 {
  /**
   * Maps the layout ids of four views that have no field here to slots 16–19. Slots 0–15 are cast
   * to fields in the constructor.
   */
  public static final SparseIntArray sIdToIndex;

  static {
    sIdToIndex = new SparseIntArray();
    sIdToIndex.put(R.id.bottomGuideline, 16);
    sIdToIndex.put(R.id.contentRoot, 17);
    sIdToIndex.put(R.id.containerBackground, 18);
    sIdToIndex.put(R.id.startGuideline, 19);
  }

  // views
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView shadowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView rankLabel;

  @NonNull
  public final UnitTextView followerCountText;

  @NonNull
  public final TextView viewingDaysText;

  @NonNull
  public final SuperfanRankSmallBadgeView superfanBadge;

  @NonNull
  public final ImageView rankBadge;

  @NonNull
  public final UnitTextView rankText;

  @NonNull
  public final UnitTextView scoreText;

  @NonNull
  public final View divider;

  @NonNull
  public final CircleNetworkImageView profileImage;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView managerIcon;

  // variables
  @Nullable
  public MonthRankingUserListModel viewModel;

  /**
   * Registered at local field id 2, so its own change notifications set bit 0x4 through
   * onFieldChange, just as replacing it through setVariableValue does.
   */
  @Nullable
  public BackgroundModel bgModel;

  /**
   * Not observed; the row only rebinds for it when a new value arrives through setVariableValue,
   * which sets bit 0x40.
   */
  @Nullable
  public MonthRankingUser rankingUser;

  // click handlers
  public final IndexedClickListener onUserClickListener;

  /**
   * Action id 1 routes to onCardClick and is installed on constraintRoot. onUserClickListener
   * carries id 2, routes to onUserClick and is installed on containerLayout.
   */
  public final IndexedClickListener onCardClickListener;

  /**
   * The initial -1 is overwritten with 0x80 by the constructor's invalidateAll call.
   */
  public long dirtyFlags = -1L;

  public MonthRankingItemBinding(@NonNull View rootView) {
    super(5, rootView, null);
    // Fields below take fixed positions 0–15 from this array, so reordering views in the layout
    // requires updating these indexes.
    Object[] views = DataBindingBase2.mapBindings(
        rootView, 20, null, sIdToIndex);

    this.containerLayout = (LinearLayout) views[11];
    this.containerLayout.setTag(null);
    this.rankLabel = (TextView) views[8];
    this.rankLabel.setTag(null);
    this.followerCountText = (UnitTextView) views[14];
    this.followerCountText.setTag(null);
    this.managerIcon = (ImageView) views[6];
    this.managerIcon.setTag(null);
    this.bgLayout = (LinearLayout) views[0];
    this.bgLayout.setTag(null);
    this.constraintRoot = (ConstraintLayout) views[1];
    this.constraintRoot.setTag(null);
    this.shadowImage = (ImageView) views[12];
    this.shadowImage.setTag(null);
    this.titleText = (TextView) views[13];
    this.titleText.setTag(null);
    this.viewingDaysText = (TextView) views[9];
    this.viewingDaysText.setTag(null);
    this.superfanBadge = (SuperfanRankSmallBadgeView) views[10];
    this.superfanBadge.setTag(null);
    this.rankBadge = (ImageView) views[2];
    this.rankBadge.setTag(null);
    this.rankText = (UnitTextView) views[3];
    this.rankText.setTag(null);
    this.scoreText = (UnitTextView) views[15];
    this.scoreText.setTag(null);
    this.divider = (View) views[5];
    this.divider.setTag(null);
    this.profileImage = (CircleNetworkImageView) views[4];
    this.profileImage.setTag(null);
    this.userNameText = (TextView) views[7];
    this.userNameText.setTag(null);
    setRootTag(rootView);
    // listeners
    this.onUserClickListener = new IndexedClickListener(this, 2);
    this.onCardClickListener = new IndexedClickListener(this, 1);
    // Every mask tested in executeBindings includes 0x80, so the first pass binds all views and
    // installs the click listeners.
    invalidateAll();
  }

  @Override
  public final boolean setVariableValue(int variableId, @Nullable Object value) {
    // Each known variable id stores the value, marks its bit under the lock, notifies and requests
    // a rebind. An unknown id returns false so the caller knows the variable was not handled here.
    if (217 == variableId) {
      this.viewModel = (MonthRankingUserListModel) value;
      synchronized (this) {
        dirtyFlags |= 0x20L;
      }
      notifyPropertyChanged(217);
      requestRebind();
      return true;
    }
    if (43 == variableId) {
      BackgroundModel bgModel = (BackgroundModel) value;
      // Ties the new model to local field id 2, which onFieldChange maps to bit 0x4.
      updateRegistration(2, bgModel);
      this.bgModel = bgModel;
      synchronized (this) {
        dirtyFlags |= 4L;
      }
      notifyPropertyChanged(43);
      requestRebind();
      return true;
    }
    if (338 == variableId) {
      this.rankingUser = (MonthRankingUser) value;
      synchronized (this) {
        dirtyFlags |= 0x40L;
      }
      notifyPropertyChanged(338);
      requestRebind();
      return true;
    }
    return false;
  }

  @Override
  public final void onItemClick(int actionId) {
    // Fields are read at click time. Nothing happens if the view model or its handler is null,
    // while a null rankingUser is still passed on. Arrow cases do not fall through.
    switch (actionId) {
      case 1 -> {
        MonthRankingUserListModel viewModelCasted = viewModel;
        MonthRankingUser rankingUserCasted = rankingUser;
        if (viewModelCasted != null) {
          RankingUserClickHandler clickHandler = viewModelCasted.clickHandler;
          if (clickHandler != null) {
            clickHandler.onCardClick(rankingUserCasted);
          }
        }
      }
      case 2 -> {
        MonthRankingUserListModel viewModelCasted = viewModel;
        MonthRankingUser rankingUserCasted = rankingUser;
        if (viewModelCasted != null) {
          RankingUserClickHandler clickHandler = viewModelCasted.clickHandler;
          if (clickHandler != null) {
            clickHandler.onUserClick(rankingUserCasted);
          }
        }
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirty;
    synchronized (this) {
      // Copying and clearing happen in one locked step. A change that arrives while views are
      // being written then sets fresh bits and leads to another pass instead of being lost.
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    MonthRankingUserListModel viewModel = this.viewModel;
    BackgroundModel bgModel = this.bgModel;
    MonthRankingUser rankingUser = this.rankingUser;

    // values taken from the view model
    String rankLabelText;
    String followerCountTextContent;
    boolean countsVisible;
    // The outer mask covers the three view-model LiveData bits, both variables and full
    // invalidation. Each inner mask narrows to one value: 0xa1 for rank, 0xa2 for follower count,
    // 0xb0 for hidden.
    if ((dirty & 0xf3L) != 0L) {
      if ((dirty & 0xa1L) != 0L) {
        LiveData rankValueObservable;
        if (viewModel != null) {
          rankValueObservable = viewModel.rankValue;
        } else {
          rankValueObservable = null;
        }
        // Local field id 0 maps to bit 0x1, so later rankValue emissions rebind only the rank
        // label. Ids 1, 4 and 3 below map to 0x2, 0x10 and 0x8 in the same way.
        updateObservable(0, rankValueObservable);
        rankLabelText = TextBuilderStart.of(TextJoin.concat(" ", String.valueOf(DataBindingBase2.safeUnbox(
                rankValueObservable != null ? (Integer) rankValueObservable.getValue() : null))))
            .append(rankLabel.getResources().getString(R.string.users)).toString();
      } else {
        rankLabelText = null;
      }
      if ((dirty & 0xa2L) != 0L) {
        LiveData followerCountValueObservable;
        if (viewModel != null) {
          followerCountValueObservable = viewModel.followerCountValue;
        } else {
          followerCountValueObservable = null;
        }
        updateObservable(1, followerCountValueObservable);
        // "%,3d" groups digits with the default locale's separator and pads to width 3, and trim
        // drops the padding. In an English locale 1234567 gives "1,234,567" and 5 gives "  5",
        // then "5".
        followerCountTextContent = String.format("%,3d",
            followerCountValueObservable != null ? (Long) followerCountValueObservable.getValue() : null).trim();
      } else {
        followerCountTextContent = null;
      }
      if ((dirty & 0xb0L) != 0L) {
        LiveData hiddenValueObservable;
        if (viewModel != null) {
          hiddenValueObservable = viewModel.hiddenValue;
        } else {
          hiddenValueObservable = null;
        }
        updateObservable(4, hiddenValueObservable);
        // Follower count and score are both shown only while hiddenValue is not true.
        countsVisible = !DataBindingBase2.safeUnboxBoolean(
            hiddenValueObservable != null ? (Boolean) hiddenValueObservable.getValue() : null);
      } else {
        countsVisible = false;
      }
    } else {
      rankLabelText = null;
      followerCountTextContent = null;
      countsVisible = false;
    }

    // values taken from the ranking user
    int rank;
    Drawable containerBackground;
    String viewingDaysContent;
    int rankBadgeVisibility;
    boolean superfanBadgeVisible;
    String rankContent;
    int itemVisibility;
    String titleContent;
    int shadowImageVisibility;
    boolean manager;
    String scoreContent;
    boolean dividerVisible;
    int titleSpacing;
    int managerIconVisibility;
    SuperfanRank superfanRank;
    String profileImageUrl;
    String userName;
    // 0xe8 joins the user, view-model, superfan and full-invalidation bits. 0xc0 narrows to a new
    // user or full invalidation, the only cases where user fields are read again.
    if ((dirty & 0xe8L) != 0L) {
      long userDirty = dirty & 0xc0L;
      shadowImageVisibility = 8;
      if (userDirty != 0L) {
        boolean firstData;
        long score;
        int viewingDays;
        if (rankingUser != null) {
          rank = rankingUser.getRank();
          firstData = rankingUser.isFirstData();
          userName = rankingUser.getUserName();
          profileImageUrl = rankingUser.getProfileImageUrl();
          score = rankingUser.getScore();
          superfanRank = rankingUser.getSuperfanRank();
          viewingDays = rankingUser.getViewingDays();
        } else {
          // With no user, numbers fall back to 0 and text to null, so the rank text is "0" and the
          // score formats to "0".
          score = 0L;
          rank = 0;
          firstData = false;
          userName = null;
          profileImageUrl = null;
          superfanRank = null;
          viewingDays = 0;
        }
        rankContent = String.valueOf(rank);
        // the top three ranks are shown as text only, without the rank badge
        boolean outOfTopThree = rank > 3;
        // The row flagged as first data hides its divider.
        dividerVisible = !firstData;
        String formattedScore = String.format("%,3d", Long.valueOf(score));
        String viewingDaysValue = String.valueOf(viewingDays);
        if (userDirty != 0L) {
          dirty |= outOfTopThree ? 131072L : 65536L;
        }
        // A null superfanRank counts as having a rank, so the badge stays shown and
        // setSuperfanRank receives null.
        boolean noSuperfanRank = superfanRank != null ? superfanRank.hasNotRank() : false;
        // Ranks above 3 set the badge to GONE (8). Ranks 1–3, and the 0 used when there is no
        // user, keep it VISIBLE (0).
        if (outOfTopThree) {
          rankBadgeVisibility = 8;
        } else {
          rankBadgeVisibility = 0;
        }
        viewingDaysContent = TextJoin.concat(" ", viewingDaysValue);
        superfanBadgeVisible = !noSuperfanRank;
        scoreContent = formattedScore.trim();
      } else {
        superfanBadgeVisible = false;
        dividerVisible = false;
        rankBadgeVisibility = 0;
        scoreContent = null;
        viewingDaysContent = null;
        rank = 0;
        userName = null;
        profileImageUrl = null;
        superfanRank = null;
        rankContent = null;
      }
      // manager is read on every pass through this block, even when only the superfan bit changed,
      // because the code below uses it to decide whether the superfan value matters.
      if (rankingUser != null) {
        manager = rankingUser.isManager();
      } else {
        manager = false;
      }
      if ((dirty & 0xc0L) != 0L) {
        dirty |= manager ? 36184576L : 18092288L;
      }
      // Non-managers get bits 0x400400, which enable the superfan lookup below. Managers get
      // 0x800800 and skip it, so superfanValue is only registered in passes where the user is not
      // a manager.
      if ((dirty & 0xe8L) != 0L) {
        if (manager) {
          dirty |= 0x800800L;
        } else {
          dirty |= 0x400400L;
        }
      }
      // Example: a manager row gets one background, title spacing 0, the manager icon VISIBLE (0)
      // and the shadow GONE (8, from its starting value). A non-manager gets the other background,
      // spacing 20, the icon GONE and the shadow VISIBLE.
      if ((dirty & 0xc0L) != 0L) {
        View containerView = this.containerLayout;
        if (manager) {
          containerBackground = DrawableLoader.load(containerView.getContext(), 2131231134);
        } else {
          containerBackground = DrawableLoader.load(containerView.getContext(), 2131231136);
        }
        titleContent = titleText.getResources().getString(manager ? R.string.manager : R.string.fan);
        if (manager) {
          titleSpacing = 0;
        } else {
          titleSpacing = 20;
        }
        if (manager) {
          managerIconVisibility = 0;
        } else {
          managerIconVisibility = 8;
        }
        if (!manager) {
          shadowImageVisibility = 0;
        }
      } else {
        // Reached when only the view model or superfan bits changed. These placeholders are never
        // written, because the matching view updates require 0xc0.
        containerBackground = null;
        titleContent = null;
        titleSpacing = 0;
        shadowImageVisibility = 0;
        managerIconVisibility = 0;
      }
      // Row visibility comes from the view model for the current user. With no view model it is 0
      // (VISIBLE).
      if ((dirty & 0xe0L) != 0L && viewModel != null) {
        itemVisibility = viewModel.resolveVisibility(rankingUser);
      } else {
        itemVisibility = 0;
      }
    } else {
      viewingDaysContent = null;
      shadowImageVisibility = 0;
      managerIconVisibility = 0;
      superfanRank = null;
      userName = null;
      containerBackground = null;
      profileImageUrl = null;
      titleContent = null;
      rankContent = null;
      titleSpacing = 0;
      superfanBadgeVisible = false;
      dividerVisible = false;
      rankBadgeVisibility = 0;
      scoreContent = null;
      manager = false;
      rank = 0;
      itemVisibility = 0;
    }

    // title color and shadow image for non-managers
    Drawable shadowDrawable;
    int titleColor;
    // Runs only for non-manager rows (bits from the manager check above).
    if ((dirty & 0x400400L) != 0L) {
      LiveData superfanValueObservable;
      if (viewModel != null) {
        superfanValueObservable = viewModel.superfanValue;
      } else {
        superfanValueObservable = null;
      }
      updateObservable(3, superfanValueObservable);
      boolean superfan = DataBindingBase2.safeUnboxBoolean(
          superfanValueObservable != null ? (Boolean) superfanValueObservable.getValue() : null);
      // 0x400000 asks for the title color and 0x400 for the shadow drawable. Superfan rows get one
      // color and drawable resource, other non-managers another.
      if ((dirty & 0x400000L) != 0L) {
        dirty |= superfan ? 32768L : 16384L;
      }
      if ((dirty & 0x400L) != 0L) {
        dirty |= superfan ? 134217728L : 67108864L;
      }
      if ((dirty & 0x400000L) != 0L) {
        titleColor = DataBindingBase2.getColorFromResource(superfan ? 2131100524 : 2131099914, titleText);
      } else {
        titleColor = 0;
      }
      if ((dirty & 0x400L) != 0L) {
        View shadowView = shadowImage;
        if (superfan) {
          shadowDrawable = DrawableLoader.load(shadowView.getContext(), 2131231511);
        } else {
          shadowDrawable = DrawableLoader.load(shadowView.getContext(), 2131231512);
        }
      } else {
        shadowDrawable = null;
      }
    } else {
      shadowDrawable = null;
      titleColor = 0;
    }
    boolean bindTitleStyle = (dirty & 0xe8L) != 0L;
    Drawable shadowImageDrawable;
    // Managers override the superfan-based color with a fixed color and get no shadow drawable.
    // Non-managers keep the values chosen above.
    if (bindTitleStyle) {
      shadowImageDrawable = manager ? null : shadowDrawable;
      if (manager) {
        titleColor = DataBindingBase2.getColorFromResource(2131100522, titleText);
      }
    } else {
      titleColor = 0;
      shadowImageDrawable = null;
    }

    // User-derived values are written only for a new user or a full invalidation.
    if ((dirty & 0xc0L) != 0L) {
      this.containerLayout.setBackground(containerBackground);
      this.managerIcon.setVisibility(managerIconVisibility);
      this.shadowImage.setVisibility(shadowImageVisibility);
      ViewSpacingAdapters.setSpacing(this.titleText, titleSpacing);
      TextBindingAdapter.setText(this.titleText, titleContent);
      TextBindingAdapter.setText(this.viewingDaysText, viewingDaysContent);
      BindingAdaptersKt.setIsExist(this.superfanBadge, superfanBadgeVisible);
      BindingAdaptersKt.setSuperfanRank(this.superfanBadge, superfanRank);
      this.rankBadge.setVisibility(rankBadgeVisibility);
      BindingAdaptersKt.setRank(this.rankBadge, Integer.valueOf(rank));
      TextBindingAdapter.setText(this.rankText, rankContent);
      TextBindingAdapter.setText(this.scoreText, scoreContent);
      BindingAdaptersKt.setIsExist(this.divider, dividerVisible);
      this.profileImage.setImageUrl(profileImageUrl);
      TextBindingAdapter.setText(this.userNameText, userName);
    }
    // Click listeners are installed only on a full invalidation, such as the constructor's.
    if ((dirty & 0x80L) != 0L) {
      this.containerLayout.setOnClickListener(this.onUserClickListener);
      this.constraintRoot.setOnClickListener(this.onCardClickListener);
    }
    if ((dirty & 0xe0L) != 0L) {
      this.containerLayout.setVisibility(itemVisibility);
    }
    if ((dirty & 0xa1L) != 0L) {
      TextBindingAdapter.setText(this.rankLabel, rankLabelText);
    }
    if ((dirty & 0xa2L) != 0L) {
      TextBindingAdapter.setText(this.followerCountText, followerCountTextContent);
    }
    if ((dirty & 0xb0L) != 0L) {
      BindingAdaptersKt.setIsExist(this.followerCountText, countsVisible);
      BindingAdaptersKt.setIsExist(this.scoreText, countsVisible);
    }
    // The background is rebound when bgModel is replaced or notifies a change (bit 0x4), or on a
    // full invalidation.
    if ((dirty & 0x84L) != 0L) {
      BindingAdaptersKt.setBgModel(this.bgLayout, bgModel);
    }
    // Title color and shadow image are also rewritten when only the superfan value changes, since
    // 0xe8 includes bit 0x8.
    if (bindTitleStyle) {
      this.shadowImage.setImageDrawable(shadowImageDrawable);
      this.titleText.setTextColor(titleColor);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Any set bit, including one for an observed LiveData, means a pass is still owed.
      if (dirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The assignment replaces any pending bits with 0x80, which already covers every section.
      dirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, int fieldId, @Nullable Object observable) {
    // Maps local field id n to bit 1<<n (0→0x1, 1→0x2, 2→0x4, 3→0x8, 4→0x10). Only fieldId 0 marks
    // dirty, and the method returns true only when a bit was set.
    switch (localFieldId) {
      case 0: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 1L;
            return true;
          }
        }
        break;
      }
      case 1: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 2L;
            return true;
          }
        }
        break;
      }
      case 2: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 4L;
            return true;
          }
        }
        break;
      }
      case 3: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 8L;
            return true;
          }
        }
        break;
      }
      case 4: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
          }
        }
        break;
      }
    }
    return false;
  }
}
