package unnamed

import androidx.lifecycle.ViewModelProvider

/**
 * The view model factories that fragments hand to viewModels(factoryProducer = FactoryProducers(kind)).
 * Only kind 3 has an owner in the build: GroupchatFragment's GroupchatLiverViewModel, which needs no
 * arguments. Owners of other kinds add their case when they come in.
 */
class FactoryProducers(private val kind: Int) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = when (kind) {
        3 -> ViewModelProvider.NewInstanceFactory()
        else -> throw IllegalArgumentException("no view model factory of kind $kind")
    }
}
