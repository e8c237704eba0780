/*
 * Shows the medal section of the my-page screen and forwards its taps and the exchange dialog's
 * result to a view model shared with the parent fragment. The title and count views trigger the
 * same medal action, and exchange choices arrive as fragment results on the child fragment manager
 * under a fixed key.
 */
package tv.quasalia.android.mypage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import tv.quasalia.R
import tv.quasalia.util.getRegionalBlock
import unnamed.ExpireInfoBinding
import unnamed.MyPageViewModel

class MyPageMedalFragment : Fragment() {
    /**
     * requireParentFragment scopes the view model to the parent, so sibling my-page fragments
     * share one instance; it throws if this fragment is not nested.
     */
    private val viewModel: MyPageViewModel by viewModels<MyPageViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    lateinit var binding: ExpireInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.expire_info, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        // Skipped when the fragment has no context, leaving the region value unchanged.
        context?.let { viewModel.regionalBlock.value = getRegionalBlock(it) }

        binding.titleView.setOnClickListener { viewModel.viewMedal() }
        binding.countView.setOnClickListener { viewModel.viewMedal() }

        // The listener is tied to this fragment, so results are delivered only while it is at
        // least started and are dropped from listening once it is destroyed.
        childFragmentManager.setFragmentResultListener("MedalExchangeRequestKey", this) { _, bundle ->
            when (val result = bundle.getSerializableCompat<MedalExchangeSelectDialog.Result>(MedalExchangeSelectDialog.RESULT)) {
                is MedalExchangeSelectDialog.Result.Exchange -> viewModel.exchangeMedal(
                    medalItemId = result.medalItemId,
                    glyph = result.glyph,
                )
                // Closing the dialog without a choice changes nothing.
                MedalExchangeSelectDialog.Result.Dismissed -> Unit // no-op
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
