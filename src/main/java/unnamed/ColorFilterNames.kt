package unnamed

import tv.quasalia.media.facesetting.ColorFilter

/**
 * Written from its caller ColorFilterFragment (in no file of the tree): the broadcaster's colour filter.
 * A change is kept (live_selected_color_filter_v2, where the view model reads it back) and hands the
 * filter's parameters on, as the filter slider does.
 */
var BeautySettingsViewModel.colorFilter: ColorFilter?
    get() = selectedColorFilterLive.value as ColorFilter?
    set(value) {
        @Suppress("UNCHECKED_CAST")
        (selectedColorFilterLive as ObservableField<Any?>).value = value
        if (value != null) {
            AppPreferences.getInstance(getApplication<android.app.Application>()).prefs.edit().putString("live_selected_color_filter_v2", value.name).apply()
        }
        @Suppress("UNCHECKED_CAST")
        (colorFilterParamsLive as ObservableField<Any?>).postValue(colorFilterParameter.getParam(value))
    }
