/*
 * Shows a dialog for one fanclub id. onCreateView inflates the layout and keeps its binding.
 * onViewCreated checks the id: an invalid id shows an error and closes the dialog; a valid one
 * starts a DelayedLifecycleObserver whose result and error streams go to handlers. The view
 * binding is held only between onCreateView and onDestroyView, and the handlers read the id
 * through resolveUserId.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.isActive
import tv.quasalia.util.isAlive
import tv.quasalia.util.isFanclubId
import tv.quasalia.util.observeOn
import tv.quasalia.util.showErrorToast

class FanclubDialogFragment : BaseDialogFragment() {
    companion object {
        /** The fanclub info dialog (its callers name it FanclubInfoDialog) for fanclubId. */
        @JvmStatic
        fun newInstance(fanclubId: Long) = FanclubDialogFragment().apply { this.fanclubId = fanclubId }
    }

    var binding: FanclubDialogBinding? = null
        private set
    var fanclubId: Long by FragmentArgumentDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(2131558653, container, false)
            .let { FanclubDialogBinding.bind(it) }
            .also { it.checkBox.setOnClickListener(ViewClickHandler(this, 18)) }
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding means the fragment holds no views after they are destroyed, so code
        // using binding must expect null outside the view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!isAlive) return

        activity?.takeIf { it.isActive } ?: return
        val context = context ?: return

        // An invalid id ends the dialog here, before any observer or request is set up.
        if (!fanclubId.isFanclubId) {
            context.showErrorToast(getString(2131952484))
            dismissSafely()
            return
        }

        val viewModel = resolveUserId(true)
        // This local binding is the observer, not the view binding field, which it shadows.
        val binding = DelayedLifecycleObserver(this, 14)
            .also { it.result.observeOn(this, ResultHandler(this, viewModel, 1)::invoke) }
            .also { it.error.observeOn(this, FanclubApiTask(this, viewModel, context, 4)::invoke) }
        binding.init(context, DialogClickListener3(this, binding, 10))
    }

    /** The fanclub id the dialog shows (its request and handlers read it). */
    fun resolveUserId(@Suppress("UNUSED_PARAMETER") required: Boolean): Long = fanclubId
}
