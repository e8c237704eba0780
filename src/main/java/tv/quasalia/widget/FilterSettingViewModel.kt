/*
 * Holds the filter panel's selection state for a data-bound view. selectFilter turns a clicked
 * view into a mode and its face-morph preset and writes the pair to selection. Every mode stream
 * is derived from that pair: they skip CollapseAll, decide whether the color filter is on and
 * whether the panel shows, and keep the last face-reshaping mode as filterMode, with one boolean
 * per mode.
 */
package tv.quasalia.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import android.view.View
import tv.quasalia.android.R
import tv.quasalia.util.asMutable
import tv.quasalia.util.filter
import tv.quasalia.util.map
import tv.quasalia.util.mapWithCurrent

class FilterSettingViewModel : ViewModel() {
    /**
     * Only selectFilter in this class writes it, and it has no value until the first tap.
     */
    val selection: MutableLiveData<Pair<FilterMode, FaceMorphParams?>> = MutableLiveData()
    /** The selected mode (ViewClickHandler kind 20 confirms the face-reshaping ones). */
    @JvmField
    val mode: LiveData<FilterMode> = selection.map { it.first }

    val zoomLevel: MutableLiveData<Int> = MutableLiveData<Int>().apply {
        value = 1
    }

    val expanded: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply {
        value = false
    }

    val stateEvent: MutableLiveData<FilterState> = MutableLiveData()

    // Toggles on each tap of the color filter; any other mode turns it off
    val colorFilterEnabled: LiveData<Boolean> = selection.map { it.first }.filter { it != FilterMode.CollapseAll }.mapWithCurrent { current: Boolean?, mode ->
        mode == FilterMode.Color && current != true
    }

    // Tapping the open mode again collapses it
    val filterVisible: LiveData<Boolean> = selection.map { it.first }.filter { it != FilterMode.CollapseAll }.mapWithCurrent { current: FilterMode?, last: FilterMode? ->
        if (current == last && current != FilterMode.Color && current != FilterMode.Collapse) FilterMode.Collapse else last ?: FilterMode.Collapse
    }.map { it != FilterMode.Color && it != FilterMode.Collapse }

    /**
     * Only the four face-reshaping modes pass, so tapping Color or an unlisted view leaves the
     * last one in place. It starts at Natural.
     */
    val filterMode = selection.map { it.first }.filter {
        it == FilterMode.Dolly || it == FilterMode.Natural || it == FilterMode.Beauty || it == FilterMode.Custom
    }.asMutable().apply { value = FilterMode.Natural }

    val dollyMode = filterMode.map { it == FilterMode.Dolly }

    val naturalMode = filterMode.map { it == FilterMode.Natural }

    val beautyMode = filterMode.map { it == FilterMode.Beauty }

    val customMode = filterMode.map { it == FilterMode.Custom }

    /**
     * Example: tapping Dolly twice makes filterVisible true and then false, because the repeat
     * maps to Collapse. An id not listed yields CollapseAll with null params.
     */
    fun selectFilter(view: View) {
        val data = when (view.id) {
            R.id.color_filter -> FilterMode.Color to null
            R.id.dolly -> FilterMode.Dolly to FaceMorphParams.dollyPreset()
            R.id.natural -> FilterMode.Natural to FaceMorphParams.naturalPreset()
            R.id.beauty -> FilterMode.Beauty to FaceMorphParams.beautyPreset()
            R.id.custom -> FilterMode.Custom to FaceMorphParams.customPreset()
            else -> FilterMode.CollapseAll to null
        }
        selection.value = data
    }

    /**
     * No view chooses Collapse; it only arises inside filterVisible's mapping.
     */
    enum class FilterMode {
        Color, Dolly, Natural, Beauty, Custom, Collapse, CollapseAll
    }
}
