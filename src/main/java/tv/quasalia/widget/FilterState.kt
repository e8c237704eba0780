package tv.quasalia.widget

import tv.quasalia.media.facesetting.ColorFilter

/** The colour filters FilterSettingFragment lists and FilterSettingViewModel.stateEvent carries. */
typealias FilterState = ColorFilter
