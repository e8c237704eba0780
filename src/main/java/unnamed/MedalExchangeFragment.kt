/*
 * Hosts the medal exchange dialog, builds a LivegameViewModel on an ApiClient, and binds a
 * data-bound layout with a filtered number field and two Compose banners. As a billing listener,
 * onUserUpdated turns each user update into a LivegameCurrencies value, posts it to the model and
 * records it in resultBundle. On dismiss, that bundle goes to the parent fragment manager, but
 * only if an update wrote into it. The lateinit model is set in onCreateView, so onUserUpdated and
 * viewModel must not run before the view is created.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.service.data.User
import tv.quasalia.service.data.livegame.LivegameCurrencies
import tv.quasalia.service.iab.BillingItem
import unnamed.KeyboardHideFocusListener as DropdownFocusListener

class MedalExchangeFragment : BaseDialogFragment(), BillingListener {
  companion object {
    internal const val REQUEST_NONE = 0
  }

  lateinit var model: LivegameViewModel
  val viewModel: LivegameViewModel get() = model

  /**
   * The width is capped at the desktop wallet dimension and the height wraps content; for example,
   * a base width of 1200 px with a 800 px dimension gives 800 px.
   */
  override fun getPopupSize(context: Context?): Point {
    val point = super.getPopupSize(context)
    point.x = point.x.coerceAtMost(resources.getDimensionPixelSize(R.dimen.desktop_dialog_walletLayout_width))
    point.y = ViewGroup.LayoutParams.WRAP_CONTENT
    return point
  }

  private lateinit var binding: FragmentMedalExchangeBinding

  override fun onUserUpdated(user: User) {
    val currencies = LivegameCurrencies(user.coinsFree, user.coinsBilled, user.medals)
    // postValue hands the value to the main thread later, so this callback may run on any thread.
    model.currencies.postValue(currencies)
    // Writing here is what makes resultBundle non-empty, which onDismiss checks before sending it.
    resultBundle.apply {
      putBoolean("MedalExchangeResultKeyCurrenciesChanged", true)
      putParcelable("MedalExchangeResultKeyCurrenciesBalance", currencies)
    }
  }

  /**
   * Starts empty and only gains keys in onUserUpdated.
   */
  val resultBundle = Bundle()
  var resultPending: Boolean = false

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val apiClient = ApiClient(App.instance)
    val viewModel = ViewModelProvider(this, ViewModelFactory { LivegameViewModel(apiClient) }).get(LivegameViewModel::class.java)
    viewModel.pulse.observeSingle(this) {
      SwitchCallback(this, 17).invoke(it)
    }
    // Runs in the view model's scope, so invalidate is tied to the view model's lifetime rather
    // than the view's.
    viewModel.viewModelScope.launch {
      viewModel.invalidate()
    }
    model = viewModel

    binding = FragmentMedalExchangeBinding.inflate(inflater, null, false).also {
      val editText = it.editText
      it.root.setOnTouchListener(ClickFocusTouchListener(0))
      it.lifecycleOwner = viewLifecycleOwner
      it.setViewModel(model)
      editText.onFocusChangeListener = DropdownFocusListener(this)
      // The filter is appended with plus, so any filters already on the field keep applying.
      editText.filters = editText.filters.plus(PositiveIntegerFilter())
      editText.addTextChangedListener(LeadingZeroTrimmer())
      it.composeTop.apply {
        // Each composition is disposed when the view tree's lifecycle is destroyed, not when the
        // view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          MedalExchangeTopBannerView(model)
        }
      }
      it.composeBottom.apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          MedalExchangeBottomBannerView()
        }
      }
    }

    // Registered on childFragmentManager, so only results from child fragments under this key
    // reach onConfirmResult.
    childFragmentManager.setFragmentResultListener("MedalExchangeConfirmRequestKey", this) { _, bundle ->
      onConfirmResult(bundle)
    }

    return binding.root
  }

  override fun onStateChanged(state: BillingState) {
    // NOTHING TO DO
  }

  override fun onEventReceived(item: BillingItem) {
    // NOTHING TO DO
  }

  override fun onDestroyed() {
    // NOTHING TO DO
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    with(resultBundle) {
      // With no currency update during the dialog, the parent receives no result at all.
      if (isEmpty.not()) {
        parentFragmentManager.setFragmentResult("MedalExchangeRequestKey", this)
      }
    }
  }
}
