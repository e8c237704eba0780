/*
 * A frame layout that inflates the participated-event layout into itself and shows a snapshot of
 * profile event state. setUiState copies the flow's current value into the binding and keeps its
 * event context. Later emissions are not observed, so the view changes only when setUiState is
 * called again.
 */
package tv.quasalia.android.mypage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.flow.StateFlow
import tv.quasalia.R
import tv.quasalia.service.log.EventContext
import unnamed.EventListener
import unnamed.ParticipatedEventBinding
import unnamed.ProfileEventState

class ParticipatedEventView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {
    val binding: ParticipatedEventBinding
    /**
     * Holds MyPage until setUiState replaces it with the state's event context.
     */
    var eventContext = EventContext.MyPage

    init {
        val layoutInflater = LayoutInflater.from(getContext())
        // Passing true attaches the inflated layout to this view as its child.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.participated_event, this, true)
        binding.list.listener = EventListener(this)
        // Navigation uses the context passed to the constructor.
        binding.button.setOnClickListener { navigateToEventDetail(context) }
    }

    fun setUiState(state: StateFlow<ProfileEventState>) {
        binding.viewModel = state.value
        eventContext = state.value.eventContext
    }

    private  companion object {
        const val DEFAULT_CODE = 0
    }
}
