package unnamed

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import tv.quasalia.android.R
import tv.quasalia.service.data.ArchiveSeriesOfficialArchives

/**
 * The generated data-binding model of an official series' archive row (cell_home_official_details,
 * bound by ArchiveSeriesItemBinding), with the variables HomeOfficialDetailsController sets: the
 * archive (217), its length in minutes (83), whether it is the latest (159, the binding hides the
 * overlay for it), the row's tap (242) and its background (45).
 */
class SeriesBindingBindingModel_ : EpoxyModelBase() {
    var data: ArchiveSeriesOfficialArchives? = null
    var totalTime: Int = 0
    var onsClickItemDetail: View.OnClickListener? = null
    var withBackground: Int = 0
    var looping: Boolean = false

    override fun getDefaultLayout(): Int = R.layout.cell_home_official_details

    override fun setDataBindingVariables(binding: DataBindingBase2) {
        binding.setVariable(217, data)
        binding.setVariable(83, totalTime)
        binding.setVariable(159, looping)
        binding.setVariable(242, onsClickItemDetail)
        binding.setVariable(45, withBackground)
    }

    override fun setDataBindingVariables(binding: DataBindingBase2, previouslyBoundModel: EpoxyModel<*>) =
        setDataBindingVariables(binding)
}
