/*
 * Builds and wires the observable state behind the beauty, make-up, color-filter and virtual-theme
 * settings, all inside the constructor. It loads the three parameter sources from the application
 * context and restores the saved color filter and virtual theme from preferences, with fallbacks.
 * It then derives visibility, slider state and slider range by attaching source fields to
 * BaseModel combiners. Order matters: each parameter source is loaded before the combiners and
 * restores use it, and each selection is stored before anything reads it. The constructor ends by
 * posting the restored beauty and make-up parameter lists.
 */
package unnamed;
import kotlin.Pair;

import kotlin.Result;
import kotlin.ResultKt;
import android.app.Application;

import java.util.ArrayList;

import tv.quasalia.media.facesetting.BeautyParameter;
import tv.quasalia.media.facesetting.ColorFilter;
import tv.quasalia.media.facesetting.ColorFilterParameter;
import tv.quasalia.media.facesetting.MakeUpParameter;
import tv.quasalia.util.LiveDataUtilsKt;
import tv.quasalia.util.imagesegmentation.VirtualTheme;
import androidx.lifecycle.LiveData;

public final class BeautySettingsViewModel extends ApplicationViewModel {

    public final ObservableField beautyLoadingLive;

    /**
     * The current MakeUpMode tab; it starts at BEAUTY and feeds most of the derived models built
     * in the constructor.
     */
    public final ObservableField selectedBeautyLive;

    public final ObservableField beautyEnabledLive;

    public final ObservableField beautyEnabledState;

    /**
     * Restored from preferences; a missing name or one that matches no ColorFilter constant
     * becomes ROSY.
     */
    public final ObservableField selectedColorFilterLive;

    public final ObservableField colorFilterParamsLive;

    /**
     * Restored from preferences; a missing name or one that matches no VirtualTheme constant
     * becomes OFF.
     */
    public final ObservableField selectedVirtualThemeLive;

    public final ObservableField beautyParamsLive;

    public final ObservableField makeUpParamsLive;

    public final ObservableField makeUpLoadingLive;

    public final ObservableField makeUpChangedLive;

    public final ObservableField beautyChangedLive;

    public final BaseModel combinedStateLive;

    public final LiveData beautyLabelLive;

    public final BaseModel beautyVisibleLive;

    /**
     * Starts true and has no sources, so in this class only stateListener's touch handling changes
     * it.
     */
    public final BaseModel makeUpVisibleLive;

    /**
     * Starts false, and keeps that value until its selectedBeautyLive observer sets another.
     */
    public final BaseModel colorFilterVisibleLive;

    public final BaseModel makeUpStateLive;

    public final BaseModel sliderStateLive;

    /**
     * Starts as the float pair 0 to 100, which its three sources can replace.
     */
    public final BaseModel sliderRangeLive;

    public final BeautyParameter beautyParameter;

    public final ColorFilterParameter colorFilterParameter;

    public final MakeUpParameter makeUpParameter;

    public final FaceSettingProgressCallback lifecycleHelper;

    /**
     * Returns true, so it consumes every event it receives; moves and other actions pass through
     * without changing visibility.
     */
    public final android.view.View.OnTouchListener stateListener;

    // The camera broadcast screen's events (written from LiveBroadcastActivity, in no file of the
    // tree): it posts the landscape flag and observes the others, which the beauty panel and the
    // virtual background views (left out) post; their payloads are in no file of the tree.
    public final ObservableField<Boolean> landscapeLiveEvent = new ObservableField<>();
    public final ObservableField<Boolean> beautyPanelVisibilityLiveEvent = new ObservableField<>();
    public final ObservableField<Object> changeOrientationLiveEvent = new ObservableField<>();
    public final ObservableField<Boolean> changeVirtualBackgroundVisibilityLiveEvent = new ObservableField<>();
    public final ObservableField<Object> beautySettingLiveEvent = new ObservableField<>();
    public final ObservableField<Object> selectLiveCategoryEvent = new ObservableField<>();
    public final ObservableField<Object> beautyStateLiveEvent = new ObservableField<>();
    public final ObservableField<Boolean> isChangedVirtualTheme = new ObservableField<>();
    /** Whether the blur filter is on (the filter list's padding reads it: ColorFilterBinding); nothing sets it yet. */
    public final androidx.lifecycle.MutableLiveData<Boolean> isBlur = new androidx.lifecycle.MutableLiveData<>();

    public BeautySettingsViewModel(
            Application app) {

        super(app);

        // The lambda goes through this local alias because makeUpVisibleLive is a blank final
        // assigned later in the constructor, and Java rejects reading it by simple name inside a
        // lambda before that assignment; the field is read only when a touch actually arrives.
        final BeautySettingsViewModel viewModel = this;
        // TouchDispatcher2 kind 2 (cut here): a down hides the make-up view and an up shows it again.
        this.stateListener = (view, motionEvent) -> {
            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; a null event or any other
            // action leaves visibility unchanged.
            if (motionEvent != null && motionEvent.getAction() == 0) {
                viewModel.makeUpVisibleLive.postValue(Boolean.FALSE);
            } else if (motionEvent != null && motionEvent.getAction() == 1) {
                viewModel.makeUpVisibleLive.postValue(Boolean.TRUE);
            }
            return true;
        };

        // The helper receives this while most fields assigned below are still null, so it would
        // see null if it read them during its own construction.
        this.lifecycleHelper = new FaceSettingProgressCallback(
                app,
                this);

        // — current param live data —
        beautyParamsLive = new ObservableField<>();

        makeUpParamsLive = new ObservableField<>();

        // — param source classes —
        BeautyParameter bParam = new BeautyParameter();
        // Each parameter source is loaded here, before getParam further down and the reset and
        // restore calls at the end of the constructor use it.
        bParam.loadParameter(
                app.getApplicationContext());
        beautyParameter = bParam;

        MakeUpParameter mkParam = new MakeUpParameter();
        mkParam.loadParameter(
                app.getApplicationContext());
        makeUpParameter = mkParam;

        ColorFilterParameter cfParam = new ColorFilterParameter();
        cfParam.loadRatioValues(
                app.getApplicationContext());
        colorFilterParameter = cfParam;

        beautyLoadingLive = new ObservableField<>();

        ObservableField beautyToggleField = new ObservableField<>();
        ((ObservableField<MakeUpMode>) beautyToggleField).setValue(MakeUpMode.BEAUTY);
        selectedBeautyLive = beautyToggleField;

        ObservableField beautyOnOffField = new ObservableField<>();
        ((ObservableField<Boolean>) beautyOnOffField).setValue(false);
        beautyEnabledLive = beautyOnOffField;

        beautyEnabledState = new ObservableField<>(false);

        // Saved selections fall back to the defaults when missing or no longer valid.
        ObservableField colorFilterField = new ObservableField<>();
        // If getString returns null, the null check below still falls back to ROSY.
        String savedFilter = AppPreferences.Companion.getInstance(app.getApplicationContext()).prefs.getString("live_selected_color_filter_v2", "ROSY");
        Object parsedFilter = savedFilter != null ? savedFilter : "ROSY";
        // ColorFilter.valueOf throws IllegalArgumentException for a name that matches no constant;
        // the catch turns that into a Result.Failure, which the next check swaps for ROSY. A saved
        // name that was later dropped from the enum therefore restores as ROSY instead of failing
        // the view model.
        try {
            parsedFilter = ColorFilter.valueOf((String) parsedFilter);
        } catch (Throwable th4) {
            parsedFilter = ResultKt.createFailure(th4);
        }
        if (parsedFilter instanceof Result.Failure) {
            parsedFilter = ColorFilter.ROSY;
        }
        ((ObservableField<ColorFilter>) colorFilterField).setValue((ColorFilter) parsedFilter);
        selectedColorFilterLive = colorFilterField;

        ObservableField colorFilterParamField = new ObservableField<>();
        // Reads the filter stored just above, so this must stay after selectedColorFilterLive is
        // assigned; the first posted params then match the restored filter.
        colorFilterParamField.postValue(
                colorFilterParameter.getParam(
                        (ColorFilter) selectedColorFilterLive.getValue()));
        colorFilterParamsLive = colorFilterParamField;

        ObservableField virtualThemeField = new ObservableField<>();
        String savedTheme = AppPreferences.Companion.getInstance(app.getApplicationContext()).prefs.getString("live_virtual_theme_selected", "OFF");
        Object parsedTheme = savedTheme != null ? savedTheme : "OFF";
        // Uses the same fallback as the color filter, ending at VirtualTheme.OFF for a name that
        // matches no constant.
        try {
            parsedTheme = VirtualTheme.valueOf((String) parsedTheme);
        } catch (Throwable th5) {
            parsedTheme = ResultKt.createFailure(th5);
        }
        if (parsedTheme instanceof Result.Failure) {
            parsedTheme = VirtualTheme.OFF;
        }
        ((ObservableField<VirtualTheme>) virtualThemeField).setValue((VirtualTheme) parsedTheme);
        selectedVirtualThemeLive = virtualThemeField;

        makeUpLoadingLive = new ObservableField<>();

        makeUpChangedLive = new ObservableField<>();

        beautyChangedLive = new ObservableField<>();

        // — combined from selectedBeautyLive, makeUpLoadingLive, beautyChangedLive, beautyLoadingLive, selectedColorFilterLive —
        BaseModel singletonCombined = new BaseModel();
        // Each source gets its own ViewModelObserver, bound to this view model and to the
        // combiner; only the trailing number differs between them.
        singletonCombined.addSource(selectedBeautyLive, new ObserverAdapter(4, new ViewModelObserver(this, singletonCombined, 1)));
        singletonCombined.addSource(makeUpLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, singletonCombined, 4)));
        singletonCombined.addSource(beautyChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, singletonCombined, 5)));
        singletonCombined.addSource(beautyLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, singletonCombined, 6)));
        singletonCombined.addSource(selectedColorFilterLive, new ObserverAdapter(4, new ViewModelObserver(this, singletonCombined, 7)));
        combinedStateLive = singletonCombined;

        // — display label —
        beautyLabelLive = LiveDataUtilsKt.map(selectedBeautyLive, new ValueMapper(5));

        // — visibility lives —
        BaseModel beautyVisibleModel = new BaseModel();
        // Unlike the other combiners, this one takes the selected-tab source through SourceUpdater
        // rather than ViewModelObserver.
        beautyVisibleModel.addSource(selectedBeautyLive, new ObserverAdapter(4, new SourceUpdater(beautyVisibleModel, 1)));
        beautyVisibleModel.addSource(beautyLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, beautyVisibleModel, 9)));
        beautyVisibleLive = beautyVisibleModel;

        BaseModel tempModel = new BaseModel();
        tempModel.setValue(true);
        makeUpVisibleLive = tempModel;

        BaseModel colorFilterVisibleModel = new BaseModel();
        // This false value stands until the selectedBeautyLive observer attached next sets a
        // value.
        colorFilterVisibleModel.setValue(false);
        colorFilterVisibleModel.addSource(selectedBeautyLive, new ObserverAdapter(4, new ViewModelObserver(this, colorFilterVisibleModel, 10)));
        colorFilterVisibleLive = colorFilterVisibleModel;

        BaseModel doneModel = new BaseModel();
        // makeUpStateLive listens to the make-up loading and changed flags, to beauty changes and
        // to the selected tab.
        doneModel.addSource(makeUpLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, doneModel, 8)));
        doneModel.addSource(makeUpChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, doneModel, 11)));
        doneModel.addSource(beautyChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, doneModel, 12)));
        doneModel.addSource(selectedBeautyLive, new ObserverAdapter(4, new ViewModelObserver(this, doneModel, 13)));
        makeUpStateLive = doneModel;

        BaseModel stateModel = new BaseModel();
        // sliderStateLive adds the selected color filter to the four inputs that makeUpStateLive
        // uses.
        stateModel.addSource(makeUpLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, stateModel, 14)));
        stateModel.addSource(makeUpChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, stateModel, 15)));
        stateModel.addSource(beautyChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, stateModel, 16)));
        stateModel.addSource(selectedColorFilterLive, new ObserverAdapter(4, new ViewModelObserver(this, stateModel, 17)));
        stateModel.addSource(selectedBeautyLive, new ObserverAdapter(4, new ViewModelObserver(this, stateModel, 18)));
        sliderStateLive = stateModel;

        // 0 – 100 default range
        BaseModel rangeModel = new BaseModel();
        rangeModel.setValue(new Pair(0.0f, 100.0f));
        rangeModel.addSource(makeUpLoadingLive, new ObserverAdapter(4, new ViewModelObserver(this, rangeModel, 0)));
        rangeModel.addSource(makeUpChangedLive, new ObserverAdapter(4, new ViewModelObserver(this, rangeModel, 2)));
        // Uses a different ViewModelObserver constructor, which takes the combiner first and the
        // view model second.
        rangeModel.addSource(selectedBeautyLive, new ObserverAdapter(4, new ViewModelObserver(rangeModel, this)));
        sliderRangeLive = rangeModel;

        // — load from local settings —

        // beauty
        if (beautyParameter.isUnset()) {
            // Reset runs only when isUnset reports true, so the restore that follows reads either
            // the stored values or the freshly reset ones.
            beautyParameter.reset(app);
        }
        ArrayList beautyList = CollectionUtils.toArrayList(beautyParameter.restoreBeautyParams());
        // A shallow copy, so the posted list is a separate ArrayList from the one toArrayList
        // returned.
        ArrayList beautyParamList = new ArrayList<>(beautyList);
        beautyParamsLive.postValue(beautyParamList);

        // makeup
        if (makeUpParameter.isUnset()) {
            // Make-up follows the same reset, restore, copy and post sequence as beauty.
            makeUpParameter.reset(app);
        }
        ArrayList makeUpList = CollectionUtils.toArrayList(makeUpParameter.restoreMakeUpParams());
        ArrayList makeUpParamList = new ArrayList<>(makeUpList);
        makeUpParamsLive.postValue(makeUpParamList);
    }
}
