package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.quasalia.android.R
import tv.quasalia.controller.HomeOfficialDetailsController

/**
 * An official series' details (HomeOfficialDetailsActivity's content, "series_id" argument): the
 * series and its archives as HomeOfficialDetailsController lists them; OfficialDetailsCallback
 * applies the answer (kind 0) or shows the error (kind 1). The tree holds no body of this fragment:
 * the request path GET /v4/archive/official/series/{id} is a GUESS in the style of the official
 * archive paths (/v4/archive/official/{id}/view), the layout its plainest form.
 */
class OfficialDetailsFragment : Fragment() {
    @JvmField
    val detailsController: Lazy<HomeOfficialDetailsController> = lazy { HomeOfficialDetailsController(ArchiveSelectHandler(this)) }

    private var errorView: View? = null

    fun setErrorVisible(visible: Boolean) {
        errorView?.isVisible = visible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_official_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorView = view.findViewById(R.id.official_details_error)
        val list = view.findViewById<RecyclerView>(R.id.official_details_list)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = detailsController.value.adapter
        observeData()
    }

    /** Loads the series' details (also ViewClickHandler kind 28, the error view's retry). */
    fun observeData() {
        val view = view ?: return
        val seriesId = requireArguments().getLong("series_id")
        ApiClient2(view.context).execute(ApiClient2.buildApiUrl("/v4/archive/official/series/$seriesId"), object : ResultCallback6<Any?> {
            override fun onSuccess(result: Any?) {
                if (isAdded) OfficialDetailsCallback(this@OfficialDetailsFragment, 0).invoke(result)
            }

            override fun onError(error: ApiError) {
                if (isAdded) OfficialDetailsCallback(this@OfficialDetailsFragment, 1).invoke(error)
            }
        })
    }

    override fun onDestroyView() {
        errorView = null
        super.onDestroyView()
    }
}
