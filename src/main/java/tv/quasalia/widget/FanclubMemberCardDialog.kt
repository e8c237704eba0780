package tv.quasalia.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import android.widget.TextView
import tv.quasalia.android.BaseDialogFragment
import tv.quasalia.android.R
import tv.quasalia.service.data.fanclub.SubscribedFanclub
import unnamed.getParcelableCompat

/**
 * The viewer's membership card of a fanclub they subscribe to (argument "subscribedFanclub"): the
 * fanclub's icon and name, the member number ("No.007"), the months subscribed and the security
 * token that shows the card is current. A tap closes it.
 */
class FanclubMemberCardDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_fanclub_member_card, container, false)
        requireArguments().getParcelableCompat(ARG_FANCLUB, SubscribedFanclub::class.java)?.let { fanclub ->
            ViewCompat.requireViewById<CircleNetworkImageView>(view, R.id.member_card_icon).setImageUrl(fanclub.fanclubIconUrl)
            ViewCompat.requireViewById<TextView>(view, R.id.member_card_name).text = fanclub.name
            ViewCompat.requireViewById<TextView>(view, R.id.member_card_number).text = fanclub.memberNumberText
            ViewCompat.requireViewById<TextView>(view, R.id.member_card_months).text =
                getString(R.string.member_card_months, fanclub.monthsSubscribed)
            ViewCompat.requireViewById<TextView>(view, R.id.member_card_token).text = fanclub.securityToken
        }
        view.setOnClickListener { dismiss() }
        return view
    }

    companion object {
        private const val ARG_FANCLUB = "subscribedFanclub"

        @JvmStatic
        fun newInstance(subscribedFanclub: SubscribedFanclub): FanclubMemberCardDialog = FanclubMemberCardDialog().apply {
            arguments = Bundle().apply { putParcelable(ARG_FANCLUB, subscribedFanclub) }
        }
    }
}
