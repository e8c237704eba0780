/*
 * Binds a live-room layout to a GiftViewModel2 and six BackgroundModel variables, keeping one bit
 * per observed input in mDirtyFlags. Setters and onFieldChange only set bits and request a rebind.
 * executeBindings later snapshots and clears the bits, reads the view model's LiveData,
 * re-registers each under its local field id, and writes only the views whose inputs changed. Bit
 * 0x4000 marks a new view model and 0x8000 a full invalidation, and every view-model mask contains
 * both. onItemClick builds a plain-text share message from the user id and chat text and launches
 * a chooser.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import java.util.Arrays;
import java.util.Locale;

import tv.quasalia.service.data.GameTitle;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.CircleNetworkImageView;
import androidx.lifecycle.MutableLiveData;

public final class LiveRoomFollowBinding extends BindingBase2
        implements ActionHandler2 {

    /**
     * Maps view ids to slots of the 24-entry array filled by mapBindings. Only slots 15 to 23 are
     * listed here, and each slot must match the index cast in the private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * Listener objects are created lazily on the first bind that has a view model, then reused.
     * Each later bind points them at the current view model instead of allocating new ones.
     */
    public ViewModelHolder6 mViewModelCache;
    public ClickHandlerModel mCallback20;
    public EventChooserClickListener mCallback21;
    public ClickableHandlerModel mCallback19;
    public GiftClickHandlerModel mGiftClickHandler;
    public MirroringFinishClickListener mCallback23;
    /**
     * Bits 0x1 to 0x2000 stand for local fields 0 to 13 (1 << field id), 0x4000 for the view model
     * and 0x8000 for a full invalidation. The field starts as all ones and is replaced with 0x8000
     * by the constructor's invalidateAll call. Every read and write of it in this class happens
     * under synchronized (this).
     */
    public long mDirtyFlags = -1L;
    /**
     * Views kept by this binding itself rather than by BindingBase2. executeBindings uses
     * mboundView13 as the gift button, mboundView8 for the label text, and mboundView9 and
     * mboundView14 as click targets.
     */
    public final ConstraintLayout mboundView0;
    public final TextView mboundView13;
    public final ImageView mboundView14;
    public final TextView mboundView8;
    public final ImageView mboundView9;
    /**
     * A single listener, never rebuilt, installed on shareLayout only when a bind runs with the
     * full-invalidation bit 0x8000.
     */
    public final IndexedClickListener mCallback22;

    static {
        VIEWS_WITH_IDS.put(2131362373, 15);
        VIEWS_WITH_IDS.put(2131362374, 16);
        VIEWS_WITH_IDS.put(2131362171, 17);
        VIEWS_WITH_IDS.put(2131362376, 18);
        VIEWS_WITH_IDS.put(2131362372, 19);
        VIEWS_WITH_IDS.put(2131362480, 20);
        VIEWS_WITH_IDS.put(2131363656, 21);
        VIEWS_WITH_IDS.put(2131363657, 22);
        VIEWS_WITH_IDS.put(2131363637, 23);
    }

    public LiveRoomFollowBinding(View view) {
        // mapBindings fills a 24-slot array from the view tree. The private constructor then reads
        // views out of it by index.
        this(view, DataBindingBase.mapBindings(view, 24, null, VIEWS_WITH_IDS));
    }

    private LiveRoomFollowBinding(View view, Object[] bindings) {
        // Slots 1 to 7 and 10 to 12 go to the base-class fields in the order its constructor
        // expects. A wrong index would bind the wrong view or throw ClassCastException at the
        // cast.
        super(null, view, (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[1],
                (EditText) bindings[2], (CircleNetworkImageView) bindings[7], (Switch) bindings[12],
                (TextView) bindings[11], (LinearLayout) bindings[5], (CircleNetworkImageView) bindings[6],
                (LinearLayout) bindings[4]);
        // Views mapped by id that this binding does not keep.
        Guideline guideline17 = (Guideline) bindings[17];
        TextView textView19 = (TextView) bindings[19];
        Guideline guideline15 = (Guideline) bindings[15];
        Guideline guideline16 = (Guideline) bindings[16];
        TextView textView18 = (TextView) bindings[18];
        TextView textView20 = (TextView) bindings[20];
        TextView textView23 = (TextView) bindings[23];
        ImageView imageView21 = (ImageView) bindings[21];
        TextView textView22 = (TextView) bindings[22];
        // Each bound view's tag is cleared here, before setRootTag gives the root view this
        // binding's tag.
        comment.setTag(null);
        follow.setTag(null);
        songText.setTag(null);
        chatContent.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (ImageView) bindings[14];
        mboundView14.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (ImageView) bindings[9];
        mboundView9.setTag(null);
        livingIcon.setTag(null);
        latest.setTag(null);
        liveBroadcast.setTag(null);
        clickableLayout.setTag(null);
        gameTitleImage.setTag(null);
        shareLayout.setTag(null);
        setRootTag(view);
        mCallback22 = new IndexedClickListener(this, 1);
        // Schedules the first full bind. It sets only bit 0x8000, which every mask tested in
        // executeBindings includes, so all views get written once.
        invalidateAll();
    }

    /**
     * Each onChange handler reacts only to fieldId 0, setting the bit of its local field, here 0x1
     * for field 0. Any other fieldId returns false and leaves the flags untouched.
     */
    private boolean onChangeViewModelCommentText(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGiftButtonText(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGameTitle(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelGiftState(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * BackgroundModel handlers follow the same rule. Field 12 belongs to whichever gift background
     * executeBindings chose last.
     */
    private boolean onChangeBgModelChatModel(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgModelSelectedButtonSource(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLiveModel(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLabelText(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgModelProgress(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgModelSelectedButtonSource5(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSwitchChecked(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCount(MutableLiveData value, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeGiftButtonBgModel(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBgModelPerson(BackgroundModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }


    /**
     * Each BackgroundModel setter first registers the model under the local field that
     * onFieldChange routes to its handler (6 here, bit 0x40). It then stores the model, sets that
     * bit, and announces the same id setVariable accepts (18 here).
     */
    @Override
    public final void setBgModel(BackgroundModel model) {
        updateRegistration(0x6, model);
        liveModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public final void setBgModelChatModel(BackgroundModel bgModelChatModel) {
        updateRegistration(0x4, bgModelChatModel);
        super.bgModelChatModel = bgModelChatModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void setBgModelPerson(BackgroundModel personModel) {
        updateRegistration(0xd, personModel);
        bgModelPerson = personModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final void setBgModelProgress(BackgroundModel bgModelProgress) {
        updateRegistration(0x8, bgModelProgress);
        super.bgModelProgress = bgModelProgress;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void setBgModelSelectedButtonSource(BackgroundModel model) {
        updateRegistration(0x5, model);
        selectedButtonSource = model;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public final void setBgModelSelectedButtonSource5(BackgroundModel source5) {
        updateRegistration(0x9, source5);
        selectedButtonSource5 = source5;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(GiftViewModel2 viewModel) {
        // Unlike the model setters, this one registers nothing itself. Bit 0x4000 makes
        // executeBindings re-read the new view model's LiveData and register them as fields 0 to
        // 3, 7, 10 and 11.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {

        // Routes a change of a registered observable to the handler for its local field id. Ids 0
        // to 3, 7, 10 and 11 carry MutableLiveData, and 4 to 6, 8, 9, 12 and 13 carry
        // BackgroundModel. Only a set dirty bit returns true, and an unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCommentText((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelGiftButtonText((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelGameTitle((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelGiftState((MutableLiveData) object, fieldId);
            case 4:
                return onChangeBgModelChatModel((BackgroundModel) object, fieldId);
            case 5:
                return onChangeBgModelSelectedButtonSource((BackgroundModel) object, fieldId);
            case 6:
                return onChangeLiveModel((BackgroundModel) object, fieldId);
            case 7:
                return onChangeViewModelLabelText((MutableLiveData) object, fieldId);
            case 8:
                return onChangeBgModelProgress((BackgroundModel) object, fieldId);
            case 9:
                return onChangeBgModelSelectedButtonSource5((BackgroundModel) object, fieldId);
            case 10:
                return onChangeViewModelSwitchChecked((MutableLiveData) object, fieldId);
            case 11:
                return onChangeViewModelCount((MutableLiveData) object, fieldId);

            case 12:
                return onChangeGiftButtonBgModel((BackgroundModel) object, fieldId);
            case 13:
                return onChangeBgModelPerson((BackgroundModel) object, fieldId);
            default:
                return false;
        }
    }


    @Override
    public final void executeBindings() {
        long l;
        // Takes and clears the bits in one locked step. A change arriving while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once per pass. A setter called meanwhile only takes effect through
        // its dirty bit in a later pass.
        GiftViewModel2 viewModel = this.viewModel;
        BackgroundModel bgModelChatModel = this.bgModelChatModel;
        BackgroundModel selectedButtonSource = this.selectedButtonSource;
        BackgroundModel liveModel = this.liveModel;
        BackgroundModel bgModelProgress = this.bgModelProgress;
        BackgroundModel selectedButtonSource5 = this.selectedButtonSource5;
        BackgroundModel bgModelPerson = this.bgModelPerson;
        boolean customCount;
        int marginTop;
        int imageVisibility;
        int gameTitleVisibility;
        String labelText;
        String commentText;
        MirroringFinishClickListener editTextListenerModel;
        ClickHandlerModel clickHandlerModel;
        EventChooserClickListener eventHandlerModel;
        TextChangedListener textChangedListener;
        ClickableHandlerModel clickableHandlerModel;
        ViewModelHolder6 viewModelHolder6;
        String followText;
        Integer count;
        GiftClickHandlerModel giftClickHandlerModel;
        String imageUrl;
        int giftButtonColor;
        boolean checked;
        boolean giftReady;
        String giftButtonText;
        // 0xdf8f is 0x8000, 0x4000, every view-model LiveData bit, and the gift-background bits
        // 0x100, 0x200 and 0x1000. When none is set, every derived value is zeroed, and only the
        // BackgroundModel views further down can still be written.
        if ((l & 0xdf8fL) != 0L) {
            // Each sub-mask is the value's own bit plus 0x4000 and 0x8000, for example 0xc001 for
            // the comment text, so a new view model or full invalidation re-reads it too. A null
            // view model yields null text and passes null to updateLiveDataRegistration for field
            // 0.
            if ((l & 0xc001L) != 0L) {
                MutableLiveData commentTextValue;
                if (viewModel != null) {
                    commentTextValue = viewModel.liveEventMessage;
                } else {
                    commentTextValue = null;
                }
                updateLiveDataRegistration(0, commentTextValue);
                if (commentTextValue != null) {
                    commentText = (String) commentTextValue.getValue();
                } else {
                    commentText = null;
                }
            } else {
                commentText = null;
            }
            if ((l & 0xc002L) != 0L) {
                MutableLiveData giftButtonTextValue;
                if (viewModel != null) {
                    giftButtonTextValue = viewModel.headerText;
                } else {
                    giftButtonTextValue = null;
                }
                updateLiveDataRegistration(1, giftButtonTextValue);
                if (giftButtonTextValue != null) {
                    giftButtonText = (String) giftButtonTextValue.getValue();
                } else {
                    giftButtonText = null;
                }
            } else {
                giftButtonText = null;
            }
            // Listeners are retargeted only when the view model changed or everything is invalid.
            // With a null view model they all stay null, so null is later handed to each click
            // listener and to setOnTextChangedListener.
            if ((l & 0xc000L) != 0L && viewModel != null) {
                textChangedListener = viewModel.clickHandler;
                viewModelHolder6 = this.mViewModelCache;
                if (viewModelHolder6 == null) {
                    viewModelHolder6 = new ViewModelHolder6();
                    this.mViewModelCache = viewModelHolder6;
                }
                viewModelHolder6.value = viewModel;
                clickHandlerModel = this.mCallback20;
                if (clickHandlerModel == null) {
                    clickHandlerModel = new ClickHandlerModel();
                    this.mCallback20 = clickHandlerModel;
                }
                clickHandlerModel.value = viewModel;
                eventHandlerModel = this.mCallback21;
                if (eventHandlerModel == null) {
                    eventHandlerModel = new EventChooserClickListener();
                    this.mCallback21 = eventHandlerModel;
                }
                eventHandlerModel.viewModel = viewModel;
                clickableHandlerModel = this.mCallback19;
                if (clickableHandlerModel == null) {
                    clickableHandlerModel = new ClickableHandlerModel();
                    this.mCallback19 = clickableHandlerModel;
                }
                clickableHandlerModel.value = viewModel;
                editTextListenerModel = this.mCallback23;
                if (editTextListenerModel == null) {
                    editTextListenerModel = new MirroringFinishClickListener();
                    this.mCallback23 = editTextListenerModel;
                }
                editTextListenerModel.presenter = viewModel;
            } else {
                clickableHandlerModel = null;
                editTextListenerModel = null;
                textChangedListener = null;
                viewModelHolder6 = null;
                clickHandlerModel = null;
                eventHandlerModel = null;
            }
            long gameTitleDirty = l & 0xc004L;
            if (gameTitleDirty != 0L) {
                MutableLiveData gameTitleValue;
                if (viewModel != null) {
                    gameTitleValue = viewModel.gameTitle;
                } else {
                    gameTitleValue = null;
                }
                updateLiveDataRegistration(2, gameTitleValue);
                GameTitle gameTitle;
                if (gameTitleValue != null) {
                    gameTitle = (GameTitle) gameTitleValue.getValue();
                } else {
                    gameTitle = null;
                }
                boolean giftEnabled;
                boolean empty;
                // A null GameTitle counts as not empty, with gifts disabled and no image URL. The
                // title views then stay visible with the disabled-state text and margin.
                if (gameTitle != null) {
                    imageUrl = gameTitle.getImageUrl();
                    giftEnabled = gameTitle.getGiftEnabled();
                    empty = gameTitle.isEmpty();
                } else {
                    empty = false;
                    imageUrl = null;
                    giftEnabled = false;
                }
                if (gameTitleDirty != 0L) {
                    l |= giftEnabled ? 0xa000000L : 0x5000000L;
                }
                if ((l & 0xc004L) != 0L) {
                    l |= empty ? 0x220000L : 0x110000L;
                }
                View followView = this.follow;
                Resources resources;
                int resId;
                // The follow text is one of two string resources chosen by giftEnabled. The top
                // margin given to setMarginTopDp is 17 when gifts are enabled and 13 otherwise.
                if (giftEnabled) {
                    resources = followView.getResources();
                    resId = 2131952625;
                } else {
                    resources = followView.getResources();
                    resId = 2131952624;
                }
                followText = resources.getString(resId);
                marginTop = giftEnabled ? 17 : 13;
                // 8 and 0 are View.GONE and View.VISIBLE. An empty title hides follow, mboundView9
                // and gameTitleImage and shows livingIcon, and a non-empty title does the reverse.
                imageVisibility = 8;
                if (empty) {
                    gameTitleVisibility = 8;
                } else {
                    gameTitleVisibility = 0;
                }
                if (empty) {
                    imageVisibility = 0;
                }
            } else {
                followText = null;
                marginTop = 0;
                imageVisibility = 0;
                imageUrl = null;
                gameTitleVisibility = 0;
            }
            // 0xd308 adds the progress, source5 and field-12 bits to the gift-state mask.
            // giftReady also decides the gift button background below, so it must be recomputed
            // whenever that choice is redone.
            if ((l & 0xd308L) != 0L) {
                MutableLiveData giftStateValue;
                if (viewModel != null) {
                    giftStateValue = viewModel.downloadState;
                } else {
                    giftStateValue = null;
                }
                updateLiveDataRegistration(3, giftStateValue);
                // giftReady is true for every state except GIFT_LOADING, including a null LiveData
                // or a null value.
                if ((giftStateValue != null ? (LoadStatus) giftStateValue.getValue() : null) != LoadStatus.GIFT_LOADING) {
                    giftReady = true;
                } else {
                    giftReady = false;
                }
                if ((l & 0xc008L) != 0L) {
                    l |= giftReady ? 0x800000L : 0x400000L;
                }
                if ((l & 0xd308L) != 0L) {
                    l |= giftReady ? 0x20000000L : 0x10000000L;
                }
                if ((l & 0xc008L) != 0L) {
                    // The text color is one of two color resources, resolved against mboundView13
                    // and chosen by giftReady.
                    giftButtonColor = DataBindingBase.getColorFromResource(
                            giftReady ? 2131100524 : 2131099914, mboundView13);
                } else {
                    giftButtonColor = 0;
                }
            } else {
                giftReady = false;
                giftButtonColor = 0;
            }
            if ((l & 0xc080L) != 0L) {
                androidx.lifecycle.LiveData labelTextValue;
                if (viewModel != null) {
                    labelTextValue = viewModel.gameTitleLabel;
                } else {
                    labelTextValue = null;
                }
                updateLiveDataRegistration(7, labelTextValue);
                if (labelTextValue != null) {
                    labelText = (String) labelTextValue.getValue();
                } else {
                    labelText = null;
                }
            } else {
                labelText = null;
            }
            if ((l & 0xc400L) != 0L) {
                MutableLiveData switchCheckedValue;
                if (viewModel != null) {
                    switchCheckedValue = viewModel.notificationsEnabled;
                } else {
                    switchCheckedValue = null;
                }
                updateLiveDataRegistration(10, switchCheckedValue);
                checked = DataBindingBase.safeUnbox(
                        switchCheckedValue != null ? (Boolean) switchCheckedValue.getValue() : null);
            } else {
                checked = false;
            }
            // The gift click handler uses mask 0xc008, so a gift-state change with the same view
            // model also passes it again. A null view model leaves it null.
            if ((l & 0xc008L) != 0L && viewModel != null) {
                giftClickHandlerModel = this.mGiftClickHandler;
                if (giftClickHandlerModel == null) {
                    giftClickHandlerModel = new GiftClickHandlerModel();
                    this.mGiftClickHandler = giftClickHandlerModel;
                }
                giftClickHandlerModel.value = viewModel;
            } else {
                giftClickHandlerModel = null;
            }
            long countDirty = l & 0xc800L;
            if (countDirty != 0L) {
                MutableLiveData countValue;
                if (viewModel != null) {
                    countValue = viewModel.downloadProgress;
                } else {
                    countValue = null;
                }
                updateLiveDataRegistration(11, countValue);
                if (countValue != null) {
                    count = (Integer) countValue.getValue();
                } else {
                    count = null;
                }
                // customCount is false only when the unboxed progress equals 25, and its flag bit
                // picks the song text below. For example, count 10 sets 0x80000 and is formatted
                // into a string resource, while count 25 sets 0x40000 and a fixed string resource
                // is used.
                customCount = DataBindingBase.safeUnbox(count) != 25;
                if (countDirty != 0L) {
                    if (customCount) {
                        l |= 0x80000L;
                    } else {
                        l |= 0x40000L;
                    }
                }
            } else {
                customCount = false;
                count = null;
            }
        } else {
            gameTitleVisibility = 0;
            imageVisibility = 0;
            imageUrl = null;
            clickableHandlerModel = null;
            clickHandlerModel = null;
            viewModelHolder6 = null;
            giftButtonText = null;
            commentText = null;
            editTextListenerModel = null;
            followText = null;
            eventHandlerModel = null;
            textChangedListener = null;
            count = null;
            customCount = false;
            marginTop = 0;
            checked = false;
            labelText = null;
            giftReady = false;
            giftClickHandlerModel = null;
            giftButtonColor = 0;
        }
        // These BackgroundModel views depend only on their own bit and 0x8000, never on the view
        // model bit 0x4000.
        long chatModelDirty = l & 0x8010L;
        long selectedSourceDirty = l & 0x8020L;
        long liveModelDirty = l & 0x8040L;
        long personDirty = l & 0xa000L;
        String countText;
        // 0x80000 comes from the count block above, set when the count was dirty and differed from
        // 25.
        if ((l & 0x80000L) != 0L) {
            countText = String.format(songText.getResources().getString(2131952592), count);
        } else {
            countText = null;
        }
        // When the count is not dirty, countText is reset to null, and setText on songText is
        // skipped as well.
        boolean countTextDirty = (l & 0xc800L) != 0L;
        if (countTextDirty) {
            if (!customCount) {
                countText = songText.getResources().getString(2131952593);
            }
        } else {
            countText = null;
        }
        boolean giftBgDirty = (l & 0xd308L) != 0L;
        BackgroundModel giftButtonBgModel;
        // While the state is GIFT_LOADING the gift button takes bgModelProgress, otherwise
        // selectedButtonSource5. Registering the choice as field 12 means a change to it sets
        // 0x1000 and reruns this choice.
        if (giftBgDirty) {
            giftButtonBgModel = selectedButtonSource5;
            if (!giftReady) {
                giftButtonBgModel = bgModelProgress;
            }
            updateRegistration(12, giftButtonBgModel);
        } else {
            giftButtonBgModel = null;
        }
        // From here on, only views whose mask bits are set are written. Values computed in skipped
        // branches are never applied.
        if ((l & 0xc000L) != 0L) {
            comment.setOnClickListener(eventHandlerModel);
            BindingAdaptersKt.setOnTextChangedListener(chatContent, textChangedListener);
            mboundView14.setOnClickListener(editTextListenerModel);
            mboundView9.setOnClickListener(viewModelHolder6);
            latest.setOnClickListener(clickHandlerModel);
            clickableLayout.setOnClickListener(clickableHandlerModel);
        }
        if ((l & 0xc001L) != 0L) {
            TextBindings.setText(comment, commentText);
        }
        if (liveModelDirty != 0L) {
            BindingAdaptersKt.setBgModel(comment, liveModel);
        }
        if ((l & 0xc004L) != 0L) {
            TextBindings.setText(follow, followText);
            follow.setVisibility(gameTitleVisibility);
            mboundView9.setVisibility(gameTitleVisibility);
            livingIcon.setVisibility(imageVisibility);
            BindingAdaptersKt.setMarginTopDp(liveBroadcast, marginTop);
            gameTitleImage.setVisibility(gameTitleVisibility);
            gameTitleImage.setImageUrl(imageUrl);
        }
        if (countTextDirty) {
            TextBindings.setText(songText, countText);
        }
        if (selectedSourceDirty != 0L) {
            BindingAdaptersKt.setBgModel(songText, selectedButtonSource);
        }
        if (chatModelDirty != 0L) {
            BindingAdaptersKt.setBgModel(mboundView0, bgModelChatModel);
        }
        if ((l & 0xc002L) != 0L) {
            TextBindings.setText(mboundView13, giftButtonText);
        }
        // The gift button is clickable only when giftReady. Taps are ignored during GIFT_LOADING
        // even though the handler stays installed.
        if ((l & 0xc008L) != 0L) {
            mboundView13.setTextColor(giftButtonColor);
            View giftButton = mboundView13;
            giftButton.setOnClickListener(giftClickHandlerModel);
            giftButton.setClickable(giftReady);
        }
        if (giftBgDirty) {
            BindingAdaptersKt.setBgModel(mboundView13, giftButtonBgModel);
        }
        if ((l & 0xc080L) != 0L) {
            TextBindings.setText(mboundView8, labelText);
        }
        if ((l & 0xc400L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(latest, checked);
        }
        if (personDirty != 0L) {
            BindingAdaptersKt.setBgModel(clickableLayout, bgModelPerson);
        }
        // Only a full invalidation installs this listener. Partial binds leave the existing one in
        // place.
        if ((l & 0x8000L) != 0L) {
            shareLayout.setOnClickListener(mCallback22);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, from a setter, onFieldChange or invalidateAll, means a bind is
            // still pending.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x8000 instead of OR-ing. Nothing is lost, because every
            // mask tested in executeBindings contains 0x8000.
            mDirtyFlags = 32768;
        }
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false, and a value of the wrong type throws ClassCastException at the cast.
        if (217 == variableId) {
            this.setViewModel((GiftViewModel2) variable);
            handled = true;
        } else if (16 == variableId) {
            this.setBgModelChatModel((BackgroundModel) variable);
            handled = true;
        } else if (29 == variableId) {
            this.setBgModelSelectedButtonSource((BackgroundModel) variable);
            handled = true;
        } else if (18 == variableId) {
            this.setBgModel((BackgroundModel) variable);
            handled = true;
        } else if (22 == variableId) {
            this.setBgModelProgress((BackgroundModel) variable);
            handled = true;
        } else if (28 == variableId) {
            this.setBgModelSelectedButtonSource5((BackgroundModel) variable);
            handled = true;
        } else if (21 == variableId) {
            this.setBgModelPerson((BackgroundModel) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void onItemClick(int n) {
        // Each step checks for null and silently does nothing on a missing view model,
        // stateHolder, fragment-binding view model or user id.
        GiftViewModel2 viewModel = this.viewModel;
        if (viewModel != null) {
            ShareState shareHandler = viewModel.stateHolder;
            if (shareHandler != null) {
                // stateHolder is cast to ContextHolder2 to reach the dialog fragment, so any other
                // ShareState type throws ClassCastException. The user id and chat text come from
                // the fragment's binding, not from this one.
                MirroringBroadcastPrepareDialog fragment = ((ContextHolder2) shareHandler).fragment;
                BindingBase2 binding = fragment.binding;
                GiftViewModel2 bindingViewModel = binding.viewModel;
                if (bindingViewModel != null) {
                    Long userId = (Long) bindingViewModel.userId.getValue();
                    if (userId != null) {
                        long userIdValue = userId.longValue();
                        BindingBase2 currentBinding = fragment.binding;
                        String text = currentBinding.chatContent.getText().toString();
                        // Locale.US keeps the id in ASCII digits inside the link. Arrays.copyOf
                        // only copies the one-element argument array.
                        String format = String.format(Locale.US, "https://stream.example/u/%d/live",
                                Arrays.copyOf(new Object[]{Long.valueOf(userIdValue)}, 1));
                        String string = fragment.getResources().getString(2131952855);
                        String title;
                        // With chat text, the message is that text between the two escaped bracket
                        // characters, then " -", the resource string, a space and the link. With
                        // empty text it is the resource string, a space and the link.
                        if (text.length() > 0) {
                            title = StringBuilders.of("\u300e", text, "\u300f -", string, " ").append(format).toString();
                        } else {
                            title = StringConcat.concat(string, " ", format);
                        }
                        Logger.log("share message, ".concat(title));
                        Context context = fragment.getActivity();
                        // A null activity skips building and launching the share.
                        if (context != null) {
                            // Builds a plain-text share intent and opens the chooser.
                            Intent intent = new Intent().setAction("android.intent.action.SEND");
                            // The calling package is stored under both the androidx and the
                            // support-library keys, so a reader of either key finds it.
                            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", context.getPackageName());
                            intent.addFlags(524288);
                            Activity activity;
                            // Walks down the ContextWrapper chain to the first Activity. The
                            // non-wrapper test runs first, so a chain ending in a plain Context
                            // gives null, and no calling-activity extras are added.
                            while (true) {
                                if (!(context instanceof ContextWrapper)) {
                                    activity = null;
                                    break;
                                }
                                if (context instanceof Activity) {
                                    activity = (Activity) context;
                                    break;
                                }
                                context = ((ContextWrapper) context).getBaseContext();
                            }
                            if (activity != null) {
                                ComponentName componentName = activity.getComponentName();
                                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
                                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
                            }
                            intent.putExtra("android.intent.extra.TEXT", (CharSequence) title);
                            intent.setType("text/plain");
                            intent.setAction("android.intent.action.SEND");
                            // Removes any stream extra and clip data and clears flag bit 1,
                            // Intent.FLAG_GRANT_READ_URI_PERMISSION, so the share carries only
                            // text and no URI grant.
                            intent.removeExtra("android.intent.extra.STREAM");
                            intent.setClipData(null);
                            intent.setFlags(intent.getFlags() & ~1);
                            // The chooser gets no title and is started through the fragment's
                            // shareLauncher.
                            Intent chooserIntent = Intent.createChooser(intent, null);
                            fragment.shareLauncher.launch(chooserIntent);
                        }
                    }
                }
            }
        }
    }


}
