/*
 * Shows the paid-ticket section and passes its actions to the view model shared with the parent
 * fragment. The button opens the paid view, and the list's listener turns an exchange tap into a
 * view-model request.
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
import unnamed.MyPageViewModel
import unnamed.MyPagePaidTicketBinding as PaidTicketBinding

class MyPagePaidTicketFragment : Fragment() {
    private val viewModel: MyPageViewModel by viewModels<MyPageViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    lateinit var binding: PaidTicketBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.paid_ticket, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewModel = viewModel
        binding.button.setOnClickListener { viewModel.viewPaid() }
        binding.list.listener = object : PaidTicketView.Listener {
            override fun onExchange(state: PaidTicketState) {
                // itemId, title and glyph must all be non-null; if any is null the handler returns
                // early and no exchange is requested, so a state with a title but no glyph does
                // nothing.
                viewModel.exchangePaidTicket(
                    ticketItemId = state.itemId ?: return,
                    title = state.title ?: return,
                    glyph = state.glyph ?: return,
                )
            }
        }

        super.onViewCreated(view, savedInstanceState)
    }
}
