/*
 * Data binding that maps a RenewMoviePublishViewModel onto this layout's views, including an
 * included network-error layout. Changes arrive as bits in dirtyFlags: s() sets one bit per
 * observed value, setViewModel sets the view-model bit and p() sets the full-rebind bit. c() takes
 * and clears that mask, recomputes only the values whose bits are set, and writes just those to
 * the views. Clicks come back through onItemClick, which turns a source id into a view-model call
 * or event. The share switch writes its state straight into the view model.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import tv.quasalia.service.data.movie.SimpleEvent;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.viewmodel.fullscreenmovie.RenewMoviePublishViewModel;
import tv.quasalia.widget.RoundNetworkImageView;
import kotlin.Unit;
import kotlin.Pair;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

public final class RenewMoviePublishBinding
extends RenewMoviePublishBindingBase
implements ActionHandler2 {
    /**
     * The 39 here is the same slot count passed to t9d.r in the constructor; slot 25 is registered
     * below for the included layout.
     */
    public static final jv7 sIncludes = new jv7(39, 23);
    /**
     * Maps view ids to binding-array slots 26 to 38, which sit after the slots of the tagged
     * views.
     */
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    /**
     * Both listeners are attached to views only during a full rebind (bit 0x800 in c()).
     */
    public final TitleTextWatcher titleTextWatcher = new TitleTextWatcher(this);
    public final KindChangeHandler publishCheckedListener = new KindChangeHandler(this);
    /**
     * Starts at -1 so every bit is set, and is read and written only under synchronized(this).
     * Bits 0 to 9 each stand for one observed value (the localFieldId in s()). Bit 10 (1024) marks
     * a new view model and bit 11 (2048) a full rebind. c() also sets higher bits, but only on its
     * local copy.
     */
    public long dirtyFlags = -1L;
    public final ViewNetworkErrorBinding networkErrorLayout;
    public final TextView publishNoteText;
    public final TextView eventTitleText;
    public final ConstraintLayout eventLayout;
    public final ScrollView scrollView;
    public final ConstraintLayout publishedLayout;
    public final TextView completeButton;
    public final LinearLayout previewButtonLayout;
    /**
     * The number given to each listener matches a case in onItemClick: 1 preview, 2 edit, 3
     * submit, 4 confirm, 5 complete, 6 retry, as wired in c().
     */
    public final IndexedClickListener clickHandler3;
    public final IndexedClickListener clickHandler2;
    public final IndexedClickListener clickHandler4;
    public final IndexedClickListener clickHandler1;
    public final IndexedClickListener clickHandler5;
    public final IndexedClickListener clickHandler6;

    static {
        jv7 includes = sIncludes;
        String[] layouts = new String[]{"view_network_error"};
        int[] layoutIds = new int[]{2131559072};
        // Registers slot 25 of the binding array as the included view_network_error layout.
        includes.I(1, new int[]{25}, layoutIds, layouts);
        sViewIdMap.put(2131361874, 26);
        sViewIdMap.put(2131363553, 27);
        sViewIdMap.put(2131362289, 28);
        sViewIdMap.put(2131362290, 29);
        sViewIdMap.put(2131362294, 30);
        sViewIdMap.put(2131362295, 31);
        sViewIdMap.put(2131362605, 32);
        sViewIdMap.put(2131363126, 33);
        sViewIdMap.put(2131362607, 34);
        sViewIdMap.put(2131363445, 35);
        sViewIdMap.put(2131363619, 36);
        sViewIdMap.put(2131363690, 37);
        sViewIdMap.put(2131363692, 38);
    }

    public RenewMoviePublishBinding(View view) {
        // t9d.r collects the layout's views into a 39-slot array that the private constructor
        // reads by slot index.
        this(view, t9d.r(view, 39, sIncludes, sViewIdMap));
    }

    private RenewMoviePublishBinding(View view, Object[] bindings) {
        super(null, view, (ComposeView)bindings[26], (TextView)bindings[6], (TextView)bindings[24], (TextView)bindings[20], (View)bindings[11], (ConstraintLayout)bindings[10], (TextView)bindings[12], (LinearLayout)bindings[15], (View)bindings[3], (View)bindings[34], (RoundNetworkImageView)bindings[33], (EditText)bindings[5], (View)bindings[4], (ImageView)bindings[7], (TextView)bindings[8], (TextView)bindings[21], (View)bindings[36], (View)bindings[17], (ConstraintLayout)bindings[16], (SwitchMaterial)bindings[18]);
        // Each tagged view has its tag cleared once it has been taken from the array.
        this.lengthCountText.setTag(null);
        this.retryButton.setTag(null);
        this.submitButton.setTag(null);
        this.scopeBackground.setTag(null);
        this.publicOptionLayout.setTag(null);
        this.publishLabelText.setTag(null);
        this.editButtonLayout.setTag(null);
        this.thumbnailBackground.setTag(null);
        ((LinearLayout)bindings[0]).setTag(null);
        ((ConstraintLayout)bindings[1]).setTag(null);
        // Slot 25 holds the included layout's binding rather than a plain view, so it is cast to
        // ViewNetworkErrorBinding.
        this.networkErrorLayout = (ViewNetworkErrorBinding)bindings[25];
        if (this.networkErrorLayout != null) {
            this.networkErrorLayout.j = this;
        }
        this.publishNoteText = (TextView)bindings[13];
        this.publishNoteText.setTag(null);
        this.eventTitleText = (TextView)bindings[14];
        this.eventTitleText.setTag(null);
        this.eventLayout = (ConstraintLayout)bindings[19];
        this.eventLayout.setTag(null);
        this.scrollView = (ScrollView)bindings[2];
        this.scrollView.setTag(null);
        this.publishedLayout = (ConstraintLayout)bindings[22];
        this.publishedLayout.setTag(null);
        this.completeButton = (TextView)bindings[23];
        this.completeButton.setTag(null);
        this.previewButtonLayout = (LinearLayout)bindings[9];
        this.previewButtonLayout.setTag(null);
        this.titleEditText.setTag(null);
        this.titleInputBackground.setTag(null);
        this.scopeIcon.setTag(null);
        this.scopeLabel.setTag(null);
        this.confirmButton.setTag(null);
        this.switchBackground.setTag(null);
        this.shareLayout.setTag(null);
        this.shareSwitch.setTag(null);
        // p() comes last, so its full-rebind request covers every field and listener assigned
        // above.
        this.z(view);
        this.clickHandler3 = new IndexedClickListener(this, 3);
        this.clickHandler2 = new IndexedClickListener(this, 2);
        this.clickHandler4 = new IndexedClickListener(this, 4);
        this.clickHandler1 = new IndexedClickListener(this, 1);
        this.clickHandler5 = new IndexedClickListener(this, 5);
        this.clickHandler6 = new IndexedClickListener(this, 6);
        this.p();
    }

    @Override
    public final boolean A(int variableId, Object object) {
        // 217 is the only variable this binding accepts; returning false for any other id tells
        // the caller it was not handled.
        if (217 == variableId) {
            this.setViewModel((RenewMoviePublishViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(RenewMoviePublishViewModel renewMoviePublishViewModel) {
        this.viewModel = renewMoviePublishViewModel;
        synchronized (this) {
            // Bit 1024 (0x400) is part of every mask c() checks from 0xc00 upward, so a new view
            // model makes every value be read again.
            this.dirtyFlags |= 1024L;
        }
        this.b(217);
        this.u();
    }

    @Override
    public final void onItemClick(int sourceId) {
        Unit unit = Unit.INSTANCE;
        // When viewModel is null, no case does anything.
        switch (sourceId) {
            case 1: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    renewMoviePublishViewModel.openPreview.setValue(unit);
                }
                break;
            }
            case 2: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    renewMoviePublishViewModel.openEdit.setValue(unit);
                    return;
                }
                break;
            }
            case 3: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    // The value is expected to go negative once the text is too long; a null value
                    // counts as 300 and so never blocks the submit.
                    Integer remaining = (Integer)renewMoviePublishViewModel.descriptionLength.getValue();
                    if ((remaining != null ? remaining.intValue() : 300) < 0) {
                        // For example, -5 sets titleError to TITLE_LENGTH_OVER and returns before
                        // submitRequest fires.
                        renewMoviePublishViewModel.titleError.setValue(new Pair(UploadErrorType.TITLE_LENGTH_OVER, null));
                        return;
                    }
                    // isResubmit is cleared before the request is posted, so observers of
                    // submitRequest see it as false.
                    renewMoviePublishViewModel.isResubmit = false;
                    renewMoviePublishViewModel.submitRequest.setValue(unit);
                    return;
                }
                break;
            }
            case 4: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    // Confirm (4) and complete (5) both just run the description check.
                    renewMoviePublishViewModel.validateDescription();
                    return;
                }
                break;
            }
            case 5: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    renewMoviePublishViewModel.validateDescription();
                    return;
                }
                break;
            }
            case 6: {
                RenewMoviePublishViewModel renewMoviePublishViewModel = this.viewModel;
                if (renewMoviePublishViewModel != null) {
                    renewMoviePublishViewModel.retryRequest.setValue(unit);
                    return;
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void c() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RenewMoviePublishViewModel model = this.viewModel;
        boolean notPublishMode;
        MovieVisibility visibility;
        int publishedVisibility;
        BackgroundModel tagModel;
        String publishLabel;
        String lengthText;
        int unpublishedVisibility;
        boolean showError;
        int labelResId;
        boolean hasTitle;
        String description;
        int iconResId;
        int publicVisibility;
        boolean shareEnabled;
        BackgroundModel thumbnailModel;
        int lengthColor;
        boolean showContent;
        String title;
        BackgroundModel descriptionModel;
        // Only the values whose dirty bits are set are read again.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // Each block tests its own bit plus 0xc00, so it runs when its value changed, the view
            // model changed, or a full rebind was asked for.
            if ((dirtyFlags & 0xc01L) != 0L) {
                LiveData combinedFlag;
                if (model != null) {
                    combinedFlag = model.combinedFlag;
                } else {
                    combinedFlag = null;
                }
                // The id given to B here is the same localFieldId that s() later turns back into
                // bit 0 when this LiveData changes.
                this.B(0, combinedFlag);
                // showError and showContent are always opposite, so at most one of the error view
                // and the scroll view is shown.
                showError = t9d.x(combinedFlag != null ? (Boolean)combinedFlag.getValue() : null);
                showContent = !showError;
            } else {
                showError = false;
                showContent = false;
            }
            long titleFlags = dirtyFlags & 0xc02L;
            if (titleFlags != 0L) {
                LiveData eventSource;
                if (model != null) {
                    eventSource = model.eventSource;
                } else {
                    eventSource = null;
                }
                this.B(1, eventSource);
                SimpleEvent event;
                if (eventSource != null) {
                    event = (SimpleEvent)eventSource.getValue();
                } else {
                    event = null;
                }
                if (event != null) {
                    title = event.getTitle();
                } else {
                    title = null;
                }
                // A missing event or missing title leaves hasTitle false, which later swaps in a
                // fallback string.
                hasTitle = title != null;
                if (titleFlags != 0L) {
                    dirtyFlags |= hasTitle ? 33554432L : 16777216L;
                }
            } else {
                title = null;
                hasTitle = false;
            }
            long colorFlags = dirtyFlags & 0xc04L;
            if (colorFlags != 0L) {
                LiveData descriptionRemaining;
                if (model != null) {
                    descriptionRemaining = model.descriptionRemaining;
                } else {
                    descriptionRemaining = null;
                }
                this.B(2, descriptionRemaining);
                // The Boolean selects one of two colour resource ids for the length counter.
                boolean overLimit = t9d.x(descriptionRemaining != null ? (Boolean)descriptionRemaining.getValue() : null);
                if (colorFlags != 0L) {
                    dirtyFlags |= overLimit ? 134217728L : 67108864L;
                }
                if (overLimit) {
                    lengthColor = 2131100539;
                } else {
                    lengthColor = 2131100524;
                }
            } else {
                lengthColor = 0;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                if (model != null) {
                    thumbnailModel = model.thumbnailModel;
                } else {
                    thumbnailModel = null;
                }
                // C registers a non-LiveData observable under id 3; ids 6 and 7 below are handled
                // the same way.
                this.C(3, thumbnailModel);
            } else {
                thumbnailModel = null;
            }
            long publishableFlags = dirtyFlags & 0xc10L;
            if (publishableFlags != 0L) {
                LiveData publishable;
                if (model != null) {
                    publishable = model.publishable;
                } else {
                    publishable = null;
                }
                this.B(4, publishable);
                boolean isPublishable = t9d.x(publishable != null ? (Boolean)publishable.getValue() : null);
                if (publishableFlags != 0L) {
                    dirtyFlags |= isPublishable ? 2752512L : 1376256L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE. When publishable is true, the editing
                // widgets get 8 and the published layout gets 0; when it is false, the reverse.
                unpublishedVisibility = isPublishable ? 8 : 0;
                publishedVisibility = isPublishable ? 0 : 8;
                View labelView = this.publishLabelText;
                Resources resources;
                int stringId;
                if (isPublishable) {
                    resources = labelView.getResources();
                    stringId = 2131953151;
                } else {
                    resources = labelView.getResources();
                    stringId = 2131953150;
                }
                publishLabel = resources.getString(stringId);
            } else {
                unpublishedVisibility = 0;
                publishLabel = null;
                publishedVisibility = 0;
            }
            // shareEnabled is a plain field, not observed, so it is read again only on a
            // view-model change or a full rebind.
            if ((dirtyFlags & 0xc00L) != 0L && model != null) {
                shareEnabled = model.shareEnabled;
            } else {
                shareEnabled = false;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                LiveData descriptionLength;
                if (model != null) {
                    descriptionLength = model.descriptionLength;
                } else {
                    descriptionLength = null;
                }
                this.B(5, descriptionLength);
                // The Integer passes through t9d.v before String.valueOf turns it into the counter
                // text.
                lengthText = String.valueOf(t9d.v(descriptionLength != null ? (Integer)descriptionLength.getValue() : null));
            } else {
                lengthText = null;
            }
            if ((dirtyFlags & 0xc40L) != 0L) {
                if (model != null) {
                    tagModel = model.tagModel;
                } else {
                    tagModel = null;
                }
                this.C(6, tagModel);
            } else {
                tagModel = null;
            }
            if ((dirtyFlags & 0xc80L) != 0L) {
                if (model != null) {
                    descriptionModel = model.descriptionModel;
                } else {
                    descriptionModel = null;
                }
                this.C(7, descriptionModel);
            } else {
                descriptionModel = null;
            }
            // 0xd00 adds bit 8, the id under which the description LiveData is registered.
            if ((dirtyFlags & 0xd00L) != 0L) {
                LiveData descriptionValue;
                if (model != null) {
                    descriptionValue = model.description;
                } else {
                    descriptionValue = null;
                }
                this.B(8, descriptionValue);
                if (descriptionValue != null) {
                    description = (String)descriptionValue.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // mode is a plain field read together with the observed visibility, so a change to
            // mode alone is picked up only through 0xc00.
            long scopeFlags = dirtyFlags & 0xe00L;
            if (scopeFlags != 0L) {
                LiveData visibilityValue;
                RenewMoviePublishViewModel.Mode mode;
                if (model != null) {
                    mode = model.mode;
                    visibilityValue = model.visibility;
                } else {
                    visibilityValue = null;
                    mode = null;
                }
                this.B(9, visibilityValue);
                // A null model leaves mode null, which also counts as not Publish.
                notPublishMode = mode != RenewMoviePublishViewModel.Mode.Publish;
                if (scopeFlags != 0L) {
                    if (notPublishMode) {
                        // 0x2000 on the local copy is what lets the fanclub check below run.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if (visibilityValue != null) {
                    visibility = (MovieVisibility)visibilityValue.getValue();
                } else {
                    visibility = null;
                }
                // A null visibility gives resource ids of 0 for both the icon and the label.
                if (visibility != null) {
                    iconResId = visibility.iconResId;
                    labelResId = visibility.labelResId;
                } else {
                    iconResId = 0;
                    labelResId = 0;
                }
                boolean isPublic = visibility == MovieVisibility.PUBLIC;
                if ((dirtyFlags & 0xe00L) != 0L) {
                    dirtyFlags |= isPublic ? 32768L : 16384L;
                }
                // The public option layout is shown only for PUBLIC.
                publicVisibility = isPublic ? 0 : 8;
            } else {
                visibility = null;
                notPublishMode = false;
                iconResId = 0;
                publicVisibility = 0;
                labelResId = 0;
            }
        } else {
            // Nothing observed changed, so every local keeps a neutral default; each write below
            // is guarded by a mask and is skipped.
            publishedVisibility = 0;
            shareEnabled = false;
            visibility = null;
            publicVisibility = 0;
            labelResId = 0;
            tagModel = null;
            iconResId = 0;
            lengthColor = 0;
            showError = false;
            lengthText = null;
            showContent = false;
            thumbnailModel = null;
            unpublishedVisibility = 0;
            publishLabel = null;
            title = null;
            description = null;
            descriptionModel = null;
            notPublishMode = false;
            hasTitle = false;
        }
        // Runs only when the scope block ran with a non-Publish mode.
        long fanclubFlags = dirtyFlags & 0x2000L;
        int fanclubVisibility;
        if (fanclubFlags != 0L) {
            boolean isFanclub = visibility == MovieVisibility.FANCLUB;
            if (fanclubFlags != 0L) {
                dirtyFlags |= isFanclub ? 8388608L : 4194304L;
            }
            if (isFanclub) {
                fanclubVisibility = 8;
            } else {
                fanclubVisibility = 0;
            }
        } else {
            fanclubVisibility = 0;
        }
        boolean titleChanged = (dirtyFlags & 0xc02L) != 0L;
        if (titleChanged) {
            if (!hasTitle) {
                // With no event title, the title text falls back to a string resource looked up
                // through eventTitleText.
                title = this.eventTitleText.getResources().getString(2131953152);
            }
        } else {
            title = null;
        }
        boolean scopeChanged = (dirtyFlags & 0xe00L) != 0L;
        int retryVisibility;
        if (scopeChanged) {
            // Publish mode hides the retry button. Otherwise it is hidden for FANCLUB and shown
            // for any other visibility: for example, mode not Publish with PUBLIC gives 0.
            retryVisibility = notPublishMode ? fanclubVisibility : 8;
        } else {
            retryVisibility = 0;
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.lengthCountText, lengthText);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            BindingAdaptersKt.setTextColorById(this.lengthCountText, lengthColor);
        }
        // Listeners, the text watcher and the error message are set only on a full rebind, because
        // they do not depend on view-model data.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.retryButton.setOnClickListener(this.clickHandler6);
            this.submitButton.setOnClickListener(this.clickHandler3);
            this.editButtonLayout.setOnClickListener(this.clickHandler2);
            this.networkErrorLayout.setMessage(this.e.getResources().getString(2131952123));
            this.completeButton.setOnClickListener(this.clickHandler5);
            this.previewButtonLayout.setOnClickListener(this.clickHandler1);
            TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, this.titleTextWatcher);
            this.confirmButton.setOnClickListener(this.clickHandler4);
            CompoundButton button = this.shareSwitch;
            KindChangeHandler checkedListener = this.publishCheckedListener;
            if (checkedListener == null) {
                button.setOnCheckedChangeListener(null);
            } else {
                button.setOnCheckedChangeListener((checkedButton, isChecked) -> {
                    RenewMoviePublishViewModel current = this.viewModel;
                    if (current != null) {
                        // This writes the plain field without setting any dirty bit; the switch is
                        // set from it again only on a 0xc00 pass.
                        current.shareEnabled = isChecked;
                    }
                });
            }
        }
        if (scopeChanged) {
            this.retryButton.setVisibility(retryVisibility);
            this.publicOptionLayout.setVisibility(publicVisibility);
            BindingAdaptersKt.setImageResourceId(this.scopeIcon, iconResId);
            this.scopeLabel.setText(labelResId);
        }
        if ((dirtyFlags & 0xc40L) != 0L) {
            BindingAdaptersKt.setBgModel(this.submitButton, tagModel);
        }
        // The same thumbnailModel styles four backgrounds.
        if ((dirtyFlags & 0xc08L) != 0L) {
            BindingAdaptersKt.setBgModel(this.scopeBackground, thumbnailModel);
            BindingAdaptersKt.setBgModel(this.thumbnailBackground, thumbnailModel);
            BindingAdaptersKt.setBgModel(this.titleInputBackground, thumbnailModel);
            BindingAdaptersKt.setBgModel(this.switchBackground, thumbnailModel);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            TextViewBindingAdapter.setText(this.publishLabelText, publishLabel);
            this.editButtonLayout.setVisibility(unpublishedVisibility);
            this.publishNoteText.setVisibility(unpublishedVisibility);
            this.eventLayout.setVisibility(unpublishedVisibility);
            this.publishedLayout.setVisibility(publishedVisibility);
            this.previewButtonLayout.setVisibility(unpublishedVisibility);
            this.shareLayout.setVisibility(unpublishedVisibility);
        }
        if ((dirtyFlags & 0xc00L) != 0L) {
            // The view model itself is handed to the included layout as its retry listener.
            this.networkErrorLayout.setRetryListener(model);
            CompoundButtonBindingAdapter.setChecked(this.shareSwitch, shareEnabled);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            // Passes showError to the included layout's e view and showContent to the scroll view.
            BindingAdaptersKt.setIsExist(this.networkErrorLayout.e, showError);
            BindingAdaptersKt.setIsExist(this.scrollView, showContent);
        }
        if (titleChanged) {
            TextViewBindingAdapter.setText(this.eventTitleText, title);
        }
        if ((dirtyFlags & 0xc80L) != 0L) {
            BindingAdaptersKt.setBgModel(this.completeButton, descriptionModel);
            BindingAdaptersKt.setBgModel(this.confirmButton, descriptionModel);
        }
        if ((dirtyFlags & 0xd00L) != 0L) {
            TextViewBindingAdapter.setText(this.titleEditText, description);
        }
        // The included binding is driven on every pass, even when nothing here changed.
        this.networkErrorLayout.d();
    }

    @Override
    public final boolean l() {
        // Pending work exists when this binding has any dirty bit or the included binding reports
        // its own.
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.networkErrorLayout.l()) {
            return true;
        }
        return false;
    }

    @Override
    public final void p() {
        synchronized (this) {
            // Assigning rather than ORing drops any single pending bits, which is harmless because
            // bit 2048 is in every mask c() tests.
            this.dirtyFlags = 2048L;
        }
        // The included layout is asked for its own full rebind as well.
        this.networkErrorLayout.p();
        this.u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // Maps localFieldId n to dirty bit 1 << n; for example, id 4 (publishable) sets 16.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 9: {
                // Any fieldId other than 0 is not tracked, so nothing is marked and false is
                // returned.
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 512L;
                    return true;
                }
            }
            case 8: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 256L;
                    return true;
                }
            }
            case 7: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 128L;
                    return true;
                }
            }
            case 6: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 64L;
                    return true;
                }
            }
            case 5: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 32L;
                    return true;
                }
            }
            case 4: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 16L;
                    return true;
                }
            }
            case 3: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 8L;
                    return true;
                }
            }
            case 2: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 4L;
                    return true;
                }
            }
            case 1: {
                if (fieldId != 0) return false;
                object = this;
                synchronized (object) {
                    this.dirtyFlags |= 2L;
                    return true;
                }
            }
            // Case 0 falls through to the code after the switch, which sets bit 1.
            case 0: 
        }
        if (fieldId != 0) return false;
        object = this;
        synchronized (object) {
            this.dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }
}
