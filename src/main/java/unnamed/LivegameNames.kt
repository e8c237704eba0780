package unnamed

import tv.quasalia.service.data.livegame.LivegameCurrencies

/*
 * The live game's medal exchange view model's parts (LivegameViewModel, its binding LivegameCurrenciesBinding),
 * written from them: in no file of the tree.
 */

/** The exchange's merged state: whether the typed amount can be exchanged (the submit button's enabled state; the binding observes it as a BaseModel). */
class MergedLiveValue : BaseModel<Boolean>()

/**
 * The view model's maps: kind 15 the coins shown (free and paid), 16 the medals, 17 the typed amount as a number
 * (null while the text is no number); kind 14 is the server clock sync's frame wait (withFrameNanos), which
 * only waits for the frame. Kinds 10-12 are FormViewModel's maps of the top page's load (sourceInput): 10 the
 * page's address (null until loaded), 11 whether the page is there, 12 whether the load failed.
 */
class PollingTask(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        15 -> (value as LivegameCurrencies).let { it.coinsFree + it.coinsBilled }
        16 -> (value as LivegameCurrencies).medals
        14 -> Unit
        10 -> (value as? LivegamePageLoaded)?.url
        11 -> value is LivegamePageLoaded
        12 -> value === ErrorEvent
        18 -> MedalHistoryViewModel() // the medal history screen's initializer (ProviderFactory kind 9)
        else -> (value as String?)?.toLongOrNull()
    }
}

/**
 * Recomputes the merged state when the typed amount (kind 0) or the coins (kind 1) change: an amount above 0 and no
 * more than the coins held.
 */
class MergedStateObserver(
    private val merged: MergedLiveValue,
    private val viewModel: LivegameViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val amount = viewModel.queryLabel.value as Long?
        val coins = (viewModel.coinCount.value as Int?) ?: 0
        merged.value = amount != null && amount > 0 && amount <= coins
    }
}

/** The exchange's event carrying the currencies held (LivegameCurrenciesBinding's item 3, the currencies button). */
internal class CurrenciesHolder(@JvmField val currencies: LivegameCurrencies?)
