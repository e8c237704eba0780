/*
 * Data binding for the live-broadcast screen. It casts the inflated views into typed fields,
 * watches six observable holders on a LiveBroadcastViewModel, and turns their values into
 * visibility, translation and size changes. Holder changes arrive through onFieldChangeSlot, which
 * sets one dirty bit per slot, and setViewModel and invalidateAll set further bits and request a
 * rebind. executeBindings then snapshots and clears the bits and recomputes only the outputs whose
 * inputs are dirty. Outside the constructor, the dirty word is read and written only under the
 * instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

import tv.quasalia.android.common.PassTouchEventsThroughComposeView;
import tv.quasalia.dialog.CommonWebDialogView;
import tv.quasalia.media.broadcast.LiveBroadcaster;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.GiftBoxContainer;
import tv.quasalia.widget.KaraokeLyricView;
import tv.quasalia.widget.LiveBroadcastBottomControllerView;
import tv.quasalia.widget.LiveTitleEditor;
import tv.quasalia.widget.gift.GiftLayerView;

public final class LiveBroadcastBinding extends LiveBroadcastBindingBase implements ActionHandler2 {
    /**
     * Assigns layout view ids to slots 10–25 of the 26-entry view array built in the public
     * constructor; slots 0–9 do not appear here.
     */
    public static final SparseIntArray VIEW_TO_INDEX;
    /**
     * Callers set bits 0 through 8. The higher bits used in executeBindings are only ever added to
     * its local copy, as markers of which branch was taken.
     */
    public long mDirtyFlags;
    /**
     * Click handler with id 1 that routes back to onItemClick; the first bind attaches it to the
     * cloud video view.
     */
    public final IndexedClickListener mCallback;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_TO_INDEX = sparseIntArray;
        sparseIntArray.put(com.tencent.xmagic.R.id.screen, 10);
        sparseIntArray.put(R.id.glPlayer, 11);
        sparseIntArray.put(R.id.glRenderReceiver, 12);
        sparseIntArray.put(R.id.activity_broadcast_bottom_container, 13);
        sparseIntArray.put(R.id.broadcast_info_layout, 14);
        sparseIntArray.put(R.id.activity_broadcast_top_gradient_background, 15);
        sparseIntArray.put(R.id.animation_view, 16);
        sparseIntArray.put(R.id.gift_box_container, 17);
        sparseIntArray.put(R.id.live_battle_container_view, 18);
        sparseIntArray.put(R.id.battle_view, 19);
        sparseIntArray.put(R.id.program_guide_progress, 20);
        sparseIntArray.put(R.id.karaoke_lyrics_container, 21);
        sparseIntArray.put(R.id.trainingGuideLayout, 22);
        sparseIntArray.put(R.id.announce_modal_view, 23);
        sparseIntArray.put(R.id.traffic_spinner, 24);
        sparseIntArray.put(R.id.gift_view, 25);
    }

    public LiveBroadcastBinding(View view) {
        // Builds the 26-entry view array, then delegates; each view handed to the super
        // constructor is a cast slot of that array.
        this(view, DataBindingBase2.bind(view, 26, null, VIEW_TO_INDEX));
    }

    private LiveBroadcastBinding(View view, Object[] objArr) {
        super(null, view, (ComposeView) objArr[16], (PassTouchEventsThroughComposeView) objArr[4], (SurfaceView) objArr[11], (ComposeView) objArr[24], (ComposeView) objArr[25], (GiftBoxContainer) objArr[2], (GiftLayerView) objArr[3], (KaraokeLyricView) objArr[8], (ComposeView) objArr[23], (ImageView) objArr[9], (FrameLayout) objArr[18], (TextView) objArr[20], (ProgressBar) objArr[19], (LiveTitleEditor) objArr[7], (CommonWebDialogView) objArr[22], (ProgressBar) objArr[21], (LiveBroadcastBottomControllerView) objArr[17], (FrameLayout) objArr[0], (ConstraintLayout) objArr[10], (TextureView) objArr[5], (TXCloudVideoView) objArr[1], (View) objArr[6]);
        // Starts with every bit set, so a pending-bindings check reports work before the first
        // pass; invalidateAll below then replaces this with the initial-bind bit alone.
        this.mDirtyFlags = -1L;
        this.overlayComposeView.setTag(null);
        this.giftBoxContainer.setTag(null);
        this.giftLayerView.setTag(null);
        this.karaokeLyricView.setTag(null);
        this.mirrorImageView.setTag(null);
        this.liveTitleEditor.setTag(null);
        this.rootLayout.setTag(null);
        this.textureView.setTag(null);
        this.cloudVideoView.setTag(null);
        this.spacerView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll so the callback already exists when the first bind attaches
        // it.
        this.mCallback = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Variable 217 is the view model. Variable 333 is stored in tick without setting a dirty
        // bit or requesting a rebind, so it only affects output when some other change causes a
        // pass. Any other id returns false.
        if (217 == variableId) {
            setViewModel((LiveBroadcastViewModel) variableValue);
            return true;
        } else if (333 != variableId) {
            return false;
        } else {
            tick = (Long) variableValue;
            return true;
        }
    }

    @Override
    public final void setViewModel(LiveBroadcastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 6 (64) marks the view model as changed. Every binding mask includes it, so the
            // next pass re-reads and re-registers all holders from the new model.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(217);
        requestRebind();
    }

    @Override
    public final void onItemClick(int i) {
        // Reads the field once into a local; with no model set, a click does nothing.
        LiveBroadcastViewModel liveBroadcastViewModel = this.viewModel;
        if (liveBroadcastViewModel != null) {
            liveBroadcastViewModel.requestCollabLive();
        }
    }

    // Dirty bits 0-5 track the observed state holders, bit 6 the view model and bit 8 the initial bind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so changes reported during the pass set fresh bits
        // that stay pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LiveBroadcastViewModel model = this.viewModel;
        // 8 is View.GONE, the visibility the lyric view gets while lyricHidden stays true.
        int gone = 8;
        boolean lyricHidden = true;
        int lyricVisibility = 0;
        float spacerHeight = 0.0f;
        BoolStateHolder shownHolder;
        Boolean shownValue;
        boolean shown;
        boolean notShown;
        int giftBoxTranslation;
        boolean giftLayerHidden;
        int giftLayerVisibility;
        int mirrorVisibility;
        int textureTranslationZ;
        // 0x17f covers bits 0–6 and 8; if none of these is set, every derived value below keeps
        // its default.
        if ((0x17fL & dirtyFlags) != 0L) {
            // Radio mode depends only on the model (bit 6) or the initial bind (bit 8). Radio mode
            // gets a 140dp spacer and any other mode gets 100dp.
            long modeFlags = dirtyFlags & 0x140L;
            if (modeFlags != 0L) {
                int radio;
                if ((model != null ? model.mode : null) == LiveBroadcaster.MODE.RADIO) {
                    radio = 1;
                } else {
                    radio = 0;
                }
                if (modeFlags != 0L) {
                    dirtyFlags |= radio != 0 ? 4194304L : 2097152L;
                }
                spacerHeight = radio != 0 ? 140.0f : 100.0f;
            }
            // 0x155 is bits 0, 2, 4, 6 and 8: overlay, controllers-shown, gift-layer-hidden, model
            // and initial bind, which are the inputs of the overlay's visibility. Registering slot
            // 2 keeps controllersShown observed so its changes set bit 2.
            long shownFlags = dirtyFlags & 0x155L;
            if (shownFlags != 0L) {
                if (model != null) {
                    shownHolder = model.controllersShown;
                } else {
                    shownHolder = null;
                }
                BindingObservers.register(this, 2, shownHolder);
                if (shownHolder != null) {
                    shownValue = (Boolean) shownHolder.flow.getValue();
                } else {
                    shownValue = null;
                }
                shown = DataBindingBase2.toBoolean(shownValue);
                notShown = !shown;
                if (shownFlags != 0L) {
                    dirtyFlags |= !shown ? 1048576L : 524288L;
                }
            } else {
                shownHolder = null;
                shownValue = null;
                shown = false;
                notShown = false;
            }
            // 0x148 adds bit 3 (giftBoxShifted): a shifted gift box is translated 50dp on X,
            // otherwise 0.
            long shiftFlags = dirtyFlags & 0x148L;
            if (shiftFlags != 0L) {
                MutableLiveData shiftHolder;
                if (model != null) {
                    shiftHolder = model.giftBoxShifted;
                } else {
                    shiftHolder = null;
                }
                BindingObservers.register(this, 3, shiftHolder);
                boolean shifted = DataBindingBase2.toBoolean(shiftHolder != null ? (Boolean) shiftHolder.getValue() : null);
                if (shiftFlags != 0L) {
                    dirtyFlags |= shifted ? 16384L : 8192L;
                }
                if (shifted) {
                    giftBoxTranslation = 50;
                } else {
                    giftBoxTranslation = 0;
                }
            } else {
                giftBoxTranslation = 0;
            }
            // 0x157 covers every input of the lyric view's visibility. The lyric rule depends on
            // the gift layer too, so giftLayerHidden is read for both the lyric and the gift-layer
            // outputs.
            if ((dirtyFlags & 0x157L) != 0L) {
                MutableLiveData hiddenHolder;
                if (model != null) {
                    hiddenHolder = model.giftLayerHidden;
                } else {
                    hiddenHolder = null;
                }
                BindingObservers.register(this, 4, hiddenHolder);
                giftLayerHidden = DataBindingBase2.toBoolean(hiddenHolder != null ? (Boolean) hiddenHolder.getValue() : null);
                if ((dirtyFlags & 0x150L) != 0L) {
                    dirtyFlags |= giftLayerHidden ? 16842752L : 8421376L;
                }
                // Bit 25 (0x2000000) is set only while the gift layer is visible, the one case in
                // which overlayHidden can change an output, so only then is it read below; bit 26
                // marks the hidden case.
                if ((dirtyFlags & 0x157L) != 0L) {
                    if (giftLayerHidden) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x150L) != 0L) {
                    // A hidden layer makes the view GONE and gives the texture translationZ 0; a
                    // visible layer makes it VISIBLE with translationZ 2.
                    giftLayerVisibility = giftLayerHidden ? 8 : 0;
                    textureTranslationZ = giftLayerHidden ? 0 : 2;
                } else {
                    giftLayerVisibility = 0;
                    textureTranslationZ = 0;
                }
            } else {
                giftLayerHidden = false;
                giftLayerVisibility = 0;
                textureTranslationZ = 0;
            }
            // 0x160 adds bit 5 (mirrorState): the mirror image shows only while mirrored and is
            // GONE otherwise.
            long mirrorFlags = dirtyFlags & 0x160L;
            if (mirrorFlags != 0L) {
                BoolStateHolder mirrorHolder;
                if (model != null) {
                    mirrorHolder = model.mirrorState;
                } else {
                    mirrorHolder = null;
                }
                BindingObservers.register(this, 5, mirrorHolder);
                boolean mirrored = DataBindingBase2.toBoolean(mirrorHolder != null ? (Boolean) mirrorHolder.flow.getValue() : null);
                if (mirrorFlags != 0L) {
                    dirtyFlags |= mirrored ? 268435456L : 134217728L;
                }
                if (!mirrored) {
                    mirrorVisibility = 8;
                } else {
                    mirrorVisibility = 0;
                }
            } else {
                mirrorVisibility = 0;
            }
        } else {
            shownHolder = null;
            shownValue = null;
            giftBoxTranslation = 0;
            mirrorVisibility = 0;
            giftLayerHidden = false;
            giftLayerVisibility = 0;
            textureTranslationZ = 0;
            shown = false;
            notShown = false;
        }
        MutableLiveData overlayHolder;
        Boolean overlayValue;
        boolean overlayHidden;
        // While the gift layer is hidden, overlayHidden stays false here, because the hidden layer
        // alone already decides both outputs that use it.
        if ((dirtyFlags & 0x2000000L) != 0L) {
            if (model != null) {
                overlayHolder = model.overlayHidden;
            } else {
                overlayHolder = null;
            }
            BindingObservers.register(this, 0, overlayHolder);
            if (overlayHolder != null) {
                overlayValue = (Boolean) overlayHolder.getValue();
            } else {
                overlayValue = null;
            }
            overlayHidden = DataBindingBase2.toBoolean(overlayValue);
        } else {
            overlayHolder = null;
            overlayValue = null;
            overlayHidden = false;
        }
        long shownCheckFlags = dirtyFlags & 0x155L;
        boolean notShownOrLayerHidden;
        // notShownOrLayerHidden = !shown || giftLayerHidden. When it is false, bit 9 (0x200)
        // requests the overlay value below, since only then can that value change the overlay's
        // visibility.
        if (shownCheckFlags != 0L) {
            if (notShown) {
                notShownOrLayerHidden = true;
            } else {
                notShownOrLayerHidden = giftLayerHidden;
            }
            if (shownCheckFlags != 0L) {
                if (notShownOrLayerHidden) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            notShownOrLayerHidden = false;
        }
        long layerCheckFlags = dirtyFlags & 0x157L;
        boolean layerOrOverlayHidden;
        if (layerCheckFlags != 0L) {
            // layerOrOverlayHidden = giftLayerHidden || overlayHidden. When it is false, bit 31
            // (0x80000000) requests the controllers-shown value below.
            if (giftLayerHidden) {
                layerOrOverlayHidden = true;
            } else {
                layerOrOverlayHidden = overlayHidden;
            }
            if (layerCheckFlags != 0L) {
                if (layerOrOverlayHidden) {
                    dirtyFlags |= 0x100000000L;
                } else {
                    dirtyFlags |= 0x80000000L;
                }
            }
        } else {
            layerOrOverlayHidden = false;
        }
        // Reads overlayHidden again when bit 9 is set; if the holder is missing, the value from
        // the earlier read is the fallback.
        if ((dirtyFlags & 0x200L) != 0L) {
            if (model != null) {
                overlayHolder = model.overlayHidden;
            }
            BindingObservers.register(this, 0, overlayHolder);
            overlayHidden = DataBindingBase2.toBoolean(overlayHolder != null ? (Boolean) overlayHolder.getValue() : overlayValue);
        }
        // Needed when only the lyric input (bit 1) changed. In that case the controllers-shown
        // block above was skipped and left shown false, so the value is read here before the lyric
        // rule uses it.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            if (model != null) {
                shownHolder = model.controllersShown;
            }
            BindingObservers.register(this, 2, shownHolder);
            shown = DataBindingBase2.toBoolean(shownHolder != null ? (Boolean) shownHolder.flow.getValue() : shownValue);
        }
        long overlayFlags = dirtyFlags & 0x155L;
        int overlayVisibility;
        // The overlay is INVISIBLE (4) when controllers are not shown, the gift layer is hidden or
        // the overlay flag is set. For example, shown=true, a visible layer and overlay false give
        // 0 (VISIBLE).
        if (overlayFlags != 0L) {
            if (notShownOrLayerHidden) {
                overlayHidden = true;
            }
            if (overlayFlags != 0L) {
                dirtyFlags |= overlayHidden ? 1073741824L : 536870912L;
            }
            overlayVisibility = overlayHidden ? 4 : 0;
        } else {
            overlayVisibility = 0;
        }
        long lyricCheckFlags = dirtyFlags & 0x157L;
        // From here on, shown means layerOrOverlayHidden || controllersShown, and lyricsEnabled
        // (slot 1, via bit 11) is read only when that is false.
        if (lyricCheckFlags != 0L) {
            if (layerOrOverlayHidden) {
                shown = true;
            }
            if (lyricCheckFlags != 0L) {
                if (shown) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
        } else {
            shown = false;
        }
        boolean lyricsDisabled;
        if ((dirtyFlags & 0x800L) != 0L) {
            MutableLiveData lyricsHolder;
            if (model != null) {
                lyricsHolder = model.lyricsEnabled;
            } else {
                lyricsHolder = null;
            }
            BindingObservers.register(this, 1, lyricsHolder);
            lyricsDisabled = !DataBindingBase2.toBoolean(lyricsHolder != null ? (Boolean) lyricsHolder.getValue() : null);
        } else {
            lyricsDisabled = false;
        }
        long lyricFlags = dirtyFlags & 0x157L;
        // lyricHidden starts true. The lyric view is therefore GONE unless controllers are hidden,
        // the gift layer and overlay are both visible, and lyrics are enabled; with all four met,
        // visibility is 0.
        if (lyricFlags != 0L) {
            if (!shown) {
                lyricHidden = lyricsDisabled;
            }
            if (lyricFlags != 0L) {
                dirtyFlags |= lyricHidden ? 262144L : 131072L;
            }
            lyricVisibility = !lyricHidden ? 0 : gone;
        }
        if ((dirtyFlags & 0x155L) != 0L) {
            this.overlayComposeView.setVisibility(overlayVisibility);
        }
        if ((dirtyFlags & 0x148L) != 0L) {
            BindingAdaptersKt.setTranslationXDp(this.giftBoxContainer, giftBoxTranslation);
        }
        if ((dirtyFlags & 0x150L) != 0L) {
            this.giftLayerView.setVisibility(giftLayerVisibility);
            // setTranslationZ exists from API 21, hence the SDK check.
            if (DataBindingBase2.sdkInt >= 21) {
                this.textureView.setTranslationZ(textureTranslationZ);
            }
        }
        if ((dirtyFlags & 0x157L) != 0L) {
            this.karaokeLyricView.setVisibility(lyricVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0L) {
            this.mirrorImageView.setVisibility(mirrorVisibility);
        }
        // Runs only on passes carrying the initial-bind bit, after construction or invalidateAll,
        // so the title editor's bottom fitting and the click listener are not reapplied on
        // ordinary changes.
        if ((0x100L & dirtyFlags) != 0L) {
            BindingAdaptersKt.fitsSystemBottomUi(this.liveTitleEditor, null, Boolean.TRUE);
            this.cloudVideoView.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            BindingAdaptersKt.setHeightDp(this.spacerView, spacerHeight);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial-bind bit left by invalidateAll.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 is in every mask, so it alone forces a full pass.
            this.mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChangeSlot(int i, int i2, Object obj) {
        // Slot i is the index used when the holder was registered (0 overlayHidden, 1
        // lyricsEnabled, 2 controllersShown, 3 giftBoxShifted, 4 giftLayerHidden, 5 mirrorState),
        // and a change sets dirty bit 1 << i. Only field id 0 is accepted; any other id or an
        // unknown slot returns false and marks nothing.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i != 5) {
                                return false;
                            }
                            BoolStateHolder source = (BoolStateHolder) obj;
                            if (i2 == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 32;
                                }
                                return true;
                            }
                            return false;
                        } else {
                            LiveData source = (LiveData) obj;
                            if (i2 == 0) {
                                synchronized (this) {
                                    this.mDirtyFlags |= 16;
                                }
                                return true;
                            } else {
                                return false;
                            }
                        }
                    } else {
                        LiveData source = (LiveData) obj;
                        if (i2 == 0) {
                            synchronized (this) {
                                this.mDirtyFlags |= 8;
                            }
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    BoolStateHolder source = (BoolStateHolder) obj;
                    if (i2 == 0) {
                        synchronized (this) {
                            this.mDirtyFlags |= 4;
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            } else {
                LiveData source = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        } else {
            LiveData source = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            } else {
                return false;
            }
        }
    }
}
