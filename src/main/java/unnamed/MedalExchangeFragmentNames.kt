package unnamed

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.appcompat.widget.AppCompatEditText
import kotlinx.coroutines.launch
import okhttp3.FormBody
import org.json.JSONObject
import tv.quasalia.App
import tv.quasalia.R
import tv.quasalia.service.data.livegame.LivegameCurrencies
import tv.quasalia.service.iab.BillingItem

/*
 * Names the medal exchange dialog (MedalExchangeFragment, its view model LivegameViewModel) uses that are in no file
 * of the tree, written from their callers.
 */

/** The billing state a billing listener hears (the exchange does nothing with it). */
class BillingState

/**
 * What the coin purchase (BillingDialogFragment) tells the screen that opened it: the billing dialog's listener
 * (MedalExchangeListener: the user with the new coin counts, onUserUpdated) and the billing connection's calls.
 */
interface BillingListener : MedalExchangeListener {
    fun onStateChanged(state: BillingState)

    fun onEventReceived(item: BillingItem)

    fun onDestroyed()
}

/** The amount field's focus: losing it (a tap outside) lets the keyboard go. */
class KeyboardHideFocusListener(private val fragment: Fragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val imm = fragment.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }
}

/** The amount field's text: zeros before the first other digit go ("05" becomes "5"; "0" stays). */
class LeadingZeroTrimmer : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        var zeros = 0
        while (zeros < s.length - 1 && s[zeros] == '0') zeros++
        if (zeros > 0) s.delete(0, zeros)
    }
}

/** A view model factory from the block that makes the view model. */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun ViewModelFactory(create: () -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}

/** The dialog layout's amount field and its two compose views (the load failure above, the loading overlay). */
val FragmentMedalExchangeBinding.editText: AppCompatEditText get() = queryEditText
val FragmentMedalExchangeBinding.composeTop: ComposeView get() = statusComposeView
val FragmentMedalExchangeBinding.composeBottom: ComposeView get() = overlayComposeView

/** The currencies could not be loaded (shown while the model's flag is set): a retry loads them again. */
@Composable
fun MedalExchangeTopBannerView(model: LivegameViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text(stringResource(R.string.common_network_error_message))
        TextButton(onClick = { model.viewModelScope.launch { model.invalidate() } }) {
            Text(stringResource(R.string.retry))
        }
    }
}

/** The loading overlay (shown while the currencies load; a still text, as an endless spinner would keep frames coming). */
@Composable
fun MedalExchangeBottomBannerView() {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.common_loading))
    }
}

/** The exchange's "do not ask again", as the confirmation answered it (TaggedDispatcher kind 2 keeps it in resultPending). */
val MedalExchangeFragment.omitConfirmation: Boolean get() = resultPending

/** TaggedDispatcher kind 2's job: a confirmed exchange keeps its "do not ask again" and buys the typed amount. */
fun MedalExchangeFragment.onConfirmResult(bundle: Bundle) {
    if (bundle.getBoolean("MedalExchangeConfirmResultKeyConfirmed", false)) {
        resultPending = bundle.getBoolean("MedalExchangeConfirmResultKeyOmitted", false)
        val viewModel = model
        viewModel.viewModelScope.launch { viewModel.exchangeMedals() }
    }
}

/** Kind 17's confirmation event: the amount the submit button asks to exchange. */
val UserIdHolder2.amount: Long get() = userId

/** The exchange's requests through the view model's client (the app's when it has none), as the direct message chat sends them. */
private suspend fun LivegameViewModel.request(path: String, body: FormBody?): JSONObject? =
    (client ?: ApiClient(App.instance)).request(path, body).getOrNull()

/**
 * Loads the currencies held (GET /v5/livegame/currencies/amount): loading meanwhile, the flag set when it failed
 * (the top banner's retry then shows).
 */
suspend fun LivegameViewModel.invalidate() {
    isLoading.postValue(true)
    val answer = request("/v5/livegame/currencies/amount", null)
    if (answer != null) currencies.postValue(LivegameCurrencies(answer))
    flag.postValue(answer == null)
    isLoading.postValue(false)
}

/**
 * Buys the typed amount of medals with coins (POST /v5/livegame/game_medal/buy, the amount as game_medal_amount);
 * the balance the answer carries (MedalExchangeSucceeded), or the failure, goes to kind 17 through the pulse.
 */
suspend fun LivegameViewModel.exchangeMedals() {
    val amount = (queryLabel.value as Long?) ?: 0L
    val answer = request("/v5/livegame/game_medal/buy", FormBody.Builder().add("game_medal_amount", amount.toString()).build())
    if (answer != null) {
        val balance = LivegameCurrencies(answer)
        currencies.postValue(balance)
        pulse.beat(MedalExchangeSucceeded(balance))
    } else {
        pulse.beat(MedalExchangeFailed)
    }
}
