/*
 * A data binding for the mirroring volume controller that maps the inflated layout into a root
 * layout, a title, a seek bar and one image view, and keeps them in step with a VolumeViewModel.
 * Each observed LiveData has its own dirty bit: volume 1, progress 2, muted 4 and max volume 8.
 * Setting the view model adds 0x10, and invalidateAll sets 0x20. onFieldChange sets the bit of
 * whichever value changed. executeBindings takes and clears the flags under the lock, then reads
 * and applies only the values whose masks meet them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import tv.quasalia.android.MirroringVolumeControllerFragment;
import tv.quasalia.util.BindingAdaptersKt;
import androidx.lifecycle.LiveData;

public final class MirroringVolumeBinding
extends MirroringVolumeControllerBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public final VolumeSeekBarCallback callback = new VolumeSeekBarCallback(this);
    public long dirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final SeekBar volumeSeekBar;

    static {
        // The view with this id is stored in slot 3 of the mapped array, which becomes the
        // ImageView handed to the superclass.
        VIEWS_WITH_IDS.put(2131363059, 3);
    }

    public MirroringVolumeBinding(View view) {
        // Four slots are collected from the view tree: slots 0 to 2 are the bound root, title and
        // seek bar, and slot 3 comes from VIEWS_WITH_IDS.
        this(view, DataBindingBase2.mapBindings(view, 4, null, VIEWS_WITH_IDS));
    }

    private MirroringVolumeBinding(View view, Object[] objectArray) {
        super(null, view, (ImageView)objectArray[3]);
        this.rootLayout = (LinearLayout)objectArray[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView)objectArray[1];
        this.titleText.setTag(null);
        this.volumeSeekBar = (SeekBar)objectArray[2];
        this.volumeSeekBar.setTag(null);
        this.setRootTag(view);
        // invalidateAll sets only bit 0x20, which every mask in executeBindings contains, so the
        // first pass binds every view and attaches the seek listener.
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int n2, Object object) {
        // Variable id 1 is the view model; any other id returns false to tell the caller that this
        // binding has no such variable.
        if (1 == n2) {
            this.setViewModel((MirroringVolumeControllerFragment.VolumeViewModel)object);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MirroringVolumeControllerFragment.VolumeViewModel volumeViewModel) {
        this.viewModel = volumeViewModel;
        synchronized (this) {
            // Bit 0x10 belongs to the title, progress, visibility and max masks but not to the
            // listener's 0x20, so a new model refreshes the values without re-attaching the
            // listener.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long l2;
        synchronized (this) {
            // Reading and clearing under the lock means a change that lands during binding sets
            // fresh bits for the next pass instead of being wiped.
            l2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        MirroringVolumeControllerFragment.VolumeViewModel volumeViewModel = this.viewModel;
        int max = 0;
        String string2;
        int progress;
        int visibility;
        // 0x3F is the union of bits 1 through 0x20; if none is set, nothing is read and every
        // setter below also skips.
        if ((l2 & 0x3FL) != 0L) {
            if ((l2 & 0x31L) != 0L) {
                LiveData volumeLevel;
                if (volumeViewModel != null) {
                    volumeLevel = volumeViewModel.getVolume();
                } else {
                    volumeLevel = null;
                }
                // Registration slot 0 observes the volume LiveData; its changes come back through
                // onFieldChange as field 0 and set bit 1.
                this.updateRegistration(0, volumeLevel);
                Integer level = volumeLevel != null ? (Integer)volumeLevel.getValue() : null;
                // The volume value, which may be null, is formatted into a string resource for the
                // title.
                string2 = this.titleText.getResources().getString(2131952862, level);
            } else {
                string2 = null;
            }
            if ((l2 & 0x32L) != 0L) {
                LiveData volumeState;
                if (volumeViewModel != null) {
                    volumeState = volumeViewModel.getProgress();
                } else {
                    volumeState = null;
                }
                this.updateRegistration(1, volumeState);
                progress = DataBindingBase2.safeUnboxInt(volumeState != null ? (Integer)volumeState.getValue() : null);
            } else {
                progress = 0;
            }
            long visibilityFlags = l2 & 0x34L;
            if (visibilityFlags != 0L) {
                LiveData muted;
                if (volumeViewModel != null) {
                    muted = volumeViewModel.isMuted();
                } else {
                    muted = null;
                }
                this.updateRegistration(2, muted);
                boolean shown = DataBindingBase2.safeUnboxBoolean(muted != null ? (Boolean)muted.getValue() : null);
                if (visibilityFlags != 0L) {
                    l2 |= shown ? 0x80L : 0x40L;
                }
                // A true isMuted value shows the root (0, View.VISIBLE); false hides it with 8
                // (View.GONE).
                if (!shown) {
                    visibility = 8;
                } else {
                    visibility = 0;
                }
            } else {
                visibility = 0;
            }
            if ((l2 & 0x38L) != 0L) {
                LiveData maxVolume;
                if (volumeViewModel != null) {
                    maxVolume = volumeViewModel.getMaxVolume();
                } else {
                    maxVolume = null;
                }
                this.updateRegistration(3, maxVolume);
                max = DataBindingBase2.safeUnboxInt(maxVolume != null ? (Integer)maxVolume.getValue() : null);
            }
        } else {
            visibility = 0;
            progress = 0;
            string2 = null;
        }
        // Each view setter runs only when its mask meets the flags. For example, a progress change
        // sets bit 2, which meets 0x32 but not 0x31, 0x34 or 0x38, so only the seek progress is
        // updated.
        if ((l2 & 0x34L) != 0L) {
            BindingAdaptersKt.setAnimatedVisibility(this.rootLayout, visibility);
        }
        if ((l2 & 0x31L) != 0L) {
            TextBindings.setText(this.titleText, string2);
        }
        if ((l2 & 0x38L) != 0L) {
            // Max is applied before progress, since a SeekBar limits its progress to the current
            // max.
            this.volumeSeekBar.setMax(max);
        }
        if ((l2 & 0x32L) != 0L) {
            SeekBarBindings.setSeekProgress(this.volumeSeekBar, progress);
        }
        if ((l2 & 0x20L) != 0L) {
            // The listener is attached only when bit 0x20 is set, that is after invalidateAll, and
            // not on each value change.
            SeekBarBindings.setSeekListener(this.volumeSeekBar, this.callback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n2, int n3, Object object) {
        // Field ids match the registration slots: 0 (volume) sets bit 1, 1 (progress) sets bit 2,
        // 2 (muted) sets bit 4 and 3 (max volume) sets bit 8. Only change id 0 marks the binding
        // dirty; any other id returns false and schedules no rebind.
        if (n2 != 0) {
            if (n2 != 1) {
                if (n2 != 2) {
                    if (n2 != 3) return false;
                    object = (ObservableField)object;
                    if (n3 != 0) return false;
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                    return true;
                }
                object = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 4L;
                }
                return true;
            } else {
                object = (ObservableField)object;
                if (n3 != 0) return false;
                synchronized (this) {
                    this.dirtyFlags |= 2L;
                }
                return true;
            }
        } else {
            object = (BaseModel)object;
            if (n3 != 0) return false;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
    }
}
