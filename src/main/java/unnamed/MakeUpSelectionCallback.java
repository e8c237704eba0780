/*
 * Gives one Function1 class whose kind, fixed at construction, chooses among five reactions to a
 * value emitted for the make-up panel. Kind 0 forwards a chosen filter to the view model. Kind 1
 * and the default branch refresh every row's active flag, and kinds 2 and 3 refresh the single row
 * for one colour. Rows are read from the panel's DataRecyclerView data set by the filter's
 * position in MakeUpFilter.values(), so that list must hold one row per filter in enum order. The
 * refresh branches skip work when the panel's view model or its makeUpParameter is null, and every
 * branch returns Unit.
 */
package unnamed;

import tv.quasalia.media.facesetting.FaceSettingMultiActiveItem;
import tv.quasalia.media.facesetting.MakeUpFilter;
import tv.quasalia.media.facesetting.MakeUpFilterColor;
import tv.quasalia.media.facesetting.MakeUpParameter;
import tv.quasalia.service.data.ListItem;
import tv.quasalia.widget.DataRecyclerView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;

public final class MakeUpSelectionCallback implements Function1 {
    /**
     * Values 0 to 3 select a specific branch; any other value takes the default branch, which
     * expects a FilterTabType.
     */
    public final int kind;
    public final MakeUpPanel host;

    public MakeUpSelectionCallback(MakeUpPanel host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    /**
     * Input is cast by kind: MakeUpFilter for 0, MakeUpMode for 1, Float for 2, MakeUpFilterColor
     * for 3 and FilterTabType otherwise. An input of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object input) {
        Unit unit = Unit.INSTANCE;
        MakeUpPanel panel = this.host;
        switch (this.kind) {
            case 0: {
                MakeUpFilter pram = (MakeUpFilter) input;
                BeautySettingsViewModel viewModel = this.host.viewModel;
                if (viewModel != null) {
                    // Posts the chosen filter first, then asks the loading state to show the
                    // make-up colour tab. Nothing is posted when the panel has no view model.
                    viewModel.makeUpChangedLive.postValue(pram);
                    viewModel.beautyLoadingLive.postValue(FilterTabType.SHOW_MAKE_UP_COLOR);
                }
                break;
            }
            case 1: {
                MakeUpMode mode = (MakeUpMode) input;
                MakeUpFilter[] filters = MakeUpFilter.values();
                int count = filters.length;
                int position = 0;

                // Walks every filter; index equals the filter's position in values(), which is
                // also its row in the list.
                for (int i = 0; i < count; ++i) {
                    MakeUpFilter element = filters[i];
                    int index = position++;
                    BeautySettingsViewModel viewModel = panel.viewModel;
                    if (viewModel != null) {
                        MakeUpParameter param = viewModel.makeUpParameter;
                        if (param != null) {
                            float seekBarValue = param.getSeekBarValue(element);
                            MakeUpFilterColor mColor = param.getMakeUpColorSelect(element);
                            LayoutBinding2 binding = panel.binding;
                            FaceSettingMultiActiveItem item = (FaceSettingMultiActiveItem) ((ListItem) ((DataRecyclerView) binding.contentView).getDataSet().get(index)).getData();
                            ObservableField isActive = item.isActive();
                            // Active only when a value is set and the color has no adjustable ratio
                            boolean active = false;
                            // Example: a seek value of 0.5 with a colour whose canSetRatio() is
                            // true leaves the row inactive, and a seek value of 0 is inactive
                            // whatever the colour.
                            if (seekBarValue > 0.0F && !mColor.canSetRatio()) {
                                active = true;
                            }

                            isActive.postValue(active);
                        }
                    }
                }

                return unit;
            }
            case 2: {
                Float pram = (Float) input;
                // The Float input is not read. The branch acts only when the selected mode is
                // MAKE_UP, and a missing view model or selectedBeautyLive counts as not selected.
                MakeUpMode selectedMode = null;
                BeautySettingsViewModel viewModel = panel.viewModel;
                if (viewModel != null && viewModel.selectedBeautyLive != null) {
                    selectedMode = (MakeUpMode) viewModel.selectedBeautyLive.getValue();
                }

                if (selectedMode != MakeUpMode.MAKE_UP) {
                    break;
                }

                BeautySettingsViewModel currentViewModel = panel.viewModel;
                if (currentViewModel != null) {
                    LiveData colorLive = currentViewModel.beautyChangedLive;
                    if (colorLive != null) {
                        // The colour comes from the current value of beautyChangedLive; when it
                        // has no value, no row is updated.
                        MakeUpFilterColor color = (MakeUpFilterColor) colorLive.getValue();
                        if (color != null) {
                            MakeUpFilter[] filters = MakeUpFilter.values();
                            int index = kotlin.collections.ArraysKt.indexOf(filters, color.getType());
                            LayoutBinding2 binding = panel.binding;
                            FaceSettingMultiActiveItem item = (FaceSettingMultiActiveItem) ((ListItem) ((DataRecyclerView) binding.contentView).getDataSet().get(index)).getData();
                            ObservableField isActive = item.isActive();
                            BeautySettingsViewModel latestViewModel = panel.viewModel;
                            // Stays null, and null is posted, when no view model or parameter
                            // exists at this point.
                            Boolean active = null;
                            if (latestViewModel != null) {
                                MakeUpParameter param = latestViewModel.makeUpParameter;
                                if (param != null) {
                                    active = param.isActiveColor(color.getType());
                                }
                            }

                            isActive.postValue(active);
                        }
                    }
                }
                break;
            }
            case 3: {
                MakeUpFilterColor pram = (MakeUpFilterColor) input;
                MakeUpFilter[] filters = MakeUpFilter.values();
                // Same row lookup as kind 2, but for the colour passed in rather than the one held
                // in beautyChangedLive.
                int index = kotlin.collections.ArraysKt.indexOf(filters, pram.getType());
                LayoutBinding2 binding = panel.binding;
                FaceSettingMultiActiveItem item = (FaceSettingMultiActiveItem) ((ListItem) ((DataRecyclerView) binding.contentView).getDataSet().get(index)).getData();
                ObservableField isActive = item.isActive();
                BeautySettingsViewModel viewModel = panel.viewModel;
                Boolean active = null;
                if (viewModel != null) {
                    MakeUpParameter param = viewModel.makeUpParameter;
                    if (param != null) {
                        active = param.isActiveColor(pram.getType());
                    }
                }

                isActive.postValue(active);
                break;
            }
            default: {
                FilterTabType pram = (FilterTabType) input;
                MakeUpFilter[] filters = MakeUpFilter.values();
                int position = 0;
                int count = filters.length;

                while (position < count) {
                    MakeUpFilter element = filters[position];
                    int index = position++;
                    BeautySettingsViewModel viewModel = panel.viewModel;
                    if (viewModel != null) {
                        MakeUpParameter param = viewModel.makeUpParameter;
                        if (param != null) {
                            float seekBarValue = param.getSeekBarValue(element);
                            LayoutBinding2 binding = panel.binding;
                            FaceSettingMultiActiveItem item = (FaceSettingMultiActiveItem) ((ListItem) ((DataRecyclerView) binding.contentView).getDataSet().get(index)).getData();
                            // A row is active whenever its seek value is above zero, without kind
                            // 1's colour-ratio check; the FilterTabType input is not read.
                            // Example: 0.3 gives active, 0 gives inactive.
                            item.isActive().postValue(seekBarValue > 0.0F);
                        }
                    }
                }

                return unit;
            }
        }

        return unit;
    }
}
