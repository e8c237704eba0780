/*
 * Lets the user create a new live schedule or edit an existing one, with the mode chosen by
 * whether the bundle holds a schedule with a real id. onCreate restores the bundle, then shows or
 * hides rows and buttons for that mode and routes each clickable view to a numbered
 * LiveScheduleEditClickListener. Those listeners can call back into validateInput,
 * showConfirmDialog and handleApiError, which all read the same schedule through getLiveSchedule.
 * EntryStore backs both getEntries and lookup.
 */
package tv.quasalia.android

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import tv.quasalia.android.databinding.ActivityLiveScheduleEditBinding
import tv.quasalia.service.data.LiveSchedule
import tv.quasalia.util.ActivityBundler
import tv.quasalia.util.ActivityViewBindingProperty
import tv.quasalia.util.JsonUtils
import tv.quasalia.util.NumberUtils
import tv.quasalia.util.Recoverable
import tv.quasalia.util.bgModel
import tv.quasalia.util.getLifecycleContext
import tv.quasalia.util.setupStatusBar
import tv.quasalia.util.show
import tv.quasalia.util.showErrorToast
import unnamed.ApiResponse
import tv.quasalia.service.KtApiError
import unnamed.BaseActivity
import unnamed.DialogConstants
import unnamed.ScheduleEditResultCallback as EditResultCallback
import unnamed.EntryCache
import unnamed.EntryMap as EntryStore
import unnamed.LiveScheduleConfirmFragment
import unnamed.LiveScheduleEditClickListener
import unnamed.ScheduleDeleteFrame as PollingTask
import unnamed.ScheduleTitleWatcher as RefreshCallback
import unnamed.ScheduleConfirmListener
import unnamed.ScheduleEditHost
import unnamed.ScheduleHost
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ScheduleDefault as StringList
import unnamed.SwitchCallback
import unnamed.TaggedInvoker

class LiveScheduleEditActivity : BaseActivity(), EntryCache, Recoverable, ScheduleHost, ScheduleEditHost {

    private val entryStore = EntryStore()

    private val bundler = ActivityBundler()

    /**
     * Supplies the fallback schedule that getLiveSchedule uses when the bundle holds none.
     */
    private val liveScheduleProperty = StringList(this)

    private val bindingProperty = ActivityViewBindingProperty(ActivityLiveScheduleEditBinding::bind)

    val binding: ActivityLiveScheduleEditBinding by bindingProperty

    /**
     * Registered in a field initializer so that registration happens before the activity starts,
     * which registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), EditResultCallback(this, 0))

    override fun getEntries() = entryStore.entries

    override val bundle: Bundle
        get() = bundler.bundle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must precede getLiveSchedule below, since that reads the restored bundle.
        recoverFrom(intent, savedInstanceState)

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val liveSchedule = getLiveSchedule()
        // Edit mode needs a schedule whose id is not -1. A null schedule, or one with id -1, puts
        // the screen in create mode.
        val hasLiveSchedule = liveSchedule != null && liveSchedule.id != -1L

        // controlLayerModel is attached to the create button and end-time row, and layerModel to
        // the delete button, further down.
        val controlLayerModel = bgModel(SwitchCallback(this, 10))

        val layerModel = bgModel(PollingTask(3))

        binding.let {
            val titleInput = it.titleInput
            val endTimeRow = it.endTimeRow
            val deleteButton = it.deleteButton
            val createButton = it.createButton
            it.header.setHeaderTitle(getString(R.string.fmt_scheduled_button_template))
            it.header.onClickActionListener = TaggedInvoker(this, 12)::invoke
            it.header.actionButtonIconRes = R.drawable.ic_check_white
            titleInput.setText(getLiveSchedule()?.title ?: "")
            // Without a schedule the formatter receives -1 as the start value.
            it.startTimeText.setText(NumberUtils.formatLiveScheduleWithTilde(getLiveSchedule()?.start
                ?: -1L))

            // Edit mode hides the date row, time row and create button and shows the delete button
            // and end-time row. Create mode shows and hides the opposite set.
            it.dateRow.visibility = if (hasLiveSchedule) {
                View.GONE
            } else {
                View.VISIBLE
            }

            it.timeRow.visibility = if (hasLiveSchedule) {
                View.GONE
            } else {
                View.VISIBLE
            }

            createButton.visibility = if (hasLiveSchedule) {
                View.GONE
            } else {
                View.VISIBLE
            }

            deleteButton.visibility = if (hasLiveSchedule) {
                View.VISIBLE
            } else {
                View.GONE
            }

            endTimeRow.visibility = if (hasLiveSchedule) {
                View.VISIBLE
            } else {
                View.GONE
            }

            controlLayerModel.attach(createButton)
            controlLayerModel.attach(endTimeRow)
            layerModel.attach(deleteButton)
            // The second argument selects the action: 0 start time, 1 create, 2 end time, 3
            // delete.
            it.startTimeRow.setOnClickListener(LiveScheduleEditClickListener(this, 0))
            createButton.setOnClickListener(LiveScheduleEditClickListener(this, 1))
            endTimeRow.setOnClickListener(LiveScheduleEditClickListener(this, 2))
            deleteButton.setOnClickListener(LiveScheduleEditClickListener(this, 3))
            // Title edits go to RefreshCallback with this activity as host.
            titleInput.addTextChangedListener(RefreshCallback(this, 5))
        }

        setupStatusBar(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        bundler.saveTo(outState)
    }

    override fun recoverFrom(intent: Intent?, bundle: Bundle?) {
        bundler.recoverFrom(intent, bundle)
    }

    override fun saveTo(bundle: Bundle) {
        bundler.saveTo(bundle)
    }

    // region Others

    override fun lookup(integer: Int?): Any? {
        return entryStore.lookup(integer)
    }

    fun validateInput(): Boolean {
        // Returns false without a toast when there is no schedule at all.
        val liveSchedule = getLiveSchedule() ?: return false

        val start = liveSchedule.start
        var isValid = true

        if (start == -1L) {
            showErrorToast(this, R.string.scheduled_live_save_error)
            isValid = false
        }

        // Title is checked only when the start passed, so at most one toast appears. For example,
        // start -1 with an empty title shows only the save-error toast.
        if (isValid && liveSchedule.title.length == 0) {
            showErrorToast(this, R.string.scheduled_live_save_title_error)
            isValid = false
        }

        return isValid
    }

    fun getLiveSchedule(): LiveSchedule? {
        // A value stored under "live_schedule" wins over the default; the result is cast and may
        // be null.
        return (bundler.bundle["live_schedule"] ?: liveScheduleProperty.defaultValue) as LiveSchedule?
    }

    fun showConfirmDialog(listener: ScheduleConfirmListener) {
        val liveSchedule = getLiveSchedule()

        // Does nothing when there is no schedule.
        liveSchedule?.let {
            val liveScheduleConfirmFragment = LiveScheduleConfirmFragment()

            with(liveScheduleConfirmFragment) {
                type = listener
                this.liveSchedule = it
            }

            liveScheduleConfirmFragment.show(this, "LiveScheduleConfirmDialog")
        }
    }

    fun handleApiError(apiResponse: ApiResponse?) {
        // Returns silently, showing nothing, when no lifecycle context is available.
        val lifecycleContext = getLifecycleContext() ?: return

        if (apiResponse != null) {
            // The response is cast to KtApiError, so any other ApiResponse type throws here.
            val apiError = (apiResponse as KtApiError).error as unnamed.ApiError
            // A 403 shows a dialog with the message taken from the error body and then returns. A
            // null response or any other status falls through to the retry toast.
            if (apiError.statusCode() == 403) {
                val errorMessage = JsonUtils.extractErrorMessage(apiError.statusCode(), apiError.errorBody())
                val buttonText = lifecycleContext.getString(R.string.general_button_ok)

                val messageDialog = DialogConstants.buildRequestStateWithDefaults(message = errorMessage, positiveButton = buttonText)
                messageDialog.show(this, "MessageDialog")
                return
            }
        }

        showErrorToast(this, R.string.general_button_retry_guide)
    }

    // endregion

    companion object
}
