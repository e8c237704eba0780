package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import tv.quasalia.android.R
import tv.quasalia.service.ads.RewardCaller
import tv.quasalia.util.DialogUtils
import tv.quasalia.util.setBgModel
import tv.quasalia.widget.GetFreeCoinDialog

/**
 * dialog_reward_movie's views (RewardMovieDialogFragment): the card and its top band take their
 * background models, the ad button holds the composed label, the purchase button and the description.
 */
class RewardMovieBinding private constructor(val root: View) {
    val adBtn: View = root.findViewById<View>(R.id.reward_ad_btn)!!
    val adText: ComposeView = root.findViewById<ComposeView>(R.id.reward_ad_text)!!
    val adIcon: ComposeView = root.findViewById<ComposeView>(R.id.reward_ad_icon)!!
    val purchaseBtn: View = root.findViewById<View>(R.id.reward_purchase_btn)!!
    val description: TextView = root.findViewById<TextView>(R.id.reward_description)!!

    var mainLayoutBackground: BackgroundModel? = null
        set(value) {
            field = value
            root.setBgModel(value)
        }

    var topLayoutBackground: BackgroundModel? = null
        set(value) {
            field = value
            root.findViewById<View>(R.id.reward_top_layout)!!.setBgModel(value)
        }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): RewardMovieBinding =
            RewardMovieBinding(inflater.inflate(R.layout.dialog_reward_movie, parent, attachToParent))
    }
}

/**
 * The reward movie dialog's buttons: 0 asks its host (parent fragment or activity, a
 * GetFreeCoinDialog.Listener) to play the reward video for the dialog's caller; 1 opens the coin
 * purchase for the signed-in user. Either closes the dialog.
 */
class RewardMovieClickListener(private val fragment: RewardMovieDialogFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = fragment.activity ?: return
        if (kind == 0) {
            val caller = fragment.arguments?.getSerializable(RewardMovieDialogFragment.REWARD_CALLER) as? RewardCaller
            val listener = (fragment.parentFragment as? GetFreeCoinDialog.Listener) ?: (activity as? GetFreeCoinDialog.Listener)
            if (caller != null) listener?.onRewardRequested(caller)
        } else {
            AuthTokenStore.current(activity)?.user?.let {
                DialogUtils.show(activity, BillingDialogFactory.newBillingDialog(it), "BillingDialog")
            }
        }
        fragment.dismiss()
    }
}

/** The ad button's label: a video can be watched, or none is available now (showMovie false or unknown). */
@Composable
fun AdLoadButtonText(showMovie: Boolean?) {
    Text(
        stringResource(if (showMovie == true) R.string.reward_movie_watch else R.string.reward_movie_unavailable),
        color = Color.White,
    )
}

/** The dialog's top badge: a coin and "Free". */
@Composable
fun TextWithImage() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(painterResource(R.drawable.icon_coin), contentDescription = null)
        Text(stringResource(R.string.reward_movie_free))
    }
}
