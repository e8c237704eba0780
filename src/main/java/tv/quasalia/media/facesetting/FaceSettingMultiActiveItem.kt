/*
 * Holds one filter value paired with an observable active flag that starts false.
 */
package tv.quasalia.media.facesetting

import unnamed.ObservableField

data class FaceSettingMultiActiveItem<Filter>(
    val filter: Filter,
    val isActive: ObservableField<Boolean> = ObservableField<Boolean>().apply { value = false }
) {
}
