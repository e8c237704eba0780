/*
 * Runs a full-screen dialog whose Compose content lets the host pick a live event and target,
 * keeping the choice in a fragment-scoped GiftViewModel while mirroring the event into the hosting
 * LiveBroadcastActivity2. onCreateView seeds the view model from the activity-scoped
 * LiveBroadcastViewModel. onActivityCreated runs after onCreateView in the fragment lifecycle, so
 * any state written by onSaveInstanceState then replaces that seed. The event list follows the
 * view model's events flow so that it can be saved. Cancelling restores the host's title, and
 * dismissal clears the host's dialog flag and reapplies immersive mode in landscape.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import tv.quasalia.service.data.LiveEvent
import tv.quasalia.service.data.LiveTarget
import tv.quasalia.util.Display
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.GiftResourceManager
import tv.quasalia.util.NullableFragmentArgumentDelegate
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.isDisplayPortrait
import tv.quasalia.util.postWhenAlive
import tv.quasalia.util.replaceEscapeCharacter
import java.util.ArrayList

internal class EventSelectDialogFragment : BaseDialogFragment() {
    private var giftResourceManager: GiftResourceManager? = null
    private var eventList: ArrayList<LiveEvent>? = null
    var pendingText: String? = null
    var pendingFlag = false

    /**
     * The dialog takes the display's full pixel width and the height from Display.getHeightPixels
     * with its flag set.
     */
    override fun getDialogSize(context: Context): Point {
        val size = Point()
        size.x = Display.getWidthPixels(context)
        size.y = Display.getHeightPixels(context, true)
        return size
    }

    /**
     * Scoped to the activity, so this is the same instance the host uses; it supplies the initial
     * target and event.
     */
    private val eventViewModel: LiveBroadcastViewModel by viewModels(ownerProducer = { requireActivity() })
    /**
     * Scoped to this fragment, so it holds the dialog's own UI state and is rebuilt with the
     * fragment.
     */
    val liveTargetViewModel: GiftViewModel by viewModels(factoryProducer = { GiftViewModel.Factory })
    private val defaultTitle: String? by NullableFragmentArgumentDelegate()
    private val canSelectEventInSuperfanLimited by FragmentArgumentDelegate(false)
    private var selectedEvent: LiveEvent? = null

    /**
     * The contract passes the launch intent through unchanged. Any result, whatever its code,
     * counts as true, and the callback then dismisses the dialog.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            object : ActivityResultContract<Intent, Boolean>() {
                override fun createIntent(
                    context: Context,
                    input: Intent,
                ): Intent {
                    return input!!
                }

                override fun parseResult(
                    resultCode: Int,
                    intent: Intent?,
                ): Boolean {
                    return true
                }
            },
            ActivityResultCallback<Boolean> {
                dismiss()
            },
        )

    /**
     * Puts the host's liveTitle back on its title LiveData, or an empty string when it is null. It
     * does nothing unless the fragment is alive and its activity is active.
     */
    private fun updateParentTitle() {
        if (isAlive) {
            val activity = this.activity
            if (activity != null && activity.isActive) {
                // The parent fragment is checked before the activity, and the first one
                // implementing EventSelectDialogListener is used.
                val fragmentOrActivity = listOf(this.parentFragment, requireActivity()).filterIsInstance<EventSelectDialogListener>().firstOrNull()
                if (fragmentOrActivity != null) {
                    val broadcastActivity = fragmentOrActivity as LiveBroadcastActivity2
                    broadcastActivity.mediaViewModel.titleLiveData.postValue(broadcastActivity.liveTitle ?: "")
                }
            }
        }
    }

    /**
     * Always stores the event and pushes it to the UI state. The host's broadcastViewModel only
     * receives it when a listener host is found.
     */
    private fun setSelectedEvent(event: LiveEvent?) {
        selectedEvent = event

        if (isAlive) {
            val activity = this.activity
            if (activity != null && activity.isActive) {
                val fragmentOrActivity = listOf(this.parentFragment, requireActivity()).filterIsInstance<EventSelectDialogListener>().firstOrNull()
                if (fragmentOrActivity != null) {
                    // Both branches leave the host's liveEvent equal to the given event, null
                    // included.
                    if (event != null) {
                        (fragmentOrActivity as LiveBroadcastActivity2).broadcastViewModel.liveEvent = event
                    } else {
                        (fragmentOrActivity as LiveBroadcastActivity2).broadcastViewModel.liveEvent = null
                    }
                }
            }
        }

        this.liveTargetViewModel.mutableUiState.update {
            it.copy(selectedEvent = event)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These keys match the ones written in onSaveInstanceState. A missing entry leaves the
        // value set in onCreateView in place.
        if (savedInstanceState != null) {
            val eventList = savedInstanceState.getParcelableArrayList<LiveEvent>("eventListData")
            if (eventList != null) {
                this.eventList = eventList
            }
        }

        if (savedInstanceState != null) {
            val event = savedInstanceState.getParcelable<LiveEvent>("eventData")
            if (event != null) {
                setSelectedEvent(event)
            }
        }

        if (savedInstanceState != null) {
            val name = savedInstanceState.getString("liveTargetNameData")
            if (name != null) {
                liveTargetViewModel.setTarget(LiveTarget.valueOf(name))
            }
        }

        // Events are loaded only on a fresh start; after a restore, the saved list and selection
        // are used.
        val isFirstCreation = savedInstanceState == null
        postWhenAlive {
            if (isFirstCreation) {
                liveTargetViewModel.loadEvents()
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        updateParentTitle()
    }

    @Suppress("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The transparent window background lets the Compose content draw its own shape.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val composeView =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    GiftFragmentContent()
                }
            }

        // Seeds the dialog from the shared view model; onActivityCreated may later replace these
        // values from saved state.
        val liveTarget = eventViewModel.liveTarget
        val event = eventViewModel.liveEvent
        setSelectedEvent(event)
        this.liveTargetViewModel.apply {
            setTarget(liveTarget)
            mutableUiState.update {
                it.copy(superfanLimited = this@EventSelectDialogFragment.canSelectEventInSuperfanLimited)
            }
            mutableUiState.update {
                // The saved title wins over the defaultTitle argument, and an empty string is used
                // when both are absent.
                it.copy(title = (savedInstanceState?.getString("titleData") ?: defaultTitle ?: "").replaceEscapeCharacter())
            }
        }

        giftResourceManager = GiftResourceManager.getInstance()
        if (giftResourceManager != null) {
            giftResourceManager!!.stateLiveData.observe(
                this,
                androidx.lifecycle.Observer<GiftResourceManager.STATE> {
                    if (it != null) {
                        when (it) {
                            // Only UPDATED marks the stored resources as ready; every other state
                            // leaves the UI state untouched.
                            GiftResourceManager.STATE.UPDATED -> {
                                liveTargetViewModel.mutableUiState.update { state ->
                                    state.copy(storageListDone = true)
                                }
                            }
                            else -> {
                            }
                        }
                    }
                },
            )
            giftResourceManager!!.itemDownloadProgress.observe(
                this,
                androidx.lifecycle.Observer<Int> {
                },
            )
        }

        return composeView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs the same alive-and-active and listener-host checks as updateParentTitle before
        // touching the host.
        if (isAlive) {
            val activity = this.activity
            if (activity != null && activity.isActive) {
                val eventLoadListener = listOf(this.parentFragment, requireActivity()).filterIsInstance<EventSelectDialogListener>().firstOrNull()
                if (eventLoadListener != null) {
                    val broadcastActivity = eventLoadListener as LiveBroadcastActivity2
                    broadcastActivity.broadcastViewModel.isPrepareDialogShowing.value = false
                    // In landscape the host's immersive mode is reapplied to its window after the
                    // dialog closes.
                    if (!broadcastActivity.isDisplayPortrait()) {
                        ImmersiveInsets.applyImmersiveMode(
                            broadcastActivity.window,
                            broadcastActivity.binding.root,
                        )
                    }
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("titleData", liveTargetViewModel.uiState.value.title)
        if (selectedEvent != null) {
            outState.putParcelable("eventData", selectedEvent)
        }
        if (eventList != null) {
            // The list is copied into a fresh ArrayList before it is put into the bundle.
            val eventList = ArrayList<LiveEvent>()
            eventList.addAll(this.eventList!!)
            outState.putParcelableArrayList("eventListData", eventList)
        }
        // Saved by name and read back in onActivityCreated through LiveTarget.valueOf.
        outState.putString("liveTargetNameData", liveTargetViewModel.uiState.value.selectedTarget.name)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Keeps eventList in step with the view model so onSaveInstanceState has the latest list.
        // The collection lasts for the fragment's lifecycleScope.
        lifecycleScope.launch {
            liveTargetViewModel.events.collect {
                eventList = ArrayList(it)
            }
        }
    }

    companion object
}
