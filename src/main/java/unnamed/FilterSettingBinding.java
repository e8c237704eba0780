package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.Group;

import tv.quasalia.widget.EffectCategorySelectorRecycleView;
import tv.quasalia.widget.FaceFilterSeekBar;
import tv.quasalia.widget.FixedViewPager;

/**
 * Written from its callers (in no file of the tree): the binding of layout fragment_filter_setting
 * as tv.quasalia.android.FilterSettingFragment uses it: its views (in the slots EffectPanelBinding,
 * the binding of another version's panel, maps them to) and the panel's BeautySettingsViewModel.
 */
public final class FilterSettingBinding extends DataBindingBase2 {
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.category_selector, 13);
    }

    public final Group groupView;
    public final FixedViewPager viewPager;
    public final FrameLayout bottomLayout;
    public final FrameLayout containerLayout;
    public final FaceFilterSeekBar faceFilterSeekBar;
    public final EffectCategorySelectorRecycleView categorySelector;
    public BeautySettingsViewModel viewModel;

    public FilterSettingBinding(View view) {
        this(view, DataBindingBase2.mapBindings(view, 17, null, VIEW_IDS));
    }

    private FilterSettingBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.groupView = (Group) bindings[1];
        this.viewPager = (FixedViewPager) bindings[3];
        this.bottomLayout = (FrameLayout) bindings[4];
        this.containerLayout = (FrameLayout) bindings[5];
        this.faceFilterSeekBar = (FaceFilterSeekBar) bindings[10];
        this.categorySelector = (EffectCategorySelectorRecycleView) bindings[13];
        setRootTag(view);
    }

    public void setViewModel(BeautySettingsViewModel viewModel) {
        this.viewModel = viewModel;
        // The slider's drags go to the view model's listener, as EffectPanelBinding sets its model's on the slider.
        faceFilterSeekBar.setOnSeekBarChangeListener(viewModel != null ? viewModel.lifecycleHelper : null);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
