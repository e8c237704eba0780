/*
 * Binds the views of a beauty-effect panel to a BeautySettingsViewModel using a dirty bitmask. The
 * constructor caches the views and calls invalidateAll; setViewModel and onFieldChange then OR
 * bits into dirtyFlags. executeBindings takes a snapshot of those bits and clears them, re-reads
 * only the LiveData whose bits are set, and pushes the results into the views through
 * BindingAdaptersKt helpers and plain setters. Bits 0x1 to 0x400 stand for LiveData slots 0 to 10,
 * 0x800 for a new view model and 0x1000 for a full invalidation. Every guard mask includes 0x1800,
 * so either of the last two refreshes every view.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.tencent.qcloud.ugckit.R;

import tv.quasalia.util.BindingAdaptersKt;
import tv.quasalia.widget.EffectCategorySelectorRecycleView;
import tv.quasalia.widget.FaceFilterSeekBar;
import tv.quasalia.widget.FixedViewPager;
import androidx.lifecycle.LiveData;

public final class EffectPanelBinding extends ViewDataBinding {
    /**
     * Pairs five view ids with slot numbers 12 to 16, and the table is handed to mapBindings in
     * the constructor; the constructor reads slots 13, 15 and 16 from the resulting array.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.container, 12);
        VIEW_IDS.put(R.id.category_selector, 13);
        VIEW_IDS.put(R.id.tint_icon, 14);
        VIEW_IDS.put(R.id.start_guideline, 15);
        VIEW_IDS.put(R.id.end_guideline, 16);
    }
    public final FrameLayout containerLayout;
    public final ConstraintLayout panelLayout;
    public final View closeButton;
    public final TextView titleText;
    public final Group groupView;
    public final FrameLayout bottomLayout;
    public final ImageView effectImage;
    public final FaceFilterSeekBar faceFilterSeekBar;
    public final EffectCategorySelectorRecycleView categorySelector;
    public final ConstraintLayout animatedLayout;
    public final Guideline endGuideline;
    public final ImageView tintIcon;
    public final Guideline startGuideline;
    public final ConstraintLayout sliderLayout;
    public final FixedViewPager viewPager;
    /**
     * Source of every LiveData and listener read in executeBindings; it can be null, and then
     * every LiveData reads as null and the click, close and touch listeners are set to null.
     */
    public BeautySettingsViewModel viewModel;
    /**
     * Created on the first rebind that has a non-null view model, then reused, with its viewModel
     * field reassigned on each later rebind.
     */
    public ClickHandler clickHandler;
    public CloseHandler closeHandler;
    public TouchHandler touchHandler;
    /**
     * Pending-change bitmask, always read and written inside synchronized (this); zero means
     * nothing is waiting to be bound.
     */
    public long dirtyFlags;

    public EffectPanelBinding(View view) {
        // Declares 11 observable local fields, matching the slot ids 0 to 10 that
        // updateLiveDataRegistration uses and that onFieldChange handles.
        super(11, view, null);
        // Fills a 17-entry array whose indices are cast to typed view fields below; index 0
        // becomes animatedLayout.
        final Object[] bindings = ViewDataBinding.mapBindings(view, 17, null, VIEW_IDS);
        this.containerLayout = (FrameLayout)bindings[5];
        this.categorySelector = (EffectCategorySelectorRecycleView)bindings[13];
        this.faceFilterSeekBar = (FaceFilterSeekBar)bindings[10];
        this.effectImage = (ImageView)bindings[9];
        this.groupView = (Group)bindings[1];
        this.bottomLayout = (FrameLayout)bindings[4];
        this.panelLayout = (ConstraintLayout)bindings[6];
        this.tintIcon = (ImageView)bindings[7];
        this.startGuideline = (Guideline)bindings[15];
        this.endGuideline = (Guideline)bindings[16];
        this.sliderLayout = (ConstraintLayout)bindings[2];
        this.viewPager = (FixedViewPager)bindings[3];
        // Starts with all bits set, but invalidateAll below replaces this with 0x1000 alone.
        this.dirtyFlags = -1L;
        this.containerLayout.setTag((Object)null);
        this.faceFilterSeekBar.setTag((Object)null);
        this.effectImage.setTag((Object)null);
        this.groupView.setTag((Object)null);
        this.bottomLayout.setTag((Object)null);
        this.animatedLayout = (ConstraintLayout)bindings[0];
        this.animatedLayout.setTag((Object)null);
        this.closeButton = (View)bindings[11];
        this.closeButton.setTag((Object)null);
        this.titleText = (TextView)bindings[8];
        this.titleText.setTag((Object)null);
        this.panelLayout.setTag((Object)null);
        this.tintIcon.setTag((Object)null);
        this.sliderLayout.setTag((Object)null);
        this.viewPager.setTag((Object)null);
        // Root binding must be in place before invalidateAll requests the first rebind.
        this.bindRoot(view);
        // Forces a first full pass: bit 0x1000 is in every guard mask of executeBindings, so all
        // views get their initial values.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, whether from a LiveData slot, a new view model or invalidateAll, counts as
        // pending.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping the other bits; this loses nothing because every
            // guard mask includes 0x1000.
            this.dirtyFlags = 4096L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object value) {
        // Maps LiveData slot n to bit 1 << n (slot 3 gives 0x8, slot 10 gives 0x400) and returns
        // true only when a bit was set.
        boolean b = true;
        switch (n) {
            // Slots outside 0 to 10 are not handled and report no change.
            default: {
                b = false;
                return b;
            }
            case 10: {
                // Only a second argument of 0 marks the slot dirty; any other value returns false
                // and leaves dirtyFlags unchanged.
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x400L;                    return true;
                }
            }
            case 9: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x200L;                    return true;
                }
            }
            case 8: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x100L;                    return true;
                }
            }
            case 7: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x80L;                    return true;
                }
            }
            case 6: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x40L;                    return true;
                }
            }
            case 5: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;                    return true;
                }
            }
            case 4: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;                    return true;
                }
            }
            case 3: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;                    return true;
                }
            }
            case 2: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;                    return true;
                }
            }
            case 1: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;                    return true;
                }
            }
            case 0: {
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;                    return true;
                }
            }
        }
    }

    @Override
    public final boolean setVariableValue(final int n, final Object viewModel) {
        // Only variable id 217 is accepted; any other id returns false and the object passed in is
        // ignored.
        if (217 != n) {
            return false;
        }
        this.setViewModel((BeautySettingsViewModel)viewModel);
        return true;
    }

    /**
     * Sets the view model, marks bit 0x800, notifies listeners for id 217 and requests a rebind;
     * 0x800 is in every guard, so all views rebind.
     */
    public final void setViewModel(final BeautySettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x800L;
        }
        this.notifyPropertyChanged(217);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking the bits and zeroing them under one lock means a change that arrives during this
        // pass sets fresh bits for the next pass instead of being cleared with this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BeautySettingsViewModel viewModel = this.viewModel;
        // Keeps 0.0f unless makeUpStateLive holds a value, because the block below only overwrites
        // it in that case.
        float defaultProgress = 0.0f;
        float progress;
        Pair floatRange;
        int groupVisibility;
        int bottomVisibility;
        ClickHandler listenerClick;
        CloseHandler listenerClose;
        TouchHandler listenerTouch;
        EffectTouchListener touchListener;
        ProgressChangedListener progressChangedListener;
        int seekBarVisibility;
        int effectImageVisibility;
        int viewPagerHeight;
        int effectImageMarginBottom;
        int sliderHeight;
        int containerHeight;
        int titleColor;
        int tintColor;
        int animatedVisibility;
        int panelVisibility;
        Drawable drawable;
        // When none of bits 0 to 12 is set, the else branch only gives the locals placeholder
        // values, and every setter at the end is skipped.
        if ((0x1FFFL & dirtyFlags) != 0x0L) {
            // Runs for a slider-state change, a new view model or a full invalidation; a null view
            // model, LiveData or value makes progress 0.0f.
            if ((dirtyFlags & 0x1801L) != 0L) {
                LiveData sliderStateLive;
                if (viewModel != null) {
                    sliderStateLive = viewModel.sliderStateLive;
                }
                else {
                    sliderStateLive = null;
                }
                // Re-registering slot 0 on every pass lets a new view model's LiveData replace the
                // old one's; the id 0 matches onFieldChange case 0, which sets bit 0x1.
                this.updateLiveDataRegistration(0, sliderStateLive);
                Float value;
                if (sliderStateLive != null) {
                    value = (Float) sliderStateLive.getValue();
                }
                else {
                    value = null;
                }
                if (value != null) {
                    progress = value;
                }
                else {
                    progress = 0.0f;
                }
            }
            else {
                progress = 0.0f;
            }
            // A missing view model or LiveData leaves floatRange null, and setRange below is
            // passed that null.
            if ((dirtyFlags & 0x1802L) != 0L) {
                LiveData sliderRangeLive;
                if (viewModel != null) {
                    sliderRangeLive = viewModel.sliderRangeLive;
                }
                else {
                    sliderRangeLive = null;
                }
                this.updateLiveDataRegistration(1, sliderRangeLive);
                if (sliderRangeLive != null) {
                    floatRange = (Pair) sliderRangeLive.getValue();
                }
                else {
                    floatRange = null;
                }
            }
            else {
                floatRange = null;
            }
            // The tab type chooses between the upper group and the bottom layout:
            // SHOW_MAKE_UP_COLOR shows bottomLayout and hides the group with INVISIBLE; any other
            // value, null included, shows the group and sets bottomLayout to GONE.
            if ((dirtyFlags & 0x1804L) != 0L) {
                LiveData beautyLoadingLive;
                if (viewModel != null) {
                    beautyLoadingLive = viewModel.beautyLoadingLive;
                }
                else {
                    beautyLoadingLive = null;
                }
                this.updateLiveDataRegistration(2, beautyLoadingLive);
                FilterTabType filterTabType;
                if (beautyLoadingLive != null) {
                    filterTabType = (FilterTabType) beautyLoadingLive.getValue();
                }
                else {
                    filterTabType = null;
                }
                final boolean notMakeUpColor = filterTabType != FilterTabType.SHOW_MAKE_UP_COLOR;
                final boolean makeUpColor = filterTabType == FilterTabType.SHOW_MAKE_UP_COLOR;
                // These high bits, like the others ORed into the local copy below, are above bit
                // 12, while the guards at the end test only bits 0 to 12, so they never change
                // which setters run.
                dirtyFlags |= notMakeUpColor ? 1073741824L : 536870912L;
                if ((dirtyFlags & 0x1804L) != 0L) {
                    dirtyFlags |= makeUpColor ? 1048576L : 524288L;
                }
                groupVisibility = notMakeUpColor ? View.VISIBLE : View.INVISIBLE;
                bottomVisibility = makeUpColor ? View.VISIBLE : View.GONE;
            }
            else {
                groupVisibility = 0;
                bottomVisibility = 0;
            }
            if ((dirtyFlags & 0x1808L) != 0L) {
                LiveData makeUpStateLive;
                if (viewModel != null) {
                    makeUpStateLive = viewModel.makeUpStateLive;
                }
                else {
                    makeUpStateLive = null;
                }
                this.updateLiveDataRegistration(3, makeUpStateLive);
                Float value;
                if (makeUpStateLive != null) {
                    value = (Float) makeUpStateLive.getValue();
                }
                else {
                    value = null;
                }
                if (value != null) {
                    defaultProgress = value;
                }
            }
            // Listeners are wired only for a new view model or a full invalidation; with a null
            // view model they all stay null, and null is passed to the setters.
            if ((dirtyFlags & 0x1800L) != 0L && viewModel != null) {
                listenerClick = this.clickHandler;
                if (listenerClick == null) {
                    listenerClick = new ClickHandler();
                    this.clickHandler = listenerClick;
                }
                // The lazily created handler object is reused, so only its view model reference
                // changes between passes.
                listenerClick.viewModel = viewModel;
                listenerClose = this.closeHandler;
                if (listenerClose == null) {
                    listenerClose = new CloseHandler();
                    this.closeHandler = listenerClose;
                }
                listenerClose.viewModel = viewModel;
                listenerTouch = this.touchHandler;
                if (listenerTouch == null) {
                    listenerTouch = new TouchHandler();
                    this.touchHandler = listenerTouch;
                }
                listenerTouch.viewModel = viewModel;
                touchListener = viewModel.touchListener;
                progressChangedListener = viewModel.progressChangedListener;
            }
            else {
                listenerClick = null;
                listenerClose = null;
                listenerTouch = null;
                touchListener = null;
                progressChangedListener = null;
            }
            // The combined state controls only the seek bar: true makes it VISIBLE and false makes
            // it GONE, so it takes up no layout space.
            if ((dirtyFlags & 0x1810L) != 0L) {
                LiveData combinedStateLive;
                if (viewModel != null) {
                    combinedStateLive = viewModel.combinedStateLive;
                }
                else {
                    combinedStateLive = null;
                }
                this.updateLiveDataRegistration(4, combinedStateLive);
                // A null LiveData passes null to safeUnbox here; the same pattern is used for
                // every Boolean LiveData below.
                final boolean visible = ViewDataBinding.safeUnbox(combinedStateLive != null ? (Boolean) combinedStateLive.getValue() : null);
                dirtyFlags |= visible ? 68719476736L : 34359738368L;
                seekBarVisibility = visible ? View.VISIBLE : View.GONE;
            }
            else {
                seekBarVisibility = 0;
            }
            // The effect image uses INVISIBLE rather than GONE when hidden, so it keeps its space
            // in the layout.
            if ((dirtyFlags & 0x1820L) != 0L) {
                LiveData effectImageVisibleLive;
                if (viewModel != null) {
                    effectImageVisibleLive = viewModel.effectImageVisibleLive;
                }
                else {
                    effectImageVisibleLive = null;
                }
                this.updateLiveDataRegistration(5, effectImageVisibleLive);
                final boolean visible = ViewDataBinding.safeUnbox(effectImageVisibleLive != null ? (Boolean) effectImageVisibleLive.getValue() : null);
                dirtyFlags |= visible ? 262144L : 131072L;
                effectImageVisibility = visible ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                effectImageVisibility = 0;
            }
            // One flag sets four sizes at once. Expanded gives container 44, image bottom margin
            // 18, slider 38 and pager 84; collapsed gives 34, 10, 34 and 89, so the pager grows as
            // the rest shrinks.
            if ((dirtyFlags & 0x1840L) != 0L) {
                LiveData expandedLive;
                if (viewModel != null) {
                    expandedLive = viewModel.expandedLive;
                }
                else {
                    expandedLive = null;
                }
                this.updateLiveDataRegistration(6, expandedLive);
                final boolean expanded = ViewDataBinding.safeUnbox(expandedLive != null ? (Boolean) expandedLive.getValue() : null);
                dirtyFlags |= expanded ? 296621178880L : 148310589440L;
                viewPagerHeight = expanded ? 84 : 89;
                effectImageMarginBottom = expanded ? 18 : 10;
                sliderHeight = expanded ? 38 : 34;
                containerHeight = expanded ? 44 : 34;
            }
            else {
                viewPagerHeight = 0;
                effectImageMarginBottom = 0;
                containerHeight = 0;
                sliderHeight = 0;
            }
            // The two color resource ids are swapped between the title and the icon, so the title
            // and the tint always resolve from different resources for the same selection state.
            if ((dirtyFlags & 0x1880L) != 0L) {
                LiveData tabSelectedLive;
                if (viewModel != null) {
                    tabSelectedLive = viewModel.tabSelectedLive;
                }
                else {
                    tabSelectedLive = null;
                }
                this.updateLiveDataRegistration(7, tabSelectedLive);
                final boolean selected = ViewDataBinding.safeUnbox(tabSelectedLive != null ? (Boolean) tabSelectedLive.getValue() : null);
                dirtyFlags |= selected ? 4259840L : 2129920L;
                titleColor = ViewDataBinding.getColorFromResource(!selected ? 2131099914 : 2131100889, this.titleText);
                tintColor = ViewDataBinding.getColorFromResource(selected ? 2131100889 : 2131099914, this.tintIcon);
            }
            else {
                tintColor = 0;
                titleColor = 0;
            }
            // Panel visibility goes through setAnimatedVisibility instead of a plain
            // setVisibility; true maps to VISIBLE and false to GONE.
            if ((dirtyFlags & 0x1900L) != 0L) {
                LiveData panelVisibleLive;
                if (viewModel != null) {
                    panelVisibleLive = viewModel.panelVisibleLive;
                }
                else {
                    panelVisibleLive = null;
                }
                this.updateLiveDataRegistration(8, panelVisibleLive);
                final boolean visible = ViewDataBinding.safeUnbox(panelVisibleLive != null ? (Boolean) panelVisibleLive.getValue() : null);
                dirtyFlags |= visible ? 67108864L : 33554432L;
                animatedVisibility = visible ? View.VISIBLE : View.GONE;
            }
            else {
                animatedVisibility = 0;
            }
            // Visibility of the inner panelLayout, separate from the animated outer layout handled
            // just above.
            if ((dirtyFlags & 0x1a00L) != 0L) {
                LiveData panelLayoutVisibleLive;
                if (viewModel != null) {
                    panelLayoutVisibleLive = viewModel.panelLayoutVisibleLive;
                }
                else {
                    panelLayoutVisibleLive = null;
                }
                this.updateLiveDataRegistration(9, panelLayoutVisibleLive);
                final boolean visible = ViewDataBinding.safeUnbox(panelLayoutVisibleLive != null ? (Boolean) panelLayoutVisibleLive.getValue() : null);
                dirtyFlags |= visible ? 16384L : 8192L;
                panelVisibility = visible ? View.VISIBLE : View.GONE;
            }
            else {
                panelVisibility = 0;
            }
            // The drawable is looked up with effectImage's own context, and one of two drawable
            // ids is chosen by the active flag.
            if ((dirtyFlags & 0x1c00L) != 0L) {
                LiveData effectIconActiveLive;
                if (viewModel != null) {
                    effectIconActiveLive = viewModel.effectIconActiveLive;
                }
                else {
                    effectIconActiveLive = null;
                }
                this.updateLiveDataRegistration(10, effectIconActiveLive);
                final boolean active = ViewDataBinding.safeUnbox(effectIconActiveLive != null ? (Boolean) effectIconActiveLive.getValue() : null);
                dirtyFlags |= active ? 16777216L : 8388608L;
                final Context context = this.effectImage.getContext();
                drawable = ContextResources.getDrawable(context, active ? 2131231815 : 2131231816);
            }
            else {
                drawable = null;
            }
        }
        else {
            // Placeholder values only; every setter below is skipped in this case because no guard
            // bit is set.
            progress = 0.0f;
            floatRange = null;
            groupVisibility = 0;
            bottomVisibility = 0;
            listenerClick = null;
            listenerClose = null;
            listenerTouch = null;
            touchListener = null;
            progressChangedListener = null;
            seekBarVisibility = 0;
            effectImageVisibility = 0;
            viewPagerHeight = 0;
            effectImageMarginBottom = 0;
            sliderHeight = 0;
            containerHeight = 0;
            titleColor = 0;
            tintColor = 0;
            animatedVisibility = 0;
            panelVisibility = 0;
            drawable = null;
        }
        // The click, touch, close and progress listeners are attached only for bits 0x800 or
        // 0x1000, never for a plain LiveData change.
        if ((dirtyFlags & 0x1800L) != 0x0L) {
            this.containerLayout.setOnClickListener(listenerClick);
            BindingAdaptersKt.setOnProgressChangedListener(this.faceFilterSeekBar, progressChangedListener);
            BindingAdaptersKt.setOnTouchListener(this.effectImage, touchListener);
            this.animatedLayout.setOnClickListener(listenerTouch);
            this.closeButton.setOnClickListener(listenerClose);
        }
        // The four size values are written together because all of them come from the single
        // expanded flag.
        if ((dirtyFlags & 0x1840L) != 0x0L) {
            BindingAdaptersKt.setLayoutHeightDp(this.containerLayout, containerHeight);
            BindingAdaptersKt.setMarginBottomDp(this.effectImage, effectImageMarginBottom);
            BindingAdaptersKt.setLayoutHeightDp(this.sliderLayout, sliderHeight);
            BindingAdaptersKt.setLayoutHeightDp(this.viewPager, viewPagerHeight);
        }
        if ((dirtyFlags & 0x1810L) != 0x0L) {
            this.faceFilterSeekBar.setVisibility(seekBarVisibility);
        }
        // Applied before setProgress and setRange within a single pass; these three adapters all
        // act on faceFilterSeekBar.
        if ((dirtyFlags & 0x1808L) != 0x0L) {
            BindingAdaptersKt.setDefaultProgressValue(this.faceFilterSeekBar, defaultProgress);
        }
        if ((dirtyFlags & 0x1801L) != 0x0L) {
            BindingAdaptersKt.setProgress(this.faceFilterSeekBar, progress);
        }
        if ((dirtyFlags & 0x1802L) != 0x0L) {
            BindingAdaptersKt.setRange(this.faceFilterSeekBar, floatRange);
        }
        // Example: a change in effectIconActiveLive (slot 10, bit 0x400) runs only this image
        // update out of all the view setters.
        if ((dirtyFlags & 0x1c00L) != 0x0L) {
            this.effectImage.setImageDrawable(drawable);
        }
        if ((dirtyFlags & 0x1820L) != 0x0L) {
            this.effectImage.setVisibility(effectImageVisibility);
        }
        // Both visibilities come from the same tab type, so they are always written together.
        if ((dirtyFlags & 0x1804L) != 0x0L) {
            this.groupView.setVisibility(groupVisibility);
            this.bottomLayout.setVisibility(bottomVisibility);
        }
        if ((dirtyFlags & 0x1900L) != 0x0L) {
            BindingAdaptersKt.setAnimatedVisibility(this.animatedLayout, animatedVisibility);
        }
        // Both colors depend on the same selection flag and are written together.
        if ((dirtyFlags & 0x1880L) != 0x0L) {
            this.titleText.setTextColor(titleColor);
            BindingAdaptersKt.setImageTint(this.tintIcon, tintColor);
        }
        if ((dirtyFlags & 0x1a00L) != 0x0L) {
            this.panelLayout.setVisibility(panelVisibility);
        }
    }
}
