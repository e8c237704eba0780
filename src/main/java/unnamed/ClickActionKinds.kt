package unnamed

import android.view.View
import tv.quasalia.android.HomeFragment
import tv.quasalia.service.log.SelectRecommendMovieLog
import tv.quasalia.util.dp

/**
 * A thumbnail's tap in the image viewer's recommend list (PortraitImageAdapter; ClickActionListener5 kind 19):
 * the pick is logged, the home screen behind the dialog is told the position (its view model's navigation
 * event), and the dialog closes.
 */
class PortraitImageClickListener(private val holder: ImageViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        val adapter = holder.clickAction?.target as? PortraitImageAdapter ?: return
        val listener = adapter.itemClickListener ?: return
        AnalyticsLogger.send(SelectRecommendMovieLog())
        val dialogFragment = listener.fragment
        dialogFragment.activity?.let { activity ->
            AppContainer.viewModelProvider(activity, null).get(HomeFragment.HomeViewModel::class.java).navigationEvent?.postValue(holder.position)
        }
        dialogFragment.dialog?.let { dialogFragment.onDismiss(it) }
    }
}

/**
 * The image viewer's recommend row background (SwitchLambda4 kind 18, which PortraitImageAdapter hands the
 * row's binding; SwitchLambda4 is left out): 3dp corners in the row colour.
 */
class RecommendMovieRowBackground(private val binding: RecommendMovieBinding) : (BgModel) -> Any? {
    override fun invoke(model: BgModel): Any? {
        model.applyColor(binding.root.resources.getColor(2131099726, null))
        model.radius = 3.dp
        return Unit
    }
}
