package unnamed

import android.app.Application
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tv.quasalia.android.MovieGiftDialogFragment
import tv.quasalia.service.data.MovieGiftItem
import tv.quasalia.service.data.MovieItemSendResult
import tv.quasalia.service.data.User
import org.json.JSONObject

/*
 * The movie gift sheet's (MovieGiftDialogFragment's) helpers, written from their callers: the
 * sheet's own names where no file of the tree holds them, and the merged kinds whose classes are
 * left out under MovieGift* names (reached by import aliases in the sheet).
 */

/** The sheet's base: a bottom sheet dialog fragment. */
typealias BottomSheetFragment = BottomSheetDialogFragment

/** Makes sure the dialog's sheet behaviour exists (BottomSheetDialog makes it with its container). */
fun BottomSheetDialogHost.ensureBehavior() {
    behavior
}

/** Run when a gift sheet's view goes (the opener's hook). */
typealias DestroyCallback = () -> Unit

/** A screen that takes a gift sheet's result when the sheet closes (the movie player's page). */
interface MovieGiftHost

/** What a reward video is asked for (BillingSource's LIVE_BILLING: the sheet's free coins button). */
interface RewardVideoRequest

enum class BillingSource : RewardVideoRequest { LIVE_BILLING }

/** The sheet's reward video events. */
interface RewardVideoEventListener {
    fun onRewardVideoRequested(request: RewardVideoRequest)
    fun onRewardVideoClosed()
    fun onRewardVideoEvent(request: RewardVideoRequest)
}

/** Takes the user with new coin counts after a purchase. */
interface UserReceiveListener {
    fun onUserReceived(user: User)
}

/** A purchase's outcome as the billing side reports it (the sheet's UserPurchaseListener). */
interface PurchaseCallback {
    fun onAcknowledgeResult(acknowledged: Boolean)
    fun onCoinsUpdated(coins: Int, points: Int)
}

/** The purchase callbacks registered for the app (the billing client reports to them). */
class ReceiverRegistry private constructor() {
    val callbacks = mutableListOf<PurchaseCallback>()

    fun register(callback: PurchaseCallback) {
        callbacks.add(callback)
    }

    companion object {
        private val registry = ReceiverRegistry()

        @JvmStatic
        fun get(context: Context): ReceiverRegistry = registry
    }
}

/** The comment field's text goes to the sheet's model (sent as the gift's body). */
class MovieGiftTextWatcher(private val fragment: MovieGiftDialogFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.comment = s?.toString().orEmpty()
    }
}

/** The comment field's focus asks for the keyboard, or lets it go (the model's sending flag). */
class MovieGiftFocusListener(private val fragment: MovieGiftDialogFragment, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.viewModel.sending.postValue(hasFocus)
    }
}

/** A tab row's place in its adapter (LruBucket kind 14): selecting it redraws the tabs and hides the keyboard. */
class MovieGiftTabPosition(@JvmField val adapter: MovieGiftTabAdapter, @JvmField val index: Int, private val kind: Int) {
    fun select() {
        adapter.selectedIndex = index
        adapter.notifyItemRangeChanged(0, adapter.tabs.size)
        adapter.clickListener?.fragment?.viewModel?.sending?.postValue(false)
    }
}

/** The tab strip's listener (SectionController kind 14): the sheet whose tabs they are. */
class MovieGiftTabListener(@JvmField val fragment: MovieGiftDialogFragment, private val kind: Int)

/** A gift tap asks to confirm sending it (the model's liveLoading, which the sheet's kind 5 observes). */
class GiftItemClickListener(private val fragment: MovieGiftDialogFragment) : (MovieGiftItem.Item) -> Unit {
    override fun invoke(item: MovieGiftItem.Item) {
        fragment.viewModel.liveLoading.postValue(item)
    }
}

/** The gifts' grid: each cell (cell_movie_gift_item) shows the gift's image and price; a tap picks it. */
class MovieGiftItemAdapter : RecyclerView.Adapter<MovieGiftItemAdapter.Holder>() {
    @JvmField var items: List<MovieGiftItem.Item> = listOf()
    var clickListener: ((MovieGiftItem.Item) -> Unit)? = null

    class Holder(val binding: UserCardBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_movie_gift_item, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.setImageUrl(item.resourceUrl)
        holder.binding.setCount(item.price)
        holder.binding.setClickListener { clickListener?.invoke(item) }
        holder.binding.executePendingBindings()
    }
}

/** Asks before a gift is sent, with the gift's price; yes sends it with the sheet's model. */
class ConfirmMovieGiftDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        val item = requireArguments().getParcelable<MovieGiftItem.Item>("item")!!
        return AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.movie_gift_confirm, item.price))
            .setPositiveButton(android.R.string.ok) { _, _ -> (requireParentFragment() as MovieGiftDialogFragment).viewModel.sendGift(item) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}

/**
 * The answer to a sent gift: its result (MovieItemSendResult) to liveStatus, which the sheet's kind 2
 * takes; an error's message (the body's "message", as ApiResponseCallback kind 13 reads it) to liveCompleted
 * (the sheet's toast); sending ends either way.
 */
class SendGiftCallback(private val viewModel: MovieGiftViewModel) : ResultCallback6<JSONObject> {
    override fun onSuccess(result: JSONObject?) {
        viewModel.liveSending.postValue(false)
        viewModel.liveStatus.postValue(MovieItemSendResult(result!!))
    }

    override fun onError(error: ApiError?) {
        viewModel.liveSending.postValue(false)
        viewModel.liveCompleted.postValue(tv.quasalia.util.JsonUtils.extractErrorMessageIfExist(error?.getBody(), viewModel.getApplication<Application>().getString(R.string.common_error_message)))
    }
}

/**
 * The sheet's rewarded video (the reward video screens' holder target, LifecycleObserverHolder's
 * one-argument form). The rewarded video ad network is an ad service that can't be had here: a load
 * reports that no ad came, so no video is shown.
 */
class MovieGiftRewardVideo(activity: androidx.fragment.app.FragmentActivity) : LifecycleOwner by activity {
    fun loadAd(callback: MovieGiftAdLoad) {
        callback.onLoaded(false)
    }

    fun show(request: RewardVideoRequest, listener: MovieGiftRewardShown) {
        listener.onClosed()
    }
}

/** A reward video's load (ConnectionCallback kind 3): the progress goes; a loaded video is asked for. */
class MovieGiftAdLoad(private val kind: Int, private val fragment: MovieGiftDialogFragment, private val activity: BaseActivity, private val request: RewardVideoRequest) {
    fun onLoaded(loaded: Boolean) {
        activity.dismissLoading()
        if (loaded) fragment.onRewardVideoRequested(request)
    }
}

/** A shown reward video's end (VariantHolder kind 13): the sheet hears it closed. */
class MovieGiftRewardShown(private val fragment: MovieGiftDialogFragment, private val kind: Int) {
    fun onClosed() {
        fragment.onRewardVideoClosed()
    }
}

/** Plays or pauses the page's player. */
fun androidx.media3.exoplayer.ExoPlayer.setPlaying(playing: Boolean) {
    playWhenReady = playing
}

/**
 * The purchase animation over the player's activity after a gift went (the activity layouts hold
 * none: it is laid over the activity's content the first time it is asked for). Its animation view is
 * its layoutBinding's lottieView.
 */
class PurchaseAnimationView(context: Context) : android.widget.FrameLayout(context) {
    val layoutBinding = this
    val lottieView = com.airbnb.lottie.LottieAnimationView(context)

    init {
        addView(lottieView)
        visibility = View.GONE
    }

    companion object {
        @JvmStatic
        fun over(container: ViewGroup): PurchaseAnimationView =
            container.findViewWithTag("purchaseAnimation") ?: PurchaseAnimationView(container.context).also {
                it.tag = "purchaseAnimation"
                container.addView(it)
            }
    }
}

val ActivityMoviePlayerBinding.purchaseAnimation: PurchaseAnimationView get() = PurchaseAnimationView.over(body)

val ActivityEntranceBinding.purchaseAnimation: PurchaseAnimationView get() = PurchaseAnimationView.over(root as ViewGroup)

/** The purchase animation's end, 2 s after it started (RunnableDispatcher kind 29): it goes. */
class MovieGiftAnimationEnd(private val page: tv.quasalia.android.MoviePlayerFragment, private val kind: Int) : Runnable {
    override fun run() {
        page.hideControlsRunnable = null
        (page.activity?.window?.decorView as ViewGroup?)?.findViewWithTag<View>("purchaseAnimation")?.visibility = View.GONE
    }
}

/** RefreshCallback kind 8, which the gift view model holds; nothing in the tree calls it, so it holds only its target. */
class RefreshCallback(@JvmField val viewModel: MovieGiftViewModel, @JvmField val kind: Int)
