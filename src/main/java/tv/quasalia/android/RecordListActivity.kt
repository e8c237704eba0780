/*
 * Shows one user's records in a paged list with swipe-to-refresh, taking the user and optional
 * live stats from the launching intent. onCreate wires three nested helpers onto the data-bound
 * layout: a page loader that fetches records and updates paging and spinner state, a selection
 * callback that plays or offers to delete a tapped record, and a refresh listener that reloads the
 * list. Deleting is enabled only when the listed user is the session's current user; a confirmed
 * delete calls the API and removes the row on success.
 */
package tv.quasalia.android

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.databinding.DataBindingUtil
import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber
import org.json.JSONObject
import tv.quasalia.android.databinding.ActivityRecordListBinding
import tv.quasalia.model.LiveStatsMapper
import tv.quasalia.service.ApiCallback
import tv.quasalia.service.ApiError
import tv.quasalia.service.ApiRequest
import tv.quasalia.service.ApiSession
import tv.quasalia.service.data.LiveStats
import tv.quasalia.service.data.Record
import tv.quasalia.service.data.User
import tv.quasalia.util.ViewUtils
import tv.quasalia.util.setupStatusBar
import tv.quasalia.widget.PagingDelegateHolder
import tv.quasalia.widget.RecordListView

class RecordListActivity : BaseActivity2() {

    companion object {
        private val userExtraKey = "user"
        private val statsExtraKey = "stats"

        /**
         * Passes null stats, so onCreate leaves the stats binding unset.
         */
        fun createIntent(ctx: Context, user: User): Intent {
            return createIntentWithStats(ctx, user, null)
        }

        fun createIntentWithStats(ctx: Context, user: User, stats: LiveStats?): Intent {
            return Intent(ctx, RecordListActivity::class.java).apply {
                putExtra(userExtraKey, user)
                putExtra(statsExtraKey, stats)
            }
        }
    }

    private var user: User? = null
    private var binding: ActivityRecordListBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The user extra is required: without it the activity shows an error toast and finishes
        // before inflating the layout, so binding stays null.
        this.user = intent.getParcelableExtra(userExtraKey)

        if (this.user == null) {
            ViewUtils.showErrorToast(this, R.string.result_failed_load)
            finish()
            return
        }

        val binding: ActivityRecordListBinding? = DataBindingUtil.setContentView<ActivityRecordListBinding>(this, R.layout.activity_record_list)
        this.binding = binding

        if (binding != null) {
            // The loader and the refresh listener hold the binding directly so their callbacks can
            // update paging state and the refresh spinner.
            binding.content.setDelegate(RecordPageLoader(binding, this, this))

            binding.refresh.setOnRefreshListener(RecordRefreshListener(binding))
            binding.content.addCallback(RecordItemListener(this, this))

            val stats = intent.getParcelableExtra<LiveStats>(statsExtraKey)

            if (stats != null) {
                binding.stats = LiveStatsMapper().map(stats)
            }

            // Delete controls appear only for the signed-in user's own records.
            if (ApiSession.isCurrentUser(this, user)) {
                binding.content.enableDelete()
            } else {
                binding.content.disableDelete()
            }

            // The spinner is raised before the first load and is cleared by RecordPageLoader when
            // a page arrives.
            binding.refresh.isRefreshing = true
            binding.content.load()
        }

        setupStatusBar()
    }

    fun playRecord(record: Record) {
        startActivity(RecordPlayerActivity.createIntent(this, record))
    }

    private fun showDeleteConfirm(record: Record) {
        // Inserts the record title into the localized confirmation text.
        val message = getString(R.string.confirm_delete_record).format(record.title)

        // The listener ignores its dialog and button arguments and deletes whenever it is invoked.
        showConfirmDialog(message, DialogInterface.OnClickListener { dialog, which -> deleteRecord(record) })
    }

    private fun deleteRecord(record: Record) {
        // Progress is hidden on both success and error, so the indicator never stays up after the
        // request returns.
        showProgress()

        ApiRequest(this)
                .deleteRecord(record.id, object : ApiCallback<JSONObject> {
                    override fun onSuccess(response: JSONObject) {
                        hideProgress()
                        // Removes the row locally instead of reloading the whole list.
                        binding?.content?.removeRecord(record)
                        ViewUtils.showSuccessToast(this@RecordListActivity, getString(R.string.message_succeed_delete_record))
                    }

                    override fun onError(error: ApiError) {
                        hideProgress()
                        Timber.e(error, null)
                        ViewUtils.showErrorToast(this@RecordListActivity, getString(R.string.network_failed))
                    }
                })
    }

    // Loads the user's records page by page into the list.
    class RecordPageLoader(private val binding: ActivityRecordListBinding, private val activity: RecordListActivity, private val owner: RecordListActivity) : RecordListView.RecordListener {
        /**
         * If page or limit is null, it returns without calling the callback, so that load never
         * reports success or failure.
         */
        override fun loadPage(page: Int?, limit: Int?, callback: PagingDelegateHolder.PagedLoader.LoadCallback<Record>) {
            if (page == null || limit == null) {
                return
            }

            ApiRequest(owner)
                    .getRecords(owner.user, page.toInt(), limit.toInt(), object : ApiCallback<JSONObject> {
                        override fun onSuccess(response: JSONObject) {
                            // Stores the next page to request as the returned page plus one, so a
                            // response with page 2 makes the next request ask for page 3; the
                            // limit is also taken from the response.
                            binding.content.setPage(response.optInt("page") + 1)
                            binding.content.setLimit(response.optInt("limit"))

                            val records = Record.toRecord(response.optJSONArray("records"))
                            callback.onLoaded(records)
                            binding.refresh.isRefreshing = false

                            // Further loading stays allowed only while the list reports another
                            // page.
                            binding.refresh.isLoadable = binding.content.hasNext()
                        }

                        override fun onError(error: ApiError) {
                            callback.onFailed()
                            binding.refresh.isLoadable = true

                            Timber.e(error, null)
                            // Any load failure, including a later page, closes the whole activity
                            // after notifying the callback.
                            owner.finish()
                            ViewUtils.showErrorToast(owner, R.string.network_failed)
                        }
                    })
        }
    }

    class RecordItemListener(private val owner: RecordListActivity, private val activity: RecordListActivity) : RecordListView.SelectionCallback {
        /**
         * Used as the tap handler: a non-null record starts playback, and returning false reports
         * the record as not selectable.
         */
        override fun isSelectable(record: Record?): Boolean {
            if (record != null) {
                activity.playRecord(record)
            }
            return false
        }

        /**
         * Opens the delete confirmation instead of deleting at once, and always reports false.
         */
        override fun isDeletable(record: Record?): Boolean {
            if (record != null) {
                activity.showDeleteConfirm(record)
            }
            return false
        }
    }

    class RecordRefreshListener(private val binding: ActivityRecordListBinding) : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            // Clears the pull spinner at once, so no spinner shows while reload runs.
            binding.refresh.isRefreshing = false
            binding.content.reload()
        }
    }
}
