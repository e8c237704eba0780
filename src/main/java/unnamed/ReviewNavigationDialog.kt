/*
 * A dialog that asks the user for a review rating. It keeps a previousLog, restored under
 * "previous_log" from saved state or else from the arguments. On cancel it stores a cancel log
 * derived from previousLog and sends a CancelReviewNavigationLog. The nested view model starts the
 * rating at 5.0 and maps it into a title and a subtitle. The dialog attaches a listener to the
 * view model.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import tv.quasalia.service.data.ReviewNavigationLog
import tv.quasalia.service.log.CancelReviewNavigationLog

class ReviewNavigationDialog : BaseDialogFragment() {

    var previousLog: ReviewNavigationLog? = null
    lateinit var binding: ReviewNavigationDialogBinding

    /**
     * Only the height is changed, to -2, the value of ViewGroup.LayoutParams.WRAP_CONTENT; the
     * width stays as the base class sets it.
     */
    override fun getDialogSize(context: Context): Point = super.getDialogSize(context).apply { y = -2 }
    override fun onCancel(dialog: DialogInterface) {
        val activity = activity
        // Saving the log needs a live activity, so a null or destroyed activity only logs a
        // warning and nothing is saved or sent.
        if (activity != null) {
            if (!activity.isDestroyed()) {
                // Builds the cancel log from previousLog, which is null if the dialog is cancelled
                // before onViewCreated has restored it.
                val log = ReviewNavigationLog.makeAsCancel(previousLog, ReviewNavigationHelper.logContext())
                ReviewNavigationHelper.saveLog(activity, log)
                LogSender.send(CancelReviewNavigationLog.makeLogin())
            } else {
                DebugLog.warn("*** dead activity found!! ***")
            }
        } else {
            DebugLog.warn("*** dead activity found!! ***")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, 2131558681, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner

        // The listener is reassigned each time the view is created, replacing any listener set
        // earlier.
        val vm = ViewModelSupport.providerOf(this).get(ReviewNavigationViewModel::class.java).apply {
            listener = ReviewNavigationListener(this@ReviewNavigationDialog)
        }
        binding.setViewModel(vm)

        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persisted so that onViewCreated can restore it after the fragment is recreated.
        outState.putParcelable("previous_log", previousLog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved state takes precedence over the arguments; if neither holds the key, previousLog
        // becomes null.
        previousLog = if (savedInstanceState != null) {
            BundleCompat.getParcelable(savedInstanceState, "previous_log", ReviewNavigationLog::class.java)
        } else {
            arguments?.let {
                BundleCompat.getParcelable(it, "previous_log", ReviewNavigationLog::class.java)
            }
        }
    }

    class ReviewNavigationViewModel(application: Application) : AndroidViewModel(application) {
        val rating: MutableLiveData<Float> = MutableLiveData()
        val title: LiveData<Any?>
        val subtitle: LiveData<Any?>

        init {
            // Seeded before the maps are built, so the title and subtitle reflect a 5.0 rating
            // until the user changes it.
            rating.setValue(5.0f)
            this.title = rating.map(RatingTitleFunction(6))
            this.subtitle = rating.map(RatingSubtitleFunction(application, 11))
        }

        var listener: ReviewNavigationListener? = null
    }
}
