/*
 * Binds data to one of three live-item layouts chosen by the variant given at construction,
 * keeping every layout's views and variables in shared fields whose meaning depends on layoutId.
 * setVariable and onFieldChange only set bits in mDirtyFlags, and setVariable also requests a
 * rebind. executeBindings later takes and clears those bits under a lock and updates just the
 * views whose bit groups changed. invalidateAll sets each layout's full-refresh bit, which every
 * view mask of that layout includes, so the first pass after construction fills all views. Layout
 * 0 reads a LiveviewLive and a click listener, layout 1 an observed LiveStatsItem, layout 2 an
 * observed Presenter.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.service.data.LiveviewLive;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.NumberUtils;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.RoundFrameLayout;
import tv.quasalia.widget.RoundNetworkImageView;
import tv.quasalia.widget.SquareRelativeLayout;
import tv.quasalia.widget.live.LiveVisitorView;

public final class LiveItemBinding2 extends DataBindingBase2 {
    // Selects which of the three layouts this binding serves (0, 1 or 2).
    public final int layoutId;
    // The Object fields hold a different view or variable depending on layoutId.
    public Object bonusIconOrStats;
    /**
     * Holds the round profile image view in layouts 0 and 1, and the bound Presenter in layout 2.
     */
    public Object profileImageOrPresenter;
    /**
     * In layout 1 this view is shown only for status 10; in layout 2 it carries the presenter's
     * title and follows isTitleVisible.
     */
    public final TextView nameView;
    public final TextView subtitleView;
    /**
     * Pending-change bits, read and written inside synchronized (this); each layout gives the low
     * bits its own meaning, e.g. bit value 1 is the LiveviewLive in layout 0 but the LiveStatsItem
     * in layout 1.
     */
    public long mDirtyFlags;
    /**
     * Holds a SquareRelativeLayout click target in layout 0, a TextView label shown only for
     * status 9 in layout 1, and a LinearLayout whose background color is set in layout 2.
     */
    public final View rootLayout;
    /**
     * In layout 0 this is the LiveVisitorView; in layouts 1 and 2 it starts null and caches the
     * click listener built by the first executeBindings pass that needs one.
     */
    public Object visitorViewOrListener;
    public final TextView tagView;
    /**
     * The paid-streaming icon in layout 0, the first count's icon in layout 1, and the cached
     * ClickActionListener in layout 2.
     */
    public Object paidIconOrListener;
    /**
     * The LiveviewLive variable in layout 0 (null until setVariable), the stats LinearLayout in
     * layout 1, and the clickable ConstraintLayout in layout 2.
     */
    public Object liveOrContainer;
    /**
     * The OnClickListener variable in layout 0 (null until setVariable), the second count's icon
     * in layout 1, and the RoundFrameLayout that takes the action listener in layout 2.
     */
    public Object clickListenerOrView;

    public LiveItemBinding2(View view, int variant) {
        // Layout 1 binds 9 views, layout 2 binds 7, the default layout binds 8.
        this(view, variant, DataBindingBase2.mapBindings(view, variant == 1 ? 9 : variant == 2 ? 7 : 8, null, null));
    }

    /**
     * bindings holds the mapped views by position in the layout; slot 0 is the root in all three
     * layouts, while the other slots differ per layout, so each case casts only the slots it
     * knows.
     */
    private LiveItemBinding2(View view, int variant, Object[] bindings) {
        // Layout 1 observes 1 field, layout 2 observes 3, the default layout none.
        super(variant == 1 ? 1 : variant == 2 ? 3 : 0, view, null);
        layoutId = variant;
        switch (variant) {
            case 1:
                {
                    nameView = (TextView) bindings[2];
                    // The -1 set here is replaced by invalidateAll at the end of the case, which
                    // leaves only the layout's full-refresh bit.
                    mDirtyFlags = -1L;
                    ((LinearLayout) bindings[0]).setTag(null);
                    View profileImage = (RoundNetworkImageView) bindings[1];
                    profileImageOrPresenter = profileImage;
                    profileImage.setTag(null);
                    View statsContainer = (LinearLayout) bindings[3];
                    liveOrContainer = statsContainer;
                    statsContainer.setTag(null);
                    View firstIcon = (ImageView) bindings[4];
                    paidIconOrListener = firstIcon;
                    firstIcon.setTag(null);
                    subtitleView = (TextView) bindings[5];
                    subtitleView.setTag(null);
                    View secondIcon = (ImageView) bindings[6];
                    clickListenerOrView = secondIcon;
                    secondIcon.setTag(null);
                    tagView = (TextView) bindings[7];
                    tagView.setTag(null);
                    rootLayout = (TextView) bindings[8];
                    rootLayout.setTag(null);
                    nameView.setTag(null);
                    // setRootTag links the root view to this binding before invalidateAll requests
                    // the first bind; all three cases end in this order.
                    setRootTag(view);
                    invalidateAll();
                    return;
                }
            case 2:
                {
                    nameView = (TextView) bindings[1];
                    View space = (Space) bindings[2];
                    bonusIconOrStats = space;
                    mDirtyFlags = -1L;
                    nameView.setTag(null);
                    View container = (ConstraintLayout) bindings[0];
                    liveOrContainer = container;
                    container.setTag(null);
                    View frame = (RoundFrameLayout) bindings[3];
                    clickListenerOrView = frame;
                    frame.setTag(null);
                    rootLayout = (LinearLayout) bindings[4];
                    rootLayout.setTag(null);
                    subtitleView = (TextView) bindings[5];
                    subtitleView.setTag(null);
                    tagView = (TextView) bindings[6];
                    tagView.setTag(null);
                    space.setTag(null);
                    setRootTag(view);
                    invalidateAll();
                    return;
                }
            default:
                {
                    View bonusIcon = (NetworkImageView) bindings[6];
                    View profileImage = (RoundNetworkImageView) bindings[1];
                    TextView name = (TextView) bindings[3];
                    TextView title = (TextView) bindings[4];
                    bonusIconOrStats = bonusIcon;
                    profileImageOrPresenter = profileImage;
                    nameView = name;
                    subtitleView = title;
                    mDirtyFlags = -1L;
                    bonusIcon.setTag(null);
                    profileImage.setTag(null);
                    name.setTag(null);
                    title.setTag(null);
                    rootLayout = (SquareRelativeLayout) bindings[0];
                    rootLayout.setTag(null);
                    View visitorView = (LiveVisitorView) bindings[2];
                    visitorViewOrListener = visitorView;
                    visitorView.setTag(null);
                    tagView = (TextView) bindings[5];
                    tagView.setTag(null);
                    View paidIcon = (ImageView) bindings[7];
                    paidIconOrListener = paidIcon;
                    paidIcon.setTag(null);
                    setRootTag(view);
                    invalidateAll();
                    return;
                }
        }
    }

    /**
     * Returns true only for a variable id that the current layout uses; any other id returns false
     * and changes nothing. An accepted variable is stored in its shared field, its dirty bit is
     * set under the lock, listeners are notified and a rebind is requested.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (layoutId) {
            case 0:
                {
                    boolean handled = true;
                    // Id 217 marks bit value 1, read in executeBindings through mask 5; id 242
                    // marks bit value 2, read through mask 6.
                    if (217 == variableId) {
                        liveOrContainer = (LiveviewLive) variable;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(217);
                        requestRebind();
                    } else if (242 == variableId) {
                        clickListenerOrView = (View.OnClickListener) variable;
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        notifyPropertyChanged(242);
                        requestRebind();
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 1:
                {
                    boolean handled = false;
                    if (218 == variableId) {
                        LiveStatsItem item = (LiveStatsItem) variable;
                        // Observer slot 0 matches the localFieldId 0 branch of onFieldChange, so
                        // later property changes of this item set single bits there; a null item
                        // makes executeBindings show zero counts and no image.
                        updateRegistration(0, item);
                        bonusIconOrStats = item;
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        notifyPropertyChanged(218);
                        requestRebind();
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    boolean handled;
                    if (109 == variableId) {
                        Presenter presenter = (Presenter) variable;
                        // Slot 2 matches the localFieldId 2 branch of onFieldChange. Bit value 4
                        // is in every view mask of this layout (0x44, 0x45, 0x4e, 0x54, 0x64), so
                        // a new presenter refreshes all of its views.
                        updateRegistration(2, presenter);
                        profileImageOrPresenter = presenter;
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        notifyPropertyChanged(109);
                        requestRebind();
                        handled = true;
                    } else {
                        handled = false;
                    }
                    return handled;
                }
        }
    }

    /**
     * Each layout copies mDirtyFlags and resets it to zero inside one synchronized block, so a
     * change flagged while the views are being written stays set for the next pass.
     */
    @Override
    public final void executeBindings() {
        switch (layoutId) {
            case 0:
                {
                    long dirtyFlags;
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    LiveviewLive live = (LiveviewLive) liveOrContainer;
                    View.OnClickListener listener = (View.OnClickListener) clickListenerOrView;
                    // Bits 1 (live item) and 4 (full refresh) select the data views; bits 2 and 4,
                    // through mask 6, select the click listener. After invalidateAll sets 4, both
                    // groups run.
                    long liveDirty = 5L & dirtyFlags;
                    String bonusIconUrl;
                    int kind;
                    String profileImageUrl;
                    String name;
                    boolean hasTitle;
                    int displayPoint;
                    boolean fanclubLimited;
                    boolean paidStreaming;
                    String title;
                    if (liveDirty != 0L) {
                        // A null live item gives null texts, zero kind and point, and false flags,
                        // so the views are still reset rather than left with old values.
                        if (live != null) {
                            displayPoint = live.getDisplayPoint();
                            bonusIconUrl = live.getBonusIconUrl();
                            title = live.getTitle();
                            kind = live.getKind();
                            fanclubLimited = live.isFanclubLimited();
                            profileImageUrl = live.getProfileImageUrl();
                            name = live.getName();
                            paidStreaming = live.isPaidStreaming();
                        } else {
                            paidStreaming = false;
                            displayPoint = 0;
                            bonusIconUrl = null;
                            kind = 0;
                            profileImageUrl = null;
                            name = null;
                            title = null;
                            fanclubLimited = false;
                        }
                        // The subtitle view is shown only when the title is neither null nor
                        // empty.
                        hasTitle = !TextUtils.isEmpty(title);
                    } else {
                        title = null;
                        paidStreaming = false;
                        bonusIconUrl = null;
                        hasTitle = false;
                        kind = 0;
                        displayPoint = 0;
                        profileImageUrl = null;
                        name = null;
                        fanclubLimited = false;
                    }
                    long listenerDirty = dirtyFlags & 6L;
                    if (liveDirty != 0L) {
                        ((NetworkImageView) bonusIconOrStats).setImageUrl(bonusIconUrl);
                        // Both the bonus icon and the paid icon follow isPaidStreaming, so they
                        // appear and disappear together.
                        BindingAdaptersKt.setIsExist((NetworkImageView) bonusIconOrStats, paidStreaming);
                        ((RoundNetworkImageView) profileImageOrPresenter).setImageUrl(profileImageUrl);
                        TextBindings.setText(nameView, name);
                        TextBindings.setText(subtitleView, title);
                        BindingAdaptersKt.setIsExist(subtitleView, hasTitle);
                        ((LiveVisitorView) visitorViewOrListener).setKind(kind);
                        ((LiveVisitorView) visitorViewOrListener).setVisitor(displayPoint);
                        BindingAdaptersKt.setIsExist(tagView, fanclubLimited);
                        BindingAdaptersKt.setIsExist((ImageView) paidIconOrListener, paidStreaming);
                    }
                    if (listenerDirty != 0L) {
                        ((SquareRelativeLayout) rootLayout).setOnClickListener(listener);
                    }
                    return;
                }
            case 1:
                {
                    long dirtyFlags;
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    LiveStatsItem stats = (LiveStatsItem) bonusIconOrStats;
                    int firstIconMargin;
                    String secondCountText;
                    String firstCountText;
                    int nameVisibility;
                    String imageUrl;
                    int secondIconMargin;
                    float firstTextSize;
                    ViewClickForwarder profileClickListener;
                    float secondTextSize;
                    int labelVisibility;
                    int containerVisibility;
                    // Mask 0x3f covers bit values 1 to 32: the item (1), four observed properties
                    // (2, 4, 8, 16) and full refresh (32); with none set, every value keeps a
                    // neutral default and no view is written below.
                    if ((0x3fL & dirtyFlags) != 0L) {
                        boolean statusNine = true;
                        // The profile click listener depends on bits 1 or 32 only; the
                        // ViewClickForwarder is created once, cached in visitorViewOrListener, and
                        // given the item's current handler on each pass, while a null item or
                        // handler removes the listener.
                        if ((dirtyFlags & 0x21L) != 0L) {
                            TaggedHolder2 handler;
                            if (stats != null) {
                                handler = stats.clickHandler;
                            } else {
                                handler = null;
                            }
                            if (handler != null) {
                                profileClickListener = (ViewClickForwarder) visitorViewOrListener;
                                if (profileClickListener == null) {
                                    profileClickListener = new ViewClickForwarder();
                                    visitorViewOrListener = profileClickListener;
                                }
                                profileClickListener.handler = handler;
                            } else {
                                profileClickListener = null;
                            }
                        } else {
                            profileClickListener = null;
                        }
                        // Bit value 16 (set for observed property id 63) or bits 1 and 32
                        // recompute the second count; a null item is counted as 0.
                        long secondDirty = dirtyFlags & 0x31L;
                        // The first count's text size and margin start at the short-text values
                        // 9.0 and 4 and are lowered below only for long text.
                        firstTextSize = 9.0F;
                        firstIconMargin = 4;
                        if (secondDirty != 0L) {
                            secondCountText = NumberUtils.multipleUnitString(stats != null ? stats.secondCount : 0L);
                            // Count text longer than three characters is shrunk: a four-character
                            // string gives text size 7.25 and icon margin 1, while three
                            // characters or fewer keep 9.0 and margin 4.
                            boolean longText = (secondCountText != null ? secondCountText.length() : 0) > 3;
                            if (secondDirty != 0L) {
                                dirtyFlags |= longText ? 524800L : 262400L;
                            }
                            if (longText) {
                                secondIconMargin = 1;
                            } else {
                                secondIconMargin = 4;
                            }
                            secondTextSize = longText ? 7.25F : 9.0F;
                        } else {
                            secondIconMargin = 0;
                            secondCountText = null;
                            secondTextSize = 0.0F;
                        }
                        // Bit value 8 (set for observed property id 266) drives the first count in
                        // the same way as the second.
                        long firstDirty = dirtyFlags & 0x29L;
                        if (firstDirty != 0L) {
                            firstCountText = NumberUtils.multipleUnitString(stats != null ? stats.firstCount : 0L);
                            boolean longText = (firstCountText != null ? firstCountText.length() : 0) > 3;
                            if (firstDirty != 0L) {
                                dirtyFlags |= longText ? 131200L : 65600L;
                            }
                            if (longText) {
                                firstTextSize = 7.25F;
                            }
                            if (longText) {
                                firstIconMargin = 1;
                            }
                        } else {
                            firstTextSize = 0.0F;
                            firstCountText = null;
                            firstIconMargin = 0;
                        }
                        // Bit value 4 (property id 347) drives status visibility, where 0 is
                        // View.VISIBLE and 8 is View.GONE: status 9 gives container 8, label 0,
                        // name 8; status 10 gives container 0, label 8, name 0; any other status
                        // gives container 0, label 8, name 8.
                        long statusDirty = dirtyFlags & 0x25L;
                        if (statusDirty != 0L) {
                            int status;
                            if (stats != null) {
                                status = stats.status;
                            } else {
                                // A null item is treated as status 0, which hides both the name
                                // and the label.
                                status = 0;
                            }
                            boolean statusTen = status == 10;
                            if (status != 9) {
                                statusNine = false;
                            }
                            if (statusDirty != 0L) {
                                dirtyFlags |= statusTen ? 8192L : 4096L;
                            }
                            if ((dirtyFlags & 0x25L) != 0L) {
                                dirtyFlags |= statusNine ? 34816L : 17408L;
                            }
                            nameVisibility = statusTen ? 0 : 8;
                            labelVisibility = statusNine ? 0 : 8;
                            if (statusNine) {
                                containerVisibility = 8;
                            } else {
                                containerVisibility = 0;
                            }
                        } else {
                            nameVisibility = 0;
                            containerVisibility = 0;
                            labelVisibility = 0;
                        }
                        // The image URL refreshes on bit value 2 (property id 327) as well as the
                        // item and full-refresh bits; a null item clears it.
                        if ((dirtyFlags & 0x23L) != 0L && stats != null) {
                            imageUrl = stats.imageUrl;
                        } else {
                            imageUrl = null;
                        }
                    } else {
                        imageUrl = null;
                        firstTextSize = 0.0F;
                        secondTextSize = 0.0F;
                        profileClickListener = null;
                        secondCountText = null;
                        containerVisibility = 0;
                        labelVisibility = 0;
                        firstCountText = null;
                        nameVisibility = 0;
                        firstIconMargin = 0;
                        secondIconMargin = 0;
                    }
                    // Each group below tests the same mask used to compute its values, so only
                    // views whose inputs changed are written and the defaults from skipped groups
                    // are never applied.
                    if ((dirtyFlags & 0x21L) != 0L) {
                        ((RoundNetworkImageView) profileImageOrPresenter).setOnClickListener(profileClickListener);
                    }
                    if ((dirtyFlags & 0x23L) != 0L) {
                        ((RoundNetworkImageView) profileImageOrPresenter).setImageUrl(imageUrl);
                    }
                    if ((dirtyFlags & 0x25L) != 0L) {
                        ((LinearLayout) liveOrContainer).setVisibility(containerVisibility);
                        ((TextView) rootLayout).setVisibility(labelVisibility);
                        nameView.setVisibility(nameVisibility);
                    }
                    if ((dirtyFlags & 0x29L) != 0L) {
                        BindingAdaptersKt.setMarginLeftDp((ImageView) paidIconOrListener, firstIconMargin);
                        TextBindings.setText(subtitleView, firstCountText);
                        BindingAdaptersKt.setTextSizeDp(subtitleView, firstTextSize);
                    }
                    if ((dirtyFlags & 0x31L) != 0L) {
                        BindingAdaptersKt.setMarginLeftDp((ImageView) clickListenerOrView, secondIconMargin);
                        TextBindings.setText(tagView, secondCountText);
                        BindingAdaptersKt.setTextSizeDp(tagView, secondTextSize);
                    }
                    return;
                }
            default:
                {
                    long dirtyFlags;
                    synchronized (this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0L;
                    }
                    Presenter presenter = (Presenter) profileImageOrPresenter;
                    LayoutClickListener presenterClickListener;
                    String subtitle;
                    String title;
                    int textColor;
                    BackgroundModel backgroundModel;
                    ClickActionListener actionClickListener;
                    String label;
                    int titleVisibility;
                    int backgroundColor;
                    // Mask 0x7f covers background model (1), action holder (2), presenter (4),
                    // observed properties (8 from holder id 195, 16 from presenter id 71, 32 from
                    // presenter id 34) and full refresh (64).
                    if ((0x7fL & dirtyFlags) != 0L) {
                        int color;
                        // Title, subtitle, colors and the container listener change only with the
                        // presenter or a full refresh (0x44); the LayoutClickListener is created
                        // once, cached in visitorViewOrListener, and pointed at the current
                        // presenter, and a null presenter removes it.
                        if ((dirtyFlags & 0x44L) != 0L && presenter != null) {
                            presenterClickListener = (LayoutClickListener) visitorViewOrListener;
                            if (presenterClickListener == null) {
                                presenterClickListener = new LayoutClickListener();
                                visitorViewOrListener = presenterClickListener;
                            }
                            presenterClickListener.presenter = presenter;
                            subtitle = presenter.subtitle;
                            title = presenter.title;
                            color = presenter.backgroundColor;
                            textColor = presenter.textColor;
                        } else {
                            color = 0;
                            textColor = 0;
                            subtitle = null;
                            title = null;
                            presenterClickListener = null;
                        }
                        if ((dirtyFlags & 0x45L) != 0L) {
                            if (presenter != null) {
                                backgroundModel = presenter.backgroundModel;
                            } else {
                                backgroundModel = null;
                            }
                            // Observer slot 0 is registered again on each qualifying pass, so it
                            // tracks whichever background model the presenter now holds.
                            updateRegistration(0, backgroundModel);
                        } else {
                            backgroundModel = null;
                        }
                        if ((dirtyFlags & 0x4eL) != 0L) {
                            ActionHolder actionHolder;
                            if (presenter != null) {
                                actionHolder = presenter.getActionHolder();
                            } else {
                                actionHolder = null;
                            }
                            // Slot 1 likewise tracks the presenter's current action holder; the
                            // cached action listener is attached only when the holder carries a
                            // non-null action, otherwise the frame's listener is set to null.
                            updateRegistration(1, actionHolder);
                            Object action;
                            if (actionHolder != null) {
                                action = actionHolder.action;
                            } else {
                                action = null;
                            }
                            if (action != null) {
                                actionClickListener = (ClickActionListener) paidIconOrListener;
                                if (actionClickListener == null) {
                                    actionClickListener = new ClickActionListener();
                                    paidIconOrListener = actionClickListener;
                                }
                                actionClickListener.callbackHolder = actionHolder;
                            } else {
                                actionClickListener = null;
                            }
                        } else {
                            actionClickListener = null;
                        }
                        int visibility = 0;
                        // Bit value 16 (presenter property id 71) with bits 4 or 64 recompute
                        // visibility: isTitleVisible true gives 0 (VISIBLE), false or a null
                        // presenter gives 8 (GONE), applied to both the title and the Space.
                        long visibilityDirty = dirtyFlags & 0x54L;
                        if (visibilityDirty != 0L) {
                            boolean titleShown;
                            if (presenter != null) {
                                titleShown = presenter.isTitleVisible();
                            } else {
                                titleShown = false;
                            }
                            if (visibilityDirty != 0L) {
                                dirtyFlags |= titleShown ? 256L : 128L;
                            }
                            visibility = titleShown ? 0 : 8;
                        }
                        // The label follows bit value 32 (presenter property id 34) and is null
                        // without a presenter.
                        if ((dirtyFlags & 0x64L) != 0L && presenter != null) {
                            label = presenter.getLabel();
                        } else {
                            label = null;
                        }
                        titleVisibility = visibility;
                        backgroundColor = color;
                    } else {
                        titleVisibility = 0;
                        textColor = 0;
                        label = null;
                        subtitle = null;
                        title = null;
                        presenterClickListener = null;
                        backgroundModel = null;
                        actionClickListener = null;
                        backgroundColor = 0;
                    }
                    // The root background is a new ColorDrawable on each such pass; a null
                    // presenter leaves background color and text color at 0.
                    if ((dirtyFlags & 0x44L) != 0L) {
                        TextBindings.setText(nameView, title);
                        ((ConstraintLayout) liveOrContainer).setOnClickListener(presenterClickListener);
                        ((LinearLayout) rootLayout).setBackground(new ColorDrawable(backgroundColor));
                        TextBindings.setText(subtitleView, subtitle);
                        subtitleView.setTextColor(textColor);
                        tagView.setTextColor(textColor);
                    }
                    if ((dirtyFlags & 0x54L) != 0L) {
                        nameView.setVisibility(titleVisibility);
                        ((Space) bonusIconOrStats).setVisibility(titleVisibility);
                    }
                    if ((dirtyFlags & 0x45L) != 0L) {
                        BindingAdaptersKt.setBgModel(nameView, backgroundModel);
                    }
                    if ((dirtyFlags & 0x4eL) != 0L) {
                        ((RoundFrameLayout) clickListenerOrView).setOnClickListener(actionClickListener);
                    }
                    if ((dirtyFlags & 0x64L) != 0L) {
                        TextBindings.setText(tagView, label);
                    }
                    return;
                }
        }
    }

    /**
     * All three layouts answer the same way: any bit still set in mDirtyFlags means a bind is
     * pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        switch (layoutId) {
            case 0:
                synchronized (this) {
                    return mDirtyFlags != 0L;
                }
            case 1:
                synchronized (this) {
                    return mDirtyFlags != 0L;
                }
            default:
                synchronized (this) {
                    return mDirtyFlags != 0L;
                }
        }
    }

    /**
     * Replaces any pending bits with just the layout's full-refresh bit (4, 32 or 64) and asks for
     * a rebind; every view mask of that layout includes the bit, e.g. layout 1's 32 is inside
     * 0x21, 0x23, 0x25, 0x29 and 0x31.
     */
    @Override
    public final void invalidateAll() {
        switch (layoutId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags = 4L;
                }
                requestRebind();
                break;
            case 1:
                synchronized (this) {
                    mDirtyFlags = 32L;
                }
                requestRebind();
                break;
            default:
                synchronized (this) {
                    mDirtyFlags = 64L;
                }
                requestRebind();
                break;
        }
    }

    /**
     * Returns true only when the changed property maps to a bit of this layout; the bit is
     * recorded under the lock, but no rebind is requested here. Layout 0 observes nothing and
     * always returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (layoutId) {
            case 0:
                return false;
            case 1:
                // Layout 1 uses only observer slot 0; property id 0 marks the whole item (bit 1),
                // and each other listed id marks the single bit its view group tests.
                if (localFieldId == 0) {
                    LiveStatsItem item = (LiveStatsItem) object;
                    if (fieldId == 0) {
                        synchronized (this) {
                            mDirtyFlags |= 1L;
                        }
                        return true;
                    }
                    if (fieldId == 327) {
                        synchronized (this) {
                            mDirtyFlags |= 2L;
                        }
                        return true;
                    }
                    if (fieldId == 347) {
                        synchronized (this) {
                            mDirtyFlags |= 4L;
                        }
                        return true;
                    }
                    if (fieldId == 266) {
                        synchronized (this) {
                            mDirtyFlags |= 8L;
                        }
                        return true;
                    }
                    if (fieldId == 63) {
                        synchronized (this) {
                            mDirtyFlags |= 16L;
                        }
                        return true;
                    }
                }
                return false;
            default:
                // Slots follow the registrations made in setVariable and executeBindings: 0 is the
                // background model, 1 the action holder, 2 the presenter.
                switch (localFieldId) {
                    case 0:
                        {
                            BackgroundModel model = (BackgroundModel) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    mDirtyFlags |= 1L;
                                }
                                return true;
                            }
                            break;
                        }
                    case 1:
                        {
                            ActionHolder holder = (ActionHolder) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    mDirtyFlags |= 2L;
                                }
                                return true;
                            }
                            if (fieldId == 195) {
                                synchronized (this) {
                                    mDirtyFlags |= 8L;
                                }
                                return true;
                            }
                            break;
                        }
                    case 2:
                        {
                            Presenter presenter = (Presenter) object;
                            if (fieldId == 0) {
                                synchronized (this) {
                                    mDirtyFlags |= 4L;
                                }
                                return true;
                            }
                            if (fieldId == 71) {
                                synchronized (this) {
                                    mDirtyFlags |= 16L;
                                }
                                return true;
                            }
                            // Presenter property 338 sets bit value 2, the same bit as an action
                            // holder change, so it refreshes the action listener through mask
                            // 0x4e.
                            if (fieldId == 338) {
                                synchronized (this) {
                                    mDirtyFlags |= 2L;
                                }
                                return true;
                            }
                            if (fieldId == 34) {
                                synchronized (this) {
                                    mDirtyFlags |= 32L;
                                }
                                return true;
                            }
                            break;
                        }
                }
                return false;
        }
    }
}
