package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * R8's merge of two library helpers, under the name the files call: the lifecycle library's
 * `ViewModel.viewModelScope` and compose's float `Animatable` (a ripple state layer's alpha).
 */
object RectFactory {
    @JvmStatic
    fun getOrCreateViewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun create(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
}
