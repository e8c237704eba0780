/*
 * Connects a LivegameViewModel's observable values to the currency screen's views: coin and gem
 * counts, the query field, the amount texts, the submit button and several visibility switches.
 * The dirtyFlags bitmask is the shared state. onFieldChange, setViewModel and invalidateAll set
 * bits in it, and executeBindings reads it and clears it. That pass re-reads only the observables
 * whose bits are set, registers for their changes, and derives the texts and visibilities. It then
 * touches only the views whose masks match. Clicks come back through onItemClick by source id and
 * are turned into events beaten on the view model's pulse.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import tv.quasalia.service.data.livegame.LivegameCurrencies;
import androidx.lifecycle.LiveData;

public final class LivegameCurrenciesBinding extends FragmentMedalExchangeBinding implements ActionHandler2 {
    /**
     * Puts views that have no binding expression into slots 15 to 28 of the 29-slot array that
     * mapBindings fills. Slots 0 to 14 are the bound views passed to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Attached to queryEditText only during a pass that carries the invalidate bit 0x100.
     */
    public final DerWriter textWatcher = new DerWriter(this, 17);
    /**
     * Each listener carries the source id that onItemClick switches on: 2 is submit, 1 is the icon
     * and 3 is currencies.
     */
    public final IndexedClickListener submitClickListener;
    public final IndexedClickListener iconClickListener;
    public final IndexedClickListener currenciesClickListener;
    /**
     * Bits 0x1 to 0x40 mean observed field N changed, for local ids 0 to 6. Bit 0x80 means a new
     * view model and 0x100 means a full invalidation. Higher bits are set only inside
     * executeBindings to record which branch of a condition was taken. Every read and write of
     * this field is under synchronized(this).
     */
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(2131362691, 15);
        VIEWS_WITH_IDS.put(2131362693, 16);
        VIEWS_WITH_IDS.put(2131361993, 17);
        VIEWS_WITH_IDS.put(2131361994, 18);
        VIEWS_WITH_IDS.put(2131361996, 19);
        VIEWS_WITH_IDS.put(2131362494, 20);
        VIEWS_WITH_IDS.put(2131362490, 21);
        VIEWS_WITH_IDS.put(2131362450, 22);
        VIEWS_WITH_IDS.put(2131362485, 23);
        VIEWS_WITH_IDS.put(2131362488, 24);
        VIEWS_WITH_IDS.put(2131362489, 25);
        VIEWS_WITH_IDS.put(2131362379, 26);
        VIEWS_WITH_IDS.put(2131362492, 27);
        VIEWS_WITH_IDS.put(2131362182, 28);
    }

    public LivegameCurrenciesBinding(View view) {
        // mapBindings fills a 29-slot array. The private constructor below casts each slot to its
        // view type.
        this(view, DataBindingBase2.mapBindings(view, 29, null, VIEWS_WITH_IDS));
    }

    private LivegameCurrenciesBinding(View view, Object[] bindings) {
        super(null, view, ((TextView) bindings[3]), ((TextView) bindings[4]), ((TextView) bindings[5]), ((ImageView) bindings[2]), ((TextView) bindings[12]), ((ComposeView) bindings[13]), ((AppCompatEditText) bindings[6]), ((TextView) bindings[11]), ((TextView) bindings[7]), ((TextView) bindings[8]), ((TextView) bindings[9]), ((ComposeView) bindings[14]), ((Group) bindings[1]), ((TextView) bindings[10]));
        // Every bit is set at first, then invalidateAll below replaces the whole mask with 0x100.
        this.dirtyFlags = -1L;
        this.coinCountText.setTag(null);
        this.gemCountText.setTag(null);
        this.gemCountUnitText.setTag(null);
        this.iconButton.setTag(null);
        this.currenciesButton.setTag(null);
        this.statusComposeView.setTag(null);
        this.queryEditText.setTag(null);
        this.submitButton.setTag(null);
        this.queryAmountText.setTag(null);
        this.queryAmountConfirmText.setTag(null);
        this.queryAmountUnitText.setTag(null);
        this.overlayComposeView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(view);
        // The listeners are created after the superclass has stored the views, and before
        // invalidateAll schedules the first pass that attaches them.
        this.submitClickListener = new IndexedClickListener(this, 2);
        this.iconClickListener = new IndexedClickListener(this, 1);
        this.currenciesClickListener = new IndexedClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                LiveData observable = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                        return true;
                    }
                }
                break;
            }
            case 2: {
                LiveData observable = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                        return true;
                    }
                }
                break;
            }
            case 3: {
                LiveData observable = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                        return true;
                    }
                }
                break;
            }
            case 4: {
                BaseModel model = (BaseModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x10L;
                        return true;
                    }
                }
                break;
            }
            case 5: {
                LiveData observable = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x20L;
                        return true;
                    }
                }
                break;
            }
            case 6: {
                LiveData observable = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
                        return true;
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 217 is accepted, and any other id returns false. A value that is not a
        // LivegameViewModel makes the cast throw ClassCastException.
        if (217 == variableId) {
            this.setViewModel((LivegameViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(LivegameViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is part of every read mask (0x181, 0x182, 0x184, 0x189, 0x190, 0x199, 0x1a0
            // and 0x1c0). The next pass therefore re-reads and re-registers every observable
            // against the new model.
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(217);
        this.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                LivegameViewModel livegameViewModel = this.viewModel;
                if (livegameViewModel == null) {
                    return;
                }
                livegameViewModel.pulse.beat(DefaultEmptyState.INSTANCE);
                return;
            }
            case 2: {
                LivegameViewModel livegameViewModel = this.viewModel;
                if (livegameViewModel == null) {
                    return;
                }
                // A missing amount is sent as 0. A queryLabel of 1500 sends UserIdHolder2(1500).
                Long amount = (Long) livegameViewModel.queryLabel.getValue();
                livegameViewModel.pulse.beat(new UserIdHolder2(amount != null ? amount.longValue() : 0L));
                return;
            }
            case 3: {
                LivegameViewModel livegameViewModel = this.viewModel;
                if (livegameViewModel == null) {
                    return;
                }
                // Passes the current currencies value as it is, so the holder may get null.
                livegameViewModel.pulse.beat(new CurrenciesHolder((LivegameCurrencies) livegameViewModel.currencies.getValue()));
                return;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // Taking the mask and clearing it inside one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null model every observable below is null, so booleans fall to false, numbers to
        // 0 and texts to null or "null".
        LivegameViewModel model = this.viewModel;
        String amountUnitText = null;
        Boolean flagValue;
        boolean flag;
        String coinText;
        int overlayVisibility;
        String gemText;
        int submitColor;
        String queryText;
        Long queryAmount;
        boolean submitEnabled;
        LiveData flagObservable;
        boolean notFlag;
        long queryAmountValue;
        long gemValue;
        boolean queryAmountTooLarge;
        Boolean visibleValue;
        LiveData visibleObservable;
        boolean queryAmountMissing;
        boolean gemTooLarge;
        boolean visible;
        // 0x1ff covers all seven field bits plus the model bit and the invalidate bit. Without any
        // of them only the defaults below are used.
        if ((dirty & 0x1ffL) != 0L) {
            long visibleDirty = dirty & 0x181L;
            if (visibleDirty != 0L) {
                visibleObservable = model != null ? model.isVisible : null;
                // Registers under local id 0, the id that onFieldChange turns into bit 0x1.
                // Registering a null observable leaves nothing to observe.
                this.updateRegistration(0, visibleObservable);
                visibleValue = visibleObservable != null ? (Boolean) visibleObservable.getValue() : null;
                visible = DataBindingBase2.safeUnbox(visibleValue);
                if (visibleDirty != 0L) {
                    dirty |= visible ? 0x40000L : 0x20000L;
                }
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the overlay keeps its layout space
                // while hidden.
                overlayVisibility = visible ? 0 : 4;
            } else {
                overlayVisibility = 0;
                visible = false;
                visibleObservable = null;
                visibleValue = null;
            }
            if ((dirty & 0x182L) != 0L) {
                LiveData queryObservable = model != null ? model.searchQuery : null;
                this.updateRegistration(1, queryObservable);
                queryText = queryObservable != null ? (String) queryObservable.getValue() : null;
            } else {
                queryText = null;
            }
            long gemDirty = dirty & 0x184L;
            if (gemDirty != 0L) {
                LiveData gemObservable = model != null ? model.gemCount : null;
                this.updateRegistration(2, gemObservable);
                Long gemCount = gemObservable != null ? (Long) gemObservable.getValue() : null;
                // A null count goes through String.format as the text "null". Otherwise grouping
                // separators follow the default locale, so 1234567 becomes 1,234,567 in an English
                // locale.
                gemText = String.format("%,d", gemCount);
                gemValue = gemCount == null ? 0L : gemCount;
                // Counts above Integer.MAX_VALUE would wrap when cast to int. This flag makes the
                // plural lookup below use Integer.MAX_VALUE instead, so 3000000000 is looked up as
                // 2147483647.
                gemTooLarge = gemValue > 2147483647L;
                if (gemDirty != 0L) {
                    dirty |= gemTooLarge ? 0x10000L : 0x8000L;
                }
            } else {
                gemTooLarge = false;
                gemValue = 0L;
                gemText = null;
            }
            long flagDirty = dirty & 0x189L;
            if (flagDirty != 0L) {
                flagObservable = model != null ? model.flagView : null;
                this.updateRegistration(3, flagObservable);
                flagValue = flagObservable != null ? (Boolean) flagObservable.getValue() : null;
                flag = DataBindingBase2.safeUnbox(flagValue);
                if (flagDirty != 0L) {
                    // Bit 0x80000000 (flag false) later triggers a re-read of isVisible for the
                    // content group. Bit 0x2000000 (flag true) triggers one for the status view.
                    dirty |= flag ? 0x100000000L : 0x80000000L;
                }
                notFlag = !flag;
                if ((dirty & 0x189L) != 0L) {
                    dirty |= !flag ? 0x4000000L : 0x2000000L;
                }
            } else {
                notFlag = false;
                flag = false;
                flagObservable = null;
                flagValue = null;
            }
            long submitDirty = dirty & 0x199L;
            if (submitDirty != 0L) {
                LiveData mergedObservable = model != null ? model.mergedState : null;
                this.updateRegistration(4, mergedObservable);
                submitEnabled = DataBindingBase2.safeUnbox(mergedObservable != null ? (Boolean) mergedObservable.getValue() : null);
                if (submitDirty != 0L) {
                    // Bit 0x200 records a disabled submit, which makes the hint depend on
                    // isVisible.
                    dirty |= submitEnabled ? 0x400L : 0x200L;
                }
                if ((dirty & 0x190L) != 0L) {
                    dirty |= submitEnabled ? 0x1000L : 0x800L;
                }
                if ((dirty & 0x190L) != 0L) {
                    // One of two color resources is picked by submitEnabled, and it is resolved
                    // against the submit button's context.
                    submitColor = DataBindingBase2.getColorFromResource(submitEnabled ? 2131100524 : 2131099914, this.submitButton);
                } else {
                    submitColor = 0;
                }
            } else {
                submitColor = 0;
                submitEnabled = false;
            }
            if ((dirty & 0x1a0L) != 0L) {
                LiveData coinObservable = model != null ? model.coinCount : null;
                this.updateRegistration(5, coinObservable);
                coinText = String.format("%,d", coinObservable != null ? (Integer) coinObservable.getValue() : null);
            } else {
                coinText = null;
            }
            long amountDirty = dirty & 0x1c0L;
            if (amountDirty != 0L) {
                LiveData amountObservable = model != null ? model.queryLabel : null;
                this.updateRegistration(6, amountObservable);
                queryAmount = amountObservable != null ? (Long) amountObservable.getValue() : null;
                // A missing amount counts as 0 for the plural quantity. The missing flag also
                // forces the amount text to "0" further down.
                queryAmountValue = queryAmount == null ? 0L : queryAmount;
                queryAmountMissing = queryAmount == null;
                if (amountDirty != 0L) {
                    dirty |= queryAmountMissing ? 0x4000L : 0x2000L;
                }
                queryAmountTooLarge = queryAmountValue > 2147483647L;
                if ((dirty & 0x1c0L) != 0L) {
                    dirty |= queryAmountTooLarge ? 0x100000L : 0x80000L;
                }
            } else {
                queryAmount = null;
                queryAmountMissing = false;
                queryAmountValue = 0L;
                queryAmountTooLarge = false;
            }
        } else {
            gemValue = 0L;
            queryAmountValue = 0L;
            queryText = null;
            gemText = null;
            flagObservable = null;
            coinText = null;
            queryAmount = null;
            visibleValue = null;
            flagValue = null;
            visibleObservable = null;
            submitEnabled = false;
            queryAmountMissing = false;
            submitColor = 0;
            gemTooLarge = false;
            overlayVisibility = 0;
            notFlag = false;
            visible = false;
            queryAmountTooLarge = false;
            flag = false;
        }
        // The int cast is used only when bit 0x80000 says the amount fits in an int. Otherwise 0
        // stands in here and is replaced by Integer.MAX_VALUE below.
        int amountQuantity = (dirty & 0x80000L) != 0L ? (int) queryAmountValue : 0;
        // Re-reads isVisible when a later expression depends on it. A disabled submit (0x200)
        // makes enabledOrVisible fall through to visible, and a true flag (0x2000000) makes the
        // status view depend on it.
        if ((dirty & 0x2000200L) != 0L) {
            if (model != null) {
                visibleObservable = model.isVisible;
            }
            this.updateRegistration(0, visibleObservable);
            if (visibleObservable != null) {
                visibleValue = (Boolean) visibleObservable.getValue();
            }
            visible = DataBindingBase2.safeUnbox(visibleValue);
            if ((dirty & 0x181L) != 0L) {
                dirty |= visible ? 0x40000L : 0x20000L;
            }
        }
        String amountText;
        if ((dirty & 0x1c0L) != 0L) {
            // queryAmount can be null here only when queryAmountMissing is true, and then 0 is
            // formatted instead of unboxing it. A missing amount therefore shows "0".
            amountText = String.format("%,d", Long.valueOf(queryAmountMissing ? 0L : queryAmount.longValue()));
        } else {
            amountText = null;
        }
        int gemQuantity = (dirty & 0x8000L) != 0L ? (int) gemValue : 0;
        long hintDirty = dirty & 0x199L;
        boolean enabledOrVisible;
        if (hintDirty != 0L) {
            // This is submitEnabled || visible, and it is the first half of the hint rule.
            enabledOrVisible = submitEnabled ? true : visible;
            if (hintDirty != 0L) {
                dirty |= enabledOrVisible ? 0x10000000L : 0x8000000L;
            }
        } else {
            enabledOrVisible = false;
        }
        String gemUnitText;
        if ((dirty & 0x184L) != 0L) {
            int quantity = gemTooLarge ? Integer.MAX_VALUE : gemQuantity;
            // Picks the plural form of the same quantity string for the gem count, using the
            // clamped quantity.
            gemUnitText = this.gemCountUnitText.getResources().getQuantityString(2131820554, quantity);
        } else {
            gemUnitText = null;
        }
        if ((dirty & 0x1c0L) != 0L) {
            int quantity = queryAmountTooLarge ? Integer.MAX_VALUE : amountQuantity;
            amountUnitText = this.queryAmountUnitText.getResources().getQuantityString(2131820554, quantity);
        }
        long statusDirty = dirty & 0x189L;
        int statusVisibility;
        if (statusDirty != 0L) {
            // The status view is shown (0) only when flag is true and visible is false. Any other
            // case gives 4 (invisible).
            boolean statusHidden = notFlag ? true : visible;
            if (statusDirty != 0L) {
                dirty |= statusHidden ? 0x1000000L : 0x800000L;
            }
            statusVisibility = statusHidden ? 4 : 0;
        } else {
            statusVisibility = 0;
        }
        // Bit 0x8000000 means enabledOrVisible was false, so the hint now depends on flag. If the
        // observable is gone, the value from the first read is used.
        if ((dirty & 0x8000000L) != 0L) {
            if (model != null) {
                flagObservable = model.flagView;
            }
            this.updateRegistration(3, flagObservable);
            flag = DataBindingBase2.safeUnbox(flagObservable != null ? (Boolean) flagObservable.getValue() : flagValue);
            if ((dirty & 0x189L) != 0L) {
                dirty |= flag ? 0x100000000L : 0x80000000L;
            }
        }
        long hintVisibilityDirty = dirty & 0x199L;
        int hintVisibility;
        if (hintVisibilityDirty != 0L) {
            // The hint is shown only when submitEnabled, visible and flag are all false. Otherwise
            // it gets 8 (View.GONE) and gives up its layout space.
            boolean hintHidden = enabledOrVisible ? true : flag;
            if (hintVisibilityDirty != 0L) {
                dirty |= hintHidden ? 0x40000000L : 0x20000000L;
            }
            hintVisibility = hintHidden ? 8 : 0;
        } else {
            hintVisibility = 0;
        }
        int groupVisibility;
        // Bit 0x80000000 means flag was false, so the content group depends on visible alone and
        // it is read fresh.
        if ((dirty & 0x80000000L) != 0L) {
            if (model != null) {
                visibleObservable = model.isVisible;
            }
            groupVisibility = 0;
            this.updateRegistration(0, visibleObservable);
            visible = DataBindingBase2.safeUnbox(visibleObservable != null ? (Boolean) visibleObservable.getValue() : visibleValue);
            if ((dirty & 0x181L) != 0L) {
                dirty |= visible ? 0x40000L : 0x20000L;
            }
        } else {
            groupVisibility = 0;
        }
        long groupDirty = dirty & 0x189L;
        // Leaves the content group at 4 (invisible) when flag or visible is true, and at 0
        // otherwise. Forcing visible to true only serves this choice, because the overlay already
        // took its visibility from the earlier read. With flag false and visible false, the group
        // and hint are shown and the status view is hidden.
        if (groupDirty != 0L) {
            if (flag) {
                visible = true;
            }
            if (groupDirty != 0L) {
                dirty |= visible ? 0x400000L : 0x200000L;
            }
            if (visible) {
                groupVisibility = 4;
            }
        }
        if ((dirty & 0x1a0L) != 0L) {
            TextBindingAdapter.setText(this.coinCountText, coinText);
        }
        if ((dirty & 0x184L) != 0L) {
            TextBindingAdapter.setText(this.gemCountText, gemText);
            TextBindingAdapter.setText(this.gemCountUnitText, gemUnitText);
        }
        // Only invalidateAll sets bit 0x100, so the listeners and the text watcher are attached
        // once per full invalidation, not on every model change.
        if ((dirty & 0x100L) != 0L) {
            this.iconButton.setOnClickListener(this.iconClickListener);
            this.currenciesButton.setOnClickListener(this.currenciesClickListener);
            TextBindingAdapter.setTextWatcher(this.queryEditText, this.textWatcher);
            this.submitButton.setOnClickListener(this.submitClickListener);
        }
        if ((dirty & 0x189L) != 0L) {
            this.statusComposeView.setVisibility(statusVisibility);
            this.contentGroup.setVisibility(groupVisibility);
        }
        if ((dirty & 0x182L) != 0L) {
            TextBindingAdapter.setText(this.queryEditText, queryText);
        }
        // submitColor is computed under the same 0x190 mask, so it is always fresh whenever it is
        // applied here.
        if ((dirty & 0x190L) != 0L) {
            this.submitButton.setEnabled(submitEnabled);
            this.submitButton.setTextColor(submitColor);
        }
        if ((dirty & 0x1c0L) != 0L) {
            TextBindingAdapter.setText(this.queryAmountText, amountText);
            // The amount text is written to two views, the amount and its confirmation, so they
            // always show the same value.
            TextBindingAdapter.setText(this.queryAmountConfirmText, amountText);
            TextBindingAdapter.setText(this.queryAmountUnitText, amountUnitText);
        }
        if ((dirty & 0x181L) != 0L) {
            this.overlayComposeView.setVisibility(overlayVisibility);
        }
        if ((dirty & 0x199L) != 0L) {
            this.hintText.setVisibility(hintVisibility);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including one that arrived during a running pass, counts as
            // pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed. This drops nothing, because every apply mask
            // in executeBindings includes 0x100, so the next pass rebinds every view.
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }
}
