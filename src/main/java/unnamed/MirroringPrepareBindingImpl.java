/*
 * Binds a multi-page prepare screen to a PrepareViewModel and two BackgroundModel values, and
 * turns clicks on its next button into page changes. The setters, A() and s() only record what
 * changed as bits in mDirtyFlags, and c() later takes and clears those bits and pushes just the
 * affected values into the views. Bits 0x1 to 0x100 follow the nine observed slots: imgResource,
 * imgGameResource, startBg, prepareSubtitle, desc, endBg, message, type and script. Bit 0x200
 * follows the view model and 0x400 forces a full rebind. onItemClick moves vm.type to the next
 * ContentType and animates the two panels. On the last page it instead saves the hide-again
 * choice, may open the broadcast prepare dialog, and dismisses the hosting dialog.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.ugckit.R;

import java.util.ArrayList;

import tv.quasalia.android.MirroringBroadcastActivity;
import tv.quasalia.util.ActivityUtilsKt;
import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.util.DialogUtils;
import tv.quasalia.widget.DotsIndicatorView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MirroringPrepareBindingImpl extends MirroringPrepareBindingBase  implements ActionHandler2 {

    /**
     * Maps the layout ids of views that have no bound expression to their places in the 13-entry
     * bindings array: bg, barrier and prepare_frame take places 10, 11 and 12.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(R.id.prepare_frame, 12);
    }
    /**
     * Created once in the constructor and attached to nextButton only when c() sees bit 0x400, so
     * later partial rebinds leave the listener as it is.
     */
    public final IndexedClickListener mCallback1;

    public MirroringPrepareBindingImpl(View root) {
        // The array size of 13 matches the places 0 to 12 that the private constructor casts by
        // index.
        this(root, t9d.r(root, 13, null, sViewsWithIds));
    }

    private MirroringPrepareBindingImpl(View root, Object[] bindings) {
        // Each cast picks a view by its place: 10 (bg) becomes the LinearLayout argument and 12
        // (prepare_frame) the FrameLayout, while 11 (barrier) is not passed on.
        super(null, root
            , (CheckBox) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (DotsIndicatorView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[12]
            );
        this.hideAgainCheckBox.setTag(null);
        this.pageFourText.setTag(null);
        this.prepareRoot.setTag(null);
        this.secondPanel.setTag(null);
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.dotsIndicator.setTag(null);
        this.nextButton.setTag(null);
        this.scriptText.setTag(null);
        this.descText.setTag(null);
        z(root);
        // Must be assigned before p() below, because the rebind that p() requests attaches this
        // listener when bit 0x400 is set.
        mCallback1 = new IndexedClickListener(this, 1);
        p();
    }

    /**
     * Replaces the pending bits with the full-rebind bit 0x400 rather than ORing it in. Every mask
     * tested in c() contains 0x400, so the next pass refreshes every view.
     */
    @Override
    public final void p() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        u();
    }

    /**
     * True while any change bit is still waiting for c(). The check runs under the same lock the
     * setters and s() use to write the bits.
     */
    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its setter: 217 goes to the view model, 16 to the start background
     * and 121 to the end background. Any other id is left unhandled and returns false.
     */
    @Override
    public final boolean A(int variableId, Object variable)  {
        boolean variableSet = true;
        if (217 == variableId) {
            setVm((PrepareViewModel) variable);
        }
        else if (16 == variableId) {
            setStartBg((BackgroundModel) variable);
        }
        else if (121 == variableId) {
            setEndBg((BackgroundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Uses slot 2, which s() maps to bit 0x4. In c(), that bit drives only prepareRoot's
     * background, so a new start background touches no other view.
     */
    @Override
    public final void setStartBg(BackgroundModel StartBg) {
        C(2, StartBg);
        this.mStartBg = StartBg;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        b(16);
        u();
    }

    /**
     * Same pattern as setStartBg, with slot 5 and bit 0x20, which c() uses only for nextButton's
     * background.
     */
    @Override
    public final void setEndBg(BackgroundModel EndBg) {
        C(5, EndBg);
        this.mEndBg = EndBg;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        b(121);
        u();
    }

    /**
     * Bit 0x200 is part of every vm-dependent mask from 0x601 to 0x700, so a new view model makes
     * c() re-read all its LiveData fields and pageCount.
     */
    @Override
    public final void setVm(PrepareViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        b(217);
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 8 are imgResource, imgGameResource, startBg, prepareSubtitle, desc, endBg,
        // message, type and script. With field id 0 a slot sets bit 1 << slot and returns true;
        // any other field id or slot marks nothing and returns false. For example, slot 3 sets
        // 0x8, which makes c() recompute nextButton's top margin.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            case 7 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
            case 8 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                break;
            default :
                break;
        }
        return false;
    }

    @Override
    public final void c() {
        // Copies and clears the pending bits inside the lock, so a change that arrives during the
        // pass sets a fresh bit for the following pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrepareViewModel vm = mVm;
        BackgroundModel startBg = mStartBg;
        BackgroundModel endBg = mEndBg;
        // Each value below is computed and applied under the same mask, so a default never reaches
        // a view unless its block ran.
        int vmImgResourceGetValue = 0;
        int vmImgGameResourceGetValue = 0;
        Integer vmPrepareSubtitleGetValue = null;
        String vmDescGetValue = null;
        String vmMessageGetValue = null;
        int vmGridVisibility = 0;
        int vmDescriptionGridVisibility = 0;
        int vmScriptGridVisibility = 0;
        int vmPageCount = 0;
        String vmScriptGetValue = null;

        // 0x7db is the union of the vm-dependent masks. It leaves out 0x4 and 0x20 because the two
        // backgrounds are read from this object's fields, not from vm.
        if ((dirtyFlags & 0x7dbL) != 0) {

                // Each block runs when vm changed, a full rebind is pending, or its own bit is
                // set. For example, 0x601 combines 0x600 with slot 0's bit for imgResource.
                if ((dirtyFlags & 0x601L) != 0) {
                        LiveData vmImgResource = null;
                        if (vm != null) {
                            // read vm.imgResource
                            vmImgResource = vm.imgResource;
                        }
                        B(0, vmImgResource);

                        // read unboxInt(vm.imgResource.getValue())
                        vmImgResourceGetValue = t9d.v(vmImgResource != null ? (Integer) vmImgResource.getValue() : null);
                }
                if ((dirtyFlags & 0x602L) != 0) {
                        LiveData vmImgGameResource = null;
                        if (vm != null) {
                            // read vm.imgGameResource
                            vmImgGameResource = vm.imgGameResource;
                        }
                        B(1, vmImgGameResource);

                        // read unboxInt(vm.imgGameResource.getValue())
                        vmImgGameResourceGetValue = t9d.v(vmImgGameResource != null ? (Integer) vmImgGameResource.getValue() : null);
                }
                if ((dirtyFlags & 0x608L) != 0) {
                        LiveData vmPrepareSubtitle = null;
                        if (vm != null) {
                            // read vm.prepareSubtitle
                            vmPrepareSubtitle = vm.prepareSubtitle;
                        }
                        B(3, vmPrepareSubtitle);

                        // A missing subtitle stays null and is handed on unchanged to
                        // setMarginTopDp.
                        if (vmPrepareSubtitle != null) {
                            // read vm.prepareSubtitle.getValue()
                            vmPrepareSubtitleGetValue = (Integer) vmPrepareSubtitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                        LiveData vmDesc = null;
                        if (vm != null) {
                            // read vm.desc
                            vmDesc = vm.desc;
                        }
                        B(4, vmDesc);

                        if (vmDesc != null) {
                            // read vm.desc.getValue()
                            vmDescGetValue = (String) vmDesc.getValue();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                        LiveData vmMessage = null;
                        if (vm != null) {
                            // read vm.message
                            vmMessage = vm.message;
                        }
                        B(6, vmMessage);

                        if (vmMessage != null) {
                            // read vm.message.getValue()
                            vmMessageGetValue = (String) vmMessage.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                        LiveData vmType = null;
                        if (vm != null) {
                            // read vm.type
                            vmType = vm.type;
                        }
                        B(7, vmType);

                        ContentType vmTypeValue = null;
                        if (vmType != null) {
                            // read vm.type.value
                            vmTypeValue = (ContentType) vmType.getValue();
                        }

                        // A null type or type value leaves this at 0, so every check fails and the
                        // checkbox, page-four text and second panel are all GONE. Value 4 shows
                        // secondPanel and pageFourText, value 5 shows secondPanel and the
                        // checkbox, and 2 or 3 show only secondPanel.
                        int vmTypeValueValue = 0;
                        if (vmTypeValue != null) {
                            // read vm.type.value.value
                            vmTypeValueValue = vmTypeValue.value;
                        }
                        // type.value.value > 1
                        boolean vmTypeValueValueGreaterThan1 = (vmTypeValueValue) > (1);
                        // type.value.value == 4
                        boolean vmTypeValueValueEquals4 = (vmTypeValueValue) == (4);
                        // type.value.value == 5
                        boolean vmTypeValueValueEquals5 = (vmTypeValueValue) == (5);
                    if((dirtyFlags & 0x680L) != 0) {
                        if(vmTypeValueValueGreaterThan1) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(vmTypeValueValueEquals4) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x680L) != 0) {
                        if(vmTypeValueValueEquals5) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                        // type.value.value > 1 ? View.VISIBLE : View.GONE
                        vmGridVisibility = ((vmTypeValueValueGreaterThan1) ? (View.VISIBLE) : (View.GONE));
                        // type.value.value == 4 ? View.VISIBLE : View.GONE
                        vmDescriptionGridVisibility = ((vmTypeValueValueEquals4) ? (View.VISIBLE) : (View.GONE));
                        // type.value.value == 5 ? View.VISIBLE : View.GONE
                        vmScriptGridVisibility = ((vmTypeValueValueEquals5) ? (View.VISIBLE) : (View.GONE));
                }
                // pageCount is a plain field, not LiveData, so no slot in s() covers it. It is
                // refreshed only when vm changes or a full rebind runs.
                if ((dirtyFlags & 0x600L) != 0 && vm != null) {
                        // read vm.pageCount
                        vmPageCount = vm.pageCount;
                }
                if ((dirtyFlags & 0x700L) != 0) {
                        LiveData vmScript = null;
                        if (vm != null) {
                            // read vm.script
                            vmScript = vm.script;
                        }
                        B(8, vmScript);

                        if (vmScript != null) {
                            // read vm.script.getValue()
                            vmScriptGetValue = (String) vmScript.getValue();
                        }
                }
        }
        // Applies the three visibilities worked out in the 0x680 block above.
        if ((dirtyFlags & 0x680L) != 0) {
            this.hideAgainCheckBox.setVisibility(vmScriptGridVisibility);
            this.pageFourText.setVisibility(vmDescriptionGridVisibility);
            this.secondPanel.setVisibility(vmGridVisibility);
        }
        // startBg comes from the field copied at the top of c(), so prepareRoot's background
        // updates on bit 0x4 or a full rebind, whether or not vm is set.
        if ((dirtyFlags & 0x404L) != 0) {
            BindingAdaptersKt.setBgModel(this.prepareRoot, startBg);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.firstImage.setImageResource(vmImgResourceGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.secondImage.setImageResource(vmImgGameResourceGetValue);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            BindingAdaptersKt.setPageCount(this.dotsIndicator, vmPageCount);
        }
        // Only a full rebind attaches the listener; partial passes skip this.
        if ((dirtyFlags & 0x400L) != 0) {
            this.nextButton.setOnClickListener(mCallback1);
        }
        // nextButton takes three independent inputs: message text (0x40), end background (0x20)
        // and top margin from prepareSubtitle (0x8).
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, vmMessageGetValue);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            BindingAdaptersKt.setBgModel(this.nextButton, endBg);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            BindingAdaptersKt.setMarginTopDp(this.nextButton, vmPrepareSubtitleGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.scriptText, vmScriptGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.descText, vmDescGetValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackArg_0) {
        // localize variables for thread safety
        PrepareViewModel vm = mVm;
        // The click index argument is not used, and the next page is chosen from vm.type alone.
        // Nothing happens when vm or its type LiveData is null. vm.type must hold a value, since
        // current.value is read directly.
        if (vm != null) {
            MutableLiveData vmType = vm.type;
            if (vmType != null) {
                ContentType current = (ContentType) vmType.getValue();
                // look up the page that follows the current one
                ContentType next = null;
                // Looks for the constant whose value is exactly one above the current one; for
                // current value 3 it picks the one with value 4. If no constant has that value,
                // next stays null and the last-page branch runs.
                for (ContentType candidate : ContentType.values()) {
                    if (candidate.value == current.value + 1) {
                        next = candidate;
                        break;
                    }
                }
                if (next == null) {
                    // On the last page the callback's third element is the hosting
                    // BottomSheetDialog. Without a callback the click does nothing and the screen
                    // stays on its last page.
                    CapturingCallback callback = vm.callback;
                    if (callback != null) {
                        BottomSheetDialog dialog = (BottomSheetDialog) callback.third;
                        MirroringPrepareBindingBase binding = dialog.getBinding();
                        if (binding != null) {
                            CompoundButton checkBox = binding.hideAgainCheckBox;
                            // A checked hide-again box stores the tutorial-shown preference as
                            // true; an unchecked box leaves the stored value unchanged.
                            if (checkBox != null && checkBox.isChecked()) {
                                AppPreferences.getInstance(dialog.getContext()).isShowedMirroringTutorial.set(AppPreferences.delegatedProperties[52], true);
                            }
                        }
                        // The follow-up dialog is opened only while the dialog is alive and its
                        // activity is present and active.
                        if (ActivityUtilsKt.isAlive(dialog)) {
                            FragmentActivity activity = dialog.getActivity();
                            if (activity != null && ActivityUtilsKt.isActive(activity)) {
                                // The candidates are the parent fragment first and then the
                                // activity; only those implementing
                                // MirroringTutorialDialogListener are kept.
                                Object[] hosts = new Object[2];
                                FragmentActivity currentActivity = dialog.getActivity();
                                hosts[0] = dialog.getParentFragment();
                                hosts[1] = currentActivity;
                                Iterable<?> candidates = java.util.Arrays.asList(hosts);
                                ArrayList<Object> listeners = new ArrayList<>();
                                for (Object candidate : candidates) {
                                    if (candidate instanceof MirroringTutorialDialogListener) {
                                        listeners.add(candidate);
                                    }
                                }
                                Object listener = vt1.O0(listeners);
                                if (listener != null) {
                                    // The chosen listener is cast to MirroringBroadcastActivity,
                                    // which then hosts the new MirroringBroadcastPrepareDialog
                                    // under that tag.
                                    MirroringBroadcastActivity broadcastActivity = (MirroringBroadcastActivity) (MirroringTutorialDialogListener) listener;
                                    DialogUtils.Companion.show(broadcastActivity, new MirroringBroadcastPrepareDialog(), "MirroringBroadcastPrepareDialog");
                                }
                            }
                        }
                        // Dismissal happens whether or not the follow-up dialog could be shown.
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                // postValue hands the new type over later, so the code below works from next.value
                // directly instead of reading vm.type back.
                vmType.postValue(next);
                CapturingCallback callback = vm.callback;
                if (callback != null) {
                    // The casts expect callback.first and callback.second to hold the two alpha
                    // animations and callback.third the dialog whose binding owns the panels.
                    AlphaAnimation secondAnimation = (AlphaAnimation) callback.second;
                    AlphaAnimation firstAnimation = (AlphaAnimation) callback.first;
                    int page = next.value;
                    MirroringPrepareBindingBase binding = ((BottomSheetDialog) callback.third).getBinding();
                    if (binding != null) {
                        View secondPanel = binding.secondPanel;
                        View firstPanel = binding.firstPanel;
                        // Pages count from 1 while the dots indicator counts from 0, so page 2
                        // selects dot 1.
                        binding.dotsIndicator.setSelectPage(page - 1);
                        // Even pages play firstAnimation on firstPanel and secondAnimation on
                        // secondPanel; odd pages swap them, so page 3 runs firstAnimation on
                        // secondPanel.
                        if (page % 2 == 0) {
                            firstPanel.startAnimation(firstAnimation);
                            secondPanel.startAnimation(secondAnimation);
                        } else {
                            secondPanel.startAnimation(firstAnimation);
                            firstPanel.startAnimation(secondAnimation);
                        }
                        // From page 4 on, prepareRoot animates layout changes with CHANGING
                        // transitions, a 200 ms start delay and a 200 ms duration. This needs
                        // prepareRoot to already have a LayoutTransition.
                        if (page >= 4) {
                            ViewGroup root = binding.prepareRoot;
                            LayoutTransition layoutTransition = root.getLayoutTransition();
                            layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
                            layoutTransition.setStartDelay(LayoutTransition.CHANGING, 200L);
                            layoutTransition.setDuration(200L);
                        }
                        return;
                    }
                }
                return;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
