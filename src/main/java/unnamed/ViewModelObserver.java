package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tv.quasalia.media.facesetting.BeautyFilter;
import tv.quasalia.media.facesetting.ColorFilter;
import tv.quasalia.media.facesetting.ColorFilterParameter;
import tv.quasalia.media.facesetting.MakeUpFilter;
import tv.quasalia.media.facesetting.MakeUpFilterColor;

/**
 * One observer class for several derived values (R8 merged them); kind picks the value. The kinds
 * of BeautySettingsViewModel (viewModel, target) recompute one value of the face settings panel
 * from the view model's current selections, whichever of its sources emitted:
 * 0, 2 and the (target, viewModel) form: the slider range; 1, 4-7: whether the slider shows;
 * 8, 11-13: the default marker's position; 9: whether the beauty list shows; 10: whether the
 * colour filter list shows; 14-18: the slider's position.
 * The selections: selectedBeautyLive = MakeUpMode, makeUpLoadingLive = the selected BeautyFilter,
 * makeUpChangedLive = the selected MakeUpFilter, beautyChangedLive = the selected MakeUpFilterColor,
 * beautyLoadingLive = FilterTabType, selectedColorFilterLive = ColorFilter.
 */
public final class ViewModelObserver implements Function1<Object, Unit> {
    /** The (target, viewModel) form: the range, on a mode change. */
    private static final int RANGE_ON_MODE = -1;

    public final int kind;
    public final Object first;
    public final Object second;

    public ViewModelObserver(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public ViewModelObserver(BaseModel target, BeautySettingsViewModel viewModel) {
        this(viewModel, target, RANGE_ON_MODE);
    }

    @Override
    public Unit invoke(Object value) {
        BeautySettingsViewModel viewModel = (BeautySettingsViewModel) this.first;
        BaseModel target = (BaseModel) this.second;
        switch (this.kind) {
            case RANGE_ON_MODE:
            case 0:
            case 2:
                target.setValue(sliderRange(viewModel));
                break;
            case 1:
            case 4:
            case 5:
            case 6:
            case 7:
                target.setValue(sliderShown(viewModel));
                break;
            case 8:
            case 11:
            case 12:
            case 13:
                target.setValue(defaultMarker(viewModel));
                break;
            case 9:
                target.setValue(viewModel.selectedBeautyLive.getValue() == MakeUpMode.BEAUTY);
                break;
            case 10:
                target.setValue(viewModel.selectedBeautyLive.getValue() == MakeUpMode.COLOR_FILTER);
                break;
            default:
                target.setValue(sliderPosition(viewModel));
                break;
        }
        return Unit.INSTANCE;
    }

    private static Pair<Float, Float> sliderRange(BeautySettingsViewModel viewModel) {
        if (viewModel.selectedBeautyLive.getValue() == MakeUpMode.BEAUTY) {
            return viewModel.beautyParameter.getSeekBarRange((BeautyFilter) viewModel.makeUpLoadingLive.getValue());
        }
        return new Pair<>(0.0f, 100.0f);
    }

    private static boolean sliderShown(BeautySettingsViewModel viewModel) {
        Object mode = viewModel.selectedBeautyLive.getValue();
        if (mode == MakeUpMode.BEAUTY) {
            return viewModel.makeUpLoadingLive.getValue() != null;
        }
        if (mode == MakeUpMode.MAKE_UP) {
            MakeUpFilterColor color = (MakeUpFilterColor) viewModel.beautyChangedLive.getValue();
            return viewModel.beautyLoadingLive.getValue() == FilterTabType.SHOW_MAKE_UP_COLOR && color != null && color.canSetRatio();
        }
        if (mode == MakeUpMode.COLOR_FILTER) {
            Object filter = viewModel.selectedColorFilterLive.getValue();
            return filter != null && filter != ColorFilter.NONE;
        }
        return false;
    }

    private static float defaultMarker(BeautySettingsViewModel viewModel) {
        Object mode = viewModel.selectedBeautyLive.getValue();
        if (mode == MakeUpMode.BEAUTY) {
            return viewModel.beautyParameter.getDefaultSeekBarValue((BeautyFilter) viewModel.makeUpLoadingLive.getValue());
        }
        if (mode == MakeUpMode.MAKE_UP) {
            return viewModel.makeUpParameter.getDefaultSeekBarValue((MakeUpFilter) viewModel.makeUpChangedLive.getValue());
        }
        return mode == MakeUpMode.COLOR_FILTER ? ColorFilterParameter.DEFAULT_PROGRESS_VALUE : 0.0f;
    }

    private static float sliderPosition(BeautySettingsViewModel viewModel) {
        Object mode = viewModel.selectedBeautyLive.getValue();
        if (mode == MakeUpMode.BEAUTY) {
            return viewModel.beautyParameter.getSeekBarValue((BeautyFilter) viewModel.makeUpLoadingLive.getValue());
        }
        if (mode == MakeUpMode.MAKE_UP) {
            return viewModel.makeUpParameter.getSeekBarValue((MakeUpFilter) viewModel.makeUpChangedLive.getValue());
        }
        if (mode == MakeUpMode.COLOR_FILTER) {
            return viewModel.colorFilterParameter.getRatio((ColorFilter) viewModel.selectedColorFilterLive.getValue());
        }
        return 0.0f;
    }
}
