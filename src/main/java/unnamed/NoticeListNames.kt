package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass

/*
 * The parts of `by viewModels()` that NoticeListFragment (the live battle invitation sheet) spells out,
 * and the sheet's view model with its events.
 */

/** A view model's lazy, as a fragment's `by viewModels()` gives it. */
typealias ViewModelHolder = Lazy<Any?>

/** kotlin.LazyThreadSafetyMode. */
typealias LazyMode = LazyThreadSafetyMode

/** kotlin's lazy(mode, initializer). */
object LazyFactory {
    @JvmStatic
    fun create(mode: LazyMode, producer: () -> Any?): Lazy<Any?> = lazy(mode, producer)
}

object CommonHelpers {
    /** fragment-ktx's createViewModelLazy; the store and extras producers answer Any (one class serves both kinds). */
    @JvmStatic
    fun <VM : ViewModel> viewModelLazy(
        fragment: Fragment,
        viewModelClass: KClass<VM>,
        storeProducer: () -> Any,
        extrasProducer: () -> Any,
        factoryProducer: () -> ViewModelProvider.Factory
    ): Lazy<VM> = fragment.createViewModelLazy(
        viewModelClass,
        { storeProducer() as ViewModelStore },
        { extrasProducer() as CreationExtras },
        factoryProducer
    )
}

/** The view model factories by kind (16: the battle invitation sheet's NoticeListViewModel). */
class FactoryProducer(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        16 -> object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NoticeListViewModel() as T
        }
        else -> throw IllegalArgumentException("no view model factory of kind $kind")
    }
}

/** viewModels()' owner producers: kind 27 answers the fragment itself, kind 28 the owner its target produces. */
class DelegatingProducer(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        27 -> target
        28 -> @Suppress("UNCHECKED_CAST") ((target as () -> Any?).invoke() as ViewModelStoreOwner)
        else -> throw IllegalArgumentException("no owner producer of kind $kind")
    }
}

/** From the owner lazy: kind 0 its ViewModelStore, kind 1 its default creation extras. */
class NoticeViewModelProducer(private val owner: Lazy<Any?>, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (owner.value as ViewModelStoreOwner).viewModelStore
        1 -> (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
        else -> throw IllegalArgumentException("no owner value of kind $kind")
    }
}

/** What the battle invitation sheet asks its fragment to do (UiEventCollector kind 6 handles each). */
sealed class BattleInvitationEvent

/** Close the sheet. */
object BattleInvitationCloseEvent : BattleInvitationEvent()

/** The invitation went out: a toast, then close. */
object BattleInvitationSentEvent : BattleInvitationEvent()

/** Open the battle help (result "liveBattleInvitationOpenHelp"). */
object BattleInvitationOpenHelpEvent : BattleInvitationEvent()

/** Send an invitation (result "liveBattleSendInvitation"). */
object BattleInvitationSendEvent : BattleInvitationEvent()

/** Accept the invitation (result "liveBattleAcceptInvitation"). */
object BattleInvitationAcceptEvent : BattleInvitationEvent()

/** Refuse the invitation (result "liveBattleRefuseInvitation"). */
object BattleInvitationRefuseEvent : BattleInvitationEvent()

/** The live battle invitation sheet's view model: the sheet's buttons send their events on [events]. */
class NoticeListViewModel : ViewModel() {
    /** A rendezvous channel: the sheet collects it while its view is resumed. */
    @JvmField val events = Channel<BattleInvitationEvent>()
}

/**
 * MappedFlow over a collector in its compiled form, (value, continuation) -> result, as the merged suspend
 * blocks are (UiEventCollector): each event of [source] runs it before it is passed on.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun <T> MappedFlow(source: Channel<T>, collector: Function2<*, *, *>, kind: Int): kotlinx.coroutines.flow.Flow<T> =
    source.receiveAsFlow().onEach { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (collector as Function2<Any?, Any?, Any?>).invoke(value, continuation)
        }
    }
