/*
 * Binds one fan club row: the avatar, name, subtitle, price, badge and member count come from a
 * DialogState item, and the root background comes from a BackgroundModel. Setters and change
 * callbacks only set bits in dirtyFlags and schedule a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose mask matches. Bit 0x800 means
 * a full rebind and is in every mask. Bits from 0x1000 up exist only in the local copy and record
 * which branch a computed value took.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;

public final class ItemFanclubBinding extends DataBindingBase2 {

    /**
     * Supplies slot 8, the one view that mapBindings locates by id; the constructor reads every
     * other slot by its fixed index.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.item_fan_club_avatar_outline, 8);
    }
    public DialogState mItem;
    public BackgroundModel mBgModel;
    /**
     * Created once on first need and reused; each bind points it at the current item.
     */
    public ItemClickHandler mItemClickHandler;
    public final TextView countView;
    public final TextView labelView;
    public final LinearLayout badgeLayout;
    public final TextView subtitleView;
    public final TextView priceView;
    public final CircleNetworkImageView avatarView;
    /**
     * One bit per input or item property changed since the last bind; it is read and written only
     * inside synchronized blocks.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView badgeTextView;


    public ItemFanclubBinding(View view) {
        this(view, mapBindings(view, 9, null, VIEW_IDS));
    }

    private ItemFanclubBinding(View view, Object[] objArr) {
        // The 3 is the number of observable slots, matching cases 0 to 2 in onFieldChange.
        super(3, view, null);
        TextView textView = (TextView) objArr[2];

        TextView textView2 = (TextView) objArr[3];

        LinearLayout linearLayout = (LinearLayout) objArr[6];

        TextView textView3 = (TextView) objArr[4];

        TextView textView4 = (TextView) objArr[5];

        CircleNetworkImageView circleNetworkImageView = (CircleNetworkImageView) objArr[1];

        RelativeLayout relativeLayout = (RelativeLayout) objArr[8];

        this.countView = textView;
        this.labelView = textView2;
        this.badgeLayout = linearLayout;
        this.subtitleView = textView3;
        this.priceView = textView4;
        this.avatarView = circleNetworkImageView;
        this.dirtyFlags = -1L;

        this.countView.setTag(null);
        this.labelView.setTag(null);
        this.badgeLayout.setTag(null);

        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];

        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);

        TextView textView5 = (TextView) objArr[7];

        this.badgeTextView = textView5;
        textView5.setTag(null);

        this.subtitleView.setTag(null);
        this.priceView.setTag(null);

        this.avatarView.setTag(null);

        setRootTag(view);
        // Replaces the initial -1 with 0x800, so the first bind runs every branch once.
        requestRebind();
    }


    @Override
    public final boolean setVariable(int i, Object obj) {
        // Registering the model in slot 0 routes its later changes to onChangeBgModel, which sets
        // the same bit 0x1.
        if (44 == i) {
            BackgroundModel backgroundModel = (BackgroundModel) obj;
            updateRegistration(0, backgroundModel);
            this.mBgModel = backgroundModel;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            notifyPropertyChanged(44);
            scheduleRebind();
            return true;
        }
        if (222 == i) {
            LiveStatsItem liveStatsItem = (LiveStatsItem) obj;
            return true;
        }
        if (164 == i) {
            ((Boolean) obj).booleanValue();

            return true;
        }
        if (110 == i) {
            setItem((DialogState) obj);
            return true;
        }
        return false;
    }

    public final void setItem(DialogState fanclubScreenModel) {
        // Slot 2 sends the item's property notifications to onChangeItem, which sets finer bits
        // than the 0x4 set here.
        updateRegistration(2, fanclubScreenModel);
        this.mItem = fanclubScreenModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        notifyPropertyChanged(110);
        scheduleRebind();
    }

    @Override
    public final void executeBindings() {
        long countLimit;
        long j;
        // Flags are copied and cleared together, so a change arriving while views update sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            countLimit = 0L;
            this.dirtyFlags = 0L;
        }
        BackgroundModel backgroundModel = this.mBgModel;
        DialogState fanclubScreenModel = this.mItem;
        int i = 0;
        String str = null;
        boolean overLimit;
        long userCount;
        String iconUrl;
        ItemClickHandler clickHandler;
        String subtitle;
        String string;
        String badgeText;
        String price;
        int badgeVisibility;
        float f2;
        int countVisibility;
        // 0xff4 covers the item, its property bits and the full-rebind bit. When only the
        // background bit 0x1 is set, the whole item section is skipped.
        if ((j & 0xff4L) != 0L) {
            long j2 = j & 0x864L;
            if (j2 != 0L) {
                if (fanclubScreenModel != null) {
                    countLimit = fanclubScreenModel.countLimit;
                    userCount = fanclubScreenModel.count;
                } else {
                    userCount = 0L;
                }
                // Example: count 1500 with limit 1000 is over the limit and gets text size 8,
                // while count 42 gets 12. A null item leaves both values at 0, so overLimit is
                // false.
                overLimit = userCount > countLimit;
                if (j2 != 0L) {
                    // 532480 is 0x82000 and 266240 is 0x41000; the 0x80000 or 0x40000 part later
                    // picks which of the two strings gets formatted.
                    j |= overLimit ? 532480L : 266240L;
                }
                f2 = overLimit ? 8.0f : 12.0f;

                long j3 = j & 0x824L;
                if (j3 != 0L) {
                    // A count of zero or less hides the count view with GONE (8).
                    boolean isEmpty = userCount <= 0L;
                    if (j3 != 0L) {
                        j |= isEmpty ? 32768L : 16384L;
                    }
                    countVisibility = isEmpty ? 8 : 0;
                } else {
                    countVisibility = 0;
                }
            } else {
                countVisibility = 0;
                f2 = 0.0f;
                userCount = 0L;
                overLimit = false;
            }
            // Each field is read only when its own property bit, the item bit or the full-rebind
            // bit is set; otherwise it stays null and its view is left untouched below.
            iconUrl = (j & 0x814L) != 0L && fanclubScreenModel != null ? fanclubScreenModel.iconUrl : null;
            if ((j & 0x804L) != 0L && fanclubScreenModel != null) {
                clickHandler = this.mItemClickHandler;
                if (clickHandler == null) {
                    clickHandler = new ItemClickHandler();
                    this.mItemClickHandler = clickHandler;
                }
                clickHandler.item = fanclubScreenModel;
            } else {
                clickHandler = null;
            }
            subtitle = (j & 0x904L) != 0L && fanclubScreenModel != null ? fanclubScreenModel.subtitle : null;
            string = (j & 0x884L) != 0L && fanclubScreenModel != null ? fanclubScreenModel.name : null;
            long j4 = j & 0xc04L;
            if (j4 != 0L) {
                if (fanclubScreenModel != null) {
                    badgeText = fanclubScreenModel.badgeText;
                } else {
                    badgeText = null;
                }
                // null and "" are treated alike, so a missing or blank badge text hides the whole
                // badge layout.
                boolean empty = TextUtils.isEmpty(badgeText);
                if (j4 != 0L) {
                    j |= empty ? 131072L : 65536L;
                }
                if (empty) {
                    i = 8;
                }
            } else {
                badgeText = null;
            }
            if ((j & 0xa04L) != 0L && fanclubScreenModel != null) {
                price = fanclubScreenModel.price;
                badgeVisibility = i;
            } else {
                badgeVisibility = i;
                price = null;
            }
        } else {
            f2 = 0.0f;
            countVisibility = 0;
            badgeVisibility = 0;
            price = null;
            iconUrl = null;
            clickHandler = null;
            subtitle = null;
            string = null;
            badgeText = null;
            countLimit = 0L;
            userCount = 0L;
            overLimit = false;
        }
        // Both patterns group digits by the default locale. For example, a limit of 1000 gives
        // "1,000+" and a count of 1234567 gives "1,234,567" in an English locale.
        String limitText = (j & 0x80000L) != 0L ? String.format("%,d+", Long.valueOf(countLimit)) : null;
        String format = (j & 0x40000L) != 0L ? String.format("%,d", Long.valueOf(userCount)) : null;
        long j2 = j & 0x864L;
        // str is always null, but it is chosen only when the count bits are clear, and then the
        // count view is not written.
        String countText = j2 != 0L ? overLimit ? limitText : format : str;

        if (j2 != 0L) {
            TextBindingAdapter.setText(this.countView, countText);
            BindingAdaptersKt.setTextSizeDp(this.countView, f2);
        }
        if ((j & 0x824L) != 0L) {
            this.countView.setVisibility(countVisibility);
        }
        if ((j & 0x884L) != 0L) {
            TextBindingAdapter.setText(this.labelView, string);
        }
        if ((j & 0xc04L) != 0L) {
            this.badgeLayout.setVisibility(badgeVisibility);
            TextBindingAdapter.setText(this.badgeTextView, badgeText);
        }
        // With a null item the handler is null, so any earlier listener is removed.
        if ((j & 0x804L) != 0L) {
            this.rootLayout.setOnClickListener(clickHandler);
        }
        // Only bit 0x1 or a full rebind reaches the background, so item changes never rebind it.
        if ((j & 0x801L) != 0L) {
            BindingAdaptersKt.setBgModel(this.rootLayout, backgroundModel);
        }
        if ((j & 0x904L) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((j & 0xa04L) != 0L) {
            BindingAdaptersKt.setFanclubScreenPrice(this.priceView, price);
        }
        if ((j & 0x814L) != 0L) {
            this.avatarView.setImageUrl(iconUrl);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Plain assignment is enough, because 0x800 alone matches every mask in
            // executeBindings.
            this.dirtyFlags = 2048L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        // Cases are the slots given to updateRegistration, and field id 0 in each handler means
        // the whole object changed.
        switch (i) {
            case 0:
                return onChangeBgModel((BackgroundModel) obj, i2);
            case 1:
                return onChangeItemDisplayAmount((LiveStatsItem) obj, i2);
            case 2:
                return onChangeItem((DialogState) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeBgModel(BackgroundModel backgroundModel, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItem(DialogState fanclubScreenModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        // Each property id sets one bit found only in the masks of the views it feeds. 136 sets
        // 0x10 for the avatar, 336 sets 0x20 for the count text and visibility, and 79 sets 0x40
        // for the count text alone. 229, 259, 292 and 189 set the name, subtitle, price and badge
        // bits.
        if (i == 136) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        if (i == 336) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        if (i == 79) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        if (i == 229) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        if (i == 259) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        }
        if (i == 292) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
        if (i != 189) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    private boolean onChangeItemDisplayAmount(LiveStatsItem liveStatsItem, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }
}
