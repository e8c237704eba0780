/*
 * Shows a full-size dialog about one member of a fanclub, using the member number and Fanclub that
 * newInstance assigns through FragmentArgumentDelegate. The layout is bound to a subscription view
 * model obtained through the activity. The dialog closes itself once that model's subscribeStep is
 * no longer Ready, and both clickable views close it too. A result launcher registered with the
 * fragment turns activity results into success or error toasts.
 */
package unnamed

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import tv.quasalia.service.data.fanclub.Fanclub
import tv.quasalia.util.FragmentArgumentDelegate
import tv.quasalia.util.dismissSafely
import tv.quasalia.util.isAlive
import tv.quasalia.util.observeNonNullOn
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.OnBackPressedCallback
import tv.quasalia.model.FanclubSubscriptionViewModel as FanclubSubscribeViewModel
import tv.quasalia.util.showErrorToast
import tv.quasalia.util.showSuccessToast
import tv.quasalia.android.R

class FanclubMemberFragment : BaseDialogFragment() {
    /**
     * Assigned only in newInstance; onCreateView reads both when binding the layout.
     */
    private var memberNumber: Int by FragmentArgumentDelegate()
    private var fanclub: Fanclub by FragmentArgumentDelegate()
    private var binding: ContributorRowBinding? = null
    /**
     * Registered while the fragment is constructed, as the result API requires. Result code -1
     * shows a success toast, 0 shows an error toast, and any other code shows nothing. No toast
     * appears when the fragment has no context.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> context?.let { if (result.resultCode == -1) it.showSuccessToast(2131953410) else if (result.resultCode == 0) it.showErrorToast(R.string.common_failed_to_invite_to_live) } } // MultiplexedCallback kind 17

    /**
     * Whatever size the base class computes, both dimensions are replaced with -1.
     */
    override fun getDialogSize(context: Context): Point = super.getDialogSize(context)
        .apply {
            x = -1
            y = -1
        }

    fun getViewModel(): FanclubSubscribeViewModel? {
        // A missing activity and one that isAlive rejects are treated alike: both give null, so
        // callers skip their view model work.
        val mayBeActivity = activity.let { if (it == null) null else if (isAlive(it)) it else null }
        return mayBeActivity?.let {
            AppContainer.viewModelProvider(it, null)
                .get(FanclubSubscribeViewModel::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observation is tied to this fragment. When no view model is available, nothing is
        // observed and the dialog will not close on step changes.
        getViewModel()?.subscribeStep?.observeNonNullOn(
            this,
            { step -> if (step !is FanclubSubscribeViewModel.SubscribeStep.Ready) dismissSafely(this) }, // NonNullObserver kind 7 (GUESS: the step moved on)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance is dismissed at once instead of being shown again from saved state.
        if (savedInstanceState != null) {
            dismissSafely(this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the returned root becomes the dialog's
        // view.
        val rowBinding =
            DataBindingUtil.inflate<ContributorRowBinding>(inflater, 2131558656, container, false)
        val binding = rowBinding.apply {
            // The lifecycle owner lets observable data bound in the layout update while this
            // fragment is alive.
            lifecycleOwner = this@FanclubMemberFragment
            contributor = getViewModel()
            // rankInfo gets a new DialogState that carries only this dialog's fanclub.
            rankInfo = DialogState().apply { this.fanclub = this@FanclubMemberFragment.fanclub }
            actionRow.setOnClickListener { dismissSafely(this@FanclubMemberFragment) } // MemberClickListener kind 0 (GUESS: close)
            actionText.setOnClickListener { dismissSafely(this@FanclubMemberFragment) } // MemberClickListener kind 1 (GUESS: close)
            count = memberNumber
        }
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is created disabled and tied to viewLifecycleOwner, so it goes away with
        // the view. When enabled, a back press advances the view model's step. If no host activity
        // is found from the view, nothing is registered.
        object : OnBackPressedCallback(false) { override fun handleOnBackPressed() { getViewModel()?.advanceStep() } }.let { callback -> // BackPressedCallback kind 2 = BackPressedHandler 2 (refreshState = advanceStep)
            ImageResourceLoader.findHostActivity(view)
                ?.onBackPressedDispatcher
                ?.addCallback(viewLifecycleOwner, callback)
        }
    }

    companion object {
        /** The member info dialog (its callers name it FanclubMemberInfoDialog): member fanclubIndex of fanclub. */
        @JvmStatic
        fun newInstance(fanclubIndex: Int, fanclub: Fanclub) = FanclubMemberFragment().apply {
            // Create the dialog through newInstance, since it is the only place shown that stores
            // these values.
            this.memberNumber = fanclubIndex
            this.fanclub = fanclub
        }
    }
}
