/*
 * Shows a dialog that lists event bonus items and passes a confirm tap on to a listener.
 * getNewInstance puts the items into a ViewModel from the activity's scope. onCreateView inflates
 * and styles the layout and keeps the binding. onActivityCreated reads that ViewModel back and
 * fills the list, or calls e() when it holds no items. The confirm button goes through
 * notifyBonusListeners, and shouldShowToday is a separate gate that both checks and records a
 * showing in preferences.
 */
package tv.quasalia.widget

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import androidx.databinding.DataBindingUtil
import android.graphics.Point
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R
import tv.quasalia.android.databinding.DialogEventBonusBinding
import tv.quasalia.service.QuasaliaPreferences
import tv.quasalia.service.listener.ListenerProvider
import tv.quasalia.util.TintColorUtil
import tv.quasalia.util.bgModel
import tv.quasalia.util.getDp
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.postWhenAlive

class BroadcastEventBonusDialog : BaseDialogFragment() {
    /**
     * Found through ListenerProvider when confirm is tapped; only the first matching listener is
     * told.
     */
    interface BonusConfirmListener {
        fun onConfirm()
    }

    /**
     * Keeps the items in the activity's ViewModel store so they outlive the dialog's own recreation.
     * setEvents replaces the contents but keeps the same list instance.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        val events: ArrayList<EventBonusListView.BonusItem> = ArrayList()

        fun setEvents(eventList: List<EventBonusListView.BonusItem>) {
            events.clear()
            events.addAll(eventList)
        }
    }

    /**
     * Set at the end of onCreateView and read in onActivityCreated; if inflation returned null it
     * stays null and the list is never filled.
     */
    private var binding: DialogEventBonusBinding? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The stored items are read only while the dialog is alive and its activity is active;
        // otherwise nothing is bound.
        if (isAlive()) {
            val currentActivity = activity
            if (currentActivity != null && currentActivity.isActive()) {
                // The activity is the store here, so this reads the same activity-scoped ViewModel
                // that getNewInstance filled.
                val modelStore: LifecycleOwner = activity!!
                // primitive view model injection
                val viewModel =  when (modelStore) {
                    is Fragment     -> ViewModelProviders.of(modelStore).get(ViewModel::class.java)
                    is FragmentActivity -> ViewModelProviders.of(modelStore).get(ViewModel::class.java)
                    else            -> TODO("Implement other creator")
                }
                val eventList = viewModel.events
                // A freshly created ViewModel starts with an empty list, and that case goes to e()
                // instead of binding an empty list.
                if (eventList.size != 0) {
                    binding?.eventBonusList?.setData(eventList)
                } else {
                    e()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates without attaching to container; the apply block wires both buttons, sets the
        // background models and tints before storing the binding, and root becomes the dialog's
        // view.
        return DataBindingUtil.inflate<DialogEventBonusBinding>(inflater, R.layout.dialog_event_bonus, container, false)?.apply {
            confirmButton.setOnClickListener {
                notifyBonusListeners()
            }
            // The qualified this is needed because the receiver inside apply is the binding, not
            // the dialog.
            closeButton.setOnClickListener {
                this@BroadcastEventBonusDialog.e()
            }

            setDialogBgModel(bgModel {
                setCornerRadius(getDp(20))
                setSolidColor(0xf9ffffff.toInt())
            })
            setButtonBgModel(bgModel {
                setCornerRadius(getDp(24))
                setGradientStroke(getDp(2),
                        intArrayOf(0xffff7717.toInt(), 0xffff0078.toInt()),
                        -0x10000,
                        GradientBackground.Orientation.HORIZONTAL)
            })
            val color = ContextCompat.getColor(inflater.context, R.color.charcoal_grey)
            // Tints two compound drawable slots of the header with the same colour.
            TintColorUtil.tintCompound(headerText, color, 3)
            TintColorUtil.tintCompound(headerText, color, 5)
            binding = this
        }?.root
    }

    /**
     * Keeps the width chosen by the base class and lets the height follow the content, so a short
     * list gives a short dialog.
     */
    override fun computeDialogSize(ctx: Context): Point {
        val maxSize = super.computeDialogSize(ctx)
        return Point(maxSize.x, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private fun notifyBonusListeners() {
        // The lookup runs later through postWhenAlive. modelStore falls back to the lambda's
        // receiver when x() returns null. Only the first BonusConfirmListener gets onConfirm, and
        // if none is found the tap does nothing.
        postWhenAlive {
            val modelStore = this@BroadcastEventBonusDialog.x() ?: this
            val listeners = ListenerProvider.of(ViewModelProviders.of(this), modelStore).listeners().filterIsInstance<BonusConfirmListener>()
            listeners.firstOrNull()?.onConfirm()
        }
    }

    companion object {
        private val TAG = "BroadcastEventBonusDialog"

        fun getDialogTag(): String {
            return TAG
        }

        @JvmName("newInstance")
        fun getNewInstance(modelStore: LifecycleOwner,
                           eventList: ArrayList<EventBonusListView.BonusItem>): BroadcastEventBonusDialog {
            // The new instance carries no arguments; its items reach it only through the shared
            // ViewModel.
            val instance = BroadcastEventBonusDialog()
            // primitive view model injection
            val viewModel =  when (modelStore) {
                is Fragment     -> ViewModelProviders.of(modelStore.requireActivity()).get(ViewModel::class.java)
                is FragmentActivity -> ViewModelProviders.of(modelStore).get(ViewModel::class.java)
                else            -> TODO("Implement other creator")
            }
            // The items are stored under the activity's scope; onActivityCreated reads them back
            // from the activity's scope.
            viewModel.setEvents(eventList)
            return instance
        }

        // Allows the dialog at most once per hour and three times per day.
        fun shouldShowToday(ctx: Context): Boolean {
            val prefs = QuasaliaPreferences.getInstance(ctx)
            // The key ends in the hour, and its first 10 characters (yyyy:MM:dd) are the day; both
            // follow the device's default time zone.
            val dateFormat = SimpleDateFormat("yyyy:MM:dd:HH")
            val updateTime = dateFormat.format(Date())
            val onSameHour = updateTime == prefs.lastEventBonusDialogDate
            val onSameDay = updateTime.take(10) == prefs.lastEventBonusDialogDate.take(10)
            // A second call in the same hour is refused without touching the stored state.
            if (onSameDay && onSameHour) {
                return false
            }

            // On a new day the count restarts at 0, and each later call in a different hour of
            // that day adds one, capped at 3. So the day's calls give 0, 1 and 2, which are all
            // shown, and the fourth gives 3 and is refused, as is every later one that day.
            if (onSameDay) {
                prefs.eventBonusDialogCount = minOf(prefs.eventBonusDialogCount + 1, 3)
            } else {
                prefs.eventBonusDialogCount = 0
            }
            // Stored even when the result is false, so a refused call still blocks the rest of its
            // hour.
            prefs.lastEventBonusDialogDate = updateTime

            if (prefs.eventBonusDialogCount < 3) {
                return true
            }
            return false
        }

    }
}
