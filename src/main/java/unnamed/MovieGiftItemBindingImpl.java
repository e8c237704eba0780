/*
 * Binds the movie gift item layout to a MovieGiftViewModel, a User, a recording model, four
 * BackgroundModel objects, two click listeners and a Boolean flag. Each setter sets a bit in
 * mDirtyFlags and schedules a rebind, and observed BackgroundModel and LiveData changes reach
 * onFieldChange, which sets the bit for their registration slot. executeBindings takes and clears
 * those bits, recomputes only the values whose inputs are dirty, and writes only the views they
 * feed. Bit 0x4000 from requestRebind forces every view. Clicks on the help button and one text
 * view come back through onItemClick and act on the view model's selected item.
 */
package unnamed;

import android.app.Application;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import tv.quasalia.App;
import tv.quasalia.android.common.QuasaliaReloadButtonView;
import tv.quasalia.android.movieplayer.MovieGiftItemListBonusView;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.FadeDotSpinner;
import tv.quasalia.widget.NetworkImageView;
import tv.quasalia.widget.UnfocusableEditText;
import tv.quasalia.widget.UnitTextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public final class MovieGiftItemBindingImpl extends MovieGiftItemBinding implements ActionHandler2 {
    /**
     * These four listeners are created lazily on the first pass with a non-null view model, then
     * reused; each later pass only retargets their viewModel field.
     */
    public RefreshClickListener mBindingModelEditViewAndroidx9Data;
    public CloseClickListener mBindingModelClose;
    public ShareClickListener mBindingModelShare1;
    public StartPlayClickListener mBindingModelStartPlay3;
    /**
     * Bits 0x1 to 0x80 match registration slots 0 to 7: first background, sending, second
     * background, record text, third background, loading, selected item, fourth background. Bits
     * 0x100 to 0x2000 belong to the viewModel, user, play listener, record model, reload listener
     * and flag setters, and 0x4000 means rebind all. Higher bits are only ever set on the local
     * copy inside executeBindings.
     */
    public long mDirtyFlags;
    /**
     * Reload button view that receives the StartPlayClickListener.
     */
    public final QuasaliaReloadButtonView mBindingModelStartPlayAndroidxLowerStateAndandroidViewVisibility2;
    /**
     * Text view that takes the third background model and callback 2.
     */
    public final TextView mBindingModelMovieGiftItem;
    /**
     * Image view that shows the send icon picked from the sending state and takes the
     * ShareClickListener.
     */
    public final ImageView mBindingModelClose1;
    /**
     * Linear layout whose visibility follows the flag and loading state.
     */
    public final LinearLayout mDirtyFlags0;
    /**
     * The ids 1 and 2 given to these callbacks match the two cases of onItemClick.
     */
    public final IndexedClickListener mCallback16;
    public final IndexedClickListener mCallback15;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view IDs to slots 16, 17 and 18 of the bindings array, so mapBindings can find
        // those views by ID.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.entryShareTypeValidator, 16);
        sViewsWithIds.put(R.id.filterInputEnabled, 17);
        sViewsWithIds.put(R.id.filterLanguage, 18);
    }

    public MovieGiftItemBindingImpl(View view) {
        // 19 is the size of the bindings array, covering slots 0 to 18.
        this(view, DataBindingBase.mapBindings(view, 19, null, sViewsWithIds));
    }

    private MovieGiftItemBindingImpl(View view, Object[] bindings) {
        // The base class receives the views in the slot order it expects; slot 16 is one of the
        // ID-mapped views.
        super(null, view, (TextView) bindings[15], (UnitTextView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[3], (RecyclerView) bindings[9], (ConstraintLayout) bindings[1], (View) bindings[16], (FadeDotSpinner) bindings[10], (UnfocusableEditText) bindings[6], (MovieGiftItemListBonusView) bindings[8], (NetworkImageView) bindings[4], (ImageView) bindings[2], (RecyclerView) bindings[18]);
        // Marks everything dirty until requestRebind at the end of the constructor replaces the
        // value with 0x4000.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout2 = (LinearLayout) bindings[17];
        // Tags are cleared on each bound view once mapBindings has used them to locate the view.
        reloadText.setTag(null);
        coinCountText.setTag(null);
        playButton.setTag(null);
        helpButton.setTag(null);
        giftList.setTag(null);
        selectedItemLayout.setTag(null);
        loadingSpinner.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[0];
        linearLayout3.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) bindings[11];
        this.mDirtyFlags0 = linearLayout4;
        linearLayout4.setTag(null);
        QuasaliaReloadButtonView quasaliaReloadButtonView = (QuasaliaReloadButtonView) bindings[12];
        mBindingModelStartPlayAndroidxLowerStateAndandroidViewVisibility2 = quasaliaReloadButtonView;
        mBindingModelStartPlayAndroidxLowerStateAndandroidViewVisibility2.setTag(null);
        TextView textView = (TextView) bindings[5];
        mBindingModelMovieGiftItem = textView;
        mBindingModelMovieGiftItem.setTag(null);
        ImageView imageView = (ImageView) bindings[7];
        mBindingModelClose1 = imageView;
        mBindingModelClose1.setTag(null);
        textInput.setTag(null);
        bonusView.setTag(null);
        itemImage.setTag(null);
        closeButton.setTag(null);
        // Links the root view to this binding object.
        setRootTag(view);
        // Both callbacks must exist before the first pass, because the full rebind bit attaches
        // them.
        mCallback16 = new IndexedClickListener(this, 1);
        mCallback15 = new IndexedClickListener(this, 2);
        // Schedules the first pass rather than running it, so all views are written once variables
        // are set.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each id is the same one the matching setter passes to notifyPropertyChanged. An unknown
        // id returns false and changes nothing; a value of the wrong type fails the cast.
        if (217 == variableId) {
            setViewModel((MovieGiftViewModel) variable);
        } else if (338 == variableId) {
            setUser((User) variable);
        } else if (15 == variableId) {
            setFirstBgModel((BackgroundModel) variable);
        } else if (241 == variableId) {
            setPlayClickListener((View.OnClickListener) variable);
        } else if (264 == variableId) {
            setRecordModel((FragmentViewModel2) variable);
        } else if (23 == variableId) {
            setSecondBgModel((BackgroundModel) variable);
        } else if (27 == variableId) {
            setThirdBgModel((BackgroundModel) variable);
        } else if (20 == variableId) {
            setFourthBgModel((BackgroundModel) variable);
        } else if (238 == variableId) {
            setReloadClickListener((View.OnClickListener) variable);
        } else if (148 == variableId) {
            setFlag((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setFirstBgModel(BackgroundModel firstBgModel) {
        // Registering in slot 0 routes later changes of this model to onFieldChange case 0, which
        // sets the same bit 0x1 as this setter. Only the four background setters register; the
        // other setters just set their bit.
        updateRegistration(0, firstBgModel);
        this.firstBgModel = firstBgModel;
        // The lock guards mDirtyFlags, which executeBindings reads and clears under the same lock.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        scheduleRebind();
    }

    @Override
    public final void setFourthBgModel(BackgroundModel fourthBgModel) {
        updateRegistration(7, fourthBgModel);
        this.fourthBgModel = fourthBgModel;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(20);
        scheduleRebind();
    }

    @Override
    public final void setSecondBgModel(BackgroundModel secondBgModel) {
        updateRegistration(2, secondBgModel);
        this.secondBgModel = secondBgModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        scheduleRebind();
    }

    @Override
    public final void setThirdBgModel(BackgroundModel thirdBgModel) {
        updateRegistration(4, thirdBgModel);
        this.thirdBgModel = thirdBgModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        scheduleRebind();
    }

    @Override
    public final void setFlag(Boolean flag) {
        // The flag is not observed; a null value unboxes to false during the next pass.
        this.flag = flag;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(148);
        scheduleRebind();
    }

    @Override
    public final void setViewModel(MovieGiftViewModel viewModel) {
        // Replacing the view model sets bit 0x100, which retargets the cached listeners and
        // re-registers its sending, loading and selectedItem LiveData on the next pass.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(217);
        scheduleRebind();
    }

    @Override
    public final void setReloadClickListener(View.OnClickListener reloadClickListener) {
        this.reloadClickListener = reloadClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(238);
        scheduleRebind();
    }

    @Override
    public final void setPlayClickListener(View.OnClickListener playClickListener) {
        this.playClickListener = playClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(241);
        scheduleRebind();
    }

    @Override
    public final void setRecordModel(FragmentViewModel2 recordModel) {
        this.recordModel = recordModel;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(264);
        scheduleRebind();
    }

    @Override
    public final void setUser(User user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(338);
        scheduleRebind();
    }

    @Override
    public final void onItemClick(int type) {
        // Type 1 comes from the help button and type 2 from the text view in slot 5; other values
        // do nothing.
        switch (type) {
            case 1: {
                MovieGiftViewModel movieGiftViewModel = viewModel;
                // Each link in the chain (view model, LiveData, selected item, help URL) may be
                // null, and any null makes the click a no-op.
                if (movieGiftViewModel != null) {
                    LiveData liveItems = movieGiftViewModel.selectedItem;
                    if (liveItems != null) {
                        MovieGiftItem.Item item = (MovieGiftItem.Item) liveItems.getValue();
                        if (item != null) {
                            String helpUrl = item.getHelpUrl();
                            if (helpUrl != null) {
                                // postValue is used, so these updates reach observers on the main
                                // thread whichever thread runs the click.
                                movieGiftViewModel.liveError.postValue(helpUrl);
                                movieGiftViewModel.sending.postValue(false);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                MovieGiftViewModel movieGiftViewModel = viewModel;
                if (movieGiftViewModel != null) {
                    LiveData liveItems = movieGiftViewModel.selectedItem;
                    if (liveItems != null) {
                        MovieGiftItem.Item item = (MovieGiftItem.Item) liveItems.getValue();
                        if (item != null) {
                            DialogShape companion = AppPreferences.Companion;
                            Application application = movieGiftViewModel.application;
                            // Reads the first delegated preference through the singleton; the view
                            // model's application must be an App. When the preference is true the
                            // item is sent directly; otherwise it goes to liveLoading and sending
                            // is reset to false.
                            if (companion.getInstance(((App) application).getApplicationContext()).preference.getValue(AppPreferences.delegatedProperties[0])) {
                                movieGiftViewModel.sendGift(item);
                            } else {
                                movieGiftViewModel.liveLoading.postValue(item);
                                movieGiftViewModel.sending.postValue(false);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlTemp;
        // Flags are copied and cleared under the lock, so a setter or field change that runs
        // during this pass sets fresh bits and triggers another pass.
        synchronized (this) {
            dirtyFlTemp = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MovieGiftViewModel viewModel = this.viewModel;
        User user = this.user;
        BackgroundModel firstBgModel = this.firstBgModel;
        View.OnClickListener playClickListener = this.playClickListener;
        FragmentViewModel2 recordModel = this.recordModel;
        BackgroundModel secondBgModel = this.secondBgModel;
        BackgroundModel thirdBgModel = this.thirdBgModel;
        BackgroundModel fourthBgModel = this.fourthBgModel;
        View.OnClickListener reloadClickListener = this.reloadClickListener;
        Boolean flag = this.flag;
        int flag2 = View.GONE;
        String noCoinsText = null;
        boolean coinsUnknown = false;
        ShareClickListener shareStateListener;
        Boolean loadingValue;
        String resourceUrl;
        int itemVisibility;
        StartPlayClickListener startPlay;
        CloseClickListener closeStateListener;
        TextChangeHandler textChangeHandler;
        RefreshClickListener editViewAndroidx;
        int sendIconRes;
        RankEventBonus rankEventBonus;
        EventBonus eventBonus;
        LiveData loadingLive;
        boolean isLoading;

        // 0x4162 combines the rebind, viewModel, selectedItem, loading and sending bits, which are
        // every input read from the view model.
        if ((dirtyFlTemp & 0x4162L) != 0L) {
            // The listeners and bonus data change only with the view model itself. A null view
            // model leaves them all null, which detaches the click and text listeners from their
            // views below.
            if ((dirtyFlTemp & 0x4100L) != 0L && viewModel != null) {
                editViewAndroidx = mBindingModelEditViewAndroidx9Data;
                if (editViewAndroidx == null) {
                    editViewAndroidx = new RefreshClickListener();
                    mBindingModelEditViewAndroidx9Data = editViewAndroidx;
                }
                editViewAndroidx.viewModel = viewModel;

                closeStateListener = mBindingModelClose;
                if (closeStateListener == null) {
                    closeStateListener = new CloseClickListener();
                    mBindingModelClose = closeStateListener;
                }
                closeStateListener.viewModel = viewModel;

                shareStateListener = mBindingModelShare1;
                if (shareStateListener == null) {
                    shareStateListener = new ShareClickListener();
                    mBindingModelShare1 = shareStateListener;
                }
                shareStateListener.viewModel = viewModel;

                textChangeHandler = viewModel.textChangeHandler;

                startPlay = mBindingModelStartPlay3;
                if (startPlay == null) {
                    startPlay = new StartPlayClickListener();
                    mBindingModelStartPlay3 = startPlay;
                }
                startPlay.viewModel = viewModel;

                eventBonus = viewModel.eventBonus;
                rankEventBonus = viewModel.rankEventBonus;
            } else {
                textChangeHandler = null;
                rankEventBonus = null;
                startPlay = null;
                closeStateListener = null;
                shareStateListener = null;
                editViewAndroidx = null;
                eventBonus = null;
            }
            // Covers the full rebind bit, the viewModel bit and the sending slot bit 0x2.
            long sendingDirty = dirtyFlTemp & 0x4102L;
            if (sendingDirty != 0L) {
                LiveData sendingLive;
                if (viewModel != null) {
                    sendingLive = viewModel.sending;
                } else {
                    sendingLive = null;
                }
                // Registering slot 1 makes later changes to sending arrive at onFieldChange case
                // 1.
                updateLiveDataRegistration(1, sendingLive);
                // A missing LiveData or a null value unboxes to false.
                boolean isSending = DataBindingBase.safeUnbox(sendingLive != null ? (Boolean) sendingLive.getValue() : null);
                if (sendingDirty != 0L) {
                    // Records in the local copy which branch was taken: 0x10000000 for sending,
                    // 0x8000000 otherwise.
                    dirtyFlTemp |= isSending ? 268435456L : 134217728L;
                }
                // The send icon resource depends only on the sending state.
                if (isSending) {
                    sendIconRes = 2131231908;
                } else {
                    sendIconRes = 2131231907;
                }
            } else {
                sendIconRes = 0;
            }
            if ((dirtyFlTemp & 0x4120L) != 0L) {
                if (viewModel != null) {
                    loadingLive = viewModel.loading;
                } else {
                    loadingLive = null;
                }
                updateLiveDataRegistration(5, loadingLive);
                if (loadingLive != null) {
                    loadingValue = (Boolean) loadingLive.getValue();
                } else {
                    loadingValue = null;
                }
                isLoading = DataBindingBase.safeUnbox(loadingValue);
            } else {
                loadingValue = null;
                loadingLive = null;
                isLoading = false;
            }
            // Covers the full rebind bit, the viewModel bit and the selected item slot bit 0x40.
            long itemDirty = dirtyFlTemp & 0x4140L;
            if (itemDirty != 0L) {
                LiveData liveItems;
                if (viewModel != null) {
                    liveItems = viewModel.selectedItem;
                } else {
                    liveItems = null;
                }
                updateLiveDataRegistration(6, liveItems);
                MovieGiftItem.Item item;
                if (liveItems != null) {
                    item = (MovieGiftItem.Item) liveItems.getValue();
                } else {
                    item = null;
                }
                boolean isItem = item != null;
                if (itemDirty != 0L) {
                    // 0x40000 marks that an item is selected, 0x20000 that none is.
                    dirtyFlTemp |= isItem ? 262144L : 131072L;
                }
                resourceUrl = item != null ? item.getResourceUrl() : null;
                // Visibility 0 shows the selected item layout and 8 removes it, so a null item
                // hides the layout and clears its image URL.
                itemVisibility = isItem ? 0 : 8;
            } else {
                itemVisibility = 0;
                resourceUrl = null;
            }
        } else {
            rankEventBonus = null;
            resourceUrl = null;
            textChangeHandler = null;
            eventBonus = null;
            editViewAndroidx = null;
            shareStateListener = null;
            closeStateListener = null;
            loadingValue = null;
            loadingLive = null;
            itemVisibility = 0;
            sendIconRes = 0;
            isLoading = false;
            startPlay = null;
        }
        // A user whose free coin count is -1 marks it as unknown and sets 0x40000000, which
        // triggers the billed count read below; with no user both counts are treated as 0.
        long coinsDirty = dirtyFlTemp & 0x4200L;
        int coinsFree;
        boolean coinsFreeUnknown;
        if (coinsDirty != 0L) {
            if (user != null) {
                coinsFree = user.coinsFree;
            } else {
                coinsFree = 0;
            }
            coinsFreeUnknown = coinsFree == -1;
            if (coinsDirty != 0L) {
                if (coinsFreeUnknown) {
                    dirtyFlTemp |= 0x40000000L;
                } else {
                    dirtyFlTemp |= 0x20000000L;
                }
            }
        } else {
            coinsFree = 0;
            coinsFreeUnknown = false;
        }
        String inputText;
        // 0x4808 combines the full rebind bit, the recordModel bit and the record text slot bit
        // 0x8.
        if ((dirtyFlTemp & 0x4808L) != 0L) {
            LiveData inputLive;
            if (recordModel != null) {
                inputLive = recordModel.text;
            } else {
                inputLive = null;
            }
            updateLiveDataRegistration(3, inputLive);
            if (inputLive != null) {
                inputText = (String) inputLive.getValue();
            } else {
                inputText = null;
            }
        } else {
            inputText = null;
        }
        // 0x6120 combines the full rebind, flag, viewModel and loading bits; the flag drives both
        // list and layout visibility.
        long flagDirty = dirtyFlTemp & 0x6120L;
        boolean isFlag;
        if (flagDirty != 0L) {
            isFlag = DataBindingBase.safeUnbox(flag);
            if (flagDirty != 0L) {
                // A true flag sets 0x4000000 and 0x100000; a false flag sets 0x2000000 and
                // 0x80000.
                dirtyFlTemp |= isFlag ? 68157440L : 34078720L;
            }
        } else {
            isFlag = false;
        }
        boolean showRoot;
        // 0x4080000 matches either flag branch, so loading is read again whenever the flag block
        // ran, but showRoot becomes !isLoading only on the true branch.
        if ((dirtyFlTemp & 0x4080000L) != 0L) {
            if (viewModel != null) {
                loadingLive = viewModel.loading;
            }
            updateLiveDataRegistration(5, loadingLive);
            // Falls back to the value read earlier when the view model has no loading LiveData;
            // null still unboxes to false.
            isLoading = DataBindingBase.safeUnbox(loadingLive != null ? (Boolean) loadingLive.getValue() : loadingValue);
            if ((dirtyFlTemp & 0x4000000L) != 0L) {
                showRoot = !isLoading;
            } else {
                showRoot = false;
            }
        } else {
            showRoot = false;
        }
        int coinsBilled;
        boolean coinsBilledUnknown;
        // Billed coins are read only after the free count turned out to be -1.
        if ((dirtyFlTemp & 0x40000000L) != 0L) {
            if (user != null) {
                coinsBilled = user.coinsBilled;
            } else {
                coinsBilled = 0;
            }
            coinsBilledUnknown = coinsBilled == -1;
        } else {
            coinsBilled = 0;
            coinsBilledUnknown = false;
        }
        long visibilityDirty = dirtyFlTemp & 0x6120L;
        int rootVisibilityView;
        int notifyCountSending;
        // The gift list is hidden (4) when the flag is set or loading, and shown (0) otherwise.
        // The layout in slot 11 is visible only when the flag is set and not loading, and GONE
        // otherwise. For example, flag true and not loading hides the list and shows the layout;
        // flag false while loading hides the list and removes the layout.
        if (visibilityDirty != 0L) {
            boolean hideList;
            if (isFlag) {
                hideList = true;
            } else {
                hideList = isLoading;
            }
            if (!isFlag) {
                showRoot = false;
            }
            if (visibilityDirty != 0L) {
                dirtyFlTemp |= hideList ? 16777216L : 8388608L;
            }
            if ((dirtyFlTemp & 0x6120L) != 0L) {
                dirtyFlTemp |= showRoot ? 4194304L : 2097152L;
            }
            rootVisibilityView = showRoot ? 0 : flag2;
            notifyCountSending = hideList ? 4 : 0;
        } else {
            rootVisibilityView = 0;
            notifyCountSending = 0;
        }
        long coinsTextDirty = dirtyFlTemp & 0x4200L;
        if (coinsTextDirty != 0L) {
            // Coins are unknown only when both the free and billed counts are -1.
            if (coinsFreeUnknown) {
                coinsUnknown = coinsBilledUnknown;
            }
            if (coinsTextDirty != 0L) {
                if (coinsUnknown) {
                    dirtyFlTemp |= 0x10000L;
                } else {
                    dirtyFlTemp |= 0x8000L;
                }
            }
        }
        String coinsDisplay;
        if ((dirtyFlTemp & 0x8000L) != 0L) {
            // Adds free and billed coins with grouping and a minimum width of 3; for example 1200
            // and 300 give "1,500", and 5 and 0 give "  5".
            coinsDisplay = String.format("%,3d", Integer.valueOf(coinsFree + (user != null ? user.coinsBilled : coinsBilled)));
        } else {
            coinsDisplay = null;
        }
        boolean coinsChanged = (dirtyFlTemp & 0x4200L) != 0L;
        // When both counts are unknown the coin text is left empty. When the user inputs are not
        // dirty this value is not applied, because coinsChanged is false.
        String coinsText = coinsChanged ? coinsUnknown ? "" : coinsDisplay : noCoinsText;
        // From here each view is written only when one of its input bits or the full rebind bit is
        // set; every mask includes 0x4000.
        if ((dirtyFlTemp & 0x5000L) != 0L) {
            reloadText.setOnClickListener(reloadClickListener);
        }
        if ((dirtyFlTemp & 0x4001L) != 0L) {
            BindingAdaptersKt.setBgModel(reloadText, firstBgModel);
        }
        if (coinsChanged) {
            ViewBindingAdapters.setText(coinCountText, coinsText);
        }
        if ((dirtyFlTemp & 0x4400L) != 0L) {
            playButton.setOnClickListener(playClickListener);
        }
        if ((dirtyFlTemp & 0x4080L) != 0L) {
            BindingAdaptersKt.setBgModel(playButton, fourthBgModel);
        }
        // The two callbacks never change, so they are attached only on a full rebind.
        if ((dirtyFlTemp & 0x4000L) != 0L) {
            helpButton.setOnClickListener(mCallback16);
            mBindingModelMovieGiftItem.setOnClickListener(mCallback15);
        }
        // Both visibilities share the mask of the flag block, so neither is written without the
        // other.
        if ((dirtyFlTemp & 0x6120L) != 0L) {
            giftList.setVisibility(notifyCountSending);
            mDirtyFlags0.setVisibility(rootVisibilityView);
        }
        if ((dirtyFlTemp & 0x4140L) != 0L) {
            selectedItemLayout.setVisibility(itemVisibility);
            itemImage.setImageUrl(resourceUrl);
        }
        if ((dirtyFlTemp & 0x4120L) != 0L) {
            BindingAdaptersKt.setIsExist(loadingSpinner, isLoading);
        }
        // All view model listeners and the bonus data are written together, including nulls when
        // the view model is missing.
        if ((dirtyFlTemp & 0x4100L) != 0L) {
            mBindingModelStartPlayAndroidxLowerStateAndandroidViewVisibility2.setOnClickListener(startPlay);
            mBindingModelClose1.setOnClickListener(shareStateListener);
            textInput.setOnClickListener(editViewAndroidx);
            BindingAdaptersKt.setOnTextChangedListener(textInput, textChangeHandler);
            bonusView.setEventBonus(eventBonus);
            bonusView.setRankEventBonus(rankEventBonus);
            closeButton.setOnClickListener(closeStateListener);
        }
        if ((dirtyFlTemp & 0x4010L) != 0L) {
            BindingAdaptersKt.setBgModel(mBindingModelMovieGiftItem, thirdBgModel);
        }
        if ((dirtyFlTemp & 0x4102L) != 0L) {
            // Sets the send icon resource chosen from the sending state; it is 0 only when this
            // block is skipped.
            BindingAdaptersKt.srcCompat(mBindingModelClose1, sendIconRes);
        }
        if ((dirtyFlTemp & 0x4808L) != 0L) {
            // Shows the current record text; a null recording model or text sets null.
            ViewBindingAdapters.setText(textInput, inputText);
        }
        if ((dirtyFlTemp & 0x4004L) != 0L) {
            BindingAdaptersKt.setBgModel(textInput, secondBgModel);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the full rebind bit after requestRebind, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void requestRebind() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with 0x4000, which every view check
            // in executeBindings includes.
            mDirtyFlags = 0x4000L;
        }
        scheduleRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // The local field id is the registration slot given to updateRegistration or
        // updateLiveDataRegistration, and it maps to the low bit of that slot, 1 shifted by the
        // id. Only field id 0 sets the bit and returns true to report the change; any other id, or
        // an unknown slot, returns false without marking anything dirty.
        switch (localFieldId) {
            case 0: {
                BackgroundModel observableField = (BackgroundModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            }
            case 1: {
                MutableLiveData observableField = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            }
            case 2: {
                BackgroundModel observableField = (BackgroundModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            }
            case 3: {
                MutableLiveData observableField = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            }
            case 4: {
                BackgroundModel observableField = (BackgroundModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            }
            case 5: {
                MutableLiveData observableField = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            }
            case 6: {
                MutableLiveData observableField = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            }
            case 7: {
                BackgroundModel observableField = (BackgroundModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            }
        }
        return false;
    }
}
